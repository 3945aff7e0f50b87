package unnamed

/**
 * The reading screen's presenter: holds the screen it serves.
 */
open class MainPresenter {
    interface Callback

    private var view: Callback? = null

    fun attachView(view: Callback) {
        this.view = view
    }
}
