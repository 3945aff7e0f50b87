package unnamed

import android.graphics.Typeface
import android.widget.TextView

/**
 * Applies a font to a text view: a name ending in .ttf is an asset path (loaded once), any other
 * name is a system family such as "sans-serif-medium".
 */
object FontUtil {
    enum class Style { NORMAL, BOLD }

    private val assetFonts = HashMap<String, Typeface>()

    @JvmStatic
    @JvmOverloads
    fun setFont(textView: TextView, name: String, style: Style = Style.NORMAL) {
        val typefaceStyle = if (style == Style.BOLD) Typeface.BOLD else Typeface.NORMAL
        if (name.endsWith(".ttf")) {
            val typeface = assetFonts.getOrPut(name) {
                Typeface.createFromAsset(textView.context.assets, name)
            }
            textView.setTypeface(typeface, typefaceStyle)
        } else {
            textView.typeface = Typeface.create(name, typefaceStyle)
        }
    }
}
