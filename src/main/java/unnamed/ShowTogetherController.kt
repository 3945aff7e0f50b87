package unnamed

/** Keeps the name of the Bible chosen in the settings to be shown under the verses. */
class ShowTogetherController private constructor() {
    /** The name last chosen, "" until then. */
    var showTogetherName: String = ""
        private set

    fun setShowTogetherText(name: String) {
        showTogetherName = name
    }

    companion object {
        val instance = ShowTogetherController()
    }
}
