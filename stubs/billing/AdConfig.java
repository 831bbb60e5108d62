// Stand-in for the private billing wrapper (not published anywhere) and the store behind it. Billing
// answers unpaid: the store lists the app's in-app products with a price, holds no purchase for this
// user, and every purchase flow ends without a purchase (the user leaves the store sheet). Nothing in
// the app can make it paid; only a test can, by putting a purchase into the store's list.
package billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.billing.ProductQueryCallback;
import app.billing.PurchaseCallback;
import app.billing.PurchaseHistoryCallback;

import com.ads.control.billing.models.AppProduct;
import com.ads.control.billing.models.AppProductDetails;
import com.ads.control.billing.models.PurchaseResult;

import java.util.ArrayList;

public class AdConfig {
    /** Product type the product callbacks report: one-time (in-app) products. */
    private static final int TYPE_IN_APP = 1;
    private static final int RESPONSE_OK = 0;
    /** The stand-in store's price for every product the app offers: 1.99 USD. */
    private static final long PRICE_MICROS = 1_990_000L;
    private static final String PRICE_CURRENCY = "USD";

    private static AdConfig instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<PurchaseCallback> purchaseListeners = new ArrayList<>();
    private final ArrayList<AppProductDetails> cachedProducts = new ArrayList<>();
    /** The store's record of this user's purchases: empty. */
    private final ArrayList<PurchaseResult> storePurchases = new ArrayList<>();
    private BillingConfig config;
    private boolean billingReady;
    private boolean purchasing;

    public static synchronized AdConfig getInstance() {
        if (instance == null) {
            instance = new AdConfig();
        }
        return instance;
    }

    /** Connects to the store; the connection is up on the next turn of the main loop. */
    public void setupBilling(Activity activity, BillingConfig config) {
        this.config = config;
        handler.post(() -> billingReady = true);
    }

    public boolean isBillingReady() {
        return billingReady;
    }

    public boolean isPurchasing() {
        return purchasing;
    }

    public boolean isPurchased() {
        return !storePurchases.isEmpty();
    }

    public ArrayList<PurchaseCallback> getPurchaseListeners() {
        return purchaseListeners;
    }

    public ArrayList<AppProductDetails> getCachedProducts() {
        return new ArrayList<>(cachedProducts);
    }

    /** Asks the store for the details of the app's in-app products. */
    public void loadProducts(PurchaseHistoryCallback callback) {
        handler.post(() -> {
            cachedProducts.clear();
            if (config != null) {
                for (AppProduct product : config.inAppProducts) {
                    String price = String.format(java.util.Locale.US, "$%.2f", PRICE_MICROS / 1_000_000.0);
                    cachedProducts.add(new AppProductDetails(product.getProductId(), price, PRICE_CURRENCY, PRICE_MICROS));
                }
            }
            callback.onPurchaseHistoryLoaded(TYPE_IN_APP, new ArrayList<>(cachedProducts));
        });
    }

    public void reloadProducts(PurchaseHistoryCallback callback) {
        loadProducts(callback);
    }

    /** Asks the store which purchases this user owns. */
    public void queryPurchases(ProductQueryCallback callback) {
        handler.post(() -> callback.onProductsQueried(RESPONSE_OK, TYPE_IN_APP, new ArrayList<>(storePurchases)));
    }

    /**
     * Opens the store's purchase sheet: 0 when it opens, 1 when billing is not ready or the product is
     * unknown. The sheet is left without buying, so the listeners hear that the purchase failed.
     */
    public int launchPurchase(Activity activity, String productId) {
        boolean known = false;
        for (AppProductDetails product : cachedProducts) {
            known |= product.getProductId().equals(productId);
        }
        if (!billingReady || !known) {
            return 1;
        }
        purchasing = true;
        handler.post(() -> {
            purchasing = false;
            for (PurchaseCallback listener : new ArrayList<>(purchaseListeners)) {
                listener.onPurchaseFailed();
            }
        });
        return 0;
    }
}
