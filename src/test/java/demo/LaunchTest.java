/*
 * Starts MainActivity through Robolectric controllers and checks the launch sequence. A launch
 * shows the splash, adds the engine's view and then the banner, loads the ads and counts launches.
 * With no network, a dialog offers the wireless settings and checks the network again when the
 * settings activity returns, and declining finishes the app. Lifecycle calls are read from the
 * lines each library logs under its tag.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * The shadow of this manager decides which network counts as active.
     */
    private static ConnectivityManager network() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Test
    public void launchShowsSplashStartsEngineAndAdsAndCountsLaunches() {
        MainActivity activity = TestApp.launch();
        assertTrue(MainActivity.mSplashDialog.isShowing());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The engine's view is the first child and the banner the second.
        assertEquals(View.class, content.getChildAt(0).getClass());
        assertTrue(content.getChildAt(1) instanceof MaxAdView);
        assertTrue(TestApp.log("#yjr:").contains("插屏加载完成 network=AppLovin"));
        assertTrue(TestApp.log("#yjr_reward:").contains("onAdLoaded"));
        // The counter is kept under "firstEnterGameCount" and goes from 1 to 2 over two launches
        // in the same test.
        assertEquals("1", MainActivity.getStringKeyForValue(activity, "firstEnterGameCount"));

        TestApp.launch();
        assertEquals("2", MainActivity.getStringKeyForValue(activity, "firstEnterGameCount"));
    }

    @Test
    public void noNetworkOffersSettingsAndChecksAgainOnTheirResult() {
        // The connected network is saved so it can be restored after the offline part.
        NetworkInfo connected = network().getActiveNetworkInfo();
        shadowOf(network()).setActiveNetworkInfo(null);
        ActivityController<MainActivity> controller = TestApp.start();
        MainActivity activity = controller.get();
        controller.pause();
        // Offline, the engine is never initialised, so nothing is logged under "LayaAir".
        assertTrue(TestApp.log("LayaAir").isEmpty());

        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        // The positive button opens the wireless settings for a result.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.getAction());

        shadowOf(network()).setActiveNetworkInfo(connected);
        // With the network back, the settings result starts the engine, giving one init line.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals(1, TestApp.log("LayaAir").size());
    }

    @Test
    public void declinedSettingsCloseTheApp() {
        shadowOf(network()).setActiveNetworkInfo(null);
        MainActivity activity = TestApp.launch();
        // The negative button finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestApp.idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesEngineAndAnalytics() {
        ActivityController<MainActivity> controller = TestApp.start();
        controller.pause();
        controller.resume();
        controller.pause().stop().destroy();
        // The engine gets its init line with the cache directory, then each resume and pause, then
        // destroy. Adjust first gets a null URL, then only resumes and pauses.
        assertEquals(List.of("init 3 gameUrl=http://stand.alone.version/index.js cache="
                + controller.get().getCacheDir().getAbsolutePath(), "onResume", "onPause", "onResume", "onPause",
                "onDestroy"), TestApp.log("LayaAir"));
        assertEquals(List.of("appWillOpenUrl null", "onResume", "onPause", "onResume", "onPause"),
                TestApp.log("Adjust"));
        assertTrue(TestApp.log("Umeng").containsAll(List.of("onResume", "onPause")));
        assertTrue(controller.get().isForeground);
    }
}
