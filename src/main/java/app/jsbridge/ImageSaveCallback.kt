package app.jsbridge

import com.dalronex.usmartgo.common.jsinterface.KJavaScriptInterface

/**
 * What runs once the storage permission is decided: invoked with true when it was granted.
 */
fun interface ImageSaveCallback : (Boolean) -> Unit

private fun KJavaScriptInterface.imageSaveCallback(
    imageData: String,
    isBase64: Boolean,
    fileName: String
): (Boolean) -> Unit = {
    if (it) {
        // Base64 data has no usable name, so it is saved as "<epoch millis>.png". Otherwise the
        // caller's fileName is used.
        saveImage(imageData, if (isBase64) "${System.currentTimeMillis()}.png" else fileName, isBase64)
    }
}

private fun KJavaScriptInterface.imageSaveCallbackHadChmod(
    imageData: String,
    isBase64: Boolean,
    fileName: String
): (Boolean) -> Unit = {
    if (it) {
        // Same as imageSaveCallback, but passes true as the extra saveImage argument.
        saveImage(imageData, if (isBase64) "${System.currentTimeMillis()}.png" else fileName, isBase64, true)
    }
}
