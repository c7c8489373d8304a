/*
 * Turns address parameters into result codes and decides whether to show a traffic report. Both
 * shouldShowTrafficReport overloads run the same checks on different parameter types and return
 * false on every path.
 */
package com.sdk.address.util;

import com.didi.sdk.map.locale.LocaleUtil;
import com.sdk.address.address.AddressCheckResult;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;

import java.util.Arrays;
import java.util.List;

public class TrafficReportUtil {
    /**
     * Ids are held as strings, so productid goes through String.valueOf before lookup. The
     * Arrays.asList list is fixed-size, so add or remove throws UnsupportedOperationException.
     */
    public static final List<String> excludedProductIds =
        Arrays.asList("362", "310", "272");

    public static AddressCheckResult checkAddressParam(AddressParam param) {
        // Checks run in order: a null param gives 2, a missing currentAddress gives 5, a missing
        // targetAddress gives 8, and otherwise 1. With both addresses null the result is 5,
        // because currentAddress is checked first.
        if (param == null) {
            return new AddressCheckResult(2);
        } else if (param.currentAddress == null) {
            return new AddressCheckResult(5);
        } else {
            return param.targetAddress == null
                ? new AddressCheckResult(8)
                : new AddressCheckResult(1);
        }
    }

    public static boolean shouldShowTrafficReport(AddressParam param) {
        // param is dereferenced immediately, so null throws NullPointerException. The early checks
        // only decide whether the locale gets read.
        if (!param.isDisplayTrafficReport) {
            return false;
        }
        if (param.isGlobalRequest) {
            return false;
        }
        if (excludedProductIds.contains(String.valueOf(param.productid))) {
            return false;
        }
        // The language is still read, but the traffic report is never shown.
        LocaleUtil.getInstance().getLanguage().equals(AddressConstants.zhCnLanguage);
        return false;
    }

    public static boolean shouldShowTrafficReport(PoiSelectParam param) {
        // Mirrors the AddressParam overload field by field for PoiSelectParam; edits to one
        // overload are not picked up by the other.
        if (!param.isDisplayTrafficReport) {
            return false;
        }
        if (param.isGlobalRequest) {
            return false;
        }
        if (excludedProductIds.contains(String.valueOf(param.productid))) {
            return false;
        }
        // The language is still read, but the traffic report is never shown.
        LocaleUtil.getInstance().getLanguage().equals(AddressConstants.zhCnLanguage);
        return false;
    }
}
