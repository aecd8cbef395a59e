/*
 * Checks that game events reach the analytics libraries by reading the log lines each library's
 * class writes under its own tag. sendMsg events go to both Umeng and GameAnalytics, showing an
 * interstitial tracks an Adjust event, and ad clicks are reported as "ClickAd_" events.
 */
package demo;

import static org.junit.Assert.assertTrue;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void eventsReachUmengGameAnalyticsAndAdjust() {
        TestApp.launch();
        // Launching initialises Umeng with these exact arguments and modes.
        assertTrue(TestApp.log("Umeng").containsAll(List.of("init YOUR_UMENG_APP_KEY goole 1",
                "setPageCollectionMode LEGACY_MANUAL", "setProcessEvent true")));

        // With or without a value, each event reaches Umeng with its value and GameAnalytics with
        // its id only.
        JSBridge.sendMsg("level", "3");
        JSBridge.sendMsg("start");
        assertTrue(TestApp.log("Umeng").containsAll(List.of("onEvent level 3", "onEvent start")));
        assertTrue(TestApp.log("GameAnalytics").containsAll(List.of(
                "addDesignEventWithEventId level", "addDesignEventWithEventId start")));

        // Showing an interstitial sends the Adjust event token.
        JSBridge.showInsert("");
        TestApp.idle();
        assertTrue(TestApp.log("Adjust").contains("trackEvent YOUR_ADJUST_EVENT_TOKEN"));
    }

    @Test
    public void adClicksAreSent() {
        MainActivity activity = TestApp.launch();
        // The banner click and a direct interstitial click are both sent to Umeng with a null
        // value.
        AdsTest.banner(activity).performClick();
        activity.onAdClicked(new MaxAd() {
            @Override
            public String getNetworkName() {
                return "AppLovin";
            }

            @Override
            public MaxAdFormat getFormat() {
                return MaxAdFormat.INTERSTITIAL;
            }
        });
        assertTrue(TestApp.log("Umeng").containsAll(List.of(
                "onEvent ClickAd_AppLovinBANNER null", "onEvent ClickAd_AppLovinINTER null")));
        // GameAnalytics is checked only for the banner click.
        assertTrue(TestApp.log("GameAnalytics").contains("addDesignEventWithEventId ClickAd_AppLovinBANNER"));
    }
}
