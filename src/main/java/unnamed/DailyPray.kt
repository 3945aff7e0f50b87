/*
 * Holds a group code, a date string and a map of content strings.
 */
package unnamed

import java.util.Hashtable

data class DailyPray (val groupCode: Int, val date : String, val contentMap: Hashtable<String, String?>)
