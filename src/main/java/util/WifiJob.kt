package util

import app.wifi.notify.WifiJobBlock
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Debounces action on this scope: each call of the returned function cancels the pending run and
 * schedules action(argument) delayMillis later, so only the last of a quick burst of calls runs.
 */
@Suppress("UNCHECKED_CAST")
fun <T> CoroutineScope.wifiJob(delayMillis: Long, action: suspend (T) -> Unit): (T) -> Unit =
    WifiJobBlock(Ref.ObjectRef<Any?>(), this, delayMillis, action as Function2<Any?, Any?, Any?>) as (T) -> Unit
