package app.window;

public interface WindowLayoutConstants {
    /**
     * An interface field, so it is implicitly public static final and shared by all implementers.
     */
    androidx.window.layout.b_2 layoutInfoType = androidx.window.layout.b_2.a;
}
