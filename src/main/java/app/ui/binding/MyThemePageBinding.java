/*
 * Groups the seven views of one my-themes page as final typed fields: the theme grid, the empty
 * state with its two explore buttons, and the loading view. Only the constructor fills them, and
 * nothing here inflates or searches the layout. The caller must therefore pass views it has
 * already found, each non-null as annotated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.android.messenger.color.core.ui.views.MyTextView;

/**
 * Binding for one page of my themes: the theme grid, the empty state with its explore buttons and
 * the loading view.
 */
public final class MyThemePageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MyTextView btnExplore;

    @NonNull
    public final MyTextView btnExploreCustom;

    @NonNull
    public final LinearLayout emptyTheme;

    @NonNull
    public final RecyclerView rvTheme;

    @NonNull
    public final MyTextView tvEmptyMyTheme;

    @NonNull
    public final RelativeLayout viewLoading;

    /**
     * Stores each argument as given, with no null check. Each field is the same view object the
     * caller passed, not a copy.
     */
    public MyThemePageBinding(@NonNull ConstraintLayout rootView, @NonNull MyTextView btnExplore, @NonNull MyTextView btnExploreCustom, @NonNull LinearLayout emptyTheme, @NonNull RecyclerView rvTheme, @NonNull MyTextView tvEmptyMyTheme, @NonNull RelativeLayout viewLoading) {
        this.rootView = rootView;
        this.btnExplore = btnExplore;
        this.btnExploreCustom = btnExploreCustom;
        this.emptyTheme = emptyTheme;
        this.rvTheme = rvTheme;
        this.tvEmptyMyTheme = tvEmptyMyTheme;
        this.viewLoading = viewLoading;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
