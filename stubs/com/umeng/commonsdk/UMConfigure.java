// Stand-in for Umeng's UMConfigure: no statistics are sent; it only remembers the configuration and the consent.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    private static String appKey;
    private static String channel;
    private static boolean policyGranted;

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
    }
}
