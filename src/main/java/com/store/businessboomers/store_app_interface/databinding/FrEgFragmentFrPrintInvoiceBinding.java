/*
 * Gives calling code typed, non-null handles to the seven views of the print-invoice layout, so it
 * never has to look them up by id. An instance comes from an inflate overload, which builds the
 * view tree, or from bind, which wraps a tree that already exists. Both routes go through
 * ViewDataBinding, which creates the concrete subclass and passes the views it found into this
 * constructor.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.store.businessboomers.store_app_interface.R;

public abstract class FrEgFragmentFrPrintInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout PdfPath;

  @NonNull
  public final Button btnBackToStore;

  @NonNull
  public final Button btnPrintInvoice;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView pdfPathStorage;

  @NonNull
  public final TextView tvOrderNumber;

  /**
   * The subclasses cast views into these parameters in exactly this order. Adding or reordering a
   * view here must be matched in each subclass call, or a view lands in the wrong field or fails
   * its cast.
   */
  protected FrEgFragmentFrPrintInvoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout PdfPath, Button btnBackToStore, Button btnPrintInvoice,
      ImageView image, LinearLayout main, TextView pdfPathStorage, TextView tvOrderNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.PdfPath = PdfPath;
    this.btnBackToStore = btnBackToStore;
    this.btnPrintInvoice = btnPrintInvoice;
    this.image = image;
    this.main = main;
    this.pdfPathStorage = pdfPathStorage;
    this.tvOrderNumber = tvOrderNumber;
  }

  @NonNull
  public static FrEgFragmentFrPrintInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrEgFragmentFrPrintInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the new root is added to parent. When it is false, parent only
    // supplies layout parameters and the caller adds the view.
    return ViewDataBinding.<FrEgFragmentFrPrintInvoiceBinding>inflateInternal(inflater, R.layout.fr_eg_fragment_fr_print_invoice, parent, attachToParent, component);
  }

  @NonNull
  public static FrEgFragmentFrPrintInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrEgFragmentFrPrintInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root has no layout parameters until the caller puts it into a
    // container.
    return ViewDataBinding.<FrEgFragmentFrPrintInvoiceBinding>inflateInternal(inflater, R.layout.fr_eg_fragment_fr_print_invoice, null, false, component);
  }

  public static FrEgFragmentFrPrintInvoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrEgFragmentFrPrintInvoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view instead of inflating one. The view should be the root of this same
    // layout, because the lookup is keyed by its layout id.
    return (FrEgFragmentFrPrintInvoiceBinding)bind(component, view, R.layout.fr_eg_fragment_fr_print_invoice);
  }
}
