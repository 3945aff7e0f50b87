package unnamed

/**
 * Closed marker: offer and poll results are the object itself. Resume calls finish a pending
 * prepare operation and return RESUME_TOKEN.
 */
internal class Closed<in E>(
    @JvmField val closeCause: Throwable?
) : SendElement(), ReceiverOrClosed<E> {
    override val offerResult get() = this
    override val pollResult get() = this

    override fun tryResumeSend(otherOp: LinkedListNode.PrepareOp?): MarkerSymbol? {
        // A pending prepare operation is finished before the token is returned.
        otherOp?.finishPrepare()
        return ResumeTokens.RESUME_TOKEN
    }

    override fun completeResumeSend() {}

    override fun tryResumeReceive(value: E, otherOp: LinkedListNode.PrepareOp?): MarkerSymbol? {
        // A pending prepare operation is finished before the token is returned.
        otherOp?.finishPrepare()
        return ResumeTokens.RESUME_TOKEN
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
