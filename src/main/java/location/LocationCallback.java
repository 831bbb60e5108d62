/*
 * Binder interface with two callbacks, one for location results and one for availability changes,
 * used by LocationCallbackProxy and LocationCallbackStub.
 */
package location;

import android.os.IInterface;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public interface LocationCallback extends IInterface {
    void onLocationAvailability(LocationAvailability locationAvailability);

    void onLocationResult(LocationResult locationResult);
}
