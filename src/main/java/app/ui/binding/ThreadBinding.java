/*
 * Holds the thread activity's root, progress cover, wallpaper image and two inner frames as final
 * fields. They are set once in the constructor and never reassigned. Nothing here inflates the
 * layout or looks anything up in it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * activity_thread: the theme's wallpaper behind the page host, and the progress cover.
 */
public final class ThreadBinding implements ViewBinding {
    @NonNull public final FrameLayout rootView;
    @NonNull public final FrameLayout fProgressBar;
    @NonNull public final ImageView imageThemeBackground;
    @NonNull public final FrameLayout frame;
    @NonNull public final FrameLayout navHost;

    /**
     * Four parameters share the FrameLayout type. Swapping rootView, fProgressBar, frame or
     * navHost still compiles but binds the wrong view to the field.
     */
    public ThreadBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fProgressBar, @NonNull ImageView imageThemeBackground,
                         @NonNull FrameLayout frame, @NonNull FrameLayout navHost) {
        this.rootView = rootView;
        this.fProgressBar = fProgressBar;
        this.imageThemeBackground = imageThemeBackground;
        this.frame = frame;
        this.navHost = navHost;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
