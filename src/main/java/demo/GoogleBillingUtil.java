/*
 * A single shared helper runs in-app purchases through Play Billing and passes each completed
 * purchase to one listener. build must run before purchaseInApp or queryPurchasesInApp, because
 * both use the client it creates, and the listener should be added before any purchase can arrive.
 * A purchase made through purchaseInApp and a check of owned purchases through queryPurchasesInApp
 * both end in onPurchasesUpdated. That method forwards only purchases in the PURCHASED state.
 * Logging goes through log, which writes only after isDebug(true).
 */
package demo;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.List;

/**
 * In-app purchases through Play Billing: connects when built, buys one product, queries the owned
 * ones, and hands each completed purchase to the listener.
 */
public class GoogleBillingUtil implements PurchasesUpdatedListener {

    private static final String TAG = "GoogleBillingUtil";
    /**
     * The instance is created eagerly, so every caller of getInstance shares the same client and
     * listener.
     */
    private static final GoogleBillingUtil mInstance = new GoogleBillingUtil();
    private static boolean IS_DEBUG = false;

    private BillingClient mBillingClient;
    private OnGoogleBillingListener mListener;

    public static void isDebug(boolean isDebug) {
        IS_DEBUG = isDebug;
    }

    public static GoogleBillingUtil getInstance() {
        return mInstance;
    }

    /**
     * onPurchasesUpdated calls the listener stored here, so it must be set before the first
     * purchase result comes back.
     */
    public GoogleBillingUtil addOnGoogleBillingListener(Activity activity, OnGoogleBillingListener listener) {
        mListener = listener;
        return this;
    }

    public GoogleBillingUtil build(Activity activity) {
        // setListener(this) sends every purchase-flow outcome to onPurchasesUpdated below; calling
        // build again replaces the client.
        mBillingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        // The setup result is only logged, and no field records whether the client is connected.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                log("billing setup " + result.getResponseCode());
            }

            @Override
            public void onBillingServiceDisconnected() {
                log("billing disconnected");
            }
        });
        return this;
    }

    /** Whether Google Play services is installed on the device. */
    public static boolean isGooglePlayServicesAvailable(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when no package has that name, so
            // reaching the next line means the package is installed; flag 0 asks for no extra
            // details.
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Looks the product up, then starts its purchase flow; the outcome comes to onPurchasesUpdated. */
    public void purchaseInApp(Activity activity, String productId) {
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId).setProductType(BillingClient.ProductType.INAPP).build();
        mBillingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(List.of(product)).build(),
                (result, details) -> {
                    // A failed query or an unknown product stops here without telling the
                    // listener. The check also keeps details.get(0) below from running on an empty
                    // list.
                    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || details.isEmpty()) {
                        log("no product " + productId + ": " + result.getResponseCode());
                        return;
                    }
                    BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams
                            .newBuilder().setProductDetails(details.get(0)).build();
                    // Only the first returned product is bought, and the outcome comes back later
                    // to onPurchasesUpdated rather than through this call's result.
                    mBillingClient.launchBillingFlow(activity,
                            BillingFlowParams.newBuilder().setProductDetailsParamsList(List.of(params)).build());
                });
    }

    public void queryPurchasesInApp(Activity activity) {
        // Owned purchases are handed to onPurchasesUpdated, so restoring goes through the same OK
        // and PURCHASED checks as a new purchase, and the listener is called again for each owned
        // completed purchase.
        mBillingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                this::onPurchasesUpdated);
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        log("purchases " + result.getResponseCode());
        // A cancelled flow comes with a non-OK code and may carry a null list; both cases end
        // here.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // Purchases in any other state, such as PENDING, are skipped and the listener never
            // hears of them.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                mListener.onPurchaseSuccess(purchase);
            }
        }
    }

    private static void log(String msg) {
        if (IS_DEBUG) {
            Log.d(TAG, msg);
        }
    }
}
