// Stand-in for the Pangle (TT) ad SDK: no ad to show; every banner request answers "no ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class TTAdSdk {

    public interface Callback {
        void onBannerLoaded(View bannerView);

        void onError(int code, String message);
    }

    private static String appId;

    public static void init(Context context, String id) {
        appId = id;
    }

    public static void loadBannerAd(Context context, String codeId, final Callback callback) {
        Log.i("TTAdSdk", "banner request " + codeId + ": no ad");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(-1, "no ad");
            }
        });
    }
}
