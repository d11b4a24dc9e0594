/*
 * Draws a bold title of up to four lines, with an optional rounded prefix badge in front of it and
 * coloured case-insensitive keyword matches. The badge can be an icon, a label or both. Setters
 * store the title and prefix styling, rebuild combinedFirstText through updateCombinedText and
 * request layout. onMeasure then turns that text into a StaticLayout, which onDraw paints inside
 * the padding. The badge is one replacement span whose draw records prefixClickRect and reads
 * isPrefixPressed from the outer view, so it must be drawn once before touches can hit it.
 * onTouchEvent tests touches against that rectangle, dims the badge while it is pressed and calls
 * the listener on a release inside it.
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
 * Extends AppCompatTextView but measures and draws its own StaticLayout; super.onDraw still paints
 * the TextView's own text first, and setTexts never sets that text.
 */
class CardTitleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Title as last set; its ForegroundColorSpans come from highlightKeywords and are carried into
     * combinedFirstText.
     */
    private var firstText: SpannableString = SpannableString("")
    /**
     * Size and colour for the title paint built in onMeasure; the prefix spans also read
     * firstTextSize to centre the badge on the title line.
     */
    private var firstTextSize: Float = DisplayUtil.spToPx(18f)
    private var firstColorValue: Int = Color.WHITE
    /**
     * Colour for keyword matches; only the four-argument setTexts uses it, and no setter changes
     * it.
     */
    private var highlightColor: Int = Color.parseColor("#339EFE")

    /**
     * Drawable and text together choose the prefix span in updateCombinedText: both give
     * CombinedPrefixSpan, text alone gives PrefixLabelSpan, drawable alone gives PrefixImageSpan,
     * and neither gives no badge.
     */
    private var prefixDrawable: Drawable? = null
    private var prefixText: String? = null
    private var prefixTextSize: Float = DisplayUtil.spToPx(12f)
    private var prefixTextColor: Int = Color.parseColor("#99000000")
    private var prefixBackgroundColor: Int = Color.parseColor("#CCFFFFFF")
    private var prefixBorderColor: Int = Color.parseColor("#EEEEEE")
    /**
     * Border width and corner radius are not setter parameters, so they keep these values.
     */
    private var prefixBorderWidth: Float = DisplayUtil.dpToPx(1f)
    private var prefixHorizontalPadding: Float = DisplayUtil.dpToPx(6f)
    private var prefixVerticalPadding: Float = DisplayUtil.dpToPx(2f)
    private var prefixMarginEnd: Float = DisplayUtil.dpToPx(4f)
    private var prefixCornerRadius: Float = DisplayUtil.dpToPx(8f)

    /**
     * Built in onMeasure from combinedFirstText; while it is null, onDraw draws nothing of its
     * own.
     */
    private var firstTextLayout: StaticLayout? = null

    /**
     * Holds the prefix run, a separating space and the title, and is rebuilt on every setter call;
     * the StaticLayout is built from it, so it must be current before the requested layout runs.
     */
    private var combinedFirstText: SpannableStringBuilder = SpannableStringBuilder()

    private var prefixClickListener: OnPrefixClickListener? = null
    /**
     * Badge bounds in layout coordinates, written by whichever prefix span drew last; null before
     * the first draw and after clearPrefixText, so touches cannot hit the prefix then.
     */
    private var prefixClickRect: Rect? = null
    /**
     * True from an ACTION_DOWN inside the badge until release, cancel or leaving it; the spans
     * read it while drawing to dim the badge.
     */
    private var isPrefixPressed: Boolean = false
    /**
     * Alphas out of 255 for normal and pressed drawing; colour alphas are scaled by
     * pressedPrefixAlpha / 255, e.g. 204 * 180 / 255 = 144, and defaultPrefixAlpha is read only by
     * PrefixImageSpan.
     */
    private var defaultPrefixAlpha: Int = 255
    private var pressedPrefixAlpha: Int = 180

    /**
     * Called for a press that both starts and ends inside the badge; see onTouchEvent.
     */
    interface OnPrefixClickListener {
        fun onPrefixClick()
    }

    /**
     * Only stores the listener; the prefix shows with or without one.
     */
    fun setOnPrefixClickListener(listener: OnPrefixClickListener) {
        this.prefixClickListener = listener
    }

    /**
     * Wraps the lambda in an OnPrefixClickListener, so onTouchEvent has a single listener type to
     * call.
     */
    fun setOnPrefixClickListener(listener: () -> Unit) {
        this.prefixClickListener = object : OnPrefixClickListener {
            override fun onPrefixClick() {
                listener.invoke()
            }
        }
    }

    init {
        // Matches the four-line cap applied when the StaticLayout is built in onMeasure.
        maxLines = 4
        // With the view not clickable, super.onTouchEvent normally declines an ACTION_DOWN, so a
        // gesture stays with this view only when it starts on the badge.
        isClickable = false
    }

    /**
     * Replaces the title with plain text, keeping the current size and colour, dropping keyword
     * highlights and leaving the prefix as it is.
     */
    fun setTexts(first: String) {
        firstText = SpannableString(first)
        updateCombinedText()
        requestLayout()
        invalidate()
    }

    /**
     * Sets the title with every case-insensitive match of keyword in highlightColor, together with
     * its pixel size for the TextPaint and its colour; an empty keyword leaves the title
     * uncoloured.
     */
    fun setTexts(first: String, firstSize: Float, firstColor: Int, keyword: String) {
        firstText = highlightKeywords(first, keyword, highlightColor)
        firstTextSize = firstSize
        firstColorValue = firstColor
        updateCombinedText()
        requestLayout()
        invalidate()
    }

    /**
     * Stores the prefix and its styling, then rebuilds the text and lays it out again. Passing
     * null for both drawable and text removes the badge, but unlike clearPrefixText it keeps the
     * listener.
     */
    fun setPrefixText(
        drawable: Drawable?,
        text: String?,
        textSize: Float = this.prefixTextSize,
        textColor: Int = this.prefixTextColor,
        bgColor: Int = this.prefixBackgroundColor,
        borderColor: Int = this.prefixBorderColor,
        horizontalPadding: Float = this.prefixHorizontalPadding,
        verticalPadding: Float = this.prefixVerticalPadding
    ) {
        this.prefixDrawable = drawable
        this.prefixText = text
        this.prefixTextSize = textSize
        this.prefixTextColor = textColor
        this.prefixBackgroundColor = bgColor
        this.prefixBorderColor = borderColor
        this.prefixHorizontalPadding = horizontalPadding
        this.prefixVerticalPadding = verticalPadding
        // The text must be rebuilt before requestLayout, so the next onMeasure lays out the new
        // prefix; invalidate then repaints with it.
        updateCombinedText()
        requestLayout()
        invalidate()
    }

    fun clearPrefixText() {
        prefixDrawable = null
        prefixText = null
        // The listener is dropped too, so a later prefix is not clickable until one is set again.
        prefixClickListener = null
        // Cleared so touches where the badge used to be no longer count as prefix presses.
        prefixClickRect = null
        updateCombinedText()
        requestLayout()
        invalidate()
    }

    /**
     * Shorter overload that keeps the current border colour and paddings.
     */
    fun setPrefixText(
        drawable: Drawable?,
        text: String?,
        textSize: Float = this.prefixTextSize,
        textColor: Int = this.prefixTextColor,
        bgColor: Int = this.prefixBackgroundColor
    ) {
        setPrefixText(drawable, text, textSize, textColor, bgColor, prefixBorderColor, prefixHorizontalPadding, prefixVerticalPadding)
    }

    /**
     * Builds [prefix][space][title]. For example, the text-only prefix "New" gives " New " plus a
     * space, so the title starts at offset 6. With no prefix, the result is the title alone.
     */
    private fun updateCombinedText() {
        // A fresh builder each time, so spans from an earlier prefix never carry over.
        combinedFirstText = SpannableStringBuilder()

        if (prefixDrawable != null || prefixText != null) {
            // One-character placeholder that the icon spans replace; the text-only branch
            // overwrites it.
            combinedFirstText.append(" ")

            if (prefixDrawable != null && prefixText != null) {
                prefixDrawable!!.let { drawable ->
                    val iconSize = drawable.intrinsicWidth.coerceAtLeast(drawable.intrinsicHeight)
                    // Square bounds from the larger intrinsic side, so a 24 by 16 icon gets 0, 0,
                    // 24, 24.
                    drawable.setBounds(0, 0, iconSize, iconSize)

                    combinedFirstText.setSpan(
                        CombinedPrefixSpan(
                            drawable,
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
                }
            } else if (prefixText != null) {
                // The padded label itself is the span's content, because PrefixLabelSpan measures
                // and draws the characters it covers.
                val textWithSpaces = " $prefixText "
                // Removes the placeholder, so the label starts at offset 0.
                combinedFirstText.delete(0, combinedFirstText.length)
                combinedFirstText.append(textWithSpaces)
                combinedFirstText.setSpan(
                    PrefixLabelSpan(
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
                    textWithSpaces.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else if (prefixDrawable != null) {
                // PrefixImageSpan replaces the placeholder, and its getSize reads the square
                // bounds set next.
                prefixDrawable!!.let { drawable ->
                    val iconSize = drawable.intrinsicWidth.coerceAtLeast(drawable.intrinsicHeight)
                    drawable.setBounds(0, 0, iconSize, iconSize)

                    combinedFirstText.setSpan(
                        PrefixImageSpan(
                            drawable,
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
            }

            // Space between badge and title, laid out with the title paint.
            combinedFirstText.append(" ")
        }

        // Title offset: 2 after an icon badge (placeholder plus space), label length plus 3 after
        // a text badge, 0 with no badge.
        val firstStart = combinedFirstText.length

        combinedFirstText.append(firstText)

        // Re-apply the highlight colors at their shifted positions
        if (firstText is SpannableString) {
            val colorSpans = firstText.getSpans(0, firstText.length, ForegroundColorSpan::class.java)
            for (span in colorSpans) {
                val start = firstText.getSpanStart(span)
                val end = firstText.getSpanEnd(span)
                combinedFirstText.setSpan(
                    ForegroundColorSpan(span.foregroundColor),
                    start + firstStart,
                    end + firstStart,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * Returns text with a ForegroundColorSpan on each case-insensitive match, so "Card card" with
     * keyword "card" gets [0,4) and [5,9). Case folding covers ASCII letters only, because
     * UNICODE_CASE is not set.
     */
    private fun highlightKeywords(text: String, keyword: String, color: Int): SpannableString {
        val spannable = SpannableString(text)

        // Nothing to match, so the text comes back without spans.
        if (text.isEmpty() || keyword.isEmpty()) {
            return spannable
        }

        try {
            // The keyword is quoted, so characters such as "." or "(" match literally.
            val pattern = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE)
            val matcher = pattern.matcher(text)

            // find resumes after the previous match, so matches never overlap: "aaa" with keyword
            // "aa" gives the single span [0,2).
            while (matcher.find()) {
                spannable.setSpan(
                    ForegroundColorSpan(color),
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } catch (e: Exception) {
            // An invalid pattern leaves the text without highlights
        }

        return spannable
    }

    /**
     * Sizes the view to the custom layout instead of TextView's own text.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Runs TextView's measuring first; setMeasuredDimension below replaces its result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Spec size minus horizontal padding, floored at 0, whatever the spec mode: a 300 px spec
        // with 16 px padding on each side gives 268.
        val width = (MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight).coerceAtLeast(0)

        // Bold copy of the view's paint at the title size and colour; prefix spans draw with their
        // own paints.
        val firstPaint = TextPaint(paint).apply {
            textSize = firstTextSize
            color = firstColorValue
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }

        // Rebuilt on every measure so setter changes show. It is capped at 4 lines, ellipsised at
        // the end, with DisplayUtil.dpToPx(4f) added between lines and a multiplier of 1.
        firstTextLayout = StaticLayout.Builder.obtain(
            combinedFirstText, 0, combinedFirstText.length, firstPaint, width
        )
            .setMaxLines(4)
            .setEllipsize(TextUtils.TruncateAt.END)
            .setLineSpacing(DisplayUtil.dpToPx(4f), 1f)
            .build()

        // Height wraps the layout plus vertical padding; the height spec is not consulted.
        val totalHeight = (firstTextLayout?.height ?: 0) + paddingTop + paddingBottom
        // Width always takes the full spec size.
        val totalWidth = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(totalWidth, totalHeight)
    }

    override fun onDraw(canvas: Canvas) {
        // TextView's own text is drawn first, and the custom title is painted over it.
        super.onDraw(canvas)

        canvas.save()
        // Spans draw with this translation in place, so prefixClickRect is recorded in layout
        // coordinates; onTouchEvent takes the padding off before it checks a touch.
        canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())

        // Drawing the layout runs the prefix span's draw, which records prefixClickRect and reads
        // isPrefixPressed.
        firstTextLayout?.draw(canvas)

        canvas.restore()
    }

    /**
     * Handles presses on the badge itself and passes every event on to TextView unless it consumes
     * it.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return super.onTouchEvent(event)

        // Moves the touch point into layout coordinates to match prefixClickRect; false when no
        // badge has been drawn.
        val isInPrefixArea = prefixClickRect?.contains((event.x - paddingLeft).toInt(), (event.y - paddingTop).toInt()) == true

        // Runs only while the touch is inside the badge and a listener is set. A touch that moves
        // out or lifts outside reaches the else branch, which clears the pressed state.
        if (prefixClickListener != null && isInPrefixArea) {
            when (event.action) {
                // Claiming the down event keeps the rest of the gesture coming to this view.
                MotionEvent.ACTION_DOWN -> {
                    isPrefixPressed = true
                    invalidate()
                    return true
                }
                // After a press inside, a release inside clicks: the state is cleared and
                // repainted before the listener runs. A release with no earlier press falls
                // through to TextView.
                MotionEvent.ACTION_UP -> {
                    if (isPrefixPressed) {
                        isPrefixPressed = false
                        invalidate()
                        prefixClickListener?.onPrefixClick()
                        return true
                    }
                }
                // A move inside the badge keeps the press and a cancel clears it; both then go on
                // to TextView.
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_MOVE -> {
                    if (isPrefixPressed && (event.action == MotionEvent.ACTION_CANCEL || !isInPrefixArea)) {
                        isPrefixPressed = false
                        invalidate()
                    }
                }
            }
        } else if (isPrefixPressed) {
            // The touch left the badge or the listener is gone, so the pressed look is dropped and
            // no click fires on release.
            isPrefixPressed = false
            invalidate()
        }
        // Reached by every event not consumed above, including a release outside the badge.
        return super.onTouchEvent(event)
    }

    /**
     * Badge showing the icon and then the label in a bold label paint, in place of the
     * one-character placeholder.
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
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
        /**
         * Gap between icon and label, counted in both getSize and draw.
         */
        private val iconTextGap: Float = DisplayUtil.dpToPx(2f)

        /**
         * Width in whole pixels: the icon (as wide as the label text size), the gap, the label and
         * both paddings, each truncated on its own. Size 36, gap 6, label 50.7 and padding 18 give
         * 36 + 6 + 50 + 36 = 128. fm is left untouched, so the badge does not change the line
         * height.
         */
        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            val iconSize = (textSize * 1.0f).toInt()
            val textWidth = textPaint.measureText(labelText).toInt()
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

            val fontMetrics = textPaint.fontMetricsInt
            val iconSize = (textSize * 1.0f).toInt()
            val textWidth = textPaint.measureText(labelText)
            val totalWidth = horizontalPadding + iconSize + iconTextGap + textWidth + horizontalPadding

            // Label box height from the top and bottom font metrics; top -14 and bottom 4 give 18.
            val labelHeight = fontMetrics.let { fm ->
                fm.bottom - fm.top
            }

            // Center the label on the line of the main text
            val firstPaint = TextPaint(paint).apply {
                textSize = this@CardTitleTextView.firstTextSize
            }
            val firstFontMetrics = firstPaint.fontMetricsInt
            // Middle of the title's top-to-bottom box at this baseline. With title top -50 and
            // bottom 13, (-37) / 2 rounds toward zero to -18, so the centre is 18 px above y.
            val firstTextCenterY = y + (firstFontMetrics.top + firstFontMetrics.bottom) / 2

            // The badge is the label box plus verticalPadding above and below, centred on that
            // point; its height does not depend on the icon.
            val rectTop = firstTextCenterY - labelHeight / 2 - verticalPadding
            val rectBottom = firstTextCenterY + labelHeight / 2 + verticalPadding
            val totalHeight = (rectBottom - rectTop).toFloat()

            // Recorded on every draw, so onTouchEvent hits the badge where it last appeared.
            prefixClickRect = Rect(x.toInt(), rectTop.toInt(), (x + totalWidth).toInt(), rectBottom.toInt())

            // A transparent background or border colour skips that layer.
            if (backgroundColor != Color.TRANSPARENT) {
                this.paint.color = backgroundColor
                if (isPrefixPressed) {
                    // When pressed, the colour's own alpha is scaled by 180/255 and its RGB is
                    // kept.
                    val alpha = (Color.alpha(backgroundColor) * pressedPrefixAlpha / 255)
                    val color = Color.argb(alpha, Color.red(backgroundColor), Color.green(backgroundColor), Color.blue(backgroundColor))
                    this.paint.color = color
                }
                this.paint.style = Paint.Style.FILL
                canvas.drawRoundRect(
                    x,
                    rectTop,
                    x + totalWidth,
                    rectBottom,
                    cornerRadius,
                    cornerRadius,
                    this.paint
                )
            }

            if (borderColor != Color.TRANSPARENT) {
                this.paint.color = borderColor
                if (isPrefixPressed) {
                    val alpha = (Color.alpha(borderColor) * pressedPrefixAlpha / 255)
                    val color = Color.argb(alpha, Color.red(borderColor), Color.green(borderColor), Color.blue(borderColor))
                    this.paint.color = color
                }
                this.paint.style = Paint.Style.STROKE
                this.paint.strokeWidth = borderWidth
                // The stroke is inset by half its width, so the whole border stays inside the
                // filled rectangle.
                canvas.drawRoundRect(
                    x + borderWidth / 2,
                    rectTop + borderWidth / 2,
                    x + totalWidth - borderWidth / 2,
                    rectBottom - borderWidth / 2,
                    cornerRadius,
                    cornerRadius,
                    this.paint
                )
            }

            // The icon is sized to the label text size here, replacing the bounds set in
            // updateCombinedText.
            drawable.setBounds(0, 0, iconSize, iconSize)
            drawable.alpha = if (isPrefixPressed) pressedPrefixAlpha else 255

            canvas.save()
            // The icon sits after the left padding and is centred vertically in the badge.
            canvas.translate(x + horizontalPadding, rectTop + (totalHeight - iconSize) / 2)
            drawable.draw(canvas)
            canvas.restore()

            // Baseline that centres the label's top-to-bottom box on the title centre; top -14 and
            // bottom 4 give centre + 9 - 4 = centre + 5.
            val centerY = firstTextCenterY + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
            val textBaseline = centerY
            val finalTextColor = if (isPrefixPressed) {
                val alpha = (Color.alpha(textColor) * pressedPrefixAlpha / 255)
                Color.argb(alpha, Color.red(textColor), Color.green(textColor), Color.blue(textColor))
            } else {
                textColor
            }
            // Copy of the label paint, so the pressed colour does not persist into later draws.
            val finalTextPaint = TextPaint(textPaint)
            finalTextPaint.color = finalTextColor
            canvas.drawText(
                labelText,
                x + horizontalPadding + iconSize + iconTextGap,
                textBaseline.toFloat(),
                finalTextPaint
            )

            canvas.restore()
        }
    }

    /**
     * Text-only badge covering the whole " label " run, spaces included, drawn in a label paint
     * that is not bold.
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
        private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val textPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor
            this.textSize = textSize
        }

        /**
         * Width of the covered characters plus both paddings; " New " measuring 40.6 with padding
         * 18 gives 40 + 36 = 76. fm is left untouched.
         */
        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            val textWidth = textPaint.measureText(text?.subSequence(start, end).toString()).toInt()
            return textWidth + (horizontalPadding * 2).toInt()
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
            // The covered string keeps its spaces, so the visible label sits one space width
            // inside the padding on each side.
            val textStr = text?.subSequence(start, end).toString()
            val textWidth = textPaint.measureText(textStr)

            val fontMetrics = textPaint.fontMetricsInt
            val textHeight = fontMetrics.let { fm ->
                fm.bottom - fm.top
            }

            // Center the label on the line of the main text
            val firstPaint = TextPaint(paint).apply {
                textSize = this@CardTitleTextView.firstTextSize
            }
            val firstFontMetrics = firstPaint.fontMetricsInt
            // Same centring as CombinedPrefixSpan: the middle of the title's top-to-bottom box at
            // baseline y.
            val firstTextCenterY = y + (firstFontMetrics.top + firstFontMetrics.bottom) / 2

            val rectTop = firstTextCenterY - textHeight / 2 - verticalPadding
            val rectBottom = firstTextCenterY + textHeight / 2 + verticalPadding

            // Touch bounds in layout coordinates, matching the filled rectangle below.
            prefixClickRect = Rect(x.toInt(), rectTop.toInt(), (x + textWidth + horizontalPadding * 2).toInt(), rectBottom.toInt())

            if (backgroundColor != Color.TRANSPARENT) {
                val finalBgColor = if (isPrefixPressed) {
                    val alpha = (Color.alpha(backgroundColor) * pressedPrefixAlpha / 255)
                    Color.argb(alpha, Color.red(backgroundColor), Color.green(backgroundColor), Color.blue(backgroundColor))
                } else {
                    backgroundColor
                }
                this.paint.color = finalBgColor
                this.paint.style = Paint.Style.FILL
                canvas.drawRoundRect(
                    x,
                    rectTop,
                    x + textWidth + horizontalPadding * 2,
                    rectBottom,
                    cornerRadius,
                    cornerRadius,
                    this.paint
                )
            }

            if (borderColor != Color.TRANSPARENT) {
                val finalBorderColor = if (isPrefixPressed) {
                    val alpha = (Color.alpha(borderColor) * pressedPrefixAlpha / 255)
                    Color.argb(alpha, Color.red(borderColor), Color.green(borderColor), Color.blue(borderColor))
                } else {
                    borderColor
                }
                this.paint.color = finalBorderColor
                this.paint.style = Paint.Style.STROKE
                this.paint.strokeWidth = borderWidth
                canvas.drawRoundRect(
                    x + borderWidth / 2,
                    rectTop + borderWidth / 2,
                    x + textWidth + horizontalPadding * 2 - borderWidth / 2,
                    rectBottom - borderWidth / 2,
                    cornerRadius,
                    cornerRadius,
                    this.paint
                )
            }

            // Baseline that centres the label box on the title centre, as in CombinedPrefixSpan.
            val centerY = firstTextCenterY + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
            val textBaseline = centerY
            val finalTextColor = if (isPrefixPressed) {
                val alpha = (Color.alpha(textColor) * pressedPrefixAlpha / 255)
                Color.argb(alpha, Color.red(textColor), Color.green(textColor), Color.blue(textColor))
            } else {
                textColor
            }
            val finalTextPaint = TextPaint(textPaint)
            finalTextPaint.color = finalTextColor
            canvas.drawText(
                textStr,
                x + horizontalPadding,
                textBaseline.toFloat(),
                finalTextPaint
            )
        }
    }

    /**
     * Icon-only badge; draw and getSize are both overridden, so its drawing and width come from
     * this class.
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
            // The drawable given to the constructor, read through ImageSpan's getter.
            val icon = drawable

            canvas.save()

            val fontMetrics = paint.fontMetricsInt
            // Larger of the intrinsic width and the current bounds width; after the square bounds
            // from updateCombinedText, this is the larger intrinsic side.
            val iconSize = icon.intrinsicWidth.coerceAtLeast(icon.bounds.width())

            // Badge height is the icon plus verticalPadding above and below.
            val paddingAll = verticalPadding * 2
            val rectHeight = iconSize.toFloat() + paddingAll

            icon.setBounds(0, 0, iconSize, iconSize)

            // Centres the badge on the middle of this paint's ascent-to-descent range. Ascent -40,
            // descent 10, icon 48 and padding 6 give centre y - 15, height 60, bottom y + 15 and
            // top y - 45.
            val rectBottom = y + (fontMetrics.descent + fontMetrics.ascent) / 2f - rectHeight / 2 + rectHeight
            val rectTop = rectBottom - rectHeight

            // Width matches getSize: the icon plus both horizontal paddings.
            prefixClickRect = Rect(x.toInt(), rectTop.toInt(), (x + iconSize + horizontalPadding * 2).toInt(), rectBottom.toInt())

            if (backgroundColor != Color.TRANSPARENT) {
                this.paint.color = backgroundColor
                // Scales the colour's own alpha, so #CCFFFFFF keeps its transparency.
                this.paint.alpha = Color.alpha(backgroundColor) * (if (isPrefixPressed) pressedPrefixAlpha else defaultPrefixAlpha) / 255
                this.paint.style = Paint.Style.FILL

                canvas.drawRoundRect(
                    x,
                    rectTop,
                    x + iconSize + horizontalPadding * 2,
                    rectBottom,
                    cornerRadius,
                    cornerRadius,
                    this.paint
                )
            }

            if (borderColor != Color.TRANSPARENT) {
                this.paint.color = borderColor
                // The border alpha is replaced rather than scaled: 255 normally and 180 when
                // pressed, whatever the colour's own alpha.
                this.paint.alpha = if (isPrefixPressed) pressedPrefixAlpha else defaultPrefixAlpha
                this.paint.style = Paint.Style.STROKE
                this.paint.strokeWidth = borderWidth
                canvas.drawRoundRect(
                    x + borderWidth / 2,
                    rectTop + borderWidth / 2,
                    x + iconSize + horizontalPadding * 2 - borderWidth / 2,
                    rectBottom - borderWidth / 2,
                    cornerRadius,
                    cornerRadius,
                    this.paint
                )
            }

            // The icon starts inside both paddings, so it sits centred in the badge.
            val iconX = x + horizontalPadding
            val iconY = rectTop + verticalPadding

            canvas.save()
            icon.alpha = if (isPrefixPressed) pressedPrefixAlpha else defaultPrefixAlpha
            canvas.translate(iconX, iconY)
            icon.draw(canvas)
            canvas.restore()

            canvas.restore()
        }

        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            // Same width as the drawn badge; fm is left untouched, so the badge does not change
            // the line height.
            return drawable.intrinsicWidth.coerceAtLeast(drawable.bounds.width()) + (horizontalPadding * 2).toInt()
        }
    }
}
