/*
 * Implements SignApi by turning each call into a parameter map and sending it through a
 * WithholdApi instance built once in the constructor. Every request starts from the base
 * parameters that ParamUtils derives from the stored context, and call-specific keys are then put
 * on top, overwriting base entries of the same name. Results arrive only through the callback, and
 * the Object each WithholdApi method returns is ignored. Channel 194 also carries sign_scene 1 on
 * sign, cancel and poll, but not on query.
 */
package com.didi.payment.sign.sdk.server;

import android.content.Context;
import android.text.TextUtils;

import com.didi.payment.base.utils.HostUtils;
import com.didi.payment.base.utils.ParamUtils;
import com.didi.payment.sign.sdk.open.status.StatusCodes;
import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.rpc.ninetyoneqonfbzdb;
import com.didichuxing.foundation.rpc.ninetyonetbpvwywy;

import java.util.HashMap;

public class SignServer implements SignApi {

    /**
     * Set once in the constructor and shared by all four request methods.
     */
    private WithholdApi rpcService;
    private Context context;
    /**
     * Request keys.
     */
    public final static String CHANNEL_ID = "channel_id";
    public final static String BIND_TYPE = "bind_type";
    public final static String SIGN_SCENE = "sign_scene";
    public final static String RETURN_URL = "return_url";
    public final static String CALLBACK_PARAMS = "callback_params";
    public final static String ACTION_TYPE = "action_type";
    public final static String SIGN_CHANNEL_APPID = "sign_channel_appid";
    public final static String POLLING_TIMES = "polling_times";

    public SignServer(Context context) {
        this.context = context;

        // TextUtils.isEmpty covers both a null and an empty host, so either one falls back to the
        // fixed URL.
        String url = HostUtils.getPayHost(context);
        if (TextUtils.isEmpty(url)) {
            url = "https://pay.sign.example";
        }
        // Builds the WithholdApi implementation bound to the chosen host.
        rpcService = new ninetyonetbpvwywy(context).ninetyonebdylfeoeb(WithholdApi.class, url);

    }

    private HashMap<String, Object> newParams() {
        return ParamUtils.getBaseParams(context);
    }


    @Override
    public void startSign(int channelId, int bindType, String signChannelId, String returnUrl, String callbackParams,ninetyoneqonfbzdb.ninetyonebdylfeoeb_2<SignResult> callback) {
        HashMap<String, Object> params = newParams();
        params.put(BIND_TYPE, bindType);
        params.put(CHANNEL_ID, channelId);
        // Optional strings are sent only when non-empty, so null and "" both leave the key out
        // rather than send a blank value.
        if (!TextUtils.isEmpty(signChannelId)) {
            params.put(SIGN_CHANNEL_APPID, signChannelId);
        }
        if (!TextUtils.isEmpty(returnUrl)) {
            params.put(RETURN_URL, returnUrl);
        }
        // Only channel 194 gets sign_scene 1; for example, 134 sends just bind_type and channel_id
        // plus any optional keys.
        if (channelId == StatusCodes.PAY_SCENE_SPECIAL) {
            params.put(SIGN_SCENE, 1);
        }
        if (!TextUtils.isEmpty(callbackParams)) {
            params.put(CALLBACK_PARAMS, callbackParams);
        }

        rpcService.withholdSign(params, callback);
    }

    @Override
    public void cancelSign(int channelId, int type, ninetyoneqonfbzdb.ninetyonebdylfeoeb_2<SignCancelResult> callback) {
        HashMap<String, Object> params = newParams();
        params.put(CHANNEL_ID, channelId);
        // Only a positive type is sent as action_type; 0 or a negative value leaves the key out.
        if (type > 0) {
            params.put(ACTION_TYPE, type);
        }
        if (channelId == StatusCodes.PAY_SCENE_SPECIAL) {
            params.put(SIGN_SCENE, 1);
        }
        rpcService.cancelWithhold(params, callback);
    }

    @Override
    public void pollSignStatus(int channelId, int pollingTimes, int type, ninetyoneqonfbzdb.ninetyonebdylfeoeb_2<SignStatus> callback) {
        HashMap<String, Object> params = newParams();
        params.put(CHANNEL_ID, channelId);
        // polling_times is always sent, zero included, unlike the optional action_type below.
        params.put(POLLING_TIMES, pollingTimes);
        if (type > 0) {
            params.put(ACTION_TYPE, type);
        }
        if (channelId == StatusCodes.PAY_SCENE_SPECIAL) {
            params.put(SIGN_SCENE, 1);
        }

        rpcService.pollWithholdStatus(params, callback);
    }

    @Override
    public void querySignStatus(ninetyoneqonfbzdb.ninetyonebdylfeoeb_2<SignStatus> callback) {
        // Query sends the base parameters alone, with no channel or scene keys.
        HashMap<String, Object> params = newParams();
        rpcService.querySignInfo(params, callback);
    }
}
