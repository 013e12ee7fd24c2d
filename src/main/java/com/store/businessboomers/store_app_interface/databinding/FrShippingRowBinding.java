/*
 * Holds typed references to the views of R.layout.fr_shipping_row and offers static factories for
 * them. inflate builds the view tree and its binding together, while bind wraps a tree inflated
 * elsewhere. The overloads without a component fill in DataBindingUtil's default component and
 * delegate to the deprecated overloads, which pass it to ViewDataBinding with the layout id.
 * Subclasses hand in the mapped views through the protected constructor.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.store.businessboomers.store_app_interface.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Each field is final and set once, so a fresh inflate gives a new binding with new views rather
 * than updating this one.
 */
public abstract class FrShippingRowBinding extends ViewDataBinding {
    @NonNull
        public final HtmlTextView descShipping;
    @NonNull
        public final TextView estimateTime;
    @NonNull
        public final LinearLayout layoutCircle;
    @NonNull
        public final LinearLayout mainPrice;
    @NonNull
        public final TextView priceShipping;
    @NonNull
        public final TextView priceStatic;
    @NonNull
        public final RelativeLayout priceStaticc;
    @NonNull
        public final TextView shippingName;

    /**
     * Fields are set by parameter position. Four parameters are TextView and two are LinearLayout,
     * so a subclass passing two of them in swapped order still compiles but binds the wrong views.
     */
    protected FrShippingRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HtmlTextView descShipping
        , TextView estimateTime
        , LinearLayout layoutCircle
        , LinearLayout mainPrice
        , TextView priceShipping
        , TextView priceStatic
        , RelativeLayout priceStaticc
        , TextView shippingName
    ) {
        // The base class is initialised before any field is stored; FrShippingRowBindingImpl and
        // FrShippingRowBindingArImpl pass 0 local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.descShipping = descShipping;
        this.estimateTime = estimateTime;
        this.layoutCircle = layoutCircle;
        this.mainPrice = mainPrice;
        this.priceShipping = priceShipping;
        this.priceStatic = priceStatic;
        this.priceStaticc = priceStaticc;
        this.shippingName = shippingName;
    }

    @NonNull
    public static FrShippingRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrShippingRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fr_shipping_row and returns the binding built for it,
        // cast to this type.
        return androidx.databinding.ViewDataBinding.<FrShippingRowBinding>inflateInternal(inflater, R.layout.fr_shipping_row, root, attachToRoot, component);
    }
    @NonNull
    public static FrShippingRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the returned root view has no parent layout parameters
        // applied.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrShippingRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FrShippingRowBinding>inflateInternal(inflater, R.layout.fr_shipping_row, null, false, component);
    }
    public static FrShippingRowBinding bind(@NonNull View view) {
        // Intended for a view already inflated from R.layout.fr_shipping_row, with the default
        // component filled in.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrShippingRowBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind builds the binding registered for R.layout.fr_shipping_row over view, and
        // this method casts it to FrShippingRowBinding.
        return (FrShippingRowBinding)bind(component, view, R.layout.fr_shipping_row);
    }
}
