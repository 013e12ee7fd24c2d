/*
 * Exposes the views of the category product list layout, plus a nested binding for an included
 * filter layout. It also provides static inflate and bind entry points for
 * R.layout.one_fragment_list_product_of_category_view. Overloads without a component fetch
 * DataBindingUtil's default one and forward to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The protected constructor stores the views a concrete subclass found in
 * final fields. It also links the included binding to this one, so rebind requests from the child
 * pass through the parent.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class OneFragmentListProductOfCategoryViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout filterLayout;

  /**
   * A binding rather than a view: it wraps the views of the included filter layout and has its own
   * flags and rebind cycle.
   */
  @NonNull
  public final OneActivityAcFilterViewBinding includeLayout;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView layoutChange;

  @NonNull
  public final LinearLayout layoutChangeClick;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final RelativeLayout layoutFilterSort;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView menuWishListNumber;

  @NonNull
  public final LinearLayout nestedscroll;

  @NonNull
  public final LinearLayout noItemsLayout;

  @NonNull
  public final LinearLayout noProductFound;

  @NonNull
  public final ProgressBar progressBarPag;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TextView totalSearch;

  @NonNull
  public final LinearLayout totalSearchLayout;

  @NonNull
  public final TextView tvNoPRoductFoundDetails;

  @NonNull
  public final TextView tvTotalItem;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewFilter;

  /**
   * Arguments are assigned in declaration order and must match the subclass's call;
   * _localFieldCount counts observed fields, and the subclass passes 1, for the included binding.
   */
  protected OneFragmentListProductOfCategoryViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout filterLayout, OneActivityAcFilterViewBinding includeLayout,
      LinearLayout layout, ImageView layoutChange, LinearLayout layoutChangeClick,
      LinearLayout layoutFilter, RelativeLayout layoutFilterSort, LinearLayout layoutSort,
      LinearLayout mainLayout, TextView menuWishListNumber, LinearLayout nestedscroll,
      LinearLayout noItemsLayout, LinearLayout noProductFound, ProgressBar progressBarPag,
      RecyclerView rvProducts, TextView totalSearch, LinearLayout totalSearchLayout,
      TextView tvNoPRoductFoundDetails, TextView tvTotalItem, View viewFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterLayout = filterLayout;
    this.includeLayout = includeLayout;
    // Must follow the assignment above, since it reads this.includeLayout; it makes this binding
    // the container of the included one, so the child's rebind requests are routed through the
    // parent instead of being scheduled separately.
    setContainedBinding(this.includeLayout);
    this.layout = layout;
    this.layoutChange = layoutChange;
    this.layoutChangeClick = layoutChangeClick;
    this.layoutFilter = layoutFilter;
    this.layoutFilterSort = layoutFilterSort;
    this.layoutSort = layoutSort;
    this.mainLayout = mainLayout;
    this.menuWishListNumber = menuWishListNumber;
    this.nestedscroll = nestedscroll;
    this.noItemsLayout = noItemsLayout;
    this.noProductFound = noProductFound;
    this.progressBarPag = progressBarPag;
    this.rvProducts = rvProducts;
    this.totalSearch = totalSearch;
    this.totalSearchLayout = totalSearchLayout;
    this.tvNoPRoductFoundDetails = tvNoPRoductFoundDetails;
    this.tvTotalItem = tvTotalItem;
    this.viewFilter = viewFilter;
  }

  /**
   * When attachToRoot is true the tree is added to root; when false, root only provides layout
   * parameters, and a null root provides none.
   */
  @NonNull
  public static OneFragmentListProductOfCategoryViewBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OneFragmentListProductOfCategoryViewBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, maps its views including the included filter binding, and returns the
    // concrete subclass typed as this class.
    return ViewDataBinding.<OneFragmentListProductOfCategoryViewBinding>inflateInternal(inflater, R.layout.one_fragment_list_product_of_category_view, root, attachToRoot, component);
  }

  @NonNull
  public static OneFragmentListProductOfCategoryViewBinding inflate(LayoutInflater inflater) {
    // No parent and attachToRoot false, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OneFragmentListProductOfCategoryViewBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OneFragmentListProductOfCategoryViewBinding>inflateInternal(inflater, R.layout.one_fragment_list_product_of_category_view, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from this layout, since the binding is resolved
   * through the layout id.
   */
  public static OneFragmentListProductOfCategoryViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OneFragmentListProductOfCategoryViewBinding bind(View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this layout id is a subclass of this class.
    return (OneFragmentListProductOfCategoryViewBinding)bind(component, view, R.layout.one_fragment_list_product_of_category_view);
  }
}
