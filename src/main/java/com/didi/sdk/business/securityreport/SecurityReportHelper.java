/*
 * Static facade over the security SDK's SecurityWrapper. initSecuritySdk sets the server mode and
 * registers a callback that supplies the user's identity. The report methods each pass one fixed
 * event name plus the caller's key to the wrapper. The remaining methods pass refresh, touch and
 * encryption calls straight through. No state is kept here: phone, uid and ticket are read from
 * UserInfoStore each time the callback is asked. Only initialization is wrapped in a try/catch, so
 * exceptions thrown by the forwarding methods reach the caller.
 */
package com.didi.sdk.business.securityreport;

import android.app.Application;
import android.view.MotionEvent;

import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.business.api.UserInfoStore;
import com.didi.security.wireless.adapter.SecurityCallback;
import com.didi.security.wireless.adapter.SecurityWrapper;

/**
 * 安全SDK封装
 */
public class SecurityReportHelper {

    /**
     * Tag prefix passed to Logger2 when initialization fails.
     */
    private static final String LOG_PREFIX = "SecurityReportHelper -> ";

    private static final String EVENT_GRAB_ORDER_JOIN = "event_grab_order_join";

    /**
     * 抢单事件统计
     */
    private static final String EVENT_GRAB_ORDER = "event_grab_order";

    /**
     * 拒单事件统计
     */
    private static final String EVENT_REFUSE_ORDER = "event_refuse_order";

    /**
     * 加速单事件
     */
    private static final String EVENT_SPEED_ORDER = "event_speed_order";
    
    /**
     * Event names for the charge start and stop reports; each report method pairs exactly one of
     * these constants with the caller's key.
     */
    private static final String EVENT_START_CHARGE = "event_start_charge";
    
    private static final String EVENT_STOP_CHARGE = "event_stop_charge";

    /**
     * 初始化安全SDK
     *
     * @param application application上下文
     * @param isFormalServer true 使用 COM 模式, false 使用 UNCOM 模式
     */
    public static void initSecuritySdk(Application application, boolean isFormalServer) {
        try {
            // Runs before init; if setMode throws, init is skipped and the catch below only logs
            // the failure.
            SecurityWrapper.setMode(application, isFormalServer ? SecurityWrapper.uMode.COM : SecurityWrapper.uMode.UNCOM);
            // Each callback method queries UserInfoStore on every call instead of capturing values
            // here, so values that change after init are picked up.
            SecurityWrapper.init(application, new SecurityCallback() {
              @Override
              public String getPhone() {
                return UserInfoStore.getInstance().getPhone();
              }

              @Override
              public String getUid() {
                return UserInfoStore.getInstance().getUid();
              }

              @Override
              public String getTicket() {
                return UserInfoStore.getInstance().getTicket();
              }

              @Override
              public void onInit(int i) {
  
              }
            });
        } catch (Exception e) {
          // The exception is logged and swallowed, so the caller never learns that initialization
          // failed.
          Logger2.getInstance().e(LOG_PREFIX, "Initialize security SDK error", e);
        }
    }

    /**
     * @param wsgsig 上报key
     */
    public static void reportGrabOrderJoin(String wsgsig) {
        SecurityWrapper.reportEvent(EVENT_GRAB_ORDER_JOIN, wsgsig);
    }

    /**
     * 抢单事件统计
     * @param wsgsig 上报key
     */
    public static void reportGrabOrder(String wsgsig) {
        SecurityWrapper.reportEvent(EVENT_GRAB_ORDER, wsgsig);
    }

    /**
     * 拒单事件统计
     * @param wsgsig 上报key
     */
    public static void reportRefuseOrder(String wsgsig) {
        SecurityWrapper.reportEvent(EVENT_REFUSE_ORDER, wsgsig);
    }

    /**
     * 加速单事件统计
     * @param wsgsig 上报key
     */
    public static void reportSpeedOrder(String wsgsig) {
        SecurityWrapper.reportEvent(EVENT_SPEED_ORDER, wsgsig);
    }

    /**
     * @param wsgsig 上报key
     */
    public static void reportStartCharge(String wsgsig) {
        SecurityWrapper.reportEvent(EVENT_START_CHARGE, wsgsig);
    }

    /**
     * @param wsgsig 上报key
     */
    public static void reportStopCharge(String wsgsig) {
        SecurityWrapper.reportEvent(EVENT_STOP_CHARGE, wsgsig);
    }
    
    /**
     * 刷新
     */
    public static void refresh() {
        SecurityWrapper.refresh();
    }

    public static void report(String wsgsig) {
        SecurityWrapper.report(wsgsig);
    }

    public static void recordTouch(MotionEvent event) {
        SecurityWrapper.recordTouch(event);
    }

    /**
     * 加密数据
     *
     * @param data 数据
     * @return 加密字段
     */
    public static String encryptData(String data) {
        // Returns whatever SecurityWrapper.encrypt returns, with no null or error handling of its
        // own.
        return SecurityWrapper.encrypt(data);
    }
}
