package unnamed

/**
 * The SQL condition that selects the verses of one book by its title.
 */
object BookNameSql {
    fun toCondition(book: String): String = "book_contents.title = '${book.replace("'", "''")}'"
}
