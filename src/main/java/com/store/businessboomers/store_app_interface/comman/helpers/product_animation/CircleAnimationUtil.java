/*
 * Setters return this, so calls chain. attachActivity, setTargetView and setDestView must all be
 * called before startAnimation, which dereferences all three. startAnimation draws the target into
 * a bitmap, shows it in an ImageView on the window's decor view, moves that copy to the
 * destination's position while scaling it to a tenth, and removes it when the set ends. A caller's
 * listener is added after the removal listener, so it also hears the end.
 */
package com.store.businessboomers.store_app_interface.comman.helpers.product_animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.store.businessboomers.store_app_interface.comman.helpers.ColorCircleDrawable;

/**
 * "Add to cart" animation: a small copy of the product view flies from it to the cart icon and
 * shrinks away there; the listener hears the animation's start and end.
 */
public class CircleAnimationUtil {
    private Activity activity;
    private View targetView;
    private View destView;
    /**
     * Animation length in milliseconds. It is 1000 unless setMoveDuration changes it.
     */
    private int moveDuration = 1000;
    private Animator.AnimatorListener animationListener;

    public CircleAnimationUtil attachActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public CircleAnimationUtil setTargetView(View view) {
        this.targetView = view;
        return this;
    }

    public CircleAnimationUtil setDestView(View view) {
        this.destView = view;
        return this;
    }

    public CircleAnimationUtil setMoveDuration(int duration) {
        this.moveDuration = duration;
        return this;
    }

    public CircleAnimationUtil setAnimationListener(Animator.AnimatorListener listener) {
        this.animationListener = listener;
        return this;
    }

    public void startAnimation() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The copy is a square with the target's smaller side, never below 1. For example, a
        // 300×200 target gives 200.
        int size = Math.max(1, Math.min(targetView.getWidth(), targetView.getHeight()));
        ImageView copy = new ImageView(activity);
        // A view that is not yet laid out has zero width or height, and Bitmap.createBitmap
        // rejects zero sizes. In that case the copy shows only its circle background.
        if (targetView.getWidth() > 0 && targetView.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(targetView.getWidth(), targetView.getHeight(), Bitmap.Config.ARGB_8888);
            targetView.draw(new Canvas(bitmap));
            copy.setImageBitmap(bitmap);
        }
        copy.setBackground(new ColorCircleDrawable(0x80FFFFFF));
        copy.setClipToOutline(true);
        decor.addView(copy, new FrameLayout.LayoutParams(size, size));

        int[] from = new int[2];
        int[] to = new int[2];
        // Both positions are in window coordinates, and the copy sits at the decor view's origin,
        // so they serve directly as its start and end translation. Scaling pivots on the copy's
        // centre.
        targetView.getLocationInWindow(from);
        destView.getLocationInWindow(to);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(copy, View.TRANSLATION_X, from[0], to[0]),
                ObjectAnimator.ofFloat(copy, View.TRANSLATION_Y, from[1], to[1]),
                ObjectAnimator.ofFloat(copy, View.SCALE_X, 1f, 0.1f),
                ObjectAnimator.ofFloat(copy, View.SCALE_Y, 1f, 0.1f));
        set.setDuration(moveDuration);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the copy here keeps repeated runs from leaving views behind in the
                // decor view.
                decor.removeView(copy);
            }
        });
        if (animationListener != null) {
            set.addListener(animationListener);
        }
        set.start();
    }
}
