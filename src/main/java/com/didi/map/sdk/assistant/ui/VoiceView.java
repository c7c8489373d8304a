/*
 * Forwards onViewEvent calls to at most one listener. destroy stops the forwarding for good.
 */
package com.didi.map.sdk.assistant.ui;

/**
 * The assistant's view: hands its events to one listener until it is destroyed.
 */
public class VoiceView {
    private VoiceViewListener listener;
    private boolean destroyed;

    public void setVoiceViewListener(VoiceViewListener listener) {
        this.listener = listener;
    }

    public void onViewEvent(ViewEvent event, int requestCode) {
        // Events that arrive before a listener is set, or after destroy, are dropped.
        if (!destroyed && listener != null) {
            listener.onViewEvent(event, requestCode);
        }
    }

    public void destroy() {
        destroyed = true;
        // Dropping the listener lets it be collected. destroyed stays true, so a listener set
        // later still hears nothing.
        listener = null;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * Of these callbacks this class itself only ever calls onViewEvent.
     */
    public interface VoiceViewListener {
        void onViewEvent(ViewEvent event, int requestCode);

        void onShow(ViewEvent event);

        void onHide(ViewEvent event);

        void onDismiss(ViewEvent event);
    }
}
