// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (not served): the app subclasses it to receive data messages and new tokens.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Lets FirebaseMessaging hand a message to a service object it created itself. */
    void attachForDelivery(Context base) {
        attachBaseContext(base);
    }
}
