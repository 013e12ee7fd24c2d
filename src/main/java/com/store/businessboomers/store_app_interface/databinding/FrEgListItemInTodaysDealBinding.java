/*
 * Exposes the views of the fr_eg_list_item_in_todays_deal layout as typed, non-null final fields.
 * inflate creates the view tree from that layout, either detached or under a given parent. bind
 * wraps a tree that was inflated earlier. The overloads without a component pass the library
 * default to the deprecated overloads that take one. A concrete subclass resolves every view and
 * passes it through the protected constructor, so each field is set once, when the binding is
 * built.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.RoundRectCornerImageView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Declares views only, with no binding variables, so callers fill in product data through these
 * fields.
 */
public abstract class FrEgListItemInTodaysDealBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout BestSellerChart;

  @NonNull
  public final LinearLayout FeaturedProd;

  @NonNull
  public final TextView aftercurrency;

  @NonNull
  public final TextView beforecurrency;

  @NonNull
  public final LinearLayout hideOldprice;

  @NonNull
  public final LinearLayout ibSeeMore;

  @NonNull
  public final ImageView icInfo;

  @NonNull
  public final RelativeLayout imagebackgroundLayout;

  @NonNull
  public final ImageView ivProdFavourite;

  @NonNull
  public final ImageView ivProdImage;

  /**
   * Typed as the project's RoundRectCornerImageView, so the layout must use that class at this id
   * or the subclass's cast fails.
   */
  @NonNull
  public final RoundRectCornerImageView ivProfileImage;

  @NonNull
  public final LinearLayout layoutContentOfCard;

  @NonNull
  public final LinearLayout layoutRemainig;

  @NonNull
  public final LinearLayout linear;

  /**
   * Despite its name, this is a LinearLayout, not a CardView.
   */
  @NonNull
  public final LinearLayout myCardView;

  @NonNull
  public final ProgressBar pBarRemaing;

  @NonNull
  public final RatingBar prProdRate;

  @NonNull
  public final ProgressBar progressBarload;

  @NonNull
  public final LinearLayout tvProStatus;

  /**
   * An HtmlTextView from the org.sufficientlysecure htmltextview library, not a plain TextView.
   */
  @NonNull
  public final HtmlTextView tvProdCode;

  @NonNull
  public final TextView tvProdName;

  @NonNull
  public final TextView tvProdPaymentStatus;

  @NonNull
  public final TextView tvProdPriceAfter;

  @NonNull
  public final TextView tvProdPriceBefor;

  @NonNull
  public final TextView tvRemaing;

  @NonNull
  public final TextView tvaddonText;

  /**
   * Parameter order is fixed and several neighbours share a type, such as LinearLayout or
   * TextView, so a swap would still compile but bind the wrong view. _localFieldCount is passed to
   * the base class to size its observer table.
   */
  protected FrEgListItemInTodaysDealBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout BestSellerChart, LinearLayout FeaturedProd,
      TextView aftercurrency, TextView beforecurrency, LinearLayout hideOldprice,
      LinearLayout ibSeeMore, ImageView icInfo, RelativeLayout imagebackgroundLayout,
      ImageView ivProdFavourite, ImageView ivProdImage, RoundRectCornerImageView ivProfileImage,
      LinearLayout layoutContentOfCard, LinearLayout layoutRemainig, LinearLayout linear,
      LinearLayout myCardView, ProgressBar pBarRemaing, RatingBar prProdRate,
      ProgressBar progressBarload, LinearLayout tvProStatus, HtmlTextView tvProdCode,
      TextView tvProdName, TextView tvProdPaymentStatus, TextView tvProdPriceAfter,
      TextView tvProdPriceBefor, TextView tvRemaing, TextView tvaddonText) {
    // The base class records the root and component before the fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.BestSellerChart = BestSellerChart;
    this.FeaturedProd = FeaturedProd;
    this.aftercurrency = aftercurrency;
    this.beforecurrency = beforecurrency;
    this.hideOldprice = hideOldprice;
    this.ibSeeMore = ibSeeMore;
    this.icInfo = icInfo;
    this.imagebackgroundLayout = imagebackgroundLayout;
    this.ivProdFavourite = ivProdFavourite;
    this.ivProdImage = ivProdImage;
    this.ivProfileImage = ivProfileImage;
    this.layoutContentOfCard = layoutContentOfCard;
    this.layoutRemainig = layoutRemainig;
    this.linear = linear;
    this.myCardView = myCardView;
    this.pBarRemaing = pBarRemaing;
    this.prProdRate = prProdRate;
    this.progressBarload = progressBarload;
    this.tvProStatus = tvProStatus;
    this.tvProdCode = tvProdCode;
    this.tvProdName = tvProdName;
    this.tvProdPaymentStatus = tvProdPaymentStatus;
    this.tvProdPriceAfter = tvProdPriceAfter;
    this.tvProdPriceBefor = tvProdPriceBefor;
    this.tvRemaing = tvRemaing;
    this.tvaddonText = tvaddonText;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not applied as LayoutParams.
   */
  @NonNull
  public static FrEgListItemInTodaysDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrEgListItemInTodaysDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: null root, attachToRoot false.
    return ViewDataBinding.<FrEgListItemInTodaysDealBinding>inflateInternal(inflater, R.layout.fr_eg_list_item_in_todays_deal, null, false, component);
  }

  /**
   * For list items, pass the parent with attachToRoot false so layout params are built without
   * adding the view.
   */
  @NonNull
  public static FrEgListItemInTodaysDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrEgListItemInTodaysDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root makes attachToRoot irrelevant, as LayoutInflater ignores it.
    return ViewDataBinding.<FrEgListItemInTodaysDealBinding>inflateInternal(inflater, R.layout.fr_eg_list_item_in_todays_deal, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from fr_eg_list_item_in_todays_deal.
   */
  public static FrEgListItemInTodaysDealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrEgListItemInTodaysDealBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the library maps this layout id to a subclass of this type.
    return (FrEgListItemInTodaysDealBinding)bind(component, view, R.layout.fr_eg_list_item_in_todays_deal);
  }
}
