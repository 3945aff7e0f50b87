package unnamed

/**
 * The Bible database the quiz questions refer to ("bible_<quizBase>.db"), one per base.
 */
class QuizDatabase private constructor(quizBase: Int) {
    private val bible = BibleDatabase("bible_$quizBase.db", 1)

    fun getBookName(bookId: String): String = bible.getBookTitle(bookId)

    companion object {
        private val instances = HashMap<Int, QuizDatabase>()

        @JvmStatic
        @Synchronized
        fun getInstance(quizBase: Int): QuizDatabase = instances.getOrPut(quizBase) { QuizDatabase(quizBase) }
    }
}
