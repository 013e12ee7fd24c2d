/*
 * Binds the registration layout exactly as FrRegisterViewBindingArImpl does. Twenty-one view ids
 * are placed in slots 1–21 of the array mapBindings builds from the root. The constructor casts
 * those slots to the FrRegisterViewBinding widget types, and the root RelativeLayout is taken from
 * slot 0. No variables or observed fields exist, so the rebind cycle only sets, checks and clears
 * a single dirty bit.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.store.businessboomers.store_app_interface.R;

public class FrRegisterViewBindingImpl extends FrRegisterViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A view id missing from this table is left out of the array and cannot be passed to the
        // superclass.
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

    public FrRegisterViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 22 covers root slot 0 and the twenty-one ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FrRegisterViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in superclass parameter order rather than slot order. For example, slot 7,
        // the autoemail view, comes second and is cast to EditText, and slot 2, the ScrollView,
        // comes seventeenth. A mismatch between a cast and the layout type fails at construction.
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
        // The root RelativeLayout occupies slot 0 and has no id entry.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last step, so the scheduled pass sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit used; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true until executeBindings zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch means no local field id is handled, so the method returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared atomically; there are no expressions, so nothing
            // else runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
