package app.transition

import coil.request.ImageResult
import coil.target.ImageViewTarget

/**
 * How a loaded image replaces what its ImageView shows.
 */
interface Transition {
    /**
     * The call suspends until the change is done, so the caller can wait on it.
     */
    suspend fun transition(target: ImageViewTarget, result: ImageResult)
}
