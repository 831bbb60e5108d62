/*
 * One Runnable for three visibility toggles on a thread screen, chosen by the action value. Action
 * 0 shows the MMS label in the send area or hides it. Action 1 fades the native-ad holder in or
 * out, unless the ad load failed. Any other value fades the smart-reply list in or out. In every
 * case the flag means show when true and hide when false, though actions 1 and others can override
 * it.
 */
package app.thread.callbacks;


import kotlin.jvm.internal.Intrinsics;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.messenger.color.app.extensions.ContextKt;
import com.android.messenger.color.app.fragments.thread.ThreadFragment;
import com.android.messenger.color.core.ads.NativeAdsViewModel;
import com.android.messenger.color.core.common.State;
import com.android.messenger.color.core.common.UiState;
import com.android.messenger.color.core.ui.extensions.ViewKt;

import app.ui.binding.ThreadBinding2;

import app.resources2.StringIds;
// Runnable
public final class ThreadViewUpdater implements Runnable {

    /**
     * Selects the switch branch. The two-argument constructor sets it to 0.
     */
    public final int action;
    public final boolean flag;
    public final ThreadFragment fragment;

    public ThreadViewUpdater(ThreadFragment fragment, boolean flag, int action) {
        this.action = action;
        this.fragment = fragment;
        this.flag = flag;
    }

    public ThreadViewUpdater(ThreadFragment fragment, boolean flag) {// 默认
        this(fragment, flag, 0);
    }

    @Override
    public final void run() {
        int action = this.action;
        boolean flag = this.flag;
        ThreadFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Showing also sets the label text to the mms string. Hiding leaves the text as it
                // was.
                if (flag) {
                    int defaultIndex = ThreadFragment.defaultIndex;
                    TextView sendMessageView = ((ThreadBinding2) fragment.getBinding()).messageHolder.threadTextSendMessage;
                    Intrinsics.checkNotNullExpressionValue(sendMessageView, "threadTextSendMessage");
                    ViewKt.beVisible(sendMessageView);
                    ((ThreadBinding2) fragment.getBinding()).messageHolder.threadTextSendMessage.setText(StringIds.mms);
                    return;
                }
                int defaultIndex = ThreadFragment.defaultIndex;
                TextView sendMessageView2 = ((ThreadBinding2) fragment.getBinding()).messageHolder.threadTextSendMessage;
                Intrinsics.checkNotNullExpressionValue(sendMessageView2, "threadTextSendMessage");
                ViewKt.beGone(sendMessageView2);
                return;
            }

            case 1: {
                int defaultIndex = ThreadFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A LOAD_FAILED ad state wins over the flag. For example, with the state
                // LOAD_FAILED and flag true, the holder is made gone rather than faded in.
                if (((UiState) ((NativeAdsViewModel) fragment.nativeAdsViewModelLazy.getValue()).getNativeAd().
                        getValue()).getState() == State.LOAD_FAILED) {
                    FrameLayout adsContainer = ((ThreadBinding2) fragment.getBinding()).nativeAdHolder.rootView;
                    Intrinsics.checkNotNullExpressionValue(adsContainer, "getRoot(...)");
                    ViewKt.beGone(adsContainer);
                } else if (flag) {
                    FrameLayout adsContainer = ((ThreadBinding2) fragment.getBinding()).nativeAdHolder.rootView;
                    Intrinsics.checkNotNullExpressionValue(adsContainer, "getRoot(...)");
                    ViewKt.fadeIn(adsContainer);
                } else {
                    FrameLayout adsContainer = ((ThreadBinding2) fragment.getBinding()).nativeAdHolder.rootView;
                    Intrinsics.checkNotNullExpressionValue(adsContainer, "getRoot(...)");
                    ViewKt.fadeOut(adsContainer);
                }
                return;
            }

            // Reached for action 2 and for any value other than 0 and 1.
            default: {
                int defaultIndex = ThreadFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Both conditions must hold for the list to fade in. With smart suggestions turned
                // off in the config and flag true, the list still fades out.
                if (ContextKt.getConfig(fragment).getSmartSuggestAllowed() && flag) {
                    RecyclerView smartReplyList = ((ThreadBinding2) fragment.getBinding()).messageHolder.rvListSmartReply;
                    Intrinsics.checkNotNullExpressionValue(smartReplyList, "rvListSmartReply");
                    ViewKt.fadeIn(smartReplyList);
                } else {
                    RecyclerView smartReplyList = ((ThreadBinding2) fragment.getBinding()).messageHolder.rvListSmartReply;
                    Intrinsics.checkNotNullExpressionValue(smartReplyList, "rvListSmartReply");
                    ViewKt.fadeOut(smartReplyList);
                }
                return;
            }
        }
    }
}
