/*
 * Lays out child views left to right and wraps to a new row when the next child would pass the
 * available width. Rows are separated by rowSpacing, and neighbouring children in a row by
 * columnSpacing. onMeasure and onLayout walk the visible children in the same order with the same
 * width test, so the rows they count agree, and both stop at maxLines. Children come from XML or
 * from setAdapter, which rebuilds them all. calculateRequiredLines counts rows without the cap and
 * depends on an earlier measure pass.
 */
package com.vallatix.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.BaseAdapter
import android.widget.LinearLayout
import com.vallatix.common.R
import kotlin.math.max

/**
 *Description: 流式布局
 */
class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :LinearLayout(context, attrs, defStyleAttr){

    private val tag = "FlowLayout"

    /**
     * Vertical gap in pixels between rows, read from the rowSpacing attribute; it is 0 when the
     * attribute is absent.
     */
    private var rowSpacing = 0f

    /**
     * Horizontal gap in pixels between neighbouring children in a row; it is 0 when the attribute
     * is absent.
     */
    private var columnSpacing = 0f

    /**
     * Cap on the rows that are measured and laid out; children that would start a row beyond it
     * are neither counted nor placed.
     */
    var maxLines = Int.MAX_VALUE

    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout)
        this.rowSpacing =
            typeArray.getDimensionPixelSize(R.styleable.FlowLayout_rowSpacing, 0).toFloat()
        this.columnSpacing =
            typeArray.getDimensionPixelSize(R.styleable.FlowLayout_columnSpacing, 0).toFloat()
        typeArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // LinearLayout measures first; the width is then forced to the spec size and the height is
        // replaced below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var lineWidth = 0
        var lineHeight = 0
        var totalHeight = 0
        var lines = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
                val childWidth = child.measuredWidth
                val childHeight = child.measuredHeight

                // The child at index 0 gets no gap. Example: width 300, no padding, spacing 10,
                // three children 100 wide: 100, then 210, then 320 > 300, so the third wraps.
                val spaceMargin = if(i==0) 0f else columnSpacing
                if (lineWidth + spaceMargin + childWidth + paddingLeft + paddingRight <= widthSize) {
                    lineWidth += (spaceMargin + childWidth).toInt()
                    lineHeight = max(lineHeight, childHeight)
                } else {
                    lines++
                    if (lines < maxLines) {
                        totalHeight += (lineHeight + rowSpacing).toInt()
                        lineWidth = childWidth
                        lineHeight = childHeight
                    } else {
                        break
                    }
                }
            }
        }

        // totalHeight holds the finished rows plus their gaps; the last row's height is added
        // here, and resolveSize fits the total to the height spec.
        val height = resolveSize(totalHeight + lineHeight + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(widthSize, height)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val maxWidth = right - left
        var curLeft = paddingLeft
        var curTop = paddingTop
        var lineHeight = 0
        var lines = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != GONE) {
                val childWidth = child.measuredWidth
                val childHeight = child.measuredHeight
                // curLeft already includes the padding and the gaps after earlier children, so
                // this matches the width test in onMeasure.
                if (curLeft + childWidth + paddingRight <= maxWidth) {
                    lineHeight = max(lineHeight, childHeight)
                } else {
                    lines++
                    if (lines < maxLines) {
                        curLeft = paddingLeft
                        curTop += (lineHeight + rowSpacing).toInt()
                        lineHeight = childHeight
                    } else {
                        break
                    }
                }
                child.layout(
                    curLeft,
                    curTop,
                    curLeft + childWidth,
                    curTop + childHeight
                )
                // The gap is added after each child, so it sits before the next child in the row
                // and is dropped on a wrap.
                curLeft += (childWidth + columnSpacing).toInt()
            }
        }
    }

    /**
     * 适配器
     */
    fun setAdapter(adapter: BaseAdapter?){
        if (adapter == null) {
            throw java.lang.IllegalArgumentException("Adapter cannot be null")
        }

        // Every child is replaced, and getView receives no view to reuse, so nothing is recycled
        // between calls.
        removeAllViews()

        for(i in 0 until adapter.count){
            addView(adapter.getView(i, null, this))
        }

        requestLayout()

    }

    fun calculateRequiredLines(): Int {
        val width = measuredWidth - paddingLeft - paddingRight
        var lines = 1
        var lineWidth = 0
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != GONE) {
                // Re-measures each child with UNSPECIFIED specs, which replaces the sizes set in
                // onMeasure.
                measureChild(child, 0, 0)
                val childWidth = child.measuredWidth
                val childHeight = child.measuredHeight
                val spaceMargin = if(i==0) 0f else columnSpacing
                // Padding is already subtracted from width and maxLines is ignored; the count
                // starts at 1 even with no visible children.
                if (lineWidth + spaceMargin + childWidth <= width) {
                    lineWidth += (spaceMargin + childWidth).toInt()
                    lineHeight = max(lineHeight, childHeight)
                } else {
                    lines++
                    lineHeight = childHeight
                    lineWidth = childWidth
                }
            }
        }
        return lines
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return LayoutParams(context, attrs)
    }

    /**
     * Only stores the cap; it takes effect on the next measure and layout, which this call does
     * not request.
     */
    fun setMaxLine(lines: Int) {
        maxLines = lines
    }


}
