/*
 * Feeds push messages straight to FirebaseMessagingImpl.onMessageReceived and reads what the
 * notification manager holds: a message with a notification part posts one entry, a data-only
 * message posts none.
 */
package com.cyneno.psychology_pack;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.cyneno.psychology_pack.activity.MainActivity;
import com.cyneno.psychology_pack.messages.FirebaseMessagingImpl;
import com.cyneno.psychology_pack.utils.Constants;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

public class NotificationTest extends AppTest {

    @Test
    public void pushWithANotificationPostsItOnTheAppChannelOpeningMainActivity() {
        // MainActivity is started first because its onCreate creates the app's notification
        // channel, which the channel-name check below looks up.
        startMain();
        FirebaseMessagingImpl service = Robolectric.setupService(FirebaseMessagingImpl.class);
        service.onMessageReceived(new RemoteMessage(Map.of(), new RemoteMessage.Notification("New text", "Read about memory")));

        NotificationManager manager = service.getSystemService(NotificationManager.class);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals(Constants.CHANNEL_NAME, manager.getNotificationChannel(notification.getChannelId()).getName());
        assertEquals("New text", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Read about memory", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The intent saved in the PendingIntent shows which activity a tap on the notification
        // opens.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void dataOnlyPushPostsNothing() {
        FirebaseMessagingImpl service = Robolectric.setupService(FirebaseMessagingImpl.class);
        // Only a data map with a null notification part, and no MainActivity start beforehand.
        service.onMessageReceived(new RemoteMessage(Map.of("category", "2"), null));

        assertEquals(0, shadowOf(service.getSystemService(NotificationManager.class)).size());
    }
}
