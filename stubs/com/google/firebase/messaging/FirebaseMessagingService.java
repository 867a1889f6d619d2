// Stand-in for Firebase Cloud Messaging's service (served only as an AAR that doesn't resolve here):
// the system starts it for the MESSAGING_EVENT action and hands each push to onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
