/*
 * Connects the views of the home page layout to a FragmentHomePageViewBinding that has no
 * variables. On construction it looks up 34 view slots once, passes them to the base class by slot
 * number, and then marks the binding dirty. One dirty-flag field, always read and written while
 * holding this object's lock, is shared by invalidateAll, hasPendingBindings and executeBindings.
 * invalidateAll sets the flag and requests a rebind. executeBindings later takes the flag and
 * clears it, after which hasPendingBindings reports false until the next invalidation.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.WrapContentViewPager;

public class FragmentHomePageViewBindingImpl extends FragmentHomePageViewBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the array that mapBindings builds. Slots run
     * from 1 to 33 and slot 0 is the root. A new id therefore needs an unused slot below the count
     * passed to mapBindings, and a matching cast in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_top_id, 1);
        sViewsWithIds.put(R.id.elfakhrImage, 2);
        sViewsWithIds.put(R.id.banner_view_pager, 3);
        sViewsWithIds.put(R.id.banner_dots_tab_layout, 4);
        sViewsWithIds.put(R.id.categoryRecycler, 5);
        sViewsWithIds.put(R.id.proCategory, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.layoutData, 8);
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

    /**
     * mapBindings walks the view tree under root and returns an array of 34 entries: the root plus
     * one entry per slot registered in sViewsWithIds. The private constructor then unpacks that
     * array.
     */
    public FragmentHomePageViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentHomePageViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects, in the base constructor's
        // parameter order. The index is what ties a cast to an id: bindings[22] is the view
        // registered as R.id.BestSeller, and bindings[0] is the RelativeLayout root. A wrong index
        // throws ClassCastException or silently points a field at the wrong view. The 0 is the
        // number of observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (TextView) bindings[22]
            , (LinearLayout) bindings[26]
            , (TextView) bindings[23]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[28]
            , (LinearLayout) bindings[32]
            , (TextView) bindings[29]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (LinearLayout) bindings[20]
            , (TabLayout) bindings[4]
            , (WrapContentViewPager) bindings[3]
            , (RecyclerView) bindings[5]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[8]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[33]
            , (ProgressBar) bindings[25]
            , (ProgressBar) bindings[6]
            , (ProgressBar) bindings[13]
            , (ProgressBar) bindings[31]
            , (ProgressBar) bindings[19]
            , (ProgressBar) bindings[7]
            , (RecyclerView) bindings[24]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[30]
            , (RecyclerView) bindings[18]
            , (NestedScrollView) bindings[1]
            );
        // Clears the root view's tag. setRootTag then records this binding on the root view, and
        // invalidateAll marks the binding dirty so that a first rebind is requested.
        this.mainView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the only flag, so this assignment replaces the whole mask instead of adding to
        // it. The field's starting value of all bits set (-1) is overwritten here during
        // construction.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask counts as pending, including the all-ones starting value.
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
        // With zero observed local fields, every change notification falls through and returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the same lock that invalidateAll uses. A
        // concurrent invalidation either lands before the swap and is consumed, or lands after it
        // and leaves the mask nonzero for the next pass.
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
