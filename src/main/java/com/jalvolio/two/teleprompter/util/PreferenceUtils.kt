/*
 * Wraps one named, private-mode SharedPreferences file: reads booleans with a caller default and
 * writes them through asynchronous apply.
 */
package com.jalvolio.two.teleprompter.util

import android.content.Context

class PreferenceUtils(ctx: Context, name: String) {

    private val preferences = ctx.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getBoolean(key: String, def: Boolean): Boolean = preferences.getBoolean(key, def)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
