/*
 * Shows a verification code entry as a row of fixed-size boxes, one character per box, instead of
 * ordinary EditText text. onDraw hides the native text by drawing it transparent, then paints the
 * boxes, a cursor in the next empty box and each character centred in its box. A LengthFilter caps
 * input at mMaxLength. When the text reaches that length, the view drops focus, hides the keyboard
 * and calls the listener. onMeasure enlarges the view so every box fits. The setters only change
 * fields, and drawing reads those fields on the next onDraw.
 */
package com.vallatix.login.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import com.vallatix.login.R

class CodeEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {

    /**
     * All sizes are pixels converted from dp by toDip, and init assigns the same values again.
     */
    private var mStrokeWidth: Int = toDip(context, 40f)

    /**
     * 边框的高度取最大值，否则会被压缩
     */
    private var mStrokeHeight: Int = toDip(context, 40f)

    /**
     * 每个方框之间的间隔
     */
    private var mStrokePadding: Int = toDip(context, 10f)

    /**
     * 光标的宽
     */
    private var mCursorWidth: Int = toDip(context, 1f)

    /**
     * 光标的高
     */
    private var mCursorHeight: Int = toDip(context, 20f)

    /**
     * 文本内容的最大长度
     */
    private var mMaxLength = 6

    /**
     * 边框样式
     */
    private var mStrokeDrawable: Drawable? = null

    /**
     * 光标样式
     */
    private var mCursorDrawable: Drawable? = null

    /**
     * 保存当前文字的颜色
     */
    private var mTextColor = 0

    /**
     * 光标状态 True显示、False隐藏
     */
    private var mCursorStateFocused = true

    /**
     * 上一次光标最后一次绘制时间
     */
    private var mLastCursorFocusedTimeMillis = System.currentTimeMillis()

    /**
     * 当输入完成后触发的事件接口
     */
    private var mOnInputFinishListener: OnTextFinishListener? = null

    /**
     * 当输入完成后触发的事件接口
     */
    fun setOnTextFinishListener(l: OnTextFinishListener?) {
        mOnInputFinishListener = l
    }

    /**
     * 输入的内容改变后触发事件
     *
     * @param text
     * @param start
     * @param lengthBefore
     * @param lengthAfter
     */
    override fun onTextChanged(
        text: CharSequence,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int
    ) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // This fires on each change that leaves exactly mMaxLength characters, so deleting and
        // retyping the last digit notifies the listener again.
        if (editableText.length == mMaxLength) {
            clearFocus()
            hideSoftInput()
            mOnInputFinishListener?.onTextFinish(editableText.toString(), mMaxLength)
        }
    }

    /**
     * 设置方框的宽
     *
     * @param strokeWidth
     */
    fun setStrokeWidth(strokeWidth: Int) {
        mStrokeWidth = strokeWidth
    }

    /**
     * 设置方框的高
     *
     * @param strokeHeight
     */
    fun setStrokeHeight(strokeHeight: Int) {
        mStrokeHeight = strokeHeight
    }

    /**
     * 设置每个方框之间的间隔
     *
     * @param strokePadding
     */
    fun setStrokePadding(strokePadding: Int) {
        mStrokePadding = strokePadding
    }

    /**
     * 设置光标的宽
     *
     * @param cursorWidth
     */
    fun setCursorWidth(cursorWidth: Int) {
        mCursorWidth = cursorWidth
    }

    /**
     * 设置光标的高
     *
     * @param cursorHeight
     */
    fun setCursorHeight(cursorHeight: Int) {
        mCursorHeight = cursorHeight
    }

    /**
     * 边框样式
     *
     * @param drawable
     */
    fun setStrokeDrawable(drawable: Drawable?) {
        mStrokeDrawable = drawable
    }

    /**
     * 光标样式
     *
     * @param drawable
     */
    fun setCursorDrawable(drawable: Drawable?) {
        mCursorDrawable = drawable
    }

    /**
     * 设置文本最大长度
     *
     * @param length
     */
    fun setMaxLength(length: Int) {
        mMaxLength = length
        // A negative length sets no filter, so input is not capped and the finish check depends on
        // reaching that value.
        filters = if (length >= 0) arrayOf<InputFilter>(
            InputFilter.LengthFilter(
                length
            )
        ) else arrayOf()
    }

    /**
     * 重写测量方法
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var width = measuredWidth
        var height = measuredHeight
        val wMode = MeasureSpec.getMode(widthMeasureSpec)
        val hMode = MeasureSpec.getMode(heightMeasureSpec)

        /* 若EditText设置wrap_content时，则通过重置它的宽度，以便达到完全自定义外观的样式 */height =
            if (height < mStrokeHeight) mStrokeHeight else height
        // Example with defaults at density 1: 6 boxes × 40 px plus 5 gaps × 10 px gives a 290 px
        // minimum width.
        val minWidth = mStrokeWidth * mMaxLength + mStrokePadding * (mMaxLength - 1)
        width = if (width < minWidth) minWidth else width
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(width, wMode),
            MeasureSpec.makeMeasureSpec(height, hMode))
    }

    /**
     * 重写绘制方法
     *
     * @param canvas
     */
    override fun onDraw(canvas: Canvas) {
        // The current colour is saved and super draws with a transparent colour, so EditText still
        // does its own work while its text stays invisible.
        mTextColor = currentTextColor
        setTextColor(Color.TRANSPARENT) //隐藏自带的文本Text
        super.onDraw(canvas)
        // The colour is restored before drawText, which reads mTextColor to paint the characters.
        setTextColor(mTextColor) //显示真实的文本Text
        //绘制边框
        drawStrokeBackground(canvas)

        //绘制光标
        drawCursorBackground(canvas)

        //绘制自定义的文本Text，并居中显示
        drawText(canvas)
    }

    /**
     * 绘制选择样式
     *
     * @param canvas
     */
    private fun drawStrokeBackground(canvas: Canvas) {
        val rect = Rect()
        if (mStrokeDrawable != null) {
            rect.left = 0
            rect.top = 0
            rect.right = mStrokeWidth
            rect.bottom = mStrokeHeight
            val saveCount = canvas.saveCount
            canvas.save()

            //绘制没有输入内容的空框
            for (i in 0 until mMaxLength) {
                val levelListDrawable = mStrokeDrawable
                levelListDrawable!!.bounds = rect
                levelListDrawable.state = intArrayOf(
                    android.R.attr.state_enabled)
                levelListDrawable.draw(canvas)
                canvas.save()
                canvas.translate((rect.right + mStrokePadding).toFloat(), 0f)
            }
            canvas.restoreToCount(saveCount)
            canvas.translate(0f, 0f)

            //绘制下一个要输入内容的框
            val nextCount = Math.max(0.0, editableText.length.toDouble()).toInt()
            // Once every box is filled, no box gets the focused state.
            if (nextCount < mMaxLength) {
                rect.left = nextCount * mStrokeWidth + nextCount * mStrokePadding
                rect.right = rect.left + mStrokeWidth
                mStrokeDrawable!!.state = intArrayOf(android.R.attr.state_focused)
                mStrokeDrawable!!.bounds = rect
                mStrokeDrawable!!.draw(canvas)
            }
        }
    }

    /**
     * 绘制光标样式
     *
     * @param canvas
     */
    private fun drawCursorBackground(canvas: Canvas) {
        val rect = Rect()
        if (mCursorDrawable != null) {
            // The cursor is centred inside the first box. At density 1, left = (40−1)/2 = 19 and
            // top = (40−20)/2 = 10.
            rect.left = (mStrokeWidth - mCursorWidth) / 2
            rect.top = (mStrokeHeight - mCursorHeight) / 2
            rect.right = rect.left + mCursorWidth
            rect.bottom = rect.top + mCursorHeight


            //绘制没有输入内容的光标背景
            val saveCount = canvas.saveCount
            canvas.save()
            // The cursor drawable is drawn in its enabled state at each step, and the per-step
            // save() calls are unwound by the restoreToCount below.
            for (i in 0 until mMaxLength) {
                mCursorDrawable!!.bounds = rect
                mCursorDrawable!!.state = intArrayOf(android.R.attr.state_enabled)
                mCursorDrawable!!.draw(canvas)
                canvas.save()
                canvas.translate((rect.right + mStrokePadding).toFloat(), 0f)
            }
            canvas.restoreToCount(saveCount)

            //绘制下一个要输入的光标
            canvas.translate(0f, 0f)
            val nextCount = Math.max(0.0, editableText.length.toDouble()).toInt()
            if (nextCount < mMaxLength) {
                // This is the same box offset as in drawStrokeBackground plus the centring margin,
                // so the cursor sits in the next empty box.
                rect.left =
                    nextCount * mStrokeWidth + nextCount * mStrokePadding + (mStrokeWidth - mCursorWidth) / 2
                rect.right = rect.left + mCursorWidth

                //光标闪烁
                val states = intArrayOf(
                    if (isFocusable
                        && isFocusableInTouchMode
                        && mCursorStateFocused
                    ) android.R.attr.state_focused else android.R.attr.state_enabled)
                mCursorDrawable!!.state = states
                mCursorDrawable!!.bounds = rect
                mCursorDrawable!!.draw(canvas)
                // The blink flag flips only during a draw that happens at least 800 ms after the
                // previous flip, so the blink rate depends on how often the view is redrawn.
                if (System.currentTimeMillis() - mLastCursorFocusedTimeMillis >= 800) {
                    mCursorStateFocused = !mCursorStateFocused
                    mLastCursorFocusedTimeMillis = System.currentTimeMillis()
                }
            }
        }
    }

    /**
     * 绘制文本内容
     *
     * @param canvas
     */
    private fun drawText(canvas: Canvas) {
        val rect = Rect()
        val saveCount = canvas.saveCount
        canvas.translate(0f, 0f)
        // Characters are read from editableText, so one is drawn per typed character, up to the
        // filter cap.
        for (i in 0 until editableText.length) {
            val text = editableText[i].toString()
            val textPaint = paint
            textPaint.color = mTextColor
            textPaint.getTextBounds(text, 0, 1, rect)
            canvas.drawText(text,
                ((mStrokeWidth + mStrokePadding) * i + mStrokeWidth / 2 - rect.centerX()).toFloat(),
                ((mStrokeHeight + rect.height()) / 2).toFloat(),
                textPaint)
        }
        canvas.restoreToCount(saveCount)
    }

    /**
     * 输入结束监听器
     */
    interface OnTextFinishListener {
        fun onTextFinish(text: CharSequence?, length: Int)
    }

    /**
     * 隐藏键盘
     */
    fun hideSoftInput() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // HIDE_NOT_ALWAYS does not close a keyboard the user opened explicitly.
        imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Returning false for every id makes cut, copy, paste and other text-menu actions do nothing.
     * Together with isLongClickable = false, this keeps text editing limited to typing.
     */
    override fun onTextContextMenuItem(id: Int): Boolean {
        return false
    }

    companion object {
        /**
         * 把dp转换成px
         *
         * @param context
         * @param paramFloat
         * @return
         */
        fun toDip(context: Context, paramFloat: Float): Int {
            // The result is truncated toward zero; for example, 40 dp at density 2.75 gives 110
            // px.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paramFloat,
                context.resources.displayMetrics).toInt()
        }
    }

    init {
        mStrokeWidth = toDip(context, 40f)
        mStrokeHeight = toDip(context, 40f)
        mStrokePadding = toDip(context, 10f)
        mCursorWidth = toDip(context, 1f)
        mCursorHeight = toDip(context, 20f)
        // The drawables are drawn with state_enabled for idle boxes and state_focused for the next
        // one, so they need to vary by state.
        mStrokeDrawable =
            AppCompatResources.getDrawable(context, R.drawable.login_edit_code_bg)
        mCursorDrawable =
            AppCompatResources.getDrawable(context, R.drawable.login_edit_cursor_style)
        // This applies the LengthFilter for the default length of 6.
        setMaxLength(mMaxLength)
        isLongClickable = false
        setBackgroundColor(Color.TRANSPARENT)
        // The native cursor is hidden because drawCursorBackground paints its own.
        isCursorVisible = false
        isFocusable = true
        isFocusableInTouchMode = true
    }
}
