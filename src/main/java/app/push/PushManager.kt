package app.push

import app.state.Checks
import w9.IoDispatchers

/**
 * 推送管理类，外部通过PushManager.instance访问
 *
 */
class PushManager {

    companion object {
        /**
         * Created once, on first access, under a lock.
         */
        val instance: PushManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PushManager() }
    }

    var primaryProvider: PushProvider? = null
    var secondaryProvider: PushProvider? = null
    val scope = Checks.createScope(IoDispatchers.io)
    val providersByName = mutableMapOf<String, PushProvider>()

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
            // Each class needs a public no-argument constructor. Missing classes or failed
            // creation are skipped silently.
            val provider = Class.forName(className).newInstance() as PushProvider
            // The first provider registered under a platformName wins, so the order of the init
            // calls sets precedence.
            if (!providersByName.containsKey(provider.platformName)) {
                providersByName[provider.platformName] = provider
                providersByName.toString()
            }
        } catch (e: Exception) {
            // 找不到或无法创建的提供者直接忽略
        }
    }
}
