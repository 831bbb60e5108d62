package location;

import android.os.IBinder;

public final class LocationCallbackProxy extends com.google.android.gms.internal.location.zza implements LocationCallback {
    public LocationCallbackProxy(IBinder binder) {
        // The descriptor must stay identical to the one LocationCallbackStub registers and
        // queries.
        super(binder, "com.google.android.gms.location.ILocationCallback");
    }
}
