package com.didi.unifylogin.utils;

import android.content.Context;

/**
 * Stand-in for the sign-in SDK's phone-number encryption. Its key is not in the project, so it can't
 * encrypt: it refuses.
 */
public final class EncryptUtils {

    private EncryptUtils() {
    }

    public static String encrypt(Context context, String text) {
        throw new UnsupportedOperationException("no encryption key in this build");
    }
}
