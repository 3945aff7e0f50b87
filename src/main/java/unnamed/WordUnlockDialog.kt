/*
 * Shows a dialog for choosing an unlock word from a list or typing a custom one, and passes the
 * choice to a listener. onCreate binds the views. onAttachedToWindow then clears the input,
 * creates the adapter with this dialog, wires the buttons, sets the input length limit and reloads
 * the words, in that order. The done button reads the selection back from the adapter through
 * getSelectedKey and selectedTitle.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import lib.bible.R
import lib.bible.setting.lockscreen.UnlockWordAdapter

open class WordUnlockDialog: BaseDialog() {
    private lateinit var titleLayout: LinearLayout
    private lateinit var iconView: ImageView
    private lateinit var titleText: TextView
    private lateinit var list: RecyclerView
    private lateinit var adapter: UnlockWordAdapter
    open lateinit var unlockEditLayout: LinearLayout
    open lateinit var userInput: EditText
    private lateinit var cancelButton: Button
    private lateinit var doneButton: Button
    private var listener: WordSelectListener? = null
    /**
     * Kept so the watcher from an earlier attach can be removed before a new one is added.
     */
    private var inputWatcher: TextWatcher? = null
    private fun applyTitleColor() {
        titleLayout.setBackgroundColor(ThemeManager.appBarColor)
    }

    /**
     * Uses the title layout's window token to hide the keyboard for the dialog's window.
     */
    open fun hideKeyboard() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(titleLayout.windowToken, 0)
    }
    /**
     * toggleSoftInput switches the keyboard state, so calling it while the keyboard is up can hide
     * it.
     */
    open fun showKeyboard() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
            InputMethodManager.SHOW_FORCED,
            InputMethodManager.HIDE_IMPLICIT_ONLY
        )
    }

    open fun withListener(listener: WordSelectListener) {
        this.listener = listener
    }

    private fun setupAdapter() {
        adapter = UnlockWordAdapter(this, context)
        list.adapter = adapter
    }

    private fun setupTitle() {
        iconView.setImageResource(R.drawable.setting_unlock_word)
        titleText.setText(R.string.title_unlock_word)
        // Clearing the input on every attach means a reopened dialog starts with an empty field.
        userInput.setText("")
        setupAdapter()
    }

    open fun refreshWords() {
        adapter.refreshData()
    }

    private fun setupButtons() {
        cancelButton.setOnClickListener {
            hideKeyboard()
            dismiss()
        }
        doneButton.setOnClickListener {
            // Nothing happens without a listener or a selected key, and the dialog stays open.
            if (listener == null) return@setOnClickListener
            val selectedKey = adapter.getSelectedKey()
            val selectedTitle = adapter.selectedTitle

            if (selectedKey != null) {
                val edit = userInput.text.toString().trim()

                // the "edit" entry uses the text typed by the user instead of a preset title
                if (selectedKey.contentEquals("edit")) {
                    // Because the text is trimmed, an empty or all-blank entry shows a toast and
                    // keeps the dialog open so the user can type.
                    if (TextUtils.isEmpty(edit)) {
                        ToastUtil.show(R.string.err_no_text_in_unlock_edit, Toast.LENGTH_SHORT)
                    } else {
                        listener?.onWordSelected(selectedKey, edit)
                        hideKeyboard()
                        dismiss()
                    }
                } else {
                    listener?.onWordSelected(selectedKey, selectedTitle)
                    hideKeyboard()
                    dismiss()
                }
            }
        }
    }

    private fun setupInputFilter() {
        // Word unlock allows 20 characters and any other unlock type allows 6; the new filter
        // array replaces any filters already on the field.
        val max = if (AppSettings.settings.unlockType == AppSettings.settings.wordUnlockType) 20 else 6
        val FilterArray = arrayOfNulls<InputFilter>(1)
        FilterArray[0] = InputFilter.LengthFilter(max)
        userInput.filters = FilterArray
        // Removing the old watcher first keeps repeated attaches from stacking up loggers on the
        // field.
        inputWatcher?.let { userInput.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(edit: Editable?) {
                Logger.debug("edit_user_input afterTextChanged: " + userInput.getText().toString().trim())
            }
        }
        inputWatcher = watcher
        userInput.addTextChangedListener(watcher)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setupTitle()
        setupButtons()
        setupInputFilter()
        applyTitleColor()
        // Runs last, after setupTitle has created the adapter it refreshes.
        refreshWords()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_setting_unlock)
        titleLayout = findViewById(R.id.layout_title)
        iconView = findViewById(R.id.icon_title)
        titleText = findViewById(R.id.text_title)
        list = findViewById(R.id.list)
        unlockEditLayout = findViewById(R.id.layout_unlock_eidt)
        userInput = findViewById(R.id.edit_user_input)
        cancelButton = findViewById(R.id.button_cancel)
        doneButton = findViewById(R.id.button_done)
    }

    interface WordSelectListener {
        fun onWordSelected(key: String, value: String?)
    }

    open fun scrollToPositionDelayed(i: Int) {
        // Scrolls after a 300 ms delay posted on the list's own message queue, not at once.
        list.postDelayed({ list.scrollToPosition(i) }, 300L)
    }
}
