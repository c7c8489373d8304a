/*
 * Gathers small helpers: the SDK level, two-decimal rounding and byte-size text, short toasts, and
 * a domain allowlist check on a WebView's current URL. validateWebView passes that URL to
 * isTrustedUrl. isTrustedUrl rebuilds the allowlist through buildTrustedDomains, parses the URL,
 * and accepts a host equal to a listed domain or ending in a dot followed by it.
 */
package com.didichuxing.afanty.feedback.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

import java.math.BigDecimal;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class MiscUtil {

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 四舍五入保留两位小数
     *
     * @param value 浮点数
     * @return 格式化为String的浮点数 如 2.00 2.33 55.00 18.99(非18.99178...)
     */
    public static String formatTwoDecimals(double value) {
        // Going through Double.toString means the decimal text is rounded, not the binary double.
        // 2.335 is read as exactly 2.335 and gives 2.34, and 18.99178 gives 18.99. NaN or infinite
        // input makes the BigDecimal constructor throw NumberFormatException.
        String result = value + "";
        BigDecimal bigDecimal = new BigDecimal(result);
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        result = bigDecimal.toPlainString();
        return result;
    }

    /**
     * Picks the largest 1024-based unit whose value is at least 1. For example, 500 gives "500B",
     * 1536 gives kSize 1.5 and "1.50KB", and 3221225472 gives "3.00GB". Anything below 1024,
     * including zero or negative counts, is printed raw with "B".
     */
    public static String formatSize(long bytes) {
        double tmp = bytes * 1.0;
        final double k = 1024;
        double kSize = tmp / k;
        if (kSize < 1) {
            return bytes + "B";
        }
        double mSize = tmp / (k * k);
        if (mSize < 1) {
            return formatTwoDecimals(kSize) + "KB";
        }

        double gSize = tmp / (k * k * k);
        if (gSize < 1) {
            return formatTwoDecimals(mSize) + "MB";
        }
        return formatTwoDecimals(gSize) + "GB";
    }

    /**
     * Toast.makeText needs a thread with a Looper, normally the main thread, so call this from
     * there.
     */
    public static void showToast(String text) {
        Context context = SwarmUtil.getApplication();
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Checks the URL of the page the WebView shows now, so a page that redirected or navigated
     * away is judged by where it ended up. A null WebView is rejected.
     */
    public static boolean validateWebView(WebView webView) {
        if (webView != null) {
            String url = webView.getUrl();
            // Logs the raw URL before the check and the boolean outcome after it, one line each.
            LogUtil.logInfo("validateUrl:" + url);
            if (isTrustedUrl(url)) {
                LogUtil.logInfo("validateUrl:" + true);
                return true;
            }
        }
        LogUtil.logInfo("validateUrl:" + false);
        return false;
    }

    /**
     * Reassigned by buildTrustedDomains on each isTrustedUrl call.
     */
    private static List<String> trustedDomains;

    /**
     * 构造白名单
     */
    private static List<String> buildTrustedDomains() {
        trustedDomains = new ArrayList<>();
        trustedDomains.add("chelun.com");
        trustedDomains.add("cmbchina.com");
        trustedDomains.add("common.ofo.so");
        trustedDomains.add("shortlink.example");
        trustedDomains.add("food-portal.example");
        trustedDomains.add("rideapp.example");
        trustedDomains.add("lift-app.example");
        trustedDomains.add("mobility-corp.example");
        trustedDomains.add("mobility-global.example");
        trustedDomains.add("openapi-portal.example");
        trustedDomains.add("pay-portal.example");
        trustedDomains.add("auto-portal.example");
        trustedDomains.add("business-portal.example");
        trustedDomains.add("static-cdn.example");
        trustedDomains.add("taxi-portal.example");
        trustedDomains.add("pubstatic.carhail.example");
        trustedDomains.add("toll-service.example");
        trustedDomains.add("graph.qq.com");
        trustedDomains.add("hybrid.techcorp.example");
        trustedDomains.add("quickcab.example");
        trustedDomains.add("bike-partner.example");
        trustedDomains.add("bike-partner.example");
        trustedDomains.add("qa-common.ofo.so");
        trustedDomains.add("render-pre.alipay.com");
        trustedDomains.add("render.alipay.com");
        trustedDomains.add("research-center.example");
        trustedDomains.add("s.rideapp.example");
        trustedDomains.add("trial.techcorp.example");
        trustedDomains.add("carhail.example");
        trustedDomains.add("purse-service.example");
        trustedDomains.add("car-service.example");
        trustedDomains.add("techcorp.example");
        trustedDomains.add("info-portal.example");
        trustedDomains.add("shuttle-bus.example");
        trustedDomains.add("insurance-partner.example");
        trustedDomains.add("zmxy.com.cn");
        return trustedDomains;
    }

    /**
     * 校验url是否在白名单里
     *
     * @param url URL
     * @return true则在白名单里
     */
    public static boolean isTrustedUrl(String url) {
        // The URL is parsed inside the loop. A null or unparsable URL throws on the first domain
        // and returns false at once, and an empty host does the same.
        List<String> domains = buildTrustedDomains();
        for (String domain : domains) {
            try {
                URI uri = new URI(url);
                if (uri.getScheme() == null) {
                    url = "http://" + url;
                    uri = new URI(url);
                }
                String host = uri.getHost();
                if (TextUtils.isEmpty(host)) {
                    return false;
                }
                domain = domain.toLowerCase();
                host = host.toLowerCase();
                // Both sides are lowercased, and a match needs either equality or a dot before the
                // domain. "M.techcorp.example" and "techcorp.example" pass, but
                // "xtechcorp.example" does not end with ".techcorp.example".
                boolean trusted = host.endsWith("." + domain) || host.equals(domain);
                if (trusted) {
                    return true;
                }
            } catch (Exception e) {
                return false;
            }
        }

        return false;
    }
}
