/*
 * Shows one prayer content record, a Hashtable of string keys held in the activity-shared
 * PrayViewModel, as a long scrolling page of titled text sections and Bible verse lists. initView
 * registers an observer that, on every prayContent emission, reads the category row, rebuilds each
 * section, resolves verse ids against the current Bible database through checkBottomverse and
 * gettypeData, and rebuilds copybuffer, the plain text the copy button puts on the clipboard. The
 * next and previous buttons fetch a neighbouring record from ContentDatabase and post it back
 * through setprayContent, which reruns that observer; when the view model's press count reaches 2
 * they first show an interstitial ad. Download and share hide the controls, capture the scroll
 * content as a bitmap after a one-second wait, restore the controls and hand the bitmap to
 * ImageSaver. binding must be inflated in onCreateView before initView and initClickListner run.
 */
package lib.bible.pray

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Hashtable

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import lib.bible.R
import lib.bible.data.BookItem
import lib.bible.databinding.FragmentPrayMainBinding
import lib.bible.tutorial.BibleSelectActivity

import unnamed.AppSettings3
import unnamed.BibleDatabase
import unnamed.ContentDatabase
import unnamed.Logger
import unnamed.DensityUtil
import unnamed.Analytics
import com.bumptech.glide.Glide as ImageLoader
import unnamed.Numbers
import unnamed.ImageSaver

/**
 * Acts as the click listener for the copy, next and previous buttons; onClick tells them apart by
 * comparing the clicked view with the binding's button instances.
 */
class PrayMainFragment : Fragment(), View.OnClickListener {
    /**
     * Job of the most recent capture coroutine started by getBitmapFromView; it is lateinit, so it
     * holds a value only after the first capture has begun.
     */
    lateinit var screenjob: Job
    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view is inflated.
     */
    lateinit var binding: FragmentPrayMainBinding
    /**
     * Verse database for the current content's Bible version, replaced whenever a record carries
     * "bible_version"; a record without that key keeps the previous database. If it was never set,
     * gettypeData's catch turns the lateinit failure into a null verse.
     */
    private lateinit var baseDbHelper: BibleDatabase
    /**
     * Category row for the current record's category_code; the observer reads its "moving", "type"
     * and "category_name" keys to choose navigation, layout variants and titles.
     */
    lateinit var category: Hashtable<String, String?>
    /**
     * Scoped to the host activity, so the activity and any fragment in it that asks for
     * PrayViewModel share this instance and its LiveData.
     */
    val viewModel by activityViewModels<PrayViewModel>()
    /**
     * Text the copy button places on the clipboard; each content emission restarts it with the
     * category name, and every shown text section, verse title and verse is appended in display
     * order.
     */
    private var copybuffer = ""
    /**
     * Set to true when a type "4" category is shown; from then on the datestr observer stops
     * writing into textDate, which keeps the "index / count" label. This class only ever sets it
     * to true.
     */
    private var isAnswer = false

    /**
     * Download and share each log an analytics event, then capture the page in a coroutine; copy,
     * next and previous are routed to onClick.
     */
    fun initClickListner() {
        // Event name is "click_download_" plus the record's category_code, or "101" when the key
        // is missing, so code "205" logs "click_download_205"; nothing is logged without a context
        // or a current record.
        binding.btnPrayDownload.setOnClickListener { view ->
            context?.let { ctx ->
                viewModel.prayContent.value?.let { content ->
                    Analytics.logEvent(ctx, "click_download_${content["category_code"] ?: "101"}")
                }
            }
            // Runs on the main thread because goneViewForScreen changes view visibility; the
            // coroutine suspends for the one-second capture delay without blocking the UI.
            lifecycleScope.launch(Dispatchers.Main) {
                // Passing true hides the action buttons, shows the category name and logo, and
                // waits for the bitmap; getBitmapFromView restores the controls itself before the
                // bitmap is returned.
                val bmp = goneViewForScreen(true)
                // A null bitmap means nothing was captured, so nothing is saved.
                bmp?.let {
                    ImageSaver.save(view, it)
                }
            }
        }

        // Same flow as download, logging "click_share_<code>" and handing the captured bitmap to
        // ImageSaver.share with the clicked view.
        binding.btnPrayShare.setOnClickListener { view ->
            context?.let { ctx ->
                viewModel.prayContent.value?.let { content ->
                    Analytics.logEvent(ctx, "click_share_${content["category_code"] ?: "101"}")
                }
            }
            lifecycleScope.launch(Dispatchers.Main) {
                val bmp = goneViewForScreen(true)
                bmp?.let {
                    ImageSaver.share(view, it)
                }
            }
        }

        // These three buttons share onClick, which compares the clicked view against each binding
        // field.
        binding.btnPrayCopy.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.btnPre.setOnClickListener(this)
    }


    /**
     * Shows today's date at once, then registers the two observers that drive the page; both use
     * viewLifecycleOwner, so they stop when the fragment's view is destroyed.
     */
    fun initView() {
        // Dash-separated four-digit year, two-digit month and two-digit day, formatted in the
        // device's default locale.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        binding.textDate.text = simpleDateFormat.format(Date())


        // datestr is filled by DateStrCollector from DailyPrayShown events; once an answer-type
        // category has set isAnswer, these updates are ignored.
        viewModel.datestr.observe(viewLifecycleOwner, Observer {
            if (!isAnswer)
                binding.textDate.text = it
        })

        // Full rebuild of the page for each emitted record, whether it comes from first load or
        // from the next and previous buttons; every section is either filled or hidden, so nothing
        // from the previous record stays visible.
        viewModel.prayContent.observe(viewLifecycleOwner, Observer {
            Logger.log("DEVLOG","it - > " + it )
            // Reset before the sections add their counts through plusVerseCount, so the popup
            // check at the end counts only this record's verses.
            viewModel.verseCount = 0
            // Chooses the verse database by matching the version tag against the known database
            // file names in getbibleversion; this must happen before the first gettypeData call
            // below.
            it.get("bible_version")?.let { version ->
                baseDbHelper = BibleDatabase(getbibleversion(version), 1)
            }
            // Ids of every verse shown on this page, in display order across all sections. Each
            // adapter receives the whole list plus the offset where its own items start: 3 top
            // verses then 2 in verse1_bottom give a list of 5 and an offset of 5 - 2 = 3 for the
            // bottom adapter.
            var totalBottomVerse = ArrayList<Int>()
            // Returns the scroll view to the top so a newly loaded record starts from its
            // beginning.
            binding.layoutPrayScroll.fullScroll(View.FOCUS_UP)
            // Stays 0 when ContentDatabase.getInstance() returns null, and then the category read
            // below is skipped.
            var category_count = 0
            ContentDatabase.getInstance()?.apply {
                // The !! makes category_code required; a record without it throws here.
                category = getCategory(it["category_code"]!!)
                Logger.log("DEVLOG","category - > " + category )
                // When category_code is missing the count falls back to the key "1", though
                // getCategory above has already required the code.
                category_count = getContentCount(it["category_code"] ?: "1")
                // A "moving" value of "1" enables navigation through the category; equals on a
                // null value yields false, so a missing key counts as not moving.
                when (category["moving"].equals("1")) {
                    true -> {
                        // Index "1" is the first record, so there is nothing before it and the
                        // previous button is hidden.
                        when (it["content_index"].equals("1")) {
                            true -> binding.btnPre.visibility = View.INVISIBLE
                            false -> binding.btnPre.visibility = View.VISIBLE
                        }

                        // Compares the index string with the category's record count, so index "7"
                        // in a category of 7 hides next; an index of "1" with a count of 1 hides
                        // both buttons.
                        when (it["content_index"] == category_count.toString()) {
                            true -> binding.btnNext.visibility = View.INVISIBLE
                            false -> binding.btnNext.visibility = View.VISIBLE
                        }
                    }
                    // Categories that do not move hide both buttons, whatever the index.
                    false -> {
                        binding.btnNext.visibility = View.INVISIBLE
                        binding.btnPre.visibility = View.INVISIBLE
                    }
                }

            }

            //카테고리 시작
            copybuffer = "${category["category_name"]}"
            // Title and category-name label both show category_name; prayCategoryName is made
            // visible only while a capture is being taken.
            binding.textPrayTitle.text = category["category_name"]
            binding.prayCategoryName.text = category["category_name"]

            // setTextViewcontent shows or hides the title and its container and appends the shown
            // text to copybuffer.
            setTextViewcontent(binding.textPrayVerse1TopTitle, binding.layoutPrayVerse1TopTitle, "verse1_top_title", it)
            // verse1_top holds comma-separated verse ids for the list above the first content
            // block.
            if (it.containsKey("verse1_top")) {

                binding.recyclerPrayVerse1Top.apply {
                    visibility = View.VISIBLE
                    var listData = ArrayList<BookItem>()
                    // Each id is resolved through gettypeData; ids that fail to parse or are
                    // absent from the database yield null and are skipped, so listData can be
                    // shorter than the id list.
                    checkBottomverse(it, "verse1_top")?.forEach {
                        try {
                            gettypeData(it)?.let { bibleitem ->
                                listData.add(bibleitem)
                                totalBottomVerse.add(bibleitem.id)
                                // Each verse adds a line of the form "Title chapter:verse"
                                // followed by its text, both indented by a space, to the copied
                                // text.
                                copybuffer = copybuffer + "\n " + bibleitem.title + " " + bibleitem.chapter + ":" + bibleitem.verse +
                                        " \n " + bibleitem.contents + " "
                            }
                        } catch (e: java.lang.Exception) {

                        }
                    }
                    // Adds this section's resolved verse count to the view model's running total.
                    viewModel.plusVerseCount(listData.size)
                    layoutManager = LinearLayoutManager(activity)
                    // This is the first section to add ids, so the offset is always 0 here.
                    adapter = PrayItemAdapter(listData, totalBottomVerse, totalBottomVerse.size - listData.size)
                }
            } else binding.recyclerPrayVerse1Top.visibility = View.GONE

            // Content title and body sections follow in a fixed order, which is also the order
            // they appear in the copied text.
            setTextViewcontent(binding.textPrayContent1Title, binding.layoutPrayContent1Title, "content1_title", it)
            binding.apply {

                // These are the text views' own layout param objects, so changing topMargin below
                // edits them in place.
                var dateParam1 = textPrayContent1.layoutParams as LinearLayout.LayoutParams
                var dateParam2 = textPrayContent2.layoutParams as LinearLayout.LayoutParams
                var dateParam3 = textPrayContent3.layoutParams as LinearLayout.LayoutParams
                var dateParam4 = textPrayContent4.layoutParams as LinearLayout.LayoutParams

                // Body texts have no separate container, so only the text view is shown or hidden.
                setTextViewcontent(textPrayContent1, null, "content1", it)

                // Type "4" categories show position text instead of a date: index "3" of 12
                // records gives "3 / 12". They also use 10dp instead of 16dp top margins on the
                // third and fourth content blocks.
                when (category["type"] == "4") {
                    true -> {
                        isAnswer = true
                        // The position text is written only when the category row has a
                        // category_code.
                        category["category_code"]?.let { code ->
                            Logger.log("DEVLOG", "it1 categorycode ->" + code)
                            textDate.text = it["content_index"] + " / " + category_count
                        }
                        dateParam3.apply { topMargin = DensityUtil.dpToPx(10) }
                        dateParam4.apply { topMargin = DensityUtil.dpToPx(10) }
                    }
                    false -> {
                        dateParam3.apply { topMargin = DensityUtil.dpToPx(16) }
                        dateParam4.apply { topMargin = DensityUtil.dpToPx(16) }
                    }
                }

            }

            // content1_image names a remote webp image whose path is built from this key; the
            // image is not added to the copied text.
            if (it.containsKey("content1_image")) {
                binding.content1ImageField.visibility = View.VISIBLE
                // Loading uses the application context; with no attached activity the image view
                // is made visible but nothing is loaded.
                activity?.applicationContext?.let { ctx ->
                    ImageLoader.with(ctx).load("https://cdn.example/bible/datas/"+ it["content1_image"]+".webp").into(binding.content1ImageField)
                    Logger.log("IMGLOG_PRAY","URL :: https://cdn.example/bible/datas/"+ it["content1_image"]+".webp")
                }
            }
            else
                binding.content1ImageField.visibility = View.GONE
            // The remaining content sections each pair an optional title with a body; a missing
            // key hides that part.
            setTextViewcontent(binding.textPrayContent2Title, binding.layoutPrayContent2Title, "content2_title", it)
            setTextViewcontent(binding.textPrayContent2, null, "content2", it)
            setTextViewcontent(binding.textPrayContent3Title, binding.layoutPrayContent3Title, "content3_title", it)
            setTextViewcontent(binding.textPrayContent3, null, "content3", it)
            setTextViewcontent(binding.textPrayContent4Title, binding.layoutPrayContent4Title, "content4_title", it)
            setTextViewcontent(binding.textPrayContent4, null, "content4", it)
            setTextViewcontent(binding.textPrayContent5Title, binding.layoutPrayContent5Title, "content5_title", it)
            setTextViewcontent(binding.textPrayContent5, null, "content5", it)



            // Type "1" categories place the first verse-list title in the ContentBottom layout and
            // other types in the Bottom layout; the unused variant is hidden so only one shows.
            if (it.containsKey("verse1_bottom_title")) {

                when (category["type"] == "1") {
                    true -> {
                        binding.textPrayVerse1ContentBottomTitle.let { title ->
                            binding.layoutPrayVerse1ContentBottomTitle.visibility = View.VISIBLE
                            title.text = it["verse1_bottom_title"]
                        }
                        binding.layoutPrayVerse1BottomTitle.visibility = View.GONE
                    }
                    false -> {
                        binding.textPrayVerse1BottomTitle.let { title ->
                            binding.layoutPrayVerse1BottomTitle.visibility = View.VISIBLE
                            title.text = it["verse1_bottom_title"]
                        }
                        binding.layoutPrayVerse1ContentBottomTitle.visibility = View.GONE
                    }
                }

                // The title is added to the copied text whichever layout variant shows it.
                copybuffer = copybuffer + "\n " + it["verse1_bottom_title"]

            } else {
                binding.layoutPrayVerse1BottomTitle.visibility = View.GONE
                binding.layoutPrayVerse1ContentBottomTitle.visibility = View.GONE
            }


            // The verse list follows the same type "1" split as its title, and the list left
            // unused is hidden.
            if (it.containsKey("verse1_bottom")) {
                var listData = ArrayList<BookItem>()

                when (category["type"] == "1") {
                    true -> {
                        binding.recyclerPrayVerse1ContentBottom.apply {
                            visibility = View.VISIBLE
                            binding.recyclerPrayVerse1Bottom.visibility = View.GONE
                            checkBottomverse(it, "verse1_bottom")?.forEach {
                                try {
                                    gettypeData(it)?.let { bibleitem ->
                                        listData.add(bibleitem)
                                        totalBottomVerse.add(bibleitem.id)
                                        copybuffer = copybuffer + "\n " + bibleitem.title + " " + bibleitem.chapter + ":" + bibleitem.verse +
                                                " \n " + bibleitem.contents + " "
                                    }
                                } catch (e: java.lang.Exception) {
                                }
                            }
                            // Offset equals the number of ids added by earlier sections, so with 3
                            // top verses this list starts at 3.
                            adapter = PrayItemAdapter(listData,
                                totalBottomVerse,
                                totalBottomVerse.size - listData.size)
                        }
                    }
                    false -> {
                        binding.recyclerPrayVerse1Bottom.apply {
                            visibility = View.VISIBLE
                            binding.recyclerPrayVerse1ContentBottom.visibility = View.GONE
                            checkBottomverse(it, "verse1_bottom")?.forEach {
                                try {
                                    gettypeData(it)?.let { bibleitem ->
                                        listData.add(bibleitem)
                                        totalBottomVerse.add(bibleitem.id)
                                        copybuffer = copybuffer + "\n " + bibleitem.title + " " + bibleitem.chapter + ":" + bibleitem.verse +
                                                " \n " + bibleitem.contents + " "
                                    }
                                } catch (e: java.lang.Exception) {
                                }
                            }
                            adapter = PrayItemAdapter(listData,
                                totalBottomVerse,
                                totalBottomVerse.size - listData.size)
                        }
                    }
                }
                // Counted after either branch, so both layout variants contribute to verseCount in
                // the same way.
                viewModel.plusVerseCount(listData.size)
            } else {
                binding.recyclerPrayVerse1Bottom.visibility = View.GONE
                binding.recyclerPrayVerse1ContentBottom.visibility = View.GONE
            }

            // Second verse title and list repeat the type "1" split used by the first.
            if (it.containsKey("verse2_bottom_title")) {

                when (category["type"] == "1") {
                    true -> {
                        binding.textPrayVerse2ContentBottomTitle.let { title ->
                            binding.layoutPrayVerse2ContentBottomTitle.visibility = View.VISIBLE
                            title.text = it["verse2_bottom_title"]
                        }
                        binding.layoutPrayVerse2BottomTitle.visibility = View.GONE
                    }
                    false -> {
                        binding.textPrayVerse2BottomTitle.let { title ->
                            binding.layoutPrayVerse2BottomTitle.visibility = View.VISIBLE
                            title.text = it["verse2_bottom_title"]
                        }
                        binding.layoutPrayVerse2ContentBottomTitle.visibility = View.GONE
                    }
                }

                copybuffer = copybuffer + "\n " + it["verse2_bottom_title"]

            } else {
                binding.layoutPrayVerse2BottomTitle.visibility = View.GONE
                binding.layoutPrayVerse2ContentBottomTitle.visibility = View.GONE
            }
            // Same id resolution, offset rule and type split as verse1_bottom.
            if (it.containsKey("verse2_bottom")) {
                var listData = ArrayList<BookItem>()

                when (category["type"] == "1") {
                    true -> {
                        binding.recyclerPrayVerse2ContentBottom.apply {
                            visibility = View.VISIBLE
                            binding.recyclerPrayVerse2Bottom.visibility = View.GONE
                            checkBottomverse(it, "verse2_bottom")?.forEach {
                                try {
                                    gettypeData(it)?.let { bibleitem ->
                                        listData.add(bibleitem)
                                        totalBottomVerse.add(bibleitem.id)
                                        copybuffer = copybuffer + "\n " + bibleitem.title + " " + bibleitem.chapter + ":" + bibleitem.verse +
                                                " \n " + bibleitem.contents + " "
                                    }
                                } catch (e: java.lang.Exception) {
                                }
                            }
                            // Offset is the number of ids from the top list and verse1_bottom
                            // together.
                            adapter = PrayItemAdapter(listData,
                                totalBottomVerse,
                                totalBottomVerse.size - listData.size)
                        }
                    }
                    false -> {
                        binding.recyclerPrayVerse2Bottom.apply {
                            visibility = View.VISIBLE
                            binding.recyclerPrayVerse2ContentBottom.visibility = View.GONE
                            checkBottomverse(it, "verse2_bottom")?.forEach {
                                try {
                                    gettypeData(it)?.let { bibleitem ->
                                        listData.add(bibleitem)
                                        totalBottomVerse.add(bibleitem.id)
                                        copybuffer = copybuffer + "\n " + bibleitem.title + " " + bibleitem.chapter + ":" + bibleitem.verse +
                                                " \n " + bibleitem.contents + " "
                                    }
                                } catch (e: java.lang.Exception) {
                                }
                            }

                            adapter = PrayItemAdapter(listData,
                                totalBottomVerse,
                                totalBottomVerse.size - listData.size)
                        }
                    }
                }
                // Counted after either branch, as for verse1_bottom.
                viewModel.plusVerseCount(listData.size)
            } else {
                binding.recyclerPrayVerse2Bottom.visibility = View.GONE
                binding.recyclerPrayVerse2ContentBottom.visibility = View.GONE
            }

            // From the third verse block on there is a single layout with no type split; each
            // block is a title and a verse list, each optional.
            if (it.containsKey("verse3_bottom_title")) {
                binding.textPrayVerse3BottomTitle.let { title ->
                    binding.layoutPrayVerse3BottomTitle.visibility = View.VISIBLE
                    title.text = it["verse3_bottom_title"]
                }
                copybuffer = copybuffer + "\n " + it["verse3_bottom_title"]

            } else {
                binding.layoutPrayVerse3BottomTitle.visibility = View.GONE
            }
            // Ids resolve through checkBottomverse and gettypeData, and the offset is the count of
            // ids added by all earlier blocks.
            if (it.containsKey("verse3_bottom")) {
                var listData = ArrayList<BookItem>()

                binding.recyclerPrayVerse3Bottom.apply {
                    visibility = View.VISIBLE
                    checkBottomverse(it, "verse3_bottom")?.forEach {
                        try {
                            gettypeData(it)?.let { bibleitem ->
                                listData.add(bibleitem)
                                totalBottomVerse.add(bibleitem.id)
                                copybuffer = copybuffer + "\n " + bibleitem.title + " " + bibleitem.chapter + ":" + bibleitem.verse +
                                        " \n " + bibleitem.contents + " "
                            }
                        } catch (e: java.lang.Exception) {
                        }
                    }

                    // Every adapter receives the same list object, which later blocks keep growing
                    // after this adapter is created.
                    adapter = PrayItemAdapter(listData,
                        totalBottomVerse,
                        totalBottomVerse.size - listData.size)
                }
                viewModel.plusVerseCount(listData.size)
            } else {
                binding.recyclerPrayVerse3Bottom.visibility = View.GONE
            }

            // Fourth verse block, shown or hidden on its own key as the earlier ones are.
            if (it.containsKey("verse4_bottom_title")) {
                binding.textPrayVerse4BottomTitle.let { title ->
                    binding.layoutPrayVerse4BottomTitle.visibility = View.VISIBLE
                    title.text = it["verse4_bottom_title"]
                }
                copybuffer = copybuffer + "\n " + it["verse4_bottom_title"]

            } else {
                binding.layoutPrayVerse4BottomTitle.visibility = View.GONE
            }
            // Verse ids that fail to resolve are dropped here too, and only resolved verses reach
            // the adapter and the count.
            if (it.containsKey("verse4_bottom")) {
                var listData = ArrayList<BookItem>()

                binding.recyclerPrayVerse4Bottom.apply {
                    visibility = View.VISIBLE
                    checkBottomverse(it, "verse4_bottom")?.forEach {
                        try {
                            gettypeData(it)?.let { bibleitem ->
                                listData.add(bibleitem)
                                totalBottomVerse.add(bibleitem.id)
                                copybuffer = copybuffer + "\n " + bibleitem.title + " " + bibleitem.chapter + ":" + bibleitem.verse +
                                        " \n " + bibleitem.contents + " "
                            }
                        } catch (e: java.lang.Exception) {
                        }
                    }

                    adapter = PrayItemAdapter(listData,
                        totalBottomVerse,
                        totalBottomVerse.size - listData.size)
                }
                viewModel.plusVerseCount(listData.size)
            } else {
                binding.recyclerPrayVerse4Bottom.visibility = View.GONE
            }

            // Fifth verse block; its title is appended to copybuffer before its verses.
            if (it.containsKey("verse5_bottom_title")) {
                binding.textPrayVerse5BottomTitle.let { title ->
                    binding.layoutPrayVerse5BottomTitle.visibility = View.VISIBLE
                    title.text = it["verse5_bottom_title"]
                }
                copybuffer = copybuffer + "\n " + it["verse5_bottom_title"]

            } else {
                binding.layoutPrayVerse5BottomTitle.visibility = View.GONE
            }
            // Offset for this block is the number of ids collected from the top list and the first
            // four bottom blocks.
            if (it.containsKey("verse5_bottom")) {
                var listData = ArrayList<BookItem>()

                binding.recyclerPrayVerse5Bottom.apply {
                    visibility = View.VISIBLE
                    checkBottomverse(it, "verse5_bottom")?.forEach {
                        try {
                            gettypeData(it)?.let { bibleitem ->
                                listData.add(bibleitem)
                                totalBottomVerse.add(bibleitem.id)
                                copybuffer = copybuffer + "\n " + bibleitem.title + " " + bibleitem.chapter + ":" + bibleitem.verse +
                                        " \n " + bibleitem.contents + " "
                            }
                        } catch (e: java.lang.Exception) {
                        }
                    }

                    adapter = PrayItemAdapter(listData,
                        totalBottomVerse,
                        totalBottomVerse.size - listData.size)
                }
                viewModel.plusVerseCount(listData.size)
            } else {
                binding.recyclerPrayVerse5Bottom.visibility = View.GONE
            }

            // Sixth verse block, same title-then-list structure.
            if (it.containsKey("verse6_bottom_title")) {
                binding.textPrayVerse6BottomTitle.let { title ->
                    binding.layoutPrayVerse6BottomTitle.visibility = View.VISIBLE
                    title.text = it["verse6_bottom_title"]
                }
                copybuffer = copybuffer + "\n " + it["verse6_bottom_title"]

            } else {
                binding.layoutPrayVerse6BottomTitle.visibility = View.GONE
            }
            // Contributes to verseCount only through the verses that actually resolved.
            if (it.containsKey("verse6_bottom")) {
                var listData = ArrayList<BookItem>()

                binding.recyclerPrayVerse6Bottom.apply {
                    visibility = View.VISIBLE
                    checkBottomverse(it, "verse6_bottom")?.forEach {
                        try {
                            gettypeData(it)?.let { bibleitem ->
                                listData.add(bibleitem)
                                totalBottomVerse.add(bibleitem.id)
                                copybuffer = copybuffer + "\n " + bibleitem.title + " " + bibleitem.chapter + ":" + bibleitem.verse +
                                        " \n " + bibleitem.contents + " "
                            }
                        } catch (e: java.lang.Exception) {
                        }
                    }

                    adapter = PrayItemAdapter(listData,
                        totalBottomVerse,
                        totalBottomVerse.size - listData.size)
                }
                viewModel.plusVerseCount(listData.size)
            } else {
                binding.recyclerPrayVerse6Bottom.visibility = View.GONE
            }

            // Seventh verse block.
            if (it.containsKey("verse7_bottom_title")) {
                binding.textPrayVerse7BottomTitle.let { title ->
                    binding.layoutPrayVerse7BottomTitle.visibility = View.VISIBLE
                    title.text = it["verse7_bottom_title"]
                }
                copybuffer = copybuffer + "\n " + it["verse7_bottom_title"]

            } else {
                binding.layoutPrayVerse7BottomTitle.visibility = View.GONE
            }
            // Verses are appended to the copied text in the same order they appear on screen.
            if (it.containsKey("verse7_bottom")) {
                var listData = ArrayList<BookItem>()

                binding.recyclerPrayVerse7Bottom.apply {
                    visibility = View.VISIBLE
                    checkBottomverse(it, "verse7_bottom")?.forEach {
                        try {
                            gettypeData(it)?.let { bibleitem ->
                                listData.add(bibleitem)
                                totalBottomVerse.add(bibleitem.id)
                                copybuffer = copybuffer + "\n " + bibleitem.title + " " + bibleitem.chapter + ":" + bibleitem.verse +
                                        " \n " + bibleitem.contents + " "
                            }
                        } catch (e: java.lang.Exception) {
                        }
                    }

                    adapter = PrayItemAdapter(listData,
                        totalBottomVerse,
                        totalBottomVerse.size - listData.size)
                }
                viewModel.plusVerseCount(listData.size)
            } else {
                binding.recyclerPrayVerse7Bottom.visibility = View.GONE
            }

            // Eighth verse block.
            if (it.containsKey("verse8_bottom_title")) {
                binding.textPrayVerse8BottomTitle.let { title ->
                    binding.layoutPrayVerse8BottomTitle.visibility = View.VISIBLE
                    title.text = it["verse8_bottom_title"]
                }
                copybuffer = copybuffer + "\n " + it["verse8_bottom_title"]

            } else {
                binding.layoutPrayVerse8BottomTitle.visibility = View.GONE
            }
            // Same resolution and offset rule as the preceding blocks.
            if (it.containsKey("verse8_bottom")) {
                var listData = ArrayList<BookItem>()

                binding.recyclerPrayVerse8Bottom.apply {
                    visibility = View.VISIBLE
                    checkBottomverse(it, "verse8_bottom")?.forEach {
                        try {
                            gettypeData(it)?.let { bibleitem ->
                                listData.add(bibleitem)
                                totalBottomVerse.add(bibleitem.id)
                                copybuffer = copybuffer + "\n " + bibleitem.title + " " + bibleitem.chapter + ":" + bibleitem.verse +
                                        " \n " + bibleitem.contents + " "
                            }
                        } catch (e: java.lang.Exception) {
                        }
                    }

                    adapter = PrayItemAdapter(listData,
                        totalBottomVerse,
                        totalBottomVerse.size - listData.size)
                }
                viewModel.plusVerseCount(listData.size)
            } else {
                binding.recyclerPrayVerse8Bottom.visibility = View.GONE
            }

            // Ninth verse block.
            if (it.containsKey("verse9_bottom_title")) {
                binding.textPrayVerse9BottomTitle.let { title ->
                    binding.layoutPrayVerse9BottomTitle.visibility = View.VISIBLE
                    title.text = it["verse9_bottom_title"]
                }
                copybuffer = copybuffer + "\n " + it["verse9_bottom_title"]

            } else {
                binding.layoutPrayVerse9BottomTitle.visibility = View.GONE
            }
            // Same resolution and offset rule as the preceding blocks.
            if (it.containsKey("verse9_bottom")) {
                var listData = ArrayList<BookItem>()

                binding.recyclerPrayVerse9Bottom.apply {
                    visibility = View.VISIBLE
                    checkBottomverse(it, "verse9_bottom")?.forEach {
                        try {
                            gettypeData(it)?.let { bibleitem ->
                                listData.add(bibleitem)
                                totalBottomVerse.add(bibleitem.id)
                                copybuffer = copybuffer + "\n " + bibleitem.title + " " + bibleitem.chapter + ":" + bibleitem.verse +
                                        " \n " + bibleitem.contents + " "
                            }
                        } catch (e: java.lang.Exception) {
                        }
                    }

                    adapter = PrayItemAdapter(listData,
                        totalBottomVerse,
                        totalBottomVerse.size - listData.size)
                }
                viewModel.plusVerseCount(listData.size)
            } else {
                binding.recyclerPrayVerse9Bottom.visibility = View.GONE
            }

            // Tenth and last verse block; the copied text is complete after this section.
            if (it.containsKey("verse10_bottom_title")) {
                binding.textPrayVerse10BottomTitle.let { title ->
                    binding.layoutPrayVerse10BottomTitle.visibility = View.VISIBLE
                    title.text = it["verse10_bottom_title"]
                }
                copybuffer = copybuffer + "\n " + it["verse10_bottom_title"]

            } else {
                binding.layoutPrayVerse10BottomTitle.visibility = View.GONE
            }
            // Last block to add ids, so after it totalBottomVerse holds every verse shown on the
            // page.
            if (it.containsKey("verse10_bottom")) {
                var listData = ArrayList<BookItem>()

                binding.recyclerPrayVerse10Bottom.apply {
                    visibility = View.VISIBLE
                    checkBottomverse(it, "verse10_bottom")?.forEach {
                        try {
                            gettypeData(it)?.let { bibleitem ->
                                listData.add(bibleitem)
                                totalBottomVerse.add(bibleitem.id)
                                copybuffer = copybuffer + "\n " + bibleitem.title + " " + bibleitem.chapter + ":" + bibleitem.verse +
                                        " \n " + bibleitem.contents + " "
                            }
                        } catch (e: java.lang.Exception) {

                        }
                    }

                    adapter = PrayItemAdapter(listData,
                        totalBottomVerse,
                        totalBottomVerse.size - listData.size)
                }
                viewModel.plusVerseCount(listData.size)
            } else {
                binding.recyclerPrayVerse10Bottom.visibility = View.GONE
            }

            // The popup button appears only when at least one verse resolved; its listener is
            // replaced on each emission so it always carries this record's id list.
            if (viewModel.verseCount > 0) {
                binding.popupBtn.visibility = View.VISIBLE
                binding.popupBtn.setOnClickListener {
                    // Opens the search-result screen through AppSettings3 with start index 0, a
                    // fixed search word and the full id list as a serialized ArrayList.
                    val bundle = Bundle()
                    bundle.putInt("idx", 0)
                    bundle.putString("search_word", "배달")
                    bundle.putSerializable("list", totalBottomVerse)
                    Logger.log("DEVLOG","call praypopup")
                    AppSettings3.openSearchResult(bundle)
                }
            } else {
                // Hidden when no verse resolved, even if verse keys were present.
                binding.popupBtn.visibility = View.GONE
            }


        })
    }


    /**
     * Shows a text section when its key exists in the record and hides it otherwise, always
     * toggling the text view and the optional container together.
     */
    fun setTextViewcontent(text: TextView, layout: LinearLayout?, data: String, table: Hashtable<String, String?>) {

        // Hashtable rejects null values, so a present key always has text to show and copy.
        when (table.containsKey(data)) {
            true -> {
                text.apply {
                    this.text = table.get(data)

                    // Every shown section is appended on a new line, so the clipboard text follows
                    // the display order of the setTextViewcontent calls.
                    copybuffer = copybuffer + "\n" + table.get(data).toString()
                }

                // Titles pass their container layout; body texts pass null and only their text
                // view is toggled.
                layout?.let { it.visibility = View.VISIBLE }

                text.visibility = View.VISIBLE
            }
            false -> {
                layout?.let { it.visibility = View.GONE }
                text.visibility = View.GONE
            }
        }
    }

    /**
     * Returns null when the key is absent, otherwise the raw comma-split id strings: "1001,1002"
     * gives ["1001", "1002"]. Pieces are not trimmed, so " 1002" fails to parse in gettypeData and
     * that verse is dropped.
     */
    fun checkBottomverse(table: Hashtable<String, String?>, checkKey: String): List<String>? {
        var checkVerse: List<String>? = null

        if (table.containsKey(checkKey)) {
            table.get(checkKey)?.let {
                checkVerse = it.split(",")

            }
        }
        return checkVerse
    }


    // 1초 뒤 스크롤 내용을 비트맵으로 그려 반환
    suspend fun getBitmapFromView(view: View, width: Int, height: Int): Bitmap? {
        // Lets the caller suspend until the background job below delivers the bitmap.
        val returnedBitmap = CompletableDeferred<Bitmap?>()

        // Runs in a fresh scope that is not tied to the fragment's lifecycle; the job is kept in
        // screenjob.
        screenjob = CoroutineScope(Dispatchers.Default).launch {
            // The bitmap is sized and drawn only after this one-second wait.
            delay(1000)

            // Sized to the scroll view's first child, so the bitmap covers the whole content, not
            // just the visible part.
            var bmp = Bitmap.createBitmap(binding.layoutPrayScroll.getChildAt(0).width,binding.layoutPrayScroll.getChildAt(0).height,
                Bitmap.Config.ARGB_8888)
            var canv = Canvas(bmp)
            // Uses the view's background as the base layer, or plain white when it has none.
            view.background?.draw(canv) ?: canv.drawColor(Color.WHITE)

            // Drawing the views happens on the main thread.
            withContext(Dispatchers.Main) {
                // The export layout is drawn onto the canvas sized from the scroll content.
                binding.layoutPrayExport.draw(canv)
                // Restores the buttons and hides the name and logo; with false this call completes
                // with null straight away.
                goneViewForScreen(false)

                // The result is completed before the job is cancelled, so the waiting caller still
                // receives the bitmap.
                returnedBitmap.complete(bmp)
                screenjob.cancel()
            }

        }

        // Returns whatever the background job delivered, after roughly one second.
        return returnedBitmap.await()
    }

    /**
     * Order matters: binding is inflated first, then initView and initClickListner use it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pray_main, container, false)
        binding.apply {
            // Lets data-binding expressions in the layout observe LiveData with this fragment as
            // owner.
            lifecycleOwner = this@PrayMainFragment
        }
        Logger.log("DEVLOG","onCreateView PrayMainFragment ")
        // Observers are registered before the click listeners; a prayContent value already held by
        // the shared view model is delivered when the view lifecycle starts.
        initView()
        initClickListner()
        (activity as PrayActivity).visibleDelivery(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collected in the view's scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Dates from DailyPrayShown events reach setDateStr, and the datestr observer in
            // initView then writes them to textDate.
            viewModel.flowEvent.collect(DateStrCollector(this@PrayMainFragment))
        }
    }

    /**
     * Handles the three buttons registered in initClickListner; any other view falls through with
     * no effect.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.btnNext -> {
                // The press count goes up before it is checked, so the ad appears on the press
                // where the view model's count reaches 2.
                viewModel.plusBtnCount()

                viewModel.prayContent.value?.let {
                    // Category code used for analytics and ad naming, with "101" when the key is
                    // missing.
                    val contentCode = it.get("category_code") ?: "101"
                    // Logs "delivery_<code>_btn_next", for example "delivery_101_btn_next".
                    Analytics.logEvent("delivery_" + contentCode +"_btn_next")

                    // Ad origin gets a "_cck" suffix when the stored Bible type is KBIBLE: code
                    // 101 gives "delivery_pray_101_move_cck", otherwise "delivery_pray_101_move".
                    if(viewModel.nextOrPrevCount == 2){
                        // Reads the stored Bible type, with GBIBLE when none is stored.
                        val add = when(Numbers.getInt(BibleSelectActivity.KEY_BIBLE_TYPE, BibleSelectActivity.GBIBLE) == BibleSelectActivity.KBIBLE){
                            true -> "cck"
                            else -> ""
                        }
                        val origin = if (add.isBlank()) "delivery_pray_"+contentCode+ "_move" else "delivery_pray_" + contentCode + "_move_" + add
                        (activity as PrayActivity).showInterstitialAdInstant(NextAdListener(), origin, R.raw.delivery_pigeon, "")
                        // Resets the press count so the next ad waits for the count to reach 2
                        // again.
                        viewModel.initBtnCount()
                    }
                    // Looks up a record by category and the current index; a missing key falls
                    // back to 1, and a non-numeric value throws in toInt.
                    var prayCtx = ContentDatabase.getInstance()?.getContentByCategoryAndIndex(it.get("category_code")?.toInt() ?: 1,
                        it.get("content_index")?.toInt() ?: 1)
                    // A null result leaves the current page unchanged; otherwise setprayContent
                    // reruns the prayContent observer and the page is rebuilt.
                    prayCtx?.let {
                        viewModel.setprayContent(it)
                    }
                }
            }
            // Mirrors next, with a "_btn_prev" event, PrevAdListener and getPreviousContent.
            binding.btnPre -> {
                viewModel.plusBtnCount()
                viewModel.prayContent.value?.let {
                    val contentCode = it.get("category_code") ?: "101"
                    Analytics.logEvent("delivery_" + contentCode +"_btn_prev")
                    // Shares the press counter with next, so presses of either button add to the
                    // same count.
                    if(viewModel.nextOrPrevCount == 2){
                        val add = when(Numbers.getInt(BibleSelectActivity.KEY_BIBLE_TYPE, BibleSelectActivity.GBIBLE) == BibleSelectActivity.KBIBLE){
                            true -> "cck"
                            else -> ""
                        }
                        val origin = if (add.isBlank()) "delivery_pray_"+ contentCode + "_move" else "delivery_pray_" + contentCode + "_move_" + add
                        (activity as PrayActivity).showInterstitialAdInstant(PrevAdListener(), origin, R.raw.delivery_pigeon, "")
                        viewModel.initBtnCount()
                    }
                    var prayCtx = ContentDatabase.getInstance()?.getPreviousContent(it.get("category_code")?.toInt() ?: 1,
                        it.get("content_index")?.toInt() ?: 1)
                    // A null result leaves the page as it is.
                    prayCtx?.let {
                        viewModel.setprayContent(it)
                    }
                }
            }
            // Copies the accumulated page text, followed by a closing line from resources, to the
            // clipboard.
            binding.btnPrayCopy -> {
                context?.let { ctx ->
                    viewModel.prayContent.value?.let { content ->
                        Analytics.logEvent(ctx, "click_copy_${content["category_code"] ?: "101"}")
                    }
                }
                var clipBoard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Adds the closing line from resources after the page text.
                val clipText = copybuffer+ "\n"+ getString(R.string.clipboard_last_ment)
                val clip = ClipData.newPlainText("복사", clipText)

                // The confirmation toast is shown before the clip is set.
                Toast.makeText(activity, resources.getString(R.string.complete_copy), Toast.LENGTH_SHORT).show()
                clipBoard.setPrimaryClip(clip)
            }
        }
    }


    /**
     * Finds the database file for a version tag by scanning the map's entries; the tag of each
     * entry is the part of its first file name between the first "_" and the next ".", so
     * "name_xyz.db" gives "xyz".
     */
    fun getbibleversion(version: String): String {
        // Stays empty when no entry matches.
        var resultDbname: String = ""
        AppSettings3.showTogetherIndex.databaseMap().entries.forEach {
            val p: String = it.value.get(0).split("_").get(1).split(".").get(0)
            // When several entries match, the last one in iteration order wins.
            if (p == version) {
                resultDbname = it.value.get(0)
            }
        }
        Logger.log("DEVLOG","resultDbname - ? " + resultDbname)
        return resultDbname
    }


    /**
     * Resolves one verse id to a BookItem from the current verse database, or returns null when
     * the id is not a number, no row matches or any error is thrown.
     */
    fun gettypeData(itemid: String): BookItem? {
        var bookitem: BookItem? = null
        try {
            // The id string must parse as a plain integer; a NumberFormatException is caught below
            // and gives null.
            var cursor = baseDbHelper.getVerseById(Integer.parseInt(itemid))
            // An empty cursor leaves bookitem null.
            if (cursor.count > 0) {
                // Only the first row is read, so the lookup expects at most one row per id.
                cursor.moveToFirst()

                bookitem = BookItem.fromCursor(cursor)

            }
            // Closed once reading is done; a verse found in the first row is returned.
            cursor.close()
        } catch (e: Throwable) {
        }
        return bookitem
    }

    // 캡처용으로 버튼을 숨기거나 되돌리고, state가 true면 화면 비트맵을 반환
    suspend fun  goneViewForScreen(state: Boolean) : Bitmap? {
        // INVISIBLE keeps the buttons' space in the layout, so hiding them for capture does not
        // shift the content.
        when (state) {
            true -> {
                binding.apply {
                    prayCategoryName.visibility = View.VISIBLE
                    btnPrayDownload.visibility = View.INVISIBLE
                    btnPrayShare.visibility = View.INVISIBLE
                    btnPrayCopy.visibility = View.INVISIBLE
                    imagePrayLogo.visibility = View.VISIBLE
                }
            }
            false -> {
                binding.apply {
                    prayCategoryName.visibility = View.GONE
                    imagePrayLogo.visibility = View.INVISIBLE
                    btnPrayDownload.visibility = View.VISIBLE
                    btnPrayShare.visibility = View.VISIBLE
                    btnPrayCopy.visibility = View.VISIBLE
                }
            }
        }

        // With true this completes only after the capture in getBitmapFromView has finished.
        val returnedBitmap = CompletableDeferred<Bitmap?>()

        // A fresh main-thread scope that is not tied to the fragment's lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            // With false the result completes with null at once, and no new capture starts.
            if (!state) {
                returnedBitmap.complete(null)
                return@launch
            }
            // getBitmapFromView calls this method with false before completing, so the controls
            // are restored within the same capture.
            var bitmap = getBitmapFromView(binding.layoutPrayScroll, binding.layoutPrayScroll.getChildAt(0).width,binding.layoutPrayScroll.getChildAt(0).height)

            returnedBitmap.complete(bitmap)
        }

        // Callers receive null for false and the captured bitmap for true.
        return returnedBitmap.await()
    }


}
