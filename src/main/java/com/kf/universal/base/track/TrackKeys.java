/*
 * Defines the string constants used by analytics tracking. PayKeys holds attribute keys for an
 * event's parameter map, and EventKeys holds event names. PayTracker.track takes an event name
 * and, when pay params are set, fills businessId, orderId, orderStatus, carLevel and source from
 * them before forwarding both to OmegaSDK.trackEvent. For source it writes 1 when the order is
 * prepaid, and otherwise the params' own source value.
 */
package com.kf.universal.base.track;

/**
 * Every member is a compile-time String constant, so call sites inline the value; changing one
 * here needs its users recompiled to take effect.
 */
public class TrackKeys {

    /**
     * Event key business parameters.
     */
    public static class PayKeys {
        // Business Line Id
        public static final String businessId = "business_id";
        // Order Id
        public static final String orderId = "order_id";

        // Order Status
        public static final String orderStatus = "order_status";

        // Car Level
        public static final String carLevel = "carlevel";

        // Traffic Source
        public static final String source = "source";

        // Pay Type
        public static final String payType = "pay_type";

        /**
         * PayTracker.track itself adds only the five keys above, so payType, this key and every
         * key below reach an event only through the map the caller passes in.
         */
        public static final String payModel = "pay_model";

        public static final String type = "type";

        public static final String defaultCheckbox = "default_checkbox";

        public static final String title = "title";
        public static final String scene = "scene";

        public static final String realnameStatus = "realname_status";

        public static final String realnameName = "realname_name";

        public static final String payChannel = "pay_channel";

        public static final String contractName = "contract_name";

        public static final String status = "status";

        public static final String authorizationStatus = "authorization_status";

        public static final String billStatus = "bill_status";

        public static final String feeTipType = "fee_tip_type";
        public static final String isFullScreen = "is_full_screen";

        public static final String cashShowStatus = "cash_show_status";

        public static final String skuId = "sku_id";
        public static final String skuType = "sku_type";
        public static final String detailId = "detail_id";

    }

    /**
     * Event names passed as the first argument of PayTracker.track. Names ending in Switch have
     * values ending in _sw, and names ending in Click have values ending in _ck; defaultChannel
     * has neither suffix.
     */
    public static class EventKeys {

        public static final String payItSuccessSwitch = "kf_pay_payIt_success_sw";

        /**
         * Keeps the _sw suffix but uses a different prefix from the kf_ events, shared by the
         * other cashier constants.
         */
        public static final String cashierSwitch = "fin_pay_xzyf_cashier_sw"; //Display

        public static final String payItClick = "kf_pay_payIt_ck";

        //Toast/Bubble
        public static final String bubblePayWaySwitch = "kf_bubble_payWay_sw"; //Display

        public static final String bubblePayWayItemClick = "kf_bubble_payWay_item_ck";

        public static final String bubblePayWayOkClick = "kf_bubble_payWay_ok_ck";

        /**
         * The feeWarning and endPrice constants come in pairs: one _sw display event and one _ck
         * click event per element.
         */
        public static final String feeWarningSwitch = "kf_pay_feewarning_sw"; //Display

        public static final String feeWarningClick = "kf_pay_feewarning_ck";

        // Estimated Terminal Price Question Mark
        public static final String endPriceQuestionsSwitch = "kf_end_price_questions_sw"; //Display

        public static final String endPriceQuestionsClick = "kf_end_price_questions_ck";

        // Estimated end price explanation
        public static final String endPriceExplainSwitch = "kf_end_price_explain_sw"; //Display

        public static final String endPriceExplainClick = "kf_end_price_explain_ck";

        // Payment Channel Click
        public static final String payWayClick = "kf_pay_payWay_ck";

        public static final String defaultChannel = "kf_pay_default_channel";
        // Bill
        public static final String billSwitch = "kf_pay_bill_sw";

        public static final String pageBillClick = "kf_pay_page_bill_ck";

        public static final String cashierContractClick = "fin_pay_xzyf_cashier_contract_ck";

        public static final String cashierContractSwitch = "fin_pay_xzyf_cashier_contract_sw"; //Display

        public static final String cashierPolicySelectboxClick = "fin_pay_xzyf_cashier_policy_selectbox_ck";

        public static final String pageBillRefundClick = "kf_pay_page_bill_refund_ck";

        public static final String economicCardSwitch = "kf_pay_economic_card_sw";

        public static final String economicCardButtonClick = "kf_pay_economic_card_button_ck";

        public static final String payGoodsTagSwitch = "kf_pay_goods_tag_sw";
        public static final String payGoodsIconClick = "kf_pay_goods_icon_ck";

        /**
         * The prePay bubble group mirrors the payWay bubble group above, with a display event, an
         * item click and an ok click, plus an agree click.
         */
        public static final String bubblePrePaySwitch = "kf_bubble_prePay_sw"; //Display
        public static final String bubblePrePayItemClick = "kf_bubble_prePay_item_ck";

        public static final String bubblePrePayOkClick = "kf_bubble_prePay_ok_ck";

        public static final String bubblePrePayAgreeClick = "kf_bubble_prePay_agree_ck";

        //Monthly Payment
        public static final String bubblePrePayMonthPaySwitch = "kf_bubble_prePay_monthPay_sw"; //Display
    }
}
