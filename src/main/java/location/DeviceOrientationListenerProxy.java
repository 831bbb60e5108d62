package location;

import android.os.IBinder;

public final class DeviceOrientationListenerProxy extends com.google.android.gms.internal.location.zza implements DeviceOrientationListener {
    public DeviceOrientationListenerProxy(IBinder binder) {
        // The descriptor must match the one DeviceOrientationListenerStub.asInterface queries.
        super(binder, "com.google.android.gms.location.IDeviceOrientationListener");
    }
}
