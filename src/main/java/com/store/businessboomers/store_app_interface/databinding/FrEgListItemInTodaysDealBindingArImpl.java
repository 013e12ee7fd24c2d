/*
 * Concrete binding for the today's-deal item layout. One pass of mapBindings places 27 views into
 * an array indexed by sViewsWithIds. The private constructor casts those slots into the parent's
 * fields and keeps the root privately. No variables or observed fields exist, so invalidateAll
 * only sets a dirty flag and schedules a rebind. executeBindings only clears that flag.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.store.businessboomers.store_app_interface.R;

public class FrEgListItemInTodaysDealBindingArImpl extends FrEgListItemInTodaysDealBinding {

  /**
   * Null: the layout has no included binding layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * View id to slot. Slot 0 is the root, found by its layout tag rather than listed here. For
   * example, R.id.BestSeller_chart maps to 9, which is cast into the BestSellerChart field.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.linear, 1);
    sViewsWithIds.put(R.id.myCardView, 2);
    sViewsWithIds.put(R.id.layoutContentOfCard, 3);
    sViewsWithIds.put(R.id.imagebackgroundLayout, 4);
    sViewsWithIds.put(R.id.ivProdImage, 5);
    sViewsWithIds.put(R.id.prProdRate, 6);
    sViewsWithIds.put(R.id.icInfo, 7);
    sViewsWithIds.put(R.id.tvProdPaymentStatus, 8);
    sViewsWithIds.put(R.id.BestSeller_chart, 9);
    sViewsWithIds.put(R.id.Featured_prod, 10);
    sViewsWithIds.put(R.id.tvProStatus, 11);
    sViewsWithIds.put(R.id.ivProdFavourite, 12);
    sViewsWithIds.put(R.id.progressBarload, 13);
    sViewsWithIds.put(R.id.tvProdName, 14);
    sViewsWithIds.put(R.id.tvProdCode, 15);
    sViewsWithIds.put(R.id.hideOldprice, 16);
    sViewsWithIds.put(R.id.tvProdPriceBefor, 17);
    sViewsWithIds.put(R.id.beforecurrency, 18);
    sViewsWithIds.put(R.id.tvProdPriceAfter, 19);
    sViewsWithIds.put(R.id.aftercurrency, 20);
    sViewsWithIds.put(R.id.ivProfileImage, 21);
    sViewsWithIds.put(R.id.layoutRemainig, 22);
    sViewsWithIds.put(R.id.pBarRemaing, 23);
    sViewsWithIds.put(R.id.tvRemaing, 24);
    sViewsWithIds.put(R.id.tvaddonText, 25);
    sViewsWithIds.put(R.id.ibSeeMore, 26);
  }
  /**
   * The root LinearLayout from slot 0. It has no public field in the parent, so it is held here
   * only to clear its tag.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FrEgListItemInTodaysDealBindingArImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 27 slots cover the root and the 26 listed ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  private FrEgListItemInTodaysDealBindingArImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observed fields. Each slot's cast must match the layout's view type, or construction fails
    // with a ClassCastException. myCardView comes from slot 2, not from the root.
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[9]
      , (android.widget.LinearLayout) bindings[10]
      , (android.widget.TextView) bindings[20]
      , (android.widget.TextView) bindings[18]
      , (android.widget.LinearLayout) bindings[16]
      , (android.widget.LinearLayout) bindings[26]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.RelativeLayout) bindings[4]
      , (android.widget.ImageView) bindings[12]
      , (android.widget.ImageView) bindings[5]
      , (com.store.businessboomers.store_app_interface.comman.helpers.RoundRectCornerImageView) bindings[21]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.LinearLayout) bindings[22]
      , (android.widget.LinearLayout) bindings[1]
      , (android.widget.LinearLayout) bindings[2]
      , (android.widget.ProgressBar) bindings[23]
      , (android.widget.RatingBar) bindings[6]
      , (android.widget.ProgressBar) bindings[13]
      , (android.widget.LinearLayout) bindings[11]
      , (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[15]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[19]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[24]
      , (android.widget.TextView) bindings[25]
      );
    // Slot 0 is cast to LinearLayout, so the layout's root element must be one.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag that mapBindings relied on to find the root.
    this.mboundView0.setTag(null);
    // Links the root view to this binding for later lookup.
    setRootTag(root);
    // Runs after the field initializer has set all bits, leaving only bit 0 dirty, and queues the
    // first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Guarded by the same lock that executeBindings uses to read and reset the flags.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Defers the rebind to a later frame instead of running it here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true until executeBindings runs after the latest invalidateAll.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so any id is reported as accepted and nothing is kept.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no case can match and false is always returned.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are snapshotted and reset under the lock. No view is updated, so clearing them is
    // the only outcome.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
