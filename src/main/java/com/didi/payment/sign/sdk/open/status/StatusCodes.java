/*
 * Channel id constants plus a check for which channels are accepted; SignServer and SignTracker
 * branch on PAY_SCENE_SPECIAL and the named channels.
 */
package com.didi.payment.sign.sdk.open.status;

public class StatusCodes {

    //签约渠道
    public static final int ALIPAY_CHANNEL = 134;// 支付宝

    public static final int WECHAT_CHANNEL = 133;// 微信

    public static final int CHANNEL_183 = 183;

    public static final int CHANNEL_408 = 408;

    public static final int PAY_SCENE_SPECIAL = 194;// 特定的支付方式

    /**
     * 是否为支持的渠道
     */
    public static boolean isSupportedChannel(int channel) {
        // True only for the five constants; for example, 408 gives true and 135 gives false.
        boolean supported = false;
        switch (channel) {
            case ALIPAY_CHANNEL:
            case WECHAT_CHANNEL:
            case CHANNEL_183:
            case CHANNEL_408:
            case PAY_SCENE_SPECIAL:
                supported = true;
                break;
        }
        return supported;
    }

}
