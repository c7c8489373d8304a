/*
 * Carries the configuration and state of an address or city selection page: start, end and
 * waypoint addresses, display switches, callbacks, and the int and string constants for page and
 * scene names. buildSelectParams turns it into a request map by layering the user callback's token
 * and user id over the common parameters. copy and clone give a shallow copy, so the copy shares
 * address pairs, lists and callbacks with the original. C is the element type of the city list.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.poibase.model.CommonAddressControlType;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.poi.FenceInfo;
import com.sdk.poibase.model.poi.StationInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 主要用于搜索城市和地址时进行上传
 */
public class PoiSelectParam<A, C> extends CommonParam implements Cloneable {
    private static final long serialVersionUID = 1743290509223551494L;
    public String primaryId;
    public String searchHint;
    public String confirmEntrancePage;

    @Deprecated
    public boolean isDispalyDestinationMapEntrance = false;
    public boolean isDispalyDestinationMapEntranceV6 = false;
    public PoiSelectPointPair startPoiAddressPair; //起点信息
    public PoiSelectPointPair endPoiAddressPair;   //终点信息
    /**
     * Defaults to 1, the same value as ADDRESS_TYPE_ONE.
     */
    public int addressType = 1;
    public String order_type = "0";
    public String businessType = "";
    public String departure_time;
    public String assist;
    public int isHomeAndCompanySet = 0;
    public int city_id;
    public String city_name;
    public String currentTraceId = "";
    public String textSearchSessionID = "";
    public boolean showSelectCity = true;
    public boolean canSelectCity = true;
    public boolean isSearchCityMode = false;
    public boolean showCommonAddress = true;
    public float fontScale = 0.0f;
    public boolean isCrossCity = false;
    public boolean showAllCity = false;
    public boolean hideHomeCompany = false;
    public boolean isShowCommonAddress = false;
    public boolean isShowLocation = false;
    /**
     * When set, its token and user id take precedence over the inherited token and userId fields
     * in buildSelectParams, and getUserId reads only from it.
     */
    public UserInfoCallback getUserInfoCallback;
    /**
     * Starts at DEFAULT_PLACE_TYPE, which is 8.
     */
    public int placeType = DEFAULT_PLACE_TYPE;
    public int isNeedCommon = 0;
    public String mansearch;
    public boolean isDisplayTrafficReport = true; //是否显示交通热点提示信息，默认显示
    public boolean isShowCityIndexControlView = true; //是否显示[热][定][A]等索引view
    public boolean isConfirmed = false;
    /**
     * Sent as is_search only when it is greater than zero, so the default of 0 leaves the key out.
     */
    public int isSearch = 0;
    public int headerShowType;
    public StationInfo stationInfo;
    public boolean isShowStationInfo;
    public int selectTime; //地址输入页中选中的当前时间

    public String flightNo; //航班号
    public String query;
    public String is_test;
    public String is_no_cache;
    public String wifiInfor;
    public String requestScene;


    public int entranceDepartureConfirmPageType;
    public int requestPageNum;
    public FenceInfo recFenceInfo;
    public boolean isUseStationCardInConfirmPage = true;
    public boolean isUseStyleWithV5ForConfirmPage = false;

    //途径点
    public ArrayList<WayPointDataPair> wayPointDataPairList = new ArrayList<>();
    public boolean isShowWayPointNewGuidebubble = false;  //是否显示新增引导气泡
    public boolean isShowWayPointCompleteButton = false;  //是否显示"完成"按钮
    public boolean isNeedEnableClickCityTopTab = false; //地址输入页中顶部城市tab 是否支持点击
    public boolean isShowTipsInDepartureConfirmPage = false; //是否在上车确认页中显示底部提示文案，默认为false
    public boolean showAddressSwitch = true;
    public boolean isSupportRespectOldMode = false;

    //通用地址接口控制
    public CommonAddressControlType commonAddressControlType;

    //推荐列表
    public ArrayList<RpcPoi> recommends;

    //地址输入页显示通用地址回调接口
    public CommonAddressCallback commonAddressCallback;

    public SearchTextCallback searchTextCallback;

    public ManagerCallback managerCallback;

    public static final int SOURCE_TYPE_TWO = 2;
    public static final int SOURCE_TYPE_FOUR = 4;
    public static final int HEADER_TYPE_ONE = 1;

    //toast文案
    public int toastTextRes = 0;

    //SDK入口传入的起点-终点配置
    public static final String EXTRA_ADDRESS_PARAM = "ExtraAddressParam";

    public static final int ENTRANCE_TYPE_ONE = 1;

    public static final int VALUE_ZERO = 0;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_FOUR = 4;


    public static final int ADDRESS_TYPE_ONE = 1;

    public static final int ADDRESS_TYPE_FOUR = 4;

    public static final int PAGE_TYPE_THREE = 3;

    public static final int LEVEL_ONE = 1;

    public static final int TYPE_TWO = 2;

    public static final int CONFIRM_TYPE_ONE = 1;

    public static final int LEVEL_ONE_B = 1;

    public static final int VALUE_THREE = 3;

    public static final int VALUE_TWO_B = 2;

    public static final int VALUE_TWO_C = 2;

    public static final int DEPARTURE_TYPE_FIVE = 5;

    public static final int VALUE_THREE_B = 3;

    public static final String SFC_CONFIRM_PAGE = "sfcconfirmpage";

    public static final String CONFIRM_PAGE = "confirmpage";

    //首页-地址输入页
    public static final String HOMEPAGE = "homepage"; //有地图

    public static final String HOMEPAGE_NOMAP = "homepage_nomap";   //无地图

    public static final String INDV_DESTINATION = "indvdestination";

    public static final String PINCHECHE = "pincheche"; //拼车车


    //小地图首页-地址输入页
    public static final String SMALL_MAP_HOMEPAGE = "smallmaphomepage";

    //上车地确认页
    public static final String PICKUP_CONFIRM = "pickupconfirm";

    public static final String INDV_PICKUP = "indvpickup";

    public static final String PICK_AIRPORT = "pick_airport";

    //上车确认页-地址列表页
    public static final String PICKUP_CONFIRM_LIST = "pickupconfirm_list";

    //下车地确认页
    public static final String DROPOFF_CONFIRM = "dropoff_confirm";

    public static final String AIRPORT_DESTINATION = "airport_destination";

    //下车地确认页-地址列表页
    public static final String DROPOFF_CONFIRM_LIST = "dropoff_confirm_list";

    public static final String WAYPOINT = "waypoint";

    //跳转到行程助手
    public static final String TRIP_ASSISTANT = "trip_assistant";

    public static final String DROP_AIRPORT = "drop_ariport";

    public static final String SELECT_DROPOFF_MAP = "select_dropoff_map";

    public static final String BABY_CAR = "baby_car";

    public static final String DISABLE_CAR = "disable_car";

    public static final String BOOK = "book";

    public static final String SFC_HOMEPAGE = "sfchomepage";

    public static final String HOME = "home";   // 选择家的地址

    public static final String COMPANY = "company"; // 选择公司的地址

    public static final String ADDRESS = "address";

    public static final String CHANGE = "change";


    //用车
    public static final String CALL_CAR = "call_car";

    public static final String YUEGANG = "yuegang";

    //商务车
    public static final String BUSINESS_CAR = "business_car";

    //跨城拼车
    public static final String INTERCITY_CARPOOL = "intercity_carpool";

    /**
     * Used as the starting value of placeType.
     */
    public static final int DEFAULT_PLACE_TYPE = 8;

    public String entrancePageId;

    /**
     * Delegates to copy, which catches CloneNotSupportedException itself, so this never rethrows
     * it and returns the same shallow copy.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public void setCities(ArrayList<C> cities) {
        this.cities = cities;
    }

    public ArrayList<C> getCities() {
        return this.cities;
    }

    /**
     * Holds no list until setCities is called, so getCities returns null before that. The setter
     * stores the caller's list itself, so later changes to that list show here.
     */
    private ArrayList<C> cities;

    /**
     * True only when the start pair exists and its POI has valid base info; a pair with a null or
     * invalid POI counts as absent.
     */
    public boolean hasStartPoiAddress() {
        return startPoiAddressPair != null && startPoiAddressPair.hasRpcPoi();
    }

    public boolean hasEndPoiAddress() {
        return endPoiAddressPair != null && endPoiAddressPair.hasRpcPoi();
    }

    /**
     * Uses Object.clone, so every field is copied by reference. The copy shares the start and end
     * pairs, the waypoint list, the recommends list, the cities and the callbacks with the
     * original, and changing one of those objects affects both. If cloning fails, the stack trace
     * is printed and null is returned.
     */
    public PoiSelectParam copy() {
        PoiSelectParam copyparam = null;
        try {
            copyparam = (PoiSelectParam) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return copyparam;
    }

    /**
     * A non-empty token or user id from the callback overwrites the value buildCommonParams took
     * from the token and userId fields. An empty callback value leaves the field's value in place.
     * getToken and getUserId are each called twice, once to test and once to store.
     */
    public Map<String, Object> buildSelectParams(Context context) {
        Map<String, Object> params = buildCommonParams(context);
        if (getUserInfoCallback != null) {
            if (!TextUtils.isEmpty(getUserInfoCallback.getToken())) {
                params.put("token", getUserInfoCallback.getToken());
            }
            if (!TextUtils.isEmpty(getUserInfoCallback.getUserId())) {
                params.put("user_id", getUserInfoCallback.getUserId());
            }
        }
        if (isSearch > 0) {
            params.put("is_search", isSearch);
        }
        return params;
    }

    /**
     * Returns an empty string when no callback is set and ignores the inherited userId field. With
     * a callback set, it returns whatever the callback gives, null included.
     */
    public String getUserId() {
        if (getUserInfoCallback != null) {
            return getUserInfoCallback.getUserId();
        }
        return "";
    }

    /**
     * 返回空的参数Map
     */
    public HashMap<String, Object> createEmptyMap() {
        return new HashMap<>();
    }

    /**
     * These are marker annotations without members. ConfirmPageType has no Retention, so it
     * defaults to class retention, while SelectScene and SelectMode exist only in source.
     */
    public @interface ConfirmPageType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectScene {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectMode {
    }

}
