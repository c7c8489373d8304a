/*
 * Holds the string keys, broadcast action names, remote switch names and integer codes that the
 * address module shares, plus a source-only annotation for source-type parameters. Most fields are
 * final constants. fallbackPageType, defaultPageType and defaultSourceType are plain mutable
 * statics, so an assignment to any of them changes the value for every reader in the process.
 */
package com.sdk.address.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AddressConstants {

    public static final String mapAddressTag = "map-address";

    /**
     * quaternaryPageType, tertiaryPageType and secondaryPageType all hold 2, so a value check
     * against any one of them also matches the other two.
     */
    public static final int quaternaryPageType = 2;

    public static final int tertiaryPageType = 2;

    public static final int secondaryPageType = 2;

    public static final int primaryPageType = 1;

    public static final int defaultAddressType = 1;

    /**
     * Copied from tertiaryPageType (2) when the class initialises; it is not final, so later
     * assignments here do not affect tertiaryPageType.
     */
    public static int fallbackPageType = tertiaryPageType;

    /**
     * Starts at 1, taken from primaryPageType when the class initialises, and can be reassigned at
     * runtime.
     */
    public static int defaultPageType = primaryPageType;

    public static final String recMapChooseType = "rec_map_choose_t";

    public static final String sugMapChooseType = "sug_map_choose_t";

    public static final String noSugMapChooseType = "no_sug_map_choose_t";

    public static final String topTabMapChooseType = "top_tab_map_choose_t";

    public static final String sugBottomMapChooseType = "sug_bottom_map_choose_t";
    public static final String mapChooseTypeParam = "map_choose_type_param";
    public static final String mapDestinationModeParam = "map_destination_mode_param";

    public static final String homeAndCompanySelectedAction = "sdk_address_home_and_company_selected_action";

    public static final String departureSelectedAction = "sdk_address_departure_selected_action";

    public static final String innerCitySelectedAction = "sdk_address_city_selected_action_for_inner";

    public static final String citySelectedAction = "sdk_address_city_selected_action";

    public static final String addressSelectedAction = "sdk_address_address_selected_action";
    public static final String recLeftDragAction = "sdk_address_rec_left_drag_action";
    public static final String logoutBroadcastAction = "sdk_address_logout_broadcast_action";
    public static final String addrType = "addr";
    public static final String recType = "rec";

    public static final String topTipContentSearchEntrance = "top_tip_content_search_entrance";

    public static final String sugSwitch = "sug_switch";

    public static final String recSwitch = "rec_switch";

    public static final String noResultSwitch = "noresult_switch";
    public static final String searchRecordSwitch = "SEARCH_RECORD_SWITCH";

    /**
     * The language TrafficReportUtil compares the locale against.
     */
    public static final String zhCnLanguage = "zh-CN";
    public static final String enUsLanguage = "en-US";
    public static final String finishSugActivity = "sdk_address_finish_sug_activity";
    /**
     * Both flags are compile-time constants set to false, so any branch guarded by them never
     * runs. Because such constants are inlined into callers, changing them needs those callers
     * recompiled.
     */
    public static final boolean featureEnabledA = false;

    public static final boolean featureEnabledB = false;
    public static final String codeKey = "code";
    public static final String addressTypeKey = "addressType";
    public static final int initialSourceType = 1;
    /**
     * Mutable and starting at 3, unlike initialSourceType, which is fixed at 1.
     */
    public static int defaultSourceType = 3;
    public static final String updateCompanyAddressAction = "sdk_address_update_company_address";

    public static final String enterPoiConfirmByWayPointPage = "enter_poi_confirm_by_way_point_page";
    public static final String enterPoiConfirmByAddressPage = "enter_poi_confirm_by_address_page";
    public static final String nativeMapEndDragMap = "native_map_end_drag_map";

    /**
     * SOURCE retention discards the annotation after compilation, so it only marks int parameters
     * such as those in MapUtils.toStorageList. It has no members and checks no value range at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceType2 {
    }
}
