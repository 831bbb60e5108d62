/*
 * Waits for a view to attach to a window, then passes the activity's window token to the
 * WindowLayoutHost; the registry installs it on the decor view when no token is yet available. The
 * activity is held only through a WeakReference, so this listener does not keep a finished
 * activity reachable.
 */
package app.window3;

import android.app.Activity;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

/**
 * 附加-分离 StateListener
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final WindowLayoutHost host;
    public final WeakReference activityRef;

    public AttachStateListener(final WindowLayoutHost host, final Activity activity) {
        this.host = host;
        this.activityRef = new WeakReference(activity);
    }

    @Override
    public final void onViewAttachedToWindow(final View view) {
        Intrinsics.h(view, "view");
        boolean b = true;

        // Removing itself first makes this a one-shot listener; if the token is still missing
        // below, no further attempt is made for this view.
        view.removeOnAttachStateChangeListener(this);

        final Activity activity = (Activity) this.activityRef.get();

        Object token = null;
        if (activity != null) {
            final Window window = activity.getWindow();
            if (window != null) {
                final WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    token = attributes.token;
                }
            }
        }

        int n;
        if (activity == null) {
            n = 1;
        } else {
            n = 0;
        }
        // Proceeds only when the activity is still reachable and its window attributes carry a
        // non-null token; otherwise the method returns without attaching.
        if (n == 0 && (token != null)) {
            b = false;
        }

        if (b) {
            return;
        }
        this.host.attachToToken((IBinder) token, activity);
    }

    @Override
    public final void onViewDetachedFromWindow(final View view) {
        Intrinsics.h(view, "view");
    }
}
