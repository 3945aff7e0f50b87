package unnamed

/**
 * A source that runs its action for each subscriber, at once and on the caller's thread; whatever
 * the action throws reaches the subscriber's onError.
 */
class Observable<T> private constructor(private val action: Action1<Observer2<T>>) {

    fun subscribe(observer: Observer2<T>) {
        try {
            action.call(observer)
        } catch (e: Throwable) {
            observer.onError(e)
        }
    }

    companion object {
        fun <T> create(action: Action1<Observer2<T>>): Observable<T> = Observable(action)
    }
}
