/*
 * Holds string constants shared by the feedback code: short key names, the charset name, the log
 * tag that LogUtil writes under, and a file-provider authority fragment.
 */
package com.didichuxing.afanty.feedback.util;

/**
 * feedback sdk中使用的常量
 */
public class FeedbackConstants {
    /**
     * The value of each key, not its constant name, is the text a caller receives. Renaming a
     * constant is harmless, but editing its value changes the key itself.
     */
    public static final String miKey = "mi";
    public static final String ridKey = "rid";
    public static final String pccKey = "pcc";
    public static final String cccKey = "ccc";
    public static final String oidKey = "oid";
    public static final String siKey = "si";
    public static final String otKey = "ot";
    public static final String msgidKey = "msgid";
    public static final String mKey = "m";
    public static final String ptKey = "pt";
    public static final String ntKey = "nt";
    public static final String anKey = "an";
    public static final String avKey = "av";
    public static final String ovKey = "ov";
    public static final String imsiKey = "imsi";
    public static final String ovnKey = "ovn";
    public static final String avnKey = "avn";
    public static final String carrierKey = "carrier";
    public static final String langKey = "lang";
    public static final String cityIdKey = "cityId";
    public static final String uidKey = "uid";
    public static final String smiKey = "smi";
    public static final String huiduidKey = "huiduid";

    public static final String businessIdKey = "businessId";
    public static final String isDebugKey = "isDebug";
    /**
     * The charset name is in the form that Java charset lookups such as Charset.forName or
     * String.getBytes(String) accept.
     */
    public static final String charsetName = "UTF-8";
    public static final String seqKey = "seq";
    public static final String sdkTag = "omegasdk";
    /**
     * Begins with a dot, so it is a suffix to be appended to another string rather than a complete
     * authority on its own.
     */
    public static final String fileProviderAuthority = ".mas.feedback.fileProvider";

    public static final String bKey = "b";
    public static final String navKey = "nav";
    public static final String customInfoKey = "custom_info";
    public static final String ssKey = "ss";
    public static final String fSeqKey = "f_seq";
    public static final String screenshotsKey = "screenshots";
    public static final String logcatKey = "logcat";
}
