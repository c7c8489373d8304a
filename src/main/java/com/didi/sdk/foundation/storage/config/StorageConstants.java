/*
 * Declares no members besides a private constructor, which blocks instantiation.
 */
package com.didi.sdk.foundation.storage.config;

public final class StorageConstants {
    private StorageConstants() {
    }
}
