package app.work

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

@Suppress("DEPRECATION")
class ForegroundCoroutine(
	private val future: JobFuture,
	private val worker: CoroutineWorker
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		// The worker provides no foreground info, so this always fails.
		throw IllegalStateException("Not implemented")
	}
}
