package com.jalvolio.two.teleprompter.account;

/** Account-related constants. */
public class AppConstants {
    /** Customer-service QQ number (placeholder, the same as the privacy page's QQ line). */
    public static final String KF_Number = "123456789";
}
