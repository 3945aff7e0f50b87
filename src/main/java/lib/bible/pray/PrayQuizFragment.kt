/*
 * Runs one quiz question at a time from the activity-scoped PrayViewModel. Each prayQuiz table
 * fills the title, question, choice buttons, level and up to two lists of related verses, and a
 * tap on a choice is graded by comparing the button's tag with the table's "result" value. The
 * quizstep value switches the screen between answering (step 1) and the revealed answer (any other
 * step), and flowEvent drives the progress bar through ProgressCollector. Shared state ties these
 * together: exlist holds the current choice buttons, hintcheck records which ones a hint may still
 * strike out, and skipLottie decides whether grading skips the overlay animation.
 */
package lib.bible.pray

import android.animation.Animator
import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.util.Hashtable
import lib.bible.R
import lib.bible.data.BookItem
import lib.bible.databinding.FragmentPrayQuizBinding
import unnamed.AppSettings
import unnamed.AppSettings3
import unnamed.BibleApp
import unnamed.BibleDatabase
import unnamed.BookSelectorDialog
import unnamed.ContentDatabase
import unnamed.DensityUtil
import unnamed.HintCheck
import unnamed.Logger
import unnamed.QuizDatabase
import unnamed.QuizSettings
import unnamed.ReadingProgress
import unnamed.ThemeManager

class PrayQuizFragment: Fragment() {
    /**
     * Scoped to the hosting activity, so the same instance and its quiz state outlive this
     * fragment's view.
     */
    private val viewModel: PrayViewModel by activityViewModels()
    /**
     * Set in onCreateView; ProgressCollector also writes to views through it.
     */
    lateinit var binding : FragmentPrayQuizBinding
    /**
     * One flag per choice number: true means the hint button may still strike that choice out.
     */
    lateinit var hintcheck : HintCheck
    /**
     * Filled per question from ContentDatabase using the table's category_code.
     */
    lateinit var category:Hashtable<String,String?>
    /**
     * The choice button of the last tap, assigned before grading so the marking steps can restyle
     * it.
     */
    lateinit var userSelectEX:AppCompatButton
    /**
     * Choice buttons of the current layout in choice order, so index i is the button for choice
     * i+1; sethintClick and the step 1 reset depend on that order.
     */
    var exlist:ArrayList<AppCompatButton> = arrayListOf()
    /**
     * Opened per question from the table's bible_version; while it is null, getTypeData finds no
     * verses.
     */
    private var baseDbHelper: BibleDatabase? = null // 기본 성경 읽기
    /**
     * Read once when the fragment object is built, so a later change to the setting shows only on
     * a new instance.
     */
    val userTextSize = AppSettings.contentSize.toFloat()
    /**
     * True only while performStep2 is answering for the user; it is cleared again when step 1
     * comes round.
     */
    var skipLottie = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with parent so layout params fit, but not attached; the fragment manager
        // attaches the returned root.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_pray_quiz,
            container,
            false
        )


        binding.lifecycleOwner = this
        // These three read views through binding, so they must run after the inflate above.
        initTextSize()
        setTheme()
        startQuizFlag()


        // Must exist before contentObserver, because setExType and the result handling write into
        // it.
        hintcheck = HintCheck(true,true,true,true,true)
        // Restarts the count of verses shown; plusVerseCount adds to it per question and the book
        // selector hands the total to ReadingProgress.
        viewModel.verseCount = 0
        // Launched in the view lifecycle scope, so collecting stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.flowEvent.collect(ProgressCollector(this@PrayQuizFragment))
        }
        sethintClick()

        contentObserver()
        stepObserver()



        // Opens the book selector at the book and chapter of the first queued quiz; with no queue
        // or a missing key the tap does nothing.
        binding.buttonQuizBible.setOnClickListener {
            when (val quiz_hash = viewModel.quizList?.getOrNull(0)){
                null -> {
                }
                else -> {

                    val book = quiz_hash["book_id"]?:return@setOnClickListener
                    val book_name = BibleApp.getBookName(book.toInt())
                    val book_chapter = quiz_hash["book_chapter"]?: return@setOnClickListener


                    try {
                        val bookSelected = BookSelectorDialog().apply {
                            withListener(object : BookSelectorDialog.SelectionListener {
                                // A pick reports the verses counted so far, then loads quizzes for
                                // the chosen chapter and asks for the next one.
                                override fun onSelected(bookId: Int, chapter: Int, position: Int?) {
                                    ReadingProgress.refreshBible(viewModel.verseCount)
                                    viewModel.loadQuiz(chapter, bookId)
                                    viewModel.requestNextQuiz()

                                }
                            })

                            withBook(book_name, book_chapter.toInt(), 1)

                        }
                        bookSelected.show()

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }


        return binding.root
    }

    /**
     * Step 1 restores every choice button and shows the hint and book buttons; any other step
     * hides them, shows the phrase section and re-anchors the choices above it.
     */
    fun stepObserver(){
        viewModel.quizstep.observe(viewLifecycleOwner){
            val textQuizLayoutParams = binding.textQuizQuestion.layoutParams as ConstraintLayout.LayoutParams
            val scrollLayoutParams = binding.layoutQuizEx.layoutParams as ConstraintLayout.LayoutParams
            when(it){
                1 -> {
                    skipLottie = false
                    binding.leafQuiz.visibility = View.VISIBLE
                    binding.btnQuizHint.visibility = View.VISIBLE
                    binding.buttonQuizBible.visibility = View.VISIBLE
                    binding.layoutQuizPhrase.visibility = View.GONE
                    binding.layoutPrayScroll.fullScroll(View.FOCUS_UP)

                    // Clears the ok and no icons left on both layouts by the previous answer.
                    initExBtn()

                    for (row in exlist){
                        row.setBackgroundResource(R.drawable.round_layout_quiz)
                        row.isEnabled = true
                        // Masks out the strike-through that setHintLayout adds, leaving any other
                        // paint flags as they were.
                        row.paintFlags =  row.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                        row.setTextColor(resources.getColor(R.color.pray_content,null))
                        row.elevation = 5f
                    }

                    textQuizLayoutParams.topMargin = DensityUtil.dpToPx(60)

                    scrollLayoutParams.topMargin = 0
                    (activity as PrayActivity).setQuizStepBtn(true)

                    // Clones the current constraints, rewires only the bottom of layout_quiz_ex,
                    // and applies the result back; other constraints stay unchanged.
                    val tConstraintSet = ConstraintSet()
                    tConstraintSet.clone(binding.layoutQuizConst)
                    tConstraintSet.connect(R.id.layout_quiz_ex, ConstraintSet.BOTTOM, R.id.layout_quiz_const, ConstraintSet.BOTTOM, DensityUtil.dpToPx(20))
                    tConstraintSet.applyTo(binding.layoutQuizConst)

                    textQuizLayoutParams.topMargin = DensityUtil.dpToPx(60)
                }
                else -> {
                    (activity as PrayActivity).setQuizStepBtn(false)
                    // Flattens the choices for the answer view; step 1 restores the elevation to
                    // 5.
                    for (row in exlist) {
                        row.elevation = 0f
                    }

                    binding.leafQuiz.visibility = View.GONE
                    binding.btnQuizHint.visibility = View.GONE
                    binding.buttonQuizBible.visibility = View.GONE

                    binding.layoutQuizPhrase.visibility = View.VISIBLE
                    binding.btnQuizLine4.setTextColor(resources.getColor(R.color.pray_content,null))
                    val tConstraintSet = ConstraintSet()
                    tConstraintSet.clone(binding.layoutQuizConst)
                    tConstraintSet.connect(R.id.layout_quiz_ex, ConstraintSet.BOTTOM, R.id.layout_quiz_phrase, ConstraintSet.TOP, 0)
                    tConstraintSet.applyTo(binding.layoutQuizConst)

                    textQuizLayoutParams.topMargin = DensityUtil.dpToPx(20)
                    scrollLayoutParams.topMargin = DensityUtil.dpToPx(12)

                    // Fresh flags for the next question; its contentObserver pass then clears the
                    // correct and missing choices from this set.
                    hintcheck = HintCheck(true, true, true, true, true)
                }
            }
        }

    }
    @SuppressLint("StringFormatInvalid")
    fun contentObserver(){
        viewModel.requestNextQuiz()
        viewModel.prayQuiz.observe(viewLifecycleOwner) {
            // Collects verse ids from both verse sections in order; the popup button sends this
            // list.
            val psgIdList: ArrayList<Int> = arrayListOf()
            Logger.log("load PrayQuiz " + it)
            Logger.debug("GHLEE", "load PrayQuiz " + it)
            var hashtable = it
            // An empty table finishes the activity, but the observer does not return, so the steps
            // below still run with every lookup null.
            hashtable?.let { table ->
                if (table.isNullOrEmpty()){
                    Logger.debug("GHLEE", "table empty")
                    activity?.finish()
                }
            }


            // With no bible_version key, the previous question's database stays in use.
            hashtable["bible_version"]?.let {
                baseDbHelper = BibleDatabase(getbibleversion(it), 1)
            }

            // Title is the book name from the quiz database plus the chapter, or an empty chapter
            // when that key is absent.
            hashtable["book_id"]?.let {
                Logger.debug("GHLEE","AppManager.getConstants().quiz_base " + QuizSettings.quizBase)
                val bookName = QuizDatabase.getInstance(QuizSettings.quizBase).getBookName(it)

                binding.textQuizBible.text = getString(R.string.quiz_title,bookName,hashtable["book_chapter"]?:"")
            }

            // Without a ContentDatabase instance, the question, choices and verses keep the
            // previous question's content.
            if (ContentDatabase.getInstance() != null) {

                try {
                    // A missing category_code makes the non-null assertion throw; the catch
                    // finishes the activity and the steps below still run.
                    category = ContentDatabase.getInstance()!!.getCategory(hashtable["category_code"]!!)
                    Logger.debug("GHLEE","category - > ${category}")
                } catch (e: Exception){
                    activity?.finish()
                }

                Logger.debug("GHLEE","hashtable - > ${hashtable}")
                binding.textQuizQuestion.text = hashtable["question"]
                // quiz_type defaults to 1 and choices 1 to 3 to empty text; a null or empty ex4 or
                // ex5 hides that button.
                setExType(hashtable["quiz_type"]?.toInt()?:1,hashtable["ex1"]?:"",hashtable["ex2"]?:"",hashtable["ex3"]?:"",hashtable["ex4"],hashtable["ex5"])

                // The correct choice is taken out of the hint pool so a hint never strikes it out.
                // Results 1 to 5 are mapped.
                hashtable["result"]?.let {
                    when(it){
                        "1" -> { hintcheck.ex1 = false }
                        "2" -> { hintcheck.ex2 = false }
                        "3" -> { hintcheck.ex3 = false }
                        "4" -> { hintcheck.ex4 = false }
                        "5" -> { hintcheck.ex5 = false }
                    }
                }

                // Any level other than "2" shows the common label; with no level key the previous
                // text stays.
                hashtable["level"]?.let {
                    if (it == "2") binding.textPrayLevel.text = resources.getString(R.string.quiz_level_advanced) else binding.textPrayLevel.text = resources.getString(R.string.quiz_level_common)
                }


                setTextViewcontent(binding.textPrayVerse1BottomTitle,binding.layoutPrayVerse1BottomTitle,"verse1_bottom_title",hashtable)
                // The value is a comma-separated list of verse ids; ids that fail to parse or are
                // not found are dropped silently.
                if (hashtable.containsKey("verse1_bottom")){
                    val psgItems = arrayListOf<BookItem>()
                    binding.recyclerPrayVerse1Bottom.visibility = View.VISIBLE
                    val bi = checkBottomverse(hashtable,"verse1_bottom")
                    bi?.forEach {
                        try {
                            getTypeData(it)?.let {
                                psgItems.add(it)
                                psgIdList.add(it.id)
                            }
                        } catch (e:Exception){}

                    }
                    // The third argument is the number of ids from earlier sections: here
                    // psgIdList holds only this section, so it is 0.
                    binding.recyclerPrayVerse1Bottom.adapter = PrayItemAdapter(psgItems,psgIdList,psgIdList.size-psgItems.size)
                    // Counts only verses actually found, not ids listed.
                    viewModel.plusVerseCount(psgItems.size)
                } else{
                    binding.recyclerPrayVerse1Bottom.visibility = View.GONE
                }

                setTextViewcontent(binding.textPrayVerse2BottomTitle,binding.layoutPrayVerse2BottomTitle,"verse2_bottom_title",hashtable)
                if (hashtable.containsKey("verse2_bottom")){
                    val psgItems = arrayListOf<BookItem>()
                    binding.recyclerPrayVerse2Bottom.visibility = View.VISIBLE
                    val bi = checkBottomverse(hashtable,"verse2_bottom")
                    bi?.forEach {
                        try {
                            getTypeData(it)?.let {
                                psgItems.add(it)
                                psgIdList.add(it.id)
                            }
                        } catch (e:Exception){}

                    }
                    // Offset of the ids from section 1: with three verses found there and two
                    // here, psgIdList has 5 entries and the offset is 5 - 2 = 3.
                    binding.recyclerPrayVerse2Bottom.adapter = PrayItemAdapter(psgItems,psgIdList,psgIdList.size-psgItems.size)
                    viewModel.plusVerseCount(psgItems.size)
                } else{
                    binding.recyclerPrayVerse2Bottom.visibility = View.GONE
                }

                // Shown when this question has any verse. The popup gets the combined id list of
                // both sections, starting at index 0.
                if (psgIdList.size > 0){
                    binding.popupBtn.visibility = View.VISIBLE
                    binding.popupBtn.setOnClickListener {
                        val e_list = psgIdList
                        val bundle = Bundle()
                        bundle.putInt("idx",0)
                        bundle.putString("search_word","배달")
                        // The listener reads psgIdList from this emission, so each question's
                        // popup gets its own list.
                        bundle.putSerializable("list",e_list)
                        AppSettings3.openSearchResult(bundle)
                    }
                }
                else{
                    binding.popupBtn.visibility = View.GONE
                }

            }

        }
    }

    /**
     * Removes the grading icons: compound drawables on the stacked buttons and images beside the
     * grid rows.
     */
    fun initExBtn(){
        binding.btnQuizLine1.setCompoundDrawablesWithIntrinsicBounds(null, null,null, null)
        binding.btnQuizLine2.setCompoundDrawablesWithIntrinsicBounds(null, null,null, null)
        binding.btnQuizLine3.setCompoundDrawablesWithIntrinsicBounds(null, null,null, null)
        binding.btnQuizLine4.setCompoundDrawablesWithIntrinsicBounds(null, null,null, null)
        binding.btnQuizLine5.setCompoundDrawablesWithIntrinsicBounds(null, null,null, null)

        binding.imageQuizRow1.setImageBitmap(null)
        binding.imageQuizRow2.setImageBitmap(null)
        binding.imageQuizRow3.setImageBitmap(null)
        binding.imageQuizRow4.setImageBitmap(null)
    }
    /**
     * quiz_type 1 uses the stacked buttons btnQuizLine1 to 5; any other type uses the grid buttons
     * btnQuizRow1 to 4. A hidden empty slot is still added to exlist so indices match choice
     * numbers, and its hint flag is cleared.
     */
    fun setExType(quizType:Int,ex1:String,ex2:String,ex3:String,ex4:String?,ex5:String?){
        exlist.clear()
        if (quizType == 1){
            binding.layoutQuizLine2.visibility = View.GONE
            binding.layoutQuizLine4.visibility = View.VISIBLE
            binding.layoutQuizLine3.visibility = View.GONE

            binding.btnQuizLine1.setText(ex1)
            binding.btnQuizLine2.setText(ex2)
            binding.btnQuizLine3.setText(ex3)

            // An empty fourth choice is hidden and taken out of the hint pool.
            if (ex4.isNullOrEmpty()){
                binding.btnQuizLine4.visibility = View.GONE
                hintcheck.ex4 = false
            } else {
                binding.btnQuizLine4.setText(ex4)
                binding.btnQuizLine4.visibility = View.VISIBLE
            }

            exlist.apply {
                add(binding.btnQuizLine1)
                add(binding.btnQuizLine2)
                add(binding.btnQuizLine3)
                add(binding.btnQuizLine4)
            }

            // The fifth button joins exlist only when present, which is how sethintClick detects a
            // five-choice quiz.
            if (ex5.isNullOrEmpty()){
                binding.btnQuizLine5.visibility = View.GONE
            } else {
                exlist.apply {
                    add(binding.btnQuizLine5)
                }
                binding.btnQuizLine5.setText(ex5)
                binding.btnQuizLine5.visibility = View.VISIBLE
            }
        }
        else {
            binding.layoutQuizLine2.visibility = View.VISIBLE
            binding.layoutQuizLine4.visibility = View.GONE
            binding.layoutQuizLine3.visibility = View.VISIBLE
            binding.btnQuizRow1.setText(ex1)
            binding.btnQuizRow2.setText(ex2)
            // In the grid, choices 3 and 4 may be empty; each hidden one leaves the hint pool.
            if (ex3.isNullOrEmpty()){
                binding.btnQuizRow3.visibility = View.GONE
                hintcheck.ex3 = false
            } else {
                binding.btnQuizRow3.setText(ex3)
                binding.btnQuizRow3.visibility = View.VISIBLE
            }

            if (ex4.isNullOrEmpty()){
                binding.btnQuizRow4.visibility = View.GONE
                hintcheck.ex4 = false
            } else {
                binding.btnQuizRow4.setText(ex4)
                binding.btnQuizRow4.visibility = View.VISIBLE
            }

            exlist.apply {
                add(binding.btnQuizRow1)
                add(binding.btnQuizRow2)
                add(binding.btnQuizRow3)
                add(binding.btnQuizRow4)
            }
        }

        // Listeners are attached again for each question because grading removes them from every
        // button.
        exlist.forEach {
            exBtnLinstener(it)
        }

    }


    /**
     * On tap, plays a right or wrong overlay (or skips straight to step 2), then marks the chosen
     * and correct buttons. Finally it disables all choices so only the first tap counts.
     */
    fun exBtnLinstener(btn: AppCompatButton){
        btn.setOnClickListener {
            userSelectEX = btn
            when(val result = viewModel.prayQuiz.value?.get("result")){
                null -> {
                }
                else -> {
                    if (skipLottie) binding.layoutQuizLottie.visibility = View.GONE else binding.layoutQuizLottie.visibility = View.VISIBLE
                    // Grading compares the tag string with result: tag "3" matches result "3".
                    if (result == btn.tag.toString()){
                        binding.lottieQuiz.setAnimation(R.raw.quiz_correct_answer)
                        binding.layoutQuizLottie.setBackgroundColor(resources.getColor(R.color.opacity_50_pray_correct,null))
                        binding.textQuizLottie.text = resources.getString(R.string.right_answer)
                    }
                    else{
                        binding.lottieQuiz.setAnimation(R.raw.quiz_wrong_answer)
                        binding.layoutQuizLottie.setBackgroundColor(resources.getColor(R.color.opacity_50_pray_wrong,null))
                        binding.textQuizLottie.text = resources.getString(R.string.wrong_answer)
                    }

                    // Without the overlay, step 2 is set directly; otherwise the end listener
                    // below sets it.
                    if (skipLottie) viewModel.setQuizStep(2) else binding.lottieQuiz.playAnimation()
                    // Listeners are cleared first, so they do not pile up across questions and
                    // step 2 is set once per run.
                    binding.lottieQuiz.removeAllAnimatorListeners()
                    binding.lottieQuiz.addAnimatorListener(object: Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {
                        }

                        override fun onAnimationEnd(p0: Animator) {
                            viewModel.setQuizStep(2)
                            binding.layoutQuizLottie.visibility = View.INVISIBLE

                        }

                        override fun onAnimationCancel(p0: Animator) {
                        }

                        override fun onAnimationRepeat(p0: Animator) {
                        }
                    })

                    // Stacked layout marks with a compound icon on the button; the grid marks the
                    // image beside the row instead.
                    viewModel.prayQuiz.value?.get("result")?.let {
                        if (it == userSelectEX.tag.toString()){
                            userSelectEX.setBackgroundResource(R.drawable.round_layout_quiz_correct)
                            if ((viewModel.prayQuiz.value?.get("quiz_type")?.toInt() ?: 1) == 1){
                                userSelectEX.setCompoundDrawablesWithIntrinsicBounds(null, null,resources.getDrawable(R.drawable.quiz_ok_icon,null), null)
                            }else{
                                // The correct choice number selects the image: result "3" puts the
                                // ok icon on imageQuizRow3.
                                exbtnBackground(it.toInt(), true)
                            }
                        } else {
                            userSelectEX.setBackgroundResource(R.drawable.round_layout_quiz_wrong)

                            // A wrong pick scans exlist for the button whose tag equals result and
                            // marks it correct beside the chosen one.
                            exlist.forEach{ row ->
                                if (row.tag.toString() == it){
                                    row.setBackgroundResource(R.drawable.round_layout_quiz_correct)
                                    if ((viewModel.prayQuiz.value?.get("quiz_type")?.toInt() ?: 1) == 1){
                                        userSelectEX.setCompoundDrawablesWithIntrinsicBounds(null, null,resources.getDrawable(R.drawable.quiz_no_icon,null), null)
                                        row.setCompoundDrawablesWithIntrinsicBounds(null, null,resources.getDrawable(R.drawable.quiz_ok_icon,null), null)
                                    }else{
                                        exbtnBackground(userSelectEX.tag.toString().toInt(), false)
                                        exbtnBackground(row.tag.toString().toInt(), true)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // With no result in the table, this is the only step that runs: every choice is still
            // locked.
            exlist.forEach{
                it.setOnClickListener(null)
                it.isEnabled = false
            }
        }
    }
    /**
     * Only numbers 1 to 4 have an image; any other value leaves all rows unchanged.
     */
    fun exbtnBackground(result: Int, correct:Boolean){
        val icon = if (correct) resources.getDrawable(R.drawable.quiz_ok_icon,null) else resources.getDrawable(R.drawable.quiz_no_icon,null)
        when (result){
            1 -> binding.imageQuizRow1.setImageBitmap(icon.toBitmap())
            2 -> binding.imageQuizRow2.setImageBitmap(icon.toBitmap())
            3 -> binding.imageQuizRow3.setImageBitmap(icon.toBitmap())
            4 -> binding.imageQuizRow4.setImageBitmap(icon.toBitmap())
        }
    }

    /////////////////// 도움 메소드 /////////////////////
    fun checkBottomverse(table:Hashtable<String,String?>,checkKey:String):List<String>?{
        // Null when the key is absent; "12,13" gives ["12", "13"], while "12, 13" keeps the space
        // and " 13" then fails toInt in getTypeData.
        val meaningtxt:String? = table[checkKey]
        return meaningtxt?.split(",")
    }

    /**
     * Plays the entry banner once per view: the background widens while the text fades, and both
     * are removed when the widening ends.
     */
    fun startQuizFlag(){
        val bgField = binding.bgField
        val textField = binding.textField
        val animWide = AnimationUtils.loadAnimation(requireContext(), R.anim.ani_flag_wide1)
        val animAlpha = AnimationUtils.loadAnimation(requireContext(), R.anim.ani_flag_alpha1)

        animWide.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            // Only the widening animation has a listener, so the text is hidden when the widening
            // ends, however long the fade lasts.
            override fun onAnimationEnd(animation: Animation?) {
                bgField.visibility = View.GONE
                textField.visibility = View.GONE

            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })


        bgField.startAnimation(animWide)
        textField.startAnimation(animAlpha)

    }

    /**
     * Looks up one verse by numeric id in the current Bible database. It returns null when there
     * is no database, the id is not numeric, no row matches, or anything throws.
     */
    fun getTypeData(itemid:String):BookItem?{
        var data : BookItem? = null
        try{
            baseDbHelper?.apply {
                var cursor = getVerseById(itemid.toInt())

                // Moves to the first row only when one exists; with zero rows the result stays
                // null.
                if(cursor!!.getCount() > 0)
                {
                    cursor!!.moveToFirst()
                    data = BookItem.fromCursor(cursor)
                }
                cursor!!.close()
            }

        }catch (e:Throwable){

        }

        return data
    }

    /**
     * Finds the database whose file name carries the given version token between the first "_" and
     * the next ".": "bible_abc.db" yields token "abc". If several match, the last one wins; with
     * no match the result is "".
     */
    fun getbibleversion(version:String):String{
        var resultDbname = ""
        val iter: Iterator<Map.Entry<Int, List<String>>> = AppSettings3.showTogetherIndex.databaseMap().entries.iterator()
        while (iter.hasNext()) {
            val entry: Map.Entry<Int, List<String>> = iter.next()
            val dbuser: String = entry.value.get(0)
            val dbpw: String = dbuser.split("_")[1].split(".")[0]

            if (dbpw == version){
                resultDbname = dbuser
            }
        }

        Logger.debug("GHLEE","resultDbname - ? " + resultDbname)
        return resultDbname
    }

    /**
     * Applies the user's size, in sp, to the question and to all nine choice buttons of both
     * layouts.
     */
    fun initTextSize(){
        binding.textQuizQuestion.textSize = userTextSize

        binding.btnQuizLine1.textSize = userTextSize
        binding.btnQuizLine2.textSize = userTextSize
        binding.btnQuizLine3.textSize = userTextSize
        binding.btnQuizLine4.textSize = userTextSize
        binding.btnQuizLine5.textSize = userTextSize

        binding.btnQuizRow1.textSize = userTextSize
        binding.btnQuizRow2.textSize = userTextSize
        binding.btnQuizRow3.textSize = userTextSize
        binding.btnQuizRow4.textSize = userTextSize
    }

    /**
     * Each tap strikes out one more wrong choice chosen at random.
     */
    fun sethintClick(){
        binding.btnQuizHint.setOnClickListener { it->
            if(hintcheck.ex1 || hintcheck.ex2 || hintcheck.ex3 || hintcheck.ex4){
                // A number whose choice is no longer eligible makes the handler call itself again.
                // The guard ensures an eligible number exists, so a retry hits one with chance at
                // least 1 in 5.
                val hintRandom = (1..5).random()

                when(hintRandom){
                    1 -> {
                        when(hintcheck.ex1){
                            true -> {
                                hintcheck.ex1 = false
                                setHintLayout(exlist[0])
                            }
                            false -> binding.btnQuizHint.callOnClick()
                        }

                    }
                    2 -> {
                        when(hintcheck.ex2){
                            true -> {
                                hintcheck.ex2 = false
                                setHintLayout(exlist[1])

                            }
                            false -> binding.btnQuizHint.callOnClick()
                        }

                    }
                    3 -> {
                        when(hintcheck.ex3){
                            true -> {
                                hintcheck.ex3 = false
                                setHintLayout(exlist[2])

                            }
                            false -> binding.btnQuizHint.callOnClick()
                        }
                    }
                    4 -> {
                        when(hintcheck.ex4){
                            true -> {
                                hintcheck.ex4 = false
                                setHintLayout(exlist[3])

                            }
                            false -> binding.btnQuizHint.callOnClick()
                        }
                    }
                    5 -> {
                        // four-choice quizzes have no fifth button
                        when(hintcheck.ex5 && exlist.size > 4){
                            true -> {
                                hintcheck.ex5 = false
                                setHintLayout(exlist[4])
                            }
                            false -> binding.btnQuizHint.callOnClick()
                        }
                    }
                }
            }

        }
    }

    /**
     * Tints only the progress layer (index 1) with the theme color; SRC_IN keeps the layer's shape
     * and alpha while replacing its color.
     */
    fun setTheme() {
        val layerProgress = binding.progressbarQuiz.progressDrawable as LayerDrawable
        val backgroundProgress = layerProgress.getDrawable(0)
        val progressProgress = layerProgress.getDrawable(1)
        progressProgress.colorFilter =
            PorterDuffColorFilter(ThemeManager.primaryColor, PorterDuff.Mode.SRC_IN)

    }
    /**
     * Greys out and strikes through a choice and disables it; step 1 reverses this for every
     * button in exlist.
     */
    fun setHintLayout(btn: AppCompatButton){
        btn.setBackgroundResource(R.drawable.round_layout_gray)
        btn.isEnabled = false
        btn.setTextColor(btn.resources.getColor(R.color.opacity_50_pray_content,null))
        btn.paintFlags =  btn.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
    /**
     * Shows the text and its optional container when the key is present and hides both otherwise.
     */
    fun setTextViewcontent(text:TextView,layout:LinearLayout?,data:String,table: Hashtable<String,String?>){
        if (table.containsKey(data)){
            text.text = table[data]
            layout?.let {
                it.visibility = View.VISIBLE
            }
            text.visibility = View.VISIBLE
        } else{
            layout?.visibility = View.GONE
            text.visibility = View.GONE
        }
    }

    /**
     * Answers for the user: it clicks the correct button with the overlay skipped, which marks the
     * answer and moves to step 2. If the question is already answered, the listeners are gone and
     * the click does nothing.
     */
    fun performStep2(){
        viewModel.prayQuiz.value?.let {
            for(row in exlist){
                if (row.tag.toString() == it["result"]){
                    skipLottie = true
                    row.callOnClick()
                }
            }
        }
    }
}
