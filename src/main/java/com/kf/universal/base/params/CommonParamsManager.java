package com.kf.universal.base.params;

import android.content.Context;

import com.kf.universal.base.inject.ContextParamsInjector;
import com.kf.universal.base.inject.StringParamsInjector;
import com.kf.universal.base.instance.InstanceCache;
import com.kf.universal.base.params.provider.ContextParamsProvider;
import com.kf.universal.base.params.provider.StringParamsProvider;

import java.util.HashMap;

/**
 * Registers the providers of common request parameters.
 */
public class CommonParamsManager {
    private CommonParamsManager() {
        // Do nothing
    }

    /**
     * Returns the one instance held by InstanceCache, which reaches the private constructor by
     * reflection; if construction fails this returns null.
     */
    public static CommonParamsManager create() {
        return InstanceCache.getInstance(CommonParamsManager.class);
    }

    /**
     * Inject Context parameter fetch components to fetch common parameters for all APIs.
     * The token is always added under "token"; the provider's own parameters are merged on top.
     * @param provider Parameter fetch component.
     */
    public void addContextProvider(final ContextParamsProvider provider) {
        // Wraps the provider so a null provider still yields a map holding "token" with an empty
        // value.
        ContextParamsInjector.inject(new ContextParamsProvider() {

            @Override
            public HashMap<String, Object> getParams(Context context) {
                HashMap<String, Object> params = new HashMap<>();
                // Calls the wrapper's own getToken, not the provider's directly, so a null
                // provider gives "" here.
                params.put("token", this.getToken(context));
                HashMap<String, Object> paramsFromProvider = provider == null ? null : provider.getParams(context);
                if (paramsFromProvider != null) {
                    // Merged after the token, so a "token" key from the provider replaces the
                    // value put above.
                    params.putAll(paramsFromProvider);
                }
                return params;
            }

            @Override
            public String getToken(Context context) {
                return provider == null ? "" : provider.getToken(context);
            }

        });
    }

    /**
     * Inject parameter fetch components to fetch common parameters for all APIs.
     * @param provider Parameter fetch component.
     */
    public void addStringProvider (StringParamsProvider provider) {
        StringParamsInjector.inject(provider);
    }

}
