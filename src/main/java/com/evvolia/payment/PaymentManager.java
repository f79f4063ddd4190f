/*
 * Wraps a BillingClient for one-time (INAPP) products. initialize must run first: it stores the
 * listeners, builds the client with this object as its purchase-update listener and starts the
 * connection. After the caller sets product IDs with resetmSkuIdList, getSkuDetailsAsync caches
 * details by product ID, and purchase launches the billing flow only for a cached ID. Each
 * purchase reported by a finished flow or by queryPurchases goes through consume, and the
 * PurchaseListener hears onSuccess only after that consume succeeds, onFail otherwise.
 */
package com.evvolia.payment;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-app purchases over Google Play Billing: one instance for the activity, which hears setup,
 * product details and each paid purchase once it is consumed.
 */
public class PaymentManager implements PurchasesUpdatedListener {

    /**
     * Static, so any code can tell whether initialize has run; set before the connection starts
     * and cleared by destroy.
     */
    public static boolean bInitialized = false;

    /**
     * One instance per process; it keeps the context from the first getInstance call until destroy
     * clears it.
     */
    private static PaymentManager instance;

    private final Context mContext;
    private BillingClient mBillingClient;
    private ProductDetailsResponseListener mProductDetailsListener;
    private PurchaseListener mPurchaseListener;
    private List<String> mSkuIdList = new ArrayList<>();
    /**
     * Filled by getSkuDetailsAsync; purchase looks IDs up here, so an ID not yet fetched fails at
     * once.
     */
    private final Map<String, ProductDetails> mProductDetails = new HashMap<>();

    private PaymentManager(Context context) {
        mContext = context;
    }

    /**
     * Later calls return the existing instance and ignore their context argument.
     */
    public static PaymentManager getInstance(Context context) {
        if (instance == null) {
            instance = new PaymentManager(context);
        }
        return instance;
    }

    public void initialize(BillingClientStateListener stateListener, ProductDetailsResponseListener productDetailsListener, PurchaseListener purchaseListener) {
        mProductDetailsListener = productDetailsListener;
        mPurchaseListener = purchaseListener;
        // Registering this object as listener routes the results of launched billing flows to
        // onPurchasesUpdated.
        mBillingClient = BillingClient.newBuilder(mContext).setListener(this).enablePendingPurchases().build();
        bInitialized = true;
        mBillingClient.startConnection(stateListener);
    }

    public void resetmSkuIdList(List<String> skuIdList) {
        // Copies the list, so later changes to the caller's list do not change which products are
        // queried.
        mSkuIdList = new ArrayList<>(skuIdList);
    }

    public void getSkuDetailsAsync() {
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        for (String productId : mSkuIdList) {
            productList.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build());
        }
        mBillingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(productList).build(),
                new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                        // The list may be null; entries cached by earlier queries stay, and new
                        // details replace those with the same ID.
                        if (productDetailsList != null) {
                            for (ProductDetails productDetails : productDetailsList) {
                                mProductDetails.put(productDetails.getProductId(), productDetails);
                            }
                        }
                        // The caller hears the response after caching, on success and failure
                        // alike, so purchase can already use any ID it is told about.
                        mProductDetailsListener.onProductDetailsResponse(billingResult, productDetailsList);
                    }
                });
    }

    public void queryPurchases() {
        mBillingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                        // Only on OK is every owned purchase consumed and so delivered through
                        // consume; other codes are dropped without calling onFail.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            for (Purchase purchase : purchases) {
                                consume(purchase);
                            }
                        }
                    }
                });
    }

    public void purchase(String productId) {
        ProductDetails productDetails = mProductDetails.get(productId);
        if (productDetails == null) {
            mPurchaseListener.onFail();
            return;
        }
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(
                        BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build()))
                .build();
        // The context must be an Activity for this cast; a non-OK result means the flow did not
        // start, otherwise the outcome arrives later in onPurchasesUpdated.
        BillingResult billingResult = mBillingClient.launchBillingFlow((Activity) mContext, params);
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            mPurchaseListener.onFail();
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Any non-OK code, a user cancel included, or a null list calls onFail once; an OK list is
        // consumed item by item.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                consume(purchase);
            }
        } else {
            mPurchaseListener.onFail();
        }
    }

    // Gold is consumable: a purchase reaches the game once it is consumed.
    private void consume(final Purchase purchase) {
        // Consuming by token lets the product be bought again; the listener receives the Purchase
        // captured here.
        mBillingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                new ConsumeResponseListener() {
                    @Override
                    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            mPurchaseListener.onSuccess(purchase);
                        } else {
                            mPurchaseListener.onFail();
                        }
                    }
                });
    }

    public void destroy() {
        // Also clears the singleton, so the next getInstance builds a fresh manager that must be
        // initialized again.
        mBillingClient.endConnection();
        bInitialized = false;
        instance = null;
    }
}
