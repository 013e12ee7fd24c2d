/*
 * Second concrete binding for the same product-list layout, with the same slot tables, constructor
 * wiring and flag handling as the ArImpl subclass. It resolves 26 slots through mapBindings,
 * passes them to the abstract parent in parameter order and watches a single local field, the
 * included filter binding in slot 2. Dirty flags start all set, become 0x2 after invalidateAll,
 * gain 0x1 when the nested binding reports a full change and drop to zero when executeBindings
 * runs, which then only executes the nested binding.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrEgFragmentListProductOfCategoryViewBindingImpl extends FrEgFragmentListProductOfCategoryViewBinding  {

    /**
     * Says that the view in slot 1 includes fr_eg_activity_ac_filter_view and that the binding for
     * that include is stored in slot 2.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 26 must match the count given to mapBindings below, because both describe the
        // same slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(1, 
            new String[] {"fr_eg_activity_ac_filter_view"},
            new int[] {2},
            new int[] {com.store.businessboomers.store_app_interface.R.layout.fr_eg_activity_ac_filter_view});
        // Resource ids of views found by id, each mapped to its slot; R.id.layoutFilter, for
        // example, lands in slot 25 and becomes the layoutFilter ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.image, 3);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.shadow, 4);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.title, 5);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.relative, 6);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.layoutSort, 7);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.layoutGrid, 8);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.layoutChangeClick, 9);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.totalSearchLayout, 10);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.tvTotalItem, 11);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.total_Search, 12);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.mainLayout, 13);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.nestedscroll, 14);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.layoutTaxonDescription, 15);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.tvMainTaxon, 16);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.ivProdImage, 17);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.tvCategoryName, 18);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.rvProducts, 19);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.no_items_layout, 20);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.tvCouldnt, 21);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.tvNoPRoductFoundDetails, 22);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.no_product_found, 23);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.tvNoProduct, 24);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.layoutFilter, 25);
    }

    public FrEgFragmentListProductOfCategoryViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves every slot in one pass over the view tree before the private constructor casts
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FrEgFragmentListProductOfCategoryViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers only the nested binding. Slot 0 is the root RelativeLayout
        // passed as main, and slot 1 is the filter host passed as filterLayout.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.store.businessboomers.store_app_interface.databinding.FrEgActivityAcFilterViewBinding) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            );
        // Removes the binding tags from the two tagged views now that mapBindings has found them.
        this.filterLayout.setTag(null);
        this.main.setTag(null);
        // Attaches this binding to the root view, so it can be fetched later with
        // DataBindingUtil.getBinding.
        setRootTag(root);
        // Ensures the first frame binds both this layout and the nested filter layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-invalidation flag; bit 0 is left for changes reported by the
                // nested binding.
                mDirtyFlags = 0x2L;
        }
        includeLayout.invalidateAll();
        // Defers the actual binding to a scheduled executePendingBindings call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks the binding's own flags first, under the lock, before asking the nested
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the value and reports true for every variable id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner down to the nested binding so both follow the same lifecycle.
        includeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the nested binding; every other local field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayout((com.store.businessboomers.store_app_interface.databinding.FrEgActivityAcFilterViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true and sets flag 0x1 only when field id 0 arrives; for any other field id the
     * flags are not changed.
     */
    private boolean onChangeIncludeLayout(com.store.businessboomers.store_app_interface.databinding.FrEgActivityAcFilterViewBinding IncludeLayout, int fieldId) {
        // field id 0 means all fields of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen together under the lock, so a flag set after the reset
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending bindings; no view of this layout is set here.
        executeBindingsOn(includeLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLayout
        flag 1 (0x2L): null
    */
}
