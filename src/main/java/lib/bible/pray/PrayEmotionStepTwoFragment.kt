/*
 * Shows the second step of an emotion-based prayer screen. It asks the activity-scoped view model
 * to load content for the selected emotion. It then rebuilds a scrolling layout from the content
 * table, showing a title, text or verse list for each key that is present and hiding the rest.
 * While building, it collects a plain-text copy in copybuffer, which the copy button puts on the
 * clipboard. Save and share go through goneViewForScreen and getBitmapFromView: these swap header
 * and button visibility, wait, draw the export layout into a bitmap and restore the views. The
 * emotionstep observer drives the progress bar and, at step 3, fills and reveals the second and
 * third content blocks.
 */
package lib.bible.pray

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Hashtable
import kotlin.math.abs
import lib.bible.R
import lib.bible.data.BookItem
import lib.bible.databinding.FragmentPrayEmotionStepTwoBinding
import unnamed.Analytics
import unnamed.AppSettings3
import unnamed.BibleDatabase
import unnamed.ImageSaver
import unnamed.ContentDatabase
import com.bumptech.glide.Glide as ImageLoader
import unnamed.Logger

/**
 * Must be hosted by PrayActivity, because onCreateView casts activity to that type, and a
 * different host makes the cast throw.
 */
class PrayEmotionStepTwoFragment : Fragment() {

    /**
     * Assigned first thing in onCreateView; every other method reads it, so none of them may run
     * before the view is created.
     */
    lateinit var binding: FragmentPrayEmotionStepTwoBinding
    /**
     * Shared with the host activity, so emotionstep, prayContent, datestr and verseCount outlive
     * this fragment and are seen by the other steps.
     */
    private val viewModel by activityViewModels<PrayViewModel>()

    /**
     * Reassigned on every capture in getBitmapFromView, and cancelled from inside its own
     * coroutine once the bitmap has been handed over.
     */
    lateinit var screenjob :Job

    /**
     * The ContentDatabase row for the current category_code, replaced on every prayContent
     * emission that has a category_code; only initView reads it.
     */
    lateinit var category :Hashtable<String, String?>

    /**
     * Reset to empty at the start of each prayContent emission, then appended by every shown
     * section in display order. setTextViewcontent also appends, so the step 3 text added by
     * observeEmotionStep lands after all verse sections. The copy button reads it as it stands at
     * click time.
     */
    private  var copybuffer : String = ""

    /**
     * Opened in initView when prayContent carries bible_version. If it was never set, the access
     * inside gettypeData throws and the catch there returns null, so every verse is skipped.
     */
    private  lateinit var baseDbHelper: BibleDatabase


    /**
     * The order matters: the binding must exist before initView, btnOnClick and observeEmotionStep
     * touch any view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false; the framework attaches the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pray_emotion_step_two, container, false)
        // Lets LiveData expressions in the layout update while this fragment is alive.
        binding.lifecycleOwner = this@PrayEmotionStepTwoFragment

        (activity as PrayActivity).setEmotionOk(false)

        // Content is loaded and initView's observers are registered only when an emotion has
        // already been chosen; with a null value the date and content observers are never attached
        // and the sections keep their layout defaults.
        viewModel.userSelectEmotion.value?.let {  userSelectEmotion->
            viewModel.initWithCategoryCodeOnlyEmotion("500", userSelectEmotion)
            // Runs after the load request; LiveData observers receive the current value on
            // registration, so content already present is rendered at once.
            initView()
        }

        // Listeners are attached whether or not content was loaded; each one copes with a missing
        // prayContent by skipping only the analytics event.
        btnOnClick()

        // Registered after initView, so when both fire for the same state the content observer has
        // already set copybuffer before step 3 appends to it.
        observeEmotionStep()


        return binding.root
    }


    /**
     * Wires copy, save and share. Each logs an analytics event whose name ends in the current
     * category_code; for example, code 205 gives click_copy_205, and a missing code falls back to
     * 101.
     */
    fun btnOnClick(){
        // 복사하기
        binding.btnPrayCopy.setOnClickListener {

            // Logging is skipped when the fragment has no context or no content has been emitted
            // yet; the action itself still runs.
            context?.let { it1 ->
                viewModel.prayContent.value?.let {
                    Analytics.logEvent(it1, "click_copy_${it.get("category_code") ?: "101"}")
                }
            }


            // Obtains the system clipboard service from the host activity.
            val clipboard: ClipboardManager = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The closing line is appended to the clip only, after all collected content, so
            // repeated copies do not pile it up.
            val clip: ClipData = ClipData.newPlainText("복사", copybuffer + "\n" + getString(R.string.clipboard_last_ment))

            // The toast is shown before the clip is set, so it appears even if setting the clip
            // fails.
            Toast.makeText(activity, resources.getString(R.string.complete_copy), Toast.LENGTH_SHORT).show()

            // Replaces whatever the user had on the clipboard with the collected text plus the
            // closing line.
            clipboard.setPrimaryClip(clip)

        }

        // 기도문 이미지 저장하기
        binding.btnPrayDownload.setOnClickListener{ view ->

            context?.let { it1 ->
                viewModel.prayContent.value?.let {
                    Analytics.logEvent(it1, "click_download_${it.get("category_code") ?: "101"}")
                }
            }

            // Runs in the fragment's lifecycleScope on the main thread, so the suspended wait for
            // the capture belongs to the fragment.
            lifecycleScope.launch(Dispatchers.Main) {

                // With true, goneViewForScreen resolves to the captured bitmap after about one
                // second, and the buttons are visible again by then.
                var bmp =  goneViewForScreen(true)

                bmp?.let {

                    // Hands the clicked button and the captured bitmap to ImageSaver.
                    ImageSaver.save(view, it)


                }

            }


        }


        // Same capture flow as the download button; only the final ImageSaver call differs.
        binding.btnPrayShare.setOnClickListener{ view ->

            context?.let { it1 ->
                viewModel.prayContent.value?.let {
                    Analytics.logEvent(it1, "click_share_${it.get("category_code") ?: "101"}")
                }
            }

            // Launched on the main thread because the capture changes view visibility before it
            // suspends.
            lifecycleScope.launch(Dispatchers.Main) {

                var bmp =  goneViewForScreen(true)

                bmp?.let {

                    // Hands the clicked button and the captured bitmap to ImageSaver for sharing.
                    ImageSaver.share(view, it)

                }

            }

        }

    }



    // 감정설정 유저 감정이 카테고리에 맞게 나올때 콘첸츠 주입 및 감정 프로그레스 처리
    fun observeEmotionStep(){

        // Step values map to progress and label by subtracting one. For example, step 2 shows
        // progress 1 and 1/2, and step 3 shows progress 2 and 2/2.
        viewModel.emotionstep.observe(viewLifecycleOwner){

            binding.progressbarQuiz.progress = it-1
            binding.textQuizStep.text = "${(it-1)}/2"

            // Only step 3 fills the second and third content blocks that initView hid at step 2;
            // any other value changes just the progress.
            if( 3== it ){

                // Each present key also appends its text to copybuffer after the verse sections.
                // With no content emitted, nothing is filled, but the fade and scroll below still
                // run.
                viewModel.prayContent.value?.let {
                    setTextViewcontent(binding.textPrayContent2Title , "content2_title" ,it)
                    setTextViewcontent(binding.textPrayContent2 , "content2" ,it)
                    setTextViewcontent(binding.textPrayContent3Title , "content3_title" ,it)
                    setTextViewcontent(binding.textPrayContent3 , "content3" ,it)
                }

                // Runs in the activity's lifecycleScope on Default and switches to Main for every
                // view call.
                activity?.lifecycleScope?.launch(Dispatchers.Default){

                    withContext(Dispatchers.Main){
                        // Only the second block is faded in; the third block becomes visible
                        // without animation.
                        binding.textPrayContent2Title.fadeIn()
                        binding.textPrayContent2.fadeIn()
                    }

                    // The 100 ms pause lets the views made visible above be laid out before
                    // scrollToView reads their screen positions.
                    delay(100)
                    withContext(Dispatchers.Main){
                        // Brings the first newly revealed title into view.
                        binding.layoutPrayScroll.scrollToView(binding.textPrayContent2Title)
                    }

                }
            }

        }

    }

    /**
     * Shows today's date at once, then registers the observers that rebuild the screen. Each
     * emission from either observer overwrites the earlier state.
     */
    fun initView(){

        // The pattern gives a four-digit year, a two-digit month and a two-digit day joined by
        // hyphens, using the default locale.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val datestr = sdf.format(Date())
        binding.textDate.text = datestr


        // A date posted by the view model replaces the locally formatted one.
        viewModel.datestr.observe(viewLifecycleOwner){
            binding.textDate.text = it  // 날짜변경
        }


        //카테고리 데이터 옵저버!!
        viewModel.prayContent.observe(viewLifecycleOwner){

            // Each emission rebuilds every section from scratch, because visibility, adapters and
            // copybuffer are all reassigned.
            binding.apply {

                // Reset here so that only the verses from this emission count. Each section adds
                // its loaded verses through plusVerseCount, and the total decides whether popupBtn
                // is shown.
                viewModel.verseCount = 0

                // Picks the database file that matches the version through getbibleversion and
                // opens it. An emission without bible_version keeps the helper from the previous
                // one.
                it.get("bible_version")?.let { bible_version->
                    baseDbHelper = BibleDatabase(getbibleversion(bible_version), 1)
                }

                // Returns to the top whenever new content arrives.
                layoutPrayScroll.fullScroll( View.FOCUS_UP)

                // Collects the id of every loaded verse across all sections, in display order. The
                // same list goes to every adapter and to the popup bundle.
                var popup_itemid_list = ArrayList<Int>()
                // When ContentDatabase has no instance or category_code is absent, the title,
                // verse1, content1, image and verse2 sections are all skipped, but the verse3 to
                // verse10 sections below still run.
                copybuffer = ""
                // Everything inside this block, from the title to verse2_bottom and the step 2
                // hiding, depends on a ContentDatabase instance and a category_code.
                ContentDatabase.getInstance()?.let { db ->
                    it.get("category_code")?.let { categoryCode ->

                    category = db.getCategory(categoryCode)
                    // Debug output of the whole category row.
                    Logger.debug("DEVLOG" , "category - > $category")
                    // copybuffer starts here with the title; every section afterwards appends to
                    // it. If category_name is missing, toString() on null gives the literal text
                    // "null".
                    copybuffer = category.get("category_name").toString()

                    // The title view and the category name used in captured images both show
                    // category_name.
                    textPrayTitle.text = category.get("category_name")
                    prayCategoryName.text = category.get("category_name")


                    // Shows the heading above the first verse list and adds it to copybuffer when
                    // the key is present.
                    setTextViewcontent(textPrayVerse1TopTitle , "verse1_top_title" ,it)

                    // The list is shown only when the key exists, even if none of its ids resolve,
                    // in which case it stays visible but empty.
                    if( it.containsKey("verse1_top" )){

                        recyclerPrayVerse1Top.visibility = View.VISIBLE

                        var bottomRecyclerlist : ArrayList<BookItem> = ArrayList()

                        // Splits the comma-separated ids; for example, 12,340 gives two lookups.
                        // Ids that fail to parse or are not found give null and are dropped, so
                        // the list can be shorter than the id string.
                        checkBottomverse(it , "verse1_top" )?.forEach {

                            // Any exception while adding a verse drops that verse and continues
                            // with the next id.
                            try {
                                var data =  gettypeData( it)

                                if( null!=data ) {
                                    bottomRecyclerlist.add(data)
                                    popup_itemid_list.add(data.id)
                                    // Each verse adds a block with book title, chapter:verse and
                                    // contents, each part starting on a new line.
                                    copybuffer += "\n ${data.title} ${data.chapter}:${data.verse} \n ${data.contents} "
                                }
                            }
                            catch (e : java.lang.Exception){

                            }


                        }

                        // Counts only verses that loaded, not the ids listed.
                        viewModel.plusVerseCount(bottomRecyclerlist.size)

                        // Gives this list a vertical linear layout tied to the host activity.
                        recyclerPrayVerse1Top.layoutManager = LinearLayoutManager(activity)
                        // The last argument is where this section's ids start in the shared list.
                        // For example, 3 earlier ids plus 2 here makes the size 5, and 5 - 2 = 3.
                        recyclerPrayVerse1Top.adapter = PrayItemType8Recyclerview(bottomRecyclerlist,popup_itemid_list,popup_itemid_list.size-bottomRecyclerlist.size)


                    }else{
                        // Hidden when the key is absent; the other sections follow the same
                        // pattern.
                        recyclerPrayVerse1Top.visibility = View.GONE
                    }



                    // Heading and body of the first content block, each added to copybuffer when
                    // present.
                    setTextViewcontent(textPrayContent1Title , "content1_title" ,it)
                    setTextViewcontent(textPrayContent1 , "content1" ,it)

                    // When present, the heading below the first block is shown and added to
                    // copybuffer before its verses.
                    if( it.containsKey("verse1_bottom_title" )){
                        var verse1Bottomtitle = textPrayVerse1ContentBottomTitle
                        textPrayVerse1ContentBottomTitle.visibility = View.VISIBLE
                        verse1Bottomtitle.text = it.get("verse1_bottom_title")
                        copybuffer += "\n ${it.get("verse1_bottom_title")}"
                    }else{
                        textPrayVerse1ContentBottomTitle.visibility = View.GONE
                    }

                    // Same lookup and offset rules as verse1_top, continuing the shared id list.
                    if( it.containsKey("verse1_bottom" )){

                        var bottomRecyclerlist : ArrayList<BookItem> = ArrayList()

                        recyclerPrayVerse1ContentBottom.visibility = View.VISIBLE

                        checkBottomverse(it , "verse1_bottom" )?.forEach {

                            try {
                                var data =  gettypeData( it)

                                if( null!=data ) {
                                    bottomRecyclerlist.add(data)
                                    popup_itemid_list.add(data.id)
                                    copybuffer += "\n ${data.title} ${data.chapter}:${data.verse} \n ${data.contents} "
                                }
                            }
                            catch (e : java.lang.Exception){

                            }


                        }

                        // The offset is the index where this section's first id was placed in
                        // popup_itemid_list.
                        recyclerPrayVerse1ContentBottom.adapter = PrayItemType8Recyclerview(bottomRecyclerlist,popup_itemid_list,popup_itemid_list.size-bottomRecyclerlist.size)

                        viewModel.plusVerseCount(bottomRecyclerlist.size)

                    }else{
                        recyclerPrayVerse1ContentBottom.visibility = View.GONE
                    }

                    // The image is loaded by file name from content1_image with the application
                    // context, so the request follows the application rather than this fragment.
                    // It adds nothing to copybuffer.
                    if( it.containsKey("content1_image" )){
                        content1ImageField.visibility = View.VISIBLE
                        activity?.applicationContext?.let { context ->

                            ImageLoader.with(context)
                                .load("https://cdn.example/bible/datas/${it.get("content1_image")}.webp")
                                .into(content1ImageField)

                        }
                    }else{
                        // Hidden so that an image from an earlier emission does not stay visible.
                        content1ImageField.visibility = View.GONE
                    }


                    // The heading text is added to copybuffer before the view is set, which gives
                    // the same result as the other sections.
                    if( it.containsKey("verse2_bottom_title" )){

                        copybuffer += "\n ${it.get("verse2_bottom_title")}"

                        var verse2Bottomtitle = textPrayVerse2ContentBottomTitle
                        textPrayVerse2ContentBottomTitle.visibility = View.VISIBLE

                        verse2Bottomtitle.text = it.get("verse2_bottom_title")


                    }else{
                        textPrayVerse2ContentBottomTitle.visibility = View.GONE
                    }

                    // Same lookup and offset rules as the earlier verse lists.
                    if( it.containsKey("verse2_bottom" )){

                        var bottomRecyclerlist : ArrayList<BookItem> = ArrayList()

                        val recyclerBottom = recyclerPrayVerse2ContentBottom
                        recyclerBottom.visibility = View.VISIBLE

                        checkBottomverse(it , "verse2_bottom" )?.forEach {

                            try {
                                var data =  gettypeData( it)

                                if( null!=data ) {
                                    bottomRecyclerlist.add(data)
                                    popup_itemid_list.add(data.id)
                                    copybuffer += "\n ${data.title} ${data.chapter}:${data.verse} \n ${data.contents} "
                                }
                            }
                            catch (e : java.lang.Exception){

                            }


                        }

                        // This section's ids start at the index given by the last argument.
                        recyclerBottom.adapter = PrayItemType8Recyclerview(bottomRecyclerlist,popup_itemid_list,popup_itemid_list.size-bottomRecyclerlist.size)

                        viewModel.plusVerseCount(bottomRecyclerlist.size)

                    }else{
                        // Hidden when verse2_bottom is absent.
                        recyclerPrayVerse2ContentBottom.visibility = View.GONE
                    }

                    // At step 2, content blocks two to five are hidden. observeEmotionStep later
                    // fills and shows blocks two and three when the step reaches 3; at any other
                    // step, their visibility is left unchanged.
                    viewModel.emotionstep.value?.let { emotionstep->

                        if( emotionstep == 2 ) {
                            textPrayContent2Title.visibility = View.GONE
                            textPrayContent2.visibility = View.GONE

                            textPrayContent3Title.visibility = View.GONE
                            textPrayContent3.visibility = View.GONE

                            textPrayContent4Title.visibility = View.GONE
                            textPrayContent4.visibility = View.GONE

                            textPrayContent5Title.visibility = View.GONE
                            textPrayContent5.visibility = View.GONE
                        }

                    }



                    }
                }


                // From here to verse10, sections run for every emission, even when the category
                // block above was skipped.
                if( it.containsKey("verse3_bottom_title" )){

                    var verse3Bottomtitle = textPrayVerse3BottomTitle
                    textPrayVerse3BottomTitle.visibility = View.VISIBLE

                    verse3Bottomtitle.text = it.get("verse3_bottom_title")

                    copybuffer += "\n ${it.get("verse3_bottom_title")}"

                }else{
                    textPrayVerse3BottomTitle.visibility = View.GONE
                }


                // Same lookup, count and offset rules as the sections above.
                if( it.containsKey("verse3_bottom" )){

                    var bottomRecyclerlist : ArrayList<BookItem> = ArrayList()

                    val recyclerBottom = recyclerPrayVerse3Bottom
                    recyclerBottom.visibility = View.VISIBLE

                    checkBottomverse(it , "verse3_bottom" )?.forEach {

                        try {
                            var data =  gettypeData( it)

                            if( null!=data ) {
                                bottomRecyclerlist.add(data)
                                popup_itemid_list.add(data.id)
                                copybuffer += "\n ${data.title} ${data.chapter}:${data.verse} \n ${data.contents} "
                            }
                        }
                        catch (e : java.lang.Exception){

                        }


                    }

                    // This section's ids start at the index given by the last argument.
                    recyclerBottom.adapter = PrayItemType8Recyclerview(bottomRecyclerlist,popup_itemid_list,popup_itemid_list.size-bottomRecyclerlist.size)

                    viewModel.plusVerseCount(bottomRecyclerlist.size)

                }else{
                    recyclerPrayVerse3Bottom.visibility = View.GONE
                }



                // The heading is shown and added to copybuffer only when its key exists.
                if( it.containsKey("verse4_bottom_title" )){
                    var verse4Bottomtitle = textPrayVerse4BottomTitle
                    textPrayVerse4BottomTitle.visibility = View.VISIBLE

                    verse4Bottomtitle.text = it.get("verse4_bottom_title")

                    copybuffer += "\n ${it.get("verse4_bottom_title")}"
                }else{
                    textPrayVerse4BottomTitle.visibility = View.GONE
                }


                // Same lookup, count and offset rules as the sections above.
                if( it.containsKey("verse4_bottom" )){

                    var bottomRecyclerlist : ArrayList<BookItem> = ArrayList()

                    val recyclerBottom = recyclerPrayVerse4Bottom
                    recyclerBottom.visibility = View.VISIBLE

                    checkBottomverse(it , "verse4_bottom" )?.forEach {

                        try {
                            var data =  gettypeData( it)

                            if( null!=data ) {
                                bottomRecyclerlist.add(data)
                                popup_itemid_list.add(data.id)
                                copybuffer += "\n ${data.title} ${data.chapter}:${data.verse} \n ${data.contents} "
                            }
                        }
                        catch (e : java.lang.Exception){

                        }


                    }

                    recyclerBottom.adapter = PrayItemType8Recyclerview(bottomRecyclerlist,popup_itemid_list,popup_itemid_list.size-bottomRecyclerlist.size)

                    viewModel.plusVerseCount(bottomRecyclerlist.size)

                }else{
                    recyclerPrayVerse4Bottom.visibility = View.GONE
                }


                // The heading is shown and added to copybuffer only when its key exists.
                if( it.containsKey("verse5_bottom_title" )){
                    var verse5Bottomtitle = textPrayVerse5BottomTitle
                    textPrayVerse5BottomTitle.visibility = View.VISIBLE

                    verse5Bottomtitle.text = it.get("verse5_bottom_title")

                    copybuffer += "\n ${it.get("verse5_bottom_title")}"
                }else{
                    textPrayVerse5BottomTitle.visibility = View.GONE
                }


                // Same lookup, count and offset rules as the sections above.
                if( it.containsKey("verse5_bottom" )){

                    var bottomRecyclerlist : ArrayList<BookItem> = ArrayList()

                    val recyclerBottom = recyclerPrayVerse5Bottom
                    recyclerBottom.visibility = View.VISIBLE

                    checkBottomverse(it , "verse5_bottom" )?.forEach {

                        try {
                            var data =  gettypeData( it)

                            if( null!=data ) {
                                bottomRecyclerlist.add(data)
                                popup_itemid_list.add(data.id)
                                copybuffer += "\n ${data.title} ${data.chapter}:${data.verse} \n ${data.contents} "
                            }
                        }
                        catch (e : java.lang.Exception){

                        }


                    }

                    recyclerBottom.adapter = PrayItemType8Recyclerview(bottomRecyclerlist,popup_itemid_list,popup_itemid_list.size-bottomRecyclerlist.size)
                    viewModel.plusVerseCount(bottomRecyclerlist.size)
                }else{
                    recyclerPrayVerse5Bottom.visibility = View.GONE
                }

                // The heading is shown and added to copybuffer only when its key exists.
                if( it.containsKey("verse6_bottom_title" )){
                    var verse6Bottomtitle = textPrayVerse6BottomTitle
                    textPrayVerse6BottomTitle.visibility = View.VISIBLE

                    verse6Bottomtitle.text = it.get("verse6_bottom_title")

                    copybuffer += "\n ${it.get("verse6_bottom_title")}"
                }else{
                    textPrayVerse6BottomTitle.visibility = View.GONE
                }


                // Same lookup, count and offset rules as the sections above.
                if( it.containsKey("verse6_bottom" )){


                    var bottomRecyclerlist : ArrayList<BookItem> = ArrayList()

                    val recyclerBottom = recyclerPrayVerse6Bottom
                    recyclerBottom.visibility = View.VISIBLE

                    checkBottomverse(it , "verse6_bottom" )?.forEach {

                        try {
                            var data =  gettypeData( it)

                            if( null!=data ) {
                                bottomRecyclerlist.add(data)
                                popup_itemid_list.add(data.id)
                                copybuffer += "\n ${data.title} ${data.chapter}:${data.verse} \n ${data.contents} "
                            }
                        }
                        catch (e : java.lang.Exception){

                        }


                    }

                    recyclerBottom.adapter = PrayItemType8Recyclerview(bottomRecyclerlist,popup_itemid_list,popup_itemid_list.size-bottomRecyclerlist.size)

                    viewModel.plusVerseCount(bottomRecyclerlist.size)
                }else{
                    recyclerPrayVerse6Bottom.visibility = View.GONE
                }


                // The heading is shown and added to copybuffer only when its key exists.
                if( it.containsKey("verse7_bottom_title" )){
                    var verse7Bottomtitle = textPrayVerse7BottomTitle
                    textPrayVerse7BottomTitle.visibility = View.VISIBLE

                    verse7Bottomtitle.text = it.get("verse7_bottom_title")


                    copybuffer += "\n ${it.get("verse7_bottom_title")}"

                }else{
                    textPrayVerse7BottomTitle.visibility = View.GONE
                }



                // Same lookup, count and offset rules as the sections above.
                if( it.containsKey("verse7_bottom" )){

                    var bottomRecyclerlist : ArrayList<BookItem> = ArrayList()

                    val recyclerBottom = recyclerPrayVerse7Bottom
                    recyclerBottom.visibility = View.VISIBLE

                    checkBottomverse(it , "verse7_bottom" )?.forEach {

                        try {
                            var data =  gettypeData( it)

                            if( null!=data ) {
                                bottomRecyclerlist.add(data)
                                popup_itemid_list.add(data.id)
                                copybuffer += "\n ${data.title} ${data.chapter}:${data.verse} \n ${data.contents} "
                            }
                        }
                        catch (e : java.lang.Exception){

                        }


                    }

                    recyclerBottom.adapter = PrayItemType8Recyclerview(bottomRecyclerlist,popup_itemid_list,popup_itemid_list.size-bottomRecyclerlist.size)

                    viewModel.plusVerseCount(bottomRecyclerlist.size)
                }else{
                    recyclerPrayVerse7Bottom.visibility = View.GONE
                }


                // The heading is shown and added to copybuffer only when its key exists.
                if( it.containsKey("verse8_bottom_title" )){
                    var verse8Bottomtitle = textPrayVerse8BottomTitle
                    textPrayVerse8BottomTitle.visibility = View.VISIBLE

                    verse8Bottomtitle.text = it.get("verse8_bottom_title")


                    copybuffer += "\n ${it.get("verse8_bottom_title")}"

                }else{
                    textPrayVerse8BottomTitle.visibility = View.GONE
                }


                // Same lookup, count and offset rules as the sections above.
                if( it.containsKey("verse8_bottom" )){

                    var bottomRecyclerlist : ArrayList<BookItem> = ArrayList()

                    val recyclerBottom = recyclerPrayVerse8Bottom
                    recyclerBottom.visibility = View.VISIBLE

                    checkBottomverse(it , "verse8_bottom" )?.forEach {

                        try {
                            var data =  gettypeData( it)

                            if( null!=data ) {
                                bottomRecyclerlist.add(data)
                                popup_itemid_list.add(data.id)
                                copybuffer += "\n ${data.title} ${data.chapter}:${data.verse} \n ${data.contents} "
                            }
                        }
                        catch (e : java.lang.Exception){

                        }


                    }

                    recyclerBottom.adapter = PrayItemType8Recyclerview(bottomRecyclerlist,popup_itemid_list,popup_itemid_list.size-bottomRecyclerlist.size)

                    viewModel.plusVerseCount(bottomRecyclerlist.size)
                }else{
                    recyclerPrayVerse8Bottom.visibility = View.GONE
                }


                if( it.containsKey("verse9_bottom_title" )){
                    var verse9Bottomtitle = textPrayVerse9BottomTitle
                    // For verse9 and verse10, visibility is toggled on the layout that contains
                    // the heading, not on the text view.
                    layoutPrayVerse9BottomTitle.visibility = View.VISIBLE

                    verse9Bottomtitle.text = it.get("verse9_bottom_title")


                    copybuffer += "\n ${it.get("verse9_bottom_title")}"

                }else{
                    layoutPrayVerse9BottomTitle.visibility = View.GONE
                }


                // Same lookup, count and offset rules as the sections above.
                if( it.containsKey("verse9_bottom" )){

                    var bottomRecyclerlist : ArrayList<BookItem> = ArrayList()

                    val recyclerBottom = recyclerPrayVerse9Bottom
                    recyclerBottom.visibility = View.VISIBLE

                    checkBottomverse(it , "verse9_bottom" )?.forEach {

                        try {
                            var data =  gettypeData( it)

                            if( null!=data ) {
                                bottomRecyclerlist.add(data)
                                popup_itemid_list.add(data.id)
                                copybuffer += "\n ${data.title} ${data.chapter}:${data.verse} \n ${data.contents} "
                            }
                        }
                        catch (e : java.lang.Exception){

                        }


                    }

                    recyclerBottom.adapter = PrayItemType8Recyclerview(bottomRecyclerlist,popup_itemid_list,popup_itemid_list.size-bottomRecyclerlist.size)

                    viewModel.plusVerseCount(bottomRecyclerlist.size)
                }else{
                    recyclerPrayVerse9Bottom.visibility = View.GONE
                }


                if( it.containsKey("verse10_bottom_title" )){
                    var verse10Bottomtitle = textPrayVerse10BottomTitle
                    // As with verse9, the containing layout is shown instead of the text view.
                    layoutPrayVerse10BottomTitle.visibility = View.VISIBLE

                    verse10Bottomtitle.text = it.get("verse10_bottom_title")


                    copybuffer += "\n ${it.get("verse10_bottom_title")}"

                }else{
                    layoutPrayVerse10BottomTitle.visibility = View.GONE
                }


                // Last verse section; after it, verseCount holds the total for this emission.
                if( it.containsKey("verse10_bottom" )){

                    var bottomRecyclerlist : ArrayList<BookItem> = ArrayList()

                    val recyclerBottom = recyclerPrayVerse10Bottom
                    recyclerBottom.visibility = View.VISIBLE

                    checkBottomverse(it , "verse10_bottom" )?.forEach {

                        try {
                            var data =  gettypeData( it)

                            if( null!=data ) {
                                bottomRecyclerlist.add(data)
                                popup_itemid_list.add(data.id)
                                copybuffer += "\n ${data.title} ${data.chapter}:${data.verse} \n ${data.contents} "
                            }
                        }
                        catch (e : java.lang.Exception){

                        }


                    }

                    recyclerBottom.adapter = PrayItemType8Recyclerview(bottomRecyclerlist,popup_itemid_list,popup_itemid_list.size-bottomRecyclerlist.size)

                    viewModel.plusVerseCount(bottomRecyclerlist.size)
                }else{
                    recyclerPrayVerse10Bottom.visibility = View.GONE
                }


                // The popup button appears only when at least one verse loaded across all
                // sections.
                if( viewModel.verseCount > 0 ) {

                    //팝업버튼
                    popupBtn.visibility = View.VISIBLE
                    popupBtn.setOnClickListener {

                        // The bundle starts at index 0 and carries a fixed search word together
                        // with the ids of all verses collected in this emission.
                        var bundle = Bundle()
                        bundle.putInt("idx", 0)
                        bundle.putString("search_word", "배달")
                        // The list is serialised at click time, so it holds every id added during
                        // this emission.
                        bundle.putSerializable("list", popup_itemid_list)
                        AppSettings3.openSearchResult(bundle)

                    }
                }else{
                    popupBtn.visibility = View.GONE
                }


            }

        }

    }



    /**
     * Finds the database file for a version code. For each map entry, it takes the first file
     * name, keeps the part between the first underscore and the following dot, and compares it
     * with version; for example, abc_xyz.db yields xyz. The last match wins, no match returns an
     * empty string, and a name with no underscore throws.
     */
    fun getbibleversion( version : String) : String{

        var resultDbname = ""


        for( each in AppSettings3.showTogetherIndex.databaseMap() ){

            if( each.value[0].split("_")[1].split(".")[0] == version ){
                resultDbname = each.value[0]
            }
        }

        Logger.debug("DEVLOG" , "resultDbname - ? $resultDbname")

        return resultDbname

    }

    /**
     * Returns null when the key is missing or its value is null. An empty value gives one empty
     * id, which fails to parse in gettypeData and is dropped.
     */
    fun checkBottomverse( table: Hashtable<String, String?> ,checkKey : String): List<String>? {
        return if( table.containsKey(checkKey)) table.get(checkKey)?.split(",") else null
    }

    /**
     * With true, it shows the category name and logo, hides the three buttons and resolves to a
     * capture of the whole scroll content. With false, it restores the buttons, hides the name and
     * logo, and resolves to null. INVISIBLE keeps the buttons' space, so the layout height does
     * not change for the capture.
     */
    suspend fun goneViewForScreen( isDown : Boolean) : Bitmap?{

        if( isDown ){

            binding.prayCategoryName.visibility = View.VISIBLE

            binding.btnPrayDownload.visibility = View.INVISIBLE
            binding.btnPrayShare.visibility = View.INVISIBLE
            binding.btnPrayCopy.visibility = View.INVISIBLE

            binding.imagePrayLogo.visibility = View.VISIBLE

        }else{
            binding.prayCategoryName.visibility = View.GONE

            binding.imagePrayLogo.visibility = View.INVISIBLE
            binding.btnPrayDownload.visibility = View.VISIBLE
            binding.btnPrayShare.visibility = View.VISIBLE
            binding.btnPrayCopy.visibility = View.VISIBLE
        }

        // The deferred lets the caller suspend until the capture coroutine has produced its
        // result.
        var deferred = CompletableDeferred<Bitmap?>()

        // The capture runs in its own main-thread scope, not in the caller's lifecycleScope.
        CoroutineScope(Dispatchers.Main).launch{

            if( !isDown ) {
                deferred.complete(null)
                return@launch
            }

            // The size comes from the scroll view's child, so the full content is captured and not
            // only the visible part.
            deferred.complete( getBitmapFromView(binding.layoutPrayScroll,binding.layoutPrayScroll.getChildAt(0).width,binding.layoutPrayScroll.getChildAt(0).height))

        }

        // Suspends until the deferred is completed, with null for false or with the bitmap for
        // true.
        return deferred.await()
    }


    /**
     * After one second, it creates a bitmap the size of the scroll content, paints the scroll
     * view's background or white, and draws the export layout on the main thread. It then restores
     * the on-screen views and returns the bitmap.
     */
    suspend fun getBitmapFromView(view: View, totalWidth: Int, totalHeight: Int) : Bitmap {
        // Renders the scroll content into a bitmap after a short delay
        var deferred = CompletableDeferred<Bitmap>()

        screenjob =  CoroutineScope(Dispatchers.Default).launch {
            // The one second wait lets the visibility changes made by goneViewForScreen be laid
            // out before drawing.
            delay(1000)

            // ARGB_8888 uses four bytes per pixel; for example, a 1080 by 5000 content area needs
            // about 21.6 MB.
            val bitmap = Bitmap.createBitmap(
                binding.layoutPrayScroll.getChildAt(0).width,
                binding.layoutPrayScroll.getChildAt(0).height,
                Bitmap.Config.ARGB_8888
            )

            // Everything drawn in this coroutine goes into the new bitmap through this canvas.
            val canvas = Canvas(bitmap)

            // Draw background on the canvas if the view's background is not null
            val backgroundDrawable = view.background
            // Only the scroll view's background is used here; the export layout draws its own
            // content on top.
            if (backgroundDrawable != null) {
                backgroundDrawable.draw(canvas)
            } else {
                canvas.drawColor(Color.WHITE)
            }

            //UI 는 메인으로 처리
            withContext(Dispatchers.Main){

                // Draw the layout onto the canvas
                binding.layoutPrayExport.draw(canvas)

                // 다시 뷰 켜주기.
                goneViewForScreen(false)

                // The bitmap is completed only after the views are restored, so the caller saves
                // or shares with the normal screen already back.
                deferred.complete(bitmap)

                // Cancels the coroutine it is running in, after the result has been delivered.
                screenjob.cancel()
            }

        }

        // Suspends until the capture coroutine completes the deferred.
        return deferred.await()

    }


    /**
     * Takes the scroll view's top on screen minus the sum of scrollY and the target's top on
     * screen, as an absolute value. For example, scroll top 200, scrollY 300 and target top 1100
     * give |200 - 1400| = 1200.
     */
    internal fun NestedScrollView.computeDistanceToView(view: View): Int {
        return abs(calculateRectOnScreen(this).top - (scrollY + calculateRectOnScreen(view).top))
    }

    /**
     * Animates alpha from 0 to 1; fillAfter keeps the view fully opaque after the animation ends.
     */
    fun View.fadeIn(durationMillis: Long = 1000L) {
        val animation = AlphaAnimation(0f, 1f)
        animation.duration = durationMillis
        animation.fillAfter = true
        this.startAnimation(animation)
    }

    /**
     * Smoothly scrolls vertically to the distance from computeDistanceToView, keeping x at 0.
     */
    fun NestedScrollView.scrollToView(view: View) {
        smoothScrollTo(0, computeDistanceToView(view))
    }

    /**
     * Builds the view's screen rectangle from its on-screen position plus its measured size, so
     * unmeasured views give a zero-size rectangle.
     */
    internal fun calculateRectOnScreen(view: View): Rect {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Rect(
            location[0],
            location[1],
            location[0] + view.measuredWidth,
            location[1] + view.measuredHeight
        )
    }


    /**
     * Parses the id, reads the first row for that verse and builds a BookItem. A bad number, a
     * missing helper or a database error are all caught and give null, and an empty cursor also
     * gives null.
     */
    fun gettypeData( itemid :String): BookItem? {
        var item: BookItem? = null

        try {
            val  cursor = baseDbHelper.getVerseById(itemid.toInt())
            if (cursor.count > 0) {
                cursor.moveToFirst()
                item = BookItem.fromCursor(cursor)
            }
            cursor.close()
        } catch (throwable: Throwable) {
        }

        return item
    }

    /**
     * When the key exists, it sets the text, adds a newline and the value to copybuffer, and shows
     * the view; a null value appears as the text null in the copy. When the key is absent, the
     * view is hidden and nothing is added.
     */
    fun setTextViewcontent( text : TextView, data : String , table: Hashtable<String, String?>){

        if( table.containsKey(data ) ){
            text.text = table.get(data)
            copybuffer  += "\n${table.get(data).toString()}"
            text.visibility = View.VISIBLE
        }else{
            text.visibility = View.GONE
        }

    }
}
