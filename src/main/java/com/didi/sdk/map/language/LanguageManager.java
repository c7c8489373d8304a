/*
 * Singleton that builds a language tag from the default Locale on each call.
 */
package com.didi.sdk.map.language;

import java.util.Locale;

/**
 * The language map requests are made in: the device's, as a tag like "zh-CN".
 */
public final class LanguageManager {
    private static final LanguageManager INSTANCE = new LanguageManager();

    public static LanguageManager getInstance() {
        return INSTANCE;
    }

    public String getLanguage() {
        Locale locale = Locale.getDefault();
        // Country appended only when present: en_US gives "en-US", a bare fr gives "fr".
        return locale.getCountry().isEmpty() ? locale.getLanguage() : locale.getLanguage() + "-" + locale.getCountry();
    }
}
