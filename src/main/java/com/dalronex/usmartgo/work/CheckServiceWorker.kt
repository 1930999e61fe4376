/*
 * Runs as a self-repeating background check that looks for DaemonService among the running
 * services and starts it when it is absent. Each run ends by enqueueing another run, delayed one
 * minute, under the same unique work name. The chain therefore continues only while every run
 * reaches that enqueue.
 */
package com.dalronex.usmartgo.work

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.dalronex.usmartgo.service.DaemonService
import app.support.PlatformCompat

import java.util.Collections
import java.util.concurrent.TimeUnit

class CheckServiceWorker(appContext: Context, workerParams: WorkerParameters): Worker(appContext, workerParams) {
    companion object {
        /** Unique work name of the check chain: the login enqueue and every re-enqueue use it. */
        const val WORKER_TAG: String = "CheckServiceWorker"
    }

    override fun doWork(): Result {
        val context = applicationContext
        val className = DaemonService::class.java.name
        var isServiceAlive = false
        if (className.isNotEmpty()) {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Int.MAX_VALUE asks for all running services, and the match below compares each one
            // against the full class name.
            val serviceList = activityManager.getRunningServices(Int.MAX_VALUE)
            isServiceAlive = serviceList.any { it.service.className == className }
        }
        if (!isServiceAlive) {
            val startIntent = Intent(context, DaemonService::class.java)
            // 判断sdk版本是不是>=26
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26 and above this path goes through PlatformCompat.startForegroundService instead of startService.
                PlatformCompat.startForegroundService(context, startIntent)
            } else {
                context.startService(startIntent)
            }
        }

        // Re-schedule this check to run again in one minute
        val builder = OneTimeWorkRequestBuilder<CheckServiceWorker>().setInitialDelay(1, TimeUnit.MINUTES)
        val request = builder.build()
        // APPEND_OR_REPLACE chains the new request after this one under WORKER_TAG. If the
        // existing chain has failed or been cancelled, it is replaced rather than left blocked.
        WorkManager.getInstance(context).enqueueUniqueWork(WORKER_TAG, ExistingWorkPolicy.APPEND_OR_REPLACE, Collections.singletonList(request))
        return Result.success()
    }
}
