/*
 * Gson maps the errno and errmsg keys of the cancel answer onto these fields.
 */
package com.didi.payment.sign.sdk.server.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Answer of withholdCancel: errno 0 is success. */
public class SignCancelResult implements Serializable {
    @SerializedName("errno")
    public int errno;
    @SerializedName("errmsg")
    public String errmsg;
}
