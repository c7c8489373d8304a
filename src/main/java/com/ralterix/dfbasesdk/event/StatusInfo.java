/*
 * Pairs a code and label with a state from 1 to 3 that is derived from the code.
 */
package com.ralterix.dfbasesdk.event;

public class StatusInfo {
    public final int code;
    public final String label;
    private int state;

    public StatusInfo(int code, String label) {
        this.code = code;
        this.label = label;
        // The state is fixed here in the constructor and never changes afterwards.
        resolveState(code);
    }

    /**
     * Two exact codes get states 1 and 2; every other code, including zero or a negative code,
     * falls back to state 3.
     */
    private void resolveState(int code) {
        if (code == 100000) {
            state = 1;
        } else if (code == 100004) {
            state = 2;
        } else {
            state = 3;
        }
    }

    public int getState() {
        return state;
    }

}
