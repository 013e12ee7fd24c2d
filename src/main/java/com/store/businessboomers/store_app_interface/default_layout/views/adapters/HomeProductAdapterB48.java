/*
 * Binds HomePageMultiFilter new-product entries into list_item_home_b48 rows. Each row shows the
 * entry's translation name and its first image through Glide, with a placeholder on failure or
 * when there is no image, and a tap sends the product code to FrHomePageView.getProductDetails.
 * onCreateViewHolder inflates the binding kept by the view holder, and onBindViewHolder fills it
 * for one position. One Handler and one last-tap time are shared by all rows, so the 500 ms
 * throttle works across the whole list.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.store.businessboomers.store_app_interface.databinding.ListItemHomeB48Binding;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.home.FrHomePageView;

import java.util.ArrayList;
import java.util.List;

public class HomeProductAdapterB48 extends RecyclerView.Adapter<HomeProductAdapterB48.TodayDealsViewHolder> {
    public Context context;
    private ArrayList<HomePageMultiFilter.ItemsBean.NewBean> productsBeansList;
    /**
     * Last accepted tap time in elapsedRealtime milliseconds; 0 lets the first tap pass.
     */
    private long mLastClickTime = 0;
    private FrHomePageView fragmentHome;
    /**
     * Posts to the looper of the thread that creates the adapter, since no Looper is given.
     */
    private Handler handler = new Handler();

    public HomeProductAdapterB48(Context context, FrHomePageView fragmenthome, List<HomePageMultiFilter.ItemsBean.NewBean> getproductsBeansList) {
        this.context = context;
        // Throws ClassCastException unless the list is an ArrayList; the list is kept by
        // reference, not copied.
        this.productsBeansList = (ArrayList<HomePageMultiFilter.ItemsBean.NewBean>) getproductsBeansList;
        this.fragmentHome = fragmenthome;
    }


    @NonNull
    @Override
    public HomeProductAdapterB48.TodayDealsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent's context carries its theme, and RecyclerView attaches the row itself.
        ListItemHomeB48Binding todayDealsBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_home_b48, parent, false);
        return new HomeProductAdapterB48.TodayDealsViewHolder(todayDealsBinding);

    }

    @Override
    public void onBindViewHolder(@NonNull HomeProductAdapterB48.TodayDealsViewHolder holder, int position) {
        // The name is taken as is from getTranslation(), with no language lookup.
        String name = productsBeansList.get(position).getTranslation().getName();
        holder.binding.tvProdName.setText(name);
        if (!productsBeansList.get(position).getImages().isEmpty()) {

            // URL is the online image prefix plus the relative path of the first image.
            Glide.with(context).load(MyApplication.Image_URL_Online + productsBeansList.get(position).getImages().get(0).getPath()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    holder.binding.progressBarload.setVisibility(View.GONE);
                    // Deferred through the handler so the placeholder request starts after this
                    // callback has returned.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Glide.with(context).load(R.drawable.placeholder_image).into(holder.binding.ivProdImage);
                        }
                    });
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    holder.binding.progressBarload.setVisibility(View.GONE);
                    return false;
                }
            }).into(holder.binding.ivProdImage);

        } else {
            // No images: hide the spinner at once and queue the placeholder.
            holder.binding.progressBarload.setVisibility(View.GONE);

            handler.post(new Runnable() {
                @Override
                public void run() {
                    Glide.with(context).load(R.drawable.placeholder_image).into(holder.binding.ivProdImage);
                }
            });
        }

        holder.itemView.setOnClickListener(v -> {
            // Ignore taps that come within 500 ms of the previous one
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            // Ignored taps leave the timestamp alone, so taps at 10,000, 10,300 and 10,600 ms open
            // details twice.
            mLastClickTime = SystemClock.elapsedRealtime();
            fragmentHome.getProductDetails(productsBeansList.get(position).getCode());
        });


        // Forces the binding to update now so the row's size matches this position's content.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Zero rows for a null list keeps onBindViewHolder from indexing into it.
        return productsBeansList == null ? 0 : productsBeansList.size();
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    static class TodayDealsViewHolder extends RecyclerView.ViewHolder {
        final ListItemHomeB48Binding binding;

        TodayDealsViewHolder(ListItemHomeB48Binding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;

        }
    }
}
