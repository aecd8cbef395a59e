// Stand-in for AppLovin MAX (no ad service here): what the SDK was set up with.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
