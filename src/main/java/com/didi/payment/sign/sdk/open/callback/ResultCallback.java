package com.didi.payment.sign.sdk.open.callback;

/**
 * Single-method callback for a sign result. The third argument carries the Alipay sign URL
 * alongside the state code and message.
 */
public interface ResultCallback {

    /**
     * sign callback
     *
     * @param state code
     * @param msg   message
     */
    void onResult(int state, String msg, String signUrl);

}
