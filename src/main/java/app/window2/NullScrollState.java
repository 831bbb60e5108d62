/*
 * Implements j4.b_2 with fixed results: isEmpty is true, c is false, e returns 0 and d returns 1,
 * while a and b throw IllegalStateException. The class also carries two static helpers.
 * getAppInstance returns App.appInstance, or throws when it is unset. openConnection2 opens an
 * instrumented GET connection and wraps it in p4.a_2. The JSONObject constructor checks that the
 * keys for a given type exist, and the other constructors ignore their arguments.
 */
package app.window2;


import kotlin.jvm.internal.Intrinsics;
import parcel.ParcelHelper;

import com.android.messenger.color.app.App;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public final class NullScrollState implements j4.b_2 {

    @Override
    public final boolean a(float f) {
        throw new IllegalStateException("not implemented");
    }

    public NullScrollState() {
    }

    public NullScrollState(BubbleRepository bubbleRepository) {
    }

    public NullScrollState(ParcelHelper parcelHelper) {
    }

    @NotNull
    public static App getAppInstance() {
        App instance = App.appInstance;
        if (instance == null) {
            // This call throws, so callers never receive null; the throw null after it is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("appInstance");
            throw null;
        }
        return instance;
    }

    @Override
    public final float e() {
        return 0.0F;
    }

    @NotNull
    @Override
    public final s4.a_2 b() {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final boolean c(float f) {
        return false;
    }

    @NotNull
    public static final p4.a_2 openConnection2(String url) throws IOException {
        // FirebasePerfUrlConnection.instrument wraps the connection for Firebase Performance
        // monitoring; the cast on the next line requires an http or https URL.
        URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
        HttpURLConnection connection = (HttpURLConnection) urlConnection;
        connection.setRequestMethod("GET");
        // Connection failures reach the caller here as IOException.
        connection.connect();
        return new p4.a_2(connection);
    }

    @Override
    public final float d() {
        return 1.0F;
    }

    // Reads the fields only so that a missing one throws.
    public NullScrollState(JSONObject json, int type) throws JSONException {
        // The type picks the required keys; for example, 17 needs both quantity ints, and a
        // missing one throws JSONException.
        switch (type) {
            case 16:
                json.getInt("percentageDiscount");
                return;
            case 17:
                json.getInt("maximumQuantity");
                json.getInt("remainingQuantity");
                return;
            case 18:
                json.getLong("preorderReleaseTimeMillis");
                json.getLong("preorderPresaleEndTimeMillis");
                return;
            case 19:
                json.getLong("startTimeMillis");
                json.getLong("endTimeMillis");
                return;
            default:
                json.getInt("commitmentPaymentsCount");
                // This key is optional because optInt returns 0 when it is absent, so only the
                // first key can fail.
                json.optInt("subsequentCommitmentPaymentsCount");
        }
    }
}
