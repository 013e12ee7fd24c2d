/*
 * Binds a list of deal products into RecyclerView cards, choosing for each a localized name and
 * description, a price, a discount percentage and an image. Each bind reads the app language from
 * PreferenceHelper and the display mode from Constants.isViewWithCatalog. It fills one of two view
 * groups in the same inflated layout and hides the other, then overrides the price text for
 * products flagged with add-ons. Images load through Glide with a placeholder on failure, and a
 * card tap broadcasts the product code under "ProductDetailsFromListFragment". One last-click time
 * and one Handler are shared by all cards.
 */
package com.store.businessboomers.store_app_interface.from_egypt.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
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
import com.store.businessboomers.store_app_interface.comman.helpers.ConstantEnum;
import com.store.businessboomers.store_app_interface.comman.helpers.Constants;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.FilterModelResponse;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemGridInTodaysDealBinding;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

import store_app_interface.Constant;

/**
 * Adapter whose rows are all inflated from one data-binding layout holding both a card group and a
 * list group; the bind step decides which group is visible.
 */
public class Fr_EG_TodayDealsGridAdapter extends RecyclerView.Adapter<Fr_EG_TodayDealsGridAdapter.TodayDealsViewHolder> {

    /**
     * Used for resources, assets, fonts, Glide requests and broadcasts, so it must stay valid
     * while the adapter is attached.
     */
    public Context context;
    /**
     * Stored as the same reference the caller passed in; getItemCount and every bind read it
     * directly, so changes to it must be followed by the matching RecyclerView notify call.
     */
    private List<FilterModelResponse.ProductsBean> productsBeansList;
    /**
     * Shared by every card's click listener, so the 500 ms debounce window applies across the
     * whole list, not per card.
     */
    private long mLastClickTime = 0;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the adapter; the image-failure callbacks use it to start the placeholder load.
     */
    private Handler handler = new Handler();

    /**
     * Keeps both arguments as given; nothing is loaded or copied here.
     */
    public Fr_EG_TodayDealsGridAdapter(Context context, List<FilterModelResponse.ProductsBean> productsBeansList) {
        this.context = context;
        this.productsBeansList = productsBeansList;
    }

    /**
     * Inflates the shared layout without attaching it to the parent, leaving attachment to
     * RecyclerView.
     */
    @Override
    public TodayDealsViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        FrEgListItemGridInTodaysDealBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fr_eg_list_item_grid_in_todays_deal, parent, false);
        return new TodayDealsViewHolder(binding);
    }
    /**
     * Null-tolerant key check on the serialized translations, so a missing or unparsed object
     * counts as having no translation.
     */
    private boolean hasKey(JSONObject object, String key) {
        return object != null && object.has(key);
    }
    /**
     * Resolves text first, then fills whichever view group the current mode shows, then applies
     * the add-on price override, which must run last because it overwrites price text set in both
     * branches.
     */
    @Override
    public void onBindViewHolder(final TodayDealsViewHolder holder, final int position) {


        String prodname = "", proddescription = "";
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        Gson gson = new Gson();
        // Gson skips null fields by default, so a language key appears in this JSON only when that
        // translation object is non-null; this guards the getter chains below.
        String names_object = gson.toJson(productsBeansList.get(position).getTranslations());
        // With no saved language, the base product name is used and the description stays empty.
        if (preferenceHelper.getlanguage() != null) {
            try {
                JSONObject jsonObject = new JSONObject(names_object);

                // Only en_US and ar_EG have translated text; any other language code falls through
                // to the base name with no description.
                switch (preferenceHelper.getlanguage()) {
                    case "en_US":

                        // If the en_US translation exists but its name or description is null,
                        // each falls back to an empty string rather than to the base name.
                        if (hasKey(jsonObject, "en_US")) {
                            if (productsBeansList.get(position).getTranslations().getEn_US().getName() != null) {
                                prodname = productsBeansList.get(position).getTranslations().getEn_US().getName();
                            } else {
                                prodname = "";
                            }
                            if (productsBeansList.get(position).getTranslations().getEn_US().getDescription() != null) {
                                proddescription = productsBeansList.get(position).getTranslations().getEn_US().getDescription();
                            } else {
                                proddescription = "";
                            }
                        } else {
                            if (productsBeansList.get(position).getName() != null) {
                                prodname = productsBeansList.get(position).getName();
                            } else {
                                prodname = "";
                            }
                            proddescription = "";
                        }
                        break;
                    case "ar_EG":
                        // Mirrors the en_US case: if ar_EG is missing entirely, the base name is
                        // used and the description is cleared.
                        if (hasKey(jsonObject, "ar_EG")) {
                            if (productsBeansList.get(position).getTranslations().getAr_EG().getName() != null) {
                                prodname = productsBeansList.get(position).getTranslations().getAr_EG().getName();
                            } else {
                                prodname = "";
                            }
                            if (productsBeansList.get(position).getTranslations().getAr_EG().getDescription() != null) {
                                proddescription = productsBeansList.get(position).getTranslations().getAr_EG().getDescription();
                            } else {
                                proddescription = "";
                            }
                        } else {
                            if (productsBeansList.get(position).getName() != null) {
                                prodname = productsBeansList.get(position).getName();
                            } else {
                                prodname = "";
                            }
                            proddescription = "";
                        }
                        break;

                    default:
                        if (productsBeansList.get(position).getName() != null) {
                            prodname = productsBeansList.get(position).getName();
                        } else {
                            prodname = "";
                        }
                        proddescription = "";
                        break;

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            if (productsBeansList.get(position).getName() != null) {
                prodname = productsBeansList.get(position).getName();
            } else {
                prodname = "";
            }
            proddescription = "";
        }

        // When false, the card group is shown and the group with the grid-suffixed ids is hidden;
        // the other branch does the reverse, and both set the same kinds of fields.
        if(!Constants.isViewWithCatalog) {

            holder.binding.layoutContentOfCard.setVisibility(View.VISIBLE);
            holder.binding.layoutContentOfCardList.setVisibility(View.GONE);

            holder.binding.tvProdName.setText(prodname);


            if(proddescription!=null&&!proddescription.equals("") ) {
                // show at most the first 50 characters of the description
                int len=50;
                if(proddescription.length()<50)
                    len=proddescription.length();
                // Example: a 120-character description yields its first 50 characters, rendered as
                // HTML with images fetched by HtmlHttpImageGetter into the same view.
                holder.binding.tvProdCode.setHtml(proddescription.substring(0,len), new HtmlHttpImageGetter(holder.binding.tvProdCode));

            }


            // The before-discount price views are always hidden here; only the current price and
            // the discount label carry the pricing.
            holder.binding.currencybefore.setVisibility(View.GONE);
            holder.binding.tvProdPriceBefor.setVisibility(View.GONE);


            // Only the glow and tbs types change the name font, size and price colour; every other
            // type keeps the layout's defaults.
            if (Constant.type == ConstantEnum.Type.glow) {
                // The typeface is created from assets on every bind of a card.
                Typeface tyface = Typeface.createFromAsset(context.getAssets(), "fonts/MisterRoosterFree-Regular.otf");
                holder.binding.tvProdName.setTypeface(tyface);
                holder.binding.tvProdName.setTextSize(22);
                // Same accent colour in both arms; only the Resources source differs,
                // MyApplication.res when online and the context's resources otherwise.
                if (GlobalClass.isOnline) {
                    holder.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                    holder.binding.currencyafter.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));

                } else {
                    holder.binding.tvProdPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                    holder.binding.currencyafter.setTextColor(context.getResources().getColor(R.color.DefaultAccent));

                }
            } else if (Constant.type == ConstantEnum.Type.tbs) {
                Typeface tyface = Typeface.createFromAsset(context.getAssets(), "fonts/Cicle_Fina.ttf");
                holder.binding.tvProdName.setTypeface(tyface);
                holder.binding.tvProdName.setTextSize(18);
                if (GlobalClass.isOnline) {
                    holder.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                    holder.binding.currencyafter.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));

                } else {
                    holder.binding.tvProdPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                    holder.binding.currencyafter.setTextColor(context.getResources().getColor(R.color.DefaultAccent));

                }
            }


            // Assumes each product has at least one variant with at least one price; the first
            // price of the first variant is what is shown.
            holder.binding.tvProdPriceAfter.setText(Utils.PriceFormat(productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getPrice()));

            // The label is written only for discounted products; a reused holder keeps whatever
            // text its layout or earlier bind left there.
            if(productsBeansList.get(position).isDiscounted())
            {

                // Stays 0 when the original price is negative, which later suppresses the
                // percentage.
                int original_price = 0;
                int price = 0;
                if (productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price() >= 0) {
                    original_price = productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price();
                }

                if (productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getPrice() >= 0) {
                    // Holds the discount amount, original minus current price, not the current
                    // price; a current price above the original gives a negative amount and the
                    // percentage stays 0.
                    price = productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price() - productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getPrice();
                }


                // Integer percentage, truncated. Example: original 250, current 200, amount 50,
                // giving 50*100/250 = 20 and the label "-20%"; original 300, current 200 gives
                // 10000/300 = 33.
                int pp = 0;
                if (original_price > 0) {
                    if (price > 0) {
                        pp = (price * 100) / original_price;
                    }
                }

                holder.binding.tvProdPaymentStatus.setText(context.getString(R.string.discount) +" -"+ String.valueOf(pp)+"%");


            }

            productsBeansList.get(position).isNewX();

            productsBeansList.get(position).isFeatured();

            productsBeansList.get(position).isBestseller();

            // The currency text comes from the saved channel currency, not from the product.
            holder.binding.currencyafter.setText(preferenceHelper.getchannelCurrency());

            // The progress bar is hidden on success, on failure, and straight away when the
            // product has no images.
            if (!productsBeansList.get(position).getImages().isEmpty()) {
                // The image URL is the fixed base MyApplication.Image_URL_Online followed by the
                // path of the first image.
                Glide.with(context).asBitmap().load(MyApplication.Image_URL_Online + productsBeansList.get(position).getImages().get(0).getPath()).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        holder.binding.progressBarload.setVisibility(View.GONE);

                        // Returning false lets Glide continue its own failure handling on the
                        // target, while the posted request then loads the placeholder into the
                        // same ImageView.
                        handler.post(() -> Glide.with(context).load(R.drawable.placeholder_image).into(holder.binding.ivProdImage));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        holder.binding.progressBarload.setVisibility(View.GONE);

                        return false;
                    }
                }).into(holder.binding.ivProdImage);
            } else {
                holder.binding.progressBarload.setVisibility(View.GONE);
                Glide.with(context).load(R.drawable.placeholder_image).into(holder.binding.ivProdImage);
            }



            // Runs the debounce first, then reads the adapter position at tap time, so a list that
            // shifted after binding still opens the product now in that slot.
            holder.binding.myCardView.setOnClickListener(v -> {

                // ignore repeated taps within 500 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // NO_POSITION occurs when the holder was removed or the data changed before
                // layout; the tap is dropped then.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                String prodID = productsBeansList.get(holder.getAdapterPosition()).getCode();
                // Only the product code is sent; whatever receives this broadcast loads the
                // details itself.
                BroadcastHelper.sendInform(context,"ProductDetailsFromListFragment",prodID);

            });

        }else {

            holder.binding.layoutContentOfCardList.setVisibility(View.VISIBLE);
            holder.binding.layoutContentOfCard.setVisibility(View.GONE);


            holder.binding.tvProdNamegrid.setText(prodname);


            if(proddescription!=null&&!proddescription.equals("")) {
                // Same 50-character cap as the card group.
                int len=50;
                if(proddescription.length()<50)
                    len=proddescription.length();
                holder.binding.tvProdCodegrid.setHtml(proddescription.substring(0,len), new HtmlHttpImageGetter(holder.binding.tvProdCodegrid));

            }


            holder.binding.currencybeforegrid.setVisibility(View.GONE);
            holder.binding.tvProdPriceBeforgrid.setVisibility(View.GONE);


            if (Constant.type == ConstantEnum.Type.glow) {
                Typeface tyface = Typeface.createFromAsset(context.getAssets(), "fonts/MisterRoosterFree-Regular.otf");
                holder.binding.tvProdNamegrid.setTypeface(tyface);
                holder.binding.tvProdNamegrid.setTextSize(22);
                if (GlobalClass.isOnline) {
                    holder.binding.tvProdPriceAftergrid.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                    holder.binding.currencyaftergrid.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));

                } else {
                    holder.binding.tvProdPriceAftergrid.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                    holder.binding.currencyaftergrid.setTextColor(context.getResources().getColor(R.color.DefaultAccent));

                }
            } else if (Constant.type == ConstantEnum.Type.tbs) {
                Typeface tyface = Typeface.createFromAsset(context.getAssets(), "fonts/Cicle_Fina.ttf");
                holder.binding.tvProdNamegrid.setTypeface(tyface);
                holder.binding.tvProdNamegrid.setTextSize(18);
                if (GlobalClass.isOnline) {
                    holder.binding.tvProdPriceAftergrid.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                    holder.binding.currencyaftergrid.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));

                } else {
                    holder.binding.tvProdPriceAftergrid.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                    holder.binding.currencyaftergrid.setTextColor(context.getResources().getColor(R.color.DefaultAccent));

                }
            }


            // Same first-variant, first-price rule as the card group, shown in the grid-suffixed
            // price view.
            holder.binding.tvProdPriceAftergrid.setText(Utils.PriceFormat(productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getPrice()));

            if(productsBeansList.get(position).isDiscounted())
            {

                int original_price = 0;
                int price = 0;
                if (productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price() >= 0) {
                    original_price = productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price();
                }

                if (productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getPrice() >= 0) {
                    // Same discount-amount calculation as the card group; the percentage below is
                    // truncated the same way.
                    price = productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price() - productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getPrice();
                }


                int pp = 0;
                if (original_price > 0) {
                    if (price > 0) {
                        pp = (price * 100) / original_price;
                    }
                }

                holder.binding.tvProdPaymentStatusgrid.setText(context.getString(R.string.discount) +" -"+ String.valueOf(pp)+"%");


            }

            productsBeansList.get(position).isNewX();

            productsBeansList.get(position).isFeatured();

            productsBeansList.get(position).isBestseller();

            holder.binding.currencyaftergrid.setText(preferenceHelper.getchannelCurrency());

            if (!productsBeansList.get(position).getImages().isEmpty()) {
                Glide.with(context).asBitmap().load(MyApplication.Image_URL_Online + productsBeansList.get(position).getImages().get(0).getPath()).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        holder.binding.progressBarloadgrid.setVisibility(View.GONE);
                        handler.post(() -> Glide.with(context).load(R.drawable.placeholder_image).into(holder.binding.ivProdImagegrid));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        holder.binding.progressBarloadgrid.setVisibility(View.GONE);

                        return false;
                    }
                }).into(holder.binding.ivProdImagegrid);
            } else {
                holder.binding.progressBarloadgrid.setVisibility(View.GONE);
                Glide.with(context).load(R.drawable.placeholder_image).into(holder.binding.ivProdImagegrid);
            }

            // Shares mLastClickTime with the card group's listener, so one tap in either mode
            // starts the window for all cards.
            holder.binding.myCardView.setOnClickListener(v -> {

                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                String prodID = productsBeansList.get(holder.getAdapterPosition()).getCode();
                BroadcastHelper.sendInform(context,"ProductDetailsFromListFragment",prodID);

            });

        }



        // An add-ons flag of exactly 1 hides the currency and before-price views in both groups
        // and replaces the current price text with the priceonSelect string, whichever mode is
        // active.
        if(productsBeansList.get(position).getAddonsCheck()==1)
        {
            holder.binding.currencybeforegrid.setVisibility(View.GONE);
            holder.binding.tvProdPriceBeforgrid.setVisibility(View.GONE);

            holder.binding.currencyaftergrid.setVisibility(View.GONE);
            holder.binding.tvProdPriceAftergrid.setText(context.getString(R.string.priceonSelect));

            holder.binding.currencybefore.setVisibility(View.GONE);
            holder.binding.tvProdPriceBefor.setVisibility(View.GONE);

            holder.binding.currencyafter.setVisibility(View.GONE);
            holder.binding.tvProdPriceAfter.setText(context.getString(R.string.priceonSelect));

        }

    }



    /**
     * Counts the stored list directly, so it reflects the list's size at the moment RecyclerView
     * asks.
     */
    @Override
    public int getItemCount() {
        return productsBeansList.size();
    }

    /**
     * Holds the binding so bind code reaches both view groups through generated fields instead of
     * lookups.
     */
    static class TodayDealsViewHolder extends RecyclerView.ViewHolder {
        final FrEgListItemGridInTodaysDealBinding binding;

        TodayDealsViewHolder(FrEgListItemGridInTodaysDealBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }


    }

    /**
     * Each position gets its own view type, so RecyclerView only reuses a holder for the same
     * position, and onCreateViewHolder ignores the type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
