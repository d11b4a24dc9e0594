/*
 * Clips a Glide bitmap to a rounded rectangle and can stroke a border around it. The constructor
 * converts the sizes to pixels once, using the system display metrics. Glide then calls transform,
 * which draws the source through a clamped shader into a pooled ARGB_8888 bitmap the size of the
 * source. The border is then drawn on top. updateDiskCacheKey puts the radius, border width and
 * color into the cache key.
 */
package com.vallatix.glide.transformation;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 圆角矩形边框转换
 */
public class RoundedCornersTransform extends BitmapTransformation {
    /**
     * Border width in pixels, converted with the unit given to the four-argument constructor.
     */
    private final float mBorderSize;
    private final Paint mBorderPaint;
    /**
     * Corner radius in pixels, always converted as dip whatever unit the border uses.
     */
    private final float mCornerRadius;

    /**
     * No border and an 8dp radius; at density 2 that is a 16px radius.
     */
    public RoundedCornersTransform() {
        this(0, Color.TRANSPARENT, 8f);
    }

    public RoundedCornersTransform(float radius) {
        this(0, Color.TRANSPARENT, radius);
    }

    /**
     * Takes the border size in dip.
     */
    public RoundedCornersTransform(float borderSize, int borderColor, float radius) {
        this(TypedValue.COMPLEX_UNIT_DIP, borderSize, borderColor, radius);
    }

    public RoundedCornersTransform(int unit, float borderSize, int borderColor, float radius) {
        // The system display metrics are used, so no Context is needed.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        this.mBorderSize = TypedValue.applyDimension(unit, borderSize, metrics);
        this.mCornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, metrics);

        this.mBorderPaint = new Paint();
        this.mBorderPaint.setDither(true);
        this.mBorderPaint.setAntiAlias(true);
        this.mBorderPaint.setColor(borderColor);
        // A stroke-only paint, so the border is an outline drawn over the clipped image.
        this.mBorderPaint.setStyle(Paint.Style.STROKE);
        this.mBorderPaint.setStrokeWidth(this.mBorderSize);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return this.roundedCorners(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key is built from the converted pixel values, so any change in radius, border width
        // or color gives a separate cache entry.
        messageDigest.update(("rounded_corners_" + this.mCornerRadius + "_" + this.mBorderSize + "_" + this.mBorderPaint.getColor()).getBytes());
    }

    private Bitmap roundedCorners(BitmapPool pool, Bitmap source) {
        // A null source returns null before anything is taken from the pool.
        if (source == null) return null;

        int width = source.getWidth();
        int height = source.getHeight();
        // The output keeps the source's size, not outWidth or outHeight.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        // The rectangle is inset by half the border because a stroke is centred on its path. With
        // a 4px border it spans 2 to width-2, and the stroke covers 0 to 4px from each edge.
        RectF rect = new RectF(this.mBorderSize / 2, this.mBorderSize / 2, width - this.mBorderSize / 2, height - this.mBorderSize / 2);
        canvas.drawRoundRect(rect, this.mCornerRadius, this.mCornerRadius, paint);
        // A border size of zero or less skips the stroke.
        if (this.mBorderSize > 0) {
            rect = new RectF(this.mBorderSize / 2, this.mBorderSize / 2, width - this.mBorderSize / 2, height - this.mBorderSize / 2);
            canvas.drawRoundRect(rect, this.mCornerRadius, this.mCornerRadius, this.mBorderPaint);
        }
        return bitmap;
    }
}
