/*
 * Maps the cart screen's layout into the fields of FragmentMyCartViewBinding. mapBindings uses the
 * static id table to fill a 22-slot array, and the private constructor casts each slot into place.
 * There are no includes and no observed fields, so one dirty bit is the whole state. invalidateAll
 * raises it, and executeBindings lowers it without touching any view. The slot table and casts are
 * the same as those in FragmentMyCartViewBindingArImpl.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMyCartViewBindingImpl extends FragmentMyCartViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts to describe, so mapBindings receives null.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a fixed slot from 1 to 21. The root is not listed and takes slot 0.
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.fragment_my_cart_recycler, 1);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.fragment_my_adjustments, 2);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.no_items_layout, 3);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.cart_light, 4);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.cart_dark, 5);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.noitemsincart, 6);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.loader, 7);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.offline_show, 8);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.add_cop, 9);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.starttext, 10);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.endtext, 11);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.below_box, 12);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.below_box_java, 13);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.total_money, 14);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.checkout_price, 15);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.checkout_egp, 16);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.check_View, 17);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.b84promot, 18);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.checkout_layout, 19);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.checkout, 20);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.clearCart, 21);
    }

    public FragmentMyCartViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size must exceed the largest slot, 21, which is why it is 22. Slots whose view
        // is absent stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentMyCartViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 means no observed local fields, which is consistent with onFieldChange
        // returning false. For example, R.id.cart_dark sits at slot 5, and bindings[5] is passed
        // as the fifth argument and becomes cartDark. Changing a slot in the table means changing
        // its cast here.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[17]
            , (android.widget.Button) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            );
        // main is slot 0, the root. Its tag is cleared once mapping is done, then setRootTag tags
        // the root with this binding.
        this.main.setTag(null);
        setRootTag(root);
        // The field's initial all-ones value is overwritten with 0x1, and a first pass is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists, standing for a full rebind. Setting it marks work as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are non-zero only after invalidateAll and before the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted, and no value is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together under the lock makes hasPendingBindings report
        // false afterwards. There are no expressions, so nothing else runs.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observed field exists whose change could schedule a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
