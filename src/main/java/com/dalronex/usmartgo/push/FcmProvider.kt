package com.dalronex.usmartgo.push

import android.content.Context
import android.util.Log
import app.push.PushManager
import app.push.PushPlatform
import app.push.RegIdSender
import app.voip.notify.CallNotifier
import com.dalronex.usmartgo.vo.PassThroughMessage
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * The "fcm" push platform over Firebase Cloud Messaging. PushManager creates it by class name.
 */
class FcmProvider : PushPlatform {
    override val platformName: String = "fcm"
    /**
     * Conflated, so sending never suspends and a reader gets only the latest registration id.
     */
    override val regidChannel: Channel<String> = Channel(Channel.CONFLATED)

    /**
     * Written from the token callbacks and read by getRegisterId, possibly on other threads.
     */
    @Volatile
    private var regId: String? = null

    override fun register(context: Context) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                onNewToken(task.result)
            } else {
                Log.w("KPush", "fcm register failed", task.exception)
            }
        }
    }

    /**
     * Null until a token arrives, either from register or from the service.
     */
    override fun getRegisterId(context: Context): String? = regId

    /** A token from the service: kept, and handed to whoever waits in RegIdFetcher. */
    fun onNewToken(token: String?) {
        // Null or empty tokens are ignored, so an id that is already held is never cleared.
        if (token.isNullOrEmpty()) return
        regId = token
        PushManager.instance.scope.launch { RegIdSender(token, this@FcmProvider).send() }
    }

    companion object {
        private val gson = Gson()

        /**
         * A data message from the service. Its values are strings; a value holding JSON (such as
         * "device_voip") is read as the JSON it holds, then the whole message as PassThroughMessage.
         * A device call goes on to the call notification.
         */
        @JvmStatic
        fun onMessageReceived(context: Context, data: Map<String, String>) {
            val json = JsonObject()
            for ((key, value) in data) {
                // A value that fails to parse as JSON is kept as a plain JSON string.
                json.add(key, try {
                    JsonParser.parseString(value)
                } catch (e: Exception) {
                    gson.toJsonTree(value)
                })
            }
            // A message whose shape does not fit PassThroughMessage is logged and dropped.
            val message = try {
                gson.fromJson(json, PassThroughMessage::class.java)
            } catch (e: Exception) {
                Log.w("KPush", "bad pass-through message", e)
                return
            }
            // Messages without a voip part end here without a notification.
            val voip = message?.voip ?: return
            CallNotifier.showCallNotification(context.applicationContext, voip)
        }
    }
}
