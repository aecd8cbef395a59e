// Stand-in for the GameAnalytics SDK (no analytics service here): each call is written to the log under the tag "GameAnalytics".
package com.gameanalytics.sdk;

import android.app.Activity;
import android.util.Log;

public class GameAnalytics {
    static final String TAG = "GameAnalytics";

    public static void setEnabledInfoLog(boolean enabled) {
        Log.i(TAG, "setEnabledInfoLog " + enabled);
    }

    public static void setEnabledVerboseLog(boolean enabled) {
        Log.i(TAG, "setEnabledVerboseLog " + enabled);
    }

    public static void configureBuild(String build) {
        Log.i(TAG, "configureBuild " + build);
    }

    public static void initializeWithGameKey(Activity activity, String gameKey, String secretKey) {
        Log.i(TAG, "initializeWithGameKey " + gameKey);
    }

    public static void addDesignEventWithEventId(String eventId) {
        Log.i(TAG, "addDesignEventWithEventId " + eventId);
    }
}
