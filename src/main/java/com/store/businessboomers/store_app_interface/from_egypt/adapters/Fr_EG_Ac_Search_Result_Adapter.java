/*
 * Shows product search results as rows, each with a localized name in which the current search
 * text is highlighted, the first price, and the first image. The display name comes from the
 * translation for the stored language if there is one, otherwise from the base name. The name is
 * then turned into HTML with the search text highlighted. Styling depends on the build-wide
 * Constant.type, and tapping a row opens the product page in Fr_EG_MainCategoryActivity. The
 * search text is read from the static Fr_EG_AcSearchResultView.userInput at bind time, so rows
 * bound after it changes show the new highlight.
 */
package com.store.businessboomers.store_app_interface.from_egypt.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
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
import com.store.businessboomers.store_app_interface.comman.helpers.ConstantEnum;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.FilterModelResponse;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityAcSearchResultRowBinding;
import com.store.businessboomers.store_app_interface.from_egypt.ui.Fr_EG_AcSearchResultView;
import com.store.businessboomers.store_app_interface.from_egypt.ui.filter.Fr_EG_MainCategoryActivity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import store_app_interface.Constant;

public class Fr_EG_Ac_Search_Result_Adapter extends RecyclerView.Adapter<Fr_EG_Ac_Search_Result_Adapter.ViewHolder>{
    private Context context;
    /**
     * Shared by every row, so a tap on any row within 500 ms of the last accepted tap is ignored.
     */
    private long mLastClickTime = 0;
    private List<FilterModelResponse.ProductsBean> items;
    /**
     * Bound to the looper of the thread that builds the adapter; the image-failure callback posts
     * its placeholder load through it instead of starting a new Glide request inside the callback.
     */
    private Handler handler = new Handler();

    public Fr_EG_Ac_Search_Result_Adapter(List<FilterModelResponse.ProductsBean> items, Context context) {
        super();
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrEgActivityAcSearchResultRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fr_eg_activity_ac_search_result_row, parent, false);
        return new ViewHolder(binding);
    }

    /**
     * Returns true only when the object is non-null and contains the key; a null object gives
     * false rather than throwing.
     */
    private boolean hasKey(JSONObject pool_name, String pool) {
        if (pool_name != null) {
            if (pool_name.has(pool))
                return true;
            else
                return false;
        } else {
            return false;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        // Gson leaves out null fields by default, so a language key is present in this JSON only
        // when that translation object exists; hasKey then guards the getEn_US()/getAr_EG() calls
        // below.
        String name_translate = new Gson().toJson(items.get(position).getTranslations());
        String prod_name = "";
        if (preferenceHelper.getlanguage() != null) {
            JSONObject name_obj;
            try {
                name_obj = new JSONObject(name_translate);
                // en_US and ar_EG prefer the matching translation's name and fall back to the base
                // name when the translation is absent; any other language uses the base name; a
                // null name becomes "".
                switch (preferenceHelper.getlanguage()) {
                    case "en_US":
                        if (hasKey(name_obj, preferenceHelper.getlanguage())) {

                            if (items.get(position).getTranslations().getEn_US().getName() != null) {
                                prod_name = items.get(position).getTranslations().getEn_US().getName();
                            } else {
                                prod_name = "";
                            }
                        } else {
                            if (items.get(position).getName() != null) {
                                prod_name = items.get(position).getName();
                            } else {
                                prod_name = "";
                            }
                        }
                        break;
                    case "ar_EG":
                        if (hasKey(name_obj, preferenceHelper.getlanguage())) {

                            if (items.get(position).getTranslations().getAr_EG().getName() != null) {
                                prod_name = items.get(position).getTranslations().getAr_EG().getName();
                            } else {
                                prod_name = "";
                            }
                        } else {
                            if (items.get(position).getName() != null) {
                                prod_name = items.get(position).getName();
                            } else {
                                prod_name = "";
                            }
                        }
                        break;
                    default:
                        if (items.get(position).getName() != null) {
                            prod_name = items.get(position).getName();
                        } else {
                            prod_name = "";
                        }
                        break;
                }

            } catch (JSONException e) {
                // If the JSON cannot be parsed, prod_name keeps its initial "" and the row shows
                // an empty name.
                e.printStackTrace();

            }
        } else {
            if (items.get(position).getName() != null) {
                prod_name = items.get(position).getName();
            } else {
                prod_name = "";
            }
        }
        holder.binding.hideOldprice.setVisibility(View.GONE);
        // The highlight inserts the user's own text, so a match keeps the user's casing, not the
        // product's: "blue shirt" with input "SHIRT" becomes "blue <font
        // color='#515151'>SHIRT</font>".
        String test = "<font color='#515151'>" + Fr_EG_AcSearchResultView.userInput
                + "</font>";

        // Highlight the search text inside the product name, ignoring case
        String finalxString = prod_name.replaceAll("(?i)"
                + Pattern.quote(String.valueOf(Fr_EG_AcSearchResultView.userInput)), Matcher.quoteReplacement(test));
        // Upper-cases only the first character of the HTML string; when the name begins with the
        // match that character is '<', so "shirt" with input "sh" stays "<font ...>sh</font>irt"
        // with no capital.
        String tempProdName = finalxString.isEmpty() ? finalxString : finalxString.substring(0, 1).toUpperCase() + finalxString.substring(1);

        // fromHtml parses the font tag so the matched part takes the #515151 color while the rest
        // of the name uses the color set just below.
        holder.binding.tvProdName.setText(Html.fromHtml(tempProdName));

        holder.binding.tvProdName.setTextColor(
                context.getResources().getColor(R.color.lighter_gray));

        // glow and tbs each set their own font asset, text size and accent price color; any other
        // type keeps the layout defaults apart from the gray name color.
        if (Constant.type == ConstantEnum.Type.glow) {
            Typeface font1 = Typeface.createFromAsset(context.getAssets(), "fonts/MisterRoosterFree-Regular.otf");
            holder.binding.tvProdName.setTypeface(font1);

            holder.binding.tvProdName.setTextSize(22);
            // For glow, the GlobalClass.isOnline flag decides whether the accent color is read
            // from MyApplication.res or from this context's resources.
            if (GlobalClass.isOnline) {
                holder.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                holder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
            } else {
                holder.binding.tvProdPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                holder.binding.aftercurrency.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
            }
            holder.binding.hideOldprice.setVisibility(View.GONE);
        } else if (Constant.type == ConstantEnum.Type.tbs) {
            Typeface font1 = Typeface.createFromAsset(context.getAssets(), "fonts/Cicle_Fina.ttf");
            holder.binding.tvProdName.setTypeface(font1);
            holder.binding.tvProdName.setTextSize(18);
            holder.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
            holder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
            holder.binding.hideOldprice.setVisibility(View.GONE);
        }


        // Shows the first price of the first variant through Utils.PriceFormat; a product with no
        // variants, or whose first variant has no prices, shows the literal "0".
        if (!items.get(position).getVariants().isEmpty()) {
            if (!items.get(position).getVariants().get(0).getPrices().isEmpty()) {
                holder.binding.tvProdPriceAfter.setText(Utils.PriceFormat(items.get(position).getVariants().get(0).getPrices().get(0).getPrice()));
            } else {
                holder.binding.tvProdPriceAfter.setText("0");
            }
        } else {
            holder.binding.tvProdPriceAfter.setText("0");
        }

        holder.binding.aftercurrency.setText(preferenceHelper.getchannelCurrency());


        // Loads the first image path, appended to MyApplication.Image_URL_Online, as a bitmap; the
        // progress bar is hidden on either callback.
        if (!items.get(position).getImages().isEmpty()) {
            Glide.with(context)
                    .asBitmap()
                    .load(MyApplication.Image_URL_Online + items.get(position).getImages().get(0).getPath())
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            holder.binding.progressBarload.setVisibility(View.GONE);
                            // Loads the placeholder into the same ImageView once the failed
                            // request has finished.
                            handler.post(() ->
                                    Glide.with(context)
                                            .load(R.drawable.placeholder_image)
                                            .into(holder.binding.ivProdImage)
                            );

                            // Returning false lets Glide go on with its normal failure handling on
                            // the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            holder.binding.progressBarload.setVisibility(View.GONE);
                            // Returning false lets Glide put the bitmap into ivProdImage itself.
                            return false;
                        }
                    }).into(holder.binding.ivProdImage);


        } else {
            // A product with no images gets the placeholder straight away and no network request.
            holder.binding.progressBarload.setVisibility(View.GONE);
            Glide.with(context)
                    .load(R.drawable.placeholder_image)
                    .into(holder.binding.ivProdImage);
        }

        // Captures the plain resolved name, without the highlight HTML, so the next screen gets a
        // clean title.
        final String finalProdName = prod_name;
        holder.itemView.setOnClickListener(view -> {
            // mis-clicking prevention, using threshold of 500 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500L) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            // The "productDetails" extra tells the opened activity to show one product's details,
            // found by its code.
            Intent productDetailsActivityIntent = new Intent(context, Fr_EG_MainCategoryActivity.class);
            productDetailsActivityIntent.putExtra("product_code", items.get(position).getCode());
            productDetailsActivityIntent.putExtra("tittle", finalProdName);
            productDetailsActivityIntent.putExtra("productDetails", "productDetails");
            context.startActivity(productDetailsActivityIntent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void setAnimation(View viewToAnimate, int position) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_from_bottom);
        viewToAnimate.startAnimation(animation);
    }


    /**
     * Holds the row's data binding so onBindViewHolder can reach its views without lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final FrEgActivityAcSearchResultRowBinding binding;

        ViewHolder(FrEgActivityAcSearchResultRowBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
