/*
 * Calls the game's JSBridge functions and reads the result back from the views, the log, the
 * started intents or Robolectric's shadows. Splash changes take effect only once TestApp.idle runs
 * the main looper. Tip rotation is timed with idleFor against the splash's interval.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

/** The splash, language, rating and vibration calls that the game's script makes. */
@RunWith(RobolectricTestRunner.class)
public class GameCallsTest {

    @Test
    public void splashFollowsTheGame() throws Exception {
        TestApp.launch();
        // The dialog's content holds the splash layout, whose children are the tip line and then
        // the percent line, in the order the SplashDialog constructor adds them.
        ViewGroup splash = (ViewGroup) ((ViewGroup) MainActivity.mSplashDialog.findViewById(android.R.id.content)).getChildAt(0);
        TextView tips = (TextView) splash.getChildAt(0);
        TextView percent = (TextView) splash.getChildAt(1);

        // 99.9 is shown as "99%", so the fraction is dropped rather than rounded.
        JSBridge.loading(99.9);
        JSBridge.setTips(new JSONArray(List.of("first", "second")));
        JSBridge.setFontColor("#FF0000");
        JSBridge.bgColor("#000080");
        JSBridge.showTextInfo(false);
        TestApp.idle();
        assertEquals("99%", percent.getText().toString());
        assertEquals("first", tips.getText().toString());
        assertEquals(Color.RED, tips.getCurrentTextColor());
        assertEquals(Color.RED, percent.getCurrentTextColor());
        // "#000080" gives rgb(0, 0, 128).
        assertEquals(Color.rgb(0, 0, 0x80), ((ColorDrawable) splash.getBackground()).getColor());
        // showTextInfo(false) hides the lines with INVISIBLE.
        assertEquals(View.INVISIBLE, percent.getVisibility());

        // Three seconds is one tip interval, so the two tips alternate: first, second, first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("second", tips.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("first", tips.getText().toString());

        // A list the JSON can't read whole is not applied.
        JSBridge.setTips(new JSONArray().put("other").put((Object) null));
        TestApp.idle();
        assertEquals("first", tips.getText().toString());
        // Nor is a colour that isn't one.
        JSBridge.setFontColor("reddish");
        JSBridge.bgColor("");
        TestApp.idle();
        assertEquals(Color.RED, tips.getCurrentTextColor());

        JSBridge.hideSplash();
        TestApp.idle();
        assertFalse(MainActivity.mSplashDialog.isShowing());
    }

    @Test
    public void languageIsAnsweredToTheGame() {
        TestApp.launch();
        // Locale.US is answered as "en_US" through the callback.
        Locale.setDefault(Locale.US);
        JSBridge.getLanguageCall("");
        TestApp.idle();
        assertEquals(List.of("JSBridge.getLanguageCall: en_US"), TestApp.log("ExportJavaFunction"));
    }

    @Test
    public void rateOpensTheStorePageWhenSomethingCanShowIt() {
        MainActivity activity = TestApp.launch();
        // No activity resolves the store URI yet, so nothing is started.
        JSBridge.onCommentBtn();
        assertNull(shadowOf(activity).getNextStartedActivity());

        Uri page = Uri.parse("market://details?id=com.wonder.pixelcraft.an");
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "Store";
        // Once a resolver for this exact view intent is registered, the rating call starts it.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), store);
        JSBridge.onCommentBtn();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(page, started.getData());
    }

    @Test
    public void vibrateTakesMillisecondsOrHalfASecond() {
        MainActivity activity = TestApp.launch();
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // 50.9 becomes 50 ms because the fraction is dropped; with no argument the vibration lasts
        // 500 ms.
        JSBridge.vibrate(50.9);
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
        JSBridge.vibrate();
        assertEquals(500, shadowOf(vibrator).getMilliseconds());
    }
}
