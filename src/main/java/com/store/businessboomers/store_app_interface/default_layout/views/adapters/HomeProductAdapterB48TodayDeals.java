/*
 * Binds HomePageMultiFilter featured entries into list_item_home_b48 rows. Each row shows the
 * entry's translation name and first image through Glide, falling back to a placeholder, and on
 * tap hands the product code to FrHomePageView.getProductDetails. Unlike the other home adapters,
 * onBindViewHolder fills a row only when the position differs from the list size. The constructor
 * also takes a home-page flag, a filter type and a size. One Handler and one last-tap time are
 * shared across rows.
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

public class HomeProductAdapterB48TodayDeals extends RecyclerView.Adapter<HomeProductAdapterB48TodayDeals.TodayDealsViewHolder> {
    public Context context;

    private int Size;
    private int filterType;
    private ArrayList<HomePageMultiFilter.ItemsBean.FeaturedBean> productsBeansList;
    /**
     * elapsedRealtime of the last accepted tap across every row; 0 lets the first tap in.
     */
    private long mLastClickTime = 0;
    private FrHomePageView fragmentHome;
    /**
     * Posts to the looper of whichever thread constructs the adapter.
     */
    private Handler handler = new Handler();

    /**
     * isFilteredData is stored as filterType and size as Size; isHomePage is not kept. The list
     * must be an ArrayList, or the cast throws ClassCastException.
     */
    public HomeProductAdapterB48TodayDeals(Context context, FrHomePageView fragmenthome, List<HomePageMultiFilter.ItemsBean.FeaturedBean> getproductsBeansList, boolean isHomePage, int isFilteredData, int size) {
        this.context = context;
        this.productsBeansList = (ArrayList<HomePageMultiFilter.ItemsBean.FeaturedBean>) getproductsBeansList;
        this.fragmentHome = fragmenthome;
        this.filterType = isFilteredData;
        this.Size = size;
    }


    @NonNull
    @Override
    public HomeProductAdapterB48TodayDeals.TodayDealsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListItemHomeB48Binding todayDealsBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_home_b48, parent, false);
        return new HomeProductAdapterB48TodayDeals.TodayDealsViewHolder(todayDealsBinding);

    }

    @Override
    public void onBindViewHolder(@NonNull HomeProductAdapterB48TodayDeals.TodayDealsViewHolder holder, int position) {


        // Content is bound only when position is not equal to the list size; in the other case the
        // method goes straight to executePendingBindings.
        if (position != productsBeansList.size()) {

            // Name comes directly from getTranslation(), with no language choice.
            String name = productsBeansList.get(position).getTranslation().getName();
            holder.binding.tvProdName.setText(name);
            if (!productsBeansList.get(position).getImages().isEmpty()) {
                // Builds the URL from the online image prefix and the first image's path.
                Glide.with(context).load(MyApplication.Image_URL_Online + productsBeansList.get(position).getImages().get(0).getPath()).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.binding.progressBarload.setVisibility(View.GONE);
                        // The placeholder request is posted so it starts after this callback
                        // returns; false lets Glide handle the failure normally.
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
                        // Spinner hides on success as well; false lets Glide set the image.
                        holder.binding.progressBarload.setVisibility(View.GONE);
                        return false;
                    }
                }).into(holder.binding.ivProdImage);

            } else {
                // With no images the placeholder is used without trying the network.
                holder.binding.progressBarload.setVisibility(View.GONE);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(context).load(R.drawable.placeholder_image).into(holder.binding.ivProdImage);
                    }
                });

            }

            // The listener reads the product at the position captured when the row was bound.
            holder.itemView.setOnClickListener(v -> {
                // Ignore taps that come within 500 ms of the previous one
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                // Timestamp moves only on accepted taps: after 2,000 ms, a tap at 2,499 is dropped
                // and one at 2,500 passes.
                mLastClickTime = SystemClock.elapsedRealtime();
                fragmentHome.getProductDetails(productsBeansList.get(position).getCode());
            });

        }


        // Runs even when no content was bound, applying pending binding changes at once.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows and no bind calls.
        return productsBeansList == null ? 0 : productsBeansList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Base implementation gives 0 for every position, so one layout serves all rows.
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
