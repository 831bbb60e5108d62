/*
 * Holds the schedule dialog's views, so dialog code can set the date and time text and reach their
 * icons and the note without lookups. It is built only through the public constructor, which
 * stores each reference as passed.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.messenger.color.core.ui.views.MyTextView;

/**
 * schedule_message_dialog: the picked date and time, each with its icon, under a note.
 */
public final class LayoutScheduleMessageDialogBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final AppCompatImageView dateImage;
    @NonNull public final MyTextView editDate;
    @NonNull public final MyTextView editTime;
    /**
     * Declared separately from rootView; the constructor accepts both, so they may be the same
     * object or a parent and its child.
     */
    @NonNull public final ConstraintLayout scheduledMessageDialogHolder;
    @NonNull public final MyTextView subtitle;
    @NonNull public final AppCompatImageView timeImage;

    public LayoutScheduleMessageDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView dateImage,
                                              @NonNull MyTextView editDate, @NonNull MyTextView editTime,
                                              @NonNull ConstraintLayout scheduledMessageDialogHolder, @NonNull MyTextView subtitle,
                                              @NonNull AppCompatImageView timeImage) {
        this.rootView = rootView;
        this.dateImage = dateImage;
        this.editDate = editDate;
        this.editTime = editTime;
        this.scheduledMessageDialogHolder = scheduledMessageDialogHolder;
        this.subtitle = subtitle;
        this.timeImage = timeImage;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
