/*
 * Routes clicks on the appearance screen to one of four actions, chosen by the index fixed at
 * construction. The actions are going back, or logging a select event and asking the fragment's
 * view model to apply the Dark, Light or System Default theme. The fragment is held directly, so
 * each click acts on whatever view model the fragment returns at that moment.
 */
package appearance;

import android.view.View;

import com.android.messenger.color.app.fragments.appearance.AppearanceFragment;
import com.android.messenger.color.core.utility.extensions.ScreenNaviExtKt;

import kotlin.jvm.internal.Intrinsics;

public final class AppearanceFragmentClickListener implements View.OnClickListener {
    public final int index;
    public final AppearanceFragment fragment;

    public AppearanceFragmentClickListener(AppearanceFragment appearanceFragment, int i) {
        this.index = i;
        this.fragment = appearanceFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        AppearanceFragment fragment = this.fragment;
        // Index 0 navigates back without logging anything, while 1 and 2 log their button name and
        // then apply Dark or Light.
        switch (i) {
            case 0:
                int defaultValue = AppearanceFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ScreenNaviExtKt.goBack(fragment);
                return;
            case 1:
                int defaultValue2 = AppearanceFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The event is pushed before the theme is applied, so it is recorded even if
                // applying the theme throws.
                fragment.pushActionEvent("select", "btn_appearance_dark");
                fragment.getViewModel().applyTheme("Dark");
                return;
            case 2:
                int defaultValue3 = AppearanceFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.pushActionEvent("select", "btn_appearance_light");
                fragment.getViewModel().applyTheme("Light");
                return;
            // Any index other than 0, 1 or 2, negatives included, lands here and selects System
            // Default, so an out-of-range index is never rejected.
            default:
                int defaultValue4 = AppearanceFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.pushActionEvent("select", "btn_appearance_auto");
                fragment.getViewModel().applyTheme("System Default");
                return;
        }
    }
}
