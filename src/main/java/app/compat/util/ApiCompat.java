/*
 * Thin static wrappers around Android platform calls: each method takes a target object (an insets
 * builder, accessibility manager, notification channel, TLS socket or coordinator layout) and
 * forwards to one platform method, fixing some arguments to constants. The insets setters only
 * change the builder passed in, so callers get one from newInsetsBuilder or newInsetsBuilderFrom,
 * apply setters, then build it themselves.
 */
package app.compat.util;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.net.ssl.SSLSockets;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import javax.net.ssl.SSLSocket;

public abstract class ApiCompat {
    public static WindowInsets.Builder newInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder newInsetsBuilderFrom(WindowInsets windowInsets) {
        // Starts from the values of the given insets, so any inset type not set afterwards keeps
        // them.
        return new WindowInsets.Builder(windowInsets);
    }

    // 3 = icon and text content flags
    public static int getRecommendedTimeoutMillis(AccessibilityManager accessibilityManager, int i) {
        // Returns the system's recommended timeout, with i as the original timeout in
        // milliseconds.
        return accessibilityManager.getRecommendedTimeoutMillis(i, 3);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void setMandatoryGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void setAllowBubbles(NotificationChannel notificationChannel) {
        // Always enables bubbles; this class offers no way to turn them off.
        notificationChannel.setAllowBubbles(true);
    }

    public static void setUseSessionTickets(SSLSocket sSLSocket) {
        // Always turns session tickets on for the given socket.
        SSLSockets.setUseSessionTickets(sSLSocket, true);
    }

    public static void saveAttributeDataForStyleRes(CoordinatorLayout layout, Context context, int[] styleable, AttributeSet attrs, TypedArray typedArray, int defStyleRes) {
        // defStyleAttr is fixed at 0 so only the style resource supplies defaults;
        // saveAttributeDataForStyleAttr is the mirror case with defStyleRes fixed at 0.
        layout.saveAttributeDataForStyleable(context, styleable, attrs, typedArray, 0, defStyleRes);
    }

    public static void saveAttributeDataForStyleAttr(CoordinatorLayout layout, Context context, int[] styleable, AttributeSet attrs, TypedArray typedArray, int defStyleAttr) {
        layout.saveAttributeDataForStyleable(context, styleable, attrs, typedArray, defStyleAttr, 0);
    }
}
