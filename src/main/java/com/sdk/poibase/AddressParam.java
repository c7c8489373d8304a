/*
 * Page params extending CommonParam with a target POI, null unless set, and a traffic-report flag
 * that starts true.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoiBaseInfo;

/**
 * What an address page is opened with: the common params plus the address to go to and whether the
 * traffic report tip may show (default shown, as in PoiSelectParam).
 */
public class AddressParam<A, C> extends CommonParam {
    public RpcPoiBaseInfo targetAddress;
    public boolean isDisplayTrafficReport = true;
}
