/*
 * Handles the web page's "common" bridge calls, each of which receives a data string and a
 * callbackId. Most handlers cast the view to MainFragment and run window, permission or navigation
 * work through it, often on its executors. Where the page gets an answer, it goes back through the
 * bridge cast to BridgeWebView.sendResponse. Image download and share both pass through saveImage,
 * which gets the bytes on the IO dispatcher and then saves them to the album or shares them on
 * Main. Below Android Q, a write-storage permission request comes first, and the save runs from
 * the result callback set on the fragment's launcher.
 */
package com.dalronex.usmartgo.common.jsinterface

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.LocaleList
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.webkit.JavascriptInterface
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.jsbridge.LoginTokenCollector
import app.jsbridge.saveImgToAlbum
import app.main.callbacks.CameraPermissionCallback
import app.main.callbacks.StoragePermissionResultCallback
import bridge.BaseJsInterface
import bridge.JsBridge
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.google.gson.Gson
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.just.agentweb.AgentWebConfig
import com.dalronex.kiwiotbaselib.jsbridge.BridgeWebView
import com.dalronex.kiwiotbaselib.jsbridge.vo.AdRequest
import com.dalronex.kiwiotbaselib.jsbridge.vo.BrightnessChange
import com.dalronex.kiwiotbaselib.jsbridge.vo.CameraConfig
import com.dalronex.kiwiotbaselib.jsbridge.vo.Language
import com.dalronex.kiwiotbaselib.jsbridge.vo.LoginState
import com.dalronex.usmartgo.MainActivity
import com.dalronex.usmartgo.ui.FeedBackActivity
import com.dalronex.usmartgo.ui.main.MainFragment
import com.dalronex.usmartgo.widget.CameraView
import com.dalronex.usmartgo.work.CheckServiceWorker
import com.lzf.easyfloat.EasyFloat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.LanguageUtil
import mainui.MainView
import util.wifiJob
import java.io.ByteArrayOutputStream
import java.util.Locale

class KJavaScriptInterface constructor(
    @JvmField val context: Context,
    private val view: MainView,
    private val gson: Gson,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val languageUtil: LanguageUtil,
    jsbridge: JsBridge
) : BaseJsInterface(jsbridge) {

    private val TAG = "KJavaScriptInterface"

    private val imgUrlRegex = Regex("http(s)?://.+.(jpg|gif|png)")
    /**
     * Only PNG data URLs are recognised; a "data:image/jpeg;base64,..." string matches neither
     * pattern and is ignored by the callers.
     */
    private val base64ImgRegex = Regex("data:image/png;base64.+.")
    /**
     * Wraps LoginTokenCollector.collect in the function returned by wifiJob(300);
     * loginStateChanged invokes it with the page's callbackId after every login-state change.
     */
    private val getPushToken: (String) -> Unit = lifecycleScope.wifiJob(300) { callbackId: String ->
        LoginTokenCollector(this, jsbridge).collect(callbackId)
    }

    /**
     * Gets the image bytes off the main thread, then either shares them through MainFragment on
     * Main or saves them to the album. Any exception is printed and dropped, and the page gets no
     * response either way.
     */
    fun saveImage(url: String, fileName: String, base64: Boolean = false, toShare: Boolean = false) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Assigned by whichever of the two branches below runs.
                lateinit var bytes: ByteArray
                if (base64) {
                    // Removes the exact "data:image/png;base64," prefix and decodes the rest with
                    // DEFAULT flags.
                    bytes = android.util.Base64.decode(
                        url.replace("data:image/png;base64,", ""),
                        Base64.DEFAULT
                    )
                } else {
                    val loader = Coil.imageLoader(context)
                    val result = loader.execute(
                        ImageRequest.Builder(context)
                            .data(url)
                            .build()
                    )
                    if (result is SuccessResult) {
                        val outStream = ByteArrayOutputStream()
                        // Re-encodes the drawable Coil loaded as PNG; the quality argument of 100
                        // has no effect for PNG, which is lossless.
                        result.drawable.toBitmap().compress(Bitmap.CompressFormat.PNG, 100, outStream)
                        bytes = outStream.toByteArray()
                    }
                }

                // Sharing needs the fragment, so it switches to the Main dispatcher, while the
                // album save stays on IO.
                if (toShare) {
                    withContext(Dispatchers.Main) {
                        (view as MainFragment).shareImage(bytes)
                    }
                } else {
                    // The file extension follows the input type: "png" for base64 input and "jpg"
                    // for URL input.
                    saveImgToAlbum(bytes, fileName, if (base64) "png" else "jpg")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Answers true for every query, whatever data asks about.
     */
    @JavascriptInterface
    fun canIUse(data: String, callbackId: String) {
        (jsbridge as BridgeWebView).sendResponse(true, callbackId)
    }

    @JavascriptInterface
    fun biometryRequest(data: String, callbackId: String) {
    }

    @JavascriptInterface
    fun configVideo(data: String, callbackId: String) {
        // cmd picks the action. "toggle" and "stop" act only while the float tagged
        // "dalronex_camera" is shown, and "toggle" also needs cameraView.show. "start" first
        // requests the camera permission and passes the parsed config to CameraPermissionCallback.
        // Any other cmd is ignored.
        gson.fromJson(data, CameraConfig::class.java).also {
            val fragment = view as MainFragment
            when (it.cmd) {
                "toggle" -> if (EasyFloat.isShow("dalronex_camera")) {
                    (EasyFloat.getFloatView("dalronex_camera") as CameraView).let { cameraView ->
                        if (cameraView.show) {
                            fragment.lifecycleScope.launch(Dispatchers.Main) {
                                cameraView.toggleCamera(it)
                            }
                        }
                    }
                }
                "stop" -> {
                    if (EasyFloat.isShow("dalronex_camera")) {
                        (EasyFloat.getFloatView("dalronex_camera") as CameraView)
                            .let { cameraView ->
                                fragment.lifecycleScope.launch(Dispatchers.Main) {
                                    cameraView.stop()
                                }
                            }
                    }
                }
                "start" -> {
                    // The camera starts only from the permission callback, so it never opens
                    // before the grant.
                    XXPermissions.with(fragment)
                        .permission(Permission.CAMERA)
                        .request(CameraPermissionCallback(fragment, it))
                }
            }
        }
    }

    @JavascriptInterface
    fun biometrySettings(data: String, callbackId: String) {
    }

    @JavascriptInterface
    fun downloadImage(data: String, callbackId: String) {
        val isImgUrl = imgUrlRegex.containsMatchIn(data)
        val isBase64Img = base64ImgRegex.containsMatchIn(data)
        if (isImgUrl || isBase64Img) {
            val fileName = data.substring(data.lastIndexOf("/") + 1, data.length)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveImage(data, if (isBase64Img) "${System.currentTimeMillis()}.png" else fileName, isBase64Img, false)
            } else {
                (view as MainFragment).run {
                    // The callback is set before the launch below, so the permission result finds
                    // its handler and then calls saveImage with toShare false.
                    activityResultLauncher.callback = StoragePermissionResultCallback(this) {
                        this@KJavaScriptInterface.saveImage(
                            data,
                            if (isBase64Img) "${System.currentTimeMillis()}.png" else fileName,
                            isBase64Img,
                            false
                        )
                    }
                    activityResultLauncher.run { launcher?.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE) }
                }
            }
        }
    }

    @JavascriptInterface
    fun log(data: String, callbackId: String) {
    }

    @JavascriptInterface
    fun loginStateChanged(data: String, callbackId: String) {
        // A true logined value sets up the signed-in state. Any other value cancels all
        // WorkManager work and clears AgentWeb cookies.
        gson.fromJson(data, LoginState::class.java).run {
            when (logined) {
                true -> {
                    // REPLACE keeps one CheckServiceWorker under WORKER_TAG, so repeated logins
                    // replace the pending check instead of stacking copies.
                    WorkManager.getInstance(context).enqueueUniqueWork(
                        CheckServiceWorker.WORKER_TAG,
                        ExistingWorkPolicy.REPLACE,
                        OneTimeWorkRequestBuilder<CheckServiceWorker>().build()
                    )

                    (view as MainFragment).let {
                        it.navigateToDevice(it.requireActivity().intent)
                        it.appExecutors.ioExecutor.execute { }
                        // Request permissions to show ad
                        val lastRequestTime = (it.sharedPreferencesUtil.get(
                            0L, "req_ad_permission_time"
                        ) as Number).toLong()
                        val currentTime = System.currentTimeMillis()
                        // 72 * 60 * 60 * 1000 = 259,200,000 ms, which is three days. When at least
                        // that long has passed since the stored time, with 0 as the default on
                        // first run, the current time is stored.
                        if (currentTime - lastRequestTime >= 72 * 60 * 60 * 1000) {
                            it.requireContext().let { context ->
                                it.sharedPreferencesUtil.put(currentTime, "req_ad_permission_time")
                            }
                        }
                    }
                }
                else -> {
                    WorkManager.getInstance(context).cancelAllWork()
                    AgentWebConfig.removeAllCookies()
                }
            }
        }
        // Runs after both branches, so the push token is collected on login and on logout alike.
        getPushToken.invoke(callbackId)
    }

    @JavascriptInterface
    fun menuCollapsed(data: String, callbackId: String) {
    }

    @JavascriptInterface
    fun modeSettings(data: String, callbackId: String) {
    }

    @JavascriptInterface
    fun navColorChanged(data: String, callbackId: String): String {
        // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a colour name, and throws
        // IllegalArgumentException for anything else before any window change is made.
        val color = Color.parseColor(data)
        (view as MainFragment).let {
            it.appExecutors.defaultExecutor.execute {
                it.requireActivity().window.statusBarColor = color
                it.requireActivity().window.decorView.apply {
                    val visibility = this.systemUiVisibility
                    // A light bar colour gets dark icons. "#FFFFFF" has luminance 1.0 and sets
                    // LIGHT_STATUS_BAR, while "#000000" has 0.0 and clears only that bit, leaving
                    // the other visibility flags as they were.
                    systemUiVisibility = when (ColorUtils.calculateLuminance(color) > 0.5) {
                        true -> visibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        else -> visibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                    }
                }
            }
        }
        // The callbackId is returned as the call's synchronous result; no sendResponse is made.
        return callbackId
    }

    @JavascriptInterface
    fun notifyWifi(data: String, callbackId: String) {
        // Only the exact string "true" turns push on; any other value, including "TRUE" or an
        // empty string, turns it off.
        when (data) {
            "true" -> {
                (view as MainFragment).let { it.appExecutors.defaultExecutor.execute { it.switchPush(true) } }
            }
            else -> {
                (view as MainFragment).let { it.appExecutors.defaultExecutor.execute { it.switchPush(false) } }
            }
        }
    }

    @JavascriptInterface
    fun openFeedback(data: String, callbackId: String) {
        (view as MainFragment).startActivity(Intent(view.requireContext(), FeedBackActivity::class.java))
    }

    @JavascriptInterface
    fun openSettings(data: String, callbackId: String) {
        (view as MainFragment).startActivity(Intent().apply {
            // NEW_TASK lets the settings screen open as its own task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Opens the system app-details page for this package, where the user can change its
            // permissions.
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            this.data = Uri.fromParts("package", view.requireActivity().packageName, null)
        })
    }

    //广告请求
    @JavascriptInterface
    fun requestAD(data: String, callbackId: String) {
        // A parse failure is swallowed, so malformed data does nothing and the page gets no
        // response.
        try {
            gson.fromJson(data,AdRequest::class.java).let {
                (view as MainFragment).let { fragment ->
                    fragment.appExecutors.defaultExecutor.execute { fragment.showAd(it.show) }
                }
            }
        } catch (e: Exception) {
        }
    }

    @JavascriptInterface
    fun requestPermission(data: String, callbackId: String) {
        // Only "bluetooth" is handled. It requests BLUETOOTH_SCAN and BLUETOOTH_CONNECT together
        // and sends the granted flag back to callbackId. Any other value gets no response.
        when (data) {
            "bluetooth" -> {
                (view as MainFragment).let {
                    XXPermissions.with(it)
                        .permission(arrayOf(Permission.BLUETOOTH_SCAN, Permission.BLUETOOTH_CONNECT))
                        .request(CameraPermissionCallback(it, { granted: Boolean ->
                            (jsbridge as BridgeWebView).sendResponse(granted, callbackId)
                        }))
                }
            }
            else -> {
            }
        }
    }

    /**
     * Sends no response; whoever subscribes to "SAVE_WEB_DATA" receives the raw string unchanged.
     */
    @JavascriptInterface
    fun saveAppData(data: String, callbackId: String) {
        // Post the web data so the app can store it
        LiveEventBus.get<String>("SAVE_WEB_DATA").post(data)
    }

    @JavascriptInterface
    fun scanQRCode(data: String, callbackId: String) {
    }

    @JavascriptInterface
    fun setBrightness(data: String, callbackId: String) {
        gson.fromJson(data, BrightnessChange::class.java).also {
            // Reads the current brightness before the change is queued, so the reply holds the
            // earlier value the page can restore later.
            val oldValue = (view as MainFragment).requireActivity().window.attributes.screenBrightness
            (view as MainFragment).let { fragment -> fragment.appExecutors.defaultExecutor.execute { fragment.setBrightness(it.brightness.toFloat()) } }
            (view as MainFragment).let { fragment -> fragment.appExecutors.defaultExecutor.execute { fragment.keepScreenOn(it.keepOn) } }
            // A reply is sent only when a callbackId is given, and keepOn is always reported as
            // false in it.
            if (!TextUtils.isEmpty(callbackId)) {
                callbackId.let { id -> (jsbridge as BridgeWebView).sendResponse(BrightnessChange(oldValue, false), id) }
            }
        }
    }

    @JavascriptInterface
    fun setLanguage(data: String, callbackId: String) {
        gson.fromJson(data, Language::class.java).let {
            when {
                // With an empty lang, no locale is applied here, but the empty value is still
                // stored and the app still restarts.
                !TextUtils.isEmpty(it.lang) -> {
                    // split a tag like "zh-CN" into language and country
                    val split = it.lang.split("-")
                    val lang = split[0]
                    val country = if (split.size > 1) split[1] else ""
                    val locale = Locale(lang, country)
                    val resources = context.resources
                    val metrics = resources.displayMetrics
                    val configuration = resources.configuration
                    when {
                        //The new method is used in Android 7.0
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                            configuration.setLocale(locale)
                            configuration.setLocales(LocaleList(locale))
                            context.createConfigurationContext(configuration)
                            resources.updateConfiguration(configuration, metrics)
                        }
                        else -> {
                            configuration.locale = locale
                            resources.updateConfiguration(configuration, metrics)
                        }
                    }
                }
            }

            // The stored value is the raw tag, as in "zh-CN", not the split parts.
            languageUtil.sharedPreferencesUtil.put(it.lang, "app_language")
            val intent = Intent(context, MainActivity::class.java).apply {
                // CLEAR_TASK together with NEW_TASK removes the current task and starts
                // MainActivity fresh, so every screen is rebuilt in the new locale.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }

            context.startActivity(intent)
        }
    }

    @JavascriptInterface
    fun setWindowPrivacy(data: String, callbackId: String) {
        (view as MainFragment).let {
            // Only the exact string "true" is passed as true to showRecent.
            it.appExecutors.defaultExecutor.execute { it.showRecent(data == "true") }
        }
    }

    @JavascriptInterface
    fun shareImage(data: String, callbackId: String) {
        val isImgUrl = imgUrlRegex.containsMatchIn(data)
        val isBase64Img = base64ImgRegex.containsMatchIn(data)
        // Follows the same steps as downloadImage, but passes toShare true so saveImage hands the
        // bytes to MainFragment.shareImage instead of the album.
        if (isImgUrl || isBase64Img) {
            val fileName = data.substring(data.lastIndexOf("/") + 1, data.length)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveImage(data, if (isBase64Img) "${System.currentTimeMillis()}.png" else fileName, isBase64Img, true)
            } else {
                (view as MainFragment).run {
                    // Set before the launch below so the permission result can start the share.
                    activityResultLauncher.callback = StoragePermissionResultCallback(this) {
                        this@KJavaScriptInterface.saveImage(
                            data,
                            if (isBase64Img) "${System.currentTimeMillis()}.png" else fileName,
                            isBase64Img,
                            true
                        )
                    }
                    activityResultLauncher.run { launcher?.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE) }
                }
            }
        }
    }

    /**
     * Supplies "common" as this interface's scope name to BaseJsInterface.
     */
    override fun scope(): String = "common"

}
