/*
 * Shows the user's wishlist as a scrolling list, binding each WishList_Model to a data-bound row
 * that holds the name, the code, a struck-through old price, the new price, the channel currency
 * and an image loaded with Glide. Tapping the favourite icon deletes the product through
 * WishlistHelper, looks for the same code in the local cart database, removes the row from the
 * shared list and refreshes the whole list. Tapping the row or its add-to-cart button opens
 * MainCategoryActivity with the product's code, name and main taxon when the item is online. When
 * the item is not online, the tap shows a no-network Snackbar instead.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.adapters;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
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
import com.store.businessboomers.store_app_interface.default_layout.views.ui.filter.MainCategoryActivity;

import java.util.List;

public class Ac_WishList_Adapter extends RecyclerView.Adapter<Ac_WishList_Adapter.ViewHolder> {
    /**
     * Time of the last accepted add-to-cart tap, in SystemClock.elapsedRealtime milliseconds; it
     * is one value for the adapter, so the debounce covers taps across every row, not each row
     * separately.
     */
    private long mLastClickTime = 0;
    /**
     * Bound to the looper of the thread that built the adapter; it is used to delay the
     * placeholder load after an image request fails.
     */
    private Handler handler = new Handler();
    /**
     * The caller's list reference, not a copy: removals made by the favourite handler change the
     * caller's list, and getItemCount reads its size.
     */
    private List<WishList_Model> items;
    private Context context;
    private PreferenceHelper preferenceHelper;
    public Ac_WishList_Adapter(List<WishList_Model> items, Context context){
        this.context = context;
        this.items = items;
        preferenceHelper = new PreferenceHelper(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ActivityAcWishListRowBinding binding= DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.activity_ac_wish_list_row, parent, false);
        return new ViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvProdName.setText(items.get(position).getProdcut_name());
        holder.binding.tvProdCode.setText(items.get(position).getProdcut_code());
        // Both prices arrive as strings and go through Double.parseDouble, so each must be numeric
        // text; a null or non-numeric value throws while the row is bound.
        holder.binding.tvProdPriceBefor.setText(Utils.PriceFormat(Double.parseDouble(items.get(position).getProdcut_old_price())));
        // The strike-through flag is OR-ed into the current flags so any paint flags already set
        // stay on.
        holder.binding.tvProdPriceBefor.setPaintFlags(holder.binding.tvProdPriceBefor.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.binding.tvProdPriceAfter.setText(Utils.PriceFormat(Double.parseDouble(items.get(position).getProdcut_new_price())));
        holder.binding.beforecurrency.setText(preferenceHelper.getchannelCurrency());
        holder.binding.aftercurrency.setText(preferenceHelper.getchannelCurrency());
        // getProdcut_image must be non-null here. An empty string skips the network request and
        // shows the placeholder at once, while any other value is appended to
        // MyApplication.Image_URL_Online to form the URL.
        if (!items.get(position).getProdcut_image().isEmpty()) {
            Glide.with(context)
                    .load(MyApplication.Image_URL_Online + items.get(position).getProdcut_image())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                            // The spinner is hidden on both failure and success, so it never stays
                            // up once a request ends.
                            holder.binding.progressBarload.setVisibility(View.GONE);
                            // The placeholder load is posted instead of being started inside this
                            // callback, so it begins only after Glide has finished reporting the
                            // failure for this same target.
                            handler.post(() -> Glide.with(context).load(R.drawable.placeholder_image).into(holder.binding.ivProdImage));
                            // Returning false lets Glide go on to deliver the failure to the
                            // target in its usual way.
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.binding.progressBarload.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(holder.binding.ivProdImage);
        } else {
            // With no image path no request runs, so no callback would hide the spinner; it is
            // hidden here instead.
            holder.binding.progressBarload.setVisibility(View.GONE);
            Glide.with(context).load(R.drawable.placeholder_image).into(holder.binding.ivProdImage);
        }

        holder.binding.ivProdFavourite.setOnClickListener(v -> {
            // position is the value captured when this row was last bound.
            String Prod_code = items.get(position).getProdcut_code();
            WishlistHelper.Delete_Item_DB(context,Prod_code);
            DB_Cart_Adapter db_Cart_Adapter = new DB_Cart_Adapter(context);
            db_Cart_Adapter.openDB();
            // Every cart row is walked to the end, and check becomes true when column 2 holds the
            // same product code. The cursor is read fully before the database is closed below.
            Cursor cursor = db_Cart_Adapter.getAllData();
            boolean check=false;
            while (cursor.moveToNext()) {
                if (Prod_code.equals(cursor.getString(2))){
                    check=true;
                }
            }
            // A match in the cart only triggers an extra refresh; this handler reads the cart rows
            // and never changes them.
            if(check){
                notifyDataSetChanged();
            }
            db_Cart_Adapter.close();
            // The entry is removed by its bound position, then every row is rebound so that the
            // listeners pick up the shifted positions.
            items.remove(position);
            notifyDataSetChanged();
        });
        holder.itemView.setOnClickListener(v -> {
            // The model's isOnline flag chooses between opening the product screen and the offline
            // Snackbar. This row tap has no debounce, unlike the cart button.
            if (items.get(position).isOnline()) {
                Intent intent = new Intent(context, MainCategoryActivity.class);
                intent.putExtra("product_code", items.get(position).getProdcut_code());
                intent.putExtra("tittle", items.get(position).getProdcut_name());
                intent.putExtra("mainTaxon", items.get(position).getMainTaxon());
                // The add-to-cart handler below sends the same four extras under the same keys, so
                // any change to them must be made in both places.
                intent.putExtra("productDetails", "productDetails");
                context.startActivity(intent);
            } else {
                // The close action's handler is empty, so tapping it only dismisses the Snackbar.
                Snackbar.make(v, context.getString(R.string.No_network_connection), Snackbar.LENGTH_LONG)
                        .setAction(context.getString(R.string.close), v1 -> {
                        }).setActionTextColor(context.getResources().getColor(android.R.color.white)).show();
            }
        });
        holder.binding.addToCart.setOnClickListener( v -> {
            // A tap that comes less than 500 ms after the last accepted tap is ignored, and
            // ignored taps leave mLastClickTime as it is. For example, after a tap accepted at
            // 10,000 ms, a tap at 10,300 is dropped and a tap at 10,550 is accepted because 550 is
            // not below 500.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500){
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            if (items.get(position).isOnline()) {
                Intent intent = new Intent(context, MainCategoryActivity.class);
                intent.putExtra("product_code", items.get(position).getProdcut_code());
                intent.putExtra("tittle", items.get(position).getProdcut_name());
                intent.putExtra("mainTaxon", items.get(position).getMainTaxon());
                intent.putExtra("productDetails", "productDetails");
                context.startActivity(intent);
            } else {
                Snackbar.make(v, context.getString(R.string.No_network_connection), Snackbar.LENGTH_LONG)
                        .setAction(context.getString(R.string.close), v1 -> {
                        }).setActionTextColor(context.getResources().getColor(android.R.color.white)).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        /**
         * Keeps the row's binding so onBindViewHolder can reach its views without looking them up.
         */
        final ActivityAcWishListRowBinding binding;

        ViewHolder(ActivityAcWishListRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
