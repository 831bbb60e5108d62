/*
 * Stateless singleton that reads the current window insets from WindowManager and wraps them as
 * WindowInsetsCompat. getCurrentWindowMetrics exists only from API 30, so getInsets must not be
 * reached on older Android.
 */
package insets;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsProvider {

  public static final WindowInsetsProvider instance = new WindowInsetsProvider();

  public final WindowInsetsCompat getInsets(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");

    // The metrics are read on each call, so the result reflects the window's insets at that
    // moment.
    WindowMetrics currentWindowMetrics =
        context.getSystemService(WindowManager.class).getCurrentWindowMetrics();

    WindowInsets windowInsets = currentWindowMetrics.getWindowInsets();
    Intrinsics.checkNotNullExpressionValue(windowInsets, "context.getSystemService\u2026indowMetrics.windowInsets");

    // With a null view, no root insets from a view hierarchy are copied into the compat object.
    return WindowInsetsCompat.toWindowInsetsCompat(windowInsets, null);
  }
}
