/*
 * Hosts the main screen of three tab pages and the entry points for creating content. init plays
 * the enter transition, builds the tabs before the pager is bound, and loads a banner ad through
 * the inherited loadBanner. The ib_main button opens a bottom sheet that either starts
 * TextModifyActivity or opens a folder-name dialog. A confirmed folder name is saved as a
 * TeleprompterModel of type 2 and posted on the EventBus for other screens to pick up. Both
 * dialogs are built lazily on first use and reused afterwards.
 */
package com.jalvolio.two.teleprompter.activity

import android.app.Dialog
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.tab.QMUITab
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder
import com.jalvolio.two.teleprompter.R
import com.jalvolio.two.teleprompter.ad.AdActivity
import com.jalvolio.two.teleprompter.adapter.FragmentAdapter
import com.jalvolio.two.teleprompter.base.BaseFragment
import com.jalvolio.two.teleprompter.entity.MessageEvent
import com.jalvolio.two.teleprompter.entity.TeleprompterModel
import com.jalvolio.two.teleprompter.fragment.MineFragment
import com.jalvolio.two.teleprompter.fragment.TeleprompterListFragment
import com.jalvolio.two.teleprompter.util.TimeUtils
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.dialog_create_teleprompter.view.*
import kotlinx.android.synthetic.main.dialog_folder.view.*
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity

class MainActivity : AdActivity() {
    /**
     * Folder-name dialog; null until the first showFolderDialog call, then kept and reused.
     */
    private var dialog: Dialog? = null

    /**
     * Creation menu sheet, built on the first showBottomSheet call and reused afterwards.
     */
    private var bottomSheet: BottomSheetDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun init() {
        overridePendingTransition(R.anim.anim_from_bottom_in, R.anim.anim_from_top_out)
        initView()
        loadBanner(bannerView)
    }

    /**
     * The builder is shared across tabs, so each call must set every per-tab field or it inherits
     * the previous tab's value; text is grey (#999999) when normal and blue (#5E8CE5) when
     * selected.
     */
    private fun createTab(builder: QMUITabBuilder, normalImageResId: Int, selectedImageResId: Int, title: String): QMUITab {
        builder.setNormalDrawable(ContextCompat.getDrawable(this, normalImageResId))
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, selectedImageResId))
        builder.setText(title)
        builder.setColor(Color.parseColor("#999999"), Color.parseColor("#5E8CE5"))
        builder.setDynamicChangeIconColor(false)
        builder.skinChangeWithTintColor(false)
        return builder.build(this)
    }

    private fun initPager() {
        val fragments = ArrayList<BaseFragment>().apply {
            add(TeleprompterListFragment())
            // This is the fully qualified fragment-package class, not the BaseFragment imported
            // above; it fills the middle page paired with the create tab.
            add(com.jalvolio.two.teleprompter.fragment.BaseFragment())
            add(MineFragment())
        }

        pager.adapter = FragmentAdapter(supportFragmentManager, fragments)
        // The limit equals the page count (3), so all three fragments stay alive when switching
        // tabs instead of being recreated.
        pager.offscreenPageLimit = fragments.size
        tabs.setupWithViewPager(pager, false)
    }

    private fun initTabs() {
        //禁止手动滑动
        pager.setSwipeable(false)

        val builder = tabs.tabBuilder()
        // Scale 1 keeps the selected icon the same size as the normal one; 13sp is used for both
        // text states.
        builder.setSelectedIconScale(1f)
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13))//设置字体大小
        builder.setDynamicChangeIconColor(false)


        tabs.addTab(createTab(builder, R.mipmap.menu_prompter, R.mipmap.menu_prompter_select, "提词器"))
        // The middle tab uses one icon for both states and an empty title.
        tabs.addTab(createTab(builder, R.mipmap.tab_create, R.mipmap.tab_create, ""))
        tabs.addTab(createTab(builder, R.mipmap.menu_mine, R.mipmap.menu_mine_select, "我的"))

        tabs.notifyDataChanged()
    }

    private fun showFolderDialog() {
        // Listeners are attached only when the dialog is first built; later calls just show the
        // kept dialog, so text typed before a cancel is still there.
        if (dialog == null) {
            dialog = Dialog(this, R.style.BottomDialog)
            val contentView = LayoutInflater.from(this).inflate(R.layout.dialog_folder, null)
            val onClickListener = View.OnClickListener {
                when (it) {
                    contentView.tv_cancel -> {
                        dialog?.dismiss()
                    }
                    contentView.tv_sure -> {
                        val name = contentView.et_folder_name.text.toString()
                        // An empty name keeps the dialog open and shows the field's hint as the
                        // toast text.
                        if (name.isEmpty()) {
                            Toast.makeText(this, contentView.et_folder_name.hint, Toast.LENGTH_SHORT).show()
                        } else {
                            dialog?.dismiss()
                            // The field is cleared after a successful save so the reused dialog
                            // opens empty next time.
                            contentView.et_folder_name.setText("")
                            // Folders are created with type 2, and lastUpdateTime starts equal to
                            // createTime; the event is posted only after save().
                            TeleprompterModel().also {
                                it.type = 2
                                it.title = name
                                it.createTime = TimeUtils.currentTime()
                                it.lastUpdateTime = it.createTime
                                it.save()
                                EventBus.getDefault().post(MessageEvent.addTeleprompter(it))
                            }
                        }
                    }
                }
            }
            contentView.tv_cancel.setOnClickListener(onClickListener)
            contentView.tv_sure.setOnClickListener(onClickListener)
            dialog?.setContentView(contentView)
        }
        dialog?.show()
    }

    private fun initView() {
        initTabs()
        initPager()

        ib_main.setOnClickListener {
            showBottomSheet()
        }
    }

    fun showBottomSheet() {
        if (bottomSheet == null) {
            bottomSheet = BottomSheetDialog(context, R.style.BottomDialog)
            val contentView = LayoutInflater.from(this).inflate(R.layout.dialog_create_teleprompter, null)
            val onClickListener = View.OnClickListener {
                // Every button, ib_cancel included, first cancels the sheet; ib_cancel matches no
                // branch below, so it only closes it.
                bottomSheet?.cancel()

                when (it) {
                    contentView.tv_create_text -> {
                        this.startActivity<TextModifyActivity>()
                    }
                    contentView.tv_create_folder -> {
                        showFolderDialog()
                    }
                }
            }
            contentView.tv_create_text.setOnClickListener(onClickListener)
            contentView.tv_create_folder.setOnClickListener(onClickListener)
            contentView.ib_cancel.setOnClickListener(onClickListener)
            bottomSheet?.setContentView(contentView)
            bottomSheet?.setDismissWithAnimation(true)
        }
        bottomSheet?.show()
    }
}
