/*
 * Runs a feedback screen where the user writes text, attaches images and submits them to the view
 * model, and can long-press a QR code image to save it to the gallery. On a submit tap, each
 * attached file that still exists is uploaded first and counted in pendingUploads. The upload
 * observer collects the returned URLs and sends the feedback map once the count reaches zero.
 * imageInfoList starts with one extra entry, so every image count shown or checked subtracts it or
 * adds one to the limit.
 */
package com.vallatix.user.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.vallatix.framework.base.BaseMvvmActivity
import com.vallatix.framework.ext.click
import com.vallatix.framework.ext.toBitmap
import com.vallatix.framework.toast.TipsToast
import com.vallatix.framework.utils.getStringFromResource
import com.vallatix.share.share.ImageDownloader
import com.vallatix.thirdsdk.PermissionInterceptor
import com.vallatix.thirdsdk.image.PictureUtils
import com.vallatix.user.R
import com.vallatix.user.databinding.ActivityFeedbackBinding
import com.vallatix.user.model.ImageInfo
import com.vallatix.user.view.adapter.FeedbackImgedapter
import com.vallatix.user.viewmodel.FeedbackViewModel
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@Route(path = "/user/activity/FeedbackActivity")
class FeedBackActivity:BaseMvvmActivity<ActivityFeedbackBinding,FeedbackViewModel>(),
    PictureUtils.OnPictureSelectorResultListener, FeedbackImgedapter.OnPictureItemListener {
    private lateinit var feedbackImgedapter: FeedbackImgedapter
    /**
     * Holds the extra entry added in initView followed by the picked images, and is shared with
     * the adapter.
     */
    private val imageInfoList: MutableList<ImageInfo> = mutableListOf()
    /**
     * URLs returned by uploads; cleared on each submit tap so a repeated submit does not resend
     * old URLs.
     */
    private val mediaUrls: MutableList<String> = mutableListOf()
    /**
     * Uploads started but not yet answered; the submit handler raises it and the upload observer
     * lowers it.
     */
    private var pendingUploads = 0
    /**
     * Maximum real images; adapter limits use IMAGE_COUNT+1 to allow for the extra entry.
     */
    private val IMAGE_COUNT = 4
    /**
     * Stays empty until the view model emits a URL, and chooses which save path the long-press
     * takes.
     */
    var qrCodeUrl: String = ""
    /**
     * The extra entry must be added before inializeView, whose initRecyclerView hands the list to
     * the adapter; the QR request goes out after the observers are registered.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleBar.setMiddleText(getStringFromResource(R.string.feedback_title))
        imageInfoList.add(ImageInfo())
        inializeView()
        mViewModel.getKefuQrCode()
    }

    private fun inializeView() {
        mBinding.feedbackContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                checkButtonEnable()
            }
        })
        //反馈提交
        mBinding.feedbackSubmit.click {
            mediaUrls.clear()
            pendingUploads = 0
            // A size of one means only the extra entry is present, so there is nothing to upload.
            if (imageInfoList.size<=1){
                submitFeedback()
            }else{
                for (index in 0 until imageInfoList.size){
                    // Entries with an empty path or name are skipped, as are files no longer on
                    // disk.
                    if (imageInfoList[index].path.isNotEmpty() && imageInfoList[index].name.isNotEmpty()){
                        val file = File(imageInfoList[index].path)
                        if (file.exists()){
                            pendingUploads++
                            mViewModel.uploadFile(file,imageInfoList[index].name,1)
                        }
                    }
                }
                // For example, if both picked files were deleted from disk, nothing was started
                // and the count stays 0, so submit now without URLs; otherwise the upload observer
                // submits.
                if (pendingUploads==0){
                    submitFeedback()
                }
            }
        }
        //长按保存客服二维码
        mBinding.qrCodeImage.setOnLongClickListener {
            // The view is rendered to a bitmap on the main thread before switching to the IO
            // dispatcher.
            val bitmap = it.toBitmap()// 将View转换为Bitmap
            GlobalScope.launch(Dispatchers.IO) {
                // 在IO线程中执行耗时操作
                if (qrCodeUrl.isNotEmpty()){
                    //保存到相册
                    ImageDownloader(this@FeedBackActivity).downloadAndSaveImage(qrCodeUrl,"welvinex_kefu_qr_code")
                    // 如果有UI操作，需要切换回主线程
                    MainScope().launch(Dispatchers.Main) {
                        // 在主线程中执行UI更新操作
                        TipsToast.showTips(getStringFromResource(R.string.feedback_save_image_suc))
                    }
                }else{
                    // Without a known URL, the rendered view bitmap is saved instead, and the
                    // toast shows only when a uri comes back.
                    val uri  = ImageDownloader(this@FeedBackActivity).saveImageToGallery(bitmap,"welvinex_kefu_qr_code")
                    if (uri!=null){
                        MainScope().launch(Dispatchers.Main) {
                            TipsToast.showTips(getStringFromResource(R.string.feedback_save_image_suc))
                        }
                    }

                }
            }
            // Returning true consumes the long click.
            true
        }


        val kefuQrcodeInfoLiveData = mViewModel.kefuQrcodeInfoLiveData
        kefuQrcodeInfoLiveData.observe(this){
            // Null emissions are ignored, leaving qrCodeUrl and the image unchanged.
            if(it!=null){
                qrCodeUrl = it
                Glide.with(this)
                    .load(it)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mBinding.qrCodeImage)
            }
        }
        //反馈提交的结果
        val feedbackReuslt = mViewModel.feedbackReuslt
        // A false result does nothing, so the screen stays open for another try.
        feedbackReuslt.observe(this){
            if(it){
                TipsToast.showTips(getStringFromResource(R.string.feedback_success))
                finish()
            }
        }
        val uploadFielLiveData = mViewModel.uploadFielLiveData
        // Results arriving when no upload is pending are dropped. With three uploads the count
        // goes 3, 2, 1, 0, and the third result triggers the submit.
        uploadFielLiveData.observe(this){it->
                if (pendingUploads<=0) return@observe
                pendingUploads--
                if (it!=null) {
                    mediaUrls.add(it)
                }
                 // Submits once every started upload has returned a result. Null results are
                 // counted but add no URL.
                 if (pendingUploads==0){
                    submitFeedback()
                 }
        }
        initRecyclerView()

    }

    private fun submitFeedback() {
        val tags: MutableList<Int> = mutableListOf()
        val map: MutableMap<String, Any> = mutableMapOf()
        // Content is sent untrimmed, while contact is trimmed.
        map["content"]=mBinding.feedbackContent.text.toString()
        map["contact"]=mBinding.feedbackPhone.text.toString().trim()
        map["multimedia_urls"]=mediaUrls
        // channel_type and tags are fixed values set the same way on every submit.
        map["channel_type"]=86
        tags.add(1)
        map["tags"] = tags
        mViewModel.submitFeedback(map)
    }

    /**
     * 选择图片列表
     */
    fun initRecyclerView(){
        feedbackImgedapter = FeedbackImgedapter()
        feedbackImgedapter.setOnPictureItemListener(this)
        feedbackImgedapter.setData(imageInfoList)
        val feedbackRecyclerview = mBinding.feedbackRecyclerview
        // Lays out the image items in five vertical columns.
        val staggerGrid = StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        feedbackRecyclerview.layoutManager = staggerGrid
        feedbackRecyclerview.adapter = feedbackImgedapter
    }


    /**
     * Enables submit only when the trimmed content is non-empty, so text of only spaces keeps it
     * disabled.
     */
    private fun checkButtonEnable(){
        val contentText = mBinding.feedbackContent.text.toString().trim()
        if (contentText.length>0){
            mBinding.feedbackSubmit.isEnabled = true
        }else{
            mBinding.feedbackSubmit.isEnabled = false
        }

    }

    /**
     * Turns each picked media item into an ImageInfo appended after the existing entries, then
     * refreshes the title and the adapter even when the result is null.
     */
    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
        if (result!=null){
            val arraayList = arrayListOf<LocalMedia>()
            for (media in result) {
                val info = ImageInfo()
                info.name = media.fileName
                // Falls back to realPath if reading compressPath throws.
                try {
                    info.path = media.compressPath
                }catch (e:Exception){
                    info.path = media.realPath
                }

                if (imageInfoList.add(info)){
                    arraayList.add(media)
                }
            }
            val list: List<LocalMedia> = arraayList
        }
        // Shows the real image count, for example the extra entry plus two images gives "2/4".
        mBinding.feedbackImgTitle.setText( getStringFromResource(R.string.feedback_upload_image_count, "${imageInfoList.size-1}/${IMAGE_COUNT}") )
        feedbackImgedapter.setData(imageInfoList)
        feedbackImgedapter.notifyDataSetChanged()
    }

    override fun addPicture() {
        // Only opens the picker below five adapter items; the picker's maximum is five minus
        // itemCount, so with itemCount 2 up to 3 more can be chosen.
        if (feedbackImgedapter.itemCount < IMAGE_COUNT+1) {
            XXPermissions.with(this)
                .permission("android.permission.READ_MEDIA_IMAGES")
                .interceptor(PermissionInterceptor(getStringFromResource(R.string.feedback_upload_image_permission)))
                .request(object :OnPermissionCallback{
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        val selectPath: ArrayList<LocalMedia> = arrayListOf()
                        PictureUtils.createImageMax(this@FeedBackActivity,IMAGE_COUNT+1-feedbackImgedapter.itemCount,selectPath,this@FeedBackActivity)
                    }

                    // A denied permission does nothing, so the picker just does not open.
                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {

                    }
                })
        }
    }

    override fun deletePicture(position: Int, imageInfo: ImageInfo) {
        // Removes the first entry equal to imageInfo, then refreshes the adapter and the count
        // title with the same formula as onResult.
        imageInfoList.remove(imageInfo)
        feedbackImgedapter.setData(imageInfoList)
        feedbackImgedapter.notifyDataSetChanged()
        mBinding.feedbackImgTitle.setText(getStringFromResource(R.string.feedback_upload_image_count, "${imageInfoList.size-1}/${IMAGE_COUNT}"))
    }


}
