/*
 * Shows recently viewed products as cards with name, struck-through old price, new price,
 * currency, rating and an image loaded with Glide. A spinner on each card is hidden when the image
 * either loads or fails. The card's button opens MainCategoryActivity in product-details mode,
 * passing the product's code and main taxon. Clicks are debounced by one timestamp that all rows
 * share.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.RecentViewModel;
import com.store.businessboomers.store_app_interface.databinding.ListItemRecentViewBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.filter.MainCategoryActivity;

import java.util.ArrayList;

public class RecentViewAdapter extends RecyclerView.Adapter<RecentViewAdapter.ViewHoldeer> {

    public Context context;

    private ArrayList<RecentViewModel> recentViewModels;
    /**
     * Created without a Looper argument, so it runs on the thread that builds the adapter; it is
     * used to post the placeholder load instead of starting it inside the failure callback.
     */
    private Handler handler = new Handler();
    /**
     * Shared by every row, so a tap on any card within 500 ms of the last accepted tap is ignored.
     */
    private long mLastClickTime = 0;
    public RecentViewAdapter(Context context, ArrayList<RecentViewModel> recentViewModels)
    {
        this.context=context;
        this.recentViewModels = recentViewModels;
    }

    @Override
    public ViewHoldeer onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemRecentViewBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.list_item_recent_view,
                parent,
                false);
        return new RecentViewAdapter.ViewHoldeer(binding);
    }

    @Override
    public void onBindViewHolder(ViewHoldeer viewHoldeer, int position) {
        PreferenceHelper helper = new PreferenceHelper(context);


        // Both branches apply the same DefaultPrimary colour; only the Resources object it comes
        // from depends on GlobalClass.isOnline.
        if (GlobalClass.isOnline) {

            viewHoldeer.binding.butJumpToProduct.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
            viewHoldeer.binding.tvPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));
            viewHoldeer.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));

        } else {
            viewHoldeer.binding.butJumpToProduct.setBackgroundColor(context.getResources().getColor(R.color.DefaultPrimary));
            viewHoldeer.binding.tvPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultPrimary));
            viewHoldeer.binding.aftercurrency.setTextColor(context.getResources().getColor(R.color.DefaultPrimary));
        }

        viewHoldeer.binding.tvProductName.setText(recentViewModels.get(position).getName());
        // Prices are stored as strings and parsed with Double.parseDouble, so a non-numeric value
        // throws here; for example, "150" becomes 150.0 before Utils.PriceFormat formats it.
        viewHoldeer.binding.tvPriceBefor.setText(Utils.PriceFormat(Double.parseDouble(recentViewModels.get(position).getPriceBefor())));
        // OR-ing in the strike-through flag keeps any paint flags the view already has.
        viewHoldeer.binding.tvPriceBefor.setPaintFlags(viewHoldeer.binding.tvPriceBefor.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        viewHoldeer.binding.tvPriceAfter.setText(Utils.PriceFormat(Double.parseDouble(recentViewModels.get(position).getPriceAfter())));
        viewHoldeer.binding.beforecurrency.setText(helper.getchannelCurrency());
        viewHoldeer.binding.aftercurrency.setText(helper.getchannelCurrency());

        // getImagePath() must be non-null; an empty path skips the network request and loads the
        // placeholder drawable instead, while a non-empty path is appended to
        // MyApplication.Image_URL_Online.
        if(!recentViewModels.get(position).getImagePath().isEmpty()) {
            Glide.with(context).load(MyApplication.Image_URL_Online + recentViewModels.get(position).getImagePath()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    viewHoldeer.binding.progressBarload.setVisibility(View.GONE);
                    handler.post(() -> Glide.with(context).load(R.drawable.placeholder_image).into(viewHoldeer.binding.ivProdImage));
                    // Returning false lets Glide go on with its normal handling of the failure.
                    return false;
                }
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    viewHoldeer.binding.progressBarload.setVisibility(View.GONE);

                    return false;
                }
            }).into(viewHoldeer.binding.ivProdImage);
        }
        else {
            Glide.with(context).load(R.drawable.placeholder_image).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    viewHoldeer.binding.progressBarload.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    viewHoldeer.binding.progressBarload.setVisibility(View.GONE);
                    return false;
                }
            }).into(viewHoldeer.binding.ivProdImage);
        }

        // The rating arrives as a string, so a value that is not a number throws here.
        viewHoldeer.binding.ratingBar.setRating(Float.parseFloat(recentViewModels.get(position).getRate()));


        // The lambda captures the position passed to this bind, so the extras come from the entry
        // at that index.
        viewHoldeer.binding.butJumpToProduct.setOnClickListener(view -> {

            if (SystemClock.elapsedRealtime() - mLastClickTime < 500){
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            Intent intent = new Intent(this.context, MainCategoryActivity.class);
            intent.putExtra("productDetails", "productDetails");
            intent.putExtra("tittle", "productDetails");
            intent.putExtra("product_code",recentViewModels.get(position).getCode());
            intent.putExtra("mainTaxon",recentViewModels.get(position).getMainTaxon());

            this.context.startActivity(intent);


        });

        // Applies pending data-binding changes now instead of on the next frame, so the row is
        // complete before it is laid out.
        viewHoldeer.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list is counted as empty.
        return recentViewModels == null ? 0 : recentViewModels.size();
    }

    static class ViewHoldeer extends RecyclerView.ViewHolder {

        final ListItemRecentViewBinding binding;

        public ViewHoldeer(ListItemRecentViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


    }
}
