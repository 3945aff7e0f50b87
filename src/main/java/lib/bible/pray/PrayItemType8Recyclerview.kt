/*
 * Shows a list of BookItem rows inflated from item_pray_ui_type_8. A title tap hands
 * AppSettings3.openSearchResult a Bundle with the row's offset index, a fixed search word and the
 * whole id list.
 */
package lib.bible.pray

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lib.bible.R
import lib.bible.data.BookItem
import unnamed.AppSettings3

/**
 * allList is the complete id list, and searchItems holds only the rows shown here. So idx is
 * startPosition plus the row position: with startPosition 5, row 0 sends 5.
 */
class PrayItemType8Recyclerview(inputsearchItems: ArrayList<BookItem>, private val allList: List<Int>, private val startPosition : Int) : RecyclerView.Adapter<PrayViewHolder>()

{
    private val searchItems: ArrayList<BookItem> = inputsearchItems

    override fun getItemCount() = searchItems.size

    override fun onBindViewHolder(holder: PrayViewHolder, position: Int) {
        holder.apply{
            // The click handler is replaced on each bind, so it always uses the position it was
            // bound with.
            title.setOnClickListener {
                val bundle = Bundle()
                bundle.putInt("idx", startPosition + position)
                bundle.putString("search_word", "배달")
                bundle.putSerializable("list", allList as java.io.Serializable?)

                AppSettings3.instance.openSearchResult(bundle)
            }

            //리스트 아이템에 값을 불러넣어줌
            bindwithView(searchItems[position])
        }
    }

    //차일드 레이아웃 설정 (Xml파일)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrayViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_pray_ui_type_8, parent, false)
        return PrayViewHolder(view)
    }

}
