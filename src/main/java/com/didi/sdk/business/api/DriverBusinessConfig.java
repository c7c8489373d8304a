/*
 * Reads each setting anew on every call. companyId comes from AppInfoProvider directly rather than
 * from a meta-data key. The singleton keeps no state, so values follow whatever AppInfoProvider
 * returns.
 */
package com.didi.sdk.business.api;

/**
 * The driver app's business settings for the map SDKs, from the manifest's application meta-data
 * ("biz_type", "access_key_id", "market_channel", "text_cursor_color"); "" when not set.
 */
public final class DriverBusinessConfig {
    private static final DriverBusinessConfig INSTANCE = new DriverBusinessConfig();

    public static DriverBusinessConfig getInstance() {
        return INSTANCE;
    }

    public String bizType() { return AppInfoProvider.meta("biz_type"); }
    public String accessKeyId() { return AppInfoProvider.meta("access_key_id"); }
    public String companyId() { return AppInfoProvider.getInstance().getCompanyId(); }
    public String appMarketChannel() { return AppInfoProvider.meta("market_channel"); }
    public String textCursorColor() { return AppInfoProvider.meta("text_cursor_color"); }
}
