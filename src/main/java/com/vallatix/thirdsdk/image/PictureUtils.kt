/*
 * Opens the PictureSelector gallery or camera for images and passes results to a listener the
 * caller supplies. The two gallery methods differ only in single versus capped multiple selection.
 * Both hide the in-gallery camera tile and pre-mark the given media, while the camera method only
 * sets the starting lens. Each call wraps the listener in ResultCallback, and the gallery calls
 * draw thumbnails through GlideEngine.
 */
package com.vallatix.thirdsdk.image

import android.app.Activity
import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * 图片选择：相册选图和拍照，结果交给OnPictureSelectorResultListener
 * No crop or compress engine is set, so compressPath stays null and realPath is the picked file.
 */
object PictureUtils {

    interface OnPictureSelectorResultListener {
        fun onResult(result: ArrayList<LocalMedia>?)
    }

    /**
     * 选择头像：从相册单选一张图片
     */
    fun createAvatar(
        activity: Activity,
        selectionMedias: ArrayList<LocalMedia>,
        listener: OnPictureSelectorResultListener
    ) {
        // The cast only selects the Context overload of create.
        PictureSelector.create(activity as Context)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDisplayCamera(false)
            .setSelectedData(selectionMedias)
            .forResult(ResultCallback(listener))
    }

    /**
     * 从相册多选图片，最多maxCount张；selectionMedias are shown as already picked.
     */
    fun createImageMax(
        activity: Activity,
        maxCount: Int,
        selectionMedias: ArrayList<LocalMedia>,
        listener: OnPictureSelectorResultListener
    ) {
        PictureSelector.create(activity as Context)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setMaxSelectNum(maxCount)
            .isDisplayCamera(false)
            .setSelectedData(selectionMedias)
            .forResult(ResultCallback(listener))
    }

    /**
     * 拍照；isFront starts the camera on the front lens, as for an avatar.
     */
    fun openCamera(activity: Activity, isFront: Boolean, listener: OnPictureSelectorResultListener) {
        // Unlike the gallery methods, this sets no image engine and no preselected data.
        PictureSelector.create(activity as Context)
            .openCamera(SelectMimeType.ofImage())
            .isCameraAroundState(isFront)
            .forResult(ResultCallback(listener))
    }

    /**
     * A cancelled selection reports nothing.
     */
    private class ResultCallback(private val listener: OnPictureSelectorResultListener) :
        OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            // The list is passed on as given, including null.
            listener.onResult(result)
        }

        /**
         * Left empty, so a cancelled picker never calls the listener; callers cannot tell a cancel
         * apart from no callback at all.
         */
        override fun onCancel() {
        }
    }

    /**
     * The selector draws its album and grid thumbnails through Glide.
     */
    private object GlideEngine : ImageEngine {
        override fun loadImage(context: Context, url: String?, imageView: ImageView) {
            // Loads at whatever size Glide derives from the target view.
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadImage(context: Context, imageView: ImageView, url: String?, maxWidth: Int, maxHeight: Int) {
            // Decodes at most maxWidth by maxHeight pixels instead of the view's measured size.
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
        }

        override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) {
            // Album covers and grid cells are decoded as fixed 180- and 200-pixel squares and
            // centre-cropped to fill the view.
            Glide.with(context).load(url).override(180, 180).centerCrop().into(imageView)
        }

        override fun loadGridImage(context: Context, url: String?, imageView: ImageView) {
            Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
        }

        override fun pauseRequests(context: Context) {
            // Pause and resume act on all requests of the Glide request manager tied to this
            // context.
            Glide.with(context).pauseRequests()
        }

        override fun resumeRequests(context: Context) {
            Glide.with(context).resumeRequests()
        }
    }
}
