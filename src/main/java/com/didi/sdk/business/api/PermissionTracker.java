package com.didi.sdk.business.api;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** Reports permission requests and answers to analytics (event "tech_permission_result"). */
public final class PermissionTracker {
    private static final PermissionTracker INSTANCE = new PermissionTracker();

    public static PermissionTracker getInstance() {
        return INSTANCE;
    }

    public void reportRequest(int type, PermissionServiceProvider.Permission permission) {
        report("request", type, permission);
    }

    public void reportGranted(int type, PermissionServiceProvider.Permission permission) {
        report("granted", type, permission);
    }

    public void reportDenied(int type, PermissionServiceProvider.Permission permission) {
        report("denied", type, permission);
    }

    private void report(String result, int type, PermissionServiceProvider.Permission p) {
        Map<String, Object> m = new HashMap<>();
        m.put("result", result);
        m.put("type", type);
        m.put("permission", p == null ? "" : Arrays.toString(p.getString()));
        m.put("scene", p == null ? 0 : p.getScene());
        OmegaTracker.getInstance().trackEvent("tech_permission_result", m);
    }
}
