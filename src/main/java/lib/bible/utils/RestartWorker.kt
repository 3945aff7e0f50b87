/*
 * A WorkManager job that logs, calls AppSettings.restart() and reports success.
 */
package lib.bible.utils

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import unnamed.AppSettings
import unnamed.Logger

class RestartWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        Logger.log("DEVTAG", "RestartWorker doWork ")
        AppSettings.restart()
        // If restart returns normally, success is reported, so WorkManager does not retry.
        return Result.success()
    }
}
