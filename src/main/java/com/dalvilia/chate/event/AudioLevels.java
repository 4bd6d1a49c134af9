/*
 * Mutable holder pairing an audio level with a volume.
 */
package com.dalvilia.chate.event;

public class AudioLevels {

    /**
     * Ascending level constants; the constructor accepts any int, not just these.
     */
    public final static int LOW = 1;

    public final static int MEDIUM = 2;

    public final static int HIGH = 3;

    private int volume;

    private int level;

    /**
     * Argument order is level first, then volume.
     */
    public AudioLevels(int level, int volume) {
        this.level = level;
        this.volume = volume;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
