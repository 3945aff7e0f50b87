/*
 * Moves between pages of verses and shows the result. subscribeMove picks one of two paths from
 * ReadingProgress.getCurrentType(). In the first mode, subscribeContent loads from
 * BibleApp.dataSource and passes the list to replaceCurrentItems, which saves reading progress and
 * redraws. Otherwise subscribePage pages through BibleRepository by a stored list index via
 * fetchItems and passes the list to replaceEditedItems, which saves that index and updates the
 * position and action bar. Each move pairs an Observable.create source with a fixed observer.
 * attach must run first, because both lists, the fragment and the holder are lateinit and are set
 * only there.
 */
package unnamed

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.annotation.StringRes
import lib.bible.MainFragment
import lib.bible.R
import lib.bible.data.BookItem

class ContentNavigator {
    private lateinit var mFragment: MainFragment;
    private lateinit var mContentSub: VerseLayoutHolder;

    /**
     * Items shown on the page path; replaceEditedItems fills it and persistEditedPosition checks
     * whether it is empty.
     */
    lateinit var mEditedCurrentItemList: MutableList<BookItem>;
    /**
     * Page path: the list comes from fetchItems at ReadingProgress.getListIndex(), not from the
     * holder's manager.
     */
    private fun emitCurrentPage(subscriber: Observer2<List<BookItem>>) {
        // fetchItems returns null for an empty page, and the elvis turns that into a
        // NoSuchElementException thrown inside the emitter callback, so onNext and onComplete are
        // skipped.
        val list = fetchItems(MoveType.CURRENT);
        subscriber.onNext(list ?: throw NoSuchElementException());
        subscriber.onComplete();
    }

    private fun emitCurrentContent(emitter: Observer2<List<BookItem>>) {
        // Unlike the page path, this reads from the data source and does not use the stored list
        // index.
        val contents = BibleApp.dataSource.getOrLoadItems();
        emitter.onNext(contents);
        emitter.onComplete();
    }

    /**
     * Paired with mCurrentItemContentObserver in subscribeContent when move is CURRENT and random
     * order is off.
     */
    val mCurrentItemContentSource  = Observable.create(Action1<Observer2<List<BookItem>>> {
            emitter -> emitCurrentContent(emitter)
    });

    val mCurrentItemContentObserver : Observer2<List<BookItem>> = object : Observer2<List<BookItem>>{
        override fun onNext(list : List<BookItem>) {
            replaceCurrentItems(list);
        }
        override fun onError(exception : Throwable){
            try{
                // A RuntimeException thrown by the logger is caught and dropped here.
                Logger.error(exception.toString()) }catch (exp:RuntimeException){ }
        }

        override fun onComplete() {
        }
    }

    val mCurrentItemSource  = Observable.create(Action1<Observer2<List<BookItem>>> {
        emitter -> emitCurrentPage(emitter)
    });

    /**
     * Like previous and next, this page observer relies on replaceEditedItems, which also refreshes
     * the action bar.
     */
    val mCurrentItemObserver : Observer2<List<BookItem>> = object : Observer2<List<BookItem>>{

        override fun onNext(list : List<BookItem>) {
            replaceEditedItems(list);
        }
        override fun onError(exception : Throwable){
            try{
                Logger.error(exception.toString());
            }catch (exp:RuntimeException){}
        }

        override fun onComplete() {
        }
    }

    private fun emitPreviousPage(subscriber: Observer2<List<BookItem>>) {
        val list = fetchItems(MoveType.PRE);
        subscriber.onNext(list ?: throw NoSuchElementException());
        subscriber.onComplete();
    }

    private fun emitPreviousContent(emitter: Observer2<List<BookItem>>) {
        val contents = BibleApp.dataSource.goToPreviousItems();
        emitter.onNext(contents);
        emitter.onComplete();
    }

    val mPreviousItemContentSource  = Observable.create(Action1<Observer2<List<BookItem>>> {
            emitter -> emitPreviousContent(emitter)
    });

    val mPreviousItemContentObserver : Observer2<List<BookItem>> = object : Observer2<List<BookItem>>{
        override fun onNext(list : List<BookItem>) {
            replaceCurrentItems(list);
        }
        override fun onError(exception : Throwable){
            Logger.error(exception.toString());
            // Only NoSuchElementException, the first-item case, gets a dialog, and the Quran
            // edition gets its own message when currentBible equals quranBible.
            if(exception is NoSuchElementException){
                if(AppSettings3.readingState.currentBible == AppSettings3.readingState.quranBible)
                    showAlertDialog(R.string.err_move_prev_fail_first_item_quran);
                else
                    showAlertDialog(R.string.err_move_prev_fail_first_item)
            }
        }

        override fun onComplete() {
        }
    }

    val mPreviousItemSource  = Observable.create(Action1<Observer2<List<BookItem>>> {
            emitter -> emitPreviousPage(emitter)
    });

    val mPreviousItemObserver : Observer2<List<BookItem>> = object : Observer2<List<BookItem>>{

        override fun onNext(list : List<BookItem>) {
            replaceEditedItems(list);

        }
        override fun onError(exception : Throwable){
            try{
                // Unlike the content observer, any error here shows the first-item dialog, and a
                // RuntimeException from logging or from the dialog is dropped.
                Logger.error(exception.toString());
                if(AppSettings3.readingState.currentBible == AppSettings3.readingState.quranBible)
                    showAlertDialog(R.string.err_move_prev_fail_first_item_quran);
                else
                    showAlertDialog(R.string.err_move_prev_fail_first_item);
            }catch (exp:RuntimeException){}
        }

        override fun onComplete() {
        }
    }

    private fun emitNextPage(subscriber: Observer2<List<BookItem>>) {
        val list = fetchItems(MoveType.NEXT);
        subscriber.onNext(list ?: throw NoSuchElementException());
        subscriber.onComplete();
    }

    private fun emitNextContent(emitter: Observer2<List<BookItem>>) {
        val contents = BibleApp.dataSource.goToNextItems();
        emitter.onNext(contents);
        emitter.onComplete();
    }

    val mNextItemContentSource  = Observable.create(Action1<Observer2<List<BookItem>>> {
            emitter -> emitNextContent(emitter)
    });

    val mNextItemContentObserver : Observer2<List<BookItem>> = object : Observer2<List<BookItem>>{
        override fun onNext(list : List<BookItem>) {
            replaceCurrentItems(list);
        }
        override fun onError(exception : Throwable){
            Logger.error(exception.toString());
            // Only NoSuchElementException, the last-item case, gets an alert, with a separate
            // message for the Quran edition.
            if(exception is NoSuchElementException){
                if(AppSettings3.readingState.currentBible == AppSettings3.readingState.quranBible)
                    showAlertDialog(R.string.err_move_next_fail_last_item_quran);
                else
                    showAlertDialog(R.string.err_move_next_fail_last_item);
            }
        }

        override fun onComplete() {
        }
    }

    val mNextItemSource  = Observable.create(Action1<Observer2<List<BookItem>>> {
        emitter -> emitNextPage(emitter)
    });

    val mNextItemObserver : Observer2<List<BookItem>> = object : Observer2<List<BookItem>>{

        override fun onNext(list : List<BookItem>) {
            replaceEditedItems(list);
        }
        override fun onError(exception : Throwable){
            try{
                Logger.error(exception.toString());
                // The next-page failure shows an ErrorDialog attached to the fragment instead of
                // the last-item alert used on the content path.
                val dialog = ErrorDialog()
                dialog.attachTo(mFragment);
                dialog.show();
            }catch (exp:RuntimeException){return}
        }

        override fun onComplete() {
        }
    }

    private fun emitRandomContent(emitter: Observer2<List<BookItem>>) {
        // Used for every move when AppSettings.isRandomDisplayOrder is on.
        val contents = BibleApp.dataSource.randomChapterItems();
        emitter.onNext(contents);
        emitter.onComplete();
    }

    val mRandomItemContentSource  = Observable.create(Action1<Observer2<List<BookItem>>> {
            emitter -> emitRandomContent(emitter)
    });
    val mRandomItemContentObserver : Observer2<List<BookItem>> = object : Observer2<List<BookItem>>{
        override fun onNext(list : List<BookItem>) {
            replaceCurrentItems(list);
        }
        override fun onError(exception : Throwable){
            // Errors on the random path are only logged and show no dialog.
            Logger.error(exception.toString());
        }

        override fun onComplete() {
        }
    }



    /**
     * Progress is saved from the first displayed item: its chapter, verse and title under
     * AppSettings3.readingState.currentIndex, then the book-level progress using totalChapters
     * from the item's book.
     */
    fun saveCurrentItem(){
        if(mCurrentItemList.size > 0) {
            var item = mCurrentItemList[0];
            var bibleName = AppSettings3.readingState.currentIndex;
            ReadingProgress.saveProgress(item.chapter, item.verse, item.bookTitle, bibleName)
            val item2 = mCurrentItemList[0];
            ReadingProgress.updateBookProgress(item2.book, item2.id, item2.chapter, item2.book.totalChapters, item2.verse);
        }
    }

    /**
     * Saves only when edited items exist, and the level passed in is the list index supplied by
     * replaceEditedItems.
     */
    fun persistEditedPosition(level: Int): Unit {
        if(mEditedCurrentItemList.size > 0) {
            ReadingProgress.saveEditLevels("", level);
        }
    }

    private fun showAlertDialog(@StringRes msgId: Int) {
        // The context comes from mFragment, so attach must have run, and the OK handler is empty,
        // so pressing OK only dismisses the dialog.
        AlertDialog
            .Builder(this.mFragment.context)
            .setIcon(R.drawable.warning).setTitle(msgId)
            .setPositiveButton(R.string.str_ok, DialogInterface.OnClickListener(this::onAlertConfirm))
            .create().show()
    }

    private fun onAlertConfirm(dialog: DialogInterface, which: Int) {
    }

    /**
     * fetchItems treats RANDOM like CURRENT because it changes no index, subscribePage has no
     * branch for it, and subscribeContent reaches the random path only through the settings flag.
     */
    enum class MoveType {
        PRE,
        NEXT,
        CURRENT,
        RANDOM
    }

    fun subscribeContent(move: MoveType){
        // The random-order setting overrides move, so with it on every call loads a random
        // chapter. With it off, RANDOM matches no branch and nothing is subscribed.
        if(AppSettings.isRandomDisplayOrder){
            mRandomItemContentSource.subscribe(mRandomItemContentObserver);
        }
        else if(move == MoveType.CURRENT){
            mCurrentItemContentSource.subscribe(mCurrentItemContentObserver)
        }else if(move == MoveType.PRE){
            mPreviousItemContentSource.subscribe(mPreviousItemContentObserver);
        }else if(move == MoveType.NEXT){
            mNextItemContentSource.subscribe(mNextItemContentObserver);
        }
    }

    fun subscribePage(move: MoveType){
        // RANDOM matches no branch here, so it does nothing.
        if(move == MoveType.CURRENT){
            mCurrentItemSource.subscribe(mCurrentItemObserver)
        }else if(move == MoveType.PRE){
            mPreviousItemSource.subscribe(mPreviousItemObserver);
        }else if(move == MoveType.NEXT){

            mNextItemSource.subscribe(mNextItemObserver);
        }
    }

    fun subscribeMove(move: MoveType){
        // firstMode picks the data-source content path, and any other mode value picks the paged
        // path.
        if(ReadingProgress.getCurrentType() == EditedItemsDao.Mode.firstMode){
            subscribeContent(move);
        }else {
            subscribePage(move);
        }
    }

    fun replaceCurrentItems(list : List<BookItem>){
        // The list is refilled in place, not reassigned, so currentItems keeps referring to the
        // same object.
        mCurrentItemList.clear()
        mCurrentItemList.addAll(list);
        refreshCurrentContent();
    }

    fun refreshCurrentContent(){
        // Saving is skipped for an empty list, but the view is still redrawn, so an empty result
        // clears it.
        if(mCurrentItemList.size > 0){
            saveCurrentItem();
        }
        updateContentInternal2();
    }
    fun updateContentInternal2(){
        Logger.log("JDI", "updateContentInternal()    mCurrentItemList   ${mCurrentItemList.getOrNull(0)}");
        mContentSub.display(mCurrentItemList);
        mFragment.updateContent();
    }

    fun replaceEditedItems(list : List<BookItem>){
        mEditedCurrentItemList.clear()
        mEditedCurrentItemList.addAll(list);
        // Read after fetchItems has stored the new index, so the saved level, the holder's
        // position and the action bar text all match the page just fetched.
        val index = ReadingProgress.getListIndex();
        persistEditedPosition(index);
        updateEditedContent(index);
    }

    fun updateEditedContent(index : Int){
        Logger.log("JDI","mEditedCurrentItemList :" + mEditedCurrentItemList);

        mContentSub.display(mEditedCurrentItemList)
        mContentSub.onPositionChanged(index);
        mFragment.updateContent();
        mFragment.mActionBar.updateListText(index);
    }



    // Returns the page of items for the given move, or null when that page is empty.
    fun fetchItems(move: MoveType): List<BookItem>? {
        // Example with verseCount 10: NEXT from 20 asks for 30, PRE from 25 asks for 15, and PRE
        // from 3 is clamped to 0. CURRENT and RANDOM keep the index.
        var index = ReadingProgress.getListIndex();
        val rows = AppSettings.verseCount;

        if(move == MoveType.PRE){
            if(index > 0 && (index -rows < 0)){
                index = 0;
            }else{
                index -= rows;
            }
        }else if(move == MoveType.NEXT){
            index += rows;
        }
        val items = BibleRepository.getBookItems(index);
        // The index is stored only when the page has items, so a move past either end leaves the
        // saved position unchanged.
        if(items.size > 0){
            ReadingProgress.setListIndex(index);
            return items;
        }
        return null;
    }

    /**
     * Returns the live list, which changes whenever replaceCurrentItems runs.
     */
    val currentItems : List<BookItem>
        get() = mCurrentItemList;
    lateinit var mCurrentItemList: MutableList<BookItem>;


    /**
     * Creates fresh empty lists on each call, which drops any items from an earlier attach.
     */
    fun attach(fragment: MainFragment, contentSub: VerseLayoutHolder) {
        mFragment = fragment;mContentSub = contentSub
        mCurrentItemList = ArrayList();
        mEditedCurrentItemList = ArrayList();
    }
}
