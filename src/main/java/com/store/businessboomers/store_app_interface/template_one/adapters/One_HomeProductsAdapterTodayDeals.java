/*
 * Binds a list of featured products into cards placed between a leading spacer item and a trailing
 * see-more card. The adapter therefore reports two more items than the list holds, and it shifts
 * the bound position back by one before it reads a product. Each product card shows the name, a
 * short description, the first variant's price, a price range when variants differ in price, the
 * channel currency and the first image loaded with Glide, with a placeholder on failure. Tapping a
 * card asks the home fragment for product details, the info icon opens a zoomable image dialog,
 * and the cart button adds the first variant through Utils.AddToCart.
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

public class One_HomeProductsAdapterTodayDeals extends RecyclerView.Adapter<One_HomeProductsAdapterTodayDeals.ViewHolder> {
    /**
     * Products shown between the spacer and the see-more card, indexed by adapter position minus
     * one.
     */
    private ArrayList<HomePageMultiFilter.ItemsBean.FeaturedBean> productsBeansList;
    private final One_FrHomePageView fragmentHome;
    /**
     * Time of the last accepted tap, in elapsedRealtime milliseconds. The see-more button and the
     * product card share it, so a tap within 500 ms of either earlier accepted tap is ignored.
     */
    private long mLastClickTime = 0;
    private int filterType;
    private int Size;
    /**
     * Created on the thread that builds the adapter and bound to that thread's looper. It runs
     * placeholder loads after a Glide failure callback has returned.
     */
    Handler handler= new Handler();

    public Context context;


    /**
     * Keeps the context for Glide, intents, preferences and toasts, and the fragment that handles
     * product-detail requests.
     */
    public One_HomeProductsAdapterTodayDeals(Context context, One_FrHomePageView fragmentHome, List<HomePageMultiFilter.ItemsBean.FeaturedBean> products, boolean isNew, int filterType, int Size) {
        this.context = context;
        // The passed List is cast, not copied, so callers must pass an ArrayList or construction
        // throws ClassCastException; later changes by the caller show up here.
        this.productsBeansList = (ArrayList<HomePageMultiFilter.ItemsBean.FeaturedBean>) products;
        this.fragmentHome = fragmentHome;
        this.filterType = filterType;
        this.Size = Size;

    }

    @NonNull
    @Override
    public One_HomeProductsAdapterTodayDeals.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Every position, whether spacer, product or see-more, inflates the same layout, and the
        // bind step hides or shows its parts.
        OneListItemInTodaysDealBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.one_list_item_in_todays_deal, viewGroup, false);
        return new ViewHolder(binding);
    }

    /**
     * Returns false for a null object, so callers can test for a key without a separate null
     * check.
     */
    private boolean hasKey(JSONObject jsonObject, String key)  {
        return jsonObject != null && jsonObject.has(key);
    }


    @Override
    public void onBindViewHolder(@NonNull One_HomeProductsAdapterTodayDeals.ViewHolder holder, int position) {
        // position 0 is a leading spacer and the last position the "see more" card; products sit in between
        if (position == 0) {
            // The spacer keeps the inflated card but hides its main container.
            holder.binding.linear.setVisibility(View.GONE);
        }
        else if (position == getItemCount() - 1) {
            // Example with 3 products: getItemCount is 5, positions 1 to 3 are products and
            // position 4 is this see-more card.
            holder.binding.layoutContentOfCard.setVisibility(View.GONE);
            holder.binding.ibSeeMore.setVisibility(View.VISIBLE);
            holder.binding.ibSeeMore.setOnClickListener(v -> {
                // Drops a tap that comes less than 500 ms after the last accepted tap.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Opens the category screen in today's-deals filter mode rather than for one
                // category.
                Intent intent = new Intent(context, One_MainCategoryActivity.class);
                intent.putExtra("productDetails", "Delivered");
                intent.putExtra("filterType", Constants.todaDealsFilter);
                intent.putExtra("tittle", "productDetails");
                context.startActivity(intent);
            });
        }
        else {
            // Turns the adapter position into a list index: position 1 binds product 0 and
            // position 3 binds product 2.
            position--;
            String productImage = "";
            // A single variant can go straight to the cart. With zero variants neither branch runs
            // and both views keep their current visibility.
            if (productsBeansList.get(position).getVariants().size() == 1) {
                holder.binding.addToCart.setVisibility(View.VISIBLE);
                holder.binding.multiVariant.setVisibility(View.GONE);
            }
            else if (productsBeansList.get(position).getVariants().size() > 1) {
                holder.binding.addToCart.setVisibility(View.GONE);
                // Collects every variant's price so the cheapest and dearest can be compared.
                ArrayList<Integer> temps = new ArrayList<>();
                for (int i = 0; i < productsBeansList.get(position).getVariants().size(); i++) {
                    temps.add(productsBeansList.get(position).getVariants().get(i).getPrices().getPrice());
                }
                // The range shows only when prices differ. Prices 1500, 2000 and 1500 show 1500 to
                // 2000, while all-equal prices keep the range hidden. The Integer objects are
                // compared with equals, so this is a value comparison.
                if (!Collections.min(temps).equals(Collections.max(temps))) {
                    holder.binding.varFrom.setText(Utils.PriceFormat(Collections.min(temps)));
                    holder.binding.varTo.setText(Utils.PriceFormat(Collections.max(temps)));
                    holder.binding.multiVariant.setVisibility(View.VISIBLE);
                }
            }

            if (position != productsBeansList.size()) {


                final int finalPosition = position;
                PreferenceHelper preferenceHelper = new PreferenceHelper(context);
                Gson gson = new Gson();
                // The translation is serialized to JSON only to test whether a shortDescription
                // field exists. Gson leaves null fields out by default, so a missing key means
                // there is no description.
                String json = gson.toJson(productsBeansList.get(position).getTranslation());
                String productDescription = "";
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (hasKey(jsonObject, "shortDescription") && productsBeansList.get(position).getTranslation().getShortDescription() != null) {
                        productDescription = productsBeansList.get(position).getTranslation().getShortDescription();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String productName = productsBeansList.get(position).getTranslation().getName();
                holder.binding.tvProdName.setText(productName);
                if (productDescription != null && !productDescription.equals("")) {
                    // Keeps at most the first 50 characters before rendering them as HTML. A
                    // 120-character description shows characters 0 to 49, and a 30-character one
                    // shows in full.
                    int desLength = productDescription.length() < 50 ?productDescription.length() : 50;
                    holder.binding.tvProdCode.setHtml(productDescription.substring(0, desLength), new HtmlHttpImageGetter(holder.binding.tvProdCode));
                }


                // The old price is never shown on this card.
                holder.binding.hideOldprice.setVisibility(View.GONE);
                if (!productsBeansList.get(position).getVariants().isEmpty()) {
                    // The price comes from the first variant only. If the serialized prices lack a
                    // price field, the label shows the literal "0".
                    String pricegson = gson.toJson(productsBeansList.get(position).getVariants().get(0).getPrices());
                    try {
                        final JSONObject valobj = new JSONObject(pricegson);
                        if (hasKey(valobj, "price")) {
                            // Prices are held in minor units and formatted the same way as the
                            // variant price range.
                            holder.binding.tvProdPriceAfter.setText(Utils.PriceFormat(productsBeansList.get(position).getVariants().get(0).getPrices().getPrice()));
                        }
                        else {
                            holder.binding.tvProdPriceAfter.setText("0");
                        }
                    } catch (final JSONException e) {
                        e.printStackTrace();
                    }
                }
                else {
                    holder.binding.tvProdPriceAfter.setText("0");
                }
                // The currency comes from saved preferences, not from the product.
                holder.binding.aftercurrency.setText(preferenceHelper.getchannelCurrency());
                if (!productsBeansList.get(position).getImages().isEmpty()) {
                    // The full image URL is kept so the add-to-cart call can store it with the
                    // item.
                    productImage = MyApplication.Image_URL_Online + productsBeansList.get(position).getImages().get(0).getPath();
                    Glide.with(context).load(MyApplication.Image_URL_Online + productsBeansList.get(position).getImages().get(0).getPath()).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // The progress bar is hidden whether the load fails or succeeds. The
                            // placeholder load is posted so it runs after this callback returns.
                            // Returning false leaves Glide's own failure handling in place.
                            holder.binding.progressBarload.setVisibility(View.GONE);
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
                    }).into(holder.binding.ivProdImage);

                }
                else {
                    // With no images there is nothing to wait for, so the placeholder is shown
                    // directly.
                    holder.binding.progressBarload.setVisibility(View.GONE);
                    handler.post(() -> Glide.with(context)
                            .load(R.drawable.placeholder_image)
                            .into(holder.binding.ivProdImage));
                }
                // The zoom icon appears only when there is an image to enlarge.
                if (!productsBeansList.get(position).getImages().isEmpty()) {
                    holder.binding.icInfo.setVisibility(View.VISIBLE);
                    holder.binding.icInfo.setOnClickListener(view -> {
                        // A new dialog is built on every tap. It can be dismissed by touching
                        // outside it or pressing back, and the soft keyboard is kept hidden.
                        final Dialog dialog = new Dialog(context, R.style.coupon_Dialog);
                        dialog.setContentView(R.layout.dialog_zoom_in);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setCancelable(true);
                        Objects.requireNonNull(dialog.getWindow()).setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        if (!dialog.isShowing()) {
                            dialog.show();
                        }
                        // The dialog is shown before its views are looked up, and the first
                        // product image is then loaded into the zoomable view.
                        final ZoomageView zoomView = dialog.findViewById(R.id.myZoomageView);
                        ProgressBar progressBarload = dialog.findViewById(R.id.progressBarload);

                        // Reads the product through finalPosition, the list index captured at bind
                        // time.
                        Glide.with(context).load(MyApplication.Image_URL_Online + productsBeansList.get(finalPosition).getImages().get(0).getPath()).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                progressBarload.setVisibility(View.GONE);
                                handler.post(() -> Glide.with(context)
                                        .load(R.drawable.placeholder_image)
                                        .into(zoomView));
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                progressBarload.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(zoomView);
                        TextView close = dialog.findViewById(R.id.close);
                        // The close label dismisses the dialog only if it is still showing.
                        close.setOnClickListener(view1 -> {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        });
                    });


                }
                // Effectively final copies so the click lambdas can capture the name and image
                // URL.
                String finalProductName = productName;
                String finalProductImage = productImage;
                holder.itemView.setOnClickListener(view -> {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // Product details are fetched by the fragment using the product code, not the
                    // list index.
                    fragmentHome.getProductDetails(productsBeansList.get(finalPosition).getCode());
                });
                holder.binding.addToCart.setOnClickListener(view -> {
                    int instock;
                    // An untracked variant counts as 100 in stock. A tracked variant's stock
                    // string is parsed as an integer, and non-numeric text throws
                    // NumberFormatException. A tracked stock of "0" shows the out-of-stock toast.
                    if (!productsBeansList.get(finalPosition).getVariants().get(0).isTracked()) {
                        instock = 100;
                    } else {
                        instock = Integer.parseInt(productsBeansList.get(finalPosition).getVariants().get(0).getStock());
                    }
                    if (instock >= 1) {
                        // Always adds quantity "1" of the first variant, passing its current and
                        // original price and the first image URL.
                        Utils.AddToCart(context, productsBeansList.get(finalPosition).getVariants().get(0).getCode(), "1", instock, finalProductName, productsBeansList.get(finalPosition).getVariants().get(0).getPrices().getPrice(), productsBeansList.get(finalPosition).getVariants().get(0).getPrices().getOriginalPrice(), finalProductImage);
                    }
                    else {
                        Toast.makeText(context, context.getString(R.string.no_item_in_stock), Toast.LENGTH_LONG).show();
                    }
                });

            }

        }
        // Applies the binding changes now, so the reused row does not show the previous item's
        // values for a frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // The two extra slots are the spacer and the see-more card. A null list gives 0 items, so
        // neither slot appears.
        return productsBeansList == null ? 0 : productsBeansList.size() + 2;
    }

    @Override
    public long getItemId(int position) {
        // Shifted by one like the list index: the spacer maps to -1 and the first product to 0.
        return position - 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position returns its own value, so the spacer gets -1, the products 0 to size-1,
        // and the see-more card size.
        return position - 1;
    }

    /**
     * Holds the data binding so bind calls reach the card's views without lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final OneListItemInTodaysDealBinding binding;

        ViewHolder(OneListItemInTodaysDealBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
