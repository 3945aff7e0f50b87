/*
 * Lets the user choose between two bible editions on first launch, or again when the screen is
 * started with the CHANGE extra set to 1. onCreate goes straight to the main screen when a choice
 * is already stored and no change was asked for. initView labels the two buttons by
 * buttonLocation, and each click handler checks buttonLocation again so the stored type follows
 * the label: catholic pairs with KBIBLE and "cck", christian with GBIBLE and "bible". Either
 * choice stores the number, runs dataReset, clears selection and history, stores the type string
 * and restarts the app.
 */
package lib.bible.tutorial

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton

import lib.bible.LockScreenActivity2
import lib.bible.MainActivity2_
import lib.bible.R

import unnamed.BibleApp
import unnamed.AppSettings
import unnamed.AppSettings3
import unnamed.BibleRepository
import unnamed.ContentDatabase
import unnamed.EditedItemsDao
import unnamed.Numbers
import unnamed.ReadingProgress

class BibleSelectActivity : LockScreenActivity2() {
    lateinit var up_bible: Button
    lateinit var down_bible: Button
    lateinit var button_cancel: ImageButton

    fun onClickButtonCancel() {
        finish()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any stored value above 0 means a type was chosen, so the chooser is shown only on first
        // run or when CHANGE is 1.
        if ((getIntent().getIntExtra("CHANGE", 0) != 1) && (Numbers.getInt(KEY_BIBLE_TYPE, -1) > 0)) {
            val intent = Intent(this, MainActivity2_::class.java)
            startActivity(intent)
            finish()
            return
        }
        setContentView(R.layout.activity_splash)
        up_bible = findViewById(R.id.up_bible)
        down_bible = findViewById(R.id.down_bible)
        button_cancel = findViewById(R.id.button_cancel)
        // The upper button is the one initView labels per region, the one onClickButtonK picks.
        up_bible.setOnClickListener { onClickButtonK() }
        down_bible.setOnClickListener { onClickButtonG() }
        button_cancel.setOnClickListener { onClickButtonCancel() }
        initView()
    }

    fun initView() {
        setCloseBtn()
        // Example: in the primary region the upper button reads catholic, and onClickButtonK then
        // stores KBIBLE.
        if (buttonLocation()) {
            up_bible.setText(getResources().getString(R.string.catholic))
            down_bible.setText(getResources().getString(R.string.christian))
        } else {
            up_bible.setText(getResources().getString(R.string.christian))
            down_bible.setText(getResources().getString(R.string.catholic))
        }
    }


    fun onClickButtonK() {
        if (buttonLocation()) {
            Numbers.putInt(KEY_BIBLE_TYPE, KBIBLE)
            dataReset()
            AppSettings3.bibleSettings().resetSelection()
            AppSettings3.bibleSettings().resetHistory()
            AppSettings3.bibleSettings().setBibleType("cck")
            // Runs after every setting above is written, and finish below then closes this screen.
            AppSettings3.restartApp(this)
        } else {
            Numbers.putInt(KEY_BIBLE_TYPE, GBIBLE)
            dataReset()
            AppSettings3.bibleSettings().resetSelection()
            AppSettings3.bibleSettings().resetHistory()
            AppSettings3.bibleSettings().setBibleType("bible")
            AppSettings3.restartApp(this)
        }
        finish()
    }

    fun onClickButtonG() {
        var intent: Intent?

        if (buttonLocation()) {
            Numbers.putInt(KEY_BIBLE_TYPE, GBIBLE)
            dataReset()
            intent = Intent(this, MainActivity2_::class.java)
            AppSettings3.bibleSettings().resetSelection()
            AppSettings3.bibleSettings().resetHistory()
            AppSettings3.bibleSettings().setBibleType("bible")
            AppSettings3.restartApp(this)
        } else {
            Numbers.putInt(KEY_BIBLE_TYPE, KBIBLE)
            dataReset()
            intent = Intent(this, MainActivity2_::class.java)
            AppSettings3.bibleSettings().resetSelection()
            AppSettings3.bibleSettings().resetHistory()
            AppSettings3.bibleSettings().setBibleType("cck")
            AppSettings3.restartApp(this)
        }
        finish()
    }

    // True when the current region puts the catholic bible on the upper button
    fun buttonLocation(): Boolean {
        return (AppSettings3.bibleSettings().currentRegion() == AppSettings3
            .bibleSettings().primaryRegion()) ||
            (AppSettings3.bibleSettings().currentRegion() == AppSettings3
                .bibleSettings().secondaryRegion())
    }

    fun setCloseBtn() {
        // Cancel appears only when changing an existing choice; on first run a bible must be
        // picked.
        if (getIntent().getIntExtra("CHANGE", 0) == 1) {
            button_cancel.setVisibility(View.VISIBLE)
        } else {
            button_cancel.setVisibility(View.GONE)
        }
    }

    fun dataReset() {
        // The shared database instance is closed, if there is one, before progress and positions
        // are reset.
        val mContentDB: ContentDatabase? =
            ContentDatabase.Companion.getInstance()
        if (mContentDB != null) {
            mContentDB!!.close()
        }

        ReadingProgress.resetProgress()
        BibleRepository.applyLimits(EditedItemsDao.Limits.maxCount)
        BibleApp.fromAssetToR()
        // Reading position goes back to book index 0.
        AppSettings3.bibleSettings().setBookIndex(0)
        AppSettings3.bibleSettings().setChapterIndex(-1)
        AppSettings.setShowTogether(-1)
    }

    companion object {
        /**
         * Preference key read with default -1 in onCreate; GBIBLE and KBIBLE are both above 0, so
         * either stored value counts as a choice already made.
         */
        const val KEY_BIBLE_TYPE: String = "KEY_BIBLE_TYPE"

        const val GBIBLE: Int = 1

        const val KBIBLE: Int = 2
    }
}
