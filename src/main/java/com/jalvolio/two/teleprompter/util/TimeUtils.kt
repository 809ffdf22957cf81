package com.jalvolio.two.teleprompter.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {

    /**
     * Stored in createTime/lastUpdateTime and ordered as text, so the format sorts as time does.
     */
    @JvmStatic
    fun currentTime(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())
}
