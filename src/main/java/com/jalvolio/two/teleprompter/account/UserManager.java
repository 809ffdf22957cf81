package com.jalvolio.two.teleprompter.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jalvolio.two.teleprompter.App;
import com.jalvolio.two.teleprompter.loginAndVip.model.User;

/** The signed-in user, kept as JSON in the app's preferences and in memory. */
public class UserManager {
    private static final String PREFS = "user";
    private static final String KEY_USER = "user";
    private static final UserManager INSTANCE = new UserManager();

    private final Gson gson = new Gson();
    // The cached user belongs to this context; another context (a new app run) reads its own preferences.
    private Context context;
    private User user;

    private UserManager() {
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs(Context ctx) {
        return ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The saved user, or null when signed out. */
    public synchronized User getCurUser() {
        Context ctx = App.getContext();
        if (ctx != context) {
            context = ctx;
            String json = prefs(ctx).getString(KEY_USER, null);
            user = json == null ? null : gson.fromJson(json, User.class);
        }
        return user;
    }

    public User getUser() {
        return getCurUser();
    }

    public synchronized void saveUser(User user) {
        context = App.getContext();
        this.user = user;
        prefs(context).edit().putString(KEY_USER, gson.toJson(user)).apply();
    }

    public boolean isLogin() {
        return getCurUser() != null;
    }

    public boolean isVip() {
        User u = getCurUser();
        return u != null && u.getIsVip() == 1;
    }
}
