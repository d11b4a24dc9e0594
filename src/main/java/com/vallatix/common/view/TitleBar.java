/*
 * Inflates layout_title_bar into this FrameLayout, sets the back area to call onBackPressed on the
 * host activity, then applies any TitleBar attributes from XML. obtainAttributes touches only the
 * views whose attributes are present, through applyText and applyVisible, and its order matters:
 * the right text is shown before rightVisible is read, so rightVisible="false" still hides the
 * right area. The public setters change the same views after construction.
 */
package com.vallatix.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.vallatix.common.R;
import com.vallatix.common.databinding.LayoutTitleBarBinding;

/**
 * Screen title bar built from layout_title_bar: a back area on the left (icon and text), a middle
 * title, and a right text and icon. Tapping the back area presses Back in the host activity unless
 * a caller gives the left icon its own click listener. Attributes left out of the XML keep what
 * the layout shows.
 */
public class TitleBar extends FrameLayout {

    private final LayoutTitleBarBinding mBinding;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToParent true, the inflated root becomes a child of this FrameLayout.
        mBinding = LayoutTitleBarBinding.inflate(LayoutInflater.from(context), this, true);
        // The activity is looked up at tap time by walking the context chain. When no Activity is
        // found, such as with an application context, the tap does nothing.
        mBinding.llBackLayer.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.onBackPressed();
            }
        });
        if (attrs != null) {
            obtainAttributes(context, attrs);
        }
    }

    private void obtainAttributes(Context context, AttributeSet attrs) {
        // The TypedArray must be recycled once all reads are done.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        if (typedArray.hasValue(R.styleable.TitleBar_background)) {
            mBinding.root.setBackground(typedArray.getDrawable(R.styleable.TitleBar_background));
        }

        if (typedArray.hasValue(R.styleable.TitleBar_leftIcon)) {
            mBinding.ivLeftIcon.setImageDrawable(typedArray.getDrawable(R.styleable.TitleBar_leftIcon));
        }
        applyText(typedArray, mBinding.tvLeft, R.styleable.TitleBar_leftText, R.styleable.TitleBar_leftTextColor,
                R.styleable.TitleBar_leftTextSize, R.styleable.TitleBar_leftTextBold);
        applyVisible(typedArray, mBinding.llBackLayer, R.styleable.TitleBar_leftVisible);

        // The -1 tells applyText that the middle text has no size attribute to read.
        applyText(typedArray, mBinding.tvMiddle, R.styleable.TitleBar_middleText, R.styleable.TitleBar_middleTextColor,
                -1, R.styleable.TitleBar_middleTextBold);
        applyVisible(typedArray, mBinding.tvMiddle, R.styleable.TitleBar_middleTextVisible);

        applyText(typedArray, mBinding.tvRight, R.styleable.TitleBar_rightText, R.styleable.TitleBar_rightTextColor,
                R.styleable.TitleBar_rightTextSize, R.styleable.TitleBar_rightTextBold);
        // This runs before rightVisible is applied. A bar with rightText and rightVisible="false"
        // therefore ends up with the right area hidden.
        if (typedArray.hasValue(R.styleable.TitleBar_rightText)) {
            showRightText();
        }
        applyVisible(typedArray, mBinding.llRightLayer, R.styleable.TitleBar_rightVisible);

        if (typedArray.hasValue(R.styleable.TitleBar_rightIcon)) {
            mBinding.rightIvIcon1.setImageDrawable(typedArray.getDrawable(R.styleable.TitleBar_rightIcon));
        }
        // This is applied after the drawable is set. rightIconVisible="false" hides a right icon
        // even when rightIcon was given.
        applyVisible(typedArray, mBinding.rightIvIcon1, R.styleable.TitleBar_rightIconVisible);

        // The divider changes only when showDividerLine is present; otherwise the layout's own
        // visibility stands.
        applyVisible(typedArray, mBinding.dividerLine, R.styleable.TitleBar_showDividerLine);
        typedArray.recycle();
    }

    /**
     * sizeIndex -1 means the text has no size attribute.
     */
    private static void applyText(TypedArray typedArray, TextView textView, int textIndex, int colorIndex,
                                  int sizeIndex, int boldIndex) {
        if (typedArray.hasValue(textIndex)) {
            textView.setText(typedArray.getString(textIndex));
        }
        if (typedArray.hasValue(colorIndex)) {
            textView.setTextColor(typedArray.getColorStateList(colorIndex));
        }
        if (sizeIndex >= 0 && typedArray.hasValue(sizeIndex)) {
            // getDimension has already converted to pixels, so COMPLEX_UNIT_PX stops the value
            // from being scaled a second time. For example, 16sp at a scaled density of 2 is 32px
            // here.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(sizeIndex, 0f));
        }
        if (typedArray.hasValue(boldIndex)) {
            // A value of false sets NORMAL, which also clears any bold style the layout gave the
            // view.
            textView.setTypeface(Typeface.defaultFromStyle(
                    typedArray.getBoolean(boldIndex, false) ? Typeface.BOLD : Typeface.NORMAL));
        }
    }

    private static void applyVisible(TypedArray typedArray, View view, int visibleIndex) {
        if (typedArray.hasValue(visibleIndex)) {
            // The default of true never applies because hasValue was checked first. False gives
            // GONE, so the view frees its space instead of leaving a gap.
            view.setVisibility(typedArray.getBoolean(visibleIndex, true) ? View.VISIBLE : View.GONE);
        }
    }

    private static Activity findActivity(Context context) {
        // Wrappers such as a themed context are unwrapped through getBaseContext. The loop stops
        // at the first context that is not a ContextWrapper and returns null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void showRightText() {
        // Both views are set because a GONE parent hides its children; showing tvRight alone would
        // not make it appear if llRightLayer were hidden.
        mBinding.tvRight.setVisibility(View.VISIBLE);
        mBinding.llRightLayer.setVisibility(View.VISIBLE);
    }

    public void setMiddleText(CharSequence text) {
        mBinding.tvMiddle.setText(text);
    }

    /**
     * Also shows the right text, with its area.
     */
    public void setRightText(CharSequence text) {
        // The right area is shown even if rightVisible="false" was set in XML.
        mBinding.tvRight.setText(text);
        showRightText();
    }

    public void setRightTextColor(@ColorInt int color) {
        // Takes an ARGB color value, not a color resource id.
        mBinding.tvRight.setTextColor(color);
    }

    public AppCompatTextView getRightTextView() {
        return mBinding.tvRight;
    }

    /**
     * A click listener set here takes the tap before the back area's own Back.
     */
    public AppCompatImageView getLeftIconView() {
        return mBinding.ivLeftIcon;
    }
}
