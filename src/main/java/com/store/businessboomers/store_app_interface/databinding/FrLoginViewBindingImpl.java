/*
 * Binds the login layout the same way as FrLoginViewBindingArImpl. A static table places seventeen
 * view ids in slots 1–17 of the array mapBindings builds from the root. The constructor casts
 * those slots to the FrLoginViewBinding widget types, and the root ScrollView comes from slot 0.
 * Because no variables or observed fields exist, invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear one dirty bit.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.store.businessboomers.store_app_interface.R;

public class FrLoginViewBindingImpl extends FrLoginViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each id to its slot; the highest slot, 17, must stay below the array length of 18
        // passed to mapBindings.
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

    public FrLoginViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 18 covers root slot 0 plus the seventeen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FrLoginViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in superclass parameter order. For example, the third argument is slot 9,
        // the LogWithFinger view, cast to LinearLayout, and the last two are the TextInputLayouts
        // from slots 3 and 5. A cast that no longer matches the layout fails when the binding is
        // built.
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
        // Slot 0 is the root, which has no entry in the id table.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Placed after all assignments so the requested rebind runs on a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag this layout uses; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock pairs with the writes in invalidateAll and executeBindings, which may run
            // on different threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags atomically; with nothing bound, no view changes
            // afterward.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
