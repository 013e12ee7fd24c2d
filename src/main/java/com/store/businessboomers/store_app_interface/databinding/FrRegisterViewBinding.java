/*
 * Declares typed references to the twenty-one id-bearing views of the registration layout
 * fr_register_view, plus static ways to get them. A concrete subclass maps the views from the
 * inflated tree and passes each to the protected constructor. The constructor stores each view in
 * a public final field, so callers reach widgets such as btnSave or spCountry directly. The
 * inflate overloads build a new view tree from R.layout.fr_register_view, and bind wraps a tree
 * that already exists. Every path resolves through ViewDataBinding with that layout id.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.store.businessboomers.store_app_interface.R;

public abstract class FrRegisterViewBinding extends ViewDataBinding {
  /**
   * Like every view field here, this is final and assigned only in the constructor, so it points
   * at the same widget for the life of the binding.
   */
  @NonNull
  public final View appBar;

  /**
   * Typed EditText here, while the login binding receives an AutoCompleteTextView for its own
   * autoemail id.
   */
  @NonNull
  public final EditText autoemail;

  @NonNull
  public final CircularProgressButton btnSave;

  @NonNull
  public final LinearLayout companyCa;

  @NonNull
  public final EditText companyCode;

  @NonNull
  public final LinearLayout companyNa;

  @NonNull
  public final EditText companyName;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etPassord;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etRePassword;

  @NonNull
  public final TextView link;

  /**
   * Typed as plain View, so widget-specific calls need a cast.
   */
  @NonNull
  public final View linkView;

  @NonNull
  public final ImageView openGallery;

  @NonNull
  public final AppCompatCheckBox savefingerprint;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The four Spinner fields come from four separate slots in the subclasses: spCity 18, spCountry
   * 16, spGender 6, spGouvernment 17.
   */
  @NonNull
  public final Spinner spCity;

  @NonNull
  public final Spinner spCountry;

  @NonNull
  public final Spinner spGender;

  @NonNull
  public final Spinner spGouvernment;

  /**
   * Parameters are in alphabetical order of field name, not layout order. _localFieldCount is the
   * number of observable fields the base class tracks; both subclasses in this document pass 0.
   */
  protected FrRegisterViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View appBar, EditText autoemail, CircularProgressButton btnSave, LinearLayout companyCa,
      EditText companyCode, LinearLayout companyNa, EditText companyName, EditText etFirstName,
      EditText etLastName, EditText etPassord, EditText etPhone, EditText etRePassword, TextView link,
      View linkView, ImageView openGallery, AppCompatCheckBox savefingerprint, ScrollView scrollView,
      Spinner spCity, Spinner spCountry, Spinner spGender, Spinner spGouvernment) {
    // The base constructor runs first, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.autoemail = autoemail;
    this.btnSave = btnSave;
    this.companyCa = companyCa;
    this.companyCode = companyCode;
    this.companyNa = companyNa;
    this.companyName = companyName;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPassord = etPassord;
    this.etPhone = etPhone;
    this.etRePassword = etRePassword;
    this.link = link;
    this.linkView = linkView;
    this.openGallery = openGallery;
    this.savefingerprint = savefingerprint;
    this.scrollView = scrollView;
    this.spCity = spCity;
    this.spCountry = spCountry;
    this.spGender = spGender;
    this.spGouvernment = spGouvernment;
  }

  @NonNull
  public static FrRegisterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which stays null unless one is set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrRegisterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new tree is not added
    // to it; with true it is added.
    return ViewDataBinding.<FrRegisterViewBinding>inflateInternal(inflater, R.layout.fr_register_view, root, attachToRoot, component);
  }

  @NonNull
  public static FrRegisterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container and with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrRegisterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with a null parent and attachToRoot false.
    return ViewDataBinding.<FrRegisterViewBinding>inflateInternal(inflater, R.layout.fr_register_view, null, false, component);
  }

  public static FrRegisterViewBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fr_register_view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrRegisterViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id with the view and casts the returned binding to this class.
    return (FrRegisterViewBinding)bind(component, view, R.layout.fr_register_view);
  }
}
