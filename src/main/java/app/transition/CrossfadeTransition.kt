/*
 * Applies an image result to an ImageViewTarget, either directly or through a CrossfadeDrawable
 * that fades from the view's current drawable to the result's drawable. transition() returns early
 * for memory-cache successes and for views that are not visible. Otherwise it suspends inside
 * suspendCancellableCoroutine, builds the crossfade, hands the continuation to a CrossfadeCallback
 * and gives the drawable to the target. If the suspension throws or is cancelled, the catch stops
 * the crossfade and rethrows. equals, hashCode and toString depend only on durationMillis.
 */
package app.transition

import app.imageutil.scaleCategory
import coil.decode.DataSource
import coil.drawable.CrossfadeDrawable
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.size.Scale
import coil.target.ImageViewTarget

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class CrossfadeTransition(
	val durationMillis: Int
) : Transition {
	/**
	 * Fixed at false and passed unchanged into every CrossfadeDrawable built here.
	 */
	val preferExactIntrinsicSize: Boolean = false

	init {
		// Rejects a zero or negative duration when the object is built, so CrossfadeTransition(0)
		// throws IllegalArgumentException.
		if (durationMillis > 0) {
		} else {
			throw IllegalArgumentException("durationMillis must be > 0.".toString())
		}
	}

	override suspend fun transition(target: ImageViewTarget, result: ImageResult) {
		// Stays null until the crossfade is built, so a failure before that point leaves the catch
		// block nothing to stop.
		var drawable: CrossfadeDrawable? = null
		// A result served from the memory cache is set directly without any crossfade.
		if (result is SuccessResult && result.metadata.dataSource == DataSource.MEMORY_CACHE) {
			target.onSuccess(result.drawable)
			return
		}
		val view = target.view
		// Without a visible view the crossfade would never be drawn
		if (view.visibility != 0) {
			if (result is SuccessResult) {
				target.onSuccess(result.drawable)
			} else if (result is ErrorResult) {
				target.onError(result.drawable)
			}
			return
		}
		try {
			// The block runs at once on the calling thread, and the call returns only when the
			// continuation is resumed or cancelled.
			suspendCancellableCoroutine(object : Function1<CancellableContinuation<Unit>, Unit> {
				private fun transition(cancellableContinuation: CancellableContinuation<Unit>) {
					val startingDrawable = view.drawable
					val viewScale = view.scaleCategory
					// A category of 0 is treated as 1, and any value other than 2 maps to
					// Scale.FILL below: category 2 gives FIT, while 0 or 1 give FILL.
					val scale = if (viewScale == 0) 1 else viewScale
					// fadeStart is false only for a success whose placeholder came from the memory
					// cache. Every other result fades the starting drawable out.
					val fadeStart = !(result is SuccessResult) || !(result as SuccessResult).metadata.isPlaceholderMemoryCacheKeyPresent
					// Scale category 2 is the FIT_* scale types, 1 every other.
					val crossfade = CrossfadeDrawable(startingDrawable, result.drawable, if (scale == 2) Scale.FIT else Scale.FILL, durationMillis, fadeStart, preferExactIntrinsicSize)
					// Stored before the target sees the drawable, so if onSuccess/onError throws
					// or the coroutine is cancelled, the catch can stop the running animation.
					drawable = crossfade
					val callback = CrossfadeCallback(crossfade, cancellableContinuation)
					// The continuation is passed only to this callback, so the suspension ends
					// through it or through cancellation.
					crossfade.registerAnimationCallback(callback)

					if (result is SuccessResult) {
						target.onSuccess(crossfade)
					} else if (result is ErrorResult) {
						target.onError(crossfade)
					}
				}

				override fun invoke(cancellableContinuation: CancellableContinuation<Unit>): Unit {
					transition(cancellableContinuation)
					return Unit
				}
			})
		} catch (throwable: Throwable) {
			// Stops the crossfade so it does not keep animating after a failure, then rethrows the
			// original throwable unchanged.
			drawable?.stop()
			throw throwable
		}
	}

	/**
	 * Two transitions are equal when they are the same instance or are both CrossfadeTransition
	 * objects with the same durationMillis; preferExactIntrinsicSize is not compared.
	 */
	override fun equals(other: Any?): Boolean {
		val equals: Boolean
		if (this === other) {
			equals = true
		} else if (other as? CrossfadeTransition == null || this.durationMillis != (other as CrossfadeTransition).durationMillis) {
			equals = false
		} else {
			equals = true
		}
		return equals
	}

	override fun hashCode(): Int {
		// Returns the duration itself, which keeps equal objects' hashes equal.
		return durationMillis
	}

	override fun toString(): String {
		return "CrossfadeTransition(durationMillis=" + this.durationMillis + ')'
	}
}
