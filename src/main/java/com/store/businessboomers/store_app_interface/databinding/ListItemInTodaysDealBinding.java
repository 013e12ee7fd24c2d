/*
 * Holds typed references to every view in the list_item_in_todays_deal layout and offers static
 * factories that inflate that layout or attach to an already inflated copy through androidx data
 * binding. The abstract class only stores references. Concrete subclasses find the views by id and
 * pass them to the protected constructor. The overloads without a component forward to the ones
 * that take DataBindingUtil.getDefaultComponent(). All fields are final and set once in the
 * constructor, so a binding keeps the same views for its whole life.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.store.businessboomers.store_app_interface.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public abstract class ListItemInTodaysDealBinding extends ViewDataBinding {

    /**
     * Looked up by the layout id BestSeller_chart, which does not match the field name; the
     * subclasses pass slot 8 here.
     */
    @NonNull
    public final LinearLayout BestSellerChart;

    /**
     * Looked up by the layout id Featured_prod, which differs from the field name; it comes from
     * slot 9.
     */
    @NonNull
    public final LinearLayout FeaturedProd;

    @NonNull
    public final ImageView addToCart;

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

    @NonNull
    public final LinearLayout layoutContentOfCard;

    @NonNull
    public final LinearLayout layoutRemainig;

    @NonNull
    public final LinearLayout linear;

    @NonNull
    public final LinearLayout lowBackground;

    /**
     * The root view of the layout: the subclasses pass slot 0, which is the root, into this field.
     */
    @NonNull
    public final CardView maincard;

    @NonNull
    public final LinearLayout multiVariant;

    /**
     * A second CardView nested inside the root card, taken from slot 2.
     */
    @NonNull
    public final CardView myCardView;

    @NonNull
    public final ProgressBar pBarRemaing;

    @NonNull
    public final RatingBar prProdRate;

    @NonNull
    public final ProgressBar progressBarload;

    @NonNull
    public final TextView staticFrom;

    @NonNull
    public final TextView staticTo;

    @NonNull
    public final LinearLayout tvProStatus;

    /**
     * Unlike the other text fields this is an HtmlTextView from the htmltextview library, so code
     * that sets it can render HTML markup.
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

    @NonNull
    public final TextView varFrom;

    @NonNull
    public final TextView varTo;

    /**
     * Parameters follow the field declaration order. Many of them share the types LinearLayout or
     * TextView, so a subclass that swaps two arguments still compiles but wires the wrong view.
     * _localFieldCount is the number of observable fields the binding watches; both shown
     * subclasses pass 0.
     */
    protected ListItemInTodaysDealBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout BestSellerChart, LinearLayout FeaturedProd, ImageView addToCart,
        TextView aftercurrency, TextView beforecurrency, LinearLayout hideOldprice,
        LinearLayout ibSeeMore, ImageView icInfo, RelativeLayout imagebackgroundLayout,
        ImageView ivProdFavourite, ImageView ivProdImage, LinearLayout layoutContentOfCard,
        LinearLayout layoutRemainig, LinearLayout linear, LinearLayout lowBackground,
        CardView maincard, LinearLayout multiVariant, CardView myCardView, ProgressBar pBarRemaing,
        RatingBar prProdRate, ProgressBar progressBarload, TextView staticFrom, TextView staticTo,
        LinearLayout tvProStatus, HtmlTextView tvProdCode, TextView tvProdName,
        TextView tvProdPaymentStatus, TextView tvProdPriceAfter, TextView tvProdPriceBefor,
        TextView tvRemaing, TextView tvaddonText, TextView varFrom, TextView varTo) {
        // Java requires the superclass call first, so the base class receives the component, root
        // and observable count before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.BestSellerChart = BestSellerChart;
        this.FeaturedProd = FeaturedProd;
        this.addToCart = addToCart;
        this.aftercurrency = aftercurrency;
        this.beforecurrency = beforecurrency;
        this.hideOldprice = hideOldprice;
        this.ibSeeMore = ibSeeMore;
        this.icInfo = icInfo;
        this.imagebackgroundLayout = imagebackgroundLayout;
        this.ivProdFavourite = ivProdFavourite;
        this.ivProdImage = ivProdImage;
        this.layoutContentOfCard = layoutContentOfCard;
        this.layoutRemainig = layoutRemainig;
        this.linear = linear;
        this.lowBackground = lowBackground;
        this.maincard = maincard;
        this.multiVariant = multiVariant;
        this.myCardView = myCardView;
        this.pBarRemaing = pBarRemaing;
        this.prProdRate = prProdRate;
        this.progressBarload = progressBarload;
        this.staticFrom = staticFrom;
        this.staticTo = staticTo;
        this.tvProStatus = tvProStatus;
        this.tvProdCode = tvProdCode;
        this.tvProdName = tvProdName;
        this.tvProdPaymentStatus = tvProdPaymentStatus;
        this.tvProdPriceAfter = tvProdPriceAfter;
        this.tvProdPriceBefor = tvProdPriceBefor;
        this.tvRemaing = tvRemaing;
        this.tvaddonText = tvaddonText;
        this.varFrom = varFrom;
        this.varTo = varTo;
    }

    /**
     * With attachToRoot true the inflated view is added to root. With root null it is inflated
     * standalone.
     */
    @NonNull
    public static ListItemInTodaysDealBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemInTodaysDealBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.list_item_in_todays_deal and returns the binding built
        // for it; component chooses which DataBindingComponent that binding uses.
        return ViewDataBinding.<ListItemInTodaysDealBinding>inflateInternal(inflater, R.layout.list_item_in_todays_deal, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemInTodaysDealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemInTodaysDealBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Null parent and false mean the view is not attached anywhere, and no parent layout
        // params are applied to its root.
        return ViewDataBinding.<ListItemInTodaysDealBinding>inflateInternal(inflater, R.layout.list_item_in_todays_deal, null, false, component);
    }

    /**
     * The view passed in must be the root of a list_item_in_todays_deal layout, or the cast in the
     * other overload will not hold.
     */
    public static ListItemInTodaysDealBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemInTodaysDealBinding bind(@NonNull View view, @Nullable Object component) {
        // The static ViewDataBinding.bind looks up the binding for this layout id; the cast
        // assumes the view really came from that layout.
        return (ListItemInTodaysDealBinding)bind(component, view, R.layout.list_item_in_todays_deal);
    }
}
