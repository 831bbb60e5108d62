/*
 * Turns each incoming push message into a tapped-to-open notification for MainActivity, but only
 * when the app may post notifications. onMessageReceived takes the title, body and image from the
 * message's notification payload and copies the data map into the launch intent's extras. It loads
 * the image synchronously with Glide, makes sure the "messages" channel exists, picks a picture or
 * text style, and posts the result. onNewToken only writes a shortened form of a refreshed token
 * to the log.
 */
package com.android.messenger.color.core.notification;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.compat.util.BiConsumerAdapter;

import com.android.messenger.color.app.activities.MainActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import app.resources2.DrawableIds;
import app.resources2.StringIds;

public final class AppFireBaseService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // The counter is created anew on each call, so id is 1 for every message, and each post
        // replaces the notification posted earlier under id 1.
        AtomicInteger notificationId = new AtomicInteger(0);
        final int id = notificationId.incrementAndGet();

        // From Android 13 posting needs the runtime POST_NOTIFICATIONS grant; without it the
        // message is dropped with nothing shown, while older releases always continue.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                || ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            NotificationCompat.Builder notificationBuilder;

            // These defaults apply to data-only messages; when a notification payload exists its
            // title and body replace them even if they are null.
            String title = getString(StringIds.app_name);
            String body = "";
            Uri imageUrl = null;

            RemoteMessage.Notification notification = remoteMessage.getNotification();

            if (notification != null) {
                title = notification.getTitle();
                body = notification.getBody();
                imageUrl = notification.getImageUrl();
            }

            Intent intent = new Intent(this, MainActivity.class);

            Bundle bundle = new Bundle();
            final ExtraPutLambda extrasSetter;
            extrasSetter = new ExtraPutLambda(bundle);

            // Each entry of the data map goes through the adapter to a setter bound to this
            // bundle, so the payload keys travel to MainActivity as intent extras.
            remoteMessage.getData().forEach(new BiConsumerAdapter(extrasSetter));

            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // Request code 0 makes every message share one PendingIntent, and FLAG_UPDATE_CURRENT
            // rewrites its extras, so tapping an older notification delivers the newest data map.
            PendingIntent pendingIntent = PendingIntent.getActivity(this,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            Bitmap imageIcon = null;
            if (imageUrl != null) {
                try {
                    // Integer.MIN_VALUE for both sides is Glide's original-size marker, and get()
                    // blocks until the bitmap is decoded. On either exception the trace is printed
                    // and imageIcon stays null, which later forces the text style and no large
                    // icon.
                    imageIcon = (Bitmap) ((RequestBuilder) Glide.with(this)
                            .asBitmap())
                            .load(imageUrl)
                            .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .get();

                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            Bitmap largeIcon = imageIcon;

            String channelId = "messages";
            String channelName = getString(StringIds.app_name);
            String channelDescription = getString(StringIds.channel_description);

            // The channel is rebuilt on every message; creating an existing id again only
            // refreshes its name and description, not importance or other user-changed settings.
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH
            );
            channel.setDescription(channelDescription);
            channel.enableVibration(true);
            channel.enableLights(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);

            notificationBuilder = new NotificationCompat.Builder(this, channelId);

            notificationBuilder.setSmallIcon(DrawableIds.ic_notification);
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(body);
            notificationBuilder.setContentIntent(pendingIntent);
            notificationBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);

            NotificationCompat.Style notificationStyle;
            // A notification payload without a body yields null here, so it is turned into an
            // empty string before its length is checked. Example: an image with an 80-character
            // body gets the picture style; a 200-character body gets the text style but still
            // carries the image as large icon.
            if (body == null) {
                body = "";
            }

            // Short texts with an image show the picture, all others the full text
            if (largeIcon != null
                    && body.length() < 150) {
                NotificationCompat.BigPictureStyle pictureStyle = new NotificationCompat.BigPictureStyle();
                notificationStyle = pictureStyle;
                pictureStyle.bigPicture(largeIcon);
            } else {
                NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle();
                notificationStyle = textStyle;
                textStyle.bigText(body);
            }

            notificationBuilder.setStyle(notificationStyle);
            notificationBuilder.setAutoCancel(true);
            // 1 is PRIORITY_HIGH, which decides heads-up display before Android 8; later releases
            // go by the channel's high importance.
            notificationBuilder.setPriority(1);

            if (largeIcon != null) {
                notificationBuilder.setLargeIcon(largeIcon);
            }

            Notification notificationBuilt = notificationBuilder.build();

            NotificationManager notificationManagerCompat = getSystemService(NotificationManager.class);
            // Posted through the platform manager under the fixed id from the start of the method.
            notificationManagerCompat.notify(id, notificationBuilt);
        }
    }

    @Override
    public final void onNewToken(String token) {
        super.onNewToken(token);
        final String tag = "MessageColorFireBaseService";

        String msg;

        // Example: token "abcdefghij" logs "token firebase: abcdef...", while null or a token of
        // at most six characters logs "token firebase: ...". The token is neither stored nor sent
        // anywhere here.
        Locale locale1 = Locale.getDefault();
        String format1 = "token firebase: %s";
        Object[] args1 = new Object[1];
        // Only a short prefix of the token is written to the log
        args1[0] = token != null && token.length() > 6 ? token.substring(0, 6) + "..." : "...";
        msg = String.format(locale1, format1, args1);
        Log.i(tag, msg);
    }
}
