package com.didi.sdk.business.core.safety.collect.model;

import com.google.gson.annotations.SerializedName;

/** The body of the safety-collect push (DMC type 991006): what the server wants echoed back with the report. */
public class CollectCmdMsg {
    @SerializedName("back_params")
    private String backParams;

    public String getBackParams() {
        return backParams;
    }
}
