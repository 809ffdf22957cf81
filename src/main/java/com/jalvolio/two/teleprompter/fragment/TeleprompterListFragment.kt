/*
 * Shows the teleprompter scripts and folders that sit outside any folder, and lets the user edit,
 * delete or start prompting from them. Items with type 1 are scripts and anything else is a
 * folder. Adapter callbacks open QMUI menus, and each delete removes rows through LitePal, then
 * from the adapter, then updates the empty view. Starting a prompt goes through a bottom sheet
 * that stores startMode and selectedModel for startPromptByMode, which runs either at once or
 * through requestAuthorization. Edits come back as EventBus MessageEvents that reload the list,
 * and initViews must run before any other method because adapter and spUtils are lateinit.
 */
package com.jalvolio.two.teleprompter.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ContentValues
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.jalvolio.two.teleprompter.R
import com.jalvolio.two.teleprompter.config.AppConfig
import com.jalvolio.two.teleprompter.common.BasePromptFragment
import com.jalvolio.two.teleprompter.activity.MainActivity
import com.jalvolio.two.teleprompter.activity.PromptBlackboardActivity
import com.jalvolio.two.teleprompter.activity.PromptCameraActivity
import com.jalvolio.two.teleprompter.activity.TextFolderActivity
import com.jalvolio.two.teleprompter.activity.TextModifyActivity
import com.jalvolio.two.teleprompter.adapter.TeleprompterAdapter
import com.jalvolio.two.teleprompter.entity.MessageEvent
import com.jalvolio.two.teleprompter.entity.TeleprompterModel
import com.jalvolio.two.teleprompter.util.PreferenceUtils
import com.jalvolio.two.teleprompter.util.TimeUtils
import lib.permission.core.PermissionCallback
import lib.permission.core.PermissionRequester
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.support.v4.startActivity
import org.litepal.LitePal

@SuppressLint("InflateParams")
class TeleprompterListFragment : BasePromptFragment(), TeleprompterAdapter.ItemListener {
    /**
     * 1 starts the camera prompt, which needs CAMERA and RECORD_AUDIO, and 2 starts the blackboard
     * prompt; onMore sets it and startPromptByMode reads it later.
     */
    private var startMode = 1
    /**
     * Kept as a field because startPromptByMode and the permission callback read it after onMore
     * has returned; it stays null until the first choice.
     */
    private var selectedModel: TeleprompterModel? = null//用户选择的提词
    /**
     * Keys are permission names, and a true value means the user was denied them on an earlier
     * request.
     */
    private lateinit var spUtils: PreferenceUtils//保存权限状态的工具类
    /**
     * Built in initViews, so touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: TeleprompterAdapter

    //请求运行时权限
    private fun requestCameraPermission() {
        val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // isGranted checks the whole array, so one missing permission sends control to the request
        // branch.
        if (PermissionRequester.isGranted(mContext, permissions)) {
            startActivity<PromptCameraActivity>("TeleprompterModel" to selectedModel)
        } else {
            //vivo渠道下，权限曾被拒绝且仍未授予时，直接提示并跳过权限申请
            if ("vivo" == getString(R.string.channel)) {
                // Stops at the first permission marked as denied. For example, if CAMERA was
                // recorded as denied and is still not granted, a toast is shown and no request
                // dialog appears.
                for (i in permissions.indices) permissions[i].run {
                    val flag = spUtils.getBoolean(permissions[i], false)
                    if (flag && !PermissionRequester.isGranted(activity, permissions)) {
                        Toast.makeText(requireActivity(), "相关权限被拒绝，该功能无法正常使用，请到设置界面开启权限", Toast.LENGTH_SHORT).show()
                        return
                    }
                }
            }
            // The callback only reports through onGranted, and its isAll flag decides whether the
            // camera prompt starts.
            PermissionRequester.with(this.context)
                    .permission(permissions)
                    .request(object : PermissionCallback {
                        override fun onGranted(grantedList: List<String>?, isAll: Boolean) {
                            // A partial grant counts as failure, so both CAMERA and RECORD_AUDIO
                            // are needed to open PromptCameraActivity.
                            if (isAll) {
                                startActivity<PromptCameraActivity>("TeleprompterModel" to selectedModel)
                            } else {
                                Toast.makeText(requireActivity(), "未授予相关权限，功能无法启动！", Toast.LENGTH_SHORT).show()
                                //记录这些权限已被拒绝
                                permissions.forEach { item -> spUtils.putBoolean(item, true) }
                            }
                        }
                    })
        }
    }

    //刷新空View视图，只在文件列表为空时显示，否则隐藏
    private fun refreshEmptyView() {
        // For example, with 0 items the empty layout becomes VISIBLE, and with 3 items it becomes
        // GONE.
        requireView().findViewById<LinearLayout>(R.id.layout_empty).visibility = if (adapter.itemCount > 0) View.GONE else View.VISIBLE
    }

    private fun showFolderMenu(folder: TeleprompterModel) {
        val builder = QMUIDialog.MenuDialogBuilder(requireContext())
        val items = arrayOf("编辑", "删除")
        // The value of which is the index into items: 0 edits and 1 deletes.
        builder.addItems(items) { dialog, which ->
            dialog.dismiss()
            when (which) {
                0 -> {
                    showEditFolderDialog(folder)
                }
                1 -> {
                    val builder2 = QMUIDialog.MessageDialogBuilder(requireContext())
                    builder2.setMessage("确定删除${folder.title}?\n删除文件夹会把文件夹里的台本都删除哦！")
                    builder2.addAction("取消", FolderDeleteCancelListener)
                            .addAction("确定") { dialog2, _ ->
                                dialog2.dismiss()
                                // Scripts whose folderId equals this folder's id are deleted
                                // first, and then the folder row itself. Only the folder is
                                // removed from the adapter, because this list never holds scripts
                                // that belong to a folder.
                                LitePal.deleteAll(TeleprompterModel::class.java, "folderId=?", folder.id.toString())
                                LitePal.delete(TeleprompterModel::class.java, folder.id)
                                adapter.remove(folder)
                                refreshEmptyView()
                            }.show()

                }
            }
        }
        builder.show()
    }

    private fun showTeleprompterMenu(teleprompter: TeleprompterModel) {
        val builder = QMUIDialog.MenuDialogBuilder(requireContext())
        // Index 2 reuses the same start bottom sheet that onMore shows.
        val items = arrayOf("编辑", "删除", "开始题词")
        builder.addItems(items) { dialog, which ->
            dialog.dismiss()
            when (which) {
                0 -> {
                    startActivity<TextModifyActivity>("TeleprompterModel" to teleprompter)
                }
                1 -> {
                    val builder2 = QMUIDialog.MessageDialogBuilder(requireContext())
                    builder2.setMessage("确定删除${teleprompter.title}?")
                    builder2.addAction("取消", DeleteCancelListener)
                            .addAction("确定") { dialog2, _ ->
                                dialog2.dismiss()
                                // The database row is deleted before the adapter entry, and then
                                // the empty view is rechecked because this may have been the last
                                // item.
                                LitePal.delete(TeleprompterModel::class.java, teleprompter.id)
                                adapter.remove(teleprompter)
                                refreshEmptyView()
                            }.show()
                }
                2 -> {
                    onMore(teleprompter)
                }
            }
        }
        builder.show()
    }

    private fun showEditFolderDialog(folder: TeleprompterModel) {//修改文件夹
        // A plain Dialog styled with R.style.dialog that holds the folder name editor.
        val myDialog = Dialog(mContext, R.style.dialog)
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_edit_folder, null)
        view.findViewById<TextView>(R.id.tv_title).text = "编辑文件夹"
        view.findViewById<EditText>(R.id.et_folder_name).setText(folder.title)
        // Moves the cursor to the end of the prefilled title.
        view.findViewById<EditText>(R.id.et_folder_name).setSelection(view.findViewById<EditText>(R.id.et_folder_name).length())
        // One listener serves both buttons by comparing the clicked view against each of them.
        val onClickListener = View.OnClickListener {
            if (it == view.findViewById<QMUIAlphaTextView>(R.id.tv_cancel)) {
                myDialog.dismiss()
            } else if (it == view.findViewById<QMUIAlphaTextView>(R.id.tv_sure)) {
                val title = view.findViewById<EditText>(R.id.et_folder_name).text.toString()
                // An empty title shows the field's hint as a toast and leaves the dialog open.
                if (title.isEmpty()) {
                    Toast.makeText(requireActivity(), view.findViewById<EditText>(R.id.et_folder_name).hint, Toast.LENGTH_SHORT).show()
                } else {
                    myDialog.dismiss()
                    view.findViewById<EditText>(R.id.et_folder_name).setText("")
                    folder.title = title
                    folder.lastUpdateTime=TimeUtils.currentTime()
                    // Only the title and lastUpdateTime columns are written, for the row matching
                    // folder.id.
                    val values = ContentValues().apply {
                        put("title", folder.title)
                        put("lastUpdateTime", folder.lastUpdateTime)
                    }
                    LitePal.update(TeleprompterModel::class.java, values, folder.id)
                    // doMessageEvent handles this update event by reloading the whole top-level
                    // list, which brings in the new title.
                    EventBus.getDefault().post(MessageEvent.updateTeleprompter())
                }
            }
        }

        view.findViewById<QMUIAlphaTextView>(R.id.tv_cancel).setOnClickListener(onClickListener)
        view.findViewById<QMUIAlphaTextView>(R.id.tv_sure).setOnClickListener(onClickListener)

        myDialog.setContentView(view)
        myDialog.show()
    }

    //提词显示操作菜单，文件夹则进入文件夹页面
    override fun onEdit(item: TeleprompterModel) {
        // Scripts get the action menu, and every other type is opened as a folder in
        // TextFolderActivity.
        if (item.type == 1) {
            showTeleprompterMenu(item)
        } else {
            startActivity<TextFolderActivity>("TeleprompterModel" to item)
        }
    }

    //接收提词增加、修改的消息事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doMessageEvent(msgEvent: MessageEvent) {
        // This handler runs on the main thread. An add event inserts a single model, while an
        // update event replaces the list with a fresh database query.
        if (msgEvent.isAddTeleprompter) {//有增加提词器消息时
            // The model is inserted at position 0 and the list scrolls there, so the new item is
            // visible.
            adapter.addData(0, msgEvent.teleprompterModel)
            requireView().findViewById<RecyclerView>(R.id.recycler_main1).scrollToPosition(0)
            refreshEmptyView()
        } else if (msgEvent.isUpdateTeleprompter) {//有修改提词器消息时
            // Reloads all items that are not inside a folder, which picks up edits, renames and
            // moves.
            adapter.setList(TeleprompterModel.findNotInFolderAll())
            requireView().findViewById<RecyclerView>(R.id.recycler_main1).scrollToPosition(0)

        }
    }

    override fun onMore(item: TeleprompterModel) {
        val startDialog= BottomSheetDialog(mContext,R.style.dialog)
        val startView=LayoutInflater.from(requireContext()).inflate(R.layout.dialog_select_start_type,null)
        // Every button cancels the sheet first. The close button matches neither branch, so it
        // only closes the sheet.
        val onClickListener = View.OnClickListener {
            startDialog.cancel()
            if (it == startView.findViewById<QMUIAlphaImageButton>(R.id.ib_start1)) {
                // The mode and item are stored before either path runs, because startPromptByMode
                // reads them from fields rather than from arguments.
                startMode = 1
                selectedModel=item
                // When AppConfig.authorized is false, the prompt is not started here and control
                // passes to requestAuthorization.
                if (AppConfig.authorized) {
                    startPromptByMode()
                } else {
                    requestAuthorization()
                }

            } else if (it == startView.findViewById<QMUIAlphaImageButton>(R.id.ib_start2)) {
                startMode = 2
                selectedModel=item
                if (AppConfig.authorized) {
                    startPromptByMode()
                } else {
                    requestAuthorization()
                }
            }
        }
        startView.findViewById<QMUIAlphaImageButton>(R.id.ib_start1).setOnClickListener(onClickListener)
        startView.findViewById<QMUIAlphaImageButton>(R.id.ib_start2).setOnClickListener(onClickListener)
        startView.findViewById<QMUIAlphaImageButton>(R.id.ib_close).setOnClickListener(onClickListener)

        startDialog.setContentView(startView)
        startDialog.setDismissWithAnimation(true)
        startDialog.show()
    }

    /**
     * Scripts get the same menu as onEdit, and folders get the folder menu with edit and delete.
     */
    override fun onDelete(item: TeleprompterModel) {
        if (item.type == 1) {
            showTeleprompterMenu(item)
        } else {
            showFolderMenu(item)
        }
    }

    override fun initViews() {
        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("提词器")
        // The cast assumes the host activity is MainActivity, and any other host throws
        // ClassCastException.
        requireView().findViewById<LinearLayout>(R.id.layout_empty).setOnClickListener { (activity as MainActivity).showBottomSheet() }
        // The adapter must exist before refreshEmptyView reads itemCount.
        adapter = TeleprompterAdapter(TeleprompterModel.findNotInFolderAll())
        adapter.setListener(this)
        requireView().findViewById<RecyclerView>(R.id.recycler_main1).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recycler_main1).adapter = adapter
        refreshEmptyView()
        // spUtils is only needed once a start button is tapped, so it can be created after the
        // list is set up.
        spUtils = PreferenceUtils(mContext, "Permissions")

    }

    override fun startPromptByMode() {
        // The work is posted to the top bar's message queue, so it runs after the current click
        // handling has finished. A mode other than 1 or 2 does nothing.
        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).post {
            if (startMode == 1) {
                requestCameraPermission()
            } else if (startMode == 2) {
                startActivity<PromptBlackboardActivity>("TeleprompterModel" to selectedModel)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops MessageEvent delivery to doMessageEvent when the fragment itself is destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        // This layout must contain topBar, layout_empty and recycler_main1, because those ids are
        // looked up above.
        return R.layout.fragment_teleprompter_list
    }
}
