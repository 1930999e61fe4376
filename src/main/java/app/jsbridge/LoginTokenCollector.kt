package app.jsbridge

import android.widget.Toast
import bridge.JsBridge
import app.push.PushManager
import app.token.requestToken
import com.dalronex.kiwiotbaselib.jsbridge.BridgeWebView
import com.dalronex.kiwiotbaselib.jsbridge.vo.LoginResponse
import com.dalronex.usmartgo.common.jsinterface.KJavaScriptInterface
import java.net.URLEncoder
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Answers the page's callbackName with the push tokens after a login state change; see
 * collectLoginTokens.
 */
class LoginTokenCollector(
    private val javaScriptInterface: KJavaScriptInterface,
    private val jsbridge: JsBridge
) {
    suspend fun collect(callbackName: String?) = collectLoginTokens(javaScriptInterface, jsbridge, callbackName)
}

/**
 * The platform of the login token: the push platform the app registered with at start. (The
 * second request, requestToken(true, ...), is the Xiaomi pass-through one.)
 */
private fun getPlatform(): String = PushManager.instance.currentPush?.platformName.orEmpty()

private suspend fun collectLoginTokens(
    javaScriptInterface: KJavaScriptInterface,
    jsbridge: JsBridge,
    callbackName: String?
) {
    // With no callback name there is nowhere to send the result, so no token is requested.
    if (callbackName.isNullOrEmpty()) return
    val responses = ArrayList<LoginResponse>()

    // 1.token
    val token = withTimeoutOrNull(60_000L) {
        requestToken(false, service = PushManager.instance, context = javaScriptInterface.context)
    }
    if (token != null) {
        responses += LoginResponse(getPlatform(), URLEncoder.encode(token, "utf-8"))
    }

    // 2. xiaomi passthrough
    if (responses.isEmpty()) return

    var xiaomiPassthrough: String? = null
    // Both comparisons are between constant strings that never match, so the passthrough request
    // never runs.
    if ("fcm" == "vivo" || "fcm" == "oppo") {
        xiaomiPassthrough = withTimeoutOrNull(60_000L) {
            requestToken(true, service = PushManager.instance, context = javaScriptInterface.context)
        }
    }

    if (xiaomiPassthrough != null) {
        // An empty passthrough string shows a toast but is still added to the responses.
        if (xiaomiPassthrough.isEmpty()) {
            Toast.makeText(javaScriptInterface.context, "get mi passthrough timeout", Toast.LENGTH_SHORT).show()
        }
        responses += LoginResponse("xiaomi_passthrough", URLEncoder.encode(xiaomiPassthrough, "utf-8"))
    }

    (jsbridge as BridgeWebView).sendResponse(responses.toTypedArray(), callbackName)
}
