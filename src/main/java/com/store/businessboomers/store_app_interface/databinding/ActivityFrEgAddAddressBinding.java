/*
 * Gives typed access to the views of the add-address form and provides factories that inflate or
 * bind its layout. The form has name, phone, governorate and flat inputs as EditTexts, choice
 * inputs as Spinners, and save and cancel Buttons inside a ScrollView under the root
 * RelativeLayout main. Every factory passes the activity_fr__eg_add_address layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The library then builds a concrete
 * subclass that fills the fifteen fields through the protected constructor. The class is abstract,
 * so instances come only from these factories.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.store.businessboomers.store_app_interface.R;

public abstract class ActivityFrEgAddAddressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final Button cancel;

  /**
   * Although named with an et prefix, etCity is a Spinner, as are etCountry, etFlag and
   * etProvinces, so read their selected item rather than text.
   */
  @NonNull
  public final Spinner etCity;

  @NonNull
  public final Spinner etCountry;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final Spinner etFlag;

  @NonNull
  public final EditText etGovernorate;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final Spinner etProvinces;

  @NonNull
  public final EditText etStartFlat;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final Button save;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The views arrive in alphabetical field order and are stored unchanged; _localFieldCount is
   * passed to ViewDataBinding as the number of watched observables.
   */
  protected ActivityFrEgAddAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, Button cancel, Spinner etCity, Spinner etCountry,
      EditText etFirstName, Spinner etFlag, EditText etGovernorate, EditText etLastName,
      EditText etPhone, Spinner etProvinces, EditText etStartFlat, ImageView image,
      RelativeLayout main, Button save, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.cancel = cancel;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etFirstName = etFirstName;
    this.etFlag = etFlag;
    this.etGovernorate = etGovernorate;
    this.etLastName = etLastName;
    this.etPhone = etPhone;
    this.etProvinces = etProvinces;
    this.etStartFlat = etStartFlat;
    this.image = image;
    this.main = main;
    this.save = save;
    this.scrollView = scrollView;
  }

  @NonNull
  public static ActivityFrEgAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called. When
    // attachToRoot is true, the inflated form is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFrEgAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate overloads that take a root end here, with the layout id fixed to the add-address
    // form.
    return ViewDataBinding.<ActivityFrEgAddAddressBinding>inflateInternal(inflater, R.layout.activity_fr__eg_add_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFrEgAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the form's root view is returned detached, without parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFrEgAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFrEgAddAddressBinding>inflateInternal(inflater, R.layout.activity_fr__eg_add_address, null, false, component);
  }

  public static ActivityFrEgAddAddressBinding bind(@NonNull View view) {
    // view must already be the root of an inflated add-address layout; its child views are reused.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFrEgAddAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type.
    return (ActivityFrEgAddAddressBinding)bind(component, view, R.layout.activity_fr__eg_add_address);
  }
}
