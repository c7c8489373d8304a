/*
 * Holds shared string keys, file names and integer codes as interface fields, which Java makes
 * implicitly public, static and final, so callers read them as compile-time constants without
 * creating any object.
 */
package com.peltelin.driver.util;

public interface AppConstants {

    String PARAM_OID = "params_oid";
    String PARAM_OIDS = "params_oids";
    String PARAM_MSG = "params_msg";
    String EMPTY_STRING = "";
    String PASSPORT_URL = "passport_url";
    String PUSH_IP = "push_ip";
    String PUSH_PORT = "push_port";
    String API_URL = "api_url";
    String SERV_STANDARD_URL = "serv_standard_url";
    String API_V2_URL = "api_v2_url";
    String API_V2_OTHER_URL = "api_v2_other_url";
    String FEE_DETAIL_URL = "fee_detail_url";
    String SHOW_DIALOG_CARD = "show_dialog_card";
    /**
     * Unlike the surrounding key strings, this value is a file name, including its extension.
     */
    String DEV_CONFIG_FILE = "udache_dev.txt";

    int CODE_100 = 100;
    /**
     * These named integers carry exactly the values shown, and ONE_VALUE and DEFAULT_ONE are both
     * 1, so a value alone cannot tell which of the two a caller meant.
     */
    int INVALID_VALUE = -1;
    int ZERO_VALUE = 0;
    int ONE_VALUE = 1;
    int THREE_VALUE = 3;
    int TEN_VALUE = 10;

    int CODE_280 = 280;
    int CODE_283 = 283;
    int CODE_450 = 450;
    int DEFAULT_ONE = 1;

    String PARAM_TTS = "params_tts";
    String PARAM_NEW_ORDER = "params_new_order";
    String PARAM_GOPICK_NEW_ORDER = "params_gopick_new_order";
    String PARAM_ORDER_TYPE = "params_order_type";
    String PARAM_SCENE = "params_scene";


    String PARAM_TRAVEL_ID = "params_travel_id";
    String PARAM_PAY_TYPE_TXT = "params_pay_type_txt";
    String PARAM_PAY_STATUS = "params_pay_status";

    String MSG_ACTION_ANNOUNCE = "msg_action_announce";
    String MSG_PAY = "msg_pay";
    String MSG_EXTRA_PROTOBUF_BYTES = "msg_extra_protobuf_bytes";
    /**
     * The MSG_CODE_ and CODE_ constants are separate groups with no values in common, so a new
     * code has to be checked against both groups.
     */
    int MSG_CODE_312 = 312;
    int MSG_CODE_313 = 313;
    int MSG_CODE_276 = 276;
    int MSG_CODE_258 = 258;
    int MSG_CODE_260 = 260;

    String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
    String ACTION_RUNNING_ORDER_RESULT = "action_running_order_result";
    String PARAM_RUNNING_ORDER_RESULT = "param_running_order_result";
    String PARAM_COLLECT_INFO = "param_collect_info";
    String PARAM_END_CHARGE_RESPONSE = "params_end_charge_response";
}
