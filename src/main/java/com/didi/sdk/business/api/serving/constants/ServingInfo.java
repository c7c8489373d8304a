package com.didi.sdk.business.api.serving.constants;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.ServingApi;

import java.util.List;

/**
 * Order state exposed to other modules; it also takes ServingApi.ServingListener callbacks. [状态]
 * flags describe the order, and [阶段] flags describe how far it has progressed.
 */
public interface ServingInfo  extends IMServiceProvider.OrderInfo, ServingApi.ServingListener {

    /** 服务状态 */
    /** 服务中, 包括接驾 / 已上车 / start trip 成功前 */
    int STATE_SERVING = 1;
    /** 服务结束, end trip 成功 / 关闭服务页面前 / 完成支付 / 完成评价 */
    int STATE_FINISHED = 2;
    /** 服务取消 / 取消订单 / 取消服务页面前  */
    int STATE_CANCELED = 0;

    /** 获取服务状态 */
    @Override
    int getStatus();

    /** 获取服务类型 */
    @Override
    int getServiceType();

    /**
     * Driver of this order.
     */
    String getDriverId();

    /** [状态]订单是否预约 */
    boolean isScheduled();

    /** [状态]订单是否对接 */
    boolean isShared();

    /** [状态]订单是否多点送经 */
    boolean isMultiStop();

    /** [状态]订单是否拼车 */
    boolean isCarpool();

    /** [阶段]订单是否被服务抢单排队 */
    boolean isWaiting();

    /** [阶段]订单是否被服务超时取消 */
    boolean isOverdue();

    /** [阶段]订单是否可以取消 */
    boolean isCancelable();

    /** [阶段]订单是否已取消 */
    boolean isCanceled();

    /** [阶段]订单是否司机到达 */
    boolean isDriverArrived();

    /** [阶段]订单是否可以Start穿梭巴士模式 */
    boolean isReadyToStart();

    /** [阶段]订单是否乘客已上车 */
    boolean isPassengerOnBoard();

    /**
     * Separate from isRated, which has its own flag below.
     */
    boolean isEvaluated();

    /**  [阶段]订单是否已经完单 */
    boolean isTripFinished();

    /** [阶段]订单是否已经评价 */
    boolean isRated();

    /** [阶段]订单是否已经支付 */
    boolean isPaid();

    /** [状态]是否已经支付 */
    boolean isPrepaid();

    /** [状态]是否调价 */
    boolean isPriceChanged();

    /** [状态]路线是否变更 */
    boolean isRouteChanged();

    /** [状态]是否夜间 */
    boolean isNightService();

    /** [状态]是否接机 */
    boolean isAirport();

    /** 起点 */
    MapServiceProvider.Poi getStartPoi();

    /** 终点 */
    MapServiceProvider.Poi getEndPoi();

    /** 路由点 */
    List<MapServiceProvider.Poi> getRoutePois();

    /** 乘客手机号 */
    String getPhone();

    /** 乘客Id */
    String getPassengerId();

    /** 转单表单下发模式 */
    int getServiceMode();

    /** 转单流程执行阶段 */
    int getServicePhase();

}
