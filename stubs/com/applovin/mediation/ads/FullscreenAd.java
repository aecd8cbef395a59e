// Stand-in for AppLovin MAX (no ad service here): a full-screen ad. A load reports loaded on the main
// looper; a show reports displayed, and the ad closes on the main looper.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;

abstract class FullscreenAd {
    private final Handler mMain = new Handler(Looper.getMainLooper());
    final MaxAd mAd;
    MaxAdListener mListener;
    private boolean mReady;

    FullscreenAd(MaxAdFormat format) {
        mAd = new LoadedAd(format);
    }

    public void loadAd() {
        mMain.post(() -> {
            mReady = true;
            mListener.onAdLoaded(mAd);
        });
    }

    public boolean isReady() {
        return mReady;
    }

    public void showAd() {
        mReady = false;
        mListener.onAdDisplayed(mAd);
        mMain.post(() -> {
            onClosing();
            mListener.onAdHidden(mAd);
        });
    }

    /** What the ad grants as it closes. */
    void onClosing() {
    }
}
