package app.im.session.model;

/**
 * A chat room entry, known by its value.
 */
public final class ChatRoomConfig {
    private String value;

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChatRoomConfig && String.valueOf(value).equals(String.valueOf(((ChatRoomConfig) o).value));
    }

    @Override
    public int hashCode() {
        return String.valueOf(value).hashCode();
    }
}
