/*
 * Feeds a RecyclerView grid whose first row is a single banner image and whose other rows are
 * product cards built from a list of product beans. onCreateViewHolder inflates one of two bound
 * layouts by the view type that getItemViewType picks. For each card, onBindViewHolder chooses a
 * name and short HTML description by the stored language and builds a discount label and price
 * from the first price of the first variant. It also applies brand-specific fonts and colors,
 * loads the product image with Glide with a placeholder fallback, and sets a debounced click that
 * broadcasts the product code. The banner row instead goes through loadImage with the path given
 * to the constructor.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.FilterModelResponse;
import com.store.businessboomers.store_app_interface.databinding.ListItemHomeB48Binding;
import com.store.businessboomers.store_app_interface.databinding.ListItemStaticImageB84Binding;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

import store_app_interface.Constant;

/**
 * The adapter keeps the caller's list as given, so later changes to that list reach the grid only
 * after one of the RecyclerView notify calls.
 */
public class TodayDealsGridAdapterB84 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<FilterModelResponse.ProductsBean> productsBeansList;
    public Context context;
    /**
     * Time of the last accepted card tap in elapsedRealtime milliseconds. It is shared by all
     * cards, so any tap on any card within 500 ms of it is ignored.
     */
    private long mLastClickTime = 0;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that built
     * the adapter; the Glide failure callbacks route their view changes through it.
     */
    private Handler handler = new Handler();
    /**
     * Stays null when the two-argument constructor is used, and loadImage then hides the banner
     * frame.
     */
    private String staticImagePath;

    public TodayDealsGridAdapterB84(Context context, List<FilterModelResponse.ProductsBean> productsBeansList) {
        this.context = context;
        this.productsBeansList = productsBeansList;
    }

    public TodayDealsGridAdapterB84(Context context, List<FilterModelResponse.ProductsBean> productsBeansList,String staticImagePath) {
        this.context = context;
        this.productsBeansList = productsBeansList;
        this.staticImagePath=staticImagePath;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // getItemViewType returns 1 only for position 0, so only that row gets the static image
        // layout and every other position gets the product card.
        if (viewType == 1) {
            ListItemStaticImageB84Binding binding = DataBindingUtil.inflate(LayoutInflater.from(
                    parent.getContext()), R.layout.list_item_static_image_b84, parent, false);
            return new TodayDealsViewHolder1(binding);
        }
        else {
            ListItemHomeB48Binding binding = DataBindingUtil.inflate(LayoutInflater.from(
                    parent.getContext()), R.layout.list_item_home_b48, parent, false);

            return new TodayDealsViewHolder2(binding);
        }
    }

    static class TodayDealsViewHolder2 extends RecyclerView.ViewHolder {
        final ListItemHomeB48Binding binding;

        TodayDealsViewHolder2(ListItemHomeB48Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class TodayDealsViewHolder1 extends RecyclerView.ViewHolder {
        final ListItemStaticImageB84Binding binding;

        TodayDealsViewHolder1(ListItemStaticImageB84Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    /**
     * Lets the language switch test for a translation block without a separate null check on the
     * parsed object.
     */
    private boolean hasKey(JSONObject value, String key) {
        return value != null && value.has(key);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TodayDealsViewHolder2) {
            TodayDealsViewHolder2 todayDealsViewHolder = (TodayDealsViewHolder2) holder;
            // The card's layout params are replaced with full-width, zero-margin ones, and padding
            // is set in raw pixels (30 left and right, 50 top and bottom) on every bind.
            setMargin(todayDealsViewHolder.binding.itemParent);
            todayDealsViewHolder.binding.itemParent.setPadding(30, 50, 30, 50);
            String productname = "", productdescription = "";

            PreferenceHelper preferenceHelper = new PreferenceHelper(context);
            // The translations bean is serialized to JSON only to test which language keys exist;
            // the name and description values are still read through the bean getters.
            String jsonString = new Gson().toJson(productsBeansList.get(position).getTranslations());

            // With no stored language, or a language other than en_US and ar_EG, the plain product
            // name is used and the description stays empty.
            if (preferenceHelper.getlanguage() != null) {

                try {
                    JSONObject y = new JSONObject(jsonString);
                    switch (preferenceHelper.getlanguage()) {
                        case "en_US":
                            // If the en_US key is absent, the name falls back to the untranslated
                            // product name and no description is shown; the ar_EG case below
                            // follows the same rule.
                            if (hasKey(y, "en_US")) {
                                productname = productsBeansList.get(position).getTranslations().getEn_US().getName()!= null? productsBeansList.get(position).getTranslations().getEn_US().getName():"";
                                if (productsBeansList.get(position).getTranslations().getEn_US().getDescription()!= null) {

                                    productdescription = productsBeansList.get(position).getTranslations().getEn_US().getDescription();
                                } else {
                                    productdescription = "";
                                }
                            } else {
                                if (productsBeansList.get(position).getName() != null) {
                                    productname = productsBeansList.get(position).getName();
                                } else {
                                    productname = "";
                                }
                                productdescription = "";

                            }
                            break;

                        case "ar_EG":
                            if (hasKey(y, "ar_EG")) {
                                productname = productsBeansList.get(position).getTranslations().getAr_EG().getName()!= null? productsBeansList.get(position).getTranslations().getAr_EG().getName():"";
                                if (productsBeansList.get(position).getTranslations().getAr_EG().getDescription()!= null) {
                                    productdescription = productsBeansList.get(position).getTranslations().getAr_EG().getDescription();
                                } else {
                                    productdescription = "";
                                }
                            } else {
                                if (productsBeansList.get(position).getName()!= null) {
                                    productname = productsBeansList.get(position).getName()!= null?productsBeansList.get(position).getName():"";
                                } else {
                                    productname = "";
                                }

                                productdescription = "";
                            }

                            break;

                        default:
                            if (productsBeansList.get(position).getName() != null) {
                                productname = productsBeansList.get(position).getName();
                            }
                            productdescription = "";
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                if (productsBeansList.get(position).getName() != null) {
                    productname = productsBeansList.get(position).getName();
                }
                productdescription="";
            }

            // Example: original price 200 and price 150 give netPrice 50 and discount 50*100/200 =
            // 25, shown as "-25%". Integer division truncates, so 199 and 150 give 4900/199 = 24.
            if (productsBeansList.get(position).isDiscounted() && !productsBeansList.get(position).getVariants().isEmpty()
                    && !productsBeansList.get(position).getVariants().get(0).getPrices().isEmpty()) {
                int original_price = 0;
                // The outer check ensures at least one variant with at least one price before
                // these reads, like the guarded price text further down.
                if (productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price() >= 0) {
                    original_price = productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price();
                }
                int netPrice = 0;
                if (productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getPrice() >= 0) {
                    int original = productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price();
                    int price = productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getPrice();
                    netPrice = original - price;
                }
                int discount = 0;
                // Skipping the division when original_price is 0 avoids dividing by zero. A price
                // at or above the original gives no positive saving, so the label then reads 0%.
                if (original_price > 0 && netPrice > 0) {
                    discount = (netPrice * 100) / original_price;
                }

                todayDealsViewHolder.binding.tvProdPaymentStatus.setText(context.getString(R.string.discount) + " -" + String.valueOf(discount) + "%");
            } else {
                // The label is cleared explicitly so a recycled card does not keep another
                // product's discount text.
                todayDealsViewHolder.binding.tvProdPaymentStatus.setText("");
            }

            todayDealsViewHolder.binding.tvProdName.setText(productname);

            // Only non-empty descriptions are written. A 30-character description is rendered
            // whole, while a 120-character one is cut to its first 50 characters before HTML
            // parsing.
            if (productdescription != null && !productdescription.equals("")) {
                int maxcount = 50;
                if (productdescription.length() < 50) {
                    maxcount = productdescription.length();
                }
                todayDealsViewHolder.binding.tvProdCode.setHtml(productdescription.substring(0, maxcount), new HtmlHttpImageGetter(
                        todayDealsViewHolder.binding.tvProdCode));
            }
            todayDealsViewHolder.binding.hideOldprice.setVisibility(View.GONE);

            // Only the glow and tbs brands override the name font, size and price colors; other
            // brands keep the layout defaults. The typeface is loaded from assets again on each
            // bind.
            if (Constant.type == ConstantEnum.Type.glow) {
                Typeface Font_German = Typeface.createFromAsset(context.getAssets(),
                        "fonts/MisterRoosterFree-Regular.otf");
                todayDealsViewHolder.binding.tvProdName.setTypeface(Font_German);
                todayDealsViewHolder.binding.tvProdName.setTextSize(22);
                // Both branches apply the same accent color, one through MyApplication.res and one
                // through the context's resources.
                if (GlobalClass.isOnline) {
                    todayDealsViewHolder.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                    todayDealsViewHolder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                } else {
                    todayDealsViewHolder.binding.tvProdPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                    todayDealsViewHolder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                }
            } else if (Constant.type == ConstantEnum.Type.tbs) {
                Typeface Font_German = Typeface.createFromAsset(context.getAssets(),
                        "fonts/Cicle_Fina.ttf");
                todayDealsViewHolder.binding.tvProdName.setTypeface(Font_German);
                todayDealsViewHolder.binding.tvProdName.setTextSize(18);
                if (GlobalClass.isOnline) {
                    todayDealsViewHolder.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                    todayDealsViewHolder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));

                } else {
                    todayDealsViewHolder.binding.tvProdPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                    todayDealsViewHolder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));

                }
            }


            // The price text is the first price of the first variant formatted by
            // Utils.PriceFormat, or "0" when there are no variants or no prices. The currency
            // comes from the channel currency stored in preferences.
            if (productsBeansList != null) {
                if (!productsBeansList.get(position).getVariants().isEmpty()) {
                    if (!productsBeansList.get(position).getVariants().get(0).getPrices().isEmpty()) {
                        todayDealsViewHolder.binding.tvProdPriceAfter.setText(Utils.PriceFormat(productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getPrice()));
                    } else {
                        todayDealsViewHolder.binding.tvProdPriceAfter.setText("0");
                    }
                } else {
                    todayDealsViewHolder.binding.tvProdPriceAfter.setText("0");
                }

                todayDealsViewHolder.binding.aftercurrency.setText(preferenceHelper.getchannelCurrency());

            }


            if (productsBeansList != null) {
                if (!(productsBeansList.get(position).getImages().isEmpty())) {
                    // The URL is the online image base joined with the first image's path. On both
                    // outcomes the listener hides the progress bar and returns false, so Glide
                    // still updates the target itself.
                    Glide.with(context).load(MyApplication.Image_URL_Online + productsBeansList.get(position).getImages().
                            get(0).getPath()).listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            ((TodayDealsViewHolder2) holder).binding.progressBarload.setVisibility(View.GONE);
                            // The placeholder load is posted instead of started directly, because
                            // Glide does not allow starting a new load from inside a request
                            // listener callback.
                            handler.post(() -> Glide.with(context).load(R.drawable.placeholder_image)
                                    .into(((TodayDealsViewHolder2) holder).binding.ivProdImage));
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            ((TodayDealsViewHolder2) holder).binding.progressBarload.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(todayDealsViewHolder.binding.ivProdImage);
                } else {
                    // Products without images skip the network load and get the placeholder at
                    // once.
                    todayDealsViewHolder.binding.progressBarload.setVisibility(View.GONE);
                    Glide.with(context).load(R.drawable.placeholder_image)
                            .into(todayDealsViewHolder.binding.ivProdImage);
                }
            }


            // The click looks up getAdapterPosition at tap time instead of the bound position, so
            // it finds the current product after rows move. It does nothing while the row has no
            // position.
            holder.itemView.setOnClickListener(v -> {
                // Example: taps at 1000 ms and 1300 ms, so the second returns early; a tap at 1600
                // ms goes through, since 1600 - 1000 = 600 is not below 500.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                BroadcastHelper.sendInform(context, "ProductDetailsFromListFragment", productsBeansList.get(holder.getAdapterPosition()).getCode());
            });
            // Flushes pending binding work now so the card shows its new values in this frame.
            todayDealsViewHolder.binding.executePendingBindings();
        } else if (holder instanceof TodayDealsViewHolder1) {
            loadImage(staticImagePath, (TodayDealsViewHolder1) holder);
        }
    }


    /**
     * A non-empty path shows the banner frame and loads the image into ivProdImage. A null or
     * empty path hides the frame at once, and a failed load hides it later through the handler; on
     * success Glide sets the drawable itself.
     */
    private void loadImage(String mImage,TodayDealsViewHolder1 holder) {
            if (mImage != null) {
                holder.binding.imageFrame.setVisibility(View.VISIBLE);
                if (!mImage.isEmpty()) {
                    holder.binding.imageFrame.setVisibility(View.VISIBLE);
                    Glide.with(Objects.requireNonNull(context)).load(mImage).listener(
                            new com.bumptech.glide.request.RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                                    handler.post(() -> holder.binding.imageFrame.setVisibility(View.GONE));
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            }).into(holder.binding.ivProdImage);
                } else
                    holder.binding.imageFrame.setVisibility(View.GONE);

            } else {
                holder.binding.imageFrame.setVisibility(View.GONE);
            }

        }


    @Override
    public int getItemCount() {
        // A null list gives zero rows. Otherwise the row count equals the list size, and row 0 is
        // used for the banner.
        return productsBeansList == null ? 0 : productsBeansList.size();
    }

    /**
     * Replaces the card's layout params with LinearLayout params of full width, wrapped height and
     * zero margins on all sides.
     */
    private void setMargin(View page) {

        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        marginLayoutParams.setMargins(0, 0, 0, 0);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(marginLayoutParams);

        page.setLayoutParams(layoutParams);
    }

    // The first position holds the static image, all others are product cards.
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;

        }
        return 2;
    }
}
