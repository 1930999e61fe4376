package app.token

import android.content.Context
import app.push.PushManager
import app.push.RegIdFetcher

/**
 * Asks the push provider for its registration token: the current (main) provider, or the secondary
 * one when passThrough is true. Null when that provider is not set.
 */
suspend fun requestToken(passThrough: Boolean, service: PushManager, context: Context): String? =
    RegIdFetcher(!passThrough, service, context).fetch()
