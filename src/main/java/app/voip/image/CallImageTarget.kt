/*
 * This Coil target converts the loaded snapshot to a bitmap and posts the call notification with
 * it as both large icon and big picture. On failure it posts the separate error builder instead.
 * Both paths use the same id, so either one replaces an earlier posting.
 */
package app.voip.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import coil.target.Target

/**
 * Image target of the device-call notification: posts the notification (id 1, which the call
 * screen cancels) with the snapshot when it loads, or without it when it fails.
 */
class CallImageTarget(
    private val builder: NotificationCompat.Builder,
    private val context: Context,
    private val errorBuilder: NotificationCompat.Builder,
    private val errorContext: Context
) : Target {

    override fun onSuccess(result: Drawable) {
        val bitmap = toBitmap(result)
        builder.setLargeIcon(bitmap)
        builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build())
    }

    override fun onError(error: Drawable?) {
        NotificationManagerCompat.from(errorContext).notify(NOTIFICATION_ID, errorBuilder.build())
    }

    private fun toBitmap(drawable: Drawable): Bitmap {
        // A BitmapDrawable's own bitmap is used directly; any other drawable is drawn onto a new
        // ARGB_8888 bitmap.
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        // Each size is raised to at least 1 because some drawables report -1 and createBitmap
        // rejects non-positive sizes; for example, -1 x -1 becomes 1 x 1.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1),
            drawable.intrinsicHeight.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    companion object {
        const val NOTIFICATION_ID = 1
    }
}
