/*
 * Declares the typed binding for the list-of-orders layout. It holds final references to the order
 * list, the day-range spinner and the two empty-state layouts. Subclasses supply these widgets
 * through the protected constructor after mapping the view tree. The static factories either
 * inflate R.layout.one_fragment_fr_list_of_orders_view or attach to a tree that already exists.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;

/**
 * Code that uses the binding relies on this abstract type. Which concrete subclass backs it
 * depends on the layout being bound.
 */
public abstract class OneFragmentFrListOfOrdersViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout noItemsLayout;

  @NonNull
  public final LinearLayout noOrderFound;

  @NonNull
  public final RecyclerView rvMyOrders;

  @NonNull
  public final Spinner spLastDays;

  @NonNull
  public final TextView tvNoPRoductFoundDetails;

  /**
   * Each field is set once here. Subclasses must pass noItemsLayout, noOrderFound, rvMyOrders,
   * spLastDays and tvNoPRoductFoundDetails in that order.
   */
  protected OneFragmentFrListOfOrdersViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout noItemsLayout, LinearLayout noOrderFound,
      RecyclerView rvMyOrders, Spinner spLastDays, TextView tvNoPRoductFoundDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noItemsLayout = noItemsLayout;
    this.noOrderFound = noOrderFound;
    this.rvMyOrders = rvMyOrders;
    this.spLastDays = spLastDays;
    this.tvNoPRoductFoundDetails = tvNoPRoductFoundDetails;
  }

  @NonNull
  public static OneFragmentFrListOfOrdersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and forwards the other arguments unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OneFragmentFrListOfOrdersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id. With attachToRoot true, the new tree is added to root before it is
    // returned.
    return ViewDataBinding.<OneFragmentFrListOfOrdersViewBinding>inflateInternal(inflater, R.layout.one_fragment_fr_list_of_orders_view, root, attachToRoot, component);
  }

  @NonNull
  public static OneFragmentFrListOfOrdersViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, leaving the caller to place the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OneFragmentFrListOfOrdersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout parameters are not resolved against any container.
    return ViewDataBinding.<OneFragmentFrListOfOrdersViewBinding>inflateInternal(inflater, R.layout.one_fragment_fr_list_of_orders_view, null, false, component);
  }

  public static OneFragmentFrListOfOrdersViewBinding bind(@NonNull View view) {
    // Uses the default component for a view tree inflated elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OneFragmentFrListOfOrdersViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is this layout's root, since the lookup is keyed by this layout's
    // id.
    return (OneFragmentFrListOfOrdersViewBinding)bind(component, view, R.layout.one_fragment_fr_list_of_orders_view);
  }
}
