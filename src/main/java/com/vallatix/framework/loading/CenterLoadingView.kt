package com.vallatix.framework.loading

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import com.vallatix.framework.R

/**
 * 居中的加载弹窗: a turning image (ivImage) above a message (tvMsg), from layout dialog_loading.
 */
class CenterLoadingView(context: Context, theme: Int) : Dialog(context, theme) {

    private val ivImage: ImageView
    private val tvMsg: TextView

    /**
     * One turn per second, repeated until the dialog is dismissed.
     */
    private val rotateAnimation = RotateAnimation(
        0f, 360f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        duration = 1000
        repeatCount = Animation.INFINITE
        interpolator = LinearInterpolator()
    }

    init {
        setContentView(R.layout.dialog_loading)
        ivImage = findViewById(R.id.ivImage)
        tvMsg = findViewById(R.id.tvMsg)
        setCanceledOnTouchOutside(false)
    }

    /**
     * The message under the image; null or empty hides the text.
     */
    override fun setTitle(title: CharSequence?) {
        tvMsg.text = title
        tvMsg.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun show() {
        super.show()
        ivImage.startAnimation(rotateAnimation)
    }

    override fun dismiss() {
        ivImage.clearAnimation()
        super.dismiss()
    }
}
