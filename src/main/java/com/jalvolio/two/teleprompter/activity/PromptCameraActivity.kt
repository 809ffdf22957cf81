/*
 * Runs a teleprompter over a camera preview. The script text arrives as a serialized
 * TeleprompterModel and sits in an overlay whose position and background alpha the user tunes
 * through popups that are built on first use. The recording flag is the shared state:
 * toggleRecording flips it, picks a timestamped MP4 path and starts a background thread that posts
 * 1 px scrolls to the UI thread, and onStop clears it. Finished recordings come back through a
 * listener that copies the file to the album on the UI thread.
 */
package com.jalvolio.two.teleprompter.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.jalvolio.two.teleprompter.App
import com.jalvolio.two.teleprompter.R
import com.jalvolio.two.teleprompter.base.BaseActivity
import com.jalvolio.two.teleprompter.adapter.FilterAdapter
import com.jalvolio.two.teleprompter.entity.FilterModel
import com.jalvolio.two.teleprompter.entity.TeleprompterModel
import com.jalvolio.two.teleprompter.utils.MediaUtils
import kotlinx.android.synthetic.main.activity_prompt_camera.*
import kotlinx.android.synthetic.main.popup_camera_filter.view.*
import kotlinx.android.synthetic.main.popup_camera_size.view.*
import kotlinx.android.synthetic.main.popup_prompt_region.view.*
import java.io.File

class PromptCameraActivity : BaseActivity() {

    /**
     * Volatile because the scroll thread reads this flag in its loop condition while the UI thread
     * writes it.
     */
    @Volatile private var recording = false//是否正在录像
    /**
     * Holds the newest scroll thread. An older loop sees that it no longer matches and exits after
     * its current pass, so only the newest thread keeps looping.
     */
    @Volatile private var scrollThread: Thread? = null
    private var regionPopup: PopupWindow?=null//区域popup
    private var leftRightProgress = 0//区域的左右位置
    private var topBottomProgress = 0//区域的上下位置
    /**
     * Uses the same scale as the transparency seek bar progress, which is written as the alpha
     * byte in hex.
     */
    private var transparencyProgress=50//透明度
    private var filterPopup: PopupWindow? = null//滤镜popup
    private var sizePopWindow: PopupWindow? = null//相机大小popup

    override fun init() {
        // Anything that is not a TeleprompterModel, including a missing extra, closes the screen
        // before any listener is set.
        val model = intent.getSerializableExtra("TeleprompterModel")
        if (model is TeleprompterModel) {
            tv_prompt_camera.text = model.content
        } else {
            finish()
            return
        }
        // The save and the toast go through runOnUiThread, so they run on the main thread whatever
        // thread calls the listener with the finished file.
        cv_prompt_camera.setRecordFinishedListener {
            runOnUiThread {
                MediaUtils.saveToAlbum(this, it.absolutePath)
                Toast.makeText(this@PromptCameraActivity, "保存成功！", Toast.LENGTH_SHORT).show()
            }
        }
        showBanner(bannerView)
    }

    fun onImgBtnClick(v: View) {
        // Matches the clicked view by identity against each button; any other view does nothing.
        when (v) {
            ib_back -> {
                finish()
            }
            ib_show -> {
                toggleVideoVisibility()//切换提词区域的可见状态
            }
            ib_rotate -> {
                cv_prompt_camera.B()//旋转摄像头
            }
            ib_prompt_region -> {
                showRegionPopup()//显示区域popup
            }
            ib_camera_filter -> {
                showFilterPopup()
            }
            ib_camera_size -> {
                showSizePopup()
            }
            ib_start -> {
                toggleRecording()
            }
            else -> {

            }
        }
    }

    /**
     * 显示滤镜
     */
    private fun showFilterPopup() {
        // Built once on the first tap and reused after that, so the adapter and layout manager are
        // set up only once.
        if (filterPopup == null) {
            val view = LayoutInflater.from(this).inflate(R.layout.popup_camera_filter, null)
            filterPopup = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, QMUIDisplayHelper.dp2px(this, 190))
            filterPopup?.isFocusable = true
            val adapter = FilterAdapter(FilterModel.getFilterModels())
            // A tap passes the filterType of the tapped FilterModel to cv_prompt_camera.C.
            adapter.setOnItemClickListener {
                    _, _, position ->
                cv_prompt_camera.C((adapter.getItem(position).filterType))
            }
            view.recycler_filter.layoutManager = GridLayoutManager(this, 4)
            view.recycler_filter.adapter = adapter
        }
        // Shown at full width and 190 dp high, anchored to the bottom of the container.
        filterPopup?.showAtLocation(prompt_camera_container, Gravity.BOTTOM, 0, 0)
    }

    /**
     * 设置相机大小
     */
    @SuppressLint("RtlHardcoded")
    private fun showSizePopup() {
        if (sizePopWindow == null) {
            val view = LayoutInflater.from(this).inflate(R.layout.popup_camera_size, null)
            sizePopWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            sizePopWindow?.isFocusable = true
            // The listener is added once. Each checked option rewrites only the top and bottom
            // margins of cv_prompt_camera and keeps the left and right ones.
            view.rg_size.setOnCheckedChangeListener { group, checkedId ->
                val params = cv_prompt_camera.layoutParams as ConstraintLayout.LayoutParams
                val height = QMUIDisplayHelper.getScreenHeight(this)
                when (checkedId) {
                    R.id.rb_full_screen -> {
                        params.setMargins(params.leftMargin, 0, params.rightMargin, 0)
                    }
                    R.id.rb_75_camera -> {
                        // For a 2400 px screen this gives a 600 px bottom margin, which trims the
                        // preview by a quarter.
                        val rawHeight = height / 4//上下边缘的距离
                        params.setMargins(params.leftMargin, 0, params.rightMargin, rawHeight)
                    }
                    R.id.rb_50_camera -> {
                        // The status bar is taken out first: with a 2400 px screen and a 96 px
                        // bar, (2400 - 96) / 3 = 768 px top and 1536 px bottom.
                        val rawHeight = (height - QMUIDisplayHelper.getStatusBarHeight(this)) / 3//上下
                        params.setMargins(params.leftMargin, rawHeight, params.rightMargin, rawHeight * 2)
                    }
                }
                cv_prompt_camera.layoutParams = params
            }
        }
        val contentView = sizePopWindow!!.contentView
        // Measuring with unspecified size yields the popup's width and height before it is shown,
        // which the offsets below need.
        contentView.measure(0, 0)
        val width = contentView.measuredWidth
        val height = contentView.measuredHeight
        val location = IntArray(2)
        ib_camera_size.getLocationOnScreen(location)
        // In screen coordinates (NO_GRAVITY), x puts the popup's right edge 30 dp right of the
        // button's right edge, and y puts its bottom 10 dp above the button's top.
        sizePopWindow!!.showAtLocation(ib_camera_size, Gravity.NO_GRAVITY, location[0] + ib_camera_size.width + QMUIDisplayHelper.dp2px(this, 30) - width, location[1] - height - QMUIDisplayHelper.dp2px(this, 10))
    }

    /**
     * 显示文字区域popup
     */
    private fun showRegionPopup() {
        if (regionPopup == null) {
            initRegionPopup()
        }
        regionPopup?.showAtLocation(prompt_camera_container, Gravity.BOTTOM, 0, 0)
    }

    /**
     * 初始化region的PopupWindow；
     */
    private fun initRegionPopup() {
        val view = LayoutInflater.from(this).inflate(R.layout.popup_prompt_region, null)
        regionPopup = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        regionPopup?.isFocusable = true
        //左右位置调整
        view.sb_left_right_region.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                leftRightProgress = progress
                // Progress p sets equal left and right margins of p + 16 dp on the overlay; for
                // example, 10 gives 26 dp on each side, and the top and bottom margins stay.
                val rawWidth = QMUIDisplayHelper.dp2px(this@PromptCameraActivity, leftRightProgress + 16)
                val params = fl_prompt_camera.layoutParams as ConstraintLayout.LayoutParams
                params.setMargins(rawWidth, params.topMargin, rawWidth, params.bottomMargin)
                fl_prompt_camera.layoutParams = params
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
        //上下的位置调整
        view.sb_top_bottom_position.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only the top margin moves: progress p gives p + 25 dp, so 0 still leaves 25 dp.
                topBottomProgress = progress
                val rawHeight = QMUIDisplayHelper.dp2px(this@PromptCameraActivity, topBottomProgress + 25)//上下距离
                val params = fl_prompt_camera.layoutParams as ConstraintLayout.LayoutParams
                params.setMargins(params.leftMargin, rawHeight, params.rightMargin, params.bottomMargin)
                fl_prompt_camera.layoutParams = params
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
        //设置底色的透明度；
        view.sb_prompt_bg_transparency.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                transparencyProgress = progress
                // Progress becomes the alpha byte of a black color. For example, 80 gives "50" and
                // the color "#50000000", while 5 gives "5", which is padded to "05" for
                // "#05000000".
                var hex = Integer.toHexString(transparencyProgress)//将进度转成十六进制
                hex = if (hex.length == 1) "0$hex" else hex//统一使用两位数
                val color = "#" + hex + "000000"//颜色值
                tv_prompt_camera.setBackgroundColor(Color.parseColor(color))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen clears the flag, which also ends the auto-scroll loop, passes false
        // to cv_prompt_camera and shows the start icon again.
        recording = false//停止录像
        cv_prompt_camera.x(recording)
        ib_start.setImageResource(R.drawable.ic_start_recording)
    }

    /**
     * 开始或停止录制
     */
    private fun toggleRecording() {
        // Flipping first means the branch below and the final call both see the new state.
        recording = !recording
        if (recording) {
            // Each start gets a new file under the app video dir, named VID_ plus the timestamp
            // plus .mp4.
            val path = App.getContext().getVideoDir() + "/VID_" + MediaUtils.getTimeStamp() + ".mp4"
            cv_prompt_camera.setOutputMP4File(File(path))//设置输出和保存的文件
            ib_start.setImageResource(R.drawable.ic_pause_recording)
            startAutoScroll()//开始自动滚动
        } else {
            ib_start.setImageResource(R.drawable.ic_start_recording)
        }
        // On start, the output file is set before true is passed here. Both branches end by
        // passing the new state.
        cv_prompt_camera.x(recording)
    }

    /**
     * 自动滚动textview
     */
    private fun startAutoScroll() {
        // also stores the thread in scrollThread before start, so the first identity check inside
        // the loop already matches.
        Thread(Runnable {
            // This loop scrolls 1 px every 50 ms, about 20 px per second, until recording turns
            // false (toggled off or in onStop) or a newer thread takes over.
            while (recording && scrollThread === Thread.currentThread()) {
                runOnUiThread {
                    sl_prompt_camera.scrollBy(0, 1)
                }
                try {
                    // An interrupt during the sleep is only logged, and the loop keeps running
                    // until its condition fails.
                    Thread.sleep(50)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }).also { scrollThread = it }.start()
    }

    /**
     * 切换提词区域的可见状态
     */
    private fun toggleVideoVisibility() {
        // Any state other than VISIBLE, INVISIBLE included, turns the overlay on.
        when {
            fl_prompt_camera.visibility == View.VISIBLE -> {
                ib_show.setImageResource(R.drawable.selector_camera_switch_off)
                fl_prompt_camera.visibility = View.GONE
            }
            else -> {
                ib_show.setImageResource(R.drawable.selector_camera_switch_on)
                fl_prompt_camera.visibility = View.VISIBLE
            }
        }
    }

    override fun hasToolbar(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_prompt_camera
    }
}
