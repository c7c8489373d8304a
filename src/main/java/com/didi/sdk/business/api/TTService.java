package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/** Plays TTS voice data through the registered TTServiceProvider; without one nothing plays (-1). */
public final class TTService implements TTServiceProvider {
    private static final TTService INSTANCE = new TTService();

    public static TTService getInstance() {
        return INSTANCE;
    }

    private TTServiceProvider provider() {
        return ServiceLoader.load(TTServiceProvider.class).get();
    }

    @Override
    public int playTts(byte[] voiceData, int priority, Listener listener, String msgId, String extInfo) {
        TTServiceProvider p = provider();
        if (p == null) {
            Logger2.getInstance().info("TTService", "no TTS provider, dropped " + msgId);
            return -1;
        }
        return p.playTts(voiceData, priority, listener, msgId, extInfo);
    }

    @Override
    public void cancelTtsTask(int taskId) {
        TTServiceProvider p = provider();
        if (p != null) p.cancelTtsTask(taskId);
    }
}
