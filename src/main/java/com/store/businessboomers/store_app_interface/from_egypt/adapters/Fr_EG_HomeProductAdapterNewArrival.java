/*
 * Binds the "new arrival" product list to RecyclerView cards. Each bind reads one product's
 * translation, first variant and first image to fill the name, a shortened HTML description,
 * badges, current and struck-through prices and currency. It then loads the image with Glide,
 * falling back to a placeholder, and wires an info icon that opens a zoom dialog. A card tap sends
 * the product code to the home fragment's getProductDetails. One mLastClickTime field is shared by
 * every row and both tap handlers, so taps are debounced across the whole list.
 */
package com.store.businessboomers.store_app_interface.from_egypt.adapters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.jsibbold.zoomage.ZoomageView;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.ConstantEnum;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.HomePageMultiFilter;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemInBestSellerBinding;
import com.store.businessboomers.store_app_interface.from_egypt.ui.home.Fr_EG_FrHomePageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

import store_app_interface.Constant;

public class Fr_EG_HomeProductAdapterNewArrival extends RecyclerView.Adapter<Fr_EG_HomeProductAdapterNewArrival.TodayDealsViewHolder> {
    public Context context;
    private ArrayList<HomePageMultiFilter.ItemsBean.NewBean> productsBeansList;
    private Fr_EG_FrHomePageView fragmentHome;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the adapter; it only queues placeholder image loads.
     */
    Handler handler = new Handler();

    public Fr_EG_HomeProductAdapterNewArrival(Context context, Fr_EG_FrHomePageView fragmentHome, List<HomePageMultiFilter.ItemsBean.NewBean> productsBeansList) {
        this.context = context;
        // The cast means the caller must pass an ArrayList; any other List implementation throws
        // ClassCastException here.
        this.productsBeansList = (ArrayList<HomePageMultiFilter.ItemsBean.NewBean>) productsBeansList;
        this.fragmentHome = fragmentHome;
    }

    @Override
    public TodayDealsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrEgListItemInBestSellerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fr_eg_list_item_in_best_seller, parent, false);
        return new TodayDealsViewHolder(binding);
    }

    /**
     * Returns false for a null object, so callers can test keys without a separate null check.
     */
    private boolean hasKey(JSONObject json, String key) {
        return json != null && json.has(key);
    }

    @Override
    public void onBindViewHolder(@NonNull final TodayDealsViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        Gson gson = new Gson();
        // The translation is turned into JSON only to test whether shortDescription is present;
        // Gson leaves out null fields by default, so the key appears only when the field has a
        // value.
        String jsondata = gson.toJson(productsBeansList.get(position).getTranslation());
        // Starts as an empty string, so proDiscription is never null below and an empty
        // description skips the HTML step.
        String description = "";
        try {
            JSONObject jsonObject = new JSONObject(jsondata);
            if (hasKey(jsonObject, "shortDescription")) {
                if (productsBeansList.get(position).getTranslation().getShortDescription() != null)
                    description = productsBeansList.get(position).getTranslation().getShortDescription();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String proDiscription = description;
        String proName = productsBeansList.get(position).getTranslation().getName();
        // Badges are only ever made visible here, never hidden again; getItemViewType returning
        // the position keeps a holder from being shared between different positions.
        if (productsBeansList.get(position).isNewX())
            holder.binding.tvProStatus.setVisibility(View.VISIBLE);
        if (productsBeansList.get(position).isFeatured())
            ;
        if (productsBeansList.get(position).isBestseller())
            holder.binding.BestSellerChart.setVisibility(View.VISIBLE);
        holder.binding.tvProdName.setText(proName);
        if (proDiscription != null)
            if (!proDiscription.equals("")) {
                // Cuts the description to at most 50 characters, e.g. a 30-character text stays
                // whole, while a 120-character one keeps characters 0 to 49.
                int maxDisc = 50;
                if (proDiscription.length() < 50)
                    maxDisc = proDiscription.length();
                holder.binding.tvProdCode.setHtml(proDiscription.substring(0, maxDisc), new HtmlHttpImageGetter(holder.binding.tvProdCode));
            }
        // The old-price block is hidden by default and only shown again when the discount check
        // below finds a real reduction.
        holder.binding.hideOldprice.setVisibility(View.GONE);
        // The theme constant picks the name font and size; both branches use the same accent
        // colour for the price, taken from MyApplication.res when online and from the context's
        // resources otherwise.
        if (Constant.type == ConstantEnum.Type.glow) {
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/MisterRoosterFree-Regular.otf");
            holder.binding.tvProdName.setTypeface(tf);
            holder.binding.tvProdName.setTextSize(22);
            if (GlobalClass.isOnline) {
                holder.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                holder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
            } else {
                holder.binding.tvProdPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                holder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
            }
        } else if (Constant.type == ConstantEnum.Type.tbs) {
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Cicle_Fina.ttf");
            holder.binding.tvProdName.setTypeface(tf);
            holder.binding.tvProdName.setTextSize(18);
            if (GlobalClass.isOnline) {
                holder.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                holder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
            } else {
                holder.binding.tvProdPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                holder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
            }
        }
        // Only the first variant's prices are used; with no variants the price shows "0".
        if (!productsBeansList.get(position).getVariants().isEmpty()) {
            String json = gson.toJson(productsBeansList.get(position).getVariants().get(0).getPrices());
            try {
                JSONObject obj = new JSONObject(json);
                if (hasKey(obj, "originalPrice")) {
                    int currentPrice;
                    int prePrice = 0;
                    int maxPrice = 0;
                    // Negative values are ignored: a negative original price leaves prePrice at 0,
                    // and a negative current price leaves maxPrice at 0, so no old price is shown.
                    if (productsBeansList.get(position).getVariants().get(0).getPrices().getOriginalPrice() >= 0) {
                        prePrice = productsBeansList.get(position).getVariants().get(0).getPrices().getOriginalPrice();
                    }
                    if (productsBeansList.get(position).getVariants().get(0).getPrices().getPrice() >= 0) {
                        currentPrice = productsBeansList.get(position).getVariants().get(0).getPrices().getPrice();
                        maxPrice = productsBeansList.get(position).getVariants().get(0).getPrices().getOriginalPrice() - currentPrice;
                    }
                    // Worked example: original 200 and price 150 give prePrice 200 and maxPrice
                    // 50, so the struck-through 200 is shown. A price of 200 or more gives
                    // maxPrice of 0 or less, and the old price stays hidden.
                    if (prePrice > 0 && maxPrice > 0) {
                        int discountPer = maxPrice * 100 / prePrice;
                        holder.binding.hideOldprice.setVisibility(View.VISIBLE);
                        holder.binding.tvProdPriceBefor.setText(Utils.PriceFormat(productsBeansList.get(position).getVariants().get(0).getPrices().getOriginalPrice()));
                        // ORs in the strike-through flag so the text view's other paint flags are
                        // kept.
                        holder.binding.tvProdPriceBefor.setPaintFlags(holder.binding.tvProdPriceBefor.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        holder.binding.beforecurrency.setText(preferenceHelper.getchannelCurrency());
                    }
                }
                // When the price key is missing the display falls back to "0" rather than reading
                // a default value.
                if (hasKey(obj, "price")) {
                    holder.binding.tvProdPriceAfter.setText(Utils.PriceFormat(productsBeansList.get(position).getVariants().get(0).getPrices().getPrice()));
                } else
                    holder.binding.tvProdPriceAfter.setText("0");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            holder.binding.tvProdPriceAfter.setText("0");
        holder.binding.aftercurrency.setText(preferenceHelper.getchannelCurrency());
        if (!productsBeansList.get(position).getImages().isEmpty()) {
            // The image URL is the shared base plus the first image's path. Both callbacks hide
            // the row spinner and return false, so Glide still handles the result itself.
            Glide.with(context).load(MyApplication.Image_URL_Online + productsBeansList.get(position).getImages().get(0).getPath()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    holder.binding.progressBarload.setVisibility(View.GONE);
                    // The placeholder load is posted to the handler instead of being started
                    // inside the failure callback, so it runs after that callback returns.
                    handler.post(() -> Glide.with(context).load(R.drawable.placeholder_image).into(holder.binding.ivProdImage));
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    holder.binding.progressBarload.setVisibility(View.GONE);
                    return false;
                }
            }).into(holder.binding.ivProdImage);
        } else {
            holder.binding.progressBarload.setVisibility(View.GONE);
            handler.post(() -> Glide.with(context).load(R.drawable.placeholder_image).into(holder.binding.ivProdImage));
        }
        if (!productsBeansList.get(position).getImages().isEmpty()) {
            // For the glow theme the icon is neither tinted nor made visible here, though its
            // click listener is still attached.
            if (Constant.type != ConstantEnum.Type.glow) {
                holder.binding.icInfo.setColorFilter(MyApplication.res.getColor(R.color.DefaultPrimary));
                holder.binding.icInfo.setVisibility(View.VISIBLE);
            }
            holder.binding.icInfo.setOnClickListener(view -> {
                // Ignore repeated taps within 500 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // A new dialog is built on every accepted tap; it closes on outside touch, back
                // press or the close text.
                final Dialog dialog2 = new Dialog(context, R.style.coupon_Dialog);
                dialog2.setContentView(R.layout.fr_eg_dialog_zoom_in);
                dialog2.setCanceledOnTouchOutside(true);
                dialog2.setCancelable(true);
                Objects.requireNonNull(dialog2.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                if (!dialog2.isShowing())
                    dialog2.show();
                final ZoomageView view1 = dialog2.findViewById(R.id.myZoomageView);
                final ProgressBar bar = dialog2.findViewById(R.id.progressBarload);
                // Loads the same first-image URL as the card into the zoomable view, with the same
                // spinner and placeholder handling as the row image.
                Glide.with(context).load(MyApplication.Image_URL_Online + productsBeansList.get(position).getImages().get(0).getPath()).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        bar.setVisibility(View.GONE);
                        handler.post(() -> Glide.with(context).load(R.drawable.placeholder_image).into(view1));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        bar.setVisibility(View.GONE);
                        return false;
                    }
                }).into(view1);
                TextView close = dialog2.findViewById(R.id.close);
                close.setOnClickListener(v -> {
                    if (dialog2.isShowing())
                        dialog2.dismiss();
                });
            });
        }
        // Uses the position captured at bind time, which is why the lint warning is suppressed;
        // the code sent is the one bound to this holder.
        holder.itemView.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            fragmentHome.getProductDetails(productsBeansList.get(position).getCode());
        });
        // Products with addonsCheck equal to 1 hide every price and currency view and show the
        // price-on-selection text instead. This runs after the price code, so it overrides what
        // was set above.
        if (productsBeansList.get(position).getAddonsCheck() == 1) {
            holder.binding.tvProdPriceBefor.setVisibility(View.GONE);
            holder.binding.beforecurrency.setVisibility(View.GONE);
            holder.binding.aftercurrency.setVisibility(View.GONE);
            holder.binding.tvProdPriceAfter.setVisibility(View.GONE);
            holder.binding.tvaddonText.setVisibility(View.VISIBLE);
            holder.binding.tvaddonText.setText(context.getString(R.string.priceonSelect));
        }
        // Applies pending data-binding changes right away so the card is complete before it is
        // drawn.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return productsBeansList == null ? 0 : productsBeansList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so onCreateViewHolder runs for each new position
        // rather than sharing holders across rows.
        return position;
    }

    /**
     * Holds the generated binding, through which every view of the card is reached.
     */
    static class TodayDealsViewHolder extends RecyclerView.ViewHolder {
        final FrEgListItemInBestSellerBinding binding;

        TodayDealsViewHolder(FrEgListItemInBestSellerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Shared by every card and every info icon. After a tap at 1000 ms, any further tap at 1300 ms
     * in any row is ignored, while one at 1600 ms goes through and resets the time.
     */
    private long mLastClickTime = 0;
}
