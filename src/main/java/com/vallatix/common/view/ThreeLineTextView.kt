/*
 * Draws up to three lines of text itself: a bold first block of at most two lines that may begin
 * with a prefix badge, then a second block that gets the lines left over. Each setter stores its
 * values and rebuilds combinedFirstText through updateCombinedText, then asks for layout and
 * redraw. onMeasure turns the two blocks into StaticLayouts and sets the height from them, and
 * onDraw paints them below the padding. While drawing, the prefix span writes prefixClickRect,
 * which onTouchEvent reads, so the prefix accepts taps only after it has been drawn once.
 * isPrefixPressed links touch handling to the span colors.
 */
package com.vallatix.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.ReplacementSpan
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatTextView

import com.vallatix.framework.utils.DisplayUtil

import java.util.regex.Pattern

/**
 * 三行布局 TextView，支持前缀标签（常规标签或自定义 Drawable）
 */
class ThreeLineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * 前缀点击监听器接口
     */
    interface OnPrefixClickListener {
        /**
         * Called on ACTION_UP only when the touch went down inside the prefix and came up still
         * inside it.
         */
        fun onPrefixClick()
    }

    // 两段文字的原始内容（已包含关键词高亮）
    private var firstText: SpannableString = SpannableString("")
    /**
     * Both blocks are rebuilt by setTexts and then carry the keyword highlight spans.
     */
    private var secondText: SpannableString = SpannableString("")

    // 文字大小与颜色
    private var firstTextSize: Float = DisplayUtil.spToPx(context, 16f)
    private var secondTextSize: Float = DisplayUtil.spToPx(context, 14f)
    private var firstColor: Int = Color.parseColor("#E5000000")
    private var secondColor: Int = Color.parseColor("#66000000")
    /**
     * highlightKeywords is given this color for both blocks, and no setter shown here changes it.
     */
    private var highlightColor: Int = Color.parseColor("#339EFE")

    // 前缀相关
    private var prefixDrawable: Drawable? = null
    private var prefixText: String? = null
    /**
     * Zero means no fill: each prefix span skips the background when its color is 0, and the
     * border works the same way.
     */
    private var prefixBackgroundColor: Int = 0
    private var prefixClickListener: OnPrefixClickListener? = null

    // 前缀样式相关
    private var prefixTextSize: Float = DisplayUtil.dpToPx(12f)
    private var prefixTextColor: Int = Color.parseColor("#99000000")
    private var prefixBorderColor: Int = Color.parseColor("#CCCCCC")
    private var prefixBorderWidth: Float = DisplayUtil.dpToPx(1f)
    private var prefixHorizontalPadding: Float = DisplayUtil.dpToPx(6f)
    private var prefixVerticalPadding: Float = DisplayUtil.dpToPx(2f)
    private var prefixMarginEnd: Float = DisplayUtil.dpToPx(4f)
    private var prefixCornerRadius: Float = DisplayUtil.dpToPx(8f)


    // 层级布局
    private var firstTextLayout: StaticLayout? = null
    /**
     * Null when the first block leaves no lines free; onMeasure and onDraw then skip the second
     * block and its 3dp gap.
     */
    private var secondTextLayout: StaticLayout? = null


    // 合并后的第一行文字（包含前缀 + 原始文本），避免重复叠加
    private var combinedFirstText: SpannableStringBuilder = SpannableStringBuilder()

    // 点击区域，用于判断触摸是否命中前缀
    private var prefixClickRect: Rect? = null

    // 前缀透明度（控制点击效果）
    private var isPrefixPressed: Boolean = false
    /**
     * The icon span uses this as the drawable and paint alpha when the prefix is not pressed.
     */
    private var defaultPrefixAlpha: Int = 255
    /**
     * The label spans scale each color's own alpha by this/255, and the icon span sets it
     * outright. For example, alpha 200 becomes 200 * 180 / 255 = 141 with integer division.
     */
    private var pressedPrefixAlpha: Int = 180


    init {
        // onMeasure keeps the three-line limit on its own, with two lines for the first block plus
        // what remains for the second.
        maxLines = 3 // 三行布局
        isClickable = false // 父容器不直接响应点击，由子元素（前缀等）自行处理
    }

    /**
     * 设置前缀点击监听器（接口形式）
     */
    fun setOnPrefixClickListener(listener: OnPrefixClickListener) {
        // This only stores the listener; the prefix shows with or without one.
        this.prefixClickListener = listener
    }

    /**
     * 设置前缀点击监听器（lambda形式）
     */
    fun setOnPrefixClickListener(listener: () -> Unit) {
        // Wraps the lambda so both overloads store the same kind of listener.
        this.prefixClickListener = object : OnPrefixClickListener {
            override fun onPrefixClick() = listener()
        }
    }

    /**
     * 设置两段文字及尺寸、颜色与高亮关键字
     */
    fun setTexts(
        first: String,
        second: String,
        firstSize: Float,
        secondSize: Float,
        firstColor: Int,
        secondColor: Int,
        keyword: String
    ) {
        // The same keyword is matched in both blocks, always in highlightColor.
        this.firstText = highlightKeywords(first, keyword, highlightColor)
        this.secondText = highlightKeywords(second, keyword, highlightColor)
        this.firstTextSize = firstSize
        this.secondTextSize = secondSize
        // The parameters share their names with the fields, so `this.` is needed to write the
        // fields.
        this.firstColor = firstColor
        this.secondColor = secondColor

        // The prefix spans must be rebuilt here because combinedFirstText holds a copy of
        // firstText.
        updateCombinedText()
        requestLayout(); invalidate()
    }

    /**
     * 设置前缀为自定义 Drawable 或文本
     */
    fun setPrefixText(
        drawable: Drawable?,
        text: String?,
        textSize: Float = prefixTextSize,
        textColor: Int = prefixTextColor,
        bgColor: Int = prefixBackgroundColor,
        borderColor: Int = prefixBorderColor,
        horizontalPadding: Float = prefixHorizontalPadding,
        verticalPadding: Float = prefixVerticalPadding
    ) {
        this.prefixDrawable = drawable
        this.prefixText = text
        this.prefixTextSize = textSize
        this.prefixTextColor = textColor
        this.prefixBackgroundColor = bgColor
        this.prefixBorderColor = borderColor
        this.prefixHorizontalPadding = horizontalPadding
        this.prefixVerticalPadding = verticalPadding

        updateCombinedText()
        requestLayout(); invalidate()
    }

    /**
     * 设置前缀为自定义 Drawable 或文本（沿用当前内边距）
     */
    fun setPrefixText(
        drawable: Drawable?,
        text: String?,
        textSize: Float = prefixTextSize,
        textColor: Int = prefixTextColor,
        bgColor: Int = prefixBackgroundColor,
        borderColor: Int = prefixBorderColor
    ) {
        // Passes the current padding fields so this shorter overload keeps the padding set by an
        // earlier call.
        setPrefixText(
            drawable,
            text,
            textSize,
            textColor,
            bgColor,
            borderColor,
            prefixHorizontalPadding,
            prefixVerticalPadding
        )
    }

    /**
     * 清除前缀，仅显示原始文本
     */
    fun clearPrefixText() {
        this.prefixDrawable = null
        this.prefixText = null
        // The listener is cleared too, so a later prefix is not clickable until one is set again.
        this.prefixClickListener = null
        // Dropping the rect stops touches from matching a badge that is no longer drawn, until a
        // new prefix is drawn.
        this.prefixClickRect = null
        updateCombinedText()
        requestLayout(); invalidate()
    }

    /**
     * 合并前缀 + 原始第一行文本，避免重复添加导致叠加
     */
    private fun updateCombinedText() {
        // A new builder is made instead of editing the old one, so spans from an earlier prefix
        // never carry over.
        combinedFirstText = SpannableStringBuilder()

        if (prefixDrawable != null || prefixText != null) {
            // Placeholder character that the icon and combined spans replace; the text-only branch
            // swaps it out.
            combinedFirstText.append(" ")

            val wrapDrawable = prefixDrawable
            // Icon plus text: a single CombinedPrefixSpan over the one placeholder draws icon,
            // label and box together.
            if (wrapDrawable != null && prefixText != null) {
                // Square bounds from the larger intrinsic side; CombinedPrefixSpan.draw later
                // resets them to its own icon size.
                val size = wrapDrawable.intrinsicWidth.coerceAtLeast(wrapDrawable.intrinsicHeight)
                wrapDrawable.setBounds(0, 0, size, size)
                combinedFirstText.setSpan(
                    CombinedPrefixSpan(
                        wrapDrawable,
                        prefixText!!,
                        prefixBackgroundColor,
                        prefixTextColor,
                        prefixBorderColor,
                        prefixBorderWidth,
                        prefixCornerRadius,
                        prefixTextSize,
                        prefixHorizontalPadding,
                        prefixVerticalPadding
                    ),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else if (prefixText != null) {
                // The label span covers the padded string, so the spaces are measured and drawn as
                // part of the badge.
                val prefixSpannable = SpannableString(" $prefixText ")
                // Removes the placeholder space appended above, so the badge is not preceded by an
                // extra blank.
                combinedFirstText.delete(0, combinedFirstText.length)
                combinedFirstText.append(prefixSpannable)
                val prefixSpan = PrefixLabelSpan(
                    prefixBackgroundColor,
                    prefixTextColor,
                    prefixBorderColor,
                    prefixBorderWidth,
                    prefixCornerRadius,
                    prefixTextSize,
                    prefixHorizontalPadding,
                    prefixVerticalPadding
                )
                combinedFirstText.setSpan(
                    prefixSpan,
                    0,
                    prefixSpannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else if (wrapDrawable != null) {
                // These square bounds feed PrefixImageSpan, which uses the larger of the intrinsic
                // width and this width as its icon size.
                val size = wrapDrawable.intrinsicWidth.coerceAtLeast(wrapDrawable.intrinsicHeight)
                wrapDrawable.setBounds(0, 0, size, size)
                combinedFirstText.setSpan(
                    PrefixImageSpan(
                        wrapDrawable,
                        prefixBackgroundColor,
                        prefixBorderColor,
                        prefixBorderWidth,
                        prefixCornerRadius,
                        prefixHorizontalPadding,
                        prefixVerticalPadding,
                        DynamicDrawableSpan.ALIGN_CENTER
                    ),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // Keeps a plain space between the badge and the first text.
            combinedFirstText.append(" ")
        }

        // The offset of the first text behind the prefix. Example: label "AB" gives " AB " plus
        // one space, so the offset is 5, and a highlight at 0..2 moves to 5..7.
        val originalFirstTextStart = combinedFirstText.length
        combinedFirstText.append(firstText)

        // firstText is declared a SpannableString, so this branch runs on every call.
        if (firstText is SpannableString) {
            val colorSpans =
                (firstText as SpannableString).getSpans(0, firstText.length, ForegroundColorSpan::class.java)
            for (span: ForegroundColorSpan in colorSpans) {
                val spanStart = (firstText as SpannableString).getSpanStart(span)
                val spanEnd = (firstText as SpannableString).getSpanEnd(span)
                combinedFirstText.setSpan(
                    ForegroundColorSpan(span.foregroundColor),
                    spanStart + originalFirstTextStart,
                    spanEnd + originalFirstTextStart,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * 根据关键字进行高亮（ForegroundColorSpan）
     */
    private fun highlightKeywords(text: String, keyword: String, color: Int): SpannableString {
        val spannable = SpannableString(text)
        // Without this check an empty keyword would reach the matcher; empty text has nothing to
        // highlight.
        if (text.isEmpty() || keyword.isEmpty()) return spannable
        try {
            // The match is case-insensitive, and the keyword is quoted, so "." matches only a dot.
            // Any exception, such as a rejected span, stops highlighting, and spans already set
            // remain.
            val pattern = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE)
            val matcher = pattern.matcher(text)
            // find resumes after the end of each match, so matches never overlap. For example,
            // "aa" in "aaa" colors only 0..2.
            while (matcher.find()) {
                spannable.setSpan(
                    ForegroundColorSpan(color),
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } catch (_: Exception) {
            // 容错：关键字非法时忽略
        }
        return spannable
    }

    /**
     * 测量：构建两段 StaticLayout，第一段最多 2 行，第二段根据剩余行数截断
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Runs the base measure, but its height is replaced by setMeasuredDimension below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val availableWidth = widthSize - paddingLeft - paddingRight

        // Copies the view's paint so the base settings carry over, then applies the first block's
        // size and color and a bold face.
        val firstTextPaint = TextPaint(paint)
        firstTextPaint.textSize = firstTextSize
        firstTextPaint.color = firstColor
        firstTextPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)

        val secondTextPaint = TextPaint(paint)
        secondTextPaint.textSize = secondTextSize
        secondTextPaint.color = secondColor
        secondTextPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)

        // 第一段允许最多2行
        firstTextLayout = StaticLayout.Builder.obtain(
            combinedFirstText, 0, combinedFirstText.length,
            firstTextPaint, availableWidth
        )
            .setMaxLines(2)
            .setEllipsize(TextUtils.TruncateAt.END)
            .setLineSpacing(DisplayUtil.dpToPx(4f), 1.0f)
            .build()

        // 第二段填满剩余行数
        val firstLineCount = firstTextLayout?.lineCount ?: 0
        // The first block's lines decide how many the second can use. One line leaves two for the
        // second block, two lines leave one.
        val secondMaxLines = 3 - firstLineCount
        if (secondMaxLines > 0) {
            secondTextLayout = StaticLayout.Builder.obtain(
                secondText, 0, secondText.length,
                secondTextPaint, availableWidth
            )
                .setMaxLines(secondMaxLines)
                .setEllipsize(TextUtils.TruncateAt.END)
                .setLineSpacing(DisplayUtil.dpToPx(4f), 1.0f)
                .build()
        } else {
            secondTextLayout = null
        }

        // Height is the sum of the two layouts, plus 3dp when a second block exists, plus vertical
        // padding. heightMeasureSpec is not applied here.
        val totalHeight = (firstTextLayout?.height ?: 0) + (secondTextLayout?.height ?: 0) + (if (secondTextLayout != null) DisplayUtil.dpToPx(3f) else 0).toInt() + paddingTop + paddingBottom
        // Width is taken from the spec as is, and the layouts use it minus horizontal padding.
        setMeasuredDimension(widthSize, totalHeight)
    }

    /**
     * 绘制：平移坐标系后依次绘制第一段与第二段文本布局
     */
    override fun onDraw(canvas: Canvas) {
        // The base TextView draws first, and the two layouts are painted over it.
        super.onDraw(canvas)

        canvas.save()
        // Moves the origin to the padding corner. The spans record prefixClickRect in this shifted
        // space, so onTouchEvent takes the padding away before testing.
        canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())

        firstTextLayout?.draw(canvas)

        secondTextLayout?.let { layout ->
            val dp3 = DisplayUtil.dpToPx(3f)
            // Moves down by the first layout's height plus the same 3dp gap that onMeasure
            // counted.
            canvas.translate(0f, (firstTextLayout?.height?.toFloat() ?: 0f) + dp3)
            layout.draw(canvas)
        }

        canvas.restore()
    }

    /**
     * 触摸事件处理：根据点击区域判断是否命中前缀，命中后触发回调
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event goes straight to the base handler, with no prefix logic.
        if (event == null) return super.onTouchEvent(event)

        // Turns view coordinates into layout coordinates to match the rect the span stored. A null
        // rect, when nothing has been drawn yet, never counts as a hit.
        val hitPrefix = prefixClickRect?.contains(event.x.toInt() - paddingLeft, event.y.toInt() - paddingTop) == true

        // With no listener the prefix never takes touches. isPrefixPressed keeps a press tracked
        // after the finger leaves the rect.
        if (prefixClickListener != null && (hitPrefix || isPrefixPressed)) {
            when (event.action) {
                // Returns true so this view gets the later MOVE and UP events, and redraws to show
                // the faded colors.
                MotionEvent.ACTION_DOWN -> {
                    if (hitPrefix) {
                        isPrefixPressed = true
                        invalidate()
                        return true
                    }
                }
                // The release always clears the press and consumes the event, but the callback
                // fires only when the finger lifts inside the rect.
                MotionEvent.ACTION_UP -> {
                    if (isPrefixPressed) {
                        isPrefixPressed = false
                        invalidate()
                        if (hitPrefix) {
                            prefixClickListener?.onPrefixClick()
                        }
                        return true
                    }
                }
                // Leaving the rect drops the pressed look. The event still goes on to the base
                // handler below.
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL -> {
                    if (isPrefixPressed && !hitPrefix) {
                        isPrefixPressed = false
                        invalidate()
                    }
                }
            }
        }

        // Any touch the prefix does not consume is handled by the normal TextView code.
        return super.onTouchEvent(event)
    }

    /**
     * 自定义 ReplacementSpan：在文本前插入前缀（常规文本标签模式）
     */
    inner class PrefixLabelSpan(
        private val backgroundColor: Int,
        private val textColor: Int,
        private val borderColor: Int,
        private val borderWidth: Float,
        private val cornerRadius: Float,
        private val textSize: Float,
        private val horizontalPadding: Float,
        private val verticalPadding: Float
    ) : ReplacementSpan() {
        /**
         * Uses its own paint at the prefix size, apart from the line's paint, so the label keeps
         * its size and color inside the bold first block.
         */
        private val textPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor
            this.textSize = textSize
         }
         /**
          * Shares its name with draw's `paint` parameter, so draw writes `this.paint` for the
          * badge fill and border.
          */
         private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
 
        /**
         * Width is the label string, spaces included, plus padding on both sides. fm is left
         * unchanged, so the badge adds width but not line height.
         */
        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            val textWidth = textPaint.measureText(text?.subSequence(start, end).toString())
            return textWidth.toInt() + (horizontalPadding * 2).toInt()
        }
 
        override fun draw(
             canvas: Canvas,
             text: CharSequence?,
             start: Int,
             end: Int,
            x: Float,
            top: Int,
            y: Int,
             bottom: Int,
             paint: Paint
         ) {
                val textString = text?.subSequence(start, end).toString()
                val labelWidth = textPaint.measureText(textString)
                // Full glyph box of the label font (bottom - top), used both to size the box and
                // to center the baseline.
                val textHeight = textPaint.fontMetricsInt.bottom - textPaint.fontMetricsInt.top
 
                // 以第一段文字的字号计算垂直中心
                val mainPaint = TextPaint(paint).apply { textSize = firstTextSize }
                val fontMetrics = mainPaint.fontMetricsInt
                // Center of the main text around baseline y, taken with the first block's text
                // size. Example: top -20 and bottom 5 give centerY = y - 7, since integer division
                // truncates.
                val centerY = y + (fontMetrics.bottom + fontMetrics.top) / 2
 
                val bgLeft = x
                val bgRight = x + labelWidth + horizontalPadding * 2
                // The box is textHeight tall, plus verticalPadding above and below, centered on
                // centerY.
                val bgTop = centerY - textHeight / 2 - verticalPadding
                val bgBottom = centerY + textHeight / 2 + verticalPadding
 
                // Written on every draw, so the hit area follows the badge when line breaks move
                // it.
                prefixClickRect = Rect(
                    x.toInt(),
                    bgTop.toInt(),
                    (x + labelWidth + horizontalPadding * 2).toInt(),
                    bgBottom.toInt()
                )
 
                // Fill and border are each skipped when their color is 0. The press fades only
                // alpha and keeps red, green and blue.
                if (backgroundColor != 0) {
                    val bgColor = if (isPrefixPressed) {
                        Color.argb(
                            Color.alpha(backgroundColor) * pressedPrefixAlpha / 255,
                            Color.red(backgroundColor),
                            Color.green(backgroundColor),
                            Color.blue(backgroundColor)
                        )
                    } else {
                        backgroundColor
                    }
                    this.paint.color = bgColor
                    this.paint.style = Paint.Style.FILL
                    canvas.drawRoundRect(bgLeft, bgTop, bgRight, bgBottom, cornerRadius, cornerRadius, this.paint)
                }
 
                if (borderColor != 0) {
                    val strokeColor = if (isPrefixPressed) {
                        Color.argb(
                            Color.alpha(borderColor) * pressedPrefixAlpha / 255,
                            Color.red(borderColor),
                            Color.green(borderColor),
                            Color.blue(borderColor)
                        )
                    } else {
                        borderColor
                    }
                    this.paint.color = strokeColor
                    this.paint.style = Paint.Style.STROKE
                    this.paint.strokeWidth = borderWidth
                    // The stroke is centered on its path, so pulling in by half the width keeps
                    // the whole border inside the box.
                    val inset = borderWidth / 2
                    canvas.drawRoundRect(
                        bgLeft + inset,
                        bgTop + inset,
                        bgRight - inset,
                        bgBottom - inset,
                        cornerRadius,
                        cornerRadius,
                        this.paint
                    )
                }
 
                // Baseline that centers the label glyphs on centerY. Example: top -14 and bottom 4
                // give centerY + 9 - 4, so the glyphs span centerY - 9 to centerY + 9.
                val textY = centerY + (textPaint.fontMetricsInt.bottom - textPaint.fontMetricsInt.top) / 2 - textPaint.fontMetricsInt.bottom
                val actualTextColor = if (isPrefixPressed) {
                    Color.argb(
                        Color.alpha(textColor) * pressedPrefixAlpha / 255,
                        Color.red(textColor),
                        Color.green(textColor),
                        Color.blue(textColor)
                    )
                } else {
                    textColor
                }
                // Copies the paint for each draw so the pressed color never sticks in the shared
                // textPaint.
                val currentTextPaint = TextPaint(textPaint).apply { color = actualTextColor }
                canvas.drawText(textString, bgLeft + horizontalPadding, textY.toFloat(), currentTextPaint)
            }
        }
 
 
    /**
     * 自定义 ImageSpan：在文本前插入前缀图（图标模式）
     */
    inner class PrefixImageSpan(
        drawable: Drawable,
        private val backgroundColor: Int,
        private val borderColor: Int,
        private val borderWidth: Float,
        private val cornerRadius: Float,
        private val horizontalPadding: Float,
        private val verticalPadding: Float,
        verticalAlignment: Int
    ) : ImageSpan(drawable, verticalAlignment) {
        /**
         * The same kind of name shadowing as in PrefixLabelSpan: `this.paint` is the badge paint,
         * and the `paint` parameter is the line's paint.
         */
        private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            val drawable = drawable
            canvas.save()

            val fontMetrics = paint.fontMetricsInt
            // Icon side length is the larger of the intrinsic width and the current bounds width,
            // and getSize uses the same rule so width and drawing agree.
            val size = drawable.intrinsicWidth.coerceAtLeast(drawable.bounds.width())
            val bgHeight = size + verticalPadding * 2
            val bgWidth = size + horizontalPadding * 2
            drawable.setBounds(0, 0, size, size)
            // Centers on the midpoint of ascent and descent from the line paint, which is the
            // first block's paint.
            val centerY = y + (fontMetrics.descent + fontMetrics.ascent) / 2f
            // Here bgTop holds the larger y, the lower edge on screen, and bgBottom the smaller.
            // Example: size 40, vertical padding 4 and centerY 100 give bgTop 124 and bgBottom 76.
            val bgTop = centerY - bgHeight / 2 + bgHeight
            val bgBottom = bgTop - bgHeight
            val bgLeft = x
            val bgRight = x + bgWidth

            // The rect is built as (left, bgBottom, right, bgTop), so its top is the smaller y, as
            // Rect.contains needs.
            prefixClickRect = Rect(
                x.toInt(),
                bgBottom.toInt(),
                (x + bgWidth).toInt(),
                bgTop.toInt()
            )

            if (backgroundColor != 0) {
                this.paint.color = backgroundColor
                // Sets the alpha outright after the color, replacing the color's own alpha with
                // 255 or 180.
                this.paint.alpha = if (isPrefixPressed) pressedPrefixAlpha else defaultPrefixAlpha
                this.paint.style = Paint.Style.FILL
                canvas.drawRoundRect(bgLeft, bgBottom, bgRight, bgTop, cornerRadius, cornerRadius, this.paint)
            }

            if (borderColor != 0) {
                this.paint.color = borderColor
                this.paint.alpha = if (isPrefixPressed) pressedPrefixAlpha else defaultPrefixAlpha
                this.paint.style = Paint.Style.STROKE
                this.paint.strokeWidth = borderWidth
                val inset = borderWidth / 2
                canvas.drawRoundRect(
                    bgLeft + inset,
                    bgBottom + inset,
                    bgRight - inset,
                    bgTop - inset,
                    cornerRadius,
                    cornerRadius,
                    this.paint
                )
            }

            // The icon sits inside the padding, and drawBottom is the upper edge of the box plus
            // vertical padding. In the example above the icon covers y 80 to 120.
            val drawLeft = bgLeft + horizontalPadding
            val drawBottom = bgBottom + verticalPadding
            canvas.save()
            // Changes the alpha of the drawable passed to setPrefixText, so any other user of that
            // drawable sees it too.
            drawable.alpha = if (isPrefixPressed) pressedPrefixAlpha else defaultPrefixAlpha
            canvas.translate(drawLeft, drawBottom)
            drawable.draw(canvas)
            canvas.restore()

            // Matches the save at the start of draw; the inner save and restore pair only holds
            // the translate.
            canvas.restore()
        }


        /**
         * Width is the icon size plus horizontal padding on both sides. fm is left unchanged, so
         * the icon does not raise the line height.
         */
        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            val drawable = drawable
            val size = drawable.intrinsicWidth.coerceAtLeast(drawable.bounds.width())
            return size + (horizontalPadding * 2).toInt()
        }
    }

     /**
      * 自定义 ReplacementSpan：一次性绘制“图标 + 文本 + 背景”，避免重复叠加并统一高度
      */
    inner class CombinedPrefixSpan(
        private val drawable: Drawable,
        private val labelText: String,
        private val backgroundColor: Int,
        private val textColor: Int,
        private val borderColor: Int,
        private val borderWidth: Float,
        private val cornerRadius: Float,
        private val textSize: Float,
        private val horizontalPadding: Float,
        private val verticalPadding: Float
    ) : ReplacementSpan() {
        private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val textPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor
            this.textSize = textSize
            this.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
 
        /**
         * Space between the icon and the label, included in both getSize and draw.
         */
        private val iconTextGap = DisplayUtil.dpToPx(2f)
 
        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            // The icon is a square whose side equals the label text size in pixels, rounded down.
            val iconSize = (textSize * 1.0f).toInt()
            val textWidth = textPaint.measureText(labelText).toInt()
            // Example: text size 24, gap 4, label width 30 and padding 12 give 24 + 4 + 30 + 24 =
            // 82.
            return iconSize + iconTextGap.toInt() + textWidth + (horizontalPadding * 2).toInt()
        }
 
        override fun draw(
            canvas: Canvas,
            text: CharSequence?,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            canvas.save()
 
            val fontMetrics = paint.fontMetricsInt
            val iconSize = (textSize * 1.0f).toInt()
            val textWidth = textPaint.measureText(labelText)
            val totalWidth = iconSize + iconTextGap + textWidth + horizontalPadding * 2
            val textHeight = textPaint.fontMetricsInt.bottom - textPaint.fontMetricsInt.top

            // 以第一段文字的字号计算垂直中心
            val mainPaint = TextPaint(paint).apply { textSize = firstTextSize }
            val mainFontMetrics = mainPaint.fontMetricsInt
            // The same vertical center as PrefixLabelSpan, so both badge kinds sit at the same
            // height on the line.
            val mainTextTop = (mainFontMetrics.bottom + mainFontMetrics.top) / 2 + y

            val centerY = mainTextTop
            val bgLeft = x
            val bgRight = x + totalWidth
            val bgTop = centerY - textHeight / 2 - verticalPadding
            val bgBottom = centerY + textHeight / 2 + verticalPadding
 
             // The hit rect covers the whole box, icon and label, as drawn on this pass.
             prefixClickRect = Rect(
                 x.toInt(),
                bgTop.toInt(),
                (bgRight).toInt(),
                bgBottom.toInt()
            )

            if (backgroundColor != 0) {
                 val bgColor = if (isPrefixPressed) {
                     Color.argb(
                        Color.alpha(backgroundColor) * pressedPrefixAlpha / 255,
                         Color.red(backgroundColor),
                         Color.green(backgroundColor),
                         Color.blue(backgroundColor)
                     )
                 } else {
                     backgroundColor
                 }
                 this.paint.color = bgColor
                 this.paint.style = Paint.Style.FILL
                canvas.drawRoundRect(bgLeft, bgTop, bgRight, bgBottom, cornerRadius, cornerRadius, this.paint)
             }
 
            if (borderColor != 0) {
                 val strokeColor = if (isPrefixPressed) {
                     Color.argb(
                        Color.alpha(borderColor) * pressedPrefixAlpha / 255,
                         Color.red(borderColor),
                         Color.green(borderColor),
                         Color.blue(borderColor)
                     )
                 } else {
                     borderColor
                 }
                 this.paint.color = strokeColor
                 this.paint.style = Paint.Style.STROKE
                 this.paint.strokeWidth = borderWidth
                val inset = borderWidth / 2
                canvas.drawRoundRect(
                    bgLeft + inset,
                    bgTop + inset,
                    bgRight - inset,
                    bgBottom - inset,
                    cornerRadius,
                    cornerRadius,
                    this.paint
                )
            }
 
             val iconLeft = bgLeft + horizontalPadding
             // Centers the icon vertically inside the padded box.
             val iconTop = bgTop + (bgBottom - bgTop - iconSize) / 2
             val iconDrawable = drawable
             // Resets the bounds set in updateCombinedText, so the icon is always drawn iconSize
             // square.
             iconDrawable.setBounds(0, 0, iconSize, iconSize)
             canvas.save()
             // Changes the alpha of the caller's drawable, as PrefixImageSpan does.
             iconDrawable.alpha = if (isPrefixPressed) pressedPrefixAlpha else 255
             canvas.translate(iconLeft, iconTop)
             iconDrawable.draw(canvas)
             canvas.restore()
 
            val labelStartX = iconLeft + iconSize + iconTextGap
            // The same baseline formula as PrefixLabelSpan, centering the bold label on centerY
            // beside the icon.
            val labelBaseline = centerY + (textPaint.fontMetricsInt.bottom - textPaint.fontMetricsInt.top) / 2 - textPaint.fontMetricsInt.bottom
            val actualTextColor = if (isPrefixPressed) {
                Color.argb(
                    Color.alpha(textColor) * pressedPrefixAlpha / 255,
                    Color.red(textColor),
                    Color.green(textColor),
                    Color.blue(textColor)
                )
            } else {
                textColor
            }
            val currentTextPaint = TextPaint(textPaint).apply { color = actualTextColor }
            canvas.drawText(labelText, labelStartX, labelBaseline.toFloat(), currentTextPaint)
 
            canvas.restore()
        }
     }
}
