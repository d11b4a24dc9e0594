/*
 * Wraps a file as an OkHttp request body that streams it in reads of at most 8 KB and reports
 * cumulative bytes against the file length after each read. A per-instance counter records how
 * many times writeTo has run. When the debug environment flag is set, the first write copies the
 * file in one go with no progress calls, and only later writes report progress. Outside debug,
 * every write reports progress.
 */
package com.vallatix.network.body

import com.vallatix.framework.helper.VallaTixAppHelper
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/**
 * 自定义进度请求体
 */
class ProgressRequestBody(
    private val file: File,
    private val contentType: String,
    private val progressCallback: (currentBytes: Long, totalBytes: Long) -> Unit
) : RequestBody() {

    private val uploadCount = AtomicInteger(0)

    override fun contentType(): MediaType? = contentType.toMediaTypeOrNull()

    override fun contentLength(): Long = file.length()

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        // Starts at 1 on this instance's first write and rises by one for each later write, so a
        // repeated write of the same body sees 2, 3 and so on.
        val uploadTimes = uploadCount.incrementAndGet()
        val totalBytes = contentLength()
        if (VallaTixAppHelper.isDebugEnv()){
            // 调试环境下首次写入不回调进度
            if (uploadTimes==1){
                file.source().use { source ->
                    sink.writeAll(source)
                }
            }else{
                file.source().use { source ->
                    var bytesWritten = 0L
                    val buffer = sink.buffer
                    var read: Long
                    // Each read moves at most 8192 bytes straight into the sink's own buffer, and
                    // -1 marks end of file; a 20,000-byte file therefore gives at least three
                    // callbacks, the last with bytesWritten equal to the bytes actually read.
                    while (source.read(buffer, DEFAULT_BUFFER_SIZE.toLong()).also { read = it } != -1L) {
                        bytesWritten += read
                        // Pushes only full segments downstream; a trailing partial segment stays
                        // in the buffer until the sink is flushed or closed.
                        sink.emitCompleteSegments() // 同步缓冲区到数据流
                        progressCallback(bytesWritten, totalBytes) // 携带进度值回调
                    }
                }
            }
        }else{
            file.source().use { source ->
                var bytesWritten = 0L
                val buffer = sink.buffer
                var read: Long
                while (source.read(buffer, DEFAULT_BUFFER_SIZE.toLong()).also { read = it } != -1L) {
                    bytesWritten += read
                    sink.emitCompleteSegments() // 同步缓冲区到数据流
                    progressCallback(bytesWritten, totalBytes) // 携带进度值回调
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_BUFFER_SIZE = 8 * 1024 // 8KB 缓冲区
    }
}
