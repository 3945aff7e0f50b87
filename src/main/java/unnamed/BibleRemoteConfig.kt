/*
 * Builds the list of selectable Bibles and their database entries in the shared state inherited
 * from ShowTogetherIndex. It chooses between two Bible types by the integer stored under
 * BibleSelectActivity.KEY_BIBLE_TYPE. On construction it reads a JSON array from the Remote Config
 * key "bible_list_fr" and passes it to applyBibleModels, which keeps only the entries whose type
 * code matches the stored type. A null, empty or unparsable value falls back to the two built-in
 * Bibles of applyDefaultBibles. Construction then sets the current path and type code and derives
 * the quiz base from the first Bible code, so the list must be filled before applyQuizBaseValue
 * runs.
 */
package unnamed

import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import lib.bible.tutorial.BibleSelectActivity

class BibleRemoteConfig : ShowTogetherIndex() {
    /**
     * This is the default Firebase singleton, so settings applied through it affect every other
     * user of that instance.
     */
    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * The order matters: fetchBibleList fills bibleCodes() and bibleInfoMap(), and
     * applyQuizBaseValue reads the first code from them, so it must run after the list is built.
     */
    init {
        fetchBibleList()

        setCurrentPath(defaultPath())

        // When nothing is stored, the default GBIBLE is returned, so the primary type code is
        // taken; any other stored value takes the secondary one.
        if (Numbers.getInt(
                BibleSelectActivity.KEY_BIBLE_TYPE,
                BibleSelectActivity.GBIBLE
            ) == BibleSelectActivity.GBIBLE
        ) {
            setCurrentTypeCode(primaryTypeCode())
        } else {
            setCurrentTypeCode(secondaryTypeCode())
        }

        applyQuizBaseValue()
    }

    /**
     * Appends the 66 book names in canonical order, with Genesis at index 0 and Revelation at 65,
     * written without spaces ("1Samuel", "SongofSongs"). The list is not cleared first, so each
     * call appends another full copy.
     */
    override fun loadBookNames() {
        bookNames().add("Genesis")
        bookNames().add("Exodus")
        bookNames().add("Leviticus")
        bookNames().add("Numbers")
        bookNames().add("Deuteronomy")
        bookNames().add("Joshua")
        bookNames().add("Judges")
        bookNames().add("Ruth")
        bookNames().add("1Samuel")
        bookNames().add("2Samuel")
        bookNames().add("1Kings")
        bookNames().add("2Kings")
        bookNames().add("1Chronicles")
        bookNames().add("2Chronicles")
        bookNames().add("Ezra")
        bookNames().add("Nehemiah")
        bookNames().add("Esther")
        bookNames().add("Job")
        bookNames().add("Psalms")
        bookNames().add("Proverbs")
        bookNames().add("Ecclesiastes")
        bookNames().add("SongofSongs")
        bookNames().add("Isaiah")
        bookNames().add("Jeremiah")
        bookNames().add("Lamentations")
        bookNames().add("Ezekiel")
        bookNames().add("Daniel")
        bookNames().add("Hosea")
        bookNames().add("Joel")
        bookNames().add("Amos")
        bookNames().add("Obadiah")
        bookNames().add("Jonah")
        bookNames().add("Micah")
        bookNames().add("Nahum")
        bookNames().add("Habakkuk")
        bookNames().add("Zephaniah")
        bookNames().add("Haggai")
        bookNames().add("Zechariah")
        bookNames().add("Malachi")
        bookNames().add("Matthew")
        bookNames().add("Mark")
        bookNames().add("Luke")
        bookNames().add("John")
        bookNames().add("Acts")
        bookNames().add("Romans")
        bookNames().add("1Corinthians")
        bookNames().add("2Corinthians")
        bookNames().add("Galatians")
        bookNames().add("Ephesians")
        bookNames().add("Philippians")
        bookNames().add("Colossians")
        bookNames().add("1Thessalonians")
        bookNames().add("2Thessalonians")
        bookNames().add("1Timothy")
        bookNames().add("2Timothy")
        bookNames().add("Titus")
        bookNames().add("Philemon")
        bookNames().add("Hebrews")
        bookNames().add("James")
        bookNames().add("1Peter")
        bookNames().add("2Peter")
        bookNames().add("1John")
        bookNames().add("2John")
        bookNames().add("3John")
        bookNames().add("Jude")
        bookNames().add("Revelation")
    }

    override fun fetchBibleList() {
        var txt = ""
        try {
            // fetchAndActivate returns a Task that is not awaited here, so getString reads
            // whatever values are active at the moment of the call.
            val configSettings = FirebaseRemoteConfigSettings.Builder().build()
            remoteConfig.setConfigSettingsAsync(configSettings)
            remoteConfig.fetchAndActivate()

            val configName = "bible_list_fr"
            txt = remoteConfig.getString(configName)

            var conx = ""
            for (y in txt.indices) {
                conx += txt[y]
            }

            Log.d("devlog", "configName   ::   [" + configName + "]   " + "내용" + " ::  " + conx)

            val gson = Gson()
            // Gson returns null for an empty string, which the check below sends to the defaults;
            // malformed JSON throws and ends in the catch block.
            val bibleModel = gson.fromJson<Array<BibleModel>>(conx, Array<BibleModel>::class.java)

            Logger.debug("devlog", "BIBLEMODEL :: $bibleModel")

            if (bibleModel == null || bibleModel.size == 0) {
                applyDefaultBibles()
            } else {
                applyBibleModels(bibleModel)
            }
        } catch (e: Exception) {
            // Any exception, including a parse failure, falls back to the built-in list, so a
            // failed fetch or parse still leaves the two default Bibles.
            Log.d("devlog", "error  ::  $e")
            applyDefaultBibles()
        }
    }

    // The quiz base is the number between '_' and the first '.' of the first bible's file name.
    override fun applyQuizBaseValue() {
        // Example: with the default list the first file name is "bible_1036.db.zip". Splitting on
        // '_' gives ["bible", "1036.db.zip"], and index 1 split on '.' gives "1036", so the quiz
        // base becomes 1036. For "bible_1037_chr.db.zip", index 1 is already "1037".
        val bibleSelectCode = bibleCodes().getOrNull(0)
        val tempList1 = bibleInfoMap()[bibleSelectCode]
        val tempList2 = tempList1?.getOrNull(0)
        val tempList3 = tempList2?.split("_")
        val tempList4 = tempList3?.getOrNull(1)
        val tempList5 = tempList4?.split(".")
        val tempList6 = tempList5?.getOrNull(0)

        // If any step yields nothing (no codes, no '_', or a non-numeric part), the chain ends in
        // null and QuizSettings keeps its previous base.
        tempList6?.let {
            val quizBase = tempList6.toIntOrNull()
            quizBase?.let {
                Logger.verbose("quizBase Set value : $quizBase")
                QuizSettings.getInstance().setQuizBase(it)
            }
        }
    }

    /**
     * An empty array changes nothing. Otherwise the codes and info lists are replaced, while
     * databaseMap() keeps its other keys and only the entry for this type's language code is
     * overwritten.
     */
    fun applyBibleModels(bibleModel: Array<BibleModel>) {
        if (bibleModel.size > 0) {
            bibleCodes().clear()
            bibleInfoMap().clear()

            if (Numbers.getInt(BibleSelectActivity.KEY_BIBLE_TYPE, BibleSelectActivity.GBIBLE) == BibleSelectActivity.GBIBLE) {
                for (i in bibleModel.indices) {
                    val l = bibleModel[i]
                    // Only "chr" models survive for GBIBLE. If none match, bibleCodes() stays
                    // empty and applyQuizBaseValue later finds no first code. A code that appears
                    // twice is added twice to bibleCodes(), while the map keeps the later list.
                    if (l.typeCode() == "chr") {
                        bibleCodes().add(l.code())
                        val list = ArrayList<String>()
                        // By position, info lists hold file name, path, type code, first book
                        // name, description, full name and version; applyQuizBaseValue reads
                        // position 0 and applyDefaultBibles builds lists in the same order.
                        list.add(l.fileName())
                        list.add(l.path())
                        list.add(l.typeCode())
                        list.add(l.firstBookName())
                        list.add(l.description())
                        list.add(l.fullName())
                        list.add(l.version().toString())

                        bibleInfoMap().put(l.code(), list)
                    }
                }

                // The database entry maps language code 1036 to "bible_1036.db" under
                // defaultPath(), independent of what the remote models contain.
                val bible_lang_code = "1036"
                val db_name = "bible_$bible_lang_code.db"

                val list = ArrayList<String>()
                list.add(db_name)
                list.add(defaultPath())

                databaseMap().put(bible_lang_code.toInt(), list)
            } else {
                for (i in bibleModel.indices) {
                    val l = bibleModel[i]
                    if (l.typeCode() == "cck") {
                        bibleCodes().add(l.code())
                        val list = ArrayList<String>()
                        list.add(l.fileName())
                        list.add(l.path())
                        list.add(l.typeCode())
                        list.add(l.firstBookName())
                        list.add(l.description())
                        list.add(l.fullName())
                        list.add(l.version().toString())

                        bibleInfoMap().put(l.code(), list)
                    }
                }

                val bible_lang_code = "1037"
                val db_name = "bible_$bible_lang_code.db"

                val list = ArrayList<String>()
                list.add(db_name)
                list.add(defaultPath())
                databaseMap().put(bible_lang_code.toInt(), list)
            }
        }
    }

    /**
     * Installs Louis Segond (LSG, file 1036) and Bible de Jérusalem (BJ, file 1037), with the
     * current type's own Bible first. Because applyQuizBaseValue reads index 0, the quiz base
     * becomes 1036 for GBIBLE and 1037 otherwise.
     */
    fun applyDefaultBibles() {
        // Clearing happens only when codes exist; with no codes, existing bibleInfoMap() entries
        // are kept and only those with the same keys are overwritten.
        if (bibleCodes().size > 0) {
            bibleCodes().clear()
            bibleInfoMap().clear()
        }

        if (Numbers.getInt(BibleSelectActivity.KEY_BIBLE_TYPE, BibleSelectActivity.GBIBLE) == BibleSelectActivity.GBIBLE) {
            val key = "LSG"
            bibleCodes().add(key)
            val list = ArrayList<String>()
            list.add("bible_1036.db.zip")
            list.add(defaultPath())
            list.add(primaryTypeCode())
            list.add("Genèse")
            list.add("")
            list.add("Louis Segond (1910)")
            list.add("1")

            bibleInfoMap().put(bibleCodes()[0], list)

            val bible_lang_code = "1036"
            val db_name = "bible_$bible_lang_code.db"

            val list1 = ArrayList<String>()
            list1.add(db_name)
            list1.add(defaultPath())

            databaseMap().put(bible_lang_code.toInt(), list1)

            // The other shipped Bible can be chosen too, after the type's own, as a copy that
            // numbers its books as this type does.
            val otherKey = "BJ"
            bibleCodes().add(otherKey)
            val otherList = ArrayList<String>()
            otherList.add("bible_1037_chr.db.zip")
            otherList.add(defaultPath())
            otherList.add(primaryTypeCode())
            otherList.add("Genèse")
            otherList.add("")
            otherList.add("Bible de Jérusalem")
            otherList.add("1")
            bibleInfoMap().put(otherKey, otherList)
        } else {
            // This mirrors the branch above: BJ comes first with database 1037, then LSG from the
            // "_cck" copy under the secondary type code.
            val key = "BJ"
            bibleCodes().add(key)
            val list = ArrayList<String>()
            list.add("bible_1037.db.zip")
            list.add(defaultPath())
            list.add(secondaryTypeCode())
            list.add("Genèse")
            list.add("")
            list.add("Bible de Jérusalem")
            list.add("1")

            bibleInfoMap().put(bibleCodes()[0], list)

            val bible_lang_code = "1037"
            val db_name = "bible_$bible_lang_code.db"

            val list2 = ArrayList<String>()
            list2.add(db_name)
            list2.add(defaultPath())
            databaseMap().put(bible_lang_code.toInt(), list2)

            val otherKey = "LSG"
            bibleCodes().add(otherKey)
            val otherList = ArrayList<String>()
            otherList.add("bible_1036_cck.db.zip")
            otherList.add(defaultPath())
            otherList.add(secondaryTypeCode())
            otherList.add("Genèse")
            otherList.add("")
            otherList.add("Louis Segond (1910)")
            otherList.add("1")
            bibleInfoMap().put(otherKey, otherList)
        }
    }
}
