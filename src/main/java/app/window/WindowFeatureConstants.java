package app.window;

public interface WindowFeatureConstants {
    androidx.window.layout.d_2 featureType = androidx.window.layout.d_2.a;
}
