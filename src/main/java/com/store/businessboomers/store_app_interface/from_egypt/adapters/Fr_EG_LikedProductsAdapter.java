/*
 * Binds product cards in a RecyclerView, taking rows either from a list of filter-result products
 * or from a list of a product's associated products, as chosen by the isAssocition flag given to
 * the constructor. For each row, onBindViewHolder picks a localized name and short description
 * from the stored language preference and styles the card for the current store type. It then
 * fills in the first price, the channel currency, the first image, a discount percentage and the
 * new and bestseller markers. Tapping a row hands the product's code and name to one of two
 * detail-view callbacks, chosen by store type, behind a shared half-second guard against repeated
 * taps. getItemCount reads the same flag, so the row count always matches the list being bound.
 */
package com.store.businessboomers.store_app_interface.from_egypt.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemInTodaysDealBinding;
import com.store.businessboomers.store_app_interface.from_egypt.ui.filter.Fr_EG_FrProductDetailsB84;
import com.store.businessboomers.store_app_interface.from_egypt.ui.filter.Fr_EG_FrProductDetailsView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

import store_app_interface.Constant;

/**
 * All rows use one view type and one layout, the today's-deal list item.
 */
public class Fr_EG_LikedProductsAdapter extends RecyclerView.Adapter<Fr_EG_LikedProductsAdapter.TodayDealsViewHolder> {

    /**
     * Used on every bind for preferences, fonts, resources, strings and Glide loads.
     */
    public Context context;
    /**
     * Rows shown when isAssocition is false; only the first two constructors set it.
     */
    private ArrayList<FilterModelResponse.ProductsBean> productsBeansList;
    /**
     * Set only by the constructors taking this view type; the click handler uses it for every
     * store type other than b84.
     */
    private Fr_EG_FrProductDetailsView detailsView;
    /**
     * Set only by the constructors taking this view type; the click handler uses it when
     * Constant.type is b84.
     */
    private Fr_EG_FrProductDetailsB84 detailsViewb84;
    /**
     * Chooses which of the two lists is counted and bound.
     */
    private boolean isAssocition;
    /**
     * Rows shown when isAssocition is true; only the last two constructors set it.
     */
    private List<SingleProduct.AssociationsBean.AssociatedProductsBean> associatedProductsBeans;
    /**
     * Time of the last accepted tap in elapsedRealtime milliseconds, shared by all rows, so a tap
     * on any row within 500 ms of the last accepted one is dropped.
     */
    private long mLastClickTime = 0;


    /**
     * The list is cast to ArrayList, so the caller must pass an ArrayList or this throws
     * ClassCastException; associatedProductsBeans stays null, so a true isAssocition here makes
     * getItemCount return 0.
     */
    public Fr_EG_LikedProductsAdapter(Context context, Fr_EG_FrProductDetailsB84 detailsViewb84, List<FilterModelResponse.ProductsBean> productsBeansList, boolean isAssocition) {
        this.context = context;
        this.productsBeansList = (ArrayList<FilterModelResponse.ProductsBean>) productsBeansList;
        this.detailsViewb84 = detailsViewb84;
        this.isAssocition = isAssocition;
    }

    /**
     * Same as the constructor above, but with the other detail view; detailsViewb84 stays null
     * here.
     */
    public Fr_EG_LikedProductsAdapter(Context context, Fr_EG_FrProductDetailsView detailsView, List<FilterModelResponse.ProductsBean> productsBeansList, boolean isAssocition) {
        this.context = context;
        this.productsBeansList = (ArrayList<FilterModelResponse.ProductsBean>) productsBeansList;
        this.detailsView = detailsView;
        this.isAssocition = isAssocition;
    }

    /**
     * Stores the associated-product list as given, with no cast; productsBeansList and detailsView
     * stay null.
     */
    public Fr_EG_LikedProductsAdapter(FragmentActivity context, Fr_EG_FrProductDetailsB84 detailsViewb84, List<SingleProduct.AssociationsBean.AssociatedProductsBean> associatedProductsBeans, boolean isAssocition) {
        this.context = context;
        this.associatedProductsBeans = associatedProductsBeans;
        this.detailsViewb84 = detailsViewb84;
        this.isAssocition = isAssocition;
    }

    /**
     * Same as the constructor above, but with the other detail view; detailsViewb84 stays null
     * here.
     */
    public Fr_EG_LikedProductsAdapter(FragmentActivity context, Fr_EG_FrProductDetailsView detailsView, List<SingleProduct.AssociationsBean.AssociatedProductsBean> associatedProductsBeans, boolean isAssocition) {
        this.context = context;
        this.associatedProductsBeans = associatedProductsBeans;
        this.detailsView = detailsView;
        this.isAssocition = isAssocition;
    }

    @NonNull
    @Override
    public TodayDealsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        FrEgListItemInTodaysDealBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fr_eg_list_item_in_todays_deal, parent, false);
        return new TodayDealsViewHolder(binding);
    }

    /**
     * Null-safe key test used to decide whether a translation for the chosen language exists.
     */
    private boolean hasKey(JSONObject obj, String key) {
        return obj != null && obj.has(key);
    }

    /**
     * Both branches run the same steps in the same order: text, styling, price, currency, image,
     * discount label, markers, then the click listener.
     */
    @Override
    public void onBindViewHolder(@NonNull TodayDealsViewHolder holder, int position) {

        // The prices start at 0, and the name and description start empty, so any path that does
        // not set them leaves zero or blank text.
        int price = 0;
        int originalPrice = 0;
        String prodName = "", briefDescription = "";

        // A new helper is made on each bind; it supplies the language code and the channel
        // currency.
        PreferenceHelper pref = new PreferenceHelper(context);

        if (!isAssocition) {
            // The translations object is serialized to JSON only so that its keys can be tested
            // below; the names themselves are read from the bean getters.
            String translation = new Gson().toJson(productsBeansList.get(position).getTranslations());

            // With no stored language the plain product name is used and the description stays
            // empty.
            if (pref.getlanguage() != null) {
                try {
                    // If parsing throws, the catch below leaves both name and description empty.
                    JSONObject jsonObject = new JSONObject(translation);
                    // A known language with a translation sets both name and description. Any
                    // other case sets only the plain name, so the description stays empty.
                    switch (pref.getlanguage()) {
                        // The key test stands in for a null check: Gson omits null fields by
                        // default, so a translation object that is null leaves no key in the JSON,
                        // and the getter chain below is reached only when the key exists.
                        case "ar_EG":
                            if (hasKey(jsonObject, pref.getlanguage())) {
                                prodName = productsBeansList.get(position).getTranslations().getAr_EG().getName() != null ? productsBeansList.get(position).getTranslations().getAr_EG().getName() : "";
                                briefDescription = productsBeansList.get(position).getTranslations().getAr_EG().getDescription() != null ? productsBeansList.get(position).getTranslations().getAr_EG().getDescription() : "";
                            } else {
                                prodName = productsBeansList.get(position).getName() != null ? productsBeansList.get(position).getName() : "";

                            }

                            break;

                        case "en_US":
                            if (hasKey(jsonObject, pref.getlanguage())) {
                                prodName = productsBeansList.get(position).getTranslations().getEn_US().getName() != null ? productsBeansList.get(position).getTranslations().getEn_US().getName() : "";
                                briefDescription = productsBeansList.get(position).getTranslations().getEn_US().getDescription() != null ? productsBeansList.get(position).getTranslations().getEn_US().getDescription() : "";
                            } else {
                                prodName = productsBeansList.get(position).getName() != null ? productsBeansList.get(position).getName() : "";

                            }

                            break;

                        default:
                            prodName = productsBeansList.get(position).getName() != null ? productsBeansList.get(position).getName() : "";
                            break;
                    }
                } catch (JSONException e) {
                    // Only logs the error; the row then shows an empty name.
                    e.printStackTrace();
                }
            } else {
                prodName = productsBeansList.get(position).getName() != null ? productsBeansList.get(position).getName() : "";
            }


            // The product name is set on every bind, empty or not, so a recycled view never keeps
            // the previous row's name.
            holder.binding.tvProdName.setText(prodName);
            if (briefDescription != null && !briefDescription.equals("")) {
                // Caps the shown description at 50 characters: a 120-character description shows
                // characters 0 to 49, and a 30-character one shows all 30.
                int description_Size = briefDescription.length() < 50 ? briefDescription.length() : 50;

                // The cut text is rendered as HTML, and HtmlHttpImageGetter loads any images it
                // references into the same view.
                holder.binding.tvProdCode.setHtml(briefDescription.substring(0, description_Size), new HtmlHttpImageGetter(holder.binding.tvProdCode));

            } else {
                // Clearing is needed because holders are recycled; otherwise a row without a
                // description would still show the previous row's text.
                holder.binding.tvProdCode.setText("");
            }


            // The old-price view is hidden on every bind in both branches.
            holder.binding.hideOldprice.setVisibility(View.GONE);
            // Only the glow and tbs store types change the font, size and price colour; other
            // types keep the layout's look. Both colour paths apply the same colour id, through
            // MyApplication.res when GlobalClass.isOnline is set and through the context's
            // resources otherwise.
            if (Constant.type == ConstantEnum.Type.glow) {
                Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/MisterRoosterFree-Regular.otf");
                holder.binding.tvProdName.setTypeface(font);
                holder.binding.tvProdName.setTextSize(22);
                if (GlobalClass.isOnline) {
                    holder.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                    holder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                } else {
                    holder.binding.tvProdPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                    holder.binding.aftercurrency.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                }


            } else if (Constant.type == ConstantEnum.Type.tbs) {
                // The tbs store type uses a different font asset and an 18sp name size in place of
                // 22sp.
                Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Cicle_Fina.ttf");
                holder.binding.tvProdName.setTypeface(font);
                holder.binding.tvProdName.setTextSize(18);
                if (GlobalClass.isOnline) {
                    holder.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                    holder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                } else {
                    holder.binding.tvProdPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                    holder.binding.aftercurrency.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                }

            }

            // Only the first price of the first variant is shown; a product with no variants or no
            // prices shows a plain "0" that is not formatted.
            if (!productsBeansList.get(position).getVariants().isEmpty()) {
                if (!productsBeansList.get(position).getVariants().get(0).getPrices().isEmpty()) {
                    price = productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getPrice();

                    // Utils.PriceFormat turns the integer price into the shown text.
                    holder.binding.tvProdPriceAfter.setText((Utils.PriceFormat(price)));

                } else {
                    holder.binding.tvProdPriceAfter.setText("0");
                }
            } else {

                holder.binding.tvProdPriceAfter.setText("0");
            }

            // Currency comes from the stored channel currency, not from the product.
            holder.binding.aftercurrency.setText(pref.getchannelCurrency());

            if (!productsBeansList.get(position).getImages().isEmpty()) {

                // The image URL is MyApplication.Image_URL_Online followed by the first image's
                // path, loaded as a bitmap.
                Glide.with(context)
                        .asBitmap()
                        .load(MyApplication.Image_URL_Online + productsBeansList.get(position).getImages().get(0).getPath())
                        .into(holder.binding.ivProdImage);
                // The progress bar is hidden as soon as the load is requested, not when it
                // finishes.
                holder.binding.progressBarload.setVisibility(View.GONE);

            } else {

                // With no images, a bundled placeholder drawable is shown instead.
                Glide.with(context).load(R.drawable.placeholder_image).into(holder.binding.ivProdImage);
                holder.binding.progressBarload.setVisibility(View.GONE);
            }

            // The checks short-circuit, so the get(0) calls inside the block only run on lists
            // that are not empty.
            if (productsBeansList.get(position).isDiscounted() && !productsBeansList.get(position).getVariants().isEmpty()
                    && !productsBeansList.get(position).getVariants().get(0).getPrices().isEmpty()) {

                //Product Discount calculation
                if (productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price() >= 0) {
                    // A negative original price leaves originalPrice at 0, which forces the
                    // percentage below to 0.
                    originalPrice = productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price();
                }
                int disc_price = 0;

                // This tests the sale price, then subtracts it from the original price; a negative
                // sale price leaves disc_price at 0.
                if (productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getPrice() >= 0) {
                    disc_price = productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price() -
                            productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getPrice();
                }

                int total_disc = 0;
                if (originalPrice > 0 && disc_price > 0) {
                    // Integer percentage, truncated: original 200 and price 150 give 50 * 100 /
                    // 200 = 25, while original 300 and price 200 give 10000 / 300 = 33. A price at
                    // or above the original gives disc_price of 0 or less, so total_disc stays 0.
                    total_disc = (disc_price * 100) / originalPrice;
                }
                // Shows the discount string followed by, for example, "-25%"; a discounted product
                // whose computed percentage is 0 shows "-0%".
                holder.binding.tvProdPaymentStatus.setText(context.getString(R.string.discount) + " " + "-" + String.valueOf(total_disc) + "%");
                // The discount label and the new and bestseller markers are made visible here and
                // hidden otherwise.
                holder.binding.tvProdPaymentStatus.setVisibility(View.VISIBLE);
            } else {
                holder.binding.tvProdPaymentStatus.setVisibility(View.GONE);
            }

            // Shows the new marker only for products flagged new.
            if (productsBeansList.get(position).isNewX()) {
                holder.binding.tvProStatus.setVisibility(View.VISIBLE);

            } else {
                holder.binding.tvProStatus.setVisibility(View.GONE);
            }

            productsBeansList.get(position).isFeatured();

            // Shows the bestseller chart only for products flagged bestseller.
            if (productsBeansList.get(position).isBestseller()) {

                holder.binding.BestSellerChart.setVisibility(View.VISIBLE);

            } else {
                holder.binding.BestSellerChart.setVisibility(View.GONE);
            }

            // The listener is replaced on every bind and uses the position this row was bound at.
            holder.itemView.setOnClickListener(v -> {
                // Taps within 500 ms of the last accepted tap, on any row, are ignored.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Store type b84 goes to detailsViewb84 and every other type goes to detailsView;
                // the plain getName value is passed, not the localized prodName.
                if (Constant.type == ConstantEnum.Type.b84)
                    detailsViewb84.openProductDetails(productsBeansList.get(position).getCode(), productsBeansList.get(position).getName());
                else
                    detailsView.openProductDetails(productsBeansList.get(position).getCode(), productsBeansList.get(position).getName());
            });
        } else {
            // An empty list skips all binding; getItemCount also reports 0 in that case.
            if (!associatedProductsBeans.isEmpty()) {
                // Repeats the normal branch, reading each value from the associated-product entry
                // instead.
                String translation = new Gson().toJson(associatedProductsBeans.get(position).getTranslations());

                // As above, no stored language means the plain name with no description.
                if (pref.getlanguage() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(translation);
                        switch (pref.getlanguage()) {
                            case "ar_EG":
                                if (hasKey(jsonObject, pref.getlanguage())) {
                                    prodName = associatedProductsBeans.get(position).getTranslations().getAr_EG().getName() != null ? associatedProductsBeans.get(position).getTranslations().getAr_EG().getName() : "";
                                    briefDescription = associatedProductsBeans.get(position).getTranslations().getAr_EG().getDescription() != null ? associatedProductsBeans.get(position).getTranslations().getAr_EG().getDescription() : "";
                                } else {
                                    prodName = associatedProductsBeans.get(position).getName() != null ? associatedProductsBeans.get(position).getName() : "";

                                }

                                break;

                            case "en_US":
                                if (hasKey(jsonObject, pref.getlanguage())) {
                                    prodName = associatedProductsBeans.get(position).getTranslations().getEn_US().getName() != null ? associatedProductsBeans.get(position).getTranslations().getEn_US().getName() : "";
                                    briefDescription = associatedProductsBeans.get(position).getTranslations().getEn_US().getDescription() != null ? associatedProductsBeans.get(position).getTranslations().getEn_US().getDescription() : "";
                                } else {
                                    prodName = associatedProductsBeans.get(position).getName() != null ? associatedProductsBeans.get(position).getName() : "";

                                }

                                break;

                            default:
                                prodName = associatedProductsBeans.get(position).getName() != null ? associatedProductsBeans.get(position).getName() : "";
                                break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    prodName = associatedProductsBeans.get(position).getName() != null ? associatedProductsBeans.get(position).getName() : "";
                }


                // Name and description follow the same rules as the normal branch, including the
                // 50-character cap and the clearing of recycled text.
                holder.binding.tvProdName.setText(prodName);
                if (briefDescription != null && !briefDescription.equals("")) {
                    int description_Size = briefDescription.length() < 50 ? briefDescription.length() : 50;

                    holder.binding.tvProdCode.setHtml(briefDescription.substring(0, description_Size), new HtmlHttpImageGetter(holder.binding.tvProdCode));
                } else {
                    holder.binding.tvProdCode.setText("");
                }

                holder.binding.hideOldprice.setVisibility(View.GONE);

                // The same store-type styling as the normal branch: glow and tbs set their own
                // fonts, sizes and accent colour.
                if (Constant.type == ConstantEnum.Type.glow) {
                    Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/MisterRoosterFree-Regular.otf");
                    holder.binding.tvProdName.setTypeface(font);
                    holder.binding.tvProdName.setTextSize(22);
                    if (GlobalClass.isOnline) {
                        holder.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                        holder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                    } else {
                        holder.binding.tvProdPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                        holder.binding.aftercurrency.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                    }


                } else if (Constant.type == ConstantEnum.Type.tbs) {
                    Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Cicle_Fina.ttf");
                    holder.binding.tvProdName.setTypeface(font);
                    holder.binding.tvProdName.setTextSize(18);
                    if (GlobalClass.isOnline) {
                        holder.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                        holder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                    } else {
                        holder.binding.tvProdPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                        holder.binding.aftercurrency.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                    }

                }

                // A row without a price shows "0", as in the normal list.
                if (!associatedProductsBeans.get(position).getVariants().isEmpty()) {
                    if (!associatedProductsBeans.get(position).getVariants().get(0).getPrices().isEmpty()) {
                        price = associatedProductsBeans.get(position).getVariants().get(0).getPrices().get(0).getPrice();

                        holder.binding.tvProdPriceAfter.setText((Utils.PriceFormat(price)));

                    } else {
                        holder.binding.tvProdPriceAfter.setText("0");
                    }
                } else {
                    holder.binding.tvProdPriceAfter.setText("0");
                }

                holder.binding.aftercurrency.setText(pref.getchannelCurrency());

                // The same image rule: first image by URL, or the placeholder, with the progress
                // bar hidden either way.
                if (!associatedProductsBeans.get(position).getImages().isEmpty()) {

                    Glide.with(context)
                            .asBitmap()
                            .load(MyApplication.Image_URL_Online + associatedProductsBeans.get(position).getImages().get(0).getPath())
                            .into(holder.binding.ivProdImage);
                    holder.binding.progressBarload.setVisibility(View.GONE);

                } else {

                    Glide.with(context).load(R.drawable.placeholder_image).into(holder.binding.ivProdImage);
                    holder.binding.progressBarload.setVisibility(View.GONE);
                }

                // The variants and prices checks come before the discount math here because that
                // math indexes the first price of the first variant.
                if (associatedProductsBeans.get(position).isDiscounted() && !associatedProductsBeans.get(position).getVariants().isEmpty()
                        && !associatedProductsBeans.get(position).getVariants().get(0).getPrices().isEmpty()) {

                    //Product Discount calculation
                    if (associatedProductsBeans.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price() >= 0) {
                        // Same rules as the normal branch: a negative original price leaves
                        // originalPrice at 0 and the percentage at 0.
                        originalPrice = associatedProductsBeans.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price();
                    }
                    int disc_price = 0;

                    if (associatedProductsBeans.get(position).getVariants().get(0).getPrices().get(0).getPrice() >= 0) {
                        disc_price = associatedProductsBeans.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price() -
                                associatedProductsBeans.get(position).getVariants().get(0).getPrices().get(0).getPrice();
                    }

                    int total_disc = 0;
                    if (originalPrice > 0 && disc_price > 0) {
                        // For example, original 80 and price 60 give 20 * 100 / 80 = 25.
                        total_disc = (disc_price * 100) / originalPrice;
                    }
                    // The same label format as the normal branch, for example "-25%" after the
                    // discount string.
                    holder.binding.tvProdPaymentStatus.setText(context.getString(R.string.discount) + " " + "-" + String.valueOf(total_disc) + "%");
                    holder.binding.tvProdPaymentStatus.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.tvProdPaymentStatus.setVisibility(View.GONE);
                }

                // New and bestseller markers follow the same flags as in the normal branch.
                if (associatedProductsBeans.get(position).isNewX()) {
                    holder.binding.tvProStatus.setVisibility(View.VISIBLE);

                } else {
                    holder.binding.tvProStatus.setVisibility(View.GONE);
                }

                associatedProductsBeans.get(position).isFeatured();

                if (associatedProductsBeans.get(position).isBestseller()) {
                    holder.binding.BestSellerChart.setVisibility(View.VISIBLE);

                } else {
                    holder.binding.BestSellerChart.setVisibility(View.GONE);
                }

                // This guard shares mLastClickTime with the normal rows, so one 500 ms window
                // covers both kinds of row.
                holder.itemView.setOnClickListener(v -> {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // The callback is chosen by store type exactly as in the normal branch.
                    if (Constant.type == ConstantEnum.Type.b84)
                        detailsViewb84.openProductDetails(associatedProductsBeans.get(position).getCode(), associatedProductsBeans.get(position).getName());
                    else
                        detailsView.openProductDetails(associatedProductsBeans.get(position).getCode(), associatedProductsBeans.get(position).getName());
                });
            }
        }
        // Applies pending binding changes now, so the row is measured with its new data rather
        // than on the next frame.
        holder.binding.executePendingBindings();

    }

    /**
     * The count follows isAssocition, and a null list counts as 0 rows.
     */
    @Override
    public int getItemCount() {
        if (!isAssocition)
            return productsBeansList != null ? productsBeansList.size() : 0;
        else
            return associatedProductsBeans != null ? associatedProductsBeans.size() : 0;
    }

    /**
     * The inherited method returns 0 for every position, so all rows share one view type.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Keeps the generated binding so that onBindViewHolder can reach the row's views directly.
     */
    static class TodayDealsViewHolder extends RecyclerView.ViewHolder {
        final FrEgListItemInTodaysDealBinding binding;

        /**
         * The binding's root view becomes the item view that RecyclerView recycles.
         */
        TodayDealsViewHolder(FrEgListItemInTodaysDealBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
