package com.jalvolio.two.teleprompter.account;

/** Maps a VIP plan name to the code the backend stores as vipType. */
public class VipUtil {
    public static int getVipCode(String vipName) {
        if ("永久会员".equals(vipName)) {
            return 1;
        }
        if ("年度会员".equals(vipName)) {
            return 2;
        }
        if ("月度会员".equals(vipName)) {
            return 3;
        }
        return 0;
    }
}
