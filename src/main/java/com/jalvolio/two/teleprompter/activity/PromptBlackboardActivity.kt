/*
 * Shows a script's text on a full-screen board that can scroll itself, with controls for speed,
 * text size, text and background color, and screen orientation. init reads the script from the
 * launching Intent and closes the screen if none is there. Button clicks go through onImgBtnClick
 * to playback, the settings popup, rotation or exit. Playback runs on a background thread that
 * posts one-pixel scrolls to the UI thread and reads the shared isPlaying and scrollDelay fields,
 * which the speed slider and onDestroy also write. Views are looked up through findCachedView,
 * which keeps each found view in a map.
 */
package com.jalvolio.two.teleprompter.activity

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2
import com.jalvolio.two.teleprompter.R
import com.jalvolio.two.teleprompter.base.BaseActivity
import com.jalvolio.two.teleprompter.adapter.ColorAdapter
import com.jalvolio.two.teleprompter.entity.TeleprompterModel
import com.jalvolio.two.teleprompter.view.ColorPickerDialog

class PromptBlackboardActivity : BaseActivity() {

    /**
     * Shared with the play thread; volatile so that a pause or onDestroy, written on the UI
     * thread, is seen at the loop's next check.
     */
    @Volatile private var isPlaying = false
    /**
     * Identifies the newest play thread; an older thread sees it no longer matches and exits, so a
     * quick pause and resume leaves only one loop scrolling.
     */
    @Volatile private var playThread: Thread? = null
    /**
     * Starting text size in sp, applied once in init.
     */
    private var textSize = 16f
    /**
     * Milliseconds the play thread sleeps between one-pixel steps; the default of 50 equals what
     * the speed slider gives at progress 1.
     */
    private var scrollDelay: Long = 50
    /**
     * Created on first use by initPopupView and kept, so slider positions and listeners carry over
     * between openings.
     */
    private var settingsPopup: PopupWindow? = null

    override fun getLayoutId(): Int = R.layout.activity_prompt_blackborad

    override fun hasToolbar(): Boolean = false

    override fun init() {
        // An extra that is missing or is not a TeleprompterModel falls to the else branch and
        // closes the screen.
        val teleprompterModel = intent.getSerializableExtra("TeleprompterModel")
        if (teleprompterModel is TeleprompterModel) {
            (findCachedView(R.id.tv_prompt_blackborad) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            (findCachedView(R.id.tv_prompt_blackborad) as TextView).text = teleprompterModel.content
            showBanner(findCachedView(R.id.bannerView) as FrameLayout)
        } else {
            finish()
        }
    }

    fun onImgBtnClick(v: View) {
        // Matches the clicked view against the cached button views; a view that matches none of
        // them is ignored.
        when (v) {
            findCachedView(R.id.ib_back) -> finish()
            findCachedView(R.id.ib_set) -> showSettingsPopup()
            findCachedView(R.id.ib_start) -> togglePlay()
            findCachedView(R.id.ib_rotate) -> toggleOrientation()
        }
    }

    /**
     * Each switch to playing starts a new background thread. The thread scrolls one pixel per step
     * and re-reads isPlaying and scrollDelay on every pass, so pausing or changing speed takes
     * effect without a restart. After a pause, or once a newer thread has taken over or the screen
     * is destroyed, the loop ends once its current sleep finishes.
     */
    private fun togglePlay(){
        isPlaying = !isPlaying
        if (isPlaying){
            (findCachedView(R.id.ib_start) as QMUIAlphaImageButton).setImageResource(R.mipmap.ic_pause_blue_24dp)
            Thread(object : Runnable{
                override fun run() {
                    while (isPlaying && playThread === Thread.currentThread()){
                        runOnUiThread(object : Runnable{
                            override fun run() {
                                (findCachedView(R.id.sl_prompt_blackborad) as ScrollView).scrollBy(0, 1)
                            }
                        })
                        try {
                            Thread.sleep(scrollDelay)
                        }catch (e: Exception){
                            e.printStackTrace()
                        }
                    }
                }
            }).also { playThread = it }.start()
        }else{
            (findCachedView(R.id.ib_start) as QMUIAlphaImageButton).setImageResource(R.mipmap.ic_play_arrow_blue_24dp)
        }
    }

    private fun toggleOrientation() {
        // Only the two fixed orientations are toggled; if the requested orientation is anything
        // else, such as unspecified, neither branch runs and nothing changes.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            (findCachedView(R.id.ib_set) as QMUIAlphaImageButton).visibility = View.VISIBLE
        } else if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            // In landscape the settings button is hidden, and it is shown again on return to
            // portrait.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            (findCachedView(R.id.ib_set) as QMUIAlphaImageButton).visibility = View.GONE
        }
    }

    private fun showSettingsPopup() {
        if (settingsPopup == null) {
            initPopupView()
        }
        // The popup is anchored to the bottom of the container and reuses the instance built on
        // the first call.
        settingsPopup?.showAtLocation(findCachedView(R.id.prompt_blackborad_container) as QMUIWindowInsetLayout2, Gravity.BOTTOM, 0, 0)
    }

    private fun initPopupView() {
        val popupView = LayoutInflater.from(this).inflate(R.layout.popup_teleprompter_blackboard_setting, null)
        // The popup wraps its content, and the fourth argument makes it focusable so it takes
        // input while open.
        settingsPopup = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

        popupView.findViewById<SeekBar>(R.id.sb_text_size).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Size in sp is the progress plus 16, so progress 0 gives 16 sp and progress 10 gives
            // 26 sp; the text is resized on every change, including changes not made by the user.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                (findCachedView(R.id.tv_prompt_blackborad) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, progress.toFloat() + 16f)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // The last entry is not a color; parsing it fails and opens the color picker instead
        val colorStringList = arrayListOf("#FFFFFF", "#000000", "#FEFC53", "#74F9FD", "#F09837", "#EA4025", "#65C466","更多")
        val textColorAdapter = ColorAdapter(colorStringList)
        textColorAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                // The tapped index selects a string from the list shared with the background
                // adapter; Color.parseColor throws for any string that is not a color, and that
                // failure is what routes to the picker.
                try {
                    (findCachedView(R.id.tv_prompt_blackborad) as TextView).setTextColor(Color.parseColor(colorStringList[i]))
                }catch (e: Exception){
                    // The picked color is applied only when the onEnsure callback fires; the tag
                    // names this dialog in the fragment manager.
                    ColorPickerDialog("字体颜色")
                        .setOnColorListener(object: ColorPickerDialog.OnColorListener{
                            override fun onEnsure(color: Int) {
                                (findCachedView(R.id.tv_prompt_blackborad) as TextView).setTextColor(color)
                            }
                        })
                        .show(supportFragmentManager, "textColor")
                }
            }
        })
        // The colors are laid out in one horizontal row.
        popupView.findViewById<RecyclerView>(R.id.recycler_text_color).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        popupView.findViewById<RecyclerView>(R.id.recycler_text_color).adapter = textColorAdapter

        // A second adapter over the same list, so both rows offer the same choices in the same
        // order.
        val bgColorAdapter = ColorAdapter(colorStringList)
        bgColorAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                try {
                    (findCachedView(R.id.prompt_blackborad_container) as QMUIWindowInsetLayout2).setBackgroundColor(Color.parseColor(colorStringList[i]))
                }catch (e: Exception){
                    ColorPickerDialog("背景颜色")
                        .setOnColorListener(object: ColorPickerDialog.OnColorListener{
                            override fun onEnsure(color: Int) {
                                (findCachedView(R.id.prompt_blackborad_container) as QMUIWindowInsetLayout2).setBackgroundColor(color)
                            }
                        })
                        .show(supportFragmentManager, "bgColor")
                }
            }
        })
        popupView.findViewById<RecyclerView>(R.id.recycler_bg_color).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        popupView.findViewById<RecyclerView>(R.id.recycler_bg_color).adapter = bgColorAdapter

        popupView.findViewById<SeekBar>(R.id.sb_play_speed).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            // Worked values: progress 0 gives 55 ms, progress 1 gives 50 ms and progress 5 gives
            // 30 ms.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Higher progress means a shorter pause between scroll steps
                scrollDelay = 55 - 5L*progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
    }

    override fun onDestroy() {
        // The flag is cleared before teardown, so the play thread posts no further scroll steps
        // once its current sleep ends.
        isPlaying = false
        super.onDestroy()
    }

    /**
     * Maps a view id to the view found in this activity's layout; entries are never removed.
     */
    private val viewCache:HashMap<Int, View> = HashMap()

    fun findCachedView(id : Int) : View ?{
        // A cache hit returns at once. On a miss the view tree is searched and only a non-null
        // result is stored, so an id that is not in the layout is searched again on every call and
        // returns null.
        return viewCache[id]?: run {
            findViewById<View>(id)?.also { viewCache[id] = it }
        }
    }
}
