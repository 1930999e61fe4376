/*
 * Shows a full-screen incoming-call screen for a VoipMessage carried in the launching intent,
 * including over the lock screen. onCreate sets up the window, loads the icon and the close sound,
 * wires the two buttons and passes the intent to handleIntent, which onNewIntent also calls for
 * later intents. handleIntent fills the views, posts a delayed task on the main-thread handler and
 * calls startRinging, which starts the ringtone and the vibration. onDestroy stops the timer,
 * ringtone and vibration, drops pending handler tasks and releases the sound pool.
 */
package com.dalronex.usmartgo.ui.deviceCall

import android.app.KeyguardManager
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Color
import android.media.Ringtone
import android.media.RingtoneManager
import android.media.SoundPool
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.util.Log
import android.view.WindowManager
import android.webkit.URLUtil

import app.task.PostedTask
import androidx.core.app.NotificationManagerCompat

import base.BaseActivity
import app.devicecall.DeviceCallClickListener
import app.devicecall.DeviceCallWindowHelper
import app.devicecall.RingtonePlayer
import app.jsbridge.DelayedTask
import app.support.PlatformCompat
import app.voip.notify.CallNotifier

import coil.imageLoader
import coil.request.ImageRequest
import coil.size.Precision
import coil.size.Scale
import coil.transform.CircleCropTransformation
import coil.transition.CrossfadeTransition

import com.dalronex.usmartgo.USmartGoApp
import com.dalronex.usmartgo.vo.VoipMessage
import com.kwikset.apac.R
import com.kwikset.apac.databinding.DeviceCallActivityBinding

import java.util.Timer

class DeviceCallActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    private val TAG: String = "DeviceCallActivity"

    internal lateinit var binding: DeviceCallActivityBinding
    /**
     * Built together with the activity and released in onDestroy, so it cannot be used after that;
     * up to 10 streams can play at once.
     */
    internal val soundPool: SoundPool = SoundPool.Builder().setMaxStreams(10).build()
    /**
     * Stays -1 until onCreate stores the id that SoundPool.load returns.
     */
    internal var callCloseSoundId: Int = -1;
    /**
     * Set only below API 28, where looping goes through this timer; it stays null otherwise.
     */
    private var ringTimer: Timer? = null
    /**
     * Created on the first startRinging call and reused for later intents; onDestroy checks
     * isInitialized because finish can run before it is ever set.
     */
    private lateinit var ring: Ringtone

    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        CallNotifier.setStatusBarColor(this, Color.BLACK)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // From API 27 the lock-screen and wake-up setup goes through helper calls and a keyguard
        // dismiss request; older versions use the SHOW_WHEN_LOCKED and TURN_SCREEN_ON window flags
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            DeviceCallWindowHelper.setShowWhenLocked(this)
            DeviceCallWindowHelper.setTurnScreenOn(this)
            val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
            PlatformCompat.requestDismissKeyguard(keyguardManager, this)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }

        binding = DeviceCallActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val imageView = binding.devCallIcon
        imageView.context.imageLoader.enqueue(
            ImageRequest.Builder(imageView.context)
                .data(R.drawable.ic_launcher_full)
                .target(imageView)
                .transformations(CircleCropTransformation())
                .build()
        )

        // The answer button's listener gets code 1 and the decline button's gets code 0, both
        // built with this activity.
        binding.btnAnswer.setOnClickListener(DeviceCallClickListener(this, 1))
        binding.btnDecline.setOnClickListener(DeviceCallClickListener(this, 0))

        callCloseSoundId = soundPool.load(this, R.raw.call_close, 1)
        handleIntent(intent)

        // Removes the notification posted with id 1 and no tag once the call screen is up.
        NotificationManagerCompat.from(this).cancel(1)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cleanup mirrors startRinging, then drops pending handler tasks and releases the sound
        // pool.
        ringTimer?.cancel()
        if (::ring.isInitialized && ring.isPlaying) ring.stop()
        (getSystemService(VIBRATOR_SERVICE) as Vibrator).let {
            if (!it.hasVibrator()) {
                return@let null
            }
            it.cancel()
        }
        handler.removeCallbacksAndMessages(null)

        soundPool.release()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Drops the delayed task posted for the previous message, so only the new message's task
        // stays pending.
        handler.removeCallbacksAndMessages(null)
        handleIntent(intent)
    }

    fun handleIntent(intent: Intent?) {
        // The message sits in a nested bundle under "data" with key "voip_msg"; a missing intent,
        // bundle or message closes the screen.
        val message = intent?.extras?.getBundle("data")?.getParcelable<VoipMessage>("voip_msg")
        if (message == null) {
            finish()
            return
        }
        try {
            binding.voipMessage = message
            // An event name with no string resource leaves the title empty.
            val titleId = resources.getIdentifier(message.event.name, "string", packageName)
            if (titleId != 0) binding.devCallTitle.setText(titleId)
            val event = message.event

            val timestamp = CallNotifier.parseTimestamp(event.createdAt)
            // The task fires 60 s after the event's creation time. For an event created 20 s ago,
            // delay = 60000 + (-20000) = 40000 ms. With no parseable time the full 60000 ms is
            // used, and an event older than 60 s gives a negative delay, which Handler treats as
            // zero.
            var delay = 60_000L
            if (timestamp != null) {
                delay += timestamp - System.currentTimeMillis()
            }
            handler.postDelayed(PostedTask(25, this), delay)

            val location = event.image
            if (location != null) {
                val url = location.uri
                // An address that is no URL shows no image; the call still rings.
                if (url != null && URLUtil.isValidUrl(url)) {
                    val imageView = binding.devCallImage
                    imageView.context.imageLoader.enqueue(
                        ImageRequest.Builder(imageView.context)
                            .data(url)
                            .target(imageView)
                            .transition(CrossfadeTransition(100))
                            .precision(Precision.EXACT)
                            .scale(Scale.FILL)
                            .build()
                    )
                }
            }

            startRinging()
        } catch (e: Exception) {
            Log.e(TAG, "get excetion", e)
            // Any exception from binding, the timestamp or the image setup clears the message
            // stored on the app object and closes the screen before ringing starts.
            val app = this.application as USmartGoApp
            app.voipMessage = null
            finish()
        }
    }

    fun startRinging() {
        //play ringtone sound
        if (!::ring.isInitialized) {
            // Builds an android.resource URI from the package name and the resource id of the
            // bundled ring sound.
            val ringUri: Uri =  Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + packageName + "/" + R.raw.ring)
            ring = RingtoneManager.getRingtone(this, ringUri)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            RingtonePlayer.setLooping(ring)
        } else {
            // The timer before it is cancelled, so only one rings on.
            ringTimer?.cancel()
            ringTimer = Timer()
            // Runs DelayedTask(1, this) once after 6000 ms on the timer's own background thread.
            ringTimer?.schedule(DelayedTask(1, this), 6000L)
        }
        // A ringtone that is already playing from an earlier intent keeps running and is not
        // restarted.
        if (!ring.isPlaying) ring.play()

        //start vibrator
        val pattern: LongArray = longArrayOf(0, 150, 800, 150, 800, 500)
        (getSystemService(VIBRATOR_SERVICE) as Vibrator).let {
            if (!it.hasVibrator()) return@let null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                it.vibrate(PlatformCompat.createCallVibration(pattern))
            } else {
                // Below API 26 the pattern repeats from index 1, so later passes skip the 0 ms
                // lead-in; it keeps going until the cancel in onDestroy.
                @Suppress("deprecation")
                it.vibrate(pattern, 1)
            }
        }
    }

    /**
     * Back does nothing, so the screen stays up until finish is called.
     */
    override fun onBackPressed() {
        //Disable back
    }
}
