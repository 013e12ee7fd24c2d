/*
 * Binds a RecyclerView of product cards for a home fragment, with positions shifted by one:
 * position 0 is a hidden slot and position n shows list item n-1. For each product,
 * onBindViewHolder picks the cart button or a price range from the variants, chooses the name and
 * description by the stored language, and shows the first variant's first price with the channel
 * currency. It then loads the first image with a placeholder fallback and wires tap handlers. A
 * row tap asks the fragment for product details by code, the cart button adds the first variant
 * through Utils.AddToCart, and the info icon opens a zoomable image dialog. One shared Handler
 * posts placeholder loads, and one shared timestamp throttles row taps.
 */
package com.store.businessboomers.store_app_interface.template_one.adapters;

import android.app.Dialog;
import android.content.Context;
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
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.FilterModelResponse;
import com.store.businessboomers.store_app_interface.databinding.OneListItemInTodaysDealBinding;
import com.store.businessboomers.store_app_interface.template_one.ui.home.One_FrHomePageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

public class One_HomeCustomProduct extends RecyclerView.Adapter<One_HomeCustomProduct.ViewHolder> {

    /**
     * Used for Glide requests, preference reads, dialogs and toasts.
     */
    public Context context;
    /**
     * Held by reference after the constructor's cast, and every bind reads it at position - 1.
     */
    private ArrayList<FilterModelResponse.ProductsBean> productsBeansList;
    private One_FrHomePageView fragmentHome;
    /**
     * Shared by all rows, so a tap on one row within 500 ms of the last accepted tap on any row is
     * ignored.
     */
    private long mLastClickTime = 0;
    /**
     * Bound to the looper of the thread that creates the adapter; placeholder loads are posted
     * through it so they start after the failing request's callback returns.
     */
    Handler handler = new Handler();

    public One_HomeCustomProduct(Context context, One_FrHomePageView fragmentHome, List<FilterModelResponse.ProductsBean> list) {
        this.context = context;
        // The cast throws ClassCastException if the caller passes a List that is not an ArrayList.
        this.productsBeansList = (ArrayList<FilterModelResponse.ProductsBean>) list;
        this.fragmentHome = fragmentHome;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        OneListItemInTodaysDealBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.one_list_item_in_todays_deal, parent, false);
        return new ViewHolder(binding);
    }

    /**
     * Returns false for a null object as well as for a missing key; used to check that a language
     * entry exists before its typed getter is called.
     */
    private boolean hasKey(JSONObject jObject, String key){
        return jObject != null && jObject.has(key);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String prodName="",prodDesc="",prodImg="";
        // Position 0 is a placeholder item; products start at position 1
        if(position==0){
            // Nothing else is bound for this slot; only the linear container is hidden.
            holder.binding.linear.setVisibility(View.GONE);
        }else{
////////////////////////////////////////////// Population logic ///////////////////////////////////////
            if (productsBeansList.get(position - 1).getVariants().size() == 1) {
                holder.binding.addToCart.setVisibility(View.VISIBLE);
                holder.binding.multiVariant.setVisibility(View.GONE);
            } else if (productsBeansList.get(position - 1).getVariants().size() > 1) {
                holder.binding.addToCart.setVisibility(View.GONE);
                ArrayList<Integer> number = new ArrayList<Integer>();
                for (int x = 0; x < productsBeansList.get(position - 1).getVariants().size(); x++) {
                    // Only the first price of each variant counts toward the range; variants
                    // without a price entry are skipped.
                    if (productsBeansList.get(position - 1).getVariants().get(x).getPrices() != null && !productsBeansList.get(position - 1).getVariants().get(x).getPrices().isEmpty())
                        number.add(productsBeansList.get(position - 1).getVariants().get(x).getPrices().get(0).getPrice());
                }
                // The range appears only when at least two distinct first prices exist. For
                // example, first prices 120, 150 and 120 show "from 120 to 150", while 90 and 90
                // show no range and leave multiVariant as it was.
                if (!number.isEmpty() && !Collections.min(number).equals(Collections.max(number))) {
                    holder.binding.varFrom.setText(Utils.PriceFormat(Collections.min(number)));
                    holder.binding.varTo.setText(Utils.PriceFormat(Collections.max(number)));
                    holder.binding.multiVariant.setVisibility(View.VISIBLE);
                }
            }

////////////////////////////////////////////// Multi Language logic ///////////////////////////////////////
            PreferenceHelper pref = new PreferenceHelper(context);
            Gson gson = new Gson();
            // The translations object is serialized by Gson and parsed into a JSONObject only to
            // test which language keys are present; the values themselves come from the typed
            // getters.
            String myJson = gson.toJson(productsBeansList.get(position - 1).getTranslations());
            // With no stored language, or one other than en_US and ar_EG, the plain product name
            // is used with no description.
            if (pref.getlanguage()!=null) {
                try {
                    JSONObject jObject  = new JSONObject(myJson);
                    switch (pref.getlanguage()) {
                        case "en_US":
                            if(hasKey(jObject,"en_US")) {
                                prodName = productsBeansList.get(position - 1).getTranslations().getEn_US().getName()!= null? productsBeansList.get(position - 1).getTranslations().getEn_US().getName() : "";
                                prodDesc = productsBeansList.get(position - 1).getTranslations().getEn_US().getDescription() != null ? productsBeansList.get(position - 1).getTranslations().getEn_US().getDescription() : "";
                            }else{
                                prodName = productsBeansList.get(position - 1).getName()!= null? productsBeansList.get(position - 1).getName() : "";
                                prodDesc = "";
                            }
                            break;
                        case "ar_EG":
                            if(hasKey(jObject,"ar_EG")) {
                                prodName = productsBeansList.get(position - 1).getTranslations().getAr_EG().getName()!= null? productsBeansList.get(position - 1).getTranslations().getAr_EG().getName() : "";
                                prodDesc = productsBeansList.get(position - 1).getTranslations().getAr_EG().getDescription() != null ? productsBeansList.get(position - 1).getTranslations().getAr_EG().getDescription() : "";
                            }else{
                                prodName = productsBeansList.get(position - 1).getName()!= null? productsBeansList.get(position - 1).getName() : "";
                                prodDesc = "";
                            }
                            break;
                        default:
                            prodName = productsBeansList.get(position - 1).getName()!= null? productsBeansList.get(position - 1).getName() : "";
                            prodDesc = "";
                            break;
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }else{
                prodName= productsBeansList.get(position - 1).getName()!= null? productsBeansList.get(position - 1).getName() : "";
                prodDesc = "";
            }
            holder.binding.tvProdName.setText(prodName);
            // The description is cut to its first 50 characters before being rendered as HTML. For
            // example, a 120-character text shows characters 0 to 49, and a 30-character text is
            // shown whole. An empty description leaves tvProdCode unchanged.
            if (prodDesc != null && !prodDesc.equals("")) {
                int chars;
                if (prodDesc.length() < 50) {
                    chars = prodDesc.length();
                } else {
                    chars = 50;
                }
                holder.binding.tvProdCode.setHtml(prodDesc.substring(0, chars), new HtmlHttpImageGetter(holder.binding.tvProdCode));
            }

////////////////////////////////////////////// Oldprice Hiding logic ///////////////////////////////////////
            holder.binding.hideOldprice.setVisibility(View.GONE);
            // The shown price is the first variant's first price, and "0" is shown when there are
            // no variants or that variant has no price entries.
            if (!productsBeansList.get(position - 1).getVariants().isEmpty()) {
                if (productsBeansList.get(position - 1).getVariants().get(0).getPrices() != null && !productsBeansList.get(position - 1).getVariants().get(0).getPrices().isEmpty()) {
                    // The price is formatted the same way as the multi-variant range.
                    holder.binding.tvProdPriceAfter.setText(Utils.PriceFormat(productsBeansList.get(position - 1).getVariants().get(0).getPrices().get(0).getPrice()));
                } else {
                    holder.binding.tvProdPriceAfter.setText("0");
                }
            } else {
                holder.binding.tvProdPriceAfter.setText("0");
            }
            // The currency label comes from preferences rather than from the product.
            holder.binding.aftercurrency.setText(pref.getchannelCurrency());
            // prodImg keeps the full image URL for the cart entry and stays empty when the product
            // has no images.
            if (!productsBeansList.get(position - 1).getImages().isEmpty()) {
                prodImg= MyApplication.Image_URL_Online + productsBeansList.get(position - 1).getImages().get(0).getPath();
                // The listener hides the spinner on either outcome. Returning false still lets
                // Glide deliver the result or failure to the image view target.
                Glide.with(context).load(MyApplication.Image_URL_Online + productsBeansList.get(position - 1).getImages().get(0).getPath()).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.binding.progressBarload.setVisibility(View.GONE);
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

            // The info icon's visibility and click handler are set only for products that have at
            // least one image.
            if (!productsBeansList.get(position - 1).getImages().isEmpty()) {
                holder.binding.icInfo.setVisibility(View.VISIBLE);
                holder.binding.icInfo.setOnClickListener(v -> {
                    // Each tap builds a new dialog, and the product's first image is loaded into
                    // its zoomable view with the dialog's own spinner and placeholder fallback.
                    Dialog dialog = new Dialog(context, R.style.coupon_Dialog);
                    dialog.setContentView(R.layout.dialog_zoom_in);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);
                    Objects.requireNonNull(dialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    if (!dialog.isShowing())
                        dialog.show();
                    ZoomageView view = dialog.findViewById(R.id.myZoomageView);
                    ProgressBar bar = dialog.findViewById(R.id.progressBarload);

                    Glide.with(context).load(MyApplication.Image_URL_Online + productsBeansList.get(position - 1).getImages().get(0).getPath()).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            bar.setVisibility(View.GONE);
                            handler.post(() -> Glide.with(context).load(R.drawable.placeholder_image).into(view));
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            bar.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(view);
                    TextView close = dialog.findViewById(R.id.close);

                    // The close label dismisses the dialog only while it is showing; a touch
                    // outside the dialog also cancels it.
                    close.setOnClickListener(view1 -> {
                        if (dialog.isShowing())
                            dialog.dismiss();
                    });
                });
            }

////////////////////////////////////////////// Cick Listeners logic ///////////////////////////////////////
            holder.itemView.setOnClickListener(v -> {
                // Taps within 500 ms of the last accepted tap are dropped. For example, with the
                // last tap at 10,000 ms, a tap at 10,300 is ignored, while one at 10,600 goes
                // through and becomes the new mark.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                fragmentHome.getProductDetails(productsBeansList.get(position-1).getCode());
            });
            // Copied into effectively final locals so the cart lambda can capture the name and
            // image URL computed above.
            String finalProdName = prodName;
            String finalProdImg = prodImg;
            holder.binding.addToCart.setOnClickListener(v -> {
                // Untracked variants are treated as having a stock of 100
                int available = productsBeansList.get(position-1).getVariants().get(0).isTracked()? Integer.parseInt(productsBeansList.get(position-1).getVariants().get(0).getStock()):100;
                // With stock of at least one, a single unit of the first variant is added with its
                // current price, original price, name and image URL; otherwise an out-of-stock
                // toast is shown.
                if (available >= 1) {
                    int currentprice , oldprice;
                    oldprice = productsBeansList.get(position - 1).getVariants().get(0).getPrices().get(0).getOriginal_price();
                    currentprice = productsBeansList.get(position - 1).getVariants().get(0).getPrices().get(0).getPrice();
                    Utils.AddToCart(context, productsBeansList.get(position - 1).getVariants().get(0).getCode(), "1", available, finalProdName, currentprice,oldprice, finalProdImg);
                }else{
                    Toast.makeText(context, context.getString(R.string.no_item_in_stock), Toast.LENGTH_LONG).show();
                }
            });
        }
        // Flushes bindings so the row draws with its new values at once, including the hidden
        // position-0 slot.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows; otherwise one extra row is added for the position-0 slot, so
        // 4 products give 5 rows.
        if (productsBeansList == null) {
            return 0;
        } else
            return productsBeansList.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        // Shifted like the item index, so position 0 yields -1.
        return position - 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView reuses a holder only for a row at
        // the same position.
        return position - 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept so onBindViewHolder can reach the card's views without lookups.
         */
        final OneListItemInTodaysDealBinding binding;

        ViewHolder(OneListItemInTodaysDealBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }

}
