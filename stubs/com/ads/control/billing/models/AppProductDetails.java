// Stand-in for the private billing wrapper com.ads.control (not published anywhere): a product as the
// store describes it, with its price.
package com.ads.control.billing.models;

public class AppProductDetails {
    private final String productId;
    private final String price;
    private final String priceCurrencyCode;
    private final long priceAmountMicros;

    public AppProductDetails(String productId, String price, String priceCurrencyCode, long priceAmountMicros) {
        this.productId = productId;
        this.price = price;
        this.priceCurrencyCode = priceCurrencyCode;
        this.priceAmountMicros = priceAmountMicros;
    }

    public String getProductId() {
        return productId;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }
}
