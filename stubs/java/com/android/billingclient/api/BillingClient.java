// Stand-in for Google Play Billing's client: it connects at once, knows only the products and prices
// put in prices, and a purchase answers unpaid (user cancelled) unless a test has set pay.
// Purchases not yet consumed are kept in owned, by purchase token.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BillingClient {

    public static final Map<String, String> prices = new HashMap<>();
    public static final Map<String, Purchase> owned = new HashMap<>();
    public static boolean pay = false;

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    public interface ProductType {
        String INAPP = "inapp";
    }

    private PurchasesUpdatedListener listener;

    public static BillingClient newBuilder(Context context) {
        return new BillingClient();
    }

    public BillingClient setListener(PurchasesUpdatedListener listener) {
        this.listener = listener;
        return this;
    }

    public BillingClient enablePendingPurchases() {
        return this;
    }

    public BillingClient build() {
        return this;
    }

    /**
     * Play Billing connects in the background, but here setup finishes with OK before
     * startConnection returns.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public void endConnection() {
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> list = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            if (prices.containsKey(product.productId))
                list.add(new ProductDetails(product.productId, product.productType, prices.get(product.productId)));
        }
        responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), list);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), new ArrayList<>(owned.values()));
    }

    /**
     * The result reaches the listener before this method returns, on the caller's thread, whereas
     * Play Billing shows its purchase screen and reports later.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!pay) {
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
        } else {
            Purchase purchase = new Purchase(params.productDetails.getProductId(), UUID.randomUUID().toString());
            owned.put(purchase.getPurchaseToken(), purchase);
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), Collections.singletonList(purchase));
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    /**
     * Consumption is answered at once, on the caller's thread, rather than later as in Play
     * Billing.
     */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        boolean consumed = owned.remove(params.purchaseToken) != null;
        responseListener.onConsumeResponse(new BillingResult(consumed ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken);
    }
}
