package app.framework.serial.binding;

/**
 * An icon, written by its name.
 */
public final class Icon {

    private final String name;

    public Icon(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
