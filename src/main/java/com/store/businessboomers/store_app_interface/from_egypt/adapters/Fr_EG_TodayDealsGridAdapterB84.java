/*
 * Shows a grid of discounted products in a RecyclerView, with position 0 reserved for a single
 * banner image and every other position bound as a product card. getItemViewType picks the row
 * kind, onCreateViewHolder inflates the matching data-binding layout, and onBindViewHolder fills
 * the card or hands the banner to loadImage. A product card takes its name and description from
 * the translation that matches the language stored in PreferenceHelper, works out a discount
 * percentage from the first price of the first variant, and loads the first product image with
 * Glide. Tapping a card broadcasts the product code, and the adapter throttles these taps with one
 * click timestamp shared by all rows. The adapter reads the list it was given and does not change
 * it.
 */
package com.store.businessboomers.store_app_interface.from_egypt.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.FilterModelResponse;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemHomeB48Binding;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemStaticImageB84Binding;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

import store_app_interface.Constant;

public class Fr_EG_TodayDealsGridAdapterB84 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * List passed in by the caller and read directly; a null list makes getItemCount return 0.
     */
    private List<FilterModelResponse.ProductsBean> productsBeansList;
    public Context context;
    /**
     * Banner image location for position 0; it stays null when the two-argument constructor is
     * used, so loadImage then hides the banner frame.
     */
    private String staticImagePath;
    /**
     * Time of the last accepted tap, shared by every row, so a tap on any card within 500 ms of
     * the previous accepted tap is ignored.
     */
    private long mLastClickTime = 0;
    /**
     * Created when the adapter is constructed, so it posts to the Looper of the thread that built
     * the adapter; the Glide failure callbacks use it to defer their view updates.
     */
    private Handler handler = new Handler();

    public Fr_EG_TodayDealsGridAdapterB84(Context context, List<FilterModelResponse.ProductsBean> productsBeansList) {
        this.context = context;
        this.productsBeansList = productsBeansList;
    }

    public Fr_EG_TodayDealsGridAdapterB84(Context context, List<FilterModelResponse.ProductsBean> productsBeansList, String staticImagePath) {
        this.context = context;
        this.productsBeansList = productsBeansList;
        this.staticImagePath = staticImagePath;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType 1 comes only from position 0 in getItemViewType; every other value gets a
        // product card.
        if (viewType == 1){
            FrEgListItemStaticImageB84Binding view1 = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fr_eg_list_item_static_image_b84, parent, false);
            return new TodayDealsViewHolder1(view1);
        } else{
            FrEgListItemHomeB48Binding view = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fr_eg_list_item_home_b48, parent, false);
            return new TodayDealsViewHolder2(view);
        }
    }

    /**
     * Null-safe key test that decides whether a translation block exists for the current language.
     */
    private boolean hasKey(final JSONObject jObj, final String key) {
        return jObj != null && jObj.has(key);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TodayDealsViewHolder2){
            TodayDealsViewHolder2 holder1 = (TodayDealsViewHolder2) holder;
            // Replaces the card root's layout params with full width, wrapped height and zero
            // margins, and applies fixed pixel padding on each bind.
            setMargin(holder1.binding.itemParent);
            holder1.binding.itemParent.setPadding(30, 50, 30, 50);

            /*----------------------Name Get From Filter_Request_----------------------*/
            String color = "";
            String uri;
            String description;
            PreferenceHelper preferenceHelper = new PreferenceHelper(context);

            Gson gson=new Gson();
            // Gson serializes the translations object so that its language keys can be probed with
            // org.json. A translations value that does not serialize to a JSON object makes the
            // JSONObject constructor throw, and the catch block falls back to the plain product
            // name.
            String json=gson.toJson(productsBeansList.get(position).getTranslations());
            if (preferenceHelper.getlanguage() != null) {
                try {
                    JSONObject obj = new JSONObject(json);
                    // Only en_US and ar_EG have translation lookups. Any other stored language, a
                    // missing key, an exception or a null language all fall back to getName() with
                    // an empty description; a null name becomes the empty string held in color.
                    switch (preferenceHelper.getlanguage()) {
                        case "en_US":
                            if (hasKey(obj, "en_US")) {
                                uri = productsBeansList.get(position).getTranslations().getEn_US().getName() != null ? productsBeansList.get(position).getTranslations().getEn_US().getName() : "";
                                description = productsBeansList.get(position).getTranslations().getEn_US().getDescription() != null ? productsBeansList.get(position).getTranslations().getEn_US().getDescription() : "";
                            } else {
                                uri = productsBeansList.get(position).getName() != null ? productsBeansList.get(position).getName() : color;
                                description = "";
                            }
                            break;
                        case "ar_EG":
                            if (hasKey(obj, "ar_EG")) {
                                uri = productsBeansList.get(position).getTranslations().getAr_EG().getName() != null ? productsBeansList.get(position).getTranslations().getAr_EG().getName() : "";
                                description = productsBeansList.get(position).getTranslations().getAr_EG().getDescription() != null ? productsBeansList.get(position).getTranslations().getAr_EG().getDescription() : "";
                            } else {
                                uri = productsBeansList.get(position).getName() != null ? productsBeansList.get(position).getName() : color;
                                description = "";
                            }
                            break;
                        default:
                            uri = productsBeansList.get(position).getName() != null ? productsBeansList.get(position).getName() : color;
                            description = "";
                            break;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    uri = productsBeansList.get(position).getName() != null ? productsBeansList.get(position).getName() : color;
                    description = "";
                }
            } else {
                uri = productsBeansList.get(position).getName() != null ? productsBeansList.get(position).getName() : color;
                description = "";
            }
            int precent = 0;

            // The discount label is set only for discounted products that have at least one
            // variant with at least one price; otherwise the label is cleared so a recycled view
            // does not keep an old discount.
            if (productsBeansList.get(position).isDiscounted()
                    && !productsBeansList.get(position).getVariants().isEmpty()
                    && !productsBeansList.get(position).getVariants().get(0).getPrices().isEmpty()) {
                int discount = 0;
                int subtractDiscount = 0;
                // Reads the first price of the first variant, which the condition above ensures
                // exists.
                if (productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price() >= 0) {
                    discount = productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price();
                }
                if (productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getPrice() >= 0) {
                    subtractDiscount = productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getOriginal_price() - productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getPrice();
                }
                // Integer percentage of the original price, truncated by integer division.
                // Original 200 and price 150 give 50 * 100 / 200 = 25, shown as "-25%"; original
                // 300 and price 200 give 10000 / 300 = 33. A zero original price or a price that
                // is not lower leaves precent at 0, which still shows "-0%".
                if ((discount > 0) && (subtractDiscount > 0)) {
                    precent = (subtractDiscount * 100) / discount;
                }
                holder1.binding.tvProdPaymentStatus.setText(context.getString(R.string.discount) + " -" + String.valueOf(precent) + "%");
            } else {
                holder1.binding.tvProdPaymentStatus.setText("");
            }

            holder1.binding.tvProdName.setText(uri);
            // Shows at most the first 50 characters of the description as HTML. A 30-character
            // description is shown whole, while a 120-character one is cut to characters 0 to 49.
            // The cut can split an HTML tag or entity. An empty description clears the view.
            if (description != null && !description.equals("")) {
                int mLinesLimit = 50;
                if (description.length() < 50) {
                    mLinesLimit = description.length();
                }
                holder1.binding.tvProdCode.setHtml(description.substring(0, mLinesLimit), new HtmlHttpImageGetter(holder1.binding.tvProdCode));
            } else {
                holder1.binding.tvProdCode.setText("");
            }

            // The old-price view is hidden for every card.
            holder1.binding.hideOldprice.setVisibility(View.GONE);
            // Only the glow and tbs types change the name font, size and price colours. Any other
            // type keeps the layout defaults. The typeface is loaded from assets again on every
            // bind.
            if (Constant.type == ConstantEnum.Type.glow) {
                Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/MisterRoosterFree-Regular.otf");
                holder1.binding.tvProdName.setTypeface(face);
                holder1.binding.tvProdName.setTextSize(22);
                // Both branches give the price the same accent colour, taken from
                // MyApplication.res when online and from the context's resources otherwise. The
                // currency label uses MyApplication.res in both branches.
                if (GlobalClass.isOnline) {
                    holder1.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                    holder1.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                } else {
                    holder1.binding.tvProdPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                    holder1.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                }
            } else if (Constant.type == ConstantEnum.Type.tbs) {
                Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/Cicle_Fina.ttf");
                holder1.binding.tvProdName.setTypeface(face);
                holder1.binding.tvProdName.setTextSize(18);

                if (GlobalClass.isOnline) {
                    holder1.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                    holder1.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                } else {
                    holder1.binding.tvProdPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                    holder1.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                }
            }

            if (productsBeansList != null) {
                if (!productsBeansList.get(position).getVariants().isEmpty()) {
                    if (!productsBeansList.get(position).getVariants().get(0).getPrices().isEmpty()) {
                        // Displays the first price of the first variant through Utils.PriceFormat;
                        // "0" is shown when there is no variant or no price. The currency text
                        // always comes from the stored channel currency.
                        holder1.binding.tvProdPriceAfter.setText(Utils.PriceFormat(productsBeansList.get(position).getVariants().get(0).getPrices().get(0).getPrice()));

                    } else {
                        holder1.binding.tvProdPriceAfter.setText("0");
                    }
                } else {
                    holder1.binding.tvProdPriceAfter.setText("0");
                }
                holder1.binding.aftercurrency.setText(preferenceHelper.getchannelCurrency());

            }

            if (productsBeansList != null) {
                if (!productsBeansList.get(position).getImages().isEmpty()) {

                    // The image URL is the online base URL joined to the first image path. The
                    // listener hides the progress bar on both outcomes.
                    Glide.with(context).load(MyApplication.Image_URL_Online + productsBeansList.get(position).getImages().get(0).getPath())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    holder1.binding.progressBarload.setVisibility(View.GONE);
                                    // On failure the placeholder load is posted as a separate
                                    // message, so it runs after this callback returns rather than
                                    // inside Glide's failure handling. Returning false lets Glide
                                    // carry on with its normal failure handling.
                                    handler.post(() ->
                                            Glide.with(context).load(R.drawable.placeholder_image).into(holder1.binding.ivProdImage));

                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    holder1.binding.progressBarload.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .into(holder1.binding.ivProdImage);

                } else {
                    // When a product has no images, the spinner is hidden and the placeholder is
                    // loaded straight away.
                    holder1.binding.progressBarload.setVisibility(View.GONE);
                    Glide.with(context).load(R.drawable.placeholder_image).into(holder1.binding.ivProdImage);
                }
            }

            // The click reads getAdapterPosition at tap time rather than the bound position, so it
            // uses the item's current place in the adapter. It does nothing when the holder has no
            // position, for example while the row is being removed.
            holder.itemView.setOnClickListener(v -> {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                } else {
                    mLastClickTime = SystemClock.elapsedRealtime();
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                        BroadcastHelper.sendInform(context, "ProductDetailsFromListFragment", productsBeansList.get(holder.getAdapterPosition()).getCode());
                }

            });
            // Forces data binding to apply the pending changes now, so the recycled card shows
            // this product's values before it is drawn.
            holder1.binding.executePendingBindings();
        }else if (holder instanceof TodayDealsViewHolder1){
            // The banner ignores position and always shows staticImagePath.
            loadImage(staticImagePath, (TodayDealsViewHolder1) holder);
        }
    }

    /**
     * A null or empty path hides the banner frame. Otherwise the frame is shown and Glide loads
     * the path into it. A failed load posts a call that hides the frame again, so a broken image
     * leaves no empty box. The repeated visibility call inside the non-empty branch has no further
     * effect.
     */
    private void loadImage(String path, TodayDealsViewHolder1 holder){
        if (path != null){
            holder.binding.imageFrame.setVisibility(View.VISIBLE);
            if (!path.isEmpty()){
                holder.binding.imageFrame.setVisibility(View.VISIBLE);
                // Objects.requireNonNull throws at once if the adapter was built with a null
                // context, instead of passing null to Glide.
                Glide.with(Objects.requireNonNull(context))
                        .load(path)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                handler.post(() -> holder.binding.imageFrame.setVisibility(View.GONE));
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(holder.binding.ivProdImage);
            }else {
                holder.binding.imageFrame.setVisibility(View.GONE);
            }
        }else {
            holder.binding.imageFrame.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return productsBeansList == null ? 0 : productsBeansList.size();
    }

    /**
     * Builds LinearLayout params, so this assumes the card root sits in a parent that accepts
     * LinearLayout.LayoutParams. Width matches the parent and height wraps the content.
     */
    private void setMargin(View view) {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT

        );
        params.setMargins(0, 0, 0, 0);

        view.setLayoutParams(params);
    }

    @Override
    public int getItemViewType(int position) {
        // The first position shows the static image, the rest are products
        if (position == 0)
            return 1;
        else
            return 2;
    }

    /**
     * Holder for the banner row; it keeps the binding so loadImage can reach imageFrame and
     * ivProdImage.
     */
    static class TodayDealsViewHolder1 extends RecyclerView.ViewHolder {
        final FrEgListItemStaticImageB84Binding binding;

        TodayDealsViewHolder1(FrEgListItemStaticImageB84Binding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

    }

    /**
     * Holder for a product card; it keeps the binding so onBindViewHolder can reach the text,
     * price, progress and image views.
     */
    static class TodayDealsViewHolder2 extends RecyclerView.ViewHolder {
        final FrEgListItemHomeB48Binding binding;

        TodayDealsViewHolder2(FrEgListItemHomeB48Binding itemView) {
            super(itemView.getRoot());
            binding = itemView;

        }

    }
}
