/*
 * Maps the edit-profile view tree into the OneFragmentFrEditProfileViewBinding fields. It uses the
 * same id-to-slot table, casts and dirty-flag handling as OneFragmentFrEditProfileViewBindingImpl.
 * mapBindings fills a 12-slot array, with slot 0 for the root ScrollView and slots 1 to 11 for the
 * listed ids. The slots are reordered to fit the base constructor. The layout binds no variables,
 * so executeBindings only clears the pending flag.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.View;

import com.store.businessboomers.store_app_interface.R;

public class OneFragmentFrEditProfileViewBindingArImpl extends OneFragmentFrEditProfileViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 11 are used, so the 12 passed to mapBindings is exactly the highest slot plus
     * one.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivProfileImage, 1);
        sViewsWithIds.put(R.id.imageButton, 2);
        sViewsWithIds.put(R.id.etFirstName, 3);
        sViewsWithIds.put(R.id.etSecoundName, 4);
        sViewsWithIds.put(R.id.etTelephone, 5);
        sViewsWithIds.put(R.id.autoemail_profile, 6);
        sViewsWithIds.put(R.id.password, 7);
        sViewsWithIds.put(R.id.spGender, 8);
        sViewsWithIds.put(R.id.spCountry, 9);
        sViewsWithIds.put(R.id.spCity, 10);
        sViewsWithIds.put(R.id.btnSave, 11);
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.ScrollView mboundView0;

    public OneFragmentFrEditProfileViewBindingArImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array comes back indexed by the slots in sViewsWithIds, and slot 0 holds the root
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OneFragmentFrEditProfileViewBindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow layout order, but arguments follow the base parameter order. For example,
        // spGender is slot 8 yet is passed last, and spCity (slot 10) fills the ninth position. A
        // widget type that differs from its cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (br.com.simplepass.loading_button_lib.customViews.CircularProgressButton) bindings[11]
            , (android.widget.AutoCompleteTextView) bindings[3]
            , (android.widget.AutoCompleteTextView) bindings[4]
            , (android.widget.AutoCompleteTextView) bindings[5]
            , (android.widget.ImageButton) bindings[2]
            , (com.store.businessboomers.store_app_interface.comman.helpers.RoundRectCornerImageView) bindings[1]
            , (android.widget.AutoCompleteTextView) bindings[7]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.Spinner) bindings[8]
            );
        // The cast requires the layout root to be a ScrollView.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Placed after every field is set. It narrows the all-ones initial flags to 0x1 and
        // schedules a binding pass.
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
            // Stays true until executeBindings zeroes the flags under the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // With no declared variables, any id is accepted and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are swapped to zero under the lock, and no view is updated afterwards.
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
