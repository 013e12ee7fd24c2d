package br.com.simplepass.loading_button_lib.customViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Stand-in for br.com.simplepass.loading_button_lib.customViews.CircularProgressButton
 * (loading-button-android, not served): a button that, while loading, hides its text and shows a
 * spinning arc; when done it fills with a colour and shows an icon; revertAnimation brings the
 * button back.
 */
public class CircularProgressButton extends AppCompatButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence text;
    private Drawable background;
    private boolean loading;
    private Bitmap doneImage;

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * In this stub the button keeps its full size while loading and when done, and nothing is
     * animated, whereas the library's button shrinks into a circle and grows back on
     * revertAnimation.
     */
    public void startAnimation() {
        if (loading || doneImage != null) return;
        loading = true;
        text = getText();
        background = getBackground();
        setText(null);
        setClickable(false);
        invalidate();
    }

    public void doneLoadingAnimation(int fillColor, Bitmap bitmap) {
        if (!loading) startAnimation();
        loading = false;
        doneImage = bitmap;
        setBackground(new ColorDrawable(fillColor));
        invalidate();
    }

    public void revertAnimation() {
        if (!loading && doneImage == null) return;
        loading = false;
        doneImage = null;
        setBackground(background);
        setText(text);
        setClickable(true);
        invalidate();
    }

    public void dispose() {
        loading = false;
        doneImage = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight()) * 0.6f;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        if (loading) {
            paint.setColor(getCurrentTextColor());
            paint.setStrokeWidth(size / 10f);
            float start = (SystemClock.uptimeMillis() % 1000) * 0.36f;
            canvas.drawArc(new RectF(left, top, left + size, top + size), start, 270f, false, paint);
            postInvalidateDelayed(50);
        } else if (doneImage != null) {
            canvas.drawBitmap(doneImage, null, new RectF(left, top, left + size, top + size), null);
        }
    }
}
