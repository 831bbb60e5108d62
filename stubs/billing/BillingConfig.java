// Stand-in for the private billing wrapper (not published anywhere): what the app hands the wrapper at
// start-up, its in-app products, the lifetime product id, the purchase history it has kept, and its
// subscriptions.
package billing;

import com.ads.control.billing.models.AppProduct;
import com.ads.control.billing.models.PurchaseResult;

import java.util.ArrayList;
import java.util.List;

public class BillingConfig {
    final List<AppProduct> inAppProducts;
    final String lifetimeProductId;
    final ArrayList<PurchaseResult> purchaseHistory;
    final List<AppProduct> subscriptionProducts;

    public BillingConfig(List<AppProduct> inAppProducts, String lifetimeProductId,
            ArrayList<PurchaseResult> purchaseHistory, List<AppProduct> subscriptionProducts) {
        this.inAppProducts = inAppProducts;
        this.lifetimeProductId = lifetimeProductId;
        this.purchaseHistory = purchaseHistory;
        this.subscriptionProducts = subscriptionProducts;
    }
}
