/*
 * Receives a product query result as two int values, i and i2, and a raw ArrayList.
 */
package app.billing;

import java.util.ArrayList;

public interface ProductQueryCallback {
    void onProductsQueried(int i, int i2, ArrayList list);
}
