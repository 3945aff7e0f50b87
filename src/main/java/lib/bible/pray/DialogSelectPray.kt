/*
 * Dialog that lists prayer categories grouped under subject headers and passes the tapped category
 * to a callback before closing. onCreateView applies the stored locale to the resources and then
 * inflates the binding. onViewCreated reads the saved prayer rows from UserDBHelper and looks up
 * one subject per distinct subject code in ContentDatabase. It then adds a fixed settings row, one
 * header per subject, and each row under the header whose tag matches its subject code. Rows are
 * built in code from an icon and a label.
 */
package lib.bible.pray

import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import java.util.Hashtable
import java.util.Locale

import lib.bible.R
import lib.bible.databinding.DialogSelectPrayBinding

import unnamed.AppSettings3
import unnamed.ContentDatabase
import unnamed.Logger
import unnamed.DensityUtil
import unnamed.PrayCheckData
import unnamed.ThemeManager
import unnamed.UserDBHelper

class DialogSelectPray: DialogFragment() {
    /**
     * Called with the tapped row's data just before the dialog dismisses itself. When it is null,
     * a tap only dismisses.
     */
    var onDismiss : ((prayCheckData: PrayCheckData)->Unit)? = null

    lateinit var binding: DialogSelectPrayBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            // Runs before inflation, so that resources for this dialog use the locale from
            // AppSettings3. Locale.setDefault also changes the process-wide default. Any exception
            // is printed and inflation still goes ahead.
            val res = context?.resources
            val conf = Configuration()
            conf.locale = AppSettings3.settings.getLocale()
            Locale.setDefault(AppSettings3.settings.getLocale())
            res?.updateConfiguration(conf, res.displayMetrics)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding=DialogSelectPrayBinding.inflate(inflater,container,false)
        return binding.root
    }

    /**
     * Builds a full-width divider one dp high in the bg_underline colour.
     */
    fun Createline(): View {
        val underline= View(requireContext())
        underline.layoutParams= LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtil.dpToPx(1))
        underline.setBackgroundColor(underline.resources.getColor(R.color.bg_underline,null))
        return underline
    }

    fun addDismissListener(onDismiss : (prayCheckData: PrayCheckData)->Unit)
    {
        this.onDismiss = onDismiss
    }

    fun createImageview( data: PrayCheckData) : ImageView
    {
        val imageView= ImageView(requireContext())
        val pkg = activity?.packageName ?: ""
        imageView.layoutParams=LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        (imageView.layoutParams as LinearLayout.LayoutParams).rightMargin =DensityUtil.dpToPx(12)
        (imageView.layoutParams as LinearLayout.LayoutParams).topMargin =DensityUtil.dpToPx(2)
        // The settings row takes its icon from getIcon. Every other category uses the drawable
        // named by its icon field, and a null or empty name leaves the view without an image.
        if (data.categoryIndex == PrayActivity.setting){

            imageView.setImageResource(getIcon(data))
        }else{
            // Category icons are looked up by drawable name
            val cate = ContentDatabase.getInstance()?.getCategory(data.categoryCode)
            val iconname =cate?.get("icon")
            if(iconname != null) {
                if(iconname.length>0) {
                    val resourceID = imageView.resources.getIdentifier(iconname, "drawable", pkg)
                    imageView.setImageResource(resourceID)
                }
            }

        }

        return imageView
    }

    fun createLinearLayout( data: PrayCheckData ) : LinearLayout
    {
        val linearLayout= LinearLayout(requireContext())
        linearLayout.layoutParams=LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        // Each row is at least 55 dp high, with 20 dp of left padding, and holds the icon followed
        // by the category name.
        linearLayout.minimumHeight=DensityUtil.dpToPx(55)
        linearLayout.setOnClickListener{
            onDismiss?.invoke(data)
            dismiss()
        }
        linearLayout.orientation=LinearLayout.HORIZONTAL
        linearLayout.setBackgroundResource(R.drawable.item_setting_bg_light)
        linearLayout.setPadding(DensityUtil.dpToPx(20),0,0,0)
        linearLayout.gravity= Gravity.CENTER_VERTICAL
        linearLayout.addView(createImageview(data))
        linearLayout.addView(createTextview(data))
        return linearLayout
    }


    fun createTextview( data: PrayCheckData ) : TextView
    {
        val textview= TextView(requireContext())
        textview.text=data.categoryName
        textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16f)
        textview.setTypeface(null,Typeface.NORMAL)
        textview.setTextColor(textview.context.getColor(R.color.text_dialo_item))
        return textview
    }

    fun getIcon(data: PrayCheckData): Int {
        var iconID = R.drawable.pray_cate_01
        // Checked in order against the PrayActivity constants, and the first match wins. An index
        // that matches none keeps pray_cate_01. For example, an index equal to
        // PrayActivity.evening yields pray_cate_03.
        if (data.categoryIndex == PrayActivity.todayPray) iconID =
            R.drawable.pray_cate_01 else if (data.categoryIndex == PrayActivity.morning) iconID =
            R.drawable.pray_cate_02 else if (data.categoryIndex == PrayActivity.evening) iconID =
            R.drawable.pray_cate_03 else if (data.categoryIndex == PrayActivity.endPray) iconID =
            R.drawable.pray_cate_04 else if (data.categoryIndex == PrayActivity.startPray) iconID =
            R.drawable.pray_cate_05 else if (data.categoryIndex == PrayActivity.answer) iconID =
            R.drawable.pray_cate_06 else if (data.categoryIndex == PrayActivity.flower) iconID =
            R.drawable.pray_cate_07 else if (data.categoryIndex == PrayActivity.setting) iconID =
            R.drawable.pray_cate_setting
        return iconID
    }
    fun getheaderLayout(subject : Hashtable<String,String?>):LinearLayout
    {
        val layoutHeader=LinearLayout(requireContext())
        layoutHeader.layoutParams= LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        // The tag is the subject code as an Int, or null when there is no subject_code.
        // onViewCreated matches rows to headers by this tag, and a non-numeric code makes toInt
        // throw.
        layoutHeader.tag= subject["subject_code"]?.toInt()
        layoutHeader.orientation=LinearLayout.VERTICAL
        val View_H=TextView(requireContext())
        View_H.text= subject["subject_name"]
        View_H.layoutParams= LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,DensityUtil.dpToPx(26))
        View_H.setBackgroundColor(resources.getColor(R.color.bg_underline,null))
        View_H.gravity= Gravity.CENTER_VERTICAL
        View_H.textSize=12f
        View_H.setTextColor(resources.getColor(R.color.text_item_list,null))
        View_H.setPadding(DensityUtil.dpToPx(14),0,0,0)
        layoutHeader.addView(View_H)

        return layoutHeader
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnClickListener{
            dismiss()
        }

        binding.layoutTitle.setBackgroundColor(ThemeManager.appBarColor)

        val prayCheckList = UserDBHelper.getInstance().getPrayData()
         // A set keeps each subject code only once, in the order first met, so each subject gets a
         // single header.
         val listHeader= mutableSetOf<Int>()

        for(item in prayCheckList) {
            listHeader.add(item.subjectCode)
        }
        val headerList= mutableListOf<Hashtable<String,String?>>()
        for(item in listHeader){
            val hashObject= ContentDatabase.getInstance()?.getSubject(item.toString())
            // A subject that ContentDatabase does not return gets no header, so its rows are not
            // shown.
            hashObject?.let { headerList.add(it) }
        }

        val layoutAll= mutableListOf<LinearLayout>()

        // Added first, above all headers. It uses PrayActivity.setting as its category index, so
        // getIcon picks pray_cate_setting.
        binding.containerSelection.addView(createLinearLayout(PrayCheckData("10000",
            resources.getString(R.string.setting),PrayActivity.setting,1,"",1,"",10000,10000, PrayActivity.setting,"")))

        for (item in headerList) {
            val n = getheaderLayout(item)

            Logger.log("DEVTAG", "it -> ${item}")

            binding.containerSelection.addView(n)
            layoutAll.add(n)

        }
        // Each header carries its subject code as tag; attach the matching items under it
        for (item in prayCheckList) {

            for (answer in layoutAll) {
                // A row whose subject has no header matches no tag and is not added anywhere.
                if (answer.tag == item.subjectCode) {
                    try {

                        // A failure while building one row is caught and that row is left out, so
                        // the remaining rows still appear.
                        answer.addView(createLinearLayout(item))
                    } catch (e: Exception) {
                    }

                }
            }

        }
    }
}
