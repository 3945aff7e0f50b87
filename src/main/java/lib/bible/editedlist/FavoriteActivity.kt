/*
 * Shows the favorites list in a RecyclerView backed by FavoriteAdapter, with ItemTouchHelper drag
 * handling, an empty placeholder and an edit mode. The view fields are lateinit and must be bound
 * before initView, which builds the adapter. refreshData and updateUi both use that adapter, so
 * initView has to run before the first refresh in onResume. Every refresh goes through
 * refreshData, which reloads the adapter in normal or edit mode and then lets updateUi choose
 * between the list and the placeholder. The Edit and OK buttons swap the OK button with the button
 * row.
 */
package lib.bible.editedlist

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import lib.bible.LockScreenActivity2
import lib.bible.R

import unnamed.AppSettings3
import unnamed.BibleRepository
import unnamed.DialogHelper
import unnamed.EditedItemsDao
import unnamed.ThemeManager

open class FavoriteActivity : LockScreenActivity2() {
    /**
     * Links the adapter to the touch helper: the adapter calls it to start a drag, and it forwards
     * the holder to ItemTouchHelper.
     */
    private var mItemDragListener: FavoriteAdapter.ItemDragListener? = null
    private lateinit var mItemTouchHelper: ItemTouchHelper
    lateinit var layout_buttons: LinearLayout
    lateinit var button_delete_all: ImageButton
    lateinit var item_no_item: LinearLayout
    lateinit var list_content: RecyclerView
    lateinit var header: RelativeLayout
    lateinit var icon_header: ImageView
    lateinit var title_header: TextView
    lateinit var bg_edited_content_list: LinearLayout
    lateinit var button_edit: Button
    lateinit var button_ok: Button
    lateinit var button_cancel: Button

    private lateinit var mFavoriteAdapter: FavoriteAdapter
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ThemeManager.applyAppBarStatusBar(this)
        initialize()
    }

    fun initView() {
        initUi()
    }

    private fun initialize() {}
    private fun initUi() {
        applyTheme()
        setHeader()
        list_content.visibility = View.VISIBLE
        initContentList()
        // Starts in normal mode, with OK hidden and the button row shown; onClickButtonEdit and
        // onClickButtonOk always flip these two together.
        button_ok.visibility = View.GONE
        layout_buttons.visibility = View.VISIBLE
    }

    private fun setHeader() {
        title_header.text = getString(R.string.favorite_text)
        icon_header.setImageResource(R.drawable.menu_favorite)
    }

    private fun applyTheme() {
        header.setBackgroundColor(ThemeManager.appBarColor)
    }

    private fun initContentList() {
        if (list_content is RecyclerView) {
            mFavoriteAdapter = FavoriteAdapter(this@FavoriteActivity)
            initListAction()
        }
    }

    private fun initListAction() {
        val callback = ItemTouchHelperCallback(mFavoriteAdapter)
        mItemTouchHelper = ItemTouchHelper(callback)
        mItemTouchHelper.attachToRecyclerView(list_content)
        list_content.adapter = mFavoriteAdapter
        mItemDragListener = object : FavoriteAdapter.ItemDragListener {
            override fun onStartDrag(holder: RecyclerView.ViewHolder?) {
                // Throws if the adapter passes a null holder, because startDrag needs a non-null
                // holder.
                mItemTouchHelper.startDrag(holder!!)
            }
        }
        mFavoriteAdapter.setDragListener((mItemDragListener)!!)
    }

    open fun updateUi() {
        mFavoriteAdapter.notiDataChanged()
        // With no items the placeholder shows; INVISIBLE rather than GONE keeps the list's layout
        // space.
        if (mFavoriteAdapter.itemCount == 0) {
            item_no_item.visibility = View.VISIBLE
            list_content.visibility = View.INVISIBLE
        } else {
            item_no_item.visibility = View.GONE
            list_content.visibility = View.VISIBLE
        }
    }

    fun onClickButtonEdit() {
        button_ok.visibility = View.VISIBLE
        layout_buttons.visibility = View.GONE
        refreshData(true)
    }

    fun onClickButtonDeleteAll() {
        deleteAll()
    }

    fun onClickButtonOk() {
        button_ok.visibility = View.GONE
        layout_buttons.visibility = View.VISIBLE
        refreshData(false)
    }

    fun onClickButtonCancel() {
        finish()
    }

    public override fun onResume() {
        super.onResume()
        AppSettings3.instance.setWifiSetting(this)
        refreshData(false)
    }

    open fun refreshData(isEdit: Boolean) {
        mFavoriteAdapter.refreshData(isEdit)
        updateUi()
    }

    private fun deleteAll() {
        // Nothing is deleted unless the dialog is confirmed. On confirm the repository call runs
        // first, and the reload then shows the placeholder if no items are left.
        DialogHelper.showOkCancelDialog(R.drawable.warning, R.string.title_delete_all_favorite, R.string.des_delete_all_favorite,
                object : DialogHelper.OkListener {
                    override fun onConfirm() {
                        BibleRepository.deleteAllByType(EditedItemsDao.Limits.maxCount)
                        refreshData(false)
                    }
                })
    }

    override fun onBackPressed() {
        // Back reports RESULT_OK to the caller, while the Cancel button finishes with the default
        // result.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
