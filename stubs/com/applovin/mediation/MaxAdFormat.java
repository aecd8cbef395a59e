// Stand-in for AppLovin MAX (no ad service here): the kinds of ad.
package com.applovin.mediation;

import android.content.Context;

import com.applovin.sdk.AppLovinSdkUtils;

public class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER", 50);
    public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat("INTER", 0);
    public static final MaxAdFormat REWARDED = new MaxAdFormat("REWARDED", 0);

    private final String mLabel;
    private final int mHeightDp;

    private MaxAdFormat(String label, int heightDp) {
        mLabel = label;
        mHeightDp = heightDp;
    }

    /** The size in dp of a banner of this format across the screen. */
    public AppLovinSdkUtils.Size getAdaptiveSize(Context context) {
        return new AppLovinSdkUtils.Size(mHeightDp);
    }

    @Override
    public String toString() {
        return mLabel;
    }
}
