/*
 * Makes timestamp strings for file names and copies a finished video file into the shared video
 * collection through the content resolver.
 */
package com.jalvolio.two.teleprompter.utils

import android.content.ContentValues
import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object MediaUtils {

    /**
     * Eight date digits, an underscore, then six time digits, all zero-padded, so the strings sort
     * in time order.
     */
    @JvmStatic
    fun getTimeStamp(): String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(Date())

    /**
     * Copies a recorded video into the shared Movies album (MediaStore's RELATIVE_PATH, API 29 and up).
     */
    @JvmStatic
    fun saveToAlbum(ctx: Context, path: String) {
        val file = File(path)
        val values = ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
        }
        // A null uri or output stream ends the call quietly, with nothing copied and nothing
        // reported.
        val uri = ctx.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values) ?: return
        val out = ctx.contentResolver.openOutputStream(uri) ?: return
        out.use { stream -> file.inputStream().use { it.copyTo(stream) } }
    }
}
