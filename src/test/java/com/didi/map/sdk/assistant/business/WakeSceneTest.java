/*
 * Checks the WakeScenePresenter life cycle with a real WakeScene and VoiceView. enter binds the
 * scene and the view, and a second enter for the same id is skipped and keeps that binding. A host
 * scene gives the presenter a retain time, and events from the view reach onViewEvent. Destroying
 * the view clears the presenter's view, and exit clears the scene and resets the retain time.
 */
package com.didi.map.sdk.assistant.business;

import static org.junit.Assert.*;

import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.didi.map.sdk.assistant.ui.HostScene;
import com.didi.map.sdk.assistant.ui.ViewEvent;
import com.didi.map.sdk.assistant.ui.VoiceView;
import com.didi.map.sdk.assistant.ui.WakeScene;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WakeSceneTest {
    @Test
    public void presenterBindsViewWeaklyAndForwardsViewEvents() {
        List<Integer> codes = new ArrayList<>();
        // The anonymous subclass records the codes passed to onViewEvent; the test sends no action
        // results.
        WakeScenePresenter p = new WakeScenePresenter() {
            @Override public void handleActionResult(ActionResult r) { }
            @Override protected void onViewEvent(ViewEvent e, int code) { codes.add(code); }
        };
        WakeScene scene = new WakeScene();
        VoiceView view = new VoiceView();
        // -1 means no host scene has given a retain time.
        assertEquals(-1, p.getRetainTime());
        p.enter(RuntimeEnvironment.getApplication(), "s1", scene, new SceneParams(), view);
        p.enter(RuntimeEnvironment.getApplication(), "s1", scene, new SceneParams(), null); // skipped, binding kept
        p.setHostScene(new HostScene(60000L));
        // Only the range is checked: above 0 and at most the host's 60000 ms.
        assertTrue(p.getRetainTime() > 0 && p.getRetainTime() <= 60000L);
        view.onViewEvent(new ViewEvent(), 3);
        assertEquals(1, codes.size());
        assertSame(view, p.getViewPresenter());
        assertSame(scene, p.getActiveScene());
        // The presenter drops its view once the view is destroyed.
        view.destroy();
        assertNull(p.getViewPresenter());
        p.exit();
        assertNull(p.getActiveScene());
        assertEquals(-1, p.getRetainTime());
    }
}
