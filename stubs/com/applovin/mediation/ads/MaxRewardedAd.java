// Stand-in for AppLovin MAX (no ad service here): a rewarded ad, which grants its reward as it closes.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd extends FullscreenAd {
    private MaxRewardedAdListener mRewardListener;

    private MaxRewardedAd() {
        super(MaxAdFormat.REWARDED);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd();
    }

    public void setListener(MaxRewardedAdListener listener) {
        mListener = listener;
        mRewardListener = listener;
    }

    @Override
    void onClosing() {
        mRewardListener.onUserRewarded(mAd, () -> 1);
    }
}
