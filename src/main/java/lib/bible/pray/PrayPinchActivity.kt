/*
 * Shows an image full-screen over an 80% dim, loading a bundled drawable first and replacing it
 * with the img_url extra when that is non-empty. A zoom hint is shown, then hidden after three
 * seconds by a coroutine tied to the activity's lifecycle. A counter stored through Numbers also
 * hides the hint at once after enough openings.
 */
package lib.bible.pray

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.bible.LockScreenActivity2
import lib.bible.R
import lib.bible.databinding.ActivityPrayPinchBinding
import com.bumptech.glide.Glide as ImageLoader
import unnamed.Numbers

//이미지 핀치 Activity
class PrayPinchActivity : LockScreenActivity2() {

    lateinit var binding: ActivityPrayPinchBinding

    companion object {
        /**
         * This is the intent extra key callers use to pass the image address.
         */
        val IMG_URL = "img_url"
        private const val PINCH_TIME = "pinchTime"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pray_pinch)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        //윈도우 설정
        window.setDimAmount(0.8f)

        // lifecycleScope cancels this delay if the activity is destroyed first, so the hint view
        // is not touched afterwards.
        lifecycleScope.launch {
            delay(3000)
            withContext(Dispatchers.Main) {
                //3초 이상 보이다가 멈추기
                binding.imgZoomHint.visibility = View.GONE
            }
        }

        // The drawable is shown until the URL request below runs. A second Glide load into the
        // same target replaces the first one.
        ImageLoader.with(this@PrayPinchActivity)
            .load(R.drawable.bible_delivery_update_popup)
            .into(binding.photoView)

        // Extra Data 받기
        val imgUrl = intent.getStringExtra(IMG_URL)
        if (imgUrl != null && imgUrl.isNotEmpty()) {
            ImageLoader.with(this)
                .load(imgUrl)
                .into(binding.photoView)
        }

        binding.btnClose.setOnClickListener {
            finish()
        }

        // 확대 힌트는 10회까지만 표시
        val key = PINCH_TIME
        // The counter defaults to 1. The first nine openings read 1 through 9, keep the hint and
        // store the next value. From the tenth opening on, the stored value stays 10 and the hint
        // is hidden immediately.
        var value = Numbers.getInt(key, 1)
        if(value == 10) {
            binding.imgZoomHint.visibility = View.GONE
        } else {
            Numbers.putInt(key, value + 1)
        }
    }
}
