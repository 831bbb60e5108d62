/*
 * One Runnable whose behaviour is chosen by kind. Kind 19 refreshes the conversation list's rows
 * with contact data, and every other kind shows the app open ad that AppOpenManager holds. target
 * and arg are untyped and are cast for each kind. The caller must pass a ConversationFragment and
 * a list of SimpleContact for 19, and an AppOpenManager and an Activity for any other kind. Other
 * types fail with ClassCastException when the task runs.
 */
package runnables;

import android.app.Activity;

import app.tasks.AppOpenManager;
import app.tasks.MultiFullScreenCallback;

import com.android.messenger.color.app.adapters.ConversationsAdsAdapter;
import com.android.messenger.color.app.fragments.main.conversation.ConversationFragment;
import com.android.messenger.color.core.database.messages.entities.Conversation;
import com.android.messenger.color.core.models.ConversationItemModel;
import com.android.messenger.color.core.models.SimpleContact;

import java.util.List;

/**
 * One runnable for several posted tasks; kind selects which one run() performs. 17 shows the app
 * open ad that AppOpenManager holds on the given activity; 19 gives the conversation list's rows the
 * names and photos of the changed contacts.
 */
public final class ActivityStarter implements Runnable {
    /**
     * Picks the branch in run(); 19 is the only value with its own case.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    public ActivityStarter(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 19: {
                ConversationsAdsAdapter adapter = ((ConversationFragment) target).getOrCreateConversationsAdapter();
                List<SimpleContact> contacts = (List<SimpleContact>) arg;
                List<ConversationItemModel> items = adapter.getCurrentList();
                for (int position = 0; position < items.size(); position++) {
                    // Only ConversationModel rows carry a conversation, so every other row is
                    // skipped.
                    if (!(items.get(position) instanceof ConversationItemModel.ConversationModel)) continue;
                    Conversation conversation = ((ConversationItemModel.ConversationModel) items.get(position)).getConversation();
                    // Group threads and threads with a custom title keep their current title and
                    // photo.
                    if (conversation.isGroupConversation() || conversation.getUsesCustomTitle()) continue;
                    for (SimpleContact contact : contacts) {
                        // The first contact that owns the thread's number wins: the row's
                        // conversation is changed in place and redrawn, and the search for that
                        // row stops.
                        if (contact.doesHavePhoneNumber(conversation.getPhoneNumber())) {
                            conversation.setTitle(contact.getName());
                            conversation.setPhotoUri(contact.getPhotoUri());
                            adapter.notifyItemChanged(position);
                            break;
                        }
                    }
                }
                break;
            }
            default: {
                AppOpenManager manager = (AppOpenManager) target;
                Activity activity = (Activity) arg;
                // The ad is shown only while one is loaded and the activity exists and is not
                // finishing; otherwise nothing happens.
                if (manager.appOpenAd != null && activity != null && !activity.isFinishing()) {
                    manager.appOpenAd.setFullScreenContentCallback(new MultiFullScreenCallback(1, activity, manager));
                    manager.appOpenAd.show(activity);
                }
                break;
            }
        }
    }
}
