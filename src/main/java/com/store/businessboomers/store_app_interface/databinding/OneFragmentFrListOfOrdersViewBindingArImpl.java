/*
 * Maps the list-of-orders view tree into the OneFragmentFrListOfOrdersViewBinding fields.
 * mapBindings fills a 6-slot array: slot 0 holds the root FrameLayout and slots 1 to 5 hold the
 * views keyed by id. The constructor reorders the slots into the base parameter order, keeps the
 * root, and schedules a first pass. That pass binds nothing and only clears the pending flag.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.View;

import com.store.businessboomers.store_app_interface.R;

public class OneFragmentFrListOfOrdersViewBindingArImpl extends OneFragmentFrListOfOrdersViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run from 1 to 5, which is why 6 is passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spLastDays, 1);
        sViewsWithIds.put(R.id.no_items_layout, 2);
        sViewsWithIds.put(R.id.tvNoPRoductFoundDetails, 3);
        sViewsWithIds.put(R.id.no_order_found, 4);
        sViewsWithIds.put(R.id.rvMyOrders, 5);
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;

    public OneFragmentFrListOfOrdersViewBindingArImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The returned array is indexed by these slots, with the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OneFragmentFrListOfOrdersViewBindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to fit the base constructor: bindings[2] becomes noItemsLayout,
        // bindings[4] noOrderFound, bindings[5] rvMyOrders, bindings[1] spLastDays and bindings[3]
        // tvNoPRoductFoundDetails. A widget of another type throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Spinner) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The layout root must be a FrameLayout for this cast to hold.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, narrowing the all-ones flags to 0x1 before the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, and after each invalidateAll, until executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // No variables are declared, so any id is accepted and nothing is stored.
        boolean variableSet = true;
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
            // Zeroing the flags under the lock is the method's whole effect, since no view is
            // updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
