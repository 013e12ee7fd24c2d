/*
 * Builds a FrShippingRowBinding over an inflated row whose root is a CardView. mapBindings puts
 * the root in slot 0 and eight id-mapped views in slots 1 to 8. The private constructor passes the
 * eight views to the superclass in its parameter order, keeps the root itself, tags it and
 * requests a first rebind. mDirtyFlags, read and written under this object's lock, records whether
 * a rebind is pending.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.store.businessboomers.store_app_interface.R;

public class FrShippingRowBindingArImpl extends FrShippingRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 8 are fixed here; for example R.id.desc_shipping maps to 8, which the
        // constructor casts to HtmlTextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_circle, 1);
        sViewsWithIds.put(R.id.shipping_name, 2);
        sViewsWithIds.put(R.id.price_Staticc, 3);
        sViewsWithIds.put(R.id.main_price, 4);
        sViewsWithIds.put(R.id.price_Static, 5);
        sViewsWithIds.put(R.id.price_shipping, 6);
        sViewsWithIds.put(R.id.estimate_time, 7);
        sViewsWithIds.put(R.id.desc_shipping, 8);
    }
    /**
     * The root CardView has no field in FrShippingRowBinding, so this subclass holds it.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public FrShippingRowBindingArImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots are the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FrShippingRowBindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, so slot 8 goes first and slot 2 last; swapping
        // the TextView slots would still compile.
        super(bindingComponent, root, 0
            , (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag left on the root CardView after mapping, before setRootTag stores this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single dirty bit; it replaces the all-ones start value and requests a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean a rebind is still queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // true is returned for every variableId while nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and resets the flags under the lock; the copied value is not used after this.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
