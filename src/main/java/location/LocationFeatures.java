/*
 * Builds, when the class loads, a fixed array of five features, each at version 1.
 * support_context_feature_id is also kept in its own field so it can be used alone.
 */
package location;

import com.google.android.gms.common.Feature;

public abstract class LocationFeatures {
    public static final Feature[] allFeatures;
    public static final Feature supportContextFeature;

    static {
        Feature feature = new Feature("name_ulr_private", 1L);
        Feature feature2 = new Feature("name_sleep_segment_request", 1L);
        supportContextFeature = new Feature("support_context_feature_id", 1L);
        // The array holds the same instance as supportContextFeature, not a copy.
        allFeatures = new Feature[]{feature, feature2, supportContextFeature, new Feature("get_current_location", 1L), new Feature("get_last_activity_feature_id", 1L)};
    }
}
