package com.didi.common.map;

/* Stand-in for the DiDi common map SDK's vendor enum (outside code). */
public enum MapVendor {
    GOOGLE, DIDI, TENCENT, DMAP_ONLY, AMAP
}
