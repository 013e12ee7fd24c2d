/*
 * Lists recently viewed products and lets the user open one or add it to the cart. Each row shows
 * the name, a struck-through old price, the new price, the stored channel currency and a
 * Glide-loaded image that falls back to a placeholder. Both row buttons either start
 * Fr_EG_MainCategoryActivity with the product code or call addToCart. addToCart builds a one-item
 * SendMultiCartItems from PreferenceHelper values and sends it asynchronously with Retrofit. Every
 * outcome of that call closes the loading dialog, shows a toast and calls hideBackButton on the
 * owning view.
 */
package com.store.businessboomers.store_app_interface.from_egypt.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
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
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.AlertDialog;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.RecentViewModel;
import com.store.businessboomers.store_app_interface.comman.services.models.SendMultiCartItems;
import com.store.businessboomers.store_app_interface.comman.services.models.SendMultiItemResponse;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemRecentViewBinding;
import com.store.businessboomers.store_app_interface.from_egypt.ui.filter.Fr_EG_MainCategoryActivity;
import com.store.businessboomers.store_app_interface.from_egypt.ui.profile.Fr_EG_AcRecentViewedView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fr_EG_RecentViewAdapter extends RecyclerView.Adapter<Fr_EG_RecentViewAdapter.ViewHoldeer> {


    public Context context;
    /**
     * Called back after every cart request, whether it succeeded, was rejected or failed.
     */
    Fr_EG_AcRecentViewedView recentViewedView;
    /**
     * Rows read this list by adapter position, and getItemCount treats a null list as empty.
     */
    private ArrayList<RecentViewModel> recentViewModels;

    /**
     * One timestamp is shared by both buttons of every row, so any tap within 500 ms of the last
     * accepted tap anywhere in the list is ignored.
     */
    private long mLastClickTime = 0;

    /**
     * A Handler built with the no-argument constructor posts to the looper of the thread that
     * constructs the adapter.
     */
    private Handler handler=new Handler();

    public Fr_EG_RecentViewAdapter(Context context, ArrayList<RecentViewModel> recentViewModels, Fr_EG_AcRecentViewedView recentViewedView) {
        this.context = context;
        this.recentViewModels = recentViewModels;
        this.recentViewedView = recentViewedView;
    }

    @Override
    @NonNull
    public ViewHoldeer onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrEgListItemRecentViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fr_eg_list_item_recent_view, parent, false);

        return new ViewHoldeer(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoldeer holder, int position) {


        // A new helper is created on each bind and supplies the currency label used for both
        // prices.
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);

        // Both branches apply the same colour resource and differ only in where the Resources come
        // from: MyApplication.res when GlobalClass.isOnline is set, otherwise the context.
        if (GlobalClass.isOnline) {
            holder.binding.tvPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));
            holder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));
        } else {
            holder.binding.tvPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultPrimary));
            holder.binding.aftercurrency.setTextColor(context.getResources().getColor(R.color.DefaultPrimary));
        }


        holder.binding.tvProductName.setText(recentViewModels.get(position).getName());

        // Prices arrive as strings and are parsed here, so a non-numeric string throws
        // NumberFormatException during binding.
        holder.binding.tvPriceBefor.setText(Utils.PriceFormat(Double.parseDouble(recentViewModels.get(position).getPriceBefor())));

        /**
         * Add strike line to price text view
         */
        holder.binding.tvPriceBefor.setPaintFlags(holder.binding.tvPriceBefor.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        holder.binding.tvPriceAfter.setText(Utils.PriceFormat(Double.parseDouble(recentViewModels.get(position).getPriceAfter())));

        holder.binding.beforecurrency.setText(preferenceHelper.getchannelCurrency());
        holder.binding.aftercurrency.setText(preferenceHelper.getchannelCurrency());


        // An empty path skips the network and loads the placeholder directly; otherwise the path
        // is appended to MyApplication.Image_URL_Online.
        if (!recentViewModels.get(position).getImagePath().isEmpty()) {
            Glide.with(context).load(MyApplication.Image_URL_Online + recentViewModels.get(position).getImagePath()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                    // The placeholder load is posted so it starts after this failure callback has
                    // returned, not from inside it.
                    handler.post(()->Glide.with(context).load(R.drawable.placeholder_image).into(holder.binding.ivProdImage));

                    // Returning false leaves Glide to finish its normal failure handling on the
                    // target.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                    // Returning false lets Glide put the loaded drawable into the image view
                    // itself.
                    return false;
                }
            }).into(holder.binding.ivProdImage);

        } else {
            Glide.with(context).load(R.drawable.placeholder_image).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                    return false;
                }
            }).into(holder.binding.ivProdImage);
        }


        holder.binding.butJumpToProduct.setOnClickListener(view -> {

            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            // The destination screen reads these three extras, including the "tittle" key as
            // spelled, to show the product with this code.
            Intent intent = new Intent(context, Fr_EG_MainCategoryActivity.class);
            intent.putExtra("productDetails", "productDetails");
            intent.putExtra("tittle", "productDetails");
            intent.putExtra("product_code", recentViewModels.get(position).getCode());
            context.startActivity(intent);
        });

        holder.binding.btnAddToCart.setOnClickListener(view -> {

            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            // Only the exact string "True" counts as a simple item. Anything else opens the
            // details screen, the same as the jump button.
            if (recentViewModels.get(position).getIsSmpile().equals("True")) {
                // The stock size is a string parsed as an int. "0" shows the out-of-stock toast,
                // and "3" adds one unit.
                if (Integer.parseInt(recentViewModels.get(position).getStockSize()) >= 1) {
                    addToCart(recentViewModels.get(position).getCode(), "1",position);

                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.no_item_in_stock), Toast.LENGTH_LONG).show();
                }
            }

            else {
                Intent intent = new Intent(context, Fr_EG_MainCategoryActivity.class);
                intent.putExtra("productDetails", "productDetails");
                intent.putExtra("tittle", "productDetails");
                intent.putExtra("product_code", recentViewModels.get(position).getCode());
                context.startActivity(intent);
            }
        });
        holder.binding.executePendingBindings();

    }

    /**
     * The caller always passes "1" as count, which is parsed into the item quantity.
     */
    private void addToCart(String code, String count,int position) {

        // The loading dialog opened here is closed by cancelDialog in each branch of the callback.
        AlertDialog.Companion.loading(context, context.getString(R.string.loading), context.getString(R.string.pleasewait), false);

        PreferenceHelper preferenceHelper = new PreferenceHelper(context);

        SendMultiCartItems sendMultiCartItems = new SendMultiCartItems();
        // When no email is stored, a fixed fallback email is sent instead.
        if (preferenceHelper.getEmail() != null) {
            sendMultiCartItems.setUserEmail(preferenceHelper.getEmail());
        } else {
            sendMultiCartItems.setUserEmail("store@user.com");
        }
        sendMultiCartItems.setLocaleCode(preferenceHelper.getlanguage());


        // A null or empty stored cart id both send an empty id. Otherwise the stored id is sent so
        // the item goes into the existing cart.
        if (preferenceHelper.getCart_ID() != null) {
            if (!preferenceHelper.getCart_ID().equals("")) {
                sendMultiCartItems.setCartId(preferenceHelper.getCart_ID());
            } else {
                sendMultiCartItems.setCartId("");
            }
        } else {
            sendMultiCartItems.setCartId("");
        }

        List<SendMultiCartItems.OrderItemsBean> orderItemsBeans = new ArrayList<>();
        SendMultiCartItems.OrderItemsBean orderItemsBean = new SendMultiCartItems.OrderItemsBean();
        orderItemsBean.setQty(Integer.parseInt(count));
        orderItemsBean.setVariantCode(code);
        orderItemsBeans.add(orderItemsBean);

        sendMultiCartItems.setOrderItems(orderItemsBeans);


        ApiInterface apiInterface = DataServiceGenerator.createService(ApiInterface.class);

        // The request carries the channel currency, the cart body and a bearer header built from
        // the stored access token.
        Call<SendMultiItemResponse> call = apiInterface.SendCartItems(preferenceHelper.getchannelCurrency(), sendMultiCartItems, "Bearer " + preferenceHelper.getAccess_token());

        call.enqueue(new Callback<SendMultiItemResponse>() {
            @Override
            public void onResponse(Call<SendMultiItemResponse> call, Response<SendMultiItemResponse> response) {

                // Non-2xx responses land in the else branch. Transport errors go to onFailure
                // instead.
                if (response.isSuccessful()) {

                    PreferenceHelper preferenceHelper1 = new PreferenceHelper(context);

                    // The cart id returned by the server is stored so later addToCart calls reuse
                    // the same cart.
                    preferenceHelper1.setCart_ID(String.valueOf(response.body().getResponse().getCartId()));

                    AlertDialog.Companion.cancelDialog();

                    recentViewedView.hideBackButton();

                    Toast.makeText(context, context.getResources().getString(R.string.add_to_cart), Toast.LENGTH_LONG).show();


                } else {

                    AlertDialog.Companion.cancelDialog();
                    Toast.makeText(context, context.getResources().getString(R.string.failed), Toast.LENGTH_SHORT).show();
                    recentViewedView.hideBackButton();

                }
            }

            @Override
            public void onFailure(Call<SendMultiItemResponse> call, Throwable t) {
                AlertDialog.Companion.cancelDialog();
                Toast.makeText(context, context.getResources().getString(R.string.failed), Toast.LENGTH_SHORT).show();
                recentViewedView.hideBackButton();
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows rather than throwing.
        return recentViewModels == null ? 0 : recentViewModels.size();
    }

    /**
     * Holds the generated binding so onBindViewHolder can reach the row views without lookups.
     */
    static class ViewHoldeer extends RecyclerView.ViewHolder {

        final FrEgListItemRecentViewBinding binding;


        public ViewHoldeer(FrEgListItemRecentViewBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }


}
