/*
 * Holds a tutorial page index as LiveData and a page count that starts at six.
 */
package lib.bible.tutorial

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

class PageViewModel : ViewModel() {
    private val _index: MutableLiveData<Int?> = MutableLiveData<Int?>()
    val mIndex: LiveData<Int?> = Transformations.map<Int?, Int?>(_index) { input -> input }

    var index: Int
        get() {
             // getValue stays null until the setter runs, so an unset index reads as 1, not 0.
             val v : Int? = _index.getValue()
             return v ?: 1
        }
        set(index) {
            _index.setValue(index)
        }

    private var PAGE_COUNT: Int // tutorial 게시물 개수

    init {
        PAGE_COUNT = 6
    }

    fun getPageCount(): Int {
        return PAGE_COUNT
    }

    fun setPageCount(pageCount: Int) {
        PAGE_COUNT = pageCount
    }
}
