/*
 * A full-size, vertically centred LinearLayout that inflates ViewEmptyDataBinding into itself to
 * show an empty-state image and text. XML attributes set the text, image, image size, background
 * and bottom padding once, at construction. The chainable setters each return this and change the
 * background, image and text afterwards.
 */
package com.vallatix.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.vallatix.common.R
import com.vallatix.common.databinding.ViewEmptyDataBinding
import com.vallatix.framework.utils.DisplayUtil

@SuppressLint("ResourceAsColor")
class EmptyDataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init before obtainAttributes runs, because obtainAttributes writes to the bound
     * views.
     */
    private val mBinding: ViewEmptyDataBinding

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        mBinding = ViewEmptyDataBinding.inflate(LayoutInflater.from(context), this, true)
        obtainAttributes(context, attrs)
    }

    private fun obtainAttributes(context: Context, attrs: AttributeSet?) {
        // Without an AttributeSet, as when the view is built in code, nothing below runs and the
        // layout's own image, text and sizes stay until the setters are called.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.EmptyDataView)
            val emptyText = typedArray.getString(R.styleable.EmptyDataView_emptyText)
            // The defaults are the app_emptydata image, a transparent background, a 67 dp square
            // image and zero bottom padding. The text keeps the layout's value unless emptyText is
            // non-empty.
            val emptyImageResId = typedArray.getResourceId(
                R.styleable.EmptyDataView_emptyImage,
                R.drawable.app_emptydata
            )
            val bgColor = typedArray.getColor(
                R.styleable.EmptyDataView_bg_color,
                ContextCompat.getColor(context, R.color.transparent)
            )

            // getDimension returns pixels as a float and toInt truncates, so 10.7 px becomes 10.
            val emptyPaddingBottom = typedArray.getDimension(
                R.styleable.EmptyDataView_emptyPaddingBottom,
                0f
            ).toInt()
            val emptyImageWidth = typedArray.getDimension(
                R.styleable.EmptyDataView_emptyImageWitdth,
                DisplayUtil.dpToPx(67f)
            ).toInt()
            val emptyImageHeight = typedArray.getDimension(
                R.styleable.EmptyDataView_emptyImageHeight,
                DisplayUtil.dpToPx(67f)
            ).toInt()
            // Recycled only after every attribute has been read; the typed array must not be used
            // after this call.
            typedArray.recycle()
            // 根据获取到的属性设置组件
            // 设置空数据提示文字
            if (!emptyText.isNullOrEmpty()) {
                mBinding.tvNoData.apply {
                    text = emptyText
                    setTextColor(ContextCompat.getColor(context, R.color.text_third))
                    setTextSize(16f)
                }
            }
            // 设置空数据提示图标
            mBinding.ivNoData.layoutParams.width = emptyImageWidth
            mBinding.ivNoData.layoutParams.height = emptyImageHeight
            mBinding.ivNoData.setImageResource(emptyImageResId)
            setBackgroundColor(bgColor)
            // Only the bottom padding comes from the attribute; the top, left and right padding
            // are set to 0.
            setPadding(0, 0, 0, emptyPaddingBottom)
        }
    }

    /**
     * colorId goes straight to setBackgroundColor, so it must be an ARGB colour value, not a
     * resource id.
     */
    fun setBgColor(@ColorInt colorId: Int): EmptyDataView {
        setBackgroundColor(colorId)
        return this
    }

    fun setImageResource(@DrawableRes resId: Int): EmptyDataView {
        // Zero hides the image instead of loading it, giving a text-only empty state; any non-zero
        // id makes the image visible again.
        if (resId == 0) {
            mBinding.ivNoData.visibility = GONE
        } else {
            mBinding.ivNoData.visibility = VISIBLE
            mBinding.ivNoData.setImageResource(resId)
        }
        return this
    }

    /**
     * A null str clears the text.
     */
    fun setText(str: String?): EmptyDataView {
        mBinding.tvNoData.text = str
        return this
    }
}
