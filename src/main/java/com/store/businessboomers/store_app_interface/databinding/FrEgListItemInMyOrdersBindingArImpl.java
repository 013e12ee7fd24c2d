/*
 * Concrete binding for the my-orders item layout. The public constructor walks the inflated tree
 * once and collects 27 views into an array by slot. The private constructor casts each slot to its
 * field type and hands the views to the parent class. The layout has no variables or observed
 * fields, so the rebind cycle only moves a dirty flag: construction marks it, invalidateAll
 * schedules a rebind, and executeBindings clears it without touching any view.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.store.businessboomers.store_app_interface.R;

public class FrEgListItemInMyOrdersBindingArImpl extends FrEgListItemInMyOrdersBinding {

  /**
   * No included layouts, so mapBindings resolves no nested bindings.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, which
   * mapBindings finds by its layout tag. For example, R.id.tvOrderNum maps to 1, so bindings[1]
   * becomes the tvOrderNum field.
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

  public FrEgListItemInMyOrdersBindingArImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 27 slots, one for the root plus the 26 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  private FrEgListItemInMyOrdersBindingArImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local fields means nothing is observed. Each cast must match the view type at that slot in
    // the layout, or a ClassCastException is thrown while the binding is built.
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
    // Clears the layout tag that mapBindings used to recognise the root card.
    this.myCardView.setTag(null);
    // Stores this binding on the root view so later lookups on that view find it.
    setRootTag(root);
    // Field initializers have already set every dirty bit. This call narrows them to bit 0 and
    // schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock guards mDirtyFlags, which executeBindings reads and clears under the same lock.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings for a later frame rather than running it immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction until the first executeBindings, and again after each invalidateAll.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // With no variables declared, every id is reported as set and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so no id matches and a field change never causes a rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and reset under the lock. With nothing to bind, the reset is the only
    // effect, and it makes hasPendingBindings return false afterwards.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
