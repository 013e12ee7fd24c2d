package net.gotev.speech.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for net.gotev.speech.ui.SpeechProgressView (gotev speech, not served): a row of bars,
 * one per colour, that grow with the voice level while Speech listens.
 */
public class SpeechProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colors = {Color.BLACK, Color.DKGRAY, Color.BLACK, Color.GRAY, Color.DKGRAY};
    private float level;

    public SpeechProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    /** The voice level from the recogniser, in dB (about -2 to 10). */
    public void onRmsChanged(float rmsdB) {
        level = Math.max(0f, Math.min(1f, (rmsdB + 2f) / 12f));
        invalidate();
    }

    public void onResultOrOnError() {
        level = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slot = (float) getWidth() / colors.length;
        float barWidth = slot / 2f;
        for (int i = 0; i < colors.length; i++) {
            // Middle bars move most, so the row looks like a voice wave.
            float weight = 1f - Math.abs(i - (colors.length - 1) / 2f) / colors.length;
            float height = Math.max(barWidth, getHeight() * (0.25f + 0.75f * level * weight));
            float left = i * slot + (slot - barWidth) / 2f;
            float top = (getHeight() - height) / 2f;
            paint.setColor(colors[i]);
            canvas.drawRoundRect(left, top, left + barWidth, top + height, barWidth / 2f, barWidth / 2f, paint);
        }
    }
}
