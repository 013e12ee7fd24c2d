/*
 * Concrete category list binding. At construction, mapBindings walks the tree into a 21-slot array
 * that includes the included filter layout's binding, and the private constructor passes those
 * slots to the parent as typed fields. Each lifecycle call is forwarded to the included binding
 * too: invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all reach
 * includeLayout. Flag 0x1 records a change reported by the included binding, and flag 0x2 means
 * invalidate everything. Neither flag drives any view update here beyond running the included
 * binding.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.store.businessboomers.store_app_interface.BR;
import com.store.businessboomers.store_app_interface.R;

public class OneFragmentListProductOfCategoryViewBindingArImpl extends OneFragmentListProductOfCategoryViewBinding {

  /**
   * Describes the one include in this layout, so mapBindings knows where to put the included
   * binding.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The 21 matches the array size. setIncludes(1, ...) says the view in slot 1 (filterLayout)
    // contains an include of one_activity_ac_filter_view, whose binding is stored in slot 2; that
    // is why the id slots below start at 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(21);
    sIncludes.setIncludes(1, 
        new String[] {"one_activity_ac_filter_view"},
        new int[] {2},
        new int[] {R.layout.one_activity_ac_filter_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mainLayout, 3);
    sViewsWithIds.put(R.id.layoutFilterSort, 4);
    sViewsWithIds.put(R.id.layout, 5);
    sViewsWithIds.put(R.id.layoutFilter, 6);
    sViewsWithIds.put(R.id.menu_wish_list_number, 7);
    sViewsWithIds.put(R.id.viewFilter, 8);
    sViewsWithIds.put(R.id.layoutSort, 9);
    sViewsWithIds.put(R.id.layoutChangeClick, 10);
    sViewsWithIds.put(R.id.layoutChange, 11);
    sViewsWithIds.put(R.id.progressBarPag, 12);
    sViewsWithIds.put(R.id.totalSearchLayout, 13);
    sViewsWithIds.put(R.id.tvTotalItem, 14);
    sViewsWithIds.put(R.id.total_Search, 15);
    sViewsWithIds.put(R.id.nestedscroll, 16);
    // Example: R.id.rvProducts is put at 17, so bindings[17] is cast to RecyclerView and becomes
    // rvProducts.
    sViewsWithIds.put(R.id.rvProducts, 17);
    sViewsWithIds.put(R.id.no_items_layout, 18);
    sViewsWithIds.put(R.id.tvNoPRoductFoundDetails, 19);
    sViewsWithIds.put(R.id.no_product_found, 20);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public OneFragmentListProductOfCategoryViewBindingArImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 = root + include container + included binding + the 18 ids mapped above (slots 3 to 20).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private OneFragmentListProductOfCategoryViewBindingArImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 1 because local field 0 is the included binding, handled in onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[1]
        , (com.store.businessboomers.store_app_interface.databinding.OneActivityAcFilterViewBinding) bindings[2]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.ProgressBar) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        , (android.widget.TextView) bindings[15]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[14]
        , (android.view.View) bindings[8]
        );
    // Clears the marker tags from the include container and the root; setRootTag then attaches
    // this binding to root.
    this.filterLayout.setTag(null);
    // The root LinearLayout from slot 0; it is kept here because the parent has no field for it.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the all-ones field initializer, leaving only flag 0x2 set so the first pass is
    // scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 means invalidate everything; 0x1 is kept for changes reported by the included
        // binding.
        mDirtyFlags = 0x2L;
    }
    // Invalidates the included binding as well, so its views are rebound in the same pass.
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
    // Pending work in the included binding counts as pending here, even when this binding's own
    // flags are zero.
    if (includeLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing; true is returned for any variableId.
    boolean variableSet = true;
    
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Without this the included binding would keep no lifecycle owner of its own, unlike its
    // container.
    includeLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the included binding; any other id returns false.
    switch (localFieldId) {
        case 0 :
            return onChangeIncludeLayout((com.store.businessboomers.store_app_interface.databinding.OneActivityAcFilterViewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeLayout(com.store.businessboomers.store_app_interface.databinding.OneActivityAcFilterViewBinding IncludeLayout, int fieldId) {
    switch (fieldId) {
      // BR._all signals that any property of the included binding changed; raising 0x1 marks this
      // binding dirty, and returning true tells the caller a rebind is needed.
      case BR._all: {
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
    // The read and the reset happen under one lock, so a flag raised concurrently is either taken
    // now or kept for the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Runs the included binding's pending bindings; this binding has no expressions of its own to
    // apply.
    executeBindingsOn(includeLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): includeLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
