/*
 * Creates, once when the class loads, the one API descriptor named "ActivityRecognition.API" from
 * an ApiClientBuilder of kind 1 and a new h_2; ActivityRecognitionImpl passes it to its base
 * class.
 */
package location;

import com.google.android.gms.internal.location.zzg;

import client.ApiClientBuilder;

public abstract class ActivityRecognitionApi {
    public static final com.google.android.gms.common.api.i_2 activityRecognitionApi;

    static {
        com.google.android.gms.common.api.h_2 clientBuilder = new com.google.android.gms.common.api.h_2();
        // Kind 1 here and kind 2 in LocationServicesApi give each API its own factory.
        ApiClientBuilder factory = new ApiClientBuilder(1);
        activityRecognitionApi = new com.google.android.gms.common.api.i_2("ActivityRecognition.API", factory, clientBuilder);
        new zzg();
    }
}
