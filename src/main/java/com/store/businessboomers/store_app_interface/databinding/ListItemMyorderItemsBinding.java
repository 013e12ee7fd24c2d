/*
 * Holds typed references to the views of the list_item_myorder_items layout and offers static
 * inflate and bind factories that build a binding through androidx data binding. A concrete
 * subclass finds the views by id and passes them to the protected constructor. The overloads
 * without a component forward to DataBindingUtil.getDefaultComponent(). Fields are final and set
 * once, so they stay fixed for the binding's lifetime.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.store.businessboomers.store_app_interface.R;

public abstract class ListItemMyorderItemsBinding extends ViewDataBinding {

    @NonNull
    public final Button btnReOrder;

    @NonNull
    public final ImageView ivProductImage;

    /**
     * Looked up by the layout id layout_image, which differs from the field name.
     */
    @NonNull
    public final RelativeLayout layoutImage;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final TextView tvItemDate;

    @NonNull
    public final TextView tvItemStatus;

    @NonNull
    public final TextView tvItemTime;

    @NonNull
    public final TextView tvPriceAfter;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvQuantity;

    @NonNull
    public final TextView tvStatus;

    /**
     * Typed only as View, so callers get no widget-specific methods on it.
     */
    @NonNull
    public final View view;

    /**
     * Subclasses must pass views in this exact order: most are TextView, so swapping two would
     * compile and still bind the wrong widget. The root LinearLayout has no parameter here; a
     * subclass keeps it itself.
     */
    protected ListItemMyorderItemsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnReOrder, ImageView ivProductImage,
        RelativeLayout layoutImage, TextView tvCoin, TextView tvItemDate, TextView tvItemStatus,
        TextView tvItemTime, TextView tvPriceAfter, TextView tvProductName, TextView tvQuantity,
        TextView tvStatus, View view) {
        // Base state (component, root, observable count) is set before the view fields, as Java
        // requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReOrder = btnReOrder;
        this.ivProductImage = ivProductImage;
        this.layoutImage = layoutImage;
        this.tvCoin = tvCoin;
        this.tvItemDate = tvItemDate;
        this.tvItemStatus = tvItemStatus;
        this.tvItemTime = tvItemTime;
        this.tvPriceAfter = tvPriceAfter;
        this.tvProductName = tvProductName;
        this.tvQuantity = tvQuantity;
        this.tvStatus = tvStatus;
        this.view = view;
    }

    @NonNull
    public static ListItemMyorderItemsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With root null the view is inflated standalone; with attachToRoot true it is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemMyorderItemsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.list_item_myorder_items and returns its binding, using
        // the given component.
        return ViewDataBinding.<ListItemMyorderItemsBinding>inflateInternal(inflater, R.layout.list_item_myorder_items, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemMyorderItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemMyorderItemsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Unattached inflation: null parent and false, so no parent layout params are applied.
        return ViewDataBinding.<ListItemMyorderItemsBinding>inflateInternal(inflater, R.layout.list_item_myorder_items, null, false, component);
    }

    public static ListItemMyorderItemsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemMyorderItemsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of a list_item_myorder_items layout.
        return (ListItemMyorderItemsBinding)bind(component, view, R.layout.list_item_myorder_items);
    }
}
