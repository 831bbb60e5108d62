/*
 * Binder-side base for LocationCallback. asInterface returns the local callback when the binder
 * has one in this process, or a LocationCallbackProxy when it does not. zza decodes an incoming
 * transaction and calls the matching abstract callback, which a subclass implements.
 */
package location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.location.zzc;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public abstract class LocationCallbackStub extends com.google.android.gms.internal.location.zzb implements LocationCallback {

    public LocationCallbackStub() {
        super("com.google.android.gms.location.ILocationCallback");
    }

    /**
     * A null iBinder fails with NullPointerException at queryLocalInterface.
     */
    public static LocationCallback asInterface(IBinder iBinder) {
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.location.ILocationCallback");
        if (queryLocalInterface instanceof LocationCallback) {
            return (LocationCallback) queryLocalInterface;
        }
        return new LocationCallbackProxy(iBinder);
    }

    @Override
    public final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Code 1 reads a LocationResult and code 2 a LocationAvailability, each through its
        // CREATOR. Any other code returns false before reading the parcel. Example: code 3 returns
        // false.
        if (i == 1) {
            onLocationResult((LocationResult) zzc.zza(parcel, LocationResult.CREATOR));
        } else if (i != 2) {
            return false;
        } else {
            onLocationAvailability((LocationAvailability) zzc.zza(parcel, LocationAvailability.CREATOR));
        }
        return true;
    }
}
