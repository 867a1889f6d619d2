/*
 * Receives Firebase Cloud Messaging pushes and passes the notification payload's title and body to
 * NotificationManager for display. Messages without a notification payload return without showing
 * anything.
 */
package com.cyneno.psychology_pack.messages;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FirebaseMessagingImpl extends FirebaseMessagingService {


    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        if (remoteMessage.getData().size() > 0) {
        }
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification == null) {
            return;
        }
        String title = notification.getTitle();
        String message = notification.getBody();
        // This service is the Context handed over, but the singleton keeps only the first Context
        // it is given.
        NotificationManager.getInstance(this).displayNotification(title, message);
    }

}
