/*
 * Concrete binding for the wish-list layout: it finds the views of the tree once, passes eight of
 * them to the parent's fields and keeps the root as mboundView0. The public constructor must run
 * mapBindings before the private one reads the array. invalidateAll is called last so that a
 * rebind is scheduled only after every field is set. No variables or observable fields exist, so
 * the dirty flag only marks and clears one pending rebind.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.store.businessboomers.store_app_interface.R;

public class ActivityAcWishListViewBindingArImpl extends ActivityAcWishListViewBinding {

  /**
   * Null, so mapBindings does not look for included layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each entry maps a view id to its slot in the bindings array. Slot 0 is kept for the root, so
    // the ids take slots 1 to 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.toolbarlin, 3);
    sViewsWithIds.put(R.id.btnBack, 4);
    sViewsWithIds.put(R.id.toolbarTittle, 5);
    sViewsWithIds.put(R.id.no_items_layout, 6);
    sViewsWithIds.put(R.id.wish_list_recycler, 7);
    sViewsWithIds.put(R.id.offline_show, 8);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public ActivityAcWishListViewBindingArImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 9 covers the root plus the eight mapped ids. For example, the view with id btnBack
    // is stored in bindings[4] and later cast to ImageButton.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityAcWishListViewBindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are watched. If a slot holds a view of a different class
    // than its cast, a ClassCastException is thrown here.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.RelativeLayout) bindings[3]
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the tag that layout processing left on the root. setRootTag then records this binding
    // on the root view so that later lookups find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is used, as a single "rebind needed" marker. requestRebind then schedules
        // executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
      // The flags are read and reset under the same lock as invalidateAll, so hasPendingBindings
      // returns false once this runs.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
