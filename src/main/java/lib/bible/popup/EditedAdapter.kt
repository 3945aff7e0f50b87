/*
 * Lists edited verses from a cursor and ticks the row that matches the reader's current book,
 * chapter and verse. refreshData reads every cursor row, keeping row ids in order in mList and a
 * BookItem per id in mData. It returns the matching position so the caller can use it.
 * onBindViewHolder looks up each row's BookItem by id, shows its label and text, and sets the
 * tick. A tap passes the position to the dialog's listener and closes the dialog.
 */
package lib.bible.popup

import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import lib.bible.R
import lib.bible.data.BookItem

import unnamed.BibleRepository
import unnamed.AppSettings3
import unnamed.EditedItemsDao
import unnamed.EditedListDialog
import unnamed.ReadingProgress
import unnamed.ThemeManager

class EditedAdapter(context: Context, dialog: EditedListDialog) :
    RecyclerView.Adapter<EditedAdapter.ViewHolder>()
{
    var mContext: Context = context
    private val mDialog: EditedListDialog = dialog
    /**
     * Assigned in onBindViewHolder before setCheck, which sets visibility on this holder's check
     * icon.
     */
    lateinit var mHolder: ViewHolder
    var mLevel = ReadingProgress.getCurrentType()
    var mList: MutableList<Int> = ArrayList()
    var mData: MutableMap<Int, BookItem> = HashMap()
    /**
     * Index into mList, not a row id, and it is not reset when refreshData starts.
     */
    private var mSelectedPos = 0
    private fun setCheck(pos: Int) {
        if (mSelectedPos == pos) {
            mHolder.img_check.visibility = View.VISIBLE
        } else {
            mHolder.img_check.visibility = View.GONE
        }
    }
    override fun getItemCount(): Int {
        return mList.size
    }
    /**
     * Returns the position whose title, chapter and verse equal the given item's.
     */
    fun refreshData(currrentItem: BookItem): Int {
        mList.clear()
        val title = currrentItem.bookTitle
        val currentChapter = currrentItem.chapter
        val currentVerse = currrentItem.verse

        var i: Int
        val cursor: Cursor = BibleRepository.getFavoriteCursor()
        while (cursor.moveToNext()) {
            EditedItemsDao.Columns.apply {
                i = cursor.getInt(cursor.getColumnIndex(idColumn))
                mList.add(i)
                // Only the title, chapter, verse and contents come from the row; the other
                // BookItem arguments are fixed at -1 and null.
                mData[i] = BookItem(-1,
                    cursor.getString(cursor.getColumnIndex(bookTitleColumn)),
                    cursor.getInt(cursor.getColumnIndex(chapterColumn)),
                    cursor.getInt(cursor.getColumnIndex(verseColumn)),
                    cursor.getString(cursor.getColumnIndex(contentColumn)),
                    -1, null)
                mData[i]?.apply {
                    // If an id appears twice, mData keeps the later row while indexOf returns the
                    // first position of that id.
                    if (bookTitle.contentEquals(title) && chapter == currentChapter && verse == currentVerse) {
                        mSelectedPos = mList.indexOf(i)
                    }
                }
            }
        }
        // Closed only after the loop has read every row, since getInt and getString read from the
        // cursor's current row.
        cursor.close()
        notifyDataSetChanged()
        return mSelectedPos
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_edited_list, parent, false)
        return ViewHolder(view)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        mHolder = holder
        holder.applyTheme()

        // A missing map entry leaves the holder's previous texts in place.
        mData[mList[position]]?.let {
            holder.text_book_info.text = AppSettings3.getBookLabel(it.bookTitle, it.chapter, it.verse)
            holder.text_item.text = it.contents
        }

        setCheck(position)

        // Sends the position, not the row id, so the receiver must map it through the same order.
        holder.layout_item.setOnClickListener {
            mDialog.listener?.onItemSelected(position)
            mDialog.dismiss()
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var layout_item: LinearLayout = itemView.findViewById(R.id.layout_item)
        internal var button_delete: ImageButton = itemView.findViewById(R.id.button_delete)
        internal var img_check: ImageView = itemView.findViewById(R.id.img_check)
        internal var text_book_info: TextView = itemView.findViewById(R.id.text_book_info)
        internal var text_item: TextView = itemView.findViewById(R.id.text_item)
        internal var image_item_move: ImageView = itemView.findViewById(R.id.image_item_move)
        internal var underline: View = itemView.findViewById(R.id.underline)
        /**
         * Clears any earlier filter before tinting the tick with the app bar colour.
         */
        internal fun applyTheme() {
            layout_item.setBackgroundResource(R.drawable.bg_list_item)
            img_check.clearColorFilter()
            img_check.setColorFilter(ThemeManager.appBarColor)
        }
        /**
         * The delete button is hidden on every row.
         */
        init {
            button_delete.visibility = View.GONE
        }
    }
}
