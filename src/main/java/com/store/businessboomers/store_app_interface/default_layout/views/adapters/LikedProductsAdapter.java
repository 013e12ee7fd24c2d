/*
 * Binds a RecyclerView of product cards, each with a name, a short description, a price with its
 * currency, an image, and badges for discount, new and bestseller, from one of two product lists.
 * The boolean given to the constructor decides whether the plain product list or the associated
 * product list is read, both in onBindViewHolder and in getItemCount. Text comes from the
 * translation that matches the stored language, styling depends on the static Constant.type and
 * FrMoriCategoryView.TaxonCode, and a tap passes the product code and name to whichever detail
 * view the constructor received.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.ConstantEnum;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.FilterModelResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.SingleProduct;
import com.store.businessboomers.store_app_interface.databinding.ListItemInTodaysDealBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.filter.FrMoriCategoryView;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.filter.FrProductDetailsB84;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.filter.FrProductDetailsView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

import store_app_interface.Constant;

/**
 * One adapter serves both list kinds; only the list that matches isAssocition is read, so the
 * other may stay null.
 */
public class LikedProductsAdapter extends RecyclerView.Adapter<LikedProductsAdapter.TodayDealsViewHolder> {
    /**
     * One timestamp is shared by every row, so a tap on any card within 500 ms of a handled tap on
     * another card is ignored too.
     */
    private long mLastClickTime = 0;

    /**
     * Holds the data binding so that onBindViewHolder can reach every view of the card through it.
     */
    static class TodayDealsViewHolder extends RecyclerView.ViewHolder {
        final ListItemInTodaysDealBinding binding;

        TodayDealsViewHolder(ListItemInTodaysDealBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Read only when isAssocition is false; onBindViewHolder and getItemCount index it by adapter
     * position.
     */
    private ArrayList<FilterModelResponse.ProductsBean> productsBeansList;
    public Context context;
    /**
     * Used by the click handler only when Constant.type is b84; the constructors that take
     * FrProductDetailsView leave it null.
     */
    private FrProductDetailsB84 detailsViewb84;
    /**
     * Chooses the list: false reads productsBeansList, true reads associatedProductsBeans.
     */
    private boolean isAssocition;
    /**
     * Read only when isAssocition is true.
     */
    private List<SingleProduct.AssociationsBean.AssociatedProductsBean> associatedProductsBeans;
    /**
     * Used by the click handler for every type other than b84; it stays null when a
     * FrProductDetailsB84 constructor is used.
     */
    private FrProductDetailsView detailsView;

    /**
     * The list is cast to ArrayList, so callers must pass an ArrayList or the cast throws
     * ClassCastException. The flag should be false here, since this constructor fills only
     * productsBeansList.
     */
    public LikedProductsAdapter(Context context, FrProductDetailsB84 detailsViewb84, List<FilterModelResponse.ProductsBean> productsBeansList, boolean isAssocition) {
        this.context = context;
        this.productsBeansList = (ArrayList<FilterModelResponse.ProductsBean>) productsBeansList;
        this.detailsViewb84 = detailsViewb84;
        this.isAssocition = isAssocition;
    }

    /**
     * Same as the constructor above, but clicks go to a FrProductDetailsView, so Constant.type
     * must not be b84 for taps to reach a non-null target.
     */
    public LikedProductsAdapter(Context context, FrProductDetailsView detailsViewView, List<FilterModelResponse.ProductsBean> productsBeansList, boolean isAssocition) {
        this.context = context;
        this.productsBeansList = (ArrayList<FilterModelResponse.ProductsBean>) productsBeansList;
        this.detailsView = detailsViewView;
        this.isAssocition = isAssocition;
    }

    /**
     * Fills only associatedProductsBeans, so the flag should be true; with false, getItemCount
     * finds productsBeansList null and reports zero rows.
     */
    public LikedProductsAdapter(FragmentActivity context, FrProductDetailsB84 detailsViewb84, List<SingleProduct.AssociationsBean.AssociatedProductsBean> associatedProductsBeans, boolean isAssocitions) {
        this.context = context;
        this.associatedProductsBeans = associatedProductsBeans;
        this.detailsViewb84 = detailsViewb84;
        this.isAssocition = isAssocitions;
    }


    /**
     * Associated-list variant for FrProductDetailsView; as with the other constructors, the detail
     * view must match Constant.type.
     */
    public LikedProductsAdapter(FragmentActivity context, FrProductDetailsView detailsViewView, List<SingleProduct.AssociationsBean.AssociatedProductsBean> associatedProductsBeans, boolean isAssocitions) {
        this.context = context;
        this.associatedProductsBeans = associatedProductsBeans;
        this.detailsView = detailsViewView;
        this.isAssocition = isAssocitions;
    }

    @Override
    public TodayDealsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the card with attachToRoot false because RecyclerView attaches the item view
        // itself.
        ListItemInTodaysDealBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_in_todays_deal, parent, false);
        return new TodayDealsViewHolder(binding);
    }

    /**
     * Returns false for a null object instead of throwing, so it can be used on any parsed JSON.
     */
    private boolean hasKey(JSONObject jObject, String key) {
        return jObject != null && jObject.has(key);
    }

    @Override
    public void onBindViewHolder(TodayDealsViewHolder holder, final int position) {
        // Read on each bind so that the language and currency reflect the current preferences.
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        // Theme override for the mori and mince types, used only while the static TaxonCode equals
        // "Morisushi"; there is no else branch, so in other cases these views keep the colours
        // from the layout or from an earlier bind.
        if ((Constant.type == ConstantEnum.Type.mori || Constant.type == ConstantEnum.Type.mince)
                && FrMoriCategoryView.TaxonCode != null
                && FrMoriCategoryView.TaxonCode.equals("Morisushi")
        ) {
            holder.binding.varTo.setTextColor(Color.parseColor("#FF9E18"));
            holder.binding.staticTo.setTextColor(Color.parseColor("#FF9E18"));

            holder.binding.varFrom.setTextColor(Color.parseColor("#FF9E18"));
            holder.binding.staticFrom.setTextColor(Color.parseColor("#FF9E18"));

            holder.binding.aftercurrency.setTextColor(Color.parseColor("#FF9E18"));
            holder.binding.tvProdPriceAfter.setTextColor(Color.parseColor("#FF9E18"));

            holder.binding.beforecurrency.setTextColor(Color.parseColor("#FF9E18"));
            holder.binding.tvProdPriceBefor.setTextColor(Color.parseColor("#FF9E18"));

            holder.binding.tvProdCode.setTextColor(Color.parseColor("#FF9E18"));
            holder.binding.tvProdName.setTextColor(Color.parseColor("#FF9E18"));

            // Black backgrounds behind the orange text set above.
            holder.binding.lowBackground.setBackgroundColor(Color.parseColor("#000000"));
            holder.binding.imagebackgroundLayout.setBackgroundColor(Color.parseColor("#000000"));

            holder.binding.maincard.setCardBackgroundColor(Color.parseColor("#000000"));

        }
        // Plain product list; the else branch binds the associated list with the same steps.
        if (!isAssocition) {
            // The translations object is serialised back to JSON only to test which language keys
            // exist; Gson leaves out null fields by default, so a missing translation has no key
            // and its getter is never dereferenced below.
            String mVariantTranslation = new Gson().toJson(productsBeansList.get(position).getTranslations());
            String productDesc = "";
            String productName = "";

            // With no stored language the untranslated product name is used and the description
            // stays empty.
            if (preferenceHelper.getlanguage() != null) {
                try {
                    JSONObject jObject = new JSONObject(mVariantTranslation);
                    // Only en_US and ar_EG have translations; for either, a missing key falls back
                    // to the base name and leaves the description empty.
                    switch (preferenceHelper.getlanguage()) {
                        case "en_US":
                            if (hasKey(jObject, "en_US")) {
                                productName = productsBeansList.get(position).getTranslations().getEn_US().getName() != null ? productsBeansList.get(position).getTranslations().getEn_US().getName() : "";
                                productDesc = productsBeansList.get(position).getTranslations().getEn_US().getDescription() != null ? productsBeansList.get(position).getTranslations().getEn_US().getDescription() : "";
                            } else {
                                productName = productsBeansList.get(position).getName() != null ? productsBeansList.get(position).getName() : "";
                            }
                            break;
                        case "ar_EG":
                            if (hasKey(jObject, "ar_EG")) {
                                productName = productsBeansList.get(position).getTranslations().getAr_EG().getName() != null ? productsBeansList.get(position).getTranslations().getAr_EG().getName() : "";
                                productDesc = productsBeansList.get(position).getTranslations().getAr_EG().getDescription() != null ? productsBeansList.get(position).getTranslations().getAr_EG().getDescription() : "";
                            } else {
                                productName = productsBeansList.get(position).getName() != null ? productsBeansList.get(position).getName() : "";
                            }
                            break;
                        // Any other language uses the base name without a description.
                        default:
                            productName = productsBeansList.get(position).getName() != null ? productsBeansList.get(position).getName() : "";
                            break;
                    }
                } catch (JSONException e) {
                    // If parsing fails, the name and description keep their empty defaults, so the
                    // card shows a blank name.
                    e.printStackTrace();
                }
            } else {
                productName = productsBeansList.get(position).getName() != null ? productsBeansList.get(position).getName() : "";
            }
            // Always set, even when empty, so that a recycled card does not keep an earlier name.
            holder.binding.tvProdName.setText(productName);

            // The description is cut to at most 50 characters before it is rendered as HTML; for
            // example, 120 characters become the first 50, and 30 characters stay 30. An empty
            // description clears the view.
            if (productDesc != null && !productDesc.equals("")) {
                int lngth = productDesc.length() < 50 ? productDesc.length() : 50;
                holder.binding.tvProdCode.setHtml(productDesc.substring(0, lngth), new HtmlHttpImageGetter(holder.binding.tvProdCode));
            } else {
                holder.binding.tvProdCode.setText("");
            }

            // Badges are shown or hidden from this row's flags on every bind, so recycled holders
            // do not keep a badge from an earlier row.
            holder.binding.hideOldprice.setVisibility(View.GONE);
            // The glow and tbs types each load their own font from assets on every bind, with a
            // larger name size, and colour the price and currency with the accent colour.
            if (Constant.type == ConstantEnum.Type.glow){
                Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/MisterRoosterFree-Regular.otf");
                holder.binding.tvProdName.setTypeface(font);
                holder.binding.tvProdName.setTextSize(22f);
                // The accent colour comes from MyApplication.res while GlobalClass.isOnline is
                // true and from the context's resources otherwise.
                if (GlobalClass.isOnline){
                    holder.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                    holder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                } else {
                    holder.binding.tvProdPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                    holder.binding.aftercurrency.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                }
            } else if (Constant.type == ConstantEnum.Type.tbs){
                Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Cicle_Fina.ttf");
                holder.binding.tvProdName.setTypeface(font);
                holder.binding.tvProdName.setTextSize(18f);
                if (GlobalClass.isOnline){
                    holder.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                    holder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                } else {
                    holder.binding.tvProdPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                    holder.binding.aftercurrency.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                }
            }

            // Shows the first price of the first variant, formatted by Utils.PriceFormat; with no
            // variants or no prices the text is "0".
            if (!productsBeansList.get(position).getVariants().isEmpty()) {
                if (!productsBeansList.get(position).getVariants().get(0).getPrices().isEmpty()) {
                    holder.binding.tvProdPriceAfter.setText(Utils.PriceFormat(productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getPrice()));
                } else {
                    holder.binding.tvProdPriceAfter.setText("0");

                }
            } else {
                holder.binding.tvProdPriceAfter.setText("0");
            }
            // The currency comes from the stored channel currency, not from the product, so every
            // card shows the same one.
            holder.binding.aftercurrency.setText(preferenceHelper.getchannelCurrency());

            // The first image path is appended to MyApplication.Image_URL_Online; with no images a
            // placeholder drawable is loaded. In both cases the loading indicator is hidden right
            // away, without waiting for Glide to finish.
            if (!productsBeansList.get(position).getImages().isEmpty()) {
                Glide.with(context)
                        .asBitmap()
                        .load(MyApplication.Image_URL_Online + productsBeansList.get(position).getImages().get(0).getPath())
                        .into(holder.binding.ivProdImage);
                holder.binding.progressBarload.setVisibility(View.GONE);
            } else {
                Glide.with(context)
                        .load(R.drawable.placeholder_image)
                        .into(holder.binding.ivProdImage);
                holder.binding.progressBarload.setVisibility(View.GONE);
            }
            // The badge needs the discounted flag and a first price; otherwise it is hidden, so a
            // recycled card never keeps an earlier badge.
            if (productsBeansList.get(position).isDiscounted() && !productsBeansList.get(position).getVariants().isEmpty() && !productsBeansList.get(position).getVariants().get(0).getPrices().isEmpty()) {
                // Reached only with at least one variant with one price, as in the price block
                // above.
                int oldPrice = productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price() >= 0 ? productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price() : 0;
                // Despite its name, newPrice holds original price minus price, the amount saved;
                // it falls to 0 when the price is negative.
                int newPrice = productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getPrice() >= 0 ? productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price() - productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getPrice() : 0;
                // The saving is given as an integer percentage of the original price, with integer
                // division rounding down. For example, original 200 and price 150 give 50 * 100 /
                // 200 = 25, shown as "-25%"; original 300 and price 200 give 10000 / 300 = 33. A
                // zero original price or a zero saving gives 0.
                int discountRate = oldPrice > 0 && newPrice > 0 ? newPrice * 100 / oldPrice : 0;
                // The label joins the localised discount string, " -", the rate and "%".
                holder.binding.tvProdPaymentStatus.setText(context.getString(R.string.discount) + " -" + String.valueOf(discountRate) + "%");
                holder.binding.tvProdPaymentStatus.setVisibility(View.VISIBLE);
            } else {
                holder.binding.tvProdPaymentStatus.setVisibility(View.GONE);
            }
            // Shown or hidden on each bind from the product's new flag.
            if (productsBeansList.get(position).isNewX()) {
                holder.binding.tvProStatus.setVisibility(View.VISIBLE);
            } else {
                holder.binding.tvProStatus.setVisibility(View.GONE);
            }
            if (productsBeansList.get(position).isFeatured()) {

            }

            // Shown or hidden on each bind from the bestseller flag.
            if (productsBeansList.get(position).isBestseller()) {
                holder.binding.BestSellerChart.setVisibility(View.VISIBLE);
            } else {
                holder.binding.BestSellerChart.setVisibility(View.GONE);
            }
            // The lambda captures the position from bind time and reads the list at that index
            // when tapped.
            holder.itemView.setOnClickListener((V) -> {
                        // Ignore repeated taps within 500 ms
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                            return;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();
                        // The target follows Constant.type, not which constructor was used, so the
                        // matching detail view field must be set.
                        if (Constant.type == ConstantEnum.Type.b84) {
                            String name = productsBeansList.get(position).getName();
                            detailsViewb84.openProductDetails(productsBeansList.get(position).getCode(), name);

                        } else {
                            String name = productsBeansList.get(position).getName();
                            detailsView.openProductDetails(productsBeansList.get(position).getCode(), name);
                        }

                    }
            );
        } else {
            // Binds nothing when the list is empty; getItemCount then reports zero rows, so this
            // bind is not requested anyway.
            if (!associatedProductsBeans.isEmpty()) {
                // Same key test as in the plain branch: Gson leaves out null translations, so
                // hasKey tells whether that language's getter can be read.
                String mVariantTranslation = new Gson().toJson(associatedProductsBeans.get(position).getTranslations());
                String productName = "";
                String productDesc = "";

                // With no stored language the base name is used and the description stays empty.
                if (preferenceHelper.getlanguage() != null) {
                    try {
                        JSONObject jObject = new JSONObject(mVariantTranslation);
                        // Mirrors the plain branch: en_US and ar_EG use their translation when its
                        // key is present and otherwise fall back to the base name.
                        switch (preferenceHelper.getlanguage()) {
                            case "en_US":
                                if (hasKey(jObject, "en_US")) {
                                    productName = associatedProductsBeans.get(position).getTranslations().getEn_US().getName() != null ? associatedProductsBeans.get(position).getTranslations().getEn_US().getName() : "";
                                    productDesc = associatedProductsBeans.get(position).getTranslations().getEn_US().getDescription() != null ? associatedProductsBeans.get(position).getTranslations().getEn_US().getDescription() : "";
                                } else {
                                    productName = associatedProductsBeans.get(position).getName() != null ? associatedProductsBeans.get(position).getName() : "";
                                }
                                break;

                            case "ar_EG":
                                if (hasKey(jObject, "ar_EG")) {
                                    productName = associatedProductsBeans.get(position).getTranslations().getAr_EG().getName() != null ? associatedProductsBeans.get(position).getTranslations().getAr_EG().getName() : "";
                                    productDesc = associatedProductsBeans.get(position).getTranslations().getAr_EG().getDescription() != null ? associatedProductsBeans.get(position).getTranslations().getAr_EG().getDescription() : "";
                                } else {
                                    productName = associatedProductsBeans.get(position).getName() != null ? associatedProductsBeans.get(position).getName() : "";
                                }
                                break;
                            default:
                                productName = associatedProductsBeans.get(position).getName() != null ? associatedProductsBeans.get(position).getName() : "";
                                break;
                        }
                    } catch (JSONException e) {
                        // A parse failure leaves the name blank and the description empty.
                        e.printStackTrace();
                    }
                } else {
                    productName = associatedProductsBeans.get(position).getName() != null ? associatedProductsBeans.get(position).getName() : "";
                }
                // Set on each bind so that recycled cards never show a stale name.
                holder.binding.tvProdName.setText(productName);
                // At most the first 50 characters of the description are rendered as HTML; an
                // empty one clears the view.
                if (productDesc != null && !productDesc.equals("")) {
                    int lngth = productDesc.length() < 50 ? productDesc.length() : 50;
                    holder.binding.tvProdCode.setHtml(productDesc.substring(0, lngth), new HtmlHttpImageGetter(holder.binding.tvProdCode));
                } else {
                    holder.binding.tvProdCode.setText("");
                }
                holder.binding.hideOldprice.setVisibility(View.GONE);

                // Same per-type font and accent styling as in the plain branch.
                if (Constant.type == ConstantEnum.Type.glow){
                    Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/MisterRoosterFree-Regular.otf");
                    holder.binding.tvProdName.setTypeface(font);
                    holder.binding.tvProdName.setTextSize(22f);
                    // The accent colour source follows GlobalClass.isOnline, as above.
                    if (GlobalClass.isOnline){
                        holder.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                        holder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                    } else {
                        holder.binding.tvProdPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                        holder.binding.aftercurrency.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                    }
                } else if (Constant.type == ConstantEnum.Type.tbs){
                    Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Cicle_Fina.ttf");
                    holder.binding.tvProdName.setTypeface(font);
                    holder.binding.tvProdName.setTextSize(18f);
                    if (GlobalClass.isOnline){
                        holder.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                        holder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                    } else {
                        holder.binding.tvProdPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                        holder.binding.aftercurrency.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                    }
                }

                // Unlike the plain-product branch, the price text is cleared rather than set to
                // "0" when there is no price.
                if (!associatedProductsBeans.get(position).getVariants().isEmpty() && !associatedProductsBeans.get(position).getVariants().get(0).getPrices().isEmpty()) {
                    holder.binding.tvProdPriceAfter.setText(Utils.PriceFormat(associatedProductsBeans.get(position).getVariants().get(0).getPrices().get(0).getPrice()));
                } else {
                    holder.binding.tvProdPriceAfter.setText("");
                }
                // The currency comes from preferences, the same for every card.
                holder.binding.aftercurrency.setText(preferenceHelper.getchannelCurrency());


                // The image URL is the online base joined with the first image path; with no
                // images the placeholder is used, and the loading indicator is hidden in both
                // cases.
                if (!associatedProductsBeans.get(position).getImages().isEmpty()) {
                    Glide.with(context)
                            .asBitmap()
                            .load(MyApplication.Image_URL_Online + associatedProductsBeans.get(position).getImages().get(0).getPath())
                            .into(holder.binding.ivProdImage);
                    holder.binding.progressBarload.setVisibility(View.GONE);
                } else {
                    Glide.with(context)
                            .load(R.drawable.placeholder_image)
                            .into(holder.binding.ivProdImage);
                    holder.binding.progressBarload.setVisibility(View.GONE);
                }
                // Both the variant list and the first variant's prices are checked before the
                // reads below.
                if (associatedProductsBeans.get(position).isDiscounted() && !associatedProductsBeans.get(position).getVariants().isEmpty() && !associatedProductsBeans.get(position).getVariants().get(0).getPrices().isEmpty()) {
                    // The original price is clamped to zero when negative.
                    int oldPrice = associatedProductsBeans.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price() >= 0 ? associatedProductsBeans.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price() : 0;
                    // As in the plain branch, this holds the amount saved (original minus price),
                    // or 0 when the price is negative.
                    int newPrice = associatedProductsBeans.get(position).getVariants().get(0).getPrices().get(0).getPrice() >= 0 ? associatedProductsBeans.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price() - associatedProductsBeans.get(position).getVariants().get(0).getPrices().get(0).getPrice() : 0;
                    // Same formula: original 80 and price 60 give 20 * 100 / 80 = 25, so "-25%" is
                    // shown.
                    int discountRate = oldPrice > 0 && newPrice > 0 ? newPrice * 100 / oldPrice : 0;
                    holder.binding.tvProdPaymentStatus.setText(context.getString(R.string.discount) + " -" + String.valueOf(discountRate) + "%");
                    holder.binding.tvProdPaymentStatus.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.tvProdPaymentStatus.setVisibility(View.GONE);
                }
                // Shown or hidden from the new flag.
                if (associatedProductsBeans.get(position).isNewX()) {
                    holder.binding.tvProStatus.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.tvProStatus.setVisibility(View.GONE);
                }
                if (associatedProductsBeans.get(position).isFeatured()) {

                }

                // Shown or hidden from the bestseller flag.
                if (associatedProductsBeans.get(position).isBestseller()) {
                    holder.binding.BestSellerChart.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.BestSellerChart.setVisibility(View.GONE);
                }

                // Replaces any listener left on the recycled item view, so each card opens only
                // its own product.
                holder.itemView.setOnClickListener((V) -> {
                            // Ignore repeated taps within 500 ms
                            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                                return;
                            }
                            mLastClickTime = SystemClock.elapsedRealtime();

                            // The field used depends on Constant.type; b84 needs the
                            // FrProductDetailsB84 constructors, and other types need the
                            // FrProductDetailsView ones.
                            if (Constant.type == ConstantEnum.Type.b84) {
                                String name = associatedProductsBeans.get(position).getName();
                                detailsViewb84.openProductDetails(associatedProductsBeans.get(position).getCode(), name);

                            } else {
                                String name = associatedProductsBeans.get(position).getName();
                                detailsView.openProductDetails(associatedProductsBeans.get(position).getCode(), name);
                            }

                        }
                );

            }

        }
        // Applies the binding at once, so the card is fully updated before RecyclerView measures
        // and draws it, rather than on a later frame.
        holder.binding.executePendingBindings();
    }

    /**
     * Counts only the list chosen by isAssocition; a null list gives zero rows, so
     * onBindViewHolder is not called for it.
     */
    @Override
    public int getItemCount() {
        if (!isAssocition) {
            return productsBeansList != null ? productsBeansList.size() : 0;

        } else {
            return associatedProductsBeans != null ? associatedProductsBeans.size() : 0;

        }
    }

    /**
     * Defers to the base class, so every row shares one view type and one card layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);

    }
}
