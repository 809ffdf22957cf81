/*
 * Robolectric tests that save scripts and a folder to the local store, sign in and pay through the
 * VIP gate, then open the blackboard and camera prompt screens from the start sheet. They drive
 * those screens' buttons, popups and sliders. Private fields of the screens (popup windows,
 * scrollDelay, filterType, frontCamera) are read by reflection through f(), so renaming them
 * breaks these tests. Payment answers are set on PayTask before submit, permissions are granted on
 * the shadow application, and the saved video is caught in a byte stream registered on the content
 * resolver.
 */
package com.jalvolio.two.teleprompter

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Process
import android.provider.MediaStore
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alipay.sdk.app.PayTask
import com.atech.glcamera.utils.FilterFactory
import com.jalvolio.two.teleprompter.account.Md5Util
import com.jalvolio.two.teleprompter.activity.*
import com.jalvolio.two.teleprompter.entity.FilterModel
import com.jalvolio.two.teleprompter.entity.TeleprompterModel
import com.jalvolio.two.teleprompter.loginAndVip.ui.*
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream

/** Prompting a script on the blackboard or over the camera, from the script list as a VIP user reaches it. */
@RunWith(RobolectricTestRunner::class)
class PromptTest {
    @get:Rule val backend = Backend()
    private val app get() = RuntimeEnvironment.getApplication()
    private val text = "第一行台词\n".repeat(300)

    /** A script and a folder holding one; the main screen; a user signed in through the gate, VIP when [pay]. */
    private fun main(pay: Boolean = true): MainActivity {
        val folder = model(2, "文件夹", "", 0)
        model(1, "夹中稿", "夹中的台词", folder.id)
        // The folder is type 2, its script points at folder.id, and the top-level script has
        // folderId 0.
        model(1, "稿", text, 0)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Stored hashed, so the plain pw typed below matches only after the app hashes it.
        api("doRegister", "username=u1&pwd=" + Md5Util.md5("pw"))
        // While signed out, a start entry sends the user to sign in with isBuy set.
        sheet(main, R.id.ib_start2)
        val mid = next(main, LoginMiddleActivity::class.java)
        assertTrue(mid.intent.getBooleanExtra("isBuy", false))
        mid.findViewById<View>(R.id.login).performClick()
        val login = next(mid, LoginActivity::class.java)
        login.findViewById<EditText>(R.id.et_account).setText("u1")
        login.findViewById<EditText>(R.id.et_password).setText("pw")
        login.findViewById<View>(R.id.agreeLayout).performClick()
        login.findViewById<View>(R.id.login).performClick()
        // Waits for the login screen to finish before taking the VIP screen it opened.
        waitFor { login.isFinishing.takeIf { it } }
        val vip = next(login, VipActivity::class.java)
        if (pay) pay(vip, "9000")
        return main
    }

    private fun pay(vip: VipActivity, answer: String?) {
        waitFor { vip.findViewById<TextView>(R.id.price1).text.takeIf { it != "¥--" } }
        vip.findViewById<View>(R.id.payAli).performClick()
        // With null the answer stays unset, and the wait looks for the cancel tip 支付取消 instead of
        // the screen closing.
        answer?.let { PayTask.setAnswer(it) }
        vip.findViewById<View>(R.id.submit).performClick()
        waitFor { if (answer == null) lastToast()?.takeIf { it == "支付取消" } else vip.isFinishing.takeIf { it } }
    }

    private fun model(type: Int, title: String, content: String, folderId: Long) = TeleprompterModel().apply {
        // folder.id is read after save(), and the child script then uses it as its folderId.
        this.type = type; this.title = title; this.content = content; this.folderId = folderId; lastUpdateTime = title; save()
    }

    /** The script row's "开始" opens the start sheet; [button] is the sheet's entry. */
    private fun sheet(from: Activity, button: Int) {
        click(from.window.decorView, "开始")
        press(button)
    }

    private fun folder(main: MainActivity): TextFolderActivity {
        val rv = main.findViewById<ViewGroup>(R.id.recycler_main1)
        (0 until rv.childCount).map(rv::getChildAt).first { it.findViewById<TextView>(R.id.tv_title).text == "文件夹" }.performClick()
        return next(main, TextFolderActivity::class.java)
    }

    /**
     * Looks in the latest dialog's root, so the start sheet must be the newest dialog.
     */
    private fun press(id: Int) = dialogRoot().findViewById<View>(id).performClick().also { waitFor<Any> { true } }

    /**
     * getDeclaredField sees only fields declared on the runtime class itself, not inherited ones.
     * The cast is unchecked, so a wrong T fails only where the value is used.
     */
    private fun <T> Any.f(name: String): T = javaClass.getDeclaredField(name).let { it.isAccessible = true; it.get(this) as T }
    private fun Activity.popup(name: String) = f<PopupWindow>(name).also { assertTrue(it.isShowing) }.contentView
    /**
     * Returns the activity so a read can chain on, as in tap(R.id.ib_rotate).requestedOrientation.
     */
    private fun <A : Activity> A.tap(id: Int) = apply { findViewById<View>(id).performClick(); waitFor<Any> { true } }
    /**
     * The resource the button's drawable came from, which tells play from pause or recording.
     */
    private fun icon(a: Activity) = shadowOf(a.findViewById<ImageView>(R.id.ib_start).drawable).createdFromResId
    private fun margins(v: View) = (v.layoutParams as ConstraintLayout.LayoutParams).run { listOf(leftMargin, topMargin, rightMargin, bottomMargin) }
    /** What the runtime dialog can grant; all-files access stays off, as on a device where nobody opened its settings page. */
    private fun grant() {
        shadowOf(app).grantPermissions(CAMERA, RECORD_AUDIO)
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
    }
    /**
     * A null or String extra starts a screen with no usable script.
     */
    private fun <A : Activity> screen(cls: Class<A>, extra: java.io.Serializable?) =
        Robolectric.buildActivity(cls, Intent(app, cls).putExtra("TeleprompterModel", extra)).setup()
    private fun open(cls: Class<out Activity>, extra: java.io.Serializable?) = screen(cls, extra).get()

    @Test
    fun startSheetOffersCameraBlackboardAndClose() {
        val main = main()
        // Close only hides the sheet; no screen starts.
        sheet(main, R.id.ib_close)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(main).nextStartedActivity)
        sheet(main, R.id.ib_start2)
        // The blackboard receives the whole script object through the intent.
        assertEquals(text, (next(main, PromptBlackboardActivity::class.java).intent.getSerializableExtra("TeleprompterModel") as TeleprompterModel).content)
        // In a folder, through the row menu's start.
        val folder = folder(main)
        click(folder.window.decorView, "管理")
        click(dialogRoot(), "开始题词")
        // Granted ahead of time, the camera entry opens the screen without asking.
        grant()
        press(R.id.ib_start1)
        // The folder's own script text shows, not the top-level one.
        assertEquals("夹中的台词", next(folder, PromptCameraActivity::class.java).findViewById<TextView>(R.id.tv_prompt_camera).text)
    }

    @Test
    fun gateLetsOnlyASignedInVipUserThrough() {
        val main = main(pay = false) // signed out: sent to sign in with isBuy (checked in main)
        sheet(main, R.id.ib_start2)
        pay(next(main, VipActivity::class.java), null) // signed in, not VIP; an unpaid answer does not pass
        val folder = folder(main)
        // The cancelled payment left the user without VIP, so the folder's start also goes to the
        // VIP screen.
        sheet(folder, R.id.ib_start2)
        pay(next(folder, VipActivity::class.java), "9000")
        sheet(folder, R.id.ib_start2)
        next(folder, PromptBlackboardActivity::class.java)
        sheet(main, R.id.ib_start1)
        // Without granted permissions, the camera entry asks for them instead of opening.
        assertNotNull(shadowOf(main).lastRequestedPermission)
    }

    @Test
    fun cameraPromptAsksPermissionsAndRecordsARefusal() {
        val main = main()
        sheet(main, R.id.ib_start1)
        val ask = shadowOf(main).lastRequestedPermission
        assertTrue(ask.requestedPermissions.toList().containsAll(listOf(CAMERA, RECORD_AUDIO)))
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, IntArray(ask.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertEquals("未授予相关权限，功能无法启动！", lastToast())
        // The refusal is remembered under the permission name in the Permissions preferences.
        assertTrue(app.getSharedPreferences("Permissions", 0).getBoolean(CAMERA, false))
        sheet(main, R.id.ib_start1) // a recorded refusal (vivo channel) is not asked again
        assertEquals("相关权限被拒绝，该功能无法正常使用，请到设置界面开启权限", lastToast())
        grant()
        // Once granted, the stored refusal no longer blocks, and the camera screen opens with the
        // script.
        sheet(main, R.id.ib_start1)
        assertEquals(text, next(main, PromptCameraActivity::class.java).findViewById<TextView>(R.id.tv_prompt_camera).text)
    }

    @Test
    fun blackboardShowsScrollsRotatesAndAppliesSettings() {
        val main = main()
        sheet(main, R.id.ib_start2)
        val bb = next(main, PromptBlackboardActivity::class.java)
        val tv = bb.findViewById<TextView>(R.id.tv_prompt_blackborad)
        assertEquals(text, tv.text.toString())
        bb.tap(R.id.ib_start)
        assertEquals(R.mipmap.ic_pause_blue_24dp, icon(bb))
        // Playing moves the scroll position past 0.
        waitFor { bb.findViewById<View>(R.id.sl_prompt_blackborad).scrollY.takeIf { it > 0 } }
        bb.tap(R.id.ib_start)
        assertEquals(R.mipmap.ic_play_arrow_blue_24dp, icon(bb))
        // The manifest's portrait, which Robolectric does not apply by itself.
        bb.requestedOrientation = bb.packageManager.getActivityInfo(bb.componentName, 0).screenOrientation
        // Each rotate tap flips between landscape and portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, bb.tap(R.id.ib_rotate).requestedOrientation)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, bb.tap(R.id.ib_rotate).requestedOrientation)
        bb.tap(R.id.ib_set)
        val p = bb.popup("settingsPopup")
        p.findViewById<SeekBar>(R.id.sb_text_size).progress = 10
        // Progress 10 gives a 26sp text size; only this point is checked.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 26f, bb.resources.displayMetrics), tv.textSize, 0.1f)
        val colours = p.findViewById<ViewGroup>(R.id.recycler_text_color)
        // Colours are picked by position: text colour 2 is #FEFC53, and background 3 below is
        // #74F9FD.
        colours.getChildAt(2).performClick()
        assertEquals(Color.parseColor("#FEFC53"), tv.currentTextColor)
        p.findViewById<ViewGroup>(R.id.recycler_bg_color).getChildAt(3).performClick()
        assertEquals(Color.parseColor("#74F9FD"), (bb.findViewById<View>(R.id.prompt_blackborad_container).background as ColorDrawable).color)
        p.findViewById<SeekBar>(R.id.sb_play_speed).progress = 4
        // Progress 4 gives a 35 ms step; with 0 giving 55 in the speed test, each progress step
        // takes 5 ms off.
        assertEquals(35L, bb.f<Long>("scrollDelay"))
        assertEquals("更多", texts(colours).last())
        // The last colour entry, 更多, opens the colour picker dialog.
        colours.getChildAt(7).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        dialogRoot().findViewById<SeekBar>(R.id.sb_red).progress = 200
        click(dialogRoot(), "确定")
        assertEquals(Color.rgb(200, 0, 0), tv.currentTextColor)
    }

    @Test
    fun cameraScreenRecordsSavesFiltersSizesAndMovesTheText() {
        val main = main()
        sheet(main, R.id.ib_start1)
        val ask = shadowOf(main).lastRequestedPermission
        grant()
        // An IntArray of zeros means all granted, since PERMISSION_GRANTED is 0.
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, IntArray(ask.requestedPermissions.size))
        val cam = next(main, PromptCameraActivity::class.java)
        val album = ByteArrayOutputStream()
        // Catches the bytes written to the uri ending in /1, which the save is expected to get
        // from its insert.
        shadowOf(cam.contentResolver).registerOutputStream(android.net.Uri.parse("${MediaStore.Video.Media.EXTERNAL_CONTENT_URI}/1"), album)
        cam.tap(R.id.ib_start)
        assertEquals(R.drawable.ic_pause_recording, icon(cam))
        waitFor { cam.findViewById<View>(R.id.sl_prompt_camera).scrollY.takeIf { it > 0 } }
        cam.tap(R.id.ib_start)
        assertEquals(R.drawable.ic_start_recording, icon(cam))
        // Stopping the recording saves it; the test waits for the 保存成功！ tip.
        waitFor { lastToast()?.takeIf { it == "保存成功！" } }
        val saved = shadowOf(cam.contentResolver).insertStatements.single().contentValues
        // Eight digits, an underscore and six digits, the same shape as MediaUtils.getTimeStamp,
        // between VID_ and .mp4.
        assertTrue(saved.getAsString(MediaStore.Video.Media.DISPLAY_NAME).matches(Regex("VID_\\d{8}_\\d{6}\\.mp4")))
        // In an MP4 file, bytes 4 to 7 hold the first box's type, ftyp, so real video data reached
        // the album stream.
        assertEquals("ftyp", String(album.toByteArray(), 4, 4))
        val cv = cam.findViewById<View>(R.id.cv_prompt_camera)
        val rows = cam.tap(R.id.ib_camera_filter).popup("filterPopup").findViewById<ViewGroup>(R.id.recycler_filter)
        assertEquals(FilterModel.getFilterModels().map { it.title }, texts(rows))
        (rows.getChildAt(0) as ViewGroup).getChildAt(3).performClick()
        // Clicking the fourth child of row 0 above sets filterType to BlackWhite.
        assertEquals(FilterFactory.FilterType.BlackWhite, cv.f<Any>("filterType"))
        val size = cam.tap(R.id.ib_camera_size).popup("sizePopWindow")
        val h = QMUIDisplayHelper.getScreenHeight(cam)
        size.findViewById<View>(R.id.rb_75_camera).performClick()
        // 75% leaves a bottom margin of a quarter of the screen height: 2000 px gives 500.
        assertEquals(listOf(0, 0, 0, h / 4), margins(cv))
        size.findViewById<View>(R.id.rb_50_camera).performClick()
        val third = (h - QMUIDisplayHelper.getStatusBarHeight(cam)) / 3
        // 50% takes the height less the status bar and splits it into thirds, leaving one third
        // above and two thirds below. With a height of 1920 and a 60 px bar, third is 620, giving
        // margins 0, 620, 0, 1240.
        assertEquals(listOf(0, third, 0, third * 2), margins(cv))
        size.findViewById<View>(R.id.rb_full_screen).performClick()
        assertEquals(listOf(0, 0, 0, 0), margins(cv))
        val region = cam.tap(R.id.ib_prompt_region).popup("regionPopup")
        region.findViewById<SeekBar>(R.id.sb_left_right_region).progress = 10
        region.findViewById<SeekBar>(R.id.sb_top_bottom_position).progress = 5
        val fl = cam.findViewById<View>(R.id.fl_prompt_camera)
        val dp = { n: Int -> QMUIDisplayHelper.dp2px(cam, n) }
        // Left-right 10 and top-bottom 5 give 26 dp on both sides and 30 dp on top; only these
        // points are checked.
        assertEquals(listOf(dp(26), dp(30), dp(26), 0), margins(fl))
        region.findViewById<SeekBar>(R.id.sb_prompt_bg_transparency).progress = 128
        // Transparency 128 becomes the alpha of black, 0x80000000.
        assertEquals(0x80000000.toInt(), (cam.findViewById<View>(R.id.tv_prompt_camera).background as ColorDrawable).color)
        cam.tap(R.id.ib_show)
        assertEquals(View.GONE, fl.visibility)
        cam.tap(R.id.ib_show)
        assertEquals(View.VISIBLE, fl.visibility)
        cam.tap(R.id.ib_rotate)
        // Rotate switches the camera view to the front camera.
        assertTrue(cv.f<Boolean>("frontCamera"))
        assertTrue(cam.tap(R.id.ib_back).isFinishing)
    }

    @Test
    fun blackboardStopsScrollingOnceLeft() {
        val screen = screen(PromptBlackboardActivity::class.java, model(1, "稿", text, 0))
        val scroll = screen.get().tap(R.id.ib_start).findViewById<View>(R.id.sl_prompt_blackborad)
        waitFor { scroll.scrollY.takeIf { it > 0 } }
        // Drives the screen through pause, stop and destroy after scrolling has begun.
        screen.pause().stop().destroy()
        Thread.sleep(100)
        // The first read after destroy lets any step already in flight land; an equal read 300 ms
        // later shows that nothing keeps scrolling.
        val y = waitFor { scroll.scrollY }
        Thread.sleep(300)
        assertEquals(y, waitFor { scroll.scrollY })
    }

    @Test
    fun promptScreensCloseWithoutAScript() {
        for (cls in listOf(PromptBlackboardActivity::class.java, PromptCameraActivity::class.java)) {
            // Both screens close when the extra is missing or is a String instead of a script.
            assertTrue(open(cls, null).isFinishing)
            assertTrue(open(cls, "稿").isFinishing)
        }
    }

    @Test
    fun transparencyProgressIsTheAlphaOfBlack() {
        val cam = open(PromptCameraActivity::class.java, model(1, "稿", "词", 0))
        val bar = cam.tap(R.id.ib_prompt_region).popup("regionPopup").findViewById<SeekBar>(R.id.sb_prompt_bg_transparency)
        // Progress is the alpha over black: 5 gives 0x05000000, 0 gives fully transparent 0, and
        // 255 gives opaque black.
        for ((progress, colour) in listOf(5 to 0x05000000, 0 to 0, 255 to 0xFF000000.toInt())) {
            bar.progress = progress
            assertEquals(colour, (cam.findViewById<View>(R.id.tv_prompt_camera).background as ColorDrawable).color)
        }
    }

    @Test
    fun speedProgressShortensTheScrollStep() {
        val bb = open(PromptBlackboardActivity::class.java, model(1, "稿", "词", 0))
        val bar = bb.tap(R.id.ib_set).popup("settingsPopup").findViewById<SeekBar>(R.id.sb_play_speed)
        // The starting step is 50 ms; progress 0 gives 55 and the bar's maximum gives 5, the
        // slowest and fastest ends.
        assertEquals(50L, bb.f<Long>("scrollDelay"))
        for ((progress, delay) in listOf(0 to 55L, bar.max to 5L)) {
            bar.progress = progress
            assertEquals(delay, bb.f<Long>("scrollDelay"))
        }
    }
}
