/*
 * Singleton forwarding to LanguageManager, so both give the same tag for the same default locale.
 */
package com.didi.sdk.map.locale;

import com.didi.sdk.map.language.LanguageManager;

/**
 * The map's current locale, as a tag like "zh-CN".
 */
public final class LocaleUtil {
    private static final LocaleUtil INSTANCE = new LocaleUtil();

    public static LocaleUtil getInstance() {
        return INSTANCE;
    }

    public String getLanguage() {
        return LanguageManager.getInstance().getLanguage();
    }
}
