/*
 * Saves an image from the web page into the shared Pictures album, then confirms on the main
 * thread and can open the share sheet. saveImage gets a Bitmap by decoding Base64 data or by
 * loading imageData through Coil, and saveImgToAlbum decodes given bytes; both pass the bitmap to
 * saveBitmap. saveBitmap inserts a MediaStore row: from Android Q with a relative path and pending
 * flag, and before that with an explicit, de-duplicated file path. It then compresses the bitmap
 * into that row, calls MediaUtils.finishSave and hands the uri, or null on failure, to
 * ShareImageTask.
 */
package app.jsbridge

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import app.media.MediaUtils
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.dalronex.usmartgo.common.jsinterface.KJavaScriptInterface
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

private suspend fun saveImage(
    isBase64: Boolean,
    javaScriptInterface: KJavaScriptInterface,
    imageData: String,
    fileName: String,
    imageHadChmod: Boolean
) {
    val context = javaScriptInterface.context
    var bitmap: Bitmap? = null
    if (isBase64) {
        // Drops a data-URI header: "data:image/png;base64,AAAA" yields "AAAA". With no comma,
        // indexOf gives -1, so the whole string is decoded.
        val base64 = imageData.substring(imageData.indexOf(",") + 1)
        val buffer = Base64.decode(base64, Base64.DEFAULT)
        bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.size)
    } else {
        val imageLoader = context.imageLoader
        // allowHardware(false) keeps Coil from returning a hardware-config bitmap, so the result
        // is an ordinary software bitmap.
        val request =
            ImageRequest.Builder(context).data(imageData).allowHardware(false).build()

        val result = imageLoader.execute(request)
        if (result is SuccessResult) {
            bitmap = (result.drawable as BitmapDrawable).bitmap
        }
    }
    // A failed load, or data BitmapFactory cannot decode, ends here with nothing saved and no
    // toast.
    if (bitmap == null) {
        return
    }
    saveBitmap(bitmap, javaScriptInterface, fileName, imageHadChmod)
}

/**
 * The page's image, already loaded by KJavaScriptInterface.saveImage, saved to the album under
 * fileName (ext names the format when fileName has no extension). toShare then offers it to the
 * share sheet.
 */
internal suspend fun KJavaScriptInterface.saveImgToAlbum(
    bytes: ByteArray,
    fileName: String,
    ext: String,
    toShare: Boolean = false
) {
    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return
    // Only a name without any dot gets ext: "photo" with "png" becomes "photo.png", while "a.b" is
    // kept unchanged.
    saveBitmap(bitmap, this, if (fileName.contains('.')) fileName else "$fileName.$ext", toShare)
}

/**
 * Writes bitmap to the Pictures album under fileName, then confirms the save on the main thread;
 * imageHadChmod also offers the saved image to the share sheet.
 */
private suspend fun saveBitmap(
    bitmap: Bitmap,
    javaScriptInterface: KJavaScriptInterface,
    fileName: String,
    imageHadChmod: Boolean
) {
    val context = javaScriptInterface.context
    val resolver = context.contentResolver
    val values = ContentValues()

    // 设置媒体类型
    val mimeType = when {
        // Matched on the lowercased name, so "IMG.JPG" gives image/jpeg; any other extension
        // leaves MIME_TYPE unset.
        fileName.lowercase().endsWith(".png") -> "image/png"
        fileName.lowercase().endsWith(".jpg") ||
                fileName.lowercase().endsWith(".jpeg") -> "image/jpeg"

        fileName.lowercase().endsWith(".webp") -> "image/webp"
        fileName.lowercase().endsWith(".gif") -> "image/gif"
        else -> null
    }

    mimeType?.let {
        values.put(MediaStore.MediaColumns.MIME_TYPE, it)
    }

    // 设置保存信息
    val timestamp = System.currentTimeMillis() / 1000
    values.put(MediaStore.MediaColumns.DATE_ADDED, timestamp)
    values.put(MediaStore.MediaColumns.DATE_MODIFIED, timestamp)

    // 设置保存路径和名称
    var safeFile: File? = null
    val outputDir = MediaUtils.getPicturesDir()
    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "$outputDir/usmartgo")
        // From Android Q the row is inserted as pending, which hides it from other apps until the
        // flag is cleared. safeFile stays null on this path.
        values.put(MediaStore.MediaColumns.IS_PENDING, 1)
        val externalUri =
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        resolver.insert(externalUri, values)
    } else {
        // 兼容旧版本的处理
        val publicDir =
            File(Environment.getExternalStoragePublicDirectory(outputDir), "usmartgo")
        if (!publicDir.exists() && !publicDir.mkdirs()) {
            Log.e("ImageExt", "save: error: can't create Pictures directory")
            null
        } else if (!isInsideDir(publicDir, File(publicDir, fileName))) {
            Log.e("ImageExt", "save: error: invalid file name")
            null
        } else {
            safeFile = File(publicDir, fileName)

            // 处理文件重名
            var name = safeFile.name
            val index = name.lastIndexOf(".")
            if (index != -1) {
                name = name.substring(0, index)
            }
            val suffix = safeFile.name.substringAfterLast('.', "")

            // If "cat.png" is already indexed, tries "cat(1).png", then "cat(2).png", and so on
            // until queryImageUri finds no row for the path.
            var i = 1
            var exits = MediaUtils.queryImageUri(resolver, safeFile.absolutePath) != null
            while (exits) {
                safeFile = File(publicDir, "$name($i).$suffix")
                exits = MediaUtils.queryImageUri(resolver, safeFile.absolutePath) != null
                ++i
            }
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, safeFile.name)

            Log.v("ImageExt", "save file: ${safeFile.absolutePath}")
            // Before Q the absolute path goes into the DATA column, which sets where the file is
            // written.
            values.put(MediaStore.MediaColumns.DATA, safeFile.absolutePath)
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        }
    }

    var savedUri: Uri? = uri
    if (uri == null) {
        Log.w("ImageExt", "insert: error: uri == null")
    } else {
        // 保存图片内容
        val stream = try {
            resolver.openOutputStream(uri)
        } catch (e: FileNotFoundException) {
            Log.e("ImageExt", "save: open stream error: $e")
            null
        }
        if (stream != null) {
            // use closes the stream after compression and finishSave, even when either throws. The
            // format follows the file name and the quality is 75.
            stream.use { os ->
                bitmap.compress(MediaUtils.getCompressFormat(fileName), 75, os)
                MediaUtils.finishSave(uri, context, resolver, safeFile)
            }
        } else {
            // savedUri ends null when the insert or the stream failed, and the notification then
            // receives null.
            savedUri = null
        }
    }
    // Switches to the main thread for the toast and the share chooser.
    withContext(Dispatchers.Main) {
        notifyImageSaved(savedUri, imageHadChmod, javaScriptInterface)
    }
}

/**
 * Runs ShareImageTask as this coroutine's next step: the toast, and with share the chooser for uri.
 */
private suspend fun notifyImageSaved(uri: Uri?, share: Boolean, javaScriptInterface: KJavaScriptInterface) {
    // Calls ShareImageTask's suspend invoke directly with this coroutine's continuation. If it
    // suspends, this function resumes when the task resumes that continuation.
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        ShareImageTask(uri, share, javaScriptInterface, null).invoke(null, continuation)
    }
}

private fun isInsideDir(dir: File, file: File): Boolean {
    // Canonical paths resolve ".." and symbolic links. The trailing separator keeps a sibling such
    // as "usmartgo2/x.png" from matching the "usmartgo" prefix.
    val basePath = dir.canonicalPath + File.separator
    return file.canonicalPath.startsWith(basePath)
}
