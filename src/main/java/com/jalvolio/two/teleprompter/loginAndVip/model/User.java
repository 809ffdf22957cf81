/*
 * A plain holder that Gson fills from backend answers and that UserManager stores as JSON. Fields
 * are read through getters, and only some of them can be changed.
 */
package com.jalvolio.two.teleprompter.loginAndVip.model;

/** Signed-in account as the backend sends it and as it is kept on the device. */
public class User {
    private String id;
    private String username;
    private String nickName;
    private String password;
    /**
     * 1 means VIP; UserManager.isVip checks for exactly that value.
     */
    private int isVip;
    /**
     * Plan code as mapped by VipUtil: 1 permanent, 2 yearly, 3 monthly, and 0 for an unknown plan
     * name.
     */
    private int vipType;
    private String orderNo;
    private boolean openVipFaild;
    private String loginType;

    public String getId() { return id; }
    public String getUsername() { return username; }
    public String getNickName() { return nickName; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public int getIsVip() { return isVip; }
    public void setIsVip(int isVip) { this.isVip = isVip; }
    public int getVipType() { return vipType; }
    public void setVipType(int vipType) { this.vipType = vipType; }
    public String getOrderNo() { return orderNo; }
    public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
    public void setOpenVipFaild(boolean openVipFaild) { this.openVipFaild = openVipFaild; }
    public String getLoginType() { return loginType; }
}
