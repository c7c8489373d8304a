/*
 * Callback contract with two result overloads, one for any object and one for a boolean.
 */
package com.didi.commoninterfacelib;

public interface Listener {
    void onResult(Object obj);

    void onResult(boolean value);
}
