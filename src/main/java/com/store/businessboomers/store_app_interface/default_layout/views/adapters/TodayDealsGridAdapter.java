/*
 * Binds a list of product records to RecyclerView cards, each of which holds two alternative
 * bodies chosen by Constants.isViewWithCatalog. For every position, onBindViewHolder picks a
 * display name and description from the product's translations for the saved language. It then
 * styles the card from global type and category flags, fills in the price, discount percentage and
 * currency, loads the first image with Glide, and sets a tap handler that sends the product code
 * through BroadcastHelper. Binds share three pieces of state: the product list, the last accepted
 * tap time that debounces taps across all cards, and one Handler that defers placeholder loads.
 * getItemViewType returns the position itself, so each row number is its own view type and holders
 * are not shared between different row numbers.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.BroadcastHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.ConstantEnum;
import com.store.businessboomers.store_app_interface.comman.helpers.Constants;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.FilterModelResponse;
import com.store.businessboomers.store_app_interface.databinding.ListItemGridInTodaysDealBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.filter.FrMoriCategoryView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

import store_app_interface.Constant;

public class TodayDealsGridAdapter extends RecyclerView.Adapter<TodayDealsGridAdapter.TodayDealsViewHolder> {

    /**
     * Held by reference, not copied; getItemCount and every bind read it directly, so any change
     * to the caller's list must be followed by a notify call for the cards to match.
     */
    private List<FilterModelResponse.ProductsBean> productsBeansList;
    public Context context;
    /**
     * Elapsed-realtime time of the last accepted tap, shared by all cards: a tap on any card less
     * than 500 ms after the previous accepted tap on any card is ignored.
     */
    private long mLastClickTime = 0;
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * the adapter; the image failure callbacks use it to queue the placeholder load.
     */
    private Handler handler = new Handler();

    static class TodayDealsViewHolder extends RecyclerView.ViewHolder {

        /**
         * The generated binding exposes the views of both card bodies, so bind reaches every view
         * through this one field instead of repeated lookups.
         */
        final ListItemGridInTodaysDealBinding binding;

        TodayDealsViewHolder(ListItemGridInTodaysDealBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The context is used for strings, resources, asset fonts, Glide requests and the tap
     * broadcast, so it must stay valid while the adapter is attached.
     */
    public TodayDealsGridAdapter(Context context, List<FilterModelResponse.ProductsBean> productsBeansList) {
        this.context = context;
        this.productsBeansList = productsBeansList;
    }

    @NonNull
    @Override
    public TodayDealsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the view type i is
        // ignored, so every row inflates the same layout even though getItemViewType differs per
        // position.
        ListItemGridInTodaysDealBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.list_item_grid_in_todays_deal, viewGroup, false);
        return new TodayDealsViewHolder(binding);
    }

    /**
     * Null-safe key test for the language switch; a null object counts as lacking the key.
     */
    private boolean hasKey(JSONObject json, String key) {
        return json != null && json.has(key);
    }

    @Override
    public void onBindViewHolder(@NonNull final TodayDealsViewHolder todayDealsViewHolder, final int position) {
        // Both are assigned on every path below (each switch case, the JSON catch and the
        // no-language branch), which Java requires before they are read in the layout branches.
        String ProdNameTR;
        String DesTR;
        // Built on each bind, so a language or currency saved in preferences shows on the next
        // bind.
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);

        // Only for the mori and mince types, and only while FrMoriCategoryView.TaxonCode equals
        // "Morisushi", are the name, description and price texts given one fixed color and the
        // card backgrounds set to black.
        if (Constant.type == ConstantEnum.Type.mori || Constant.type == ConstantEnum.Type.mince) {
            if (FrMoriCategoryView.TaxonCode.equals("Morisushi")) {
                todayDealsViewHolder.binding.tvProdName.setTextColor(Color.parseColor("#FF9E18"));
                todayDealsViewHolder.binding.tvProdCode.setTextColor(Color.parseColor("#FF9E18"));
                todayDealsViewHolder.binding.tvProdPriceBefor.setTextColor(Color.parseColor("#FF9E18"));
                todayDealsViewHolder.binding.currencybefore.setTextColor(Color.parseColor("#FF9E18"));
                todayDealsViewHolder.binding.tvProdPriceAfter.setTextColor(Color.parseColor("#FF9E18"));
                todayDealsViewHolder.binding.currencyafter.setTextColor(Color.parseColor("#FF9E18"));
                todayDealsViewHolder.binding.topid.setBackgroundColor(Color.parseColor("#000000"));
                todayDealsViewHolder.binding.myCardView.setCardBackgroundColor(Color.parseColor("#000000"));
            }
        }
        // Serializes the translations back to JSON only to test which locale keys exist; the
        // values are read from the bean getters. If the translations object is null, Gson yields
        // the text null, which JSONObject rejects, so the catch leaves name and description empty.
        String TranslationNames = new Gson().toJson(productsBeansList.get(position).getTranslations());
        if (preferenceHelper.getlanguage() != null) {
            try {
                JSONObject jsonObjectProductInfo = new JSONObject(TranslationNames);
                // Only en_US and ar_EG can show a translated description. For them, a present
                // locale key gives the translated name and description, each replaced by an empty
                // string when null, while a missing key falls back to the base name with no
                // description. Any other language, such as fr_FR, takes the default branch: base
                // name, empty description.
                switch (preferenceHelper.getlanguage()) {
                    case "en_US":
                        if (hasKey(jsonObjectProductInfo, "en_US")) {
                            if (productsBeansList.get(position).getTranslations().getEn_US().getName() != null) {
                                ProdNameTR = productsBeansList.get(position).getTranslations().getEn_US().getName();
                            } else {
                                ProdNameTR = "";
                            }
                            if (productsBeansList.get(position).getTranslations().getEn_US().getDescription() != null) {
                                DesTR = productsBeansList.get(position).getTranslations().getEn_US().getDescription();
                            } else {
                                DesTR = "";
                            }
                        } else {
                            if (productsBeansList.get(position).getName() != null) {
                                ProdNameTR = productsBeansList.get(position).getName();
                            } else {
                                ProdNameTR = "";
                            }
                            DesTR = "";
                        }
                        break;
                    case "ar_EG":
                        if (hasKey(jsonObjectProductInfo, "ar_EG")) {
                            if (productsBeansList.get(position).getTranslations().getAr_EG().getName() != null) {
                                ProdNameTR = productsBeansList.get(position).getTranslations().getAr_EG().getName();
                            } else {
                                ProdNameTR = "";
                            }
                            if (productsBeansList.get(position).getTranslations().getAr_EG().getDescription() != null) {
                                DesTR = productsBeansList.get(position).getTranslations().getAr_EG().getDescription();
                            } else {
                                DesTR = "";
                            }
                        } else {
                            if (productsBeansList.get(position).getName() != null) {
                                ProdNameTR = productsBeansList.get(position).getName();
                            } else {
                                ProdNameTR = "";
                            }
                            DesTR = "";
                        }
                        break;
                    default:
                        if (productsBeansList.get(position).getName() != null) {
                            ProdNameTR = productsBeansList.get(position).getName();
                        } else {
                            ProdNameTR = "";
                        }
                        DesTR = "";

                }
            } catch (JSONException e) {
                // A parse failure leaves both strings empty rather than falling back to the base
                // name.
                e.printStackTrace();
                ProdNameTR = "";
                DesTR = "";
            }
        } else {
            // No saved language means the base name (or empty when null) and no description.
            if (productsBeansList.get(position).getName() != null) {
                ProdNameTR = productsBeansList.get(position).getName();
            } else {
                ProdNameTR = "";
            }
            DesTR = "";
        }

        // The flag picks which card body is visible and hides the other; this branch fills the
        // plain-named views and the else branch fills the grid-suffixed ones.
        if (!Constants.isViewWithCatalog) {
            todayDealsViewHolder.binding.layoutContentOfCard.setVisibility(View.VISIBLE);
            todayDealsViewHolder.binding.layoutContentOfCardList.setVisibility(View.GONE);

            todayDealsViewHolder.binding.tvProdName.setText(ProdNameTR);
            // Only the first 50 characters of the description are rendered as HTML: a
            // 120-character text is cut to 50, a 30-character text is kept whole. When the
            // description is empty, setHtml is not called and the view keeps its earlier text.
            if (DesTR != null && !DesTR.equals("")) {
                int maxLength = (DesTR.length() < 50) ? DesTR.length() : 50;
                todayDealsViewHolder.binding.tvProdCode.setHtml(DesTR.substring(0, maxLength), new HtmlHttpImageGetter(todayDealsViewHolder.binding.tvProdCode));
            }
            // The pre-discount price views are always hidden here; a discount is shown only as the
            // percentage label below.
            todayDealsViewHolder.binding.currencybefore.setVisibility(View.GONE);
            todayDealsViewHolder.binding.tvProdPriceBefor.setVisibility(View.GONE);
            // The glow and tbs types get an asset font and a larger name size (22 and 18). The
            // price and currency color comes from MyApplication.res when GlobalClass.isOnline is
            // set and from the context's resources otherwise. Other types keep the layout's font
            // and colors.
            if (Constant.type == ConstantEnum.Type.glow) {
                Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/MisterRoosterFree-Regular.otf");
                todayDealsViewHolder.binding.tvProdName.setTypeface(typeFace);
                todayDealsViewHolder.binding.tvProdName.setTextSize(22);
                if (GlobalClass.isOnline) {
                    todayDealsViewHolder.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                    todayDealsViewHolder.binding.currencyafter.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                }
                else {
                    todayDealsViewHolder.binding.tvProdPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                    todayDealsViewHolder.binding.currencyafter.setTextColor(context.getResources().getColor(R.color.DefaultAccent));

                }
            } else if (Constant.type == ConstantEnum.Type.tbs) {
                Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/Cicle_Fina.ttf");
                todayDealsViewHolder.binding.tvProdName.setTypeface(typeFace);
                todayDealsViewHolder.binding.tvProdName.setTextSize(18);
                if (GlobalClass.isOnline) {
                    todayDealsViewHolder.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                    todayDealsViewHolder.binding.currencyafter.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                }
                else {
                    todayDealsViewHolder.binding.tvProdPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                    todayDealsViewHolder.binding.currencyafter.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                }
            }

            // Shows the first price of the first variant; each product needs at least one variant
            // with at least one price for these get(0) calls to succeed.
            todayDealsViewHolder.binding.tvProdPriceAfter.setText(Utils.PriceFormat(productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getPrice()));

            // The percentage uses integer math on that same first price. With original 200 and
            // price 150, Disc is 50 and Percentage is 50*100/200 = 25, shown as -25%; with
            // original 300 and price 200 it truncates to 33. A zero original price, or a price not
            // below the original, leaves Percentage at 0. Products that are not discounted keep
            // the label's existing text.
            if (productsBeansList.get(position).isDiscounted()) {
                int BeforeDisc = 0;
                int Disc = 0;
                if (productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price() >= 0) {
                    BeforeDisc = productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price();
                }
                if (productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getPrice() >= 0) {
                    Disc = productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price() - productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getPrice();
                }
                int Percentage = 0;
                if (BeforeDisc > 0 && Disc > 0) {
                    Percentage = (Disc * 100) / BeforeDisc;
                }
                todayDealsViewHolder.binding.tvProdPaymentStatus.setText(context.getString(R.string.discount) + " -" + String.valueOf(Percentage) + "%");
            }
            if (productsBeansList.get(position).isNewX()) {

            }
            if (productsBeansList.get(position).isFeatured()) {

            }
            if (productsBeansList.get(position).isBestseller()) {

            }

            // The currency label comes from the saved channel currency, not from the product.
            todayDealsViewHolder.binding.currencyafter.setText(preferenceHelper.getchannelCurrency());
            // Only the first image is requested, from MyApplication.Image_URL_Online followed by
            // its path. A product with no images gets the placeholder directly and its spinner
            // hidden.
            if (!productsBeansList.get(position).getImages().isEmpty()) {
                Glide.with(context)
                        .asBitmap()
                        .load(MyApplication.Image_URL_Online + productsBeansList.get(position).getImages().get(0).getPath())
                        .listener(new RequestListener<Bitmap>() {
                            // Both callbacks hide the spinner and return false, so Glide still
                            // applies its own handling of the result to the target. On failure,
                            // the placeholder load is posted through the handler so that it starts
                            // after this callback returns rather than inside the failed request's
                            // callback.
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                todayDealsViewHolder.binding.progressBarload.setVisibility(View.GONE);
                                handler.post(() ->
                                        Glide.with(context)
                                                .load(R.drawable.placeholder_image)
                                                .into(todayDealsViewHolder.binding.ivProdImage));
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                todayDealsViewHolder.binding.progressBarload.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(todayDealsViewHolder.binding.ivProdImage);
            }
            else {
                todayDealsViewHolder.binding.progressBarload.setVisibility(View.GONE);
                Glide.with(context)
                        .load(R.drawable.placeholder_image)
                        .into(todayDealsViewHolder.binding.ivProdImage);
            }
            // At tap time the listener reads the holder's current adapter position, because the
            // bound position can be stale after inserts or removals. NO_POSITION means the holder
            // is no longer tied to a row. The debounce runs first, so a tap on a detached card
            // still updates mLastClickTime.
            todayDealsViewHolder.binding.myCardView.setOnClickListener(view -> {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (todayDealsViewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // Sends the tapped product's code through BroadcastHelper.sendInform under the
                // name ProductDetailsFromListFragment.
                BroadcastHelper.sendInform(context, "ProductDetailsFromListFragment", productsBeansList.get(todayDealsViewHolder.getAdapterPosition()).getCode());
            });
        } else {
            // Mirrors the first branch on the grid-suffixed views: the same translation cut,
            // fonts, price, discount math, image loading and tap handling. A change to one branch
            // needs the same change in the other.
            todayDealsViewHolder.binding.layoutContentOfCardList.setVisibility(View.VISIBLE);
            todayDealsViewHolder.binding.layoutContentOfCard.setVisibility(View.GONE);

            todayDealsViewHolder.binding.tvProdNamegrid.setText(ProdNameTR);
            if (DesTR != null && !DesTR.equals("")) {
                int maxLength = (DesTR.length() < 50) ? DesTR.length() : 50;
                todayDealsViewHolder.binding.tvProdCodegrid.setHtml(DesTR.substring(0, maxLength), new HtmlHttpImageGetter(todayDealsViewHolder.binding.tvProdCodegrid));
            }
            todayDealsViewHolder.binding.currencybeforegrid.setVisibility(View.GONE);
            todayDealsViewHolder.binding.tvProdPriceBeforgrid.setVisibility(View.GONE);
            if (Constant.type == ConstantEnum.Type.glow) {
                Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/MisterRoosterFree-Regular.otf");
                todayDealsViewHolder.binding.tvProdNamegrid.setTypeface(typeFace);
                todayDealsViewHolder.binding.tvProdNamegrid.setTextSize(22);
                if (GlobalClass.isOnline) {
                    todayDealsViewHolder.binding.tvProdPriceAftergrid.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                    todayDealsViewHolder.binding.currencyaftergrid.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                }
                else {
                    todayDealsViewHolder.binding.tvProdPriceAftergrid.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                    todayDealsViewHolder.binding.currencyaftergrid.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                }
            } else if (Constant.type == ConstantEnum.Type.tbs) {
                Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/Cicle_Fina.ttf");
                todayDealsViewHolder.binding.tvProdNamegrid.setTypeface(typeFace);
                todayDealsViewHolder.binding.tvProdNamegrid.setTextSize(18);
                if (GlobalClass.isOnline) {
                    todayDealsViewHolder.binding.tvProdPriceAftergrid.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                    todayDealsViewHolder.binding.currencyaftergrid.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                }
                else {
                    todayDealsViewHolder.binding.tvProdPriceAftergrid.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                    todayDealsViewHolder.binding.currencyaftergrid.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                }
            }

            // As in the first branch, this shows the first variant's first price.
            todayDealsViewHolder.binding.tvProdPriceAftergrid.setText(Utils.PriceFormat(productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getPrice()));

            // Same integer percentage as above; for example, original 80 and price 60 gives
            // 20*100/80 = 25.
            if (productsBeansList.get(position).isDiscounted()) {
                int BeforeDisc = 0;
                int Disc = 0;
                if (productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price() >= 0) {
                    BeforeDisc = productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price();
                }
                if (productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getPrice() >= 0) {
                    Disc = productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price() - productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getPrice();
                }
                int Percentage = 0;
                if (BeforeDisc > 0 && Disc > 0) {
                    Percentage = (Disc * 100) / BeforeDisc;
                }
                todayDealsViewHolder.binding.tvProdPaymentStatusgrid.setText(context.getString(R.string.discount) + " -" + String.valueOf(Percentage) + "%");
            }
            if (productsBeansList.get(position).isNewX()) {

            }
            if (productsBeansList.get(position).isFeatured()) {

            }
            if (productsBeansList.get(position).isBestseller()) {

            }

            todayDealsViewHolder.binding.currencyaftergrid.setText(preferenceHelper.getchannelCurrency());
            if (!productsBeansList.get(position).getImages().isEmpty()) {
                Glide.with(context)
                        .asBitmap()
                        .load(MyApplication.Image_URL_Online + productsBeansList.get(position).getImages().get(0).getPath())
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                todayDealsViewHolder.binding.progressBarloadgrid.setVisibility(View.GONE);
                                // The placeholder load is deferred through the handler here for
                                // the same reason as in the first branch's failure callback.
                                handler.post(() ->
                                        Glide.with(context)
                                                .load(R.drawable.placeholder_image)
                                                .into(todayDealsViewHolder.binding.ivProdImagegrid));
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                todayDealsViewHolder.binding.progressBarloadgrid.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(todayDealsViewHolder.binding.ivProdImagegrid);
            } else {
                todayDealsViewHolder.binding.progressBarloadgrid.setVisibility(View.GONE);
                Glide.with(context)
                        .load(R.drawable.placeholder_image)
                        .into(todayDealsViewHolder.binding.ivProdImagegrid);
            }
            // Both branches set the listener on the same myCardView, so whichever body is visible,
            // a tap on the card opens the same product code.
            todayDealsViewHolder.binding.myCardView.setOnClickListener(view -> {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (todayDealsViewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                BroadcastHelper.sendInform(context, "ProductDetailsFromListFragment", productsBeansList.get(todayDealsViewHolder.getAdapterPosition()).getCode());
            });
        }
        // Runs after either branch and changes both sets of views, visible or not. For products
        // whose addons flag is 1, the currency is hidden and the price text is replaced by the
        // priceonSelect string, overriding the price set above.
        if (productsBeansList.get(position).getAddonsCheck()==1){
            todayDealsViewHolder.binding.currencybeforegrid.setVisibility(View.GONE);
            todayDealsViewHolder.binding.tvProdPriceBeforgrid.setVisibility(View.GONE);
            todayDealsViewHolder.binding.currencyaftergrid.setVisibility(View.GONE);
            todayDealsViewHolder.binding.tvProdPriceAftergrid.setText(context.getString(R.string.priceonSelect));
            todayDealsViewHolder.binding.currencybefore.setVisibility(View.GONE);
            todayDealsViewHolder.binding.tvProdPriceBefor.setVisibility(View.GONE);
            todayDealsViewHolder.binding.currencyafter.setVisibility(View.GONE);
            todayDealsViewHolder.binding.tvProdPriceAfter.setText(context.getString(R.string.priceonSelect));
        }
    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so the count tracks the caller's list only after a notify
        // call.
        return productsBeansList.size();
    }

    /**
     * Returning the position gives each row its own view type. RecyclerView then hands a recycled
     * holder only to a position with the same number, so styling set for one product is not bound
     * into another row, at the cost of no view reuse between rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
