/*
 * Gets a push registration id from the primary or the secondary provider, as chosen by
 * preferPrimary.
 */
package app.push

import android.content.Context
import android.util.Log

/**
 * 获取注册凭证
 */
internal class RegIdFetcher(private val preferPrimary: Boolean, private val manager: PushManager,
                            private val context: Context
) {
    suspend fun fetch(): String? {
        val provider = if (preferPrimary) manager.currentPush else manager.secondaryPush
        if (provider == null) {
            Log.w("KPush", "getRegId failed can't found provider")
            return null
        } else {
            provider.platformName
            var regId = provider.getRegisterId(context)
            // With no stored id, suspends on the provider's channel until RegIdSender sends a
            // non-empty id.
            if (regId.isNullOrEmpty()) {
                regId = provider.regidChannel.receive()
            }
            return regId
        }
    }
}
