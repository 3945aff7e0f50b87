package unnamed

/**
 * Turns a stored QUIZ.id (saved as text with the last quiz) back into the Int the quiz_id extra
 * carries.
 */
object QuizIds {
    @JvmStatic
    fun toQuizId(id: String): Int = id.toInt()
}
