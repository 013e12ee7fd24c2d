/*
 * Turns an inflated shipping-methods layout into a FrShippingMethodsBinding. The public
 * constructor has mapBindings walk the view tree into a 14-slot array. The private constructor
 * then casts each slot to the view type the superclass expects, tags the root and schedules a
 * first rebind. Rebinding is driven by mDirtyFlags under synchronized(this): invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it, while setVariable stores nothing
 * and onFieldChange reports no change.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.store.businessboomers.store_app_interface.R;

public class FrShippingMethodsBindingArImpl extends FrShippingMethodsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, with slot 0 left for the root; for
        // example R.id.next goes to slot 13, which the private constructor casts to Button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.static_head, 2);
        sViewsWithIds.put(R.id.layoutLocation, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.layoutShipping, 5);
        sViewsWithIds.put(R.id.layoutPayment, 6);
        sViewsWithIds.put(R.id.layoutComplete, 7);
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.back_image, 9);
        sViewsWithIds.put(R.id.view_holder, 10);
        sViewsWithIds.put(R.id.date, 11);
        sViewsWithIds.put(R.id.shipping_method_recycler, 12);
        sViewsWithIds.put(R.id.next, 13);
    }

    public FrShippingMethodsBindingArImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size, the root plus the 13 ids mapped above, so adding an id to
        // sViewsWithIds means raising this count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FrShippingMethodsBindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass parameter order, not index order. Five are LinearLayout and
        // two CardView, so swapping two indices of one type still compiles but binds the wrong
        // view.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.widget.ImageButton) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            );
        // Clears the tag left on activityMain after mapping; setRootTag then stores this binding
        // on root so it can be found from the view.
        this.activityMain.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first executeBindings pass is requested as soon as the binding
        // exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single bit 0x1, which is the only
                // flag this class sets.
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
            // Returns true for any variableId and keeps no reference to variable.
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
            // Copy and reset happen under the same lock, so an invalidateAll racing with this pass
            // either lands before the copy or leaves the flag set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
