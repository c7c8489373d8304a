/*
 * Builds the screen in code: a frame holding the page container, with a 48dp title bar added after
 * it so it draws over the container's top. Home info from HomeContainerManager reaches showHome
 * through an observer tied to this activity. Each update swaps the page fragment only when the
 * wanted class differs from the shown one, and may then request the guide dialog.
 */
package com.peltelin.driver;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.didi.sdk.business.core.home.api.HomeContainerManager;
import com.didi.sdk.business.core.home.api.model.HomeInfoModel;
import com.didi.sdk.business.core.home.component.widgets.sfcguide.SFCGuideDialog;
import com.didi.sdk.business.core.sfc.home.view.fragment.SFCUnSignedFragment;
import com.didi.sdk.business.core.sfc.home.view.fragment.SFCUnavailableFragment;

/**
 * The launcher: hosts the home container. The SFC home info picks the page (not signed yet:
 * SFCUnSignedFragment, else SFCUnavailableFragment); the title bar floats over it and its height
 * goes to the pages through HomeContainerManager. The SFC guide shows once, unless a page's
 * dialog is already up.
 */
public class MainActivity extends FragmentActivity {
    private static final String PREFS = "hh_home";
    private static final String KEY_GUIDE_SHOWN = "sfc_guide_shown";
    /**
     * Set once the guide is requested, so later home-info updates in this activity instance do not
     * request it again before the prefs flag is written.
     */
    private boolean guideRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.home_container);
        root.addView(container);
        TextView titleBar = new TextView(this);
        titleBar.setText(R.string.hh_sfc_home_title);
        titleBar.setGravity(Gravity.CENTER);
        titleBar.setTextSize(18);
        titleBar.setBackgroundColor(Color.WHITE);
        // 48dp in pixels: on a density of 2.0 this is 96px, and the cast drops any fraction.
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        root.addView(titleBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        setContentView(root);
        // Posted so it runs after layout, when getHeight holds the measured value rather than 0.
        titleBar.post(() -> HomeContainerManager.getInstance().notifyTitleBarHeightChanged(titleBar.getHeight()));

        HomeContainerManager manager = HomeContainerManager.getInstance();
        manager.getHomeInfo().observe(this, this::showHome);
        manager.requestHomeInfo();
    }

    private void showHome(HomeInfoModel info) {
        // Any sign-agreement info selects the unsigned page; null info or null agreement info
        // selects the unavailable page.
        boolean unsigned = info != null && info.getSignAgreementInfo() != null;
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.home_container);
        Class<?> page = unsigned ? SFCUnSignedFragment.class : SFCUnavailableFragment.class;
        // Skips the replace when the same page class is already shown, so repeated updates keep
        // the current fragment and its state.
        if (current == null || current.getClass() != page) {
            Fragment fragment = unsigned ? SFCUnSignedFragment.Companion.newInstance()
                    : SFCUnavailableFragment.Companion.newInstance();
            // Runs the replace at once and does not throw when the activity's state has already
            // been saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.home_container, fragment).commitNowAllowingStateLoss();
        }
        SharedPreferences prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Three conditions must all hold: not requested by this instance, not recorded as shown in
        // prefs, and no home dialog up; when one fails, the next update checks again.
        if (!guideRequested && !prefs.getBoolean(KEY_GUIDE_SHOWN, false)
                && !HomeContainerManager.getInstance().isDialogShown()) {
            guideRequested = true;
            // The prefs flag is written only from the dialog's callback; until that runs, a new
            // activity instance can request the guide again.
            SFCGuideDialog.Companion.show(() -> prefs.edit().putBoolean(KEY_GUIDE_SHOWN, true).apply());
        }
    }
}
