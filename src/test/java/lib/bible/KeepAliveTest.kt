/*
 * Checks that the lock service is started again by three paths in turn: running the pending
 * WorkManager job by hand, a boot-completed broadcast, and a push message handed to the messaging
 * service. startedService reads the next service start Robolectric recorded for the app.
 * runEnqueuedJob builds WorkerParameters from the one unfinished WorkSpec and runs its worker off
 * the test thread. The test first drains every earlier recorded start, so the job's start is the
 * one checked.
 */
package lib.bible

import android.content.Intent
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import com.google.firebase.messaging.RemoteMessage
import lib.bible.lockservice.CNRSFirebaseMessagingService
import lib.bible.monitoring.LockScreenService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Keep-alive: the lock service is started again by the restart job, a reboot and a push message. */
@RunWith(RobolectricTestRunner::class)
class KeepAliveTest {

    /**
     * nextStartedService removes the intent it returns, so repeated calls walk the queue of
     * recorded starts and give null once it is empty.
     */
    private fun startedService(): String? = shadowOf(AppDriver.app).nextStartedService?.component?.className

    /** Runs the one enqueued job as its scheduler would, on a worker thread. */
    private fun runEnqueuedJob(): ListenableWorker.Result = Executors.newSingleThreadExecutor().submit<ListenableWorker.Result> {
        val manager = WorkManagerImpl.getInstance(AppDriver.app)
        // single() throws unless exactly one unfinished job is queued, so a missing or second job
        // fails the test here.
        val id = manager.workDatabase.workSpecDao().getAllUnfinishedWork().single()
        val spec = manager.workDatabase.workSpecDao().getWorkSpec(id)!!
        val factory = manager.configuration.workerFactory
        // The direct executor runs background work inline; the progress and foreground updaters
        // hand back futures that are never completed.
        val parameters = WorkerParameters(UUID.fromString(id), spec.input, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            Executor { it.run() }, manager.workTaskExecutor, factory,
            ProgressUpdater { _, _, _ -> SettableFuture.create() }, ForegroundUpdater { _, _, _ -> SettableFuture.create() })
        // startWork().get() blocks the worker thread until the job's result future completes; the
        // outer get() then returns that result to the test.
        factory.createWorkerWithDefaultFallback(AppDriver.app, spec.workerClassName, parameters)!!.startWork().get()
    }.get()

    @Test
    fun theLockServiceIsStartedAgainByTheRestartJobABootAndAPush() {
        AppDriver.lockScreen().finish()
        AppDriver.idle(6000)
        // Drains every start recorded so far, so the next assertion sees only the start the job
        // makes.
        while (startedService() != null) Unit

        assertEquals(ListenableWorker.Result.success(), runEnqueuedJob())
        assertEquals(LockScreenService::class.java.name, startedService())

        AppDriver.app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        AppDriver.idle()
        assertEquals(LockScreenService::class.java.name, startedService())

        // The service is created through Robolectric and its message handler called directly with
        // a message that carries no data.
        Robolectric.buildService(CNRSFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("push@fcm.googleapis.com").build())
        assertEquals(LockScreenService::class.java.name, startedService())
    }
}
