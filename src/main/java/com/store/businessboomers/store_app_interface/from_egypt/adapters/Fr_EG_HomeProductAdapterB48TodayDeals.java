/*
 * Feeds a RecyclerView with FeaturedBean items using the shared home row layout: translated name,
 * first image through Glide with a placeholder fallback, and a debounced tap that passes the
 * item's code to the home page view's getProductDetails. Binding is guarded by a check that
 * position is not the list size. The list, Handler and click timestamp are shared by all rows of
 * one adapter.
 */
package com.store.businessboomers.store_app_interface.from_egypt.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.services.models.HomePageMultiFilter;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemHomeB48Binding;
import com.store.businessboomers.store_app_interface.from_egypt.ui.home.Fr_EG_FrHomePageView;

import java.util.ArrayList;
import java.util.List;

public class Fr_EG_HomeProductAdapterB48TodayDeals extends RecyclerView.Adapter<Fr_EG_HomeProductAdapterB48TodayDeals.TodayDealsViewHolder> {
    public Context context;
    /**
     * Set by casting the constructor argument, so it must be an ArrayList or null, and it is the
     * caller's own list rather than a copy.
     */
    private ArrayList<HomePageMultiFilter.ItemsBean.FeaturedBean> productsBeansList;
    /**
     * Adapter-wide time of the last accepted tap; the 500 ms window covers every row together.
     */
    private long mLastClickTime = 0;
    /**
     * Runs deferred placeholder loads on the Looper of the thread that created the adapter.
     */
    private Handler handler = new Handler();
    private Fr_EG_FrHomePageView fragmentHome;
    private int filterType;
    private int Size;

    public Fr_EG_HomeProductAdapterB48TodayDeals(Context context, Fr_EG_FrHomePageView fragmentHome, List<HomePageMultiFilter.ItemsBean.FeaturedBean> productsBeansList, boolean isHorizontal, int filterType, int Size) {
        this.context = context;
        this.productsBeansList = (ArrayList<HomePageMultiFilter.ItemsBean.FeaturedBean>) productsBeansList;
        this.fragmentHome = fragmentHome;
        this.filterType = filterType;
        this.Size = Size;
    }

    @Override
    public TodayDealsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrEgListItemHomeB48Binding view = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fr_eg_list_item_home_b48, parent, false);
        return new TodayDealsViewHolder(view);
    }



    @Override
    public void onBindViewHolder(TodayDealsViewHolder holder, final int position) {
        // Text, image and click are set only when position differs from the list size; for any
        // other position, only pending bindings are flushed below.
        if (position != productsBeansList.size()) {
            // The name comes straight from getTranslation() with no language lookup, so
            // getTranslation() must be non-null; a null name shows as empty text.
            String abc=productsBeansList.get(position).getTranslation().getName();

            holder.binding.tvProdName.setText(abc);
            // getImages() must not be null; with entries, only the first path is loaded, joined to
            // MyApplication.Image_URL_Online, and with none the placeholder is posted at once.
            if (!productsBeansList.get(position).getImages().isEmpty()){
                Glide.with(context).load(MyApplication.Image_URL_Online+ productsBeansList.get(position).getImages().get(0).getPath())
                        .listener(new RequestListener<Drawable>() {
                            // The placeholder load is posted to run after this callback ends,
                            // because Glide refuses to start a load into a target from within a
                            // request callback. Returning false leaves Glide's own failure
                            // handling in place.
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                holder.binding.progressBarload.setVisibility(View.GONE);
                                handler.post(() -> Glide.with(context)
                                        .load(R.drawable.placeholder_image)
                                        .into(holder.binding.ivProdImage));
                                return false;
                            }

                            // Returning false lets Glide place the image itself; the spinner is
                            // hidden either way.
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                holder.binding.progressBarload.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(holder.binding.ivProdImage);
            }else {
                holder.binding.progressBarload.setVisibility(View.GONE);
                handler.post(() -> Glide.with(context)
                        .load(R.drawable.placeholder_image)
                        .into(holder.binding.ivProdImage));

            }
            // Example: after an accepted tap at 8,000 ms, a tap at 8,450 ms (450 < 500) is ignored
            // and leaves the mark unchanged. A tap at 8,500 ms is accepted and uses the position
            // captured at bind time.
            holder.itemView.setOnClickListener(view -> {
                // mis-clicking prevention, using threshold of 500 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                fragmentHome.getProductDetails(productsBeansList.get(position).getCode());
            });
        }
        // Runs in every case, guarded or not, so the row's binding is applied before it is drawn.
        holder.binding.executePendingBindings();
    }


    @Override
    public int getItemCount() {

        // A null list yields zero rows.
        return productsBeansList == null ? 0 : productsBeansList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    static class TodayDealsViewHolder extends RecyclerView.ViewHolder {
        final FrEgListItemHomeB48Binding binding;

        TodayDealsViewHolder(FrEgListItemHomeB48Binding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
