/*
 * Extends DriverConfigKeys so that one type exposes both sets of configuration key names. Code
 * that references this interface sees the inherited constants next to these additional ones,
 * without importing two types.
 */
package com.peltelin.driver;

/**
 * DriverConfigKeys 之外的其它配置键名。
 */
public interface DriverExtraConfigKeys extends DriverConfigKeys {

    String H5_ENTRANCE_URL = "h5_entrance_url";
    String RECOVERY_TRAVEL = "driver_recovery_travel";
    String NO_WRITE_SDCARD_PERMISSION_ALERT_TEXT = "no_write_sdcard_permission_alertText";
    /**
     * The value is one string literal; it is split over two lines only for length.
     */
    String MICROPHONE_NOPERMISSION_ALERT_TOGGLE =
            "driver_microphone_nopermission_alertText_toggle";
    String NOPERMISSION_ALERT_TEXT = "nopermission_alertText";
    String ENTRY_SAVE_POWER_MODE_TIME = "time_of_entry_save_power_mode";
    String CHECK_LOCATION_PERMISSION_TOGGLE = "driver_check_location_permission_toggle";
    String GOING_ENDCHARGE_POLICY = "hh_driver_going_endcharge_policy";
    String ANDROID_AUDIO_UPLOAD_SERVICE = "driver_android_audio_upload_service";
    String START_TARGET_ACTIVITY = "driver_start_target_activity";
    String FLOAT_VIEW_TOGGLE = "driver_float_view_toggle";
    String ORDER_SERVING_FINISH = "driver_order_serving_finish";
    String ENTRANCE_ACTIVITY = "driver_entrance_activity";
    String UPLOAD_URL_CHECK_TOGGLE = "driver_upload_url_check_toggle";
}
