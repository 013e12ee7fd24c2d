/*
 * Binds one cart-row view tree to the fields of FragmentMyCartViewRowBinding. The static id table
 * tells mapBindings which of 15 slots each view fills, and the private constructor casts the slots
 * into place. The root CardView, which the base class does not expose, is kept in a private field.
 * No layouts are included and no fields are observed, so a single dirty bit, set by invalidateAll
 * and cleared by executeBindings, is the only state.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMyCartViewRowBindingArImpl extends FragmentMyCartViewRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the row includes no other layout.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 14. Slot 0 is reserved for the root CardView.
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.product_image, 1);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.prod_rating, 2);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.product_name, 3);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.product_size, 4);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.layout_color, 5);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.item_new_price, 6);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.aftercurrency, 7);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.item_old_price, 8);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.beforecurrency, 9);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.add_fav, 10);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.remove_product, 11);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.minus_click, 12);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.item_count, 13);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.plus_click, 14);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * 15 is the highest slot, 14, plus one. A view absent from the tree leaves its slot null.
     */
    public FragmentMyCartViewRowBindingArImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMyCartViewRowBindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields agrees with onFieldChange always returning false. Casts follow the
        // table, so R.id.add_fav at slot 10 gives bindings[10] as the first argument, which
        // becomes addFav.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RatingBar) bindings[2]
            , (pl.droidsonroids.gif.GifImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            );
        // The root is cast to CardView here. A root of any other type would make this cast fail.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The root's tag is cleared after mapping, then setRootTag tags the root with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. Setting it marks a full rebind as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only from an invalidation until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and keeps no value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock is the whole pass, since nothing in the row
        // is bound to expressions.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so only invalidateAll can mark the row dirty.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
