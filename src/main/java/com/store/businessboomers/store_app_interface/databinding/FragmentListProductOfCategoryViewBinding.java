/*
 * Declares the abstract binding for a category's product list layout. It holds final references to
 * the views of fragment_list_product_of_category_view, including an ActivityAcFilterViewBinding
 * for an included layout. Its static inflate and bind methods return the concrete subclass for
 * that layout. The constructor stores views that a subclass has already cast from its slot array,
 * and registers the nested binding as contained in this one. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take the component as
 * Object.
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

public abstract class FragmentListProductOfCategoryViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView filter;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * This is the binding of the included filter layout, not a plain View.
   * FragmentListProductOfCategoryViewBindingArImpl forwards invalidation, pending-binding checks,
   * lifecycle owner and execution to it.
   */
  @NonNull
  public final ActivityAcFilterViewBinding includeLayout;

  @NonNull
  public final ImageView ivProdImage;

  @NonNull
  public final ImageView layoutChange;

  @NonNull
  public final LinearLayout layoutChangeClick;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final LinearLayout layoutFilterSort;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final LinearLayout layoutTaxonDescription;

  @NonNull
  public final LinearLayout mainContent;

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
  public final ImageView sortIcon;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final TextView totalSearch;

  @NonNull
  public final LinearLayout totalSearchLayout;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvCouldnt;

  @NonNull
  public final TextView tvMainTaxon;

  @NonNull
  public final TextView tvNoPRoductFoundDetails;

  @NonNull
  public final TextView tvNoProduct;

  @NonNull
  public final TextView tvTotalItem;

  /**
   * Declared as plain View, so callers get only View methods on it; the same is true of
   * viewUpProgress.
   */
  @NonNull
  public final View viewFilter;

  @NonNull
  public final View viewUpProgress;

  /**
   * Every subclass must follow this parameter order in its super call. A cast cannot detect two
   * same-typed views being swapped, for example two LinearLayouts, so a misplaced argument
   * silently wires the wrong view to a field.
   */
  protected FragmentListProductOfCategoryViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView filter, LinearLayout filterLayout,
      RelativeLayout headerLayout, ActivityAcFilterViewBinding includeLayout, ImageView ivProdImage,
      ImageView layoutChange, LinearLayout layoutChangeClick, LinearLayout layoutFilter,
      LinearLayout layoutFilterSort, LinearLayout layoutSort, LinearLayout layoutTaxonDescription,
      LinearLayout mainContent, LinearLayout mainLayout, TextView menuWishListNumber,
      LinearLayout nestedscroll, LinearLayout noItemsLayout, LinearLayout noProductFound,
      ProgressBar progressBarPag, RecyclerView rvProducts, ImageView sortIcon, TextView sortText,
      TextView totalSearch, LinearLayout totalSearchLayout, TextView tvCategoryName,
      TextView tvCouldnt, TextView tvMainTaxon, TextView tvNoPRoductFoundDetails,
      TextView tvNoProduct, TextView tvTotalItem, View viewFilter, View viewUpProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filter = filter;
    this.filterLayout = filterLayout;
    this.headerLayout = headerLayout;
    this.includeLayout = includeLayout;
    // Marks includeLayout as contained in this binding, so the nested binding is treated as a
    // child of this one rather than standing alone.
    setContainedBinding(this.includeLayout);
    this.ivProdImage = ivProdImage;
    this.layoutChange = layoutChange;
    this.layoutChangeClick = layoutChangeClick;
    this.layoutFilter = layoutFilter;
    this.layoutFilterSort = layoutFilterSort;
    this.layoutSort = layoutSort;
    this.layoutTaxonDescription = layoutTaxonDescription;
    this.mainContent = mainContent;
    this.mainLayout = mainLayout;
    this.menuWishListNumber = menuWishListNumber;
    this.nestedscroll = nestedscroll;
    this.noItemsLayout = noItemsLayout;
    this.noProductFound = noProductFound;
    this.progressBarPag = progressBarPag;
    this.rvProducts = rvProducts;
    this.sortIcon = sortIcon;
    this.sortText = sortText;
    this.totalSearch = totalSearch;
    this.totalSearchLayout = totalSearchLayout;
    this.tvCategoryName = tvCategoryName;
    this.tvCouldnt = tvCouldnt;
    this.tvMainTaxon = tvMainTaxon;
    this.tvNoPRoductFoundDetails = tvNoPRoductFoundDetails;
    this.tvNoProduct = tvNoProduct;
    this.tvTotalItem = tvTotalItem;
    this.viewFilter = viewFilter;
    this.viewUpProgress = viewUpProgress;
  }

  @NonNull
  public static FragmentListProductOfCategoryViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentListProductOfCategoryViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_list_product_of_category_view using root as the
    // parent, attaches the result only when attachToRoot is true, and returns the binding for it.
    return ViewDataBinding.<FragmentListProductOfCategoryViewBinding>inflateInternal(inflater, R.layout.fragment_list_product_of_category_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListProductOfCategoryViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentListProductOfCategoryViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is left detached for the caller to
    // place.
    return ViewDataBinding.<FragmentListProductOfCategoryViewBinding>inflateInternal(inflater, R.layout.fragment_list_product_of_category_view, null, false, component);
  }

  public static FragmentListProductOfCategoryViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentListProductOfCategoryViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from this layout. The cast
    // assumes the view came from this exact layout resource.
    return (FragmentListProductOfCategoryViewBinding)bind(component, view, R.layout.fragment_list_product_of_category_view);
  }
}
