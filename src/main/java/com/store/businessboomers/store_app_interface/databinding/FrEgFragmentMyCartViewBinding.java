/*
 * Exposes the views of the cart layout fr_eg_fragment__my_cart__view as 24 typed final fields and
 * provides inflate and bind factories for it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and the library
 * supplies the concrete subclass that passes the views into the constructor. Unlike the
 * product-list binding, it declares no nested binding field, so the constructor registers nothing
 * and only stores the views.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

import com.store.businessboomers.store_app_interface.R;

/**
 * Abstract because slot lookup, dirty flags and rebinding belong to the subclass the library
 * creates for this layout.
 */
public abstract class FrEgFragmentMyCartViewBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout addCop;

    @NonNull
    public final TextView b84promot;

    @NonNull
    public final LinearLayout belowBox;

    @NonNull
    public final LinearLayout belowBoxJava;

    @NonNull
    public final ImageView cartDark;

    @NonNull
    public final ImageView cartLight;

    /**
     * Nothing in this binding sets a click listener on this button or on clearCart; that is left
     * to the code using the binding.
     */
    @NonNull
    public final Button checkout;

    @NonNull
    public final TextView checkoutEgp;

    @NonNull
    public final LinearLayout checkoutLayout;

    @NonNull
    public final TextView checkoutPrice;

    @NonNull
    public final Button clearCart;

    @NonNull
    public final TextView endtext;

    /**
     * One of two separate RecyclerViews; this binding gives neither of them an adapter or a layout
     * manager.
     */
    @NonNull
    public final RecyclerView fragmentMyAdjustments;

    @NonNull
    public final RecyclerView fragmentMyCartRecycler;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout layoutData;

    /**
     * This binding never changes the progress bar's visibility; callers show and hide it.
     */
    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final LinearLayout noItemsLayout;

    @NonNull
    public final TextView noitemsincart;

    @NonNull
    public final LinearLayout offlineShow;

    /**
     * NestedScrollView from androidx.core, not the platform ScrollView.
     */
    @NonNull
    public final NestedScrollView scroll;

    @NonNull
    public final TextView starttext;

    @NonNull
    public final RelativeLayout totalMoney;

    /**
     * The subclass passes views in exactly this parameter order; swapping two arguments of the
     * same type, such as the two RecyclerViews or the two Buttons, would still compile but point
     * fields at the wrong views.
     */
    protected FrEgFragmentMyCartViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout addCop, TextView b84promot, LinearLayout belowBox,
        LinearLayout belowBoxJava, ImageView cartDark, ImageView cartLight, Button checkout,
        TextView checkoutEgp, LinearLayout checkoutLayout, TextView checkoutPrice, Button clearCart,
        TextView endtext, RecyclerView fragmentMyAdjustments, RecyclerView fragmentMyCartRecycler,
        ImageView image, LinearLayout layoutData, ProgressBar loader, RelativeLayout main,
        LinearLayout noItemsLayout, TextView noitemsincart, LinearLayout offlineShow,
        NestedScrollView scroll, TextView starttext, RelativeLayout totalMoney) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks,
        // which sizes its listener storage.
        super(_bindingComponent, _root, _localFieldCount);
        this.addCop = addCop;
        this.b84promot = b84promot;
        this.belowBox = belowBox;
        this.belowBoxJava = belowBoxJava;
        this.cartDark = cartDark;
        this.cartLight = cartLight;
        this.checkout = checkout;
        this.checkoutEgp = checkoutEgp;
        this.checkoutLayout = checkoutLayout;
        this.checkoutPrice = checkoutPrice;
        this.clearCart = clearCart;
        this.endtext = endtext;
        this.fragmentMyAdjustments = fragmentMyAdjustments;
        this.fragmentMyCartRecycler = fragmentMyCartRecycler;
        this.image = image;
        this.layoutData = layoutData;
        this.loader = loader;
        this.main = main;
        this.noItemsLayout = noItemsLayout;
        this.noitemsincart = noitemsincart;
        this.offlineShow = offlineShow;
        this.scroll = scroll;
        this.starttext = starttext;
        this.totalMoney = totalMoney;
    }

    /**
     * Delegates using the default component, which is null unless the app set one through
     * DataBindingUtil.setDefaultComponent.
     */
    @NonNull
    public static FrEgFragmentMyCartViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * DataBinding library to avoid direct dependency on Data Binding Component.
     */
    @NonNull
    @Deprecated
    public static FrEgFragmentMyCartViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id links these factories to the cart layout; inflateInternal inflates it and
        // returns the binding mapped to it.
        return ViewDataBinding.<FrEgFragmentMyCartViewBinding>inflateInternal(inflater, R.layout.fr_eg_fragment__my_cart__view, root, attachToRoot, component);
    }

    @NonNull
    public static FrEgFragmentMyCartViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root view is detached and must be added to a
        // container by the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * DataBinding library to avoid direct dependency on Data Binding Component.
     */
    @NonNull
    @Deprecated
    public static FrEgFragmentMyCartViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FrEgFragmentMyCartViewBinding>inflateInternal(inflater, R.layout.fr_eg_fragment__my_cart__view, null, false, component);
    }

    /**
     * Binds to a view that was already inflated from the cart layout, using the default component.
     */
    public static FrEgFragmentMyCartViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * DataBinding library to avoid direct dependency on Data Binding Component.
     */
    @Deprecated
    public static FrEgFragmentMyCartViewBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The library builds the binding for the layout id over the existing views; the cast
        // matches because that id is this class's own layout.
        return (FrEgFragmentMyCartViewBinding)bind(component, view, R.layout.fr_eg_fragment__my_cart__view);
    }
}
