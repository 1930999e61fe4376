/*
 * Handles the two buttons of the incoming device call screen. Kind 0 clears the app's pending voip
 * message, plays the close sound and finishes, while any other kind clears the message and opens
 * MainActivity for the call's device with autoplay.
 */
package app.devicecall

import android.content.Intent
import android.view.View
import com.dalronex.usmartgo.MainActivity
import com.dalronex.usmartgo.USmartGoApp
import com.dalronex.usmartgo.ui.deviceCall.DeviceCallActivity

class DeviceCallClickListener(val activity: DeviceCallActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) { 0 -> { // Deny
        (activity.application as USmartGoApp).voipMessage = null
            // An id of zero or below means no sound is ready, so playback is skipped.
            if (activity.callCloseSoundId > 0) {
                activity.soundPool.play(activity.callCloseSoundId, 1f, 1f, 1, 0, 1f)
            }
            activity.finish()
        } else -> { // Answer
        (activity.application as USmartGoApp).voipMessage = null
            // CLEAR_TOP removes activities above an existing MainActivity. deviceId is null when
            // the binding has no message or device.
            activity.startActivity(Intent(activity, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("deviceId", activity.binding.voipMessage?.device?.id).putExtra("autoPlay", true))
            activity.finish()
        }
        }
    }
}
