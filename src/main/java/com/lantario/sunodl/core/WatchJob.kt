/*
 * Schedules and runs a periodic background job through the platform JobScheduler. scheduleWatchJob
 * fetches the scheduler, reads the watch setting from a SettingsStore, and either cancels job 8803
 * or registers WatchJob under that id with a network constraint and a period. When the system
 * fires the job, onStartJob hands the work to a new thread running TaskRunnable2.
 */
package com.lantario.sunodl.core

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.support.v4.app.JobInfoConfigurer
import android.support.v4.media.ServiceKeyBuilder
import androidx.media.ThreadLauncher
import androidx.media3.exoplayer.video.JobInfoFactory
import androidx.media3.exoplayer.video.PeriodicScheduling
import androidx.media3.ui.TextDecoder
import com.lantario.sunodl.media.ContextUnwrapper
import com.chaquo.python.android.WatchSettings
import com.chaquo.python.internal.JobCanceller
import com.chaquo.python.internal.JobPolicy
import com.github.megatronking.stringfog.StringDecoder
import kotlin.jvm.functions.DeviceCounter
import kotlin.jvm.internal.JobScheduling
import kotlin.reflect.SystemServiceHelper
import unnamed.SettingsStore
import unnamed.TaskRunnable2

open class WatchJob : JobService() {
    final override fun onStartJob(parameters: JobParameters): Boolean {
        val context: Context = ContextUnwrapper.unwrap(this)
        ThreadLauncher.start(Thread(TaskRunnable2(this, context, parameters, 5)))
        // Returning true tells the system the job is still running on the spawned thread after
        // this method returns.
        return true
    }

    final override fun onStopJob(jobParameters: JobParameters): Boolean {
        // Returning true asks the system to reschedule the job when it is stopped early.
        return true
    }

    companion object {
        private val ENC_SHORTS = shortArrayOf(3069, 3043, 3035, 3058, 3014, 3013, 3046, 3010, 3004, 3041, 3066, 3021, 3071, 2991, 2978, 3012, 2973, 756, 641, 694, 651, 699, 748, 653, 690, 650, 674, 672, 766, 713)

        @JvmStatic
        fun scheduleWatchJob(context: Context) {
            try {
                // The service key comes from two decoded segments of ENC_SHORTS: 17 values from
                // offset 0, then 13 from offset 17, which together cover all 30 entries.
                val systemService = SystemServiceHelper.getSystemService(context,
                    ServiceKeyBuilder.build(
                        StringDecoder.decode(encodedShorts(), 0, 17, 2967),
                        TextDecoder.decode(encodedShorts(), 17, 13, 707)
                    )
                )
                val jobScheduler = systemService as JobScheduler?
                if (jobScheduler == null) {
                    return
                }
                val settingsStore = SettingsStore(context)
                if (!WatchSettings.isEnabled(settingsStore)) {
                    // This id must match the one given to the builder below, or the cancel misses
                    // the scheduled job.
                    JobCanceller.cancel(jobScheduler, 8803)
                    return
                }
                val jobInfoBuilder = JobInfo.Builder(8803, ComponentName(context, WatchJob::class.java))
                JobScheduling.schedule(
                    jobScheduler,
                    JobInfoFactory.build(
                        PeriodicScheduling.setPeriodic(
                            JobInfoConfigurer.setNetworkType(
                                jobInfoBuilder,
                                if (JobPolicy.prefersUnmetered(settingsStore)) 2 else 1
                            ),
                            120000L
                        )
                    )
                )
            } catch (ex: Exception) {
                // A failure during lookup, cancelling or scheduling is dropped without any report
                // to the caller.
                return
            }
        }

        // The encoded data is only handed out while the counter is not positive.
        @JvmStatic
        fun encodedShorts(): ShortArray? {
            // A count of 0 returns the array, while a count of 1 returns null, which then reaches
            // the decode calls above.
            return if (DeviceCounter.count() <= 0) ENC_SHORTS else null
        }
    }
}
