/*
 * Binds the delivery-to layout's view tree to a typed binding object that holds references to its
 * widgets. The static table gives each view id a fixed slot. The public constructor has
 * mapBindings walk the inflated tree into a 64-slot array. The private constructor casts each slot
 * and passes it to the base binding, then keeps slot 0 as the root. The layout has no variables or
 * expressions, so the dirty-flag methods only track whether a rebind is pending, and
 * executeBindings clears that state without touching any view.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.View;

import com.store.businessboomers.store_app_interface.R;

public class OneFragmentDeliverToViewBindingImpl extends OneFragmentDeliverToViewBinding {

    /**
     * With no included layouts declared, mapBindings captures only the root and the views listed
     * in sViewsWithIds.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array: slots 1 to 63 hold one id each and slot 0
     * is reserved for the root. The largest slot plus one must equal the 64 passed to mapBindings,
     * or a slot would fall outside the array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Filled once when the class loads and shared by every instance, so each binding maps the
        // same id to the same slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.shipping, 3);
        sViewsWithIds.put(R.id.checkShipping, 4);
        sViewsWithIds.put(R.id.payment, 5);
        sViewsWithIds.put(R.id.checkPayment, 6);
        sViewsWithIds.put(R.id.confirmation, 7);
        sViewsWithIds.put(R.id.checkConfirmation, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.activityMain, 10);
        sViewsWithIds.put(R.id.header, 11);
        sViewsWithIds.put(R.id.back_image, 12);
        sViewsWithIds.put(R.id.sign_account, 13);
        sViewsWithIds.put(R.id.signInClick, 14);
        sViewsWithIds.put(R.id.address_recycler_layout, 15);
        sViewsWithIds.put(R.id.recyclerLayout, 16);
        sViewsWithIds.put(R.id.loader, 17);
        sViewsWithIds.put(R.id.address_recycler, 18);
        sViewsWithIds.put(R.id.selectAnotherAddressClick, 19);
        sViewsWithIds.put(R.id.addAddressLayout, 20);
        sViewsWithIds.put(R.id.clickrot, 21);
        sViewsWithIds.put(R.id.button, 22);
        sViewsWithIds.put(R.id.rot, 23);
        sViewsWithIds.put(R.id.view_holder, 24);
        sViewsWithIds.put(R.id.lowertext, 25);
        sViewsWithIds.put(R.id.txtFirstName, 26);
        sViewsWithIds.put(R.id.et_FirstName, 27);
        sViewsWithIds.put(R.id.txtLastName, 28);
        sViewsWithIds.put(R.id.et_LastName, 29);
        sViewsWithIds.put(R.id.txtAddress, 30);
        sViewsWithIds.put(R.id.et_start_flat, 31);
        sViewsWithIds.put(R.id.et_flag, 32);
        sViewsWithIds.put(R.id.txtPhone, 33);
        sViewsWithIds.put(R.id.et_phone, 34);
        sViewsWithIds.put(R.id.txtEmail, 35);
        sViewsWithIds.put(R.id.et_email, 36);
        sViewsWithIds.put(R.id.et_country, 37);
        sViewsWithIds.put(R.id.et_city, 38);
        sViewsWithIds.put(R.id.et_provinces, 39);
        sViewsWithIds.put(R.id.et_governorate, 40);
        sViewsWithIds.put(R.id.et_notes, 41);
        sViewsWithIds.put(R.id.savecheckbox, 42);
        sViewsWithIds.put(R.id.checkbox, 43);
        sViewsWithIds.put(R.id.billingaddress, 44);
        sViewsWithIds.put(R.id.txt_billing_firstName, 45);
        sViewsWithIds.put(R.id.billing_et_FirstName, 46);
        sViewsWithIds.put(R.id.txt_billing_lastName, 47);
        sViewsWithIds.put(R.id.billing_et_LastName, 48);
        sViewsWithIds.put(R.id.txt_billing_flat, 49);
        sViewsWithIds.put(R.id.billing_et_start_flat, 50);
        sViewsWithIds.put(R.id.billing_et_email, 51);
        sViewsWithIds.put(R.id.et_Billingflag, 52);
        sViewsWithIds.put(R.id.txt_billing_phone, 53);
        sViewsWithIds.put(R.id.billing_et_phone, 54);
        sViewsWithIds.put(R.id.billing_et_country, 55);
        sViewsWithIds.put(R.id.billing_et_city, 56);
        sViewsWithIds.put(R.id.billing_et_provinces, 57);
        sViewsWithIds.put(R.id.billing_et_governorate, 58);
        sViewsWithIds.put(R.id.loadShipping, 59);
        sViewsWithIds.put(R.id.deliveryTxt, 60);
        sViewsWithIds.put(R.id.deliveryRecycler, 61);
        sViewsWithIds.put(R.id.nextLayout, 62);
        sViewsWithIds.put(R.id.next, 63);
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    public OneFragmentDeliverToViewBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings searches the inflated tree under root and returns an Object array of length
        // 64, indexed by the slots in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    private OneFragmentDeliverToViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed first means the binding observes no fields. Each later argument casts one
        // slot to the widget type the base class expects, so the order must match the base
        // constructor's parameter order. For example, R.id.et_phone maps to slot 34, and
        // bindings[34] is cast to AutoCompleteTextView. If the layout puts a different widget type
        // under that id, the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.view.View) bindings[1]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.Spinner) bindings[56]
            , (android.widget.Spinner) bindings[55]
            , (android.widget.AutoCompleteTextView) bindings[51]
            , (android.widget.AutoCompleteTextView) bindings[46]
            , (android.widget.EditText) bindings[58]
            , (android.widget.AutoCompleteTextView) bindings[48]
            , (android.widget.AutoCompleteTextView) bindings[54]
            , (android.widget.Spinner) bindings[57]
            , (android.widget.AutoCompleteTextView) bindings[50]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[43]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[61]
            , (android.widget.TextView) bindings[60]
            , (android.widget.Spinner) bindings[52]
            , (android.widget.Spinner) bindings[38]
            , (android.widget.Spinner) bindings[37]
            , (android.widget.AutoCompleteTextView) bindings[36]
            , (android.widget.AutoCompleteTextView) bindings[27]
            , (android.widget.Spinner) bindings[32]
            , (android.widget.EditText) bindings[40]
            , (android.widget.AutoCompleteTextView) bindings[29]
            , (android.widget.EditText) bindings[41]
            , (android.widget.AutoCompleteTextView) bindings[34]
            , (android.widget.Spinner) bindings[39]
            , (android.widget.AutoCompleteTextView) bindings[31]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Button) bindings[59]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageButton) bindings[63]
            , (android.widget.RelativeLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[23]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[42]
            , (android.widget.ScrollView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[45]
            , (com.google.android.material.textfield.TextInputLayout) bindings[49]
            , (com.google.android.material.textfield.TextInputLayout) bindings[47]
            , (com.google.android.material.textfield.TextInputLayout) bindings[53]
            , (com.google.android.material.textfield.TextInputLayout) bindings[35]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (com.google.android.material.textfield.TextInputLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[24]
            );
        // Slot 0 is the layout root, which mapBindings fills without an entry in sViewsWithIds.
        // The cast requires that root to be a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, now that the reference is held in a
        // field.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so lookups that start from the root view return
        // this object.
        setRootTag(root);
        // Runs only after every field is assigned. It replaces the all-ones starting value of
        // mDirtyFlags with 0x1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this, the same monitor that hasPendingBindings and executeBindings use, so flag
        // writes from different threads do not interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so any scheduling it triggers never runs while this object's
        // monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction, or from any invalidateAll call, until executeBindings
        // sets the flags back to zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and any variableId, with any
        // value including null, reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (the field count passed to the
        // base is zero), so no change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock in one step. A concurrent invalidateAll
        // therefore sets the flag again rather than being lost. No view is written here, so the
        // only effect is that hasPendingBindings turns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
