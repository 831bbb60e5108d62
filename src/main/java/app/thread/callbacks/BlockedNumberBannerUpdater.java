/*
 * Shows or hides the blocked-number banner on a thread screen, based on the flag given at
 * construction. When the flag is true, the banner's root card is made visible and its unblock
 * button gets a ThreadClickListener built from the fragment and the stored blocked number.
 * Otherwise the card is hidden and the button's listener is cleared. The two branches touch the
 * same two views, so the banner's visibility and the button's handler always change together.
 */
package app.thread.callbacks;


import kotlin.jvm.internal.Intrinsics;
import androidx.cardview.widget.CardView;

import com.android.messenger.color.app.fragments.thread.ThreadClickListener;
import com.android.messenger.color.app.fragments.thread.ThreadFragment;
import com.android.messenger.color.core.models.BlockedNumber;
import com.android.messenger.color.core.ui.extensions.ViewKt;

import app.ui.binding.ThreadBinding2;

// Runnable
public final class BlockedNumberBannerUpdater implements Runnable {

    public final BlockedNumber blockedNumber;
    /**
     * Set from the constructor's canUnblockNumber argument; true selects the show branch.
     */
    public final boolean flag;
    public final ThreadFragment fragment;

    public BlockedNumberBannerUpdater(boolean canUnblockNumber, ThreadFragment fragment,
                                      BlockedNumber blockedNumber){
        this.flag = canUnblockNumber;
        this.fragment = fragment;
        this.blockedNumber = blockedNumber;
    }
    
    @Override
    public final void run() {
        ThreadFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (this.flag) {
            int defaultIndex = ThreadFragment.defaultIndex;
            CardView banner = (CardView) ((ThreadBinding2) fragment.getBinding()).blockedNumberBanner.rootView;
            Intrinsics.checkNotNullExpressionValue(banner, "getRoot(...)");
            ViewKt.beVisible(banner);
            ((ThreadBinding2) fragment.getBinding()).blockedNumberBanner.unblockButton.setOnClickListener(
                    new ThreadClickListener(fragment, this.blockedNumber));
        } else {
            int defaultIndex = ThreadFragment.defaultIndex;
            CardView banner = (CardView) ((ThreadBinding2) fragment.getBinding()).blockedNumberBanner.rootView;
            Intrinsics.checkNotNullExpressionValue(banner, "getRoot(...)");
            ViewKt.beGone(banner);
            ((ThreadBinding2) fragment.getBinding()).blockedNumberBanner.unblockButton.setOnClickListener(null);
        }
    }
}
