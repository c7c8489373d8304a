/*
 * Holds string result codes and two converters that turn codes from the SE side and from a
 * third-party SDK into one external code space. convertSeCode and convertThirdPartyCode are
 * independent static functions with no shared state. Each one checks for empty input, then for a
 * success code that maps to the empty string, then walks a fixed table, and finally prefixes any
 * unmatched code. Apart from the shared empty success result, the first digit of an output shows
 * where it came from: mapped or empty SE input gives "000…", unmatched SE input gives "1…", and
 * every third-party result starts with "2".
 */
package com.unionpay.tsmservice.data;

import android.text.TextUtils;

public class ResultCodes {
    /**
     * Codes are strings compared with equals, so leading zeros matter: CODE_0 ("0") and CODE_0000
     * ("0000") are distinct, and convertSeCode treats only "0000" as success.
     */
    public static final String CODE_0 = "0";
    public static final String CODE_1 = "1";
    public static final String CODE_2 = "2";
    public static final String CODE_3 = "3";
    public static final String CODE_4 = "4";
    public static final String CODE_10000 = "10000";
    public static final String CODE_10001 = "10001";
    public static final String CODE_10002 = "10002";
    public static final String CODE_10003 = "10003";
    public static final String CODE_10004 = "10004";
    public static final String CODE_10005 = "10005";
    public static final String CODE_10006 = "10006";
    public static final String CODE_10007 = "10007";
    public static final String CODE_10008 = "10008";
    public static final String CODE_10009 = "10009";
    public static final String CODE_10010 = "10010";
    public static final String CODE_10011 = "10011";
    public static final String CODE_10012 = "10012";
    public static final String CODE_10013 = "10013";
    public static final String CODE_10014 = "10014";
    public static final String CODE_10015 = "10015";
    public static final String CODE_10016 = "10016";
    public static final String CODE_10017 = "10017";
    public static final String CODE_10018 = "10018";
    public static final String CODE_10019 = "10019";
    public static final String CODE_10020 = "10020";
    public static final String CODE_10021 = "10021";
    public static final String CODE_10022 = "10022";
    public static final String CODE_10023 = "10023";
    public static final String CODE_10024 = "10024";
    public static final String CODE_10025 = "10025";
    public static final String CODE_10026 = "10026";
    public static final String CODE_10027 = "10027";
    public static final String CODE_10028 = "10028";
    public static final String CODE_10029 = "10029";
    public static final String CODE_10030 = "10030";
    public static final String CODE_10031 = "10031";
    public static final String CODE_10032 = "10032";
    public static final String CODE_10033 = "10033";
    public static final String CODE_10034 = "10034";
    public static final String CODE_10035 = "10035";
    public static final String CODE_10036 = "10036";
    public static final String CODE_10037 = "10037";
    public static final String CODE_10038 = "10038";
    public static final String CODE_10039 = "10039";
    public static final String CODE_10040 = "10040";
    public static final String CODE_10041 = "10041";
    public static final String CODE_10042 = "10042";
    public static final String CODE_10043 = "10043";
    public static final String CODE_10044 = "10044";
    /**
     * No constants exist for 10045, 10046 or 10051; convertSeCode matches the last two as string
     * literals.
     */
    public static final String CODE_10047 = "10047";
    public static final String CODE_10048 = "10048";
    public static final String CODE_10049 = "10049";
    public static final String CODE_10050 = "10050";
    public static final String CODE_10052 = "10052";
    public static final String CODE_10053 = "10053";
    public static final String CODE_10054 = "10054";
    public static final String CODE_10055 = "10055";
    public static final String CODE_10056 = "10056";
    public static final String CODE_10057 = "10057";
    public static final String CODE_10058 = "10058";
    public static final String CODE_10059 = "10059";
    public static final String CODE_10060 = "10060";
    public static final String CODE_10061 = "10061";
    /**
     * CODE_1003 has four digits, so it belongs neither to the five-digit 10xxx group nor to the
     * zero-padded 00xx group.
     */
    public static final String CODE_1003 = "1003";
    public static final String CODE_0000 = "0000";
    public static final String CODE_0001 = "0001";
    public static final String CODE_0002 = "0002";
    public static final String CODE_0003 = "0003";
    public static final String CODE_0004 = "0004";
    public static final String CODE_0005 = "0005";
    public static final String CODE_0006 = "0006";
    public static final String CODE_0007 = "0007";
    public static final String CODE_0008 = "0008";
    public static final String CODE_0009 = "0009";
    public static final String CODE_0010 = "0010";
    public static final String CODE_0011 = "0011";
    public static final String CODE_0012 = "0012";
    public static final String CODE_0013 = "0013";
    public static final String CODE_0014 = "0014";
    public static final String CODE_0015 = "0015";
    public static final String CODE_0016 = "0016";
    public static final String CODE_0017 = "0017";
    public static final String CODE_0018 = "0018";
    public static final String CODE_0019 = "0019";
    public static final String CODE_0020 = "0020";
    public static final String CODE_0021 = "0021";
    public static final String CODE_0022 = "0022";
    public static final String CODE_0023 = "0023";
    public static final String CODE_0024 = "0024";
    public static final String CODE_0025 = "0025";
    public static final String CODE_0026 = "0026";
    public static final String CODE_0027 = "0027";
    public static final String CODE_0028 = "0028";
    public static final String CODE_0029 = "0029";
    public static final String CODE_0030 = "0030";
    public static final String CODE_0031 = "0031";
    public static final String CODE_0032 = "0032";
    public static final String CODE_0033 = "0033";
    public static final String CODE_0034 = "0034";
    public static final String CODE_0035 = "0035";
    public static final String CODE_0036 = "0036";
    /**
     * The zero-padded series skips 0037 through 0039.
     */
    public static final String CODE_0040 = "0040";
    public static final String CODE_0041 = "0041";
    public static final String CODE_0042 = "0042";
    public static final String CODE_0043 = "0043";
    public static final String CODE_0044 = "0044";
    public static final String CODE_0045 = "0045";
    public static final String CODE_0046 = "0046";
    public static final String CODE_0047 = "0047";
    public static final String CODE_0048 = "0048";
    public static final String CODE_0049 = "0049";
    public static final String CODE_0050 = "0050";
    public static final String CODE_0051 = "0051";
    public static final String CODE_0052 = "0052";
    public static final String CODE_0053 = "0053";
    public static final String CODE_0054 = "0054";
    public static final String CODE_0055 = "0055";
    public static final String CODE_0056 = "0056";

    /**
     * Every member is static, so an instance holds no state and the converters never need one.
     */
    public ResultCodes() {
    }

    // Maps an SE result code to its external code; unknown codes get a "1" prefix.
    public static String convertSeCode(String seResultCode) {
        // TextUtils.isEmpty is true for both null and "", so both return "00000" before any equals
        // comparison runs.
        if (TextUtils.isEmpty(seResultCode)) {
            return "00000";
        }

        if (CODE_0000.equals(seResultCode)) {
            // SE success, "0000", becomes the empty string; a bare "0" does not match here and
            // falls to the prefix branch as "10".
            return "";
        } else if (CODE_10001.equals(seResultCode)) {
            return "00001";
        } else if (CODE_10017.equals(seResultCode)) {
            return "00004";
        } else if (CODE_10019.equals(seResultCode)) {
            return "00005";
        } else if (CODE_10022.equals(seResultCode)) {
            return "00006";
        } else if (CODE_10023.equals(seResultCode)) {
            return "00007";
        } else if (CODE_10018.equals(seResultCode)) {
            return "00008";
        } else if (CODE_10024.equals(seResultCode)) {
            return "00009";
        } else if (CODE_10021.equals(seResultCode)) {
            return "00010";
        } else if (CODE_10020.equals(seResultCode)) {
            return "00011";
        } else if (CODE_10028.equals(seResultCode)) {
            return "00012";
        } else if (CODE_10004.equals(seResultCode)) {
            // 10004, 10010 and 10016 all map to "00001", the same output as 10001, so these four
            // inputs cannot be told apart afterwards.
            return "00001";
        } else if (CODE_10010.equals(seResultCode)) {
            return "00001";
        } else if (CODE_10016.equals(seResultCode)) {
            return "00001";
        } else if (CODE_10027.equals(seResultCode)) {
            // Outputs do not follow input order: 10027 gives "00033" while 10029 gives "00023".
            return "00033";
        } else if (CODE_10029.equals(seResultCode)) {
            return "00023";
        } else if (CODE_10030.equals(seResultCode)) {
            return "00024";
        } else if (CODE_10031.equals(seResultCode)) {
            return "00035";
        } else if (CODE_10032.equals(seResultCode)) {
            return "00025";
        } else if (CODE_10033.equals(seResultCode)) {
            return "00034";
        } else if (CODE_10034.equals(seResultCode)) {
            return "00029";
        } else if (CODE_10035.equals(seResultCode)) {
            return "00030";
        } else if (CODE_10036.equals(seResultCode)) {
            return "00032";
        } else if (CODE_10037.equals(seResultCode)) {
            return "00026";
        } else if (CODE_10038.equals(seResultCode)) {
            return "00027";
        } else if (CODE_10039.equals(seResultCode)) {
            return "00028";
        } else if (CODE_10040.equals(seResultCode)) {
            return "00036";
        } else if (CODE_10042.equals(seResultCode)) {
            return "00054";
        } else if (CODE_0045.equals(seResultCode)) {
            return "00046";
        } else if (CODE_10052.equals(seResultCode)) {
            return "00053";
        } else if (CODE_10048.equals(seResultCode)) {
            return "00048";
        } else if ("10046".equals(seResultCode)) {
            return "00049";
        } else if (CODE_10047.equals(seResultCode)) {
            return "00047";
        } else if (CODE_10049.equals(seResultCode)) {
            return "00051";
        } else if (CODE_10050.equals(seResultCode)) {
            return "00052";
        } else if ("10051".equals(seResultCode)) {
            return "00050";
        } else {
            // Unmatched text follows the "1" unchanged: "10099" becomes "110099", and "0001"
            // becomes "10001", the same text as the constant CODE_10001.
            return "1" + seResultCode;
        }
    }

    // Maps a third-party SDK code to its external code; unknown codes get a "2" prefix.
    public static String convertThirdPartyCode(String thirdPartyCode) {
        if (TextUtils.isEmpty(thirdPartyCode)) {
            // Null or empty input yields "20000" before any comparison runs.
            return "20000";
        }

        // Every comparison here uses equalsIgnoreCase, so "third_party_sdk_0001" matches like its
        // upper-case form; success is the six-digit "000000", unlike the SE success code "0000".
        boolean matches = "000000".equalsIgnoreCase(thirdPartyCode);
        if (matches) {
            return "";
        } else if ("THIRD_PARTY_SDK_0001".equalsIgnoreCase(thirdPartyCode)) {
            // Only these three named SDK codes are translated, to 20001, 20044 and 20045.
            return "20001";
        } else if ("THIRD_PARTY_SDK_0002".equalsIgnoreCase(thirdPartyCode)) {
            return "20044";
        } else if ("THIRD_PARTY_SDK_0003".equalsIgnoreCase(thirdPartyCode)) {
            return "20045";
        } else {
            // The input follows the "2" in its original case, so "sdk_x" becomes "2sdk_x" and the
            // result need not be numeric.
            return "2" + thirdPartyCode;
        }
    }
}
