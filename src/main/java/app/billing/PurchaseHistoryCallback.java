/*
 * Receives loaded purchase history as a response code and a raw ArrayList.
 */
package app.billing;

import java.util.ArrayList;

public interface PurchaseHistoryCallback {
    void onPurchaseHistoryLoaded(int responseCode, ArrayList list);
}
