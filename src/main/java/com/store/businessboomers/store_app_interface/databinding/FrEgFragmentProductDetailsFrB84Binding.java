/*
 * Holds one typed, final reference to each id-bearing view of the product details layout
 * R.layout.fr_eg_fragment_product_details_fr_b84, so callers reach views through fields instead of
 * findViewById. The class is abstract: a subclass finds the views and passes all of them to the
 * protected constructor, which stores each one once. The inflate overloads create the view tree
 * and the binding together through ViewDataBinding.inflateInternal. The bind overloads attach a
 * binding to a view tree that already exists. The overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.like.LikeButtonView;
import com.viewpagerindicator.CirclePageIndicator;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Each field is set exactly once, in the constructor, and callers read it directly, for example
 * binding.pager or binding.tvProdName; being final, no field can be pointed at a different view
 * later.
 */
public abstract class FrEgFragmentProductDetailsFrB84Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout BestSellerChart;

  @NonNull
  public final LinearLayout FeaturedProd;

  @NonNull
  public final ImageView animatecart;

  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final RelativeLayout cartRelativeLayout;

  @NonNull
  public final View descView;

  @NonNull
  public final TextView descstatic;

  @NonNull
  public final TextView egptotal;

  /**
   * Typed as the app's LikeButtonView, so the view at id icon_anim in the layout must be of that
   * class, or the subclass cast fails.
   */
  @NonNull
  public final LikeButtonView iconAnim;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final LinearLayout layoutAttributs;

  @NonNull
  public final LinearLayout layoutOptions;

  @NonNull
  public final LinearLayout layoutmainOptions;

  @NonNull
  public final LinearLayout layoutsubOptions;

  @NonNull
  public final RelativeLayout likeProductSect;

  @NonNull
  public final ProgressBar likeprogress;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView mainOptionsTextName;

  @NonNull
  public final ImageView minusClick;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout noItemsLayout;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ImageView plusClick;

  @NonNull
  public final RatingBar prProdRate;

  @NonNull
  public final LinearLayout priceBefore;

  @NonNull
  public final LinearLayout priceDiscount;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final RecyclerView recyclerViewAttributes;

  @NonNull
  public final RecyclerView rvTodayDeals;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final LinearLayout shareFace;

  @NonNull
  public final RelativeLayout silderbackground;

  @NonNull
  public final Spinner spinnerMainOptions;

  @NonNull
  public final Spinner spinnerSubOptions;

  @NonNull
  public final LinearLayout stockLayout;

  @NonNull
  public final TextView stocknumber;

  @NonNull
  public final TextView subOptionsTextName;

  @NonNull
  public final TextView textNotify;

  @NonNull
  public final TextView textt;

  @NonNull
  public final TextView totalpr;

  /**
   * HtmlTextView from the htmltextview library is a TextView subclass that renders HTML markup, so
   * the description can be set as HTML rather than plain text.
   */
  @NonNull
  public final HtmlTextView tvDescription;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final LinearLayout tvProStatus;

  @NonNull
  public final TextView tvProdName;

  @NonNull
  public final TextView tvProdPaymentStatus;

  @NonNull
  public final TextView tvProdPriceAfter;

  @NonNull
  public final TextView tvProdPriceBefor;

  @NonNull
  public final TextView tvTotallPrice;

  @NonNull
  public final ProgressBar viewt;

  @NonNull
  public final LinearLayout wishListLayout;

  /**
   * _bindingComponent and _localFieldCount go straight to ViewDataBinding, and the remaining 51
   * views are copied into the fields of the same name. Many parameters share a type, such as
   * LinearLayout or TextView, so the compiler cannot catch two swapped arguments. The subclass
   * call must list views in exactly this order, or fields silently refer to the wrong widgets.
   */
  protected FrEgFragmentProductDetailsFrB84Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout BestSellerChart, LinearLayout FeaturedProd,
      ImageView animatecart, LinearLayout btnSave, RelativeLayout cartRelativeLayout, View descView,
      TextView descstatic, TextView egptotal, LikeButtonView iconAnim, CirclePageIndicator indicator,
      TextView itemCount, LinearLayout layoutAttributs, LinearLayout layoutOptions,
      LinearLayout layoutmainOptions, LinearLayout layoutsubOptions, RelativeLayout likeProductSect,
      ProgressBar likeprogress, LinearLayout main, TextView mainOptionsTextName, ImageView minusClick,
      NestedScrollView nestedScrollView, LinearLayout noItemsLayout, ViewPager pager,
      ImageView plusClick, RatingBar prProdRate, LinearLayout priceBefore, LinearLayout priceDiscount,
      AppCompatRatingBar ratingBar, RecyclerView recyclerViewAttributes, RecyclerView rvTodayDeals,
      LinearLayout share, LinearLayout shareFace, RelativeLayout silderbackground,
      Spinner spinnerMainOptions, Spinner spinnerSubOptions, LinearLayout stockLayout,
      TextView stocknumber, TextView subOptionsTextName, TextView textNotify, TextView textt,
      TextView totalpr, HtmlTextView tvDescription, TextView tvDiscount, LinearLayout tvProStatus,
      TextView tvProdName, TextView tvProdPaymentStatus, TextView tvProdPriceAfter,
      TextView tvProdPriceBefor, TextView tvTotallPrice, ProgressBar viewt,
      LinearLayout wishListLayout) {
    // Java requires the superclass to be built first; it keeps the component, the root view and
    // how many observable fields to track, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.BestSellerChart = BestSellerChart;
    this.FeaturedProd = FeaturedProd;
    this.animatecart = animatecart;
    this.btnSave = btnSave;
    this.cartRelativeLayout = cartRelativeLayout;
    this.descView = descView;
    this.descstatic = descstatic;
    this.egptotal = egptotal;
    this.iconAnim = iconAnim;
    this.indicator = indicator;
    this.itemCount = itemCount;
    this.layoutAttributs = layoutAttributs;
    this.layoutOptions = layoutOptions;
    this.layoutmainOptions = layoutmainOptions;
    this.layoutsubOptions = layoutsubOptions;
    this.likeProductSect = likeProductSect;
    this.likeprogress = likeprogress;
    this.main = main;
    this.mainOptionsTextName = mainOptionsTextName;
    this.minusClick = minusClick;
    this.nestedScrollView = nestedScrollView;
    this.noItemsLayout = noItemsLayout;
    this.pager = pager;
    this.plusClick = plusClick;
    this.prProdRate = prProdRate;
    this.priceBefore = priceBefore;
    this.priceDiscount = priceDiscount;
    this.ratingBar = ratingBar;
    this.recyclerViewAttributes = recyclerViewAttributes;
    this.rvTodayDeals = rvTodayDeals;
    this.share = share;
    this.shareFace = shareFace;
    this.silderbackground = silderbackground;
    this.spinnerMainOptions = spinnerMainOptions;
    this.spinnerSubOptions = spinnerSubOptions;
    this.stockLayout = stockLayout;
    this.stocknumber = stocknumber;
    this.subOptionsTextName = subOptionsTextName;
    this.textNotify = textNotify;
    this.textt = textt;
    this.totalpr = totalpr;
    this.tvDescription = tvDescription;
    this.tvDiscount = tvDiscount;
    this.tvProStatus = tvProStatus;
    this.tvProdName = tvProdName;
    this.tvProdPaymentStatus = tvProdPaymentStatus;
    this.tvProdPriceAfter = tvProdPriceAfter;
    this.tvProdPriceBefor = tvProdPriceBefor;
    this.tvTotallPrice = tvTotallPrice;
    this.viewt = viewt;
    this.wishListLayout = wishListLayout;
  }

  /**
   * Inflates the layout with the default component. As with LayoutInflater, root supplies layout
   * parameters for the new tree and attachToRoot decides whether the tree is added to root.
   */
  @NonNull
  public static FrEgFragmentProductDetailsFrB84Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit binding component; inflateInternal inflates the fixed
   * layout id and returns the binding already typed as this class.
   */
  @NonNull
  @Deprecated
  public static FrEgFragmentProductDetailsFrB84Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrEgFragmentProductDetailsFrB84Binding>inflateInternal(inflater, R.layout.fr_eg_fragment_product_details_fr_b84, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new tree is neither attached nor given a parent's layout
   * parameters; the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static FrEgFragmentProductDetailsFrB84Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrEgFragmentProductDetailsFrB84Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false is what keeps the inflated tree detached from any parent.
    return ViewDataBinding.<FrEgFragmentProductDetailsFrB84Binding>inflateInternal(inflater, R.layout.fr_eg_fragment_product_details_fr_b84, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from this layout, using the default component.
   */
  public static FrEgFragmentProductDetailsFrB84Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrEgFragmentProductDetailsFrB84Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, hence the cast; the layout id tells the
    // library which binding to create for the given view.
    return (FrEgFragmentProductDetailsFrB84Binding)bind(component, view, R.layout.fr_eg_fragment_product_details_fr_b84);
  }
}
