/*
 * Builds a FrShippingMethodsBinding over an inflated view tree, using the same id-to-slot map and
 * constructor casts as FrShippingMethodsBindingArImpl. mapBindings fills 14 slots, and the private
 * constructor passes them to the superclass, tags the root and requests a first rebind. The shared
 * mDirtyFlags field, guarded by this object's lock, records whether a rebind is pending. No
 * variables are stored and no observable fields are tracked.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.store.businessboomers.store_app_interface.R;

public class FrShippingMethodsBindingImpl extends FrShippingMethodsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are array indices for mapBindings; root is 0, and
        // R.id.shipping_method_recycler at 12 later becomes the RecyclerView argument.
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

    public FrShippingMethodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 must stay one above the highest slot in sViewsWithIds, here 13, or that
        // slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FrShippingMethodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 here means no observable local fields, which matches onFieldChange returning
        // false. The casts must match the layout's view types, or a ClassCastException is thrown
        // at construction.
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
        // The tag on activityMain is cleared after mapping, and the binding itself is stored on
        // root for lookup from the view.
        this.activityMain.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit and a queued rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used; it overwrites the initial value that has all bits
                // set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag counts as pending, so this stays true from construction until the
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports success for every variableId, yet nothing is kept.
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
            // Clears the flags so hasPendingBindings turns false; the local copy is not read
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
