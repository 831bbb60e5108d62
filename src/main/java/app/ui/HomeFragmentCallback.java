package app.ui;

import callback.HomeCallback;

import com.android.messenger.color.app.fragments.home.HomeFragment;

/**
 * Keeps a reference to the fragment and declares no overrides of its own.
 */
public final  class HomeFragmentCallback implements HomeCallback {

    public final HomeFragment fragment;


    public HomeFragmentCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

}
