/*
 * Hosts the app's main web page in a fragment. onCreateView inflates the layout and sets up the
 * banner and activity-start helpers. onViewCreated builds an AgentWeb around the injected
 * BridgeWebView, registers the JavaScript bridge objects, and loads the home URL, with an optional
 * device path, either through a Sonic session or directly. mAgentWeb, kInterface and mkWebFunction
 * are set only in onViewCreated, so the lifecycle methods and entry points that use them rely on
 * it having run first. onStart opens the call screen for a recent VoIP message, and onViewCreated
 * may ask the user to turn notifications on.
 */
package com.dalronex.usmartgo.ui.main

import androidx.appcompat.app.AlertDialog
import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.jsbridge.saveImgToAlbum
import app.main.callbacks.BrightnessRunnable
import app.main.callbacks.MainFragmentTask
import app.main.callbacks.PermissionDialogClickListener
import app.wifi.notify.AutoClearedValue
import app.voip.notify.CallNotifier
import com.google.gson.Gson
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.dalronex.kiwiotbaselib.jsbridge.BridgeWebView
import com.dalronex.usmartgo.MainLifecycleObserver
import com.dalronex.usmartgo.USmartGoApp
import com.dalronex.usmartgo.common.jsinterface.KJavaScriptInterface
import com.dalronex.usmartgo.ui.deviceCall.DeviceCallActivity
import com.dalronex.usmartgo.util.ActivityResultLauncherCompat
import com.dalronex.usmartgo.util.ActivityStartUtil
import com.kwikset.apac.R
import app.wifi.notify.NotificationChannels
import androidx.core.content.ContextCompat
import databinding.MainFragmentBinding
import dialogs.NotifyTipListener
import app.di.AppExecutors
import app.support.AppUtils
import javax.inject.Inject
import jsbridge.BridgeJsInterface
import app.main.callbacks.HiltFragmentBase
import app.main.callbacks.MainWebChromeClient
import app.main.callbacks.AgentWebSettingsImpl
import mainui.MainWebViewClient
import mainui.ViewModelOwner
import mainui.MainView
import sonic.KSonic
import support.BannerAd
import app.state.TipDisplay
import utils.LanguageUtil
import utils.SharedPreferencesUtil
import app.jsbridge.BleJsInterface
import webclient.WebViewUtil
import kotlin.reflect.KProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import observers.WifiInfoObserver

class MainFragment: HiltFragmentBase(), MainView {
    companion object {
        /** The delegated properties, as the Java callbacks read them. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(MainFragment::binding)
    }

    /**
     * Supplies the home URL, the optional session and its client, and the middleware web client;
     * onViewCreated reads all of them and onDestroyView destroys the session.
     */
    @Inject
    lateinit var mKSonic: KSonic
    /**
     * Assigned at the end of onViewCreated; onResume, onDestroyView and the back-press callback
     * all call into it, so they must not run before the view is created.
     */
    lateinit var mAgentWeb: AgentWeb
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var appExecutors: AppExecutors
    @Inject
    lateinit var bridgeWebview: BridgeWebView

    lateinit var mkWebFunction: TipDisplay

    /**
     * Held through AutoClearedValue tied to this fragment, so it is only usable between
     * onCreateView and the view's teardown.
     */
    var binding: MainFragmentBinding by AutoClearedValue(this)

    @Inject
    lateinit var languageUtil: LanguageUtil
    /**
     * Read once on first use, when onViewCreated builds the user agent; requireContext means it
     * cannot be first touched while the fragment is detached.
     */
    private val userAgentSuffix by lazy {
        requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
    }
    private val mainViewModel: MainViewModel by viewModels()

    @JvmField
    val tag = "MainFragment"

    @Inject
    lateinit var sharedPreferencesUtil: SharedPreferencesUtil
    /**
     * Routes activity results to navigateToDevice, and observes the Wi-Fi info for the page.
     */
    @JvmField
    val resultCallback = WifiInfoObserver(this)
    val activityResultLauncher = ActivityResultLauncherCompat(this, ActivityResultContracts.RequestPermission())
    lateinit var ttad: BannerAd
    lateinit var activityStartUtil: ActivityStartUtil
    /** The "common" bridge object; shareImage saves through it. */
    lateinit var kInterface: KJavaScriptInterface
    private var sessionTimestamp = -1L

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned before anything else here because BannerAd below reads
        // binding.mainBanner.
        binding = DataBindingUtil.inflate(inflater, R.layout.main_fragment, container, false)
        val color = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        // The status bar colour is resolved now but applied on the main-thread executor, after the
        // current work returns.
        appExecutors.mainThread.execute {
            requireActivity().window.statusBarColor = color
        }
        lifecycle.addObserver(MainLifecycleObserver(requireContext()))
        // Built from the activity's result registry and added as a lifecycle observer;
        // BleJsInterface later receives the same instance.
        activityStartUtil = ActivityStartUtil(requireActivity().activityResultRegistry)
        lifecycle.addObserver(activityStartUtil)

        ttad = BannerAd(requireActivity(), binding.mainBanner, sharedPreferencesUtil)

        return binding.root
    }

    override fun onDestroyView() {
        // The web view's lifecycle is ended before the superclass tears down the view.
        mAgentWeb.webLifeCycle.onDestroy()
        super.onDestroyView()
        // The Sonic session may be null when the page was loaded without one, hence the safe call.
        mKSonic.session?.destroy(false) // 断开 sonic 与 WebView 的连接
        ttad.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb.webLifeCycle.onResume()
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Casts to USmartGoApp, so the application class must be that type.
        val app = requireContext().applicationContext as USmartGoApp
        // 只处理一分钟内的来电消息
        val eMsg = app.voipMessage?.takeIf {
            val createdAt = CallNotifier.parseTimestamp(it.event.createdAt)
            createdAt != null &&
                    createdAt.toLong() + 1 * 60 * 1000 > System.currentTimeMillis()
        }
        if (eMsg != null) {
            val context = requireContext()
            val createdAt = CallNotifier.parseTimestamp(eMsg.event.createdAt)
            // Repeats the one-minute window check from above.
            if (createdAt != null && createdAt.toLong() + 1 * 60 * 1000 > System.currentTimeMillis()) {
                val intent = Intent(context, DeviceCallActivity::class.java)
                // NEW_TASK is set because startActivity is called on a context, and CLEAR_TOP with
                // SINGLE_TOP reuses an existing DeviceCallActivity instead of stacking another.
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                val data = Bundle()
                // The message travels inside a nested Bundle under "data", so the receiving screen
                // has to unwrap it in two steps.
                data.putParcelable("voip_msg", eMsg)
                intent.putExtra("data", data)
                context.startActivity(intent)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.lifecycleOwner = this

        // A device id from CallNotifier takes priority; the plain "deviceId" extra is the
        // fallback.
        val originStr = CallNotifier.getDeviceId(requireActivity().intent)
            ?: requireActivity().intent.extras?.getString("deviceId")
        // For id "abc", autoPlay true gives "/devices/abc?auto=true" and false gives
        // "/devices/abc"; with no id the path is null.
        val path = if (originStr != null) {
            val autoPlay = requireActivity().intent.extras?.getBoolean("autoPlay")
            val param = if (autoPlay != null) {
                if (autoPlay)
                    "?auto=true"
                else
                    ""
            } else
                null
            "/devices/$originStr$param"
        } else
            null

        // The page uses the injected BridgeWebView, the fragment's own web and chrome clients,
        // strict security checks and a custom layout for main-frame errors.
        val agentWebBuilder = AgentWeb.with(this)
            .setAgentWebParent(
                view.findViewById<View>(R.id.main_agentweb) as FrameLayout,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            .closeIndicator()
            .setWebView(bridgeWebview)
            .setWebViewClient(webViewClient)
            .setWebChromeClient(webChromeClient)
            .setAgentWebWebSettings(AgentWebSettingsImpl(this))
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setMainFrameErrorView(R.layout.agentweb_error, -1)

        // go(null) starts no load here; loading happens further down, either through the Sonic
        // session or through urlLoader.
        val web = agentWebBuilder
            .useMiddlewareWebClient(mKSonic.webClient)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他页面时，弹窗质详
            .interceptUnkownUrl() //拦截找不到相关页面的Url
            .createAgentWeb()
            .ready()
            .go(null)
        // Appends the app version to the existing agent, for example " USmartGo/(2.1.0)" when
        // versionName is 2.1.0.
        web.agentWebSettings.webSettings.apply {
            userAgentString += " USmartGo/(" + userAgentSuffix + ")"
        }
        web.agentWebSettings.webSettings.setSupportMultipleWindows(true)
        // Three bridge objects are registered, each under the name given by its own scope
        // property.
        val bridgeInterface = BridgeJsInterface(bridgeWebview.mCallbacks, bridgeWebview)
        web.jsInterfaceHolder.addJavaObject(bridgeInterface.scope, bridgeInterface)
        kInterface =
            KJavaScriptInterface(requireContext(), this, gson, lifecycleScope, languageUtil, bridgeWebview)
        web.jsInterfaceHolder.addJavaObject(kInterface.scope, kInterface)
        val voipInterface =
            BleJsInterface(requireContext(), gson, activityStartUtil, lifecycleScope, bridgeWebview)
        web.jsInterfaceHolder.addJavaObject(voipInterface.scope, voipInterface)
        // mkWebFunction wraps the same web view, and navigateToDevice routes later device paths
        // through it.
        mkWebFunction = TipDisplay(bridgeWebview)
        WebViewUtil(requireContext(), bridgeWebview, ViewModelOwner(this), AppUtils())
        mAgentWeb = web

        // 有设备路径时拼接到首页地址后
        mKSonic.url = if (!path.isNullOrEmpty()) mKSonic.url + path else mKSonic.url
        // With a Sonic session, the session client receives the AgentWeb and is told the client is
        // ready; without one, the URL, with its device path already appended, is loaded directly.
        if (mKSonic.session != null) {
            val sessionClient = mKSonic.sessionClient
            sessionClient.agentWeb = web
            sessionClient.session?.clientReady()
        } else {
            web.urlLoader.loadUrl(mKSonic.url)
        }

        // Back goes through the web history first; only when AgentWeb has nothing left to go back
        // to does the activity finish.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (!mAgentWeb.back()) {
                requireActivity().finish()
            }
        }

        binding.uiState = mainViewModel.uiState

        /**
         * 默认都是提示弹窗
         */
        if (sharedPreferencesUtil.get(-1, "notify_tips") < 1) {
            // The prompt is only considered while the "notify_tips" value from
            // sharedPreferencesUtil is below 1.
            val settingsCompat = NotificationManagerCompat.from(requireContext())
            // Returns whether the app may post notifications.
            fun check(context: Context): Boolean {
                val notificationManagerCompat = settingsCompat
                // On API 24 and up the compat call answers directly; older versions go through
                // AppOpsManager by reflection.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    return notificationManagerCompat.areNotificationsEnabled()
                }
                val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?
                val appInfo = context.applicationInfo
                val packageName = context.applicationContext.packageName
                val uid = appInfo.uid
                return try {
                    val appOpsClass = Class.forName(AppOpsManager::class.java.name)
                    val checkOpNoThrowMethod = appOpsClass.getMethod(
                        "checkOpNoThrow", *arrayOf<Class<*>>(
                            Integer.TYPE, Integer.TYPE, String::class.java
                        )
                    )
                    val opPostNotificationValue =
                        appOpsClass.getDeclaredField("OP_POST_NOTIFICATION")
                    val value = opPostNotificationValue[Int::class.javaObjectType] as Int
                    // checkOpNoThrow returns 0 (AppOpsManager.MODE_ALLOWED) when the op is allowed
                    // for this uid and package.
                    checkOpNoThrowMethod.invoke(
                        appOps,
                        value,
                        uid,
                        packageName
                    ) as Int == 0
                } catch (e: Exception) {
                    // Any reflection failure counts as enabled, so no prompt is shown in that
                    // case.
                    true
                }
            }
            // When notifications are allowed and the VoIP channel is not blocked, onViewCreated
            // returns here and the dialog is skipped.
            if (check(requireContext())) {
                // 通知已开启时，再检查通知渠道是否被关闭
                val notifyContext = requireContext()
                // Notifications can be on while the channel is muted. On API 26+ IMPORTANCE_NONE
                // means the channel is blocked.
                val channelEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val notificationManager =
                        notifyContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // Only the VoIP channel is checked; other channels do not affect the prompt.
                    NotificationChannels.getVoipChannel(notificationManager).importance != NotificationManager.IMPORTANCE_NONE
                } else {
                    true
                }
                if (channelEnabled) {
                    return
                }
            }
            // Reached when notifications are off or the VoIP channel is blocked.
            val context = requireContext()
            val dialog = ViewModelOwner(this)
            AlertDialog.Builder(
                context
            ).apply {
                setTitle(R.string.tips_open_notify)

                setMessage(R.string.tips_open_notify_desc)

                // Both buttons use NotifyTipListener with the same context and owner, told apart
                // only by the last argument, 0 or 1.
                setPositiveButton(R.string.tips_open, NotifyTipListener(context, dialog, 0))

                setNegativeButton(R.string.tips_cancel, NotifyTipListener(context, dialog, 1))

                // Not cancelable, so the dialog closes only through one of its two buttons.
                setCancelable(false)
            }.show()
        }
    }

    /**
     * Created with the fragment itself, before onViewCreated hands it to the AgentWeb builder.
     */
    private val webChromeClient = MainWebChromeClient(this)


    /**
     * Builds the path the same way as onViewCreated, but sends it to the loaded page through
     * mkWebFunction instead of changing the start URL; no id means nothing is sent.
     */
    fun navigateToDevice(intent: Intent?) {
        val deviceId = CallNotifier.getDeviceId(intent) ?: intent?.extras?.getString("deviceId")
        if (deviceId != null) {
            val autoPlay = intent?.extras?.getBoolean("autoPlay")
            val param = if (autoPlay != null) {
                if (autoPlay)
                    "?auto=true"
                else
                    ""
            } else
                null

            mkWebFunction.navigateTo("/devices/$deviceId$param")
        }
    }

    /**
     * Like webChromeClient, it is created during construction because onViewCreated passes it to
     * the builder.
     */
    private val webViewClient = MainWebViewClient(this)

    // The page's screen controls (KJavaScriptInterface runs them on appExecutors.defaultExecutor).

    /** Window brightness from 0 to 1; a negative value follows the system setting. */
    fun setBrightness(brightness: Float) {
        // Runs synchronously on the calling thread.
        BrightnessRunnable(this, brightness).run()
    }

    fun keepScreenOn(keepOn: Boolean) {
        // MainFragmentTask takes the flag, this fragment and a number, and the methods below
        // differ only in that number; each runs synchronously on the caller's thread.
        MainFragmentTask(keepOn, this, 3).run()
    }

    /** Hides the screen from the recent-apps preview and screenshots when true. */
    fun showRecent(secure: Boolean) {
        MainFragmentTask(secure, this, 2).run()
    }

    fun showAd(show: Boolean) {
        MainFragmentTask(show, this, 0).run()
    }

    /** Starts (true) or stops sending the Wi-Fi network to the page. */
    fun switchPush(enable: Boolean) {
        MainFragmentTask(enable, this, 1).run()
    }

    /** Saves the page's image to the album and offers it to the share sheet. */
    fun shareImage(bytes: ByteArray) {
        // Saves on the IO dispatcher inside lifecycleScope, so the work is cancelled when the
        // fragment's lifecycle is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            // The file name is the current time in milliseconds, for example "1700000000000.png".
            kInterface.saveImgToAlbum(bytes, "${System.currentTimeMillis()}.png", "png", true)
        }
    }

    /** The location permission stays denied: the page is told the Wi-Fi info cannot be read. */
    fun requestPermission() {
        // The click is invoked directly, with no dialog and a button index of 0.
        PermissionDialogClickListener(this, 2).onClick(null, 0)
    }
}
