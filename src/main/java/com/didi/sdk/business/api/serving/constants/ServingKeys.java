/*
 * Groups the string keys for order-serving events, with action names in Keys.ActionNames and
 * parameter names in Keys.ParamKeys.
 */
package com.didi.sdk.business.api.serving.constants;

public interface ServingKeys {

    /**
     * Fields of nested interfaces are implicitly public static final, so values are read as
     * ServingKeys.Keys.ActionNames.X with no instance.
     */
    interface Keys {
        interface ActionNames {
            /** 订单成功状态扭转, 包括服务开始 / 完成评价 / 服务取消 */
            String ORDER_STATUS_CHANGED = "action_order_status_changed";
            /** 订单完成 */
            String ORDER_FINISH_SUCCESS = "action_order_finish_success";

            /** 新引擎 onActivityFinished 辅助改版订单 Map 和 刷新订单页面 */
            String ORDER_SERVING_ACTIVITY_FINISHED = "action_order_serving_activity_finished";

            /** 订单成功状态扭转, 乘客取消订单 */
            String ORDER_CANCEL_BY_PASSENGER = "action_order_cancel_by_passenger";
            /** 订单成功状态扭转, 司机取消订单 */
            String ORDER_CANCELED_BY_DRIVER = "action_order_canceled_by_driver";
            /** 订单状态码错误, 一般是未注册导致 */
            String ORDER_STATUS_ERROR = "action_order_status_error";
            /** 订单路线变更 */
            String ORDER_CHANGE_ROUTE = "action_order_change_route";
            /** 支付成功之后获取订单相关信息 */
            String GET_PAYMENT = "ACTION_GET_PAYMENT";
        }

        /**
         * Names for the values carried with an action; a reader must use the exact same string as
         * the sender.
         */
        interface ParamKeys {
            /** 订单id */
            String OID = "params_oid";

            /** traveId */
            String TRAVEL_ID = "params_travel_id";
            /** 支付相关的状态参数 */
            String PAY_STATUS = "params_pay_status";

            /** 行程结束页面支付状态 **/
            String IS_ORDER_PRE_FINISHED = "isOrderPreFinished";
            String DATA = "params_data";

            /**
             * These three keys use order_ or im_ prefixes rather than params_, so the keys in this
             * group share no common prefix.
             */
            String PASSENGER_ID = "order_passenger_id";
            String BUSINESS_ID = "order_business_id";

            String IM_PRODUCT_ID = "im_product_id";

            /** 业务线辅助返回的状态码 */
            String O_STATE = "o_state";
        }
    }


}
