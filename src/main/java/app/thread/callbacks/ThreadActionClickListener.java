/*
 * Handles clicks for many thread-screen controls in one class, with the action index given at
 * construction choosing the behavior. Indexes 0 to 12 cover back navigation, attachment pickers
 * and capture intents, scheduling, sending, an extra button and adding a typed contact. Any other
 * index cancels a pending scheduled message. Most branches record a click event and then call into
 * the fragment, which holds the scheduling state and the captured-image URI. Every Throwable,
 * including the checked IOException that temp-file creation can raise, is rethrown unchanged
 * through sneakyThrow.
 */
package app.thread.callbacks;


import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.messenger.color.app.App;
import com.android.messenger.color.app.fragments.thread.ThreadFragment;
import com.android.messenger.color.core.database.messages.entities.Message;
import com.android.messenger.color.core.models.PhoneNumber;
import com.android.messenger.color.core.models.SimpleContact;
import com.android.messenger.color.core.ui.extensions.ActivityKt;
import com.android.messenger.color.core.ui.extensions.Context_storageKt;
import com.android.messenger.color.core.ui.extensions.EditTextKt;
import com.android.messenger.color.core.ui.extensions.ViewKt;
import com.android.messenger.color.core.ui.views.MyAutoCompleteTextView;

import java.io.File;
import java.util.ArrayList;

import app.ui.binding.ThreadBinding2;

import org.joda.time.DateTime;

import androidx.core.app.NavUtils;

import kotlin.collections.CollectionsKt;
import app.resources2.DrawableIds;
import app.resources2.StringIds;
//OnClickListener
public final class ThreadActionClickListener implements View.OnClickListener {

    /**
     * Switch selector; the constructor takes the fragment first and this number second.
     */
    public final int action;
    public final ThreadFragment fragment;

    public ThreadActionClickListener(ThreadFragment fragment, int num) {
        this.action = num;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View view) {
        try {
            int action = this.action;
            ThreadFragment fragment = this.fragment;
            switch (action) {
                // Back navigation. Nothing happens when the fragment has no activity. The keyboard
                // is hidden before leaving, either by a plain finish when finishOnBack is set, or
                // by moving to the parent activity.
                case 0: {
                    int defaultIndex = ThreadFragment.defaultIndex;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        ActivityKt.hideKeyboard(activity);
                        if (fragment.finishOnBack) {
                            activity.finish();
                            return;
                        }
                        Intent intent = NavUtils.getParentActivityIntent(activity);
                        if (intent != null) {
                            // With CLEAR_TOP, if the parent is already in the task, the activities
                            // above it are removed rather than a second copy being stacked.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            fragment.startActivity(intent);
                            activity.finish();
                            return;
                        }
                        // With no parent intent declared, the activity stays open.
                        return;
                    }
                    return;
                }

                case 1: {
                    int defaultIndex = ThreadFragment.defaultIndex;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.pushActionEvent("click", "btn_choose_photo");
                    // Each picker and capture branch passes its own number: 42, 49 and 47 go to
                    // pickFile, and 44, 45, 46 and 48 go to launchActivityForResult. No two
                    // branches share a number.
                    fragment.pickFile(42, new String[]{"image/*"});
                    return;
                }

                case 2: {
                    int defaultIndex = ThreadFragment.defaultIndex;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.pushActionEvent("click", "btn_choose_video");
                    fragment.pickFile(49, new String[]{"video/*"});
                    return;
                }

                // Photo capture. The camera is given a fresh file under cache/attachments to write
                // into, and the file's URI is kept on the fragment.
                case 3: {
                    int defaultIndex = ThreadFragment.defaultIndex;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.pushActionEvent("click", "btn_take_photo");
                    App instance = App.instance;
                    File cacheDir = App.instance.getCacheDir(); 
                    File file = new File(cacheDir, "attachments");
                    // The result of mkdirs is not checked. If the directory still does not exist,
                    // createTempFile throws IOException, which then leaves through sneakyThrow.
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // createTempFile puts a random part between the prefix and the suffix, so each
                    // capture gets a new file, for example attachment_<random>.jpg.
                    File tempFile = File.createTempFile("attachment_", ".jpg", file);
                    App app = App.instance;
                    Intrinsics.checkNotNull(tempFile);
                    // The URI is stored on the fragment before the camera is launched, and the
                    // same value is passed as the output extra.
                    fragment.capturedImageUri = Context_storageKt.getMyFileUri(app, tempFile);
                    Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // "output" is MediaStore.EXTRA_OUTPUT, which asks the camera app to write the
                    // full image to this URI.
                    captureIntent.putExtra("output", fragment.capturedImageUri);
                    fragment.launchActivityForResult(44, StringIds.no_app_found, captureIntent);
                    return;
                }

                case 4: {
                    int defaultIndex = ThreadFragment.defaultIndex;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.pushActionEvent("click", "btn_record_video");
                    Intent videoIntent = new Intent("android.media.action.VIDEO_CAPTURE");
                    fragment.launchActivityForResult(45, StringIds.no_app_found, videoIntent);
                    return;
                }

                case 5: {
                    int defaultIndex = ThreadFragment.defaultIndex;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.pushActionEvent("click", "btn_record_audio");
                    Intent audioIntent = new Intent("android.provider.MediaStore.RECORD_SOUND");
                    fragment.launchActivityForResult(46, StringIds.no_app_found, audioIntent);
                    return;
                }

                case 6: {
                    int defaultIndex = ThreadFragment.defaultIndex;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.pushActionEvent("click", "btn_choose_file");
                    fragment.pickFile(47, new String[]{"*/*"});
                    return;
                }

                case 7: {
                    int defaultIndex = ThreadFragment.defaultIndex;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.pushActionEvent("click", "btn_choose_contact");
                    // ACTION_PICK over the contacts directory type lets the user choose one
                    // contact.
                    Intent pickIntent = new Intent("android.intent.action.PICK");
                    pickIntent.setType("vnd.android.cursor.dir/contact");
                    fragment.launchActivityForResult(48, StringIds.no_app_found, pickIntent);
                    return;
                }

                case 8: {
                    int defaultIndex = ThreadFragment.defaultIndex;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.pushActionEvent("click", "btn_schedule_message");
                    // In scheduled mode the dialog reopens at the current scheduledDateTime.
                    // Otherwise it opens with no date.
                    if (fragment.isScheduledMessage) {
                        DateTime dateTime = fragment.scheduledDateTime;
                        if (dateTime != null) {
                            fragment.showScheduleDialog(dateTime);
                            return;
                        } else {
                            // throwUninitializedPropertyAccessException always throws, the Kotlin
                            // lateinit error, so the following throw null is never reached. It
                            // only ends the branch.
                            Intrinsics.throwUninitializedPropertyAccessException("scheduledDateTime");
                            throw null;
                        }
                    }
                    fragment.showScheduleDialog(null);
                    return;
                }

                case 9: {
                    int defaultIndex = ThreadFragment.defaultIndex;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.sendMessage();
                    return;
                }

                case 10: {
                    int defaultIndex = ThreadFragment.defaultIndex;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.onExtraButtonClick();
                    return;
                }

                // Turns the raw text of the add-contact field into a one-number SimpleContact. The
                // same text serves as the name and as two of the PhoneNumber arguments. The text's
                // hashCode fills both integer ids, so equal text gives equal ids. For example,
                // "123" gives 48690 for both.
                case 11: {
                    int defaultIndex = ThreadFragment.defaultIndex;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    MyAutoCompleteTextView contactInput = ((ThreadBinding2) fragment.getBinding()).addContactOrNumber;
                    Intrinsics.checkNotNullExpressionValue(contactInput, "addContactOrNumber");
                    String value = EditTextKt.getValue(contactInput);
                    PhoneNumber phoneNumber = new PhoneNumber(value, 0, "", value, false);
                    int hashCode = value.hashCode();
                    ArrayList numbers = CollectionsKt.arrayListOf(
                            new PhoneNumber[]{phoneNumber});
                    // Two empty lists fill the contact's last two fields.
                    ArrayList<String> firstList = new ArrayList<>();
                    ArrayList<String> secondList = new ArrayList<>();
                    fragment.addSelectedContact(new SimpleContact(hashCode, hashCode, value, "", numbers, firstList,
                            secondList));
                    return;
                }

                // Unlike action 8, this branch does not check isScheduledMessage, so
                // scheduledDateTime must already be set or the lateinit error is thrown.
                case 12: {
                    int defaultIndex = ThreadFragment.defaultIndex;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    DateTime dateTime2 = fragment.scheduledDateTime;
                    if (dateTime2 != null) {
                        fragment.showScheduleDialog(dateTime2);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("scheduledDateTime");
                        throw null;
                    }
                }

                // Cancels scheduling. This branch runs for every index above 12. It clears the
                // mode, hides the scheduled-message row and resets the send icon, then deletes any
                // stored scheduled message.
                default: {
                    int defaultIndex = ThreadFragment.defaultIndex;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.isScheduledMessage = false;
                    RelativeLayout scheduledMessageHolder =
                            ((ThreadBinding2) fragment.getBinding()).messageHolder.scheduledMessageHolder;
                    Intrinsics.checkNotNullExpressionValue(scheduledMessageHolder, "scheduledMessageHolder");
                    ViewKt.beGone(scheduledMessageHolder);
                    // isScheduledMessage was set to false just above, so this always picks
                    // ic_send_vector.
                    int icon = fragment.isScheduledMessage
                            ? DrawableIds.ic_schedule_send_vector : DrawableIds.ic_send_vector;
                    ((ThreadBinding2) fragment.getBinding()).messageHolder.sendMessageIcon.setImageResource(icon);
                    Message message = fragment.scheduledMessage;
                    if (message != null) {
                        // The message is deleted by id and the reference is then nulled, so a
                        // second click finds nothing and does not call delete again.
                        fragment.deleteScheduledMessage(message.getId());
                        fragment.scheduledMessage = null;
                        return;
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves onClick unchanged, even though onClick
            // declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from createTempFile) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast targets an erased type variable, so it does nothing at runtime and the original
        // Throwable is thrown as is. The RuntimeException return type is never produced. It only
        // lets the caller write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
