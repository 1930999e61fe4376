package app.transition

import coil.target.ImageViewTarget

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

import q3.d_2
import q3.k_2
import q3.o_2

class CrossfadeTransition(
	val durationMillis: Int
) : Transition {
	val preferExactIntrinsicSize: Boolean = false

	init {
		if (durationMillis > 0) {
		} else {
			throw IllegalArgumentException("durationMillis must be > 0.".toString())
		}
	}

	override suspend fun transition(target: ImageViewTarget, result: k_2) {
		var drawable: k3.a_2? = null
		// An o_2 result whose c.c is 1 is set directly without any crossfade.
		if (result is o_2 && result.c.c == 1) {
			target.b(result.a)
			return
		}
		val view = target.view
		// Without a visible view the crossfade would never be drawn
		if (view.visibility != 0) {
			if (result is o_2) {
				target.b(result.a)
			} else if (result is d_2) {
				target.d(result.a())
			}
			return
		}
		try {
			suspendCancellableCoroutine(object : Function1<CancellableContinuation<Unit>, Unit> {
				private fun transition(cancellableContinuation: CancellableContinuation<Unit>) {
					val startingDrawable = view.drawable
					val viewScale = v3.c_2.c(view)
					val scale = if (viewScale == 0) 1 else viewScale
					// fadeStart is false only for an o_2 result with c.d set. Every other result
					// fades the starting drawable out.
					val fadeStart = !(result is o_2) || !(result as o_2).c.d
					val crossfade = k3.a_2(startingDrawable, result.a(), scale, durationMillis, fadeStart, preferExactIntrinsicSize)
					drawable = crossfade
					val callback = CrossfadeCallback(crossfade, cancellableContinuation)
					// Nothing in this block resumes the continuation. It is handed to the callback
					// registered on the crossfade.
					crossfade.e.add(callback)

					if (result is o_2) {
						target.d(crossfade)
					} else if (result is d_2) {
						target.d(crossfade)
					}
				}

				override fun invoke(cancellableContinuation: CancellableContinuation<Unit>): Unit {
					transition(cancellableContinuation)
					return Unit
				}
			})
		} catch (throwable: Throwable) {
			// On cancellation or failure, any crossfade already created is stopped before the
			// throwable is rethrown.
			drawable?.stop()
			throw throwable
		}
	}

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
		// Only durationMillis takes part, matching equals.
		return durationMillis
	}

	override fun toString(): String {
		return "CrossfadeTransition(durationMillis=" + this.durationMillis + ')'
	}
}
