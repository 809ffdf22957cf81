// Stand-in for the 7moor IMChatManager: keeps the user parameters; with no chat server there are no unread messages.
package com.moor.imkf;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class IMChatManager {

    public interface HttpUnReadListen {
        void getUnRead(int count);
    }

    private static final IMChatManager INSTANCE = new IMChatManager();

    public String userLabel;
    public JSONObject userParams;
    public boolean updateParams;
    public JSONObject userLabels;

    public static IMChatManager getInstance() {
        return INSTANCE;
    }

    public void setUserOtherParams(String label, JSONObject params, boolean update, JSONObject labels) {
        userLabel = label;
        userParams = params;
        updateParams = update;
        userLabels = labels;
    }

    public void getMsgUnReadCountFromService(String accessId, String userName, String userId, final HttpUnReadListen listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.getUnRead(0);
            }
        });
    }
}
