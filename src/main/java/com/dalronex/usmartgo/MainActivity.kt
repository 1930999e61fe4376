/*
 * Hosts the main layout and, on API 26 and later, rebuilds notification channels every time the
 * activity is created. Device and device-call channels are deleted if found, and on Huawei a VoIP
 * channel at high importance is also deleted so it can be made again. Then, depending on the
 * string checks, an event channel is made, followed by an other channel and a VoIP channel with
 * DnD bypass, vibration, red lights and a raw sound resource. New intents go to the MainFragment
 * inside the navigation host through navigateToDevice.
 */
package com.dalronex.usmartgo

import android.app.NotificationManager
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.di.HiltBaseActivity
import app.voip.notify.CallNotifier
import app.wifi.notify.NotificationChannels
import com.dalronex.usmartgo.ui.main.MainFragment
import com.kwikset.apac.R

class MainActivity : HiltBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContentView so the inflated layout uses AppTheme's attributes.
        this@MainActivity.setTheme(R.style.AppTheme)
        setContentView(R.layout.main_activity)
        // Notification channels exist only from API 26, so older devices skip all channel setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Each delete runs only when the lookup finds the channel; absent channels are left
            // alone.
            if (NotificationChannels.getDeviceChannel(nm) != null) {
                NotificationChannels.deleteDeviceChannel(nm)
            }
            if (NotificationChannels.getDeviceCallChannel(nm) != null) {
                NotificationChannels.deleteDeviceCallChannel(nm)
            }
            // An existing channel keeps its importance when registered again, so on Huawei a VoIP
            // channel at IMPORTANCE_HIGH is deleted here, letting the createVoipChannel call below
            // rebuild it at IMPORTANCE_DEFAULT.
            if (CallNotifier.isHuawei()) {
                val huaweiChannel = NotificationChannels.getVoipChannel(nm)
                if (huaweiChannel != null) {
                    if (NotificationManager.IMPORTANCE_HIGH == huaweiChannel.importance) {
                        NotificationChannels.deleteVoipChannel(nm)
                    }
                }
            }
            if ("fcm" == "user") {
                if (CallNotifier.isHuawei()) {
                    NotificationChannels.ensureChannelSetup()
                    val deviceChannel =
                        NotificationChannels.createEventChannel(getString(R.string.IOT_DEVICE_EVENT))
                    NotificationChannels.setChannelDescription(
                        getString(R.string.IOT_DEVICE_EVEN_DESC),
                        deviceChannel
                    )
                    nm.createNotificationChannel(deviceChannel)
                }
            } else {
                if ("fcm" == "huawei" || "fcm" == "fcm") {
                    // Builds the device event channel, attaches its description, then registers it
                    // with the notification manager.
                    NotificationChannels.ensureChannelSetup()
                    val deviceChannel =
                        NotificationChannels.createEventChannel(getString(R.string.IOT_DEVICE_EVENT))
                    NotificationChannels.setChannelDescription(
                        getString(R.string.IOT_DEVICE_EVEN_DESC),
                        deviceChannel
                    )
                    nm.createNotificationChannel(deviceChannel)
                } else if ("fcm" == "oppo") {
                    NotificationChannels.ensureChannelSetup()
                    val deviceChannel =
                        NotificationChannels.createEventChannel(getString(R.string.IOT_DEVICE_EVENT))
                    NotificationChannels.setChannelDescription(
                        getString(R.string.IOT_DEVICE_EVEN_DESC),
                        deviceChannel
                    )
                    nm.createNotificationChannel(deviceChannel)
                }
            }
            // other channel
            NotificationChannels.ensureChannelSetup()
            val otherChannel =
                NotificationChannels.createOtherChannel(getString(R.string.CHANNEL_OTHER))
            nm.createNotificationChannel(otherChannel)

            // Create voip channels
            NotificationChannels.ensureChannelSetup()
            // Example of the importance choice: on Huawei the channel gets IMPORTANCE_DEFAULT, and
            // on every other device it gets IMPORTANCE_HIGH.
            val voipChannel = NotificationChannels.createVoipChannel(
                getString(R.string.IOT_DEVICE_VOIP),
                if (CallNotifier.isHuawei()) NotificationManager.IMPORTANCE_DEFAULT else NotificationManager.IMPORTANCE_HIGH
            )
            // Configure the notification channel.
            voipChannel.let {
                // Description, DnD bypass, vibration, lights and sound are all set before
                // createNotificationChannel, because the system ignores later changes to the
                // behaviour of a channel that already exists.
                NotificationChannels.setChannelDescription(
                    getString(R.string.IOT_DEVICE_VOIP_DESC),
                    voipChannel
                )
                NotificationChannels.enableBypassDnd(voipChannel)
                NotificationChannels.enableChannelVibration(voipChannel)
                // Read as alternating off and on times in milliseconds: wait 0, vibrate 100, pause
                // 200, vibrate 200, pause 300, vibrate 300, pause 400.
                voipChannel.vibrationPattern =
                    longArrayOf(0, 100, 200, 200, 300, 300, 400)
                NotificationChannels.enableChannelLights(voipChannel)
                NotificationChannels.setChannelLightRed(voipChannel)
                voipChannel.setSound(
                    Uri.parse("android.resource://" + packageName + "/" + R.raw.pins2_ips),
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING)
                        .build()
                )
            }
            nm.createNotificationChannel(voipChannel)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // forward the intent to MainFragment
        val currentFragment: Fragment? =
            supportFragmentManager.findFragmentById(R.id.container)
        if (currentFragment is NavHostFragment) {
            for (childFragment in currentFragment.childFragmentManager.fragments) {
                if (childFragment is MainFragment) {
                    childFragment.navigateToDevice(intent)
                    break
                }
            }
        }
    }
}
