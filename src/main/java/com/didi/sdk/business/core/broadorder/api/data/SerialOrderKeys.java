/*
 * Holds broadcast action names and extra keys for serial dispatch. ACTION_STRIVE_SUCCESS is
 * prefixed with the package name at class initialization, so the first use of this class calls
 * AppInfoProvider.getInstance(). The other strings are fixed.
 */
package com.didi.sdk.business.core.broadorder.api.data;

import com.didi.sdk.business.api.AppInfoProvider;

/**
 * 连派相关配置
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class SerialOrderKeys {

    /**
     * 接单成功广播
     */
    public static final String ACTION_STRIVE_SUCCESS = AppInfoProvider.getInstance().getPackageName() + ".action_strive_success";
    /**
     * 连派动画弹出
     */
    public static final String ACTION_SERIAL_VIEW_SHOW = "action_serial_view_show";
    /**
     * 连派接单动画弹出
     */
    public static final String ACTION_SERIAL_RECEIVED_VIEW_SHOW = "action_serial_received_view_show";

    public static final String PARAM_SERIAL_STRIVE_OID = "param_serial_strive_oid";
    public static final String PARAM_SERIAL_BROAD_ORDER = "param_serial_broad_order";

}
