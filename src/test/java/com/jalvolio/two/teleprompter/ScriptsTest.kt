/*
 * Robolectric tests that run the main list, the script editor and the folder screen by tapping the
 * same labelled buttons and dialog items a user would. Each test then checks both the visible
 * RecyclerView rows and the stored TeleprompterModel rows, where type 1 is a script and type 2 a
 * folder. Every test calls start() first, because the helpers default to the shared main field.
 * Dialog items are found through dialogRoot(), so each tap acts on the dialog shown last.
 */
package com.jalvolio.two.teleprompter

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvolio.two.teleprompter.activity.MainActivity
import com.jalvolio.two.teleprompter.activity.TextFolderActivity
import com.jalvolio.two.teleprompter.activity.TextModifyActivity
import com.jalvolio.two.teleprompter.entity.TeleprompterModel
import com.jalvolio.two.teleprompter.entity.TeleprompterModel.findInFolderAll
import com.jalvolio.two.teleprompter.entity.TeleprompterModel.findNotInFolderAll
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Scripts and folders as a new user makes them from the main screen, on the app's own database. */
@RunWith(RobolectricTestRunner::class)
class ScriptsTest {
    private lateinit var main: MainActivity

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun start() { main = Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    /**
     * Reads only the children the RecyclerView has attached, meaning the rows laid out on screen;
     * the tests treat index 0 as the top row.
     */
    private fun rows(a: Activity = main) = a.findViewById<RecyclerView>(R.id.recycler_main1).let { r -> (0 until r.childCount).map { r.getChildAt(it) } }
    private fun titles(a: Activity = main) = rows(a).map { it.findViewById<TextView>(R.id.tv_title).text.toString() }
    private fun empty(a: Activity = main) = a.findViewById<View>(R.id.layout_empty).visibility == View.VISIBLE
    /**
     * The idle between the two taps is needed so the dialog exists before dialogRoot() looks it
     * up.
     */
    private fun sheet(item: String) { main.findViewById<View>(R.id.ib_main).performClick(); idle(); click(dialogRoot(), item) }
    /**
     * Returns the same editor, so a test can check whether saving finished it, or type again after
     * a rejected save.
     */
    private fun edit(e: Activity, title: String, content: String): Activity {
        e.findViewById<EditText>(R.id.et_text_title).setText(title)
        e.findViewById<EditText>(R.id.et_text_content).setText(content)
        e.findViewById<View>(R.id.ib_save).performClick(); idle()
        return e
    }
    /**
     * Content is always c, which editScriptUpdatesTheRow later expects to find prefilled.
     */
    private fun newScript(title: String) { sheet("新建文本"); edit(next(main, TextModifyActivity::class.java), title, "c") }
    /**
     * Each pick is looked up in the dialog shown last, so a later pick can answer a confirm dialog
     * that the earlier pick opened, as with 删除 then 确定.
     */
    private fun menu(row: View, vararg picks: String) { row.performClick(); idle(); picks.forEach { click(dialogRoot(), it) } }
    /**
     * An empty name leaves this dialog open and shows a toast, which is why a test can still tap
     * 取消 on it afterwards.
     */
    private fun folder(name: String) { sheet("新建文件夹"); dialogRoot().findViewById<EditText>(R.id.et_folder_name).setText(name); click(dialogRoot(), "确定") }

    @Test
    fun createScriptShowsItOnTop() {
        start(); sheet("新建文本")
        val e = edit(next(main, TextModifyActivity::class.java), "A", "a")
        assertTrue(e.isFinishing)
        // main was not rebuilt, so the check below shows that the list refreshes itself after each
        // save.
        newScript("B")
        assertEquals(listOf("B", "A"), titles())
        assertEquals(listOf(1, 1), findNotInFolderAll().map { it.type })
    }

    @Test
    fun emptyTitleOrContentShowsTheHintAndSavesNothing() {
        start(); sheet("新建文本")
        // The title is checked before the content: this save gets the title hint, and the next
        // one, with a title but no content, gets the content hint.
        val e = edit(next(main, TextModifyActivity::class.java), "", "a")
        assertEquals("请输入标题", lastToast())
        edit(e, "A", "")
        assertEquals("请输入内容", lastToast())
        assertFalse(e.isFinishing)
        assertTrue(findNotInFolderAll().isEmpty())
    }

    @Test
    fun createFolderShowsItWithItsCount() {
        start(); folder("")
        assertEquals("请输入文件夹名称", lastToast())
        assertTrue(findNotInFolderAll().isEmpty())
        click(dialogRoot(), "取消"); folder("F")
        assertEquals(listOf("F"), titles())
        assertEquals("0条台本", rows()[0].findViewById<TextView>(R.id.tv_count).text)
        assertEquals(2, findNotInFolderAll()[0].type)
    }

    @Test
    fun listShowsRowsOutsideFoldersNewestFirstOrTheEmptyView() {
        start()
        assertTrue(empty())
        // Tapping the empty view opens the same create dialog that ib_main does.
        main.findViewById<View>(R.id.layout_empty).performClick(); idle()
        assertTrue(texts(dialogRoot()).contains("新建文本"))
        click(dialogRoot(), "取消")
        // The one-second pause keeps F's lastUpdateTime later than A's, so newest-first gives F
        // then A.
        newScript("A"); Thread.sleep(1000); folder("F")
        // This script is written straight into F; after the restart it must not be listed, because
        // the main list shows only rows outside folders.
        TeleprompterModel().apply { title = "in"; type = 1; folderId = findNotInFolderAll()[0].id; lastUpdateTime = "9" }.save()
        // Rebuilding main reloads the list from the database and picks up the row saved above.
        start()
        assertEquals(listOf("F", "A"), titles())
        assertFalse(empty())
    }

    @Test
    fun editScriptUpdatesTheRow() {
        start(); newScript("A")
        val before = findNotInFolderAll()[0].lastUpdateTime
        menu(rows()[0], "编辑")
        val e = next(main, TextModifyActivity::class.java)
        assertEquals("A", e.findViewById<EditText>(R.id.et_text_title).text.toString())
        assertEquals("c", e.findViewById<EditText>(R.id.et_text_content).text.toString())
        // The pause makes the edit's lastUpdateTime differ from before; the two are compared as
        // strings below.
        Thread.sleep(1000)
        edit(e, "A2", "d")
        assertEquals(listOf("A2"), titles())
        val m = findNotInFolderAll()[0]
        assertEquals("d", m.content)
        assertTrue(m.lastUpdateTime > before)
    }

    @Test
    fun deleteScriptAfterTheConfirm() {
        start(); newScript("A")
        // 管理 is a TextView inside the row; 删除 then asks for confirmation, and 取消 there keeps the
        // script.
        click(rows()[0], "管理"); click(dialogRoot(), "删除"); click(dialogRoot(), "取消")
        assertEquals(listOf("A"), titles())
        click(rows()[0], "管理"); click(dialogRoot(), "删除"); click(dialogRoot(), "确定")
        assertTrue(titles().isEmpty() && empty() && findNotInFolderAll().isEmpty())
    }

    @Test
    fun renameFolderAndDeleteItWithItsScripts() {
        start(); newScript("keep"); folder("F")
        val f = findNotInFolderAll().first { it.type == 2 }
        TeleprompterModel().apply { title = "in"; type = 1; folderId = f.id; lastUpdateTime = "9" }.save()
        Thread.sleep(1000) // the rename's time must follow "keep"'s
        click(rows()[0], "管理"); click(dialogRoot(), "编辑")
        dialogRoot().findViewById<EditText>(R.id.et_folder_name).setText("G"); click(dialogRoot(), "确定")
        assertEquals(listOf("G", "keep"), titles())
        click(rows()[0], "管理"); click(dialogRoot(), "删除"); click(dialogRoot(), "确定")
        assertEquals(listOf("keep"), titles())
        assertEquals(listOf("keep"), findNotInFolderAll().map { it.title })
        // Deleting the folder also deletes the script saved inside it; findInFolderAll takes the
        // folder id as a string.
        assertTrue(findInFolderAll(f.id.toString()).isEmpty())
    }

    @Test
    fun openFolderCreatesEditsAndDeletesItsScripts() {
        start(); folder("F")
        rows()[0].performClick(); idle()
        // A folder row opens TextFolderActivity, where a script row opens its menu dialog.
        val f = next(main, TextFolderActivity::class.java)
        assertTrue(empty(f))
        f.findViewById<View>(R.id.topbar_right_create_button).performClick()
        // Robolectric does not deliver an editor's result by itself; receiveResult hands the
        // editor's result code and intent to the folder screen for the request made with that
        // intent, and idle lets the list refresh.
        val back = { e: Activity -> shadowOf(f).receiveResult(e.intent, shadowOf(e).resultCode, shadowOf(e).resultIntent); idle() }
        back(edit(next(f, TextModifyActivity::class.java), "S", "s"))
        f.findViewById<View>(R.id.layout_empty).performClick()
        back(edit(next(f, TextModifyActivity::class.java), "T", "t"))
        assertEquals(listOf("T", "S"), titles(f))
        // rows() with no argument reads main's list, so main's folder count follows changes made
        // inside the folder without a restart.
        assertEquals("2条台本", rows()[0].findViewById<TextView>(R.id.tv_count).text)
        // Row 1 is S, the older script; after the edit, S2 is the newest and moves to the top.
        menu(rows(f)[1], "编辑")
        back(edit(next(f, TextModifyActivity::class.java), "S2", "s"))
        assertEquals(listOf("S2", "T"), titles(f))
        // A single menu call both deletes and answers the confirm dialog with 确定.
        menu(rows(f)[0], "删除", "确定")
        assertEquals(listOf("T"), titles(f))
        assertEquals("1条台本", rows()[0].findViewById<TextView>(R.id.tv_count).text)
    }
}
