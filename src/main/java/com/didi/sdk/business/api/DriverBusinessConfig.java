package com.didi.sdk.business.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The driver app's business settings for the map SDKs, from the manifest's application meta-data
 * ("biz_type", "access_key_id", "market_channel", "text_cursor_color"); "" when not set.
 */
public final class DriverBusinessConfig {
    private static final DriverBusinessConfig INSTANCE = new DriverBusinessConfig();

    public static DriverBusinessConfig getInstance() {
        return INSTANCE;
    }

    private String meta(String key) {
        Context ctx = AppHelper.getInstance().getAppContext();
        if (ctx == null) return "";
        try {
            Bundle md = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object v = md == null ? null : md.get(key);
            return v == null ? "" : String.valueOf(v);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String bizType() { return meta("biz_type"); }
    public String accessKeyId() { return meta("access_key_id"); }
    public String companyId() { return AppInfoProvider.getInstance().getCompanyId(); }
    public String appMarketChannel() { return meta("market_channel"); }
    public String textCursorColor() { return meta("text_cursor_color"); }
}
