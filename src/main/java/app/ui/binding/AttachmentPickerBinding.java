/*
 * Binds the thread composer layout by looking up a fixed list of child ids under a given root and
 * keeping each view in a typed field. bind and the private constructor share a positional
 * contract: slot 0 of the array is the root and slot i+1 holds the view for IDS[i]. The
 * constructor's field order must therefore follow IDS exactly. Adding a view means adding its id
 * to IDS and its cast at the matching index.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messenger.color.core.ui.views.MyEditText;

import app.resources2.ResourceIds;

/**
 * layout_thread_send_message_holder: the composer of a thread with its SIM, counter, schedule and
 * smart-reply rows, the chosen attachments and the attachment picker.
 */
public final class AttachmentPickerBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final View preview;
    @NonNull public final MyEditText threadTypeMessage;
    @NonNull public final ImageView sendMessageIcon;
    @NonNull public final ImageView threadSelectSimIcon;
    @NonNull public final TextView threadSelectSimNumber;
    @NonNull public final TextView threadCharacterCounter;
    @NonNull public final TextView threadTextSendMessage;
    @NonNull public final RelativeLayout scheduledMessageHolder;
    @NonNull public final TextView scheduledMessageButton;
    @NonNull public final ImageView discardScheduledMessage;
    @NonNull public final RecyclerView rvListSmartReply;
    @NonNull public final ImageView threadAddAttachment;
    @NonNull public final RecyclerView threadAttachmentsRecyclerview;
    @NonNull public final ScrollView attachmentPickerHolder;
    @NonNull public final View choosePhoto;
    @NonNull public final View chooseVideo;
    @NonNull public final View takePhoto;
    @NonNull public final View recordVideo;
    @NonNull public final View recordAudio;
    @NonNull public final View pickFile;
    @NonNull public final View pickContact;
    @NonNull public final View scheduleMessage;

    /**
     * Views are cast by index. If the view at an id has a different type, this fails with
     * ClassCastException after all lookups have succeeded.
     */
    private AttachmentPickerBinding(View[] views) {
        root = (ConstraintLayout) views[0];
        // preview is the cv_input_message view, the first id in IDS.
        preview = views[1];
        threadTypeMessage = (MyEditText) views[2];
        // sendMessageIcon comes from thread_send_message in slot 3, not from an id of its own
        // name.
        sendMessageIcon = (ImageView) views[3];
        threadSelectSimIcon = (ImageView) views[4];
        threadSelectSimNumber = (TextView) views[5];
        threadCharacterCounter = (TextView) views[6];
        threadTextSendMessage = (TextView) views[7];
        scheduledMessageHolder = (RelativeLayout) views[8];
        scheduledMessageButton = (TextView) views[9];
        discardScheduledMessage = (ImageView) views[10];
        rvListSmartReply = (RecyclerView) views[11];
        threadAddAttachment = (ImageView) views[12];
        threadAttachmentsRecyclerview = (RecyclerView) views[13];
        attachmentPickerHolder = (ScrollView) views[14];
        choosePhoto = views[15];
        chooseVideo = views[16];
        takePhoto = views[17];
        recordVideo = views[18];
        recordAudio = views[19];
        pickFile = views[20];
        pickContact = views[21];
        scheduleMessage = views[22];
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Order matters: entry i here fills views[i + 1]. For example, thread_add_attachment at
     * IDS[11] lands in views[12], which is threadAddAttachment.
     */
    private static final int[] IDS = {
            ResourceIds.cv_input_message, ResourceIds.thread_type_message, ResourceIds.thread_send_message,
            ResourceIds.thread_select_sim_icon, ResourceIds.thread_select_sim_number, ResourceIds.thread_character_counter,
            ResourceIds.thread_text_send_message, ResourceIds.scheduled_message_holder, ResourceIds.scheduled_message_button,
            ResourceIds.discard_scheduled_message, ResourceIds.rv_list_smart_reply, ResourceIds.thread_add_attachment,
            ResourceIds.thread_attachments_recyclerview, ResourceIds.attachment_picker_holder, ResourceIds.choose_photo,
            ResourceIds.choose_video, ResourceIds.take_photo, ResourceIds.record_video, ResourceIds.record_audio,
            ResourceIds.pick_file, ResourceIds.pick_contact, ResourceIds.schedule_message
    };

    /** Every view is required; the first one missing is named in the exception. */
    @NonNull
    public static AttachmentPickerBinding bind(@NonNull View rootView) {
        // There is one extra slot for the root, so the 22 ids give an array of 23.
        View[] views = new View[IDS.length + 1];
        views[0] = rootView;
        for (int i = 0; i < IDS.length; i++) {
            // Lookups stop at the first missing id, so the later views are never searched.
            views[i + 1] = ViewBindings.findChildViewById(rootView, IDS[i]);
            if (views[i + 1] == null) {
                // getResourceName turns the numeric id into its package:type/name form for the
                // message.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(IDS[i]));
            }
        }
        return new AttachmentPickerBinding(views);
    }
}
