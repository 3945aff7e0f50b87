/*
 * Shows one prayer content record on screen, builds a plain-text copy of it in parallel, and can
 * turn the screen into a bitmap to save or share. Each prayContent emission from the
 * activity-scoped view model runs the observer in initView. That observer looks up the category in
 * ContentDatabase and opens a BibleDatabase for the record's bible version. It then resolves
 * comma-separated verse ids through gettypeData into up to eleven verse lists, appending every
 * shown text to copybuffer and every verse id to one list for the reading popup. The previous and
 * next buttons hand a neighbouring record to the view model, while download and share call
 * goneViewForScreen(true), which hides the buttons, awaits getBitmapFromView and has the buttons
 * restored afterwards.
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
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.bible.R
import lib.bible.data.BookItem
import lib.bible.databinding.FragmentPrayEtcBinding
import lib.bible.tutorial.BibleSelectActivity
import lib.page.core.ad.nativead.AdDialog
import unnamed.AppSettings3
import unnamed.BibleDatabase
import unnamed.ContentDatabase
import unnamed.DensityUtil
import unnamed.Analytics
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide as ImageLoader
import unnamed.ImageSaver
import unnamed.Logger
import unnamed.Numbers
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Hashtable

/**
 * The host activity must be a PrayActivity, since onCreateView and onClick cast to it; the
 * fragment itself handles clicks on the previous, next and copy buttons.
 */
class PrayEtcFragment : Fragment(), View.OnClickListener {
    lateinit var binding: FragmentPrayEtcBinding
    /**
     * Category row from ContentDatabase for the current record's category_code; it stays
     * uninitialized until a record with a category_code arrives, which is why the date observer
     * checks isInitialized first.
     */
    lateinit var category: Hashtable<String, String?>
    /**
     * Job of the most recent background capture started by getBitmapFromView; it is reassigned on
     * every capture.
     */
    lateinit var screenjob: Job
    private val viewModel: PrayViewModel by activityViewModels()
    /**
     * Set to true once a record of any category other than 200 is shown, and not set back anywhere
     * in this class; it selects the full-width, fit-center image layout.
     */
    private var isCharacter: Boolean = false
    /**
     * Text that the copy button places on the clipboard; emptied at the start of each prayContent
     * emission and then grown in display order by setTextViewcontent and by each verse block.
     */
    private var copybuffer = ""
    /**
     * Bible database for the record's bible_version; gettypeData reads verses from it, and a
     * record without bible_version keeps whichever database was opened before.
     */
    private lateinit var baseDbHelper: BibleDatabase

    // ================== [ 라이프사이클 ]
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding's lifecycle owner is the fragment itself, so LiveData bound in the layout
        // follows the fragment rather than its view.
        binding = DataBindingUtil.inflate<FragmentPrayEtcBinding>(inflater, R.layout.fragment_pray_etc, container, false).apply {
            lifecycleOwner = this@PrayEtcFragment
        }

        // Both setup calls need the binding, so they run after inflation and before the root view
        // is returned; initView ties its observers to viewLifecycleOwner.
        initView()
        initClickListner()

        (activity as PrayActivity).visibleDelivery(true)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // lifecycleScope 확장함수를 이용한 코루틴 사용
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection lasts as long as the fragment view's lifecycleScope, and each
            // DailyPrayShown event updates the shared date.
            viewModel.flowEvent.collect { event ->
                when (event) {
                    is PrayViewModel.PrayEvent.DailyPrayShown -> {
                        viewModel.setDateStr(event.dateStr)
                    }
                    else -> {}
                }
            }
        }
    }

    // ================== [ 초기화 ]

    fun initView() {
        // 현재 기준 적용 날짜 설정
        val todayStr = SimpleDateFormat("yyyy-MM-dd").format(Date())
        // Today's date is shown until the view model's datestr emits.
        binding.textDate.setText(todayStr)
        viewModel.datestr.observe(viewLifecycleOwner) {
            // 카테고리 코드가 150이 아닐 때만 날짜 반영
            if (!::category.isInitialized || !category["category_code"].equals("150")) {
                binding.textDate.setText(it)
            }

        }

        // ViewModelData Bind 및 View 세팅
        viewModel.prayContent.observe(viewLifecycleOwner) { prayContent ->

            viewModel.verseCount = 0 //  팝업에 성경 나오는 카운트 초기화
            // A record carrying bible_version replaces the verse database, after getbibleversion
            // maps the version name to a database file name.
            prayContent["bible_version"]?.let {
                baseDbHelper = BibleDatabase(getbibleversion(it), 1)
            }
            // Verse ids of every block in display order (top block, then bottom blocks 1 to 10);
            // each adapter gets an offset into this shared list and the popup receives the whole
            // list.
            val itemList: MutableList<Int> = ArrayList<Int>()            // 성경보기 리스트아이템 인덱스
            // 스크롤을 0,0으로 올리는(새로고침) 코드
            binding.layoutPrayScroll.fullScroll(View.FOCUS_UP)
            // Reset so the clipboard text reflects only the current record; every step below
            // appends to it.
            copybuffer = ""
            ContentDatabase.getInstance()?.let { contentDb ->
                // prayContent to categoty cate_name, content_count
                prayContent["category_code"]?.let {
                    // The category field is replaced only when the record carries category_code;
                    // otherwise the previous category stays.
                    category = contentDb.getCategory(it)
                    Logger.log("DEV","category - > ${category}")
                    // 카테고리 이름 copy buffer 적용
                    copybuffer = category["category_name"].toString()
                    // 카테고리 상단 이름
                    binding.textPrayTitle.text = category["category_name"]
                    // 이미지 아래 카테고리
                    binding.prayCategoryName.text = category["category_name"]

                    // Number of records in this category, used to hide the next button on the last
                    // record and shown as position text further down.
                    val contentcount = contentDb.getContentCount(prayContent["category_code"] ?: "")
                    // 이동가능 여부.
                    if (category["moving"].equals("1")) {
                        // 좌우 버튼 처리
                        if (prayContent["content_index"].equals("1")) {
                            binding.btnPre.visibility = View.INVISIBLE
                        } else {
                            binding.btnPre.visibility = View.VISIBLE
                        }

                        // String comparison against the count: a record index "12" in a category
                        // of 12 records hides the next button.
                        if (prayContent["content_index"] == contentcount.toString()) {
                            binding.btnNext.visibility = View.INVISIBLE
                        } else {
                            binding.btnNext.visibility = View.VISIBLE
                        }
                    } else {
                        binding.btnNext.visibility = View.INVISIBLE
                        binding.btnPre.visibility = View.INVISIBLE
                    }
                    // 성경구절 및 내용 설정
                    setTextViewcontent(binding.textPrayVerse1TopTitle, "verse1_top_title", prayContent)

                    // The top verse block takes comma-separated verse ids from verse1_top; an id
                    // that cannot be resolved is skipped without adding a row.
                    if (prayContent.containsKey("verse1_top")) {
                        binding.recyclerPrayVerse1Top.visibility = View.VISIBLE
                        val itemlist1 = ArrayList<BookItem>()
                            checkBottomverse(prayContent, "verse1_top")?.forEach {
                                try {
                                    gettypeData(it)?.let { verse ->
                                        itemlist1.add(verse)
                                        itemList.add(verse.id)
                                        // Each verse adds "title chapter:verse" and then its text
                                        // as lines of the copy text.
                                        copybuffer += "\n " + verse.title + " " + verse.chapter + ":" + verse.verse + " \n " + verse.contents + " "
                                    }
                                } catch (ignore: Exception) {
                                }
                            }

                        // Adds this block's verse count to the view model total, which later
                        // decides whether the popup button shows.
                        viewModel.plusVerseCount(itemlist1.size)

                        binding.recyclerPrayVerse1Top.apply {
                            layoutManager = LinearLayoutManager(activity)
                            // The offset marks where this block's ids start in itemList; as the
                            // first block, with 2 verses it is 2 - 2 = 0.
                            adapter = PrayItemAdapter(itemlist1, itemList, itemList.size - itemlist1.size)
                        }

                    } else {
                        binding.recyclerPrayVerse1Top.visibility = View.GONE
                    }
                    setTextViewcontent(binding.textPrayContent1Title, "content1_title", prayContent)
                    // 필드 로직 적용 - 제목,부제목 / 캐릭터 필드

                    val layoutparam = binding.textPrayContent1.layoutParams as LinearLayout.LayoutParams
                    // Category 200 splits content1 into title and subtitle and hides the pinch
                    // button; every other category shows content1 whole and is treated as the
                    // character type.
                    if (category["category_code"].equals("200")) {
                        // 제목 부제목 타입 분리
                        // 엔터기준으로 제목 / 부제목 등록 되어야함.
                        val dac = prayContent["content1"]!!.split("\n")
                        binding.textPrayContent1.text = dac.getOrNull(0)
                        binding.textPrayContent1Sub.text = dac.getOrNull(1)
                        binding.btnPinch.visibility = View.GONE
                        // Title and subtitle go on one copy line joined by a space; a missing
                        // subtitle adds nothing.
                        copybuffer += "\n " + dac.getOrNull(0)
                            .toString() + " " + (dac.getOrNull(1) ?: "") + " "
                    } else {
                        if (category["category_code"] != null) {
                            // Position text replaces the date, e.g. record 3 of 12 reads "3 / 12";
                            // unless the category is 150, a later datestr emission overwrites it.
                            binding.textDate.text = prayContent["content_index"] + " / " + contentcount
                        }
                        // 캐릭터 타입
                        isCharacter = true
                        // A missing content1 shows a single space.
                        binding.textPrayContent1.text = prayContent["content1"] ?: " "
                        binding.textPrayContent1Sub.visibility = View.GONE


                    }

                    // The image address is the content1_image name plus a .webp suffix; character
                    // records stretch the image to full width with fit-center scaling, others use
                    // a 220 dp square.
                    if (prayContent.containsKey("content1_image")) {
                        binding.content1ImageField.visibility = View.VISIBLE
                        var imageurl = ""
                        if (isCharacter) {
                            binding.content1ImageField.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                            imageurl = "https://cdn.example/bible/datas/" + prayContent["content1_image"] + ".webp"
                        } else {
                            binding.content1ImageField.layoutParams = ConstraintLayout.LayoutParams(DensityUtil.dpToPx(220), DensityUtil.dpToPx(220))
                            // Fresh LayoutParams carry no constraints, so the square is
                            // reconnected to both parent edges to centre it horizontally.
                            ConstraintSet().apply {
                                clone(binding.layoutContent1Image)
                                connect(R.id.content1_image_field, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
                                connect(R.id.content1_image_field, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
                                applyTo(binding.layoutContent1Image)
                            }
                            imageurl = "https://cdn.example/bible/datas/" + prayContent["content1_image"] + ".webp"
                        }
                        // The image is loaded only while the fragment has a host activity; when
                        // detached, nothing is requested.
                        activity?.let { imageUrl ->
                            if (isCharacter) {
                                ImageLoader.with(imageUrl).load(imageurl).fitCenter().into(binding.content1ImageField)
                            } else {
                                ImageLoader.with(imageUrl).load(imageurl).into(binding.content1ImageField)
                            }
                            Logger.log("DEV_PRAY", "URL :: https://cdn.example/bible/datas/" + prayContent["content1_image"] + ".webp")
                        }
                        // The pinch viewer opens the same address as the inline image; the
                        // listener is replaced on each record.
                        binding.btnPinch.setOnClickListener {
                            val intent = Intent(activity, PrayPinchActivity::class.java)
                            intent.putExtra(PrayPinchActivity.IMG_URL, imageurl)
                            activity?.startActivity(intent)
                        }
                    } else {
                        binding.content1ImageField.visibility = View.GONE
                    }
                }
            }
            // content 1 ~ 5

            setTextViewcontent(binding.textPrayContent2Title, "content2_title", prayContent)
            // Contents 2 to 5 and their titles show only when present, each appending to the copy
            // text in this order.
            setTextViewcontent(binding.textPrayContent2, "content2", prayContent)
            setTextViewcontent(binding.textPrayContent3Title, "content3_title", prayContent)
            setTextViewcontent(binding.textPrayContent3, "content3", prayContent)
            setTextViewcontent(binding.textPrayContent4Title, "content4_title", prayContent)
            setTextViewcontent(binding.textPrayContent4, "content4", prayContent)
            setTextViewcontent(binding.textPrayContent5Title, "content5_title", prayContent)
            setTextViewcontent(binding.textPrayContent5, "content5", prayContent)

            // verse 1~10

            if (prayContent.containsKey("verse1_bottom_title")) {
                binding.textPrayVerse1BottomTitle.apply {
                    visibility = View.VISIBLE
                    text = prayContent.get("verse1_bottom_title")
                }
                binding.textPrayVerse1ContentBottomTitle.visibility = View.GONE
                copybuffer += "\n " + prayContent.get("verse1_bottom_title")

            } else {
                binding.textPrayVerse1BottomTitle.visibility = View.GONE
                binding.textPrayVerse1ContentBottomTitle.visibility = View.GONE
            }

            // Bottom verse blocks 1 to 10 repeat one pattern: an optional title added to the copy
            // text, ids from checkBottomverse resolved one by one with failures dropped, an
            // adapter given its offset into itemList, and the count added to verseCount.
            if (prayContent.containsKey("verse1_bottom")) {
                val items = ArrayList<BookItem>()

                binding.recyclerPrayVerse1Bottom.visibility = View.VISIBLE

                checkBottomverse(prayContent, "verse1_bottom")?.forEach {
                    try {
                        gettypeData(it)?.let { verse ->
                            items.add(verse)
                            itemList.add(verse.id)
                            copybuffer += "\n " + verse.title + " " + verse.chapter + ":" + verse.verse + " \n " + verse.contents + " "
                        }
                    } catch (ignore: Exception) {
                    }
                }

                binding.recyclerPrayVerse1Bottom.apply {
                    // Offset example: 2 top verses and 3 here leave itemList at 5 entries, so this
                    // adapter starts at 5 - 3 = 2.
                    adapter = PrayItemAdapter(items, itemList, itemList.size - items.size)
                }
                viewModel.plusVerseCount(items.size)
            } else {
                binding.recyclerPrayVerse1Bottom.visibility = View.GONE
            }

            if (prayContent.containsKey("verse2_bottom_title")) {
                binding.textPrayVerse2BottomTitle.apply {
                    visibility = View.VISIBLE
                    text = prayContent.get("verse2_bottom_title")
                }
                // Unlike block 1, there is no content-bottom title to hide alongside this one.
                copybuffer += "\n " + prayContent.get("verse2_bottom_title")

            } else {
                binding.textPrayVerse2BottomTitle.visibility = View.GONE
            }

            if (prayContent.containsKey("verse2_bottom")) {
                val items = ArrayList<BookItem>()
                binding.recyclerPrayVerse2Bottom.visibility = View.VISIBLE

                checkBottomverse(prayContent, "verse2_bottom")?.forEach {
                    try {
                        gettypeData(it)?.let { verse ->
                            items.add(verse)
                            itemList.add(verse.id)
                            copybuffer += "\n " + verse.title + " " + verse.chapter + ":" + verse.verse + " \n " + verse.contents + " "
                        }
                    } catch (ignore: Exception) {
                    }
                }

                binding.recyclerPrayVerse2Bottom.apply {
                    // Offset counts every resolved verse in earlier blocks, so this block starts
                    // right after them in itemList.
                    adapter = PrayItemAdapter(items, itemList, itemList.size - items.size)
                }
                viewModel.plusVerseCount(items.size)
            } else {
                binding.recyclerPrayVerse2Bottom.visibility = View.GONE
            }

            if (prayContent.containsKey("verse3_bottom_title")) {
                binding.textPrayVerse3BottomTitle.apply {
                    visibility = View.VISIBLE
                    text = prayContent.get("verse3_bottom_title")
                }
                copybuffer += "\n " + prayContent.get("verse3_bottom_title")

            } else {
                binding.textPrayVerse3BottomTitle.visibility = View.GONE
            }

            if (prayContent.containsKey("verse3_bottom")) {
                val items = ArrayList<BookItem>()
                binding.recyclerPrayVerse3Bottom.visibility = View.VISIBLE
                checkBottomverse(prayContent, "verse3_bottom")?.forEach {
                    try {
                        gettypeData(it)?.let { verse ->
                            items.add(verse)
                            itemList.add(verse.id)
                            copybuffer += "\n " + verse.title + " " + verse.chapter + ":" + verse.verse + " \n " + verse.contents + " "
                        }
                    } catch (ignore: Exception) {
                    }
                }
                binding.recyclerPrayVerse3Bottom.apply {
                    // Same offset rule: ids from the top block and bottom blocks 1 and 2 come
                    // before this block's ids.
                    adapter = PrayItemAdapter(items, itemList, itemList.size - items.size)
                }
                viewModel.plusVerseCount(items.size)
            } else {
                binding.recyclerPrayVerse3Bottom.visibility = View.GONE
            }

            if (prayContent.containsKey("verse4_bottom_title")) {
                binding.textPrayVerse4BottomTitle.apply {
                    visibility = View.VISIBLE
                    text = prayContent.get("verse4_bottom_title")
                }
                copybuffer += "\n " + prayContent.get("verse4_bottom_title")

            } else {
                binding.textPrayVerse4BottomTitle.visibility = View.GONE
            }

            if (prayContent.containsKey("verse4_bottom")) {
                val items = ArrayList<BookItem>()
                binding.recyclerPrayVerse4Bottom.visibility = View.VISIBLE
                checkBottomverse(prayContent, "verse4_bottom")?.forEach {
                    try {
                        gettypeData(it)?.let { verse ->
                            items.add(verse)
                            itemList.add(verse.id)
                            copybuffer += "\n " + verse.title + " " + verse.chapter + ":" + verse.verse + " \n " + verse.contents + " "
                        }
                    } catch (ignore: Exception) {

                    }
                }
                binding.recyclerPrayVerse4Bottom.apply {
                    adapter = PrayItemAdapter(items, itemList, itemList.size - items.size)
                }
                viewModel.plusVerseCount(items.size)
            } else {
                binding.recyclerPrayVerse4Bottom.visibility = View.GONE
            }

            if (prayContent.containsKey("verse5_bottom_title")) {
                binding.textPrayVerse5BottomTitle.apply {
                    visibility = View.VISIBLE
                    text = prayContent.get("verse5_bottom_title")
                }
                copybuffer += "\n " + prayContent.get("verse5_bottom_title")

            } else {
                binding.textPrayVerse5BottomTitle.visibility = View.GONE
            }

            if (prayContent.containsKey("verse5_bottom")) {
                val items = ArrayList<BookItem>()
                binding.recyclerPrayVerse5Bottom.visibility = View.VISIBLE
                checkBottomverse(prayContent, "verse5_bottom")?.forEach {
                    try {
                        gettypeData(it)?.let { verse ->
                            items.add(verse)
                            itemList.add(verse.id)
                            copybuffer += "\n " + verse.title + " " + verse.chapter + ":" + verse.verse + " \n " + verse.contents + " "
                        }
                    } catch (ignore: Exception) {
                    }

                }

                binding.recyclerPrayVerse5Bottom.apply {

                    // Each block's adapter receives the whole itemList plus its own start
                    // position, not a copy of its slice.
                    adapter = PrayItemAdapter(items, itemList, itemList.size - items.size)
                }
                viewModel.plusVerseCount(items.size)
            } else {
                binding.recyclerPrayVerse5Bottom.visibility = View.GONE
            }

            if (prayContent.containsKey("verse6_bottom_title")) {
                binding.textPrayVerse6BottomTitle.apply {
                    visibility = View.VISIBLE
                    text = prayContent.get("verse6_bottom_title")
                }
                copybuffer += "\n " + prayContent.get("verse6_bottom_title")

            } else {
                binding.textPrayVerse6BottomTitle.visibility = View.GONE
            }

            if (prayContent.containsKey("verse6_bottom")) {
                val items = ArrayList<BookItem>()
                binding.recyclerPrayVerse6Bottom.visibility = View.VISIBLE
                checkBottomverse(prayContent, "verse6_bottom")?.forEach {
                    try {
                        gettypeData(it)?.let { verse ->
                            items.add(verse)
                            itemList.add(verse.id)
                            copybuffer += "\n " + verse.title + " " + verse.chapter + ":" + verse.verse + " \n " + verse.contents + " "
                        }
                    } catch (ignore: Exception) {
                    }
                }
                binding.recyclerPrayVerse6Bottom.apply {
                    adapter = PrayItemAdapter(items, itemList, itemList.size - items.size)
                }
                viewModel.plusVerseCount(items.size)
            } else {
                binding.recyclerPrayVerse6Bottom.visibility = View.GONE
            }

            if (prayContent.containsKey("verse7_bottom_title")) {
                binding.textPrayVerse7BottomTitle.apply {
                    visibility = View.VISIBLE
                    text = prayContent.get("verse7_bottom_title")
                }
                copybuffer += "\n " + prayContent.get("verse7_bottom_title")

            } else {
                binding.textPrayVerse7BottomTitle.visibility = View.GONE
            }

            if (prayContent.containsKey("verse7_bottom")) {
                val items = ArrayList<BookItem>()
                binding.recyclerPrayVerse7Bottom.visibility = View.VISIBLE
                checkBottomverse(prayContent, "verse7_bottom")?.forEach {
                    try {
                        gettypeData(it)?.let { verse ->
                            items.add(verse)
                            itemList.add(verse.id)
                            copybuffer += "\n " + verse.title + " " + verse.chapter + ":" + verse.verse + " \n " + verse.contents + " "
                        }
                    } catch (ignore: Exception) {
                    }

                }
                binding.recyclerPrayVerse7Bottom.apply {
                    adapter = PrayItemAdapter(items, itemList, itemList.size - items.size)
                }
                viewModel.plusVerseCount(items.size)
            } else {
                binding.recyclerPrayVerse7Bottom.visibility = View.GONE
            }

            if (prayContent.containsKey("verse8_bottom_title")) {
                binding.textPrayVerse8BottomTitle.apply {
                    visibility = View.VISIBLE
                    text = prayContent.get("verse8_bottom_title")
                }
                copybuffer += "\n " + prayContent.get("verse8_bottom_title")

            } else {
                binding.textPrayVerse8BottomTitle.visibility = View.GONE
            }

            if (prayContent.containsKey("verse8_bottom")) {
                val items = ArrayList<BookItem>()
                binding.recyclerPrayVerse8Bottom.visibility = View.VISIBLE
                checkBottomverse(prayContent, "verse8_bottom")?.forEach {
                    try {
                        gettypeData(it)?.let { verse ->
                            items.add(verse)
                            itemList.add(verse.id)
                            copybuffer += "\n " + verse.title + " " + verse.chapter + ":" + verse.verse + " \n " + verse.contents + " "
                        }
                    } catch (ignore: Exception) {
                    }
                }
                binding.recyclerPrayVerse8Bottom.apply {
                    adapter = PrayItemAdapter(items, itemList, itemList.size - items.size)
                }
                viewModel.plusVerseCount(items.size)
            } else {
                binding.recyclerPrayVerse8Bottom.visibility = View.GONE
            }

            if (prayContent.containsKey("verse9_bottom_title")) {
                binding.textPrayVerse9BottomTitle.apply {
                    visibility = View.VISIBLE
                    text = prayContent.get("verse9_bottom_title")
                }
                copybuffer += "\n " + prayContent.get("verse9_bottom_title")

            } else {
                binding.textPrayVerse9BottomTitle.visibility = View.GONE
            }

            if (prayContent.containsKey("verse9_bottom")) {
                val items = ArrayList<BookItem>()
                binding.recyclerPrayVerse9Bottom.visibility = View.VISIBLE
                checkBottomverse(prayContent, "verse9_bottom")?.forEach {
                    try {
                        gettypeData(it)?.let { verse ->
                            items.add(verse)
                            itemList.add(verse.id)
                            copybuffer += "\n " + verse.title + " " + verse.chapter + ":" + verse.verse + " \n " + verse.contents + " "
                        }
                    } catch (ignore: Exception) {
                    }
                }
                binding.recyclerPrayVerse9Bottom.apply {
                    adapter = PrayItemAdapter(items, itemList, itemList.size - items.size)
                }
                viewModel.plusVerseCount(items.size)
            } else {
                binding.recyclerPrayVerse9Bottom.visibility = View.GONE
            }

            if (prayContent.containsKey("verse10_bottom_title")) {
                binding.textPrayVerse10BottomTitle.apply {
                    visibility = View.VISIBLE
                    // Only this title is parsed as HTML, both on screen and in the copy text,
                    // where the markup is reduced to its text.
                    text = HtmlCompat.fromHtml(prayContent["verse10_bottom_title"] ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
                copybuffer += "\n " + HtmlCompat.fromHtml(prayContent["verse10_bottom_title"] ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

            } else {
                binding.textPrayVerse10BottomTitle.visibility = View.GONE
            }

            if (prayContent.containsKey("verse10_bottom")) {
                val items = ArrayList<BookItem>()
                binding.recyclerPrayVerse10Bottom.visibility = View.VISIBLE
                checkBottomverse(prayContent, "verse10_bottom")?.forEach {
                    try {
                        gettypeData(it)?.let { verse ->
                            items.add(verse)
                            itemList.add(verse.id)
                            copybuffer += "\n " + verse.title + " " + verse.chapter + ":" + verse.verse + " \n " + verse.contents + " "
                        }
                    } catch (ignore: Exception) {
                    }

                }
                binding.recyclerPrayVerse10Bottom.apply {

                    // The last block's adapter offset equals the number of ids resolved in all
                    // earlier blocks.
                    adapter = PrayItemAdapter(items, itemList, itemList.size - items.size)
                }
                viewModel.plusVerseCount(items.size)
            } else {
                binding.recyclerPrayVerse10Bottom.visibility = View.GONE
            }

            // The button row's top margin depends on the popup button: 15 dp when the button
            // shows, 25 dp when it is hidden.
            val layoutparam = binding.layoutPrayBtnlayout.layoutParams as LinearLayout.LayoutParams
            // verseCount was set to 0 at the top of this observer, so only verses added by this
            // record's blocks count here.
            if (viewModel.verseCount > 0) {
                // 성경 읽기 팝업
                binding.popupBtn.visibility = View.VISIBLE
                layoutparam.topMargin = DensityUtil.dpToPx(15)

                binding.popupBtn.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putInt("idx", 0)
                    bundle.putString("search_word", "배달")
                    // The popup gets every verse id in display order starting at index 0; an
                    // ArrayList satisfies the Serializable cast.
                    bundle.putSerializable("list", itemList as Serializable)
                    AppSettings3.openSearchResult(bundle)
                }
            } else {
                layoutparam.topMargin = DensityUtil.dpToPx(25)
                binding.popupBtn.visibility = View.GONE
            }

        }
    }

    /**
     * Shows table[data] in the view and appends a newline plus the value to copybuffer; an absent
     * key hides the view and adds nothing, so calls must stay in display order for the copy text
     * to match the screen.
     */
    fun setTextViewcontent(text: TextView, data: String, table: Hashtable<String, String?>) {
        if (table.containsKey(data)) {
            text.text = table.get(data)
            copybuffer += "\n" + table.get(data).toString()
            text.visibility = View.VISIBLE
        } else {
            text.visibility = View.GONE
        }
    }

    fun initClickListner() {
        // 이벤트가 있는 버튼 클릭 이벤트 등록
        binding.btnNext.setOnClickListener(this)
        binding.btnPre.setOnClickListener(this)

        // 성경 정보 복사하기 클릭 이벤트
        binding.btnPrayCopy.setOnClickListener(this)

        // Logs "click_download_<code>" with "101" as the default code, then captures the screen
        // and saves the bitmap from a coroutine on the fragment's lifecycleScope on the main
        // thread.
        binding.btnPrayDownload.setOnClickListener { view ->
            context?.let { ctx ->
                viewModel.prayContent.value?.let {
                    val code = it["category_code"] ?: "101"
                    Analytics.logEvent(ctx, "click_download_${code}")
                }
            }

            lifecycleScope.launch(Dispatchers.Main) {
                goneViewForScreen(true)?.let { bitmap ->
                    ImageSaver.save(view, bitmap)
                }
            }

        }

        // Same as download, but logs "click_share_<code>" and passes the bitmap to the share
        // helper.
        binding.btnPrayShare.setOnClickListener { view ->
            context?.let { ctx ->
                viewModel.prayContent.value?.let {
                    val code = it["category_code"] ?: "101"
                    Analytics.logEvent(ctx, "click_share_${code}")
                }
            }

            lifecycleScope.launch(Dispatchers.Main) {
                goneViewForScreen(true)?.let { bitmap ->
                    ImageSaver.share(view, bitmap)
                }
            }
        }
    }
    // ================== [ 이후 ]
    // 스크린 샷 처리부분 비동기 처리 <부분 | 최하단 [ 전체 ]>
    suspend fun goneViewForScreen(isScreenShot: Boolean): Bitmap? {
        // 버튼 조절
        when (isScreenShot) {
            // Capture mode shows the category name and logo and hides the three action buttons;
            // INVISIBLE keeps their space so the layout does not shift in the picture.
            true -> {
                binding.prayCategoryName.visibility = View.VISIBLE
                binding.btnPrayDownload.visibility = View.INVISIBLE
                binding.btnPrayShare.visibility = View.INVISIBLE
                binding.btnPrayCopy.visibility = View.INVISIBLE

                binding.imagePrayLogo.visibility = View.VISIBLE
            }
            // Normal mode, which getBitmapFromView calls after drawing to bring the buttons back
            // and hide the logo and category name.
            false -> {
                binding.prayCategoryName.visibility = View.GONE
                binding.imagePrayLogo.visibility = View.INVISIBLE
                binding.btnPrayDownload.visibility = View.VISIBLE
                binding.btnPrayShare.visibility = View.VISIBLE
                binding.btnPrayCopy.visibility = View.VISIBLE
            }
        }

        // The caller suspends on await until the capture finishes. When isScreenShot is false the
        // caller gets null at once and no new capture starts.
        val res = CompletableDeferred<Bitmap?>()
        CoroutineScope(Dispatchers.Main).launch {
            if (!isScreenShot) {
                res.complete(null)
                return@launch
            }
            // Size comes from the scroll view's first child, so the whole scrolled content is
            // captured, not only the visible window.
            res.complete(getBitmapFromView(binding.layoutPrayScroll, binding.layoutPrayScroll.getChildAt(0).width, binding.layoutPrayScroll.getChildAt(0).height))
        }
        return res.await()
    }

    /**
     * Waits on a background dispatcher, creates an ARGB_8888 bitmap the size of the scroll child,
     * paints c's background or white, then on the main thread draws layoutPrayExport, restores
     * normal mode and hands the bitmap to the awaiting caller.
     */
    suspend fun getBitmapFromView(c: View, w: Int, h: Int): Bitmap {
        val res = CompletableDeferred<Bitmap>()
        screenjob = CoroutineScope(Dispatchers.Default).launch {
            // 1초 대기 후 캡처
            delay(1000)
            val returnedBitmap = Bitmap.createBitmap(binding.layoutPrayScroll.getChildAt(0).width, binding.layoutPrayScroll.getChildAt(0).height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(returnedBitmap)
            // Without a background drawable the canvas is filled white so empty areas are not
            // transparent in the saved image.
            c.background?.draw(canvas) ?: canvas.drawColor(Color.WHITE)
            withContext(Dispatchers.Main) {
                // Views are drawn on the main thread, hence the switch before drawing.
                binding.layoutPrayExport.draw(canvas)
                // Called with false, so it only restores the buttons and returns null at once,
                // without starting another capture.
                goneViewForScreen(false)
                res.complete(returnedBitmap)
                // Cancels its own job once the result has been handed over.
                screenjob.cancel()
            }
        }
        return res.await()
    }

    // 성경보기 comp
    public fun checkBottomverse(table: Hashtable<String, String?>, checkKey: String): List<String>? {
        if (table.containsKey(checkKey)) {
            return table.get(checkKey)?.split(",")
        }

        return null
    }

    /**
     * Returns the first file name of the map entry whose second underscore-separated part, cut at
     * its first dot, equals version: a first name "pre_ABC.db" yields "ABC". Only each entry's
     * first name is checked, the last match wins, and no match returns an empty string. A first
     * name without an underscore throws IndexOutOfBoundsException.
     */
    fun getbibleversion(version: String): String {
        var resultDbname = ""
        val versionlist: Map<Int, List<String>> = AppSettings3.showTogetherIndex.databaseMap()
        Logger.log("DEV", "version - ? ${version}")
        versionlist.forEach { result ->
            Logger.log("DEV", "result -?> ${result}")
            val resultName = result.value.get(0).split("_")[1].split(".")[0]
            if (resultName == version) {
                resultDbname = result.value.get(0)
            }
        }
        Logger.log("DEV", "resultDbname - ? ${resultDbname}")
        return resultDbname
    }


    /**
     * Looks up one verse by numeric id and maps the first row into a BookItem; runCatching turns a
     * non-numeric id, an unset database or a query error into null.
     */
    fun gettypeData(itemid: String): BookItem? {
        var verse: BookItem? = null

        runCatching {
            val cur = baseDbHelper.getVerseById(itemid.toInt())
            if (cur.count > 0) {
                cur.moveToFirst()
                verse = BookItem.fromCursor(cur)
            }
            cur.close()
        }

        return verse
    }

    /**
     * Next and previous follow one path: count the press, log the button, request an interstitial
     * when the counter hits 2, then load the neighbouring record of the same category.
     */
    override fun onClick(p0: View?) {
        if (p0 == binding.btnNext) {
            // The counter lives in the activity-scoped view model, so presses on either button add
            // to the same count.
            viewModel.plusBtnCount()
            Logger.log("DEV", "plusBtnCount  ${viewModel.nextOrPrevCount}")
            (viewModel.prayContent.value)?.let {
                Analytics.logEvent("delivery_" + (it["category_code"] ?: "101") + "_btn_next")
                if (viewModel.nextOrPrevCount == 2) {
                    // Ad name example: category 200 with KBIBLE selected gives
                    // "delivery_pray_200_move_cck", otherwise "delivery_pray_200_move"; a missing
                    // code uses "101".
                    val screentype = if (Numbers.getInt(BibleSelectActivity.KEY_BIBLE_TYPE, BibleSelectActivity.GBIBLE) == BibleSelectActivity.KBIBLE) "cck" else ""
                    var name: String
                    if (screentype.isNotBlank()) {
                        name = "delivery_pray_" + (it["category_code"] ?: "101") + "_move_" + screentype
                    } else {
                        name = "delivery_pray_" + (it["category_code"] ?: "101") + "_move"
                    }
                    val activity = activity as PrayActivity
                    activity.showInterstitialAdInstant(object : AdDialog.Listener {
                        override fun onDismiss() {
                            Logger.info("showInterstitialAdInstant onDismiss")
                        }

                        override fun onFail() {
                            Logger.error("showInterstitialAdInstant onFail")
                        }
                    }, name, R.raw.delivery_pigeon, "")
                    viewModel.initBtnCount()
                }
                // Uses the current category and index, defaulting to 1; a non-numeric code or
                // index throws NumberFormatException, and a null result leaves the screen
                // unchanged.
                val nextContent = ContentDatabase.getInstance()?.getContentByCategoryAndIndex(it["category_code"]?.toInt() ?: 1.toInt(), it["content_index"]?.toInt() ?: 1.toInt())
                // view갱신 이벤트 등록
                if (nextContent != null) {
                    // The record goes back to the view model; the prayContent observer in initView
                    // is what redraws the screen from it.
                    viewModel.setprayContent(nextContent)

                }

            }
        } else if (p0 == binding.btnPre) {
            viewModel.plusBtnCount()
            Logger.log("DEV", "plusBtnCount  ${viewModel.nextOrPrevCount}")
            (viewModel.prayContent.value)?.let {
                Analytics.logEvent("delivery_" + (it["category_code"] ?: "101") + "_btn_prev")
                if (viewModel.nextOrPrevCount == 2) {
                    val screentype = if (Numbers.getInt(BibleSelectActivity.KEY_BIBLE_TYPE, BibleSelectActivity.GBIBLE) == BibleSelectActivity.KBIBLE) "cck" else ""
                    var name: String
                    if (screentype.isNotBlank()) {
                        name = "delivery_pray_" + (it["category_code"] ?: "101") + "_move_" + screentype
                    } else {
                        name = "delivery_pray_" + (it["category_code"] ?: "101") + "_move"
                    }
                    val activity = activity as PrayActivity
                    activity.showInterstitialAdInstant(object : AdDialog.Listener {
                        override fun onDismiss() {
                            Logger.info("showInterstitialAdInstant onDismiss")
                        }

                        override fun onFail() {
                            Logger.error("showInterstitialAdInstant onFail")
                        }
                    }, name, R.raw.delivery_pigeon, "")
                    viewModel.initBtnCount()
                }
                // Mirrors the next button but asks for the previous record; a null result again
                // leaves the screen as it is.
                val preContent = ContentDatabase.getInstance()?.getPreviousContent(it["category_code"]?.toInt() ?: 1.toInt(), it["content_index"]?.toInt() ?: 1.toInt())
                if (preContent != null) {
                    viewModel.setprayContent(preContent)

                }
            }
        } else if (p0 == binding.btnPrayCopy) {
            // Logs "click_copy_<code>" with "101" as the default code before copying.
            context?.let { ctx ->
                viewModel.prayContent.value?.let {
                    val code = it["category_code"] ?: "101"
                    Analytics.logEvent(ctx, "click_copy_${code}")
                }
            }

            // Gets a handle to the clipboard service.
            val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            var toastText = "";
            // Creates a new text clip to put on the clipboard; the closing line is added to the clip
            // only, so repeated copies do not pile it up.
            val clip = ClipData.newPlainText("복사", copybuffer + "\n${getString(R.string.clipboard_last_ment)}")
            // The confirmation toast is shown just before the clip is set on the clipboard.
            toastText = resources.getString(R.string.complete_copy)
            // Set the clipboard's primary clip.
            Toast.makeText(activity, toastText, Toast.LENGTH_SHORT).show()
            clipboard.setPrimaryClip(clip)
        }
    }
}
