// Stand-in for Umeng Share (com.umeng.socialize.media), not served: an image to share, from a URL or
// a resource, with its thumbnail and compression.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public enum CompressStyle {
        QUALITY
    }

    /** How the image is compressed for sending; null for the platform's default. */
    public CompressStyle compressStyle;

    private final String mUrl;
    private final int mResId;
    private UMImage mThumb;

    public UMImage(Context context, String url) {
        mUrl = url;
        mResId = 0;
    }

    public UMImage(Context context, int resId) {
        mUrl = null;
        mResId = resId;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }
}
