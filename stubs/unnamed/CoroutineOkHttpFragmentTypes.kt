// Stand-in declarations for types the bundled kotlinx-coroutines and OkHttp fragments in unnamed/ use; not app code.
package unnamed

import javax.net.ssl.SSLSocketFactory

internal abstract class SendElement {
    abstract val pollResult: Any?
    abstract fun tryResumeSend(otherOp: LinkedListNode.PrepareOp?): MarkerSymbol?
    abstract fun completeResumeSend()
    abstract fun resumeSendClosed(closed: Closed<*>)
}
internal interface ReceiverOrClosed<in E> {
    val offerResult: Any
    fun tryResumeReceive(value: E, otherOp: LinkedListNode.PrepareOp?): MarkerSymbol?
    fun completeResumeReceive(value: E)
}
interface LinkedListNode {
    interface PrepareOp {
        fun finishPrepare()
    }
}
/**
 * The symbol text is not kept, so a marker prints as a plain object, unlike kotlinx.coroutines'
 * Symbol, which shows its text in angle brackets.
 */
class MarkerSymbol(symbol: String)
object ResumeTokens {
    val RESUME_TOKEN = MarkerSymbol("RESUME_TOKEN")
}
object DebugFlags {
    fun assertionsEnabled() = DebugFlags::class.java.desiredAssertionStatus()
}
object DebugStrings {
    fun hexAddress(o: Any): String = Integer.toHexString(System.identityHashCode(o))
    fun classSimpleName(o: Any): String = o.javaClass.simpleName
}
class SendClosedException(message: String) : IllegalStateException(message)
class ReceiveClosedException(message: String) : NoSuchElementException(message)
interface SharedValueStream<out E>
interface ValueCollector<in E> {
    suspend fun emit(value: E)
}
interface TaskContext {
    fun afterTask()
}
abstract class SchedulerTask(val submissionTime: Long, val taskContext: TaskContext) : Runnable

interface InterceptedResponse
interface RouteAddress {
    fun sslSocketFactory(): SSLSocketFactory?
}
