/*
 * Gson maps the JSON keys errno and errmsg onto the public fields through the no-argument
 * constructor. NetManager builds instances directly, with a negative code or the HTTP status and
 * the exception text or status message.
 */
package com.didi.sdk.foundation.net;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The envelope every server answer shares: errno 0 is success, errmsg tells why not. Also used for
 * transport and parse errors, which carry the NetManager ERRNO_* codes.
 */
public class BaseNetResponse implements Serializable {
    @SerializedName("errno")
    public int errno;
    @SerializedName("errmsg")
    public String errmsg;

    public BaseNetResponse() {
    }

    public BaseNetResponse(int errno, String errmsg) {
        this.errno = errno;
        this.errmsg = errmsg;
    }
}
