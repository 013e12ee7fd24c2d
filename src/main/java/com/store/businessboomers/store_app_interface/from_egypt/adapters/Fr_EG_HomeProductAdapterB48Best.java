/*
 * Feeds a RecyclerView with BestsellerBean items in the same row layout as the other home
 * adapters. Each row gets the item's translated name and the first image via Glide, with a
 * placeholder when loading fails or there is no image. Debounced taps pass the item's code to the
 * home page view's getProductDetails.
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

public class Fr_EG_HomeProductAdapterB48Best extends RecyclerView.Adapter<Fr_EG_HomeProductAdapterB48Best.TodayDealsViewHolder> {
    public Context context;
    /**
     * Assigned by cast, not copied, so a non-ArrayList argument throws when the adapter is built,
     * and edits by the caller are seen here.
     */
    private ArrayList<HomePageMultiFilter.ItemsBean.BestsellerBean> productsBeansList;
    /**
     * Last accepted click time, kept per adapter rather than per row, so quick taps across rows
     * are throttled together.
     */
    private long mLastClickTime = 0;
    /**
     * Created with the Looper of the thread that builds the adapter; the posted placeholder loads
     * run there.
     */
    private Handler handler = new Handler();
    private Fr_EG_FrHomePageView fragmentHome;

    public Fr_EG_HomeProductAdapterB48Best(Context context, Fr_EG_FrHomePageView fragmentHome, List<HomePageMultiFilter.ItemsBean.BestsellerBean> productsBeansList) {
        this.context = context;
        this.productsBeansList = (ArrayList<HomePageMultiFilter.ItemsBean.BestsellerBean>) productsBeansList;
        this.fragmentHome = fragmentHome;
    }

    @Override
    public TodayDealsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrEgListItemHomeB48Binding view = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fr_eg_list_item_home_b48, parent, false);
        return new TodayDealsViewHolder(view);
    }



    @Override
    public void onBindViewHolder(TodayDealsViewHolder holder, final int position) {
        // Takes the name from getTranslation() without checking the stored language;
        // getTranslation() must be non-null, and a null name leaves the label empty.
        String abc=productsBeansList.get(position).getTranslation().getName();

        holder.binding.tvProdName.setText(abc);
        // getImages() must not be null; when it has entries, only the first path is used, prefixed
        // with MyApplication.Image_URL_Online.
        if (!productsBeansList.get(position).getImages().isEmpty()){
            Glide.with(context).load(MyApplication.Image_URL_Online+ productsBeansList.get(position).getImages().get(0).getPath())
                    .listener(new RequestListener<Drawable>() {
                        // The spinner is hidden and a placeholder load is posted to run after this
                        // callback, since Glide does not permit starting a load into a target
                        // inside a request callback. Returning false leaves normal failure
                        // handling to Glide.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.binding.progressBarload.setVisibility(View.GONE);
                            handler.post(() -> Glide.with(context)
                                    .load(R.drawable.placeholder_image)
                                    .into(holder.binding.ivProdImage));
                            return false;
                        }

                        // Returning false lets Glide set the drawable on ivProdImage; the listener
                        // only hides the spinner.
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
        // Example: an accepted tap at 2,000 ms causes a tap at 2,200 ms (200 < 500) to be ignored
        // without updating the mark. A tap at 2,600 ms goes through and opens the product at the
        // position bound here.
        holder.itemView.setOnClickListener(view -> {
            // mis-clicking prevention, using threshold of 500 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            fragmentHome.getProductDetails(productsBeansList.get(position).getCode());
        });
        holder.binding.executePendingBindings();
    }


    @Override
    public int getItemCount() {

        // Zero rows for a null list.
        return productsBeansList == null ? 0 : productsBeansList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the default type, so one layout serves every row.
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
