/*
 * Measures and clears the app's cache: the internal and external cache directories, Glide's caches
 * and the app database. Sizing and deletion both walk directory trees recursively, and the size is
 * reported in megabytes with two decimals.
 */
package com.vallatix.user.manager

import android.content.Context
import com.bumptech.glide.Glide
import java.io.File
import java.util.Locale

/**
 * 缓存清理工具，清理glide、数据库以及app的缓存文件
 */
object CacheCleanManager {
    fun clearAllAppCache(context: Context) {
        // The cache directory itself is deleted after its contents.
        deleteDir(context.cacheDir)

        context.externalCacheDir?.let { deleteDir(it) }

        clearGlideDiskCache(context)

        // Removes the whole "VallaTix_DB.db" database, not just cached rows.
        deleteDatabaseByName(context, "VallaTix_DB.db")
    }

    fun getTotalCacheSize(context: Context): String {
        var size: Long = 0
        size += getFolderSize(context.cacheDir)
        // External cache is counted only when present; the database removed on clearing is not
        // counted here.
        context.externalCacheDir?.let { size += getFolderSize(it) }
        return formatSize(size)
    }


    private fun getFolderSize(dir: File?): Long {
        var size: Long = 0
        if (dir != null && dir.isDirectory) {
            dir.listFiles()?.forEach {
                // Missing or unreadable directories give null from listFiles and add nothing.
                size += if (it.isDirectory) getFolderSize(it) else it.length()
            }
        }
        return size
    }

    private fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            // Children go first because File.delete fails on a directory that still has entries;
            // failures are ignored, and only the result of the top-level delete is returned.
            dir.listFiles()?.forEach {
                deleteDir(it)
            }
        }
        return dir?.delete() ?: false
    }

    private fun deleteDatabaseByName(context: Context, dbName: String) {
        context.deleteDatabase(dbName)
    }

    private fun clearSharedPreferences(context: Context) {
        val sharedPrefsDir = File(context.filesDir.parent, "shared_prefs")
        if (sharedPrefsDir.exists() && sharedPrefsDir.isDirectory) {
            sharedPrefsDir.listFiles()?.forEach { file ->
                file.delete()
            }
        }
    }

    private fun clearGlideDiskCache(context: Context) {
        // Glide requires clearDiskCache to run off the main thread, so it runs on a new thread;
        // clearMemory below must run on the main thread.
        Thread {
            try {
                Glide.get(context).clearDiskCache()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
        Glide.get(context).clearMemory()
    }

    /**
     * 将字节数格式化成可读字符串
     */
    private fun formatSize(size: Long): String {
        if (size < 0) {
            return "0MB"
        }
        // For example, 3,145,728 bytes gives 3.00 MB.
        val megaBytes = size / (1024.0 * 1024.0)
        return String.format(Locale.ENGLISH, "%.2f MB", megaBytes)
    }
}
