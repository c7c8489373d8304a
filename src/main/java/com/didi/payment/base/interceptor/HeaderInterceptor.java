/*
 * Stamps every request that goes through this interceptor with the current user's credentials.
 */
package com.didi.payment.base.interceptor;

import com.didi.sdk.business.api.UserInfoStore;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Adds the signed-in user's token and ticket headers to every pay call. */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        UserInfoStore user = UserInfoStore.getInstance();
        // The values are read from UserInfoStore on each request, so a change of user applies to
        // the next call. header() replaces any value already set under the same name.
        return chain.proceed(chain.request().newBuilder()
                .header("token", user.getToken())
                .header("ticket", user.getTicket())
                .build());
    }
}
