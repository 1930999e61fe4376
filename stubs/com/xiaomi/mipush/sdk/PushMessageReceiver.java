// Stand-in for the Xiaomi push SDK's PushMessageReceiver (not served): the app subclasses it and declares it in the manifest to get command results such as the registration id.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    static final String EXTRA_COMMAND = "command";
    static final String EXTRA_ARGUMENT = "argument";

    @Override
    public void onReceive(Context context, Intent intent) {
        String command = intent.getStringExtra(EXTRA_COMMAND);
        if (command == null) {
            return;
        }
        String argument = intent.getStringExtra(EXTRA_ARGUMENT);
        // The result code is always 0 here; the SDK reports a failed command with a nonzero code.
        MiPushCommandMessage message = new MiPushCommandMessage(command, 0,
                argument == null ? Collections.emptyList() : Collections.singletonList(argument));
        if (MiPushClient.COMMAND_REGISTER.equals(command)) {
            onReceiveRegisterResult(context, message);
        }
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
