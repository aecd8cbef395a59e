/*
 * Drives the banner, interstitial and rewarded ads through the JSBridge calls the game makes, then
 * checks view state or counts log lines written under the ad tags. TestApp.idle runs the work that
 * the calls post to the main looper before anything is checked. Flags such as JSBridge.debug and
 * MainActivity.removeAds are static, and TestApp resets them on every launch.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Takes the banner to be the last child added to the content view; LaunchTest shows it comes
     * after the engine's view.
     */
    static View banner(MainActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /**
     * Counts log entries under the tag that match the message exactly.
     */
    private static int logged(String tag, String msg) {
        return Collections.frequency(TestApp.log(tag), msg);
    }

    @Test
    public void bannerShowsAtTheBottomUnlessDebugOrRemoved() {
        View banner = banner(TestApp.launch());
        // The banner starts hidden and pinned to the bottom.
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(View.GONE, banner.getVisibility());
        JSBridge.showBanner();
        TestApp.idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        JSBridge.hideBanner();
        TestApp.idle();
        assertEquals(View.GONE, banner.getVisibility());

        // Either the debug flag or bought ad removal keeps showBanner from making the banner
        // visible.
        JSBridge.debug = true;
        JSBridge.showBanner();
        TestApp.idle();
        assertEquals(View.GONE, banner.getVisibility());
        JSBridge.debug = false;
        MainActivity.removeAds = true;
        JSBridge.showBanner();
        TestApp.idle();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void interstitialShowsOneAtATimeAndLoadsTheNext() {
        TestApp.launch();
        // The second call comes while the first interstitial is showing, so both the "show
        // directly" and "showing" lines appear once.
        JSBridge.showInsert("");
        JSBridge.showInsert("");
        assertEquals(1, logged("#yjr:", "存在插屏 直接展示"));
        assertEquals(1, logged("#yjr:", "插屏显示中"));

        // runOneTask runs only the hiding task, so the next interstitial is still loading when it
        // is asked for below.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(1, logged("#yjr:", "插屏隐藏"));
        // The next one is still loading: it shows as soon as it arrives.
        JSBridge.showInsert("");
        assertEquals(1, logged("#yjr:", "不存在插屏 加载插屏"));
        TestApp.idle();
        assertEquals(2, logged("#yjr:", "插屏隐藏"));
        // Three loads: one at launch and one after each of the two interstitials closes.
        assertEquals(3, logged("#yjr:", "插屏加载完成 network=AppLovin"));
    }

    @Test
    public void rewardedVideoReportsTheRewardAndLoadsTheNext() {
        TestApp.launch();
        JSBridge.showVideo("");
        TestApp.idle();
        // One callback with true, and two loads: one at launch and one after the video closes.
        assertEquals(List.of("JSBridge.showVideo: true"), TestApp.log("ExportJavaFunction"));
        assertEquals(2, logged("#yjr_reward:", "onAdLoaded"));
    }

    @Test
    public void adsAskedForBeforeTheSdkIsReadyAreSkipped() {
        // create leaves the SDKs' posted set-up waiting, so every ad request is made before the
        // ads are ready.
        TestApp.create();
        JSBridge.showBanner();
        JSBridge.showInsert("");
        JSBridge.showVideo("");
        TestApp.idle();
        assertEquals(0, logged("#yjr:", "插屏隐藏"));
        assertEquals(List.of(), TestApp.log("ExportJavaFunction"));
    }
}
