// Stand-in for Google Play Billing (see BillingClient); its own builder.
package com.android.billingclient.api;

import java.util.List;

public class QueryProductDetailsParams {

    List<Product> products;

    public static QueryProductDetailsParams newBuilder() {
        return new QueryProductDetailsParams();
    }

    public QueryProductDetailsParams setProductList(List<Product> products) {
        this.products = products;
        return this;
    }

    /**
     * No checks are made here, whereas Play Billing's build rejects an empty product list.
     */
    public QueryProductDetailsParams build() {
        return this;
    }

    public static class Product {
        String productId;
        String productType;

        public static Product newBuilder() {
            return new Product();
        }

        public Product setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Product setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public Product build() {
            return this;
        }
    }
}
