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

import dispatch.ActionBuilder;
import dispatch.AudioAttributesHelper;
import dispatch.BubbleData;
import dispatch.CallNotificationStyle;
import dispatch.ChatStyle;
import dispatch.CustomViewStyle;
import dispatch.NotificationAction;
import dispatch.NotificationBuilder;
import dispatch.NotificationStyle;
import dispatch.PersonData;
import dispatch.PersonDataBuilder;
import dispatch.PictureStyle;
import dispatch.ReplyInput;
import dispatch.StyleMessage;
import dispatch.TextStyle;

import content.ColorPair;
import content.LocusKey;

import text.ParcelHelper;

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

import id.CollectionUtils;

import iteration.WrappedIterable;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import app.resources2.ColorRes;
import app.resources2.DimenRes;
import app.resources2.DrawableIds;
import app.resources2.StringIds;

import shortcuts.ShortcutData;
import shortcuts.ShortcutPublisher;

/**
 * Builds the per-thread SMS notifications on channel "simple_sms_messenger" and publishes one
 * dynamic shortcut per titled conversation. Both use the id "conversation_<threadId>".
 */
public final class NotificationHelper {

    public final Context context;
    public final NotificationManager notificationManager;
    public final PersonData selfPerson;
    public final String shareTargetCategory;

    /**
     * selfPerson is the user of every chat style built here. It is created once per helper.
     */
    public NotificationHelper(Context context) {
        this.context = context;
        notificationManager = ContextKt.getNotificationManager(context);
        PersonDataBuilder personBuilder = new PersonDataBuilder();
        personBuilder.name = context.getString(StringIds.me);
        IconCompat iconCompat = IconCompat.c(DrawableIds.ic_person_vector_circle, context);
        personBuilder.icon = iconCompat;
        this.selfPerson = new PersonData(personBuilder);
        // Every published shortcut carries only this one category.
        this.shareTargetCategory = "com.messages.smsapp.text.messenger.colorsms.category.TEXT_SHARE_TARGET";
    }

    /**
     * Rebuilds the chat history from the notification now showing under the id threadId, then
     * appends the new message. The result holds at most 25 messages. The caller must pass the same
     * id that is later used for notify, or the history is lost.
     */
    public final ChatStyle buildMessagingStyle(int threadId, String address, String body, String name) {
        ChatStyle messagingStyle;
        List<StyleMessage> messages = null;
        PersonData person = null;
        // With a null name the new message has no sender person, and address is not attached.
        if (name != null) {
            PersonDataBuilder personBuilder = new PersonDataBuilder();
            personBuilder.name = name;
            personBuilder.key = address;
            person = new PersonData(personBuilder);
        }

        PersonData selfPerson = this.selfPerson;
        messagingStyle = new ChatStyle(selfPerson);
        {
            // Only the id is compared, not the tag. The first active notification with that id
            // supplies the history.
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
                ChatStyle parsedMessagingStyle;
                NotificationStyle parsedStyle = null;
                Bundle extras = targetNotification.getNotification().extras;
                if (extras != null) {
                    // The style is found in a fixed order: the compat template name first, then
                    // well-known extras keys, then the platform template name.
                    String compatTemplate = extras.getString("androidx.core.app.extra.COMPAT_TEMPLATE");
                    if (compatTemplate != null) {
                        switch (compatTemplate) {
                            case "androidx.core.app.NotificationCompat$BigTextStyle":
                                parsedStyle = new TextStyle(0);
                                break;
                            case "androidx.core.app.NotificationCompat$BigPictureStyle":
                                parsedStyle = new PictureStyle();
                                break;
                            case "androidx.core.app.NotificationCompat$InboxStyle":
                                parsedStyle = new TextStyle(1);
                                break;
                            case "androidx.core.app.NotificationCompat$MessagingStyle":
                                parsedStyle = new ChatStyle();
                                break;
                            case "androidx.core.app.NotificationCompat$DecoratedCustomViewStyle":
                                parsedStyle = new CustomViewStyle();
                                break;
                            case "androidx.core.app.NotificationCompat$CallStyle":
                                parsedStyle = new CallNotificationStyle();
                                break;
                        }
                    }

                    if (parsedStyle == null) {
                        // Order matters. A notification with both messaging and picture keys is
                        // read as a chat, so its history is kept.
                        if (extras.containsKey("android.selfDisplayName") || extras.containsKey("android.messagingStyleUser")) {
                            parsedStyle = new ChatStyle();
                        } else if (extras.containsKey("android.picture") || extras.containsKey("android.pictureIcon")) {
                            parsedStyle = new PictureStyle();
                        } else if (extras.containsKey("android.bigText")) {
                            parsedStyle = new TextStyle(0);
                        } else if (extras.containsKey("android.textLines")) {
                            parsedStyle = new TextStyle(1);
                        } else if (extras.containsKey("android.callType")) {
                            parsedStyle = new CallNotificationStyle();
                        } else {
                            String template = extras.getString("android.template");
                            if (template != null) {
                                if (template.equals(Notification.BigPictureStyle.class.getName())) {
                                    parsedStyle = new PictureStyle();
                                } else if (template.equals(Notification.BigTextStyle.class.getName())) {
                                    parsedStyle = new TextStyle(0);
                                } else if (template.equals(Notification.InboxStyle.class.getName())) {
                                    parsedStyle = new TextStyle(1);
                                } else if (template.equals(Notification.MessagingStyle.class.getName())) {
                                    parsedStyle = new ChatStyle();
                                } else if (template.equals(Notification.DecoratedCustomViewStyle.class.getName())) {
                                    parsedStyle = new CustomViewStyle();
                                }
                            }
                        }
                    }

                    // Extras of an unexpected type throw ClassCastException. The style is then
                    // dropped, and the history starts empty.
                    if (parsedStyle != null) {
                        try {
                            parsedStyle.restoreFromExtras(extras);
                        } catch (ClassCastException ignored) {
                            parsedStyle = null;
                        }
                    }
                }
                // Only a chat style gives history. A notification posted with the text style
                // (setting 2) gives none, so changing that setting restarts the history.
                if (parsedStyle instanceof ChatStyle)
                    parsedMessagingStyle = (ChatStyle) parsedStyle;
                else parsedMessagingStyle = null;
                if (parsedMessagingStyle != null) {
                    messages = parsedMessagingStyle.messages;
                }
                if (messages == null) {
                    // The empty list is only iterated below, never changed.
                    messages = (List) EmptyList.INSTANCE;
                }
            } else {
                messages = (List) EmptyList.INSTANCE;
            }
        }
        // Keep at most 25 messages in the style
        Iterator<StyleMessage> parsedIterator = messages.iterator();
        // Null entries are skipped. If 30 messages are restored, the loop drops from the front
        // each time the size passes 25, leaving the last 25.
        while (parsedIterator.hasNext()) {
            StyleMessage message = parsedIterator.next();
            if (message != null) {
                ArrayList<StyleMessage> arrayList = messagingStyle.messages;
                arrayList.add(message);
                if (arrayList.size() > 25) {
                    arrayList.remove(0);
                }
            }
        }
        // The new message is stamped with the current time, not the time the SMS was sent.
        StyleMessage message = new StyleMessage(body, System.currentTimeMillis(), person);

        ArrayList<StyleMessage> msgList = messagingStyle.messages;
        msgList.add(message);

        // After the append the list is still capped. From 25 restored messages, the oldest is
        // dropped, leaving 24 old ones plus the new one.
        if (msgList.size() > 25) {
            msgList.remove(0);
        }

        return messagingStyle;
    }

    /**
     * Does nothing before Android 8. Sound, vibration and lights take effect only the first time
     * the channel is created. Later calls cannot change them for an existing channel.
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
            notificationChannel.setSound(RingtoneManager.getDefaultUri(2), audioAttributes);
            notificationChannel.enableVibration(true);
            notificationChannel.setShowBadge(true);
            // Bubble permission on a channel exists only from API 29.
            if (Build.VERSION.SDK_INT >= 29) {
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

        createChannel(channelName);

        ThreadHelperKt.ensureBackgroundThread(new NotificationHelper$showMessageNotification$1(this, threadId));

        // The value equals threadId for ids below 2^31, for example 42 gives 42. It serves as the
        // notification id and as the request code of the thread's PendingIntents, so a later
        // message replaces that thread's notification.
        int notificationId = Long.hashCode(threadId);

        PendingIntent deleteActionPendingIntent;

        // This id must keep the same form as the shortcut id in publishShortcuts, so the
        // notification links to that conversation shortcut.
        String threadLabel = ParcelHelper.concat("conversation_", threadId);

        Intent threadIntent = new Intent(context, ThreadActivity.class);
        threadIntent.putExtra("thread_id", threadId);
        threadIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        int threadFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;

        // The per-thread request code keeps the intents of different threads apart.
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
        PendingIntent threadPendingIntent = PendingIntent.getActivity(context, notificationId, threadIntent, threadFlags);

        Intent markAsReadIntent = new Intent(context, MarkAsReadReceiver.class);
        markAsReadIntent.setAction("com.android.messenger.color.app.action.mark_as_read");
        markAsReadIntent.putExtra("thread_id", threadId);

        int broadcastFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;

        // Mark-as-read, delete and reply share the request code but target different receivers, so
        // they remain separate PendingIntents.
        PendingIntent markAsReadPendingIntent = PendingIntent.getBroadcast(context, notificationId, markAsReadIntent, broadcastFlags);

        Intent deleteIntent = new Intent(context, DeleteSmsReceiver.class);
        deleteIntent.putExtra("thread_id", threadId);
        deleteIntent.putExtra("message_id", messageId);

        int deleteFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;

        deleteActionPendingIntent = PendingIntent.getBroadcast(context, notificationId, deleteIntent, deleteFlags);

        // Short codes with letters get no reply action and no bubble. They get a delete action
        // instead.
        boolean isShortCode = MessagingKt.isShortCodeWithLetters(address);

        NotificationAction replyAction = null;
        if (!isShortCode) {
            String replyLabel = this.context.getString(StringIds.reply);
            String replyResultKey = "com.android.messenger.color.app.action.reply";
            HashSet<String> allowedFields = new HashSet<>();
            ReplyInput remoteInput = new ReplyInput(replyResultKey, replyLabel, true, new Bundle(), allowedFields);
            Intent replyIntent = new Intent(context, DirectReplyReceiver.class);
            replyIntent.putExtra("thread_id", threadId);
            replyIntent.putExtra("thread_number", address);
            // The reply intent must be mutable so the system can add the typed text to it.
            PendingIntent replyPendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), notificationId, replyIntent,
                    broadcastFlags);

            ActionBuilder actionBuilder = new ActionBuilder(
                    DrawableIds.ic_send_vector,
                    replyLabel,
                    replyPendingIntent
            );

            // remoteInputs may not exist yet, so it is created on first use.
            if (actionBuilder.remoteInputs == null) {
                actionBuilder.remoteInputs = new ArrayList<>();
            }
            actionBuilder.remoteInputs.add(remoteInput);

            replyAction = actionBuilder.build();
        }

        // The avatar is the photo, otherwise a letter icon from the name. With neither, it stays
        // null.
        if (photo != null) {
            bmp = photo;
        } else {
            bmp = null;
            if (name != null) {
                SimpleContactsHelper contactsHelper = new SimpleContactsHelper(this.context);
                bmp = contactsHelper.getContactLetterIcon(name);
            }
        }

        PersonDataBuilder personBuilder = new PersonDataBuilder();
        personBuilder.name = name;
        personBuilder.key = address;
        IconCompat iconCompat;
        // The person icon uses only a real photo. The letter icon is used for the bubble, not
        // here.
        if (photo != null) {
            // 5: adaptive bitmap icon
            iconCompat = new IconCompat(5);
            iconCompat.b = photo;
        } else {
            iconCompat = IconCompat.c(DrawableIds.ic_person_vector_circle, context);
        }
        personBuilder.icon = iconCompat;
        personBuilder.important = true;
        PersonData person = new PersonData(personBuilder);

        // The thread id in the data URI keeps each thread's bubble intent separate. All threads
        // share request code 2, so without it one thread's bubble would reopen another thread.
        Uri uri = Uri.parse("https://messages.example/thread/" + threadId);
        Intent intent = new Intent(context, ThreadActivity.class)
                .setAction(Intent.ACTION_VIEW)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .setData(uri);

        // From Android 12 the mutability flag must be given explicitly.
        PendingIntent bubbleIntent = PendingIntent.getActivity(
                context,
                2,
                intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE
                        : PendingIntent.FLAG_UPDATE_CURRENT);

        IconCompat bubbleIcon = null;
        if (bmp != null) {
            bubbleIcon = new IconCompat(5);
            bubbleIcon.b = bmp;
        } else {
            bubbleIcon = IconCompat.c(DrawableIds.ic_person_vector_circle, context);
        }

        // The channel id given here is replaced with "simple_sms_messenger" before build.
        NotificationBuilder notificationBuilder = new NotificationBuilder(
                context,
                context.getString(StringIds.channel_received_sms)
        );

        ArrayList key;

        // Setting 1 shows the chat history and adds the reply action. Setting 2 shows the name,
        // the body as big text and a "new message" summary. Any other value shows the chat history
        // without reply.
        switch (com.android.messenger.color.app.extensions.ContextKt.getConfig(context).getLockScreenVisibilitySetting()) {
            case 1:
                notificationBuilder.setLargeIcon(bmp);
                // notificationId is passed, not threadId, so the history lookup matches the id
                // used in notify.
                ChatStyle st = buildMessagingStyle(notificationId, address, body, name);

                notificationBuilder.setStyle(st);
                break;
            case 2:
                notificationBuilder.setContentTitle(name);
                notificationBuilder.setLargeIcon(bmp);
                String text = context.getString(StringIds.new_message);
                TextStyle notiStyle = new TextStyle(0);
                notiStyle.summaryText = NotificationBuilder.limitCharSequenceLength(text);
                notiStyle.summaryTextSet = true;
                notiStyle.setBigText(body);

                notificationBuilder.setStyle(notiStyle);
                break;
            default:
                st = buildMessagingStyle(notificationId, address, body, name);

                notificationBuilder.setStyle(st);
                break;
        }

        notificationBuilder.color = ColorPair.getColor(context, ColorRes.color_notification);

        notificationBuilder.notification.icon = DrawableIds.ic_notification;
        notificationBuilder.contentIntent = threadPendingIntent;
        notificationBuilder.priority = 1;
        notificationBuilder.notification.defaults = 4;

        notificationBuilder.notification.flags |= 1;

        notificationBuilder.category = "msg";

        notificationBuilder.setFlag(16, true);

        notificationBuilder.number = 0;
        notificationBuilder.setFlag(8, isInsistent);
        notificationBuilder.notification.sound = RingtoneManager.getDefaultUri(2);
        notificationBuilder.notification.audioStreamType = 5;

        notificationBuilder.notification.audioAttributes = AudioAttributesHelper.build(
                AudioAttributesHelper.setLegacyStreamType(
                        AudioAttributesHelper.setContentType(AudioAttributesHelper.createBuilder(), 4), AudioManager.STREAM_NOTIFICATION));

        // The shortcut and locus ids equal the dynamic shortcut id, so the system can tie this
        // notification to that conversation.
        notificationBuilder.shortcutId = threadLabel;
        LocusKey shortcutInfo = new LocusKey(threadLabel);
        notificationBuilder.locusId = shortcutInfo;

        notificationBuilder.persons.add(person);
        notificationBuilder.showWhen = true;

        // A bubble requires the app setting to be on and bubbles to be allowed, either globally or
        // on the channel. Below Android 10 only the app setting is checked.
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
                BubbleData bubbleMetaData = new BubbleData(
                        bubbleIntent,
                        bubbleIcon,
                        DimenRes.bubble_height,
                        0
                );
                bubbleMetaData.flags = 0;
                notificationBuilder.bubbleMetadata = bubbleMetaData;
            }
        }

        key = notificationBuilder.actions;

        // The setting is read again here. The reply action appears only with setting 1, matching
        // the chat layout above.
        if (replyAction != null
                && com.android.messenger.color.app.extensions.ContextKt.getConfig(context).getLockScreenVisibilitySetting() == 1) {
            key.add(replyAction);
        }
        // Mark-as-read is always added. Delete follows it only for short codes, so it is the last
        // button.
        key.add(new NotificationAction(DrawableIds.ic_check_vector, context.getString(StringIds.mark_as_read), markAsReadPendingIntent));
        notificationBuilder.channelId = "simple_sms_messenger";
        if (isShortCode) {
            key.add(new NotificationAction(DrawableIds.ic_delete_vector, context.getString(StringIds.delete), deleteActionPendingIntent));
            notificationBuilder.channelId = "simple_sms_messenger";
        }

        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    /**
     * Sorts by searchQuery when one is given. Trims the list to the per-activity limit and pushes
     * each shortcut separately.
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
            // Every conversation must have a non-null title. Untitled ones get no shortcut.
            if (conversationObj.getTitle().length() > 0) {
                isExists = true;
            }
            if (isExists) {
                sortedConversations.add(conversationObj);
            }
        }

        ArrayList<ShortcutData> shortcutBuilders = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(sortedConversations, 10));

        for (Conversation sortConversation : sortedConversations) {
            // Icons are requested at the notification large-icon size. When none is found, the
            // person vector is used.
            Bitmap conversationIconImg = contactsHelper.getContactImage(sortConversation.getPhotoUri(),
                    sortConversation.getTitle(),
                    largeIconSize);

            IconCompat iconCompat;
            if (conversationIconImg != null) {
                iconCompat = new IconCompat(5);
                iconCompat.b = conversationIconImg;
            } else {
                iconCompat = IconCompat.c(DrawableIds.ic_person_vector_circle, context);
            }

            // Must keep the same form as threadLabel in showMessageNotification.
            String shortcutIdStr = ParcelHelper.concat("conversation_", sortConversation.getThreadId());

            ShortcutData shortcutBuilder = new ShortcutData();
            shortcutBuilder.context = context;
            shortcutBuilder.id = shortcutIdStr;
            shortcutBuilder.locusId = new LocusKey(shortcutIdStr);
            shortcutBuilder.activity = new ComponentName(context, RoutingActivity.class);

            Set<String> shareTarget = Collections.singleton(shareTargetCategory);
            shortcutBuilder.categories = shareTarget;

            Intent chatIntent = new Intent(context, ThreadActivity.class);
            chatIntent.setAction(Intent.ACTION_VIEW);

            // The same thread URI as the bubble intent, so both open the same conversation.
            Uri dataUri = Uri.parse("https://messages.example/thread/" + sortConversation.getThreadId());
            chatIntent.setData(dataUri);

            Intent[] shortcuts = new Intent[1];
            shortcuts[0] = chatIntent;
            shortcutBuilder.intents = shortcuts;

            shortcutBuilder.label = sortConversation.getTitle();
            shortcutBuilder.icon = iconCompat;

            shortcutBuilder.longLived = true;

            PersonDataBuilder personBuilder = new PersonDataBuilder();
            personBuilder.name = sortConversation.getTitle();
            personBuilder.icon = iconCompat;
            personBuilder.important = true;

            PersonData[] persons = new PersonData[1];
            persons[0] = new PersonData(personBuilder);
            shortcutBuilder.persons = persons;

            if (TextUtils.isEmpty(shortcutBuilder.label)) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            Intent[] intentsShortcut = shortcutBuilder.intents;
            if (intentsShortcut == null || intentsShortcut.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }
            if (shortcutBuilder.locusId == null) {
                shortcutBuilder.locusId = new LocusKey(shortcutBuilder.id);
            }
            shortcutBuilder.longLived = true;

            shortcutBuilders.add(shortcutBuilder);
        }

        List<ShortcutData> resultList;

        resultList = shortcutBuilders;
        // A null query keeps the order the conversations came in.
        if (searchQuery != null) {
            resultList = CollectionsKt.sortedWith(resultList, new ContactComparator(searchQuery, 1));
        }

        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
        int shortcutsMaxCount = shortcutManager.getMaxShortcutCountPerActivity();
        // Trimming happens after sorting, so the best matches stay. With a limit of 15 and 20
        // shortcuts, the first 15 are pushed.
        if (resultList.size() > shortcutsMaxCount) {
            resultList = CollectionsKt.take(resultList, shortcutsMaxCount);
        }

        for (Iterator shortcutIterator = new WrappedIterable(resultList).iterator(); shortcutIterator.hasNext(); ) {
            ShortcutData shortcut = (ShortcutData) shortcutIterator.next();
            // Each push is separate, so one failure does not stop the rest.
            try {
                ShortcutPublisher.pushDynamicShortcut(context, shortcut);
            } catch (Exception e) {
                // A shortcut that cannot be published is skipped
            }
        }
    }
}
