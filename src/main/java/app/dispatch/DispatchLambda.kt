package app.dispatch

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.internal.connection.RealConnection
import android.os.StatFs
import com.dalronex.usmartgo.ui.main.MainFragment
import java.io.File
import java.security.cert.X509Certificate

// Shared lambda body; [kind] selects which value is produced from [captured].
class DispatchLambda(val kind: Int, val captured: Any?) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) { 0 -> {
        captured as ItemState
            ItemSnapshot(captured.a, captured.u)
        } 1 -> {
        captured as loader.ContextHolder
            val builder = OkHttpClient.Builder()
            val myCacheDir = File(captured.context.cacheDir, "image_cache")
            myCacheDir.mkdirs()

            // Fallback cache size of 10MB, kept when StatFs throws, for example on a path it
            // cannot read.
            var cacheSize = (10 * 1024 * 1024).toLong()
            try {
                val stats = StatFs(myCacheDir.absolutePath)
                // 2% of storage, kept between 10MB and 250MB
                cacheSize = ((250 * 1024 * 1024).toLong()).coerceAtMost(
                    (0.02 * stats.blockCountLong * stats.blockSizeLong.toDouble()).toLong()
                ).coerceAtLeast(cacheSize)

            } catch (e: Exception) {
            }
            // The disk cache is attached to the builder before it is built, so the built object
            // uses the cache directory sized above.
            builder.cache(Cache(myCacheDir, cacheSize))
            builder.build()
        } 2 -> {
        captured as MainFragment
            val context = captured.requireContext()
            val packageInfo = context.applicationContext.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName
        } 3 -> {
        captured as Lazy<*>
            // Other values of kind reach the else branch, so an unknown kind is cast to
            // RealConnection and fails there.
            (captured.value as androidx.lifecycle.ViewModelStoreOwner).viewModelStore
        } 4 -> {
            captured
        } else -> {
        captured as RealConnection
            // Throws if the handshake is null, and a ClassCastException if any entry is not an
            // X509Certificate.
            captured.handshake()!!.peerCertificates().map { it as X509Certificate }
        }
        }
    }
}
