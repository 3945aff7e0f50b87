package unnamed

import android.os.Bundle
import android.widget.Button
import lib.bible.MainFragment
import lib.bible.R

/**
 * Tells the reader that the next page could not be loaded.
 */
class ErrorDialog : BaseDialog() {
    private var fragment: MainFragment? = null

    fun attachTo(fragment: MainFragment) {
        this.fragment = fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_error)
        findViewById<Button>(R.id.button_done).setOnClickListener { dismiss() }
    }
}
