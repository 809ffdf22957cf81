// Stand-in for the 7moor IMChatManager: keeps the user parameters; with no chat server there are no unread messages, unless a test set the next answer.
package com.moor.imkf;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class IMChatManager {

    public interface HttpUnReadListen {
        void getUnRead(int count);
    }

    private static final IMChatManager INSTANCE = new IMChatManager();

    private static int nextUnread = 0;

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

    /** Test hook: the next unread query answers with this count; later ones answer 0 again. */
    public static synchronized void setUnreadAnswer(int count) {
        nextUnread = count;
    }

    public void getMsgUnReadCountFromService(String accessId, String userName, String userId, final HttpUnReadListen listener) {
        final int count;
        synchronized (IMChatManager.class) {
            count = nextUnread;
            nextUnread = 0;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.getUnRead(count);
            }
        });
    }
}
