// Stand-in for AppLovin MAX (no ad service here): an ad that has loaded.
package com.applovin.mediation;

public interface MaxAd {
    String getNetworkName();
    MaxAdFormat getFormat();
}
