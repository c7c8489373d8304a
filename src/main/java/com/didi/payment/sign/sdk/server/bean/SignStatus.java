/*
 * Gson maps errno, errmsg and the status key onto these fields.
 */
package com.didi.payment.sign.sdk.server.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Answer of the polling and info queries: the sign state (a SignResultCode) of the channel. */
public class SignStatus implements Serializable {
    @SerializedName("errno")
    public int errno;
    @SerializedName("errmsg")
    public String errmsg;
    @SerializedName("status")
    public int status;
}
