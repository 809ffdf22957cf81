package com.jalvolio.two.teleprompter.loginAndVip.model;

import com.jalvolio.two.teleprompter.App;
import com.jalvolio.two.teleprompter.R;

/** The distribution channel sent to the backend. */
public class ChannelIdConfig {
    public static String getValue() {
        return App.getContext().getString(R.string.channel);
    }
}
