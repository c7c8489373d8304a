/*
 * Declares the four remote calls that SignServer makes, as an interface extending
 * ninetyoneqonfbzdb. SignServer obtains its implementation from ninetyonetbpvwywy using the pay
 * host. The interface-level annotations carry 30 * 1000, HeaderInterceptor and the path string
 * /web_wallet/passenger. Each method adds its own path string, takes the whole parameter map as a
 * single argument, and takes a typed callback tagged ThreadType.MAIN. Every method repeats the
 * same two annotations that reference classes from the foundation gson package, so a new call
 * should copy them along with its own path.
 */
package com.didi.payment.sign.sdk.server;

import com.didi.payment.base.interceptor.HeaderInterceptor;
import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.gson.ninetyonebdylfeoeb_2;
import com.didichuxing.foundation.gson.ninetyonelknobin;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.ninetyonefpzcffa;
import com.didichuxing.foundation.rpc.annotation.ninetyonejycgf;
import com.didichuxing.foundation.rpc.annotation.ninetyonekihjbs;
import com.didichuxing.foundation.rpc.annotation.ninetyonetuxkhcb;
import com.didichuxing.foundation.rpc.annotation.ninetyoneuefvjiwd;
import com.didichuxing.foundation.rpc.annotation.ninetyoneyoejfms;
import com.didichuxing.foundation.rpc.annotation.ninetyoneypddktdf;
import com.didichuxing.foundation.rpc.ninetyoneqonfbzdb;

import java.util.Map;

@ninetyonefpzcffa(ninetyonebdylfeoeb = 30 * 1000)
@ninetyonekihjbs(ninetyonebdylfeoeb = HeaderInterceptor.class)
@ninetyoneyoejfms(ninetyonebdylfeoeb = "/web_wallet/passenger")
public interface WithholdApi extends ninetyoneqonfbzdb {

    /**
     * Called by startSign with the bind type, the channel and any optional keys; the callback is
     * typed to SignResult.
     */
    @ninetyonejycgf(ninetyonebdylfeoeb = com.didichuxing.foundation.gson.ninetyonebdylfeoeb_2.class)
    @ninetyonetuxkhcb(ninetyonebdylfeoeb = ninetyonelknobin.class)
    @ninetyoneyoejfms(ninetyonebdylfeoeb = "/withholdSign")
    Object withholdSign(@ninetyoneypddktdf(ninetyonebdylfeoeb = "") Map<String, Object> params,
                        @ninetyoneuefvjiwd(ninetyonebdylfeoeb = ThreadType.MAIN) ninetyoneqonfbzdb.ninetyonebdylfeoeb_2<SignResult> cb);


    /**
     * Called by pollSignStatus; its callback gets SignStatus, the same type that querySignInfo
     * uses.
     */
    @ninetyonejycgf(ninetyonebdylfeoeb = com.didichuxing.foundation.gson.ninetyonebdylfeoeb_2.class)
    @ninetyonetuxkhcb(ninetyonebdylfeoeb = ninetyonelknobin.class)
    @ninetyoneyoejfms(ninetyonebdylfeoeb = "/withholdPollingQuery")
    Object pollWithholdStatus(@ninetyoneypddktdf(ninetyonebdylfeoeb = "") Map<String, Object> params,
                              @ninetyoneuefvjiwd(ninetyonebdylfeoeb = ThreadType.MAIN) ninetyoneqonfbzdb.ninetyonebdylfeoeb_2<SignStatus> cb);


    /**
     * Called by cancelSign; this is the only method whose callback is typed to SignCancelResult.
     */
    @ninetyonejycgf(ninetyonebdylfeoeb = com.didichuxing.foundation.gson.ninetyonebdylfeoeb_2.class)
    @ninetyonetuxkhcb(ninetyonebdylfeoeb = ninetyonelknobin.class)
    @ninetyoneyoejfms(ninetyonebdylfeoeb = "/withholdCancel")
    Object cancelWithhold(@ninetyoneypddktdf(ninetyonebdylfeoeb = "") Map<String, Object> params,
                          @ninetyoneuefvjiwd(ninetyonebdylfeoeb = ThreadType.MAIN) ninetyoneqonfbzdb.ninetyonebdylfeoeb_2<SignCancelResult> cb);


    /**
     * Called by querySignStatus with only the base parameters.
     */
    @ninetyonejycgf(ninetyonebdylfeoeb = com.didichuxing.foundation.gson.ninetyonebdylfeoeb_2.class)
    @ninetyonetuxkhcb(ninetyonebdylfeoeb = ninetyonelknobin.class)
    @ninetyoneyoejfms(ninetyonebdylfeoeb = "/withholdSignInfo")
    Object querySignInfo(@ninetyoneypddktdf(ninetyonebdylfeoeb = "") Map<String, Object> params,
                         @ninetyoneuefvjiwd(ninetyonebdylfeoeb = ThreadType.MAIN) ninetyoneqonfbzdb.ninetyonebdylfeoeb_2<SignStatus> cb);

}
