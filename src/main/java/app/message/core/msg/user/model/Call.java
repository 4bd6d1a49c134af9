package app.message.core.msg.user.model;

/**
 * A user's info as the conversation shows it: the name.
 */
public final class Call {
    private final String name;

    public Call(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
