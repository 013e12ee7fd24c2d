/*
 * Creates a FrShippingRowBinding for an inflated row, using the same slot map and constructor
 * order as FrShippingRowBindingArImpl. The public constructor has mapBindings fill a 9-slot array,
 * and the private one casts slots 1 to 8 for the superclass. It then keeps the root CardView from
 * slot 0, clears its tag and requests the first rebind. A pending rebind is recorded in
 * mDirtyFlags under this object's lock.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.store.businessboomers.store_app_interface.R;

public class FrShippingRowBindingImpl extends FrShippingRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Root stays at slot 0, and R.id.layout_circle at 1 becomes the layoutCircle argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_circle, 1);
        sViewsWithIds.put(R.id.shipping_name, 2);
        sViewsWithIds.put(R.id.price_Staticc, 3);
        sViewsWithIds.put(R.id.main_price, 4);
        sViewsWithIds.put(R.id.price_Static, 5);
        sViewsWithIds.put(R.id.price_shipping, 6);
        sViewsWithIds.put(R.id.estimate_time, 7);
        sViewsWithIds.put(R.id.desc_shipping, 8);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public FrShippingRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Raise 9 together with any new slot added to sViewsWithIds, since the array is sized from
        // this number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FrShippingRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A wrong cast, for example if the layout's price_Staticc view stops being a
        // RelativeLayout, throws ClassCastException here.
        super(bindingComponent, root, 0
            , (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The root's mapping tag is cleared; setRootTag then attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set, so hasPendingBindings reports true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true whatever variableId is passed.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Resets the flags so hasPendingBindings reports false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
