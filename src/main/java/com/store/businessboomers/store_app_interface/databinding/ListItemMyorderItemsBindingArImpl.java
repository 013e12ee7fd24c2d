/*
 * Concrete binding for the order-item layout. It collects twelve id-bearing views plus the root
 * into a 13-slot array, passes the twelve to the parent, and keeps the root LinearLayout in its
 * own field. A dirty-flag word guarded by this object's lock tracks pending rebinds. No variables
 * or observable fields exist, so setVariable, onFieldChange and executeBindings change no views.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.store.businessboomers.store_app_interface.R;

public class ListItemMyorderItemsBindingArImpl extends ListItemMyorderItemsBinding  {

    /**
     * Null because the layout includes no sub-layouts.
     */
    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
        /**
         * Maps view ids to slots 1 to 12; slot 0 is the root, which the map leaves out.
         */
        @Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The layout id layout_image feeds the layoutImage field through slot 1.
        sViewsWithIds.put(R.id.layout_image, 1);
        sViewsWithIds.put(R.id.ivProductImage, 2);
        sViewsWithIds.put(R.id.tvProductName, 3);
        sViewsWithIds.put(R.id.tvPriceAfter, 4);
        sViewsWithIds.put(R.id.tvCoin, 5);
        sViewsWithIds.put(R.id.tvQuantity, 6);
        sViewsWithIds.put(R.id.tvStatus, 7);
        sViewsWithIds.put(R.id.tvItemStatus, 8);
        sViewsWithIds.put(R.id.tvItemDate, 9);
        sViewsWithIds.put(R.id.tvItemTime, 10);
        sViewsWithIds.put(R.id.btnReOrder, 11);
        sViewsWithIds.put(R.id.view, 12);
    }
        // views
        @NonNull
        private final android.widget.LinearLayout rootLayout;
        /**
         * -1 sets every bit, so work is pending until the first executeBindings.
         */
        private long mDirtyFlags = -1L;

        public ListItemMyorderItemsBindingArImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the parent constructor's order, for example slot 11 is btnReOrder and slot 12
     * is the plain view field.
     */
    private ListItemMyorderItemsBindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[12]
            );
        // Slot 0 is the root, and it must be a LinearLayout for this cast to succeed.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag ties this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
            synchronized(this) {
                    // A single bit is used since no variable needs its own flag.
                    mDirtyFlags = 0x1L;
            }
            requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
            // True until executeBindings zeroes the flags. The lock matches the one used for
            // writes.
            synchronized(this) {
                    if (mDirtyFlags != 0) {
                        return true;
                    }
            }
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no change notification ever needs a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and nothing is stored, since the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset together under the lock, which leaves hasPendingBindings false.
        // No views are updated.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
