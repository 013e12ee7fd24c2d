/*
 * Holds typed references to the fourteen id-bearing views of fr_shipping_methods and offers static
 * inflate and bind entry points. A subclass maps the views and hands them to the protected
 * constructor, which stores each in a public final field. Callers then reach views such as
 * shippingMethodRecycler or next directly. The inflate overloads differ only in parent, attach
 * flag and component, and all of them use R.layout.fr_shipping_methods.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;

public abstract class FrShippingMethodsBinding extends ViewDataBinding {
  /**
   * Like every view field here, this is final and set once in the constructor; activityMain and
   * viewHolder are both RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final View appBar;

  @NonNull
  public final ImageButton backImage;

  /**
   * date and staticHead are both CardViews.
   */
  @NonNull
  public final CardView date;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout layoutComplete;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutPayment;

  @NonNull
  public final LinearLayout layoutShipping;

  @NonNull
  public final Button next;

  @NonNull
  public final RecyclerView shippingMethodRecycler;

  @NonNull
  public final CardView staticHead;

  /**
   * Typed as plain View, as is appBar, so widget-specific calls need a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final RelativeLayout viewHolder;

  /**
   * Parameters follow alphabetical field order, not layout order. _localFieldCount tells the base
   * class how many observable fields to track.
   */
  protected FrShippingMethodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityMain, View appBar, ImageButton backImage, CardView date,
      LinearLayout header, LinearLayout layoutComplete, LinearLayout layoutLocation,
      LinearLayout layoutPayment, LinearLayout layoutShipping, Button next,
      RecyclerView shippingMethodRecycler, CardView staticHead, View view, RelativeLayout viewHolder) {
    // The base constructor runs before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.appBar = appBar;
    this.backImage = backImage;
    this.date = date;
    this.header = header;
    this.layoutComplete = layoutComplete;
    this.layoutLocation = layoutLocation;
    this.layoutPayment = layoutPayment;
    this.layoutShipping = layoutShipping;
    this.next = next;
    this.shippingMethodRecycler = shippingMethodRecycler;
    this.staticHead = staticHead;
    this.view = view;
    this.viewHolder = viewHolder;
  }

  @NonNull
  public static FrShippingMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which is null unless one is set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrShippingMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FrShippingMethodsBinding>inflateInternal(inflater, R.layout.fr_shipping_methods, root, attachToRoot, component);
  }

  @NonNull
  public static FrShippingMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container and with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrShippingMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and no attach.
    return ViewDataBinding.<FrShippingMethodsBinding>inflateInternal(inflater, R.layout.fr_shipping_methods, null, false, component);
  }

  public static FrShippingMethodsBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from fr_shipping_methods rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrShippingMethodsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id with the view and casts the resulting binding to this class.
    return (FrShippingMethodsBinding)bind(component, view, R.layout.fr_shipping_methods);
  }
}
