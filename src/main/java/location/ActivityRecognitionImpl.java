/*
 * Base class for activity recognition calls: each instance is tied to
 * ActivityRecognitionApi.activityRecognitionApi and the given client, and setResult narrows its
 * argument to q_2.
 */
package location;

public abstract class ActivityRecognitionImpl extends com.google.android.gms.common.api.internal.d_2 {
    public ActivityRecognitionImpl(com.google.android.gms.common.api.n_2 googleApiClient) {
        super(ActivityRecognitionApi.activityRecognitionApi, googleApiClient);
    }

    @Override
    public final void setResult(Object r) {
        // The cast throws ClassCastException if r is not a q_2.
        super.setResult((com.google.android.gms.common.api.q_2) r);
    }
}
