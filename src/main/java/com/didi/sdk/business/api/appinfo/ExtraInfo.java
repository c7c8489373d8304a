package com.didi.sdk.business.api.appinfo;

/** Extra host values an AppInfo hands out beside its fixed getters; the driver app has none. */
public class ExtraInfo {
}
