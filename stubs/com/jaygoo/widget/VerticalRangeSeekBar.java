package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Stand-in for com.jaygoo.widget.VerticalRangeSeekBar (RangeSeekBar by jaygoo, not served): the
 * RangeSeekBar standing upright, its minimum at the bottom.
 */
public class VerticalRangeSeekBar extends RangeSeekBar {
    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float trackLength() {
        return getHeight() - getWidth();
    }

    @Override
    protected float trackPosition(MotionEvent event) {
        return getHeight() - getWidth() / 2f - event.getY();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn as the horizontal bar turned a quarter to the left.
        canvas.save();
        canvas.rotate(-90f);
        canvas.translate(-getHeight(), 0f);
        drawBar(canvas, getHeight(), getWidth());
        canvas.restore();
    }
}
