/*
 * Exposes the WindowMetricsCalculator companion as an implicitly public static final interface
 * constant.
 */
package app.window;

public interface WindowFeatureConstants {
    androidx.window.layout.WindowMetricsCalculator.Companion featureType = androidx.window.layout.WindowMetricsCalculator.Companion;
}
