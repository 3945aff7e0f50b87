/*
 * Caches the root, title and subtitle views of one pray list item at construction. bindwithView
 * then fills the title and subtitle from a BookItem.
 */
package lib.bible.pray

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import lib.bible.R
import lib.bible.data.BookItem

class PrayViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {

    var root : ConstraintLayout
    var title : TextView
    var mean : TextView

    init {

        root=itemView.findViewById(R.id.item_pray_layout)
        title=itemView.findViewById(R.id.item_pray_title)
        mean=itemView.findViewById(R.id.item_pray_subtitle)
    }

    fun bindwithView(data: BookItem) {
        // Formats as title, space, chapter:verse, e.g. "Title 3:16".
        title.text = "${data.title} ${data.chapter}:${data.verse}"
        mean.text = data.contents
    }
}
