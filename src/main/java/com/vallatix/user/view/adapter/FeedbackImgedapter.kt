/*
 * Feeds a feedback form's image grid to a RecyclerView. Position 0 always uses the add-picture
 * layout, whose click calls addPicture. Every later position shows the image at its item's path
 * and wires its delete button to deletePicture. The first list entry therefore fills the add slot,
 * and its path is never read.
 */
package com.vallatix.user.view.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.vallatix.framework.adapter.BaseBindViewHolder
import com.vallatix.framework.adapter.BaseRecyclerViewAdapter
import com.vallatix.framework.ext.click
import com.vallatix.user.databinding.AdapterFeedbackAddImageBinding
import com.vallatix.user.databinding.AdapterFeedbackImageBinding
import com.vallatix.user.model.ImageInfo

class FeedbackImgedapter : BaseRecyclerViewAdapter<ImageInfo, ViewBinding>() {

    /**
     * Because this is lateinit, a click before setOnPictureItemListener has been called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onPictureItemListener: OnPictureItemListener

    fun setOnPictureItemListener(listener: OnPictureItemListener) {
        onPictureItemListener = listener
    }

    /**
     * The viewType comes from getItemViewType, so only position 0 inflates the add layout.
     */
    override fun getViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewBinding {
        return if (TYPE_IMAGE_ADD == viewType) {
            AdapterFeedbackAddImageBinding.inflate(layoutInflater, parent, false)
        } else {
            AdapterFeedbackImageBinding.inflate(layoutInflater, parent, false)
        }
    }

    override fun onBindDefViewHolder(holder: BaseBindViewHolder<ViewBinding>, item: ImageInfo?, position: Int) {
        // This return also applies to position 0, so a null first entry leaves the add button
        // without a click handler.
        item ?: return
        if (getItemViewType(position) == TYPE_IMAGE_ADD) {
            (holder.binding as AdapterFeedbackAddImageBinding).root.click {
                onPictureItemListener.addPicture()
            }
        } else {
            (holder.binding as AdapterFeedbackImageBinding).run {
                // The path is parsed as a URI string, so it must already be in URI form, such as a
                // content or file URI.
                feedbackItemImage.setImageURI(Uri.parse(item.path))
                feedbackItemDelete.click {
                    // The position passed is the one captured when this row was bound.
                    onPictureItemListener.deletePicture(position, item)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (0 == position) {
            TYPE_IMAGE_ADD
        }else{
            TYPE_IMAGE_SHOW
        }
    }

    companion object{
        /**
         * These values only need to differ from each other; they are compared just against
         * getItemViewType's result.
         */
        const val TYPE_IMAGE_ADD = 10020
        const val TYPE_IMAGE_SHOW = 10021
    }

    interface OnPictureItemListener{
        fun addPicture()
        fun deletePicture(position: Int, imageInfo: ImageInfo)
    }
}
