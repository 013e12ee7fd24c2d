/*
 * Lists recently viewed products: each row shows a name, a struck-through earlier price, the
 * current price with the channel currency, a rating, and an image loaded with Glide behind a
 * progress bar. Prices and rating arrive as strings and are parsed on every bind. A button opens
 * One_MainCategoryActivity with the product's code. One Handler and one last-click time are shared
 * by all rows.
 */
package com.store.businessboomers.store_app_interface.template_one.adapters;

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
import com.store.businessboomers.store_app_interface.template_one.ui.filter.One_MainCategoryActivity;

import java.util.ArrayList;

public class One_RecentViewAdapter extends RecyclerView.Adapter<One_RecentViewAdapter.ViewHoldeer> {
    private ArrayList<RecentViewModel> recentViewModels;
    public Context context;
    /**
     * One timestamp for all rows, so the 500 ms guard spans buttons in different rows.
     */
    private long mLastClickTime = 0;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the adapter; it is used to defer the placeholder load out of Glide's failure
     * callback.
     */
    private Handler handler = new Handler();

    public One_RecentViewAdapter(Context context, ArrayList<RecentViewModel> recentViewModels) {
        this.context = context;
        this.recentViewModels = recentViewModels;
    }

    @Override
    public ViewHoldeer onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemRecentViewBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_recent_view, parent, false);
        return new ViewHoldeer(binding);
    }

    @Override
    public void onBindViewHolder(ViewHoldeer holder, int position) {
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        // The primary colour comes from MyApplication.res when online and from the context's
        // resources otherwise.
        if (GlobalClass.isOnline) {
             holder.binding.butJumpToProduct.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
            holder.binding.tvPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));
            holder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));
        } else {
            holder.binding.butJumpToProduct.setBackgroundColor(context.getResources().getColor(R.color.DefaultPrimary));
            holder.binding.tvPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultPrimary));
            holder.binding.aftercurrency.setTextColor(context.getResources().getColor(R.color.DefaultPrimary));
        }
        holder.binding.tvProductName.setText(recentViewModels.get(position).getName());
        // Both prices must be numeric strings, since Double.parseDouble throws
        // NumberFormatException otherwise; Utils.PriceFormat then formats the parsed value.
        holder.binding.tvPriceBefor.setText(Utils.PriceFormat(Double.parseDouble(recentViewModels.get(position).getPriceBefor())));
        // OR-ing in the strike-through flag keeps the paint flags already set.
        holder.binding.tvPriceBefor.setPaintFlags(holder.binding.tvPriceBefor.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.binding.tvPriceAfter.setText(Utils.PriceFormat(Double.parseDouble(recentViewModels.get(position).getPriceAfter())));

        holder.binding.beforecurrency.setText(preferenceHelper.getchannelCurrency());
        holder.binding.aftercurrency.setText(preferenceHelper.getchannelCurrency());

        // A non-empty path is appended to MyApplication.Image_URL_Online, while an empty one loads
        // the bundled placeholder. Both routes hide the progress bar once the load finishes or
        // fails.
        if (!recentViewModels.get(position).getImagePath().isEmpty())
            Glide.with(context).load(MyApplication.Image_URL_Online + recentViewModels.get(position).getImagePath()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    holder.binding.progressBarload.setVisibility(View.GONE);
                    // Glide does not allow a new load to start from inside a request callback, so
                    // the placeholder load is posted to run after this callback returns.
                    handler.post(() -> Glide.with(context).load(R.drawable.placeholder_image).into(holder.binding.ivProdImage));
                    // Returning false lets Glide carry on with its default handling of the
                    // failure.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    holder.binding.progressBarload.setVisibility(View.GONE);
                    return false;
                }
            }).into(holder.binding.ivProdImage);
        else {
            Glide.with(context).load(R.drawable.placeholder_image).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    holder.binding.progressBarload.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    holder.binding.progressBarload.setVisibility(View.GONE);
                    return false;
                }
            }).into(holder.binding.ivProdImage);
        }


        // getRate() must parse as a float, or Float.parseFloat throws.
        holder.binding.ratingBar.setRating(Float.parseFloat(recentViewModels.get(position).getRate()));
        holder.binding.butJumpToProduct.setOnClickListener(v -> {

            // Same 500 ms guard: a tap at 5,000 ms followed by one at 5,400 ms is dropped.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            // The activity receives fixed values under "productDetails" and "tittle", plus the
            // product code under "product_code".
            Intent productDetailsIntent = new Intent(context, One_MainCategoryActivity.class);
            productDetailsIntent.putExtra("productDetails", "productDetails");
            productDetailsIntent.putExtra("tittle", "productDetails");
            productDetailsIntent.putExtra("product_code", recentViewModels.get(position).getCode());
            context.startActivity(productDetailsIntent);
        });
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return (recentViewModels == null) ? 0 : recentViewModels.size();
    }

    /**
     * Holds the row binding whose root is the item view.
     */
    static class ViewHoldeer extends RecyclerView.ViewHolder {
        final ListItemRecentViewBinding binding;

        public ViewHoldeer(ListItemRecentViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
