/*
 * Holds typed references to the views of the fragment__my_cart__view layout. Each public final
 * field is one view, set once by the protected constructor from arguments that a concrete subclass
 * casts out of its mapped array. The static inflate and bind methods use the default data binding
 * component when none is given. They then let ViewDataBinding inflate or bind the layout and
 * return whichever subclass it builds. No field can be reassigned, so callers read the views right
 * after inflate or bind.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;

public abstract class FragmentMyCartViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addCop;

  @NonNull
  public final TextView b84promot;

  @NonNull
  public final LinearLayout belowBox;

  @NonNull
  public final LinearLayout belowBoxJava;

  @NonNull
  public final ImageView cartDark;

  @NonNull
  public final ImageView cartLight;

  /**
   * This field is typed as a plain View, so only base View methods can be used on it without a
   * cast.
   */
  @NonNull
  public final View checkView;

  @NonNull
  public final Button checkout;

  @NonNull
  public final TextView checkoutEgp;

  @NonNull
  public final LinearLayout checkoutLayout;

  @NonNull
  public final TextView checkoutPrice;

  @NonNull
  public final Button clearCart;

  @NonNull
  public final TextView endtext;

  @NonNull
  public final RecyclerView fragmentMyAdjustments;

  @NonNull
  public final RecyclerView fragmentMyCartRecycler;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout noItemsLayout;

  @NonNull
  public final TextView noitemsincart;

  @NonNull
  public final LinearLayout offlineShow;

  @NonNull
  public final TextView starttext;

  @NonNull
  public final RelativeLayout totalMoney;

  /**
   * The parameter order is a contract with every subclass, since each one passes its casted slots
   * in exactly this order. Adding, removing or reordering a parameter means changing every call
   * that feeds it.
   */
  protected FragmentMyCartViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout addCop, TextView b84promot, LinearLayout belowBox,
      LinearLayout belowBoxJava, ImageView cartDark, ImageView cartLight, View checkView,
      Button checkout, TextView checkoutEgp, LinearLayout checkoutLayout,
      TextView checkoutPrice, Button clearCart, TextView endtext,
      RecyclerView fragmentMyAdjustments, RecyclerView fragmentMyCartRecycler, ProgressBar loader,
      RelativeLayout main, LinearLayout noItemsLayout, TextView noitemsincart,
      LinearLayout offlineShow, TextView starttext, RelativeLayout totalMoney) {
    // _localFieldCount is the number of observable fields the base class tracks. Both cart
    // subclasses shown pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addCop = addCop;
    this.b84promot = b84promot;
    this.belowBox = belowBox;
    this.belowBoxJava = belowBoxJava;
    this.cartDark = cartDark;
    this.cartLight = cartLight;
    this.checkView = checkView;
    this.checkout = checkout;
    this.checkoutEgp = checkoutEgp;
    this.checkoutLayout = checkoutLayout;
    this.checkoutPrice = checkoutPrice;
    this.clearCart = clearCart;
    this.endtext = endtext;
    this.fragmentMyAdjustments = fragmentMyAdjustments;
    this.fragmentMyCartRecycler = fragmentMyCartRecycler;
    this.loader = loader;
    this.main = main;
    this.noItemsLayout = noItemsLayout;
    this.noitemsincart = noitemsincart;
    this.offlineShow = offlineShow;
    this.starttext = starttext;
    this.totalMoney = totalMoney;
  }

  @NonNull
  public static FragmentMyCartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned root view
    // is left unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMyCartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated. The generic type gives the result its static
    // type, with no cast.
    return ViewDataBinding.<FragmentMyCartViewBinding>inflateInternal(inflater, R.layout.fragment__my_cart__view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyCartViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout parameters from a container until the caller
    // adds it to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMyCartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyCartViewBinding>inflateInternal(inflater, R.layout.fragment__my_cart__view, null, false, component);
  }

  public static FragmentMyCartViewBinding bind(@NonNull View view) {
    // This wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMyCartViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding returned by the base bind to this type.
    return (FragmentMyCartViewBinding)bind(component, view, R.layout.fragment__my_cart__view);
  }
}
