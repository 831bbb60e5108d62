/*
 * Binds an already-inflated message row. bind checks five child IDs in order: the attachments
 * holder, body, play outline, sender photo and wrapper. It throws a NullPointerException naming
 * the first one missing. The given view is cast to ConstraintLayout and stored as both rootView
 * and rootLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messenger.color.core.ui.views.MyTextView;

import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ThreadMessageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout threadMessageAttachmentsHolder;
    public final MyTextView threadMessageBody;
    /**
     * When built through bind, this is the same object as rootView.
     */
    public final ConstraintLayout rootLayout;
    public final ImageView threadMessagePlayOutline;
    public final ImageView threadMessageSenderPhoto;
    public final RelativeLayout threadMessageWrapper;

    public ThreadMessageBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, MyTextView myTextView, ConstraintLayout constraintLayout2, ImageView imageView, ImageView imageView2, RelativeLayout relativeLayout) {
        this.rootView = constraintLayout;
        this.threadMessageAttachmentsHolder = linearLayout;
        this.threadMessageBody = myTextView;
        this.rootLayout = constraintLayout2;
        this.threadMessagePlayOutline = imageView;
        this.threadMessageSenderPhoto = imageView2;
        this.threadMessageWrapper = relativeLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * view must be the root of the message row layout. Its cast comes after the first two lookups,
     * so a non-ConstraintLayout root throws ClassCastException only if those two views exist.
     */
    public static ThreadMessageBinding bind(View view) {
        int i = ResourceIds.thread_message_attachments_holder;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = ResourceIds.thread_message_body;
            MyTextView myTextView = (MyTextView) ViewBindings.findChildViewById(view, i);
            if (myTextView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = ResourceIds.thread_message_play_outline;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = ResourceIds.thread_message_sender_photo;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView2 != null) {
                        i = ResourceIds.thread_message_wrapper;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                        if (relativeLayout != null) {
                            // constraintLayout is passed twice, filling both rootView and
                            // rootLayout with the bound view.
                            return new ThreadMessageBinding(constraintLayout, linearLayout, myTextView, constraintLayout, imageView, imageView2, relativeLayout);
                        }
                    }
                }
            }
        }
        // i holds the ID whose lookup returned null. For example, a missing sender photo leaves i
        // at thread_message_sender_photo.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
