/*
 * Drives the remove-ads purchase through JSBridge against the Play Billing class under stubs.
 * Whether a purchase succeeds is set by what the test puts in BillingClient.ownedPurchases before
 * asking. A completed remove-ads purchase sets MainActivity.removeAds, hides the banner and stops
 * interstitials. Buying also needs the Play services package to be installed.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    /**
     * TestApp.launch installs no Play services package, so tests that buy must register one by
     * that package name.
     */
    private static MainActivity launchWithPlayServices() {
        MainActivity activity = TestApp.launch();
        PackageInfo services = new PackageInfo();
        services.packageName = "com.google.android.gms";
        services.applicationInfo = new ApplicationInfo();
        services.applicationInfo.packageName = services.packageName;
        shadowOf(activity.getPackageManager()).installPackage(services);
        return activity;
    }

    /** Makes the Play Billing stand-in paid: the account holds this purchase. */
    private static void own(String json) throws JSONException {
        // The billing flow succeeds with the first owned purchase that names the product, and the
        // owned-purchases query returns them all.
        BillingClient.ownedPurchases.add(new Purchase(json, "signature"));
    }

    @Test
    public void unpaidPurchaseLeavesTheAds() {
        View banner = AdsTest.banner(launchWithPlayServices());
        // Nothing is owned, so the flow ends cancelled and the ads stay.
        JSBridge.buyRemoveADs("");
        JSBridge.showBanner();
        TestApp.idle();
        assertFalse(MainActivity.removeAds);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void boughtRemoveAdsHidesTheBannerAndStopsAds() throws JSONException {
        View banner = AdsTest.banner(launchWithPlayServices());
        JSBridge.showBanner();
        TestApp.idle();
        // This product id must match the one buyRemoveADs asks for, or the flow ends cancelled.
        own("{\"productId\":\"snowball.removeads\"}");
        JSBridge.buyRemoveADs("");
        TestApp.idle();
        assertTrue(MainActivity.removeAds);
        assertEquals(View.GONE, banner.getVisibility());

        JSBridge.showBanner();
        // After removal, neither the banner nor an interstitial is shown.
        JSBridge.showInsert("");
        TestApp.idle();
        assertEquals(View.GONE, banner.getVisibility());
        assertFalse(TestApp.log("#yjr:").contains("存在插屏 直接展示"));
    }

    @Test
    public void withoutPlayServicesNothingIsBought() throws JSONException {
        // The purchase is owned but Play services is missing, so buying grants nothing.
        TestApp.launch();
        own("{\"productId\":\"snowball.removeads\"}");
        JSBridge.buyRemoveADs("");
        assertFalse(MainActivity.removeAds);
    }

    @Test
    public void restoreRemovesAdsOnlyForACompletedRemoveAdsPurchase() throws JSONException {
        TestApp.launch();
        // A different product and a PENDING remove-ads purchase are both passed over.
        own("{\"productId\":\"other.product\"}");
        own("{\"productId\":\"snowball.removeads\",\"purchaseState\":" + Purchase.PurchaseState.PENDING + "}");
        JSBridge.checkPurchasesInApp();
        assertFalse(MainActivity.removeAds);

        // With no purchaseState in its JSON, this purchase counts as completed, so the restore
        // grants ad removal.
        own("{\"productId\":\"snowball.removeads\"}");
        JSBridge.checkPurchasesInApp();
        TestApp.idle();
        assertTrue(MainActivity.removeAds);
    }
}
