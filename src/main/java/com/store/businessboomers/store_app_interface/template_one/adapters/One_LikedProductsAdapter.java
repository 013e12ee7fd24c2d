/*
 * Binds a scrolling list of product cards, each showing a localized name, a short HTML excerpt of
 * the description, the first price with the store currency and the first image, and opens product
 * details on tap. One of two lists drives it, chosen once by the constructor's flag: general
 * product beans or a product's associated products. Each constructor leaves the other list null,
 * and getItemCount and onBindViewHolder read only the list the flag names. Both branches of
 * onBindViewHolder run the same steps: pick a name and description by the saved language, fill the
 * row, load the image, then attach a debounced click that passes the product's code and base name
 * to the details view.
 */
package com.store.businessboomers.store_app_interface.template_one.adapters;

import android.content.Context;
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
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.FilterModelResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.SingleProduct;
import com.store.businessboomers.store_app_interface.databinding.OneListItemInTodaysDealBinding;
import com.store.businessboomers.store_app_interface.template_one.ui.filter.One_FrProductDetailsView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

public class One_LikedProductsAdapter extends RecyclerView.Adapter<One_LikedProductsAdapter.TodayDealsViewHolder> {

    public Context context;
    /**
     * Products for the normal mode; null when the adapter is built with the associated-products
     * constructor.
     */
    private ArrayList<FilterModelResponse.ProductsBean> productsBeansList;

    private One_FrProductDetailsView detailsView;
    /**
     * Chooses which list feeds the rows; it is set only in the constructors, so an instance never
     * switches modes.
     */
    private boolean isAssocition;
    /**
     * Associated products for association mode; null when the adapter is built with the first
     * constructor.
     */
    private List<SingleProduct.AssociationsBean.AssociatedProductsBean> associatedProductsBeans;
    /**
     * Time of the last accepted tap, shared by every row's listener, so the 500 ms window spans
     * the whole list: a tap on one card followed 300 ms later by a tap on another card drops the
     * second.
     */
    private long mLastClickTime = 0;


    /**
     * The list is cast to ArrayList, so callers must pass an ArrayList or the cast throws
     * ClassCastException. The flag is stored as given, so passing true here makes getItemCount
     * read the null associated list and report zero rows.
     */
    public One_LikedProductsAdapter(Context context, One_FrProductDetailsView detailsView,
                                    List<FilterModelResponse.ProductsBean> productsBeansList, boolean isAssocition) {
        this.context = context;
        this.productsBeansList = (ArrayList<FilterModelResponse.ProductsBean>) productsBeansList;
        this.detailsView = detailsView;
        this.isAssocition = isAssocition;
    }

    /**
     * Association-mode constructor; with the flag false the adapter would read the null product
     * list instead and report zero rows.
     */
    public One_LikedProductsAdapter(FragmentActivity fragmentActivity, One_FrProductDetailsView detailsView,
                                    List<SingleProduct.AssociationsBean.AssociatedProductsBean> associatedProductsBeans,
                                    boolean isAssocition) {

        this.context = fragmentActivity;
        this.associatedProductsBeans = associatedProductsBeans;
        this.detailsView = detailsView;
        this.isAssocition = isAssocition;
    }

    @Override
    public TodayDealsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        OneListItemInTodaysDealBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.one_list_item_in_todays_deal, parent, false);
        return new TodayDealsViewHolder(binding);
    }

    /**
     * Null-safe key test, used on the JSON form of a product's translations.
     */
    private boolean hasKey(JSONObject object, String key) {
        return object !=null && object.has(key);
    }

    @Override
    public void onBindViewHolder(TodayDealsViewHolder holder, int position) {

        // Both start empty, so a product with no matching translation shows its base name and no
        // description.
        String desc = "";
        String name = "";

        // Created anew on each bind to read the saved language and the channel currency.
        PreferenceHelper prefrence = new PreferenceHelper(context);

        if (!isAssocition) {
            // The translations bean is serialized back to JSON only to test which locale keys are
            // present. Gson omits null fields by default, so a locale key appears only when that
            // translation object is set.
            String json = new Gson().toJson(productsBeansList.get(position).getTranslations());

            // A language other than en_US or ar_EG, or no saved language at all, falls back to the
            // product's base name.
            if (prefrence.getlanguage() != null) {
                switch (prefrence.getlanguage()) {
                    case "en_US":

                        JSONObject jsonObjectEn = null;
                        try {
                            jsonObjectEn = new JSONObject(json);
                            // When the en_US translation exists, its name is used even if null
                            // (shown as empty), with no fallback to the base name. The base name
                            // is used only when the key is absent.
                            if (hasKey(jsonObjectEn, "en_US")) {
                                name = productsBeansList.get(position).getTranslations().getEn_US().getName() != null ? productsBeansList.get(position).getTranslations().getEn_US().getName() : "";
                                if (productsBeansList.get(position).getTranslations().getEn_US().getDescription() != null) {
                                    desc = productsBeansList.get(position).getTranslations().getEn_US().getDescription();
                                    // Leaves the switch as soon as a description is found; the
                                    // break after the try does the same when none is found.
                                    break;
                                }
                            } else {
                                if (productsBeansList.get(position).getName() != null) {
                                    name = productsBeansList.get(position).getName();
                                }
                            }
                        } catch (JSONException e) {
                            // A parse failure is only logged, and name and desc stay empty for
                            // this row.
                            e.printStackTrace();
                        }
                        break;
                    case "ar_EG":
                        JSONObject jsonObjectIR = null;
                        try {
                            {
                                jsonObjectIR = new JSONObject(json);
                                // Same rules as the en_US case, reading the ar_EG translation
                                // instead.
                                if (hasKey(jsonObjectIR, "ar_EG")) {
                                    name = productsBeansList.get(position).getTranslations().getAr_EG().getName() != null ? productsBeansList.get(position).getTranslations().getAr_EG().getName() : "";
                                    if (productsBeansList.get(position).getTranslations().getAr_EG().getDescription() != null) {
                                        desc = productsBeansList.get(position).getTranslations().getAr_EG().getDescription();
                                        break;
                                    }
                                } else {
                                    if (productsBeansList.get(position).getName() != null) {
                                        name = productsBeansList.get(position).getName();
                                    }
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;

                    default:
                        if (productsBeansList.get(position).getName() != null) {
                            name = productsBeansList.get(position).getName();
                        }
                        break;
                }

            } else {
                if (productsBeansList.get(position).getName() != null) {
                    name = productsBeansList.get(position).getName();
                }
            }

            holder.binding.tvProdName.setText(name);
            // Rows are recycled, so the description view is cleared first. Without this, a row
            // with no description would keep the previous row's text.
            holder.binding.tvProdCode.setText("");
            if (desc != null) {
                if (!desc.equals("")) {
                    // show at most the first 50 characters of the description
                    int end = 50;
                    // For a 120-character description, end stays 50. For a 30-character one, end
                    // becomes 30, so substring never runs past the string.
                    if (desc.length() < 50)
                        end = desc.length();
                    // The excerpt is rendered as HTML, and any images in it are fetched over HTTP
                    // into the same view.
                    holder.binding.tvProdCode.setHtml(desc.substring(0, end),
                            new HtmlHttpImageGetter(holder.binding.tvProdCode));
                }
            }

            // The old-price view is hidden in every row, so only one price shows.
            holder.binding.hideOldprice.setVisibility(View.GONE);

            // Only the first variant's first price is shown; an empty variant list or price list
            // shows "0".
            if (!productsBeansList.get(position).getVariants().isEmpty()) {
                if (!productsBeansList.get(position).getVariants().get(0).getPrices().isEmpty()) {
                    // Prices are in minor units, so 1999 shows as "19.99".
                    holder.binding.tvProdPriceAfter.setText(Utils.PriceFormat(productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getPrice()));
                } else {
                    holder.binding.tvProdPriceAfter.setText("0");
                }

            } else {
                holder.binding.tvProdPriceAfter.setText("0");
            }

            // The currency text next to the price comes from preferences, not from the product.
            holder.binding.aftercurrency.setText(prefrence.getchannelCurrency());

            if (!productsBeansList.get(position).getImages().isEmpty()) {
                // The image URL is the configured base prefix followed by the first image's path.
                // The progress bar is hidden as soon as the load is started, not when it finishes.
                Glide.with(context).asBitmap().load(MyApplication.Image_URL_Online + productsBeansList.get(position).getImages().get(0).getPath()).into(holder.binding.ivProdImage);
                holder.binding.progressBarload.setVisibility(View.GONE);

            } else {
                // Products without images get the bundled placeholder, which also replaces any
                // image left in a recycled row.
                Glide.with(context).load(R.drawable.placeholder_image).into(holder.binding.ivProdImage);
                holder.binding.progressBarload.setVisibility(View.GONE);
            }

            // The listener uses the position captured when the row was bound.
            holder.itemView.setOnClickListener(view -> {
                // ignore repeated taps within 500 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Passes the code and the base name, not the localized name, to the details view.
                detailsView.openProductDetails(productsBeansList.get(position).getCode(), productsBeansList.get(position).getName());
            });


        } else {

            // Guards the indexed reads below; an empty list leaves the row unbound.
            if (!associatedProductsBeans.isEmpty()) {
                // Same language selection as the normal mode, applied to the associated product's
                // translations.
                String json = new Gson().toJson(associatedProductsBeans.get(position).getTranslations());

                if (prefrence.getlanguage() != null) {
                    switch (prefrence.getlanguage()) {
                        case "en_US":
                            JSONObject jsonObjectEn = null;
                            try {
                                jsonObjectEn = new JSONObject(json);
                                if (hasKey(jsonObjectEn, "en_US")) {
                                    name = associatedProductsBeans.get(position).getTranslations().getEn_US().getName() != null ? associatedProductsBeans.get(position).getTranslations().getEn_US().getName() : "";
                                    if (associatedProductsBeans.get(position).getTranslations().getEn_US().getDescription() != null) {
                                        desc = associatedProductsBeans.get(position).getTranslations().getEn_US().getDescription();
                                        break;
                                    }

                                } else {
                                    if (associatedProductsBeans.get(position).getName() != null) {
                                        name = associatedProductsBeans.get(position).getName();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        case "ar_EG":
                            JSONObject jsonObjectIR = null;
                            try {
                                {
                                    jsonObjectIR = new JSONObject(json);
                                    if (hasKey(jsonObjectIR, "ar_EG")) {
                                        name = associatedProductsBeans.get(position).getTranslations().getAr_EG().getName() != null ? associatedProductsBeans.get(position).getTranslations().getAr_EG().getName() : "";
                                        if (associatedProductsBeans.get(position).getTranslations().getAr_EG().getDescription() != null) {
                                            desc = associatedProductsBeans.get(position).getTranslations().getAr_EG().getDescription();
                                            break;
                                        }

                                    } else {
                                        if (associatedProductsBeans.get(position).getName() != null) {
                                            name = associatedProductsBeans.get(position).getName();
                                        }
                                    }


                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        default:
                            if (associatedProductsBeans.get(position).getName() != null) {
                                name = associatedProductsBeans.get(position).getName();
                            }
                            break;
                    }
                } else {
                    if (associatedProductsBeans.get(position).getName() != null) {
                        name = associatedProductsBeans.get(position).getName();
                    }
                }

                holder.binding.tvProdName.setText(name);
                holder.binding.tvProdCode.setText("");
                if (desc != null) {
                    if (!desc.equals("")) {
                        // show at most the first 50 characters of the description
                        int end = 50;
                        if (desc.length() < 50)
                            end = desc.length();
                        holder.binding.tvProdCode.setHtml(desc.substring(0, end),
                                new HtmlHttpImageGetter(holder.binding.tvProdCode));
                    }
                }

                holder.binding.hideOldprice.setVisibility(View.GONE);

                // As in the other mode, a row with no variant or price shows "0".
                holder.binding.tvProdPriceAfter.setText("0");
                // "0" is set first and replaced only when a first variant with a first price
                // exists, which gives the same result as the nested else branches of the normal
                // mode.
                if (!associatedProductsBeans.get(position).getVariants().isEmpty()) {
                    if (!associatedProductsBeans.get(position).getVariants().get(0).
                            getPrices().isEmpty()) {
                        holder.binding.tvProdPriceAfter.setText(Utils.PriceFormat(associatedProductsBeans.get(position).getVariants().
                                get(0).getPrices().get(0).getPrice()));
                    }
                }
                holder.binding.aftercurrency.setText(prefrence.getchannelCurrency());

                if (!associatedProductsBeans.get(position).getImages().isEmpty()) {
                    // Same URL rule and placeholder handling as the normal mode.
                    Glide.with(context).asBitmap().load(MyApplication.Image_URL_Online + associatedProductsBeans.get(position).getImages().get(0).getPath()).into(holder.binding.ivProdImage);
                    holder.binding.progressBarload.setVisibility(View.GONE);

                } else {
                    Glide.with(context).load(R.drawable.placeholder_image).into(holder.binding.ivProdImage);
                    holder.binding.progressBarload.setVisibility(View.GONE);
                }

                holder.itemView.setOnClickListener(view -> {
                    // ignore repeated taps within 500 ms
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    detailsView.openProductDetails(associatedProductsBeans.get(position).getCode(), associatedProductsBeans.get(position).getName());
                });
            }
        }
        // Applies pending binding changes at once, so the row is complete before RecyclerView
        // measures and draws it.
        holder.binding.executePendingBindings();

    }

    @Override
    public int getItemCount() {
        // Counts only the list the mode flag selects, and returns 0 when that list is null.
        if (!isAssocition) {
            return productsBeansList != null ? productsBeansList.size() : 0;
        } else {
            return associatedProductsBeans != null ? associatedProductsBeans.size() : 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every row uses the same layout.
        return super.getItemViewType(position);
    }

    /**
     * Holds the row's generated binding, so bind calls reach its views without lookups.
     */
    static class TodayDealsViewHolder extends RecyclerView.ViewHolder {
        final OneListItemInTodaysDealBinding binding;

        TodayDealsViewHolder(OneListItemInTodaysDealBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
