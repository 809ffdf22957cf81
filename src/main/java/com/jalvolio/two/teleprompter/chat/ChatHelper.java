/*
 * Wraps the customer-service chat SDK in a lazily created singleton. The first getInstance call
 * builds the instance, which takes the SDK's start helper, sets the request base and installs the
 * Glide-based image loader. initChat reads the current user from UserManager, uploads app, device
 * and account details as extra user parameters, then starts a chat session. getUnreadCount asks
 * the service for the unread count of the same identity. Both calls use the username for login
 * type "1" and the nickname otherwise, so the two must keep that rule in step.
 */
package com.jalvolio.two.teleprompter.chat;

import android.os.Build;

import com.m7.imkfsdk.KfStartHelper;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.requesturl.RequestUrl;
import com.jalvolio.two.teleprompter.App;
import com.jalvolio.two.teleprompter.R;
import com.jalvolio.two.teleprompter.account.UserManager;
import com.jalvolio.two.teleprompter.loginAndVip.model.User;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatHelper {

    /**
     * Set once in the constructor through initKfSdk; initChat depends on it being non-null.
     */
    private KfStartHelper kfStartHelper;

    public static ChatHelper getInstance() {
        return InstanceHolder.instance;
    }

    private ChatHelper() {
        initKfSdk();
    }

    /**
     * The JVM initializes this nested class on the first access to instance, so the SDK setup in
     * the constructor runs once, lazily, and class initialization makes it thread-safe.
     */
    private static class InstanceHolder {
        private static final ChatHelper instance = new ChatHelper();
    }


    /**
     * Maps the login-type code to a readable label for the uploaded parameters. Any code outside
     * "1" to "6" gets the default label, and a null code makes the string switch throw
     * NullPointerException.
     */
    private String getLoginTypeName(String loginType) {

        switch (loginType) {
            case "1":
                return "账号登录";
            case "2":
                return "微信登录";
            case "3":
                return "QQ登录";
            case "4":
                return "华为账号登录";
            case "5":
                return "手机号登录";
            case "6":
                return "验证码登录";
            default:
                return "未知";
        }
    }

    private void initKfSdk() {
        kfStartHelper = KfStartHelper.getInstance();
        // The request base is chosen here, during construction, before any chat or unread-count
        // request can be made.
        RequestUrl.setRequestBasic(RequestUrl.TENCENT_REQUEST);
        kfStartHelper.setImageLoader(new GlideImageLoader());
    }

    /**
     * Builds a single JSON object of app, device and user fields and hands it to the SDK. A
     * JSONException is only printed, so initChat still goes on to start the session without these
     * fields.
     */
    private void setUserParams(User user) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("包名", "com.jalvolio.two.teleprompter");
            jsonObject.put("App版本", "v1.9");
            jsonObject.put("App名称", App.getContext().getString(R.string.app_name));
            jsonObject.put("公司", App.getContext().getString(R.string.company_name));
            jsonObject.put("渠道", App.getContext().getString(R.string.channel));
            jsonObject.put("手机型号", Build.MODEL);
            jsonObject.put("手机类型", Build.BRAND);
            jsonObject.put("手机系统版本", Build.VERSION.RELEASE);
            jsonObject.put("AndroidSDK", Build.VERSION.SDK_INT);
            jsonObject.put("用户ID", user.getId());
            jsonObject.put("用户名", user.getUsername());
            jsonObject.put("用户昵称", user.getNickName());
            // Membership comes from UserManager at call time, not from the passed User.
            jsonObject.put("会员用户", UserManager.getInstance().isVip() ? "是" : "不是");
            jsonObject.put("用户登录方式", getLoginTypeName(user.getLoginType()));
            IMChatManager.getInstance().setUserOtherParams("", jsonObject, false, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取未读消息数
     */
    public void getUnreadCount(IMChatManager.HttpUnReadListen httpUnReadListen) {
        // With no logged-in user the method returns at once and the listener is never called.
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        User user = UserManager.getInstance().getCurUser();
        // The second argument is the display identity: the username for login type "1", the
        // nickname otherwise. The user id follows as the account key.
        IMChatManager.getInstance().getMsgUnReadCountFromService("YOUR_MOOR_ACCESS_ID",
                "1".equals(user.getLoginType()) ? user.getUsername() : user.getNickName(),
                user.getId(), httpUnReadListen);
    }

    /**
     * 初始化对话
     */
    public void initChat() {
        // Unlike getUnreadCount there is no login check here, so a null current user throws
        // NullPointerException inside setUserParams.
        User user = UserManager.getInstance().getCurUser();
        setUserParams(user);
        kfStartHelper.initSdkChat("YOUR_MOOR_ACCESS_ID",
                "1".equals(user.getLoginType()) ? user.getUsername() : user.getNickName(),
                user.getId());
    }
}
