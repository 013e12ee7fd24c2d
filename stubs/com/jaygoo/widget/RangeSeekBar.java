package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for com.jaygoo.widget.RangeSeekBar (RangeSeekBar by jaygoo, not served): a bar with two
 * thumbs that pick a range between a minimum and a maximum. The listener gets the range when the
 * user drags a thumb (isFromUser true) and when setValue sets it (isFromUser false).
 */
public class RangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRangeChangedListener listener;
    private float min = 0f, max = 100f;
    private float leftValue = 0f, rightValue = 100f;
    private boolean draggingLeft;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        leftValue = Math.max(min, Math.min(max, leftValue));
        rightValue = Math.max(leftValue, Math.min(max, rightValue));
        invalidate();
    }

    public void setValue(float leftValue, float rightValue) {
        this.leftValue = Math.max(min, Math.min(max, leftValue));
        this.rightValue = Math.max(this.leftValue, Math.min(max, rightValue));
        invalidate();
        if (listener != null) listener.onRangeChanged(this, this.leftValue, this.rightValue, false);
    }

    /** wrap_content: as long as the room allows, as thick as a finger (48dp). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int thickness = Math.round(48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(thickness, heightMeasureSpec));
    }

    /** Length of the track in pixels, along which the thumbs move. */
    protected float trackLength() {
        return getWidth() - getHeight();
    }

    /** Position of a touch along the track, in pixels from the track's start. */
    protected float trackPosition(MotionEvent event) {
        return event.getX() - getHeight() / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || trackLength() <= 0) return false;
        float fraction = Math.max(0f, Math.min(1f, trackPosition(event) / trackLength()));
        float value = min + fraction * (max - min);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                draggingLeft = Math.abs(value - leftValue) <= Math.abs(value - rightValue)
                        && !(leftValue == rightValue && value > rightValue);
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, draggingLeft);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggingLeft) leftValue = Math.min(value, rightValue);
                else rightValue = Math.max(value, leftValue);
                invalidate();
                if (listener != null) listener.onRangeChanged(this, leftValue, rightValue, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) listener.onStopTrackingTouch(this, draggingLeft);
                return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBar(canvas, getWidth(), getHeight());
    }

    /** Draws the bar lying along its length, the thumbs as wide as the bar is thick. */
    protected void drawBar(Canvas canvas, float length, float thickness) {
        float radius = thickness / 2f;
        float track = length - thickness;
        float span = max > min ? max - min : 1f;
        float left = radius + track * (leftValue - min) / span;
        float right = radius + track * (rightValue - min) / span;
        paint.setStrokeWidth(radius / 3f);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(radius, radius, radius + track, radius, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(left, radius, right, radius, paint);
        canvas.drawCircle(left, radius, radius * 0.8f, paint);
        canvas.drawCircle(right, radius, radius * 0.8f, paint);
    }
}
