/*
 * Shows home-page best-seller products in a RecyclerView as product cards, plus two extra rows: a
 * hidden leading row and a trailing "see more" button that opens One_MainCategoryActivity with the
 * best-seller filter. Each card shows the product name, a short HTML description cut to 50
 * characters, the first variant's formatted price with the channel currency from PreferenceHelper,
 * and an image loaded by Glide with a placeholder fallback. Tapping a card asks the owning
 * One_FrHomePageView for details by product code. The info icon opens a zoomable image dialog, and
 * add-to-cart passes the first variant to Utils.AddToCart. The see-more and card click handlers
 * share one mLastClickTime field, so a tap within 500 ms of the last accepted tap on either is
 * dropped.
 */
package com.store.businessboomers.store_app_interface.template_one.adapters;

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
import com.store.businessboomers.store_app_interface.comman.helpers.Constants;
import com.store.businessboomers.store_app_interface.comman.services.models.HomePageMultiFilter;
import com.store.businessboomers.store_app_interface.databinding.OneListItemInTodaysDealBinding;
import com.store.businessboomers.store_app_interface.template_one.ui.filter.One_MainCategoryActivity;
import com.store.businessboomers.store_app_interface.template_one.ui.home.One_FrHomePageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

/**
 * Every row is inflated from the same layout, whatever view type is requested; the row's role is
 * set in onBindViewHolder from its position alone.
 */
public class One_HomeProductAdapterBestSeller extends RecyclerView.Adapter<One_HomeProductAdapterBestSeller.ViewHolder> {

    public Context context;
    /**
     * List index equals adapter position minus one, because position 0 is taken by the leading
     * row.
     */
    private ArrayList<HomePageMultiFilter.ItemsBean.BestsellerBean> productsBeansList;
    /**
     * Starts at 0, so the first tap passes the 500 ms check; both click handlers below read and
     * update it.
     */
    private long mLastClickTime = 0;
    private One_FrHomePageView fragmentHome;
    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * builds the adapter; placeholder loads are posted through it rather than started directly
     * inside Glide callbacks.
     */
    Handler handler = new Handler();

    /**
     * The list is cast to ArrayList, not copied, so the caller must pass an ArrayList, and later
     * changes to it show up on the next bind.
     */
    public One_HomeProductAdapterBestSeller(Context context, One_FrHomePageView fragmentHome, List<HomePageMultiFilter.ItemsBean.BestsellerBean> recentArrivals) {
        this.context = context;
        this.productsBeansList = (ArrayList<HomePageMultiFilter.ItemsBean.BestsellerBean>) recentArrivals;
        this.fragmentHome = fragmentHome;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToParent is false because RecyclerView attaches the row view itself.
        OneListItemInTodaysDealBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.one_list_item_in_todays_deal,
                viewGroup, false);

        return new ViewHolder(binding);
    }

    /**
     * Returns false for a null object as well as for a missing key, so callers need no separate
     * null check.
     */
    private boolean hasKey(JSONObject jsonObject, String key) {
        return jsonObject != null && jsonObject.has(key);
    }

    // Position 0 is a leading spacer and the last position is the "see more" button; products are offset by one.
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int pos) {
        String imageurl1 = "";

        if (pos == 0) {
            holder.binding.linear.setVisibility(View.GONE);

        } else if (pos == getItemCount() - 1) {
            // Example: with 3 products getItemCount is 5, so position 4 is this button and
            // positions 1 to 3 show products 0 to 2.
            holder.binding.layoutContentOfCard.setVisibility(View.GONE);
            holder.binding.ibSeeMore.setVisibility(View.VISIBLE);
            holder.binding.ibSeeMore.setOnClickListener(view -> {
                // Drops a tap that comes less than 500 ms after the last accepted tap on this
                // button or on any product card.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(context, One_MainCategoryActivity.class);
                intent.putExtra("productDetails", "Delivered");
                intent.putExtra("filterType", Constants.bestSellerFilter);
                intent.putExtra("tittle", "productDetails");

                context.startActivity(intent);
            });
        } else {

            // One variant shows add-to-cart; several hide it and may show a price range; with no
            // variants neither branch runs, so these views keep their current visibility.
            if (productsBeansList.get(pos - 1).getVariants().size() == 1) {
                holder.binding.addToCart.setVisibility(View.VISIBLE);
                holder.binding.multiVariant.setVisibility(View.GONE);
            } else if (productsBeansList.get(pos - 1).getVariants().size() > 1) {
                holder.binding.addToCart.setVisibility(View.GONE);
                final ArrayList<Integer> integers = new ArrayList<Integer>();

                for (int i = 0; i < productsBeansList.get(pos - 1).getVariants().size(); i++) {
                    // Collects each variant's price so the range can be taken from the lowest and
                    // highest.
                    integers.add(productsBeansList.get(pos - 1).getVariants().get(i).getPrices().getPrice());
                }

                // Example: prices 1500, 2500 and 2000 put the formatted 1500 in varFrom and 2500
                // in varTo.
                if (Collections.min(integers) != Collections.max(integers)) {
                    holder.binding.varFrom.setText(Utils.PriceFormat(Collections.min(integers)));
                    holder.binding.varTo.setText(Utils.PriceFormat(Collections.max(integers)));
                    holder.binding.multiVariant.setVisibility(View.VISIBLE);
                }

            }
            final PreferenceHelper helper = new PreferenceHelper(context);

            Gson s = new Gson();
            // The translation is turned back into JSON so key presence can be checked; Gson leaves
            // out null fields by default, so a null short description gives no key.
            String x = s.toJson(productsBeansList.get(pos - 1).getTranslation());
            String description = "";
            try {
                JSONObject jsonObject = new JSONObject(x);

                if (hasKey(jsonObject, "shortDescription")) {
                    if (productsBeansList.get(pos - 1).getTranslation().getShortDescription() != null &&
                            !productsBeansList.get(pos - 1).getTranslation().getShortDescription().equals("")) {
                        description = productsBeansList.get(pos - 1).getTranslation().getShortDescription();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String name = productsBeansList.get(pos - 1).getTranslation().getName();
            holder.binding.tvProdName.setText(name);

            // Example: a 120-character description shows its first 50 characters, a 30-character
            // one shows in full.
            if (description != null && !description.equals("")) {
                int len = description.length();
                if (len < 50) {
                    len = description.length();
                } else {
                    len = 50;
                }

                holder.binding.tvProdCode.setHtml(description.substring(0, len), new HtmlHttpImageGetter(holder.binding.tvProdCode));
            }

            // The old-price view is hidden for every product row.
            holder.binding.hideOldprice.setVisibility(View.GONE);
            if (!productsBeansList.get(pos - 1).getVariants().isEmpty()) {
                // Same Gson round trip as for the translation: the price is shown only if the
                // serialized prices object has a price key, otherwise the text is "0".
                String newresponse = s.toJson(productsBeansList.get(pos - 1).getVariants().get(0).getPrices());
                try {
                    JSONObject json = new JSONObject(newresponse);

                    if (hasKey(json, "price")) {
                        // Prices are stored in minor units
                        holder.binding.tvProdPriceAfter.setText(Utils.PriceFormat(productsBeansList.get(pos - 1).getVariants().get(0).getPrices().getPrice()));
                    } else {
                        holder.binding.tvProdPriceAfter.setText("0");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                holder.binding.tvProdPriceAfter.setText("0");
            }

            // The currency comes from the stored preferences, not from the product, so every card
            // shows the same currency.
            holder.binding.aftercurrency.setText(helper.getchannelCurrency());
            if (!productsBeansList.get(pos - 1).getImages().isEmpty()) {
                // The first image URL is kept so add-to-cart can pass it on; it stays empty when
                // the product has no images.
                imageurl1 = MyApplication.Image_URL_Online + productsBeansList.get(pos - 1).getImages().get(0).getPath();
                // Both callbacks hide the row's progress bar; returning false lets Glide continue
                // its normal handling of the result.
                Glide.with(context).load(MyApplication.Image_URL_Online + productsBeansList.get(pos - 1).getImages().get(0).getPath()).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.binding.progressBarload.setVisibility(View.GONE);
                        // On failure the placeholder drawable is loaded into the same image view
                        // through the handler.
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

            // The info icon is shown only when there is an image to zoom.
            if (!productsBeansList.get(pos - 1).getImages().isEmpty()) {
                holder.binding.icInfo.setVisibility(View.VISIBLE);

                holder.binding.icInfo.setOnClickListener((v) -> {
                    Dialog dialog = new Dialog(context, R.style.coupon_Dialog);
                    dialog.setContentView(R.layout.dialog_zoom_in);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);

                    // Keeps the soft keyboard hidden while the zoom dialog is open.
                    Objects.requireNonNull(dialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                    if (!dialog.isShowing())
                        dialog.show();

                    final ZoomageView zoomImage = dialog.findViewById(R.id.myZoomageView);
                    final ProgressBar bar = dialog.findViewById(R.id.progressBarload);

                    // Loads the same first image again into the zoom view, with the dialog's own
                    // progress bar and placeholder fallback.
                    Glide.with(context).load(MyApplication.Image_URL_Online + productsBeansList.get(pos - 1).getImages().get(0).getPath()).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            bar.setVisibility(View.GONE);
                            handler.post(() -> Glide.with(context).load(R.drawable.placeholder_image).into(zoomImage));
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            bar.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(zoomImage);

                    final TextView textView = dialog.findViewById(R.id.close);


                    // The close view dismisses the dialog only if it is still showing.
                    textView.setOnClickListener(view -> {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    });

                });
            }

            // Sends only the product code to the fragment, which handles opening the details.
            holder.itemView.setOnClickListener(view -> {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                fragmentHome.getProductDetails(productsBeansList.get(pos - 1).getCode());
            });

            // imageurl1 is reassigned above, so the lambda below needs this effectively final copy
            // to capture it.
            final String finalImageurl = imageurl1;
            holder.binding.addToCart.setOnClickListener(view -> {
                int qun;
                // Untracked variants are treated as having ample stock
                if (!productsBeansList.get(pos - 1).getVariants().get(0).isTracked()) {
                    qun = 100;
                } else {
                    // Integer.parseInt needs the stock string to hold a plain integer.
                    qun = Integer.parseInt(productsBeansList.get(pos - 1).getVariants().get(0).getStock());
                }

                // The quantity string is always "1"; the stock count from above is passed as a
                // separate argument.
                if (qun >= 1) {
                    Utils.AddToCart(context,
                            productsBeansList.get(pos - 1).getVariants().get(0).getCode(),
                            "1", qun,
                            name,
                            productsBeansList.get(pos - 1).getVariants().get(0).getPrices().getPrice(),
                            productsBeansList.get(pos - 1).getVariants().get(0).getPrices().getOriginalPrice(),
                            finalImageurl);
                } else {
                    // Shown when a tracked variant has less than one unit in stock.
                    Toast.makeText(context, context.getString(R.string.no_item_in_stock), Toast.LENGTH_LONG).show();
                }
            });
        }
        // Applies the binding changes at once, so the row is laid out with this position's data.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows at all, not even the leading row or the button; an empty list
        // gives just those 2.
        return productsBeansList == null ? 0 : productsBeansList.size() + 2;
    }

    @Override
    public long getItemId(int position) {
        // The leading row gets id -1, the same value as RecyclerView.NO_ID.
        return position - 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView reuses a holder only at the
        // position it was created for.
        return position - 1;
    }

    /**
     * Holds the data binding so onBindViewHolder can reach the row's views without lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final OneListItemInTodaysDealBinding binding;

        ViewHolder(OneListItemInTodaysDealBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }

}
