package com.store.businessboomers.store_app_interface.comman.helpers.like;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.store.businessboomers.store_app_interface.comman.helpers.BroadcastHelper;

/**
 * The product details' wishlist toggle: a circle, filled when liked. A click shows the other state;
 * a user's tap also tells the details screen, which adds or removes the product ("fav_clickquick"
 * with status 1 or 0). The screen's own click, showing the saved state, tells nobody.
 */
public class LikeButtonView extends AppCompatImageView {
    private final GradientDrawable circle = new GradientDrawable();
    private boolean liked;
    private boolean tapped;

    public LikeButtonView(Context context) {
        this(context, null);
    }

    public LikeButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circle.setShape(GradientDrawable.OVAL);
        // The circle has a 48 px intrinsic size and is redrawn in place by show() whenever the
        // state flips.
        circle.setSize(48, 48);
        setImageDrawable(circle);
        setClickable(true);
        show();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch event overwrites the flag, so only a gesture ending in ACTION_UP marks the
        // following click as a user's tap. A programmatic performClick finds it false.
        tapped = event.getAction() == MotionEvent.ACTION_UP;
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // The state flips before the broadcast, so status carries the new state: 1 after liking, 0
        // after unliking.
        liked = !liked;
        show();
        if (tapped) {
            // The flag is cleared at once so a later programmatic click is not taken for a tap.
            tapped = false;
            Intent intent = new Intent();
            intent.putExtra("status", liked ? 1 : 0);
            BroadcastHelper.sendInform(getContext(), "fav_clickquick", intent);
        }
        return super.performClick();
    }

    private void show() {
        // Only the fill changes; the red ring is reapplied in both states.
        circle.setColor(liked ? Color.parseColor("#E53935") : Color.TRANSPARENT);
        circle.setStroke(4, Color.parseColor("#E53935"));
        setContentDescription(liked ? "liked" : "like");
    }
}
