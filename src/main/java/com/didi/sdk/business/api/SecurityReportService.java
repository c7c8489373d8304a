/*
 * Declares the security SDK's entry points. initSecuritySdk takes a SecurityInitParams, each order
 * or charge step is reported with its own call and signature string, and getCallback exposes the
 * hooks for refreshing, raw reports and touches.
 */
package com.didi.sdk.business.api;

import android.view.MotionEvent;

import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface;

/** The security-report service (SPI): order events with their signature, data encryption, touches. */
@ServiceProviderInterface
public interface SecurityReportService {
    interface Callback {
        void refresh();

        void report(String data);

        void recordTouch(MotionEvent event);
    }

    void initSecuritySdk(SecurityInitParams params);

    void reportGrabOrderJoin(String wsgsig);

    void reportGrabOrder(String wsgsig);

    void reportRefuseOrder(String wsgsig);

    void reportSpeedOrder(String wsgsig);

    void reportStartCharge(String wsgsig);

    void reportStopCharge(String wsgsig);

    String encryptData(String plainData);

    Callback getCallback();
}
