/*
 * Maps the edit-profile view tree into the OneFragmentFrEditProfileViewBinding fields. It uses the
 * same slot table and casts as OneFragmentFrEditProfileViewBindingArImpl. mapBindings walks the
 * tree into 12 slots, where slot 0 is the root ScrollView and slots 1 to 11 are the widgets keyed
 * by id. The private constructor reorders those slots into the base constructor's parameter order,
 * stores the root, and schedules a first pass. With no variables, every pass only resets the dirty
 * flag.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.View;

import com.store.businessboomers.store_app_interface.R;

public class OneFragmentFrEditProfileViewBindingImpl extends OneFragmentFrEditProfileViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's slot is its index into the mapped array. Adding an id needs a new slot and a
     * larger count in the mapBindings call.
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

    public OneFragmentFrEditProfileViewBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 12 equals the highest slot (11) plus one, so every mapped index fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OneFragmentFrEditProfileViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: btnSave sits in slot 11 but is the second argument, cast to
        // CircularProgressButton. If the layout's widget types and these casts disagree,
        // construction fails with ClassCastException.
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
        // Slot 0 is always the root, which must be a ScrollView for this cast to succeed.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so a rebind scheduled here sees a fully built object. The flags drop from all
        // ones to 0x1.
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
            // Reports pending work from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags under the lock. No widget is written, because the layout has no
        // binding expressions.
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
