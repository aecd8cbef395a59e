package demo;

import android.util.Log;

import com.android.billingclient.api.Purchase;

/**
 * Grants what a completed purchase buys: the remove-ads product turns the ads off and hides the
 * banner.
 */
public class OnGoogleBillingListener {

    private static final String TAG = "#yjr_billing:";

    public void onPurchaseSuccess(Purchase purchase) {
        Log.i(TAG, "onPurchaseSuccess " + purchase.getProducts());
        if (purchase.getProducts().contains(Constants.Pay_RemoveAD_ID)) {
            MainActivity.removeAds = true;
            MainActivity.hideBanner2();
        }
    }
}
