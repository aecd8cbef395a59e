// Stand-in for AppLovin MAX (no ad service here): the reward a rewarded ad grants.
package com.applovin.mediation;

public interface MaxReward {
    int getAmount();
}
