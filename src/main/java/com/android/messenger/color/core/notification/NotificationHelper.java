/*
 * Builds and posts the notifications for received SMS messages and publishes the conversation
 * shortcuts they point to. showMessageNotification creates the channel, builds intents to open the
 * thread, mark it read, delete the message or reply inline, and chooses the style from the
 * lock-screen setting. For messaging-style layouts it calls buildMessagingStyle, which rebuilds
 * the conversation history from the notification already shown for that thread. publishShortcuts
 * pushes long-lived shortcuts whose ids ("conversation_" plus thread id) match the shortcut and
 * locus ids set on notifications, which links each notification to its conversation shortcut.
 */
package com.android.messenger.color.core.notification;

import app.conversation.adapter.ContactComparator;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.core.graphics.drawable.IconCompat;

import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;
import androidx.core.app.RemoteInput;
import androidx.core.content.ContextCompat;
import androidx.core.content.LocusIdCompat;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import com.android.messenger.color.app.activities.RoutingActivity;
import com.android.messenger.color.app.activities.ThreadActivity;
import com.android.messenger.color.app.messaging.MessagingKt;
import com.android.messenger.color.app.receivers.DeleteSmsReceiver;
import com.android.messenger.color.app.receivers.DirectReplyReceiver;
import com.android.messenger.color.app.receivers.MarkAsReadReceiver;
import com.android.messenger.color.core.database.messages.entities.Conversation;
import com.android.messenger.color.core.ui.extensions.ContextKt;
import com.android.messenger.color.core.utility.VersionHelperKt;
import com.android.messenger.color.core.utility.helpers.SimpleContactsHelper;
import com.android.messenger.color.core.utility.helpers.ThreadHelperKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.compat.util.ApiCompat;



import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import app.resources2.ColorRes;
import app.resources2.DimenRes;
import app.resources2.DrawableIds;
import app.resources2.StringIds;


public final class NotificationHelper {

    public final Context context;
    public final NotificationManager notificationManager;
    /**
     * Used as the user of every MessagingStyle built here, shown under the "me" string with the
     * generic person icon.
     */
    public final Person selfPerson;
    /**
     * Set as the only category of every shortcut that publishShortcuts pushes.
     */
    public final String shareTargetCategory;

    public NotificationHelper(Context context) {
        this.context = context;
        notificationManager = ContextKt.getNotificationManager(context);
        Person.Builder personBuilder = new Person.Builder();
        personBuilder.setName(context.getString(StringIds.me));
        IconCompat iconCompat = IconCompat.createWithResource(context, DrawableIds.ic_person_vector_circle);
        personBuilder.setIcon(iconCompat);
        this.selfPerson = personBuilder.build();
        this.shareTargetCategory = "com.messages.smsapp.text.messenger.colorsms.category.TEXT_SHARE_TARGET";
    }

    /**
     * Copies up to 25 messages from the active notification whose id equals threadId, then appends
     * the new body, so repeated messages in a thread accumulate in one notification. Callers pass
     * the notification id (Long.hashCode of the thread id), not the raw thread id.
     */
    public final NotificationCompat.MessagingStyle buildMessagingStyle(int threadId, String address, String body, String name) {
        NotificationCompat.MessagingStyle messagingStyle;
        List<NotificationCompat.MessagingStyle.Message> messages = null;
        Person person = null;
        if (name != null) {
            Person.Builder personBuilder = new Person.Builder();
            personBuilder.setName(name);
            personBuilder.setKey(address);
            person = personBuilder.build();
        }

        Person selfPerson = this.selfPerson;
        messagingStyle = new NotificationCompat.MessagingStyle(selfPerson);
        {
            // Only the first active notification of this app with a matching id is used; when none
            // matches, the history starts empty.
            StatusBarNotification[] statusBarNotifications = notificationManager.getActiveNotifications();
            StatusBarNotification targetNotification = null;
            {
                int index;
                StatusBarNotification notification;
                int i = 0;
                index = statusBarNotifications.length;
                while (i < index) {
                    notification = statusBarNotifications[i];
                    boolean found = false;
                    if (notification.getId() == threadId) {
                        found = true;
                    }
                    if (found) {
                        targetNotification = notification;
                        break;
                    }
                    ++i;
                }
            }
            if (targetNotification != null) {
                // A notification shown with a non-messaging style, such as the big-text layout of
                // visibility setting 2, yields null here and so an empty history.
                NotificationCompat.MessagingStyle parsedMessagingStyle = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(targetNotification.getNotification());
                if (parsedMessagingStyle != null) {
                    messages = parsedMessagingStyle.getMessages();
                }
                if (messages == null) {
                    messages = (List) EmptyList.INSTANCE;
                }
            } else {
                messages = (List) EmptyList.INSTANCE;
            }
        }
        // Keep at most 25 messages in the style
        Iterator<NotificationCompat.MessagingStyle.Message> parsedIterator = messages.iterator();
        while (parsedIterator.hasNext()) {
            NotificationCompat.MessagingStyle.Message message = parsedIterator.next();
            if (message != null) {
                List<NotificationCompat.MessagingStyle.Message> arrayList = messagingStyle.getMessages();
                arrayList.add(message);
                // Trimming after each add removes the oldest entry first; for example a history of
                // 30 messages is cut back to its last 25 as it is copied.
                if (arrayList.size() > 25) {
                    arrayList.remove(0);
                }
            }
        }
        // Stamped with the current time; person stays null when no name was given.
        NotificationCompat.MessagingStyle.Message message = new NotificationCompat.MessagingStyle.Message(body, System.currentTimeMillis(), person);

        List<NotificationCompat.MessagingStyle.Message> msgList = messagingStyle.getMessages();
        msgList.add(message);

        // With a 25-message history this add makes 26, so index 0 is dropped and the newest 25
        // remain.
        if (msgList.size() > 25) {
            msgList.remove(0);
        }

        return messagingStyle;
    }

    /**
     * Does nothing before Android 8. The fixed id "simple_sms_messenger" means later calls only
     * update the channel name, not its sound, lights or other settings once created.
     */
    public final void createChannel(String channelName) {
        if (VersionHelperKt.isOreoPlus()) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
                    .build();
            NotificationChannel notificationChannel = new NotificationChannel("simple_sms_messenger", channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setBypassDnd(false);
            notificationChannel.enableLights(true);
            // Type 2 is the default notification ringtone, played with notification usage and
            // stream attributes.
            notificationChannel.setSound(RingtoneManager.getDefaultUri(2), audioAttributes);
            notificationChannel.enableVibration(true);
            notificationChannel.setShowBadge(true);
            if (Build.VERSION.SDK_INT >= 29) {
                // Only called from API 29, the first release where channels have a bubble setting.
                ApiCompat.setAllowBubbles(notificationChannel);
            }
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Hiển thị thông báo có phần nội dung tin nhắn.
     *
     * @param messageId   Mã tin nhắn.
     * @param address     Địa chỉ người gửi.
     * @param body        Nội dung tin nhắn.
     * @param threadId    Mã chuỗi hội thoại (cuộc trò chuyện).
     * @param photo       Ảnh đại diện người gửi (tùy chọn).
     * @param name        Tên người gửi (tùy chọn).
     * @param isInsistent Cờ 8 của thông báo (chỉ cảnh báo một lần).
     */
    public final void showMessageNotification(long messageId, String address, String body, long threadId, Bitmap photo, String name, boolean isInsistent) {
        Bitmap bmp;

        String channelName = this.context.getString(StringIds.channel_received_sms);

        // Ensures the channel exists before anything is posted to it.
        createChannel(channelName);

        ThreadHelperKt.ensureBackgroundThread(new ShowMessageNotificationAction(this, threadId));

        // Long.hashCode folds the high 32 bits into the low ones: thread 42 gives 42, while thread
        // 4294967301 gives 4. The same value serves as notification id and as request code of each
        // PendingIntent.
        int notificationId = Long.hashCode(threadId);

        PendingIntent deleteActionPendingIntent;

        // Used as both shortcut id and locus id; it must equal the ids built in publishShortcuts
        // for the notification to attach to its conversation shortcut.
        String threadLabel = "conversation_" + threadId;

        Intent threadIntent = new Intent(context, ThreadActivity.class);
        threadIntent.putExtra("thread_id", threadId);
        threadIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        int threadFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;

        // Using the notification id as request code keeps each thread's PendingIntents apart,
        // while FLAG_UPDATE_CURRENT refreshes extras for a new message in the same thread.
        PendingIntent threadPendingIntent = PendingIntent.getActivity(context, notificationId, threadIntent, threadFlags);

        Intent markAsReadIntent = new Intent(context, MarkAsReadReceiver.class);
        markAsReadIntent.setAction("com.android.messenger.color.app.action.mark_as_read");
        markAsReadIntent.putExtra("thread_id", threadId);

        int broadcastFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;

        PendingIntent markAsReadPendingIntent = PendingIntent.getBroadcast(context, notificationId, markAsReadIntent, broadcastFlags);

        Intent deleteIntent = new Intent(context, DeleteSmsReceiver.class);
        deleteIntent.putExtra("thread_id", threadId);
        deleteIntent.putExtra("message_id", messageId);

        int deleteFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;

        // Because of FLAG_UPDATE_CURRENT, the message_id extra is replaced by the latest message
        // of the thread each time a notification is posted for it.
        deleteActionPendingIntent = PendingIntent.getBroadcast(context, notificationId, deleteIntent, deleteFlags);

        // Letter short codes get no reply action and no bubble, but instead a delete action
        // further down.
        boolean isShortCode = MessagingKt.isShortCodeWithLetters(address);

        NotificationCompat.Action replyAction = null;
        if (!isShortCode) {
            String replyLabel = this.context.getString(StringIds.reply);
            String replyResultKey = "com.android.messenger.color.app.action.reply";
            HashSet<String> allowedFields = new HashSet<>();
            // The typed reply reaches DirectReplyReceiver under this result key, together with the
            // thread id and sender address put on replyIntent.
            RemoteInput remoteInput = new RemoteInput.Builder(replyResultKey).setLabel(replyLabel).build();
            Intent replyIntent = new Intent(context, DirectReplyReceiver.class);
            replyIntent.putExtra("thread_id", threadId);
            replyIntent.putExtra("thread_number", address);
            PendingIntent replyPendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), notificationId, replyIntent,
                    broadcastFlags);

            NotificationCompat.Action.Builder actionBuilder = new NotificationCompat.Action.Builder(
                    DrawableIds.ic_send_vector,
                    replyLabel,
                    replyPendingIntent
            );

            actionBuilder.addRemoteInput(remoteInput);

            replyAction = actionBuilder.build();
        }

        // Falls back to a generated letter icon for the name; bmp stays null only when there is
        // neither a photo nor a name.
        if (photo != null) {
            bmp = photo;
        } else {
            bmp = null;
            if (name != null) {
                SimpleContactsHelper contactsHelper = new SimpleContactsHelper(this.context);
                bmp = contactsHelper.getContactLetterIcon(name);
            }
        }

        Person.Builder personBuilder = new Person.Builder();
        personBuilder.setName(name);
        personBuilder.setKey(address);
        IconCompat iconCompat;
        // The person's icon uses only the real photo, never the letter icon, unlike the bubble
        // icon below.
        if (photo != null) {
            iconCompat = IconCompat.createWithAdaptiveBitmap(photo);
        } else {
            iconCompat = IconCompat.createWithResource(context, DrawableIds.ic_person_vector_circle);
        }
        personBuilder.setIcon(iconCompat);
        personBuilder.setImportant(true);
        Person person = personBuilder.build();

        // The thread-specific data URI keeps bubble intents of different threads apart even though
        // all use request code 2, since intents with different data do not match.
        Uri uri = Uri.parse("https://messages.example/thread/" + threadId);
        Intent intent = new Intent(context, ThreadActivity.class)
                .setAction(Intent.ACTION_VIEW)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .setData(uri);

        PendingIntent bubbleIntent = PendingIntent.getActivity(
                context,
                2,
                intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE
                        : PendingIntent.FLAG_UPDATE_CURRENT);

        IconCompat bubbleIcon = null;
        if (bmp != null) {
            bubbleIcon = IconCompat.createWithAdaptiveBitmap(bmp);
        } else {
            bubbleIcon = IconCompat.createWithResource(context, DrawableIds.ic_person_vector_circle);
        }

        // The channel given here is replaced by setChannelId("simple_sms_messenger") below, so the
        // notification lands in the channel created by createChannel.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
                context,
                context.getString(StringIds.channel_received_sms)
        );

        ArrayList key;

        // Setting 1 shows the sender image with the messaging history; setting 2 shows a
        // single-message big-text layout titled with the sender name; any other value shows the
        // messaging history without a large icon.
        switch (com.android.messenger.color.app.extensions.ContextKt.getConfig(context).getLockScreenVisibilitySetting()) {
            case 1:
                notificationBuilder.setLargeIcon(bmp);
                NotificationCompat.MessagingStyle st = buildMessagingStyle(notificationId, address, body, name);

                notificationBuilder.setStyle(st);
                break;
            case 2:
                notificationBuilder.setContentTitle(name);
                notificationBuilder.setLargeIcon(bmp);
                String text = context.getString(StringIds.new_message);
                NotificationCompat.BigTextStyle notiStyle = new NotificationCompat.BigTextStyle();
                notiStyle.setSummaryText(text);
                notiStyle.bigText(body);

                notificationBuilder.setStyle(notiStyle);
                break;
            default:
                st = buildMessagingStyle(notificationId, address, body, name);

                notificationBuilder.setStyle(st);
                break;
        }

        notificationBuilder.setColor(ContextCompat.getColor(context, ColorRes.color_notification));

        notificationBuilder.setSmallIcon(DrawableIds.ic_notification);
        notificationBuilder.setContentIntent(threadPendingIntent);
        notificationBuilder.setPriority(1);
        // 4 is DEFAULT_LIGHTS; sound is set on its own two lines further down.
        notificationBuilder.setDefaults(4);


        // "msg" is the standard message category.
        notificationBuilder.setCategory("msg");

        notificationBuilder.setAutoCancel(true);

        notificationBuilder.setNumber(0);
        // When true, updates to the same thread's notification do not sound or vibrate again.
        notificationBuilder.setOnlyAlertOnce(isInsistent);
        notificationBuilder.setSound(RingtoneManager.getDefaultUri(2), AudioManager.STREAM_NOTIFICATION);

        notificationBuilder.setShortcutId(threadLabel);
        LocusIdCompat shortcutInfo = new LocusIdCompat(threadLabel);
        notificationBuilder.setLocusId(shortcutInfo);

        notificationBuilder.addPerson(person);
        notificationBuilder.setShowWhen(true);

        // Bubbles need the user's config flag plus either global bubble permission or the
        // channel's bubble setting; on releases before Android 10 only the config flag counts.
        if (!isShortCode) {
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel("simple_sms_messenger");
            boolean isBubble = com.android.messenger.color.app.extensions.ContextKt.getConfig(context).getAreBubblesAllowed();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                isBubble = (notificationManager.areBubblesEnabled()
                        || (notificationChannel != null && notificationChannel.canBubble()))
                        && isBubble;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                isBubble = (notificationManager.areBubblesAllowed()
                        || (notificationChannel != null && notificationChannel.canBubble()))
                        && isBubble;
            }

            if (isBubble) {
                if (bubbleIntent == null) {
                    throw new NullPointerException("Bubble requires non-null pending intent");
                }
                NotificationCompat.BubbleMetadata bubbleMetaData = new NotificationCompat.BubbleMetadata.Builder(
                        bubbleIntent,
                        bubbleIcon
                ).setDesiredHeightResId(DimenRes.bubble_height).build();
                notificationBuilder.setBubbleMetadata(bubbleMetaData);
            }
        }

        // Actions are appended straight to the builder's list, so their order on screen is reply
        // (only when visibility setting is 1), mark as read, then delete for short codes.
        key = notificationBuilder.mActions;

        if (replyAction != null
                && com.android.messenger.color.app.extensions.ContextKt.getConfig(context).getLockScreenVisibilitySetting() == 1) {
            key.add(replyAction);
        }
        key.add(new NotificationCompat.Action(DrawableIds.ic_check_vector, context.getString(StringIds.mark_as_read), markAsReadPendingIntent));
        notificationBuilder.setChannelId("simple_sms_messenger");
        if (isShortCode) {
            key.add(new NotificationCompat.Action(DrawableIds.ic_delete_vector, context.getString(StringIds.delete), deleteActionPendingIntent));
            notificationBuilder.setChannelId("simple_sms_messenger");
        }

        // Posting under the thread's id replaces that thread's earlier notification rather than
        // stacking a new one.
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    /**
     * Builds one shortcut per titled conversation, optionally orders them by how they match
     * searchQuery, caps the count and pushes each one.
     */
    public final void publishShortcuts(String searchQuery, List<Conversation> conversations) {
        Context context = this.context;
        float iconSize = context.getResources().getDimension(DimenRes.notification_large_icon_size);
        int largeIconSize = (int) iconSize;
        SimpleContactsHelper contactsHelper = new SimpleContactsHelper(context);

        Conversation conversationObj;

        // Keep only conversations that have a title
        Iterator<Conversation> originalConversationItr = conversations.iterator();
        ArrayList<Conversation> sortedConversations = new ArrayList<>();
        while (originalConversationItr.hasNext()) {
            conversationObj = originalConversationItr.next();
            boolean isExists = false;
            // Conversations with an empty title get no shortcut; for example three conversations
            // where one title is "" produce two shortcuts.
            if (conversationObj.getTitle().length() > 0) {
                isExists = true;
            }
            if (isExists) {
                sortedConversations.add(conversationObj);
            }
        }

        ArrayList<ShortcutInfoCompat> shortcutBuilders = new ArrayList<>(sortedConversations.size());

        for (Conversation sortConversation : sortedConversations) {
            // Icons are requested at the notification large-icon size; a null result falls back to
            // the generic person icon.
            Bitmap conversationIconImg = contactsHelper.getContactImage(sortConversation.getPhotoUri(),
                    sortConversation.getTitle(),
                    largeIconSize);

            IconCompat iconCompat;
            if (conversationIconImg != null) {
                iconCompat = IconCompat.createWithAdaptiveBitmap(conversationIconImg);
            } else {
                iconCompat = IconCompat.createWithResource(context, DrawableIds.ic_person_vector_circle);
            }

            // Same id pattern as the notification's shortcut and locus id, which ties a
            // conversation's notification to this shortcut.
            String shortcutIdStr = "conversation_" + sortConversation.getThreadId();

            ShortcutInfoCompat.Builder shortcutBuilder = new ShortcutInfoCompat.Builder(context, shortcutIdStr);
            shortcutBuilder.setLocusId(new LocusIdCompat(shortcutIdStr));
            shortcutBuilder.setActivity(new ComponentName(context, RoutingActivity.class));

            Set<String> shareTarget = Collections.singleton(shareTargetCategory);
            shortcutBuilder.setCategories(shareTarget);

            Intent chatIntent = new Intent(context, ThreadActivity.class);
            chatIntent.setAction(Intent.ACTION_VIEW);

            Uri dataUri = Uri.parse("https://messages.example/thread/" + sortConversation.getThreadId());
            chatIntent.setData(dataUri);

            Intent[] shortcuts = new Intent[1];
            shortcuts[0] = chatIntent;
            shortcutBuilder.setIntents(shortcuts);

            shortcutBuilder.setShortLabel(sortConversation.getTitle());
            shortcutBuilder.setIcon(iconCompat);

            // Long-lived shortcuts can back conversation notifications and sharing even after they
            // leave the dynamic list.
            shortcutBuilder.setLongLived(true);

            Person.Builder personBuilder = new Person.Builder();
            personBuilder.setName(sortConversation.getTitle());
            personBuilder.setIcon(iconCompat);
            personBuilder.setImportant(true);

            Person[] persons = new Person[1];
            persons[0] = personBuilder.build();
            shortcutBuilder.setPersons(persons);

            shortcutBuilders.add(shortcutBuilder.build());
        }

        List<ShortcutInfoCompat> resultList;

        resultList = shortcutBuilders;
        if (searchQuery != null) {
            // Without a query the list keeps the incoming conversation order.
            resultList = CollectionsKt.sortedWith(resultList, new ContactComparator(searchQuery, 1));
        }

        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
        // Example: 20 titled conversations with a limit of 15 leave the first 15 of the (possibly
        // sorted) list.
        int shortcutsMaxCount = shortcutManager.getMaxShortcutCountPerActivity();
        if (resultList.size() > shortcutsMaxCount) {
            resultList = CollectionsKt.take(resultList, shortcutsMaxCount);
        }

        for (Iterator shortcutIterator = resultList.iterator(); shortcutIterator.hasNext(); ) {
            ShortcutInfoCompat shortcut = (ShortcutInfoCompat) shortcutIterator.next();
            try {
                ShortcutManagerCompat.pushDynamicShortcut(context, shortcut);
            } catch (Exception e) {
                // A shortcut that cannot be published is skipped
            }
        }
    }
}
