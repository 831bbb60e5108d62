/*
 * Binder-side base for the device orientation listener. asInterface turns an IBinder into a
 * DeviceOrientationListener: if the binder holds a local object of that type in this process, that
 * object is returned directly; if not, the binder is wrapped in DeviceOrientationListenerProxy.
 */
package location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.location.zzb;
import com.google.android.gms.location.DeviceOrientationListener;

public abstract class DeviceOrientationListenerStub extends zzb implements DeviceOrientationListener {

    public static DeviceOrientationListener asInterface(IBinder iBinder) {
        // A null iBinder throws NullPointerException here.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.location.IDeviceOrientationListener");
        if (queryLocalInterface instanceof DeviceOrientationListener) {
            return (DeviceOrientationListener) queryLocalInterface;
        }
        return new DeviceOrientationListenerProxy(iBinder);
    }

    @Override
    public final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) {
        throw null;
    }

    protected DeviceOrientationListenerStub() {
        super("com.google.android.gms.location.IDeviceOrientationListener");
    }
}
