/*
 * Draws a looping column of adapter texts and turns touches into a pixel offset from which the
 * value is derived. setValue jumps straight to a position. A drag changes offset directly, and a
 * release either flings through the OverScroller or snaps; computeScroll then steps offset each
 * frame until a snap lands on a multiple of itemHeight. While moving, value is recomputed only in
 * onOffsetChanged, wrapping by maxValue + 1. Drawing and touch do nothing until an adapter is set,
 * and getCurrentItem needs one.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.callend.reminderViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

/**
 * A vertical wheel of the positions 0..maxValue, shown through a WheelAdapter. It wraps
 * around, follows drags and flings, and always comes to rest on one position.
 */
public final class WheelPicker extends View {
    /**
     * The centre row plus one row above and one below.
     */
    private static final int VISIBLE_ITEMS = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int itemHeight;
    private final int textColor;
    private final int dimTextColor;

    private WheelAdapter adapter;
    private int maxValue;
    private int value;
    // Distance scrolled in pixels; value * itemHeight when at rest.
    private int offset;
    private float lastY;
    private boolean snapping;
    private VelocityTracker velocityTracker;
    private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, getResources().getDisplayMetrics()));
        // A row is twice the text height; for example, 24sp at density 2 gives 48px text, 96px
        // rows and a 288px tall view.
        itemHeight = (int) (paint.getTextSize() * 2);
        TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        textColor = array.getColor(0, Color.BLACK);
        array.recycle();
        // Keeps the RGB of the primary colour and sets alpha to 0x66 (102 of 255, about 40
        // percent) for rows away from the centre.
        dimTextColor = (textColor & 0x00FFFFFF) | 0x66000000;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        // Re-clamps the current value to the new range and moves the offset to match.
        this.maxValue = maxValue;
        setValue(value);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        scroller.forceFinished(true);
        this.value = WheelPickerKt.clamp(value, 0, maxValue);
        // Any fling is stopped first, and offset restarts at value * itemHeight, dropping any
        // wrapped offset left from earlier scrolling.
        offset = this.value * itemHeight;
        invalidate();
    }

    /**
     * The text shown at the centre.
     */
    public String getCurrentItem() {
        return adapter.getValue(getContext(), value);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        String widest = adapter != null ? adapter.getTextWithMaximumLength() : "";
        // Width is the widest text plus one row height as side space.
        int width = (int) paint.measureText(widest) + itemHeight + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) {
            return;
        }
        int count = maxValue + 1;
        // floorDiv and floorMod keep negative offsets correct. With offset -10 and a row height of
        // 96, first is -1 and shift is 86, so position 0 sits 10px below centre and maxValue sits
        // above it.
        int first = Math.floorDiv(offset, itemHeight);
        int shift = Math.floorMod(offset, itemHeight);
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        // Half of ascent plus descent is the glyphs' vertical midpoint, so subtracting it centres
        // the text on y.
        float baseline = (paint.descent() + paint.ascent()) / 2f;
        // One extra row on each side, so rows slide in and out at the edges.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int position = Math.floorMod(first + i, count);
            float y = centerY + i * itemHeight - shift;
            // Only the row within half a row of the centre gets full colour.
            paint.setColor(Math.abs(y - centerY) < itemHeight / 2f ? textColor : dimTextColor);
            canvas.drawText(adapter.getValue(getContext(), position), x, y - baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                snapping = false;
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                scrollState = OnScrollListener.SCROLL_STATE_TOUCH_SCROLL;
                return true;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) (event.getY() - lastY);
                // lastY advances by the truncated dy, so fractional movement carries over to the
                // next move instead of being lost.
                lastY += dy;
                offset -= dy;
                onOffsetChanged();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Measured in pixels per second. It is negated in the fling because offset grows
                // opposite to the finger's movement.
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
                    scrollState = OnScrollListener.SCROLL_STATE_FLING;
                    // The very wide bounds leave the wrapping wheel effectively unlimited while
                    // staying clear of int overflow.
                    scroller.fling(0, offset, 0, -velocity, 0, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
                    postInvalidateOnAnimation();
                } else {
                    snap();
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            onOffsetChanged();
            postInvalidateOnAnimation();
        } else if (snapping) {
            snapping = false;
            scrollState = OnScrollListener.SCROLL_STATE_IDLE;
        } else if (scrollState == OnScrollListener.SCROLL_STATE_FLING) {
            // A fling that has ended is finished off with a snap to the nearest row.
            snap();
        }
    }

    // Scrolls to the nearest position; the wheel is idle once it gets there.
    private void snap() {
        snapping = true;
        // Rounds to the nearest row: offset 150 with a row height of 96 gives 1.5625, which rounds
        // to 2, so the target is 192.
        int target = Math.round((float) offset / itemHeight) * itemHeight;
        scroller.startScroll(0, offset, 0, target - offset);
        postInvalidateOnAnimation();
    }

    private void onOffsetChanged() {
        // Wraps into 0..maxValue: offset -96 with maxValue 23 rounds to -1, and floorMod gives 23.
        value = Math.floorMod(Math.round((float) offset / itemHeight), maxValue + 1);
        invalidate();
    }
}
