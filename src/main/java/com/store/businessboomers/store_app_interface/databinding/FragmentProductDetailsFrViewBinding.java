/*
 * Holds typed, final references to the views of layout fragment_product_details_fr_view, so a
 * product-details screen can reach them without findViewById calls. The abstract class only stores
 * views: a subclass such as FragmentProductDetailsFrViewBindingArImpl locates each view in the
 * inflated tree and passes it to the protected constructor. Callers get an instance from the
 * static inflate methods, which build a fresh view tree from the layout, or from bind, which wraps
 * a tree that already exists. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated twin that takes the
 * component as Object.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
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
 * Extends ViewDataBinding, which supplies the root view, the rebind scheduling and the
 * inflateInternal and bind helpers that the static methods below call.
 */
public abstract class FragmentProductDetailsFrViewBinding extends ViewDataBinding {
  /**
   * Field names follow view ids. An id written with underscores, such as BestSeller_chart,
   * Featured_prod, icon_anim or minus_click, becomes the camel-case name used here, while an id
   * without underscores keeps its spelling.
   */
  @NonNull
  public final LinearLayout BestSellerChart;

  @NonNull
  public final LinearLayout FeaturedProd;

  @NonNull
  public final CardView addcardbackground;

  @NonNull
  public final LinearLayout amountBackground;

  @NonNull
  public final ImageView animatecart;

  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final LinearLayout btnSaveMori;

  @NonNull
  public final CardView cardbackground;

  @NonNull
  public final RelativeLayout cartRelativeLayout;

  @NonNull
  public final TextView descstatic;

  @NonNull
  public final TextView egptotal;

  @NonNull
  public final TextView errorTwo;

  @NonNull
  public final TextView errorone;

  /**
   * Typed as the app's own LikeButtonView, so the cast in the subclass fails with a
   * ClassCastException if the layout's icon_anim view is of another class.
   */
  @NonNull
  public final LikeButtonView iconAnim;

  @NonNull
  public final CirclePageIndicator indicator;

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

  @NonNull
  public final ImageView minusClick;

  @NonNull
  public final LinearLayout mori;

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
  public final LinearLayout pricebackground;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewAddon;

  @NonNull
  public final RecyclerView recyclerViewAttributes;

  @NonNull
  public final RecyclerView rvTodayDeals;

  @NonNull
  public final LinearLayout save;

  @NonNull
  public final TextView savestatic;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final LinearLayout shareF;

  @NonNull
  public final LinearLayout shareFace;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final RelativeLayout sharelayout;

  @NonNull
  public final RelativeLayout silderbackground;

  @NonNull
  public final LinearLayout stockLayout;

  @NonNull
  public final TextView stockStatic;

  @NonNull
  public final TextView stocknumber;

  @NonNull
  public final TextView textNotify;

  @NonNull
  public final TextView textt;

  /**
   * Receives the layout's root view, which is slot 0 of the subclass's bindings array, so it is
   * the same view that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout topMain;

  @NonNull
  public final TextView totalPriceStatic;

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
  public final View viewt;

  @NonNull
  public final LinearLayout wishListLayout;

  @NonNull
  public final RelativeLayout wishlayout;

  /**
   * Takes the binding component, the root view and the count of observed local fields, then one
   * argument per view in the same order as the fields are declared. A subclass must pass the views
   * in exactly this order, because neighbouring arguments of the same type, such as the many
   * LinearLayout ones, would swap silently if their order changed.
   */
  protected FragmentProductDetailsFrViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout BestSellerChart, LinearLayout FeaturedProd,
      CardView addcardbackground, LinearLayout amountBackground, ImageView animatecart,
      LinearLayout btnSave, LinearLayout btnSaveMori, CardView cardbackground,
      RelativeLayout cartRelativeLayout, TextView descstatic, TextView egptotal, TextView errorTwo,
      TextView errorone, LikeButtonView iconAnim, CirclePageIndicator indicator, TextView itemCount,
      LinearLayout layoutAddons, LinearLayout layoutAttributs, LinearLayout layoutOptions,
      RelativeLayout likeProductSect, ProgressBar likeprogress, LinearLayout main,
      ImageView minusClick, LinearLayout mori, NestedScrollView nestedScrollView,
      LinearLayout noItemsLayout, ViewPager pager, ImageView plusClick, RatingBar prProdRate,
      LinearLayout priceBefore, LinearLayout priceDiscount, LinearLayout pricebackground,
      AppCompatRatingBar ratingBar, RecyclerView recyclerView, RecyclerView recyclerViewAddon,
      RecyclerView recyclerViewAttributes, RecyclerView rvTodayDeals, LinearLayout save,
      TextView savestatic, LinearLayout share, LinearLayout shareF, LinearLayout shareFace,
      ImageView shareIcon, TextView shareText, RelativeLayout sharelayout,
      RelativeLayout silderbackground, LinearLayout stockLayout, TextView stockStatic,
      TextView stocknumber, TextView textNotify, TextView textt, RelativeLayout topMain,
      TextView totalPriceStatic, HtmlTextView tvDescription, TextView tvDiscount,
      LinearLayout tvProStatus, TextView tvProdName, TextView tvProdPaymentStatus,
      TextView tvProdPriceAfter, TextView tvProdPriceBefor, TextView tvTotallPrice, View viewt,
      LinearLayout wishListLayout, RelativeLayout wishlayout) {
    // The super constructor records the component and the root and reserves room for
    // _localFieldCount observed fields; FragmentProductDetailsFrViewBindingArImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // These are plain assignments with no null check, so the @NonNull promise on each field holds
    // only if the caller passes a real view for every argument.
    this.BestSellerChart = BestSellerChart;
    this.FeaturedProd = FeaturedProd;
    this.addcardbackground = addcardbackground;
    this.amountBackground = amountBackground;
    this.animatecart = animatecart;
    this.btnSave = btnSave;
    this.btnSaveMori = btnSaveMori;
    this.cardbackground = cardbackground;
    this.cartRelativeLayout = cartRelativeLayout;
    this.descstatic = descstatic;
    this.egptotal = egptotal;
    this.errorTwo = errorTwo;
    this.errorone = errorone;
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
    this.mori = mori;
    this.nestedScrollView = nestedScrollView;
    this.noItemsLayout = noItemsLayout;
    this.pager = pager;
    this.plusClick = plusClick;
    this.prProdRate = prProdRate;
    this.priceBefore = priceBefore;
    this.priceDiscount = priceDiscount;
    this.pricebackground = pricebackground;
    this.ratingBar = ratingBar;
    this.recyclerView = recyclerView;
    this.recyclerViewAddon = recyclerViewAddon;
    this.recyclerViewAttributes = recyclerViewAttributes;
    this.rvTodayDeals = rvTodayDeals;
    this.save = save;
    this.savestatic = savestatic;
    this.share = share;
    this.shareF = shareF;
    this.shareFace = shareFace;
    this.shareIcon = shareIcon;
    this.shareText = shareText;
    this.sharelayout = sharelayout;
    this.silderbackground = silderbackground;
    this.stockLayout = stockLayout;
    this.stockStatic = stockStatic;
    this.stocknumber = stocknumber;
    this.textNotify = textNotify;
    this.textt = textt;
    this.topMain = topMain;
    this.totalPriceStatic = totalPriceStatic;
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
    this.wishlayout = wishlayout;
  }

  /**
   * Inflates a new view tree. With attachToRoot false, root only supplies layout parameters and
   * the tree is not added to it, which is the form a fragment's onCreateView needs.
   */
  @NonNull
  public static FragmentProductDetailsFrViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static FragmentProductDetailsFrViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_product_details_fr_view through DataBindingUtil,
    // which picks the binding class registered for that layout, and returns the result as this
    // type; the unchecked suppression covers that generic cast.
    return ViewDataBinding.<FragmentProductDetailsFrViewBinding>inflateInternal(inflater, R.layout.fragment_product_details_fr_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's own root layout parameters are not applied until the
   * caller adds the view to a container.
   */
  @NonNull
  public static FragmentProductDetailsFrViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static FragmentProductDetailsFrViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false means the result is always a detached tree.
    return ViewDataBinding.<FragmentProductDetailsFrViewBinding>inflateInternal(inflater, R.layout.fragment_product_details_fr_view, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; view is expected to be the root of a tree built from
   * fragment_product_details_fr_view.
   */
  public static FragmentProductDetailsFrViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentProductDetailsFrViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited static bind returns a general ViewDataBinding for the given layout id, so the
    // result is cast down to this class.
    return (FragmentProductDetailsFrViewBinding)bind(component, view, R.layout.fragment_product_details_fr_view);
  }
}
