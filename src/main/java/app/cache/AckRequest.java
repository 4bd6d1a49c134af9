/*
 * Holds two number pairs that are read from "a:b" text and written back as zero-padded "aa:bb",
 * along with an open flag and two other flags. setStartTime fills icon and tint, and
 * setLevelPosition fills level and position. Both share getCall, so neither changes any field when
 * its input does not parse.
 */
package app.cache;

import app.im.session.config.push.basetask.TimeWindowSettings;

public final class AckRequest implements TimeWindowSettings {
    private int icon = 0;
    private int tint = 0;
    private int level = 0;
    private int position = 0;
    private boolean name = false;
    private boolean introduce = false;
    private boolean id = false;

    public AckRequest() {
    }

    /**
     * True only when the object is closed and all four numbers are zero; the introduce and id
     * flags are not checked.
     */
    public final boolean isEmpty() {
        return !this.name && this.icon == 0 && this.tint == 0 && this.level == 0 && this.position == 0;
    }

    @Override
    public final boolean isOpen() {
        return this.name;
    }

    @Override
    public final void setOpen(boolean open) {
        this.name = open;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final void setIcon(int icon) {
        this.icon = icon;
    }

    public final int getTint() {
        return this.tint;
    }

    public final void setTint(int tint) {
        this.tint = tint;
    }

    public final int getLevel() {
        return this.level;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final boolean isIntroduce() {
        return this.introduce;
    }

    public final void setIntroduce(boolean introduce) {
        this.introduce = introduce;
    }

    public final boolean isId() {
        return this.id;
    }

    public final void setId(boolean id) {
        this.id = id;
    }

    @Override
    public final void setStartTime(String time) {
        int[] parts;
        // A malformed string leaves both fields as they were; for example, "abc" or "7" keeps the
        // earlier icon and tint.
        if ((parts = getCall(time)) != null && parts.length == 2) {
            this.icon = parts[0];
            this.tint = parts[1];
        }

    }

    @Override
    public final void setLevelPosition(String time) {
        int[] parts;
        if ((parts = getCall(time)) != null && parts.length == 2) {
            this.level = parts[0];
            this.position = parts[1];
        }

    }

    @Override
    public final String formatIconTint() {
        // Each value is padded to at least two digits, so icon 7 and tint 5 give "07:05", while
        // 123 and 4 give "123:04".
        return String.format("%s:%s", new Object[]{String.format("%02d", new Object[]{this.icon}), String.format("%02d", new Object[]{this.tint})});
    }

    @Override
    public final String formatLevelPosition() {
        return String.format("%s:%s", new Object[]{String.format("%02d", new Object[]{this.level}), String.format("%02d", new Object[]{this.position})});
    }

    // "a:b" -> {a, b}; null when the text does not parse
    private static int[] getCall(String time) {
        try {
            // "9:30:15" yields {9, 30} and drops the extra part. "9" throws on parts[1], and a
            // null string throws on split; both exceptions are caught below and give null.
            String[] parts = time.split(":");
            return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1])};
        } catch (Exception e) {
            return null;
        }
    }
}
