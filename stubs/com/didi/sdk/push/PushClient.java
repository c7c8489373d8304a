package com.didi.sdk.push;

import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the DiDi push SDK's client (the push long connection to the push gateway). There is no
 * gateway here: the link is a local channel. {@link #start} opens it (connecting, then connected),
 * {@link #receive} is a frame arriving on it, which is handed to every listener registered under the
 * frame type's key while the link is up; {@link #kickOff} is the server closing it. Listeners declared
 * in META-INF/services for {@link PushReceiveListener} are loaded on the first start.
 */
public final class PushClient {
    public static final int STATE_DISCONNECTED = -1;
    public static final int STATE_CONNECTING = 0;
    public static final int STATE_CONNECTED = 1;

    private static final PushClient CLIENT = new PushClient();

    private final PushOption option = new PushOption();
    private final Map<Long, List<PushReceiveListener<ByteArrayPushResponse>>> listeners = new ConcurrentHashMap<>();
    private final List<PushConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private volatile int state = STATE_DISCONNECTED;
    private boolean providersLoaded;

    public static PushClient getClient() {
        return CLIENT;
    }

    public PushOption getOption() {
        return option;
    }

    public boolean isConnected() {
        return state == STATE_CONNECTED;
    }

    public int getState() {
        return state;
    }

    @SuppressWarnings("unchecked")
    public synchronized void start(String host, String token) {
        if (!providersLoaded) {
            providersLoaded = true;
            for (PushReceiveListener<?> l : ServiceLoader.load(PushReceiveListener.class)) {
                if (l instanceof PushKey) {
                    registerMessageListener((PushKey) l, (PushReceiveListener<ByteArrayPushResponse>) l);
                }
            }
        }
        option.token = token;
        setState(STATE_CONNECTING);
        setState(STATE_CONNECTED);
    }

    public void stop() {
        setState(STATE_DISCONNECTED);
    }

    public void kickOff(int code) {
        setState(STATE_DISCONNECTED);
        for (PushConnectionListener l : connectionListeners) {
            l.onKickOff(code);
        }
    }

    /** A frame arrives on the link; it is dropped while the link is down. */
    public void receive(int msgType, byte[] data) {
        if (!isConnected()) {
            return;
        }
        List<PushReceiveListener<ByteArrayPushResponse>> targets = listeners.get(PushKey.Creator.createPushMsgKey(msgType).generateKey());
        if (targets == null) {
            return;
        }
        ByteArrayPushResponse response = new ByteArrayPushResponse(msgType, data);
        for (PushReceiveListener<ByteArrayPushResponse> l : targets) {
            l.onReceive(response);
        }
    }

    public void registerMessageListener(PushKey key, PushReceiveListener<ByteArrayPushResponse> listener) {
        List<PushReceiveListener<ByteArrayPushResponse>> list = listeners.computeIfAbsent(key.generateKey(), k -> new CopyOnWriteArrayList<>());
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public void addConnectionListener(PushConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        for (PushConnectionListener l : connectionListeners) {
            l.onStateChanged(newState);
        }
    }
}
