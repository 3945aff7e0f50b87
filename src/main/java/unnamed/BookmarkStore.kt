package unnamed

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

/**
 * The bookmarks older versions kept in preferences as JSON, read once to move the favorites into
 * the edited table. A new install has none.
 */
class BookmarkStore(private val context: Context) {
    private val prefs get() = context.getSharedPreferences("bookmarks", Context.MODE_PRIVATE)

    /** The bookmark list of that name ({"id": n, ...}), or null when there is none. */
    fun findBookmark(name: String): JSONObject? = prefs.getString(name, null)?.let { JSONObject(it) }

    /** The items of bookmark list id: [{db_name, title, chapter, verse, contents}, ...]. */
    fun getBookmarkItem(id: Int, order: String): JSONArray = JSONArray(prefs.getString("items_$id", "[]"))
}
