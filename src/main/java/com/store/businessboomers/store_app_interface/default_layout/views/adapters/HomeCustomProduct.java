/*
 * Binds FilterModelResponse products into RecyclerView cards. Each bind picks a name and
 * description for the stored language and shows a struck-through original price when the first
 * price of the first variant is discounted. It then loads the first image with Glide, falling back
 * to a placeholder. The info icon opens a zoom dialog with the same image, and a card tap passes
 * the product code to the fragment's getProductDetails. Both taps share one timestamp to drop
 * repeats. The list is the caller's own object, and every position has its own view type.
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
import com.store.businessboomers.store_app_interface.comman.services.models.FilterModelResponse;
import com.store.businessboomers.store_app_interface.databinding.ListItemInTodaysDealBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.home.FrHomePageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

import store_app_interface.Constant;

/**
 * Lists product cards with localized name, discount, price, image and a zoom dialog; taps open
 * product details through the home fragment.
 */
public class HomeCustomProduct extends RecyclerView.Adapter<HomeCustomProduct.TodayDealsViewHolder> {
    /**
     * Used for Glide requests, resources, asset fonts and the zoom dialog, so it must be an
     * Activity context for the Dialog to show.
     */
    public Context context;
    /**
     * Read on every bind and by getItemCount. Because it is the caller's list, the caller must
     * notify the adapter after changing it.
     */
    private ArrayList<FilterModelResponse.ProductsBean> productsBeansList;
    /**
     * Receives card taps through getProductDetails.
     */
    private FrHomePageView fragmentHome;
    /**
     * Shared by the zoom and card taps, so a tap on one blocks the other for 500 ms.
     */
    private long mLastClickTime = 0;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the adapter, so it
     * must be built on a Looper thread such as the main thread; the placeholder loads posted to it
     * run there.
     */
    Handler handler = new Handler();

    public HomeCustomProduct(Context context, FrHomePageView fragment, List<FilterModelResponse.ProductsBean> productsBeanList) {
        this.context = context;
        // The cast requires an ArrayList and keeps the caller's list rather than a copy.
        productsBeansList = (ArrayList<FilterModelResponse.ProductsBean>) productsBeanList;
        fragmentHome = fragment;
    }

    @NonNull
    @Override
    public HomeCustomProduct.TodayDealsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent supplies only the
        // layout params.
        ListItemInTodaysDealBinding listItemInTodaysDealBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_in_todays_deal, parent, false);
        return new HomeCustomProduct.TodayDealsViewHolder(listItemInTodaysDealBinding);
    }

    /**
     * A null object counts as having no key, so callers need no separate null check.
     */
    private boolean hasKey(JSONObject ob, String key) {
        return ob == null ? false : ob.has(key);
    }
    @Override
    public void onBindViewHolder(@NonNull TodayDealsViewHolder holder, int position) {
        // Created on every bind, and its language and currency values are read for this row.
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        // Both start empty, so any path that finds no text leaves a blank name or no description
        // rather than null.
        String productName = "", productDescription = "";
        // Translations are turned to JSON only so hasKey can test whether a locale entry exists.
        String jsonObject = new Gson().toJson(productsBeansList.get(position).getTranslations());

        // Pick the name and description for the current language, falling back to the default name
        if (preferenceHelper.getlanguage() != null) {
            // Only "ar_EG" and "en_US" use translations; other codes, or a missing locale entry,
            // fall back to the base name with an empty description.
            try {
                // If getTranslations() is null, Gson writes "null" and this constructor throws
                // JSONException. The catch then leaves productName empty even when getName() has a
                // value.
                JSONObject jsonObject1 = new JSONObject(jsonObject);
                // getlanguage() is called again here; the outer null check rules out a null switch
                // value, which would throw.
                switch (preferenceHelper.getlanguage()) {
                    case "ar_EG": {
                        // Gson skips null fields by default, so the key is present only when the
                        // Arabic entry was serialized; that guards the getAr_EG() calls below.
                        if (hasKey(jsonObject1, "ar_EG")) {
                            if (productsBeansList.get(position).getTranslations().getAr_EG().getName() != null) {
                                productName = productsBeansList.get(position).getTranslations().getAr_EG().getName();
                            }

                            if (productsBeansList.get(position).getTranslations().getAr_EG().getDescription() != null) {
                                productDescription = productsBeansList.get(position).getTranslations().getAr_EG().getDescription();
                            }
                        } else {
                            if (productsBeansList.get(position).getName() != null) {
                                productName = productsBeansList.get(position).getName();
                            }

                        }
                    }
                    break;
                    case "en_US": {
                        if (hasKey(jsonObject1, "en_US")) {
                            if (productsBeansList.get(position).getTranslations().getEn_US().getName() != null) {
                                productName = productsBeansList.get(position).getTranslations().getEn_US().getName();
                            }

                            if (productsBeansList.get(position).getTranslations().getEn_US().getDescription() != null) {
                                productDescription = productsBeansList.get(position).getTranslations().getEn_US().getDescription();
                            }
                        } else {
                            if (productsBeansList.get(position).getName() != null) {
                                productName = productsBeansList.get(position).getName();
                            }

                        }
                    }
                    break;
                    default:
                        if (productsBeansList.get(position).getName() != null) {
                            productName = productsBeansList.get(position).getName();
                        }
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            if (productsBeansList.get(position).getName() != null) {
                productName = productsBeansList.get(position).getName();
            }
        }

        // Reset first because recycled holders may still show the old price from a previous
        // product.
        holder.binding.hideOldprice.setVisibility(View.GONE);
        // Only the first price of the first variant is considered; other variants and prices never
        // change the card.
        if (productsBeansList.get(position).isDiscounted() && !productsBeansList.get(position).getVariants().isEmpty()
                && productsBeansList.get(position).getVariants().get(0).getPrices() != null && !productsBeansList.get(position).getVariants().get(0).getPrices().isEmpty()) {
            // Both stay 0 when a price is negative, which fails the later > 0 test and keeps the
            // old price hidden.
            int oldPrice = 0, discountPrice = 0;

            // Reached only with at least one variant with one price, as in the checked path
            // below.
            if (productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price() >= 0) {
                oldPrice = productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price();
            }

            if (productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getPrice() >= 0) {
                // The discount is original minus current price, e.g. 200 − 150 = 50.
                discountPrice = productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price() - productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getPrice();
            }

            // Zero values skip the strike-through display, which also avoids dividing by zero.
            if (oldPrice > 0 && discountPrice > 0) {
                // Integer percent rounded down, e.g. 50 * 100 / 200 = 25.
                int percentage = discountPrice * 100 / oldPrice;

                holder.binding.hideOldprice.setVisibility(View.VISIBLE);
                holder.binding.tvProdPriceBefor.setText(Utils.PriceFormat(productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price()));
                // OR keeps the existing paint flags and adds strike-through; setting it again on a
                // reused holder changes nothing.
                holder.binding.tvProdPriceBefor.setPaintFlags(holder.binding.tvProdPriceBefor.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.binding.beforecurrency.setText(preferenceHelper.getchannelCurrency());
            }
        }

        // Status and bestseller views are only made visible and never hidden again, so a recycled
        // holder can keep them.
        if (productsBeansList.get(position).isNewX())
            holder.binding.tvProStatus.setVisibility(View.VISIBLE);

        productsBeansList.get(position).isFeatured();

        if (productsBeansList.get(position).isBestseller())
            holder.binding.BestSellerChart.setVisibility(View.VISIBLE);

        // Set even when empty, so a nameless row still overwrites any earlier text.
        holder.binding.tvProdName.setText(productName);


        if (productDescription != null && !productDescription.equals("")) {
            // Show at most the first 50 characters of the description
            int count = 50;

            // Cut to at most 50 characters, e.g. 120 characters become 50 and 30 stay 30; the cut
            // can split an HTML tag.
            if (productDescription.length() < 50) {
                count = productDescription.length();
            }

            // setHtml renders the cut text as HTML, and HtmlHttpImageGetter fetches any images the
            // markup points to into tvProdCode.
            holder.binding.tvProdCode.setHtml(productDescription.substring(0, count), new HtmlHttpImageGetter(holder.binding.tvProdCode));
        }
        // Constant.type is read on every bind, so the glow look reaches all rows only if the type
        // is set before binding starts.
        if (Constant.type == ConstantEnum.Type.glow) {

            // The font is loaded from assets on every bind for this theme.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/MisterRoosterFree-Regular.otf");
            holder.binding.tvProdName.setTypeface(typeface);
            // setTextSize(float) takes scaled pixels, so 22 follows the user's font scale.
            holder.binding.tvProdName.setTextSize(22f);


            // The colour comes from MyApplication.res when online and from the context resources
            // otherwise.
            if (GlobalClass.isOnline) {
                holder.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                holder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
            } else {
                holder.binding.tvProdPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                holder.binding.aftercurrency.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
            }
        }
        // An empty variant or price list shows "0" instead of throwing.
        if (!productsBeansList.get(position).getVariants().isEmpty()) {
            if (productsBeansList.get(position).getVariants().get(0).getPrices() != null && !productsBeansList.get(position).getVariants().get(0).getPrices().isEmpty()) {
                // Shows the current price, so a discounted card reads the struck original beside
                // this one, e.g. 200 struck next to 150.
                holder.binding.tvProdPriceAfter.setText(Utils.PriceFormat(productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getPrice()));

            } else {
                holder.binding.tvProdPriceAfter.setText("0");
            }
        } else {
            holder.binding.tvProdPriceAfter.setText("0");
        }

        // Uses the same currency string as the struck price, so both prices show the same unit.
        holder.binding.aftercurrency.setText(preferenceHelper.getchannelCurrency());

        if (!productsBeansList.get(position).getImages().isEmpty()) {
            // The URL is the online base string followed directly by the first image's path, with
            // no separator added here.
            Glide.with(context).load(MyApplication.Image_URL_Online + productsBeansList.get(position).getImages().get(0).getPath()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // The spinner is hidden on both outcomes so it never outlives the request.
                    holder.binding.progressBarload.setVisibility(View.GONE);
                    // Posted so the placeholder load starts outside the failing request's
                    // callback; returning false lets Glide go on with its own failure handling.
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
            // With no images, the spinner is hidden and the placeholder is posted through the
            // Handler at once.
            holder.binding.progressBarload.setVisibility(View.GONE);
            handler.post(() -> Glide.with(context).load(R.drawable.placeholder_image).into(holder.binding.ivProdImage));
        }

        // The icon is wired only for rows with an image, so the dialog's get(0) on images is never
        // reached for an empty list.
        if (!productsBeansList.get(position).getImages().isEmpty()) {

            // In the glow theme the icon is neither tinted nor made visible here, yet its click
            // listener below is still set.
            if (Constant.type != ConstantEnum.Type.glow) {

                // The tint source follows GlobalClass.isOnline, the same switch used for the price
                // colours above.
                if (GlobalClass.isOnline) {
                    holder.binding.icInfo.setColorFilter(MyApplication.res.getColor(R.color.DefaultPrimary));
                } else {
                    holder.binding.icInfo.setColorFilter(context.getResources().getColor(R.color.DefaultPrimary));
                }
                holder.binding.icInfo.setVisibility(View.VISIBLE);
            }
            holder.binding.icInfo.setOnClickListener(v -> {

                // Ignores taps within 500 ms of the last one, so one tap opens a single dialog.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                // Stored before the dialog is built, so a second tap that arrives while it opens
                // is dropped.
                mLastClickTime = SystemClock.elapsedRealtime();
                // A new Dialog is built on every accepted tap, styled by coupon_Dialog.
                final Dialog dialog = new Dialog(context, R.style.coupon_Dialog);
                dialog.setContentView(R.layout.dialog_zoom_in);
                // Together with setCancelable, this lets a tap outside or the back key close the
                // dialog as well as the close button.
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                // requireNonNull throws NullPointerException here if the dialog has no window,
                // instead of failing later.
                Objects.requireNonNull(dialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                // The dialog is shown before its views are looked up and the image loads into
                // them.
                if (!dialog.isShowing())   dialog.show();

                // Looked up on the dialog after setContentView, so these ids must exist in
                // dialog_zoom_in.
                ZoomageView zoomView = dialog.findViewById(R.id.myZoomageView);
                ProgressBar progressBarload = (ProgressBar) dialog.findViewById(R.id.progressBarload);

                // The card's image URL is requested again, this time into the zoomable view.
                Glide.with(context).load(MyApplication.Image_URL_Online + productsBeansList.get(position).getImages().get(0).getPath()).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBarload.setVisibility(View.GONE);
                        handler.post(() -> Glide.with(context).load(R.drawable.placeholder_image).into(zoomView));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progressBarload.setVisibility(View.GONE);
                        return false;
                    }
                }).into(zoomView);

                // A close id missing from the layout gives null, and the next line then throws.
                TextView close = dialog.findViewById(R.id.close);
                close.setOnClickListener(v1 -> {
                    // The isShowing check keeps a second tap from dismissing an already closed
                    // dialog.
                    if (dialog.isShowing()) dialog.dismiss();
                });
            });
        }

        // Captures the bind position, so the list must not shift without a rebind.
        holder.itemView.setOnClickListener(v -> {

            // Uses the same 500 ms gate and timestamp as the zoom icon.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();


            // The fragment gets only the product code, not the bean.
            fragmentHome.getProductDetails(productsBeansList.get(position).getCode());
        });

        // Applies pending binding changes now rather than on the next frame, so the row is
        // measured with this product's data.
        holder.binding.executePendingBindings();
    }


    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return productsBeansList == null ? 0 : productsBeansList.size();
    }

    /**
     * Distinct types also give each position its own recycled pool, so long lists create more
     * holders.
     */
    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so holders are never reused across positions.
        return position;
    }


    /**
     * Keeps the data binding so onBindViewHolder reaches every view without findViewById.
     */
    static class TodayDealsViewHolder extends RecyclerView.ViewHolder {
        final ListItemInTodaysDealBinding binding;

        /**
         * The binding's root becomes the row view that RecyclerView lays out.
         */
        TodayDealsViewHolder(ListItemInTodaysDealBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
