/*
 * Builds an AppLovin MAX banner view, attaches it hidden at the bottom of the main activity's
 * content view, and toggles it on and off. createBannerAd must run first, because it sets adView
 * and the shared static rootView that showBanner and hideBanner use. Both of those post their
 * visibility and auto-refresh changes through rootView onto the UI thread. The listener callbacks
 * mostly log, except that a click is forwarded to MainActivity.sendMsg.
 */
package demo;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;

public class BannerAd extends Activity implements MaxAdViewAdListener {

    /**
     * Supplies the content view that the banner is attached to.
     */
    private MainActivity appActivity;

    private static String TAG = "#yjr_banner:";

    /**
     * Static, so it is shared by every instance; it is null until createBannerAd has run.
     */
    private static ViewGroup rootView;


    public BannerAd(MainActivity mainActivity) {
        appActivity = mainActivity;
    }


    /**
     * Null until createBannerAd runs, so showBanner and hideBanner depend on that call having
     * happened first.
     */
    private MaxAdView adView;


    void createBannerAd() {
        Log.i(TAG, "createBannerAd");
        adView = new MaxAdView(MainActivity.getInstance().BannerId, MainActivity.getInstance());
        adView.setListener(this);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The adaptive banner height for this device comes back in dp. The next line converts it
        // to pixels because LayoutParams take pixels, so 50 dp at density 2.0 becomes 100 px.
        int height = MaxAdFormat.BANNER.getAdaptiveSize(MainActivity.getInstance()).getHeight();
        int heightPx = AppLovinSdkUtils.dpToPx(MainActivity.getInstance(), height);
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, heightPx);
        // Pins the full-width banner to the bottom edge of the FrameLayout content view.
        layoutParams.gravity = Gravity.BOTTOM;
        adView.setLayoutParams(layoutParams);
        // Centres the ad content horizontally inside the full-width view.
        adView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        rootView = appActivity.findViewById(android.R.id.content);
        // Posting defers the add and load to the UI thread's queue.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                // Added hidden; shown later via showBanner()
                rootView.addView(adView, layoutParams);
                adView.setVisibility(View.GONE);
                // The first request starts while the view is still GONE, so an ad may be ready by
                // the time showBanner runs.
                adView.loadAd();

            }
        });
    }




    public void showBanner() {
        Log.i(TAG, "showBanner");
        rootView.post(new Runnable() {
            @Override
            public void run() {
                adView.setVisibility(View.VISIBLE);
                // Auto-refresh runs only while the banner is visible, and hideBanner stops it
                // again.
                adView.startAutoRefresh();
            }
        });
    }

    public void hideBanner() {
        Log.i(TAG, "hideBanner");
        rootView.post(new Runnable() {
            @Override
            public void run() {
                adView.setVisibility(View.GONE);
                adView.stopAutoRefresh();
            }
        });
    }


    // MAX Ad Listener
    @Override
    public void onAdLoaded(final MaxAd ad) {
        Log.i(TAG, "onAdLoaded");
    }

    @Override
    public void onAdClicked(final MaxAd ad) {
        // The network name and format are joined with no separator between them after the
        // "ClickAd_" prefix.
        String adName = "ClickAd_" + ad.getNetworkName() + ad.getFormat();
        Log.i(TAG, "点击banner：" + adName);
        MainActivity.getInstance().sendMsg(adName, null);
    }

    // MAX Ad Listener
    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // A failure is only logged, and no retry is scheduled here.
        Log.i(TAG, "onAdLoadFailed code:" + error.getCode() + " msg:" + error.getMessage());
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        Log.i(TAG, "onAdDisplayFailed code:" + error.getCode() + " msg:" + error.getMessage());
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {
        Log.i(TAG, "onAdDisplayed");
    }

    @Override
    public void onAdHidden(final MaxAd ad) {
        Log.i(TAG, "onAdHidden");
    }

    @Override
    public void onAdCollapsed(final MaxAd ad) {

    }

    @Override
    public void onAdExpanded(final MaxAd ad) {

    }

}
