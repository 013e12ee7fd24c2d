/*
 * Concrete binding for the address-book layout: one mapBindings pass fills a 21-slot array, and
 * the private constructor casts each slot into the parent's fields. The root LinearLayout is slot
 * 0 and becomes activityMain. The public constructor must map the views before the private one
 * reads them, and invalidateAll runs last so the first rebind is queued after all fields exist.
 * There are no variables or watched fields, so a single dirty bit is the only state that
 * invalidateAll, hasPendingBindings and executeBindings share.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.store.businessboomers.store_app_interface.R;

public class ActivityFrEgAcAddressBookViewBindingArImpl extends ActivityFrEgAcAddressBookViewBinding {

  /**
   * Null, so no included layouts are resolved during mapping.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots 1 to 20 in layout order; slot 0 is left for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.btnBack, 2);
    sViewsWithIds.put(R.id.scrollView, 3);
    sViewsWithIds.put(R.id.linear, 4);
    sViewsWithIds.put(R.id.address, 5);
    sViewsWithIds.put(R.id.no_address, 6);
    sViewsWithIds.put(R.id.error, 7);
    sViewsWithIds.put(R.id.addresses_list, 8);
    sViewsWithIds.put(R.id.add_address, 9);
    sViewsWithIds.put(R.id.add, 10);
    sViewsWithIds.put(R.id.et_FirstName, 11);
    sViewsWithIds.put(R.id.et_LastName, 12);
    sViewsWithIds.put(R.id.et_flag, 13);
    sViewsWithIds.put(R.id.et_phone, 14);
    sViewsWithIds.put(R.id.et_country, 15);
    sViewsWithIds.put(R.id.et_city, 16);
    sViewsWithIds.put(R.id.et_provinces, 17);
    sViewsWithIds.put(R.id.et_governorate, 18);
    sViewsWithIds.put(R.id.et_start_flat, 19);
    sViewsWithIds.put(R.id.btnSave, 20);
  }

  public ActivityFrEgAcAddressBookViewBindingArImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 = the root plus 20 ids. For example, et_governorate is mapped to 18, so bindings[18] is
    // cast to EditText and becomes etGovernorate.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private ActivityFrEgAcAddressBookViewBindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent's alphabetical parameter order, so the slots are read out of
    // sequence; for example, the second argument, add, comes from bindings[10]. A view whose class
    // does not match its cast throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.ImageButton) bindings[2]
        , (br.com.simplepass.loading_button_lib.customViews.CircularProgressButton) bindings[20]
        , (android.widget.TextView) bindings[7]
        , (android.widget.Spinner) bindings[16]
        , (android.widget.Spinner) bindings[15]
        , (android.widget.EditText) bindings[11]
        , (android.widget.Spinner) bindings[13]
        , (android.widget.EditText) bindings[18]
        , (android.widget.EditText) bindings[12]
        , (android.widget.EditText) bindings[14]
        , (android.widget.Spinner) bindings[17]
        , (android.widget.EditText) bindings[19]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (androidx.core.widget.NestedScrollView) bindings[3]
        );
    // activityMain is the root itself, so clearing its tag clears the root's layout tag before
    // setRootTag records this binding there.
    this.activityMain.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only dirty bit; requestRebind schedules executeBindings to clear it.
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
    // Accepts any id without storing anything; nothing here reads a variable.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With 0 local fields passed up, there is nothing to watch, so a field change never asks for a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The reset happens under the lock shared with invalidateAll, so once this has run,
      // hasPendingBindings returns false until the next invalidation.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
