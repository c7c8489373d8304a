/*
 * Holds the string keys used to look up configuration switches and parameters. As interface fields
 * they are implicitly public static final, and DriverExtraConfigKeys inherits all of them.
 */
package com.peltelin.driver;

/**
 * 配置开关的键名。
 */
public interface DriverConfigKeys {

    String DAEMON_TOGGLE = "driver_daemon_toggle";
    String PREFERENCES_OPTIMIZATION = "driver_preferences_optimization";
    String IDC_DEGRADE_TOGGLE = "driver_idcDegrade_toggle";
    String TIME_INTERVAL = "time_interval";
    String AUDIO_PLAY_TIMEOUT_PARAM = "DComponet_Audio_play_timeout_param";
    String API_LOG = "api_log";

    String UPDATE_CITY_ID_CONFIG = "driver_update_city_id_config";

    String DB_WAL_MODE_TOGGLE = "driver_db_wal_mode_toggle";

    String UPLOAD_LOCATION_MAX_NUMBER = "driver_upload_location_max_number";

    /**
     * The key's spelling is not lowercase with underscores like most others, so lookups must use
     * this exact string.
     */
    String TIME_SPEED_PARAM = "timeSpeedParam";
}
