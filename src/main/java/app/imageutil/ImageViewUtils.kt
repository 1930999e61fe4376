/*
 * Resolves MIME types from paths, keeps one RequestManager per ImageView in its tags, groups scale
 * types into two values and clears view targets.
 */
package app.imageutil

import aa.StringList
import android.webkit.MimeTypeMap
import android.widget.ImageView
import coil.request.ImageRequest
import coil.target.ViewTarget
import coil.util.CoilUtils
import com.kwikset.apac.R
import java.util.ArrayList
import o3.RequestManager

/**
 * Empty: 20 is only the list's capacity, so the array passed has length zero.
 */
@JvmField
val emptyNames = StringList(ArrayList<String>(20).toTypedArray())

// 根据路径获取文件类型
fun MimeTypeMap.getMimeType(path: String?): String? {
    if (path.isNullOrBlank()) return null
    // Strips the fragment, the query and the directories before taking the extension, so
    // "a.b/pic.png?v=1#x" yields "png" while "a.b/pic" yields an empty extension.
    val extension = path.substringBefore('#').substringBefore('?')
        .substringAfterLast('/').substringAfterLast('.', "")
    return getMimeTypeFromExtension(extension)
}

internal fun ImageView.getRequestManager(): RequestManager {
    var requestManager = getTag(R.id.coil_request_manager) as? RequestManager
    if (requestManager == null) {
        // Re-reading the tag under the view's lock stops two callers from each creating and
        // registering a manager.
        synchronized(this) {
            requestManager = getTag(R.id.coil_request_manager) as? RequestManager
            if (requestManager == null) {
                requestManager = RequestManager()
                addOnAttachStateChangeListener(requestManager!!)
                setTag(R.id.coil_request_manager, requestManager)
            }
        }
    }
    return requestManager!!
}

internal val ImageView.scaleCategory: Int
    /**
     * The four FIT_ types give 2; every other scale type gives 1.
     */
    inline get() = when (scaleType) {
        ImageView.ScaleType.FIT_START,
        ImageView.ScaleType.FIT_CENTER,
        ImageView.ScaleType.FIT_END,
        ImageView.ScaleType.FIT_XY -> 2
        else -> 1
    }

internal fun ImageRequest.disposeTarget() {
    val target = target ?: return
    // Only view targets are cleared; a null target or any other target type is left untouched.
    if (target is ViewTarget<*>) {
        CoilUtils.clear(target.view)
    }
}
