/*
 * Single-method callback for per-activity layout info, implemented by CachingLayoutListener and
 * DispatchingListener.
 */
package app.window3;

import android.app.Activity;

import app.window.WindowLayoutInfo2;

public interface WindowLayoutListener {
    public abstract void onLayoutInfoChanged(Activity activity, WindowLayoutInfo2 layoutInfo);
}
