// Stand-in for the Firebase Cloud Messaging service: not the real client. Nothing arrives by itself: a run or
// test delivers a push by calling onMessageReceived with a RemoteMessage it builds.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
