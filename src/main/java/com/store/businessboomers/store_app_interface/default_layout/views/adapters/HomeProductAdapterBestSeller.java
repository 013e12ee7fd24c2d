/*
 * Binds a list of best-seller products into home-page rows that show the name, a shortened HTML
 * description, prices, status badges and a thumbnail. Each row reads its product at bind time: the
 * variant count picks between a single add-to-cart button and a price range, and the first
 * variant's prices drive the struck-through old price and the current price. Taps on a row go to
 * the home fragment's product-details call, and the info icon opens a zoomable image dialog. The
 * cart button adds one unit of the first variant through the shared cart utility after a stock
 * check.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.adapters;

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
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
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
import com.store.businessboomers.store_app_interface.databinding.ListItemInTodaysDealBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.home.FrHomePageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

import store_app_interface.Constant;

/**
 * Every click handler captures the bind-time position and reads the list again when it fires, so
 * the list contents must match what was bound.
 */
public class HomeProductAdapterBestSeller extends RecyclerView.Adapter<HomeProductAdapterBestSeller.TodayDealsViewHolder> {

    public Context context;
    /**
     * The constructor casts the incoming list to ArrayList, so callers must pass an ArrayList or
     * construction throws ClassCastException.
     */
    private ArrayList<HomePageMultiFilter.ItemsBean.BestsellerBean> productsBeansList;

    /**
     * One timestamp is shared by all rows, so a second tap on any row within 500 ms of the last
     * accepted tap is ignored.
     */
    private long mLastClickTime = 0;
    /**
     * Created when the adapter is built, so posted placeholder loads run on that thread's looper.
     */
    Handler handler = new Handler();
    private FrHomePageView fragmentHome;

    public HomeProductAdapterBestSeller(Context context, FrHomePageView fragmentHome, List<HomePageMultiFilter.ItemsBean.BestsellerBean> shopProducts) {
        this.context = context;
        this.productsBeansList = (ArrayList<HomePageMultiFilter.ItemsBean.BestsellerBean>) shopProducts;
        this.fragmentHome = fragmentHome;
    }

    @Override
    public TodayDealsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ListItemInTodaysDealBinding listItemInStoresBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.list_item_in_todays_deal, parent, false);

        return new TodayDealsViewHolder(listItemInStoresBinding);
    }

    /**
     * Serialised Gson objects omit null fields by default, so this reports whether a bean field
     * held a value. A null object yields false instead of throwing.
     */
    private boolean hasKey(JSONObject obj, String key) {
        return (obj != null && obj.has(key));
    }

    @Override
    public void onBindViewHolder(TodayDealsViewHolder holder, int position) {
        // Exactly one variant shows the direct add-to-cart button. With more than one, the button
        // is hidden and the range labels show the lowest and highest variant prices. For example,
        // prices 120, 90 and 150 give "from 90 to 150". With no variants neither branch runs.
        if (productsBeansList.get(position).getVariants().size() == 1){
            holder.binding.addToCart.setVisibility(View.VISIBLE);
            holder.binding.multiVariant.setVisibility(View.GONE);
        }
        else if (productsBeansList.get(position).getVariants().size() > 1) {
            holder.binding.addToCart.setVisibility(View.GONE);
            ArrayList<Integer> templistt = new ArrayList<>();
            for (int rt=0; rt<productsBeansList.get(position).getVariants().size();rt++){
                templistt.add(productsBeansList.get(position).getVariants().get(rt).getPrices().getPrice());
            }
            if (Collections.min(templistt) != Collections.max(templistt)) {
                holder.binding.varFrom.setText(Utils.PriceFormat(Collections.min(templistt)));
                holder.binding.varTo.setText(Utils.PriceFormat(Collections.max(templistt)));
                holder.binding.multiVariant.setVisibility(View.VISIBLE);
            }
        }
        JSONObject jsonObject = null;
        int price = 0;
        int salePrice=0;
        int max = 0;
        String description ="";
        String pricesNew ="";
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        Gson gson = new Gson();
        // The translation is round-tripped through Gson into a JSONObject so hasKey can tell
        // whether a short description was present.
        String json = gson.toJson(productsBeansList.get(position).getTranslation());
        try {
            jsonObject = new JSONObject(json);
            if (hasKey(jsonObject, "shortDescription")) {
                if  (productsBeansList.get(position).getTranslation().getShortDescription() != null){
                    description = productsBeansList.get(position).getTranslation().getShortDescription();
                }else{
                    description = "";
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The translation object is dereferenced here outside the try, so a product without a
        // translation throws NullPointerException.
        String name = productsBeansList.get(position).getTranslation().getName();

        // ########################   Product Status  ####################################

        if (productsBeansList.get(position).isNewX()){
            holder.binding.tvProStatus.setVisibility(View.VISIBLE);
        }
        productsBeansList.get(position).isFeatured();
        if (productsBeansList.get(position).isBestseller()){
            holder.binding.BestSellerChart.setVisibility(View.VISIBLE);
        }

        // ########################   /Product Status  ####################################

        holder.binding.tvProdName.setText(name);
        // Descriptions are cut to at most 50 characters before HTML rendering. A 120-character
        // text passes only its first 50, and a 30-character text passes whole. The cut can fall
        // inside an HTML tag.
        if (description != null && !description.equals("")) {
            if (description.length() < 50) {
                holder.binding.tvProdCode.setHtml(description.substring(0, description.length()),
                        new HtmlHttpImageGetter(holder.binding.tvProdCode));
            } else {
                holder.binding.tvProdCode.setHtml(description.substring(0, 50),
                        new HtmlHttpImageGetter(holder.binding.tvProdCode));
            }
        }
        // The old-price block starts hidden and is shown again only when the first variant has a
        // positive discount.
        holder.binding.hideOldprice.setVisibility(View.GONE);

        // ################   DesignType =  glow | salesucreegypt | salesucreuae  ##########################

        if (Constant.type == ConstantEnum.Type.glow) {
            Typeface myFont = Typeface.createFromAsset(context.getAssets(), "fonts/MisterRoosterFree-Regular.otf");
            holder.binding.tvProdName.setTypeface(myFont);
            holder.binding.tvProdName.setTextSize(17);
            if (GlobalClass.isOnline)  {
                holder.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                holder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
            } else {
                holder.binding.tvProdPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                holder.binding.aftercurrency.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
            }
        } else if (Constant.type == ConstantEnum.Type.salesucreegypt){
            if (GlobalClass.isOnline)  {
                holder.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));
                holder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));
            } else {
                holder.binding.tvProdPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultPrimary));
                holder.binding.aftercurrency.setTextColor(context.getResources().getColor(R.color.DefaultPrimary));
            }
        } else if (Constant.type == ConstantEnum.Type.salesucreuae){
            if (GlobalClass.isOnline)  {
                holder.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));
                holder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));
            } else {
                holder.binding.tvProdPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultPrimary));
                holder.binding.aftercurrency.setTextColor(context.getResources().getColor(R.color.DefaultPrimary));
            }
        }

        // ################   DesignType =  glow | salesucreegypt | salesucreuae  ##########################

        // ########################   Price   ##############################

        if (!productsBeansList.get(position).getVariants().isEmpty()) {
            // Only the first variant's prices are shown, even when several variants exist.
            String jsonprice = gson.toJson(productsBeansList.get(position).getVariants().get(0).getPrices());
            try {
                jsonObject = new JSONObject(jsonprice);
                if (hasKey(jsonObject, "originalPrice")) {
                    // After this, salePrice holds the original price and price holds the discount,
                    // original minus current. With original 200 and current 150, salePrice is 200,
                    // price is 50 and max is 50*100/200 = 25. A zero original or zero discount
                    // keeps the old price hidden.
                    if (productsBeansList.get(position).getVariants().get(0).getPrices().getOriginalPrice() >= 0)
                        salePrice = productsBeansList.get(position).getVariants().get(0).getPrices().getOriginalPrice();
                    if (productsBeansList.get(position).getVariants().get(0).getPrices().getPrice() >= 0)
                        price = productsBeansList.get(position).getVariants().get(0).getPrices().getOriginalPrice() - productsBeansList.get(position).getVariants().get(0).getPrices().getPrice();
                    if (salePrice > 0 && price > 0) {
                        max = (price * 100) / salePrice;
                        holder.binding.hideOldprice.setVisibility(View.VISIBLE);
                        holder.binding.tvProdPriceBefor.setText(Utils.PriceFormat(productsBeansList.get(position).getVariants().get(0).getPrices().getOriginalPrice()));
                        holder.binding.tvProdPriceBefor.setPaintFlags(holder.binding.tvProdPriceBefor.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        holder.binding.beforecurrency.setText(preferenceHelper.getchannelCurrency());
                    }
                }
                // The current price text falls back to "0" when Gson wrote no price field, and
                // again when the product has no variants.
                if (hasKey(jsonObject, "price")) {
                    holder.binding.tvProdPriceAfter.setText(Utils.PriceFormat(productsBeansList.get(position).getVariants().get(0).getPrices().getPrice()));
                } else {
                    pricesNew = "0";
                    holder.binding.tvProdPriceAfter.setText(pricesNew);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else{
            pricesNew = "0";
            holder.binding.tvProdPriceAfter.setText(pricesNew);
        }
        // The currency label is set on every row, whatever branch set the price.
        holder.binding.aftercurrency.setText(preferenceHelper.getchannelCurrency());

        // ########################   Image   ##############################
        String image = "";

        if (!productsBeansList.get(position).getImages().isEmpty())   {
            // Image URLs are the configured online base URL with the first image's path appended,
            // and the same URL is later handed to the cart.
            image = MyApplication.Image_URL_Online+productsBeansList.get(position).getImages().get(0).getPath();
            Glide.with(context).load(MyApplication.Image_URL_Online+productsBeansList.get(position).getImages().get(0).getPath()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    holder.binding.progressBarload.setVisibility(View.GONE);
                    // Glide does not allow a new load to start on a target from inside its own
                    // request callback, so the placeholder load is posted to run after the
                    // callback returns. Returning false lets Glide go on with its own failure
                    // handling.
                    handler.post(() -> Glide.with(context)
                            .load(R.drawable.placeholder_image)
                            .into(holder.binding.ivProdImage));
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                    holder.binding.progressBarload.setVisibility(View.GONE);
                    return false;
                }
            }).into(holder.binding.ivProdImage);

        } else {
            // Products without images get the placeholder straight away, and the spinner is hidden
            // because no request will clear it.
            holder.binding.progressBarload.setVisibility(View.GONE);
            handler.post(() -> Glide.with(this.context)
                    .load(R.drawable.placeholder_image)
                    .into(holder.binding.ivProdImage));
        }

        if (!productsBeansList.get(position).getImages().isEmpty()) {
            // Under the glow design the icon is neither tinted nor made visible here, but its
            // click listener is still attached.
            if (Constant.type != ConstantEnum.Type.glow) {
                if (GlobalClass.isOnline) {
                    holder.binding.icInfo.setColorFilter(MyApplication.res.getColor(R.color.DefaultPrimary));
                } else {
                    holder.binding.icInfo.setColorFilter(context.getResources().getColor(R.color.DefaultPrimary));
                }
                holder.binding.icInfo.setVisibility(View.VISIBLE);
            }
            holder.binding.icInfo.setOnClickListener(view -> {
                // The dialog is shown before its views are looked up, and the zoom view loads the
                // same first-image URL with the same posted-placeholder fallback.
                Dialog dialog = new Dialog(context, R.style.coupon_Dialog);
                dialog.setContentView(R.layout.dialog_zoom_in);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                Objects.requireNonNull(dialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                ZoomageView zoomageView = dialog.findViewById(R.id.myZoomageView);
                ProgressBar progressBarload = dialog.findViewById(R.id.progressBarload);
                Glide.with(context).load(MyApplication.Image_URL_Online + productsBeansList.get(position).getImages().get(0).getPath()).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBarload.setVisibility(View.GONE);
                        handler.post(() -> Glide.with(context).load(R.drawable.placeholder_image).into(zoomageView));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBarload.setVisibility(View.GONE);
                        return false;
                    }
                }).into(zoomageView);

                TextView close = dialog.findViewById(R.id.close);
                close.setOnClickListener(v->{
                    if (dialog.isShowing())
                        dialog.dismiss();
                });
            });
        }

        // The debounce updates the shared timestamp before calling the fragment, so a double tap
        // opens product details once.
        holder.itemView.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            fragmentHome.getProductDetails(productsBeansList.get(position).getCode());
        });

        // Copies into finals for the lambda: finalprice is the discount amount and finalsalePrice
        // the original price, both from the first variant and both 0 when it has no usable prices.
        final int finalprice = price;
        final int finalsalePrice = salePrice;
        final String imagepath = image;
        holder.binding.addToCart.setOnClickListener(view -> {
            int stck;
            // Untracked variants count as 100 in stock. Tracked ones parse the stock string, and a
            // non-numeric value throws NumberFormatException inside the click. Anything below 1
            // shows the out-of-stock toast instead of adding quantity "1".
            if (!productsBeansList.get(position).getVariants().get(0).isTracked()) {
                stck = 100;
            } else {
                stck = Integer.parseInt(productsBeansList.get(position).getVariants().get(0).getStock());
            }
            if (stck >= 1) {
                Utils.AddToCart(context, productsBeansList.get(position).getVariants().get(0).getCode(), "1", stck, name, finalprice, finalsalePrice, imagepath);
            } else {
                Toast.makeText(context, context.getString(R.string.no_item_in_stock), Toast.LENGTH_LONG).show();
            }
        });

        // Products flagged with add-ons hide every price and range view and show a "price on
        // select" label. This runs last so it overrides the visibility set above.
        if (productsBeansList.get(position).getAddonsCheck() == 1) {
            holder.binding.multiVariant.setVisibility(View.GONE);
            holder.binding.tvProdPriceBefor.setVisibility(View.GONE);
            holder.binding.beforecurrency.setVisibility(View.GONE);
            holder.binding.aftercurrency.setVisibility(View.GONE);
            holder.binding.tvProdPriceAfter.setVisibility(View.GONE);
            holder.binding.tvaddonText.setVisibility(View.VISIBLE);
            holder.binding.tvaddonText.setText(context.getString(R.string.priceonSelect));
        }

        // Applies pending binding changes now, so the row is measured with this item's values in
        // the current layout pass.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and not as an error.
        return productsBeansList == null ? 0 : productsBeansList.size();
    }

    static class TodayDealsViewHolder extends RecyclerView.ViewHolder {

        final ListItemInTodaysDealBinding binding;

        TodayDealsViewHolder(ListItemInTodaysDealBinding listItemInStoresBinding) {
            super(listItemInStoresBinding.getRoot());
            this.binding = listItemInStoresBinding;
        }
    }

    /**
     * Each position gets its own view type, so RecyclerView hands a recycled holder only to the
     * same position, and every distinct position inflates its own row the first time it is shown.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
