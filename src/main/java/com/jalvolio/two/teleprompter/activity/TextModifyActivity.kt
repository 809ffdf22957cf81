/*
 * Creates a new text item or edits an existing one, depending on whether a TeleprompterModel extra
 * is present. In create mode the item takes its folderId from the intent, and in edit mode the
 * form is filled from the passed model. Saving first copies and checks the two fields through
 * validateInput, then writes to the database through LitePal. Items outside a folder (folderId 0)
 * report the change on the default EventBus, while items inside a folder report back to the caller
 * through setResult before the activity finishes.
 */
package com.jalvolio.two.teleprompter.activity

import android.content.ContentValues
import android.content.Intent
import android.widget.EditText
import android.widget.Toast
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.jalvolio.two.teleprompter.R
import com.jalvolio.two.teleprompter.base.BaseActivity
import com.jalvolio.two.teleprompter.entity.MessageEvent
import com.jalvolio.two.teleprompter.entity.TeleprompterModel
import com.jalvolio.two.teleprompter.util.TimeUtils
import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal

class TextModifyActivity : BaseActivity() {

    /**
     * Set only when a model extra was received; it chooses between update and insert in
     * saveTeleprompter.
     */
    private var isEditMode = false
    /**
     * Stays 0 when the intent has no folderId; 0 marks an item outside any folder and makes the
     * save post an EventBus event instead of setting a result.
     */
    private var folderId : Long = 0
    private lateinit var teleprompterModel: TeleprompterModel
    override fun getLayoutId(): Int {
        return R.layout.text_modify_activity
    }

    override fun init() {
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("新建文本")
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener {
            finish()
        }
        val obj = intent.getSerializableExtra("TeleprompterModel")
        if (obj == null || obj !is TeleprompterModel) {
            teleprompterModel = TeleprompterModel()
            folderId = intent.getLongExtra("folderId", folderId)
        }else {
            teleprompterModel = obj
            isEditMode = true
            findViewById<EditText>(R.id.et_text_title).setText(teleprompterModel.title)
            findViewById<EditText>(R.id.et_text_content).setText(teleprompterModel.content)
        }
        findViewById<QMUIAlphaImageButton>(R.id.ib_save).setOnClickListener {
            if (validateInput()){
                saveTeleprompter()
            }
        }
        showBanner(findViewById(R.id.bannerView))
    }

    /**
     * Each field is copied into the model before it is checked, so an empty content can leave a
     * new title already written. An empty title stops the check before content is read, and the
     * empty field's hint is used as the toast text.
     */
    private fun validateInput(): Boolean{
        teleprompterModel.title = findViewById<EditText>(R.id.et_text_title).text.toString()
        if ( teleprompterModel.title.isEmpty()){
            Toast.makeText(this, findViewById<EditText>(R.id.et_text_title).hint,
                Toast.LENGTH_SHORT
            ).show()
            return false
        }

        teleprompterModel.content = findViewById<EditText>(R.id.et_text_content).text.toString()
        if ( teleprompterModel.content.isEmpty()){
            Toast.makeText(this, findViewById<EditText>(R.id.et_text_content).hint,
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        return true
    }

    private fun saveTeleprompter(){
        if (isEditMode){
            teleprompterModel.lastUpdateTime = TimeUtils.currentTime()

            // Only the three edited columns are written, matched by the model's id, so other
            // stored columns keep their values.
            val values =
                ContentValues()
            values.put("title", teleprompterModel.title)
            values.put("content", teleprompterModel.content)
            values.put("lastUpdateTime", teleprompterModel.lastUpdateTime)
            LitePal.update(
                TeleprompterModel::class.java,
                values,
                teleprompterModel.id
            )
            // The edit result carries no data; the folder screen only checks for RESULT_OK and
            // then reloads its list.
            if (teleprompterModel.folderId == 0L) {
                EventBus.getDefault().post(MessageEvent.updateTeleprompter())
            }else{
                setResult(RESULT_OK)
            }
        }else {
            // A new item starts with lastUpdateTime equal to createTime.
            teleprompterModel.type = 1
            teleprompterModel.createTime = TimeUtils.currentTime()
            teleprompterModel.lastUpdateTime = teleprompterModel.createTime
            teleprompterModel.folderId = folderId
            teleprompterModel.save()

            if (folderId == 0L) {
                EventBus.getDefault().post(MessageEvent.addTeleprompter(teleprompterModel))
            }else{
                // The saved model goes back as the TeleprompterModel extra, which the folder
                // screen's create handler inserts at the top of its list.
                val intent = Intent()
                intent.putExtra("TeleprompterModel", teleprompterModel)
                setResult(RESULT_OK, intent)
            }
        }
        finish()
    }
}
