package com.store.businessboomers.store_app_interface.comman.helpers.RangeBar;

import com.fendano.rangeseekbar.RangeSeekBar;

/**
 * OnRangeChangedListener used by RangeSeekBar
 * Interface definition for a callback to be invoked when the RangeSeekBar changed.
 */
public interface OnRangeChangedListener {
    /**
     * leftValue and rightValue are the thumb positions after the change; fromUser separates touch
     * drags from changes made in code.
     */
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean fromUser);

    /**
     * isLeft tells which thumb the user grabbed, so a listener can react to one end of the range
     * only.
     */
    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
