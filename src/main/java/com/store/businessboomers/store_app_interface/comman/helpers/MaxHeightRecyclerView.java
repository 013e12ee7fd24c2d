/*
 * A RecyclerView that caps its measured height at a dimension read from layout XML. With no
 * positive cap it measures like a plain RecyclerView.
 */
package com.store.businessboomers.store_app_interface.comman.helpers;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;

public class MaxHeightRecyclerView extends RecyclerView{
    /**
     * Stays 0 when the view is created from code, because that constructor skips initialize, so
     * height is not capped.
     */
    private int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }
    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        // first attribute of the MaxHeightScrollView styleable
        mMaxHeight = a.getLayoutDimension(0, mMaxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: with a cap of 300px the parent's spec is replaced by AT_MOST 300. Rows
        // totalling 500px are then measured at 300 and scroll, while 100px of rows stays 100.
        heightMeasureSpec = mMaxHeight > 0 ? MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST)
                : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
