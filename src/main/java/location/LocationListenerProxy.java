/*
 * Client-side proxy for LocationListener. onLocationChanged writes the Location into a parcel from
 * the base class and sends it through the wrapped binder. LocationListenerStub.zza reads it back
 * under the same transaction number.
 */
package location;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzc;

import com.google.android.gms.location.LocationListener;

public final class LocationListenerProxy extends com.google.android.gms.internal.location.zza implements LocationListener {
    public LocationListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.location.ILocationListener");
    }

    // Sends the call one way to the remote binder, as transaction 1.
    @Override
    public final void onLocationChanged(Location location) {
        Parcel data = zza();
        zzc.zzb(data, location);
        try {
            zzc(1, data);
        } catch (RemoteException e) {
            // The RemoteException is wrapped in an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
