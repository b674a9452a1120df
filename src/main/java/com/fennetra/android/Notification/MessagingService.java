/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications, but only while a
 * Firebase user is signed in. For a signed-in user, onMessageReceived subscribes the app to a
 * topic and also requests the registration token. The title and body of the incoming message are
 * posted only from the subscription task's completion callback, so the notification waits for that
 * task to finish. sendNotification gives each notification a random tag and a derived id, makes
 * sure its channel exists, and posts it so that tapping it opens MainActivity.
 */
package com.fennetra.android.Notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fennetra.android.MainActivity;
import com.fennetra.android.R;

import java.util.UUID;

public class MessagingService extends FirebaseMessagingService {


    @Override
    public void onMessageReceived(final RemoteMessage message) {
        // With no signed-in user the message is dropped silently: no subscription, no token
        // request and no notification.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            // The subscription is requested again for every message, and onComplete runs whether
            // the task succeeded or failed, so the notification is shown either way.
            FirebaseMessaging.getInstance().subscribeToTopic("/topics/notifications")
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            sendNotification(message.getNotification().getTitle(),
                                    message.getNotification().getBody());
                        }
                    });

            // The token request runs independently of the subscription, and its callback does
            // nothing with the result.
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(@NonNull Task<String> task) {
                        }
                    });

        }
    }


    /**
     * Each call posts a separate notification, because the tag and id pair differs on every call,
     * so a new message never replaces an earlier one.
     */
    private void sendNotification(String title, String messageBody) {
        String tag =UUID.randomUUID().toString();
        // Masking keeps the low 28 bits of the clock, so the cast always gives a value from 0 to
        // 268,435,455 and never goes negative.
        int uniqueInt = (int) (System.currentTimeMillis() & 0xFFFFFFFL);
        // The sum may wrap past the int range, which is harmless because any int is a valid id.
        // For example, 1000 plus a hash of -400 gives 600.
        int notificationId = (uniqueInt + tag.hashCode());

        Intent intent = new Intent(this, MainActivity.class);

        // Using the notification id as the request code keeps this PendingIntent distinct from
        // earlier ones. FLAG_IMMUTABLE states its mutability, which newer Android versions
        // require.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent,
                PendingIntent.FLAG_IMMUTABLE);

        // The builder and the channel below must use this same id, or the notification will not
        // appear on Android O and later.
        String channelId = "My channel ID";

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title)
                        .setContentText(messageBody)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // If a channel with this id already exists, creating it again keeps its current
            // importance and user settings, so doing this on every call does not reset them.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "notification",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        // The notification is posted under both the tag and the id, so both values are needed to
        // update or cancel it later.
        notificationManager.notify(tag, notificationId, notificationBuilder.build());
    }
}
