/*
 * Concrete binding for the product-list layout: it locates 26 binding slots once, hands the views
 * to the abstract parent and then observes one field, the included filter binding. The static
 * tables tell mapBindings where each view lives: slot 0 is the root, slot 1 hosts the include,
 * slot 2 receives the nested binding and slots 3 to 25 are views found by id. A long of dirty
 * flags starts with every bit set, is reset to 0x2 by invalidateAll in the constructor, gains 0x1
 * when the filter binding reports a full change and is cleared by executeBindings, which only
 * forwards the rebind to the nested binding.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrEgFragmentListProductOfCategoryViewBindingArImpl extends FrEgFragmentListProductOfCategoryViewBinding  {

    /**
     * Include table: for the view in slot 1 it records that layout fr_eg_activity_ac_filter_view
     * is included there and that its binding goes into slot 2.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 26 equals the slot count passed to mapBindings in the constructor; every slot index in
        // both tables must stay below it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(1, 
            new String[] {"fr_eg_activity_ac_filter_view"},
            new int[] {2},
            new int[] {com.store.businessboomers.store_app_interface.R.layout.fr_eg_activity_ac_filter_view});
        // Maps view resource ids to slots for views located by id; for example R.id.rvProducts
        // goes to slot 19, which the private constructor casts to RecyclerView and passes as
        // rvProducts.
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

    public FrEgFragmentListProductOfCategoryViewBindingArImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 26-element array using the view
        // tags and the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FrEgFragmentListProductOfCategoryViewBindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only the nested binding is observed, as field 0 in
        // onFieldChange. Argument order must follow the parent constructor's parameters; slot 25
        // becomes layoutFilter and slot 11 becomes tvTotalItem.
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
        // Clears the binding tags that mapBindings used to find these two views, leaving their
        // tags free for other use.
        this.filterLayout.setTag(null);
        this.main.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, which also reaches the nested
        // filter binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, the full-invalidation flag; bit 0 belongs to the nested binding
                // and is set in onChangeIncludeLayout.
                mDirtyFlags = 0x2L;
        }
        includeLayout.invalidateAll();
        // Schedules executePendingBindings for later instead of binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value; with no bits
            // set, the answer comes from the nested binding.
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
        // The value is not stored and true is returned for every variable id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested binding the same owner, so its observers follow the same lifecycle as
        // this binding.
        includeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the nested binding, the only field counted in the constructor; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayout((com.store.businessboomers.store_app_interface.databinding.FrEgActivityAcFilterViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change to all fields of the nested binding sets flag 0x1 and returns true, which
     * tells the library to request a rebind; a single-field change returns false and leaves the
     * flags as they are.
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
            // Copies and clears the flags under the same lock the setters use, so a flag set after
            // this point stays for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This method sets no view value itself; its only work is running the nested binding's
        // pending bindings.
        executeBindingsOn(includeLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLayout
        flag 1 (0x2L): null
    */
}
