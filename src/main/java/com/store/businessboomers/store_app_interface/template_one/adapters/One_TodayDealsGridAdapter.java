/*
 * Binds a list of products into RecyclerView cards, each showing a name, a shortened HTML
 * description, a price, a discount percentage and the first product image. onBindViewHolder first
 * picks the name and description for the language stored in PreferenceHelper. It then fills one of
 * two layouts inside the same row binding, chosen by Constants.isViewWithCatalog. Images load
 * through Glide, with a placeholder when the image list is empty or the load fails. A card tap is
 * debounced across the whole adapter and then broadcast with the product's code under the key
 * ProductDetailsFromListFragment.
 */
package com.store.businessboomers.store_app_interface.template_one.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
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
import com.store.businessboomers.store_app_interface.comman.helpers.Constants;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.FilterModelResponse;
import com.store.businessboomers.store_app_interface.databinding.ListItemGridInTodaysDealBinding;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

public class One_TodayDealsGridAdapter extends RecyclerView.Adapter<One_TodayDealsGridAdapter.TodayDealsViewHolder> {

    /**
     * Kept as the reference given to the constructor; getItemCount, every bind and every click
     * read it at the time they run.
     */
    private List<FilterModelResponse.ProductsBean> productsBeansList;
    public Context context;
    /**
     * Time of the last accepted card tap, from SystemClock.elapsedRealtime. One value is shared by
     * all rows and both layouts, so a tap on any card within 500 ms of the previous accepted tap
     * is dropped.
     */
    private long mLastClickTime = 0;
    /**
     * Created along with the adapter, so it posts to the looper of the thread that constructs the
     * adapter; failed image loads use it to queue the placeholder load.
     */
    private Handler handler = new Handler();





    /**
     * The context is used for preferences, strings and Glide requests; the list is stored as
     * given, not copied.
     */
    public One_TodayDealsGridAdapter(Context context, List<FilterModelResponse.ProductsBean> productslist) {
        this.context = context;
        this.productsBeansList = productslist;
    }


    @Override
    public TodayDealsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated layout holds both the card variant and the list variant; onBindViewHolder
        // shows one and hides the other.
        ListItemGridInTodaysDealBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_grid_in_todays_deal, parent, false);
        return new TodayDealsViewHolder(binding);
    }


    /**
     * Builds the displayed name and description, then fills whichever layout is active. Prod_Name
     * and Prod_desc start empty, so a missing translation or a null name leaves the text blank.
     */
    @Override
    public void onBindViewHolder(TodayDealsViewHolder holder, int position) {


        // A new PreferenceHelper is made on each bind; it supplies the language here and the
        // channel currency further down.
        PreferenceHelper helper = new PreferenceHelper(context);
        Gson gson = new Gson();
        // Gson in its default setup leaves out null fields, so the JSON holds an en_US or ar_EG
        // key only when that translation object is non-null; hasKey then guards the getEn_US and
        // getAr_EG calls below.
        String object = gson.toJson(productsBeansList.get(position).getTranslations());
        String Prod_Name = "";
        String Prod_desc = "";
        if (helper.getlanguage() != null) {
            try {
                JSONObject jsnobject = new JSONObject(object);

                // Only en_US and ar_EG read translations; any other language falls to default and
                // shows the base name with no description.
                switch (helper.getlanguage()) {

                    case "en_US":

                        if (hasKey(jsnobject, "en_US")) {
                            if (productsBeansList.get(position).getTranslations().getEn_US().getName() != null)
                                Prod_Name = productsBeansList.get(position).getTranslations().getEn_US().getName();
                            if (productsBeansList.get(position).getTranslations().getEn_US().getDescription() != null)
                                Prod_desc = productsBeansList.get(position).getTranslations().getEn_US().getDescription();
                        } else {
                            // Without a translation for this language only the base name is used;
                            // the description stays empty, so the description view is not set
                            // further down.
                            if (productsBeansList.get(position).getName() != null)
                                Prod_Name = productsBeansList.get(position).getName();

                        }

                        break;
                    case "ar_EG":

                        if (hasKey(jsnobject, "ar_EG")) {
                            if (productsBeansList.get(position).getTranslations().getAr_EG().getName() != null)
                                Prod_Name = productsBeansList.get(position).getTranslations().getAr_EG().getName();

                            if (productsBeansList.get(position).getTranslations().getAr_EG().getDescription() != null)
                                Prod_desc = productsBeansList.get(position).getTranslations().getAr_EG().getDescription();
                        } else {
                            if (productsBeansList.get(position).getName() != null)
                                Prod_Name = productsBeansList.get(position).getName();

                        }

                        break;
                    default:
                        if (productsBeansList.get(position).getName() != null)
                            Prod_Name = productsBeansList.get(position).getName();
                }
            } catch (JSONException e) {
                // If the JSON cannot be parsed, the name and description both stay empty.
                e.printStackTrace();

            }

        } else {

            // With no stored language the result matches the default case: base name, no
            // description.
            if (productsBeansList.get(position).getName() != null)
                Prod_Name = productsBeansList.get(position).getName();

        }


        // isViewWithCatalog false selects layoutContentOfCard and its views; true selects
        // layoutContentOfCardList and the views ending in grid. Both branches fill their views by
        // the same steps.
        if (!Constants.isViewWithCatalog) {
            holder.binding.layoutContentOfCard.setVisibility(View.VISIBLE);
            holder.binding.layoutContentOfCardList.setVisibility(View.GONE);
            holder.binding.tvProdName.setText(Prod_Name);
            // The description is cut to its first 50 characters before it is rendered as HTML. For
            // example, a 120-character description keeps characters 0 to 49, while a 30-character
            // one is passed whole. HtmlHttpImageGetter lets the view fetch images referenced in
            // that HTML.
            if (Prod_desc != null && !Prod_desc.equals(""))
                holder.binding.tvProdCode.setHtml((Prod_desc.length() < 50) ? Prod_desc.substring(0, Prod_desc.length()) : Prod_desc.substring(0, 50), new HtmlHttpImageGetter(holder.binding.tvProdCode));


            // The before-price views are hidden, so only the current price is shown next to the
            // currency.
            holder.binding.currencybefore.setVisibility(View.GONE);
            holder.binding.tvProdPriceBefor.setVisibility(View.GONE);

            // This reads the first price of the first variant and assumes both lists hold at least
            // one entry. The value is shown in whole units with two decimals, so 1999 shows as 19.99.
            holder.binding.tvProdPriceAfter.setText(Utils.PriceFormat(productsBeansList.get(position).getVariants().get(0).getPrices().
                    get(0).getPrice()));//the after dis 
            int old_price = 0;
            int newprice = 0;
            // The discount percent is worked out in whole units: old_price is original_price /
            // 100, and newprice holds original_price / 100 minus price / 100. For an original of
            // 5000 and a price of 4000 that gives 50 and 10, so val is 10 * 100 / 50 = 20 and the
            // text reads discount -20%. Integer division truncates at each step.
            if (productsBeansList.get(position).isDiscounted()) {
                if (productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price() >= 0) {
                    old_price = productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price() / 100;
                }
                if (productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getPrice() >= 0) {
                    newprice = (productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price() / 100) - (productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getPrice() / 100);
                }

                int val = 0;
                // A zero or negative difference, or an original price under 100 (which makes
                // old_price 0), gives val 0 and keeps the division from running with a zero
                // divisor.
                if (old_price > 0 && newprice > 0) {
                    val = (newprice * 100) / old_price;
                } else {
                    val = 0;
                }

                // The label comes from R.string.discount; when the product is not discounted, this
                // view's text is not set here.
                holder.binding.tvProdPaymentStatus.setText(context.getString(R.string.discount) + " -" + String.valueOf(val) + "%");
            }

            if (productsBeansList.get(position).isNewX()) {
            }
            if (productsBeansList.get(position).isFeatured()) {
            }
            if (productsBeansList.get(position).isBestseller()) {
            }

            // Currency text comes from the stored channel currency, not from the product.
            holder.binding.currencyafter.setText(helper.getchannelCurrency());
            // Only the first image's path is used, appended to MyApplication.Image_URL_Online.
            // With no images, the progress bar is hidden and the placeholder is loaded directly.
            if (!productsBeansList.get(position).getImages().isEmpty()) {
                Glide.with(context)
                        .asBitmap()
                        .load(MyApplication.Image_URL_Online + productsBeansList.get(position).getImages().get(0).getPath())
                        .listener(new RequestListener<Bitmap>() {
                            // On failure the progress bar is hidden and the placeholder load is
                            // posted through handler rather than started inside the listener.
                            // Returning false leaves Glide's own failure handling in place.
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                                holder.binding.progressBarload.setVisibility(View.GONE);
                                handler.post(() -> Glide.with(context)
                                        .load(R.drawable.placeholder_image)
                                        .into(holder.binding.ivProdImage));
                                return false;
                            }

                            // Returning false lets Glide put the bitmap into the image view as
                            // usual; the listener only hides the progress bar.
                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                                holder.binding.progressBarload.setVisibility(View.GONE);

                                return false;
                            }
                        })
                        .into(holder.binding.ivProdImage);
            } else {
                holder.binding.progressBarload.setVisibility(View.GONE);
                Glide.with(context)
                        .load(R.drawable.placeholder_image)
                        .into(holder.binding.ivProdImage);
            }

            // The product is read through getAdapterPosition at tap time, not through the bound
            // position, and a holder that has left the adapter (NO_POSITION) is ignored.
            holder.binding.myCardView.setOnClickListener(view -> {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // Only the product code is sent, under the key ProductDetailsFromListFragment.
                BroadcastHelper.sendInform(context, "ProductDetailsFromListFragment", productsBeansList.get(holder.getAdapterPosition()).getCode());


            });

        } else {


            // Catalog mode repeats the steps of the branch above on the views whose names end in
            // grid.
            holder.binding.layoutContentOfCardList.setVisibility(View.VISIBLE);
            holder.binding.layoutContentOfCard.setVisibility(View.GONE);

            holder.binding.tvProdNamegrid.setText(Prod_Name);
            if (Prod_desc != null && !Prod_desc.equals(""))
                holder.binding.tvProdCodegrid.setHtml((Prod_desc.length() < 50) ? Prod_desc.substring(0, Prod_desc.length()) : Prod_desc.substring(0, 50), new HtmlHttpImageGetter(holder.binding.tvProdCodegrid));


            holder.binding.currencybeforegrid.setVisibility(View.GONE);
            holder.binding.tvProdPriceBeforgrid.setVisibility(View.GONE);

            holder.binding.tvProdPriceAftergrid.setText(Utils.PriceFormat(productsBeansList.get(position).getVariants().get(0).getPrices().
                    get(0).getPrice()));//the after dis 
            int old_price = 0;
            int newprice = 0;
            if (productsBeansList.get(position).isDiscounted()) {
                if (productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price() >= 0) {
                    old_price = productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price() / 100;
                }
                if (productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getPrice() >= 0) {
                    newprice = (productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price() / 100) - (productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getPrice() / 100);
                }

                int val = 0;
                if (old_price > 0 && newprice > 0) {
                    val = (newprice * 100) / old_price;
                } else {
                    val = 0;
                }

                holder.binding.tvProdPaymentStatusgrid.setText(context.getString(R.string.discount) + " -" + String.valueOf(val) + "%");
            }

            if (productsBeansList.get(position).isNewX()) {
            }
            if (productsBeansList.get(position).isFeatured()) {
            }
            if (productsBeansList.get(position).isBestseller()) {
            }

            holder.binding.currencyaftergrid.setText(helper.getchannelCurrency());
            if (!productsBeansList.get(position).getImages().isEmpty()) {
                Glide.with(context)
                        .asBitmap()
                        .load(MyApplication.Image_URL_Online + productsBeansList.get(position).getImages().get(0).getPath())
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                                holder.binding.progressBarloadgrid.setVisibility(View.GONE);
                                handler.post(() -> Glide.with(context)
                                        .load(R.drawable.placeholder_image)
                                        .into(holder.binding.ivProdImagegrid));
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                                holder.binding.progressBarloadgrid.setVisibility(View.GONE);

                                return false;
                            }
                        })
                        .into(holder.binding.ivProdImagegrid);
            } else {
                holder.binding.progressBarloadgrid.setVisibility(View.GONE);
                Glide.with(context)
                        .load(R.drawable.placeholder_image)
                        .into(holder.binding.ivProdImagegrid);
            }

            // Same 500 ms debounce as the card branch, against the same shared mLastClickTime.
            holder.binding.myCardView.setOnClickListener(view -> {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                BroadcastHelper.sendInform(context, "ProductDetailsFromListFragment", productsBeansList.get(holder.getAdapterPosition()).getCode());
            });

        }
    }

    /**
     * A null object counts as having no key, so callers need no separate null check.
     */
    private boolean hasKey(JSONObject object, String key) {
        return object != null && object.has(key);
    }


    @Override
    public int getItemCount() {
        // Row count follows the current size of the list passed to the constructor.
        return productsBeansList.size();
    }

    /**
     * Each position is its own view type, so a recycled holder is handed back only for the same
     * position, and each new position inflates a fresh row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Keeps the row binding, so bind code reaches every view by its id.
     */
    static class TodayDealsViewHolder extends RecyclerView.ViewHolder {

        final ListItemGridInTodaysDealBinding binding;

        TodayDealsViewHolder(ListItemGridInTodaysDealBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


    }


}
