package unnamed

/**
 * Receives what an Observable emits: values, then completion, or an error.
 */
interface Observer2<T> {
    fun onNext(t: T)

    fun onError(e: Throwable)

    fun onComplete()
}
