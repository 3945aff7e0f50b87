/*
 * Holds one Bible's entry as Gson reads it by the serialized keys. Every constructor parameter has
 * a default, so a key missing from the JSON keeps its default: an empty string, or version 1.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One Bible of the remote-config list "bible_list_fr".
 */
class BibleModel(
    @SerializedName("code") private val code: String = "",
    @SerializedName("file_name") private val fileName: String = "",
    @SerializedName("path") private val path: String = "",
    @SerializedName("type_code") private val typeCode: String = "",
    @SerializedName("first_book_name") private val firstBookName: String = "",
    @SerializedName("description") private val description: String = "",
    @SerializedName("full_name") private val fullName: String = "",
    @SerializedName("version") private val version: Int = 1
) {
    /**
     * The fields are private, so callers read each one through the function of the same name.
     */
    fun code() = code
    fun fileName() = fileName
    fun path() = path
    fun typeCode() = typeCode
    fun firstBookName() = firstBookName
    fun description() = description
    fun fullName() = fullName
    fun version() = version
}
