package com.store.businessboomers.store_app_interface.comman.helpers;

import android.graphics.drawable.GradientDrawable;

/**
 * A filled circle of one colour, the background of the checkout step markers.
 */
public class ColorCircleDrawable extends GradientDrawable {

    public ColorCircleDrawable(int color) {
        // OVAL fills the bounds, so the shape is a circle only when the bounds are square.
        setShape(OVAL);
        setColor(color);
    }
}
