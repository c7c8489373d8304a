/*
 * Holds the string constants for analytics: event names in EventNames and parameter keys in
 * ParamKeys. SignTracker reads the bind error names to pick an event in trackError. It also reads
 * PASSENGER_ID and CITY_ID as the keys under which it stores the user's uid and city id. The
 * values are sent exactly as written, so changing a value changes what is recorded, while renaming
 * a constant does not.
 */
package com.didi.payment.sign.analytics;

public class AnalyticsKeys {

    /**
     * Event names grouped by prefix; the click and switch variants of one feature differ only in
     * their final suffix, such as _ck against _sw.
     */
    public static class EventNames {

        public static final String SIGN_CHANNEL_CLICK = "kf_payset_sign_channel_ck";
        public static final String SIGN_CHANNEL_SWITCH = "kf_payset_sign_channel_sw";
        public static final String SIGN_CHANNEL_CLOSE_CLICK = "kf_payset_sign_channel_close_ck";
        public static final String CLOSE_POPUP_CANCEL_CLICK = "kf_payset_sign_channel_close_popup_cancel_ck";
        public static final String CLOSE_POPUP_CONFIRM_CLICK = "kf_payset_sign_channel_close_popup_confirm_ck";

        public final static String GUIDE_CLICK = "tone_p_x_wallet_payment_payment_guide_ck";
        public final static String PAYMENT_INSURED_CLICK = "tone_p_x_wallet_payment_payment_insured_ck";
        public final static String TRAVELCARD_SWITCH = "tone_p_x_wallet_payment_travelcard_sw";
        public final static String TRAVELCARD_CLICK = "tone_p_x_wallet_payment_travelcard_ck";

        public static final String REBATE_CLICK = "tone_p_x_wallet_payment_tehuifanli_ck";
        public static final String REBATE_SWITCH = "tone_p_x_wallet_payment_tehuifanli_sw";

        public static final String AUTOPAY_POPUP_SWITCH = "kf_autopay_popup_sw";
        public static final String AUTOPAY_POPUP_CLOSE_CLICK = "kf_autopay_popup_close_ck";
        public static final String AUTOPAY_RETURN_CLICK = "kf_autopay_return_bt_ck";
        public static final String AUTOPAY_PAYWAY_ITEM_CLICK = "kf_autopay_payway_item_ck";

        /**
         * Bind error events, one per channel; trackError chooses between the Alipay and WeChat
         * ones by channel id.
         */
        public static final String ALIPAY_BIND_ERROR = "tong_p_x_password_free_alipay_bind_error";
        public static final String WECHAT_BIND_ERROR = "tong_p_x_password_free_wechat_bind_error";
        public static final String QQ_BIND_ERROR = "tong_p_x_password_free_qq_bind_error";
        public static final String NETBANK_BIND_ERROR = "tong_p_x_password_free_netbank_bind_error";
        public static final String BIND_ERROR_19PAY = "tong_p_x_19pay__bind_error";
    }

    /**
     * Keys of the data map sent with an event.
     */
    public static class ParamKeys {

        public static final String PASSENGER_ID = "passenger_id";
        public static final String CHANNEL_ID = "channel_id";
        public static final String CITY_ID = "city_id";
        public static final String PAY_CHANNEL = "pay_channel";
        public static final String AUTO_PAY_STATUS = "auto_pay_status";
        public static final String BT_TXT = "bt_txt";
    }
}
