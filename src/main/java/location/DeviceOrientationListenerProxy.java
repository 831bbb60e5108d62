/*
 * Sends a DeviceOrientationListener callback to another process: the argument is written into a
 * parcel taken from the base class, then passed through the wrapped binder.
 * DeviceOrientationListenerStub.asInterface returns this proxy when the binder has no local
 * object.
 */
package location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzc;
import com.google.android.gms.location.DeviceOrientation;
import com.google.android.gms.location.DeviceOrientationListener;

public final class DeviceOrientationListenerProxy extends com.google.android.gms.internal.location.zza implements DeviceOrientationListener {
    public DeviceOrientationListenerProxy(IBinder binder) {
        // Uses the same descriptor string that DeviceOrientationListenerStub looks up in
        // asInterface.
        super(binder, "com.google.android.gms.location.IDeviceOrientationListener");
    }

    // Sends the call one way to the remote binder, as transaction 1.
    @Override
    public final void onDeviceOrientationChanged(DeviceOrientation deviceOrientation) {
        Parcel data = zza();
        zzc.zzb(data, deviceOrientation);
        try {
            zzc(1, data);
        } catch (RemoteException e) {
            // A failed transaction reaches the caller as an unchecked IllegalStateException that
            // wraps the RemoteException.
            throw new IllegalStateException(e);
        }
    }
}
