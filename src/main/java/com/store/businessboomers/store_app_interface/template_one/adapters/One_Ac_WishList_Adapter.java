/*
 * Shows saved wishlist entries, each with name, code, a struck-through old price, a new price, the
 * currency and an image. Prices are stored as strings and parsed at bind time. The heart icon
 * deletes the entry through WishlistHelper, scans the cart table for the same code, then removes
 * the row from the list held here and redraws. A tap on the row or on add-to-cart opens the
 * product screen only when the entry's isOnline flag is set; otherwise a Snackbar reports no
 * network.
 */
package com.store.businessboomers.store_app_interface.template_one.adapters;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.snackbar.Snackbar;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Adapter;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.helpers.WishlistHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.WishList_Model;
import com.store.businessboomers.store_app_interface.databinding.ActivityAcWishListRowBinding;
import com.store.businessboomers.store_app_interface.template_one.ui.filter.One_MainCategoryActivity;

import java.util.List;

public class One_Ac_WishList_Adapter extends RecyclerView.Adapter<One_Ac_WishList_Adapter.ViewHolder> {

    private Context context;
    private List<WishList_Model> items;
    /**
     * Throttles only the add-to-cart button; row taps and heart taps are not throttled.
     */
    private long mLastClickTime = 0;
    private Handler handler = new Handler();
    /**
     * Built once in the constructor and reused by every bind for the currency label.
     */
    private PreferenceHelper preferenceHelper;


    public One_Ac_WishList_Adapter(List<WishList_Model> items, Context context) {
        this.context = context;
        this.items = items;
        preferenceHelper = new PreferenceHelper(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ActivityAcWishListRowBinding binding
                = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.activity_ac_wish_list_row, parent, false);

        return new ViewHolder(binding);


    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.binding.tvProdName.setText(items.get(position).getProdcut_name());
        holder.binding.tvProdCode.setText(items.get(position).getProdcut_code());
        // Double.parseDouble throws NumberFormatException on non-numeric text and
        // NullPointerException on null, so both stored prices must be numeric strings.
        holder.binding.tvProdPriceBefor.setText(Utils.PriceFormat(Double.parseDouble(items.get(position).getProdcut_old_price())));
        // OR-ing in the strike-through flag keeps the view's other paint flags intact.
        holder.binding.tvProdPriceBefor.setPaintFlags(holder.binding.tvProdPriceBefor.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.binding.tvProdPriceAfter.setText(Utils.PriceFormat(Double.parseDouble(items.get(position).getProdcut_new_price())));
        holder.binding.beforecurrency.setText(preferenceHelper.getchannelCurrency());
        holder.binding.aftercurrency.setText(preferenceHelper.getchannelCurrency());
        // A null image path skips this whole block, so the image view and progress bar are left as
        // they are.
        if (items.get(position).getProdcut_image() != null) {
            if (!items.get(position).getProdcut_image().isEmpty()) {
                Glide.with(context).load(MyApplication.Image_URL_Online + items.get(position).getProdcut_image()).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        holder.binding.progressBarload.setVisibility(View.GONE);
                        // The placeholder load is posted through the handler instead of being
                        // started inside Glide's failure callback.
                        handler.post(() -> Glide.with(context).load(R.drawable.placeholder_image).into(holder.binding.ivProdImage));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        holder.binding.progressBarload.setVisibility(View.GONE);
                        return false;
                    }
                }).into(holder.binding.ivProdImage);

            } else {

                holder.binding.progressBarload.setVisibility(View.GONE);
                Glide.with(context).load(R.drawable.placeholder_image).into(holder.binding.ivProdImage);
            }
        }

        // The position used by the listeners below is the one captured when the row was bound.
        holder.binding.ivProdFavourite.setOnClickListener(v -> {

            String hh=items.get(position).getProdcut_code();
            // The wishlist record is deleted by product code before the cart table is scanned.
            WishlistHelper.Delete_Item_DB(context, items.get(position).getProdcut_code());
            boolean iswish=false;
            DB_Cart_Adapter cart_adapter = new DB_Cart_Adapter(context);
            cart_adapter.openDB();
            Cursor cursor = cart_adapter.getAllData();
            while (cursor.moveToNext()) {
                // Column index 2 of the cart cursor is compared with the product code. A match
                // only triggers an extra notify; the row is removed either way.
                if (hh.equals(cursor.getString(2))) {
                    iswish=true;
                    break;
                }

            }
            if (iswish) {
                notifyDataSetChanged();
            }

            cart_adapter.close();
            // Removes from the list passed to the constructor, so the caller's list shrinks too.
            // The full notifyDataSetChanged rebinds every row, which refreshes the positions the
            // listeners captured.
            items.remove(position);
            notifyDataSetChanged();


        });


        holder.itemView.setOnClickListener(v -> {
            // The stored isOnline flag on the entry decides whether navigation happens; no live
            // network check is made here.
            if (items.get(position).isOnline()) {
                Intent intent = new Intent(context, One_MainCategoryActivity.class);
                intent.putExtra("product_code", items.get(position).getProdcut_code());
                intent.putExtra("tittle", items.get(position).getProdcut_name());
                intent.putExtra("productDetails", "productDetails");
                context.startActivity(intent);
            } else {
                // The close action has an empty body; it only gives the Snackbar a dismiss button
                // in white text.
                Snackbar.make(v, context.getString(R.string.No_network_connection), Snackbar.LENGTH_LONG)
                        .setAction(context.getString(R.string.close), view -> { }).setActionTextColor(context.getResources().getColor(android.R.color.white))
                        .show();
            }

        });

        holder.binding.addToCart.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            if (items.get(position).isOnline()) {
                Intent intent = new Intent(context, One_MainCategoryActivity.class);
                intent.putExtra("product_code", items.get(position).getProdcut_code());
                intent.putExtra("tittle", items.get(position).getProdcut_name());
                intent.putExtra("productDetails", "productDetails");
                context.startActivity(intent);
            } else {
                Snackbar.make(v, context.getString(R.string.No_network_connection), Snackbar.LENGTH_LONG)
                        .setAction(context.getString(R.string.close), view -> { }).setActionTextColor(context.getResources().getColor(android.R.color.white))
                        .show();
            }

        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        final ActivityAcWishListRowBinding binding;

        ViewHolder(ActivityAcWishListRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
