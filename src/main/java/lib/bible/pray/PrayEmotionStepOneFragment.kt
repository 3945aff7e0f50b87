/*
 * Builds the first step of the prayer flow: rows of emotion buttons, two per row, from
 * PrayViewModel.getAllEmotion, plus a date label. Tapping a button stores that choice's
 * "unit_code" in the view model, logs an analytics event and calls PrayActivity.EmotionAd. The
 * view model is scoped to the host activity through activityViewModels, so the choice is shared
 * with it. The fragment must be hosted by PrayActivity, because onCreateView and the click
 * handlers cast the activity to it.
 */
package lib.bible.pray

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Hashtable

import lib.bible.R
import lib.bible.databinding.FragmentPrayEmotionStepOneBinding
import lib.bible.databinding.ItemPrayEmotionChoiceBinding

import unnamed.Analytics
import unnamed.Logger

class PrayEmotionStepOneFragment : Fragment() {

    lateinit var binding: FragmentPrayEmotionStepOneBinding
    private val viewModel: PrayViewModel by activityViewModels()

    /**
     * Each map is read by the keys "unit_code", "icon" (a drawable resource name) and "unit_name".
     * second is null for an odd trailing choice; its button then does nothing and its text is
     * null.
     */
    fun inflateEmotionLayout(
            first: Hashtable<String, String?>,
            second: Hashtable<String, String?>?
    ): View {

        // An empty package name is used when the fragment has no activity.
        val _packageName: String = activity?.packageName ?: ""

        Logger.log("DEVLOG","짝지 -> $first , second $second")
        val emotionView = ItemPrayEmotionChoiceBinding.inflate(layoutInflater)
        emotionView.emotionBtnFirst.setOnClickListener {
            val _unit_code = first["unit_code"]
            // A choice without "unit_code" ignores taps.
            if (null != _unit_code) {
                viewModel.setuserSelectEmotion(_unit_code)
                Analytics.logEvent("click_emotion_unitcode_$_unit_code")
                (activity as PrayActivity).EmotionAd()
            }
        }
        emotionView.emotionBtnSecond.setOnClickListener {
            if (second != null) {
                val _unit_code = second["unit_code"]
                if (_unit_code != null) {
                    Analytics.logEvent("click_emotion_unitcode_$_unit_code")
                    viewModel.setuserSelectEmotion(_unit_code);
                    (activity as PrayActivity).EmotionAd()
                }
            }
        }

        // Any exception while setting the icons is swallowed, and a failure on the first image
        // skips the second.
        try {
            emotionView.emotionImgFirst.setImageResource(resources.getIdentifier(first["icon"],"drawable",_packageName))
            emotionView.emotionImgSecond.setImageResource(resources.getIdentifier(second?.get("icon"),"drawable",_packageName))
        } catch(e: Exception) {
        }

        emotionView.emotionTextFirst.text = first["unit_name"]
        emotionView.emotionTextSecond.text = second?.get("unit_name")

        return emotionView.root
    }


    fun initDateText() {
        // Today's date is shown at once in yyyy-MM-dd form, then replaced by each datestr value
        // the view model emits.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        binding.textDate.text = sdf.format(Date())

        viewModel.datestr.observe(viewLifecycleOwner, {
            binding.textDate.text = it
        })
    }

    fun initView() {
        val emotionList = viewModel.getAllEmotion()

        // Each row holds two emotion choices; the last row may hold only one
        for (i in 0 until emotionList.size step 2) {
            // Example: with 5 emotions, i takes 0, 2 and 4; at 4, i + 1 equals 5, so the last row
            // holds one choice.
            if(i+1 == emotionList.size) {
                binding.layoutAllBtn.addView(inflateEmotionLayout(emotionList[i] , null))

            } else {
                binding.layoutAllBtn.addView(inflateEmotionLayout(emotionList[i] , emotionList[i + 1]))
            }
        }

    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pray_emotion_step_one, container, false)
        // Setting the lifecycle owner lets data-binding expressions in the layout follow LiveData
        // updates.
        binding.lifecycleOwner = this

        initView()
        initDateText()
        (activity as PrayActivity).initdeliveryTime(500)
        return binding.root
    }
}
