/*
 * Binds a list of new-arrival products into a RecyclerView and frames them with a leading item,
 * whose linear section is hidden, and a trailing "see more" item, so adapter position p shows
 * product p - 1. Each product row shows the name, a short HTML description cut to 50 characters,
 * the first variant's price with the stored channel currency, a price range when variants differ,
 * and the first image loaded through Glide. Taps are passed outward: a row tap goes to the home
 * fragment's product-details call, the trailing item opens the category screen with the
 * new-arrival filter, and add-to-cart goes to Utils.AddToCart. Row taps and see-more taps share
 * one 500 ms debounce timestamp.
 */
package com.store.businessboomers.store_app_interface.template_one.adapters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.store.businessboomers.store_app_interface.comman.helpers.Constants;
import com.store.businessboomers.store_app_interface.comman.services.models.HomePageMultiFilter;
import com.store.businessboomers.store_app_interface.databinding.OneListItemInTodaysDealBinding;
import com.store.businessboomers.store_app_interface.template_one.ui.filter.One_MainCategoryActivity;
import com.store.businessboomers.store_app_interface.template_one.ui.home.One_FrHomePageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

public class One_HomeProductAdapterNewArrival extends RecyclerView.Adapter<One_HomeProductAdapterNewArrival.ViewHolder> {

    public Context context;
    /**
     * Created without an explicit looper, so it posts to the looper of the thread that builds the
     * adapter; it is used only to queue placeholder image loads.
     */
    Handler handler = new Handler();
    private ArrayList<HomePageMultiFilter.ItemsBean.NewBean> productsBeansList;
    /**
     * Elapsed-realtime value of the last accepted row or see-more tap, shared by both listeners so
     * a tap on either blocks the other for 500 ms.
     */
    private long mLastClickTime = 0;
    private One_FrHomePageView fragmentHome;

    public One_HomeProductAdapterNewArrival(Context mContext, One_FrHomePageView fragment, List<HomePageMultiFilter.ItemsBean.NewBean> products) {
        this.context = mContext;
        // The caller must pass an ArrayList, because this cast throws for any other List type. The
        // list is kept by reference, not copied.
        this.productsBeansList = (ArrayList<HomePageMultiFilter.ItemsBean.NewBean>) products;
        this.fragmentHome = fragment;

    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        OneListItemInTodaysDealBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.one_list_item_in_todays_deal, parent, false);
        return new ViewHolder(binding);
    }

    private boolean hasKey(JSONObject object, String key) {
        return object != null && object.has(key);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Position 0 is the leading item and binds no product data. With 3 products the count is
        // 5: position 0 is the leader, positions 1 to 3 show indexes 0 to 2, and position 4 is
        // "see more".
        if (position == 0) {
            holder.binding.linear.setVisibility(View.GONE);

        } else if (position == getItemCount() - 1) {
            // The last position hides the product card and shows only the see-more button.
            holder.binding.layoutContentOfCard.setVisibility(View.GONE);
            holder.binding.ibSeeMore.setVisibility(View.VISIBLE);

            holder.binding.ibSeeMore.setOnClickListener(v -> {
                // Ignores taps that come within 500 ms of the previous accepted tap on this
                // adapter.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(context, One_MainCategoryActivity.class);
                intent.putExtra("productDetails", "Delivered");
                // The new-arrival filter constant tells the category screen which product set to
                // list.
                intent.putExtra("filterType", Constants.newArrivalFilter);
                intent.putExtra("tittle", "productDetails");

                context.startActivity(intent);

            });

        } else {
            final String totalPrice;
            final String productImage;
            // These are one-element arrays so the lambdas below can read values that are assigned
            // after the array is created.
            final String[] channelCurrency = new String[1];
            final String[] strShortDesc = {""};
            // A single variant can be added straight from the row. With several variants the add
            // button is hidden, and a price range is shown only when the prices differ: prices 100
            // and 150 display from 100 to 150, while 120 and 120 show no range. With zero variants
            // neither branch runs.
            if (productsBeansList.get(position - 1).getVariants().size() == 1) {
                holder.binding.addToCart.setVisibility(View.VISIBLE);
                holder.binding.multiVariant.setVisibility(View.GONE);
            } else if (productsBeansList.get(position - 1).getVariants().size() > 1) {
                holder.binding.addToCart.setVisibility(View.GONE);
                ArrayList<Integer> temp = new ArrayList<>();
                for (int i = 0; i < productsBeansList.get(position - 1).getVariants().size(); i++) {
                    temp.add(productsBeansList.get(position - 1).getVariants().get(i).getPrices().getPrice());
                }
                if (!Collections.min(temp).equals(Collections.max(temp))) {
                    holder.binding.varFrom.setText(Utils.PriceFormat(Collections.min(temp)));
                    holder.binding.varTo.setText(Utils.PriceFormat(Collections.max(temp)));
                    holder.binding.multiVariant.setVisibility(View.VISIBLE);
                }
            }
            PreferenceHelper pref = new PreferenceHelper(context);
            Gson gson = new Gson();
            // The translation is serialized to JSON so the presence of the shortDescription key
            // can be checked. Gson leaves null fields out by default, so the key is present only
            // when a value was set.
            String jsonName = gson.toJson(productsBeansList.get(position - 1).getTranslation());
            try {
                if (hasKey(new JSONObject(jsonName), "shortDescription")) {
                    if (productsBeansList.get(position - 1).getTranslation().getShortDescription() != null) {
                        strShortDesc[0] = productsBeansList.get(position - 1).getTranslation().getShortDescription();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            final String productName = productsBeansList.get(position - 1).getTranslation().getName();
            holder.binding.tvProdName.setText(productName);
            if (strShortDesc[0] != null && (!strShortDesc[0].equals(""))) {
                // Cuts the description to at most 50 characters. A 30-character text is kept
                // whole, and an 80-character text keeps its first 50.
                int targetLength = 50;
                int shortDescLength = strShortDesc[0].length();
                String shortDesc;

                if (shortDescLength < targetLength) {
                    shortDesc = strShortDesc[0].substring(0, shortDescLength);
                } else {
                    shortDesc = strShortDesc[0].substring(0, targetLength);
                }

                holder.binding.tvProdCode.setHtml(shortDesc, new HtmlHttpImageGetter(holder.binding.tvProdCode));


            }
            holder.binding.hideOldprice.setVisibility(View.GONE);

            // The first variant's price is shown, formatted by Utils.PriceFormat. "0" is shown
            // when there are no variants or when the serialized prices have no price key.
            if (!productsBeansList.get(position - 1).getVariants().isEmpty()) {
                jsonName = gson.toJson(productsBeansList.get(position - 1).getVariants().get(0).getPrices());
                try {
                    if (hasKey(new JSONObject(jsonName), "price")) {
                        // Formatted with the same helper as the variant price range.
                        totalPrice = Utils.PriceFormat(productsBeansList.get(position - 1).getVariants().get(0).getPrices().getPrice());
                        holder.binding.tvProdPriceAfter.setText(totalPrice);
                    } else {
                        holder.binding.tvProdPriceAfter.setText("0");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                holder.binding.tvProdPriceAfter.setText("0");

            }
            // The currency is read from stored preferences, not from the product.
            channelCurrency[0] = pref.getchannelCurrency();
            holder.binding.aftercurrency.setText(channelCurrency[0]);


            // productImage stays the empty string when there is no image, and add-to-cart passes
            // that value on.
            if (!productsBeansList.get(position - 1).getImages().isEmpty()) {

                productImage = MyApplication.Image_URL_Online + productsBeansList.get(position - 1).getImages().get(0).getPath();

                Glide.with(context)
                        .load(MyApplication.Image_URL_Online + productsBeansList.get(position - 1).getImages().get(0).getPath())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                                // The spinner is hidden on both success and failure. Returning
                                // false lets Glide also complete its normal handling of the
                                // target.
                                holder.binding.progressBarload.setVisibility(View.GONE);
                                // The placeholder load is posted rather than started inside the
                                // failure callback, so it begins after the current Glide callback
                                // returns.
                                handler.post(() -> {
                                    Glide.with(context).load(R.drawable.placeholder_image).into(holder.binding.ivProdImage);
                                });
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                                holder.binding.progressBarload.setVisibility(View.GONE);

                                return false;
                            }
                        }).into(holder.binding.ivProdImage);
            } else {
                holder.binding.progressBarload.setVisibility(View.GONE);

                productImage = "";
                handler.post(() -> {
                    Glide.with(context).load(R.drawable.placeholder_image).into(holder.binding.ivProdImage);
                });
            }
            // The info icon appears only when an image exists, because the zoom dialog reloads
            // that same first image at full size.
            if (!productsBeansList.get(position - 1).getImages().isEmpty()) {
                holder.binding.icInfo.setVisibility(View.VISIBLE);
                holder.binding.icInfo.setOnClickListener(v -> {
                    Dialog mDialog = new Dialog(context, R.style.coupon_Dialog);
                    mDialog.setContentView(R.layout.dialog_zoom_in);
                    mDialog.setCanceledOnTouchOutside(true);
                    mDialog.setCancelable(true);
                    // requireNonNull throws if the dialog has no window.
                    Objects.requireNonNull(mDialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    if (!mDialog.isShowing()) {
                        mDialog.show();
                    }
                    final ZoomageView zoomImage = (ZoomageView) mDialog.findViewById(R.id.myZoomageView);
                    final ProgressBar progressBarload = (ProgressBar) mDialog.findViewById(R.id.progressBarload);


                    // The dialog's own spinner is hidden on either outcome, and a failed load
                    // falls back to the placeholder in the zoom view.
                    Glide.with(context).load(MyApplication.Image_URL_Online + productsBeansList.get(position - 1).getImages().get(0).getPath())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                                    progressBarload.setVisibility(View.GONE);
                                    handler.post(() -> {
                                        Glide.with(context).load(R.drawable.placeholder_image).into(zoomImage);
                                    });
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                                    progressBarload.setVisibility(View.GONE);
                                    return false;
                                }
                            }).into(zoomImage);
                    TextView close = mDialog.findViewById(R.id.close);
                    close.setOnClickListener(view -> {
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                    });

                });
            }

            holder.itemView.setOnClickListener(view -> {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Only the product code is passed, and the home fragment does the details lookup.
                fragmentHome.getProductDetails(productsBeansList.get(position - 1).getCode());
            });

            holder.binding.addToCart.setOnClickListener(view -> {
                int stock;
                // An untracked variant is treated as having 100 in stock. A tracked one parses its
                // stock string, so a non-numeric value throws NumberFormatException. Only the
                // first variant is used, since this button is shown only when there is exactly
                // one.
                if (!productsBeansList.get(position - 1).getVariants().get(0).isTracked())
                    stock = 100;
                else
                    stock = Integer.parseInt(productsBeansList.get(position - 1).getVariants().get(0).getStock());
                if (stock >= 1) {

                    // Adds a quantity of "1" with the variant code, its current and original
                    // price, and the image URL, and passes the stock so the helper can check it.
                    Utils.AddToCart(context, productsBeansList.get(position - 1).getVariants().get(0).getCode(), "1", stock, productName, productsBeansList.get(position - 1).getVariants().get(0).getPrices().getPrice(), productsBeansList.get(position - 1).getVariants().get(0).getPrices().getOriginalPrice(), productImage);

                } else
                    Toast.makeText(context, context.getString(R.string.no_item_in_stock), Toast.LENGTH_LONG).show();
            });
        }
        // Applies the binding changes at once, not on the next frame, so the row is measured with
        // its final content.
        holder.binding.executePendingBindings();
    }

    // One leading item before the products and a trailing "see more" item after them
    @Override
    public int getItemCount() {
        // A null list gives 0 items. An empty list still gives 2, the leading item and the
        // see-more item.
        return productsBeansList == null ? 0 : productsBeansList.size() + 2;
    }

    @Override
    public long getItemId(int i) {
        // The id is the product index, so the leading item gets -1.
        return i - 1;
    }

    @Override
    public int getItemViewType(int i) {
        // Each position gets its own view type, so RecyclerView reuses a holder only at the same
        // position. Visibility changes made for one position, such as hiding the card, are
        // therefore never carried over to another position.
        return i - 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final OneListItemInTodaysDealBinding binding;

        ViewHolder(OneListItemInTodaysDealBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
