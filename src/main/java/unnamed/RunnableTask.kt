/*
 * Scheduler task that runs a wrapped Runnable under a task context.
 */
package unnamed

internal class RunnableTask(
    @JvmField val block: Runnable,
    time: Long,
    taskContext: TaskContext
) : SchedulerTask(time, taskContext) {
    override fun run() {
        try {
            block.run()
        } finally {
            taskContext.afterTask()
        }
    }
    override fun toString(): String = "Task[${DebugStrings.classSimpleName(block)}@${DebugStrings.hexAddress(block)}, $submissionTime, $taskContext]"
}
