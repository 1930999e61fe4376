/*
 * Shows an incoming device call from a push message and bundles helpers for windows, dialogs,
 * navigation, reflective view access and factory callbacks. showCallNotification drops stale or
 * foreground calls, stores the message on the application, then either opens the call screen
 * directly or builds a notification that an image target posts after the snapshot loads. Shared
 * state lives in the companion: cached reflective handles for View, each with a checked flag so
 * the lookup runs once per process. The instance `kind` picks among behaviours in construct,
 * selectModule and apply, while most other overrides return fixed values or do nothing.
 */
package app.voip.notify

import androidx.appcompat.view.menu.MenuPresenter
import androidx.navigation.NavDestination
import androidx.navigation.NavType
import androidx.navigation.NavViewModelStoreProvider
import androidx.navigation.Navigator
import app.dispatch.x0_2

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.hardware.camera2.CaptureResult
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.method.KeyListener
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.appcompat.widget.w_2
import androidx.arch.core.util.Function
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.sqlite.db.SupportSQLiteOpenHelper

import app.support.AppUtils
import app.voip.image.CallImageTarget

import com.dalronex.usmartgo.USmartGoApp
import com.dalronex.usmartgo.common.AppLifecycle
import com.dalronex.usmartgo.ui.deviceCall.DeviceCallActivity
import com.dalronex.usmartgo.vo.VoipMessage
import com.google.android.gms.dynamite.DynamiteModule
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy
import com.google.gson.internal.ObjectConstructor
import com.kwikset.apac.R

import coil.request.ImageRequest

import java.lang.ref.ReferenceQueue
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TreeSet
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap

import m.r2_2

import org.xmlpull.v1.XmlPullParserException

import u.h1_2
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.CameraCaptureMetaData
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.utils.ExifData

/**
 * One class serves many callback interfaces; `kind` is read by construct, apply, selectModule and
 * createWeakListener to choose a branch, so the same instance type acts differently per kind.
 */
class CallNotifier(@JvmField var kind: Int) : MenuPresenter.Callback, r2_2, CameraCaptureResult, Function<Any?, Any?>, c0.k_2, d2.c_2, k2.c_2,
    ObjectConstructor<Any>, VersionPolicy.IVersions, VersionPolicy {

    // Only the known kinds are kept, every other one falls back to 1
    constructor(kind: Int, variant: Int) : this(
        when (kind) {
            // For example, (30, anything) stores kind 1, which makes construct return a
            // LinkedHashMap. `variant` is ignored.
            18, 19, 20, 21, 22, 23, 24, 25, 28 -> kind
            else -> 1
        }
    )

    /**
     * `owner` is not stored; only `kind` is kept, unfiltered.
     */
    constructor(kind: Int, owner: Any?) : this(kind)

    companion object {
        // Set once by the first setFrameReflective call and then reused by every instance.
        @JvmField
        var setFrameMethod: Method? = null

        // Becomes true after the first lookup attempt even if it failed, so a missing method is
        // never searched for again.
        @JvmField
        var setFrameChecked = false

        @JvmField
        var viewFlagsField: Field? = null

        // Same one-shot rule as setFrameChecked, for the view flags field.
        @JvmField
        var viewFlagsChecked = false

        @JvmField
        var instance: CallNotifier? = null

        // Returns the "device_id" string extra, or null when the intent, its extras or that key is
        // absent.
        @JvmStatic
        fun getDeviceId(intent: Intent?): String? {
            if (intent != null) {
                val extras = intent.extras
                if (extras != null) {
                    return extras.getString("device_id")
                }
            }
            return null
        }

        @JvmStatic
        fun isHuawei(): Boolean {
            val manufacturer = Build.MANUFACTURER
            return manufacturer.lowercase(Locale.ROOT) == "huawei"
        }

        @JvmStatic
        fun showCallNotification(context: Context, message: VoipMessage) {
            if (!AppLifecycle.inBackground) return
            val ts = CallNotifier.parseTimestamp(message.event.createdAt)
            // Calls older than one minute are not shown
            if (ts == null || ts + 60000 <= System.currentTimeMillis()) return
            val myApplication = context.applicationContext as USmartGoApp
            // The message is kept on the application object as well as in the intent extras.
            myApplication.voipMessage = message
            // With overlay permission on M and later, the call screen starts at once and no
            // notification is built.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(context)) {
                val intent2 = Intent(context, DeviceCallActivity::class.java)
                val bundle = Bundle()
                bundle.putParcelable("voip_msg", message)
                intent2.putExtra("data", bundle)
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent2)
                return
            }

            val intent = Intent(context, DeviceCallActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val bundle = Bundle()
            bundle.putParcelable("voip_msg", message)
            intent.putExtra("data", bundle)
            // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent for this
            // activity; from S onward an explicit mutability flag is also passed.
            val pendingIntent: PendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT else PendingIntent.FLAG_CANCEL_CURRENT
            )
            val channelId = "IOT_DEVICE_VOIP"
            val builder = NotificationCompat.Builder(context, channelId)
            builder.setSmallIcon(R.drawable.ic_notify)
            // The event name is used as a string resource name. A name with no matching resource
            // gives 0, and the notification then has no title.
            val resId: Int = context.resources.getIdentifier(message.event.name, "string", context.packageName)
            if (resId != 0) builder.setContentTitle(context.getString(resId))
            // Falls back to the device id when the name is null or empty.
            val contentText = if (message.device.name.isNullOrEmpty()) message.device.id else message.device.name

            builder.setContentText(contentText)

            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            builder.setCategory("call")
            val createdTs = CallNotifier.parseTimestamp(message.event.createdAt)
            if (createdTs != null) {
                // The notification expires one minute after the call was created; for a call 20000
                // ms old this gives a 40000 ms timeout.
                builder.setTimeoutAfter(createdTs + 60000 -  System.currentTimeMillis())
            }else{
                builder.setTimeoutAfter(60000)
            }
            builder.setAutoCancel(true)
            builder.setContentIntent(pendingIntent)
            val vibrationPattern = longArrayOf(0, 300, 100, 200, 100, 300)
            builder.setVibrate(vibrationPattern)
            val priority = 1
            builder.setPriority(priority)
            val imageLoader = AppUtils.getCachedComponent(context)

            // The image server rotates the snapshot by its orientation
            val request = ImageRequest.Builder(context).apply {
                // The orientation is multiplied by 90, so orientation 1 requests rotate,90 and
                // orientation 2 requests rotate,180.
                data("${message.event.image?.uri}?x-oss-process=image/rotate,${message.event.image?.orientation?.times(90)}")
                // The target posts the notification, with the snapshot or, on error, without it.
                target(CallImageTarget(builder, context, builder, context))
            }

            // Loading is asynchronous, so this method returns before the notification appears.
            imageLoader.enqueue(request.build())
        }

        @JvmStatic
        fun parseTimestamp(ustStr: String): Long? {
            val simpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
            return try {
                val date = simpleDateFormat.parse(ustStr.replace("Z", "UTC"))
                // Return the timestamp in milliseconds
                (date ?: return null).time
            } catch (e: Exception) {
                null
            }
        }

        @JvmStatic
        fun setStatusBarColor(activity: Activity, statusColor: Int) {
            val window = activity.window
            window.statusBarColor = Color.TRANSPARENT;
            // 需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // 设置状态栏颜色
            window.statusBarColor = statusColor
            // Turning off fitsSystemWindows on the first content child and requesting insets again
            // lets the content lay out under the status bar instead of being padded below it.
            val contentView =
                window.findViewById<View>(Window.ID_ANDROID_CONTENT) as ViewGroup
            val childView = contentView.getChildAt(0)
            childView?.let {
                it.fitsSystemWindows = false
                it.requestApplyInsets()
            }
        }

        @JvmStatic
        fun showPermissionDialog(
            context: Context?,
            onConfirmListener: DialogInterface.OnClickListener?,
            onCancelListener: DialogInterface.OnClickListener?
        ) {
            // A null context throws here; null listeners still give buttons that close the dialog.
            val builder = androidx.appcompat.app.AlertDialog.Builder(context!!)
            builder.setTitle(R.string.permission_title_permission_failed)
            builder.setMessage(R.string.permission_message_permission_failed)
            builder.setPositiveButton(R.string.permission_setting, onConfirmListener)
            builder.setNegativeButton(R.string.tips_cancel, onCancelListener)
            builder.show()
        }

        @JvmStatic
        fun isNonEmpty(str: String?): Boolean {
            return str != null && !str.isEmpty()
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun checkTypeMatch(
            value: TypedValue?,
            expectedType: NavType<*>?,
            actualType: NavType<*>,
            expectedTypeStr: String,
            actualTypeStr: String?
        ): NavType<*>? {
            // A null expected type accepts the actual type; otherwise both must be the same
            // instance, and any mismatch throws with the raw TypedValue data in the message.
            val type = if (expectedType == null || expectedType === actualType) {
                expectedType ?: actualType
            } else {
                throw XmlPullParserException(
                    "Type is " + expectedTypeStr + " but found " +
                            actualTypeStr + ": " + value!!.data
                )
            }
            return type
        }

        @JvmStatic
        fun createBackStackEntry(
            context: Context,
            destination: NavDestination,
            arguments: Bundle?,
            hostLifecycleState: Lifecycle.State,
            viewModel: NavViewModelStoreProvider?,
            id: String,
            savedState: Bundle?
        ): androidx.navigation.NavBackStackEntry {
            return androidx.navigation.NavBackStackEntry.create(context, destination, arguments, hostLifecycleState, viewModel, id, savedState)
        }

        @JvmStatic
        fun createBackStackEntryWithId(
            context: Context,
            destination: NavDestination,
            arguments: Bundle?,
            hostLifecycleState: Lifecycle.State,
            viewModel: NavViewModelStoreProvider?): androidx.navigation.NavBackStackEntry {

                val id = UUID.randomUUID().toString()
                return createBackStackEntry(
                    context,
                    destination,
                    arguments,
                    hostLifecycleState,
                    viewModel,
                    id,
                    null
                )
            }

        @JvmStatic
        fun getResourceNameOrId(context: Context, resId: Int): String {
            // Ids at or below 0xffffff skip the lookup, so 5 returns "5"; larger ids that the
            // resources cannot find also fall back to the decimal text.
            if (resId <= 0xffffff) {
                return resId.toString()
            }
            return try {
                context.resources.getResourceName(resId)
            } catch (e: Resources.NotFoundException) {
                resId.toString()
            }
        }

        @JvmStatic
        fun getNavigatorName(navigatorClass: Class<*>): String {
            val classes = x0_2.b
            var name = classes[navigatorClass] as String?
            if (name == null) {
                name =  (navigatorClass.getAnnotation(Navigator.Name::class.java))?.value
                // require throws IllegalArgumentException when the annotation is absent or its
                // value is empty, and nothing is cached in that case.
                require(isNonEmpty(name)) {
                    val simpleName = navigatorClass.simpleName
                    "No @Navigator.Name annotation found for $simpleName"
                }
                classes[navigatorClass] = name
            }
            return name!!
        }
    }

    fun isSpannableHandled(spannable: Spannable?): Boolean {
        return false
    }

    override fun E(key: Int, value: Any?) = Unit

    fun wrapInputConnection(
        connection: InputConnection?,
        info: EditorInfo?
    ): InputConnection? {
        // Returns the connection unchanged and ignores the editor info.
        return connection
    }

    fun setEnabledFlag(value: Boolean) = Unit

    /**
     * Calls the hidden View.setFrame through reflection; when the lookup failed, the call silently
     * does nothing.
     */
    fun setFrameReflective(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        if (!setFrameChecked) {
            try {
                setFrameMethod = View::class.java.getDeclaredMethod(
                    "setFrame",
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                setFrameMethod!!.isAccessible = true
            } catch (e: NoSuchMethodException) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e)
            }
            setFrameChecked = true
        }
        if (setFrameMethod != null) {
            try {
                setFrameMethod!!.invoke(view, left, top, right, bottom)
            } catch (e: IllegalAccessException) {
                // Do nothing
            } catch (e: InvocationTargetException) {
                // Errors thrown inside setFrame are rethrown unchecked with the original cause,
                // while access errors are swallowed.
                throw RuntimeException(e.cause)
            }
        }
    }

    /**
     * Like setFrameReflective, this silently does nothing if the field could not be found.
     */
    fun setViewFlagsReflective(view: View, flags: Int) {
        if (!viewFlagsChecked) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField!!.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            viewFlagsChecked = true
        }
        if (viewFlagsField != null) {
            try {
                val oldFlags = viewFlagsField!!.getInt(view)
                // Only the visibility bits are replaced
                val mask = oldFlags and 0x0000000C.inv()
                // Clears bits 0x0C of the old value and ORs in `flags`; old 0x0F with flags 0x04
                // gives 0x07. Bits of `flags` outside 0x0C are also set.
                viewFlagsField!!.setInt(view, flags or mask)
            } catch (e: IllegalAccessException) {
                // Do nothing
            }
        }
    }

    override fun populateExifData(builder: ExifData.Builder) {
        r4.b_2.n(this, builder)
    }

    /**
     * Kinds other than 5, 6 and 7 pass the input through unchanged.
     */
    override fun apply(input: Any?): Any? {
        return when (kind) {
            5 -> {
                (input as t.c_2)::class.java
                throw NullPointerException()
            }
            6 -> {
                (input as t.d_2)::class.java
                throw NullPointerException()
            }
            7 -> {
                (input as c0.c_2)::class.java
                throw NullPointerException()
            }

            else -> input
        }
    }

    override fun onCloseMenu(menu: androidx.appcompat.view.menu.MenuBuilder, allMenusAreClosing: Boolean) = Unit

    /**
     * The capture-result overrides here return fixed values: an empty tag bundle, timestamp -1,
     * and UNKNOWN for the AF, AE and AWB states.
     */
    override fun getTagBundle(): TagBundle {
        return TagBundle.EMPTY_TAGBUNDLE
    }

    override fun d(listener: h1_2?) = Unit

    override fun getTimestamp(): Long {
        return -1
    }

    override fun getFlashState(): Int {
        return 1
    }

    override fun onOpenSubMenu(menu: androidx.appcompat.view.menu.MenuBuilder): Boolean {
        return false
    }

    override fun getAfState(): CameraCaptureMetaData.AfState {
        return CameraCaptureMetaData.AfState.UNKNOWN
    }

    /**
     * Reports the local module version through DynamiteModule.
     */
    override fun zza(context: Context, permission: String): Int {
        return DynamiteModule.getLocalVersion(context, permission)
    }

    override fun j(value: Boolean) = Unit

    override fun selectModule(
        context: Context,
        permission: String,
        pkgInfo: VersionPolicy.IVersions
    ): VersionPolicy.SelectionResult {
        // Each branch calls zza for localVersion and zzb for remoteVersion on pkgInfo, then
        // compares both with PERMISSION_GRANTED (0).
        val res = VersionPolicy.SelectionResult()
        // Kind 14 checks the first result before making the second call, so when it is denied only
        // localVersion is filled in and selection is -1.
        when (kind){
            // When both calls are granted, selection is left as the new result holds it.
            14->{
                res.localVersion = pkgInfo.zza(context, permission)
                if(res.localVersion != PackageManager.PERMISSION_GRANTED){
                    res.selection = -1
                } else {
                    res.remoteVersion = pkgInfo.zzb(context, permission, true)
                    if(res.remoteVersion != PackageManager.PERMISSION_GRANTED) {
                        res.selection = 1
                    }
                }
                return res
            }
            15 -> {
                res.localVersion = pkgInfo.zza(context, permission)
                res.remoteVersion = pkgInfo.zzb(context, permission, true)
                // Both granted gives 0. With local 0 and remote -1, local is greater, so selection
                // is -1.
                if (res.localVersion == PackageManager.PERMISSION_GRANTED && res.remoteVersion == PackageManager.PERMISSION_GRANTED
                ) {
                    res.selection = 0
                } else {
                    // Kind 15 returns -1 when localVersion and remoteVersion are equal but not
                    // granted. The default branch returns 1 in that case, so the two kinds break
                    // ties in opposite directions.
                    if (res.localVersion >= res.remoteVersion) {
                        res.selection = -1
                    } else {
                        res.selection = 1
                    }
                }

            }
            else -> {
                res.localVersion = pkgInfo.zza(context, permission)
                res.remoteVersion = pkgInfo.zzb(context, permission, true)
                if (res.localVersion == PackageManager.PERMISSION_GRANTED && res.remoteVersion == PackageManager.PERMISSION_GRANTED
                ) {
                    res.selection = 0
                } else {

                    // With local 0 and remote -1, remote is lower, so selection is -1; with local
                    // -1 and remote 0 it is 1.
                    if (res.remoteVersion >= res.localVersion) {
                        res.selection = 1
                    } else {
                        res.selection = -1
                    }
                }
            }
        }

        return res
    }

    override fun getCaptureResult(): CaptureResult? {
        return r4.b_2.b()
    }

    override fun getAeState(): CameraCaptureMetaData.AeState {
        return CameraCaptureMetaData.AeState.UNKNOWN
    }

    override fun n(
    config: SupportSQLiteOpenHelper.Configuration
    ): k2.d_2 {
        // The configuration callback is cast to w_2, so a callback of another type throws
        // ClassCastException.
        return l2.e_2(config.context, config.name, config.callback as w_2, config.useNoBackupDirectory)
    }

    override fun getAwbState(): CameraCaptureMetaData.AwbState {
        return CameraCaptureMetaData.AwbState.UNKNOWN
    }

    override fun construct(): Any {
        // Any kind outside 0 to 3, including every kind the two-argument constructor keeps,
        // produces a ConcurrentSkipListMap.
        return when (kind) {
            0 -> ConcurrentHashMap<Any, Any>()
            1 -> LinkedHashMap<Any, Any>()
            2 -> TreeSet<Any>()
            3 -> ArrayDeque<Any>()
            else -> ConcurrentSkipListMap<Any, Any>()
        }
    }

    override fun zzb(context: Context, permission: String, value: Boolean): Int {
        // The boolean argument is ignored; only DynamiteModule's remote version is returned.
        return DynamiteModule.getRemoteVersion(context, permission)
    }

    override fun r(value: Boolean) = Unit

    fun createWeakListener(
        binding: androidx.databinding.ViewDataBinding,
        queue: ReferenceQueue<androidx.databinding.ViewDataBinding>
    ): androidx.databinding.WeakListener {
        // Returns the target of a new ComponentDelegate built from the binding and queue, cast to
        // WeakListener; a target of another type throws ClassCastException.
        return when (kind) {
            12 -> app.libinfo.ComponentDelegate(binding, queue).target as androidx.databinding.WeakListener
            else -> app.libinfo.ComponentDelegate(binding, queue).target as androidx.databinding.WeakListener
        }
    }

    fun wrapKeyListener(listener: KeyListener?): KeyListener? {
        // Returns the listener unchanged, including null.
        return listener
    }

    override fun z() = Unit
}
