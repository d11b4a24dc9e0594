/*
 * Glide transformation that crops an image to a centred circle and, when the border width is
 * positive, strokes a ring of the given colour just inside the circle's edge. The constructor
 * converts the width from dp to pixels once and sets up the stroke paint, which every transform
 * call then reuses. equals, hashCode and the disk cache key all come from the pixel width and the
 * colour, so instances with equal values share cached results.
 */
package com.vallatix.glide.transformation;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * 圆形边框转换
 */
public class CircleBorderTransform extends BitmapTransformation {
    /**
     * ID is the prefix of both the hash and the disk cache key, which keeps them distinct from
     * other transformations' keys.
     */
    private static final String ID = "com.vallatix.glide.transformation.CircleBorderTransform";

    private final float mBorderWidth;
    private final int mBorderColor;
    private final Paint mBorderPaint;

    /**
     * borderWidth is in dp, like the border of RoundedCornersTransform.
     */
    public CircleBorderTransform(float borderWidth, int borderColor) {
        // System display metrics make the pixel width depend on screen density: 2 dp at density
        // 3.0 gives 6 px. Equality and the cache key then use this pixel value.
        this.mBorderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, borderWidth,
                Resources.getSystem().getDisplayMetrics());
        this.mBorderColor = borderColor;

        // The paint is built once here and is only read afterwards, in transform.
        this.mBorderPaint = new Paint();
        this.mBorderPaint.setDither(true);
        this.mBorderPaint.setAntiAlias(true);
        this.mBorderPaint.setColor(borderColor);
        this.mBorderPaint.setStyle(Paint.Style.STROKE);
        this.mBorderPaint.setStrokeWidth(this.mBorderWidth);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The image is cut to the largest centred circle that fits the target size.
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        // A zero or negative width returns the plain circle crop with no ring.
        if (this.mBorderWidth > 0) {
            // The stroke is centred on its path, so the radius is pulled in by half the border to
            // keep the whole ring inside the bitmap.
            float size = Math.min(circle.getWidth(), circle.getHeight());
            // For a 200x200 crop with a 6 px border, the radius is 100 - 3 = 97, so the stroke
            // covers 94 to 100 px from the centre.
            float radius = size / 2 - this.mBorderWidth / 2;
            Canvas canvas = new Canvas(circle);
            canvas.drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, radius, this.mBorderPaint);
            // Drops the canvas's reference to the returned bitmap once drawing is done.
            canvas.setBitmap(null);
        }
        return circle;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CircleBorderTransform)) return false;
        CircleBorderTransform other = (CircleBorderTransform) o;
        // Compares pixel widths, so two instances built from the same dp value on one device are
        // equal.
        return other.mBorderWidth == this.mBorderWidth && other.mBorderColor == this.mBorderColor;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + 31 * Float.floatToIntBits(this.mBorderWidth) + 17 * this.mBorderColor;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // With a 6 px border in opaque red (0xFFFF0000, which is -65536 as an int), the key text
        // is ID + "_6.0_-65536".
        messageDigest.update((ID + "_" + this.mBorderWidth + "_" + this.mBorderColor).getBytes(CHARSET));
    }
}
