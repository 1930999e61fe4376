/*
 * Waits delayMillis, clears the shared target reference, and only then runs block with input, so
 * the reference is already null during block.
 */
package app.wifi.notify

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

@Suppress("DEPRECATION")
class DelayedAction(
	private val delayMillis: Long,
	private val target: Ref.ObjectRef<Any?>,
	private val block: suspend (Any?) -> Any?,
	private val input: Any?
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		delay(delayMillis)
		target.element = null
		block(input)
	}
}
