/*
 * Binds a list of home-page product entries into RecyclerView rows that use a data-bound item
 * layout, one product per row. For each row, onBindViewHolder reads the product's variants,
 * translation, flags and images, then fills in the name, a shortened description, the price or a
 * price range, a struck-through old price, badges and a Glide-loaded image. It also wires three
 * taps: the row asks the hosting FrHomePageView for product details, the info icon opens a
 * zoomable image dialog, and the cart button calls Utils.AddToCart. Every row shares the product
 * list, the context, one handler for deferred placeholder loads, and one last-click timestamp used
 * to throttle row taps.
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

public class HomeProductAdapterNewArrival extends RecyclerView.Adapter<HomeProductAdapterNewArrival.TodayDealsViewHolder> {
    /**
     * Time of the last accepted row tap, taken from SystemClock.elapsedRealtime; it is shared by
     * every row, so a tap on one row also blocks taps on all others for 500 ms.
     */
    private long mLastClickTime = 0;
    /**
     * Created with the default constructor, so it posts to the looper of the thread that builds
     * the adapter; the Glide failure callbacks use it to start the placeholder load after the
     * current callback returns.
     */
    Handler handler = new Handler();
    public Context context;
    /**
     * The backing data, indexed directly by adapter position in every bind and click handler.
     */
    private ArrayList<HomePageMultiFilter.ItemsBean.NewBean> productsBeansList;
    /**
     * Receives the product code when a row is tapped.
     */
    private FrHomePageView fragmentHome;

    public HomeProductAdapterNewArrival(Context con, FrHomePageView FrHomPage, List<HomePageMultiFilter.ItemsBean.NewBean> itemList) {
        this.context = con;
        // The cast requires the caller to pass an ArrayList; any other List implementation throws
        // ClassCastException here.
        this.productsBeansList = (ArrayList<HomePageMultiFilter.ItemsBean.NewBean>) itemList;
        fragmentHome = FrHomPage;
    }

    @NonNull
    @Override
    public TodayDealsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListItemInTodaysDealBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.list_item_in_todays_deal, parent, false);
        return new TodayDealsViewHolder(binding);
    }

    static class TodayDealsViewHolder extends RecyclerView.ViewHolder {
        final ListItemInTodaysDealBinding binding;

        TodayDealsViewHolder(ListItemInTodaysDealBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

    }

    /**
     * Null-safe key test, used after Gson serialisation; by default Gson leaves out null fields,
     * so a key is present only when that field had a value.
     */
    private boolean hasKey(JSONObject jsonObject, String key) {
        return jsonObject != null && jsonObject.has(key);
    }

    @Override
    public void onBindViewHolder(@NonNull final TodayDealsViewHolder holder, int position) {
        // One variant shows the direct add-to-cart button; several variants hide it and may show a
        // price range. No variants touches neither view.
        if (productsBeansList.get(position).getVariants().size() == 1) {
            holder.binding.addToCart.setVisibility(View.VISIBLE);
            holder.binding.multiVariant.setVisibility(View.GONE);
        } else if (productsBeansList.get(position).getVariants().size() > 1) {
            holder.binding.addToCart.setVisibility(View.GONE);
            ArrayList<Integer> varList = new ArrayList<>();
            for (int i = 0; i < productsBeansList.get(position).getVariants().size(); i++) {
                varList.add(productsBeansList.get(position).getVariants().get(i).getPrices().getPrice());
            }
            // The range appears only when the variant prices differ. For example, prices 100, 150
            // and 120 give a range from 100 to 150, while three variants all at 100 leave the
            // range hidden.
            if (!Collections.min(varList).equals(Collections.max(varList))) {
                holder.binding.varFrom.setText(Utils.PriceFormat(Collections.min(varList)));
                holder.binding.varTo.setText(Utils.PriceFormat(Collections.max(varList)));
                holder.binding.multiVariant.setVisibility(View.VISIBLE);
            }

        }
        PreferenceHelper prefManager = new PreferenceHelper(context);
        String TranslateResponce;
        String shortDescription = "";
        Gson gson = new Gson();
        // The translation is serialised to JSON only to check whether a short description key
        // exists; the text itself is then read from the bean.
        TranslateResponce = gson.toJson(productsBeansList.get(position).getTranslation());
        try {
            JSONObject jsonTranslate = new JSONObject(TranslateResponce);
            if (hasKey(jsonTranslate, "shortDescription") && productsBeansList.get(position).getTranslation().getShortDescription() != null) {
                shortDescription = productsBeansList.get(position).getTranslation().getShortDescription();
            } else {
                shortDescription = "";
            }
        } catch (JSONException e) {
            e.printStackTrace();
            shortDescription = "";
        }
        String name = productsBeansList.get(position).getTranslation().getName();
        if (productsBeansList.get(position).isNewX()){
            holder.binding.tvProStatus.setVisibility(View.VISIBLE);
        }
        if (productsBeansList.get(position).isFeatured()){
        }
        if (productsBeansList.get(position).isBestseller()){
            holder.binding.BestSellerChart.setVisibility(View.VISIBLE);
        }

        // The name is also captured by the add-to-cart lambda below.
        holder.binding.tvProdName.setText(name);
        if (shortDescription != null && !shortDescription.equals("")) {
            // Caps the HTML passed to the view at 50 characters: a 120-character description shows
            // its first 50, and a 30-character one shows all 30.
            int maxLenght = shortDescription.length() < 50 ? shortDescription.length() : 50;
            holder.binding.tvProdCode.setHtml(shortDescription.substring(0, maxLenght),
                    new HtmlHttpImageGetter(holder.binding.tvProdCode));
        }

        // The old-price row starts hidden and becomes visible only when a discount is found
        // further down.
        holder.binding.hideOldprice.setVisibility(View.GONE);
        String imageUrl;
        // Brand-specific styling is picked from Constant.type; within each brand,
        // GlobalClass.isOnline decides whether colours come from MyApplication.res or from the
        // context's resources.
        if (Constant.type == ConstantEnum.Type.glow) {
            Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/MisterRoosterFree-Regular.otf");
            holder.binding.tvProdName.setTypeface(font);
            holder.binding.tvProdName.setTextSize(17);
            if (GlobalClass.isOnline) {
                holder.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                holder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
            } else {
                holder.binding.tvProdPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultAccent));

                holder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
            }

        } else if (Constant.type == ConstantEnum.Type.salesucreegypt) {
            if (GlobalClass.isOnline) {
                holder.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));
                holder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));
            } else {
                holder.binding.tvProdPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultPrimary));
                holder.binding.aftercurrency.setTextColor(context.getResources().getColor(R.color.DefaultPrimary));
            }
        }else if (Constant.type == ConstantEnum.Type.salesucreuae) {
            if (GlobalClass.isOnline) {
                holder.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));
                holder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));
            } else {
                holder.binding.tvProdPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultPrimary));
                holder.binding.aftercurrency.setTextColor(context.getResources().getColor(R.color.DefaultPrimary));
            }
        }
        // difference between original and current price of the first variant
        int priceDifference = 0;
        // Both values stay 0 unless the first variant carries an original price, which keeps the
        // discount block and the values later passed to the cart at zero.
        int orgPrice = 0;
        if (!productsBeansList.get(position).getVariants().isEmpty()) {
            String PricesResponce = gson.toJson(productsBeansList.get(position).getVariants().get(0).getPrices());
            try {
                JSONObject jsonPrices = new JSONObject(PricesResponce);
                // Prices come only from the first variant, even for multi-variant products.
                if (hasKey(jsonPrices, "originalPrice")) {
                    if (productsBeansList.get(position).getVariants().get(0).getPrices().getOriginalPrice() >= 0)
                        orgPrice = productsBeansList.get(position).getVariants().get(0).getPrices().getOriginalPrice();
                    // The difference is original minus current price. With an original of 200 and
                    // a price of 150 it is 50, so the old price 200 is shown struck through. With
                    // no discount the difference is 0 and the old price stays hidden.
                    if (productsBeansList.get(position).getVariants().get(0).getPrices().getPrice() >= 0)
                        priceDifference = productsBeansList.get(position).getVariants().get(0).getPrices().getOriginalPrice() - productsBeansList.get(position).getVariants().get(0).getPrices().getPrice();
                    if (orgPrice > 0 && priceDifference > 0) {
                        int percentage = (priceDifference * 100) / orgPrice;
                        holder.binding.hideOldprice.setVisibility(View.VISIBLE);
                        holder.binding.tvProdPriceBefor.setText(Utils.PriceFormat(productsBeansList.get(position).getVariants().get(0).getPrices().getOriginalPrice()));
                        // Adds the strike-through flag to the existing paint flags instead of
                        // replacing them.
                        holder.binding.tvProdPriceBefor.setPaintFlags(holder.binding.tvProdPriceBefor.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        holder.binding.beforecurrency.setText(prefManager.getchannelCurrency());
                    }
                }
                if (hasKey(jsonPrices, "price")) {
                    holder.binding.tvProdPriceAfter.setText(Utils.PriceFormat(productsBeansList.get(position).getVariants().get(0).getPrices().getPrice()));
                } else {
                    // Shows "0" when the first variant's prices have no price field; an empty
                    // variant list gets the same text further down.
                    holder.binding.tvProdPriceAfter.setText("0");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            holder.binding.tvProdPriceAfter.setText("0");
        }
        // The currency label is set for every row, whatever branch the price took.
        holder.binding.aftercurrency.setText(prefManager.getchannelCurrency());
        if (!productsBeansList.get(position).getImages().isEmpty()) {
            imageUrl = MyApplication.Image_URL_Online + productsBeansList.get(position).getImages().get(0).getPath();
            // Returning false from both listener methods lets Glide go on to update the target as
            // usual; the listener only hides the spinner and, on failure, queues the placeholder
            // image.
            Glide.with(context).load(MyApplication.Image_URL_Online + productsBeansList.get(position).getImages().get(0).getPath()).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                                    boolean isFirstResource) {
                            holder.binding.progressBarload.setVisibility(View.GONE);
                            handler.post(() ->
                                    Glide.with(context).load(R.drawable.placeholder_image).into(holder.binding.ivProdImage));
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                                       boolean isFirstResource) {
                            holder.binding.progressBarload.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(holder.binding.ivProdImage);
        } else {

            // Without images the spinner is hidden at once and the placeholder is queued; the
            // empty URL is what add-to-cart receives.
            holder.binding.progressBarload.setVisibility(View.GONE);
            handler.post(() -> Glide.with(context).load(R.drawable.placeholder_image).into(holder.binding.ivProdImage));
            imageUrl = "";
        }

        if (!productsBeansList.get(position).getImages().isEmpty()) {
            // The info icon is tinted and shown for every brand except glow, but its click
            // listener is attached whenever the product has images.
            if (Constant.type != ConstantEnum.Type.glow) {
                holder.binding.icInfo.setColorFilter(MyApplication.res.getColor(R.color.DefaultPrimary));
                holder.binding.icInfo.setVisibility(View.VISIBLE);
            }

            holder.binding.icInfo.setOnClickListener(view -> {
                // Builds a new dialog on each tap. It is shown before findViewById so its views
                // are ready, then loads the same first image at full size into the zoomable view.
                final Dialog nagDialog = new Dialog(context, R.style.coupon_Dialog);
                nagDialog.setContentView(R.layout.dialog_zoom_in);
                nagDialog.setCanceledOnTouchOutside(true);
                nagDialog.setCancelable(true);
                Objects.requireNonNull(nagDialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                if (!nagDialog.isShowing()) {
                    nagDialog.show();
                }
                ZoomageView zoomImage = nagDialog.findViewById(R.id.myZoomageView);
                ProgressBar progressBarload = nagDialog.findViewById(R.id.progressBarload);

                Glide.with(context).load(MyApplication.Image_URL_Online + productsBeansList.get(position).getImages().get(0).getPath()).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                                        boolean isFirstResource) {
                                progressBarload.setVisibility(View.GONE);
                                handler.post(() ->
                                        Glide.with(context).load(R.drawable.placeholder_image).into(zoomImage));
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                                           boolean isFirstResource) {
                                progressBarload.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(zoomImage);
                // The close label dismisses the dialog only while it is still showing; tapping
                // outside or pressing back also cancel it.
                TextView close = nagDialog.findViewById(R.id.close);
                close.setOnClickListener(v -> {
                    if (nagDialog.isShowing()) {
                        nagDialog.dismiss();
                    }
                });

            });
        }


        holder.itemView.setOnClickListener(v -> {
            // Drops taps that come less than 500 ms after the last accepted one, so a double tap
            // requests product details only once.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            fragmentHome.getProductDetails(productsBeansList.get(position).getCode());
        });

        // priceDifference and orgPrice are reassigned above, so they cannot be captured by the
        // lambda directly; these copies fix the values computed at bind time.
        int discount = priceDifference;
        int finalOrgPrice = orgPrice;
        String finalImageUrl = imageUrl;
        holder.binding.addToCart.setOnClickListener(view -> {
            int quantity;
            // Untracked stock is treated as 100 available. Tracked stock is parsed from the
            // variant's stock string, and a non-numeric string makes parseInt throw.
            if (!productsBeansList.get(position).getVariants().get(0).isTracked()) {
                quantity = 100;
            } else {
                quantity = Integer.parseInt(productsBeansList.get(position).getVariants().get(0).getStock());
            }
            // With at least one unit available, the first variant is added with a quantity of "1".
            // The available count, name, discount, original price and image URL are passed along,
            // and zero stock shows a toast instead.
            if (quantity >= 1) {
                Utils.AddToCart(context, productsBeansList.get(position).getVariants().get(0).getCode(), "1", quantity, name, discount, finalOrgPrice, finalImageUrl);
            } else {
                Toast.makeText(context, context.getString(R.string.no_item_in_stock), Toast.LENGTH_LONG).show();
            }

        });
        // Products flagged with addons hide every price view and show the price-on-select text
        // instead. Because this runs after the price setup, it overrides whatever was shown above.
        if (productsBeansList.get(position).getAddonsCheck() == 1) {
            holder.binding.multiVariant.setVisibility(View.GONE);
            holder.binding.tvProdPriceBefor.setVisibility(View.GONE);
            holder.binding.beforecurrency.setVisibility(View.GONE);
            holder.binding.aftercurrency.setVisibility(View.GONE);
            holder.binding.tvProdPriceAfter.setVisibility(View.GONE);
            holder.binding.tvaddonText.setVisibility(View.VISIBLE);
            holder.binding.tvaddonText.setText(context.getString(R.string.priceonSelect));
        }

        // Applies pending data-binding changes at once, so the row is measured with its new
        // content instead of waiting for the next frame.
        holder.binding.executePendingBindings();
    }


    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return productsBeansList == null ? 0 : productsBeansList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives each row its own type, so a holder in the
        // recycled pool is reused only for the same position.
        return position;
    }
}
