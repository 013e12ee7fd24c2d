/*
 * Gives the wish-list screen typed access to its views and provides static factories that inflate
 * or bind that screen's layout. Every factory funnels into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the activity_ac_wish_list_view layout id. The data binding library
 * then builds a concrete subclass, which fills the eight final fields through the protected
 * constructor. The class is abstract, so callers obtain an instance only through inflate or bind
 * and then reach each view through its field.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.store.businessboomers.store_app_interface.R;

public abstract class ActivityAcWishListViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout noItemsLayout;

  @NonNull
  public final LinearLayout offlineShow;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTittle;

  @NonNull
  public final RelativeLayout toolbarlin;

  @NonNull
  public final AppBarLayout top;

  @NonNull
  public final RecyclerView wishListRecycler;

  /**
   * The parameters come in the same order as the fields and are stored as given. _localFieldCount
   * is the number of observables the binding watches, and it goes straight to ViewDataBinding.
   */
  protected ActivityAcWishListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, LinearLayout noItemsLayout, LinearLayout offlineShow, Toolbar toolbar,
      TextView toolbarTittle, RelativeLayout toolbarlin, AppBarLayout top,
      RecyclerView wishListRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.noItemsLayout = noItemsLayout;
    this.offlineShow = offlineShow;
    this.toolbar = toolbar;
    this.toolbarTittle = toolbarTittle;
    this.toolbarlin = toolbarlin;
    this.top = top;
    this.wishListRecycler = wishListRecycler;
  }

  @NonNull
  public static ActivityAcWishListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last passed to DataBindingUtil.setDefaultComponent, or
    // null if nothing was. With attachToRoot true the inflated tree is added to root; with false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAcWishListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here, so the layout id appears in just this call and the one
    // below. component is handed to the new binding.
    return ViewDataBinding.<ActivityAcWishListViewBinding>inflateInternal(inflater, R.layout.activity_ac_wish_list_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAcWishListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is detached and has no parent layout
    // parameters until it is attached, for example by setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAcWishListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAcWishListViewBinding>inflateInternal(inflater, R.layout.activity_ac_wish_list_view, null, false, component);
  }

  /**
   * view must be the root of an already inflated activity_ac_wish_list_view tree; the existing
   * views are reused instead of inflating new ones.
   */
  public static ActivityAcWishListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAcWishListViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that ViewDataBinding.bind returns to this screen's
    // type.
    return (ActivityAcWishListViewBinding)bind(component, view, R.layout.activity_ac_wish_list_view);
  }
}
