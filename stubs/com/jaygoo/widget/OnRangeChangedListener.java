package com.jaygoo.widget;

/**
 * Stand-in for com.jaygoo.widget.OnRangeChangedListener (RangeSeekBar by jaygoo, not served): told
 * the range of a RangeSeekBar when it changes.
 */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
