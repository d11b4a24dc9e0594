/*
 * Glide transformation that paints one flat colour over the whole image. The output keeps the
 * source's dimensions and ignores the requested size. Equality, the hash and the disk cache key
 * depend only on the colour.
 */
package com.vallatix.glide.transformation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 颜色遮罩转换：在图片上覆盖一层颜色
 */
public class ColorOverlayTransformation extends BitmapTransformation {
    private static final String ID = "com.vallatix.glide.transformation.ColorOverlayTransformation";

    private final int mColor;

    /**
     * The colour's own alpha decides how much of the image shows through, e.g. 0x66000000 darkens
     * it by 40%.
     */
    public ColorOverlayTransformation(int color) {
        this.mColor = color;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Like RoundedCornersTransform, the output keeps the source's size.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // When the source reports no config, the output falls back to ARGB_8888.
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        // The pooled bitmap has the source's size and config, so drawing the source at 0,0 lines
        // it up exactly.
        Bitmap bitmap = pool.get(width, height, config);

        Canvas canvas = new Canvas(bitmap);
        // FILTER_BITMAP_FLAG turns on bitmap filtering while the source is drawn.
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        // drawColor blends over the whole canvas, so a fully opaque colour hides the image
        // completely.
        canvas.drawColor(this.mColor);
        canvas.setBitmap(null);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        // Any non-ColorOverlayTransformation, including null, compares unequal.
        return o instanceof ColorOverlayTransformation && ((ColorOverlayTransformation) o).mColor == this.mColor;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + 31 * this.mColor;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // For 0x66000000 the key text is ID + "_1711276032", the colour as a signed decimal int.
        messageDigest.update((ID + "_" + this.mColor).getBytes(CHARSET));
    }
}
