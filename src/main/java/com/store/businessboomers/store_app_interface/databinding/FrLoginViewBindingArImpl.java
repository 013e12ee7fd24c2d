/*
 * Wraps the inflated login layout. A fixed table gives seventeen view ids their slots 1–17 in the
 * array that mapBindings fills from the root view. The private constructor casts each slot to its
 * widget type and hands it to the FrLoginViewBinding superclass, keeping the root ScrollView from
 * slot 0. The layout has no variables or observed fields, so the dirty-flag cycle only records
 * that a rebind was requested: invalidateAll sets a bit, requestRebind schedules executeBindings,
 * and executeBindings clears the bit without touching any view.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.store.businessboomers.store_app_interface.R;

public class FrLoginViewBindingArImpl extends FrLoginViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is the slot in the bindings array where the view with that id lands; slot 0
        // is not used here because it holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ImageCircle, 1);
        sViewsWithIds.put(R.id.ImageNormal, 2);
        sViewsWithIds.put(R.id.txtEmail, 3);
        sViewsWithIds.put(R.id.autoemail, 4);
        sViewsWithIds.put(R.id.txtPassword, 5);
        sViewsWithIds.put(R.id.password, 6);
        sViewsWithIds.put(R.id.btnServerLogin, 7);
        sViewsWithIds.put(R.id.savefingerprint, 8);
        sViewsWithIds.put(R.id.LogWithFinger, 9);
        sViewsWithIds.put(R.id.animationView, 10);
        sViewsWithIds.put(R.id.forgot_password, 11);
        sViewsWithIds.put(R.id.fb_login_bn, 12);
        sViewsWithIds.put(R.id.facebook, 13);
        sViewsWithIds.put(R.id.gmail, 14);
        sViewsWithIds.put(R.id.register, 15);
        sViewsWithIds.put(R.id.sign_up_layout, 16);
        sViewsWithIds.put(R.id.sign_up_Text, 17);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FrLoginViewBindingArImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array length: the root in slot 0 plus the seventeen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FrLoginViewBindingArImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The arguments follow the superclass
        // parameter order, not slot order. For example, slot 6, the view with id password, is the
        // eleventh argument and is cast to AutoCompleteTextView, so a different widget type in the
        // layout throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.store.businessboomers.store_app_interface.comman.helpers.RoundRectCornerImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (android.widget.AutoCompleteTextView) bindings[4]
            , (br.com.simplepass.loading_button_lib.customViews.CircularProgressButton) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (com.facebook.login.widget.LoginButton) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.AutoCompleteTextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag the root view carried from the layout.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup from that view returns it.
        setRootTag(root);
        // Comes last, after every view field is assigned, so the first scheduled pass sees a
        // complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class sets; any nonzero value means a pass is
                // pending.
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
        // Reports success for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no field is observed and no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and reset happen under one lock, so a flag set after this point waits for
            // the next pass. No view update follows because there are no expressions to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
