/*
 * Lazily created singleton with small string helpers. urlPatternCheck swaps a string for a fixed
 * placeholder when isImageUrl sees an image extension, and compareVersions orders dotted version
 * strings.
 */
package com.vallatix.common

class Utils private constructor() {

    /**
     * Returns the placeholder for image URLs and the content unchanged otherwise; if the check
     * throws, it returns an empty string.
     */
    fun urlPatternCheck(content: String): String {
        var isImage = false
        try {
            val isImageFormat = isImageUrl(content)

            if (isImageFormat) {
                isImage = true
            }
            if (isImage) {
                return "[图片]"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        return content
    }

    fun isImageUrl(url: String): Boolean {
        val imageExtensions = listOf("jpg", "jpeg", "png", "gif", "bmp", "webp")
        // This is the text after the last dot, lowercased, so "a/b.PNG" gives "png" and a string
        // with no dot gives "", which matches no extension.
        val extension = url.substringAfterLast('.', "").lowercase()
        return imageExtensions.contains(extension)
    }

    companion object {
        val instance: Utils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            Utils()
        }
    }

    /**
     * Returns negative, zero or positive. Missing or non-numeric parts count as 0, so "1.2" equals
     * "1.2.0" and "1.10" ranks above "1.9".
     */
    fun compareVersions(version1: String, version2: String): Int {
        val v1Parts = version1.split(".")
        val v2Parts = version2.split(".")
        val maxLength = maxOf(v1Parts.size, v2Parts.size)
        for (i in 0 until maxLength) {
            val v1 = v1Parts.getOrNull(i)?.toIntOrNull() ?: 0
            val v2 = v2Parts.getOrNull(i)?.toIntOrNull() ?: 0
            if (v1 != v2) {
                return v1.compareTo(v2)
            }
        }
        return 0
    }
}
