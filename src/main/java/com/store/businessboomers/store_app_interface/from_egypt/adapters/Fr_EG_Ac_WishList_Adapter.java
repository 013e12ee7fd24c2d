/*
 * Shows the saved wishlist as rows with name, code, old price struck through, new price in the
 * channel currency, and image. The heart button removes the product from the wishlist database and
 * from the list. A row tap opens the product page when the model is flagged online, otherwise it
 * shows a no-network snackbar. Add-to-cart sends in-stock simple products to the server through
 * addToCart; only on success does AddLocal copy the item into the local cart database. Other
 * products open the product page instead. preferenceHelper, mLastClickTime and product_found are
 * shared by all rows and calls.
 */
package com.store.businessboomers.store_app_interface.from_egypt.adapters;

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
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.store.businessboomers.store_app_interface.comman.helpers.AlertDialog;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.MyCartHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.helpers.WishlistHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.SendMultiCartItems;
import com.store.businessboomers.store_app_interface.comman.services.models.SendMultiItemResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.WishList_Model;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityAcWishListRowBinding;
import com.store.businessboomers.store_app_interface.from_egypt.ui.filter.Fr_EG_MainCategoryActivity;
import com.store.businessboomers.store_app_interface.from_egypt.ui.profile.Fr_EG_AcWishListView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fr_EG_Ac_WishList_Adapter extends RecyclerView.Adapter<Fr_EG_Ac_WishList_Adapter.ViewHolder> {
    private Context context;
    private PreferenceHelper preferenceHelper;
    private List<WishList_Model> items;
    /**
     * Written by AddLocal's cart scan and kept between calls, so it carries over from the previous
     * product when the cart is empty.
     */
    private boolean product_found = false ;
    /**
     * Called back after every add-to-cart request finishes, whether it succeeds or fails, to
     * restore its back button.
     */
    private Fr_EG_AcWishListView fr_eg_acWishListView;
    /**
     * Debounces only the add-to-cart button; a second tap within 500 ms of the last accepted one
     * on any row is dropped.
     */
    private long mLastClickTime = 0;
    private Handler handler = new Handler();

    public Fr_EG_Ac_WishList_Adapter(List<WishList_Model> items, Context context, Fr_EG_AcWishListView fr_eg_acWishListView) {
        super();
        this.context = context;
        this.items = items;
        preferenceHelper = new PreferenceHelper(context);
        this.fr_eg_acWishListView = fr_eg_acWishListView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrEgActivityAcWishListRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fr_eg_activity_ac_wish_list_row, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.binding.tvProdName.setText(items.get(position).getProdcut_name());
        holder.binding.tvProdCode.setText(items.get(position).getProdcut_code());
        // Prices are stored as strings and parsed here; a non-numeric price throws
        // NumberFormatException during binding.
        holder.binding.tvProdPriceBefor.setText(Utils.PriceFormat(Double.parseDouble(items.get(position).getProdcut_old_price())));
        // ORs in the strike-through flag so the paint flags already on the view are kept.
        holder.binding.tvProdPriceBefor.setPaintFlags(holder.binding.tvProdPriceBefor.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.binding.tvProdPriceAfter.setText(Utils.PriceFormat(Double.parseDouble(items.get(position).getProdcut_new_price())));
        holder.binding.beforecurrency.setText(preferenceHelper.getchannelCurrency());
        holder.binding.aftercurrency.setText(preferenceHelper.getchannelCurrency());

        // An empty image path skips the network and shows the placeholder directly.
        if (!items.get(position).getProdcut_image().isEmpty()) {
            Glide.with(context)
                    .load(MyApplication.Image_URL_Online + items.get(position).getProdcut_image())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Loads the placeholder into the same ImageView once the failed
                            // request has finished.
                            handler.post(() ->
                                    Glide.with(context)
                                            .load(R.drawable.placeholder_image)
                                            .into(holder.binding.ivProdImage)
                            );
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource
                                dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(holder.binding.ivProdImage);
        } else {
            Glide.with(context)
                    .load(R.drawable.placeholder_image)
                    .into(holder.binding.ivProdImage);
        }
        holder.binding.ivProdFavourite.setOnClickListener(v -> {

            // Removes the product from the wishlist database by its code before the in-memory list
            // is changed.
            WishlistHelper.Delete_Item_DB(context, items.get(position).getProdcut_code());

            DB_Cart_Adapter mycart = new DB_Cart_Adapter(context);
            mycart.openDB();
            Cursor cursor = mycart.getAllData();
            boolean in_cart = false;
            // Compares column 2 of each local cart row with the product code and stops at the
            // first match.
            while (cursor.moveToNext()) {

                if (items.get(position).getProdcut_code().equals(cursor.getString(2))) {
                    in_cart = true;
                    break;
                }
            }

            if (in_cart) {
                notifyDataSetChanged();
            }
            mycart.close();

            // Removes the item by its position at bind time; a full notifyDataSetChanged rebinds
            // every row so the click lambdas pick up their new positions.
            items.remove(position);
            notifyDataSetChanged();

        });

        holder.itemView.setOnClickListener(view -> {
            // The model's own isOnline flag decides between opening the product page and showing
            // the no-network snackbar.
            if (items.get(position).isOnline()) {
                Intent productDetailsActivityIntent = new Intent(context, Fr_EG_MainCategoryActivity.class);
                productDetailsActivityIntent.putExtra("product_code", items.get(position).getProdcut_code());
                productDetailsActivityIntent.putExtra("tittle", items.get(position).getProdcut_name());
                productDetailsActivityIntent.putExtra("productDetails", "productDetails");
                context.startActivity(productDetailsActivityIntent);
            } else {
                Snackbar.make(view, context.getString(R.string.No_network_connection), Snackbar.LENGTH_LONG).setAction(context.getString(R.string.close), v -> {
                }).setActionTextColor(context.getResources().getColor(android.R.color.white)).show();

            }
        });

        holder.binding.addToCart.setOnClickListener(view -> {

            //mis-clicking prevention, using threshold of 500 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500L) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // Only the exact string "True" counts as a simple product; "true" or null-free other
            // values open the product page so the user can pick options.
            if (items.get(position).getSimple().equals("True")) {

                // Sends quantity "1" when the parsed stock is at least 1; "0" shows the
                // out-of-stock toast and makes no request.
                if (Integer.parseInt(items.get(position).getStockSize()) >= 1){
                    addToCart(items.get(position).getProdcut_code(),"1",position);
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.no_item_in_stock), Toast.LENGTH_LONG).show();

                }

            } else {
                if (items.get(position).isOnline()) {
                    Intent productDetailsActivityIntent = new Intent(context, Fr_EG_MainCategoryActivity.class);
                    productDetailsActivityIntent.putExtra("product_code", items.get(position).getProdcut_code());
                    productDetailsActivityIntent.putExtra("tittle", items.get(position).getProdcut_name());
                    productDetailsActivityIntent.putExtra("productDetails", "productDetails");
                    context.startActivity(productDetailsActivityIntent);
                } else {
                    Snackbar.make(view, context.getString(R.string.No_network_connection), Snackbar.LENGTH_LONG).setAction(context.getString(R.string.close), v -> {
                    }).setActionTextColor(context.getResources().getColor(android.R.color.white)).show();

                }

            }
        });

    }

    /**
     * Shows a loading dialog, builds a one-item cart request, and sends it asynchronously; every
     * outcome closes the dialog and calls hideBackButton on the wishlist view.
     */
    private void addToCart(String product_code, String qty, final int pos) {
        AlertDialog.Companion.loading(
                context,
                context.getString(R.string.loading),
                context.getString(R.string.pleasewait),
                false
        );

        preferenceHelper = new PreferenceHelper(context);

        SendMultiCartItems sendMultiCartItems = new SendMultiCartItems();

        if (preferenceHelper.getEmail() != null) {
            sendMultiCartItems.setUserEmail(preferenceHelper.getEmail());
        } else {
            sendMultiCartItems.setUserEmail("store@user.com");
        }
        sendMultiCartItems.setLocaleCode(preferenceHelper.getlanguage());
        // A null or empty stored cart id is both sent as "", so the server receives an empty id
        // rather than null.
        if (preferenceHelper.getCart_ID() != null) {
            if (!preferenceHelper.getCart_ID().equals("")) {
                sendMultiCartItems.setCartId(preferenceHelper.getCart_ID());
            } else {
                sendMultiCartItems.setCartId("");
            }
        } else {
            sendMultiCartItems.setCartId("");
        }
        // One order item whose variant code is the product code and whose quantity is the parsed
        // qty, 1 from the button.
        List<SendMultiCartItems.OrderItemsBean> orderItemsBeans = new ArrayList<>();
        SendMultiCartItems.OrderItemsBean orderItemsBean = new SendMultiCartItems.OrderItemsBean();
        orderItemsBean.setQty(Integer.parseInt(qty));
        orderItemsBean.setVariantCode(product_code);
        orderItemsBeans.add(orderItemsBean);
        sendMultiCartItems.setOrderItems(orderItemsBeans);

        // The channel currency is the first argument, and the auth header is "Bearer " plus the
        // stored access token.
        Call<SendMultiItemResponse> call1 = DataServiceGenerator.createService(ApiInterface.class).SendCartItems(preferenceHelper.getchannelCurrency(), sendMultiCartItems, "Bearer " + preferenceHelper.getAccess_token());
        call1.enqueue(new Callback<SendMultiItemResponse>() {
            @Override
            public void onResponse(Call<SendMultiItemResponse> call, Response<SendMultiItemResponse> response) {

                if (response.isSuccessful()) {
                    PreferenceHelper preferenceHelper = new PreferenceHelper(context);
                    // Saves the cart id returned by the server so later requests add to the same
                    // cart.
                    preferenceHelper.setCart_ID(String.valueOf(response.body().getResponse().getCartId()));

                    AlertDialog.Companion.cancelDialog();
                    fr_eg_acWishListView.hideBackButton();
                    Toast.makeText(context, context.getResources().getString(R.string.add_to_cart), Toast.LENGTH_LONG).show();
                    // The local cart is written only after the server accepted the item, so it
                    // does not gain items the server refused.
                    AddLocal(pos);

                } else {

                    // A non-2xx response leaves the local cart and the stored cart id unchanged.
                    AlertDialog.Companion.cancelDialog();
                    Toast.makeText(context, context.getResources().getString(R.string.failed), Toast.LENGTH_SHORT).show();
                    fr_eg_acWishListView.hideBackButton();
                }

            }

            @Override
            public void onFailure(Call<SendMultiItemResponse> call, Throwable t) {

                // A network or conversion failure is handled the same way as a refused response.
                AlertDialog.Companion.cancelDialog();
                Toast.makeText(context, context.getResources().getString(R.string.failed), Toast.LENGTH_SHORT).show();
                fr_eg_acWishListView.hideBackButton();
            }
        });

    }

    /**
     * Copies the wishlist item at pos into the local cart database with quantity 1, color "ffffff"
     * and region "EG". The prices go through Integer.parseInt, so a price such as "12.5" throws
     * NumberFormatException here.
     */
    private void AddLocal(final int pos) {
        String prod_image = "";
        // A null image path is stored as "".
        if (items.get(pos).getProdcut_image() != null) {
            prod_image = items.get(pos).getProdcut_image();
        } else {
            prod_image = "";
        }
        String product_code = items.get(pos).getProdcut_code();

        // Check whether the product is already in the local cart database
        DB_Cart_Adapter mycart = new DB_Cart_Adapter(context);
        mycart.openDB();
        Cursor cursor = mycart.getAllData();
        // Each non-matching row resets product_found to false, and a match sets it to true and
        // ends the scan; with no rows it keeps its earlier value.
        while (cursor.moveToNext()) {

            if (product_code.equals(cursor.getString(2))) {

                product_found = true;

                break;
            } else {
                product_found = false;

            }
        }
        mycart.close();

        // Both outcomes of the scan make the same Add_Item_DB call, passing the new price in two
        // places and a count of 1.
        if (product_found) {
            MyCartHelper.Add_Item_DB(context, "0",
                    product_code,
                    items.get(pos).getProdcut_name(),
                    Integer.parseInt(items.get(pos).getProdcut_old_price()),
                    Integer.parseInt(items.get(pos).getProdcut_new_price()), prod_image,
                    items.get(pos).getProdcut_description(), "",
                    "ffffff",
                    Integer.parseInt(items.get(pos).getProdcut_new_price()), 1,
                    items.get(pos).getStockSize(), "EG");
        } else {
            MyCartHelper.Add_Item_DB(context, "0",
                    product_code,
                    items.get(pos).getProdcut_name(),
                    Integer.parseInt(items.get(pos).getProdcut_old_price()),
                    Integer.parseInt(items.get(pos).getProdcut_new_price()), prod_image,
                    items.get(pos).getProdcut_description(), "",
                    "ffffff",
                    Integer.parseInt(items.get(pos).getProdcut_new_price()), 1,
                    items.get(pos).getStockSize(), "EG");
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Holds the row's data binding so onBindViewHolder can reach its views without lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        final FrEgActivityAcWishListRowBinding binding;

        ViewHolder(FrEgActivityAcWishListRowBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }


    }
}
