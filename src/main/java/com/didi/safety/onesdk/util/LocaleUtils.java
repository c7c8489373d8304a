/*
 * Turns a hyphen-separated language tag into a Locale, falling back to the default locale.
 */
package com.didi.safety.onesdk.util;

import java.util.Locale;

public class LocaleUtils {

    /**
     * 解析字符串
     */
    public static Locale parseLocale(String languageTag) {
        if (languageTag == null || languageTag.isEmpty()) {
            return Locale.getDefault(); // 返回默认语言环境
        }
        String[] parts = languageTag.split("-");
        if (parts.length == 1) {
            return new Locale(parts[0]);  // 只有语言代码
        } else if (parts.length == 2) {
            return new Locale(parts[0], parts[1]);  // 语言代码和国家代码
        }
        // Three or more parts, e.g. "zh-Hans-CN", also fall back to the default.
        return Locale.getDefault(); // 返回默认语言环境
    }
}
