package com.jalvolio.two.teleprompter.loginAndVip.model;

/** Backend answer naming the privacy policy page: {code, msg, obj: {pageUrl}}. */
public class PolicyInfoModel {
    private int code;
    private String msg;
    private PolicyInfo obj;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public PolicyInfo getObj() { return obj; }

    public static class PolicyInfo {
        private String pageUrl;

        public String getPageUrl() { return pageUrl; }
    }
}
