// Stand-in for the 7moor KfStartHelper: no chat server here; it remembers the chat request and says it is connecting.
package com.m7.imkfsdk;

import android.content.Context;
import android.widget.Toast;

import com.moor.imkf.listener.IMoorImageLoader;
import com.moor.imkf.utils.YKFUtils;

public class KfStartHelper {

    private static final KfStartHelper INSTANCE = new KfStartHelper();

    private IMoorImageLoader imageLoader;
    public String accessId;
    public String userName;
    public String userId;

    public static KfStartHelper getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(IMoorImageLoader loader) {
        imageLoader = loader;
    }

    public void initSdkChat(String accessId, String userName, String userId) {
        this.accessId = accessId;
        this.userName = userName;
        this.userId = userId;
        Context app = YKFUtils.getInstance().getApplication();
        if (app != null) {
            Toast.makeText(app, "客服连接中…", Toast.LENGTH_SHORT).show();
        }
    }
}
