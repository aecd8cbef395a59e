// Stand-in for AppLovin MAX (no ad service here): a banner, a real view group that shows a grey bar
// once loaded and reports a click on it.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends RelativeLayout {
    private final MaxAd mAd = new LoadedAd(MaxAdFormat.BANNER);
    private MaxAdViewAdListener mListener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        setOnClickListener(v -> mListener.onAdClicked(mAd));
    }

    public void setListener(MaxAdViewAdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        post(() -> {
            setBackgroundColor(Color.DKGRAY);
            mListener.onAdLoaded(mAd);
        });
    }

    public void startAutoRefresh() {
        Log.i("AppLovin", "banner auto refresh on");
    }

    public void stopAutoRefresh() {
        Log.i("AppLovin", "banner auto refresh off");
    }
}
