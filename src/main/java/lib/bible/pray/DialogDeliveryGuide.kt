/*
 * Dialog that shows a guide image and closes on its close button. The binding is inflated in
 * onCreateView and used only from onViewCreated onward, so it is set before the click listener and
 * the image load run. The image is chosen from a stored bible-type setting and loaded with Glide
 * into imgNotice.
 */
package lib.bible.pray

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import lib.bible.R
import lib.bible.databinding.DialogDeliveryGuideBinding
import lib.bible.tutorial.BibleSelectActivity

import com.bumptech.glide.Glide as ImageLoader
import unnamed.Numbers

class DialogDeliveryGuide: DialogFragment() {
    lateinit var binding: DialogDeliveryGuideBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogDeliveryGuideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // The catholic image is shown when Numbers.getInt of keyBibleType and gBible yields
        // something other than gBible. Otherwise the protestant image is shown.
        if(Numbers.getInt(BibleSelectActivity.KEY_BIBLE_TYPE, BibleSelectActivity.GBIBLE) != BibleSelectActivity.GBIBLE ){
            // Glide is given the fragment, so the load is tied to this dialog's lifecycle.
            ImageLoader.with(this)
                .load(R.drawable.bb_catholic)
                .into(binding.imgNotice)

        }else{
            ImageLoader.with(this)
                .load(R.drawable.bb_protestant)
                .into(binding.imgNotice)
        }
    }


}
