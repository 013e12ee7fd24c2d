/*
 * Connects the inflated view tree of a category product-list screen to typed fields and keeps one
 * included filter binding in step with it. The static tables tell mapBindings where each view goes
 * in a 31-slot array. The constructors cast those slots into the base class. Dirty bits are kept
 * in a long that is guarded by this object's lock. Invalidation, pending checks, lifecycle owner
 * and rebinding are all passed on to the included binding, so the two act as one unit.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentListProductOfCategoryViewBindingImpl extends FragmentListProductOfCategoryViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Within the view at slot 1, the include for activity_ac_filter_view produces a child
        // binding, which is stored in slot 2 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(1, 
            new String[] {"activity_ac_filter_view"},
            new int[] {2},
            new int[] {com.store.businessboomers.store_app_interface.R.layout.activity_ac_filter_view});
        // Ids fill slots 3 through 30. Slots 0, 1 and 2 are filled another way: 0 is the root, 1
        // is the include's host and 2 is the child binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.mainLayout, 3);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.headerLayout, 4);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.layoutFilterSort, 5);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.layoutFilter, 6);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.filter, 7);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.menu_wish_list_number, 8);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.viewFilter, 9);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.layoutSort, 10);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.sortIcon, 11);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.sortText, 12);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.layoutChangeClick, 13);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.layoutChange, 14);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.viewUpProgress, 15);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.progressBarPag, 16);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.totalSearchLayout, 17);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.tvTotalItem, 18);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.total_Search, 19);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.nestedscroll, 20);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.layoutTaxonDescription, 21);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.tvMainTaxon, 22);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.ivProdImage, 23);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.tvCategoryName, 24);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.rvProducts, 25);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.no_items_layout, 26);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.tvCouldnt, 27);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.tvNoPRoductFoundDetails, 28);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.no_product_found, 29);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.tvNoProduct, 30);
    }

    public FragmentListProductOfCategoryViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 31 is the highest index, 30, plus one. A slot whose view is missing
        // from the inflated tree stays null and is cast as null below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentListProductOfCategoryViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is only the include (local id 0 in
        // onFieldChange). Each cast must match its slot. For example, R.id.filter is put at slot
        // 7, and bindings[7] is passed as the first argument, an ImageView.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.store.businessboomers.store_app_interface.databinding.ActivityAcFilterViewBinding) bindings[2]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.ProgressBar) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[15]
            );
        // Slots 1 and 0 are the only views found without sViewsWithIds. Their tags are cleared,
        // and then the root is tagged with this binding.
        this.filterLayout.setTag(null);
        this.mainContent.setTag(null);
        setRootTag(root);
        // The all-ones initial flags become 0x2, and the first pass is scheduled for this binding
        // and its include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any earlier 0x1 bit instead of adding to it. Nothing is
                // lost, because executeBindings rebinds the include whatever bits are set.
                mDirtyFlags = 0x2L;
        }
        // Without this call, the include's own views would not be marked for rebinding.
        includeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This check runs outside the lock. With local flags at 0 but include work still pending,
        // the method still returns true.
        if (includeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local id other than 0 returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayout((com.store.businessboomers.store_app_interface.databinding.ActivityAcFilterViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLayout(com.store.businessboomers.store_app_interface.databinding.ActivityAcFilterViewBinding IncludeLayout, int fieldId) {
        // Only fieldId 0 from the include sets bit 0x1 and returns true. Any other id leaves the
        // flags as they are.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step. A change that arrives during the pass
        // sets a fresh bit and causes another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so running the include's bindings is the
        // whole pass.
        executeBindingsOn(includeLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
