/*
 * An AppCompatImageView that clips everything it draws to a rectangle with 20-pixel rounded
 * corners covering the full view.
 */
package com.store.businessboomers.store_app_interface.comman.helpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundRectCornerImageView extends androidx.appcompat.widget.AppCompatImageView {

    /**
     * One Path is allocated by every constructor through init and reused on each draw, so onDraw
     * does not create a new one.
     */
    private Path path;

    public RoundRectCornerImageView(Context context) {
        super(context);
        init();
    }


    public RoundRectCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        path = new Path();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The bounds are recomputed on each draw, so a resized view is clipped to its current
        // size.
        RectF rectF = new RectF(0, 0, this.getWidth(), this.getHeight());


        // The radius is in canvas pixels, not dp, so the corners look smaller on denser screens.
        float radius = 20.0f;
        // The reset clears the previous frame's shape; without it, each draw would add another
        // rectangle to the same path.
        path.reset();
        path.addRoundRect(rectF, radius, radius, Path.Direction.CW);
        // The clip is applied before super.onDraw so the image itself is drawn inside the rounded
        // shape.
        canvas.clipPath(path);
        super.onDraw(canvas);

    }
}
