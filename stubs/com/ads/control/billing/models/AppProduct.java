// Stand-in for the private billing wrapper com.ads.control (not published anywhere): a product id the
// app offers for sale.
package com.ads.control.billing.models;

public class AppProduct {
    private final String productId;

    public AppProduct(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
