/*
 * Holds one lazily built PushManager whose constructor loads push providers by reflection into a
 * map keyed by platform name, kept in registration order. currentPush and secondaryPush start
 * null, and RegIdFetcher chooses between them; scope runs on the IO dispatcher.
 */
package app.push

import app.state.Checks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * 推送管理类，外部通过PushManager.instance访问
 *
 */
class PushManager {

    companion object {
        @JvmField
        val lazyInstance: Lazy<PushManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PushManager() }
        val instance: PushManager by lazyInstance
    }

    @JvmField
    var currentPush: PushPlatform? = null
    @JvmField
    var secondaryPush: PushPlatform? = null
    val scope: CoroutineScope = Checks.createScope(Dispatchers.IO)
    @JvmField
    val pushes = LinkedHashMap<String, PushPlatform>()

    init {
        this.registerProvider("com.dalronex.usmartgo.push.MiProvider")
        this.registerProvider("com.dalronex.usmartgo.push.HuaweiProvider")
        this.registerProvider("com.dalronex.usmartgo.push.OppoProvider")
        this.registerProvider("com.dalronex.usmartgo.push.VivoProvider")
        this.registerProvider("com.dalronex.usmartgo.push.FcmProvider")
        this.registerProvider("com.dalronex.usmartgo.push.HonorProvider")
    }

    private fun registerProvider(className: String) {
        try {
            // Needs a public no-argument constructor; a missing class, failed construction or a
            // class that is not a PushPlatform throws and is ignored.
            val provider = Class.forName(className).newInstance() as PushPlatform
            // The first provider with a given platformName is kept and later duplicates are
            // dropped.
            if (!pushes.containsKey(provider.platformName)) {
                pushes[provider.platformName] = provider
                pushes.toString()
            }
        } catch (e: Exception) {
            // 找不到或无法创建的提供者直接忽略
        }
    }
}
