/*
 * Supplies one concrete binding for the product details layout declared by
 * OneFragmentProductDetailsFrViewBinding. A static table assigns each of 43 view ids a slot from 1
 * to 43. mapBindings walks the inflated root to fill a 44-slot array, and the constructor casts
 * those slots into the superclass's positional parameters. The root view sits in slot 0 and has no
 * superclass field, so it is kept here as mboundView0. With no variables or observed fields,
 * binding work is limited to setting and clearing one dirty flag.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.store.businessboomers.store_app_interface.R;

public class OneFragmentProductDetailsFrViewBindingArImpl extends OneFragmentProductDetailsFrViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null means no included layouts with bindings of their own are mapped.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this id list, not the superclass parameter order. For example,
        // R.id.BestSeller_chart gets slot 8, and bindings[8] becomes the first constructor
        // argument, for BestSellerChart.
        sViewsWithIds.put(R.id.cartRelativeLayout, 1);
        sViewsWithIds.put(R.id.textNotify, 2);
        sViewsWithIds.put(R.id.nestedScrollView, 3);
        sViewsWithIds.put(R.id.main, 4);
        sViewsWithIds.put(R.id.silderbackground, 5);
        sViewsWithIds.put(R.id.pager, 6);
        sViewsWithIds.put(R.id.tvProdPaymentStatus, 7);
        sViewsWithIds.put(R.id.BestSeller_chart, 8);
        sViewsWithIds.put(R.id.Featured_prod, 9);
        sViewsWithIds.put(R.id.tvProStatus, 10);
        sViewsWithIds.put(R.id.shareFace, 11);
        sViewsWithIds.put(R.id.share, 12);
        sViewsWithIds.put(R.id.tvProdName, 13);
        sViewsWithIds.put(R.id.ratingBar, 14);
        sViewsWithIds.put(R.id.price_before, 15);
        sViewsWithIds.put(R.id.tvProdPriceBefor, 16);
        sViewsWithIds.put(R.id.tvProdPriceAfter, 17);
        sViewsWithIds.put(R.id.indicator, 18);
        sViewsWithIds.put(R.id.txt, 19);
        sViewsWithIds.put(R.id.price_discount, 20);
        sViewsWithIds.put(R.id.tvDiscount, 21);
        sViewsWithIds.put(R.id.descstatic, 22);
        sViewsWithIds.put(R.id.tvDescription, 23);
        sViewsWithIds.put(R.id.layoutOptions, 24);
        sViewsWithIds.put(R.id.recycler_view, 25);
        sViewsWithIds.put(R.id.layoutAttributs, 26);
        sViewsWithIds.put(R.id.recycler_viewAttributes, 27);
        sViewsWithIds.put(R.id.minus_click, 28);
        sViewsWithIds.put(R.id.item_count, 29);
        sViewsWithIds.put(R.id.plus_click, 30);
        sViewsWithIds.put(R.id.tvTotallPrice, 31);
        sViewsWithIds.put(R.id.egptotal, 32);
        sViewsWithIds.put(R.id.stockLayout, 33);
        sViewsWithIds.put(R.id.stocknumber, 34);
        sViewsWithIds.put(R.id.likeProductSect, 35);
        sViewsWithIds.put(R.id.viewt, 36);
        sViewsWithIds.put(R.id.textt, 37);
        sViewsWithIds.put(R.id.likeprogress, 38);
        sViewsWithIds.put(R.id.rvTodayDeals, 39);
        sViewsWithIds.put(R.id.no_items_layout, 40);
        sViewsWithIds.put(R.id.one_product_details_like_btn, 41);
        sViewsWithIds.put(R.id.btnSave, 42);
        sViewsWithIds.put(R.id.animatecart, 43);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public OneFragmentProductDetailsFrViewBindingArImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is the highest slot, 43, plus one for the root in slot 0. Adding an id needs both a
        // new slot number and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private OneFragmentProductDetailsFrViewBindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, and each cast must match the mapped
        // view's real class, or construction fails with ClassCastException. For example, the third
        // argument is bindings[43], the animatecart id, cast to ImageView.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[43]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[42]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[32]
            , (com.viewpagerindicator.CirclePageIndicator) bindings[18]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.ProgressBar) bindings[38]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[28]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[40]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[41]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[37]
            , (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[19]
            , (android.view.View) bindings[36]
            );
        // Taken from the array after super returns, because the superclass constructor has no
        // parameter for the root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once mapping is done. setRootTag then records this binding on the
        // root so it can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer has already set all bits before this call. invalidateAll
        // replaces that value with 0x1 and schedules a single pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guards the flag against a concurrent executeBindings. requestRebind runs once the lock
        // is released.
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
        // Reports success for any variable id and keeps nothing, because the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so the result is always false and no rebind
        // follows.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to zero under the lock so that hasPendingBindings turns false. The
        // copied value has no expressions to drive.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
