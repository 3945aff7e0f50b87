/*
 * Builds the whole page from one CONTENT row and rebuilds it when that row changes. newInstance
 * stores the row and the date line in the arguments; onCreateView reads them back, wires the
 * buttons and calls show. show resets copyText and verseIds, and showText and showVerses then
 * append to them in display order. So copy, share and the verse popup always match the row last
 * passed to show, whether it came from the arguments, prev/next or the chapter picker. The Bible
 * database is reopened for each row and closed in onDestroyView.
 */
package lib.bible.pray

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Hashtable
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lib.bible.R
import lib.bible.data.BookItem
import lib.bible.databinding.FragmentPraySummaryBinding
import unnamed.Analytics
import unnamed.AppSettings3
import unnamed.BibleApp
import unnamed.BibleDatabase
import unnamed.BookSelectorDialog
import unnamed.ContentDatabase
import unnamed.ImageSaver

/**
 * Shows one CONTENT row (a chapter summary, or any row PrayActivity hands over): category name,
 * date line, "Book chapter", the sections content1-5 with their titles, the verse lists verse1_top
 * and verse1..10_bottom (8-10 behind "more"), prev/next inside the category when it is "moving",
 * copy/share of the page text and its saving as an image; the verse rows and "Lire la Bible" open
 * the verse popup, "Book chapter" the chapter picker. The verse ids are read from the Bible named by
 * bible_version.
 */
class PraySummaryFragment : Fragment() {
    private lateinit var binding: FragmentPraySummaryBinding
    /**
     * Scoped to the hosting activity, so jumpPrayContent in pickChapter changes the same
     * prayContent that PrayActivity reads and shows.
     */
    private val viewModel: PrayViewModel by activityViewModels()

    /** The row on screen; prev/next replace it. */
    lateinit var content: Hashtable<String, String?>
        private set
    /**
     * Opened by show from the row's bible_version and null when the row has none; then every verse
     * list comes out empty and the book name comes from BibleApp.
     */
    private var bible: BibleDatabase? = null
    /**
     * Starts as the category name; each shown title, text and verse is appended after a newline,
     * so its order follows the page from top to bottom.
     */
    private var copyText = ""
    /** The verse ids of the page in display order, for the verse popup. */
    private var verseIds = ArrayList<Int>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPraySummaryBinding.inflate(inflater, container, false)
        // newInstance is the only place shown that puts ARG_CONTENT, and it puts a
        // Hashtable<String, String?>, so the unchecked cast matches what was stored.
        @Suppress("UNCHECKED_CAST")
        content = requireArguments().getSerializable(ARG_CONTENT) as Hashtable<String, String?>
        // A null date line, as newInstance documents, falls back to today's date in yyyy-MM-dd
        // form in the default locale.
        binding.textDate.text = requireArguments().getString(ARG_DATE)
            ?: SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        binding.btnPre.setOnClickListener { move(-1) }
        binding.btnNext.setOnClickListener { move(1) }
        binding.btnToggle.setOnClickListener { toggle() }
        binding.btnPrayCopy.setOnClickListener { copy() }
        binding.btnPrayShare.setOnClickListener { share() }
        binding.btnPrayDownload.setOnClickListener { saveImage(it) }
        binding.buttonQuizBible.setOnClickListener { pickChapter() }
        binding.popupBtn.setOnClickListener { openVerses() }
        // Runs after every listener is set, so prev/next and the picker work on the row just
        // shown.
        show(content)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Setting the field to null afterwards means a later show on a re-created view opens a new
        // database instead of closing this one again.
        bible?.close()
        bible = null
    }

    private fun show(row: Hashtable<String, String?>) {
        content = row
        // A row without a category code looks up the category "", and a missing category leaves an
        // empty title and name.
        val code = row["category_code"] ?: ""
        val db = ContentDatabase.getInstance()
        val category = db?.getCategory(code)
        val name = category?.get("category_name") ?: ""
        binding.textPrayTitle.text = name
        binding.prayCategoryName.text = name
        copyText = name
        verseIds = ArrayList()

        // The previous row's database is closed before the next is opened, so a prev/next run
        // keeps at most one open; the file opened is bible_<version>.db with version 1.
        bible?.close()
        bible = row["bible_version"]?.let { BibleDatabase("bible_$it.db", 1) }
        val bookId = row["book_id"]
        val chapter = row["book_chapter"]
        // The book-and-chapter button appears only when the row has both a book and a chapter
        // other than "0", so pickChapter normally has both values.
        if (bookId != null && chapter != null && chapter != "0") {
            // The chosen Bible's own book title comes first; the numeric book id goes to BibleApp
            // only when that database is missing or returns no title.
            val bookName = bible?.getBookTitle(bookId) ?: BibleApp.getBookName(bookId.toInt())
            binding.textQuizBible.text = getString(R.string.quiz_title, bookName, chapter)
            binding.buttonQuizBible.visibility = View.VISIBLE
        } else {
            binding.buttonQuizBible.visibility = View.GONE
        }

        val index = row["content_index"]?.toInt() ?: 0
        val moving = category?.get("moving") == "1"
        // Prev shows for any index above 1, next while the index is below the category's row
        // count. For example, index 3 of 3 shows prev only. INVISIBLE keeps both buttons' space so
        // the header does not shift.
        binding.btnPre.visibility = if (moving && index > 1) View.VISIBLE else View.INVISIBLE
        binding.btnNext.visibility = if (moving && index < (db?.getContentCount(code) ?: 0)) View.VISIBLE else View.INVISIBLE

        // The top list is read first, so its verses lead both verseIds and copyText.
        showVerses(binding.textPrayVerse1TopTitle, binding.recyclerPrayVerse1Top, row, "verse1_top")
        val texts = listOf(
            binding.textPrayContent1Title to binding.textPrayContent1, binding.textPrayContent2Title to binding.textPrayContent2,
            binding.textPrayContent3Title to binding.textPrayContent3, binding.textPrayContent4Title to binding.textPrayContent4,
            binding.textPrayContent5Title to binding.textPrayContent5
        )
        // Pair i fills content{i+1}_title and content{i+1}; for example, i = 0 reads
        // content1_title and content1, so a missing key hides its view.
        texts.forEachIndexed { i, (title, text) ->
            showText(title, row["content${i + 1}_title"])
            showText(text, row["content${i + 1}"])
        }
        // These three views stay hidden on this page whatever the row holds.
        binding.textPrayContent1Sub.visibility = View.GONE
        binding.content1ImageField.visibility = View.GONE
        binding.textPrayVerse1ContentBottomTitle.visibility = View.GONE
        val bottoms = listOf(
            binding.textPrayVerse1BottomTitle to binding.recyclerPrayVerse1Bottom, binding.textPrayVerse2BottomTitle to binding.recyclerPrayVerse2Bottom,
            binding.textPrayVerse3BottomTitle to binding.recyclerPrayVerse3Bottom, binding.textPrayVerse4BottomTitle to binding.recyclerPrayVerse4Bottom,
            binding.textPrayVerse5BottomTitle to binding.recyclerPrayVerse5Bottom, binding.textPrayVerse6BottomTitle to binding.recyclerPrayVerse6Bottom,
            binding.textPrayVerse7BottomTitle to binding.recyclerPrayVerse7Bottom, binding.textPrayVerse8BottomTitle to binding.recyclerPrayVerse8Bottom,
            binding.textPrayVerse9BottomTitle to binding.recyclerPrayVerse9Bottom, binding.textPrayVerse10BottomTitle to binding.recyclerPrayVerse10Bottom
        )
        // The ten bottom lists read verse1_bottom through verse10_bottom in order, so their verses
        // follow the top list in verseIds.
        bottoms.forEachIndexed { i, (title, list) -> showVerses(title, list, row, "verse${i + 1}_bottom") }
        // Hashtable stores no null values, so having any of the keys verse8_bottom to
        // verse10_bottom means the row has such a list, and the more/less toggle is offered.
        binding.btnToggle.visibility =
            if ((8..10).any { row.containsKey("verse${it}_bottom") }) View.VISIBLE else View.GONE
        // Hidden when no id resolved to a verse, since openVerses would have nothing to show.
        binding.popupBtn.visibility = if (verseIds.isEmpty()) View.GONE else View.VISIBLE
        // prev/next and the picker reuse the same views, so the scroll goes back to the top for
        // the new row.
        binding.layoutPrayScroll.scrollTo(0, 0)
    }

    private fun showText(view: TextView, text: String?) {
        view.text = text
        // Only null hides a view; an empty string is still shown and still adds a newline to
        // copyText.
        view.visibility = if (text == null) View.GONE else View.VISIBLE
        if (text != null) copyText += "\n$text"
    }

    /** Title and verses of one list; the ids are comma-separated book_contents ids. */
    private fun showVerses(title: TextView, list: RecyclerView, row: Hashtable<String, String?>, key: String) {
        showText(title, row["${key}_title"])
        // Each comma-separated piece must parse as an Int. Ids whose cursor has no row are
        // dropped, and each cursor is closed by use; a missing key or missing database gives an
        // empty list.
        val verses = row[key]?.split(",")?.mapNotNull { id ->
            bible?.getVerseById(id.toInt())?.use { if (it.moveToFirst()) BookItem.fromCursor(it) else null }
        } ?: emptyList()
        // Each verse is copied as "Title chapter:verse" with its text on the next line.
        verses.forEach { copyText += "\n${it.title} ${it.chapter}:${it.verse}\n${it.contents}" }
        verseIds.addAll(verses.map { it.id })
        // The last argument is where this list's first verse sits in the page-wide verseIds. For
        // example, 3 top verses followed by 2 in verse1_bottom give 5 - 2 = 3.
        list.adapter = PrayItemAdapter(ArrayList(verses), verseIds, verseIds.size - verses.size)
        list.visibility = if (verses.isEmpty()) View.GONE else View.VISIBLE
    }

    /** The previous or next row of the same category, by content_index. */
    private fun move(step: Int) {
        // Without a database, a category code or a content index, the button does nothing.
        val db = ContentDatabase.getInstance() ?: return
        val code = content["category_code"]?.toInt() ?: return
        val index = content["content_index"]?.toInt() ?: return
        // Forward asks getContentByCategoryAndIndex with the current index and backward asks
        // getPreviousContent; a null result leaves the page as it is.
        val row = if (step > 0) db.getContentByCategoryAndIndex(code, index) else db.getPreviousContent(code, index)
        if (row != null) show(row)
    }

    /** The chapter picker on this book and chapter; the chosen chapter's summary replaces the page. */
    private fun pickChapter() {
        val bookId = content["book_id"] ?: return
        val chapter = content["book_chapter"]?.toInt() ?: return
        BookSelectorDialog().apply {
            withListener(object : BookSelectorDialog.SelectionListener {
                override fun onSelected(bookId: Int, chapter: Int, verse: Int?) {
                    // The view model loads the 152 summary of the chosen book and chapter into the
                    // shared prayContent.
                    viewModel.jumpPrayContent("152", chapter, bookId)
                    // The page is replaced only when that load left a non-empty row; otherwise the
                    // current row stays.
                    viewModel.prayContent.value?.takeIf { it.isNotEmpty() }?.let { show(it) }
                }
            })
            // The picker opens on the row's book and chapter at verse 1.
            withBook(BibleApp.getBookName(bookId.toInt()), chapter, 1)
        }.show()
    }

    /** The verse popup over every verse of the page, from the first. */
    private fun openVerses() {
        val bundle = Bundle()
        // Index 0 opens the popup on the first id of verseIds, which is the first verse of the
        // page.
        bundle.putInt("idx", 0)
        // Passed to the popup as it stands, together with the ids.
        bundle.putString("search_word", "배달")
        bundle.putSerializable("list", verseIds as Serializable)
        AppSettings3.openSearchResult(bundle)
    }

    /** Saves the page as an image with the category name and logo in place of the buttons. */
    private fun saveImage(view: View) {
        // The event name carries the category code, or 101 when the row has none.
        Analytics.logEvent(view.context, "click_download_${content["category_code"] ?: "101"}")
        // Switched before the delay so the name and logo are laid out in the captured page.
        exportMode(true)
        viewLifecycleOwner.lifecycleScope.launch {
            // The changed views are laid out before the page is drawn.
            delay(1000)
            val page = binding.layoutPrayExport
            // The bitmap takes the export layout's current size. The scroll view's background, or
            // white when it has none, is drawn under the page so clear areas do not stay
            // transparent.
            val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            binding.layoutPrayScroll.background?.draw(canvas) ?: canvas.drawColor(Color.WHITE)
            page.draw(canvas)
            // The buttons come back before saving, so the screen is restored even while ImageSaver
            // works.
            exportMode(false)
            ImageSaver.save(view, bitmap)
        }
    }

    private fun exportMode(on: Boolean) {
        // Export shows the name and logo and makes the three buttons INVISIBLE, keeping their
        // space; leaving export hides the name with GONE and the logo with INVISIBLE.
        binding.prayCategoryName.visibility = if (on) View.VISIBLE else View.GONE
        binding.imagePrayLogo.visibility = if (on) View.VISIBLE else View.INVISIBLE
        listOf(binding.btnPrayCopy, binding.btnPrayDownload, binding.btnPrayShare)
            .forEach { it.visibility = if (on) View.INVISIBLE else View.VISIBLE }
    }

    private fun toggle() {
        // The section is open after the tap exactly when it was not visible before it.
        val open = binding.layoutToggle.visibility != View.VISIBLE
        binding.layoutToggle.visibility = if (open) View.VISIBLE else View.GONE
        binding.textToggle.setText(if (open) R.string.pray_toggle_less else R.string.pray_toggle_more)
        binding.imgToggle.setImageResource(if (open) android.R.drawable.arrow_up_float else android.R.drawable.arrow_down_float)
    }

    /**
     * The footer string follows the page text after one blank line, for both copy and share.
     */
    private fun pageText() = copyText + "\n\n" + getString(R.string.clipboard_last_ment)

    private fun copy() {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is labelled "pray" and holds the same text that share sends.
        clipboard.setPrimaryClip(ClipData.newPlainText("pray", pageText()))
        Toast.makeText(requireContext(), R.string.complete_copy, Toast.LENGTH_SHORT).show()
    }

    private fun share() {
        // Plain text through the system chooser, whose title comes from des_select_app_for_share.
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, pageText())
        startActivity(Intent.createChooser(intent, getString(R.string.des_select_app_for_share)))
    }

    companion object {
        private const val ARG_CONTENT = "content"
        private const val ARG_DATE = "date_line"

        /** The two rows of the chapter summary in PraySettingActivity. */
        const val startSummary = 1
        const val endSummary = 2

        /** Numbers keys of the chapter-start (default on) and chapter-end (default off) summaries. */
        const val startChapter = "chapter_summary_start"
        const val endChapter = "chapter_summary_end"

        @JvmStatic
        fun startFlagKey() = startChapter

        @JvmStatic
        fun chapterStartKey() = startChapter

        @JvmStatic
        fun endFlagKey() = endChapter

        @JvmStatic
        fun chapterEndKey() = endChapter

        /** dateLine null shows today's date. */
        @JvmStatic
        fun newInstance(content: Hashtable<String, String?>, dateLine: String?) = PraySummaryFragment().apply {
            // Arguments survive re-creation, so the row and date line come back in onCreateView;
            // the Hashtable is stored as a Serializable.
            arguments = Bundle().apply {
                putSerializable(ARG_CONTENT, content)
                putString(ARG_DATE, dateLine)
            }
        }
    }
}
