/*
 * Concrete binding for the fr_eg_list_item_in_my_orders layout. It finds 27 views in one pass over
 * the tree, casts them into the parent's fields, and tags the root so the binding can be found
 * from it. The layout binds no variables, so a rebind does no view work. Only a dirty flag is set
 * by invalidateAll and cleared by executeBindings, and hasPendingBindings reads that flag.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.store.businessboomers.store_app_interface.R;

public class FrEgListItemInMyOrdersBindingImpl extends FrEgListItemInMyOrdersBinding {

  /**
   * Null because the layout includes no other binding layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * View id to array slot; slot 0 is left for the root card. For example, R.id.rvMyOrders maps to
   * 26, which is the slot cast to RecyclerView below.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvOrderNum, 1);
    sViewsWithIds.put(R.id.tvOrderDate, 2);
    sViewsWithIds.put(R.id.tvOrderStatus, 3);
    sViewsWithIds.put(R.id.track, 4);
    sViewsWithIds.put(R.id.layoutNotProgress, 5);
    sViewsWithIds.put(R.id.ivNotProgress, 6);
    sViewsWithIds.put(R.id.layoutProgress, 7);
    sViewsWithIds.put(R.id.ivProgress, 8);
    sViewsWithIds.put(R.id.viewSelected, 9);
    sViewsWithIds.put(R.id.viewNotSelected, 10);
    sViewsWithIds.put(R.id.viewHalfSelected, 11);
    sViewsWithIds.put(R.id.viewHalfDeliver, 12);
    sViewsWithIds.put(R.id.layoutNotShipping, 13);
    sViewsWithIds.put(R.id.ivNotShipping, 14);
    sViewsWithIds.put(R.id.layoutShipping, 15);
    sViewsWithIds.put(R.id.ivShipping, 16);
    sViewsWithIds.put(R.id.layoutNotDeliver, 17);
    sViewsWithIds.put(R.id.ivNotDeliverd, 18);
    sViewsWithIds.put(R.id.layoutDeliverd, 19);
    sViewsWithIds.put(R.id.ivDeliverd, 20);
    sViewsWithIds.put(R.id.layoutunnDeliverd, 21);
    sViewsWithIds.put(R.id.layoutcanel, 22);
    sViewsWithIds.put(R.id.track_status, 23);
    sViewsWithIds.put(R.id.deliveryy, 24);
    sViewsWithIds.put(R.id.delivery, 25);
    sViewsWithIds.put(R.id.rvMyOrders, 26);
  }

  public FrEgListItemInMyOrdersBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills an array of 27, the root plus 26 id entries, in a single walk of the tree.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  private FrEgListItemInMyOrdersBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the parent constructor. Each slot number must agree with
    // sViewsWithIds, and each cast with the real view type.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[25]
      , (android.widget.LinearLayout) bindings[24]
      , (android.widget.ImageView) bindings[20]
      , (android.widget.ImageView) bindings[18]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.ImageView) bindings[14]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.ImageView) bindings[16]
      , (android.widget.LinearLayout) bindings[19]
      , (android.widget.LinearLayout) bindings[17]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.LinearLayout) bindings[13]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.LinearLayout) bindings[15]
      , (android.widget.LinearLayout) bindings[22]
      , (android.widget.LinearLayout) bindings[21]
      , (androidx.cardview.widget.CardView) bindings[0]
      , (androidx.recyclerview.widget.RecyclerView) bindings[26]
      , (android.widget.RelativeLayout) bindings[4]
      , (android.widget.RelativeLayout) bindings[23]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (android.view.View) bindings[12]
      , (android.view.View) bindings[11]
      , (android.view.View) bindings[10]
      , (android.view.View) bindings[9]
      );
    // The root's layout tag is only needed while mapping, so it is cleared here.
    this.myCardView.setTag(null);
    // Attaches this binding to the root view for later lookup.
    setRootTag(root);
    // Leaves bit 0 dirty and queues the first rebind. Until that rebind runs, hasPendingBindings
    // returns true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Same lock as executeBindings, so a reset cannot be lost between a read and a clear.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Posts the rebind instead of binding inline.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any non-zero bit counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id without storing anything, because the layout declares none.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Empty switch: with a local field count of 0, no observable is registered.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read-and-reset is the whole rebind, since no expressions exist to evaluate.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
