/*
 * Binds the home page's today's-deals products, taken from HomePageMultiFilter featured items,
 * into data-bound RecyclerView rows. Each bind reads one product by position and fills in its
 * name, a shortened HTML description, the first variant's price, a struck-through original price,
 * a price range for several variants, badges and a Glide-loaded image that falls back to a
 * placeholder. Row taps call the home fragment's getProductDetails with the product code. The info
 * icon opens a zoomable image dialog, and the add-to-cart button checks stock before handing the
 * first variant's data to Utils.AddToCart. Price colors and the name font depend on Constant.type.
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

public class HomeProductsAdapterTodayDeals extends RecyclerView.Adapter<HomeProductsAdapterTodayDeals.TodayDealsViewHolder> {

    /**
     * Time of the last accepted row tap, shared by every row of this adapter, so a tap on any row
     * within 500 ms of the last accepted one is ignored.
     */
    private long mLastClickTime = 0;



    private int Size;
    /**
     * Created with no arguments, so it posts to the looper of the thread that builds the adapter;
     * the Glide failure callbacks use it to queue placeholder loads.
     */
    Handler handler= new Handler();
    private int filterType;

    /**
     * Read by position on every bind and inside every click listener, so later changes to this
     * list by the caller show up in those reads.
     */
    private ArrayList<HomePageMultiFilter.ItemsBean.FeaturedBean> productsBeansList;
    public Context context;
    private FrHomePageView fragmentHome;

    public HomeProductsAdapterTodayDeals(Context context, FrHomePageView fragmentHome, List<HomePageMultiFilter.ItemsBean.FeaturedBean> productsBeansList, boolean mTwoPane, int filterType, int size) {
        this.context = context;
        // The caller's list must really be an ArrayList, because it is cast rather than copied;
        // another List type makes this cast throw ClassCastException.
        this.productsBeansList = (ArrayList<HomePageMultiFilter.ItemsBean.FeaturedBean>) productsBeansList;
        this.fragmentHome = fragmentHome;
        this.filterType = filterType;
        this.Size = size;
    }

    @NonNull
    @Override
    public HomeProductsAdapterTodayDeals.TodayDealsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the row through data binding; the view holder keeps the binding so
        // onBindViewHolder can reach each view by its generated field.
        ListItemInTodaysDealBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.list_item_in_todays_deal,
                        parent,
                        false);
        return new TodayDealsViewHolder(binding);
    }

    /**
     * Treats a null object as having no keys, so callers can test the result of a parse without a
     * separate null check.
     */
    private boolean hasKey(JSONObject jsOb, String key){
        return jsOb !=null && jsOb.has(key);
    }


    @Override
    public void onBindViewHolder(@NonNull final HomeProductsAdapterTodayDeals.TodayDealsViewHolder holder, final int position) {

        // Binding only happens for positions below the list size; the final executePendingBindings
        // call still runs for every holder.
        if (position != productsBeansList.size()) {

            // Single variant: add to cart directly; several variants: show price range
            if(productsBeansList.get(position).getVariants().size()==1){
                holder.binding.addToCart.setVisibility(View.VISIBLE);
                holder.binding.multiVariant.setVisibility((View.GONE));
            }else if(productsBeansList.get(position).getVariants().size()>1){

                holder.binding.addToCart.setVisibility(View.GONE);

                // Collects every variant's price to find the range, for example prices 100, 150
                // and 120 give a range of 100 to 150.
                ArrayList<Integer> Pricelist = new ArrayList<>();
                for(int i=0;i<productsBeansList.get(position).getVariants().size();i++){
                    Pricelist.add(productsBeansList.get(position).getVariants().get(i).getPrices().getPrice());
                }

                // The from/to range is shown only when the lowest and highest prices differ;
                // otherwise multiVariant keeps whatever visibility the layout gives it.
                if(Collections.min(Pricelist)!=Collections.max(Pricelist)){
                    holder.binding.varFrom.setText(Utils.PriceFormat(Collections.min(Pricelist)));
                    holder.binding.varTo.setText(Utils.PriceFormat(Collections.max(Pricelist)));
                    holder.binding.multiVariant.setVisibility((View.VISIBLE));
                }
            }

            final PreferenceHelper preferenceHelper = new PreferenceHelper(context);

            String productDescription = "";
            Gson gson = new Gson();
            // Serializing the translation with Gson and checking the JSON keys works as a
            // field-presence test, since Gson leaves null fields out by default.
            String gsonx = gson.toJson(productsBeansList.get(position).getTranslation());
            try {
                JSONObject jsonObject = new JSONObject(gsonx);
                if (hasKey(jsonObject, "shortDescription")) {
                    if(productsBeansList.get(position).getTranslation().getShortDescription()!=null){
                        productDescription = productsBeansList.get(position).getTranslation().getShortDescription();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            final String productName = productsBeansList.get(position).getTranslation().getName();
            if (productsBeansList.get(position).isNewX()) {
                holder.binding.tvProStatus.setVisibility(View.VISIBLE);
            }
            boolean productfeatured = productsBeansList.get(position).isFeatured();
            boolean productBestseller = productsBeansList.get(position).isBestseller();
            if (productBestseller == true) {
                holder.binding.BestSellerChart.setVisibility(View.VISIBLE);
            }
            holder.binding.tvProdName.setText(productName);
            if (productDescription != null && !productDescription.equals("")) {
                // Cuts the description to at most 50 characters before rendering it as HTML; an
                // 80-character text keeps its first 50, while a 30-character text is used whole.
                int maxLenght = 50;
                if (productDescription.length() < 50)
                    maxLenght = productDescription.length();
                holder.binding.tvProdCode.setHtml(productDescription.substring(0, maxLenght),
                        new HtmlHttpImageGetter(holder.binding.tvProdCode));
            }
            // The old-price block starts hidden and is shown again only when the discount branch
            // below finds both prices positive.
            holder.binding.hideOldprice.setVisibility(View.GONE);

            // Only the glow type changes the name's font and size; glow uses the accent color for
            // the price, while both salesucre types use the primary color.
            if (Constant.type == ConstantEnum.Type.glow) {
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/MisterRoosterFree-Regular.otf");
                holder.binding.tvProdName.setTypeface(typeface);
                holder.binding.tvProdName.setTextSize(17);

                // Both branches set the same color id; GlobalClass.isOnline only decides whether
                // it is read from MyApplication.res or from the context's resources.
                if (GlobalClass.isOnline) {
                    holder.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                    holder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                } else {
                    holder.binding.tvProdPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                    holder.binding.aftercurrency.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                }
            } else if (Constant.type == ConstantEnum.Type.salesucreegypt) {
                if (GlobalClass.isOnline) {
                    holder.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));
                    holder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));
                } else {
                    holder.binding.tvProdPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultPrimary));
                    holder.binding.aftercurrency.setTextColor(context.getResources().getColor(R.color.DefaultPrimary));
                }
            } else if (Constant.type == ConstantEnum.Type.salesucreuae) {
                if (GlobalClass.isOnline) {
                    holder.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));
                    holder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));
                } else {
                    holder.binding.tvProdPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultPrimary));
                    holder.binding.aftercurrency.setTextColor(context.getResources().getColor(R.color.DefaultPrimary));
                }
            }
            // Defaults used when there are no variants or no price keys; these same values are
            // later captured by the add-to-cart listener.
            int productOldPrice = 0;
            int productNewPrice = 0;
            int xx = 0;

            // Only the first variant is used for the shown price, the discount and the cart entry,
            // even when the product has several variants.
            if (!productsBeansList.get(position).getVariants().isEmpty()) {
                String prices = gson.toJson(productsBeansList.get(position).getVariants().get(0).getPrices());
                try {
                    JSONObject jObject = new JSONObject(prices);
                    if (hasKey(jObject, "originalPrice")) {
                        //Price
                        if (productsBeansList.get(position).getVariants().get(0).getPrices().getOriginalPrice() >= 0) {
                            productOldPrice = productsBeansList.get(position).getVariants().get(0).getPrices().getOriginalPrice();
                        } else {
                            productOldPrice = 0;
                        }
                        if (productsBeansList.get(position).getVariants().get(0).getPrices().getPrice() >= 0) {
                            // Holds the original price minus the current price rather than the
                            // selling price, for example originalPrice 200 and price 150 give 50
                            // here.
                            productNewPrice = productsBeansList.get(position).getVariants().get(0).getPrices().getOriginalPrice() - productsBeansList.get(position).getVariants().get(0).getPrices().getPrice();
                        } else {
                            productNewPrice = 0;
                        }
                        // Shows the struck-through original price only when both values are
                        // positive; with 200 and 50, xx becomes 50 * 100 / 200 = 25 and 200 is
                        // displayed with the channel currency.
                        if (productOldPrice > 0 && productNewPrice > 0) {
                            xx = productNewPrice * 100 / productOldPrice;
                            holder.binding.hideOldprice.setVisibility(View.VISIBLE);
                            holder.binding.tvProdPriceBefor.setText(Utils.PriceFormat(productsBeansList.get(position).getVariants().get(0).getPrices().getOriginalPrice()));
                            holder.binding.tvProdPriceBefor.setPaintFlags(holder.binding.tvProdPriceBefor.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            holder.binding.beforecurrency.setText(preferenceHelper.getchannelCurrency());
                        }
                    }
                    // Without a price key the selling price shows as the text "0", the same as a
                    // product that has no variants.
                    if (hasKey(jObject, "price")) {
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

            holder.binding.aftercurrency.setText(preferenceHelper.getchannelCurrency());

            String imageUrl = "";

            // The image URL is the online base URL followed by the first image's path; it is kept
            // in imageUrl so the cart entry gets the same address.
            if (!productsBeansList.get(position).getImages().isEmpty()) {
                imageUrl = MyApplication.Image_URL_Online + productsBeansList.get(position).getImages().get(0).getPath();
                Glide.with(context)
                        .load(MyApplication.Image_URL_Online + productsBeansList.get(position).getImages().get(0).getPath())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // The loading spinner is hidden on both failure and success, so it
                                // never stays visible after the request ends.
                                holder.binding.progressBarload.setVisibility(View.GONE);
                                // Posting defers the placeholder load until after this failure
                                // callback returns, instead of starting a new request into the
                                // same view from inside the failing one.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        Glide.with(context)
                                                .load(R.drawable.placeholder_image)
                                                .into(holder.binding.ivProdImage);
                                    }
                                });
                                // Returning false lets Glide go on with its own failure handling
                                // for the target after this listener runs.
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
                // With no images, the spinner is hidden at once and only the placeholder is
                // loaded.
                holder.binding.progressBarload.setVisibility(View.GONE);
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        Glide.with(context)
                                .load(R.drawable.placeholder_image)
                                .into(holder.binding.ivProdImage);
                    }
                });

            }


            //icInfo
            if (!productsBeansList.get(position).getImages().isEmpty()) {

                // The glow type never makes the icon visible or tints it, but the click listener
                // below is still attached when the product has images.
                if (Constant.type != ConstantEnum.Type.glow) {
                    if (GlobalClass.isOnline) {
                        holder.binding.icInfo.setColorFilter(MyApplication.res.getColor(R.color.DefaultPrimary));
                    } else {
                        holder.binding.icInfo.setColorFilter(context.getResources().getColor(R.color.DefaultPrimary));
                    }
                    holder.binding.icInfo.setVisibility(View.VISIBLE);
                }
                holder.binding.icInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A new dialog is built on every tap, and it can be dismissed by the close
                        // button, the back key or a touch outside.
                        final Dialog dialog = new Dialog(context, R.style.coupon_Dialog);
                        dialog.setContentView(R.layout.dialog_zoom_in);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setCancelable(true);
                        // Keeps the soft keyboard hidden while the dialog is open; requireNonNull
                        // throws if the dialog has no window.
                        Objects.requireNonNull(dialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        if (!dialog.isShowing()) {
                            dialog.show();
                        }
                        final ZoomageView zoomImage = dialog.findViewById(R.id.myZoomageView);
                        final ProgressBar progressBar = dialog.findViewById(R.id.progressBarload);

                        // Loads the same first image again at full size into the zoomable view,
                        // with the same placeholder fallback as the row image.
                        Glide.with(context)
                                .load(MyApplication.Image_URL_Online + productsBeansList.get(position).getImages().get(0).getPath())
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        progressBar.setVisibility(View.GONE);
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {

                                                Glide.with(context)
                                                        .load(R.drawable.placeholder_image)
                                                        .into(zoomImage);
                                            }
                                        });
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        progressBar.setVisibility(View.GONE);
                                        return false;

                                    }

                                })
                                .into(zoomImage);

                        final TextView close = dialog.findViewById(R.id.close);
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();

                                }
                            }
                        });

                    }
                });
            }
            holder.binding.ivProdFavourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Drops taps that arrive less than 500 ms after the last accepted tap on any
                    // row, so a quick double tap opens the product details only once.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    fragmentHome.getProductDetails(productsBeansList.get(position).getCode());


                }
            });

            // Copies the values the listener below needs into final locals, because an anonymous
            // class can capture only final or effectively final variables.
            final String finalProductName = productName;
            int finalProductOldPrice = productOldPrice;
            int finalProductNewPrice = productNewPrice;
            final String finalImageUrl = imageUrl;


            holder.binding.addToCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int stoke;
                    // Untracked variants are treated as having a stock of 100, so the stock check
                    // passes.
                    if (!productsBeansList.get(position).getVariants().get(0).isTracked()) {
                        stoke = 100;
                    } else {
                        // Tracked stock arrives as text and is parsed here; text that is not a
                        // number makes Integer.parseInt throw NumberFormatException inside this
                        // click.
                        stoke = Integer.parseInt(productsBeansList.get(position).getVariants().get(0).getStock());
                    }

                    // Zero or negative stock shows the out-of-stock toast instead of adding the
                    // item.
                    if (stoke >= 1) {
                        // Passes the price difference computed above as the new price, along with
                        // the original price and the first image URL.
                        Utils.AddToCart(context, productsBeansList.get(position).getVariants().get(0).getCode(), "1", stoke, finalProductName, finalProductNewPrice, finalProductOldPrice, finalImageUrl);
                    } else {
                        Toast.makeText(context, context.getString(R.string.no_item_in_stock), Toast.LENGTH_LONG).show();
                    }
                }
            });

            // Products with add-ons hide the price range and all price and currency views, and
            // show the price-on-select text instead, overriding what was set above.
            if (productsBeansList.get(position).getAddonsCheck()==1){
                holder.binding.multiVariant.setVisibility((View.GONE));
                holder.binding.tvProdPriceBefor.setVisibility((View.GONE));
                holder.binding.beforecurrency.setVisibility((View.GONE));
                holder.binding.aftercurrency.setVisibility((View.GONE));
                holder.binding.tvProdPriceAfter.setVisibility((View.GONE));

                holder.binding.tvaddonText.setVisibility((View.VISIBLE));
                holder.binding.tvaddonText.setText(context.getString(R.string.priceonSelect));

            }

        }

        // Applies pending binding changes right away, so the row is measured with this product's
        // data instead of waiting for the next frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows instead of throwing.
        return productsBeansList == null ? 0 : productsBeansList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type means a holder is only reused for the same
        // position. Visibilities that are set to VISIBLE and never reset, such as the new and
        // best-seller badges, therefore cannot carry over to another product.
        return position;
    }

    /**
     * Holds the generated binding for one row, so the bind code reaches views through binding
     * fields instead of findViewById.
     */
    static class TodayDealsViewHolder extends RecyclerView.ViewHolder {
        final ListItemInTodaysDealBinding binding;

        TodayDealsViewHolder(ListItemInTodaysDealBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
