/*
 * Lets the user pick a notification background color from a grid of swatches, previewed behind the
 * first item of the settings activity's current list. onCreate reads the stored color and color
 * list, fills the preview, and binds ColorAdapter to the grid. Checking a swatch's radio button
 * unchecks the others through the shared radioButtons list, repaints the preview and updates
 * selectedColor. OK stores selectedColor and dismisses, while Cancel only dismisses. Button
 * backgrounds are themed when the dialog is attached to its window.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.GridView
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import lib.bible.R
import lib.bible.data.BookItem
import lib.bible.setting.SettingActivity2

class NotiColorDialog
(context: Context)
:BaseDialog(context) {

	private var okButton: Button? = null
	private var cancelButton: Button? = null

	val activity = context as SettingActivity2

	private var adapter: ColorAdapter? = null
	// Every radio button handed out by getView, kept so that checking one can uncheck all the
	// rest.
	val radioButtons = ArrayList<RadioButton>()

	// Shared by onCreate, each swatch listener and onOkClick; it holds the color that OK will
	// store.
	var selectedColor = 0

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()

		applyButtonBackgrounds()
	}

	// The buttons stay null until onCreate finds them, so the safe calls skip any button not yet
	// assigned.
	private fun applyButtonBackgrounds() {
		okButton?.setBackgroundResource(ThemeManager.dialogButtonDrawable)
		cancelButton?.setBackgroundResource(ThemeManager.dialogButtonDrawable)
	}

	public override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.dialog_noti_color)


		// The first entry of currentItemList supplies the preview's text and reference line.
		val currItem = activity.currentItemList[0] as BookItem?

		selectedColor = Numbers.getInt("KEY_NOTI_COLOR", Color.parseColor("#fefdcf"))

		val sampleLayout = findViewById<View>(R.id.sample_layout)
		sampleLayout.setBackgroundColor(selectedColor)

		val mainContent = sampleLayout.findViewById<TextView>(R.id.text_main_content)
		val mean = sampleLayout.findViewById<TextView>(R.id.text_mean)

		mainContent.text = currItem?.contents
		mean.text = currItem?.title + " " + currItem?.chapter + ":" + currItem?.verse



		cancelButton = findViewById(R.id.button_cancel)
		okButton = findViewById(R.id.button_ok)

		val colorsStr = Numbers.getString("KEY_NOTI_COLORS_LIST", null)
		Logger.log("TMILLER", "COLOR STRING :: $colorsStr")



		// A null or empty stored list falls back to the resource array. Otherwise the string is
		// split on commas, so "#aaaaaa,#bbbbbb" gives two swatches.
		if(colorsStr.isNullOrEmpty()) {
			// 	setting default colors
			adapter = ColorAdapter(activity.resources.getStringArray(R.array.noti_colors))
		} else {
			adapter = ColorAdapter(colorsStr.split(",").toTypedArray())
		}


		val gridView = findViewById<GridView>(R.id.color_list)
		val colorArray = activity.resources.getStringArray(R.array.noti_colors)
		for(color in colorArray) {
			Logger.log("TMILLER", "COLOR :: $color")
		}


		gridView.adapter = adapter


		setupClickListeners()
	}


	private fun setupClickListeners() {
		// Needs onCreate to have assigned both buttons first, or the !! throws.
		cancelButton!!.setOnClickListener { onCancelClick(it) }
		okButton!!.setOnClickListener { onOkClick(it) }
	}


	inner class ColorAdapter(private val colors: Array<String>) : BaseAdapter() {

		override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
			// Inflates a new view on every call and ignores convertView, so each call also creates
			// a new radio button and listener.
			val layout = View.inflate(activity, R.layout.item_noti_color, null)

			val itemSize = activity.resources.getDimensionPixelSize(R.dimen.size_noti_color_item)


			layout.layoutParams = ViewGroup.LayoutParams(itemSize, itemSize)

			// Color.parseColor throws IllegalArgumentException for an entry that is not a valid
			// color string.
			val color = Color.parseColor(colors[position])

			val colorField = layout.findViewById<ImageView>(R.id.color_field)
			// The layout's image must hold a GradientDrawable, or this cast throws
			// ClassCastException.
			val drawable = colorField.drawable as GradientDrawable
			drawable.setColor(color)

			val radioField = layout.findViewById<RadioButton>(R.id.radio_field)

			// Compares parsed ints, so a stored color that is missing from the list leaves every
			// swatch unchecked.
			if(color == selectedColor) {
				radioField.isChecked = true
				drawable.setStroke(2, Color.parseColor("#5054f8"))
			} else {
				radioField.isChecked = false
				drawable.setStroke(2, Color.parseColor("#e1e1e1"))
			}
			if (! radioButtons.contains(radioField)) radioButtons.add(radioField)




			// Checking one button unchecks the others, and their own listeners then reset their
			// outlines to the unselected stroke.
			radioField.setOnCheckedChangeListener { _, isChecked ->
				if (isChecked) {
					for (rb in radioButtons) {
						if (rb !== radioField) {
							rb.isChecked = false
						}
					}

					val sampleLayout = findViewById<View>(R.id.sample_layout)
					sampleLayout.setBackgroundColor(color)
					selectedColor = color
					drawable.setStroke(2, Color.parseColor("#5054f8"))
				} else {
					drawable.setStroke(2, Color.parseColor("#e1e1e1"))
				}
			}

			// Tapping the swatch toggles its radio button, which runs the listener above.
			colorField.setOnClickListener { radioField.isChecked = ! radioField.isChecked }
			return layout
		}

		override fun getItemId(position: Int): Long {
			return position.toLong()
		}

		override fun getCount(): Int {
			return colors.size
		}

		override fun getItem(position: Int): Any {
			return colors[position]
		}
	}

	private fun onCancelClick(v: View) {
		dismiss()
	}

	// Only this path stores selectedColor under KEY_NOTI_COLOR, so a swatch picked before Cancel
	// changes just the preview.
	private fun onOkClick(v: View) {
		// SAVE TO SETTINGS
		Numbers.putInt("KEY_NOTI_COLOR", selectedColor)
		dismiss()
	}
}
