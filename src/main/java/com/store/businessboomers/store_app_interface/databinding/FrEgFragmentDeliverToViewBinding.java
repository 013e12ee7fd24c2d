/*
 * Holds typed, final references to the views of the deliver-to layout: an address list and its
 * loader, sign-in widgets, two checkboxes, and two parallel address forms. One form's fields are
 * prefixed et and the other's billingEt. Subclasses locate the views and pass them into the single
 * constructor in a fixed order. The static inflate and bind methods are the entry points for
 * creating a binding from R.layout.fr_eg_fragment_deliver_to_view or attaching one to an existing
 * view. The layout declares no variables, so the binding only exposes views.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;

/**
 * Abstract, so inflate and bind hand back a concrete subclass. The two subclasses in this document
 * map the same 47 ids.
 */
public abstract class FrEgFragmentDeliverToViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final RelativeLayout addAddressLayout;

  @NonNull
  public final RecyclerView addressRecycler;

  @NonNull
  public final RelativeLayout addressRecyclerLayout;

  @NonNull
  public final ImageView back;

  /**
   * The billingEt fields mirror the et fields with the same widget types. City, country and
   * provinces are Spinners, email is an AutoCompleteTextView, and the names, phone, governorate
   * and start flat are EditTexts.
   */
  @NonNull
  public final Spinner billingEtCity;

  @NonNull
  public final Spinner billingEtCountry;

  @NonNull
  public final AutoCompleteTextView billingEtEmail;

  @NonNull
  public final EditText billingEtFirstName;

  @NonNull
  public final EditText billingEtGovernorate;

  @NonNull
  public final EditText billingEtLastName;

  @NonNull
  public final EditText billingEtPhone;

  @NonNull
  public final Spinner billingEtProvinces;

  @NonNull
  public final EditText billingEtStartFlat;

  @NonNull
  public final LinearLayout billingaddress;

  @NonNull
  public final RelativeLayout button;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final TextView clickrot;

  /**
   * etBillingflag pairs with etFlag, and both are Spinners.
   */
  @NonNull
  public final Spinner etBillingflag;

  @NonNull
  public final Spinner etCity;

  @NonNull
  public final Spinner etCountry;

  @NonNull
  public final AutoCompleteTextView etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final Spinner etFlag;

  @NonNull
  public final EditText etGovernorate;

  @NonNull
  public final EditText etLastName;

  /**
   * etNotes has no billingEt counterpart.
   */
  @NonNull
  public final EditText etNotes;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final Spinner etProvinces;

  @NonNull
  public final EditText etStartFlat;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layoutComplete;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutPayment;

  @NonNull
  public final LinearLayout layoutShipping;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView lowertext;

  /**
   * In both subclasses shown, this is slot 0 of the mapped array, which is the layout root.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout next;

  @NonNull
  public final LinearLayout recyclerLayout;

  /**
   * Typed as a plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View rot;

  @NonNull
  public final AppCompatCheckBox savecheckbox;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CardView selectAnotherAddressClick;

  @NonNull
  public final LinearLayout signAccount;

  @NonNull
  public final TextView signInClick;

  @NonNull
  public final LinearLayout staticHead;

  @NonNull
  public final LinearLayout viewHolder;

  /**
   * Parameters are stored in the order they are declared. Many neighbours share a type (EditText,
   * Spinner), so a subclass that swaps two same-typed arguments still compiles but wires the wrong
   * widget to a field.
   */
  protected FrEgFragmentDeliverToViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityMain, RelativeLayout addAddressLayout, RecyclerView addressRecycler,
      RelativeLayout addressRecyclerLayout, ImageView back, Spinner billingEtCity,
      Spinner billingEtCountry, AutoCompleteTextView billingEtEmail, EditText billingEtFirstName,
      EditText billingEtGovernorate, EditText billingEtLastName, EditText billingEtPhone,
      Spinner billingEtProvinces, EditText billingEtStartFlat, LinearLayout billingaddress,
      RelativeLayout button, AppCompatCheckBox checkbox, TextView clickrot, Spinner etBillingflag,
      Spinner etCity, Spinner etCountry, AutoCompleteTextView etEmail, EditText etFirstName,
      Spinner etFlag, EditText etGovernorate, EditText etLastName, EditText etNotes,
      EditText etPhone, Spinner etProvinces, EditText etStartFlat, ImageView image,
      LinearLayout layoutComplete, LinearLayout layoutLocation, LinearLayout layoutPayment,
      LinearLayout layoutShipping, ProgressBar loader, TextView lowertext, RelativeLayout main,
      LinearLayout next, LinearLayout recyclerLayout, View rot, AppCompatCheckBox savecheckbox,
      ScrollView scrollView, CardView selectAnotherAddressClick, LinearLayout signAccount,
      TextView signInClick, LinearLayout staticHead, LinearLayout viewHolder) {
    // _localFieldCount sizes the base class's table of observed objects. Both subclasses shown
    // pass 0 because they observe nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.addAddressLayout = addAddressLayout;
    this.addressRecycler = addressRecycler;
    this.addressRecyclerLayout = addressRecyclerLayout;
    this.back = back;
    this.billingEtCity = billingEtCity;
    this.billingEtCountry = billingEtCountry;
    this.billingEtEmail = billingEtEmail;
    this.billingEtFirstName = billingEtFirstName;
    this.billingEtGovernorate = billingEtGovernorate;
    this.billingEtLastName = billingEtLastName;
    this.billingEtPhone = billingEtPhone;
    this.billingEtProvinces = billingEtProvinces;
    this.billingEtStartFlat = billingEtStartFlat;
    this.billingaddress = billingaddress;
    this.button = button;
    this.checkbox = checkbox;
    this.clickrot = clickrot;
    this.etBillingflag = etBillingflag;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etFlag = etFlag;
    this.etGovernorate = etGovernorate;
    this.etLastName = etLastName;
    this.etNotes = etNotes;
    this.etPhone = etPhone;
    this.etProvinces = etProvinces;
    this.etStartFlat = etStartFlat;
    this.image = image;
    this.layoutComplete = layoutComplete;
    this.layoutLocation = layoutLocation;
    this.layoutPayment = layoutPayment;
    this.layoutShipping = layoutShipping;
    this.loader = loader;
    this.lowertext = lowertext;
    this.main = main;
    this.next = next;
    this.recyclerLayout = recyclerLayout;
    this.rot = rot;
    this.savecheckbox = savecheckbox;
    this.scrollView = scrollView;
    this.selectAnotherAddressClick = selectAnotherAddressClick;
    this.signAccount = signAccount;
    this.signInClick = signInClick;
    this.staticHead = staticHead;
    this.viewHolder = viewHolder;
  }

  @NonNull
  public static FrEgFragmentDeliverToViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was set through DataBindingUtil.setDefaultComponent, or null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrEgFragmentDeliverToViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters, and it may be null.
    return ViewDataBinding.<FrEgFragmentDeliverToViewBinding>inflateInternal(inflater, R.layout.fr_eg_fragment_deliver_to_view, root, attachToRoot, component);
  }

  @NonNull
  public static FrEgFragmentDeliverToViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component lookup as the three-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrEgFragmentDeliverToViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached and gets no parent layout parameters.
    return ViewDataBinding.<FrEgFragmentDeliverToViewBinding>inflateInternal(inflater, R.layout.fr_eg_fragment_deliver_to_view, null, false, component);
  }

  public static FrEgFragmentDeliverToViewBinding bind(@NonNull View view) {
    // Binds an already-inflated view by using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrEgFragmentDeliverToViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the lookup can pick the binding class that matches view. The
    // result is cast to this abstract type.
    return (FrEgFragmentDeliverToViewBinding)bind(component, view, R.layout.fr_eg_fragment_deliver_to_view);
  }
}
