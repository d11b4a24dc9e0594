package com.vallatix.update.listener

import java.io.File

/**
 * Download progress of the update apk, reported on the main thread.
 */
interface OnDownloadListener {
    fun start()

    fun downloading(max: Int, progress: Int)

    fun done(apk: File)

    fun cancel()

    fun error(e: Throwable)
}
