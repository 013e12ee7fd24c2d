/*
 * Binds products into RecyclerView rows of one data-bound layout, in one of two modes fixed at
 * construction: filter-result products or associated products. Each bind picks the name and
 * description from the translation that matches the saved language, then fills in price, currency,
 * first image and badges, and styles the name by the global Constant.type. Tapping a row sends the
 * product's code and name to whichever details view the constructor received, and Constant.type
 * again picks which one. Taps are throttled to one per 500 ms across the whole adapter. The mode
 * flag decides which list getItemCount and onBindViewHolder read, so it must match the list passed
 * in.
 */
package com.store.businessboomers.store_app_interface.from_egypt.adapters;

import android.content.Context;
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
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemHomeB48Binding;
import com.store.businessboomers.store_app_interface.from_egypt.ui.filter.Fr_EG_FrProductDetailsB84;
import com.store.businessboomers.store_app_interface.from_egypt.ui.filter.Fr_EG_FrProductDetailsView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

import store_app_interface.Constant;

public class Fr_EG_LikedProductsAdapterB84 extends RecyclerView.Adapter<Fr_EG_LikedProductsAdapterB84.TodayDealsViewHolder> {
    public Context context;
    /**
     * Mode flag: false reads productsBeansList and true reads associatedProductsBeans. It is given
     * by the caller and is not checked against the list actually stored.
     */
    private boolean isAssocition;

    /**
     * Only one of the two details views is set by any constructor, and the other stays null. The
     * click handler picks between them by Constant.type, so the constructor used must match that
     * type.
     */
    private Fr_EG_FrProductDetailsB84 detailsViewb84;
    private Fr_EG_FrProductDetailsView detailsView;
    /**
     * Set only by the two constructors taking FilterModelResponse products. It is read only when
     * isAssocition is false.
     */
    private ArrayList<FilterModelResponse.ProductsBean> productsBeansList;
    /**
     * Set only by the two FragmentActivity constructors. It is read only when isAssocition is
     * true.
     */
    private List<SingleProduct.AssociationsBean.AssociatedProductsBean> associatedProductsBeans;
    /**
     * Time of the last accepted row tap, from SystemClock.elapsedRealtime in milliseconds. It is
     * shared by every row, so a tap on one row also blocks taps on any other row for 500 ms.
     */
    private long mLastClickTime = 0;

    /**
     * The list is cast to ArrayList, so the caller must pass an ArrayList or the cast throws
     * ClassCastException. isAssocition should be false here, because only productsBeansList is
     * filled.
     */
    public Fr_EG_LikedProductsAdapterB84(Context con, Fr_EG_FrProductDetailsB84 detailsViewb84, List<FilterModelResponse.ProductsBean> productsBeansList, boolean isAssocition) {
        this.context = con;
        this.productsBeansList = (ArrayList<FilterModelResponse.ProductsBean>) productsBeansList;
        this.detailsViewb84 = detailsViewb84;
        this.isAssocition = isAssocition;
    }
    /**
     * Same as the constructor above, but it keeps the non-b84 details view, which is the one used
     * when Constant.type is not b84.
     */
    public Fr_EG_LikedProductsAdapterB84(Context con, Fr_EG_FrProductDetailsView detailsView, List<FilterModelResponse.ProductsBean> productsBeansList, boolean isAssocition) {
        this.context = con;
        this.productsBeansList = (ArrayList<FilterModelResponse.ProductsBean>) productsBeansList;
        this.detailsView = detailsView;
        this.isAssocition = isAssocition;
    }

    /**
     * Stores the associated list as given, with no cast. isAssocition should be true, since
     * productsBeansList stays null.
     */
    public Fr_EG_LikedProductsAdapterB84(FragmentActivity mainActivity, Fr_EG_FrProductDetailsB84 detailsViewb84, List<SingleProduct.AssociationsBean.AssociatedProductsBean> associatedProductsBeans, boolean isAssocition) {
        this.context = mainActivity;
        this.associatedProductsBeans = associatedProductsBeans;
        this.detailsViewb84 = detailsViewb84;
        this.isAssocition = isAssocition;
    }

    /**
     * Associated-products mode with the non-b84 details view.
     */
    public Fr_EG_LikedProductsAdapterB84(FragmentActivity mainActivity, Fr_EG_FrProductDetailsView detailsView, List<SingleProduct.AssociationsBean.AssociatedProductsBean> associatedProductsBeans, boolean isAssocition) {
        this.context = mainActivity;
        this.associatedProductsBeans = associatedProductsBeans;
        this.detailsView = detailsView;
        this.isAssocition = isAssocition;
    }

    @Override
    public TodayDealsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with the parent's context and not attached to the parent, because
        // RecyclerView attaches rows itself.
        FrEgListItemHomeB48Binding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fr_eg_list_item_home_b48, parent, false);
        return new TodayDealsViewHolder(binding);
    }

    /**
     * Returns false for a null object instead of throwing, so callers can pass the parsed
     * translations directly.
     */
    private boolean hasKey(JSONObject jsonObject, String key) {
        return jsonObject != null && jsonObject.has(key);
    }

    @Override
    public void onBindViewHolder(TodayDealsViewHolder holder, int position) {
        // Upper limit on description characters shown. It is local, so it starts at 50 again on
        // every bind.
        int number = 50;
        // Used for the language code that selects the translation and for the currency label.
        PreferenceHelper prefUtils = new PreferenceHelper(context);

        String production_title = "";
        String production_description = "";

        if (!isAssocition) {
        // Gson leaves out null fields by default, so a language key appears in this JSON only when
        // that translation object is non-null. The hasKey checks below rely on this before calling
        // getEn_US or getAr_EG.
        String jsonj_array_string = new Gson().toJson(productsBeansList.get(position).getTranslations());
            // With no saved language, the base name is used and the description stays empty.
            if (prefUtils.getlanguage() != null) {
                try {
                    JSONObject storeDetailsObj = new JSONObject(jsonj_array_string);


                    // Only "en_US" and "ar_EG" read a translation, and any other code falls back
                    // to the base name. The description is never filled from the base product, so
                    // every fallback path shows no description.
                    switch (prefUtils.getlanguage()) {
                        case "en_US": // English
                            // check if key contains
                            if (hasKey(storeDetailsObj, "en_US")) {
                                production_title = (productsBeansList.get(position).getTranslations().getEn_US().getName() != null) ? productsBeansList.get(position).getTranslations().getEn_US().getName() : "";
                                production_description = (productsBeansList.get(position).getTranslations().getEn_US().getDescription() != null) ? productsBeansList.get(position).getTranslations().getEn_US().getDescription() : "";
                            } else {
                                production_title = (productsBeansList.get(position).getName() != null) ? productsBeansList.get(position).getName() : "";
                            }

                            break;
                        case "ar_EG": // Arabic
                            // check if key contains
                            if (hasKey(storeDetailsObj, "ar_EG")) {
                                production_title = (productsBeansList.get(position).getTranslations().getAr_EG().getName() != null) ? productsBeansList.get(position).getTranslations().getAr_EG().getName() : "";
                                production_description = (productsBeansList.get(position).getTranslations().getAr_EG().getDescription() != null) ? productsBeansList.get(position).getTranslations().getAr_EG().getDescription() : "";
                            } else {
                                production_title = (productsBeansList.get(position).getName() != null) ? productsBeansList.get(position).getName() : "";
                            }

                            break;
                        default:
                            production_title = (productsBeansList.get(position).getName() != null) ? productsBeansList.get(position).getName() : "";
                            break;
                    }
                } catch (JSONException e) {
                    // If parsing fails, title and description both stay empty, so the row shows no
                    // name.
                    e.printStackTrace();
                }
            } else {
                production_title = (productsBeansList.get(position).getName() != null) ? productsBeansList.get(position).getName() : "";

            }


        holder.binding.tvProdName.setText(production_title);
        // Truncates to at most 50 characters before rendering as HTML. For example, a
        // 120-character description shows characters 0 to 49, and a 30-character one sets number
        // to 30 and is shown whole.
        if (production_description != null && !production_description.equals("")) {
            if (production_description.length() < 50)
                number = production_description.length();

            // The HtmlHttpImageGetter lets images referenced in the description HTML load into
            // this same text view.
            holder.binding.tvProdCode.setHtml(production_description.substring(0, number), new HtmlHttpImageGetter(holder.binding.tvProdCode));

        } else {
            holder.binding.tvProdCode.setText("");
        }


            // The old-price view is hidden for every row, whether or not the product is
            // discounted.
            holder.binding.hideOldprice.setVisibility(View.GONE);
            // Name font, size and price colours depend on the build type. Types other than glow
            // and tbs leave the name's typeface and size as the layout sets them.
            if (Constant.type == ConstantEnum.Type.glow) {
                Typeface typefacee = Typeface.createFromAsset(
                        this.context.getAssets(),
                        "fonts/MisterRoosterFree-Regular.otf");
                (holder.binding.tvProdName).setTypeface(typefacee);
                (holder.binding.tvProdName).setTextSize((float) 22);
                // Both paths apply the same DefaultAccent colour resource. GlobalClass.isOnline
                // only selects whether it is read from MyApplication.res or from this adapter's
                // context.
                if (GlobalClass.isOnline) {
                    (holder.binding.tvProdPriceAfter).setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                    (holder.binding.aftercurrency).setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                } else {
                    (holder.binding.tvProdPriceAfter).setTextColor((this.context.getResources().getColor(R.color.DefaultAccent)));
                    (holder.binding.aftercurrency).setTextColor((this.context.getResources().getColor(R.color.DefaultAccent)));
                }
            } else if (Constant.type == ConstantEnum.Type.tbs) {
                Typeface typefacee = Typeface.createFromAsset(
                        this.context.getAssets(),
                        "fonts/Cicle_Fina.ttf");
                (holder.binding.tvProdName).setTypeface(typefacee);
                (holder.binding.tvProdName).setTextSize((float) 18);
                if (GlobalClass.isOnline) {
                    (holder.binding.tvProdPriceAfter).setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                    (holder.binding.aftercurrency).setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                } else {
                    (holder.binding.tvProdPriceAfter).setTextColor((this.context.getResources().getColor(R.color.DefaultAccent)));
                    (holder.binding.aftercurrency).setTextColor((this.context.getResources().getColor(R.color.DefaultAccent)));
                }
            }


        // The price shown is the first price of the first variant, passed through
        // Utils.PriceFormat. With no variant or no price entry, the literal "0" is shown.
        if (!productsBeansList.get(position).getVariants().isEmpty()) {
            if (!productsBeansList.get(position).getVariants().get(0).getPrices().isEmpty())
                holder.binding.tvProdPriceAfter.setText(Utils.PriceFormat(productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getPrice()));
            else
                holder.binding.tvProdPriceAfter.setText("0");

        } else {
            holder.binding.tvProdPriceAfter.setText("0");
        }
        // The currency comes from preferences, not from the product, so every row shows the same
        // currency.
        holder.binding.aftercurrency.setText(prefUtils.getchannelCurrency());


        // The image URL is MyApplication.Image_URL_Online followed by the first image's path. A
        // product with no images gets the placeholder drawable.
        if (!productsBeansList.get(position).getImages().isEmpty()) {
            Glide.with(context)
                    .asBitmap().load(MyApplication.Image_URL_Online + productsBeansList.get(position).getImages().get(0).getPath())
                    .into(holder.binding.ivProdImage);
            // The progress bar is hidden as soon as the load request is started, not when the
            // image finishes loading.
            holder.binding.progressBarload.setVisibility(View.GONE);
        } else {
            Glide.with(context)
                    .load(R.drawable.placeholder_image)
                    .into(holder.binding.ivProdImage);
            holder.binding.progressBarload.setVisibility(View.GONE);
        }



            // Each badge is shown or hidden, and the discount label set or cleared, to match the
            // product.
            if (productsBeansList.get(position).isDiscounted()) {
                // Integer percentage, truncated toward zero. For example, original 200 and price
                // 150 give (50 * 100) / 200 = 25, shown as "-25%". Original 199 and price 150 give
                // 4900 / 199 = 24. Without a variant, a price entry or a non-zero original price
                // the discount stays 0.
                int discount = 0;
                if (!productsBeansList.get(position).getVariants().isEmpty() && !productsBeansList.get(position).getVariants().get(0).getPrices().isEmpty() && productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price() != 0)
                    discount = ((productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price() - productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getPrice()) * 100) / productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price();
                String disText = context.getString(R.string.discount) + " -" + String.valueOf(discount) + "%";

                holder.binding.tvProdPaymentStatus.setText(disText);
                holder.binding.tvProdPaymentStatus.setVisibility((View.VISIBLE));
            } else {
                // This branch only clears the label text; the label's visibility is left as it
                // was.
                holder.binding.tvProdPaymentStatus.setText("");
            }
            // The "new" badge follows isNewX on every bind, so a recycled row never keeps the
            // previous product's badge.
            if (productsBeansList.get(position).isNewX()) {
                holder.binding.tvProStatus.setVisibility((View.VISIBLE));
            } else {
                holder.binding.tvProStatus.setVisibility(View.GONE);
            }
         boolean isFeatured = (productsBeansList.get(position).isFeatured());
            // The bestseller chart is shown or hidden to match isBestseller on every bind.
            if (productsBeansList.get(position).isBestseller()) {
                holder.binding.BestSellerChart.setVisibility((View.VISIBLE));
            } else {
                holder.binding.BestSellerChart.setVisibility(View.GONE);
            }


        // The lambda captures the position passed to this bind and reads the product from the list
        // at that index when tapped.
        holder.itemView.setOnClickListener(v -> {
            // Debounce example: a tap at 10,000 ms is accepted and stored, a tap at 10,300 ms (300
            // < 500) returns early, and a tap at 10,600 ms opens details.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

              // With Constant.type b84 the b84 details view is called, and otherwise the other
              // one. The instance in use must have been built with the matching constructor,
              // because the field not given is null.
              if (Constant.type == ConstantEnum.Type.b84) {
            detailsViewb84.openProductDetails(productsBeansList.get(position).getCode(), productsBeansList.get(position).getName());
              } else {
            detailsView.openProductDetails(productsBeansList.get(position).getCode(), productsBeansList.get(position).getName());
              }

        });

        } else {
            // The associated branch binds nothing when its list is empty. getItemCount already
            // returns 0 in that case.
            if (!associatedProductsBeans.isEmpty()) {
                // Same Gson-to-JSON key check as the liked-products branch, used so a missing
                // translation falls back to the base name.
                String jsonj_array_string = new Gson().toJson(associatedProductsBeans.get(position).getTranslations());
                if (prefUtils.getlanguage() != null) {
                    try {
                        JSONObject storeDetailsObj = new JSONObject(jsonj_array_string);


                        // Same language selection as above: only en_US and ar_EG read
                        // translations, and every fallback leaves the description empty.
                        switch (prefUtils.getlanguage()) {
                            case "en_US": // English
                                // check if key contains
                                if (hasKey(storeDetailsObj, "en_US")) {
                                    production_title = (associatedProductsBeans.get(position).getTranslations().getEn_US().getName() != null) ? associatedProductsBeans.get(position).getTranslations().getEn_US().getName() : "";
                                    production_description = (associatedProductsBeans.get(position).getTranslations().getEn_US().getDescription() != null) ? associatedProductsBeans.get(position).getTranslations().getEn_US().getDescription() : "";
                                } else {
                                    production_title = (associatedProductsBeans.get(position).getName() != null) ? associatedProductsBeans.get(position).getName() : "";
                                }

                                break;
                            case "ar_EG": // Arabic
                                // check if key contains
                                if (hasKey(storeDetailsObj, "ar_EG")) {
                                    production_title = (associatedProductsBeans.get(position).getTranslations().getAr_EG().getName() != null) ? associatedProductsBeans.get(position).getTranslations().getAr_EG().getName() : "";
                                    production_description = (associatedProductsBeans.get(position).getTranslations().getAr_EG().getDescription() != null) ? associatedProductsBeans.get(position).getTranslations().getAr_EG().getDescription() : "";
                                } else {
                                    production_title = (associatedProductsBeans.get(position).getName() != null) ? associatedProductsBeans.get(position).getName() : "";
                                }

                                break;
                            default:
                                production_title = (associatedProductsBeans.get(position).getName() != null) ? associatedProductsBeans.get(position).getName() : "";
                                break;
                        }
                    } catch (JSONException e) {
                        // A parse failure leaves title and description empty for this row.
                        e.printStackTrace();
                    }
                } else {
                    production_title = (associatedProductsBeans.get(position).getName() != null) ? associatedProductsBeans.get(position).getName() : "";

                }


                holder.binding.tvProdName.setText(production_title);
                // Same 50-character limit. For example, a 75-character description is cut to its
                // first 50 characters before the HTML is rendered.
                if (production_description != null && !production_description.equals("")) {
                    if (production_description.length() < 50)
                        number = production_description.length();

                    holder.binding.tvProdCode.setHtml(production_description.substring(0, number), new HtmlHttpImageGetter(holder.binding.tvProdCode));

                } else {
                    holder.binding.tvProdCode.setText("");
                }


                holder.binding.hideOldprice.setVisibility(View.GONE);
                // Same build-type styling as the liked-products branch, so both modes look alike.
                if (Constant.type == ConstantEnum.Type.glow) {
                    Typeface typefacee = Typeface.createFromAsset(
                            this.context.getAssets(),
                            "fonts/MisterRoosterFree-Regular.otf");
                    (holder.binding.tvProdName).setTypeface(typefacee);
                    (holder.binding.tvProdName).setTextSize((float) 22);
                    if (GlobalClass.isOnline) {
                        (holder.binding.tvProdPriceAfter).setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                        (holder.binding.aftercurrency).setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                    } else {
                        (holder.binding.tvProdPriceAfter).setTextColor((this.context.getResources().getColor(R.color.DefaultAccent)));
                        (holder.binding.aftercurrency).setTextColor((this.context.getResources().getColor(R.color.DefaultAccent)));
                    }
                } else if (Constant.type == ConstantEnum.Type.tbs) {
                    Typeface typefacee = Typeface.createFromAsset(
                            this.context.getAssets(),
                            "fonts/Cicle_Fina.ttf");
                    (holder.binding.tvProdName).setTypeface(typefacee);
                    (holder.binding.tvProdName).setTextSize((float) 18);
                    if (GlobalClass.isOnline) {
                        (holder.binding.tvProdPriceAfter).setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                        (holder.binding.aftercurrency).setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                    } else {
                        (holder.binding.tvProdPriceAfter).setTextColor((this.context.getResources().getColor(R.color.DefaultAccent)));
                        (holder.binding.aftercurrency).setTextColor((this.context.getResources().getColor(R.color.DefaultAccent)));
                    }
                }


                // No "0" fallback here. Without a variant price this row's price text is cleared.
                if (!associatedProductsBeans.get(position).getVariants().isEmpty()) {
                    if (!associatedProductsBeans.get(position).getVariants().get(0).getPrices().isEmpty())
                        holder.binding.tvProdPriceAfter.setText(Utils.PriceFormat(associatedProductsBeans.get(position).getVariants().get(0).getPrices().get(0).getPrice()));
                    else
                        holder.binding.tvProdPriceAfter.setText("");

                } else {
                    holder.binding.tvProdPriceAfter.setText("");
                }
                // As in the other branch, the currency label is filled even when the price text
                // was cleared.
                holder.binding.aftercurrency.setText(prefUtils.getchannelCurrency());


                // Same image rule: base URL plus the first image path, or the placeholder
                // drawable, with the progress bar hidden right after the request.
                if (!associatedProductsBeans.get(position).getImages().isEmpty()) {
                    Glide.with(context)
                            .asBitmap().load(MyApplication.Image_URL_Online + associatedProductsBeans.get(position).getImages().get(0).getPath())
                            .into(holder.binding.ivProdImage);
                    holder.binding.progressBarload.setVisibility(View.GONE);
                } else {
                    Glide.with(context)
                            .load(R.drawable.placeholder_image)
                            .into(holder.binding.ivProdImage);
                    holder.binding.progressBarload.setVisibility(View.GONE);
                }



            // Unlike the liked-products branch, this badge needs at least one variant with a price
            // entry. The discount stays 0 unless both the original price and the difference are positive.
            if (associatedProductsBeans.get(position).isDiscounted() && !associatedProductsBeans.get(position).getVariants().isEmpty() && !associatedProductsBeans.get(position).getVariants().get(0).getPrices().isEmpty()) {
                // A negative original price is ignored, so original_price stays 0 and no
                // percentage is computed.
                int original_price=0;
                if (associatedProductsBeans.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price()>=0)
                    original_price= associatedProductsBeans.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price();
                int price=0;
                // Despite its name, price here holds the amount saved (original minus current),
                // and it is set only when the current price is not negative.
                if(associatedProductsBeans.get(position).getVariants().get(0).getPrices().get(0).getPrice()>=0)
                    price= associatedProductsBeans.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price() - associatedProductsBeans.get(position).getVariants().get(0).getPrices().get(0).getPrice();
                int discount=0;
                // Example: original 200 and current 150 give a saving of 50 and (50 * 100) / 200 =
                // 25, shown as "-25%". Original 100 and current 120 give -20, which fails the
                // check, so "-0%" is shown.
                if (original_price>0 && price>0)
                    discount = (price * 100) / original_price;
                String disText = context.getString(R.string.discount) + " -" + String.valueOf(discount) + "%";

                holder.binding.tvProdPaymentStatus.setText(disText);
                holder.binding.tvProdPaymentStatus.setVisibility((View.VISIBLE));
            } else {
                // Here too only the text is cleared, and the label's visibility is not changed.
                holder.binding.tvProdPaymentStatus.setText("");
            }
            // The new and bestseller badges follow the associated product's own flags on every
            // bind.
            if (associatedProductsBeans.get(position).isNewX()) {
                holder.binding.tvProStatus.setVisibility((View.VISIBLE));
            } else {
                holder.binding.tvProStatus.setVisibility(View.GONE);
            }
         boolean isFeatured = (associatedProductsBeans.get(position).isFeatured());
            if (associatedProductsBeans.get(position).isBestseller()) {
                holder.binding.BestSellerChart.setVisibility((View.VISIBLE));
            } else {
                holder.binding.BestSellerChart.setVisibility(View.GONE);
            }


            // Shares mLastClickTime with the other branch, so the 500 ms throttle covers taps in
            // both modes on this adapter.
            holder.itemView.setOnClickListener(v -> {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // The same Constant.type check picks which details view gets the associated
                // product's code and name.
                if (Constant.type == ConstantEnum.Type.b84) {
                    detailsViewb84.openProductDetails(associatedProductsBeans.get(position).getCode(), associatedProductsBeans.get(position).getName());
                } else {
                    detailsView.openProductDetails(associatedProductsBeans.get(position).getCode(), associatedProductsBeans.get(position).getName());
                }

            });
        }
    }

        // Applies pending data-binding changes right away, so the row shows the values just set
        // before it is drawn.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // The count comes from the list selected by the mode flag, and a null list counts as 0
        // rows instead of throwing.
        if (!isAssocition)
        return productsBeansList != null ? productsBeansList.size() : 0;
        else
            return associatedProductsBeans != null ? associatedProductsBeans.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {

            // No override of the type: every row uses the single layout inflated in
            // onCreateViewHolder.
            return super.getItemViewType(position);
    }

    /**
     * Holds the generated binding so binds can reach the row's views without findViewById.
     */
    static class TodayDealsViewHolder extends RecyclerView.ViewHolder {
        final FrEgListItemHomeB48Binding binding;

        TodayDealsViewHolder(FrEgListItemHomeB48Binding binding) {
            super(binding.getRoot());
            // The binding's root view was passed to super as the item view, so the binding and
            // itemView refer to the same row.
            this.binding = binding;
        }
    }
}
