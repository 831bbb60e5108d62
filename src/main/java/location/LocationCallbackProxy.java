/*
 * Client-side proxy for LocationCallback. Each method writes its argument into a parcel taken from
 * the base class and sends it over the wrapped binder. LocationCallbackStub.zza uses the same
 * transaction numbers to decode the call, so a number changed on one side must be changed on the
 * other.
 */
package location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzc;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public final class LocationCallbackProxy extends com.google.android.gms.internal.location.zza implements LocationCallback {
    public LocationCallbackProxy(IBinder binder) {
        // Same descriptor that LocationCallbackStub queries in asInterface.
        super(binder, "com.google.android.gms.location.ILocationCallback");
    }

    // Sends the call one way to the remote binder, as transaction 1.
    @Override
    public final void onLocationResult(LocationResult locationResult) {
        Parcel data = zza();
        zzc.zzb(data, locationResult);
        try {
            zzc(1, data);
        } catch (RemoteException e) {
            // The RemoteException is wrapped, so the caller gets an unchecked
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    // Sends the call one way to the remote binder, as transaction 2.
    @Override
    public final void onLocationAvailability(LocationAvailability locationAvailability) {
        Parcel data = zza();
        zzc.zzb(data, locationAvailability);
        try {
            zzc(2, data);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }
}
