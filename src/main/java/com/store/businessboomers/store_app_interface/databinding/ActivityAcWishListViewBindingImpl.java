/*
 * Concrete binding for the wish-list layout: it resolves all nine views in one pass over the tree,
 * gives eight to the parent's final fields and holds the root RelativeLayout itself. mapBindings
 * runs in the public constructor before the private one casts the slots. The private constructor
 * ends with invalidateAll, which sets one dirty bit and asks for a rebind. There are no variables
 * or watched fields, so that bit is the only state shared between invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.store.businessboomers.store_app_interface.R;

public class ActivityAcWishListViewBindingImpl extends ActivityAcWishListViewBinding {

  /**
   * A null value tells mapBindings that there are no included layouts to resolve.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to array slots 1 to 8; slot 0 is reserved for the root.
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

  public ActivityAcWishListViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots = root + 8 ids. For example, wish_list_recycler is mapped to 7, so the RecyclerView
    // ends up in bindings[7].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityAcWishListViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parent constructor's parameter order, not the slot order; for example,
    // the fourth argument, toolbar, comes from bindings[2].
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
    // Removes the root's layout tag before setRootTag stores this binding on it, so the root can
    // be traced back to this object.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets a single bit to mark that a rebind is needed; requestRebind then queues
        // executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The check is made under the lock so that it sees the latest write from invalidateAll or
        // executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every id is reported as accepted, and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no field change ever triggers a rebind; the parent was given 0 local
    // fields.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking the flags and zeroing them under the lock makes hasPendingBindings return false
      // afterwards.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
