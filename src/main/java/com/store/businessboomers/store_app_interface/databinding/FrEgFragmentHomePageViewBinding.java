/*
 * Gives calling code typed, non-null handles to all 34 views of the home page layout, rooted at a
 * RelativeLayout. The names BestSeller, Custom, NewArrival and TodayDeal each head a parallel set
 * of views: a title TextView, a see-more ImageView, an error LinearLayout, a Layout-prefixed
 * container, an rv-prefixed RecyclerView and a pro-prefixed ProgressBar. In the TodayDeal set the
 * error view is named TodaysError. Instances come from inflate, which builds the tree, or from
 * bind, which wraps an existing one. Both go through ViewDataBinding, which creates the concrete
 * subclass and fills these fields through the constructor.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.store.businessboomers.store_app_interface.R;

public abstract class FrEgFragmentHomePageViewBinding extends ViewDataBinding {
  /**
   * Each field below is final and set once in the constructor. It points at the view found under
   * its id when the binding was built, so it stays valid as long as that view tree is in use.
   */
  @NonNull
  public final TextView BestSeller;

  @NonNull
  public final LinearLayout BestSellerError;

  @NonNull
  public final ImageView BestSellerSeeMore;

  @NonNull
  public final TextView Custom;

  @NonNull
  public final LinearLayout CustomError;

  @NonNull
  public final ImageView CustomSeeMore;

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
  public final ImageView NewArrivalSeeMore;

  @NonNull
  public final TextView TodayDeal;

  @NonNull
  public final ImageView TodayDealSeeMore;

  @NonNull
  public final LinearLayout TodaysError;

  /**
   * The pager and its tab strip are separate views here. This class does not connect them.
   */
  @NonNull
  public final TabLayout bannerDotsTabLayout;

  @NonNull
  public final ViewPager bannerViewPager;

  @NonNull
  public final RecyclerView categoryRecycler;

  @NonNull
  public final LinearLayout layoutData;

  /**
   * The root of the layout. The subclasses fill it from slot 0 of their lookup array rather than
   * from an id.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final LinearLayout noItemsLayout;

  /**
   * Six progress bars are held separately, so each section's loading state can be shown or hidden
   * on its own.
   */
  @NonNull
  public final ProgressBar proBestSeller;

  @NonNull
  public final ProgressBar proCategory;

  @NonNull
  public final ProgressBar proCustom;

  @NonNull
  public final ProgressBar proNewArrival;

  @NonNull
  public final ProgressBar proTodayDeals;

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

  /**
   * Typed as a LinearLayout, so code that scrolls with it must use a scrolling parent or other
   * view.
   */
  @NonNull
  public final LinearLayout scrollTopId;

  @NonNull
  public final ImageView silder;

  /**
   * Takes 34 views in this fixed order, and the subclasses' casts must follow it exactly. Moving a
   * parameter without changing each subclass call would put a view into the wrong field or throw a
   * ClassCastException at construction.
   */
  protected FrEgFragmentHomePageViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView BestSeller, LinearLayout BestSellerError,
      ImageView BestSellerSeeMore, TextView Custom, LinearLayout CustomError,
      ImageView CustomSeeMore, LinearLayout LayoutBestSeller, LinearLayout LayoutCustom,
      LinearLayout LayoutNewArrival, LinearLayout LayoutTodayDeal, TextView NewArrival,
      LinearLayout NewArrivalError, ImageView NewArrivalSeeMore, TextView TodayDeal,
      ImageView TodayDealSeeMore, LinearLayout TodaysError, TabLayout bannerDotsTabLayout,
      ViewPager bannerViewPager, RecyclerView categoryRecycler, LinearLayout layoutData,
      RelativeLayout mainView, LinearLayout noItemsLayout, ProgressBar proBestSeller,
      ProgressBar proCategory, ProgressBar proCustom, ProgressBar proNewArrival,
      ProgressBar proTodayDeals, ProgressBar progressBar, RecyclerView rvBestSeller,
      RecyclerView rvCustom, RecyclerView rvNewArrival, RecyclerView rvTodayDeals,
      LinearLayout scrollTopId, ImageView silder) {
    // Passes the observable field count through to ViewDataBinding. The subclasses pass 0 because
    // this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.BestSeller = BestSeller;
    this.BestSellerError = BestSellerError;
    this.BestSellerSeeMore = BestSellerSeeMore;
    this.Custom = Custom;
    this.CustomError = CustomError;
    this.CustomSeeMore = CustomSeeMore;
    this.LayoutBestSeller = LayoutBestSeller;
    this.LayoutCustom = LayoutCustom;
    this.LayoutNewArrival = LayoutNewArrival;
    this.LayoutTodayDeal = LayoutTodayDeal;
    this.NewArrival = NewArrival;
    this.NewArrivalError = NewArrivalError;
    this.NewArrivalSeeMore = NewArrivalSeeMore;
    this.TodayDeal = TodayDeal;
    this.TodayDealSeeMore = TodayDealSeeMore;
    this.TodaysError = TodaysError;
    this.bannerDotsTabLayout = bannerDotsTabLayout;
    this.bannerViewPager = bannerViewPager;
    this.categoryRecycler = categoryRecycler;
    this.layoutData = layoutData;
    this.mainView = mainView;
    this.noItemsLayout = noItemsLayout;
    this.proBestSeller = proBestSeller;
    this.proCategory = proCategory;
    this.proCustom = proCustom;
    this.proNewArrival = proNewArrival;
    this.proTodayDeals = proTodayDeals;
    this.progressBar = progressBar;
    this.rvBestSeller = rvBestSeller;
    this.rvCustom = rvCustom;
    this.rvNewArrival = rvNewArrival;
    this.rvTodayDeals = rvTodayDeals;
    this.scrollTopId = scrollTopId;
    this.silder = silder;
  }

  @NonNull
  public static FrEgFragmentHomePageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the app-wide default binding component, which may be null when none was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrEgFragmentHomePageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root is added to parent. Otherwise parent only provides layout
    // parameters and the caller adds the view.
    return ViewDataBinding.<FrEgFragmentHomePageViewBinding>inflateInternal(inflater, R.layout.fr_eg_fragment_home_page_view, parent, attachToParent, component);
  }

  @NonNull
  public static FrEgFragmentHomePageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrEgFragmentHomePageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no layout parameters
    // from any container.
    return ViewDataBinding.<FrEgFragmentHomePageViewBinding>inflateInternal(inflater, R.layout.fr_eg_fragment_home_page_view, null, false, component);
  }

  public static FrEgFragmentHomePageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrEgFragmentHomePageViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view, which should be the root of this layout, since the lookup is
    // keyed by its layout id.
    return (FrEgFragmentHomePageViewBinding)bind(component, view, R.layout.fr_eg_fragment_home_page_view);
  }
}
