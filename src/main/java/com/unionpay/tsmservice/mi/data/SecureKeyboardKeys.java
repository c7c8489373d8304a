/*
 * Holds shared constants in one class that cannot be instantiated: string keys, status and flag
 * strings, numeric codes, version strings and one UTF-8 Charset. Nothing here has behaviour, and
 * every member is static and final. The String and int fields initialised with literals are
 * compile-time constants, which the Java compiler copies into each class that reads them, so a
 * changed value only takes effect in classes recompiled against it. Several fields hold the same
 * value, so a value alone cannot show which constant a caller meant.
 */
package com.unionpay.tsmservice.mi.data;

import java.nio.charset.Charset;

/**
 * Fields are grouped only by position, and blocks mix unrelated kinds, so search by value as well
 * as by name before adding a constant; many values already exist under another name.
 */
public class SecureKeyboardKeys {
    /**
     * Most String constants here hold a value equal to their field name. Where the two differ,
     * only the value takes part in any string comparison: editing the value changes what matches,
     * while renaming the field does not.
     */
    public static final String confirmBtnHeight = "confirmBtnHeight";
    public static final String startX = "startX";
    public static final String startY = "startY";
    public static final String isDefaultPosition = "isDefaultPosition";
    public static final String numSize = "numSize";
    public static final String isAudio = "isAudio";
    public static final String isVibrate = "isVibrate";
    public static final String enableOKBtn = "enableOKBtn";
    public static final String doneRight = "doneRight";
    public static final String secureWidth = "secureWidth";
    public static final String secureHeight = "secureHeight";
    public static final String titleDrawablePadding = "titleDrawablePadding";
    public static final String titleColor = "titleColor";
    public static final String titleSize = "titleSize";
    public static final String numberKeyColor = "numberKeyColor";
    public static final String titleFont = "titleFont";
    public static final String enableLightStatusBar = "enableLightStatusBar";
    public static final String enableDismissOnOutsideTouch = "enableDismissOnOutsideTouch";
    public static final String enableDismissOnConfirmClick = "enableDismissOnConfirmClick";
    public static final String keyboardBgBitmap = "keyboardBgBitmap";
    public static final String titleBgBitmap = "titleBgBitmap";
    public static final String titleIconBitmap = "titleIconBitmap";
    public static final String titleDropBitmap = "titleDropBitmap";
    public static final String doneForeBitmap = "doneForeBitmap";
    public static final String doneBgBitmap = "doneBgBitmap";
    public static final String delForeBitmap = "delForeBitmap";
    public static final String sessionKey = "sessionKey";
    public static final String mpan = "mpan";
    public static final String cardType = "cardType";
    public static final String opStatus = "opStatus";
    public static final String quota = "quota";
    public static final String callCenterNumber = "callCenterNumber";
    public static final String email = "email";
    public static final String website = "website";
    public static final String apkIcon = "apkIcon";
    public static final String apkName = "apkName";
    public static final String apkPackageName = "apkPackageName";
    public static final String apkDownloadUrl = "apkDownloadUrl";
    public static final String apkSign = "apkSign";
    public static final String cardCapability = "cardCapability";
    public static final String tokenId = "tokenId";
    public static final String tag = "tag";
    public static final String vendorPayName = "vendorPayName";
    public static final String vendorPayAliasType = "vendorPayAliasType";
    public static final String vendorPayStatus = "vendorPayStatus";
    public static final String vendorPayStatusForBankApp = "vendorPayStatusForBankApp";
    public static final String cardNumber = "cardNumber";
    public static final String cardNumberFromVendor = "cardNumberFromVendor";
    public static final String accountStatus = "accountStatus";
    public static final String unsupportedDesc = "unsupportedDesc";
    public static final String guideType = "guideType";
    public static final String nfcStatus = "nfcStatus";
    public static final String getCardInfoChannels = "getCardInfoChannels";
    public static final String delBgBitmap = "delBgBitmap";
    public static final String numBgBitmap = "numBgBitmap";
    public static final String numForeBitmaps = "numForeBitmaps";
    public static final String keyboardBgColor = "keyboardBgColor";
    public static final String titleBgColor = "titleBgColor";
    public static final String doneBgColor = "doneBgColor";
    public static final String delBgColor = "delBgColor";
    public static final String numBgColor = "numBgColor";
    public static final String keyboardBgNinePatch = "keyboardBgNinePatch";
    public static final String delBgNinePatch = "delBgNinePatch";
    public static final String doneBgNinePatch = "doneBgNinePatch";
    public static final String numBgNinePatch = "numBgNinePatch";
    public static final String titleBgNinePatch = "titleBgNinePatch";
    public static final String seId = "seId";
    /**
     * The value starts with an underscore and so differs from the field name. The same holds for
     * cardListStatusNew and for keyboardKey, whose value is "_keyboard".
     */
    public static final String cardListStatus = "_cardListStatus";
    public static final String cardListStatusNew = "_cardListStatusNew";
    public static final String encryptData = "encryptData";
    public static final String appAid = "appAid";
    public static final String isQRCard = "isQRCard";
    public static final String appVersion = "appVersion";
    public static final String appName = "appName";
    public static final String appIcon = "appIcon";
    public static final String lastDigits = "lastDigits";
    public static final String mpanStatus = "mpanStatus";
    public static final String mpanId = "mpanId";
    public static final String issuerName = "issuerName";
    public static final String keyboardKey = "_keyboard";
    /**
     * codeOne and codeZero are two-character strings, not ints, so "01".equals(1) is false and
     * they never equal an int such as modeOne. typeOne below also holds "01", and because equal
     * string literals are interned to one object, codeOne == typeOne is true.
     */
    public static final String codeOne = "01";
    public static final String codeZero = "00";
    public static final String interfaceId = "interfaceId";
    public static final String transId = "transId";
    public static final String transType = "transType";
    public static final String transDate = "transDate";
    public static final String amount = "amount";
    public static final String orderNo = "orderNo";
    public static final String messageId = "messageId";
    public static final String messageDate = "messageDate";
    public static final String expirationDate = "expirationDate";
    public static final String messagePriority = "messagePriority";
    public static final String windowSize = "windowSize";
    public static final String content = "content";
    public static final String token = "token";
    public static final String queryId = "queryId";
    public static final String label = "label";
    public static final String value = "value";
    public static final String available = "available";
    /**
     * These two values are written in snake case, "rel_value" and "discount_value", unlike the
     * camel-case field names. The value, not the name, is what has to be matched.
     */
    public static final String relValue = "rel_value";
    public static final String discountValue = "discount_value";
    public static final String promotionId = "promotionId";
    public static final String params = "params";
    public static final String otpExpirationDate = "otpExpirationDate";
    public static final String userName = "userName";
    public static final String merchantId = "merchantId";
    public static final String loginStatus = "loginStatus";
    public static final String passwordForPayStatus = "passwordForPayStatus";
    public static final String payWithNFCStatus = "payWithNFCStatus";
    public static final String orderNumber = "orderNumber";
    public static final String merchantName = "merchantName";
    public static final String orderAmount = "orderAmount";
    public static final String discountAmount = "discountAmount";
    public static final String payAmount = "payAmount";
    public static final String signedData = "signedData";
    public static final String signKeyIndex = "signKeyIndex";
    public static final String currencyCode = "currencyCode";
    public static final String mac = "mac";
    public static final String macKeyIndex = "macKeyIndex";
    public static final String iccData = "iccData";
    public static final String verifyMethod = "verifyMethod";
    public static final String secretKey = "secretKey";
    public static final String extraInfo = "extraInfo";
    public static final String supportCardAttr = "supportCardAttr";
    public static final String issuerId = "issuerId";
    public static final String cardStatus = "cardStatus";
    public static final String dpan = "dpan";
    public static final String fpan = "fpan";
    public static final String deviceType = "deviceType";
    public static final String cardInfo = "cardInfo";
    public static final String isStartInForeground = "isStartInForeground";
    public static final String callback = "callback";
    /**
     * Int fields like this are compile-time constants, so they can serve as switch case labels.
     * Two labels with the same value, such as resultOne and modeOne, cannot appear in one switch.
     */
    public static final int maxLength20 = 20;
    public static final String okText = "OK";
    public static final String delText = "Del";
    /**
     * resultZero through resultThree form the consecutive range 0 to 3. The mode, type and later B
     * groups reuse the same small integers, so an int equal to 2 matches resultTwo, modeTwo,
     * typeTwo and code2 alike.
     */
    public static final int resultZero = 0;
    public static final int resultOne = 1;
    public static final int resultTwo = 2;
    public static final int resultThree = 3;
    public static final String typeOne = "01";
    public static final int modeZero = 0;
    public static final int modeOne = 1;
    public static final int modeTwo = 2;
    /**
     * The value includes the leading dot. So "name" + jarSuffix gives "name.jar", and an endsWith
     * test with it rejects "namejar".
     */
    public static final String jarSuffix = ".jar";
    public static final String xiaomiName = "Xiaomi";
    /**
     * code2000 to code2002 are consecutive. codeMinusOne repeats the -1 held again by
     * codeMinusOneAlt and codeMinusOneB further down.
     */
    public static final int code2000 = 2000;
    public static final int code2001 = 2001;
    public static final int code2002 = 2002;
    public static final int codeMinusOne = -1;
    public static final String startActivityAction = "startActivity";
    public static final int actionOne = 1;
    public static final String activityPath = "activityPath";
    public static final String activityPackageName = "activityPackageName";
    public static final String startActivityFlag = "startActivityFlag";
    /**
     * Each part of these version strings is zero-padded to two digits, so plain String.compareTo
     * orders them numerically: "01.00.19" sorts before "01.00.31" because at index 6 the '1'
     * precedes the '3'. versionE, "01.00.40", is declared later but sorts after versionD.
     */
    public static final String versionA = "01.00.02";
    public static final String versionB = "01.00.19";
    public static final String versionC = "01.00.31";
    public static final String versionD = "01.00.38";
    public static final String walletPhoneNo = "walletPhoneNo";
    public static final String simNum = "simNum";
    public static final String simNo = "simNo";
    public static final String simNo2 = "simNo2";
    public static final String rootFlag = "rootFlag";
    public static final String sessionId = "sessionId";
    public static final String scene = "scene";
    public static final String userRealName = "userRealName";
    /**
     * The value writes ID in upper case, "userIDCard", unlike the field name.
     */
    public static final String userIdCard = "userIDCard";
    public static final String actionType = "actionType";
    public static final int typeZero = 0;
    public static final int typeOneAlt = 1;
    public static final int typeTwo = 2;
    /**
     * Flags are the strings "0" and "1".
     */
    public static final String flagOff = "0";
    public static final String flagOn = "1";
    /**
     * The value ends in an underscore and spells Board with a capital B, so appending a suffix
     * such as "1" yields "passwordKeyBoard_1". A string built from the field name's spelling would
     * not match it.
     */
    public static final String passwordKeyboardPrefix = "passwordKeyBoard_";
    /**
     * These repeat values also held by code1000, code1000Alt and code1001Alt, and an int
     * comparison cannot tell them apart.
     */
    public static final int requestCode1000 = 1000;
    public static final int requestCode1001 = 1001;
    public static final int keyLength245 = 245;
    /**
     * countThree and countThreeAlt both equal 3 but are separate fields. Where they must agree,
     * both have to be edited.
     */
    public static final int countThree = 3;
    public static final int countTwelve = 12;
    public static final int countSix = 6;
    public static final int countThreeAlt = 3;
    public static final int countTen = 10;
    public static final String callbackFlag = "callbackFlag";
    public static final String zeroString22 = "0000000000000000000000";
    public static final String miuiTsmClientPackage = "com.miui.tsmclient";
    public static final String rsaEncryptSeId = "rsaEncryptSeId";
    public static final String sm2EncryptSeId = "sm2EncryptSeId";
    public static final String versionE = "01.00.40";
    public static final int count47 = 47;
    public static final String accountNormal = "accountNormal";
    public static final String accountAbnormalNeedGuide = "accountAbnormalNeedGuide";
    public static final String accountAbnormalOtherReason = "accountAbnormalOtherReason";
    public static final String guideTypeNone = "guideTypeNone";
    public static final String guideTypeUnionPay = "guideTypeUnionPay";
    public static final String guideTypeVendorPay = "guideTypeVendorPay";
    /**
     * These values end in an upper-case SE, while the field names use Se. String.equals is
     * case-sensitive, so "nfcWithSe" would not match.
     */
    public static final String nfcWithSe = "nfcWithSE";
    public static final String nfcWithoutSe = "nfcWithoutSE";
    public static final String noNfc = "noNfc";
    public static final String loggedIn = "loggedIn";
    public static final String notLoggedIn = "notLoggedIn";
    public static final String setupComplete = "setupComplete";
    public static final String setupIncomplete = "setupInComplete";
    public static final String enabled = "enabled";
    public static final String disabled = "disabled";
    /**
     * This B group restates small integers declared above. Only modeThree and modeFour extend the
     * mode range, making it 0 through 4 here.
     */
    public static final int typeOneB = 1;
    public static final int typeTwoB = 2;
    public static final int modeZeroB = 0;
    public static final int modeOneB = 1;
    public static final int modeTwoB = 2;
    public static final int modeThree = 3;
    public static final int modeFour = 4;
    /**
     * These card-type values are upper case, so a case-sensitive comparison with "credit" fails.
     */
    public static final String creditCardType = "CREDIT";
    public static final String debitCardType = "DEBIT";
    public static final String progressCallbackFlag = "progressCallbackFlag";
    public static final String innerInterfaceFlag = "innerInterfaceFlag";
    public static final String info = "info";
    public static final String signature = "signature";
    public static final String packageName = "packageName";
    public static final String jarVersionCode = "jarVersionCode";
    public static final String title = "title";
    public static final String width = "width";
    public static final String height = "height";
    public static final String titleHeight = "titleHeight";
    public static final String verifyStatus = "verifyStatus";
    /**
     * The int codes from here to code4 are unsorted, and 0, 1, -1 and 1000 repeat values declared
     * earlier in the class. Taken together they cover every integer from -8 to 19, plus 111 and
     * 1000 to 1004. Check a new code against all of them.
     */
    public static final int codeZeroAlt = 0;
    public static final String errorCode = "errorCode";
    public static final int codeMinusTwo = -2;
    public static final int code16 = 16;
    public static final int code14 = 14;
    public static final int code1000 = 1000;
    public static final int code8 = 8;
    public static final int codeOneAlt = 1;
    public static final int code19 = 19;
    /**
     * The value is "result", which differs from the field name, so searching string data for
     * "resultKey" finds nothing.
     */
    public static final String resultKey = "result";
    public static final int code10 = 10;
    public static final int code17 = 17;
    public static final int codeMinusOneAlt = -1;
    public static final int codeMinusFour = -4;
    public static final String phoneNumber = "phoneNumber";
    public static final int code1003 = 1003;
    public static final int codeMinusSix = -6;
    public static final int codeMinusEight = -8;
    public static final int codeMinusThree = -3;
    public static final int code15 = 15;
    public static final int code9 = 9;
    public static final String hostHash = "hostHash";
    public static final int code1004 = 1004;
    public static final int code11 = 11;
    public static final int code6 = 6;
    public static final String errorDesc = "errorDesc";
    public static final int code2 = 2;
    public static final int code13 = 13;
    public static final String srcPackageName = "srcPackageName";
    public static final int code1001Alt = 1001;
    public static final int code12 = 12;
    public static final int code3 = 3;
    public static final int codeMinusOneB = -1;
    public static final int code111 = 111;
    public static final int codeZeroB = 0;
    public static final int code1002 = 1002;
    public static final String verifyMsg = "verifyMsg";
    public static final int code5 = 5;
    public static final int code1000Alt = 1000;
    public static final int code18 = 18;
    public static final int code7 = 7;
    public static final int codeMinusFive = -5;
    public static final int codeMinusSeven = -7;
    public static final int code4 = 4;
    public static final String hostPackageName = "hostPackageName";
    public static final String row = "row";
    public static final String col = "col";
    public static final String outPaddingLeft = "outPaddingLeft";
    public static final String outPaddingTop = "outPaddingTop";
    public static final String outPaddingRight = "outPaddingRight";
    public static final String outPaddingBottom = "outPaddingBottom";
    public static final String innerPaddingLeft = "innerPaddingLeft";
    public static final String innerPaddingTop = "innerPaadingTop";
    public static final String innerPaddingRight = "innerPaddingRight";
    public static final String innerPaddingBottom = "innerPaddingBottom";
    public static final String confirmBtnOutPaddingRight = "confirmBtnOutPaddingRight";
    public static final String confirmBtnWidth = "confirmBtnWidth";
    /**
     * Charset.forName runs once, during class initialisation. Every Java platform must support
     * UTF-8, so the lookup cannot fail, and the result equals StandardCharsets.UTF_8. Unlike the
     * literal fields, this one is not a compile-time constant and is read from this class at run
     * time.
     */
    public static final Charset utf8Charset = Charset.forName("utf-8");

    /**
     * The private constructor blocks instantiation. Because every member is static, callers name
     * the class directly, as in SecureKeyboardKeys.tokenId.
     */
    private SecureKeyboardKeys() {
    }
}
