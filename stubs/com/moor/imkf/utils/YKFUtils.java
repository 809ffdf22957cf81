// Stand-in for the 7moor YKFUtils: holds the Application the chat SDK works with.
package com.moor.imkf.utils;

import android.app.Application;

public class YKFUtils {

    private static final YKFUtils INSTANCE = new YKFUtils();

    private Application application;

    public static YKFUtils getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        application = app;
    }

    public Application getApplication() {
        return application;
    }
}
