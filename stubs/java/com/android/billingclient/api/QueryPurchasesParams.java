// Stand-in for Google Play Billing (see BillingClient); its own builder. Only in-app products exist.
package com.android.billingclient.api;

public class QueryPurchasesParams {

    public static QueryPurchasesParams newBuilder() {
        return new QueryPurchasesParams();
    }

    /**
     * Ignored here; the real query returns only purchases of this type.
     */
    public QueryPurchasesParams setProductType(String productType) {
        return this;
    }

    public QueryPurchasesParams build() {
        return this;
    }
}
