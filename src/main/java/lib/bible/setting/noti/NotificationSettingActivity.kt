/*
 * Holds the switches for the pray and emotion notifications. Each flag is stored in Numbers under
 * its own key, with a default of true. Turning a flag on or off also schedules or cancels that
 * notification through NotificationHelper. Tapping either row flips its checkbox, which runs the
 * same listener.
 */
package lib.bible.setting.noti

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import lib.bible.LockScreenActivity2
import lib.bible.R
import lib.bible.databinding.ActivityNotificationSettingBinding
import unnamed.NotificationHelper
import unnamed.Numbers
import unnamed.ThemeManager
import unnamed.ToastUtil

class NotificationSettingActivity : LockScreenActivity2() {
    private lateinit var binding: ActivityNotificationSettingBinding

    fun initView() {
        val f_pray = Numbers.getBoolean("NOTIFICATION_PRAY", true)
        val f_emotion = Numbers.getBoolean("NOTIFICATION_EMOTION", true)
        setCheckTheme(binding.checkPrayToggle)
        setCheckTheme(binding.checkEmotionToggle)

        // The stored state is applied before the listeners are attached, so opening the screen
        // does not schedule or cancel anything.
        binding.checkPrayToggle.isChecked = f_pray
        binding.checkEmotionToggle.isChecked = f_emotion


        binding.favoriteLayout.setOnClickListener { ToastUtil.show(R.string.caution_noti_ment, 1) }

        // Each change writes the flag first and only then notifies or cancels.
        binding.checkPrayToggle.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                Numbers.putBoolean("NOTIFICATION_PRAY", true)
                NotificationHelper.notifyPray()
            } else {
                Numbers.putBoolean("NOTIFICATION_PRAY", false)
                NotificationHelper.cancelPray()
            }
        }
        binding.checkEmotionToggle.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                Numbers.putBoolean("NOTIFICATION_EMOTION", true)
                NotificationHelper.notifyEmotion()
            } else {
                Numbers.putBoolean("NOTIFICATION_EMOTION", false)
                NotificationHelper.cancelEmotion()
            }
        }
        // Setting isChecked fires the checkbox's listener, so a tap on the row persists the flag
        // just as a direct tap on the box does.
        binding.emotionSettingLayout.setOnClickListener {
            binding.checkEmotionToggle.isChecked = !binding.checkEmotionToggle.isChecked
        }
        binding.praySettingLayout.setOnClickListener {
            binding.checkPrayToggle.isChecked = !binding.checkPrayToggle.isChecked
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationSettingBinding.inflate(getLayoutInflater())
        setContentView(binding.getRoot())


        val tm = ThemeManager
        tm.applyAppBarStatusBar(this)

        // Must follow inflation, because initView reads views from binding.
        initView()
        binding.buttonClose.setBackgroundColor(tm.appBarColor)
        binding.layoutSettingTitle.setBackgroundColor(tm.appBarColor)

        binding.buttonClose.setOnClickListener(View.OnClickListener { finish() })
    }

    /**
     * Replaces the checkbox's button image with the theme's checkbox drawable.
     */
    fun setCheckTheme(checkBox: CheckBox) {
        val tm = ThemeManager
        val checkBoxFilled = tm.checkboxDrawable
        checkBox.setButtonDrawable(checkBoxFilled)
    }
}
