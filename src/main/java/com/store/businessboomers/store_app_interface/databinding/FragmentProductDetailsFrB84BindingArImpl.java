/*
 * Maps the product-details layout's views onto the fields of FragmentProductDetailsFrB84Binding
 * and keeps one dirty flag for rebinds. A static table pairs each view id with a slot in an Object
 * array. mapBindings fills that array from the inflated hierarchy, and the private constructor
 * casts each slot into the matching superclass field. The constructor then records this binding on
 * the root and calls invalidateAll, which sets the flag and asks the base class for a rebind.
 * executeBindings takes and clears the flag under the same lock that hasPendingBindings reads it
 * with, and it writes to no view.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.store.businessboomers.store_app_interface.R;

/**
 * sIncludes stays null because no other layout is mapped in, so sViewsWithIds alone decides which
 * views get a slot.
 */
public class FragmentProductDetailsFrB84BindingArImpl extends com.store.businessboomers.store_app_interface.databinding.FragmentProductDetailsFrB84Binding {@Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are R.id values and values are indexes into the bindings array that mapBindings
     * returns.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root RelativeLayout, so the ids here take slots 1 to 51.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cartRelativeLayout, 1);
        sViewsWithIds.put(R.id.textNotify, 2);
        sViewsWithIds.put(R.id.nestedScrollView, 3);
        sViewsWithIds.put(R.id.main, 4);
        sViewsWithIds.put(R.id.silderbackground, 5);
        sViewsWithIds.put(R.id.pager, 6);
        sViewsWithIds.put(R.id.indicator, 7);
        sViewsWithIds.put(R.id.tvProdPaymentStatus, 8);
        // Each slot must match the index the private constructor casts. For example,
        // BestSeller_chart goes to slot 9, and bindings[9] becomes BestSellerChart. A number
        // changed here but not there gives a field the wrong view or throws ClassCastException.
        sViewsWithIds.put(R.id.BestSeller_chart, 9);
        sViewsWithIds.put(R.id.Featured_prod, 10);
        sViewsWithIds.put(R.id.tvProStatus, 11);
        sViewsWithIds.put(R.id.tvProdName, 12);
        sViewsWithIds.put(R.id.shareFace, 13);
        sViewsWithIds.put(R.id.share, 14);
        sViewsWithIds.put(R.id.wishListLayout, 15);
        sViewsWithIds.put(R.id.icon_anim, 16);
        sViewsWithIds.put(R.id.prProdRate, 17);
        sViewsWithIds.put(R.id.price_discount, 18);
        sViewsWithIds.put(R.id.tvDiscount, 19);
        sViewsWithIds.put(R.id.price_before, 20);
        sViewsWithIds.put(R.id.tvProdPriceBefor, 21);
        sViewsWithIds.put(R.id.tvProdPriceAfter, 22);
        sViewsWithIds.put(R.id.ratingBar, 23);
        sViewsWithIds.put(R.id.layoutOptions, 24);
        sViewsWithIds.put(R.id.layoutmainOptions, 25);
        sViewsWithIds.put(R.id.mainOptionsTextName, 26);
        sViewsWithIds.put(R.id.spinner_mainOptions, 27);
        sViewsWithIds.put(R.id.layoutsubOptions, 28);
        sViewsWithIds.put(R.id.subOptionsTextName, 29);
        sViewsWithIds.put(R.id.spinner_subOptions, 30);
        sViewsWithIds.put(R.id.layoutAttributs, 31);
        sViewsWithIds.put(R.id.recycler_viewAttributes, 32);
        sViewsWithIds.put(R.id.minus_click, 33);
        sViewsWithIds.put(R.id.item_count, 34);
        sViewsWithIds.put(R.id.plus_click, 35);
        sViewsWithIds.put(R.id.totalpr, 36);
        sViewsWithIds.put(R.id.tvTotallPrice, 37);
        sViewsWithIds.put(R.id.egptotal, 38);
        sViewsWithIds.put(R.id.stockLayout, 39);
        sViewsWithIds.put(R.id.stocknumber, 40);
        sViewsWithIds.put(R.id.desc_view, 41);
        sViewsWithIds.put(R.id.descstatic, 42);
        sViewsWithIds.put(R.id.tvDescription, 43);
        sViewsWithIds.put(R.id.likeProductSect, 44);
        sViewsWithIds.put(R.id.viewt, 45);
        sViewsWithIds.put(R.id.textt, 46);
        sViewsWithIds.put(R.id.likeprogress, 47);
        sViewsWithIds.put(R.id.rvTodayDeals, 48);
        sViewsWithIds.put(R.id.btnSave, 49);
        sViewsWithIds.put(R.id.animatecart, 50);
        // This is the highest slot, 51. Together with slot 0 that makes the 52 entries requested
        // from mapBindings.
        sViewsWithIds.put(R.id.no_items_layout, 51);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentProductDetailsFrB84BindingArImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and stores each view whose id appears in sViewsWithIds at its
        // slot. The count 52 covers slots 0 through 51, so a new view at slot 52 also needs this
        // count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private FragmentProductDetailsFrB84BindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, meaning no observable fields are tracked. The arguments
        // follow the superclass constructor's parameter order, not slot order, which is why the
        // indexes jump around.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[38]
            , (com.store.businessboomers.store_app_interface.comman.helpers.like.LikeButtonView) bindings[16]
            , (com.viewpagerindicator.CirclePageIndicator) bindings[7]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.ProgressBar) bindings[47]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[33]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[51]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.RatingBar) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.Spinner) bindings[27]
            , (android.widget.Spinner) bindings[30]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[36]
            , (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[43]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ProgressBar) bindings[45]
            , (android.widget.LinearLayout) bindings[15]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the root. setRootTag then records this binding
        // on the root so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once, so the first scheduled pass runs executeBindings a
        // single time.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because any nonzero value counts as pending. This replaces
                // the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released. It schedules executeBindings instead of calling it
        // directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings zeroes the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every variableId and keeps no reference to variable, so no view changes as
     * a result.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Since the constructor registered zero observable fields, nothing is ever reported as changed
     * here and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag is read and reset in one locked step. An invalidateAll that comes later sets it
        // again and requests its own pass. No view is written afterwards, so a pass only clears
        // the state that hasPendingBindings reports.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
