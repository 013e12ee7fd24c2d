/*
 * Gives typed access to the views of the fragment_deliver_to_view layout, with one public final
 * field for each view that has an id. These cover header sections, an address list with a loader,
 * two sets of name, email, phone and location inputs, two checkboxes and a next button. The static
 * inflate overloads inflate that layout through ViewDataBinding.inflateInternal and return the
 * binding object the library builds for it. bind wraps a view tree that is already inflated. A
 * concrete subclass fills every field once in its constructor, so callers read views straight from
 * the fields instead of looking them up by id.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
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
 * Abstract because only a subclass knows where each view sits in the inflated tree; it must hand
 * all 48 views to the protected constructor in one call.
 */
public abstract class FragmentDeliverToViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final RelativeLayout addAddressLayout;

  @NonNull
  public final RecyclerView addressRecycler;

  @NonNull
  public final RelativeLayout addressRecyclerLayout;

  /**
   * Held as a plain View, so code that needs a specific widget type has to cast it first.
   */
  @NonNull
  public final View appBar;

  @NonNull
  public final ImageButton backImage;

  /**
   * The billingEt fields form a second set of inputs: city, country and provinces are Spinners,
   * email is an AutoCompleteTextView and the rest are EditTexts, so read the spinners by
   * selection, not by text.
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
   * The delivery inputs have a notes field that the billingEt inputs have no counterpart for.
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
  public final LinearLayout header;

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

  @NonNull
  public final Button next;

  @NonNull
  public final LinearLayout recyclerLayout;

  /**
   * Like appBar, held only as a plain View.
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
  public final CardView staticHead;

  @NonNull
  public final LinearLayout viewHolder;

  /**
   * The arguments are positional and many share a type, so a subclass that swaps two EditTexts or
   * Spinners still compiles but points fields at the wrong views; every super call must follow
   * this exact order. _localFieldCount is the number of observable fields the binding tracks,
   * passed on to ViewDataBinding.
   */
  protected FragmentDeliverToViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityMain, RelativeLayout addAddressLayout, RecyclerView addressRecycler,
      RelativeLayout addressRecyclerLayout, View appBar, ImageButton backImage,
      Spinner billingEtCity, Spinner billingEtCountry, AutoCompleteTextView billingEtEmail,
      EditText billingEtFirstName, EditText billingEtGovernorate, EditText billingEtLastName,
      EditText billingEtPhone, Spinner billingEtProvinces, EditText billingEtStartFlat,
      LinearLayout billingaddress, RelativeLayout button, AppCompatCheckBox checkbox,
      TextView clickrot, Spinner etBillingflag, Spinner etCity, Spinner etCountry,
      AutoCompleteTextView etEmail, EditText etFirstName, Spinner etFlag, EditText etGovernorate,
      EditText etLastName, EditText etNotes, EditText etPhone, Spinner etProvinces,
      EditText etStartFlat, LinearLayout header, LinearLayout layoutComplete,
      LinearLayout layoutLocation, LinearLayout layoutPayment, LinearLayout layoutShipping,
      ProgressBar loader, TextView lowertext, Button next, LinearLayout recyclerLayout, View rot,
      AppCompatCheckBox savecheckbox, ScrollView scrollView, CardView selectAnotherAddressClick,
      LinearLayout signAccount, TextView signInClick, CardView staticHead, LinearLayout viewHolder) {
    // ViewDataBinding keeps the component and root view here; getRoot later returns _root.
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final, so a binding always refers to the views of the tree it was built with;
    // inflating the layout again yields a new binding object.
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
    this.header = header;
    this.layoutComplete = layoutComplete;
    this.layoutLocation = layoutLocation;
    this.layoutPayment = layoutPayment;
    this.layoutShipping = layoutShipping;
    this.loader = loader;
    this.lowertext = lowertext;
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
  public static FragmentDeliverToViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns whatever default component was registered, which
    // may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeliverToViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters. The result is typed as this abstract class, whatever subclass instance
    // the library created.
    return ViewDataBinding.<FragmentDeliverToViewBinding>inflateInternal(inflater, R.layout.fragment_deliver_to_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeliverToViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root view gets no layout parameters from a container until it is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeliverToViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeliverToViewBinding>inflateInternal(inflater, R.layout.fragment_deliver_to_view, null, false, component);
  }

  /**
   * Unlike inflate this is not marked NonNull; it is meant for a view tree that came from
   * fragment_deliver_to_view but was inflated without a binding.
   */
  public static FragmentDeliverToViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeliverToViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id and view to ViewDataBinding.bind, then narrows the returned
    // ViewDataBinding to this type.
    return (FragmentDeliverToViewBinding)bind(component, view, R.layout.fragment_deliver_to_view);
  }
}
