/*
 * Concrete binding for the today's-deal item layout. It resolves each view once by id into a
 * 33-slot array, hands the slots to the parent constructor, and tracks whether a rebind is pending
 * with one dirty-flag word. The layout declares no variables or observable fields. As a result,
 * setVariable accepts any id without storing it, onFieldChange never triggers work, and
 * executeBindings only clears the flags. Its id map and constructor match
 * ListItemInTodaysDealBindingImpl slot for slot.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.store.businessboomers.store_app_interface.R;

public class ListItemInTodaysDealBindingArImpl extends ListItemInTodaysDealBinding  {

    /**
     * Null because the layout has no included sub-layouts that need bindings of their own.
     */
    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
        /**
         * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
         * the ids fill slots 1 to 32. That is why mapBindings is asked for 33 slots.
         */
        @Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear, 1);
        sViewsWithIds.put(R.id.myCardView, 2);
        sViewsWithIds.put(R.id.layoutContentOfCard, 3);
        sViewsWithIds.put(R.id.imagebackgroundLayout, 4);
        sViewsWithIds.put(R.id.ivProdImage, 5);
        sViewsWithIds.put(R.id.icInfo, 6);
        sViewsWithIds.put(R.id.tvProdPaymentStatus, 7);
        // The resource id BestSeller_chart fills slot 8, which the constructor casts and passes as
        // BestSellerChart.
        sViewsWithIds.put(R.id.BestSeller_chart, 8);
        sViewsWithIds.put(R.id.Featured_prod, 9);
        sViewsWithIds.put(R.id.tvProStatus, 10);
        sViewsWithIds.put(R.id.ivProdFavourite, 11);
        sViewsWithIds.put(R.id.progressBarload, 12);
        sViewsWithIds.put(R.id.lowBackground, 13);
        sViewsWithIds.put(R.id.tvProdName, 14);
        sViewsWithIds.put(R.id.tvProdCode, 15);
        sViewsWithIds.put(R.id.prProdRate, 16);
        sViewsWithIds.put(R.id.hideOldprice, 17);
        sViewsWithIds.put(R.id.tvProdPriceBefor, 18);
        sViewsWithIds.put(R.id.beforecurrency, 19);
        sViewsWithIds.put(R.id.tvProdPriceAfter, 20);
        sViewsWithIds.put(R.id.aftercurrency, 21);
        sViewsWithIds.put(R.id.tvaddonText, 22);
        sViewsWithIds.put(R.id.multiVariant, 23);
        sViewsWithIds.put(R.id.staticFrom, 24);
        sViewsWithIds.put(R.id.varFrom, 25);
        sViewsWithIds.put(R.id.staticTo, 26);
        sViewsWithIds.put(R.id.varTo, 27);
        sViewsWithIds.put(R.id.addToCart, 28);
        sViewsWithIds.put(R.id.layoutRemainig, 29);
        sViewsWithIds.put(R.id.pBarRemaing, 30);
        sViewsWithIds.put(R.id.tvRemaing, 31);
        sViewsWithIds.put(R.id.ibSeeMore, 32);
    }

        /**
         * Starts at -1, with every bit set, so the binding reports pending work before the
         * constructor's invalidateAll narrows it to 1.
         */
        private long mDirtyFlags = -1L;

        /**
         * mapBindings walks the view tree under root and fills a 33-element array, putting each
         * view into the slot that sViewsWithIds gives its id.
         */
        public ListItemInTodaysDealBindingArImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Casts every slot to its view type in the parent's parameter order. For example, slot 8
     * becomes BestSellerChart, slot 0 (the root) becomes maincard and slot 2 becomes myCardView.
     */
    private ListItemInTodaysDealBindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ProgressBar) bindings[30]
            , (android.widget.RatingBar) bindings[16]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[10]
            , (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            );
        // Clears the tag on the root card before setRootTag records this binding on the root view.
        this.maincard.setTag(null);
        setRootTag(root);
        // Marks the fresh binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
            // Every access to mDirtyFlags happens under this lock, so a rebind request and
            // executeBindings never see a half-updated value.
            synchronized(this) {
                    mDirtyFlags = 0x1L;
            }
            requestRebind();
    }

    /**
     * Returns true from construction or any invalidateAll until executeBindings resets the flags
     * to 0.
     */
    @Override
    public boolean hasPendingBindings() {
            synchronized(this) {
                    if (mDirtyFlags != 0) {
                        return true;
                    }
            }
            return false;
    }

    /**
     * There are no observable fields (local count 0), so no change ever schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The layout declares no variables, so every id is reported as accepted and the value is
     * dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Takes the flags and zeroes them under the lock; with no expressions to apply, the only
     * effect is that hasPendingBindings becomes false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
