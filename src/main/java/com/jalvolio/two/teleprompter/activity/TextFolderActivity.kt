/*
 * Shows the text items stored under one folder record and routes each one to editing, deletion or
 * a prompting screen. The folder arrives as a serialized TeleprompterModel extra. Its id is the
 * key for loading child items from the database, and it is handed to the editor as folderId for
 * new items. Editor results come back through two launchers: a create result inserts the returned
 * item at the top, and a modify result reloads the whole folder list. Starting a prompt goes
 * through a bottom sheet that records the chosen mode and item in fields, which openSelectedPrompt
 * reads later, either directly or via startPrompt.
 */
package com.jalvolio.two.teleprompter.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.jalvolio.two.teleprompter.R
import com.jalvolio.two.teleprompter.adapter.TeleprompterAdapter
import com.jalvolio.two.teleprompter.base.BaseActivity
import com.jalvolio.two.teleprompter.config.AppConfig
import com.jalvolio.two.teleprompter.entity.MessageEvent
import com.jalvolio.two.teleprompter.entity.TeleprompterModel
import com.jalvolio.two.teleprompter.util.PreferenceUtils
import lib.permission.core.PermissionCallback
import lib.permission.core.PermissionRequester
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity
import org.litepal.LitePal

/**
 * The suppression covers the inflate call with a null parent in onMore; the bottom sheet's content
 * has no parent view when it is inflated.
 */
@SuppressLint("InflateParams")
class TextFolderActivity : BaseActivity(), TeleprompterAdapter.ItemListener {

    /**
     * Folder record from the launching intent; its id scopes every list query and is passed as
     * folderId when a new item is created.
     */
    private lateinit var teleprompterModel: TeleprompterModel
    private lateinit var adapter: TeleprompterAdapter
    /**
     * Built on the first onMore call and reused afterwards, so its click listener has to read the
     * current item from sheetModel instead of capturing it.
     */
    private var bottomSheet: BottomSheetDialog? = null
    /**
     * Read by openSelectedPrompt: 1 goes through the permission check to PromptCameraActivity, 2
     * opens PromptBlackboardActivity, and any other value does nothing.
     */
    private var selectedType = 1 //1相机拍摄、2黑板书写
    /**
     * Item handed to the prompt screen; it is copied from sheetModel only when a start button is
     * tapped, so until then it can still hold an earlier item.
     */
    private var selectedModel: TeleprompterModel? = null
    // item the start sheet was last opened for
    private var sheetModel: TeleprompterModel? = null

    /**
     * Preferences store holding a true flag per permission name once a request ended without every
     * permission granted.
     */
    private lateinit var spUtils: PreferenceUtils

    private lateinit var createLauncher: ActivityResultLauncher<Intent>

    private lateinit var modifyLauncher: ActivityResultLauncher<Intent>

    override fun getLayoutId(): Int {
        return R.layout.text_folder_activity
    }

    override fun init() {
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener {
            finish()
        }
        // Without a folder model the activity closes at once; returning here leaves the launchers
        // and adapter uninitialised, so nothing after this point may run.
        val obj = intent.getSerializableExtra("TeleprompterModel")
        if (obj == null || obj !is TeleprompterModel) {
            finish()
            return
        }
        teleprompterModel = obj

        // registerForActivityResult must be called before the activity reaches STARTED, so both
        // launchers are registered here rather than when an editor is opened. A create result
        // counts only with RESULT_OK and a TeleprompterModel extra, which the editor sends back
        // only for items with a non-zero folderId.
        createLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK && result.data != null) {
                    val data = result.data!!
                    val model = data.getSerializableExtra("TeleprompterModel")
                    if (model != null && model is TeleprompterModel) {
                        // Index 0 puts the new item at the top without reloading the list from the
                        // database.
                        adapter.addData(0, model)
                        updateEmptyView()
                        EventBus.getDefault()
                            .post(MessageEvent.updateTeleprompter())
                    }
                }
            }

        // Edit results carry no data, so the whole folder list is fetched again to pick up the
        // changed title and content.
        modifyLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    val list =
                        TeleprompterModel.findInFolderAll(teleprompterModel.id.toString())
                    adapter.setList(list)
                }
            }
        spUtils = PreferenceUtils(context, "Permissions")
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle(teleprompterModel.title)
        findViewById<QMUITopBarLayout>(R.id.topBar).addRightImageButton(R.drawable.ic_add_black_24dp, R.id.topbar_right_create_button).setOnClickListener {
            openCreateEditor()
        }
        findViewById<LinearLayout>(R.id.layout_empty).setOnClickListener {
            openCreateEditor()
        }
        // Child items are looked up by the folder id converted to a string.
        val list =
            TeleprompterModel.findInFolderAll(teleprompterModel.id.toString())
        adapter = TeleprompterAdapter(list)
        adapter.setListener(this)
        findViewById<RecyclerView>(R.id.recycler_main1).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_main1).adapter = adapter
        updateEmptyView()
        showBanner(findViewById(R.id.bannerView))
    }

    /**
     * Passing folderId instead of a model puts the editor in create mode, and its result arrives
     * through createLauncher.
     */
    private fun openCreateEditor() {
        val intent = Intent(this, TextModifyActivity::class.java)
        intent.putExtra("folderId", teleprompterModel.id)
        createLauncher.launch(intent)
    }

    /**
     *检测相关权限，通过后进入拍摄界面
     */
    private fun checkPermissionsAndOpenCamera() {

        val perms = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
        // When both permissions are already granted, the camera screen opens without any request.
        if (PermissionRequester.isGranted(
                context,
                perms
            )
        ) {
            startActivity<PromptCameraActivity>("TeleprompterModel" to selectedModel)
            return
        }
        /**
         * 检测到vivo设备，且相关权限已经被拒绝了
         */
        if ("vivo" == getString(R.string.channel)) {
            for (perm in perms) {
                if (spUtils.getBoolean(perm, false) && !PermissionRequester.isGranted(
                        context,
                        perms
                    )) {
                    Toast.makeText(
                        this,
                        "相关权限被拒绝，该功能无法正常使用，请到设置界面开启权限",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
            }
        }

        // The callback opens the camera screen only when every requested permission was granted;
        // otherwise both permissions are flagged in spUtils, which the channel check above reads
        // on the next attempt.
        val request = PermissionRequester.with(context)
        request.permission(perms)
        request.request(object : PermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    if (allGranted) {
                        startActivity<PromptCameraActivity>("TeleprompterModel" to selectedModel)
                    } else {
                        Toast.makeText(
                            this@TextFolderActivity,
                            "未授予相关权限，功能无法启动！",
                            Toast.LENGTH_SHORT
                        ).show()
                        for (perm in perms) {
                            spUtils.putBoolean(perm, true)
                        }
                    }
                }

            })
    }

    /**
     * The result depends on adapter.itemCount, so this has to be called after each change to the
     * adapter's data.
     */
    private fun updateEmptyView() {
        findViewById<LinearLayout>(R.id.layout_empty).visibility =
            if (adapter.itemCount > 0) View.GONE else View.VISIBLE
    }

    /**
     * Passing the model puts the editor in edit mode, and its result arrives through
     * modifyLauncher.
     */
    private fun openModifyEditor(item: TeleprompterModel) {
        val intent = Intent(this, TextModifyActivity::class.java)
        intent.putExtra("TeleprompterModel", item)
        modifyLauncher.launch(intent)
    }

    /**
     * Posting to the top bar's view defers the launch until the main thread has finished the
     * current click, after the bottom sheet has been cancelled.
     */
    override fun openSelectedPrompt() {
        val view = findViewById<QMUITopBarLayout>(R.id.topBar)
        view.post {
            when (selectedType) {
                1 -> checkPermissionsAndOpenCamera()
                2 -> startActivity<PromptBlackboardActivity>("TeleprompterModel" to selectedModel)
                else -> {
                }
            }
        }
    }

    override fun onEdit(item: TeleprompterModel) {
        // Menu index 0 opens the editor, 1 asks for delete confirmation, and 2 opens the start
        // sheet for the same item.
        val builder = QMUIDialog.MenuDialogBuilder(this)
        builder.addItems(arrayOf("编辑", "删除", "开始题词")) { dialog, which ->
            dialog.dismiss()
            when (which) {
                0 -> openModifyEditor(item)
                1 -> {
                    val confirmBuilder = QMUIDialog.MessageDialogBuilder(this)
                    confirmBuilder.setMessage("确定删除" + item.title + "?")
                    confirmBuilder.addAction("取消", DismissClickListener)
                    confirmBuilder.addAction("确定") { dialog, index ->
                        dialog.dismiss()
                        // The row is deleted from the database by id first, then removed from the
                        // adapter, and then the empty view and EventBus listeners are updated.
                        LitePal.delete(
                            TeleprompterModel::class.java,
                            item.id)
                        adapter.remove(item)
                        updateEmptyView()
                        EventBus.getDefault().post(MessageEvent.updateTeleprompter())
                    }
                    confirmBuilder.show()
                }
                2 -> onMore(item)
            }
        }
        builder.show()
    }

    /**
     * The item is stored before the sheet is shown because the sheet's listener, built only once,
     * reads sheetModel at click time.
     */
    override fun onMore(item: TeleprompterModel) {
        sheetModel = item
        if (bottomSheet == null) {
            bottomSheet = BottomSheetDialog(this, R.style.AppTheme_BottomSheetDialog)
            val bottomSheetView = LayoutInflater.from(this)
                .inflate(R.layout.layout_start, null)
            // Each tap cancels the sheet first; the two start buttons then record mode 1 or 2
            // together with the current item.
            val listener = View.OnClickListener { v ->
                bottomSheet?.cancel()
                when (v) {
                    bottomSheetView.findViewById<View>(R.id.ib_start1) -> {
                        selectedType = 1
                        selectedModel = sheetModel
                        // When authorized is set the prompt opens at once, otherwise startPrompt
                        // runs.
                        if (AppConfig.authorized) {
                            openSelectedPrompt()
                        } else {
                            startPrompt()
                        }
                    }
                    bottomSheetView.findViewById<View>(R.id.ib_start2) -> {
                        selectedType = 2
                        selectedModel = sheetModel
                        if (AppConfig.authorized) {
                            openSelectedPrompt()
                        } else {
                            startPrompt()
                        }
                    }
                    bottomSheetView.findViewById<View>(R.id.ib_close) -> {
                        // closing the sheet is all this button does
                    }
                }
            }
            bottomSheetView.findViewById<View>(R.id.ib_start1).setOnClickListener(listener)
            bottomSheetView.findViewById<View>(R.id.ib_start2).setOnClickListener(listener)
            bottomSheetView.findViewById<View>(R.id.ib_close).setOnClickListener(listener)
            bottomSheet?.setContentView(bottomSheetView)
            bottomSheet?.setDismissWithAnimation(true)
        }
        bottomSheet?.show()
    }

    /**
     * Deletion goes through the same menu as editing, so the user still picks delete and confirms
     * it.
     */
    override fun onDelete(item: TeleprompterModel) {
        onEdit(item)
    }
}
