/*
 * Holds typed references to the views of the fragment_my_cart_view_row layout, which shows one
 * cart entry. Each public final field is set once by the protected constructor from arguments that
 * a subclass casts out of its mapped array. The static inflate and bind methods use the default
 * data binding component when none is given and hand the work to ViewDataBinding. inflate creates
 * new views, and bind wraps views that already exist.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.store.businessboomers.store_app_interface.R;

import pl.droidsonroids.gif.GifImageView;

public abstract class FragmentMyCartViewRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addFav;

  @NonNull
  public final TextView aftercurrency;

  @NonNull
  public final TextView beforecurrency;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final TextView itemNewPrice;

  @NonNull
  public final TextView itemOldPrice;

  @NonNull
  public final LinearLayout layoutColor;

  @NonNull
  public final ImageView minusClick;

  @NonNull
  public final ImageView plusClick;

  @NonNull
  public final RatingBar prodRating;

  /**
   * GifImageView comes from the android-gif-drawable library. It can show an animated GIF as well
   * as a still image.
   */
  @NonNull
  public final GifImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productSize;

  @NonNull
  public final ImageView removeProduct;

  /**
   * Every subclass must pass the views in this exact order. Changing a parameter changes the
   * contract with each subclass's cast list.
   */
  protected FragmentMyCartViewRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addFav, TextView aftercurrency, TextView beforecurrency,
      TextView itemCount, TextView itemNewPrice, TextView itemOldPrice, LinearLayout layoutColor,
      ImageView minusClick, ImageView plusClick, RatingBar prodRating, GifImageView productImage,
      TextView productName, TextView productSize, ImageView removeProduct) {
    // _localFieldCount is how many observable fields the base class tracks. The row subclass shown
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addFav = addFav;
    this.aftercurrency = aftercurrency;
    this.beforecurrency = beforecurrency;
    this.itemCount = itemCount;
    this.itemNewPrice = itemNewPrice;
    this.itemOldPrice = itemOldPrice;
    this.layoutColor = layoutColor;
    this.minusClick = minusClick;
    this.plusClick = plusClick;
    this.prodRating = prodRating;
    this.productImage = productImage;
    this.productName = productName;
    this.productSize = productSize;
    this.removeProduct = removeProduct;
  }

  @NonNull
  public static FragmentMyCartViewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the row is returned
    // unattached so a list can add it itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMyCartViewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyCartViewRowBinding>inflateInternal(inflater, R.layout.fragment_my_cart_view_row, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyCartViewRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMyCartViewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyCartViewRowBinding>inflateInternal(inflater, R.layout.fragment_my_cart_view_row, null, false, component);
  }

  public static FragmentMyCartViewRowBinding bind(@NonNull View view) {
    // Builds a binding over a row view already inflated from fragment_my_cart_view_row.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMyCartViewRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding result to this row type.
    return (FragmentMyCartViewRowBinding)bind(component, view, R.layout.fragment_my_cart_view_row);
  }
}
