/*
 * Shows saved verses as a list the user can reorder and delete from. refreshData reads every row
 * of the favorite cursor into an ordered id list (mList) and an id-to-BookItem map (mData).
 * Binding turns each position into an id and looks the id up in the map. Pressing the drag handle
 * asks ItemDragListener to start a drag, and the touch helper reports each move back through
 * onMoved, which reorders mList. Deleting removes the row from the repository and then from mList.
 * Tapping a row opens a screen with the row's position and the whole id list. refreshData does not
 * notify the view, so notiDataChanged must follow it.
 */
package lib.bible.editedlist;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.bible.R;
import lib.bible.data.BookItem;

import unnamed.BibleApp;
import unnamed.AppSettings3;
import unnamed.BibleRepository;
import unnamed.EditedItemsDao;

public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.EditItemHolder> implements ItemTouchHelperCallback.MoveListener {
    /**
     * Value from getMaxCount. It is passed to removeEdited on delete and to the opened screen as
     * edit_level.
     */
    public int                      mLevel;
    public boolean                  mIsEditMode = false;
    public Activity                 mActivity;
    /**
     * Display order of rows as item ids, so position i shows mData.get(mList.get(i)). Every id
     * here needs an entry in mData, or binding gets a null item.
     */
    public List<Integer>            mList = new ArrayList<>();
    /**
     * Loaded rows keyed by id. refreshData clears only mList, so a reload overwrites the entry of
     * each id it reads again.
     */
    public Map<Integer, BookItem>   mData = new HashMap<>();
    /**
     * Holds the holder that was bound last; each bind overwrites it.
     */
    public EditItemHolder           mHolder;
    public ItemDragListener         mItemDragListener;

    public FavoriteAdapter(Activity activity) {
        mActivity = activity;
        mLevel = EditedItemsDao.Limits.Companion.getMaxCount();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void notiDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
		// Equal positions are skipped, so no move is announced. Otherwise the id is pulled out and
		// reinserted: with [a, b, c], moving 0 to 2 removes a to give [b, c], then inserts it at 2
		// to give [b, c, a].
		if (fromPosition != toPosition) {
			// 아이템이 drag이동이 되었을때 처리한다
			int index = mList.remove(fromPosition);
			mList.add(toPosition, index);
			// notifyItemMoved shifts the rows without rebinding them. Only mList changes here;
			// onMoved writes nothing to the repository.
			notifyItemMoved(fromPosition, toPosition);
		}
    }

    /**
     * Rebuilds mList in cursor order and records the edit-mode flag that the next bind reads.
     */
    public void refreshData(boolean n_isEditMode) {
        mList.clear();

        // 편집 모드 설정
        mIsEditMode = n_isEditMode;

        Cursor cursor = BibleRepository.INSTANCE.getFavoriteCursor();
        while (cursor.moveToNext()) {int id = cursor.getInt(cursor.getColumnIndex(EditedItemsDao.Columns.Companion.getIdColumn()));
            mList.add(id);
            mData.put(id, new BookItem(-1, cursor.getString(cursor.getColumnIndex(EditedItemsDao.Columns.Companion.getBookTitleColumn())), cursor.getInt(cursor.getColumnIndex(EditedItemsDao.Columns.Companion.getChapterColumn())), cursor.getInt(cursor.getColumnIndex(EditedItemsDao.Columns.Companion.getVerseColumn())), cursor.getString(cursor.getColumnIndex(EditedItemsDao.Columns.Companion.getContentColumn())), -1, null));
        }
        cursor.close();
    }

    /**
     * Drops the row at position from mList and tells the view. The range notice rebinds the rows
     * after it so their holders refresh.
     */
    public void removeAt(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mList.size());
    }

    public void setDragListener(ItemDragListener dragListener) {
        mItemDragListener = dragListener;
    }

    public interface ItemDragListener {
        void onStartDrag(RecyclerView.ViewHolder viewHolder);
    }

    @Override
    public void onBindViewHolder(final EditItemHolder holder, final int position) {
        mHolder = holder;
        holder.reset();
        EditItemHolder.prepare(mHolder);

        // The position maps to an id, and the id maps to the loaded BookItem.
        int mapKey = mList.get(position);
        BookItem item = mData.get(mapKey);

        final AppSettings3 settings = AppSettings3.INSTANCE;
        // In the default language, a name from BibleApp.getBookName goes before the bracketed
        // label. In any other language only the label is shown.
        if (settings.getSettings().language().equals(settings.getSettings().defaultLanguage())) {
            String title = BibleApp.getBookName(item.getChapter());
            mHolder.textBookInfo.setText(title + " [" + settings.getBookLabel(item.getTitle(), item.getChapter(), item.getVerse()) + "]");
        } else {
            mHolder.textBookInfo.setText(settings.getBookLabel(item.getTitle(), item.getChapter(), item.getVerse()));
        }
        mHolder.textItem.setText(item.getContents());

        // The delete button shows only in edit mode, as set by the last refreshData call.
        if (mIsEditMode) {
            mHolder.buttonDelete.setVisibility(View.VISIBLE);
        } else {
            mHolder.buttonDelete.setVisibility(View.GONE);
        }

        holder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // idx is the row's current position (drags move rows without rebinding). The whole
                // id list goes along so the opened screen can page through it.
                bundle.putInt("idx", holder.getAdapterPosition());
                bundle.putInt("edit_level", mLevel);
                // The cast holds because mList is created as an ArrayList, which implements
                // Serializable.
                bundle.putSerializable("list", (Serializable) mList);
                AppSettings3.INSTANCE.openEdited(bundle);
            }
        });

        holder.buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time instead of using the bound position, because
                // earlier deletes and drags shift rows without rebinding. NO_POSITION means the
                // holder is no longer tied to a row, so the click is ignored.
                int current = holder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) return;
                int mapKey = mList.get(current);
                // The repository entry is removed first, using mLevel and the row's id. Only then
                // does the row leave the in-memory list.
                BibleRepository.INSTANCE.removeEdited(mLevel, mapKey);

                removeAt(current);
            }
        });
    }

    // ViewHolder().. 실제 객체를 만드는 곳
    @Override
    public EditItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflater: item_edited_list 레이아웃을 만든다
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = inflater.inflate(R.layout.item_edited_list, parent, false);

        // 만들어진 view로 ViewHolder를 만들어 리턴한다.
        return new EditItemHolder(view);
    }

    /*
     * ViewHolderClass
     */
    public class EditItemHolder extends RecyclerView.ViewHolder {
        /**
         * Views are found once in the constructor and reused on every bind of this holder.
         */
        public LinearLayout        layoutItem;
        public ImageButton         buttonDelete;
        public TextView            textBookInfo;
        public TextView            textItem;
        public ImageView           imageMove;
        public View underline;

        public EditItemHolder(View view) {
            super(view);
            layoutItem = view.findViewById(R.id.layout_item);
            buttonDelete = view.findViewById(R.id.button_delete);
            textBookInfo = view.findViewById(R.id.text_book_info);
            textItem = view.findViewById(R.id.text_item);
            imageMove = view.findViewById(R.id.image_item_move);

            // 구분선
            underline = view.findViewById(R.id.underline);
        }

        public void reset() {
        }

        /**
         * Runs on every bind, so the touch listener is set again each time a holder is reused.
         */
        public static void prepare(EditItemHolder holder) {
            holder.setupDragHandle();
        }

        public final void setupDragHandle() {
            imageMove.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // 이동 아이콘을 누르면 드래그를 시작한다
                    if (mItemDragListener != null) {
                        // Only the press starts a drag. The listener returns true for every event,
                        // even with no drag listener set, so touches on the handle are always
                        // consumed there.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            mItemDragListener.onStartDrag(EditItemHolder.this);
                        }
                    }
                    return true;
                }
            });
        }
    }
}
