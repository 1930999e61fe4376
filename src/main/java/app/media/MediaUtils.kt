package app.media

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * MediaStore helpers for saving images to the Pictures album.
 */
object MediaUtils {
    /** The album images are saved under. */
    fun getPicturesDir(): String = Environment.DIRECTORY_PICTURES

    /** The MediaStore row of the image file at path, or null when there is none. */
    fun queryImageUri(resolver: ContentResolver, path: String): Uri? {
        // The row is matched on the DATA column, the file path. If several rows match, the first
        // one wins.
        resolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID),
            MediaStore.Images.Media.DATA + "=?",
            arrayOf(path),
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                val id = cursor.getLong(0)
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.toString())
            }
        }
        // A null cursor and no matching row both give null.
        return null
    }

    /** PNG and WebP names keep their format; every other name is written as JPEG. */
    @Suppress("DEPRECATION")
    fun getCompressFormat(fileName: String): Bitmap.CompressFormat {
        // The name is lower-cased, so ".PNG" and ".WebP" match too.
        val name = fileName.lowercase()
        return when {
            name.endsWith(".png") -> Bitmap.CompressFormat.PNG
            // WEBP is deprecated from API 30, which is why the suppression is there.
            name.endsWith(".webp") -> Bitmap.CompressFormat.WEBP
            else -> Bitmap.CompressFormat.JPEG
        }
    }

    /**
     * Makes the written image visible: from Q the pending row is released; below Q the file is
     * announced to the media scanner.
     */
    fun finishSave(uri: Uri, context: Context, resolver: ContentResolver, file: File?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues()
            // Clearing IS_PENDING makes the row visible to other apps.
            values.put(MediaStore.MediaColumns.IS_PENDING, 0)
            resolver.update(uri, values, null, null)
        } else if (file != null) {
            @Suppress("DEPRECATION")
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
        }
    }
}
