// Stand-in for AppLovin MAX (no ad service here): set-up reports itself done on the main looper.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AppLovinSdk {
    private static final String TAG = "AppLovin";

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static AppLovinSdk getInstance(Context context) {
        // This stub makes a new instance on each call, while AppLovin returns one shared instance.
        return new AppLovinSdk();
    }

    public void setMediationProvider(String provider) {
        Log.i(TAG, "mediation provider " + provider);
    }

    public void initializeSdk(SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onSdkInitialized(new AppLovinSdkConfiguration() { }));
    }

    public void showMediationDebugger() {
        Log.i(TAG, "mediation debugger");
    }
}
