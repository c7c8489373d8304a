/*
 * Sends a single local broadcast, which only receivers registered with this app's
 * LocalBroadcastManager receive.
 */
package com.didi.sdk.business.core.broadorder.launcher;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.business.core.broadorder.BroadOrderStore;
import com.didi.sdk.business.core.broadorder.api.data.SerialOrderKeys;

/**
 * 接单页拉起: tells the serving side, by the local broadcast SerialOrderKeys.ACTION_STRIVE_SUCCESS
 * with the order id, that the order is taken, so it opens its serving page.
 */
public final class BroadOrderLauncher {

    private BroadOrderLauncher() {
    }

    public static void restore(String orderId) {
        Intent intent = new Intent(SerialOrderKeys.ACTION_STRIVE_SUCCESS)
                .putExtra(SerialOrderKeys.PARAM_SERIAL_STRIVE_OID, orderId);
        // BroadOrderStore.init must have run first, because the app comes from its config.
        LocalBroadcastManager.getInstance(BroadOrderStore.getInstance().getConfig().getApp()).sendBroadcast(intent);
    }
}
