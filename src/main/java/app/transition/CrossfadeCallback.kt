/*
 * Connects a crossfade's end to a suspended coroutine: once the animation finishes, the callback
 * detaches itself and resumes the waiting caller.
 */
package app.transition

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import coil.drawable.CrossfadeDrawable
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes the waiting transition once its crossfade has finished.
 */
class CrossfadeCallback(
    private val crossfade: CrossfadeDrawable,
    private val continuation: CancellableContinuation<Unit>
) : Animatable2Compat.AnimationCallback() {

    override fun onAnimationEnd(drawable: Drawable?) {
        // It unregisters before resuming, so a later end event cannot resume the continuation a
        // second time, which a CancellableContinuation rejects.
        crossfade.unregisterAnimationCallback(this)
        continuation.resume(Unit)
    }
}
