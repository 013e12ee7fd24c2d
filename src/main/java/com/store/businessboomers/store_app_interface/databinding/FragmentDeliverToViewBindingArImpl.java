/*
 * Builds the concrete binding for fragment_deliver_to_view. A static table gives each view id a
 * slot from 1 to 48. The public constructor calls mapBindings to walk the root view and fill a
 * 49-entry array. The private constructor casts each slot to its widget type and hands it to the
 * parent's fields, keeping slot 0 for the root RelativeLayout. No variables or observable fields
 * are bound, so the dirty-flag methods only track whether a bind pass is pending, and
 * executeBindings clears that state without touching any view.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.store.businessboomers.store_app_interface.R;

public class FragmentDeliverToViewBindingArImpl extends FragmentDeliverToViewBinding {

    /**
     * Null because this binding declares no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array; the stored index, not the order of
        // the put calls, decides where mapBindings places the view.
        sViewsWithIds = new SparseIntArray();
        // No id is given slot 0, because mapBindings stores the root view there, so numbering
        // starts at 1.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.static_head, 2);
        sViewsWithIds.put(R.id.layoutLocation, 3);
        sViewsWithIds.put(R.id.layoutShipping, 4);
        sViewsWithIds.put(R.id.layoutPayment, 5);
        sViewsWithIds.put(R.id.layoutComplete, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.activityMain, 8);
        sViewsWithIds.put(R.id.header, 9);
        sViewsWithIds.put(R.id.back_image, 10);
        sViewsWithIds.put(R.id.sign_account, 11);
        sViewsWithIds.put(R.id.signInClick, 12);
        sViewsWithIds.put(R.id.address_recycler_layout, 13);
        sViewsWithIds.put(R.id.recyclerLayout, 14);
        sViewsWithIds.put(R.id.loader, 15);
        sViewsWithIds.put(R.id.address_recycler, 16);
        sViewsWithIds.put(R.id.selectAnotherAddressClick, 17);
        sViewsWithIds.put(R.id.addAddressLayout, 18);
        sViewsWithIds.put(R.id.clickrot, 19);
        sViewsWithIds.put(R.id.button, 20);
        sViewsWithIds.put(R.id.rot, 21);
        sViewsWithIds.put(R.id.view_holder, 22);
        sViewsWithIds.put(R.id.lowertext, 23);
        sViewsWithIds.put(R.id.et_FirstName, 24);
        sViewsWithIds.put(R.id.et_LastName, 25);
        sViewsWithIds.put(R.id.et_email, 26);
        sViewsWithIds.put(R.id.et_flag, 27);
        sViewsWithIds.put(R.id.et_phone, 28);
        sViewsWithIds.put(R.id.et_country, 29);
        sViewsWithIds.put(R.id.et_city, 30);
        sViewsWithIds.put(R.id.et_provinces, 31);
        sViewsWithIds.put(R.id.et_governorate, 32);
        sViewsWithIds.put(R.id.et_start_flat, 33);
        sViewsWithIds.put(R.id.et_notes, 34);
        sViewsWithIds.put(R.id.savecheckbox, 35);
        sViewsWithIds.put(R.id.checkbox, 36);
        sViewsWithIds.put(R.id.billingaddress, 37);
        sViewsWithIds.put(R.id.billing_et_FirstName, 38);
        sViewsWithIds.put(R.id.billing_et_LastName, 39);
        sViewsWithIds.put(R.id.billing_et_email, 40);
        sViewsWithIds.put(R.id.et_Billingflag, 41);
        sViewsWithIds.put(R.id.billing_et_phone, 42);
        sViewsWithIds.put(R.id.billing_et_country, 43);
        sViewsWithIds.put(R.id.billing_et_city, 44);
        sViewsWithIds.put(R.id.billing_et_provinces, 45);
        sViewsWithIds.put(R.id.billing_et_governorate, 46);
        sViewsWithIds.put(R.id.billing_et_start_flat, 47);
        // The highest slot is 48, which is why the array size passed to mapBindings is 49.
        sViewsWithIds.put(R.id.next, 48);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentDeliverToViewBindingArImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: R.id.et_city is keyed to 30, so mapBindings puts that view at bindings[30], and
        // the private constructor casts it to Spinner and passes it on as etCity.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the array filled by mapBindings; each cast throws ClassCastException if the view found
     * for that id has a different type.
     */
    private FragmentDeliverToViewBindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked; the remaining arguments follow the parent
        // constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.view.View) bindings[1]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.Spinner) bindings[44]
            , (android.widget.Spinner) bindings[43]
            , (android.widget.AutoCompleteTextView) bindings[40]
            , (android.widget.EditText) bindings[38]
            , (android.widget.EditText) bindings[46]
            , (android.widget.EditText) bindings[39]
            , (android.widget.EditText) bindings[42]
            , (android.widget.Spinner) bindings[45]
            , (android.widget.EditText) bindings[47]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[36]
            , (android.widget.TextView) bindings[19]
            , (android.widget.Spinner) bindings[41]
            , (android.widget.Spinner) bindings[30]
            , (android.widget.Spinner) bindings[29]
            , (android.widget.AutoCompleteTextView) bindings[26]
            , (android.widget.EditText) bindings[24]
            , (android.widget.Spinner) bindings[27]
            , (android.widget.EditText) bindings[32]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[34]
            , (android.widget.EditText) bindings[28]
            , (android.widget.Spinner) bindings[31]
            , (android.widget.EditText) bindings[33]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.Button) bindings[48]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[21]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[35]
            , (android.widget.ScrollView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.LinearLayout) bindings[22]
            );
        // Slot 0 holds the root view that mapBindings found, typed here as RelativeLayout.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Drops the tag the layout put on the root view, which is only needed while mapBindings
        // runs.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view returns this
        // object instead of building another.
        setRootTag(root);
        // Marks the binding dirty so that one bind pass is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 replaces the all-ones starting value; hasPendingBindings stays true
                // until executeBindings zeroes the flags, and requestRebind schedules that pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A long field is not guaranteed to be written atomically in Java, so the read shares the
        // lock used by invalidateAll and executeBindings.
        synchronized(this) {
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

    /**
     * Always false: no fields are observed, so a change report never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, after which hasPendingBindings returns
        // false until invalidateAll runs again; nothing else happens here, so a bind pass changes
        // no view.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
