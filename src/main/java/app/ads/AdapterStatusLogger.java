/*
 * Receives the Mobile Ads SDK's initialization result and writes one debug log line for each
 * mediation adapter in its status map, giving the adapter name, description and latency.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public final class AdapterStatusLogger implements OnInitializationCompleteListener {
    private static final String TAG = "ExampleCoAdmob";

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        for (String adapterClass : statusMap.keySet()) {
            AdapterStatus status = statusMap.get(adapterClass);
            // Entries whose status is null are skipped, so the format call never reads from a
            // missing status.
            if (status != null) {
                // For example, an adapter reporting latency 120 yields a line ending in "Latency:
                // 120".
                String log = String.format("Adapter name: %s, Description: %s, Latency: %d",
                        adapterClass, status.getDescription(), status.getLatency());
                Log.d(TAG, log);
            }
        }
    }
}
