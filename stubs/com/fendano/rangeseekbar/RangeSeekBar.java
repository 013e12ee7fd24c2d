package com.fendano.rangeseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for com.fendano.rangeseekbar.RangeSeekBar (not served; its R is checked in beside it): a
 * bar of tick_count ticks with two thumbs at left_index and right_index, read from the layout
 * through the checked-in R.styleable.RangeSeekBar. The app code calls nothing on it.
 */
public class RangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int tickCount;
    private final int leftIndex;
    private final int rightIndex;
    private final int thumbColor;
    private final float thumbRadius;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        tickCount = Math.max(2, a.getInteger(R.styleable.RangeSeekBar_tick_count, 5));
        leftIndex = a.getInteger(R.styleable.RangeSeekBar_left_index, 0);
        rightIndex = a.getInteger(R.styleable.RangeSeekBar_right_index, tickCount - 1);
        thumbColor = a.getColor(R.styleable.RangeSeekBar_thumb_color, Color.DKGRAY);
        thumbRadius = a.getDimension(R.styleable.RangeSeekBar_thumb_normal_radius,
                8 * getResources().getDisplayMetrics().density);
        a.recycle();
    }

    /**
     * Nothing handles touch, so the thumbs stay where the layout puts them; the library lets the
     * user drag them.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float step = (getWidth() - 2 * thumbRadius) / (tickCount - 1);
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(thumbRadius / 3f);
        canvas.drawLine(thumbRadius, y, getWidth() - thumbRadius, y, paint);
        for (int i = 0; i < tickCount; i++)
            canvas.drawLine(thumbRadius + i * step, y - thumbRadius / 2f, thumbRadius + i * step, y + thumbRadius / 2f, paint);
        paint.setColor(thumbColor);
        canvas.drawLine(thumbRadius + leftIndex * step, y, thumbRadius + rightIndex * step, y, paint);
        canvas.drawCircle(thumbRadius + leftIndex * step, y, thumbRadius, paint);
        canvas.drawCircle(thumbRadius + rightIndex * step, y, thumbRadius, paint);
    }
}
