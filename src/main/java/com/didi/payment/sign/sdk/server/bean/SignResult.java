/*
 * Gson maps errno, errmsg and the sign URL key of the sign answer onto these fields.
 */
package com.didi.payment.sign.sdk.server.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Answer of withholdSign: errno 0 is success; a channel that signs on a page gives its URL. */
public class SignResult implements Serializable {
    @SerializedName("errno")
    public int errno;
    @SerializedName("errmsg")
    public String errmsg;
    /**
     * Null when the answer carries no sign URL.
     */
    @SerializedName("alipay_get_sign_url")
    public String signUrl;
}
