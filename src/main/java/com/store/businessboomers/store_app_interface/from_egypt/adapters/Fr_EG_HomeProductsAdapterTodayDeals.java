/*
 * Binds a list of featured product beans into deal rows. Each row shows the name, a short HTML
 * description, the rating, new and bestseller badges, the current price with an optional
 * struck-through original price, and a product image loaded with Glide. Fonts and colours depend
 * on the static Constant.type and GlobalClass.isOnline flags. Tapping the info icon opens a zoom
 * dialog for the first image, and tapping the row passes the product code to the home fragment.
 * Both taps share one 500 ms debounce timestamp held by the adapter.
 */
package com.store.businessboomers.store_app_interface.from_egypt.adapters;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemInTodaysDealBinding;
import com.store.businessboomers.store_app_interface.from_egypt.ui.home.Fr_EG_FrHomePageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

import store_app_interface.Constant;

public class Fr_EG_HomeProductsAdapterTodayDeals extends RecyclerView.Adapter<Fr_EG_HomeProductsAdapterTodayDeals.TodayDealsViewHolder> {
    /**
     * Last accepted click time in elapsedRealtime milliseconds, shared by the row click and the
     * info-icon click of every row, so a tap anywhere within 500 ms of the last accepted one is
     * dropped.
     */
    private long mLastClickTime = 0;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the adapter; the placeholder loads below are queued through it instead of being
     * started inside the Glide callbacks.
     */
    Handler handler = new Handler();
    public Context context;
    private ArrayList<HomePageMultiFilter.ItemsBean.FeaturedBean> productsBeansList;
    private int filterType;
    private int Size;
    private Fr_EG_FrHomePageView fragmentHome;
    /**
     * Holds the data-binding object for one inflated deal row so bind code reaches its views
     * directly.
     */
    static class TodayDealsViewHolder extends RecyclerView.ViewHolder {
        final FrEgListItemInTodaysDealBinding binding;

        TodayDealsViewHolder(FrEgListItemInTodaysDealBinding binding) {

            super(binding.getRoot());
            this.binding = binding;
        }

    }

    /**
     * The list must really be an ArrayList because it is cast, not copied; any other List type
     * throws ClassCastException here. The adapter keeps the caller's list, so later changes to it
     * show after a notify call.
     */
    public Fr_EG_HomeProductsAdapterTodayDeals(Context context, Fr_EG_FrHomePageView fragmentHome, final List<HomePageMultiFilter.ItemsBean.FeaturedBean> productsBeanList, boolean fromRecomend, int filterType, int size ) {
        this.context = context;
        this.productsBeansList = (ArrayList<HomePageMultiFilter.ItemsBean.FeaturedBean>) productsBeanList;
        this.fragmentHome = fragmentHome;
        this.filterType = filterType;
        Size = size;
}

    @NonNull
    @Override
    public TodayDealsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        FrEgListItemInTodaysDealBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.fr_eg_list_item_in_todays_deal, parent, false);
        return new TodayDealsViewHolder(binding);
    }

    /**
     * A null object simply reports the key as absent.
     */
    private boolean hasKey(JSONObject jsonObject, String key) {//method to check if key is exists in json
        return jsonObject != null && jsonObject.has(key);
    }

    @Override
    public void onBindViewHolder(@NonNull final TodayDealsViewHolder holder, final int position) {
        PreferenceHelper preferenceHelper;
        if ( position !=productsBeansList.size())
        {
             preferenceHelper = new PreferenceHelper(context);
        Gson gson = new Gson();

        // The translation bean is turned back into JSON so hasKey can test for the field; Gson
        // leaves out null fields by default, so a missing key means the bean had no short
        // description.
        String translationstring = gson.toJson(productsBeansList.get(position).getTranslation());

        String short_description = "";

        try {
            JSONObject jsonObject = new JSONObject(translationstring);
            if (hasKey(jsonObject,"shortDescription"))
            {
                if (productsBeansList.get(position).getTranslation().getShortDescription()!=null)
                {
                    short_description = productsBeansList.get(position).getTranslation().getShortDescription();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String Name = productsBeansList.get(position).getTranslation().getName();

        // A rating of 0 or less hides the bar, so unrated products show no stars at all.
        if (productsBeansList.get(position).getAverageRating()>0.0f){
            holder.binding.prProdRate.setVisibility(View.VISIBLE);
            holder.binding.prProdRate.setRating(productsBeansList.get(position).getAverageRating());
        }
        else{
            holder.binding.prProdRate.setVisibility(View.GONE);
        }

            // Badges are only switched on here; because each position has its own view type (see
            // getItemViewType), a holder is normally reused only for the same product.
            if (productsBeansList.get(position).isNewX()){
                holder.binding.tvProStatus.setVisibility(View.VISIBLE);
            }
            productsBeansList.get(position).isFeatured();

            if (productsBeansList.get(position).isBestseller()){
                holder.binding.BestSellerChart.setVisibility(View.VISIBLE);
            }

            holder.binding.tvProdName.setText(Name);

            if (short_description != null && !short_description.equals("")) {

                // Cuts the description to at most 50 characters before HTML rendering: a
                // 120-character text shows its first 50, and a 30-character text shows all 30.
                int endIndex = short_description.length() < 50 ? short_description.length(): 50;
                holder.binding.tvProdCode.setHtml(short_description.substring(0,endIndex),  new HtmlHttpImageGetter(holder.binding.tvProdCode));

            }

            // Hidden first so the old price appears only when the discount check below turns it
            // back on.
            holder.binding.hideOldprice.setVisibility(View.GONE);

            // Glow and tbs rows get their own asset font and text size, and other types keep the
            // layout's font. The accent colour comes from MyApplication.res when online and from
            // the context's resources otherwise.
            if (Constant.type == ConstantEnum.Type.glow){
                Typeface regfont =  Typeface.createFromAsset(context.getAssets(), "fonts/MisterRoosterFree-Regular.otf");
                holder.binding.tvProdName.setTypeface(regfont);
                holder.binding.tvProdName.setTextSize(22);

                if (GlobalClass.isOnline){
                    holder.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                    holder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));}
                else
                {holder.binding.tvProdPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                    holder.binding.aftercurrency.setTextColor(context.getResources().getColor(R.color.DefaultAccent));}
            }else if (Constant.type == ConstantEnum.Type.tbs){
                Typeface regfont =  Typeface.createFromAsset(context.getAssets(), "fonts/Cicle_Fina.ttf");
                holder.binding.tvProdName.setTypeface(regfont);
                holder.binding.tvProdName.setTextSize(18);

                if (GlobalClass.isOnline){
                    holder.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                    holder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));}
                else
                {holder.binding.tvProdPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                    holder.binding.aftercurrency.setTextColor(context.getResources().getColor(R.color.DefaultAccent));}
            }


            if (!productsBeansList.get(position).getVariants().isEmpty())
            {
                // Only the first variant's prices are used. They are serialised so hasKey can tell
                // whether Gson wrote originalPrice or price, and Gson omits a field by default
                // when it is null.
                String priceObject = gson.toJson(productsBeansList.get(position).getVariants().get(0).getPrices());

                try {
                    JSONObject jsonObject = new JSONObject(priceObject);

                    if (hasKey(jsonObject, "originalPrice")) {
                        int oldPrice=0;
                        int discount =0;
                        // Negative prices leave oldPrice or discount at 0, which keeps the old
                        // price hidden.
                        if (productsBeansList.get(position).getVariants().get(0).getPrices().getOriginalPrice()>=0){
                            oldPrice = productsBeansList.get(position).getVariants().get(0).getPrices().getOriginalPrice();
                        }
                        if (productsBeansList.get(position).getVariants().get(0).getPrices().getPrice()>=0){
                            discount = productsBeansList.get(position).getVariants().get(0).getPrices().getOriginalPrice()
                                    - productsBeansList.get(position).getVariants().get(0).getPrices().getPrice();
                        }
                        // Example: originalPrice 200 and price 150 give a discount of 50, so 200
                        // is shown struck through with the channel currency. If price equals or
                        // exceeds originalPrice, the discount is 0 or less and the old price stays
                        // hidden.
                        if ( oldPrice > 0 && discount >0 ) {
                            int discountRate = discount * 100 / oldPrice;
                            holder.binding.hideOldprice.setVisibility(View.VISIBLE);
                            holder.binding.tvProdPriceBefor.setText(Utils.PriceFormat(productsBeansList.get(position).getVariants().get(0).getPrices().getOriginalPrice()));
                            // OR-ing in the strike-through flag keeps the view's other paint
                            // flags.
                            holder.binding.tvProdPriceBefor.setPaintFlags(holder.binding.tvProdPriceBefor.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            holder.binding.beforecurrency.setText(preferenceHelper.getchannelCurrency());
                        }
                    }
                    // Without a price key the current price reads "0". The same happens when the
                    // product has no variants.
                    if (hasKey(jsonObject, "price")) {
                        holder.binding.tvProdPriceAfter.setText(Utils.PriceFormat(productsBeansList.get(position).getVariants().get(0).getPrices().getPrice()));
                    }else {
                        holder.binding.tvProdPriceAfter.setText("0");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else {
                holder.binding.tvProdPriceAfter.setText("0");
            }

            // The currency comes from PreferenceHelper and is set after the price in every branch.
            holder.binding.aftercurrency.setText(preferenceHelper.getchannelCurrency());


        if (!productsBeansList.get(position).getImages().isEmpty())
        {
            // Loads the first image from the online base URL plus its path. Both listener methods
            // hide the spinner, and returning false lets Glide go on with its normal handling of
            // the target.
            Glide.with(context)
                    .load(MyApplication.Image_URL_Online + productsBeansList.get(position).getImages().get(0).getPath())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.binding.progressBarload.setVisibility(View.GONE);
                            // On failure the placeholder drawable load is posted through the
                            // handler rather than started inside the failure callback.
                            handler.post(() -> Glide.with(context)
                                    .load(R.drawable.placeholder_image).into(holder.binding.ivProdImage));
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.binding.progressBarload.setVisibility(View.GONE);

                            return false;
                        }
                    })
                    .into(holder.binding.ivProdImage );
        }else {
            // With no images the spinner is hidden at once and the placeholder is shown.
            holder.binding.progressBarload.setVisibility(View.GONE);
            handler.post(() -> Glide.with(context)
                    .load(R.drawable.placeholder_image).into(holder.binding.ivProdImage));
        }

            // The info icon gets a click handler only when there is an image to zoom. For glow,
            // the icon's tint and visibility are left as the layout sets them.
            if (!productsBeansList.get(position).getImages().isEmpty()) {
                if (Constant.type != ConstantEnum.Type.glow) {
                    if (GlobalClass.isOnline)
                        holder.binding.icInfo.setColorFilter(MyApplication.res.getColor(R.color.DefaultPrimary));
                    else
                        holder.binding.icInfo.setColorFilter(context.getResources().getColor(R.color.DefaultPrimary));
                    holder.binding.icInfo.setVisibility(View.VISIBLE);
                }
                holder.binding.icInfo.setOnClickListener(view -> {
                    // Example: with the last accepted click at 1000 ms, a tap at 1300 ms returns
                    // here and a tap at 1600 ms goes through.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    // Each accepted tap builds a new zoom dialog in the coupon_Dialog style that
                    // closes on an outside touch or back.
                    final Dialog dialog = new Dialog(context, R.style.coupon_Dialog);
                    dialog.setContentView(R.layout.fr_eg_dialog_zoom_in);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);
                    // requireNonNull throws if the dialog has no window. The soft keyboard is kept
                    // hidden while the dialog shows.
                    Objects.requireNonNull(dialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    if (!(dialog).isShowing()) {
                        dialog.show();
                    }
                    // The zoom view and its spinner come from the dialog's own layout, not from
                    // the row.
                    ZoomageView zoomImage = dialog.findViewById(R.id.myZoomageView);
                    ProgressBar progressBar = dialog.findViewById(R.id.progressBarload);
                    // Uses the same URL and listener pattern as the row image, but targets the
                    // zoomable view and the dialog's spinner.
                    Glide.with(context)
                            .load(MyApplication.Image_URL_Online + productsBeansList.get(position).getImages().get(0).getPath())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    progressBar.setVisibility(View.GONE);
                                    handler.post(()->Glide.with(context)
                                            .load(R.drawable.placeholder_image).into(zoomImage));
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    progressBar.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .into(zoomImage);


                    // The close button dismisses the dialog only if it is still showing.
                    dialog.findViewById(R.id.close).setOnClickListener(view2 -> {
                        if ((dialog).isShowing()) {
                            dialog.dismiss();
                        }
                    });
                });


            }

        holder.binding.ivProdFavourite.setOnClickListener(view -> {
        });
        // Under the same shared debounce, a row tap passes the product code to the home fragment's
        // getProductDetails.
        holder.itemView.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            fragmentHome.getProductDetails(productsBeansList.get(position).getCode());
        });
            }
        // An addons flag of 1 hides both prices and currencies and shows the price-on-select text
        // instead. Any other value leaves the prices as set above.
        if (productsBeansList.get(position).getAddonsCheck()==1){

            holder.binding.tvProdPriceBefor.setVisibility(View.GONE);
            holder.binding.beforecurrency.setVisibility(View.GONE);

            holder.binding.aftercurrency.setVisibility(View.GONE);
            holder.binding.tvProdPriceAfter.setVisibility(View.GONE);

            holder.binding.tvaddonText.setVisibility(View.VISIBLE);
            holder.binding.tvaddonText.setText(context.getString(R.string.priceonSelect));

        }

        // Applies pending binding changes now instead of on the next frame, so the row is measured
        // with its new content.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return productsBeansList == null ? 0 : productsBeansList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so holders are pooled per position and a holder
        // is created the first time each position is shown.
        return position;
    }
}
