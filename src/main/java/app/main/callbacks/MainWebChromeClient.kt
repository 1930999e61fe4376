/*
 * Connects the fragment's web page to Android runtime permissions and handles its pop-up windows.
 */
package app.main.callbacks

import android.os.Message
import android.webkit.PermissionRequest
import android.webkit.WebView
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.just.agentweb.WebChromeClient
import com.dalronex.usmartgo.ui.main.MainFragment

class MainWebChromeClient(private val fragment: MainFragment) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        // Each requested resource is checked, and only audio capture leads to a RECORD_AUDIO
        // request; GrantAudioCaptureCallback gets the original request and that resource.
        request?.resources?.forEach {
            if (it == PermissionRequest.RESOURCE_AUDIO_CAPTURE) {
                XXPermissions.with(fragment)
                    // 申请录音权限
                    .permission(Permission.RECORD_AUDIO)
                    .request(GrantAudioCaptureCallback(request, it, fragment))
            }
        }
    }

    /**
     * 处理网页中弹出窗口事件，总是弹出多个窗口，返回true，即对接收、且处理多窗口的消息
     */
    override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
        // The new WebView goes back through the WebViewTransport in resultMsg, and sendToTarget
        // delivers it so the page's pop-up loads there; returning true reports that a window was
        // created.
        val popWebView = WebView(fragment.requireContext())
        popWebView.webViewClient = PopupWebViewClient(popWebView, fragment)
        (resultMsg?.obj as WebView.WebViewTransport).webView = popWebView
        resultMsg.sendToTarget()
        return true
    }
}
