/*
 * Binds product tiles for a RecyclerView from one of two sources: a plain product list or a list
 * of associated products, with the isAssocition flag choosing which. For each row,
 * onBindViewHolder picks a display name and description by the language saved in PreferenceHelper,
 * then fills in price, currency, image, discount, new and bestseller badges, and a click handler.
 * Fonts and price colours depend on the global Constant.type. A click goes to one of two detail
 * screens, again picked by Constant.type, so the constructor must be given the screen that matches
 * it. All rows share a single 500 ms click-debounce timestamp.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.adapters;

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
import com.store.businessboomers.store_app_interface.databinding.ListItemHomeB48Binding;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.filter.FrProductDetailsB84;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.filter.FrProductDetailsView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

import store_app_interface.Constant;

/**
 * Each row is built from a ListItemHomeB48Binding held by TodayDealsViewHolder. Both data sources
 * go through the same view fields, so any layout change affects both branches of onBindViewHolder.
 */
public class LikedProductsAdapterB84 extends RecyclerView.Adapter<LikedProductsAdapterB84.TodayDealsViewHolder> {


    public Context context;
    /**
     * Only set by the two constructors that take FilterModelResponse.ProductsBean lists. The
     * incoming List is cast to ArrayList, so callers pass an ArrayList here.
     */
    private ArrayList<FilterModelResponse.ProductsBean> productsBeansList;
    /**
     * Exactly one of detailsViewb84 and detailsView is set, depending on the constructor used. The
     * click handlers pick between them by Constant.type, so a screen that does not match the build
     * type leaves a null target.
     */
    private FrProductDetailsB84 detailsViewb84;
    private FrProductDetailsView detailsView;
    /**
     * Only set by the two constructors that take associated products. It is read only when
     * isAssocition is true.
     */
    private List<SingleProduct.AssociationsBean.AssociatedProductsBean> associatedProductsBeans;
    /**
     * Shared by every row's click listener, so the 500 ms debounce applies across the whole list,
     * not per item.
     */
    private long mLastClickTime = 0;
    /**
     * Chooses the data source for both getItemCount and onBindViewHolder. If it does not match the
     * list supplied, getItemCount finds that list null and returns 0, so nothing is shown.
     */
    private boolean isAssocition;


    /**
     * Product-list constructor for the FrProductDetailsB84 screen. Callers normally pass
     * isAssocition false so the ProductsBean list is the one read.
     */
    public LikedProductsAdapterB84(Context context, FrProductDetailsB84 frProductDetailsB84, List<FilterModelResponse.ProductsBean> productsBeans, boolean isAssocition) {
        this.context = context;
        this.productsBeansList = (ArrayList<FilterModelResponse.ProductsBean>) productsBeans;
        this.detailsViewb84 = frProductDetailsB84;
        this.isAssocition = isAssocition;

    }

    /**
     * Product-list constructor for the FrProductDetailsView screen. Only detailsView is set here;
     * detailsViewb84 stays null.
     */
    public LikedProductsAdapterB84(Context context, FrProductDetailsView detailsView, List<FilterModelResponse.ProductsBean> products, boolean isAssocition) {
        this.context = context;
        this.productsBeansList = (ArrayList<FilterModelResponse.ProductsBean>) products;
        this.detailsView = detailsView;
        this.isAssocition = isAssocition;
    }

    /**
     * Associated-product constructor for the FrProductDetailsB84 screen. It takes a
     * FragmentActivity as the context, and callers normally pass isAssocition true.
     */
    public LikedProductsAdapterB84(FragmentActivity context, FrProductDetailsB84 detailsView, List<SingleProduct.AssociationsBean.AssociatedProductsBean> products, boolean isAssocition) {
        this.context = context;
        this.associatedProductsBeans = products;
        this.detailsViewb84 = detailsView;
        this.isAssocition = isAssocition;
    }

    /**
     * Associated-product constructor for the FrProductDetailsView screen. productsBeansList stays
     * null, so isAssocition must be true for any rows to appear.
     */
    public LikedProductsAdapterB84(FragmentActivity context, FrProductDetailsView detailsView, List<SingleProduct.AssociationsBean.AssociatedProductsBean> products, boolean isAssocition) {
        this.context = context;
        this.associatedProductsBeans = products;
        this.detailsView = detailsView;
        this.isAssocition = isAssocition;
    }


    @Override
    public TodayDealsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Inflates through DataBinding with attachToParent false, because RecyclerView attaches
        // the row itself. Only one layout is used, whatever the view type.
        ListItemHomeB48Binding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.list_item_home_b48, viewGroup, false);
        return new TodayDealsViewHolder(binding);
    }

    /**
     * Returns true only when the parsed translations object exists and contains the given locale
     * key. Callers use it to decide between the translated fields and the product's plain name.
     */
    private boolean hasKey(JSONObject joTranslation, String EnPrefix) {
        if (joTranslation == null || !joTranslation.has(EnPrefix)) {
            return false;
        }
        return true;
    }

    @Override
    public void onBindViewHolder(TodayDealsViewHolder holder, final int position) {

        // A fresh PreferenceHelper is made on each bind. It is read for the language and the
        // channel currency.
        final PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        if (!isAssocition) {
            // The translations bean is serialized to JSON only to test which locale keys exist.
            // Gson leaves out null fields by default, so a missing en_US or ar_EG object shows up
            // as an absent key.
            String translationStr = new Gson().toJson(productsBeansList.get(position).getTranslations());

            String name = "";
            String description = "";
            // With no saved language, the plain name is used and the description stays empty,
            // which later clears tvProdCode.
            if (preferenceHelper.getlanguage() != null) {
                try {
                    // If the serialized translations do not parse as a JSON object, the catch
                    // below keeps name and description as empty strings.
                    JSONObject jo = new JSONObject(translationStr);
                    // Language Default English is en_US, Arabic is ar_EG
                    switch (preferenceHelper.getlanguage()) {
                        case "en_US":
                            // The translated name wins when the locale key is present. A null
                            // translated name becomes "" rather than falling back to the plain
                            // name.
                            if (hasKey(jo, "en_US")) {

                                name = productsBeansList.get(position).getTranslations().getEn_US().getName() != null ? productsBeansList.get(position).getTranslations().getEn_US().getName() : "";

                                if (productsBeansList.get(position).getTranslations().getEn_US().getDescription() != null) {
                                    description = productsBeansList.get(position).getTranslations().getEn_US().getDescription();
                                }
                            } else { // if English translation object is empty
                                // Without a translation object there is no description source, so
                                // only the name is filled and tvProdCode is cleared below.
                                if (productsBeansList.get(position).getName() != null) {
                                    name = productsBeansList.get(position).getName();
                                } else {
                                    name = "";
                                }
                            }
                            break;
                        case "ar_EG":
                            if (hasKey(jo, "ar_EG")) {


                                name = productsBeansList.get(position).getTranslations().getAr_EG().getName() != null ? productsBeansList.get(position).getTranslations().getAr_EG().getName() : "";

                                if (productsBeansList.get(position).getTranslations().getAr_EG().getDescription() != null) {
                                    description = productsBeansList.get(position).getTranslations().getAr_EG().getDescription();
                                }

                            } else { // if Arabic translation object is empty
                                if (productsBeansList.get(position).getName() != null) {
                                    name = productsBeansList.get(position).getName();
                                } else {
                                    name = "";
                                }
                            }
                            break;
                        // Any language other than en_US or ar_EG shows the untranslated name and
                        // no description.
                        default:
                            if (productsBeansList.get(position).getName() != null) {
                                name = productsBeansList.get(position).getName();
                            } else {
                                name = "";
                            }
                            break;
                    }

                } catch (JSONException e) {
                    // On a parse failure the row still binds, with an empty name and description.
                    e.printStackTrace();
                }
            } else { // default if language value is null
                if (productsBeansList.get(position).getName() != null) {
                    name = productsBeansList.get(position).getName();
                } else {
                    name = "";
                }
            }

            holder.binding.tvProdName.setText(name);
            // Descriptions are cut to at most 50 characters before rendering as HTML. For example,
            // a 120-character text keeps characters 0 to 49, and a 30-character one is shown
            // whole.
            if (description != null && !description.equals("")) {
                int desLength = 50;
                if (description.length() < 50) {
                    desLength = description.length();
                }
                String des = description.substring(0, desLength);
                holder.binding.tvProdCode.setHtml(des, new HtmlHttpImageGetter(holder.binding.tvProdCode));
            } else {
                holder.binding.tvProdCode.setText("");
            }
            // The old-price view is always hidden, because only the current price is shown in this
            // list.
            holder.binding.hideOldprice.setVisibility(View.GONE);

            // Only the glow and tbs types get a custom font, size and accent price colour; other
            // types keep the layout's defaults. Because Constant.type is global, recycled rows
            // stay consistent.
            if (Constant.type == ConstantEnum.Type.glow) {
                Typeface myFont = Typeface.createFromAsset(context.getAssets(), "fonts/MisterRoosterFree-Regular.otf");
                holder.binding.tvProdName.setTypeface(myFont);
                holder.binding.tvProdName.setTextSize(22);
                // Both branches apply R.color.DefaultAccent, read either from MyApplication.res or
                // from the context's resources depending on GlobalClass.isOnline.
                if (GlobalClass.isOnline) {
                    holder.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                    holder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));


                } else {
                    holder.binding.tvProdPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                    holder.binding.aftercurrency.setTextColor(context.getResources().getColor(R.color.DefaultAccent));

                }
            } else if (Constant.type == ConstantEnum.Type.tbs) {
                Typeface myFont = Typeface.createFromAsset(context.getAssets(), "fonts/Cicle_Fina.ttf");
                holder.binding.tvProdName.setTypeface(myFont);
                holder.binding.tvProdName.setTextSize(18);
                if (GlobalClass.isOnline) {
                    holder.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                    holder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));


                } else {
                    holder.binding.tvProdPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                    holder.binding.aftercurrency.setTextColor(context.getResources().getColor(R.color.DefaultAccent));

                }
            }

            // The price comes from the first price of the first variant. If there is no variant or
            // no price, "0" is shown so a recycled row never keeps an old price.
            if (!productsBeansList.get(position).getVariants().isEmpty()) {
                if (!productsBeansList.get(position).getVariants().get(0).getPrices().isEmpty()) {
                    holder.binding.tvProdPriceAfter.setText(Utils.PriceFormat(productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getPrice()));

                } else {
                    holder.binding.tvProdPriceAfter.setText("0");
                }

            } else {
                holder.binding.tvProdPriceAfter.setText("0");
            }

            // The currency label comes from preferences, not from the product. All rows show the
            // same channel currency.
            holder.binding.aftercurrency.setText(preferenceHelper.getchannelCurrency());

            // The image URL is MyApplication.Image_URL_Online joined with the first image's path.
            // Without images, the placeholder drawable is loaded so a recycled row does not show a
            // previous product's picture.
            if (!productsBeansList.get(position).getImages().isEmpty()) {
                Glide.with(context).asBitmap().load(MyApplication.Image_URL_Online + productsBeansList.get(position).getImages().get(0).getPath()).into(holder.binding.ivProdImage);

                // The progress bar is hidden as soon as the load is requested, not when Glide
                // finishes.
                holder.binding.progressBarload.setVisibility(View.GONE);

            } else {
                Glide.with(context).load(R.drawable.placeholder_image).into(holder.binding.ivProdImage);
                holder.binding.progressBarload.setVisibility(View.GONE);
            }


            // The discount badge needs the discounted flag plus a first variant with a first
            // price. Otherwise the badge is hidden.
            if (productsBeansList.get(position).isDiscounted() && !productsBeansList.get(position).getVariants().isEmpty() && !productsBeansList.get(position).getVariants().get(0).getPrices().isEmpty()) {
                // The discount uses integer arithmetic and truncates. For example, an original
                // price of 200 and a price of 150 give 50*100/200 = 25, shown as "-25%", while 300
                // and 200 give 10000/300 = 33.
                int disprice = productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price() - productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getPrice();
                int discount = ((disprice * 100) / productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price());

                holder.binding.tvProdPaymentStatus.setText(context.getString(R.string.discount) + " -" + String.valueOf(discount) + "%");
                holder.binding.tvProdPaymentStatus.setVisibility(View.VISIBLE);
            } else {
                holder.binding.tvProdPaymentStatus.setVisibility(View.GONE);
            }

            // Each badge's visibility is set in both branches because held views are reused, and a
            // badge left VISIBLE from an earlier product would otherwise remain.
            if (productsBeansList.get(position).isNewX()) {
                holder.binding.tvProStatus.setVisibility(View.VISIBLE);
            } else {
                holder.binding.tvProStatus.setVisibility(View.GONE);
            }
            productsBeansList.get(position).isFeatured();
            if (productsBeansList.get(position).isBestseller()) {
                holder.binding.BestSellerChart.setVisibility(View.VISIBLE);
            } else {
                holder.binding.BestSellerChart.setVisibility(View.GONE);
            }

            // The listener captures the position passed to this bind and reads the list at that
            // index when tapped.
            holder.itemView.setOnClickListener(view -> {
                // Taps within 500 ms of the last accepted tap are dropped without updating the
                // timestamp. For example, with a tap accepted at 1000 ms, one at 1300 ms is
                // ignored and one at 1600 ms opens details.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // The product code and plain (untranslated) name go to the details screen chosen
                // by Constant.type. This matches the rule on the detail-screen fields.
                if (Constant.type == ConstantEnum.Type.b84) {
                    detailsViewb84.openProductDetails(productsBeansList.get(position).getCode(), productsBeansList.get(position).getName());
                } else {
                    detailsView.openProductDetails(productsBeansList.get(position).getCode(), productsBeansList.get(position).getName());
                }

            });
        } else { // Associated Products

            // getItemCount already returns this list's size, so an empty list yields no binds. The
            // guard keeps get(position) from running on it.
            if (!associatedProductsBeans.isEmpty()) {
                // Same translation lookup as the product branch, but on the associated product's
                // own translations bean.
                String translationStr = new Gson().toJson(associatedProductsBeans.get(position).getTranslations());

                String name = "";
                String description = "";
                // Missing language, missing locale keys or a parse failure behave as in the
                // product branch: the plain name is shown, or an empty one after a parse error.
                if (preferenceHelper.getlanguage() != null) {
                    try {
                        JSONObject jo = new JSONObject(translationStr);
                        // Language Default English is en_US, Arabic is ar_EG
                        switch (preferenceHelper.getlanguage()) {
                            case "en_US":
                                if (hasKey(jo, "en_US")) {

                                    name = associatedProductsBeans.get(position).getTranslations().getEn_US().getName() != null ? associatedProductsBeans.get(position).getTranslations().getEn_US().getName() : "";

                                    if (associatedProductsBeans.get(position).getTranslations().getEn_US().getDescription() != null) {
                                        description = associatedProductsBeans.get(position).getTranslations().getEn_US().getDescription();
                                    }
                                } else { // if English translation object is empty
                                    if (associatedProductsBeans.get(position).getName() != null) {
                                        name = associatedProductsBeans.get(position).getName();
                                    } else {
                                        name = "";
                                    }
                                }
                                break;
                            case "ar_EG":
                                if (hasKey(jo, "ar_EG")) {


                                    name = associatedProductsBeans.get(position).getTranslations().getAr_EG().getName() != null ? associatedProductsBeans.get(position).getTranslations().getAr_EG().getName() : "";

                                    if (associatedProductsBeans.get(position).getTranslations().getAr_EG().getDescription() != null) {
                                        description = associatedProductsBeans.get(position).getTranslations().getAr_EG().getDescription();
                                    }

                                } else { // if Arabic translation object is empty
                                    if (associatedProductsBeans.get(position).getName() != null) {
                                        name = associatedProductsBeans.get(position).getName();
                                    } else {
                                        name = "";
                                    }
                                }
                                break;
                            default:
                                if (associatedProductsBeans.get(position).getName() != null) {
                                    name = associatedProductsBeans.get(position).getName();
                                } else {
                                    name = "";
                                }
                                break;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else { // default if language value is null
                    if (associatedProductsBeans.get(position).getName() != null) {
                        name = associatedProductsBeans.get(position).getName();
                    } else {
                        name = "";
                    }
                }


                holder.binding.tvProdName.setText(name);
                if (description != null && !description.equals("")) {
                    int desLength = 50;
                    if (description.length() < 50) {
                        desLength = description.length();
                    }
                    String des = description.substring(0, desLength);
                    holder.binding.tvProdCode.setHtml(des, new HtmlHttpImageGetter(holder.binding.tvProdCode));
                } else {
                    holder.binding.tvProdCode.setText("");
                }
                // Styling below mirrors the product branch so both kinds of tile look alike in the
                // same list.
                holder.binding.hideOldprice.setVisibility(View.GONE);

                // The glow and tbs font and colour choices are repeated here unchanged, and other
                // types keep the layout defaults.
                if (Constant.type == ConstantEnum.Type.glow) {
                    Typeface myFont = Typeface.createFromAsset(context.getAssets(), "fonts/MisterRoosterFree-Regular.otf");
                    holder.binding.tvProdName.setTypeface(myFont);
                    holder.binding.tvProdName.setTextSize(22);
                    if (GlobalClass.isOnline) {
                        holder.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                        holder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));


                    } else {
                        holder.binding.tvProdPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                        holder.binding.aftercurrency.setTextColor(context.getResources().getColor(R.color.DefaultAccent));

                    }
                } else if (Constant.type == ConstantEnum.Type.tbs) {
                    Typeface myFont = Typeface.createFromAsset(context.getAssets(), "fonts/Cicle_Fina.ttf");
                    holder.binding.tvProdName.setTypeface(myFont);
                    holder.binding.tvProdName.setTextSize(18);
                    if (GlobalClass.isOnline) {
                        holder.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                        holder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));


                    } else {
                        holder.binding.tvProdPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                        holder.binding.aftercurrency.setTextColor(context.getResources().getColor(R.color.DefaultAccent));

                    }
                }
                // Unlike the product list, the price text is cleared rather than set to "0" when
                // the variant or price is missing.
                if (!associatedProductsBeans.get(position).getVariants().isEmpty() && !associatedProductsBeans.get(position).getVariants().get(0).getPrices().isEmpty()) {

                    holder.binding.tvProdPriceAfter.setText(Utils.PriceFormat(associatedProductsBeans.get(position).getVariants().get(0).getPrices().get(0).getPrice()));
                } else {
                    holder.binding.tvProdPriceAfter.setText("");
                }

                // The currency is set even when the price text was cleared, so the label can
                // appear next to an empty price.
                holder.binding.aftercurrency.setText(preferenceHelper.getchannelCurrency());

                // The image logic matches the product branch: first image path on the online base
                // URL, else the placeholder. The spinner is hidden immediately either way.
                if (!associatedProductsBeans.get(position).getImages().isEmpty()) {
                    Glide.with(context).asBitmap().load(MyApplication.Image_URL_Online + associatedProductsBeans.get(position).getImages().get(0).getPath()).into(holder.binding.ivProdImage);

                    holder.binding.progressBarload.setVisibility(View.GONE);

                } else {
                    Glide.with(context).load(R.drawable.placeholder_image).into(holder.binding.ivProdImage);
                    holder.binding.progressBarload.setVisibility(View.GONE);
                }


                // This path also requires at least one variant with at least one price before it
                // reads the first price entry of the first variant.
                if (associatedProductsBeans.get(position).isDiscounted() && !associatedProductsBeans.get(position).getVariants().isEmpty() && !associatedProductsBeans.get(position).getVariants().get(0).getPrices().isEmpty()) {
                    // A negative original price is treated as 0, which later forces the discount
                    // to 0.
                    int originalPrice = 0;
                    if (associatedProductsBeans.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price() >= 0) {
                        originalPrice = associatedProductsBeans.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price();
                    }
                    // The difference is computed only when the current price is non-negative;
                    // otherwise disprice stays 0.
                    int disprice = 0;
                    if (associatedProductsBeans.get(position).getVariants().get(0).getPrices().get(0).getPrice() >= 0) {
                        disprice = associatedProductsBeans.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price() - associatedProductsBeans.get(position).getVariants().get(0).getPrices().get(0).getPrice();
                    }

                    int discount = 0;
                    // A percentage is computed only for a positive original price and a positive
                    // difference. For example, original 200 and price 250 give disprice -50, so
                    // the badge reads "-0%". Original 0 gives "-0%" without dividing.
                    if (originalPrice > 0 && disprice > 0) {
                        discount = (disprice * 100) / originalPrice;
                    }


                    // The badge stays visible whenever the product is flagged discounted, even
                    // when the computed percentage is 0.
                    holder.binding.tvProdPaymentStatus.setText(context.getString(R.string.discount) + " -" + String.valueOf(discount) + "%");
                    holder.binding.tvProdPaymentStatus.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.tvProdPaymentStatus.setVisibility(View.GONE);
                }

                // Badge visibilities are reset in both branches for the same reuse reason as in
                // the product list.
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

                // The debounce shares mLastClickTime with the product branch, and the position is
                // the one captured when this row was bound.
                holder.itemView.setOnClickListener(view -> {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    // Associated items open details by their own code and plain name, through the
                    // screen chosen by Constant.type.
                    if (Constant.type == ConstantEnum.Type.b84) {
                        detailsViewb84.openProductDetails(associatedProductsBeans.get(position).getCode(), associatedProductsBeans.get(position).getName());
                    } else {
                        detailsView.openProductDetails(associatedProductsBeans.get(position).getCode(), associatedProductsBeans.get(position).getName());
                    }

                });
            }
        }
        // Applies pending binding changes right away, so the row is measured with its new content
        // before RecyclerView lays it out.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // The count comes only from the list that matches isAssocition. A null list counts as 0
        // items.
        if (!isAssocition) {
            return (productsBeansList != null ? productsBeansList.size() : 0);
        } else {
            return (associatedProductsBeans != null ? associatedProductsBeans.size() : 0);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the base type for every position, so all rows share the one layout made in
        // onCreateViewHolder.
        return super.getItemViewType(position);
    }

    /**
     * Keeps the generated binding so onBindViewHolder reaches the row's views directly.
     */
    static class TodayDealsViewHolder extends RecyclerView.ViewHolder {
        final ListItemHomeB48Binding binding;

        /**
         * The binding's root view becomes the item view that RecyclerView recycles and that
         * receives the click listener.
         */
        TodayDealsViewHolder(ListItemHomeB48Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
