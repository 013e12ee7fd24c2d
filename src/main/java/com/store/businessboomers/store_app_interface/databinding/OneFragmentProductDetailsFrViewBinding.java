/*
 * Declares typed view fields for the product details layout, plus the static entry points that
 * create a binding for it. Callers either inflate R.layout.one_fragment_product_details_fr_view
 * through inflateInternal or wrap an already inflated view with bind. The data binding library
 * then resolves a concrete subclass, such as OneFragmentProductDetailsFrViewBindingArImpl, which
 * locates the views and passes them to the protected constructor. Each field is final and set once
 * in that constructor, so code reads views from the binding instead of looking them up with
 * findViewById.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.store.businessboomers.store_app_interface.R;
import com.viewpagerindicator.CirclePageIndicator;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public abstract class OneFragmentProductDetailsFrViewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout BestSellerChart;
    /**
     * Field names follow the layout ids with underscores dropped and the next letter capitalised.
     * For example, the id Featured_prod gives FeaturedProd and BestSeller_chart gives
     * BestSellerChart, so renaming an id renames its field.
     */
    @NonNull
    public final LinearLayout FeaturedProd;
    @NonNull
    public final ImageView animatecart;
    @NonNull
    public final FloatingActionButton btnSave;
    @NonNull
    public final RelativeLayout cartRelativeLayout;
    @NonNull
    public final TextView descstatic;
    @NonNull
    public final TextView egptotal;
    /**
     * CirclePageIndicator comes from the viewpagerindicator library, not the platform, so that
     * dependency must be present for this class to load.
     */
    @NonNull
    public final CirclePageIndicator indicator;
    @NonNull
    public final TextView itemCount;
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
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final LinearLayout noItemsLayout;
    @NonNull
    public final FloatingActionButton oneProductDetailsLikeBtn;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final ImageView plusClick;
    @NonNull
    public final LinearLayout priceBefore;
    @NonNull
    public final LinearLayout priceDiscount;
    @NonNull
    public final AppCompatRatingBar ratingBar;
    /**
     * Three separate RecyclerView fields exist, each bound to its own id. The subclass maps them
     * to slots 25, 27 and 39.
     */
    @NonNull
    public final RecyclerView recyclerView;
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
    public final LinearLayout stockLayout;
    @NonNull
    public final TextView stocknumber;
    @NonNull
    public final TextView textNotify;
    @NonNull
    public final TextView textt;
    /**
     * HtmlTextView is a TextView subclass from the htmltextview library, so code that expects a
     * plain TextView can still use this field.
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
    public final LinearLayout txt;
    /**
     * viewt is typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewt;

    /**
     * The 43 view parameters are sorted by character code of their names, so upper-case names such
     * as BestSellerChart come before animatecart, and likeProductSect comes before likeprogress.
     * Subclasses pass views purely by position, so inserting a field means updating every subclass
     * call in the same order. The root view has no parameter here.
     */
    protected OneFragmentProductDetailsFrViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout BestSellerChart
        , LinearLayout FeaturedProd
        , ImageView animatecart
        , FloatingActionButton btnSave
        , RelativeLayout cartRelativeLayout
        , TextView descstatic
        , TextView egptotal
        , CirclePageIndicator indicator
        , TextView itemCount
        , LinearLayout layoutAttributs
        , LinearLayout layoutOptions
        , RelativeLayout likeProductSect
        , ProgressBar likeprogress
        , LinearLayout main
        , ImageView minusClick
        , NestedScrollView nestedScrollView
        , LinearLayout noItemsLayout
        , FloatingActionButton oneProductDetailsLikeBtn
        , ViewPager pager
        , ImageView plusClick
        , LinearLayout priceBefore
        , LinearLayout priceDiscount
        , AppCompatRatingBar ratingBar
        , RecyclerView recyclerView
        , RecyclerView recyclerViewAttributes
        , RecyclerView rvTodayDeals
        , LinearLayout share
        , LinearLayout shareFace
        , RelativeLayout silderbackground
        , LinearLayout stockLayout
        , TextView stocknumber
        , TextView textNotify
        , TextView textt
        , HtmlTextView tvDescription
        , TextView tvDiscount
        , LinearLayout tvProStatus
        , TextView tvProdName
        , TextView tvProdPaymentStatus
        , TextView tvProdPriceAfter
        , TextView tvProdPriceBefor
        , TextView tvTotallPrice
        , LinearLayout txt
        , View viewt
    ) {
        // The base constructor has to run before any field is assigned. _localFieldCount tells the
        // base how many observable fields to track, and the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.BestSellerChart = BestSellerChart;
        this.FeaturedProd = FeaturedProd;
        this.animatecart = animatecart;
        this.btnSave = btnSave;
        this.cartRelativeLayout = cartRelativeLayout;
        this.descstatic = descstatic;
        this.egptotal = egptotal;
        this.indicator = indicator;
        this.itemCount = itemCount;
        this.layoutAttributs = layoutAttributs;
        this.layoutOptions = layoutOptions;
        this.likeProductSect = likeProductSect;
        this.likeprogress = likeprogress;
        this.main = main;
        this.minusClick = minusClick;
        this.nestedScrollView = nestedScrollView;
        this.noItemsLayout = noItemsLayout;
        this.oneProductDetailsLikeBtn = oneProductDetailsLikeBtn;
        this.pager = pager;
        this.plusClick = plusClick;
        this.priceBefore = priceBefore;
        this.priceDiscount = priceDiscount;
        this.ratingBar = ratingBar;
        this.recyclerView = recyclerView;
        this.recyclerViewAttributes = recyclerViewAttributes;
        this.rvTodayDeals = rvTodayDeals;
        this.share = share;
        this.shareFace = shareFace;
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
        this.tvProdPriceAfter = tvProdPriceAfter;
        this.tvProdPriceBefor = tvProdPriceBefor;
        this.tvTotallPrice = tvTotallPrice;
        this.txt = txt;
        this.viewt = viewt;
    }

    //static methods
    public static OneFragmentProductDetailsFrViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set through DataBindingUtil, which is null when
        // none has been set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component parameter is typed as Object, so any value compiles here. inflateInternal
     * inflates the layout into root and attaches the result to it only when attachToRoot is true.
     */
    @Deprecated
    public static OneFragmentProductDetailsFrViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OneFragmentProductDetailsFrViewBinding>inflateInternal(inflater, R.layout.one_fragment_product_details_fr_view, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false. The caller must add getRoot() to a
     * hierarchy, and the root's layout parameters are not resolved against a parent.
     */
    public static OneFragmentProductDetailsFrViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OneFragmentProductDetailsFrViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<OneFragmentProductDetailsFrViewBinding>inflateInternal(inflater, R.layout.one_fragment_product_details_fr_view, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout, so nothing is inflated again and the
     * existing views are mapped into the fields.
     */
    public static OneFragmentProductDetailsFrViewBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OneFragmentProductDetailsFrViewBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Passes this layout's id so the library can resolve the matching implementation. The cast
        // assumes the result is an instance of this class.
        return (OneFragmentProductDetailsFrViewBinding)bind(component, view, R.layout.one_fragment_product_details_fr_view);
    }
}
