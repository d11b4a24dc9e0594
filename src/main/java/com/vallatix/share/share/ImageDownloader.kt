package com.vallatix.share.share

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import okhttp3.OkHttpClient
import okhttp3.Request

import java.io.IOException

/**
 * Saves images into the shared Pictures collection of the gallery. Both methods block, so callers
 * run them off the main thread.
 */
class ImageDownloader(context: Context) {

    private val appContext = context.applicationContext

    /**
     * Downloads the image at imageUrl and saves it as saveName. The result holds the new gallery
     * entry, or the reason nothing was saved.
     */
    fun downloadAndSaveImage(imageUrl: String, saveName: String): Result<Uri> {
        return try {
            val request = Request.Builder().url(imageUrl).build()
            val bytes = OkHttpClient().newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    throw IOException("HTTP ${response.code} for $imageUrl")
                }
                response.body?.bytes() ?: throw IOException("Empty body for $imageUrl")
            }
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                ?: throw IOException("Not an image: $imageUrl")
            val uri = saveImageToGallery(bitmap, saveName)
                ?: throw IOException("Could not write $saveName to the gallery")
            Result.success(uri)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Writes bitmap as saveName.png under Pictures. Returns the gallery entry, or null when it could
     * not be written (a half-written entry is removed).
     */
    fun saveImageToGallery(bitmap: Bitmap, saveName: String): Uri? {
        val resolver = appContext.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "$saveName.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                // Hidden from other apps until the bytes are in.
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }
        }
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        return try {
            val written = resolver.openOutputStream(uri)?.use { output ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
            } ?: false
            if (!written) {
                throw IOException("Could not write $uri")
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val done = ContentValues().apply { put(MediaStore.Images.Media.IS_PENDING, 0) }
                resolver.update(uri, done, null, null)
            }
            uri
        } catch (e: Exception) {
            e.printStackTrace()
            resolver.delete(uri, null, null)
            null
        }
    }
}
