/*
 * Posts any object to the default greenrobot EventBus in one static call.
 */
package com.ralterix.dfbasesdk.utils;

import org.greenrobot.eventbus.EventBus;

public final class EventBusUtils {
    private EventBusUtils() {
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
