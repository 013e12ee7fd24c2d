/*
 * Concrete print-invoice binding that looks up the six id-bearing views and the root once, then
 * hands them to the base class. It keeps one dirty bit under its own monitor. Because the layout
 * binds no variables or expressions, executeBindings only resets that bit, and setVariable and
 * onFieldChange do no work.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.store.businessboomers.store_app_interface.R;

public class FrEgFragmentFrPrintInvoiceBindingImpl extends FrEgFragmentFrPrintInvoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to array slots for mapBindings. Slot 0 is reserved for the root, so the
        // array length passed below is 7.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.tvOrderNumber, 2);
        sViewsWithIds.put(R.id.PdfPath, 3);
        sViewsWithIds.put(R.id.pdfPathStorage, 4);
        sViewsWithIds.put(R.id.btnPrintInvoice, 5);
        sViewsWithIds.put(R.id.btnBackToStore, 6);
    }

    public FrEgFragmentFrPrintInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FrEgFragmentFrPrintInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order. tvOrderNumber is
        // slot 2, so bindings[2] becomes the last argument, while bindings[0], the root, becomes
        // main.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.main.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set. This call narrows it to bit 0, the only flag
        // used, and asks for a rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is still owed. The check uses the same lock that the
            // writers hold.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
