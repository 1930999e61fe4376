// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (not served): no push server is reachable, so it issues a local registration token on the main looper and lets a test deliver a data message to the app's messaging service.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;
import java.util.UUID;

public class FirebaseMessaging {
    /** Intent action a messaging service declares in the manifest to receive messages. */
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    private static FirebaseMessaging instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String token;

    /**
     * No FirebaseApp is needed here, unlike Firebase, whose getInstance throws
     * IllegalStateException when the default app is not initialized.
     */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /**
     * Registers this device and completes with its token later, on the main looper, the way the
     * service answers. The same token is returned until the process ends.
     */
    public Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        mainHandler.post(() -> {
            synchronized (FirebaseMessaging.this) {
                if (token == null) {
                    token = "fcm-" + UUID.randomUUID();
                }
                source.setResult(token);
            }
        });
        return source.getTask();
    }

    /**
     * Stand-in for the push server sending a data message: the app's service declared for
     * {@link #ACTION_MESSAGING_EVENT} gets it in onMessageReceived on the main looper. With no
     * such service the message is dropped, as with the real service.
     */
    public void deliverMessage(Context context, RemoteMessage message) {
        Context app = context.getApplicationContext();
        Intent intent = new Intent(ACTION_MESSAGING_EVENT).setPackage(app.getPackageName());
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(intent, 0);
        if (services == null || services.isEmpty()) {
            Log.w("FirebaseMessaging", "no messaging service declared, message dropped");
            return;
        }
        String className = services.get(0).serviceInfo.name;
        mainHandler.post(() -> {
            try {
                // This service object never gets onCreate, unlike a service the system starts.
                FirebaseMessagingService service =
                        (FirebaseMessagingService) Class.forName(className).getDeclaredConstructor().newInstance();
                service.attachForDelivery(app);
                service.onMessageReceived(message);
            } catch (ReflectiveOperationException e) {
                Log.e("FirebaseMessaging", "cannot create " + className, e);
            }
        });
    }
}
