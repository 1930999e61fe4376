package app.push

import android.content.Context
import kotlinx.coroutines.channels.Channel

/**
 * One push platform (vendor push service). PushManager loads the implementations by class name and
 * keys them by [platformName]; USmartGoApp registers the chosen one at start.
 */
interface PushPlatform {
    /** Key in PushManager.pushes, e.g. "xiaomi" or "fcm". */
    val platformName: String

    /** Registration ids handed back by the service after [register]; RegIdFetcher waits on it. */
    val regidChannel: Channel<String>

    /** Starts registration with the push service; the id arrives later through [regidChannel]. */
    fun register(context: Context)

    /** The registration id the service has already handed back, or null. */
    fun getRegisterId(context: Context): String?
}
