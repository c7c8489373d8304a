/*
 * Groups the string codes for assistant actions into nested holder classes by area: general
 * events, traffic report exit, suggestions and navigation. Most values are the lowercase form of
 * the constant's name.
 */
package com.didi.map.sdk.assistant.action;

/**
 * Holds only static final String fields in nested static classes, so callers reference codes like
 * ActionConstants.NaviActions.REFRESH_ROAD without creating an instance.
 */
public class ActionConstants {
    /**
     * 事件类型
     */
    public static class EventActions {
        /**
         * Event codes cover device state (brightness, volume, shutdown), map display changes and
         * network loss.
         */
        public final static String BRIGHT_CHANGE = "bright_change";//亮度变化
        public final static String VOLUME_CHANGE = "volume_change";//音量变化
        public final static String SHUTDOWN = "shutdown";//关机
        public final static String SHOW_NAVI_LINE = "show_navi_line"; // 显示导航线
        public final static String MAP_SCALE_CHANGE = "map_scale_change"; // 地图缩放级别变更
        public final static String MAP_THEME_CHANGE = "map_theme_change"; // 地图主题变化
        public final static String TELEVI_CHANGE = "televi_change";
        public final static String EXCEPTION_NET_UNAVAILABLE = "exception_net_unavailable"; //网络不可用

        /**
         * Popup results are two distinct codes rather than one code with a flag.
         */
        public final static String POP_OPT_CONFIRM = "pop_opt_confirm"; //底层弹窗点击确认
        public final static String POP_OPT_CANCEL = "pop_opt_cancel"; //底层弹窗点击取消

        public final static String CHAT_BROADCAST = "chat_broadcast";
        public final static String IGNORE = "ignore"; //忽略
        public final static String EXCEPTION = "exception"; //异常行为
    }

    public static class TrafficReportActions {
        public final static String TRAFFIC_REPORT_EXIT = "traffic_report_exit";//路况上报退出
    }

    public static class SuggestActions {
        public final static String SUG_FUNC_START = "sug_func_start";
        public final static String REC_FUNC_START = "rec_func_star";
        public final static String SUG_EXA_FUNC_START = "sug_exa_func_start";
    }

    /**
     * 导航相关
     */
    public static class NaviActions {
        /**
         * Traffic reporting steps under navigation: asking for a position, asking for a type, and
         * success; the exit code lives in TrafficReportActions.
         */
        public final static String TRAFFIC_REPORT_REQUEST_POSITION = "traffic_report_request_position";
        public final static String TRAFFIC_REPORT_SUCCESS = "traffic_report_success"; //上报成功
        public final static String TRAFFIC_REPORT_REQUEST_TYPE = "traffic_report_request_type";//上报请求类型

        /**
         * Route codes: replanning, a traffic broadcast, and switching to another route.
         */
        public final static String REFRESH_ROAD = "refresh_road"; // 重新规划路线
        public final static String ROAD_CONDITION_BROADCAST = "road_condition_broadcast"; // 路况广播
        public final static String CHANGE_ROAD = "change_road"; // 更换路线

        /**
         * Destination replacement runs through six codes: offering one or several candidates, then
         * confirm, cancel, ignore, or an empty result.
         */
        public final static String NAVI_END_REPLACE_SINGLE = "navi_end_replace_single"; // 替换为唯一备选终点
        public final static String NAVI_END_REPLACE_MULTIPLE = "navi_end_replace_multiple"; // 替换为多个备选终点
        public final static String NAVI_END_REPLACE_CONFIRM = "navi_end_replace_confirm"; // 确定终点替换
        public final static String NAVI_END_REPLACE_CANCEL = "navi_end_replace_cancel"; // 不进行终点替换
        public final static String NAVI_END_REPLACE_IGNORE = "navi_end_replace_ignore"; // 忽略终点替换的指令
        public final static String NAVI_END_REPLACE_NULL = "navi_end_replace_null"; // 终点替换结果为空

        /**
         * Settings toggles use separate on and off constants, for example NAVI_VOICE_ON and
         * NAVI_VOICE_OFF, rather than one code with a value.
         */
        public final static String TURN_ON_VOICE_SQUARE = "turn_on_voice_square";
        public final static String NAVI_MODE_SWITCH = "navi_mode_switch"; //导航模式切换
        public final static String NAVI_ROUTE_SWITCH = "navi_route_switch"; // 路线切换
        public final static String NAVI_VOICE_ON = "navi_voice_on"; // 导航播报开启
        public final static String NAVI_VOICE_OFF = "navi_voice_off"; // 导航播报关闭
        public final static String NAVI_VOICE_MAX = "navi_voice_max"; // 导航播报最大声
        public final static String NAVI_TRAFFIC_ON = "navi_traffic_on"; // 实时交通开启
        public final static String NAVI_TRAFFIC_OFF = "navi_traffic_off"; // 实时交通关闭
        public final static String NAVI_VIEW_FULL = "navi_view_full"; // 全览视图
        public final static String NAVI_VIEW_PART = "navi_view_part"; // 局部视图
        public final static String NAVI_VIEW_SWITCH = "navi_view_switch"; // 导航界面切换

        /**
         * Starting and stopping guidance are separate codes.
         */
        public final static String NAVI_FUNC_START = "navi_func_start"; // 开始领航
        public final static String NAVI_FUNC_STOP = "navi_func_stop";   // 结束领航

        public final static String NAVI_POI_FUNC_START =  "navi_poi_func_start"; // Poi搜索
        public final static String NAVI_BROADCAST_NEXT = "navi_broadcast_next"; // 播报
        public final static String NAVI_BROADCAST_CHANGE = "navi_broadcast_change"; // 播报模式切换
        public final static String NAVI_POSITION_CORRECT = "navi_position_correct"; // 立即定位

        public final static String EDA_FUNC_START = "eda_func_start";
        public final static String ETA_FUNC_START = "eta_func_start"; // 到达时间

    }
}
