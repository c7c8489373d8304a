/*
 * Holds no members; the private constructor keeps other classes from creating instances.
 */
package com.didi.sdk.foundation.tts.config;

public final class Constants {
    private Constants() {
    }
}
