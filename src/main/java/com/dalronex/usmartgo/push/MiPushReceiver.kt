package com.dalronex.usmartgo.push

import android.content.Context
import app.push.PushManager
import com.xiaomi.mipush.sdk.MiPushClient
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

/**
 * Gets the Xiaomi SDK's command results and hands a registration id to the "xiaomi" provider.
 * Declared in the manifest for com.xiaomi.mipush.RECEIVE_MESSAGE.
 */
class MiPushReceiver : PushMessageReceiver() {
    override fun onReceiveRegisterResult(context: Context, message: MiPushCommandMessage) {
        // Only a successful register command counts (result code 0). Its first argument is the id,
        // and it is null when there are no arguments.
        if (message.command == MiPushClient.COMMAND_REGISTER && message.resultCode == 0L) {
            (PushManager.instance.pushes["xiaomi"] as? MiProvider)
                ?.onRegistered(message.commandArguments.firstOrNull())
        }
    }
}
