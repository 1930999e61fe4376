// Stand-in for the Xiaomi push SDK's MiPushClient (not served): no push server is reachable, so registering issues a local registration id and hands it back on the main looper as a broadcast to the app's PushMessageReceiver, the way the SDK answers.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public final class MiPushClient {
    public static final String COMMAND_REGISTER = "register";

    /**
     * Kept only in memory, so a new process gets a new id; the SDK keeps it across restarts.
     */
    private static volatile String regId;

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (MiPushClient.class) {
                if (regId == null) {
                    regId = "mi-" + UUID.randomUUID();
                }
            }
            Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                    .setPackage(app.getPackageName())
                    .putExtra(PushMessageReceiver.EXTRA_COMMAND, COMMAND_REGISTER)
                    .putExtra(PushMessageReceiver.EXTRA_ARGUMENT, regId);
            app.sendBroadcast(intent);
        });
    }

    /** The id handed back by registerPush, or null before that. */
    public static String getRegId(Context context) {
        return regId;
    }
}
