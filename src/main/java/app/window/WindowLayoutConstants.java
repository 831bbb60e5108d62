/*
 * Exposes the WindowInfoTracker companion as an implicitly public static final interface constant.
 */
package app.window;

public interface WindowLayoutConstants {
    androidx.window.layout.WindowInfoTracker.Companion layoutInfoType = androidx.window.layout.WindowInfoTracker.Companion;
}
