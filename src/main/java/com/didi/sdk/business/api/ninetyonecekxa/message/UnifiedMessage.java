/*
 * Wraps one push message as metadata plus a body of type T, which Gson parses from JSON text.
 * TypeResolver.resolveType reads the body's target type from the listener, so the listener that is
 * passed in decides what T becomes. One constructor copies the metadata from a UnifyReq. The other
 * gets only a JSONObject body and fills the metadata with defaults.
 */
package com.didi.sdk.business.api.ninetyonecekxa.message;

import com.didi.sdk.business.api.ninetyonecekxa.DmcPushListener;
import com.didi.sdk.foundation.protobuf.UnifyReq;
import com.didichuxing.foundation.util.TypeResolver;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONObject;

/**
 * Function: 统一转换层消息
 */
public final class UnifiedMessage<T> {

    private static final String MSG_LOG_PREFIX = "DmcMsg -> ";

    public Integer id;

    public String  msgId;

    public String  msgType;

    public Integer businessId;

    public Integer expireTime;

    public String  level;

    public String  media;


    /**
     * Holds whatever Gson returns; with Gson's fromJson, null or empty body text leaves this null.
     */
    public T body;

    public UnifiedMessage(UnifyReq req, DmcPushListener<T> pushListener) throws JsonParseException {
        this.id = req.id;
        this.msgId = req.msg_id;
        this.msgType = req.msg_type;
        this.businessId = req.business_id;
        this.expireTime = req.expire_time;
        this.level = req.level;
        this.media = req.media;

        // A new Gson is made for each message; a malformed msg_body is thrown out of the
        // constructor as a JsonParseException subclass.
        this.body = new Gson().fromJson(req.msg_body, TypeResolver.resolveType(pushListener));
    }

    public UnifiedMessage(JSONObject json, DmcPushListener<T> pushListener) throws JsonParseException {
        // Only the body is available on this path, so the numeric fields take UnifyReq's default
        // constants and the text fields are set to empty strings rather than null.
        this.id = UnifyReq.DEFAULT_ID;
        this.msgId = "";
        this.msgType = "";
        this.businessId = UnifyReq.DEFAULT_BUSINESS_ID;
        this.expireTime = UnifyReq.DEFAULT_EXPIRE_TIME;
        this.level = "";
        this.media = "";

        // The whole JSONObject becomes the body by going through its string form.
        this.body = new Gson().fromJson(json.toString(), TypeResolver.resolveType(pushListener));
    }

    /**
     * An annotation type that holds int result constants, grouped under the 975 and 973 headings,
     * read as UnifiedMessage.ErrorCode.CODE_x.
     */
    public @interface ErrorCode {
        // 975状态返回码
        /** 推送服务SDK 结果 成功：返回码 10061 */
        public static final int CODE_10061 = 10061;
        /** 推送服务SDK 结果 失败：服务器繁忙，请稍候再试 90000 */
        public static final int CODE_90000 = 90000;
        /** 推送服务SDK 结果 失败：登录TOKEN失败 */
        public static final int CODE_991004 = 991004;
        /** 推送服务SDK 结果 失败：请求参数非法 10034  */
        public static final int CODE_10034 = 10034;
        /** 推送服务SDK 结果 失败：未知异常 */
        public static final int CODE_990005 = 990005;
        /** 推送服务SDK 结果 失败：评价失败  */
        public static final int CODE_15000 = 15000;

        // 973状态返回码

        /** 推送服务SDK 结果 失败：没有更多数据 */
        public static final int CODE_991002 = 991002;
        /** 推送服务SDK 结果 失败：服务器数据异常 */
        public static final int CODE_90001 = 90001;
        /** 推送服务SDK 结果 失败：id范围非法 */
        public static final int CODE_991005 = 991005;
        /** 推送服务SDK 结果 失败：大小范围非法 */
        public static final int CODE_991006 = 991006;
        /** 推送服务SDK 结果 失败：请求参数非法 */
        public static final int CODE_991001 = 991001;
        /** 推送服务SDK 结果 失败：参数为空 */
        public static final int CODE_991003 = 991003;
        /** 推送服务SDK 结果 失败：数据异常 */
        public static final int CODE_10011 = 10011;

        /** 推送服务SDK 结果 失败：订单已经取消  */
        public static final int CODE_16000 = 16000;

        /** 推送服务SDK 结果 失败：没有新消息 */
        public static final int CODE_991008 = 991008;
    }
}
