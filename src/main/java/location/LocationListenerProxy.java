package location;

import android.os.IBinder;

public final class LocationListenerProxy extends com.google.android.gms.internal.location.zza implements LocationListener {
    public LocationListenerProxy(IBinder binder) {
        // The descriptor must equal the one LocationListenerStub passes and queries.
        super(binder, "com.google.android.gms.location.ILocationListener");
    }
}
