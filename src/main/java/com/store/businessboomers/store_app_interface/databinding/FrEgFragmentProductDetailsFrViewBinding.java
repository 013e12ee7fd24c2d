/*
 * Holds typed references to every identified view of the product details layout, and offers static
 * factories that either inflate that layout or attach to a view tree already inflated from it.
 * Callers get an instance through inflate or bind, which pass the layout resource id to the
 * data-binding library. The library then builds the concrete subclass, whose constructor gathers
 * the views into an array and passes them to the protected constructor here in parameter order.
 * Each field is assigned once during construction and never changes, so a fragment can read the
 * fields for the whole life of the binding.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * Abstract, so instances exist only as subclasses, which supply the bound views through the
 * protected constructor.
 */
public abstract class FrEgFragmentProductDetailsFrViewBinding extends ViewDataBinding {
  /**
   * Comes from layout id BestSeller_chart, so the field name does not match the id spelling;
   * search by the id when editing the layout XML.
   */
  @NonNull
  public final LinearLayout BestSellerChart;

  /**
   * Comes from layout id Featured_prod.
   */
  @NonNull
  public final LinearLayout FeaturedProd;

  @NonNull
  public final ImageView animatecart;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout backlayout;

  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final ImageView cart;

  @NonNull
  public final RelativeLayout cartRelativeLayout;

  @NonNull
  public final TextView descstatic;

  @NonNull
  public final TextView egptotal;

  /**
   * Comes from layout id icon_anim and is typed as the app's LikeButtonView, so its own methods
   * are reachable without a cast.
   */
  @NonNull
  public final LikeButtonView iconAnim;

  /**
   * Typed as the viewpagerindicator CirclePageIndicator rather than a plain View.
   */
  @NonNull
  public final CirclePageIndicator indicator;

  /**
   * Comes from layout id item_count.
   */
  @NonNull
  public final TextView itemCount;

  @NonNull
  public final LinearLayout layoutAddons;

  @NonNull
  public final LinearLayout layoutAttributs;

  @NonNull
  public final LinearLayout layoutOptions;

  @NonNull
  public final RelativeLayout likeProductSect;

  @NonNull
  public final ProgressBar likeprogress;

  @NonNull
  public final LinearLayout main;

  /**
   * Comes from layout id minus_click.
   */
  @NonNull
  public final ImageView minusClick;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Comes from layout id no_items_layout.
   */
  @NonNull
  public final LinearLayout noItemsLayout;

  @NonNull
  public final ViewPager pager;

  /**
   * Comes from layout id plus_click.
   */
  @NonNull
  public final ImageView plusClick;

  @NonNull
  public final RatingBar prProdRate;

  /**
   * Comes from layout id price_before.
   */
  @NonNull
  public final LinearLayout priceBefore;

  /**
   * Comes from layout id price_discount.
   */
  @NonNull
  public final LinearLayout priceDiscount;

  /**
   * Comes from layout id recycler_view; the next two come from recycler_view_addon and
   * recycler_viewAttributes.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewAddon;

  @NonNull
  public final RecyclerView recyclerViewAttributes;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final RecyclerView rvTodayDeals;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final LinearLayout shareFace;

  @NonNull
  public final RelativeLayout sharelayout;

  @NonNull
  public final RelativeLayout silderbackground;

  @NonNull
  public final LinearLayout stockLayout;

  @NonNull
  public final TextView stocknumber;

  @NonNull
  public final TextView textNotify;

  @NonNull
  public final TextView textt;

  /**
   * Typed as the htmltextview library's HtmlTextView, not a plain TextView.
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
  public final TextView tvProdPrice;

  @NonNull
  public final TextView tvProdPriceAfter;

  @NonNull
  public final TextView tvProdPriceBefor;

  @NonNull
  public final TextView tvTotallPrice;

  /**
   * Declared only as View, so callers get just View methods unless they cast.
   */
  @NonNull
  public final View viewt;

  @NonNull
  public final LinearLayout wishListLayout;

  @NonNull
  public final RelativeLayout wishlayout;

  /**
   * Subclasses pass the views by position, so this parameter order is a contract: swapping two
   * parameters of the same type, such as two TextViews, still compiles but binds the wrong views
   * to the fields. _localFieldCount is the number of observable local fields the base class
   * tracks.
   */
  protected FrEgFragmentProductDetailsFrViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout BestSellerChart, LinearLayout FeaturedProd,
      ImageView animatecart, ImageView back, LinearLayout backlayout, LinearLayout btnSave,
      ImageView cart, RelativeLayout cartRelativeLayout, TextView descstatic, TextView egptotal,
      LikeButtonView iconAnim, CirclePageIndicator indicator, TextView itemCount,
      LinearLayout layoutAddons, LinearLayout layoutAttributs, LinearLayout layoutOptions,
      RelativeLayout likeProductSect, ProgressBar likeprogress, LinearLayout main,
      ImageView minusClick, NestedScrollView nestedScrollView, LinearLayout noItemsLayout,
      ViewPager pager, ImageView plusClick, RatingBar prProdRate, LinearLayout priceBefore,
      LinearLayout priceDiscount, RecyclerView recyclerView, RecyclerView recyclerViewAddon,
      RecyclerView recyclerViewAttributes, RelativeLayout relative, RecyclerView rvTodayDeals,
      LinearLayout share, LinearLayout shareFace, RelativeLayout sharelayout,
      RelativeLayout silderbackground, LinearLayout stockLayout, TextView stocknumber,
      TextView textNotify, TextView textt, HtmlTextView tvDescription, TextView tvDiscount,
      LinearLayout tvProStatus, TextView tvProdName, TextView tvProdPaymentStatus,
      TextView tvProdPrice, TextView tvProdPriceAfter, TextView tvProdPriceBefor,
      TextView tvTotallPrice, View viewt, LinearLayout wishListLayout, RelativeLayout wishlayout) {
    // Java requires the base constructor to run first; only after it are the final fields
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.BestSellerChart = BestSellerChart;
    this.FeaturedProd = FeaturedProd;
    this.animatecart = animatecart;
    this.back = back;
    this.backlayout = backlayout;
    this.btnSave = btnSave;
    this.cart = cart;
    this.cartRelativeLayout = cartRelativeLayout;
    this.descstatic = descstatic;
    this.egptotal = egptotal;
    this.iconAnim = iconAnim;
    this.indicator = indicator;
    this.itemCount = itemCount;
    this.layoutAddons = layoutAddons;
    this.layoutAttributs = layoutAttributs;
    this.layoutOptions = layoutOptions;
    this.likeProductSect = likeProductSect;
    this.likeprogress = likeprogress;
    this.main = main;
    this.minusClick = minusClick;
    this.nestedScrollView = nestedScrollView;
    this.noItemsLayout = noItemsLayout;
    this.pager = pager;
    this.plusClick = plusClick;
    this.prProdRate = prProdRate;
    this.priceBefore = priceBefore;
    this.priceDiscount = priceDiscount;
    this.recyclerView = recyclerView;
    this.recyclerViewAddon = recyclerViewAddon;
    this.recyclerViewAttributes = recyclerViewAttributes;
    this.relative = relative;
    this.rvTodayDeals = rvTodayDeals;
    this.share = share;
    this.shareFace = shareFace;
    this.sharelayout = sharelayout;
    this.silderbackground = silderbackground;
    this.stockLayout = stockLayout;
    this.stocknumber = stocknumber;
    this.textNotify = textNotify;
    this.textt = textt;
    this.tvDescription = tvDescription;
    this.tvDiscount = tvDiscount;
    this.tvProStatus = tvProStatus;
    this.tvProdName = tvProdName;
    this.tvProdPaymentStatus = tvProdPaymentStatus;
    this.tvProdPrice = tvProdPrice;
    this.tvProdPriceAfter = tvProdPriceAfter;
    this.tvProdPriceBefor = tvProdPriceBefor;
    this.tvTotallPrice = tvTotallPrice;
    this.viewt = viewt;
    this.wishListLayout = wishListLayout;
    this.wishlayout = wishlayout;
  }

  /**
   * Uses the default binding component. With attachToRoot true the new view is added to root; with
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static FrEgFragmentProductDetailsFrViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout resource id picks the layout to inflate, and the library returns the binding
   * subclass built for it.
   */
  @NonNull
  @Deprecated
  public static FrEgFragmentProductDetailsFrViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrEgFragmentProductDetailsFrViewBinding>inflateInternal(inflater, R.layout.fr_eg_fragment_product_details_fr_view, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root gets no layout parameters from a container.
   */
  @NonNull
  public static FrEgFragmentProductDetailsFrViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrEgFragmentProductDetailsFrViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the new view detached; the caller must add it to
    // a container.
    return ViewDataBinding.<FrEgFragmentProductDetailsFrViewBinding>inflateInternal(inflater, R.layout.fr_eg_fragment_product_details_fr_view, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static FrEgFragmentProductDetailsFrViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrEgFragmentProductDetailsFrViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call returns a general ViewDataBinding, so the result is cast to this type.
    return (FrEgFragmentProductDetailsFrViewBinding)bind(component, view, R.layout.fr_eg_fragment_product_details_fr_view);
  }
}
