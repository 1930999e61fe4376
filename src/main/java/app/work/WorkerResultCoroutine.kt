/*
 * Runs the worker's doWork and completes its future with the result. Any throwable, cancellation
 * included, completes the future exceptionally instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.work

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

@Suppress("DEPRECATION")
class WorkerResultCoroutine(
	private val worker: CoroutineWorker
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		try {
			val result2 = worker.doWork()
			worker.future.set(result2)
		} catch (throwable: Throwable) {
			worker.future.setException(throwable)
		}
	}
}
