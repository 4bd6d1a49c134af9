package app.im.session.config.push.basetask;

/**
 * A daily quiet-hours window: whether it is on, and its start and end as "HH:mm".
 */
public interface TimeWindowSettings {
    boolean isOpen();

    void setOpen(boolean open);

    void setStartTime(String time);

    void setLevelPosition(String time);

    String formatIconTint();

    String formatLevelPosition();
}
