/*
 * Gives typed, non-null access to the views of the fr_eg_list_item_in_my_orders layout, so callers
 * do not need repeated view lookups. The static inflate methods build a view tree from that layout
 * and return a binding for it. The bind methods wrap a tree that already exists. Each overload
 * without a component argument forwards to the one that takes an explicit component, passing the
 * default. A concrete subclass locates every view and passes it to the protected constructor,
 * which stores each one in a final field, so the fields never change after construction.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;

/**
 * Abstract, so callers work with this type while the data binding library supplies the concrete
 * subclass; it declares views only and has no binding variables.
 */
public abstract class FrEgListItemInMyOrdersBinding extends ViewDataBinding {
  @NonNull
  public final TextView delivery;

  @NonNull
  public final LinearLayout deliveryy;

  @NonNull
  public final ImageView ivDeliverd;

  @NonNull
  public final ImageView ivNotDeliverd;

  @NonNull
  public final ImageView ivNotProgress;

  @NonNull
  public final ImageView ivNotShipping;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final ImageView ivShipping;

  @NonNull
  public final LinearLayout layoutDeliverd;

  @NonNull
  public final LinearLayout layoutNotDeliver;

  @NonNull
  public final LinearLayout layoutNotProgress;

  @NonNull
  public final LinearLayout layoutNotShipping;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutShipping;

  @NonNull
  public final LinearLayout layoutcanel;

  @NonNull
  public final LinearLayout layoutunnDeliverd;

  /**
   * The card view that the subclasses take from bindings slot 0, the root of the item.
   */
  @NonNull
  public final CardView myCardView;

  /**
   * Only the reference is kept; nothing in this binding attaches an adapter or layout manager to
   * it.
   */
  @NonNull
  public final RecyclerView rvMyOrders;

  @NonNull
  public final RelativeLayout track;

  @NonNull
  public final RelativeLayout trackStatus;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final View viewHalfDeliver;

  @NonNull
  public final View viewHalfSelected;

  @NonNull
  public final View viewNotSelected;

  @NonNull
  public final View viewSelected;

  /**
   * Views arrive in a fixed parameter order, and many share a type, such as the ten LinearLayouts,
   * so a caller that swaps two of them still compiles but wires the wrong view to a field.
   * _localFieldCount sizes the base class's table of observed fields.
   */
  protected FrEgListItemInMyOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView delivery, LinearLayout deliveryy, ImageView ivDeliverd, ImageView ivNotDeliverd,
      ImageView ivNotProgress, ImageView ivNotShipping, ImageView ivProgress, ImageView ivShipping,
      LinearLayout layoutDeliverd, LinearLayout layoutNotDeliver, LinearLayout layoutNotProgress,
      LinearLayout layoutNotShipping, LinearLayout layoutProgress, LinearLayout layoutShipping,
      LinearLayout layoutcanel, LinearLayout layoutunnDeliverd, CardView myCardView,
      RecyclerView rvMyOrders, RelativeLayout track, RelativeLayout trackStatus, TextView tvOrderDate,
      TextView tvOrderNum, TextView tvOrderStatus, View viewHalfDeliver, View viewHalfSelected,
      View viewNotSelected, View viewSelected) {
    // The base constructor records the root view and binding component before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.delivery = delivery;
    this.deliveryy = deliveryy;
    this.ivDeliverd = ivDeliverd;
    this.ivNotDeliverd = ivNotDeliverd;
    this.ivNotProgress = ivNotProgress;
    this.ivNotShipping = ivNotShipping;
    this.ivProgress = ivProgress;
    this.ivShipping = ivShipping;
    this.layoutDeliverd = layoutDeliverd;
    this.layoutNotDeliver = layoutNotDeliver;
    this.layoutNotProgress = layoutNotProgress;
    this.layoutNotShipping = layoutNotShipping;
    this.layoutProgress = layoutProgress;
    this.layoutShipping = layoutShipping;
    this.layoutcanel = layoutcanel;
    this.layoutunnDeliverd = layoutunnDeliverd;
    this.myCardView = myCardView;
    this.rvMyOrders = rvMyOrders;
    this.track = track;
    this.trackStatus = trackStatus;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderStatus = tvOrderStatus;
    this.viewHalfDeliver = viewHalfDeliver;
    this.viewHalfSelected = viewHalfSelected;
    this.viewNotSelected = viewNotSelected;
    this.viewSelected = viewSelected;
  }

  /**
   * Inflates with no parent, so LayoutInflater does not turn the root's layout_ attributes into
   * LayoutParams; use the overload with a parent when the item goes into a list.
   */
  @NonNull
  public static FrEgListItemInMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrEgListItemInMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached tree; the library picks the concrete
    // binding class from the layout id.
    return ViewDataBinding.<FrEgListItemInMyOrdersBinding>inflateInternal(inflater, R.layout.fr_eg_list_item_in_my_orders, null, false, component);
  }

  /**
   * Passing the future parent as root with attachToRoot false computes proper layout params while
   * leaving attachment to the caller.
   */
  @NonNull
  public static FrEgListItemInMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrEgListItemInMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is null, LayoutInflater ignores attachToRoot and returns a detached tree.
    return ViewDataBinding.<FrEgListItemInMyOrdersBinding>inflateInternal(inflater, R.layout.fr_eg_list_item_in_my_orders, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from fr_eg_list_item_in_my_orders, using the default
   * component.
   */
  public static FrEgListItemInMyOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrEgListItemInMyOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping this layout id to a subclass of this type.
    return (FrEgListItemInMyOrdersBinding)bind(component, view, R.layout.fr_eg_list_item_in_my_orders);
  }
}
