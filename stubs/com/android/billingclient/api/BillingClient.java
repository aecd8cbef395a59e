// Stand-in for Google Play Billing (no Play Store here). It answers unpaid: the account owns nothing, so the owned-purchases
// query finds none and a purchase flow ends cancelled by the user. Only tests add to ownedPurchases.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    /** The Play account's purchases; a purchase flow for a product ends with the one bought here. */
    public static final List<Purchase> ownedPurchases = new ArrayList<>();

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public @interface ProductType {
        String INAPP = "inapp";
    }

    private final PurchasesUpdatedListener mListener;

    private BillingClient(PurchasesUpdatedListener listener) {
        mListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener mListener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            mListener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(mListener);
        }
    }

    /**
     * Reports OK at once inside this call, whereas the real client connects asynchronously and
     * reports later.
     */
    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    /**
     * Returns OK and invents details for every requested id, whereas the real client asks Play and
     * leaves out unknown products.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.mProducts) {
            details.add(new ProductDetails(product.mProductId));
        }
        listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), details);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String productId = params.mProducts.get(0).mProductDetails.mProductId;
        for (Purchase purchase : ownedPurchases) {
            if (purchase.getProducts().contains(productId)) {
                mListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), List.of(purchase));
                return new BillingResult(BillingResponseCode.OK);
            }
        }
        mListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
        return new BillingResult(BillingResponseCode.OK);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), new ArrayList<>(ownedPurchases));
    }
}
