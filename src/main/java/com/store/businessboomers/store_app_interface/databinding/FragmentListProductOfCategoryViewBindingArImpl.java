/*
 * Concrete binding for the product list layout that also drives the nested filter binding of its
 * included layout. Construction fills 31 slots, places the included layout's binding in slot 2,
 * and treats that nested binding as observed local field 0. One dirty-flag mask, guarded by this
 * object's lock, records a pending rebind: invalidateAll sets bit 0x2, and a change anywhere in
 * the nested binding sets bit 0x1. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass the call on to the nested binding as well.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.BR;
import com.store.businessboomers.store_app_interface.R;

public class FragmentListProductOfCategoryViewBindingArImpl extends FragmentListProductOfCategoryViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits inside the view in slot 1 (filterLayout). Its binding goes to slot 2
        // and is built from R.layout.activity_ac_filter_view. The 31 here matches the slot count
        // given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(1, 
            new String[] {"activity_ac_filter_view"},
            new int[] {2},
            new int[] {R.layout.activity_ac_filter_view});
        // These ids fill slots 3 to 30. Slots 0, 1 and 2 hold the root, the include's parent and
        // the include's binding, so none of them needs an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainLayout, 3);
        sViewsWithIds.put(R.id.headerLayout, 4);
        sViewsWithIds.put(R.id.layoutFilterSort, 5);
        sViewsWithIds.put(R.id.layoutFilter, 6);
        sViewsWithIds.put(R.id.filter, 7);
        sViewsWithIds.put(R.id.menu_wish_list_number, 8);
        sViewsWithIds.put(R.id.viewFilter, 9);
        sViewsWithIds.put(R.id.layoutSort, 10);
        sViewsWithIds.put(R.id.sortIcon, 11);
        sViewsWithIds.put(R.id.sortText, 12);
        sViewsWithIds.put(R.id.layoutChangeClick, 13);
        sViewsWithIds.put(R.id.layoutChange, 14);
        sViewsWithIds.put(R.id.viewUpProgress, 15);
        sViewsWithIds.put(R.id.progressBarPag, 16);
        sViewsWithIds.put(R.id.totalSearchLayout, 17);
        sViewsWithIds.put(R.id.tvTotalItem, 18);
        sViewsWithIds.put(R.id.total_Search, 19);
        sViewsWithIds.put(R.id.nestedscroll, 20);
        sViewsWithIds.put(R.id.layoutTaxonDescription, 21);
        sViewsWithIds.put(R.id.tvMainTaxon, 22);
        sViewsWithIds.put(R.id.ivProdImage, 23);
        sViewsWithIds.put(R.id.tvCategoryName, 24);
        sViewsWithIds.put(R.id.rvProducts, 25);
        sViewsWithIds.put(R.id.no_items_layout, 26);
        sViewsWithIds.put(R.id.tvCouldnt, 27);
        sViewsWithIds.put(R.id.tvNoPRoductFoundDetails, 28);
        sViewsWithIds.put(R.id.no_product_found, 29);
        sViewsWithIds.put(R.id.tvNoProduct, 30);
    }

    public FragmentListProductOfCategoryViewBindingArImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentListProductOfCategoryViewBindingArImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the nested binding in bindings[2] is local
        // field 0, which onFieldChange handles. bindings[0] is the LinearLayout root used as
        // mainContent, and bindings[1] is filterLayout.
        super(bindingComponent, root, 1
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[4]
            , (ActivityAcFilterViewBinding) bindings[2]
            , (ImageView) bindings[23]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[29]
            , (ProgressBar) bindings[16]
            , (RecyclerView) bindings[25]
            , (ImageView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[19]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[24]
            , (TextView) bindings[27]
            , (TextView) bindings[22]
            , (TextView) bindings[28]
            , (TextView) bindings[30]
            , (TextView) bindings[18]
            , (View) bindings[9]
            , (View) bindings[15]
            );
        // Clears the tags of the two views not keyed by id, the root and the include's parent.
        // setRootTag then records this binding on the root.
        this.filterLayout.setTag(null);
        this.mainContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, dropping any earlier 0x1. It also invalidates the nested
                // binding, so both bindings have work pending after this call.
                mDirtyFlags = 0x2L;
        }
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
        // A pending rebind in the nested binding counts as pending here, even when this binding's
        // own mask is 0.
        if (includeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Gives the nested binding the same owner, so that it follows the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the nested binding, the one field covered by the constructor's
            // count of 1.
            case 0 :
                return onChangeIncludeLayout((ActivityAcFilterViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLayout(ActivityAcFilterViewBinding IncludeLayout, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1; any other field id returns false and
        // leaves the mask unchanged. For example, a mask of 0 becomes 0x1, and after invalidateAll
        // a mask of 0x2 becomes 0x3.
        if (fieldId == BR._all) {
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
            // The mask is taken and zeroed under the lock. The nested binding then runs its own
            // pending bindings through executeBindingsOn, outside the lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
