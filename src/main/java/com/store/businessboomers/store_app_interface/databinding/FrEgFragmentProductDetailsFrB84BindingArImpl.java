/*
 * Concrete binding for the product details layout that finds every id-bearing view and hands it to
 * the abstract parent. A static table gives each view id a slot number. The public constructor has
 * ViewDataBinding.mapBindings walk the view tree into a 52-slot array, and the private constructor
 * casts those slots into the parent's fields. No variables or observable fields are handled, so a
 * binding pass does no view work. The dirty-flag field only records whether a rebind is pending,
 * and it is read and written under the instance lock.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings({"unchecked", "deprecation"})
public class FrEgFragmentProductDetailsFrB84BindingArImpl extends FrEgFragmentProductDetailsFrB84Binding {

    // Null because there are no included layouts to map, so mapBindings creates no nested
    // bindings.
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    // Maps an R.id value to the slot in the bindings array where mapBindings stores that view;
    // slot 0 is kept for the root, so the ids use slots 1 to 51.
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once when the class loads. Each slot must be unique and below the 52 passed to
        // mapBindings. For example, R.id.pager goes to slot 6, and the private constructor casts
        // bindings[6] to ViewPager for the pager field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.cartRelativeLayout, 1);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.textNotify, 2);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.nestedScrollView, 3);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.main, 4);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.silderbackground, 5);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.pager, 6);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.indicator, 7);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.tvProdPaymentStatus, 8);
        // The XML id BestSeller_chart differs from its field name; only slot 9 ties it to
        // BestSellerChart, just as slot 10 ties Featured_prod to FeaturedProd.
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.BestSeller_chart, 9);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.Featured_prod, 10);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.tvProStatus, 11);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.tvProdName, 12);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.shareFace, 13);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.share, 14);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.wishListLayout, 15);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.icon_anim, 16);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.prProdRate, 17);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.price_discount, 18);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.tvDiscount, 19);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.price_before, 20);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.tvProdPriceBefor, 21);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.tvProdPriceAfter, 22);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.ratingBar, 23);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.layoutOptions, 24);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.layoutmainOptions, 25);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.mainOptionsTextName, 26);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.spinner_mainOptions, 27);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.layoutsubOptions, 28);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.subOptionsTextName, 29);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.spinner_subOptions, 30);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.layoutAttributs, 31);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.recycler_viewAttributes, 32);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.minus_click, 33);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.item_count, 34);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.plus_click, 35);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.totalpr, 36);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.tvTotallPrice, 37);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.egptotal, 38);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.stockLayout, 39);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.stocknumber, 40);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.desc_view, 41);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.descstatic, 42);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.tvDescription, 43);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.likeProductSect, 44);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.viewt, 45);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.textt, 46);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.likeprogress, 47);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.rvTodayDeals, 48);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.btnSave, 49);
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.animatecart, 50);
        // Slot 51 is the highest; a view added after it needs a new slot and a larger array length
        // in the public constructor.
        sViewsWithIds.put(com.store.businessboomers.store_app_interface.R.id.no_items_layout, 51);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    // mapBindings walks root and its descendants. It stores the root in slot 0 and each view whose
    // id is in sViewsWithIds in that id's slot. The length 52 is one more than the highest slot,
    // 51.
    public FrEgFragmentProductDetailsFrB84BindingArImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    // Casts each slot to the type the parent constructor expects, in the parent's parameter order.
    // The 0 tells the parent there are no observable fields to watch. A view whose class differs
    // from its cast type throws ClassCastException while the binding is built.
    private FrEgFragmentProductDetailsFrB84BindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Slot 0 is the layout's root RelativeLayout. Its tag is cleared, then setRootTag records
        // this binding on the root so the library can later look up the binding from the view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer has already run, because field initializers execute right
        // after super returns. invalidateAll replaces its all-ones value with 0x1 and schedules
        // the first binding pass.
        invalidateAll();
    }

    // Sets the single dirty bit while holding the lock, then calls requestRebind after releasing
    // it.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Worked case: right after construction mDirtyFlags is 0x1, so this returns true; once
    // executeBindings resets it to 0, this returns false until the next invalidateAll. The lock
    // makes a write from another thread visible here.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // No layout variables exist, so nothing is stored for any variableId, yet the method returns
    // true for every id.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    // The local field count is 0, so no observable field is registered. The switch therefore has
    // no cases, and returning false means no rebind is needed.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    // Reads and clears the flags in one locked step, so an invalidateAll from another thread is
    // not lost between the read and the reset; with no expressions bound to views, nothing else is
    // applied.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
