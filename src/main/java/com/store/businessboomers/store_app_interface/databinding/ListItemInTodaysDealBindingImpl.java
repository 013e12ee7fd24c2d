/*
 * Concrete binding for the today's-deal item layout with the same id-to-slot map, constructor
 * wiring and flag handling as ListItemInTodaysDealBindingArImpl. Views are collected once into a
 * 33-slot array and passed to the parent. A single dirty-flag word, guarded by this object's lock,
 * records whether a rebind is pending. Because the layout has no variables or observable fields,
 * the binding methods accept input but apply nothing.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.store.businessboomers.store_app_interface.R;

public class ListItemInTodaysDealBindingImpl extends ListItemInTodaysDealBinding  {

    /**
     * Null since the layout contains no included layouts.
     */
    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
        /**
         * Each entry sends a view id to a slot from 1 to 32. Slot 0 holds the root, which has no
         * entry here.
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
        // The layout id BestSeller_chart differs from the field BestSellerChart; slot 8 connects
        // them.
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
         * All bits set at creation means hasPendingBindings is true even before invalidateAll
         * runs.
         */
        private long mDirtyFlags = -1L;

        /**
         * The 33 here must stay one more than the highest slot in sViewsWithIds, or mapBindings
         * has no room for slot 32.
         */
        public ListItemInTodaysDealBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers come from sViewsWithIds. Order follows the parent constructor, for example slot
     * 28 is addToCart and slot 0 is maincard.
     */
    private ListItemInTodaysDealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // The root card's tag is cleared and then setRootTag ties this binding to root.
        this.maincard.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and asks for a rebind, so the first frame runs
        // executeBindings.
        invalidateAll();
    }

    /**
     * One bit (0x1) is enough, because no variable has its own flag.
     */
    @Override
    public void invalidateAll() {
            synchronized(this) {
                    mDirtyFlags = 0x1L;
            }
            requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
            // Reads under the same lock that invalidateAll and executeBindings use, so the answer
            // matches the latest write.
            synchronized(this) {
                    if (mDirtyFlags != 0) {
                        return true;
                    }
            }
            return false;
    }

    /**
     * Always false: with a local field count of 0, no observed field exists to report a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any variableId and keeps nothing, since no variables are declared.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Snapshot and reset happen together under the lock; the snapshot drives no view updates.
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
