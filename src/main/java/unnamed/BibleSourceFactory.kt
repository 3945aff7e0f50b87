package unnamed

/**
 * Hands out the app's one Bible data source, switched to the Bible asked for.
 */
object BibleSourceFactory {
    private var source: BibleDataSource? = null

    /** The current source; created on the chosen type's default Bible. */
    val current: BibleDataSource
        get() = source ?: SelectedBibleSource().also { source = it }

    fun getDataSource(bibleName: String): BibleDataSource = current.also { it.ensureBible(bibleName) }

    /** Drops the source so the next use opens the Bible of the newly chosen type. */
    fun reset() {
        source = null
    }

    /** The data source on the Bible the user selected in the Bible list. */
    private class SelectedBibleSource : BibleDataSource() {
        private val bibles get() = AppSettings3.showTogetherIndex

        init {
            val name = bibles.libraryName(getDefaultBibleName())
            setBibleName(name)
            setDbHelper(BibleDatabase(name, 1))
        }

        override fun getSavedBibleName(): String? =
            bibles.getBibleList().getOrNull(ReadingProgress.primaryBibleIndex2)?.let { bibles.libraryName(it) }

        override fun getDefaultBibleName(): String = bibles.getBibleList()[0]

        /** The chosen Bible's index is kept with the reading position. */
        override fun setBibleId(bibleId: Int) = ReadingProgress.saveProgress(0, 0, "", bibleId)
    }
}
