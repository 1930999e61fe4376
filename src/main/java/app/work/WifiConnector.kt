/*
 * Bundles several roles behind one int field, logLevel, that picks the behaviour of each.
 * construct() uses it to choose a collection type. The log methods use it as a minimum Android log
 * priority, and selectModule uses it to choose a version-selection rule. Other members map
 * component and element lists and lazily create a shared WifiInfoLiveData. The companion object
 * keeps the lazily built default instance and adds process, thread and tag helpers.
 */
package app.work

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.util.Log

import androidx.arch.core.util.Function

import app.wifi.notify.WifiInfoLiveData
import app.wifi.notify.WifiConstants

import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy
import com.google.firebase.components.ComponentRegistrar
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor

import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.TreeMap

class WifiConnector(
	@JvmField var logLevel: Int
) : ObjectConstructor<Any>, Function<List<*>?, List<*>?>, VersionPolicy, s6.e_2 {
	/**
	 * Copies the components in their original order into a list of the same size; components
	 * without a name pass through unchanged.
	 */
	override fun a(registrar: ComponentRegistrar): List<s6.a_2<*>> {
		val list = ArrayList<s6.a_2<*>>()
		for (entry in registrar.components) {
			var component = entry as s6.a_2<*>
			val name = component.a
			if (name != null) {
				// Wrap the factory of every named component
				component = s6.a_2(name, component.b, component.c, component.d, component.e, k7.d_2(1, component, name), component.g)
			}
			list.add(component)
		}
		return list
	}

	/**
	 * Null input gives null. Any other input gives a new list of the same size and order, in which
	 * each element is replaced by the result of a2.b0_2.x.
	 */
	override fun apply(input: List<*>?): List<*>? {
		var arrayList: ArrayList<Any?>? = null
		if (input != null) {
			arrayList = ArrayList(input.size)
			val iterator = input.iterator()
			while (iterator.hasNext()) {
				arrayList.add(a2.b0_2.x(iterator.next()))
			}
		}
		return arrayList
	}

	/**
	 * Mode 0 gives TreeMap, 1 gives LinkedTreeMap and 2 gives LinkedHashSet; every other value,
	 * including 3 from getInstance, gives ArrayList.
	 */
	override fun construct(): Any {
		return when (logLevel) {
			0 -> TreeMap<Any?, Any?>()
			1 -> LinkedTreeMap<Any?, Any?>()
			2 -> LinkedHashSet<Any?>()
			else -> ArrayList<Any?>()
		}
	}

	/**
	 * The thresholds 3 to 6 in the four log methods match Log.DEBUG to Log.ERROR. With logLevel 5,
	 * only warnings and errors are written. Only the first throwable is logged, and any further
	 * ones are ignored.
	 */
	fun logDebug(tag: String?, msg: String, vararg e: Throwable?) {
		if (logLevel <= 3) {
			if (e.isNotEmpty()) {
				Log.d(tag, msg, e[0])
			} else {
				Log.d(tag, msg)
			}
		}
	}

	fun logError(tag: String?, msg: String, vararg e: Throwable?) {
		if (logLevel <= 6) {
			if (e.isNotEmpty()) {
				Log.e(tag, msg, e[0])
			} else {
				Log.e(tag, msg)
			}
		}
	}

	fun getNotifier(context: Context): WifiInfoLiveData {
		var notifier = WifiConstants.instance
		if (notifier == null) {
			// The instance is read again under the lock so that two callers racing past the first
			// check create only one notifier. The lock is this object, so different WifiConnector
			// instances do not exclude each other.
			synchronized(this) {
				notifier = WifiConstants.instance
				if (notifier == null) {
					notifier = WifiInfoLiveData(context)
					WifiConstants.instance = notifier
				}
			}
		}
		return notifier!!
	}

	fun logInfo(tag: String?, msg: String, vararg e: Throwable?) {
		if (logLevel <= 4) {
			if (e.isNotEmpty()) {
				Log.i(tag, msg, e[0])
			} else {
				Log.i(tag, msg)
			}
		}
	}

	fun logWarning(tag: String?, msg: String, vararg e: Throwable?) {
		if (logLevel <= 5) {
			if (e.isNotEmpty()) {
				Log.w(tag, msg, e[0])
			} else {
				Log.w(tag, msg)
			}
		}
	}

	/**
	 * Mode 13 checks zzb (the remote version) with true first and falls back to zza (the local
	 * version). Mode 14 uses zzb with false alone. Mode 15 and the default differ only on ties.
	 * With localVersion = 5 and remoteVersion = 5, mode 15 gives -1 and the default gives 1. Both
	 * give 0 when localVersion and remoteVersion are 0.
	 */
	override fun selectModule(context: Context, packageName: String, versions: VersionPolicy.IVersions): VersionPolicy.SelectionResult {
		val selection: VersionPolicy.SelectionResult
		var sc: VersionPolicy.SelectionResult
		when (logLevel) {
			13 -> {
				sc = VersionPolicy.SelectionResult()
				sc.remoteVersion = versions.zzb(context, packageName, true)
				if (sc.remoteVersion != 0) {
					sc.selection = 1
				} else {
					sc.localVersion = versions.zza(context, packageName)
					if (sc.localVersion != 0) {
						sc.selection = -1
					}
				}
				selection = sc
			}
			14 -> {
				sc = VersionPolicy.SelectionResult()
				sc.remoteVersion = versions.zzb(context, packageName, false)
				sc.selection = if (sc.remoteVersion == 0) 0 else 1
				selection = sc
			}
			15 -> {
				// The remote query uses false when a local version exists and true when it does
				// not. For example, local 3 and remote 7 give selection 1.
				sc = VersionPolicy.SelectionResult()
				sc.localVersion = versions.zza(context, packageName)
				if (sc.localVersion != 0) {
					sc.remoteVersion = versions.zzb(context, packageName, false)
				} else {
					sc.remoteVersion = versions.zzb(context, packageName, true)
				}
				if (sc.localVersion == 0 && sc.remoteVersion == 0) {
					sc.selection = 0
				} else if (sc.localVersion >= sc.remoteVersion) {
					sc.selection = -1
				} else {
					sc.selection = 1
				}
				selection = sc
			}
			else -> {
				sc = VersionPolicy.SelectionResult()
				sc.localVersion = versions.zza(context, packageName)
				if (sc.localVersion != 0) {
					sc.remoteVersion = versions.zzb(context, packageName, false)
				} else {
					sc.remoteVersion = versions.zzb(context, packageName, true)
				}
				if (sc.localVersion == 0 && sc.remoteVersion == 0) {
					sc.selection = 0
				} else if (sc.remoteVersion >= sc.localVersion) {
					sc.selection = 1
				} else {
					sc.selection = -1
				}
				selection = sc
			}
		}
		return selection
	}

	// Modes outside 2..11 and 21..28 fall back to 0
	constructor(mode: Int, variant: Int) : this(
		when (mode) {
			in 2..11, in 21..28 -> mode
			else -> 0
		}
	)

	/**
	 * The owner is ignored, and mode is stored without the range check used by the other
	 * constructor.
	 */
	constructor(mode: Int, owner: Any?) : this(mode)

	companion object {
		@JvmField
		var defaultInstance: WifiConnector? = null
		@JvmField
		var sharedInstance: WifiConnector? = null

		// Synchronized on the companion, so concurrent first calls build a single instance. That
		// instance uses level 3, so all four log methods write.
		@JvmStatic
		@Synchronized
		fun getInstance(): WifiConnector {
			if (defaultInstance == null) {
				defaultInstance = WifiConnector(3)
			}
			return defaultInstance!!
		}

		@JvmStatic
		fun isMainProcess(context: Context): Boolean {
			val appProcessName = context.getApplicationContext().applicationInfo.processName
			val myPid = android.os.Process.myPid()
			val runningAppProcesses = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
			var processName: String? = null
			val it = runningAppProcesses.iterator()
			while (it.hasNext()) {
				val next = it.next()
				if (next.pid == myPid) {
					processName = next.processName
					break
				}
			}
			return appProcessName == processName
		}

		@JvmStatic
		fun isMainThread(): Boolean {
			return Looper.myLooper() === Looper.getMainLooper()
		}

		@JvmStatic
		fun createTag(str: String): String {
			val length = str.length
			val sb = StringBuilder(23)
			sb.append("WM-")
			if (length >= 20) {
				sb.append(str.substring(0, 20))
			} else {
				sb.append(str)
			}
			return sb.toString()
		}
	}
}
