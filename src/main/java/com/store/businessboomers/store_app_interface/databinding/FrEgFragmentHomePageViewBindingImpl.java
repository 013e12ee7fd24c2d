/*
 * Concrete home page binding: it locates the root and 33 id-bearing views in one lookup and passes
 * them to the base fields. A single dirty bit, guarded by synchronizing on the binding, records
 * whether a rebind pass is owed. The layout binds no variables or expressions, so that pass only
 * resets the bit, and variable and field-change hooks do nothing.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.store.businessboomers.store_app_interface.R;

public class FrEgFragmentHomePageViewBindingImpl extends FrEgFragmentHomePageViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Assigns slots 1 to 33 in listed order. Slot 0 is left for the root, which gives the
        // 34-slot array requested below.
        sViewsWithIds.put(R.id.banner_view_pager, 1);
        sViewsWithIds.put(R.id.silder, 2);
        sViewsWithIds.put(R.id.banner_dots_tab_layout, 3);
        sViewsWithIds.put(R.id.proCategory, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.scroll_top_id, 6);
        sViewsWithIds.put(R.id.layoutData, 7);
        sViewsWithIds.put(R.id.categoryRecycler, 8);
        sViewsWithIds.put(R.id.LayoutCustom, 9);
        sViewsWithIds.put(R.id.Custom, 10);
        sViewsWithIds.put(R.id.CustomSeeMore, 11);
        sViewsWithIds.put(R.id.rvCustom, 12);
        sViewsWithIds.put(R.id.proCustom, 13);
        sViewsWithIds.put(R.id.CustomError, 14);
        sViewsWithIds.put(R.id.LayoutTodayDeal, 15);
        sViewsWithIds.put(R.id.TodayDeal, 16);
        sViewsWithIds.put(R.id.TodayDealSeeMore, 17);
        sViewsWithIds.put(R.id.rvTodayDeals, 18);
        sViewsWithIds.put(R.id.proTodayDeals, 19);
        sViewsWithIds.put(R.id.TodaysError, 20);
        sViewsWithIds.put(R.id.LayoutBestSeller, 21);
        sViewsWithIds.put(R.id.BestSeller, 22);
        sViewsWithIds.put(R.id.BestSellerSeeMore, 23);
        sViewsWithIds.put(R.id.rvBestSeller, 24);
        sViewsWithIds.put(R.id.proBestSeller, 25);
        sViewsWithIds.put(R.id.BestSellerError, 26);
        sViewsWithIds.put(R.id.LayoutNewArrival, 27);
        sViewsWithIds.put(R.id.NewArrival, 28);
        sViewsWithIds.put(R.id.NewArrivalSeeMore, 29);
        sViewsWithIds.put(R.id.rvNewArrival, 30);
        sViewsWithIds.put(R.id.proNewArrival, 31);
        sViewsWithIds.put(R.id.NewArrivalError, 32);
        sViewsWithIds.put(R.id.no_items_layout, 33);
    }

    public FrEgFragmentHomePageViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array comes from one walk over root. Views are matched to slots through the id table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FrEgFragmentHomePageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot its id was given. For example, silder was put at slot 2,
        // so bindings[2] is cast to ImageView and passed as the last argument. scrollTopId takes
        // slot 6 as a LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.ProgressBar) bindings[25]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.ProgressBar) bindings[31]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            );
        // Removes the root marker tag from mainView. setRootTag then stores this binding on the
        // root for later lookup from the view.
        this.mainView.setTag(null);
        setRootTag(root);
        // Overrides the all-bits-set start value with bit 0 and requests a rebind, so a pass is
        // pending right after construction.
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
            // A nonzero flag means a rebind is still outstanding. The check holds the lock that
            // writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and keeps nothing, since the layout has no variables
        // to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a concurrent invalidateAll is
            // never half-seen. Nothing else is bound afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change never leads to a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
