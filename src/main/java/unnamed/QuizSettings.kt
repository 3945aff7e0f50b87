package unnamed

/**
 * The quiz base: the number of the Bible database the quiz questions refer to (e.g. 1036).
 */
object QuizSettings {
    var quizBase: Int = 1036
        private set

    fun getInstance(): QuizSettings = this

    fun setQuizBase(base: Int) {
        quizBase = base
    }
}
