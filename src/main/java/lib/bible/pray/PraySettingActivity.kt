/*
 * Builds a settings screen of prayer alert rows grouped under subject headers. initView reads the
 * stored pray data and collects its distinct subject codes in first-seen order. It looks each code
 * up in ContentDatabase and adds a header LinearLayout tagged with the integer code. Each data row
 * is then attached under the header whose tag equals its subjectCode. Category "152" rows become
 * two summary rows that write Numbers flags and PrayScheduler state; other rows toggle a count
 * column and open a time picker that saves HH:MM through UserDBHelper.
 */
package lib.bible.pray

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import java.util.ArrayList
import java.util.Hashtable
import java.util.LinkedHashSet
import lib.bible.LockScreenActivity2
import lib.bible.R
import lib.bible.databinding.ActivityPraySettingBinding
import unnamed.ContentDatabase
import unnamed.DensityUtil
import unnamed.Logger
import unnamed.Numbers
import unnamed.PrayCheckData
import unnamed.PrayScheduler
import unnamed.ThemeManager
import unnamed.TimePickerDialog
import unnamed.UserDBHelper

/**
 * 기도 알림 설정 목록을 표시하는 액티비티입니다.
 */
class PraySettingActivity : LockScreenActivity2() {

    /**
     * Assigned in onCreate before initView runs; touching it earlier throws because it is
     * lateinit.
     */
    private lateinit var binding: ActivityPraySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPraySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ThemeManager.applyAppBarStatusBar(this)

        // Runs after setContentView so the generated rows land in the already inflated
        // praySettingMain container.
        initView()

        binding.buttonClose.setBackgroundColor(ThemeManager.appBarColor)
        binding.layoutSettingTitle.setBackgroundColor(ThemeManager.appBarColor)
        binding.buttonClose.setOnClickListener{
            finish()
        }

    }

    fun initView() {
        var prayData = UserDBHelper.getInstance().getPrayData()

        // LinkedHashSet drops repeated subject codes but keeps first-appearance order, so pray
        // data with codes 3, 1, 3 yields headers for 3 then 1.
        var subjectSet = LinkedHashSet<Int>()
        prayData.forEach { subjectSet.add(it.subjectCode) }
        Logger.log("GHLEE","subjectSet -> $subjectSet")
        
        var subjectList = ArrayList<Hashtable<String,String?>>()
        subjectSet.forEach{
            // A subject that the database does not return (or a null database instance) gets no
            // header, so its rows are never shown.
            var subject = ContentDatabase.getInstance()?.getSubject(it.toString())
            if(subject!=null) subjectList.add(subject)
        }

        var layoutList = ArrayList<LinearLayout>()
        subjectList.forEach {
            var layout = getheaderLayout(it)
            binding.praySettingMain.addView(layout)
            Logger.log("GHLEE","subject $it")
            layoutList.add(layout)
        }

        prayData.forEach { d ->
            layoutList.forEach { layout ->
                Logger.log("GHLEE","layout.tag ${layout.tag} d $d ")
                // The tag holds the Int parsed from subject_code, so the equality holds only when
                // that parsed value equals the row's subjectCode; a null tag matches nothing.
                if(layout.tag==d.subjectCode){
                    // 요약 카테고리는 시작/종료 두 항목으로 표시합니다.
                    if(d.categoryCode=="152"){
                        layout.addView(duplicateSummary(d, PraySummaryFragment.startSummary))
                        layout.addView(duplicateSummary(d, PraySummaryFragment.endSummary))
                        // This returns from the inner lambda for this header only, so the generic
                        // inflateLayout row is not also added for the summary category.
                        return@forEach
                    }
                    // Any exception while building a row silently drops that row, and the loop
                    // carries on with the remaining headers and data.
                    try {
                        layout.addView(inflateLayout(d))
                    }catch(e : Exception){

                    }
                }
            }

        }

    }
    fun getheaderLayout(subject : Hashtable<String, String?>): LinearLayout{
        var layout = LinearLayout(this)
        layout.layoutParams=LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // subject_code must parse as an integer or toInt throws; the tag is what initView matches
        // rows against.
        layout.tag=subject.get("subject_code")?.toInt()
        layout.orientation=LinearLayout.VERTICAL

        var sTitle = TextView(this)
        sTitle.text=subject.get("subject_name")
        sTitle.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DensityUtil.dpToPx(26)
        )
        sTitle.setBackgroundColor(resources.getColor(R.color.bg_list_item_sel, null))
        sTitle.gravity=Gravity.CENTER_VERTICAL
        sTitle.setPadding(DensityUtil.dpToPx(14),0,0,0)

        layout.addView(sTitle)

        return layout

    }
    /**
     * Strips the " >" suffix the time label carries and splits on the colon, so "07:30 >" becomes
     * ["07", "30"].
     */
    fun splitTimeToString(data : String) : List<String> {
        return data.replace(" >","").split(":")
    }
    /**
     * Zero-pads single digits, so 7 gives "07" and 12 stays "12"; a null receiver throws at the !!
     * check.
     */
    fun Int?.parseIntToHH() : String{
        var result = this.toString()
        if(this!!<10) result="0"+this
        return result
    }
    /**
     * Only 1 counts as enabled; 0 and every other value give false.
     */
    fun IntToBoolean(data: Int): Boolean = data == 1

    /**
     * Builds the count column name from the category code, e.g. "2" gives
     * "new_pray_morning_count"; unknown codes fall back to the today column but still pass their
     * own numeric code. The code must be numeric or toInt throws.
     */
    fun changeEnable(type : String, enable : Boolean){

        var catergory = "new_pray_"
        when(type){
            "1" -> catergory+="today"
            "2" -> catergory+="morning"
            "3" -> catergory+="evening"
            "6" -> catergory+="child"
            "7" -> catergory+="parent"
            "8" -> catergory+="home"
            "100" -> catergory+="answer_w"
            "101" -> catergory+="answer_h"
            "102" -> catergory+="answer_j"
            "150" -> catergory+="characters"
            "200" -> catergory+="flower"
            "300" -> catergory+="quiz"
            else -> catergory+="today"
        }
        catergory+="_count"
        if(enable){
            UserDBHelper.getInstance().setPrayCount(
                type.toInt(),catergory,1)
        }else{
            UserDBHelper.getInstance().setPrayCount(
                type.toInt(),catergory,0)

        }
    }
    /**
     * The start row writes the startChapter flag and any other inflateTime writes endChapter. Both
     * rows then set the same scheduler key, e.g. "delivery_switch_count_152", so toggling either
     * one sets the shared key to that row's new state.
     */
    fun changeEnableSummary(categoryCode : String, enable : Boolean, inflateTime : Int ){
        var category = "delivery_switch_count_"+categoryCode
        if(inflateTime==PraySummaryFragment.startSummary){

            if(enable){
                Numbers.putBoolean(PraySummaryFragment.startChapter,true )
            }else{
                Numbers.putBoolean(PraySummaryFragment.startChapter,false )
            }
        }else{            if(enable){
            Numbers.putBoolean(PraySummaryFragment.endChapter,true )
        }else{
            Numbers.putBoolean(PraySummaryFragment.endChapter,false )
        }
        }
        if(enable){
            PrayScheduler.setEnabled(category, true)
        }else{
            PrayScheduler.setEnabled(category, false)

        }
    }


    fun setCheckTheme(checkBox: CheckBox) {
        checkBox.setButtonDrawable(ThemeManager.checkboxDrawable)
    }
    fun inflateLayout(data : PrayCheckData) : View {
        // With a null parent, the root's layout_* attributes from XML are not applied.
        val layout = layoutInflater.inflate(R.layout.item_pray_setting, null)
        val title = layout.findViewById<TextView>(R.id.text_item_pray_title)
        title.text = data?.categoryName.toString()

        var time = layout.findViewById<TextView>(R.id.text_item_pray_time)
        // A user-chosen time takes precedence over the default; the trailing " >" is removed again
        // by splitTimeToString.
        if(data.userSetting.isNullOrEmpty()){
            time.text = "${data?.defaultTime} >"
        }else{
            time.text = "${data?.userSetting} >"
        }
        var checkBox = layout.findViewById<CheckBox>(R.id.check_item_pray)
        setCheckTheme(checkBox)
        checkBox.isChecked = IntToBoolean(data.enable)
        // Attached after isChecked is set, so loading the stored state does not write it back.
        checkBox.setOnCheckedChangeListener { _, b ->
            changeEnable(data.categoryCode, b)
        }
        // The picker starts from the label text, not from data, so it reflects the last time
        // picked on this screen; the label must read "HH:MM" or parseInt throws.
        layout.setOnClickListener{
            var current = splitTimeToString(time.text.toString())
            var picker = TimePickerDialog(this , Integer.parseInt(current[0]), Integer.parseInt(current[1]))
            picker.setOnTimeSet { h, m ->
                UserDBHelper.getInstance().setPrayTime(data.categoryCode.toInt(),"${h.parseIntToHH()}:${m.parseIntToHH()}")
                time.text = "${h.parseIntToHH()}:${m.parseIntToHH()} >"
            }
            picker.show()

        }
        // Type 6 rows show a description instead of a time and lose the click listener, since
        // their label no longer holds a parseable time.
        when(data.type){
            6 -> {
                time.text = getString(R.string.setting_quiz_description)
                layout.setOnClickListener(null)
            }

        }

        var strIconData = ContentDatabase.getInstance()?.getCategory(data.categoryCode)?.get("icon")
        Logger.log("GHLEE","data.categoryCode , icondata -> ${data.categoryCode}, $strIconData")
        var icon = layout.findViewById<ImageView>(R.id.image_item_pray_icon)
        // getIdentifier returns 0 when no drawable has that name.
        icon.setImageResource(resources.getIdentifier(strIconData, "drawable", packageName))
        return layout

    }

    fun duplicateSummary(data : PrayCheckData, inflateTime : Int) : View {
        val layout = layoutInflater.inflate(R.layout.item_pray_setting, null)
        val title = layout.findViewById<TextView>(R.id.text_item_pray_title)
        title.text = data?.categoryName.toString()

        var time = layout.findViewById<TextView>(R.id.text_item_pray_time)


        var checkBox = layout.findViewById<CheckBox>(R.id.check_item_pray)

        setCheckTheme(checkBox)
        layout.setOnClickListener(null)
        // When no flag is stored, the start row defaults to checked and the end row to unchecked.
        if(inflateTime==PraySummaryFragment.startSummary){

            title.text = resources.getString(R.string.setting_summary_text_one)
            time.text = resources.getString(R.string.setting_summary_text_one_sub)
            checkBox.isChecked= Numbers.getBoolean(PraySummaryFragment.startChapter,true)
        }else{
            checkBox.isChecked= Numbers.getBoolean(PraySummaryFragment.endChapter,false)
            title.text = resources.getString(R.string.setting_summary_text_two)
            time.text = resources.getString(R.string.setting_summary_text_two_sub)

        }
        // Attached after the checked state is loaded, so loading a row does not write it back.
        checkBox.setOnCheckedChangeListener { _, b ->
            changeEnableSummary(data.categoryCode, b, inflateTime)
        }

        var strIconData = ContentDatabase.getInstance()?.getCategory(data.categoryCode)?.get("icon")
        Logger.log("GHLEE","icondata -> $strIconData")
        var icon = layout.findViewById<ImageView>(R.id.image_item_pray_icon)
        // Any failure loading the icon is ignored, leaving the layout's own image.
        try{icon.setImageResource(resources.getIdentifier(strIconData, "drawable", packageName))}catch (e : Exception){}

        return layout

    }

}
