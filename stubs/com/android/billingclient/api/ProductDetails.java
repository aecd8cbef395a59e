// Stand-in for Google Play Billing (no Play Store here): a product the store lists.
package com.android.billingclient.api;

public class ProductDetails {
    final String mProductId;

    ProductDetails(String productId) {
        mProductId = productId;
    }
}
