package com.didi.sdk.push;

/** Stands in for the DiDi push SDK's routing key: frames go to the listeners of their type's key. */
public interface PushKey {
    long generateKey();

    final class Creator {
        private Creator() {
        }

        public static PushKey createPushMsgKey(final int msgType) {
            return () -> msgType;
        }
    }
}
