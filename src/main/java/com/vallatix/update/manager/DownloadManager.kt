/*
 * Streams an apk from a URL into an update subfolder of the cache on a new thread and reports each
 * stage to the optional listener through the main looper. The Builder gathers the settings and,
 * when created, stores the FileProvider authority in Constant.AUTHORITIES, which the install step
 * reads after a finished download. downloadState and canceled are volatile flags shared by the
 * caller's thread and the worker; cancel only raises a flag that the copy loop checks between
 * reads.
 */
package com.vallatix.update.manager

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.vallatix.update.config.Constant
import com.vallatix.update.listener.OnDownloadListener
import com.vallatix.update.util.ApkUtil
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads the update apk into the app's cache folder on a background thread and reports to the
 * listener on the main thread. With jumpInstallPage the installer opens when the download is done.
 */
class DownloadManager private constructor(private val builder: Builder) {
    /**
     * Every callback is posted here, so listeners run on the main thread while the copying stays
     * on the worker.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * True while a download runs.
     */
    @Volatile
    var downloadState = false
        private set

    @Volatile
    private var canceled = false

    fun download() {
        // A call made while a download is running returns at once, so the listener gets no second
        // start.
        if (downloadState) return
        downloadState = true
        // Reset at each start, so a cancel made before download is called has no effect on it.
        canceled = false
        val listener = builder.onDownloadListener
        // Falls back to the internal cache dir when externalCacheDir gives null.
        val dir = File(builder.activity.externalCacheDir ?: builder.activity.cacheDir, "update")
        val apk = File(dir, builder.apkName)
        mainHandler.post { listener?.start() }
        Thread {
            try {
                dir.mkdirs()
                val connection = URL(builder.apkUrl).openConnection() as HttpURLConnection
                try {
                    // HttpURLConnection gives -1 when the response has no length, and listeners
                    // then receive -1 as max.
                    val max = connection.contentLength
                    var progress = 0
                    connection.inputStream.use { input ->
                        apk.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            // canceled is checked before each read, so a cancel takes effect only
                            // after the current chunk of up to 8192 bytes is written.
                            while (!canceled) {
                                val read = input.read(buffer)
                                if (read < 0) break
                                output.write(buffer, 0, read)
                                progress += read
                                // The posted lambda reads the shared progress variable when the
                                // main thread runs it, not when it is posted.
                                mainHandler.post { listener?.downloading(max, progress) }
                            }
                        }
                    }
                } finally {
                    connection.disconnect()
                }
                // Cleared before any callback is posted, so a listener may start a new download
                // from cancel or done.
                downloadState = false
                if (canceled) {
                    // The copy stopped part way, so the partial file is deleted before cancel is
                    // reported.
                    apk.delete()
                    mainHandler.post { listener?.cancel() }
                } else {
                    mainHandler.post {
                        listener?.done(apk)
                        if (builder.jumpInstallPage) {
                            // The authority comes from the Builder's init block: the activity's
                            // package name followed by .updateFileProvider.
                            ApkUtil.installApk(builder.activity, Constant.AUTHORITIES!!, apk)
                        }
                    }
                }
            } catch (e: Exception) {
                // Connection and copy failures land here; the flag is reset so a later download
                // call can run.
                downloadState = false
                mainHandler.post { listener?.error(e) }
            }
        }.start()
    }

    fun cancel() {
        canceled = true
    }

    class Builder(val activity: Activity) {
        var apkUrl = ""
        var apkName = ""
        var smallIcon = -1
        var jumpInstallPage = true
        var onDownloadListener: OnDownloadListener? = null

        init {
            // Runs when each Builder is created, so the authority is set before any download, and
            // every new Builder overwrites it with its own activity's package.
            Constant.AUTHORITIES = activity.packageName + ".updateFileProvider"
        }

        fun apkUrl(apkUrl: String) = apply { this.apkUrl = apkUrl }

        fun apkName(apkName: String) = apply { this.apkName = apkName }

        fun smallIcon(smallIcon: Int) = apply { this.smallIcon = smallIcon }

        fun jumpInstallPage(jumpInstallPage: Boolean) = apply { this.jumpInstallPage = jumpInstallPage }

        fun onDownloadListener(listener: OnDownloadListener) = apply { this.onDownloadListener = listener }

        fun build() = DownloadManager(this)
    }
}
