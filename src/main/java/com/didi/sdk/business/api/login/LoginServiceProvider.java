package com.didi.sdk.business.api.login;

import com.didi.sdk.business.api.UserInfoStore;
import com.didichuxing.foundation.spi.ServiceLoader;

import java.util.Map;

/** The sign-in service: a registered LoginService (SPI), else the one over the stored session. */
public final class LoginServiceProvider {
    public interface PushParams {
        Map<String, Object> getExtraPushUploadParams();
    }

    public interface LoginService {
        boolean isLogin();

        /** Extra params for the push-id upload, null for none. */
        PushParams getPushParams();
    }

    private static final LoginServiceProvider INSTANCE = new LoginServiceProvider();
    private final LoginService session = new LoginService() {
        @Override public boolean isLogin() { return UserInfoStore.getInstance().isLogin(); }
        @Override public PushParams getPushParams() { return null; }
    };

    public static LoginServiceProvider getInstance() {
        return INSTANCE;
    }

    public LoginService getLoginService() {
        LoginService registered = ServiceLoader.load(LoginService.class).get();
        return registered != null ? registered : session;
    }
}
