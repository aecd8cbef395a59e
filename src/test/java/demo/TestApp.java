package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.Signature;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** Starts the app as Android does, in a fresh process state, and reads what the stand-ins logged. */
final class TestApp {

    static ActivityController<MainActivity> start() {
        reset();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    /** Created, with what the SDKs post still waiting, as before AppLovin's set-up comes back. */
    static ActivityController<MainActivity> create() {
        reset();
        return Robolectric.buildActivity(MainActivity.class).create();
    }

    private static void reset() {
        MainActivity.removeAds = false;
        JSBridge.debug = false;
        BillingClient.ownedPurchases.clear();
        Application app = RuntimeEnvironment.getApplication();
        // A device's install gives the package its signing certificate.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("0a0b0c")};
    }

    static MainActivity launch() {
        return start().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }
}
