/*
 * Base for active-scene logic: enter records the wake scene and id and binds a VoiceView, whose
 * view events are forwarded to the subclass's onViewEvent. The view is held weakly and treated as
 * absent once destroyed. exit marks the presenter finished so getActiveScene returns null, and
 * retain time comes from the host scene set by package code.
 */
package com.didi.map.sdk.assistant.business;

import android.content.Context;

import com.didi.map.sdk.assistant.LogManager;
import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.didi.map.sdk.assistant.ui.HostScene;
import com.didi.map.sdk.assistant.ui.ViewEvent;
import com.didi.map.sdk.assistant.ui.VoiceView;
import com.didi.map.sdk.assistant.ui.WakeScene;

import java.lang.ref.WeakReference;

/** 主动场景逻辑实现基类，继承此类实现各主动场景逻辑 **/
public abstract class WakeScenePresenter {

    private static final String TAG = "WakeScenePresenter";

    protected HostScene hostScene;
    protected WakeScene wakeScene;
    private WeakReference<VoiceView> viewRef;
    protected boolean finished;
    private String sceneId;

    /* package */
    void setHostScene(HostScene hostScene) {
        this.hostScene = hostScene;
    }

    public void enter(Context context, String sceneId, WakeScene wakeScene, SceneParams params, VoiceView viewPresenter) {
        log("enterScene " + wakeScene);
        this.wakeScene = wakeScene;
        this.sceneId = sceneId;
        bindViewPresenter(viewPresenter);
    }

    protected VoiceView getViewPresenter() {
        // Returns null if never bound, already collected, or destroyed, so callers must check for
        // null.
        VoiceView viewPresenter = viewRef == null ? null : viewRef.get();
        if (viewPresenter != null && viewPresenter.isDestroyed()) {
            return null;
        }
        return viewPresenter;
    }

    public abstract void handleActionResult(ActionResult actionResult);

    protected abstract void onViewEvent(ViewEvent event, int requestCode);

    protected long getRetainTime() {
        // Both scenes are required; otherwise -1 signals no retain time. The value comes from the
        // host scene, not the wake scene.
        if (wakeScene != null && hostScene != null) {
            long hostRemainTime = hostScene.getRetainTime();
            log("getWakeSceneRetainTime hostRemainTime=" + hostRemainTime);
            return hostRemainTime;
        }
        return -1;
    }

    protected WakeScene getWakeScene() {
        return wakeScene;
    }

    protected String getSceneId() {
        return sceneId;
    }

    public int getPriority() {
        return 0;
    }

    void bindViewPresenter(VoiceView viewPresenter) {
        if (viewPresenter == null) {
            log("bindDidiVoiceViewPresenter failed for presenter is null");
            // With a null view, any earlier binding is left in place.
            return;
        }
        viewRef = new WeakReference<VoiceView>(viewPresenter);
        // Only view events are forwarded, while show, hide and dismiss do nothing; as an anonymous
        // inner class, the listener keeps a reference to this presenter.
        viewPresenter.setVoiceViewListener(new VoiceView.VoiceViewListener() {
            @Override
            public void onViewEvent(ViewEvent event, int requestCode) {
                WakeScenePresenter.this.onViewEvent(event, requestCode);
            }

            @Override
            public void onShow(ViewEvent event) {}

            @Override
            public void onHide(ViewEvent event) {}

            @Override
            public void onDismiss(ViewEvent event){}
        });
    }

    protected void log(String content) {
        LogManager.Logger.getInstance().log(TAG, content);
    }

    public WakeScene getActiveScene() {
        if (finished) {
            return null;
        }
        return wakeScene;
    }

    public void exit() {
        // finished is never reset, and enter does not clear it, so after exit getActiveScene keeps
        // returning null.
        finished = true;
        wakeScene = null;
    }

    public String getSceneName() {
        return null;
    }
}
