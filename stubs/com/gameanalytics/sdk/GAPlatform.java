// Stand-in for the GameAnalytics SDK (no analytics service here): the call is written to the log under the tag "GameAnalytics".
package com.gameanalytics.sdk;

import android.app.Activity;
import android.util.Log;

public class GAPlatform {
    public static void initializeWithActivity(Activity activity) {
        Log.i(GameAnalytics.TAG, "initializeWithActivity " + activity.getClass().getSimpleName());
    }
}
