/*
 * Binder-side base for LocationListener. asInterface returns the local listener when the binder
 * has one in this process, or a LocationListenerProxy when it does not. zza reads a Location for
 * transaction 1 and calls the subclass's onLocationChanged.
 */
package location;

import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.location.zzc;
import com.google.android.gms.location.LocationListener;

public abstract class LocationListenerStub extends com.google.android.gms.internal.location.zzb implements LocationListener {

    public LocationListenerStub() {
        super("com.google.android.gms.location.ILocationListener");
    }

    public static LocationListener asInterface(IBinder iBinder) {
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.location.ILocationListener");
        if (queryLocalInterface instanceof LocationListener) {
            return (LocationListener) queryLocalInterface;
        }
        return new LocationListenerProxy(iBinder);
    }

    @Override
    public final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Any code other than 1 returns false and leaves the parcel unread.
        if (i != 1) {
            return false;
        }
        // The Location is rebuilt through Location.CREATOR before the subclass sees it.
        onLocationChanged((Location) zzc.zza(parcel, Location.CREATOR));
        return true;
    }
}
