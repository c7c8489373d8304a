/*
 * Integer results of a sign flow: zero is success, negative values are the failure kinds, and
 * positive one means still processing, so callers can test the sign to tell them apart.
 */
package com.didi.payment.sign.sdk.open.status;

public class SignResultCode {
    //签约成功
    public static final int SUCCESS = 0;
    //未知错误
    public static final int FAILED = -1;
    //状态无效
    public static final int INVALID_STATE = -2;
    //取消签约
    public static final int CANCELLED = -3;
    //未认证
    public static final int UNAUTHORIZED = -4;
    //签约超时
    public static final int TIMEOUT = -5;
    //用户拒绝
    public static final int USER_REJECTED = -6;
    //参数错误
    public static final int PARAM_ERROR = -7;
    //网络错误
    public static final int NETWORK_ERROR = -8;
    //服务端错误
    public static final int SERVER_ERROR = -9;
    //处理中
    public static final int PROCESSING = 1;
}
