/*
 * Feeds a RecyclerView with NewBean items, showing each one's translated name and first image in
 * the shared home row layout. onBindViewHolder sets the text and starts a Glide load that falls
 * back to a placeholder. It also routes taps through a 500 ms debounce to the home page view's
 * getProductDetails with the item's code.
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

public class Fr_EG_HomeProductAdapterB48 extends RecyclerView.Adapter<Fr_EG_HomeProductAdapterB48.TodayDealsViewHolder> {
    public Context context;
    /**
     * The constructor casts rather than copies, so the list passed in must be an ArrayList or
     * null, and the adapter sees the caller's later edits.
     */
    private ArrayList<HomePageMultiFilter.ItemsBean.NewBean> productsBeansList;
    /**
     * Shared by every row, so two quick taps on different items still fall inside one 500 ms
     * window.
     */
    private long mLastClickTime = 0;
    /**
     * Tied to the constructing thread's Looper; used to queue the placeholder loads.
     */
    private Handler handler = new Handler();
    private Fr_EG_FrHomePageView fragmentHome;

    public Fr_EG_HomeProductAdapterB48(Context context, Fr_EG_FrHomePageView fragmentHome, List<HomePageMultiFilter.ItemsBean.NewBean> productsBeansList) {
        this.context = context;
        this.productsBeansList = (ArrayList<HomePageMultiFilter.ItemsBean.NewBean>) productsBeansList;
        this.fragmentHome = fragmentHome;
    }

    @Override
    public TodayDealsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrEgListItemHomeB48Binding view = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fr_eg_list_item_home_b48, parent, false);
        return new TodayDealsViewHolder(view);
    }



    @Override
    public void onBindViewHolder(TodayDealsViewHolder holder, final int position) {
        // The name is read directly from getTranslation() with no language choice, so
        // getTranslation() must not be null; a null name shows as empty text.
        String abc=productsBeansList.get(position).getTranslation().getName();

        holder.binding.tvProdName.setText(abc);
        // Only the first image is loaded, by appending its path to MyApplication.Image_URL_Online;
        // with no images the placeholder is shown at once.
        if (!productsBeansList.get(position).getImages().isEmpty()){
            Glide.with(context).load(MyApplication.Image_URL_Online+ productsBeansList.get(position).getImages().get(0).getPath())
                    .listener(new RequestListener<Drawable>() {
                        // The placeholder load is posted so it starts after this callback returns,
                        // because Glide rejects starting a load into a target from within a
                        // request callback. Returning false keeps Glide's default failure
                        // handling.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.binding.progressBarload.setVisibility(View.GONE);
                            handler.post(() -> Glide.with(context)
                                    .load(R.drawable.placeholder_image)
                                    .into(holder.binding.ivProdImage));
                            return false;
                        }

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
        // Example: an accepted click at 5,000 ms blocks a tap at 5,400 ms (400 < 500), and a
        // rejected tap does not reset the mark. A tap at 5,500 ms is accepted and opens the
        // product at the bound position.
        holder.itemView.setOnClickListener(view -> {
            // mis-clicking prevention, using threshold of 500 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            fragmentHome.getProductDetails(productsBeansList.get(position).getCode());
        });
        // Applies the bound values immediately instead of on the next frame, so a recycled row is
        // not drawn with stale content.
        holder.binding.executePendingBindings();
    }


    @Override
    public int getItemCount() {

        // A null list reports zero rows instead of throwing.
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
