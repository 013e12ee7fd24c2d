package com.store.businessboomers.store_app_interface.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.store.businessboomers.store_app_interface.R;

/**
 * Typed holder for every view with an ID in the fragment_product_details_fr_b84 layout. Each field
 * is final and assigned once in the constructor, so a reference stays valid for the life of this
 * binding, not across re-inflation. Subclasses decide how the views are found in the inflated
 * tree.
 */
public abstract class FragmentProductDetailsFrB84Binding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.LinearLayout BestSellerChart;
    @NonNull
    public final android.widget.LinearLayout FeaturedProd;
    @NonNull
    public final android.widget.ImageView animatecart;
    @NonNull
    public final android.widget.LinearLayout btnSave;
    @NonNull
    public final android.widget.RelativeLayout cartRelativeLayout;
    @NonNull
    public final android.view.View descView;
    @NonNull
    public final android.widget.TextView descstatic;
    @NonNull
    public final android.widget.TextView egptotal;
    @NonNull
    public final com.store.businessboomers.store_app_interface.comman.helpers.like.LikeButtonView iconAnim;
    @NonNull
    public final com.viewpagerindicator.CirclePageIndicator indicator;
    @NonNull
    public final android.widget.TextView itemCount;
    @NonNull
    public final android.widget.LinearLayout layoutAttributs;
    @NonNull
    public final android.widget.LinearLayout layoutOptions;
    @NonNull
    public final android.widget.LinearLayout layoutmainOptions;
    @NonNull
    public final android.widget.LinearLayout layoutsubOptions;
    @NonNull
    public final android.widget.RelativeLayout likeProductSect;
    @NonNull
    public final android.widget.ProgressBar likeprogress;
    @NonNull
    public final android.widget.LinearLayout main;
    @NonNull
    public final android.widget.TextView mainOptionsTextName;
    @NonNull
    public final android.widget.ImageView minusClick;
    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    @NonNull
    public final android.widget.LinearLayout noItemsLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;
    @NonNull
    public final android.widget.ImageView plusClick;
    @NonNull
    public final android.widget.RatingBar prProdRate;
    @NonNull
    public final android.widget.LinearLayout priceBefore;
    @NonNull
    public final android.widget.LinearLayout priceDiscount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRatingBar ratingBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewAttributes;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTodayDeals;
    @NonNull
    public final android.widget.LinearLayout share;
    @NonNull
    public final android.widget.LinearLayout shareFace;
    @NonNull
    public final android.widget.RelativeLayout silderbackground;
    @NonNull
    public final android.widget.Spinner spinnerMainOptions;
    @NonNull
    public final android.widget.Spinner spinnerSubOptions;
    @NonNull
    public final android.widget.LinearLayout stockLayout;
    @NonNull
    public final android.widget.TextView stocknumber;
    @NonNull
    public final android.widget.TextView subOptionsTextName;
    @NonNull
    public final android.widget.TextView textNotify;
    @NonNull
    public final android.widget.TextView textt;
    @NonNull
    public final android.widget.TextView totalpr;
    @NonNull
    public final org.sufficientlysecure.htmltextview.HtmlTextView tvDescription;
    @NonNull
    public final android.widget.TextView tvDiscount;
    @NonNull
    public final android.widget.LinearLayout tvProStatus;
    @NonNull
    public final android.widget.TextView tvProdName;
    @NonNull
    public final android.widget.TextView tvProdPaymentStatus;
    @NonNull
    public final android.widget.TextView tvProdPriceAfter;
    @NonNull
    public final android.widget.TextView tvProdPriceBefor;
    @NonNull
    public final android.widget.TextView tvTotallPrice;
    @NonNull
    public final android.widget.ProgressBar viewt;
    @NonNull
    public final android.widget.LinearLayout wishListLayout;
    /**
     * Inflates the view hierarchy rooted at `root` and binds all of the views with IDs in the layout.
     *
     * @param inflater - the inflater used to inflate the views
     * @param root     - if not null, the inflated views will be attached to `root` when `attachToRoot` is true
     * @param attachToRoot - if true, the inflated views will be attached to `root`; ignored if `root` is null
     * @return the inflated and bound {@link FragmentProductDetailsFrB84Binding}s
     */
    @NonNull
    public static com.store.businessboomers.store_app_interface.databinding.FragmentProductDetailsFrB84Binding inflate(@NonNull final android.view.LayoutInflater inflater, @Nullable final android.view.ViewGroup root, final boolean attachToRoot) {
        // Delegates with the process-wide default component, so this overload behaves the same as
        // passing DataBindingUtil.getDefaultComponent() explicitly.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view hierarchy rooted at `root` and binds all of the views with IDs in the layout.
     *
     * @param inflater - the inflater used to inflate the views
     * @param root     - if not null, the inflated views will be attached to `root` when `attachToRoot` is true
     * @param attachToRoot - if true, the inflated views will be attached to `root`; ignored if `root` is null
     * @return the inflated and bound {@link FragmentProductDetailsFrB84Binding}s
     * @param component - the {@link androidx.databinding.DataBindingComponent} used to store data binding resources
     */
    @Deprecated
    @NonNull
    public static com.store.businessboomers.store_app_interface.databinding.FragmentProductDetailsFrB84Binding inflate(@NonNull final android.view.LayoutInflater inflater, @Nullable final android.view.ViewGroup root, final boolean attachToRoot, @Nullable final java.lang.Object component) {
        // The layout resource is fixed here; the concrete subclass returned is whatever
        // inflateInternal picks for this layout, and the caller only sees the abstract type.
        return androidx.databinding.ViewDataBinding.<com.store.businessboomers.store_app_interface.databinding.FragmentProductDetailsFrB84Binding>inflateInternal(inflater, R.layout.fragment_product_details_fr_b84, root, attachToRoot, component);
    }
    /**
     * Inflates the view hierarchy and binds all of the views with IDs in the layout.
     *
     * @param inflater - the inflater used to inflate the views
     * @return the inflated and bound {@link FragmentProductDetailsFrB84Binding}s
     */
    @NonNull
    public static com.store.businessboomers.store_app_interface.databinding.FragmentProductDetailsFrB84Binding inflate(@NonNull final android.view.LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToRoot false, so the caller
        // must add the returned root view to a parent itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view hierarchy and binds all of the views with IDs in the layout.
     *
     * @param inflater - the inflater used to inflate the views
     * @return the inflated and bound {@link FragmentProductDetailsFrB84Binding}s
     * @param component - the {@link androidx.databinding.DataBindingComponent} used to store data binding resources
     */
    @Deprecated
    @NonNull
    public static com.store.businessboomers.store_app_interface.databinding.FragmentProductDetailsFrB84Binding inflate(@NonNull final android.view.LayoutInflater inflater, @Nullable final java.lang.Object component) {
        // Passing a null parent means layout params from the XML root are not resolved against any
        // parent, and nothing is attached.
        return androidx.databinding.ViewDataBinding.<com.store.businessboomers.store_app_interface.databinding.FragmentProductDetailsFrB84Binding>inflateInternal(inflater, R.layout.fragment_product_details_fr_b84, null, false, component);
    }
    /**
     * Binds the root view.
     *
     * @param view - the root of the inflated view hierarchy
     * @return the bound {@link FragmentProductDetailsFrB84Binding}s for the root view
     */
    @NonNull
    public static com.store.businessboomers.store_app_interface.databinding.FragmentProductDetailsFrB84Binding bind(@NonNull final android.view.View view) {
        // Use this when the view tree already exists, such as a view inflated elsewhere; it does
        // not inflate anything new.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds the root view.
     *
     * @param view - the root of the inflated view hierarchy
     * @return the bound {@link FragmentProductDetailsFrB84Binding}s for the root view
     * @param component - the {@link androidx.databinding.DataBindingComponent} used to store data binding resources
     */
    @Deprecated
    @NonNull
    public static com.store.businessboomers.store_app_interface.databinding.FragmentProductDetailsFrB84Binding bind(@NonNull final android.view.View view, @Nullable final java.lang.Object component) {
        // The cast holds only if the view was inflated from fragment_product_details_fr_b84;
        // binding a view from another layout fails inside bind rather than here.
        return (com.store.businessboomers.store_app_interface.databinding.FragmentProductDetailsFrB84Binding)bind(component, view, R.layout.fragment_product_details_fr_b84);
    }
    /**
     * Argument order must match the field order exactly: all views share a few types, so swapping
     * two LinearLayout or TextView arguments compiles but wires the wrong view to a field.
     */
    protected FragmentProductDetailsFrB84Binding(@Nullable final java.lang.Object _bindingComponent, @NonNull final android.view.View _root, final int _localFieldCount
        , @NonNull final android.widget.LinearLayout BestSellerChart
        , @NonNull final android.widget.LinearLayout FeaturedProd
        , @NonNull final android.widget.ImageView animatecart
        , @NonNull final android.widget.LinearLayout btnSave
        , @NonNull final android.widget.RelativeLayout cartRelativeLayout
        , @NonNull final android.view.View descView
        , @NonNull final android.widget.TextView descstatic
        , @NonNull final android.widget.TextView egptotal
        , @NonNull final com.store.businessboomers.store_app_interface.comman.helpers.like.LikeButtonView iconAnim
        , @NonNull final com.viewpagerindicator.CirclePageIndicator indicator
        , @NonNull final android.widget.TextView itemCount
        , @NonNull final android.widget.LinearLayout layoutAttributs
        , @NonNull final android.widget.LinearLayout layoutOptions
        , @NonNull final android.widget.LinearLayout layoutmainOptions
        , @NonNull final android.widget.LinearLayout layoutsubOptions
        , @NonNull final android.widget.RelativeLayout likeProductSect
        , @NonNull final android.widget.ProgressBar likeprogress
        , @NonNull final android.widget.LinearLayout main
        , @NonNull final android.widget.TextView mainOptionsTextName
        , @NonNull final android.widget.ImageView minusClick
        , @NonNull final androidx.core.widget.NestedScrollView nestedScrollView
        , @NonNull final android.widget.LinearLayout noItemsLayout
        , @NonNull final androidx.viewpager.widget.ViewPager pager
        , @NonNull final android.widget.ImageView plusClick
        , @NonNull final android.widget.RatingBar prProdRate
        , @NonNull final android.widget.LinearLayout priceBefore
        , @NonNull final android.widget.LinearLayout priceDiscount
        , @NonNull final androidx.appcompat.widget.AppCompatRatingBar ratingBar
        , @NonNull final androidx.recyclerview.widget.RecyclerView recyclerViewAttributes
        , @NonNull final androidx.recyclerview.widget.RecyclerView rvTodayDeals
        , @NonNull final android.widget.LinearLayout share
        , @NonNull final android.widget.LinearLayout shareFace
        , @NonNull final android.widget.RelativeLayout silderbackground
        , @NonNull final android.widget.Spinner spinnerMainOptions
        , @NonNull final android.widget.Spinner spinnerSubOptions
        , @NonNull final android.widget.LinearLayout stockLayout
        , @NonNull final android.widget.TextView stocknumber
        , @NonNull final android.widget.TextView subOptionsTextName
        , @NonNull final android.widget.TextView textNotify
        , @NonNull final android.widget.TextView textt
        , @NonNull final android.widget.TextView totalpr
        , @NonNull final org.sufficientlysecure.htmltextview.HtmlTextView tvDescription
        , @NonNull final android.widget.TextView tvDiscount
        , @NonNull final android.widget.LinearLayout tvProStatus
        , @NonNull final android.widget.TextView tvProdName
        , @NonNull final android.widget.TextView tvProdPaymentStatus
        , @NonNull final android.widget.TextView tvProdPriceAfter
        , @NonNull final android.widget.TextView tvProdPriceBefor
        , @NonNull final android.widget.TextView tvTotallPrice
        , @NonNull final android.widget.ProgressBar viewt
        , @NonNull final android.widget.LinearLayout wishListLayout
    ) {
        // The base class must be set up with the root and local field count before any view field
        // is stored.
        super(_bindingComponent, _root, _localFieldCount);
        // The field names BestSellerChart and FeaturedProd differ from their layout IDs
        // BestSeller_chart and Featured_prod; search the layout by the ID, not the field name.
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
}
