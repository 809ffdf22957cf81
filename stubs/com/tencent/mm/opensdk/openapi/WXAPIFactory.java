// Stand-in for the WeChat OpenSDK WXAPIFactory: no WeChat here; sign-in answers cancelled, pay answers unpaid.
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {

    private static final String EXTRA_TYPE = "_wxapi_command_type";
    private static final int TYPE_AUTH = 1;
    private static final int TYPE_PAY = 5;

    private static int nextPayAnswer = BaseResp.ErrCode.ERR_USER_CANCEL;

    /**
     * Both appId and checkSignature are ignored here; the SDK ties its API to the app ID and can
     * check WeChat's signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context);
    }

    /** Test hook: the next pay request is answered with this code (ERR_OK = paid); later ones are unpaid again. */
    public static synchronized void setPayAnswer(int errCode) {
        nextPayAnswer = errCode;
    }

    private static synchronized int takePayAnswer() {
        int answer = nextPayAnswer;
        nextPayAnswer = BaseResp.ErrCode.ERR_USER_CANCEL;
        return answer;
    }

    private static class StandInApi implements IWXAPI {
        private final Context context;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            // Always true here and registers nothing, unlike the SDK, which registers the app ID
            // with WeChat.
            return true;
        }

        /** Answers like WeChat does: by starting the app's wxapi entry activity with the response. */
        @Override
        public boolean sendReq(BaseReq req) {
            BaseResp resp;
            String entry;
            int type;
            if (req instanceof SendAuth.Req) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.state = ((SendAuth.Req) req).state;
                resp = auth;
                // Sign-in always answers cancelled with no code here, where WeChat would ask the
                // user and could return one.
                resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
                entry = ".wxapi.WXEntryActivity";
                type = TYPE_AUTH;
            } else if (req instanceof PayReq) {
                resp = new PayResp();
                resp.errCode = takePayAnswer();
                entry = ".wxapi.WXPayEntryActivity";
                type = TYPE_PAY;
            } else {
                return false;
            }
            if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                resp.errStr = "用户取消";
            }
            Bundle extras = new Bundle();
            extras.putInt(EXTRA_TYPE, type);
            resp.toBundle(extras);
            Intent intent = new Intent().setClassName(context.getPackageName(), context.getPackageName() + entry);
            intent.putExtras(extras);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            int type = intent == null ? 0 : intent.getIntExtra(EXTRA_TYPE, 0);
            BaseResp resp;
            if (type == TYPE_AUTH) {
                resp = new SendAuth.Resp();
            } else if (type == TYPE_PAY) {
                resp = new PayResp();
            } else {
                return false;
            }
            resp.fromBundle(intent.getExtras());
            handler.onResp(resp);
            return true;
        }
    }
}
