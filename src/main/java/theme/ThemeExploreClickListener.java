/*
 * Handles two click actions on the theme explore screen, chosen by index. Index 0 sets the view
 * model's last ad index to -1 and then navigates back. Any other index calls openNetwork with the
 * fragment's context, if one is available.
 */
package theme;

import android.content.Context;
import android.view.View;

import com.android.messenger.color.app.fragments.theme.ThemeExploreFragment;
import com.android.messenger.color.core.utility.extensions.ExtentionsKt;
import com.android.messenger.color.core.utility.extensions.ScreenNaviExtKt;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeExploreClickListener implements View.OnClickListener {
    public final int index;
    public final ThemeExploreFragment fragment;

    public ThemeExploreClickListener(ThemeExploreFragment themeExploreFragment, int i) {
        this.index = i;
        this.fragment = themeExploreFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        ThemeExploreFragment fragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The reset comes before navigation, so the stored ad index is cleared by the time
                // the screen is left.
                fragment.getViewModel().setLastAdIndex(-1);
                ScreenNaviExtKt.goBack(fragment);
                return;
            // Every index except 0 takes this branch.
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // getContext returns null once the fragment is detached, and in that case the
                // click does nothing rather than throw.
                Context context = fragment.getContext();
                if (context != null) {
                    ExtentionsKt.openNetwork(context);
                }
                return;
        }
    }
}
