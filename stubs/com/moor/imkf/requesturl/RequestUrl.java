// Stand-in for the 7moor RequestUrl: remembers which server region was chosen (no server is called here).
package com.moor.imkf.requesturl;

public class RequestUrl {

    public static final int TENCENT_REQUEST = 1;

    public static int requestBasic;

    public static void setRequestBasic(int basic) {
        requestBasic = basic;
    }
}
