package com.jalvolio.two.teleprompter.loginAndVip.model;

import java.util.List;

/** Backend answer carrying the VIP plans: {code, msg, obj}. */
public class VipConfigModel {
    private int code;
    private String msg;
    private List<VipGoodsModel> obj;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<VipGoodsModel> getObj() { return obj; }
}
