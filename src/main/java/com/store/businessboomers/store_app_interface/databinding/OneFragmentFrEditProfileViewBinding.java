/*
 * Declares the typed binding for the edit-profile layout, with one public final reference per
 * widget the screen needs. The concrete subclasses pass those widgets into the protected
 * constructor after mapping the view tree. The static inflate methods create the views and the
 * binding together from R.layout.one_fragment_fr_edit_profile_view. The static bind methods attach
 * a binding to a view tree that already exists.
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

/**
 * Callers hold this abstract type. The subclass returned for a layout decides how each slot of the
 * view tree becomes one of these fields.
 */
public abstract class OneFragmentFrEditProfileViewBinding extends ViewDataBinding {
  @NonNull
  public final EditText autoemailProfile;

  @NonNull
  public final CircularProgressButton btnSave;

  @NonNull
  public final AutoCompleteTextView etFirstName;

  @NonNull
  public final AutoCompleteTextView etSecoundName;

  @NonNull
  public final AutoCompleteTextView etTelephone;

  @NonNull
  public final ImageButton imageButton;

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
   * Each reference is assigned exactly once here and never reassigned. A subclass must pass the
   * widgets in this exact parameter order.
   */
  protected OneFragmentFrEditProfileViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText autoemailProfile, CircularProgressButton btnSave,
      AutoCompleteTextView etFirstName, AutoCompleteTextView etSecoundName,
      AutoCompleteTextView etTelephone, ImageButton imageButton,
      RoundRectCornerImageView ivProfileImage, AutoCompleteTextView password, Spinner spCity,
      Spinner spCountry, Spinner spGender) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoemailProfile = autoemailProfile;
    this.btnSave = btnSave;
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
  public static OneFragmentFrEditProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application's default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OneFragmentFrEditProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by resource id and returns the binding built for it. When attachToRoot
    // is true, the new view is added to root.
    return ViewDataBinding.<OneFragmentFrEditProfileViewBinding>inflateInternal(inflater, R.layout.one_fragment_fr_edit_profile_view, root, attachToRoot, component);
  }

  @NonNull
  public static OneFragmentFrEditProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root is not attached anywhere and the caller must
    // add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OneFragmentFrEditProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root's layout parameters are not resolved
    // against any container.
    return ViewDataBinding.<OneFragmentFrEditProfileViewBinding>inflateInternal(inflater, R.layout.one_fragment_fr_edit_profile_view, null, false, component);
  }

  public static OneFragmentFrEditProfileViewBinding bind(@NonNull View view) {
    // For a view inflated without data binding, this builds a binding over it using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OneFragmentFrEditProfileViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of the edit-profile layout, since the lookup is keyed
    // by that layout id.
    return (OneFragmentFrEditProfileViewBinding)bind(component, view, R.layout.one_fragment_fr_edit_profile_view);
  }
}
