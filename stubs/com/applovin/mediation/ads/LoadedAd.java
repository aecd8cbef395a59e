// Stand-in for AppLovin MAX (no ad service here): the ad that a load gives.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;

class LoadedAd implements MaxAd {
    private final MaxAdFormat mFormat;

    LoadedAd(MaxAdFormat format) {
        mFormat = format;
    }

    @Override
    public String getNetworkName() {
        return "AppLovin";
    }

    @Override
    public MaxAdFormat getFormat() {
        return mFormat;
    }
}
