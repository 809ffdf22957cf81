/*
 * Shows the about screen: a title bar with a back button, the app logo loaded through Glide, and
 * fixed text for version, customer service contact and service hours, all set once in init.
 */
package com.jalvolio.two.teleprompter.activity

import android.annotation.SuppressLint
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.jalvolio.two.teleprompter.R
import com.jalvolio.two.teleprompter.account.AppConstants
import com.jalvolio.two.teleprompter.base.BaseActivity
import kotlinx.android.synthetic.main.activity_about_us.*

class AboutUsActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }

    @SuppressLint("SetTextI18n")
    override fun init() {
        topBar.setTitle("关于我们")
        topBar.addLeftBackImageButton().setOnClickListener { onBackPressed() }

        // RoundedCorners(15) clips the logo to a 15-pixel corner radius before it is placed into
        // iv_about_us.
        Glide.with(this).load(R.mipmap.logo).apply(RequestOptions.bitmapTransform(RoundedCorners(15))).into(iv_about_us)

        tv_app_version.text = "V1.9"
        tv_customer_service.text = "客服QQ: ${AppConstants.KF_Number}"
        tv_service_des.text = "客服工作时间：工作日9:00-12:00,14:00-18:00。\n非工作日或者节假日时间可以qq留言，客服小姐姐看到消息后会第一时间为您解决处理哦！"
    }
}
