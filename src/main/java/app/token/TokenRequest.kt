package app.token

import android.content.Context
import app.push.PushManager
import app.push.RegIdFetcher

/**
 * Asks the push provider for its registration token: the primary provider when preferPrimary is
 * true, the secondary one otherwise. Null when that provider is not set.
 */
suspend fun requestToken(preferPrimary: Boolean, service: PushManager, context: Context): String? =
    RegIdFetcher(preferPrimary, service, context).fetch()
