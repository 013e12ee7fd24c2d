/*
 * Gives typed access to the views of the address-book screen and provides factories that inflate
 * or bind its layout. The screen holds a saved-address list (addressesList, noAddress, error) and
 * an entry form whose inputs are EditTexts and Spinners, with btnSave as the submit control. Each
 * factory passes the activity_fr__eg__ac_address_book_view layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The library then builds a concrete
 * subclass that fills all twenty fields through the protected constructor. The class is abstract,
 * so instances come only from these factories.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.store.businessboomers.store_app_interface.R;

public abstract class ActivityFrEgAcAddressBookViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final LinearLayout add;

  @NonNull
  public final TextView addAddress;

  @NonNull
  public final TextView address;

  @NonNull
  public final RecyclerView addressesList;

  @NonNull
  public final ImageButton btnBack;

  /**
   * btnSave is a CircularProgressButton from the loading_button_lib library, not a plain Button,
   * so callers can use that class's own API.
   */
  @NonNull
  public final CircularProgressButton btnSave;

  @NonNull
  public final TextView error;

  /**
   * Despite the et prefix, etCity is a Spinner, so its value comes from the selected item rather
   * than from typed text. The same holds for etCountry, etFlag and etProvinces.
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
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView noAddress;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Parameters follow alphabetical field order, not the order of views in the layout, and each is
   * assigned unchanged. _localFieldCount goes to ViewDataBinding as the number of watched
   * observables.
   */
  protected ActivityFrEgAcAddressBookViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityMain, LinearLayout add, TextView addAddress,
      TextView address, RecyclerView addressesList, ImageButton btnBack,
      CircularProgressButton btnSave, TextView error, Spinner etCity, Spinner etCountry,
      EditText etFirstName, Spinner etFlag, EditText etGovernorate, EditText etLastName,
      EditText etPhone, Spinner etProvinces, EditText etStartFlat, RelativeLayout header,
      LinearLayout linear, TextView noAddress, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.add = add;
    this.addAddress = addAddress;
    this.address = address;
    this.addressesList = addressesList;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.error = error;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etFirstName = etFirstName;
    this.etFlag = etFlag;
    this.etGovernorate = etGovernorate;
    this.etLastName = etLastName;
    this.etPhone = etPhone;
    this.etProvinces = etProvinces;
    this.etStartFlat = etStartFlat;
    this.header = header;
    this.linear = linear;
    this.noAddress = noAddress;
    this.scrollView = scrollView;
  }

  @NonNull
  public static ActivityFrEgAcAddressBookViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the app-wide default component, which stays null until
    // DataBindingUtil.setDefaultComponent is called. With attachToRoot false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFrEgAcAddressBookViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is where the root-taking overloads go to inflate the layout. The returned object is the
    // concrete subclass chosen by the data binding library.
    return ViewDataBinding.<ActivityFrEgAcAddressBookViewBinding>inflateInternal(inflater, R.layout.activity_fr__eg__ac_address_book_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFrEgAcAddressBookViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated with no parent, so the root view stays detached until the caller
    // attaches it, for example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFrEgAcAddressBookViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFrEgAcAddressBookViewBinding>inflateInternal(inflater, R.layout.activity_fr__eg__ac_address_book_view, null, false, component);
  }

  /**
   * view must be the root of an inflated address-book layout; binding reuses its existing child
   * views.
   */
  public static ActivityFrEgAcAddressBookViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFrEgAcAddressBookViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general return type of ViewDataBinding.bind to this class.
    return (ActivityFrEgAcAddressBookViewBinding)bind(component, view, R.layout.activity_fr__eg__ac_address_book_view);
  }
}
