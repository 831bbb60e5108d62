/*
 * Turns a configuration callback into a layout update: each accept casts its argument to
 * Configuration, which is then not used further, asks the owning WindowLayoutHost for the
 * activity's current layout info and hands it to the host's CachingLayoutListener if one is set.
 * Any argument of another type makes the cast throw ClassCastException.
 */
package app.window3;

import android.app.Activity;
import android.content.res.Configuration;

import kotlin.jvm.internal.Intrinsics;

import p0.Consumer2;

public final class ActivityConsumer implements Consumer2 {
    public final WindowLayoutHost owner;
    public final Activity activity;

    public ActivityConsumer(final WindowLayoutHost layoutHost, final Activity activity) {
        this.owner = layoutHost;
        this.activity = activity;
    }

    @Override
    public final void accept(Object rawConfiguration) {
        final Configuration config = (Configuration) rawConfiguration;
        final WindowLayoutHost layoutHost = this.owner;
        final Activity activity = this.activity;
        Intrinsics.h(layoutHost, "this$0");
        Intrinsics.h(activity, "$activity");
        final CachingLayoutListener listener = layoutHost.listener;
        if (listener != null) {
            listener.onLayoutInfoChanged(activity, layoutHost.getWindowLayoutInfo(activity));
        }
    }
}
