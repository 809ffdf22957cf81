/*
 * Lets a signed-in user change their password. editAction checks the three fields in order, then
 * posts the MD5 hashes of the old and new passwords, with the current username, to api/updatePsw.
 * A 200 code saves the returned user with the hashed new password through UserManager and closes
 * the screen. Any other code, or an error, leaves the screen open and shows a tip.
 */
package com.jalvolio.two.teleprompter.loginAndVip.ui

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.rxjava.rxlife.f_2
import com.jalvolio.two.teleprompter.R
import com.jalvolio.two.teleprompter.account.Md5Util
import com.jalvolio.two.teleprompter.account.UserManager
import com.jalvolio.two.teleprompter.base.BaseActivity
import com.jalvolio.two.teleprompter.loginAndVip.model.ApiModel

class ChangePasswordActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_change_password

    override fun init() {
        // The back button in the top bar closes the screen, and alpha 0 makes the bar's background
        // transparent.
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftImageButton(R.mipmap.icon_back_btn, R.mipmap.spacer)
        .setOnClickListener { finish() }
        findViewById<QMUITopBarLayout>(R.id.topBar).setBackgroundAlpha(0)
    }

    fun editAction(v: View) {
        val old = findViewById<EditText>(R.id.et_password).text.toString()
        val password = findViewById<EditText>(R.id.et_password1).text.toString()
        val repassword = findViewById<EditText>(R.id.et_password2).text.toString()
        // The checks stop at the first failure, so an empty old password is reported even if the
        // new fields are also wrong.
        if (old.isEmpty()) {
            showErrorTip(v, "请输入旧密码")
            return
        }

        if (password.isEmpty()) {
            showErrorTip(v, "请输入新密码")
            return
        }

        // A 5-character new password is rejected and a 6-character one passes; the old password
        // has no length rule.
        if (password.length < 6) {
            showErrorTip(v, "新密码的长度不能少于6个字符")
            return
        }

        // This runs only after the length check, so a mismatch is reported only once the new
        // password has at least 6 characters.
        if (repassword != password) {
            showErrorTip(v, "密码不一致")
            return
        }

        showLoading("请稍后...")
        // The hash is computed once and used both in the request and on the saved user, so the
        // stored value matches what the server received.
        val p = Md5Util.md5(password)
        rxhttp.wrapper.param.RxHttp.postForm("api/updatePsw")
            .u("appid", "YOUR_APP_ID")
            .u("username", UserManager.getInstance().curUser.username)
            .u("oldPsw", Md5Util.md5(old))
            .u("newPsw", p)
            .c(ApiModel::class.java)
            .f(f_2.c(this))
            .a({ apiModel ->
                dismissLoadingDialog()
                if (apiModel.code == 200) {
                    Toast.makeText(this@ChangePasswordActivity, "密码修改成功", Toast.LENGTH_LONG).show()
                    val user = apiModel.obj
                    // The locally stored user keeps the hashed new password
                    user.password = p
                    UserManager.getInstance().saveUser(user)
                    finish()
                } else {
                    // An empty server message falls back to a generic network tip; otherwise the
                    // server's own text is shown.
                    if (TextUtils.isEmpty(apiModel.msg)) {
                        showSuccessTip(findViewById<QMUITopBarLayout>(R.id.topBar), "网络异常，请重试！")
                    } else {
                        showSuccessTip(findViewById<QMUITopBarLayout>(R.id.topBar), apiModel.msg)
                    }
                }
            }) { throwable ->
                dismissLoadingDialog()
                // The throwable is ignored; a fixed failure tip is anchored to the clicked view.
                showSuccessTip(v, "密码修改失败")
            }
    }
}
