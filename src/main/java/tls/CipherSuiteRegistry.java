/*
 * Implements several small interfaces in one class and keeps a name lookup over the static map
 * og.g_2.c. getCipherSuite returns the object registered for a Java name, trying the name with its
 * TLS_ or SSL_ prefix swapped before creating a new one; cipherSuite registers a name
 * unconditionally. isFlagged asks d8.f_2 for an MTML_INTEGRITY_DETECT label on a text. The
 * remaining methods return fixed values, cast, log or do nothing.
 */
package tls;

import c7.c0_2;
import c7.f0_2;
import c7.x_2;
import c7.y_2;

import com.facebook.appevents.ml.ModelManager$Task;
import com.google.android.gms.internal.measurement.zzoh;

import java.util.LinkedHashMap;
import java.util.List;

import kh.k_2;

import na.m3_2;
import na.r_2;

import kotlin.jvm.internal.Intrinsics;

import og.i0_2;

import textmatch.h_2;

import app.verify.g_2;

import wg.n_2;

import x1.m1_2;
import x1.q1_2;

public final class CipherSuiteRegistry implements ah.a_2, y_2, k_2, m3_2, g_2, m1_2
{

    public static boolean enabled = false;
    public static boolean secondaryEnabled;
    /**
     * All five instances use the same static map through the cipher methods, so entries added
     * through one are seen by the others.
     */
    public static final CipherSuiteRegistry PRIMARY_INSTANCE = new CipherSuiteRegistry();
    public static final CipherSuiteRegistry SECONDARY_INSTANCE = new CipherSuiteRegistry();
    public static final CipherSuiteRegistry TERTIARY_INSTANCE = new CipherSuiteRegistry();
    public static final CipherSuiteRegistry QUATERNARY_INSTANCE = new CipherSuiteRegistry();
    public static final CipherSuiteRegistry QUINARY_INSTANCE = new CipherSuiteRegistry();

    public static final og.g_2 cipherSuite(CipherSuiteRegistry registry, String javaName) {
        og.g_2 cipherSuite = new og.g_2(javaName);
        // Replaces any earlier entry under this name, unlike getCipherSuite, which keeps an
        // existing one.
        og.g_2.c.put(javaName, cipherSuite);
        return cipherSuite;
    }

    @Override
    public final x_2 E(c0_2 source) {
        // Ignores its argument and returns the same f0_2.a on each call.
        return f0_2.a;
    }

    @Override
    public final void a(q1_2 value) {
    }

    public final synchronized og.g_2 getCipherSuite(String javaName) {
        String alternateName;
        Intrinsics.checkNotNullParameter(javaName, "javaName");
        LinkedHashMap map = og.g_2.c;

        og.g_2 cipherSuite = (og.g_2) map.get(javaName);
        if (cipherSuite == null) {
            // Look the suite up under the other of the TLS_/SSL_ prefixes before creating it.
            if (h_2.g0(javaName, "TLS_", false)) {
                // Drops the four-character prefix and adds the other one, so
                // TLS_AES_128_GCM_SHA256 becomes SSL_AES_128_GCM_SHA256.
                String substring = javaName.substring(4);
                Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
                alternateName = "SSL_".concat(substring);
            } else if (h_2.g0(javaName, "SSL_", false)) {
                String substring2 = javaName.substring(4);
                Intrinsics.checkNotNullExpressionValue(substring2, "(this as java.lang.String).substring(startIndex)");
                alternateName = "TLS_".concat(substring2);
            } else {
                alternateName = javaName;
            }
            cipherSuite = (og.g_2) map.get(alternateName);
            if (cipherSuite == null) {
                // A new object takes the requested name, not the alternate one.
                cipherSuite = new og.g_2(javaName);
            }
            // Stored under the requested name even when found under the alternate, so the next
            // call for that name is a direct hit and both names share one object.
            map.put(javaName, cipherSuite);
        }
        return cipherSuite;
    }

    @Override
    public final Object convert(Object obj) {
        // Only a cast: null passes through and any other type throws ClassCastException.
        return (i0_2) obj;
    }

    public final void logMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        n_2 platform = n_2.a;
        n_2.j(n_2.a, message, 0, 6);
    }

    public final boolean isFlagged(String text) {
        String result;
        // When o8.a_2.b reports true for this object, the text is never checked and false is
        // returned.
        if (o8.a_2.b(this)) {
            return false;
        }
        try {
            if (o8.a_2.b(this)) {
                result = null;
            } else {
                try {
                    float[] features = new float[30];
                    for (int i = 0; i < 30; i++) {
                        features[i] = 0;
                    }
                    d8.f_2 modelManager = d8.f_2.a;

                    // One row of 30 zero features is sent along with the text, and only the first
                    // prediction is read.
                    String[] predictions = d8.f_2.f(ModelManager$Task.MTML_INTEGRITY_DETECT, new float[][]{features}, new String[]{text});
                    // A missing prediction counts as "none"
                    if (predictions != null) {
                        String label = predictions[0];
                        if (label == null) {
                            label = "none";
                        }
                        result = label;
                    } else {
                        result = "none";
                    }
                } catch (Throwable t) {
                    o8.a_2.a(this, t);
                    result = null;
                }
            }

        } catch (Throwable t) {
            o8.a_2.a(this, t);
            return false;
        }
        try {
            // The label "none" gives false, and any other label gives true.
            return !Intrinsics.areEqual("none", result);
        } catch (Throwable t) {
            o8.a_2.a(this, t);
            return false;
        }
    }

     @Override
    public Object zza(  ) {
        // Reading the field makes sure r_2 is initialized.
        List list = r_2.a;
        return zzoh.zzb();
    }
}
