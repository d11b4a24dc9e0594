/*
 * Extension functions on ImageView load a URL, file or resource id through Glide, each with a
 * fixed mix of placeholder, error image, cache policy and transformation. Most of them first ask
 * ActivityManager.isActivityDestroy about the view's context and return without loading if it
 * reports true. They then build a request from that context and either hand it to the view
 * directly or to a custom target that sets the drawable, resizes the view or reports the bitmap.
 * The only state they share is Glide's own memory and disk caches and the default image
 * R.mipmap.glide_default_img.
 */
package com.vallatix.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.vallatix.framework.manager.ActivityManager
import com.vallatix.framework.manager.AppManager
import com.vallatix.framework.utils.DisplayUtil
import com.vallatix.glide.transformation.CircleBorderTransform
import com.vallatix.glide.transformation.ColorOverlayTransformation
import com.vallatix.glide.transformation.RoundedCornersTransform

import java.io.File

/**
 * 加载指定路径文件到控件上
 */
fun ImageView.setUrl(url: String?, placeholderId: Int, errorImgId: Int) {
    // Returning here keeps Glide.with from being called on a context whose activity is reported
    // destroyed, so no request is started for a view that is going away.
    if (ActivityManager.isActivityDestroy(this.context)) return
    // DiskCacheStrategy.RESOURCE stores the decoded and transformed result on disk, and the memory
    // cache stays enabled, so a repeat load of the same URL can skip the network.
    Glide
        .with(this.context)
        .load(url)
        .placeholder(placeholderId)
        .error(errorImgId)
        .skipMemoryCache(false)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .into(this)
}

fun ImageView.loadFile(file: File?) {
    if (ActivityManager.isActivityDestroy(this.context)) return
    // circleCropTransform scales and crops the image into a circle before it reaches the view.
    val options: RequestOptions = RequestOptions.circleCropTransform()
    Glide
        .with(this.context)
        .load(file)
        .placeholder(R.mipmap.glide_default_img)
        .error(R.mipmap.glide_default_img)
        .skipMemoryCache(false)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .apply(options)
        .into(this)
}

fun ImageView.loadFile(loadImageId: Int?, placeholderId: Int) {
    if (ActivityManager.isActivityDestroy(this.context)) return
    val options: RequestOptions = RequestOptions.circleCropTransform()
    // Loads a drawable resource id circle-cropped, using placeholderId as both placeholder and
    // error image, and stores nothing in the disk cache.
    Glide
        .with(this.context)
        .load(loadImageId)
        .placeholder(placeholderId)
        .error(placeholderId)
        .skipMemoryCache(false)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .apply(options)
        .into(this)
}

fun ImageView.setUrlNoCache(url: String?) {
    if (ActivityManager.isActivityDestroy(this.context)) return
    // With the memory cache skipped and disk caching off, the URL is fetched anew on each call,
    // and Priority.HIGH puts it ahead of normal-priority requests.
    Glide
        .with(this.context)
        .load(url)
        .placeholder(R.mipmap.glide_default_img)
        .error(R.mipmap.glide_default_img)
        .priority(Priority.HIGH)
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(this)
}

fun ImageView.setUrlNoDefaultImg(url: String?) {
    if (ActivityManager.isActivityDestroy(this.context)) return
    // No placeholder or error drawable is given, and only the memory cache can serve a repeat load
    // because disk caching is off.
    Glide
        .with(this.context)
        .load(url)
        .priority(Priority.HIGH)
        .skipMemoryCache(false)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(this)
}

/**
 * 加载指定路径文件到控件上，并设置圆形
 */
fun ImageView.setUrlCircle(url: String?) {
    if (ActivityManager.isActivityDestroy(this.context)) return
    val options: RequestOptions = RequestOptions.circleCropTransform()
    // Same as setUrl but circle-cropped, with the default image for both placeholder and error.
    Glide
        .with(this.context)
        .load(url)
        .placeholder(R.mipmap.glide_default_img)
        .error(R.mipmap.glide_default_img)
        .skipMemoryCache(false)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .apply(options)
        .into(this)
}

/**
 * 加载指定路径文件到控件上，并设置圆形
 */
fun ImageView.setUrlCircle(url: String?, placeholder: Int) {
    if (ActivityManager.isActivityDestroy(this.context)) return
    val options: RequestOptions = RequestOptions.circleCropTransform()
    // The caller's placeholder doubles as the error image.
    Glide
        .with(this.context)
        .load(url)
        .placeholder(placeholder)
        .error(placeholder)
        .skipMemoryCache(false)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .apply(options)
        .into(this)
}

/**
 * The extension setUrlCircle(url, placeholder) compiles to a static method taking (ImageView,
 * String, int), so this top-level helper needs a different JVM name to avoid a signature clash.
 */
@JvmName("setUrlCircleOf")
fun setUrlCircle(view: ImageView, url: String?, placeholder: Int) = view.setUrlCircle(url, placeholder)

/**
 * 加载指定路径文件到控件上，并设置边框和圆形转换
 */
fun ImageView.setUrlCircleBorder(url: String?, borderWidth: Float, borderColor: Int) {
    if (ActivityManager.isActivityDestroy(this.context)) return
    // CircleBorderTransform receives the border width and color, and the RESOURCE disk cache keeps
    // the transformed output.
    Glide
        .with(this.context)
        .load(url)
        .placeholder(R.mipmap.glide_default_img)
        .error(R.mipmap.glide_default_img)
        .skipMemoryCache(false)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .transform(CircleBorderTransform(borderWidth, borderColor))
        .into(this)
}

/**
 * 加载指定路径文件到控件上，并设置边框和圆角转换
 */
fun ImageView.setUrlRoundedCornersBorder(
    url: String?,
    borderWidth: Float,
    borderColor: Int,
    radius: Float
) {
    if (ActivityManager.isActivityDestroy(this.context)) return
    // RoundedCornersTransform receives border width, color and corner radius in that order.
    Glide
        .with(this.context)
        .load(url)
        .placeholder(R.mipmap.glide_default_img)
        .error(R.mipmap.glide_default_img)
        .skipMemoryCache(false)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .transform(RoundedCornersTransform(borderWidth, borderColor, radius))
        .into(this)
}

/**
 * 加载指定路径文件到控件上，并设置圆角转换
 */
fun ImageView.setUrlRound(url: String?, radius: Int = 10) {
    if (ActivityManager.isActivityDestroy(this.context)) return
    // CenterCrop runs before RoundedCorners, so corners are cut on the cropped shape that fills
    // the view. The radius is in pixels, for example the default 10 rounds each corner by 10 px.
    Glide
        .with(this.context)
        .load(url)
        .placeholder(R.mipmap.glide_default_img)
        .error(R.mipmap.glide_default_img)
        .skipMemoryCache(false)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .transform(CenterCrop(), RoundedCorners(radius))
        .into(this)
}

/**
 * 加载指定路径文件到控件上，并设置圆角转换
 */
fun ImageView.setUrlRound(url: String?, radius: Int = 10, placeholderRedId: Int) {
    if (ActivityManager.isActivityDestroy(this.context)) return
    // Same as the two-argument setUrlRound, but placeholderRedId serves as both placeholder and
    // error image.
    Glide
        .with(this.context)
        .load(url)
        .placeholder(placeholderRedId)
        .error(placeholderRedId)
        .skipMemoryCache(false)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .transform(CenterCrop(), RoundedCorners(radius))
        .into(this)
}

/**
 * 加载指定路径文件到控件上，若加载失败显示指定图标
 */
fun ImageView.setUrlErrorIcon(url: String?, @DrawableRes errorRes: Int) {
    if (ActivityManager.isActivityDestroy(this.context)) return
    // errorRes is shown while loading and on failure, and no caches are used, so each call fetches
    // the URL again.
    Glide
        .with(this.context)
        .load(url)
        .placeholder(errorRes)
        .error(errorRes)
        .priority(Priority.HIGH)
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(this)
}

/**
 * 加载指定路径文件到控件上，并返回bitmap
 */
fun ImageView.setUrlAsBitmap(url: String?, callBack: (Bitmap) -> Unit) {
    if (ActivityManager.isActivityDestroy(this.context)) return
    // asBitmap makes Glide decode to a Bitmap, so the target below receives a Bitmap rather than a
    // Drawable.
    Glide
        .with(this.context)
        .asBitmap()
        .load(url)
        .placeholder(R.mipmap.glide_default_img)
        .error(R.mipmap.glide_default_img)
        .into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(
                bitmap: Bitmap,
                transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
            ) {
                // The view shows the bitmap first, then callBack receives the same Bitmap
                // instance.
                this@setUrlAsBitmap.setImageBitmap(bitmap)
                callBack(bitmap)
            }

            override fun onLoadStarted(placeholder: Drawable?) {
                // The custom target must show the placeholder itself, since Glide only hands it
                // over here.
                this@setUrlAsBitmap.setImageDrawable(placeholder)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                // Shows the error image that Glide passes on failure.
                this@setUrlAsBitmap.setImageDrawable(errorDrawable)
            }
        })
}

fun ImageView.setUrlGif(url: String?) {
    if (ActivityManager.isActivityDestroy(this.context)) return
    // asGif decodes to an animated GifDrawable. DATA keeps the original bytes on disk while the
    // memory cache is skipped.
    Glide
        .with(this.context)
        .asGif()
        .load(url)
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(R.mipmap.glide_default_img)
        .error(R.mipmap.glide_default_img)
        .into(this)
}

/**
 * 设置遮罩层
 */
fun ImageView.setMaskView(url: String?, radius: Int = 0, placeholder: Int = 0) {
    if (ActivityManager.isActivityDestroy(this.context)) return
    // The mask color comes from the resource R.color.bg_mask.
    val color = ContextCompat.getColor(this.context, R.color.bg_mask)
    // With radius 0 the only transformation is the color overlay.
    var options = RequestOptions.bitmapTransform(ColorOverlayTransformation(color))
    if (radius != 0) {
        // A nonzero radius, given in dp and converted by DisplayUtil.dpToPx, replaces the options
        // with overlay, then CenterCrop, then rounded corners, in that order.
        options = RequestOptions()
            .transforms(
                ColorOverlayTransformation(color), CenterCrop(),
                RoundedCorners(DisplayUtil.dpToPx(radius))
            )
    }
    // A placeholder of 0 means none, so neither a placeholder nor an error image is set.
    if (placeholder != 0) {
        options.placeholder(placeholder)
        options.error(placeholder)
    }
    // DiskCacheStrategy.ALL caches both the source data and the transformed result.
    Glide.with(this.context)
        .load(url)
        .skipMemoryCache(false)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .apply(options)
        .into(this)
}

fun ImageView.setScanImage(url: String?) {
    if (ActivityManager.isActivityDestroy(this.context)) return
    Glide.with(this.context)
        .asDrawable()
        .load(url)
        .placeholder(R.mipmap.glide_default_img)
        .skipMemoryCache(false)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .error(R.mipmap.glide_default_img)
        .into(object : CustomTarget<Drawable>() {
            // Puts the placeholder back, so the view does not keep the cleared drawable.
            override fun onLoadCleared(placeholder: Drawable?) {
                this@setScanImage.setImageDrawable(placeholder)
            }

            override fun onResourceReady(
                resource: Drawable,
                transition: com.bumptech.glide.request.transition.Transition<in Drawable>?
            ) {
                // The drawable's own size gives its aspect ratio for the height calculation below.
                val intrinsicWidth = resource.intrinsicWidth
                val intrinsicHeight = resource.intrinsicHeight
                val pm = this@setScanImage.layoutParams
                pm.width = AppManager.getScreenWidthPx()
                // The height keeps the aspect ratio at full screen width. For example, a 500 by
                // 1000 image on a 1080 px screen gets height 1000 × (1080 / 500) = 2160.
                pm.height = (intrinsicHeight * (pm.width.toFloat() / intrinsicWidth)).toInt()
                this@setScanImage.layoutParams = pm
                // The drawable is set only after the layout params are updated, so the view is
                // sized to fit before it displays the image.
                this@setScanImage.setImageDrawable(resource)
            }
        })
}

fun loadImage(
    context: Context?, imageView: ImageView, url: String?,
    options: RequestOptions, placeResId: Int, errorResId: Int
) {
    // The options argument is applied before placeholder, error and cache settings, so these later
    // calls take precedence over the same fields in options.
    Glide.with(context!!)
        .asDrawable()
        .load(url)
        .apply(options)
        .placeholder(placeResId)
        .error(errorResId)
        .skipMemoryCache(false)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: com.bumptech.glide.request.transition.Transition<in Drawable>?
            ) {
                // A CustomTarget does not start animations the way Glide's ImageView targets do,
                // so a GIF must be started here or it shows only its first frame.
                if (resource is GifDrawable) {
                    imageView.setImageDrawable(resource)
                    resource.start()
                } else {
                    imageView.setImageDrawable(resource)
                }
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                // Shows the error drawable that Glide passes in, from errorResId.
                imageView.setImageDrawable(errorDrawable)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // Puts the placeholder back on clear, so the view no longer holds the released
                // drawable.
                imageView.setImageDrawable(placeholder)
            }
        })
}
