/*
 * Gives typed access to the 13 views with ids in the fragment_fr_edit_profile_view layout, as
 * public final fields. These are profile text inputs, city, country and gender Spinners, a profile
 * image, an image button and a save button from the loading button library. The inflate overloads
 * inflate that layout through ViewDataBinding.inflateInternal, and bind wraps a tree that is
 * already inflated. A concrete subclass supplies every view through the protected constructor.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.RoundRectCornerImageView;

public abstract class FragmentFrEditProfileViewBinding extends ViewDataBinding {
  @NonNull
  public final EditText autoemailProfile;

  @NonNull
  public final CircularProgressButton btnSave;

  @NonNull
  public final EditText companyCode;

  @NonNull
  public final EditText companyName;

  /**
   * etFirstName, etSecoundName, etTelephone and password are AutoCompleteTextViews, while
   * autoemailProfile, companyCode and companyName are plain EditTexts.
   */
  @NonNull
  public final AutoCompleteTextView etFirstName;

  @NonNull
  public final AutoCompleteTextView etSecoundName;

  @NonNull
  public final AutoCompleteTextView etTelephone;

  @NonNull
  public final ImageButton imageButton;

  /**
   * Typed as the app's RoundRectCornerImageView from comman.helpers, not as a plain ImageView.
   */
  @NonNull
  public final RoundRectCornerImageView ivProfileImage;

  @NonNull
  public final AutoCompleteTextView password;

  @NonNull
  public final Spinner spCity;

  @NonNull
  public final Spinner spCountry;

  @NonNull
  public final Spinner spGender;

  /**
   * The arguments are positional: four share AutoCompleteTextView, three share EditText and three
   * share Spinner, so swapping two of the same type compiles but binds fields to the wrong views.
   */
  protected FragmentFrEditProfileViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText autoemailProfile, CircularProgressButton btnSave,
      EditText companyCode, EditText companyName, AutoCompleteTextView etFirstName,
      AutoCompleteTextView etSecoundName, AutoCompleteTextView etTelephone, ImageButton imageButton,
      RoundRectCornerImageView ivProfileImage, AutoCompleteTextView password, Spinner spCity,
      Spinner spCountry, Spinner spGender) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoemailProfile = autoemailProfile;
    this.btnSave = btnSave;
    this.companyCode = companyCode;
    this.companyName = companyName;
    this.etFirstName = etFirstName;
    this.etSecoundName = etSecoundName;
    this.etTelephone = etTelephone;
    this.imageButton = imageButton;
    this.ivProfileImage = ivProfileImage;
    this.password = password;
    this.spCity = spCity;
    this.spCountry = spCountry;
    this.spGender = spGender;
  }

  @NonNull
  public static FragmentFrEditProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which may be null if none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFrEditProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view joins root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentFrEditProfileViewBinding>inflateInternal(inflater, R.layout.fragment_fr_edit_profile_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFrEditProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFrEditProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no container layout parameters until it is
    // added to one.
    return ViewDataBinding.<FragmentFrEditProfileViewBinding>inflateInternal(inflater, R.layout.fragment_fr_edit_profile_view, null, false, component);
  }

  public static FragmentFrEditProfileViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFrEditProfileViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks ViewDataBinding.bind for the binding of an already inflated view under this layout id
    // and narrows it to this type.
    return (FragmentFrEditProfileViewBinding)bind(component, view, R.layout.fragment_fr_edit_profile_view);
  }
}
