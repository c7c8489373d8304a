/*
 * Makes an activity's window draw behind a transparent or translucent status bar and switches the
 * status-bar icons between light and dark, choosing flags by API level. setTranslucent calls
 * applyWindowFlags, which ends by handing the icon colour to applyLightStatusBar.
 * fitStatusBarHeight sizes a spacer view through getStatusBarHeight, whose result is cached in a
 * static field shared by all callers.
 */
package com.peltelin.driver.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class StatusBarUtil {
  private StatusBarUtil() {
  }

  /**
   * Cached status bar height in pixels, where 0 means not yet resolved, so a failed lookup is
   * retried on the next call.
   */
  private static int statusBarHeight = 0;

  public static void setTranslucent(final Activity act) {
      // Defaults to dark icons, which suit a light background under the status bar.
      setTranslucent(act, true);
  }

  public static void setTranslucent(final Activity act, final boolean isDarkFont) {
    if (isKitKatOrLater()) {
      applyWindowFlags(act, isDarkFont);
    }
  }

  private static void applyTranslucent(final Activity act) {
      applyWindowFlags(act, false);
  }

  private static void applyWindowFlags(final Activity act, final boolean isDarkFont) {
      final Window window = act.getWindow();
      if (window == null) {
          return;
      }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
          window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
          // Existing visibility flags are read and OR-ed so that flags set elsewhere survive,
          // while immersive-sticky and layout-fullscreen let content extend under the transparent
          // bar.
          int uiFlags = window.getDecorView().getSystemUiVisibility();
          uiFlags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
          uiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
          window.getDecorView().setSystemUiVisibility(uiFlags);
          window.setStatusBarColor(Color.TRANSPARENT);
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
          // This branch uses the system translucent flag rather than a transparent colour.
          window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      }
      // This runs at every API level but only takes effect from M onward, because
      // applyLightStatusBar checks the level itself.
      applyLightStatusBar(window.getDecorView(), isDarkFont);
  }

  public static boolean isKitKatOrLater() {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
  }

  public static void setLightStatusBar(final Activity act, final boolean dark) {
      if (ActivityStateUtil.isInvalid(act)) {
          return;
      }

      applyLightStatusBar(act.getWindow().getDecorView(), dark);
  }

  private static void applyLightStatusBar(final View decor, final boolean dark) {
      if (decor == null) {
          return;
      }
      // The light-status-bar flag exists only from M, so earlier versions leave the icons
      // unchanged.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          int uiFlags = decor.getSystemUiVisibility();
          uiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
          if (dark) {
              uiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
          } else {
              uiFlags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
          }
          decor.setSystemUiVisibility(uiFlags);
      }
  }

  public static void fitStatusBarHeight(final View v) {
    if (isKitKatOrLater()) {
      // The view must already have layout params, for example from being inflated into a parent.
      // The height is read with the application context, not the view's own context.
      v.getLayoutParams().height = getStatusBarHeight(com.peltelin.driver.app.DriverApplication.getAppContext());
      v.setVisibility(View.VISIBLE);
    } else {
      v.setVisibility(View.GONE);
    }
  }

  public static int getStatusBarHeight(final Context context) {
    Resources res = context.getResources();

    if (statusBarHeight <= 0) {
      int id = res.getIdentifier("status_bar_height", "dimen", "android");
      if (id > 0) {
        statusBarHeight = res.getDimensionPixelSize(id);
      }
    }

    return statusBarHeight;
  }
}
