/*
 * Wraps an int mode, defaulting to MODE_DEFAULT, that can be posted as an event.
 */
package com.ralterix.dfbasesdk.event;

public class Mode {

    public  static final int MODE_OFF = 0;
    public static final int MODE_ON = 1;
    public static final int MODE_DEFAULT = 2;
    public final int mode;

    public Mode() {
        this(MODE_DEFAULT);
    }

    public Mode(int mode) {
        this.mode = mode;
    }

    /**
     * Only MODE_ON counts as on and only MODE_OFF as off, so MODE_DEFAULT or any other value makes
     * both isOn and isOff false.
     */
    public boolean isOn() {
        return mode == MODE_ON;
    }

    public boolean isOff() {
        return mode == MODE_OFF;
    }

}
