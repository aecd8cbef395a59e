// Stand-in for Google Play Billing (no Play Store here): what a purchase flow buys.
package com.android.billingclient.api;

import java.util.List;

public class BillingFlowParams {
    final List<ProductDetailsParams> mProducts;

    private BillingFlowParams(List<ProductDetailsParams> products) {
        mProducts = products;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private List<ProductDetailsParams> mProducts = List.of();

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> products) {
            mProducts = products;
            return this;
        }

        /**
         * Any product list, even the empty default, builds here without error, unlike Play
         * Billing, whose build() throws when no product details are given.
         */
        public BillingFlowParams build() {
            return new BillingFlowParams(mProducts);
        }
    }

    public static class ProductDetailsParams {
        final ProductDetails mProductDetails;

        private ProductDetailsParams(ProductDetails productDetails) {
            mProductDetails = productDetails;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {
            private ProductDetails mProductDetails;

            public Builder setProductDetails(ProductDetails productDetails) {
                mProductDetails = productDetails;
                return this;
            }

            public ProductDetailsParams build() {
                return new ProductDetailsParams(mProductDetails);
            }
        }
    }
}
