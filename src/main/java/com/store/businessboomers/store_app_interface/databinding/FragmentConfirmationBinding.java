/*
 * Holds non-null, typed references to the views of R.layout.fragment_confirmation and builds them
 * through static factories. inflate creates the view tree and this binding together, and bind
 * wraps a tree already inflated from the same layout. The overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated overloads, which pass the
 * layout id to ViewDataBinding. A concrete subclass maps the views and passes them through the
 * protected constructor, which stores each in a final field.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;

/**
 * All view fields are final and set once, so they stay the same for the life of the binding;
 * another inflate or bind call returns a new instance.
 */
public abstract class FragmentConfirmationBinding extends ViewDataBinding {
    /**
     * The Bil and Del fields form two groups of four TextView. Their names start with a capital
     * letter, unlike the rest, so code that references them must keep that case.
     */
    @NonNull
        public final TextView BilAddress;
    @NonNull
        public final TextView BilCountry;
    @NonNull
        public final TextView BilPhone;
    @NonNull
        public final TextView BilUsername;
    @NonNull
        public final TextView DelAddress;
    @NonNull
        public final TextView DelCountry;
    @NonNull
        public final TextView DelPhone;
    @NonNull
        public final TextView DelUsername;
    @NonNull
        public final RelativeLayout addressLayout;
    @NonNull
        public final LinearLayout addressShowLess;
    @NonNull
        public final LinearLayout addressShowMore;
    /**
     * appBar, view, view2 and view3 are typed as plain View, so callers need a cast to reach any
     * subtype method.
     */
    @NonNull
        public final View appBar;
    @NonNull
        public final ImageButton backImage;
    /**
     * confirm is the only Button field in this binding.
     */
    @NonNull
        public final Button confirm;
    @NonNull
        public final RelativeLayout coupon;
    @NonNull
        public final TextView couponNumb;
    /**
     * date and staticHead are the two CardView fields.
     */
    @NonNull
        public final CardView date;
    @NonNull
        public final TextView del;
    @NonNull
        public final TextView delDay;
    /**
     * editBilling and editShipping are ImageView, not buttons, so any click handling has to be
     * attached to them by the caller.
     */
    @NonNull
        public final ImageView editBilling;
    @NonNull
        public final ImageView editShipping;
    @NonNull
        public final TextView egp;
    @NonNull
        public final TextView egpCoupon;
    /**
     * etNotes is the only EditText here, so it is the one view in this binding that takes typed
     * input.
     */
    @NonNull
        public final EditText etNotes;
    /**
     * The only RecyclerView field; this class sets no adapter or layout manager on it.
     */
    @NonNull
        public final RecyclerView fragmentItemConfirmRecycler;
    @NonNull
        public final LinearLayout header;
    @NonNull
        public final RelativeLayout itemsLayout;
    @NonNull
        public final LinearLayout itemsShowLess;
    @NonNull
        public final LinearLayout itemsShowMore;
    @NonNull
        public final LinearLayout layoutComplete;
    @NonNull
        public final LinearLayout layoutLocation;
    @NonNull
        public final LinearLayout layoutPayment;
    @NonNull
        public final LinearLayout layoutShipping;
    @NonNull
        public final TextView paymentMethod;
    @NonNull
        public final TextView ship;
    @NonNull
        public final TextView shipEgp;
    @NonNull
        public final LinearLayout showAddress;
    @NonNull
        public final LinearLayout showItem;
    @NonNull
        public final CardView staticHead;
    @NonNull
        public final TextView subEgp;
    @NonNull
        public final TextView subTotal;
    @NonNull
        public final TextView total;
    @NonNull
        public final TextView txt;
    @NonNull
        public final TextView txt1;
    @NonNull
        public final TextView txt2;
    @NonNull
        public final TextView txt3;
    @NonNull
        public final View view;
    @NonNull
        public final View view2;
    @NonNull
        public final View view3;
    @NonNull
        public final LinearLayout viewHolder;

    /**
     * Views are stored by parameter position, so a subclass must pass them in exactly this order.
     * Most parameters are TextView or LinearLayout, so a swapped pair compiles and silently points
     * two fields at each other's views.
     */
    protected FragmentConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView BilAddress
        , TextView BilCountry
        , TextView BilPhone
        , TextView BilUsername
        , TextView DelAddress
        , TextView DelCountry
        , TextView DelPhone
        , TextView DelUsername
        , RelativeLayout addressLayout
        , LinearLayout addressShowLess
        , LinearLayout addressShowMore
        , View appBar
        , ImageButton backImage
        , Button confirm
        , RelativeLayout coupon
        , TextView couponNumb
        , CardView date
        , TextView del
        , TextView delDay
        , ImageView editBilling
        , ImageView editShipping
        , TextView egp
        , TextView egpCoupon
        , EditText etNotes
        , RecyclerView fragmentItemConfirmRecycler
        , LinearLayout header
        , RelativeLayout itemsLayout
        , LinearLayout itemsShowLess
        , LinearLayout itemsShowMore
        , LinearLayout layoutComplete
        , LinearLayout layoutLocation
        , LinearLayout layoutPayment
        , LinearLayout layoutShipping
        , TextView paymentMethod
        , TextView ship
        , TextView shipEgp
        , LinearLayout showAddress
        , LinearLayout showItem
        , CardView staticHead
        , TextView subEgp
        , TextView subTotal
        , TextView total
        , TextView txt
        , TextView txt1
        , TextView txt2
        , TextView txt3
        , View view
        , View view2
        , View view3
        , LinearLayout viewHolder
    ) {
        // The base class is set up with the component, root and local field count before any field
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.BilAddress = BilAddress;
        this.BilCountry = BilCountry;
        this.BilPhone = BilPhone;
        this.BilUsername = BilUsername;
        this.DelAddress = DelAddress;
        this.DelCountry = DelCountry;
        this.DelPhone = DelPhone;
        this.DelUsername = DelUsername;
        this.addressLayout = addressLayout;
        this.addressShowLess = addressShowLess;
        this.addressShowMore = addressShowMore;
        this.appBar = appBar;
        this.backImage = backImage;
        this.confirm = confirm;
        this.coupon = coupon;
        this.couponNumb = couponNumb;
        this.date = date;
        this.del = del;
        this.delDay = delDay;
        this.editBilling = editBilling;
        this.editShipping = editShipping;
        this.egp = egp;
        this.egpCoupon = egpCoupon;
        this.etNotes = etNotes;
        this.fragmentItemConfirmRecycler = fragmentItemConfirmRecycler;
        this.header = header;
        this.itemsLayout = itemsLayout;
        this.itemsShowLess = itemsShowLess;
        this.itemsShowMore = itemsShowMore;
        this.layoutComplete = layoutComplete;
        this.layoutLocation = layoutLocation;
        this.layoutPayment = layoutPayment;
        this.layoutShipping = layoutShipping;
        this.paymentMethod = paymentMethod;
        this.ship = ship;
        this.shipEgp = shipEgp;
        this.showAddress = showAddress;
        this.showItem = showItem;
        this.staticHead = staticHead;
        this.subEgp = subEgp;
        this.subTotal = subTotal;
        this.total = total;
        this.txt = txt;
        this.txt1 = txt1;
        this.txt2 = txt2;
        this.txt3 = txt3;
        this.view = view;
        this.view2 = view2;
        this.view3 = view3;
        this.viewHolder = viewHolder;
    }

    @NonNull
    public static FragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated tree is added to root; when false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_confirmation and returns the binding for that
        // layout, cast to this type.
        return androidx.databinding.ViewDataBinding.<FragmentConfirmationBinding>inflateInternal(inflater, R.layout.fragment_confirmation, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        // Defaults the component and passes on no parent and no attach.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the root view gets no parent layout parameters, so size attributes
        // set on the layout root may not apply until the view is added somewhere.
        return androidx.databinding.ViewDataBinding.<FragmentConfirmationBinding>inflateInternal(inflater, R.layout.fragment_confirmation, null, false, component);
    }
    public static FragmentConfirmationBinding bind(@NonNull View view) {
        // For a view already inflated from R.layout.fragment_confirmation, with the default
        // component filled in.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind builds the binding registered for R.layout.fragment_confirmation over
        // view, and this method casts it to this type.
        return (FragmentConfirmationBinding)bind(component, view, R.layout.fragment_confirmation);
    }
}
