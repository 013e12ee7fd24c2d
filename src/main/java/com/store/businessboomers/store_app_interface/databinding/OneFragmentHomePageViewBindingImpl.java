/*
 * Concrete home page binding. When created, it maps the inflated tree into a 24-slot array keyed
 * by view id, then casts each slot into the parent's typed fields. With no variables or observed
 * fields, its rebind cycle touches no views. invalidateAll raises flag 0x1 and requests a rebind,
 * and executeBindings zeroes the flags. The only visible effect is on hasPendingBindings.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.store.businessboomers.store_app_interface.R;

public class OneFragmentHomePageViewBindingImpl extends OneFragmentHomePageViewBinding {

  /**
   * Null: the layout contains no include tags.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * View id to array slot; slot 0 belongs to the root, so numbering starts at 1.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scroll_top_id, 1);
    sViewsWithIds.put(R.id.categoryRecycler, 2);
    sViewsWithIds.put(R.id.banner_view_pager, 3);
    sViewsWithIds.put(R.id.banner_dots_tab_layout, 4);
    sViewsWithIds.put(R.id.progressBar, 5);
    sViewsWithIds.put(R.id.layoutData, 6);
    sViewsWithIds.put(R.id.LayoutCustom, 7);
    sViewsWithIds.put(R.id.Custom, 8);
    sViewsWithIds.put(R.id.rvCustom, 9);
    sViewsWithIds.put(R.id.CustomError, 10);
    sViewsWithIds.put(R.id.LayoutTodayDeal, 11);
    sViewsWithIds.put(R.id.TodayDeal, 12);
    sViewsWithIds.put(R.id.rvTodayDeals, 13);
    sViewsWithIds.put(R.id.TodaysError, 14);
    sViewsWithIds.put(R.id.LayoutBestSeller, 15);
    // Example: R.id.BestSeller is stored at 16, and bindings[16] is cast to TextView and passed as
    // the BestSeller field.
    sViewsWithIds.put(R.id.BestSeller, 16);
    sViewsWithIds.put(R.id.rvBestSeller, 17);
    sViewsWithIds.put(R.id.BestSellerError, 18);
    sViewsWithIds.put(R.id.LayoutNewArrival, 19);
    sViewsWithIds.put(R.id.NewArrival, 20);
    sViewsWithIds.put(R.id.rvNewArrival, 21);
    sViewsWithIds.put(R.id.NewArrivalError, 22);
    sViewsWithIds.put(R.id.no_items_layout, 23);
  }

  public OneFragmentHomePageViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array holds 24 entries: one root plus 23 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private OneFragmentHomePageViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because nothing observable is tracked. The root in bindings[0]
    // becomes mainView, so the cast requires the layout's top element to be a RelativeLayout.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[16]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[20]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.TextView) bindings[12]
        , (android.widget.LinearLayout) bindings[14]
        , (com.google.android.material.tabs.TabLayout) bindings[4]
        , (com.store.businessboomers.store_app_interface.comman.helpers.WrapContentViewPager) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.ProgressBar) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[21]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        );
    // Removes the marker tag mapBindings relied on; setRootTag then ties this binding to root.
    this.mainView.setTag(null);
    setRootTag(root);
    // Called after the all-ones field initializer, so mDirtyFlags ends up as 0x1 and a first pass
    // is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Single flag meaning rebind everything.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag counts as pending until executeBindings clears it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing; returns true whatever variableId is passed.
    boolean variableSet = true;
    
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so no callback can make the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The lock makes the read and the reset one step, so an invalidateAll on another thread is not
    // lost between them. No views are updated afterwards because there are no bound expressions.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
