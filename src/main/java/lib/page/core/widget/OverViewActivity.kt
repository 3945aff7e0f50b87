/*
 * Shows a layout picked by the caller through the "popup_layout" int extra inside popupField and
 * finishes at once when that extra is absent. The container can be dragged by touch, and a touch
 * that never passes the system touch slop ends in performClick, which fires the click listener
 * that closes the activity. startX, startY and dragged carry one gesture's state across touch
 * events and are reset on each ACTION_DOWN.
 */
package lib.page.core.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.Window

import androidx.databinding.DataBindingUtil

import lib.page.core.BaseActivity2
import lib.page.core.R
import lib.page.core.databinding.ActivityOverlayContentsBinding

class OverViewActivity: BaseActivity2() {
    /**
     * Touch point within the view at ACTION_DOWN, in the view's own coordinates.
     */
    var startX:Float = 0f
    var startY:Float = 0f
    var dragged:Boolean = false
    lateinit var binding:ActivityOverlayContentsBinding
    // Lets the touched view be dragged around; a touch that does not move past the touch slop is a tap
    fun addMoveField(touchArea:View) {
        touchArea.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = event.x
                    startY = event.y
                    dragged = false
                }
                MotionEvent.ACTION_MOVE -> {
                    // The view moves by the offset, so the finger stays over the grab point
                    // without updating startX, e.g. down at x=10 and a move to x=25 shifts the
                    // view 15, after which the same finger reads x=10 again.
                    val endX = event.x - startX
                    val endY = event.y - startY
                    // The slop is checked only until the drag starts; after that every move is
                    // followed, e.g. with a slop of 8 a move of (6,6) has length about 8.49 and
                    // starts the drag.
                    if (dragged || Math.hypot(endX.toDouble(), endY.toDouble()) > ViewConfiguration.get(this).scaledTouchSlop) {
                        dragged = true
                        v.x = v.x + endX
                        v.y = v.y + endY
                    }

                }
                MotionEvent.ACTION_UP -> if (!dragged) v.performClick()
            }
            // Every event is consumed, so clicks reach the view only through the performClick
            // above.
            true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_overlay_contents)
        // -1 marks a missing extra.
        val resId = intent.getIntExtra("popup_layout", -1)
        if(resId == -1) {
            finish()
        } else {
            val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // With no parent given, the root's layout parameters are dropped and replaced by
            // WRAP_CONTENT on the next line.
            val content = inflater.inflate(resId, null)

            binding.popupField.addView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addMoveField(binding.popupField)
            // Reached through performClick when a touch ends without dragging.
            binding.popupField.setOnClickListener {
                finish()
            }
        }
    }
}
