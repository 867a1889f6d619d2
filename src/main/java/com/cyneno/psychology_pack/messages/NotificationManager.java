/*
 * Builds and posts one system notification that opens MainActivity when tapped. The single shared
 * instance is created on the first getInstance call and keeps that call's Context, so later calls
 * ignore their argument. Every notification is posted under the same id, so a newer message
 * replaces one that is still shown.
 */
package com.cyneno.psychology_pack.messages;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.cyneno.psychology_pack.R;
import com.cyneno.psychology_pack.activity.MainActivity;
import com.cyneno.psychology_pack.utils.Constants;

public class NotificationManager {
    private static NotificationManager mInstance;
    private Context mCtx;

    private NotificationManager(Context context) {
        mCtx = context;
    }

    /**
     * Synchronized so that two threads calling it for the first time cannot create two instances.
     */
    public static synchronized NotificationManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new NotificationManager(context);
        }
        return mInstance;
    }

    public void displayNotification(String title, String body) {
        android.app.NotificationManager mNotificationManager;


        // On Android 8 and later, CHANNEL_ID must name a channel that already exists, or the
        // notification is not shown.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(mCtx, Constants.CHANNEL_ID)
                        .setSmallIcon(R.drawable.logo_icon)
                        .setContentTitle(title)
                        .setContentText(body);

        Intent notificationIntent = new Intent(mCtx, MainActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls and
        // updates it in place.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(mCtx, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        mBuilder.setContentIntent(pendingIntent);

        mNotificationManager =
                (android.app.NotificationManager) mCtx.getSystemService(Context.NOTIFICATION_SERVICE);

        // If getSystemService returns null, the notification is skipped without any error.
        if (mNotificationManager != null) {
            mNotificationManager.notify(1, mBuilder.build());
        }


    }


}
