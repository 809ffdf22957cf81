/*
 * Robolectric tests that tap the real views of the Mine tab and of the sign-in, register,
 * change-password, policy, about-us and customer-service screens. They check the tips shown, the
 * screens started, the user held by UserManager and what the api calls return. Each step hands the
 * current screen and the expected class to next() to reach the screen it opened. tip() clears old
 * toasts before a tap, so the text it returns belongs to that tap.
 */
package com.jalvolio.two.teleprompter

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import com.jalvolio.two.teleprompter.account.Md5Util
import com.jalvolio.two.teleprompter.account.UserManager
import com.jalvolio.two.teleprompter.activity.AboutUsActivity
import com.jalvolio.two.teleprompter.activity.MainActivity
import com.jalvolio.two.teleprompter.activity.PrivacyActivity
import com.jalvolio.two.teleprompter.chat.ChatHelper
import com.jalvolio.two.teleprompter.loginAndVip.model.User
import com.jalvolio.two.teleprompter.loginAndVip.ui.ChangePasswordActivity
import com.jalvolio.two.teleprompter.loginAndVip.ui.LoginActivity
import com.jalvolio.two.teleprompter.loginAndVip.ui.LoginMiddleActivity
import com.jalvolio.two.teleprompter.loginAndVip.ui.RegisterActivity
import com.jalvolio.two.teleprompter.loginAndVip.ui.VipActivity
import com.jalvolio.two.teleprompter.wxapi.WXEntryActivity
import com.m7.imkfsdk.KfStartHelper
import com.moor.imkf.IMChatManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The Mine tab and the account screens as a new user meets them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * As a JUnit rule it wraps every test here; PagesTest runs without one.
     */
    @get:Rule
    val backend = Backend()

    /**
     * Compared with UserManager's stored password and sent to dologin, showing that the device and
     * the server keep this hash rather than the typed text.
     */
    private val md5 = "e10adc3949ba59abbe56e057f20f883e" // md5 of "123456"

    private fun Activity.v(id: Int): View = findViewById(id)

    /**
     * Sets fields in argument order and leaves unnamed ones alone, so the fills within one test
     * build on each other.
     */
    private fun Activity.fill(vararg f: Pair<Int, String>) = f.forEach { findViewById<EditText>(it.first).setText(it.second) }

    /** Taps [view] and returns the tip the screen shows for it. */
    private fun tip(view: View): String {
        // Without the reset, a toast from an earlier tap could be returned as this tap's tip.
        ShadowToast.reset()
        view.performClick()
        return waitFor { lastToast() }
    }

    private fun mine(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { click(it.window.decorView, "我的") }

    /** The Mine tab's row titled [title]. */
    private fun rowView(main: Activity, title: String) = views(main.window.decorView)
        .first { it.id == R.id.tv_mine_title && (it as TextView).text == title && it.isShown }.parent as View

    /** Taps the Mine tab's row titled [title]. */
    private fun row(main: Activity, title: String) = rowView(main, title).performClick()

    private fun byText(from: Activity, text: String) = views(from.window.decorView).first { it is TextView && it.text == text }

    /** Mine tab → 登录/注册 → 注册账号, the form filled for [name] / 123456 with the agreement ticked. */
    private fun register(main: Activity, name: String): RegisterActivity {
        row(main, "登录/注册")
        val mid = next(main, LoginMiddleActivity::class.java)
        click(mid.window.decorView, "注册账号")
        return next(mid, RegisterActivity::class.java).apply {
            fill(R.id.et_account to name, R.id.et_password to "123456", R.id.et_password1 to "123456")
            // The agreement row toggles its tick, so this one tap leaves it ticked;
            // checksShowTheirTips taps it again to clear it.
            v(R.id.agreeLayout).performClick()
        }
    }

    private fun signedIn(name: String) = mine().also { assertEquals("注册成功", tip(register(it, name).v(R.id.register))) }

    @Test
    fun mineTabSendsSignedOutUserToSignIn() {
        val main = mine()
        assertTrue(texts(main.window.decorView).containsAll(listOf("登录/注册", "会员中心", "修改密码", "联系客服", "隐私政策", "用户协议", "关于我们")))
        for ((title, buy) in listOf("登录/注册" to false, "会员中心" to true, "修改密码" to false, "联系客服" to false)) {
            row(main, title)
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(LoginMiddleActivity::class.java.name, intent.component!!.className)
            // The default is the opposite of the expected value, so a missing isBuy extra fails
            // instead of passing by chance: for 会员中心, a missing extra gives false against true.
            assertEquals(buy, intent.getBooleanExtra("isBuy", !buy))
        }
    }

    @Test
    fun registerSignsInAndRefreshesMineTab() {
        // Takes the name reader1 on the server first, so the form's first submit meets a taken
        // name.
        api("doRegister", "username=reader1&pwd=x")
        val main = mine()
        val reg = register(main, "reader1")
        assertEquals("账号已存在", tip(reg.v(R.id.register)))
        reg.fill(R.id.et_account to "reader2")
        assertEquals("注册成功", tip(reg.v(R.id.register)))
        assertTrue(reg.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(reg).resultCode)
        // The device keeps the hash, not the typed text, and the dologin call below shows the
        // server stored that same hash.
        assertEquals(md5, UserManager.getInstance().curUser.password)
        assertTrue(api("dologin", "username=reader2&pwd=$md5").contains("\"code\":200"))
        // The Mine tab that is already open refreshes in place, showing the account label, the
        // name and the VIP status 未开通.
        assertTrue(texts(main.window.decorView).containsAll(listOf("账号", "reader2", "未开通")))
    }

    @Test
    fun signInFromVipCentreGoesOnToVip() {
        // Stored with the hash, so the typed 123456 matches only after the app hashes it.
        api("doRegister", "username=reader1&pwd=$md5")
        val main = mine()
        row(main, "会员中心")
        val mid = next(main, LoginMiddleActivity::class.java)
        click(mid.window.decorView, "账号登录")
        // Peeked rather than consumed, to keep the intent for receiveResult below.
        val intent = shadowOf(mid).peekNextStartedActivity()
        val login = next(mid, LoginActivity::class.java)
        login.fill(R.id.et_account to "reader1", R.id.et_password to "654321")
        login.v(R.id.agreeLayout).performClick()
        assertEquals("账号或密码错误", tip(login.v(R.id.login)))
        login.fill(R.id.et_password to "123456")
        assertEquals("登录成功", tip(login.v(R.id.login)))
        assertEquals(md5, UserManager.getInstance().curUser.password)
        // Started from the VIP centre, a successful sign-in goes on to VipActivity.
        assertEquals(VipActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        // Delivers RESULT_OK for that intent to the middle screen, which must then close.
        shadowOf(mid).receiveResult(intent, Activity.RESULT_OK, null)
        assertTrue(mid.isFinishing)
        assertTrue(texts(main.window.decorView).contains("reader1"))
    }

    @Test
    fun wechatSignInNeedsAgreementAndReportsCancel() {
        val main = mine()
        row(main, "登录/注册")
        val mid = next(main, LoginMiddleActivity::class.java)
        // Without the tick, the WeChat button gives the agreement tip.
        assertEquals("请阅读并勾选用户协议", tip(mid.v(R.id.wechat)))
        mid.v(R.id.agreeLayout).performClick()
        ShadowToast.reset()
        mid.v(R.id.wechat).performClick()
        // The cancel answer comes through the WeChat entry screen, and the user stays signed out.
        next(mid, WXEntryActivity::class.java)
        assertEquals("用户取消", waitFor { lastToast() })
        assertFalse(UserManager.getInstance().isLogin)
    }

    @Test
    fun checksShowTheirTips() {
        val main = mine()
        // An empty account name; register() has already ticked the agreement.
        val reg = register(main, "")
        val r = reg.v(R.id.register)
        // also{} fills before the tap, and each case changes only the named fields, so the others
        // carry over. The checks run account, its length, password, its length, then match. So
        // case four, with a 7-letter account and 5-digit passwords, trips only the length rule.
        for ((f, t) in listOf(
            arrayOf(R.id.et_account to "") to "请输入账号",
            arrayOf(R.id.et_account to "abc12") to "账号的长度不能少于6个字符",
            arrayOf(R.id.et_account to "reader1", R.id.et_password to "") to "请输入密码",
            arrayOf(R.id.et_password to "12345", R.id.et_password1 to "12345") to "密码的长度不能少于6个字符",
            arrayOf(R.id.et_password to "123456") to "密码不一致"
        )) assertEquals(t, tip(r.also { reg.fill(*f) }))
        // All fields now pass; a second tap unticks the agreement, leaving it as the only failing
        // check.
        reg.fill(R.id.et_password1 to "123456")
        reg.v(R.id.agreeLayout).performClick()
        assertEquals("请阅读并勾选用户协议", tip(r))

        row(main, "登录/注册")
        val mid = next(main, LoginMiddleActivity::class.java)
        click(mid.window.decorView, "账号登录")
        val login = next(mid, LoginActivity::class.java)
        // Sign-in checks the account, then the password, then the agreement, in that order.
        assertEquals("请输入账号", tip(login.v(R.id.login)))
        login.fill(R.id.et_account to "reader1")
        assertEquals("请输入密码", tip(login.v(R.id.login)))
        login.fill(R.id.et_password to "123456")
        assertEquals("请阅读并勾选用户协议", tip(login.v(R.id.login)))

        // Ticks the still open register form again so it succeeds and signs in, giving the
        // change-password screen a user.
        reg.v(R.id.agreeLayout).performClick()
        assertEquals("注册成功", tip(r))
        row(main, "修改密码")
        val cp = next(main, ChangePasswordActivity::class.java)
        val ok = byText(cp, "确认修改")
        // Checked in the order old, new, new length, confirmation; abcdef and abcdeg differ only
        // in the last letter.
        for ((f, t) in listOf(
            arrayOf(R.id.et_password to "") to "请输入旧密码",
            arrayOf(R.id.et_password to "123456") to "请输入新密码",
            arrayOf(R.id.et_password1 to "abcde") to "新密码的长度不能少于6个字符",
            arrayOf(R.id.et_password1 to "abcdef", R.id.et_password2 to "abcdeg") to "密码不一致"
        )) assertEquals(t, tip(ok.also { cp.fill(*f) }))
    }

    @Test
    fun changePasswordOnServerAndDevice() {
        val main = signedIn("reader1")
        row(main, "修改密码")
        val cp = next(main, ChangePasswordActivity::class.java)
        cp.fill(R.id.et_password to "111111", R.id.et_password1 to "abcdef", R.id.et_password2 to "abcdef")
        assertEquals("原密码错误", tip(byText(cp, "确认修改")))
        cp.fill(R.id.et_password to "123456")
        assertEquals("密码修改成功", tip(byText(cp, "确认修改")))
        assertTrue(cp.isFinishing)
        // The new password ends up hashed on the device, and the login below shows the server took
        // the same hash.
        val p = Md5Util.md5("abcdef")
        assertEquals(p, UserManager.getInstance().curUser.password)
        assertTrue(api("dologin", "username=reader1&pwd=$p").contains("\"code\":200"))
    }

    @Test
    fun policyPagesLoadAndGetTheirLines() {
        val main = signedIn("reader1")
        fun page(from: Activity) = shadowOf(next(from, PrivacyActivity::class.java).v(R.id.webView) as WebView)
        row(main, "隐私政策")
        val web = page(main)
        // The privacy policy row loads its page from the loopback server, and that page is given
        // no script once loaded.
        assertEquals("http://127.0.0.1:8360/m/privacy.html", waitFor { web.lastLoadedUrl })
        web.webViewClient.onPageFinished(null, null)
        assertNull(web.lastEvaluatedJavascript)
        row(main, "用户协议")
        val ua = page(main)
        // The user agreement is a bundled asset; after it loads, the script calls a function the
        // asset defines.
        assertEquals("file:///android_asset/user_agreement.html", ua.lastLoadedUrl)
        ua.webViewClient.onPageFinished(null, null)
        assertTrue(pageSets(main, "user_agreement.html", ua.lastEvaluatedJavascript))
        row(main, "会员中心")
        val vip = next(main, VipActivity::class.java)
        click(vip.window.decorView, "购买须知")
        assertEquals("file:///android_asset/vip.html", page(vip).lastLoadedUrl)
    }

    @Test
    fun aboutUsShowsVersionAndService() {
        val main = mine()
        row(main, "关于我们")
        val about = next(main, AboutUsActivity::class.java)
        val t = texts(about.window.decorView)
        assertTrue(t.containsAll(listOf("关于我们", "V1.9", "客服QQ: 123456789")))
        assertTrue(t.any { it.startsWith("客服工作时间：工作日9:00-12:00,14:00-18:00") })
        waitFor { about.findViewById<ImageView>(R.id.iv_about_us).drawable }
    }

    @Test
    fun customerServiceOpensChatWithTheUser() {
        val main = signedIn("chatter1")
        ShadowToast.reset()
        row(main, "联系客服")
        // The chat helper gets the signed-in username and the user's id.
        assertEquals("chatter1", KfStartHelper.getInstance().userName)
        assertEquals(UserManager.getInstance().curUser.id, KfStartHelper.getInstance().userId)
        val p = IMChatManager.getInstance().userParams
        assertEquals("chatter1", p.getString("用户名"))
        assertEquals("账号登录", p.getString("用户登录方式"))
        assertEquals("提词器", p.getString("App名称"))
        assertEquals("客服连接中…", lastToast())
    }

    @Test
    fun mineTabShowsUnreadCustomerServiceMessages() {
        fun unread(main: Activity) = rowView(main, "联系客服").findViewById<TextView>(R.id.tv_mine_value).text.toString()
        val main = signedIn("chatter1")
        // With no unread messages the value is empty, not 0条未读.
        assertEquals("", unread(main))
        IMChatManager.setUnreadAnswer(2)
        // A newly built Mine tab shows the count set just before.
        assertEquals("2条未读", unread(mine()))
    }

    @Test
    fun loginTypeNamesAndChatNames() {
        // A known loginType maps to its name, and the unrecognised 9 gives 未知: 2 gives 微信登录.
        for ((type, name) in listOf("2" to "微信登录", "9" to "未知")) {
            // Gson reads this single-quoted JSON with unquoted keys because it parses leniently;
            // the user is saved directly, with no sign-in screen.
            UserManager.getInstance().saveUser(Gson().fromJson("{id:'7',username:'u',nickName:'nick',loginType:'$type'}", User::class.java))
            ChatHelper.getInstance().initChat()
            assertEquals(name, IMChatManager.getInstance().userParams.getString("用户登录方式"))
            // The chat name is nick, the nickName, not the username u.
            assertEquals("nick", KfStartHelper.getInstance().userName)
        }
    }
}
