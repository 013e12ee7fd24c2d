/*
 * Declares typed references to the views of the one_fragment_deliver_to_view layout and the static
 * entry points that create them. A caller gets an instance in one of two ways: inflate hands the
 * layout id to ViewDataBinding.inflateInternal, and bind attaches to a root that is already
 * inflated. Either way the result is a concrete subclass whose constructor fills every field. The
 * four-argument inflate and the two-argument bind take an explicit binding component, and the
 * shorter overloads forward the default component from DataBindingUtil. All fields are final, so
 * the set of views is fixed once construction ends.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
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

import com.google.android.material.textfield.TextInputLayout;
import com.store.businessboomers.store_app_interface.R;

/**
 * Abstract because a subclass constructor wires the views, and code that uses the screen depends
 * only on these public final references rather than calling findViewById itself.
 */
public abstract class OneFragmentDeliverToViewBinding extends ViewDataBinding {
  /**
   * Filled from slot 10 of the mapped view array, the slot that R.id.activityMain maps to. The
   * layout root sits in slot 0 and has no public field here.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final RelativeLayout addAddressLayout;

  @NonNull
  public final RecyclerView addressRecycler;

  @NonNull
  public final RelativeLayout addressRecyclerLayout;

  /**
   * Typed as a plain View and filled from slot 1, so code that needs a widget-specific API must
   * cast it first.
   */
  @NonNull
  public final View appBar;

  @NonNull
  public final ImageButton backImage;

  /**
   * The billing* fields pair with the et* fields of the same suffix, but each comes from its own
   * slot, so they are distinct views. For example billingEtPhone comes from slot 54 and etPhone
   * from slot 34, so text set on one does not appear in the other.
   */
  @NonNull
  public final Spinner billingEtCity;

  @NonNull
  public final Spinner billingEtCountry;

  @NonNull
  public final AutoCompleteTextView billingEtEmail;

  @NonNull
  public final AutoCompleteTextView billingEtFirstName;

  /**
   * Governorate is a free-text EditText in both sets, while city, country and provinces are
   * Spinners, so read its text rather than a selected item.
   */
  @NonNull
  public final EditText billingEtGovernorate;

  @NonNull
  public final AutoCompleteTextView billingEtLastName;

  @NonNull
  public final AutoCompleteTextView billingEtPhone;

  @NonNull
  public final Spinner billingEtProvinces;

  @NonNull
  public final AutoCompleteTextView billingEtStartFlat;

  @NonNull
  public final LinearLayout billingaddress;

  @NonNull
  public final RelativeLayout button;

  @NonNull
  public final ImageView checkConfirmation;

  @NonNull
  public final ImageView checkPayment;

  @NonNull
  public final ImageView checkShipping;

  /**
   * checkbox (slot 43) and savecheckbox (slot 42) are separate views, so a listener on one does
   * not fire for the other.
   */
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final TextView clickrot;

  @NonNull
  public final LinearLayout confirmation;

  @NonNull
  public final RecyclerView deliveryRecycler;

  @NonNull
  public final TextView deliveryTxt;

  @NonNull
  public final Spinner etBillingflag;

  @NonNull
  public final Spinner etCity;

  @NonNull
  public final Spinner etCountry;

  @NonNull
  public final AutoCompleteTextView etEmail;

  @NonNull
  public final AutoCompleteTextView etFirstName;

  @NonNull
  public final Spinner etFlag;

  @NonNull
  public final EditText etGovernorate;

  @NonNull
  public final AutoCompleteTextView etLastName;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final AutoCompleteTextView etPhone;

  @NonNull
  public final Spinner etProvinces;

  @NonNull
  public final AutoCompleteTextView etStartFlat;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final Button loadShipping;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView lowertext;

  @NonNull
  public final ImageButton next;

  @NonNull
  public final RelativeLayout nextLayout;

  @NonNull
  public final LinearLayout payment;

  @NonNull
  public final LinearLayout recyclerLayout;

  /**
   * Another plain View, filled from slot 23. The TextView clickrot is a different view, from slot
   * 21.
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
  public final LinearLayout shipping;

  @NonNull
  public final LinearLayout signAccount;

  @NonNull
  public final TextView signInClick;

  @NonNull
  public final LinearLayout tabs;

  /**
   * The TextInputLayout fields are distinct objects from the text inputs. For example txtPhone
   * comes from slot 33 and etPhone from slot 34, so calls meant for the TextInputLayout need the
   * txt* reference.
   */
  @NonNull
  public final TextInputLayout txtAddress;

  @NonNull
  public final TextInputLayout txtBillingFirstName;

  @NonNull
  public final TextInputLayout txtBillingFlat;

  @NonNull
  public final TextInputLayout txtBillingLastName;

  @NonNull
  public final TextInputLayout txtBillingPhone;

  @NonNull
  public final TextInputLayout txtEmail;

  @NonNull
  public final TextInputLayout txtFirstName;

  @NonNull
  public final TextInputLayout txtLastName;

  @NonNull
  public final TextInputLayout txtPhone;

  @NonNull
  public final LinearLayout viewHolder;

  /**
   * Stores the views in parameter order. The subclass passes them by position, so adding, removing
   * or reordering a parameter must be matched there, or a field gets the wrong view or a cast
   * throws ClassCastException. _localFieldCount goes to ViewDataBinding, which sizes its
   * observable-field tracking from it.
   */
  protected OneFragmentDeliverToViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout activityMain, RelativeLayout addAddressLayout,
      RecyclerView addressRecycler, RelativeLayout addressRecyclerLayout, View appBar,
      ImageButton backImage, Spinner billingEtCity, Spinner billingEtCountry,
      AutoCompleteTextView billingEtEmail, AutoCompleteTextView billingEtFirstName,
      EditText billingEtGovernorate, AutoCompleteTextView billingEtLastName,
      AutoCompleteTextView billingEtPhone, Spinner billingEtProvinces,
      AutoCompleteTextView billingEtStartFlat, LinearLayout billingaddress, RelativeLayout button,
      ImageView checkConfirmation, ImageView checkPayment, ImageView checkShipping,
      AppCompatCheckBox checkbox, TextView clickrot, LinearLayout confirmation,
      RecyclerView deliveryRecycler, TextView deliveryTxt, Spinner etBillingflag, Spinner etCity,
      Spinner etCountry, AutoCompleteTextView etEmail, AutoCompleteTextView etFirstName,
      Spinner etFlag, EditText etGovernorate, AutoCompleteTextView etLastName, EditText etNotes,
      AutoCompleteTextView etPhone, Spinner etProvinces, AutoCompleteTextView etStartFlat,
      LinearLayout header, Button loadShipping, ProgressBar loader, TextView lowertext,
      ImageButton next, RelativeLayout nextLayout, LinearLayout payment, LinearLayout recyclerLayout,
      View rot, AppCompatCheckBox savecheckbox, ScrollView scrollView,
      CardView selectAnotherAddressClick, LinearLayout shipping, LinearLayout signAccount,
      TextView signInClick, LinearLayout tabs, TextInputLayout txtAddress,
      TextInputLayout txtBillingFirstName, TextInputLayout txtBillingFlat,
      TextInputLayout txtBillingLastName, TextInputLayout txtBillingPhone,
      TextInputLayout txtEmail, TextInputLayout txtFirstName, TextInputLayout txtLastName,
      TextInputLayout txtPhone, LinearLayout viewHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.addAddressLayout = addAddressLayout;
    this.addressRecycler = addressRecycler;
    this.addressRecyclerLayout = addressRecyclerLayout;
    this.appBar = appBar;
    this.backImage = backImage;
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
    this.checkConfirmation = checkConfirmation;
    this.checkPayment = checkPayment;
    this.checkShipping = checkShipping;
    this.checkbox = checkbox;
    this.clickrot = clickrot;
    this.confirmation = confirmation;
    this.deliveryRecycler = deliveryRecycler;
    this.deliveryTxt = deliveryTxt;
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
    this.header = header;
    this.loadShipping = loadShipping;
    this.loader = loader;
    this.lowertext = lowertext;
    this.next = next;
    this.nextLayout = nextLayout;
    this.payment = payment;
    this.recyclerLayout = recyclerLayout;
    this.rot = rot;
    this.savecheckbox = savecheckbox;
    this.scrollView = scrollView;
    this.selectAnotherAddressClick = selectAnotherAddressClick;
    this.shipping = shipping;
    this.signAccount = signAccount;
    this.signInClick = signInClick;
    this.tabs = tabs;
    this.txtAddress = txtAddress;
    this.txtBillingFirstName = txtBillingFirstName;
    this.txtBillingFlat = txtBillingFlat;
    this.txtBillingLastName = txtBillingLastName;
    this.txtBillingPhone = txtBillingPhone;
    this.txtEmail = txtEmail;
    this.txtFirstName = txtFirstName;
    this.txtLastName = txtLastName;
    this.txtPhone = txtPhone;
    this.viewHolder = viewHolder;
  }

  /**
   * Uses whatever default component DataBindingUtil holds, which is null unless one was installed
   * with setDefaultComponent.
   */
  @NonNull
  public static OneFragmentDeliverToViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OneFragmentDeliverToViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which file is inflated and which binding comes back. The type argument
    // only fixes the declared return type.
    return ViewDataBinding.<OneFragmentDeliverToViewBinding>inflateInternal(inflater, R.layout.one_fragment_deliver_to_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is attached to nothing and the root element's layout
   * params are not resolved against a container. The caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static OneFragmentDeliverToViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OneFragmentDeliverToViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a standalone tree, the same as the parentless
    // overload above.
    return ViewDataBinding.<OneFragmentDeliverToViewBinding>inflateInternal(inflater, R.layout.one_fragment_deliver_to_view, null, false, component);
  }

  /**
   * For a view that is already inflated, such as a fragment's view. The view must be this layout's
   * root, otherwise the library throws IllegalArgumentException.
   */
  public static OneFragmentDeliverToViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OneFragmentDeliverToViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding. If the view already
    // carries a binding, the library returns that instance instead of building a new one.
    return (OneFragmentDeliverToViewBinding)bind(component, view, R.layout.one_fragment_deliver_to_view);
  }
}
