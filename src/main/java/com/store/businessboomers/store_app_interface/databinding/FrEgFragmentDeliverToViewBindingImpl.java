/*
 * Concrete binding for the deliver-to layout, with the same id table, slot casts and flag handling
 * as FrEgFragmentDeliverToViewBindingArImpl. Each of 47 view ids is given a slot in a 48-entry
 * array, and mapBindings fills the array from the inflated tree. The private constructor then
 * hands every slot to the abstract parent in the order its parameters require. The layout holds no
 * variables or observed fields, so the remaining state is one flag: invalidateAll raises it and
 * executeBindings lowers it.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.store.businessboomers.store_app_interface.R;

public class FrEgFragmentDeliverToViewBindingImpl extends FrEgFragmentDeliverToViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once when the class loads. Each id gets a distinct slot from 1 to 47, and slot 0
        // belongs to the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.activityMain, 4);
        sViewsWithIds.put(R.id.static_head, 5);
        sViewsWithIds.put(R.id.layoutLocation, 6);
        sViewsWithIds.put(R.id.layoutShipping, 7);
        sViewsWithIds.put(R.id.layoutPayment, 8);
        sViewsWithIds.put(R.id.layoutComplete, 9);
        sViewsWithIds.put(R.id.sign_account, 10);
        sViewsWithIds.put(R.id.signInClick, 11);
        sViewsWithIds.put(R.id.address_recycler_layout, 12);
        sViewsWithIds.put(R.id.recyclerLayout, 13);
        sViewsWithIds.put(R.id.loader, 14);
        sViewsWithIds.put(R.id.address_recycler, 15);
        sViewsWithIds.put(R.id.selectAnotherAddressClick, 16);
        sViewsWithIds.put(R.id.addAddressLayout, 17);
        sViewsWithIds.put(R.id.clickrot, 18);
        sViewsWithIds.put(R.id.button, 19);
        sViewsWithIds.put(R.id.rot, 20);
        sViewsWithIds.put(R.id.view_holder, 21);
        // For example, et_FirstName is slot 22. The constructor casts bindings[22] to EditText and
        // passes it in the etFirstName position.
        sViewsWithIds.put(R.id.et_FirstName, 22);
        sViewsWithIds.put(R.id.et_LastName, 23);
        sViewsWithIds.put(R.id.et_email, 24);
        sViewsWithIds.put(R.id.et_flag, 25);
        sViewsWithIds.put(R.id.et_phone, 26);
        sViewsWithIds.put(R.id.lowertext, 27);
        sViewsWithIds.put(R.id.et_country, 28);
        sViewsWithIds.put(R.id.et_city, 29);
        sViewsWithIds.put(R.id.et_provinces, 30);
        sViewsWithIds.put(R.id.et_governorate, 31);
        sViewsWithIds.put(R.id.et_start_flat, 32);
        sViewsWithIds.put(R.id.et_notes, 33);
        sViewsWithIds.put(R.id.savecheckbox, 34);
        sViewsWithIds.put(R.id.checkbox, 35);
        sViewsWithIds.put(R.id.billingaddress, 36);
        sViewsWithIds.put(R.id.billing_et_FirstName, 37);
        sViewsWithIds.put(R.id.billing_et_LastName, 38);
        sViewsWithIds.put(R.id.billing_et_email, 39);
        sViewsWithIds.put(R.id.et_Billingflag, 40);
        sViewsWithIds.put(R.id.billing_et_phone, 41);
        sViewsWithIds.put(R.id.billing_et_country, 42);
        sViewsWithIds.put(R.id.billing_et_city, 43);
        sViewsWithIds.put(R.id.billing_et_provinces, 44);
        sViewsWithIds.put(R.id.billing_et_governorate, 45);
        sViewsWithIds.put(R.id.billing_et_start_flat, 46);
        // The last slot, 47, sets the array length of 48 requested below. An added id needs both a
        // new slot here and a larger count.
        sViewsWithIds.put(R.id.next, 47);
    }

    public FrEgFragmentDeliverToViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is filled by walking root. An id the layout lacks leaves its slot null, and
        // the cast below passes that null on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private FrEgFragmentDeliverToViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast types must match the widgets in the layout, or construction fails with a
        // ClassCastException. Order follows the parent signature, so bindings[0] lands in main.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Spinner) bindings[43]
            , (android.widget.Spinner) bindings[42]
            , (android.widget.AutoCompleteTextView) bindings[39]
            , (android.widget.EditText) bindings[37]
            , (android.widget.EditText) bindings[45]
            , (android.widget.EditText) bindings[38]
            , (android.widget.EditText) bindings[41]
            , (android.widget.Spinner) bindings[44]
            , (android.widget.EditText) bindings[46]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[35]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Spinner) bindings[40]
            , (android.widget.Spinner) bindings[29]
            , (android.widget.Spinner) bindings[28]
            , (android.widget.AutoCompleteTextView) bindings[24]
            , (android.widget.EditText) bindings[22]
            , (android.widget.Spinner) bindings[25]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[33]
            , (android.widget.EditText) bindings[26]
            , (android.widget.Spinner) bindings[30]
            , (android.widget.EditText) bindings[32]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.TextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[20]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[34]
            , (android.widget.ScrollView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[21]
            );
        // The root from slot 0 has its plain tag cleared, and setRootTag then stores this binding
        // on it for later lookup.
        this.main.setTag(null);
        setRootTag(root);
        // Requests an initial rebind. Until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only flag bit used, and assigning it replaces the all-ones value the
                // field starts with.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial all-ones value before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so each call is reported as accepted and nothing is
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flag inside the lock keeps a concurrent invalidateAll from
            // being lost, because its flag survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
