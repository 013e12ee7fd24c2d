/*
 * Binds an inflated payment layout to the typed view fields of OneFragmentPaymentViewBinding. A
 * static table gives each view id a numbered slot. mapBindings fills an array of those slots from
 * the root view. The private constructor casts each slot and passes it to the superclass in that
 * class's parameter order. The layout has no variables or observed fields, so the rebind cycle
 * only sets and clears a dirty flag: invalidateAll sets it, requestRebind schedules
 * executeBindings, and executeBindings clears it, after which hasPendingBindings reports false.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.store.businessboomers.store_app_interface.R;

public class OneFragmentPaymentViewBindingImpl extends OneFragmentPaymentViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 42 with no gaps, and slot 0 is reserved for the root view, so
        // mapBindings is asked for 43 slots. A new id needs a free number, and the slot count in
        // the public constructor must grow with it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.static_head, 2);
        sViewsWithIds.put(R.id.layoutLocation, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.layoutShipping, 5);
        sViewsWithIds.put(R.id.view1, 6);
        sViewsWithIds.put(R.id.layoutPayment, 7);
        sViewsWithIds.put(R.id.layoutComplete, 8);
        sViewsWithIds.put(R.id.tabs, 9);
        sViewsWithIds.put(R.id.shipping, 10);
        sViewsWithIds.put(R.id.checkShipping, 11);
        sViewsWithIds.put(R.id.payment, 12);
        sViewsWithIds.put(R.id.checkPayment, 13);
        sViewsWithIds.put(R.id.confirmation, 14);
        sViewsWithIds.put(R.id.checkConfirmation, 15);
        sViewsWithIds.put(R.id.header, 16);
        sViewsWithIds.put(R.id.back_image, 17);
        sViewsWithIds.put(R.id.view_holder, 18);
        sViewsWithIds.put(R.id.add_cop1, 19);
        sViewsWithIds.put(R.id.starttext, 20);
        sViewsWithIds.put(R.id.endtext, 21);
        sViewsWithIds.put(R.id.promoTxt, 22);
        sViewsWithIds.put(R.id.add_cop, 23);
        sViewsWithIds.put(R.id.et_coupon, 24);
        sViewsWithIds.put(R.id.submit, 25);
        sViewsWithIds.put(R.id.payment_method_recycler, 26);
        sViewsWithIds.put(R.id.coupon, 27);
        sViewsWithIds.put(R.id.couponNumb, 28);
        sViewsWithIds.put(R.id.egp_coupon, 29);
        sViewsWithIds.put(R.id.view_z, 30);
        sViewsWithIds.put(R.id.sub, 31);
        sViewsWithIds.put(R.id.sub_payment, 32);
        sViewsWithIds.put(R.id.egp_sub, 33);
        sViewsWithIds.put(R.id.view_one, 34);
        sViewsWithIds.put(R.id.shipp, 35);
        sViewsWithIds.put(R.id.shipping_payment, 36);
        sViewsWithIds.put(R.id.egp_ship, 37);
        sViewsWithIds.put(R.id.view_two, 38);
        sViewsWithIds.put(R.id.total, 39);
        sViewsWithIds.put(R.id.total_payment, 40);
        sViewsWithIds.put(R.id.egp_total, 41);
        sViewsWithIds.put(R.id.next, 42);
    }

    public OneFragmentPaymentViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private OneFragmentPaymentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match both the view's real class and the superclass parameter in that
        // position. For example, R.id.add_cop is slot 23, and bindings[23] is the second argument,
        // a LinearLayout. A wrong index either throws ClassCastException here or wires the wrong
        // view to a field. The 0 is the number of observable local fields, which agrees with the
        // empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.view.View) bindings[1]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[21]
            , (android.widget.EditText) bindings[24]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageButton) bindings[42]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.Button) bindings[25]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[30]
            );
        // Clears the root view's tag once mapping is done. setRootTag then records this binding on
        // the root view so the binding can be found from that view later.
        this.activityMain.setTag(null);
        setRootTag(root);
        // Field initializers run after super returns but before this body, so mDirtyFlags is all
        // ones at this point. invalidateAll narrows it to 0x1, which leaves one pending rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against executeBindings running on another thread.
        // requestRebind is called after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id without storing the value, because the layout declares
        // no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can schedule a rebind, and the
        // result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so a concurrent invalidateAll is either
        // taken now or kept for the next pass. The value read is not used afterwards because there
        // are no expressions to apply.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
