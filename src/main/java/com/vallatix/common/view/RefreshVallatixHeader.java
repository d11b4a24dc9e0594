/*
 * Pull-to-refresh header for the SmartRefreshLayout library that draws a filled ball with a logo
 * drawable inside and a stroked arc ring around it. The layout passes its kernel to onInitialized,
 * calls onMoving while the content is pulled, onReleased when the pull ends and onFinish when
 * refreshing is done. These callbacks write the shared fields (radius, ball Y, header height, arc
 * angles, flags), and dispatchDraw reads them on every frame. While the ring is shown, drawOuter
 * keeps requesting redraws, so after release the arc spins without its own animator.
 */
package com.vallatix.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import com.vallatix.common.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smart.refresh.layout.util.SmartUtil;

public class RefreshVallatixHeader extends SimpleComponent implements RefreshHeader {

    /**
     * Upper sweep limit in degrees: during a drag the capped pull percent scales it, and after
     * release the arc switches to shrinking once its sweep reaches it.
     */
    protected static final int TARGET_DEGREE = 270;

    protected boolean mShowBoll;//绘制小球
    protected boolean mShowOuter;//绘制外环
    protected float mBollRadius;//小球半径
    protected float mBollY;//小球Y坐标
    protected Paint mFrontPaint;//小球的画笔
    protected int mHeight;//高度
    protected RefreshKernel mKernel;
    protected float mHeadHeight;
    protected float mWaveHeight;

    protected Paint mOuterPaint;//圆环的画笔
    protected boolean mIsReleased = false; //刷新是否已经释放，如果释放了执行结束动画

    /**
     * Angles in degrees for Canvas.drawArc, where 0 points right and angles grow clockwise, so 90
     * is the bottom of the ring.
     */
    protected int mRefreshStop = 90;   //圆环刷新结束角度
    protected int mRefreshStart = 90;  //圆环刷新开始角度
    /**
     * Chooses which end moves faster after release, and which end moves during a drag.
     */
    protected boolean mOuterIsStart = true; //圆环起始角是否起开始增长

    protected boolean mShowBollTail;
    /**
     * Largest downward stretch ratio reached in the current release animation; it is reset to 0
     * when the ball starts climbing back.
     */
    protected float mSpringRatio; //液滴的形变率
    protected Path mPath;

    private Drawable logoDrawable;

    public RefreshVallatixHeader(Context context) {
        this(context, null);
    }

    public RefreshVallatixHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // The header stays in place behind the content while the layout moves the content.
        mSpinnerStyle = SpinnerStyle.FixedBehind;

        mFrontPaint = new Paint();
        mFrontPaint.setColor(context.getResources().getColor(R.color.bg_daily_container));
        mFrontPaint.setAntiAlias(true);
        mOuterPaint = new Paint();
        mOuterPaint.setAntiAlias(true);
        mOuterPaint.setColor(context.getResources().getColor(R.color.success_color_7));
        mOuterPaint.setStyle(Paint.Style.STROKE);
        mOuterPaint.setStrokeWidth(SmartUtil.dp2px(2.5f));
        mPath = new Path();
        logoDrawable = context.getResources().getDrawable(R.drawable.icon_applogo);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        final int width = getWidth();
        final int height = mHeight;
        final RefreshKernel kernel = mKernel;
        // True when this instance is the layout's footer; the canvas is then flipped vertically,
        // so the same drawing code mirrors from the bottom edge.
        final boolean isRefreshRtl = kernel != null && equals(kernel.getRefreshLayout().getRefreshFooter());
        if (isRefreshRtl) {
            canvas.save();
            canvas.translate(0, getHeight());
            canvas.scale(1, -1);
        }

        // The editor preview gets no layout callbacks, so fixed values are set here; e.g. height
        // 120 gives ball Y 60 and radius 26.
        if (isInEditMode()) {
            mShowBoll = true;
            mShowOuter = true;
            mHeadHeight = height;
            mRefreshStop = 270;
            mBollY = height / 2f;
            mBollRadius = height / 6f + 6;

        }
        drawBoll(canvas, width);
        drawOuter(canvas, width);


        if (isRefreshRtl) {
            canvas.restore();
        }

        // Children are drawn after the ball and ring, so they appear on top.
        super.dispatchDraw(canvas);
    }

    /**
     * 绘制小球
     */
    protected void drawBoll(Canvas canvas, int width) {
        if (mShowBoll) {

            float y = mBollY;
            float x = width / 2f;
            canvas.drawCircle(x, y, mBollRadius, mFrontPaint);

            // The logo is a square 1.9 radii wide; e.g. radius 24 gives 45.6, truncated to 45.
            int logoLength = (int)(mBollRadius * 1.9f);
            // logoLength/2 is integer division, so an odd length shifts the logo half a pixel left
            // and up.
            int left = (int)(x - logoLength/2);
            int top = (int)(y - logoLength/2);
            int right = left + logoLength;
            int bottom = top + logoLength;

            float maxLogoLength = mBollRadius * 1.95f;
            if (logoLength > maxLogoLength) {
                logoLength = (int) maxLogoLength;
                left = (int)(x - logoLength/2);
                top = (int)(y - logoLength/2);
                right = left + logoLength;
                bottom = top + logoLength;
            }
            logoDrawable.setBounds(left, top, right, bottom);

            logoDrawable.draw(canvas);
        }
    }

    /**
     * 绘制圆环
     */
    protected void drawOuter(Canvas canvas, int width) {
        if (mShowOuter) {
            // The ring clears the ball by the stroke width plus 3 px, and is centered on the
            // header middle rather than on mBollY, so it stays put while the ball bounces.
            float radius = mBollRadius + mOuterPaint.getStrokeWidth() + 3;
            float centerX = width / 2f;
            float centerY = mHeadHeight / 2f;
            RectF rectF = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            // After release each frame moves one end 3 and the other 10 degrees, so the sweep
            // changes by 7 per frame and the arc rotates.
            if (mIsReleased) { //释放后执行下面的动画
                mRefreshStart += mOuterIsStart ? 3 : 10;
                mRefreshStop += mOuterIsStart ? 10 : 3;
                mRefreshStart = mRefreshStart % 360;
                mRefreshStop = mRefreshStop % 360;
            }
            // Wraps the sweep into 0..359; e.g. start 350 and stop 80 give -270, then 90.
            int angle = mRefreshStop - mRefreshStart;
            if (angle < 0) {
                angle = 360 + angle;
            }
            canvas.drawArc(rectF, mRefreshStart, angle, false, mOuterPaint);
            // The sweep grows until it reaches 270, then shrinks until it is at most 10, then
            // grows again.
            if (mIsReleased) {
                if (angle >= TARGET_DEGREE) {
                    mOuterIsStart = false;
                } else if (angle <= 10) {
                    mOuterIsStart = true;
                }
            }
            // Requests the next frame, so the ring keeps animating as long as mShowOuter stays
            // true.
            invalidate();
        }
    }

    private boolean isDragging() {
        return mKernel != null
                && mKernel.getRefreshLayout() != null
                && mKernel.getRefreshLayout().getState() == RefreshState.PullDownToRefresh;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
        // The kernel is kept so dispatchDraw can tell whether this view is the layout's footer.
        mKernel = kernel;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // The drag offset becomes the drawing height used by the editor preview.
        mHeight = offset;
        if (isDragging) {
            mIsReleased = false;
            mHeadHeight = height;
            // Pull beyond the header height, scaled by 0.8; e.g. height 100 and offset 150 give
            // 40, which the release animation starts from.
            mWaveHeight = Math.max(offset - height, 0) * 0.8f; //越拉越长
            // Radius is height/5; e.g. a 100 px header gives a radius of 20.
            mBollRadius = height / 6f * 1.2f;
            mShowBoll = true;
            mShowOuter = true;
            if (percent > 0.3f) { //超过一定百分比后圆环的变化
                // E.g. percent 0.5 gives 135, so with start 90 the stop becomes 225.
                int tempAngle = (int) (Math.min(percent, 1f) * TARGET_DEGREE);
                if (mOuterIsStart) {
                    mRefreshStop = tempAngle + mRefreshStart;
                    // The stop end is capped at 360 and the direction flips, so later pulls move
                    // the start end instead.
                    if (mRefreshStop >= 360) {
                        mRefreshStop = 360;
                        mOuterIsStart = false;
                    }
                } else {
                    mRefreshStart = mRefreshStop - tempAngle;
                    if (mRefreshStart <= 0) {
                        mRefreshStart = 0;
                        mOuterIsStart = true;
                    }
                }
            }
        }
        mBollY = mHeadHeight / 2f;
        invalidate();
    }

    @Override
    public void onReleased(RefreshLayout layout, int height, int extendHeight) {
        //释放的时候演示一个粘性的效果
        mIsReleased = true;
        mHeadHeight = height;
        mBollRadius = height / 6f * 1.2f;
        mShowBoll = true;
        DecelerateInterpolator interpolator = new DecelerateInterpolator();
        // Bounce depth is limited to half the header height.
        float radius = Math.min(mWaveHeight * 0.8f, mHeadHeight / 2);
        // The value drops from the wave height past 0 to -radius, returns, dips to -0.4 radius and
        // settles at 0, decelerating over 400 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(mWaveHeight, 0, -1 * radius, 0, -0.4f * radius, 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // Per-animation state: status 0 waits for the value to reach 0, 1 follows the downward
            // stretch, and 2 returns the ball to the center.
            float speed = 0;
            float springRatio = 0;
            float springBollY;
            int status = 0;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //等待波浪动画
                float renderOffset = (float) animation.getAnimatedValue();
                if (status == 0 && renderOffset <= 0) {
                    status = 1;
                    speed = Math.abs(renderOffset - mWaveHeight);
                }
                if (status == 1) {
                    // The ratio grows while the value keeps falling; the first smaller ratio means
                    // the value reversed, which moves to status 2.
                    springRatio = -renderOffset / radius;
                    if (springRatio >= mSpringRatio) {
                        mSpringRatio = springRatio;
                        // A negative offset lifts the ball above the bottom edge; e.g. header 100
                        // and offset -20 give Y 80.
                        mBollY = mHeadHeight + renderOffset;
                        speed = Math.abs(renderOffset - mWaveHeight);
                    } else {
                        status = 2;
                        mSpringRatio = 0;
                        mShowBoll = true;
                        mShowBollTail = true;
                        springBollY = mBollY;
                    }
                }
                if (status == 2) {
                    if (mBollY > mHeadHeight / 2f) {
                        // The ball climbs by speed per frame without going past the center, but is
                        // never left below the straight path from springBollY to the center; e.g.
                        // from 80 toward 50 at fraction 0.5 it is at most 65.
                        mBollY = Math.max(mHeadHeight / 2f, mBollY - speed);
                        float k = mHeadHeight / 2f - springBollY;
                        float tempY = k * animation.getAnimatedFraction() + springBollY;
                        if (mBollY > tempY) { //处理慢速度回弹时小球脱离
                            mBollY = tempY;
                        }
                    }
                }
            }
        });
        animator.setInterpolator(interpolator);
        animator.setDuration(400);
        animator.start();
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Hiding the ring also stops the redraw loop in drawOuter.
        mShowBoll = false;
        mShowOuter = false;
        mIsReleased = false;
        return 1;
    }

    /**
     * Colors are fixed by the paints set in the constructor, so requested colors are ignored.
     */
    @Override
    @Deprecated
    public void setPrimaryColors(int... colors) {
    }

}
