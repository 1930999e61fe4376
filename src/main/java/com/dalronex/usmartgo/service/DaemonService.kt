package com.dalronex.usmartgo.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.kwikset.apac.R

/**
 * Keep-alive service that CheckServiceWorker starts when it is not running. It runs in the
 * foreground with a quiet notification on the "OTHER_NOTIFY" channel and does nothing else.
 */
class DaemonService : Service() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notification = NotificationCompat.Builder(this, "OTHER_NOTIFY")
            .setSmallIcon(R.drawable.ic_notify)
            .setContentTitle(getString(R.string.app_name))
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOngoing(true)
            .build()
        // Called on every start, so each start command keeps the service in the foreground.
        startForeground(NOTIFICATION_ID, notification)
        // Sticky, so the system restarts the service after killing it, and intent may then be
        // null.
        return START_STICKY
    }

    /**
     * The service is only started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        // Notification 1 is the device call.
        const val NOTIFICATION_ID = 2
    }
}
