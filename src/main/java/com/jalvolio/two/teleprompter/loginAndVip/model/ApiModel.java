package com.jalvolio.two.teleprompter.loginAndVip.model;

/** Backend answer carrying a user: {code, msg, obj}. */
public class ApiModel {
    private int code;
    private String msg;
    private User obj;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public User getObj() { return obj; }
}
