/*
 * Holds a typed reference to every named view of the product-list layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout resource
 * id, and the library supplies the concrete subclass that fills these fields. The constructor
 * stores the views in the order the subclass passes them and registers the nested filter binding,
 * so later rebinds and lifecycle calls also reach the included layout.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;

/**
 * Abstract because slot lookup, dirty flags and rebinding live in the subclasses; this type only
 * fixes the field set and the factory entry points.
 */
public abstract class FrEgFragmentListProductOfCategoryViewBinding extends ViewDataBinding {

    /**
     * LinearLayout that hosts the included filter layout; the subclasses fill it from slot 1, the
     * slot their include table names as the host.
     */
    @NonNull
    public final LinearLayout filterLayout;

    @NonNull
    public final ImageView image;

    /**
     * A nested binding rather than a plain view: it has its own views and dirty state, and the
     * subclasses forward invalidation, rebinding and the lifecycle owner to it.
     */
    @NonNull
    public final FrEgActivityAcFilterViewBinding includeLayout;

    @NonNull
    public final ImageView ivProdImage;

    @NonNull
    public final LinearLayout layoutChangeClick;

    @NonNull
    public final ImageView layoutFilter;

    @NonNull
    public final LinearLayout layoutGrid;

    @NonNull
    public final LinearLayout layoutSort;

    @NonNull
    public final LinearLayout layoutTaxonDescription;

    /**
     * Root RelativeLayout of the inflated layout, taken from slot 0 in the subclasses.
     */
    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final LinearLayout nestedscroll;

    @NonNull
    public final LinearLayout noItemsLayout;

    @NonNull
    public final LinearLayout noProductFound;

    @NonNull
    public final RelativeLayout relative;

    /**
     * Nothing in these bindings sets an adapter or layout manager on this list, so that is left to
     * the code that uses the binding.
     */
    @NonNull
    public final RecyclerView rvProducts;

    @NonNull
    public final ImageView shadow;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView totalSearch;

    @NonNull
    public final LinearLayout totalSearchLayout;

    @NonNull
    public final TextView tvCategoryName;

    @NonNull
    public final TextView tvCouldnt;

    @NonNull
    public final TextView tvMainTaxon;

    @NonNull
    public final TextView tvNoPRoductFoundDetails;

    @NonNull
    public final TextView tvNoProduct;

    @NonNull
    public final TextView tvTotalItem;

    protected FrEgFragmentListProductOfCategoryViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout filterLayout, ImageView image,
        FrEgActivityAcFilterViewBinding includeLayout, ImageView ivProdImage,
        LinearLayout layoutChangeClick, ImageView layoutFilter, LinearLayout layoutGrid,
        LinearLayout layoutSort, LinearLayout layoutTaxonDescription, RelativeLayout main,
        LinearLayout mainLayout, LinearLayout nestedscroll, LinearLayout noItemsLayout,
        LinearLayout noProductFound, RelativeLayout relative, RecyclerView rvProducts,
        ImageView shadow, TextView title, TextView totalSearch, LinearLayout totalSearchLayout,
        TextView tvCategoryName, TextView tvCouldnt, TextView tvMainTaxon,
        TextView tvNoPRoductFoundDetails, TextView tvNoProduct, TextView tvTotalItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterLayout = filterLayout;
        this.image = image;
        this.includeLayout = includeLayout;
        // Makes this binding the container of the nested one, so a rebind requested by the filter
        // layout is routed through this binding rather than scheduled on its own.
        setContainedBinding(this.includeLayout);
        this.ivProdImage = ivProdImage;
        this.layoutChangeClick = layoutChangeClick;
        this.layoutFilter = layoutFilter;
        this.layoutGrid = layoutGrid;
        this.layoutSort = layoutSort;
        this.layoutTaxonDescription = layoutTaxonDescription;
        this.main = main;
        this.mainLayout = mainLayout;
        this.nestedscroll = nestedscroll;
        this.noItemsLayout = noItemsLayout;
        this.noProductFound = noProductFound;
        this.relative = relative;
        this.rvProducts = rvProducts;
        this.shadow = shadow;
        this.title = title;
        this.totalSearch = totalSearch;
        this.totalSearchLayout = totalSearchLayout;
        this.tvCategoryName = tvCategoryName;
        this.tvCouldnt = tvCouldnt;
        this.tvMainTaxon = tvMainTaxon;
        this.tvNoPRoductFoundDetails = tvNoPRoductFoundDetails;
        this.tvNoProduct = tvNoProduct;
        this.tvTotalItem = tvTotalItem;
    }

    /**
     * Uses the default component, which is null unless the app set one through
     * DataBindingUtil.setDefaultComponent. With attachToRoot false, the parent only supplies
     * layout params and the view is not added to it.
     */
    @NonNull
    public static FrEgFragmentListProductOfCategoryViewBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * DataBinding library to avoid direct dependency on Data Binding Component.
     */
    @NonNull
    @Deprecated
    public static FrEgFragmentListProductOfCategoryViewBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // inflateInternal inflates the given layout id and returns the binding the library maps to
        // it; passing this id is what ties the class to the product-list layout.
        return ViewDataBinding.<FrEgFragmentListProductOfCategoryViewBinding>inflateInternal(inflater, R.layout.fr_eg_fragment_list_product_of_category_view, root, attachToRoot, component);
    }

    @NonNull
    public static FrEgFragmentListProductOfCategoryViewBinding inflate(
        @NonNull LayoutInflater inflater) {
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
    public static FrEgFragmentListProductOfCategoryViewBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FrEgFragmentListProductOfCategoryViewBinding>inflateInternal(inflater, R.layout.fr_eg_fragment_list_product_of_category_view, null, false, component);
    }

    /**
     * Binds to a view that was already inflated from this layout, again through the default
     * component.
     */
    public static FrEgFragmentListProductOfCategoryViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * DataBinding library to avoid direct dependency on Data Binding Component.
     */
    @Deprecated
    public static FrEgFragmentListProductOfCategoryViewBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The library builds the binding for the layout id over the existing hierarchy; the cast
        // matches because that id is this class's own layout.
        return (FrEgFragmentListProductOfCategoryViewBinding)bind(component, view, R.layout.fr_eg_fragment_list_product_of_category_view);
    }
}
