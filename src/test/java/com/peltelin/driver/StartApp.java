/*
 * Launches the application and MainActivity under Robolectric with native graphics and feeds the
 * home page one canned reply from a local server. It waits for the first fragment, draws the
 * window to a PNG, and prints every visible text. It asserts nothing; its outputs are the image
 * and the printed lines.
 */
package com.peltelin.driver;

import static com.didi.sdk.business.TestServers.startForApp;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start command (README): launches DriverApplication and MainActivity, writes target/start.png, prints the texts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // the SFC home is fed from a local server (net setting driver.net.base_url)
        MockWebServer server = new MockWebServer();
        startForApp(server);
        // The single queued reply carries the agreement texts the home page shows.
        server.enqueue(new MockResponse().setBody("{\"errno\":0,\"data\":{\"signAgreementInfo\":{"
                + "\"policyText\":\"我已阅读并同意《顺风车服务协议》\",\"submitText\":\"立即加入顺风车\"}}}"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Up to 300 rounds of 10 ms, about three seconds, idling the main looper each round so
        // posted work runs; the loop stops early once a fragment is attached.
        for (int i = 0; i < 300 && activity.getSupportFragmentManager().getFragments().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        server.shutdown();
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + activity.getApplication().getClass().getName() + " / " + activity.getClass().getName());
        printTexts(root);
    }

    /**
     * Walks the tree depth first and prints only shown, non-empty TextViews, which include buttons
     * because they extend TextView.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
