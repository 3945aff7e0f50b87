/*
 * Mutable holder for one category's codes, name, index, flags, times and two nullable strings.
 */
package unnamed

data class PrayCheckData(
    var categoryCode: String,
    var categoryName: String,
    var categoryIndex: Int,
    var enable: Int,
    var defaultTime: String,
    var fixDate: Int,
    var current: String?,
    var subjectCode: Int,
    var groupCode: Int,
    var type: Int,
    var userSetting: String?
)
