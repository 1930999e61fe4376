package com.dalronex.usmartgo.push

import android.content.Context
import app.push.PushManager
import app.push.PushPlatform
import app.push.RegIdSender
import com.xiaomi.mipush.sdk.MiPushClient
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * The "xiaomi" push platform over the Xiaomi push SDK. PushManager creates it by class name; it is
 * the default platform USmartGoApp requires.
 */
class MiProvider : PushPlatform {
    override val platformName: String = "xiaomi"
    /**
     * Conflated like the fcm channel: only the latest id waits for a reader.
     */
    override val regidChannel: Channel<String> = Channel(Channel.CONFLATED)

    override fun register(context: Context) {
        // The code names no vendor app id or key; the SDK gets empty ones.
        MiPushClient.registerPush(context, "", "")
    }

    override fun getRegisterId(context: Context): String? = MiPushClient.getRegId(context)

    /** The registration id the SDK handed back, passed on to whoever waits in RegIdFetcher. */
    fun onRegistered(regId: String?) {
        // regId may be null and is passed on unchanged. No empty check happens here.
        PushManager.instance.scope.launch { RegIdSender(regId, this@MiProvider).send() }
    }
}
