package com.dalronex.usmartgo.push

import app.push.PushManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Receives FCM messages and new tokens and hands them to the "fcm" provider. Declared in the
 * manifest for com.google.firebase.MESSAGING_EVENT.
 */
class FcmMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        FcmProvider.onMessageReceived(this, message.data)
    }

    /**
     * The token reaches a provider only if PushManager registered an FcmProvider under "fcm".
     * Otherwise it is dropped.
     */
    override fun onNewToken(token: String) {
        (PushManager.instance.pushes["fcm"] as? FcmProvider)?.onNewToken(token)
    }
}
