/*
 * Holds the home page layout's views as typed fields and offers static ways to get them. The
 * inflate overloads build the tree from R.layout.one_fragment_home_page_view, and bind attaches to
 * a tree that already exists. Each overload without a component argument fetches DataBindingUtil's
 * default component and forwards to the overload that takes one. Every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. A concrete subclass finds the views and
 * passes them to the protected constructor, which stores them in final fields for the binding's
 * lifetime.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.WrapContentViewPager;

/**
 * Abstract so callers can hold this type while a concrete subclass does the view lookup; the
 * public final fields let callers reach views directly without calling findViewById.
 */
public abstract class OneFragmentHomePageViewBinding extends ViewDataBinding {
  /**
   * Custom, TodayDeal, BestSeller and NewArrival each get four fields: a LinearLayout wrapper
   * named Layout..., a TextView, a RecyclerView named rv..., and a LinearLayout named ...Error
   * (TodaysError for the TodayDeal group).
   */
  @NonNull
  public final TextView BestSeller;

  @NonNull
  public final LinearLayout BestSellerError;

  @NonNull
  public final TextView Custom;

  @NonNull
  public final LinearLayout CustomError;

  @NonNull
  public final LinearLayout LayoutBestSeller;

  @NonNull
  public final LinearLayout LayoutCustom;

  @NonNull
  public final LinearLayout LayoutNewArrival;

  @NonNull
  public final LinearLayout LayoutTodayDeal;

  @NonNull
  public final TextView NewArrival;

  @NonNull
  public final LinearLayout NewArrivalError;

  @NonNull
  public final TextView TodayDeal;

  @NonNull
  public final LinearLayout TodaysError;

  @NonNull
  public final TabLayout bannerDotsTabLayout;

  @NonNull
  public final WrapContentViewPager bannerViewPager;

  @NonNull
  public final RecyclerView categoryRecycler;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final LinearLayout noItemsLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvBestSeller;

  @NonNull
  public final RecyclerView rvCustom;

  @NonNull
  public final RecyclerView rvNewArrival;

  @NonNull
  public final RecyclerView rvTodayDeals;

  @NonNull
  public final NestedScrollView scrollTopId;

  /**
   * Parameters are assigned in declaration order, so a subclass must pass the views in exactly
   * this order, each already cast to its field's type; _localFieldCount sizes the superclass's
   * table of observed fields.
   */
  protected OneFragmentHomePageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView BestSeller, LinearLayout BestSellerError, TextView Custom, LinearLayout CustomError,
      LinearLayout LayoutBestSeller, LinearLayout LayoutCustom, LinearLayout LayoutNewArrival,
      LinearLayout LayoutTodayDeal, TextView NewArrival, LinearLayout NewArrivalError,
      TextView TodayDeal, LinearLayout TodaysError, TabLayout bannerDotsTabLayout,
      WrapContentViewPager bannerViewPager, RecyclerView categoryRecycler, LinearLayout layoutData,
      RelativeLayout mainView, LinearLayout noItemsLayout, ProgressBar progressBar,
      RecyclerView rvBestSeller, RecyclerView rvCustom, RecyclerView rvNewArrival,
      RecyclerView rvTodayDeals, NestedScrollView scrollTopId) {
    // Must come first in the constructor; the superclass records the component and root before any
    // view field is filled in.
    super(_bindingComponent, _root, _localFieldCount);
    this.BestSeller = BestSeller;
    this.BestSellerError = BestSellerError;
    this.Custom = Custom;
    this.CustomError = CustomError;
    this.LayoutBestSeller = LayoutBestSeller;
    this.LayoutCustom = LayoutCustom;
    this.LayoutNewArrival = LayoutNewArrival;
    this.LayoutTodayDeal = LayoutTodayDeal;
    this.NewArrival = NewArrival;
    this.NewArrivalError = NewArrivalError;
    this.TodayDeal = TodayDeal;
    this.TodaysError = TodaysError;
    this.bannerDotsTabLayout = bannerDotsTabLayout;
    this.bannerViewPager = bannerViewPager;
    this.categoryRecycler = categoryRecycler;
    this.layoutData = layoutData;
    this.mainView = mainView;
    this.noItemsLayout = noItemsLayout;
    this.progressBar = progressBar;
    this.rvBestSeller = rvBestSeller;
    this.rvCustom = rvCustom;
    this.rvNewArrival = rvNewArrival;
    this.rvTodayDeals = rvTodayDeals;
    this.scrollTopId = scrollTopId;
  }

  /**
   * attachToRoot follows LayoutInflater: when true the inflated tree is added to root; when false,
   * root only supplies layout parameters, and a null root supplies none.
   */
  @NonNull
  public static OneFragmentHomePageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OneFragmentHomePageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and then binds the result, returning the concrete
    // subclass typed as this class.
    return ViewDataBinding.<OneFragmentHomePageViewBinding>inflateInternal(inflater, R.layout.one_fragment_home_page_view, root, attachToRoot, component);
  }

  @NonNull
  public static OneFragmentHomePageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OneFragmentHomePageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OneFragmentHomePageViewBinding>inflateInternal(inflater, R.layout.one_fragment_home_page_view, null, false, component);
  }

  /**
   * The view passed must be the root of a tree inflated from one_fragment_home_page_view, because
   * the binding is resolved by that layout id.
   */
  public static OneFragmentHomePageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OneFragmentHomePageViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is one of this class's subclasses.
    return (OneFragmentHomePageViewBinding)bind(component, view, R.layout.one_fragment_home_page_view);
  }
}
