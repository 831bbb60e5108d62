/*
 * Creates, once when the class loads, the one API descriptor named "LocationServices.API" from an
 * ApiClientBuilder of kind 2 and a new h_2; LocationServicesImpl passes it to its base class.
 */
package location;

import com.google.android.gms.internal.location.zzaf;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.internal.location.zzz;

import client.ApiClientBuilder;

public abstract class LocationServicesApi {
    public static final com.google.android.gms.common.api.i_2 locationServicesApi;

    static {
        com.google.android.gms.common.api.h_2 clientBuilder = new com.google.android.gms.common.api.h_2();
        // Kind 2 sets this factory apart from the kind 1 used by ActivityRecognitionApi.
        ApiClientBuilder factory = new ApiClientBuilder(2);
        locationServicesApi = new com.google.android.gms.common.api.i_2("LocationServices.API", factory, clientBuilder);
        // The three objects built here are discarded; only their constructors run.
        new zzz();
        new zzaf();
        new zzbi();
    }
}
