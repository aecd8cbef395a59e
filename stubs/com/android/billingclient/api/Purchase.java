// Stand-in for Google Play Billing (no Play Store here): a purchase, read from its JSON ("productId", and
// "purchaseState" as a PurchaseState, purchased when absent).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class Purchase {
    public @interface PurchaseState {
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final JSONObject mJson;

    public Purchase(String json, String signature) throws JSONException {
        mJson = new JSONObject(json);
    }

    public List<String> getProducts() {
        return List.of(mJson.optString("productId"));
    }

    public int getPurchaseState() {
        return mJson.optInt("purchaseState", PurchaseState.PURCHASED);
    }
}
