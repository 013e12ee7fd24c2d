/*
 * Binds the registration layout's twenty-one id-bearing views by slot. A static table gives each
 * id a position 1–21 in the array mapBindings fills from the root. The private constructor casts
 * each position to the widget type FrRegisterViewBinding declares and passes it on, and the root
 * RelativeLayout sits in slot 0. With no variables or observed fields, invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one dirty bit.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.store.businessboomers.store_app_interface.R;

public class FrRegisterViewBindingArImpl extends FrRegisterViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Same id-to-slot table as FrRegisterViewBindingImpl; every slot must stay below the array
        // length of 22 used in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.open_gallery, 3);
        sViewsWithIds.put(R.id.et_FirstName, 4);
        sViewsWithIds.put(R.id.et_LastName, 5);
        sViewsWithIds.put(R.id.spGender, 6);
        sViewsWithIds.put(R.id.autoemail, 7);
        sViewsWithIds.put(R.id.companyNa, 8);
        sViewsWithIds.put(R.id.companyName, 9);
        sViewsWithIds.put(R.id.companyCa, 10);
        sViewsWithIds.put(R.id.companyCode, 11);
        sViewsWithIds.put(R.id.et_phone, 12);
        sViewsWithIds.put(R.id.etPassord, 13);
        sViewsWithIds.put(R.id.etRePassword, 14);
        sViewsWithIds.put(R.id.savefingerprint, 15);
        sViewsWithIds.put(R.id.spCountry, 16);
        sViewsWithIds.put(R.id.spGouvernment, 17);
        sViewsWithIds.put(R.id.spCity, 18);
        sViewsWithIds.put(R.id.btnSave, 19);
        sViewsWithIds.put(R.id.link, 20);
        sViewsWithIds.put(R.id.linkView, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrRegisterViewBindingArImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 equals root slot 0 plus the twenty-one mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FrRegisterViewBindingArImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, the third argument is slot
        // 19, the btnSave view, cast to CircularProgressButton, and the last four are spinners
        // from slots 18, 16, 6 and 17. A widget whose layout type no longer matches its cast
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (br.com.simplepass.loading_button_lib.customViews.CircularProgressButton) bindings[19]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[21]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[15]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.Spinner) bindings[16]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.Spinner) bindings[17]
            );
        // Slot 0 is the root, which has no entry in the id table.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called only after all fields are set, so the rebind it requests works on a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the one flag this layout needs; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Synchronized with invalidateAll and executeBindings so a flag written on another thread
        // is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and reports success without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, since no fields are observed; every call falls through to
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and resets the flags under the lock; with no bound expressions, no view is
            // updated after this.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
