/*
 * Concrete binding for layout fragment_product_details_fr_view: it finds each view of the inflated
 * tree and hands it to FragmentProductDetailsFrViewBinding's constructor. A static table maps each
 * view id to a slot in an array that mapBindings fills by walking the tree, and the private
 * constructor then casts each slot to its view type. The binding holds no variables and observes
 * no fields, so its dirty-flag bookkeeping only records whether a rebind was requested, and
 * executeBindings just clears that record.
 */
package com.store.businessboomers.store_app_interface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.store.businessboomers.store_app_interface.R;

public class FragmentProductDetailsFrViewBindingArImpl extends FragmentProductDetailsFrViewBinding {

    /**
     * Null, so mapBindings looks for no included layouts with their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots run from 1 to 63, and slot 0
        // is left for the root, which mapBindings stores there and which becomes topMain. For
        // example, R.id.tvProdName maps to 5, so the view carrying that id lands in bindings[5]
        // and is passed on as tvProdName.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cartRelativeLayout, 1);
        sViewsWithIds.put(R.id.textNotify, 2);
        sViewsWithIds.put(R.id.nestedScrollView, 3);
        sViewsWithIds.put(R.id.main, 4);
        sViewsWithIds.put(R.id.tvProdName, 5);
        sViewsWithIds.put(R.id.sharelayout, 6);
        sViewsWithIds.put(R.id.shareFace, 7);
        sViewsWithIds.put(R.id.shareIcon, 8);
        sViewsWithIds.put(R.id.shareText, 9);
        sViewsWithIds.put(R.id.share, 10);
        sViewsWithIds.put(R.id.shareF, 11);
        sViewsWithIds.put(R.id.wishlayout, 12);
        sViewsWithIds.put(R.id.prProdRate, 13);
        sViewsWithIds.put(R.id.wishListLayout, 14);
        sViewsWithIds.put(R.id.icon_anim, 15);
        sViewsWithIds.put(R.id.silderbackground, 16);
        sViewsWithIds.put(R.id.pager, 17);
        sViewsWithIds.put(R.id.indicator, 18);
        sViewsWithIds.put(R.id.tvProdPaymentStatus, 19);
        sViewsWithIds.put(R.id.BestSeller_chart, 20);
        sViewsWithIds.put(R.id.Featured_prod, 21);
        sViewsWithIds.put(R.id.tvProStatus, 22);
        sViewsWithIds.put(R.id.pricebackground, 23);
        sViewsWithIds.put(R.id.price_discount, 24);
        sViewsWithIds.put(R.id.savestatic, 25);
        sViewsWithIds.put(R.id.tvDiscount, 26);
        sViewsWithIds.put(R.id.price_before, 27);
        sViewsWithIds.put(R.id.tvProdPriceBefor, 28);
        sViewsWithIds.put(R.id.tvProdPriceAfter, 29);
        sViewsWithIds.put(R.id.ratingBar, 30);
        sViewsWithIds.put(R.id.layoutOptions, 31);
        sViewsWithIds.put(R.id.recycler_view, 32);
        sViewsWithIds.put(R.id.layoutAttributs, 33);
        sViewsWithIds.put(R.id.recycler_viewAttributes, 34);
        sViewsWithIds.put(R.id.layoutAddons, 35);
        sViewsWithIds.put(R.id.recycler_view_addon, 36);
        sViewsWithIds.put(R.id.amountBackground, 37);
        sViewsWithIds.put(R.id.minus_click, 38);
        sViewsWithIds.put(R.id.item_count, 39);
        sViewsWithIds.put(R.id.plus_click, 40);
        sViewsWithIds.put(R.id.totalPriceStatic, 41);
        sViewsWithIds.put(R.id.tvTotallPrice, 42);
        sViewsWithIds.put(R.id.egptotal, 43);
        sViewsWithIds.put(R.id.stockLayout, 44);
        sViewsWithIds.put(R.id.stockStatic, 45);
        sViewsWithIds.put(R.id.stocknumber, 46);
        sViewsWithIds.put(R.id.descstatic, 47);
        sViewsWithIds.put(R.id.tvDescription, 48);
        sViewsWithIds.put(R.id.likeProductSect, 49);
        sViewsWithIds.put(R.id.viewt, 50);
        sViewsWithIds.put(R.id.textt, 51);
        sViewsWithIds.put(R.id.likeprogress, 52);
        sViewsWithIds.put(R.id.rvTodayDeals, 53);
        sViewsWithIds.put(R.id.btnSaveMori, 54);
        sViewsWithIds.put(R.id.cardbackground, 55);
        sViewsWithIds.put(R.id.mori, 56);
        sViewsWithIds.put(R.id.btnSave, 57);
        sViewsWithIds.put(R.id.addcardbackground, 58);
        sViewsWithIds.put(R.id.save, 59);
        sViewsWithIds.put(R.id.animatecart, 60);
        sViewsWithIds.put(R.id.no_items_layout, 61);
        sViewsWithIds.put(R.id.errorone, 62);
        sViewsWithIds.put(R.id.errorTwo, 63);
    }

    /**
     * mapBindings walks root and returns an array of 64 entries, one for each slot from 0 to 63.
     * The size must exceed the largest index in sViewsWithIds, or the walk would index past the
     * end of the array.
     */
    public FragmentProductDetailsFrViewBindingArImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot and passes it in the base constructor's parameter order, not in slot order,
     * so both lists must stay aligned when a view is added. For example, bindings[20] goes first
     * as BestSellerChart, and bindings[0], the root, goes as topMain. The 0 is the local field
     * count, since nothing is observed.
     */
    private FragmentProductDetailsFrViewBindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[58]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[54]
            , (androidx.cardview.widget.CardView) bindings[55]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[62]
            , (com.store.businessboomers.store_app_interface.comman.helpers.like.LikeButtonView) bindings[15]
            , (com.viewpagerindicator.CirclePageIndicator) bindings[18]
            , (android.widget.TextView) bindings[39]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.ProgressBar) bindings[52]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.LinearLayout) bindings[56]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[61]
            , (androidx.viewpager.widget.ViewPager) bindings[17]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.RatingBar) bindings[13]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[53]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[51]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[41]
            , (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[48]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[42]
            , (android.view.View) bindings[50]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            );
        // Clears the root's plain view tag, which the data binding library reads when it matches a
        // view to its layout; once the views are mapped that tag is not needed.
        this.topMain.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, replacing the all-ones starting value of
        // mDirtyFlags with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class ever sets; it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules a call to executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock used by invalidateAll and executeBindings, so the
        // value is consistent. The answer stays true from construction until executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variableId, so setting a variable never changes
        // what this binding shows.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so no change
        // notification ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. With no binding
        // expressions the snapshot is not used further; clearing the flags is what makes
        // hasPendingBindings return false afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
