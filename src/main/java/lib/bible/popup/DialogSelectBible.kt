/*
 * Shows a dialog that lists the bibles in AppSettings3's showTogetherIndex, plus a favorites row,
 * and downloads any bible that is not yet on the device. onCreate loads the index settings and
 * finds the fixed views. onAttachedToWindow then builds a fresh BibleAdapter, wires the clicks and
 * fills the list through refreshData. Tapping a ready row stores the choice, calls the select
 * listener and dismisses; tapping a missing row runs downloadFile on a background thread, which
 * sends percent values to that row's main-thread Handler. dismiss unregisters the adapter from
 * EventBus and waits for an interstitial ad to end or fail before the dialog really closes.
 */
package lib.bible.popup

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import lib.bible.MainFragment
import lib.bible.R
import lib.page.core.BaseActivity2
import lib.page.core.ad.nativead.AdDialog
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppSettings
import unnamed.AppContext
import unnamed.AppSettings3
import unnamed.BaseDialog
import unnamed.BibleRepository
import unnamed.DialogHelper
import unnamed.EditedItemsDao
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe as EventSubscribe
import unnamed.FontUtil
import com.bumptech.glide.Glide as ImageLoader
import unnamed.Logger
import unnamed.ReadingProgress
import unnamed.ThemeManager
import unnamed.ToastUtil

/**
 * Set up through withFragment and the listener setters before it is shown. mainFragment is
 * lateinit, so the favorites and side-bible clicks throw if withFragment was never called.
 */
class DialogSelectBible : BaseDialog() {

    lateinit var mainFragment: MainFragment
    private lateinit var layoutTitle: LinearLayout
    private lateinit var textTitle: TextView

    lateinit var itemFavorite: LinearLayout
    private lateinit var bibleTogether: LinearLayout
    private lateinit var textTogether: TextView
    private lateinit var itemFavoriteIcon: ImageView
    private lateinit var itemFavoriteText: TextView
    private lateinit var itemFavoriteCheck: ImageView
    private lateinit var list: RecyclerView
    private lateinit var adapter: BibleAdapter
    private lateinit var buttonSetSideBible: LinearLayout
    private lateinit var buttonSetTogetherArrow: ImageView
    private lateinit var buttonDone: Button

    /**
     * Both listeners are optional; when one is null, the favorites confirm or a bible pick simply
     * closes the dialog.
     */
    var confirmListener: ConfirmListener? = null
    var selectListener: BibleSelectListener? = null


    /**
     * Does not close at once. It unregisters the adapter, then asks the current BaseActivity2 to
     * show the "bible_selected" interstitial, and only that ad's onDismiss or onFail callback
     * calls dismissDialog. adapter must already exist, so this must run after onAttachedToWindow,
     * and AppContext.getActivity() must be a BaseActivity2 or the cast throws.
     */
    override fun dismiss() {

        adapter.unRegEvent()

        val act = AppContext.getActivity() as BaseActivity2
        Logger.log("SAMPLE_NT_AD", "ACTIVITY :: $act   bible_selected")
        act.showInterstitialAdInstant(
            object : AdDialog.Listener {
                override fun onDismiss() {
                    dismissDialog()
                }

                override fun onFail() {
                    dismissDialog()
                }
            }, "bible_selected", R.raw.basic_start, R.raw.basic_repeat, ""
        )
    }

    private fun applyTitleBackground() {
        layoutTitle.setBackgroundColor(ThemeManager.appBarColor)
    }


    /**
     * Closes the dialog directly, without the ad and without unregistering the adapter; the ad
     * callbacks in dismiss end here.
     */
    fun dismissDialog(){
        super.dismiss()
    }

    /**
     * These views are found here rather than in onCreate, so bindClickListeners must run after
     * updateTitleAndVisibility or buttonSetSideBible is still uninitialized.
     */
    private fun initSideBibleButton() {

        buttonSetSideBible = findViewById(R.id.button_set_side_bible)
        buttonSetTogetherArrow = findViewById(R.id.button_set_side_bible_arrow)
        buttonSetTogetherArrow.clearColorFilter()
        buttonSetTogetherArrow.setColorFilter(ThemeManager.appBarColor)
    }

    /**
     * The favorites row reuses the child ids of a bible row (img_icon, text_bible, img_check) and
     * takes its check state from the reading mode.
     */
    private fun initFavoriteItem() {

        itemFavoriteIcon = itemFavorite.findViewById(R.id.img_icon)
        itemFavoriteText = itemFavorite.findViewById(R.id.text_bible)
        itemFavoriteCheck = itemFavorite.findViewById(R.id.img_check)

        itemFavoriteIcon.setImageResource(R.drawable.category_favorite)
        itemFavoriteText.setText(R.string.favorite_verse)
        itemFavoriteCheck.clearColorFilter()
        itemFavoriteCheck.setColorFilter(ThemeManager.appBarColor)

        updateFavoriteCheck()

    }

    /**
     * A new adapter is created on each attach. Its constructor registers it with EventBus, and
     * dismiss unregisters whichever adapter is held here.
     */
    private fun initAdapter() {

        adapter = BibleAdapter(context, this)
        list.adapter = adapter
    }

    /**
     * Chooses the title texts by whether the current type equals quranType, then builds the
     * adapter and the row controls. The two type checks are separate, so a type that equals
     * neither quranType nor bibleType gets the bible titles and a visible together row.
     */
    private fun updateTitleAndVisibility() {

        val appSetting = AppSettings3.instance
        if (appSetting.showTogetherIndex.currentType == appSetting.showTogetherIndex.quranType) {
            textTitle.setText(R.string.title_bible_quran)
            textTogether.setText(R.string.set_together_quran)
        } else {
            textTitle.setText(R.string.title_bible)
            textTogether.setText(R.string.set_together)
        }

        initAdapter()

        initSideBibleButton()
        initFavoriteItem()

        // The together row is hidden only for the bible type.
        if (appSetting.showTogetherIndex.currentType == appSetting.showTogetherIndex.bibleType) {
            bibleTogether.visibility = View.GONE
        } else {
            bibleTogether.visibility = View.VISIBLE
        }
    }

    /**
     * Reloads the list from showTogetherIndex and redraws every row.
     */
    fun refreshAdapter() {

        adapter.refreshData()
    }

    /**
     * In firstMode the favorites row is unchecked and plain. In any other mode it is checked and
     * bold while setCheck dims every bible row, so at most one of the two kinds is drawn as
     * selected.
     */
    private fun updateFavoriteCheck() {
        if (ReadingProgress.getCurrentType() == EditedItemsDao.Mode.firstMode) {
            itemFavoriteCheck.visibility = View.GONE
            FontUtil.setFont(itemFavoriteText, "sans-serif")
        } else {
            itemFavoriteCheck.visibility = View.VISIBLE
            FontUtil.setFont(itemFavoriteText, "sans-serif", FontUtil.Style.BOLD)
        }
    }

    /**
     * Order matters: updateTitleAndVisibility creates the adapter and finds the side button, and
     * bindClickListeners and refreshAdapter both use them.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateTitleAndVisibility()
        bindClickListeners()
        applyTitleBackground()
        refreshAdapter()
    }

    /**
     * The index is loaded before the content view is set, so updateTitleAndVisibility and
     * refreshData read loaded values when the dialog is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appSetting = AppSettings3.instance
        appSetting.showTogetherIndex.load()
        setContentView(R.layout.dialog_select_bible)

        layoutTitle = findViewById(R.id.layout_title)
        textTitle = findViewById(R.id.text_title)

        itemFavorite = findViewById(R.id.item_favorite)
        bibleTogether = findViewById(R.id.bible_together)
        textTogether = findViewById(R.id.text_together)
        list = findViewById(R.id.list)
        buttonDone = findViewById(R.id.button_done)
    }

    /**
     * These builder-style setters return this so they can be chained before the dialog is shown.
     */
    fun withFragment(fragment: MainFragment): DialogSelectBible {
        mainFragment = fragment
        return this
    }

    fun withConfirmListener(listener: ConfirmListener): DialogSelectBible {
        confirmListener = listener
        return this
    }

    fun withSelectListener(listener: BibleSelectListener): DialogSelectBible {
        selectListener = listener
        return this
    }

    interface ConfirmListener {
        fun onConfirm()
    }

    interface BibleSelectListener {
        fun onBibleSelected(idx: Int)
    }

    /**
     * The favorites row needs a non-empty book list from BibleRepository; otherwise it only shows
     * a toast. With AppSettings.showTogether at 0 or more it opens the bible select dialog and
     * leaves this one open; at -1 or below it confirms and closes.
     */
    private fun bindClickListeners() {
        itemFavorite.setOnClickListener {

            val favoriteItemList = BibleRepository.getBookList()
            if (favoriteItemList.isNotEmpty()) {

                if (AppSettings.showTogether > -1) {

                    DialogHelper.showBibleSelectDialog(mainFragment, this)
                } else {
                    confirmListener?.onConfirm()
                    dismiss()
                }
            } else {
                ToastUtil.show(R.string.err_no_favorite_items, 0)
            }
        }

        // The subject select dialog opens only in firstMode. In other modes a toast is shown
        // instead and the dialog stays open.
        buttonSetSideBible.setOnClickListener {
            if (ReadingProgress.getCurrentType() == EditedItemsDao.Mode.firstMode) {
                DialogHelper.showSubjectSelectDialog(mainFragment)
                dismiss()
            } else {
                ToastUtil.show(R.string.err_prohibit_favorite_with_side_bible, 0)
            }
        }

        buttonDone.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Row i of the list is entry i of showTogetherIndex.getBibleList(). refreshData rebuilds
     * mBibleIdxList and mMap together, so each row position maps to a name.
     */
    class BibleAdapter : RecyclerView.Adapter<BibleAdapter.ViewHolder> {

        private val mDialog: DialogSelectBible
        var mContext: Context
        var mBibleIdxList: MutableList<Int> = ArrayList()
        var mMap: MutableMap<Int, String> = HashMap()
        /**
         * -2 means not yet loaded. refreshData replaces any value below -1 with the primary index,
         * so a later pick survives refreshes. For example, primary index 3 selects row 3 first,
         * and after a tap on row 5 the key stays 5.
         */
        private var mSelectedKey = -2
        val TAG = "DialogSelectBible"

        /**
         * Shared by every row. A ViewHolder handler sets it on each progress message and clears it
         * on the 100 message; while it is true, a row tap only makes the dialog non-cancelable.
         */
        var isDownloading = false
        /**
         * Holds the row being bound. setCheck and setLock draw into it, so they are only valid
         * right after onBindViewHolder assigns it.
         */
        lateinit var mHolder: ViewHolder

        val selectedKey: Int
            get() = mSelectedKey

        constructor(context: Context, dialog: DialogSelectBible) {
            mContext = context
            mDialog = dialog
            EventBus.getDefault().register(this)
        }

        // A bible is available when its file is bundled in assets or already downloaded
        fun checkCache(path: String): Boolean {
            // Only the last path segment is compared. A path ending in /abc.db matches an asset
            // databases/abc.db or a file abc.db in the app's files directory; the directory part
            // is ignored.
            val file = File(path)
            Log.d(TAG, "checkCache!! :: [${file.name}]")

            // assets.list may return null, and then the asset check is skipped.
            mContext.resources.assets.list("databases")?.forEach {
                Logger.log(TAG, "NAME :: [${it}]")
                if (it == file.name) {
                    Logger.log(TAG, "NAME equals true")
                    return true
                } else {
                    Log.d(TAG, "checkCache!! :: [${file.name}]    NAME :: [${it}]")
                }
            }

            // fileList names the files directly under the app's files directory, which is where
            // downloadFile writes through openFileOutput.
            mContext.fileList()?.forEach {
                Logger.log(TAG, "CACHE NAME :: ${it}")
                if (it == file.name) {
                    Logger.log(TAG, "CACHE equals true")
                    return true
                } else {
                    Log.d(TAG, "checkCache!! :: [${file.name}]    CACHE :: [${it}]")
                }
            }

            return false
        }

        /**
         * Runs the transfer on a new thread and reports only through handler messages, so the
         * caller returns at once. Message values are percentages, and 100 is sent when the copy
         * ends or fails. On failure the adapter is also redrawn on the handler's thread, so
         * setLock shows the lock again.
         */
        fun downloadFile(bibleIdx: Int, path: String, handler: Handler) {
            val file = File(path)
            var saveFile: File? = null

            Thread {
                try {
                    saveFile = File("${mContext.filesDir.path}/databases/${file.name}")

                    Logger.log("devlog", "downloadFile   ${saveFile?.absolutePath}")
                    // Creates the databases directory, then removes the entry at the target path
                    saveFile?.mkdirs()
                    saveFile?.delete()

                    val url = URL(path)
                    val conn = url.openConnection() as HttpURLConnection

                    val connLen: Int = conn.contentLength
                    // use closes the input stream even when the loop rethrows.
                    BufferedInputStream(conn.inputStream, 2048).use { bufInput ->
                        val bufOutput = BufferedOutputStream(
                            mContext.openFileOutput(
                                file.name,
                                Context.MODE_PRIVATE
                            )
                        )

                        // Data moves in 2048-byte chunks, and each chunk is written and flushed
                        // before the next read.
                        val dataArray = ByteArray(2048)
                        var downloadLen: Long = 0

                        while (true) {
                            try {
                                val readBytes = bufInput.read(dataArray, 0, 2048)
                                if (readBytes <= -1) break

                                downloadLen += readBytes

                                // Progress in percent; 100 marks a finished download. An unknown
                                // length reports 0 until the download ends.
                                val downloadPercentage = if (connLen > 0) downloadLen.toDouble() / connLen * 100.0 else 0.0
                                // Example: with a content length of 4096, the first chunk gives
                                // 2048 / 4096 × 100 = 50, so the row shows 50%. The last chunk can
                                // already reach 100, which the handler treats as finished before
                                // the streams close.
                                try {
                                    handler.sendEmptyMessage(downloadPercentage.toInt())
                                } catch (e: Exception) {
                                    Logger.log("devlog", "error >>>   $e")
                                }

                                bufOutput.write(dataArray, 0, readBytes)
                                bufOutput.flush()
                            } catch (e: Exception) {
                                // A read or write failure closes the output and is passed on to
                                // the outer handler, which removes the partial file.
                                Logger.log("devlog", "while    error >>>   $e")
                                bufOutput.close()
                                throw e
                            }
                        }

                        bufOutput.close()
                        bufInput.close()
                        // Sent after both streams close, so the row leaves the progress state even
                        // if the loop never reported 100.
                        handler.sendEmptyMessage(100)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.log("devlog", "downloadFile  error   $e")
                    // Removes the databases entry and the file written through openFileOutput.
                    saveFile?.delete()
                    mContext.deleteFile(file.name)
                    // The 100 message clears isDownloading and the progress view on failure as
                    // well.
                    handler.sendEmptyMessage(100)
                    // Posted to the handler's main looper, because notifyDataSetChanged must run
                    // on the UI thread. The rebind finds the file removed and shows the lock
                    // again, unless the name is also in assets.
                    handler.post { notifyDataSetChanged() }
                }
            }.start()
        }

        override fun getItemCount(): Int {
            return mBibleIdxList.size
        }

        /**
         * Called from dismiss. Events reach onDownloadComplete only between the constructor and
         * this call.
         */
        fun unRegEvent() {
            EventBus.getDefault().unregister(this)
        }

        /**
         * Binds the short name, full name, check and lock state, and a click handler. The
         * full-name line is hidden when getFullName gives null or empty text.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            mHolder = holder
            mHolder.applyTheme()


            val bibleIdx = mBibleIdxList[position]
            val name = mMap[bibleIdx]
            if (name != null) {
                mHolder.textBible.text = name
                mHolder.textBibleFullName.text = AppSettings3.instance.showTogetherIndex.getFullName(name)
                val fullNameTxt = mHolder.textBibleFullName.text
                if (fullNameTxt == null || fullNameTxt.isEmpty()) {
                    mHolder.textBibleFullName.visibility = View.GONE
                } else {
                    mHolder.textBibleFullName.visibility = View.VISIBLE
                }

                setCheck(bibleIdx, name)
                setLock(bibleIdx, name)
            }

            // Tapping a missing bible starts its download. Tapping an available one stores it as
            // the selection, redraws, passes the index to selectListener and closes through
            // dismiss.
            mHolder.layoutItem.setOnClickListener {
                Logger.log("devlog", "isDownloading     $isDownloading")
                if (!isDownloading) {
                    // The name!! below relies on refreshData having filled mMap for every row
                    // index.
                    if (!checkCache(
                            AppSettings3.instance.showTogetherIndex.getDbPath(
                                name!!
                            )
                        )
                    ) {
                        // Passes the tapped row's handler, so that row's ring shows the progress.
                        releaseBibleLock(position, holder.handler)
                    } else {
                        mSelectedKey = mBibleIdxList[position]
                        refreshData()
                        mDialog.selectListener?.onBibleSelected(mSelectedKey)
                        mDialog.dismiss()
                    }
                } else {
                    // While a download runs, a tap does nothing except make the dialog
                    // non-cancelable; nothing in this code resets that.
                    mDialog.setCancelable(false)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_dialog_select_bible, parent, false)
            return ViewHolder(view)
        }

        /**
         * position equals the bible index here, because refreshData keys mMap by row position.
         */
        private fun releaseBibleLock(position: Int, handler: Handler) {
            val path = AppSettings3.instance.showTogetherIndex.getDbPath(
                mMap[position]!!
            )
            downloadFile(position, path, handler)
        }

        /**
         * The icon is a remote image when getIconPath gives a non-empty URL, otherwise a flag
         * chosen by language code, otherwise the launcher icon. Both branches pick the image the
         * same way; they differ only in alpha, check mark and font weight.
         */
        private fun setCheck(bibleIdx: Int, name: String) {

            val appSetting = AppSettings3.instance

            val iconUrl = appSetting.showTogetherIndex.getIconPath(name)
            val lang = appSetting.showTogetherIndex.getLangCode(name)

            if (bibleIdx == mSelectedKey) {

                if (iconUrl != "") {
                    // Glide shows a transparent placeholder while loading, and the same image on
                    // error or a null URL.
                    ImageLoader.with(mContext).load(iconUrl).placeholder(R.drawable.bg_ic_transparent)
                        .error(R.drawable.bg_ic_transparent).fallback(R.drawable.bg_ic_transparent).into(mHolder.imgIcon)
                } else if ("kr".contentEquals(lang)) {
                    mHolder.imgIcon.setImageResource(R.drawable.flag_kr)
                } else if ("vul".contentEquals(lang)) {
                    mHolder.imgIcon.setImageResource(R.drawable.flag_latin)
                } else if ("es".contentEquals(lang)) {
                    mHolder.imgIcon.setImageResource(R.drawable.flag_es)
                } else if ("fr".contentEquals(lang)) {
                    mHolder.imgIcon.setImageResource(R.drawable.flag_fr)
                } else if ("de".contentEquals(lang)) {
                    mHolder.imgIcon.setImageResource(R.drawable.flag_de)
                } else if ("it".contentEquals(lang)) {
                    mHolder.imgIcon.setImageResource(R.drawable.flag_it)
                } else if ("pt".contentEquals(lang)) {
                    mHolder.imgIcon.setImageResource(R.drawable.flag_pt)
                } else if ("po".contentEquals(lang)) {
                    mHolder.imgIcon.setImageResource(R.drawable.flag_po)
                } else if ("ro".contentEquals(lang)) {
                    mHolder.imgIcon.setImageResource(R.drawable.flag_ro)
                } else if ("id".contentEquals(lang)) {
                    mHolder.imgIcon.setImageResource(R.drawable.flag_id)
                } else if ("en".contentEquals(lang)) {
                    mHolder.imgIcon.setImageResource(R.drawable.flag_en)
                } else if ("chs".contentEquals(lang)) {
                    mHolder.imgIcon.setImageResource(R.drawable.flag_chs)
                } else if ("cht".contentEquals(lang)) {
                    mHolder.imgIcon.setImageResource(R.drawable.flag_cht)
                } else if ("ar".contentEquals(lang)) {
                    mHolder.imgIcon.setImageResource(R.drawable.flag_ar)
                } else {
                    mHolder.imgIcon.setImageResource(R.drawable.ic_launcher)
                }

                mHolder.imgIcon.alpha = 1f

                mHolder.imgCheck.visibility = View.VISIBLE
                FontUtil.setFont(mHolder.textBible, "sans-serif", FontUtil.Style.BOLD)
                FontUtil.setFont(mHolder.textBibleFullName, "sans-serif", FontUtil.Style.BOLD)

            } else {

                if (iconUrl != "") {
                    ImageLoader.with(mContext).load(iconUrl).placeholder(R.drawable.bg_ic_transparent)
                        .error(R.drawable.bg_ic_transparent).fallback(R.drawable.bg_ic_transparent).into(mHolder.imgIcon)
                } else if ("kr".contentEquals(lang)) {
                    mHolder.imgIcon.setImageResource(R.drawable.flag_kr)
                } else if ("vul".contentEquals(lang)) {
                    mHolder.imgIcon.setImageResource(R.drawable.flag_latin)
                } else if ("es".contentEquals(lang)) {
                    mHolder.imgIcon.setImageResource(R.drawable.flag_es)
                } else if ("fr".contentEquals(lang)) {
                    mHolder.imgIcon.setImageResource(R.drawable.flag_fr)
                } else if ("de".contentEquals(lang)) {
                    mHolder.imgIcon.setImageResource(R.drawable.flag_de)
                } else if ("it".contentEquals(lang)) {
                    mHolder.imgIcon.setImageResource(R.drawable.flag_it)
                } else if ("pt".contentEquals(lang)) {
                    mHolder.imgIcon.setImageResource(R.drawable.flag_pt)
                } else if ("po".contentEquals(lang)) {
                    mHolder.imgIcon.setImageResource(R.drawable.flag_po)
                } else if ("ro".contentEquals(lang)) {
                    mHolder.imgIcon.setImageResource(R.drawable.flag_ro)
                } else if ("id".contentEquals(lang)) {
                    mHolder.imgIcon.setImageResource(R.drawable.flag_id)
                } else if ("en".contentEquals(lang)) {
                    mHolder.imgIcon.setImageResource(R.drawable.flag_en)
                } else if ("chs".contentEquals(lang)) {
                    mHolder.imgIcon.setImageResource(R.drawable.flag_chs)
                } else if ("cht".contentEquals(lang)) {
                    mHolder.imgIcon.setImageResource(R.drawable.flag_cht)
                } else if ("ar".contentEquals(lang)) {
                    mHolder.imgIcon.setImageResource(R.drawable.flag_ar)
                } else {
                    mHolder.imgIcon.setImageResource(R.drawable.ic_launcher)
                }

                mHolder.imgIcon.alpha = 0.3f

                mHolder.imgCheck.visibility = View.GONE
                FontUtil.setFont(mHolder.textBible, "sans-serif")
                FontUtil.setFont(mHolder.textBibleFullName, "sans-serif")
            }

            // Outside firstMode every bible row is drawn unselected, whatever mSelectedKey holds,
            // which matches updateFavoriteCheck checking the favorites row in those modes.
            if (ReadingProgress.getCurrentType() != EditedItemsDao.Mode.firstMode) {
                mHolder.imgIcon.alpha = 0.3f
                mHolder.imgCheck.visibility = View.GONE
                FontUtil.setFont(mHolder.textBible, "sans-serif")
                FontUtil.setFont(mHolder.textBibleFullName, "sans-serif")
            }
        }

        /**
         * The lock shows when checkCache finds the bible's file neither in assets nor in the files
         * directory.
         */
        private fun setLock(bibleIdx: Int, name: String) {
            if (!checkCache(
                    AppSettings3.instance.showTogetherIndex.getDbPath(
                        name
                    )
                )
            ) {
                mHolder.layoutLock.visibility = View.VISIBLE
            } else {
                mHolder.layoutLock.visibility = View.GONE
            }
        }

        /**
         * Rebuilds both collections from scratch. An empty bible list leaves zero rows, since
         * 0..-1 is an empty range.
         */
        fun refreshData() {
            mBibleIdxList.clear()

            mBibleIdxList.clear()
            mMap.clear()

            val showTogetherIndexBibleList = AppSettings3.instance.showTogetherIndex.getBibleList()
            for (i in 0 .. (showTogetherIndexBibleList.size-1)) {
                mBibleIdxList.add(i)
                mMap[i] = showTogetherIndexBibleList[i]
            }

            // Runs only while the key is still below -1, as with the initial -2. A primary index
            // of -1 is stored as-is and is not reloaded on later refreshes.
            if (mSelectedKey < -1) {
                mSelectedKey = AppSettings3.instance.showTogetherIndex.getPrimaryIndex()
            }
            notifyDataSetChanged()
        }

        /**
         * Sets the ReadingProgress flag to true, on the main thread, whenever this event is posted
         * while the adapter is registered.
         */
        @EventSubscribe(threadMode = ThreadMode.MAIN)
        fun onDownloadComplete(event: DownloadCompleteEvent) {
            ReadingProgress.setFlagValue(true)
            event.getValue()
        }

        /**
         * An inner class, so its handler can update the adapter's shared isDownloading.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            internal lateinit var layoutItem: LinearLayout
            internal lateinit var imgIcon: ImageView
            internal lateinit var textBible: TextView
            internal lateinit var textBibleFullName: TextView
            internal lateinit var imgCheck: ImageView
            internal lateinit var layoutLock: LinearLayout
            internal lateinit var underline: View
            internal lateinit var progressField: RelativeLayout
            internal lateinit var cirProgress: ProgressBar
            internal lateinit var textProgress: TextView

            internal lateinit var handler: Handler

            init {
                layoutItem = itemView.findViewById(R.id.layout_item)
                imgIcon = itemView.findViewById(R.id.img_icon)
                textBible = itemView.findViewById(R.id.text_bible)
                textBibleFullName = itemView.findViewById(R.id.text_bible_full)
                imgCheck = itemView.findViewById(R.id.img_check)
                layoutLock = itemView.findViewById(R.id.layout_lock)
                underline = itemView.findViewById(R.id.underline)
                progressField = itemView.findViewById(R.id.progress_field)
                cirProgress = itemView.findViewById(R.id.cir_progress)
                textProgress = itemView.findViewById(R.id.text_progress)

                // Receives download progress in percent; 100 means the download finished
                handler = Handler(
                    Looper.getMainLooper(), Handler.Callback { message ->
                        if (message.what == 100) {
                            // Messages come from the download thread but run on the main looper.
                            // 100 hides the lock and the progress views and ends the downloading
                            // state.
                            layoutLock.visibility = View.GONE
                            progressField.visibility = View.GONE
                            isDownloading = false
                        } else {
                            // Any other value, such as 50, hides the lock and shows the ring and
                            // the text "50%".
                            layoutLock.visibility = View.GONE
                            progressField.visibility = View.VISIBLE
                            cirProgress.progress = message.what
                            textProgress.text = String.format("%d%%", message.what)
                            isDownloading = true
                        }
                        return@Callback true
                    }
                )
            }

            /**
             * Tints the check mark with the current app bar color at each bind.
             */
            internal fun applyTheme() {

                imgCheck.clearColorFilter()
                imgCheck.setColorFilter(ThemeManager.appBarColor)

            }
        } // inner class ViewHolder

        /**
         * An inner class, so creating an instance needs an adapter, as in
         * adapter.DownloadCompleteEvent(); getValue always returns 0.
         */
        inner class DownloadCompleteEvent {
            fun getValue(): Int {
                return 0
            }
        }
    }
}
