/*
 * Concrete binding for the product details layout: it maps each identified view to a fixed array
 * slot, casts those slots into the base class fields, and keeps a dirty-flag word that marks a
 * pending rebind. Construction runs once for each view tree. mapBindings walks the tree using the
 * static id table, the private constructor hands the views to the base class and tags the root,
 * and invalidateAll then schedules a first pass. No variables or observable fields are bound, so a
 * binding pass only clears the flags.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.store.businessboomers.store_app_interface.R;

public class FrEgFragmentProductDetailsFrViewBindingArImpl extends FrEgFragmentProductDetailsFrViewBinding {

    /**
     * Null because no included layouts are mapped, so mapBindings has no include table to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout view id to its slot in the bindings array; slots run from 1 to 52, and slot
     * 0 is kept for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: R.id.pager maps to 3, so mapBindings stores that view in bindings[3], which the
        // private constructor casts to ViewPager for the pager field.
        sViewsWithIds.put(R.id.cartRelativeLayout, 1);
        sViewsWithIds.put(R.id.textNotify, 2);
        sViewsWithIds.put(R.id.pager, 3);
        sViewsWithIds.put(R.id.indicator, 4);
        sViewsWithIds.put(R.id.relative, 5);
        sViewsWithIds.put(R.id.backlayout, 6);
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.sharelayout, 8);
        sViewsWithIds.put(R.id.shareFace, 9);
        sViewsWithIds.put(R.id.share, 10);
        sViewsWithIds.put(R.id.wishlayout, 11);
        sViewsWithIds.put(R.id.wishListLayout, 12);
        sViewsWithIds.put(R.id.icon_anim, 13);
        sViewsWithIds.put(R.id.silderbackground, 14);
        sViewsWithIds.put(R.id.tvProdPaymentStatus, 15);
        sViewsWithIds.put(R.id.BestSeller_chart, 16);
        sViewsWithIds.put(R.id.Featured_prod, 17);
        sViewsWithIds.put(R.id.tvProStatus, 18);
        sViewsWithIds.put(R.id.nestedScrollView, 19);
        sViewsWithIds.put(R.id.main, 20);
        sViewsWithIds.put(R.id.tvProdName, 21);
        sViewsWithIds.put(R.id.tvProdPrice, 22);
        sViewsWithIds.put(R.id.prProdRate, 23);
        sViewsWithIds.put(R.id.descstatic, 24);
        sViewsWithIds.put(R.id.tvDescription, 25);
        sViewsWithIds.put(R.id.price_discount, 26);
        sViewsWithIds.put(R.id.tvDiscount, 27);
        sViewsWithIds.put(R.id.price_before, 28);
        sViewsWithIds.put(R.id.tvProdPriceBefor, 29);
        sViewsWithIds.put(R.id.tvProdPriceAfter, 30);
        sViewsWithIds.put(R.id.layoutOptions, 31);
        sViewsWithIds.put(R.id.recycler_view, 32);
        sViewsWithIds.put(R.id.layoutAttributs, 33);
        sViewsWithIds.put(R.id.recycler_viewAttributes, 34);
        sViewsWithIds.put(R.id.layoutAddons, 35);
        sViewsWithIds.put(R.id.recycler_view_addon, 36);
        sViewsWithIds.put(R.id.minus_click, 37);
        sViewsWithIds.put(R.id.item_count, 38);
        sViewsWithIds.put(R.id.plus_click, 39);
        sViewsWithIds.put(R.id.tvTotallPrice, 40);
        sViewsWithIds.put(R.id.egptotal, 41);
        sViewsWithIds.put(R.id.stockLayout, 42);
        sViewsWithIds.put(R.id.stocknumber, 43);
        sViewsWithIds.put(R.id.likeProductSect, 44);
        sViewsWithIds.put(R.id.viewt, 45);
        sViewsWithIds.put(R.id.textt, 46);
        sViewsWithIds.put(R.id.likeprogress, 47);
        sViewsWithIds.put(R.id.rvTodayDeals, 48);
        sViewsWithIds.put(R.id.cart, 49);
        sViewsWithIds.put(R.id.btnSave, 50);
        sViewsWithIds.put(R.id.animatecart, 51);
        // The highest slot is 52, which is why the array requested below has 53 entries.
        sViewsWithIds.put(R.id.no_items_layout, 52);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * mapBindings walks the root's view tree once and fills an Object[53]: the root in slot 0 and
     * each id from the table in its slot.
     */
    public FrEgFragmentProductDetailsFrViewBindingArImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the base constructor's parameter type in that constructor's order, not
     * slot order. For example, the first view argument is bindings[16], from BestSeller_chart,
     * which becomes BestSellerChart. Changing a view's type in the layout makes its cast throw
     * ClassCastException.
     */
    private FrEgFragmentProductDetailsFrViewBindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed, which matches onFieldChange never asking for a rebind.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[41]
            , (com.store.businessboomers.store_app_interface.comman.helpers.like.LikeButtonView) bindings[13]
            , (com.viewpagerindicator.CirclePageIndicator) bindings[4]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.ProgressBar) bindings[47]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[37]
            , (androidx.core.widget.NestedScrollView) bindings[19]
            , (android.widget.LinearLayout) bindings[52]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.RatingBar) bindings[23]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[46]
            , (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[40]
            , (android.view.View) bindings[45]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            );
        // Slot 0 holds the layout root, so the root must be a RelativeLayout or this cast fails.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears any tag on the root before setRootTag attaches this binding to it.
        this.rootLayout.setTag(null);
        // Links this binding to the root view so the library can return it later for the same
        // view.
        setRootTag(root);
        // Runs last, after every field is assigned, so the scheduled pass never sees an unfinished
        // binding.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
