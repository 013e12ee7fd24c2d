/*
 * Shows the home page's best-seller products as RecyclerView rows, filling each row from one
 * product bean: name, a short description cut to 50 characters, rating, badges and a price taken
 * from the product's first variant. Each row loads the product's first image with Glide, with a
 * placeholder when there is no image or the load fails. An info icon opens a zoomable image
 * dialog, and tapping the row passes the product code to the home fragment. Both tap handlers
 * share one last-click timestamp, so a tap on either is ignored for 500 ms after any accepted tap.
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
import android.view.ViewGroup;
import android.view.View;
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

public class Fr_EG_HomeProductAdapterBestSeller extends RecyclerView.Adapter<Fr_EG_HomeProductAdapterBestSeller.TodayDealsViewHolder> {


    /**
     * Used for fonts, resources, Glide requests, the zoom dialog and the add-on label string.
     */
    public Context context;
    /**
     * Receives the product code when a row is tapped, through getProductDetails.
     */
    private Fr_EG_FrHomePageView fragmentHome;
    /**
     * Holds the list passed to the constructor, so changes the caller makes to it show up at the
     * next bind.
     */
    private ArrayList<HomePageMultiFilter.ItemsBean.BestsellerBean> productsBeansList;
    /**
     * Elapsed-realtime milliseconds of the last accepted tap on any row or info icon of this
     * adapter, read and written by both click handlers.
     */
    private long mLastClickTime = 0;
    /**
     * Used to post placeholder loads from the Glide listeners and from the no-image case.
     */
    Handler handler = new Handler();

    /**
     * The caller must pass an ArrayList; any other List implementation makes the cast below throw
     * ClassCastException.
     */
    public Fr_EG_HomeProductAdapterBestSeller(Context context, Fr_EG_FrHomePageView fragmentHome, List<HomePageMultiFilter.ItemsBean.BestsellerBean> productsBeansList) {
        this.context = context;
        this.productsBeansList = (ArrayList<HomePageMultiFilter.ItemsBean.BestsellerBean>) productsBeansList;
        this.fragmentHome = fragmentHome;
    }

    @NonNull
    @Override
    public TodayDealsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrEgListItemInBestSellerBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.fr_eg_list_item_in_best_seller,
                parent,
                false);
        return new TodayDealsViewHolder(binding);
    }

    /**
     * Returns false for a null object, so callers need no separate null check.
     */
    private boolean hasKey(JSONObject object, String key) {
        return object != null && object.has(key);
    }

    @Override
    public void onBindViewHolder(TodayDealsViewHolder holder, final int position) {
        String shortdesc;
        // A new PreferenceHelper is made on every bind; it supplies the channel currency shown
        // next to both prices.
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        Gson gson = new Gson();


        // The translation is turned into JSON so its keys can be checked; Gson leaves out null
        // fields by default, so a missing description has no key.
        String trans = gson.toJson(productsBeansList.get(position).getTranslation());

        try {
            // Any parse failure, or a missing or null description, leaves shortdesc empty so no
            // description is set on the row.
            if (new JSONObject(trans).has("shortDescription") && productsBeansList.get(position).getTranslation().getShortDescription() != null) {
                shortdesc = productsBeansList.get(position).getTranslation().getShortDescription();

            } else shortdesc = "";
        } catch (JSONException e) {
            shortdesc = "";
            e.printStackTrace();
        }


        String productname = productsBeansList.get(position).getTranslation().getName();




        // Only turns badges on; nothing here hides them again when the flag is false.
        if (productsBeansList.get(position).isNewX()) {
            holder.binding.tvProStatus.setVisibility(View.VISIBLE);
        }
        if (productsBeansList.get(position).isFeatured()) {


        }
        if (productsBeansList.get(position).isBestseller()) {
            holder.binding.BestSellerChart.setVisibility(View.VISIBLE);
        }


        holder.binding.tvProdName.setText(productname);


        if (shortdesc == null || shortdesc.equals("")) {

        } else {

            // Caps the text at 50 characters: an 80-character description shows its first 50,
            // while a 30-character one shows in full.
            int stringlenght = shortdesc.length();

            if (stringlenght < 50) {

            } else {
                stringlenght = 50;
            }
            // The cut text is drawn as HTML, and images inside it are fetched by
            // HtmlHttpImageGetter into the same view.
            holder.binding.tvProdCode.setHtml(shortdesc.substring(0, stringlenght),
                    new HtmlHttpImageGetter(holder.binding.tvProdCode));
        }


        // Hidden by default; the discount branch below is the only place that shows it again.
        holder.binding.hideOldprice.setVisibility(View.GONE);


        // A zero or negative average rating hides the rating bar rather than showing empty stars.
        if (productsBeansList.get(position).getAverageRating() > 0) {
            holder.binding.prProdRate.setVisibility(View.VISIBLE);
            holder.binding.prProdRate.setRating(productsBeansList.get(position).getAverageRating());
        } else {
            holder.binding.prProdRate.setVisibility(View.GONE);
        }


        // The glow and tbs store types each get their own name font and size plus the accent
        // colour on the price and currency; other types keep the layout defaults.
        if (Constant.type == ConstantEnum.Type.glow) {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/MisterRoosterFree-Regular.otf");

            holder.binding.tvProdName.setTypeface(typeface);
            holder.binding.tvProdName.setTextSize(22);

            // GlobalClass.isOnline picks MyApplication.res instead of the context's resources as
            // the colour source.
            if (GlobalClass.isOnline) {
                holder.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                holder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));


            } else {
                holder.binding.tvProdPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                holder.binding.aftercurrency.setTextColor(context.getResources().getColor(R.color.DefaultAccent));


            }
        } else if (Constant.type == ConstantEnum.Type.tbs) {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Cicle_Fina.ttf");

            holder.binding.tvProdName.setTypeface(typeface);
            holder.binding.tvProdName.setTextSize(18);

            if (GlobalClass.isOnline) {
                holder.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                holder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));


            } else {
                holder.binding.tvProdPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                holder.binding.aftercurrency.setTextColor(context.getResources().getColor(R.color.DefaultAccent));


            }
        }


        // Only the first variant's prices are used; a product with no variants shows a price of
        // "0".
        if (!productsBeansList.get(position).getVariants().isEmpty()) {
            String finalString = gson.toJson(productsBeansList.get(position).getVariants().get(0).getPrices());
            JSONObject finalObj = null;
            try {
                finalObj = new JSONObject(finalString);
                // Its prices are serialized to JSON so key checks can tell which price fields were
                // present.
                if (hasKey(finalObj, "originalPrice")) {


                    // Both values start at 0, so a negative original price or price leaves them at
                    // 0 and skips the strike-through.
                    int x = 0, y = 0, oldprice = 0, yprice = 0, z = 0, percent = 0;

                    if (productsBeansList.get(position).getVariants().get(0).getPrices().getOriginalPrice() >= 0) {
                        x = productsBeansList.get(position).getVariants().get(0).getPrices().getOriginalPrice();
                        oldprice = x;
                    }
                    if (productsBeansList.get(position).getVariants().get(0).getPrices().getPrice() >= 0) {
                        // The saving is original price minus current price: original 200 with
                        // price 150 gives 50.
                        y = productsBeansList.get(position).getVariants().get(0).getPrices().getOriginalPrice() - productsBeansList.get(position).getVariants().get(0).getPrices().getPrice();
                        yprice = y;
                    }



                    // The old price shows only when there is a real saving: original 200 with
                    // price 150 shows 200 crossed out, while price 200 or higher gives a saving of
                    // 0 or less and keeps it hidden.
                    if (oldprice > 0 && yprice > 0) {

                        z = yprice * 100;

                        percent = z / oldprice;


                        holder.binding.hideOldprice.setVisibility(View.VISIBLE);
                        holder.binding.tvProdPriceBefor.setText(Utils.PriceFormat(productsBeansList.get(position).getVariants().get(0).getPrices().getOriginalPrice()));
                        // Adds the strike-through flag to the existing paint flags so other flags
                        // on the view stay set.
                        holder.binding.tvProdPriceBefor.setPaintFlags(holder.binding.tvProdPriceBefor.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        holder.binding.beforecurrency.setText(preferenceHelper.getchannelCurrency());




                    }
                }
                // A missing price key shows "0" instead of leaving the text from the layout.
                if (hasKey(finalObj, "price")) {
                    holder.binding.tvProdPriceAfter.setText(Utils.PriceFormat(productsBeansList.get(position).getVariants().get(0).getPrices().getPrice()));
                } else {
                    holder.binding.tvProdPriceAfter.setText("0");
                }


            } catch (JSONException e) {
                e.printStackTrace();

            }


        } else {
            holder.binding.tvProdPriceAfter.setText("0");
        }


        // The currency is set on every bind, also when the price is "0".
        holder.binding.aftercurrency.setText(preferenceHelper.getchannelCurrency());

        if (!productsBeansList.get(position).getImages().isEmpty()) {

            // The image URL is MyApplication.Image_URL_Online followed by the first image's path.
            Glide.with(context)
                    .load(MyApplication.Image_URL_Online + (productsBeansList.get(position).getImages().get(0).getPath()))
                    .listener(new RequestListener<Drawable>() {
                        // Both callbacks return false so Glide still completes the request on the
                        // target as usual; the listener only hides the progress bar.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.binding.progressBarload.setVisibility(View.GONE);
                            // The placeholder load is posted so it starts after this failure
                            // callback has returned, not inside Glide's own handling of the failed
                            // request.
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
                    })

                    .into(holder.binding.ivProdImage);
        } else {

            // Without images the spinner is hidden at once and the placeholder is loaded in its
            // place.
            holder.binding.progressBarload.setVisibility(View.GONE);
            handler.post(() -> Glide.with(context)
                    .load(R.drawable.placeholder_image)
                    .into(holder.binding.ivProdImage));
        }


        if (!productsBeansList.get(position).getImages().isEmpty()) {

            // The icon is tinted and made visible for every type except glow, but the click
            // listener below is attached in both cases.
            if (Constant.type != ConstantEnum.Type.glow) {

                if (GlobalClass.isOnline) {
                    holder.binding.icInfo.setColorFilter(MyApplication.res.getColor(R.color.DefaultPrimary));

                } else {
                    holder.binding.icInfo.setColorFilter(context.getResources().getColor(R.color.DefaultPrimary));

                }

                holder.binding.icInfo.setVisibility(View.VISIBLE);

            }

            holder.binding.icInfo.setOnClickListener(v -> {

                // Debounce: with an accepted tap at 1000 ms, a tap at 1300 ms is dropped and one
                // at 1600 ms goes through.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // A new dialog is built on every accepted tap, so each tap loads the image again.
                Dialog dialog = new Dialog(context, R.style.coupon_Dialog);
                dialog.setContentView(R.layout.fr_eg_dialog_zoom_in);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);

                // Keeps the soft keyboard hidden while the zoom dialog is open.
                Objects.requireNonNull(dialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                if (!dialog.isShowing())
                    dialog.show();

                // Views are looked up after setContentView, so they come from the zoom layout, not
                // from the row.
                ZoomageView myZoomageView = dialog.findViewById(R.id.myZoomageView);
                ProgressBar progressBar = dialog.findViewById(R.id.progressBarload);
                // Loads the same image URL as the row; failures show the placeholder in the zoom
                // view the same way.
                Glide.with(context)
                        .load(MyApplication.Image_URL_Online + (productsBeansList.get(position).getImages().get(0).getPath()))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                progressBar.setVisibility(View.GONE);
                                handler.post(() -> Glide.with(context)
                                        .load(R.drawable.placeholder_image)
                                        .into(myZoomageView));
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                progressBar.setVisibility(View.GONE);
                                return false;
                            }
                        })

                        .into(myZoomageView);
                // The dialog can also be closed by tapping outside it or with back, since it is
                // cancelable.
                TextView closeBtn = dialog.findViewById(R.id.close);
                closeBtn.setOnClickListener(v1 -> {
                    if (dialog.isShowing())
                        dialog.dismiss();
                });

            });
        }

        // Uses the position captured at bind time to pick the product code passed to the fragment.
        holder.itemView.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500){
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            fragmentHome.getProductDetails(productsBeansList.get(position).getCode());
        });
        // Products with add-ons hide all price and currency views and show the price-on-selection
        // text instead.
        if (productsBeansList.get(position).getAddonsCheck() == 1){

            holder.binding.tvProdPriceBefor.setVisibility(View.GONE);
            holder.binding.beforecurrency.setVisibility(View.GONE);
            holder.binding.aftercurrency.setVisibility(View.GONE);
            holder.binding.tvProdPriceAfter.setVisibility(View.GONE);
            holder.binding.tvaddonText.setVisibility(View.VISIBLE);
            holder.binding.tvaddonText.setText(context.getString(R.string.priceonSelect));
        }
        // Applies pending binding changes now, so the row is drawn with this product's values in
        // the current frame.
        holder.binding.executePendingBindings();

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be made before data arrives.
        return productsBeansList == null ? 0 : productsBeansList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Each position gets its own view type, so RecyclerView hands a recycled holder back only
        // to the same position and never reuses it for another product.
        return position;
    }

    /**
     * Holds the row's data binding so bind code reaches views through it rather than with
     * findViewById.
     */
    static class TodayDealsViewHolder extends RecyclerView.ViewHolder {
        final FrEgListItemInBestSellerBinding binding;

        TodayDealsViewHolder(FrEgListItemInBestSellerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
