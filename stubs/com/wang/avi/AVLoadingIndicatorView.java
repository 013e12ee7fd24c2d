/*
 * Three gray dots pulse on a 750 ms cycle, each 120 ms behind the last. The library draws a
 * different style for each indicator name, but this stub draws the same dots for any name.
 */
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

/**
 * Stand-in for com.wang.avi.AVLoadingIndicatorView (AVLoadingIndicatorView, not served): a loading
 * indicator of three pulsing dots.
 */
public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
    }

    /** Every indicator name shows the same dots. */
    public void setIndicator(String indicatorName) {
        invalidate();
    }

    /** Fades the indicator in. */
    public void smoothToShow() {
        startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
        setVisibility(VISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slot = getWidth() / 3f;
        float radius = Math.min(slot, getHeight()) / 2f;
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            float phase = ((time + i * 120) % 750) / 750f;
            float scale = 0.4f + 0.6f * Math.abs(1f - 2f * phase);
            canvas.drawCircle(slot * i + slot / 2f, getHeight() / 2f, radius * scale, paint);
        }
        if (getVisibility() == VISIBLE) postInvalidateDelayed(50);
    }
}
