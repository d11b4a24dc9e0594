/*
 * Turns image or file contents into Base64 text: one path decodes the image and re-encodes it as
 * JPEG at quality 100, while the other encodes a file's raw bytes without changing them.
 */
package com.vallatix.framework.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream

object ImageUtils {
    /**
     * 将图像编码为 Base64 字符串
     */
    fun encodeImageToBase64(imagePath: String?): String? {
        // Returns null whenever decodeFile yields no bitmap, for example when the path is not a
        // readable image.
        val bitmap = BitmapFactory.decodeFile(imagePath) ?: return null
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        val imageBytes = outputStream.toByteArray()
        // With Base64.DEFAULT the output contains line breaks, so whatever consumes the text must
        // accept newlines.
        return Base64.encodeToString(imageBytes, Base64.DEFAULT)
    }

    fun encodeFileToBase64(file: File): String {
        val fin = FileInputStream(file)
        val bAry = ByteArray(file.length().toInt())
        fin.use { it.read(bAry) }
        return Base64.encodeToString(bAry, Base64.DEFAULT)
    }
}
