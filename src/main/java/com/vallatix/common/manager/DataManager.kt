/*
 * Reads and writes whole text files in an app_data folder under the app's external files
 * directory, creating that folder on demand. Errors are logged and swallowed: a failed save simply
 * stops, and a read returns null when the file is missing or cannot be read.
 */
package com.vallatix.common.manager

import android.content.Context

import com.vallatix.framework.log.LogUtil

import java.io.File

class DataManager(private val context: Context) {

    companion object {
        private const val EXTERNAL_DIR_NAME = "app_data"
        private const val PREF_FILE_NAME = "app_settings.json"
    }

    private fun getExternalDir(): File {
        val dir = File(context.getExternalFilesDir(null), EXTERNAL_DIR_NAME)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    fun saveData(data: String, fileName: String) {
        try {
            val file = File(getExternalDir(), fileName)
            // Replaces any existing content of the file.
            file.writeText(data)
        } catch (e: Exception) {
            LogUtil.e("saveData error: ${e.message}")
            e.printStackTrace()
        }
    }

    fun readData(fileName: String): String? {
        try {
            val file = File(getExternalDir(), fileName)
            if (file.exists()) {
                return file.readText()
            }
        } catch (e: Exception) {
            LogUtil.e("readData error: ${e.message}")
            e.printStackTrace()
        }
        return null
    }
}
