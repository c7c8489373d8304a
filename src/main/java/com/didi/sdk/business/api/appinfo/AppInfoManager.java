/*
 * Exposes one process-wide AppInfo that forwards each call to an implementation found through
 * ServiceLoader when the singleton is first built. Without an implementation, each getter returns
 * a fixed default instead: null for objects, 0 for ints, 0D for coordinates and false for isDebug.
 * Callers reach it through getInstance, so the lookup happens once and its result, found or not,
 * is kept for the life of the class.
 */
package com.didi.sdk.business.api.appinfo;

import android.app.Activity;
import android.content.Context;

import com.didichuxing.foundation.service.ServiceLoader;

public final class AppInfoManager implements AppInfo {

    /**
     * Final and set only in the constructor; every getter treats null as having no implementation.
     */
    private final AppInfo delegate;

    private AppInfoManager() {
        // Runs only when SingletonHolder is initialized, so a provider registered later is never
        // seen by this instance.
        delegate = ServiceLoader.load(AppInfo.class).get();
    }

    public static final AppInfoManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The JVM initializes this holder lazily on the first getInstance call and under its
     * class-initialization lock, giving a single instance without explicit synchronization.
     */
    private static final class SingletonHolder {
        static final AppInfoManager INSTANCE = new AppInfoManager();
    }

    @Override
    public final int getAppType() {
        if (delegate != null) {
            return delegate.getAppType();
        }
        // Callers cannot tell this default from a real 0 returned by the delegate.
        return 0;
    }

    @Override
    public final Context getAppContext() {
        if (delegate != null) {
            return delegate.getAppContext();
        }
        return null;
    }

    @Override
    public final Activity getActivity() {
        if (delegate != null) {
            return delegate.getActivity();
        }
        return null;
    }

    @Override
    public final Activity getCurrentActivity() {
        if (delegate != null) {
            return delegate.getCurrentActivity();
        }
        return null;
    }

    @Override
    public final String getAppId() {
        if (delegate != null) {
            return delegate.getAppId();
        }
        return null;
    }

    @Override
    public final String getAppVersion() {
        if (delegate != null) {
            return delegate.getAppVersion();
        }
        return null;
    }

    @Override
    public final String getSource() {
        if (delegate != null) {
            return delegate.getSource();
        }
        return null;
    }

    @Override
    public final boolean isDebug() {
        // Short-circuits to false when there is no delegate, so debug mode stays off by default.
        return delegate != null && delegate.isDebug();
    }

    @Override
    public final String getUserId() {
        if (delegate != null) {
            return delegate.getUserId();
        }
        return null;
    }

    @Override
    public final String getToken() {
        if (delegate != null) {
            return delegate.getToken();
        }
        return null;
    }

    @Override
    public final String getSessionId() {
        if (delegate != null) {
            return delegate.getSessionId();
        }
        return null;
    }

    @Override
    public final String getDeviceModel() {
        if (delegate != null) {
            return delegate.getDeviceModel();
        }
        return null;
    }

    @Override
    public final String getCityName() {
        if (delegate != null) {
            return delegate.getCityName();
        }
        return null;
    }

    @Override
    public final double getLatitude() {
        if (delegate != null) {
            return delegate.getLatitude();
        }
        // Together with getLongitude's 0D, this gives the point (0, 0) without a delegate, which
        // is a valid coordinate rather than a missing one.
        return 0D;
    }

    @Override
    public final double getLongitude() {
        if (delegate != null) {
            return delegate.getLongitude();
        }
        return 0D;
    }

    @Override
    public final int getEnvType() {
        if (delegate != null) {
            return delegate.getEnvType();
        }
        return 0;
    }

    @Override
    public final String getLanguage() {
        if (delegate != null) {
            return delegate.getLanguage();
        }
        return null;
    }

    @Override
    public final String getOrderId() {
        if (delegate != null) {
            return delegate.getOrderId();
        }
        return null;
    }

    @Override
    public final ExtraInfo getExtra() {
        if (delegate != null) {
            return delegate.getExtra();
        }
        return null;

    }
}
