/*
 * Holds the string keys, file names and integer codes that the tracker code reads directly. The
 * nested interfaces group related codes, and their fields are implicitly public static final.
 * Nothing here runs; for example, ApolloConfigReader passes the ConfigKeys strings to its
 * configuration lookups.
 */
package com.didichuxing.tracklib.common;

/**
 * 存放静态变量和接口
 */
public class Constants {

    public static final String deviceIdKey = "device_id";

    /**
     * These strings act as storage keys, so changing one makes any value saved under the old
     * string unreachable.
     */
    public static final String prefKeyCallRecord = "SP_CALL_RECORD";
    public static final String prefKeyEventPhone = "SP_EVENT_PHONE";
    public static final String prefKeyEventBackground = "SP_EVENT_BACKGROUND";
    public static final String prefKeyDriverInfo = "SP_DRIVER_INFO";
    public static final String prefKeyDriverName = "SP_DRIVER_NAME";
    public static final String prefKeyDriverCountry = "SP_KEY_DRIVER_COUNTRY";
    public static final String prefKeyDriverCoordinate = "SP_KEY_DRIVER_COORDINATE";

    public static final String prefKeyWarnData = "SP_KEY_WARN_DATA";
    public static final String prefKeyWarnDataVersion = "SP_KEY_WARN_DATA_VERSION";
    public static final String prefKeyLastWarnWarningCity = "SP_KEY_LAST_WARN_WARNING_CITY";

    public static final String sdkVersion = "CJ-1.0.0";

    public static final String charsetName = "UTF-8";
    /**
     * The invalid marker is the string "-1", not a number, so it is compared as text.
     */
    public static final String invalidValue = "-1";

    /**
     * The prefix starts and ends with a slash, so appending deviceIdFileName directly gives
     * "/security_tracker/device_id.txt" with no extra separator.
     */
    public static final String trackerPathPrefix = "/security_tracker/";
    public static final String deviceIdFileName = "device_id.txt";

    public static final String columnDeviceId = "COLUMN_DEVICE_ID";
    /**
     * The suffix begins with a dot, so it is appended straight onto a name without adding a
     * separator.
     */
    public static final String deviceIdProviderSuffix = ".provider.securitytracker.deviceid";

    public interface StateCode {
        int stateIdle = 0;
        int stateStarted = 1;
        int stateStopped = 2;
        int stateFinished = 3;
        int statePaused = 4;
        int stateError = 5;
    }

    public interface EventKind {
        int kindNone = 0;
        int kindStarted = 1;
        int kindDone = 2;
        int kindTimeout = 3;
        int kindCanceled = 4;
        int kindFailed = -1;
        int kindUnknown = -2;
    }

    public interface ProtocolCode {
        int protocolVersion = 259;
    }

    public interface PriorityLevel {
        int lowPriority = 1;
        int mediumPriority = 2;
        int highPriority = 3;
    }

    public interface RetryConfig {
        int maxRetries = 3;
        /**
         * 5 * 1000 is 5000 milliseconds, which is 5 seconds.
         */
        int timeoutMillis = 5 * 1000;
        int retryLimit = 10;
    }

    public interface DatabaseConfig {
        String databaseName = "security_tracker_database";
        String requestsTableName = "security_tracker_requests";
    }

    /**
     * On is 2 and off is 1, so 0 means neither; SwitchState below holds the same two values.
     */
    public interface ToggleState {
        int onValue = 2;
        int offValue = 1;
    }

    public interface BackgroundState {
        int stateStarted = 1;
        int stateForeground = 2;
        int stateBackground = 3;
        int stateDestroyed = 4;
        int stateInvalid = -1;
    }

    public interface MmkvConfig {
        String mmkvName = "security_tracker_mmkv";
    }

    public interface SwitchState {
        int onValue = 2;
        int offValue = 1;
    }

    /**
     * These match StateCode for 0 through 4, but the error code is 9 rather than 5, so the two
     * sets must not be mixed when testing for errors.
     */
    public interface CodeState {
        int codeIdle = 0;
        int codeStarted = 1;
        int codeStopped = 2;
        int codeFinished = 3;
        int codePaused = 4;
        int codeError = 9;
    }

    /**
     * The thresholds are ordered 200 > 100 > 0 > -100 > -200, and each negative value mirrors a
     * positive one.
     */
    public interface ThresholdConfig {
        int highThreshold = 200;
        int midThreshold = 100;
        int zeroThreshold = 0;
        int lowThreshold = -200;
        int midLowThreshold = -100;
    }

    public interface ConfigKeys {
        String bizConfigKey = "tracks_biz_config_android";
        String sensorModelConfigKey = "tracks_sensor_model_config";
        String openConfigMapKey = "tracks_open_config_map_android";

        String limitCommonKey = "omega_limit_common";
        String enableLogKey = "enable_log";
        String enableNetworkCacheKey = "enable_network_cache";
        String heartBeatLimitKey = "omega_limit_heart_beat";

        String limitMapKey = "tracks_config_limit_map";
        String exemptDistractionKey = "tracks_open_exempt_distraction";

        /**
         * The buffer sizes double at each step from 128 to 1024. sizeSmallAlt and sizeThirtyTwo
         * are both 32.
         */
        int bufferSizeSmall = 128;
        int bufferSizeMedium = 256;
        int bufferSizeLarge = 512;
        int bufferSizeXLarge = 1024;

        int sizeSmallAlt = 32;
        int sizeSixteen = 16;
        int sizeThirtyTwo = 32;
        int sizeSixtyFour = 64;

        int countOne = 1;
        int countTwo = 2;
        int countFour = 4;
        int countEight = 8;

        /**
         * All three flags equal 1, so comparing against them cannot tell them apart.
         */
        int flagPrimary = 1;
        int flagTertiary = 1;
        int flagQuaternary = 1;
    }
}
