/*
 * Shows a screen illustrating one permission kind, chosen by the "type" string extra, with a close
 * icon that finishes it.
 */
package lib.page.core

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import lib.page.core.databinding.ActivityExtraPermissionBinding

class ExtraPermissionActivity : AppCompatActivity() {

    lateinit var binding: ActivityExtraPermissionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_extra_permission)
        // A missing or unrecognised type leaves the inflated layout unchanged.
        intent.getStringExtra("type")?.let {
            when (it) {
                "autostart" -> {
                    binding.imgPermission.setImageResource(R.drawable.ic_autostart_permission)
                }
                "battery" -> {
                    binding.imgPermission.setImageResource(R.drawable.ic_battery_permission)
                }
                "show_lockscreen" -> {
                    // Only this case and app_launch show the txt_all string; the other cases keep
                    // the layout's title text.
                    binding.txtTitle.text = getString(R.string.txt_all)
                    binding.imgPermission.setImageResource(R.drawable.ic_lockscreen_permission)
                }
                "app_launch" -> {
                    // Hides the main title and uses the second title and second image instead, so
                    // this page shows two detail pictures.
                    binding.apply {
                        txtTitle.visibility = View.GONE
                        txtTitle2.visibility = View.VISIBLE
                        txtTitle2.text = getString(R.string.txt_all)
                        imgPermission.setImageResource(R.drawable.ic_app_launch_detail_01)
                        imgPermission2.visibility = View.VISIBLE
                        imgPermission2.setImageResource(R.drawable.ic_app_launch_detail_02)
                    }
                }

            }
        }
        // Closing only finishes this activity and returns no result.
        binding.imgClose.setOnClickListener {
            finish()
        }
    }
}
