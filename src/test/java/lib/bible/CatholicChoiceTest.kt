/*
 * Checks under Robolectric that choosing the Catholic Bible at the chooser stores KBIBLE under the
 * type key. It then checks that, once the settings screen is launched, the Bible list, the Bible
 * database file, the content database and the first loaded verse all come from the Catholic data.
 */
package lib.bible

import lib.bible.setting.SettingActivity2_
import lib.bible.tutorial.BibleSelectActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppSettings3
import unnamed.BibleApp
import unnamed.ContentDatabase
import unnamed.Numbers

/** The Catholic choice is stored under the one type key and every store reads the Catholic data. */
@RunWith(RobolectricTestRunner::class)
class CatholicChoiceTest {

    @Test
    fun theCatholicButtonSwitchesBibleListBibleTextAndContent() {
        val chooser = AppDriver.launch<BibleSelectActivity>()
        AppDriver.tap(chooser, R.id.down_bible)
        assertEquals(BibleSelectActivity.KBIBLE, Numbers.getInt(BibleSelectActivity.KEY_BIBLE_TYPE, -1))

        // Takes the chooser's started screen off the queue, so that the launch below opens the
        // screen the splash screen starts rather than this one.
        AppDriver.nextStarted()
        AppDriver.launch<SettingActivity2_>()
        assertEquals(listOf("BJ", "LSG"), AppSettings3.showTogetherIndex.getBibleList())
        assertEquals("bible_1037.db", AppSettings3.showTogetherIndex.libraryName("BJ"))
        assertEquals("content_cck.db", ContentDatabase.getDefaultInstance()!!.databaseName)
        val first = BibleApp.dataSource.getOrLoadItems()[0]
        assertEquals("Genèse", first.bookTitle)
        assertEquals(1, first.chapter)
        assertEquals(1, first.verse)
        // In the Catholic book list the last book sits at position 53.
        assertEquals(53, BibleApp.getBooks().last().position)
    }
}
