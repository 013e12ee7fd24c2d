/*
 * Declares the abstract binding for the landing page of category layout. It exposes four of that
 * layout's views as final fields, and its static methods inflate or bind the layout through
 * ViewDataBinding, which returns the concrete subclass built for it. Each inflate and bind
 * overload that takes no component fills in DataBindingUtil.getDefaultComponent(). It then
 * delegates to the deprecated overload that takes the component as Object.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.store.businessboomers.store_app_interface.R;

public abstract class FragmentLandingPageOfCategoryViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final LinearLayout place;

  @NonNull
  public final LinearLayout track;

  /**
   * Subclasses call this with views they have already cast from their slot array. Because the
   * fields are final, they are assigned once here and cannot later point to other views.
   */
  protected FragmentLandingPageOfCategoryViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, LinearLayout mainContent, LinearLayout place,
      LinearLayout track) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.mainContent = mainContent;
    this.place = place;
    this.track = track;
  }

  @NonNull
  public static FragmentLandingPageOfCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLandingPageOfCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_landing_page_of_category_view using root as the
    // parent, attaches the result only when attachToRoot is true, and returns the binding created
    // for it.
    return ViewDataBinding.<FragmentLandingPageOfCategoryViewBinding>inflateInternal(inflater, R.layout.fragment_landing_page_of_category_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLandingPageOfCategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLandingPageOfCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view has no parent and the caller must
    // attach it.
    return ViewDataBinding.<FragmentLandingPageOfCategoryViewBinding>inflateInternal(inflater, R.layout.fragment_landing_page_of_category_view, null, false, component);
  }

  public static FragmentLandingPageOfCategoryViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentLandingPageOfCategoryViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view that was already inflated from this layout. The cast assumes
    // the view really came from this layout resource.
    return (FragmentLandingPageOfCategoryViewBinding)bind(component, view, R.layout.fragment_landing_page_of_category_view);
  }
}
