package unnamed

/**
 * Closed marker: offer and poll results are the object itself. Resume calls return RESUME_TOKEN
 * and do nothing more when no prepare operation is pending.
 */
internal class Closed<in E>(
    @JvmField val closeCause: Throwable?
) : SendElement(), ReceiverOrClosed<E> {
    override val offerResult get() = this
    override val pollResult get() = this

    override fun tryResumeSend(otherOp: LinkedListNode.PrepareOp?): MarkerSymbol? {
        val token = ResumeTokens.RESUME_TOKEN
        if (otherOp != null) {
            // A pending prepare operation is not supported on a closed token.
            otherOp.finishPrepare()
            throw NullPointerException()
        }
        return token
    }

    override fun completeResumeSend() {}

    override fun tryResumeReceive(value: E, otherOp: LinkedListNode.PrepareOp?): MarkerSymbol? {
        val token = ResumeTokens.RESUME_TOKEN
        if (otherOp != null) {
            // A pending prepare operation is not supported on a closed token.
            otherOp.finishPrepare()
            throw NullPointerException()
        }
        return token
    }

    override fun completeResumeReceive(value: E) {}

    override fun resumeSendClosed(closed: Closed<*>) {
        if (DebugFlags.assertionsEnabled()) {
            throw AssertionError()
        }
    }

    /**
     * With no close cause, each read builds a new closed exception with a fixed message.
     */
    val sendException: Throwable get() = closeCause ?: SendClosedException("Channel was closed")
    val receiveException: Throwable get() = closeCause ?: ReceiveClosedException("Channel was closed")

    override fun toString(): String = "Closed@${DebugStrings.hexAddress(this)}[$closeCause]"
}
