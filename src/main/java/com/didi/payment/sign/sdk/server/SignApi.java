package com.didi.payment.sign.sdk.server;

import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.rpc.ninetyoneqonfbzdb;

/**
 * Client operations for withhold signing. Results arrive asynchronously through the supplied
 * callback, not as return values. Only startSign takes string fields; SignServer leaves those out
 * of the request when null or empty. The type argument of cancelSign and pollSignStatus is only
 * sent when positive.
 */
public interface SignApi {

    /**
     * 开始签约
     *
     * @param channelId      签约渠道
     * @param bindType       绑定类型
     * @param signChannelId  签约子渠道
     * @param returnUrl      签约回调地址
     * @param callbackParams 回调透传参数
     * @param callback       签约回调
     */
    void startSign(int channelId, int bindType, String signChannelId, String returnUrl, String callbackParams, ninetyoneqonfbzdb.ninetyonebdylfeoeb_2<SignResult> callback);

    /**
     * 取消签约
     *
     * @param channelId 签约渠道
     * @param callback  取消签约回调
     */
    void cancelSign(int channelId, int type, ninetyoneqonfbzdb.ninetyonebdylfeoeb_2<SignCancelResult> callback);

    /**
     * 轮询签约状态
     *
     * @param channelId    签约渠道
     * @param pollingTimes 轮询时间
     * @param callback     签约回调
     */
    void pollSignStatus(int channelId, int pollingTimes, int type, ninetyoneqonfbzdb.ninetyonebdylfeoeb_2<SignStatus> callback);

    /**
     * 查询支付方式信息
     *
     * @param callback 支付方式状态回调
     */
    void querySignStatus(ninetyoneqonfbzdb.ninetyonebdylfeoeb_2<SignStatus> callback);


}
