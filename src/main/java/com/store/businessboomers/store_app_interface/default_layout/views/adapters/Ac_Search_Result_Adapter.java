/*
 * Shows search results as RecyclerView rows built from a list of filtered products. For each row,
 * onBindViewHolder resolves a name in the saved language and wraps each case-insensitive match of
 * the search text in a coloured font tag. It then styles the row for the active theme and fills in
 * the first price, the currency and the first image. Tapping a row opens MainCategoryActivity for
 * that product. The search text is read from AcSearchResultView.userInput at bind time, so rows
 * bound before and after it changes differ.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.adapters;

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
import com.store.businessboomers.store_app_interface.databinding.ActivityAcSearchResultRowBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.AcSearchResultView;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.filter.MainCategoryActivity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import store_app_interface.Constant;

public class Ac_Search_Result_Adapter extends RecyclerView.Adapter<Ac_Search_Result_Adapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference, so getItemCount and every bind read the caller's list as it is now.
     */
    private List<FilterModelResponse.ProductsBean> items;

    /**
     * Shared by all rows, so the 500 ms tap guard spans the whole list.
     */
    private long mLastClickTime = 0;
    /**
     * Bound to the looper of the thread that builds the adapter, and used only to defer the
     * placeholder load after an image failure.
     */
    private Handler handler = new Handler();

    public Ac_Search_Result_Adapter(List<FilterModelResponse.ProductsBean> Items, Context context) {
        this.context = context;
        items = Items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ActivityAcSearchResultRowBinding _binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(viewGroup.getContext())
                        , R.layout.activity_ac_search_result_row
                        , viewGroup
                        , false);
        return new ViewHolder(_binding);
    }

    private boolean hasKey(JSONObject jsonObject, String key) {
        return jsonObject != null && jsonObject.has(key);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        PreferenceHelper preferenceHelper = new PreferenceHelper(context);

        String name = "";
        Gson gson = new Gson();
        // Translations are turned into JSON only to test which language keys exist. Gson leaves
        // out null fields by default, so a missing translation has no key and its getter is never
        // called.
        String json = gson.toJson(items.get(position).getTranslations());

        // With no saved language, or a code other than en_US and ar_EG, the base name is used. For
        // those two codes the translated name wins when that translation exists, and a null name
        // becomes "". Example: ar_EG with no ar_EG translation falls back to getName().
        if (preferenceHelper.getlanguage() != null) {

            try {
                JSONObject jsonObject = new JSONObject(json);
                switch (preferenceHelper.getlanguage()) {
                    case "en_US":

                        if (hasKey(jsonObject, "en_US")) {
                            if (items.get(position).getTranslations().getEn_US().getName() != null) {
                                name = items.get(position).getTranslations().getEn_US().getName();
                            } else {
                                name = "";
                            }
                        } else {
                            if (items.get(position).getName() != null) {
                                name = items.get(position).getName();
                            } else {
                                name = "";
                            }
                        }

                        break;
                    case "ar_EG":

                        if (hasKey(jsonObject, "ar_EG")) {
                            if (items.get(position).getTranslations().getAr_EG().getName() != null) {
                                name = items.get(position).getTranslations().getAr_EG().getName();
                            } else {
                                name = "";
                            }
                        } else {
                            if (items.get(position).getName() != null) {
                                name = items.get(position).getName();
                            } else {
                                name = "";
                            }
                        }

                        break;

                    default:
                        if (items.get(position).getName() != null) {
                            name = items.get(position).getName();
                        } else {
                            name = "";
                        }
                        break;
                }
            } catch (JSONException e) {
                // On a parse error, name stays "" and the row title is blank.
                e.printStackTrace();
            }
        } else if (items.get(position).getName() != null) {
            name = items.get(position).getName();
        } else {
            name = "";
        }

        holder.binding.hideOldprice.setVisibility(View.GONE);

        // The replacement wraps the typed query, not the matched characters, so the highlight
        // takes the query's casing.
        String highlightColor = "<font color='#515151'>" + AcSearchResultView.userInput + "</font>";

        // The search text is matched literally, ignoring case
        String strHead = name.replaceAll("(?i)" + Pattern.quote(String.valueOf(AcSearchResultView.userInput)), Matcher.quoteReplacement(highlightColor));
        // Upper-cases the first character, and the empty check avoids substring on "". Example:
        // "blue shirt" with query "SHIRT" becomes "blue <font color='#515151'>SHIRT</font>", then
        // "Blue …". When the match starts the name, the first character is '<', so nothing is
        // capitalised.
        String string = strHead.isEmpty() ? strHead : strHead.substring(0, 1).toUpperCase() + strHead.substring(1);


        holder.binding.tvProdName.setText(Html.fromHtml(string));
        holder.binding.tvProdName.setTextColor(context.getResources().getColor(R.color.lighter_gray));

        // The glow and tbs types each load their own font and size and colour the price and
        // currency with DefaultAccent; any other type keeps the lighter grey name and the layout's
        // fonts.
        if (Constant.type == ConstantEnum.Type.glow) {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/MisterRoosterFree-Regular.otf");
            holder.binding.tvProdName.setTypeface(typeface);
            holder.binding.tvProdName.setTextSize(22.0f);

            // Under glow, the colours come from MyApplication.res when GlobalClass.isOnline is set
            // and from the context otherwise; tbs always uses MyApplication.res.
            if (GlobalClass.isOnline) {
                holder.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                holder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
            } else {
                holder.binding.tvProdPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                holder.binding.aftercurrency.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
            }
            holder.binding.hideOldprice.setVisibility(View.GONE);
        } else if (Constant.type == ConstantEnum.Type.tbs) {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Cicle_Fina.ttf");
            holder.binding.tvProdName.setTypeface(typeface);
            holder.binding.tvProdName.setTextSize(18.0f);
            holder.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
            holder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
            holder.binding.hideOldprice.setVisibility(View.GONE);
        }

        // Only the first variant's first price is shown; an empty variant or price list shows an
        // unformatted "0".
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

        // The URL is MyApplication.Image_URL_Online followed by the first image's path; the
        // progress bar is hidden whether the load succeeds or fails.
        if (!items.get(position).getImages().isEmpty()) {

            Glide.with(context)
                    .asBitmap()
                    .load(MyApplication.Image_URL_Online + items.get(position).getImages().get(0).getPath())
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            holder.binding.progressBarload.setVisibility(View.GONE);
                            // Posted instead of run inside the listener, so the placeholder load
                            // starts after Glide finishes handling the failed request. Returning
                            // false lets Glide go on with its own failure handling.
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

        // Final copy so the click lambda captures the resolved name without highlight markup.
        final String finalName = name;
        holder.itemView.setOnClickListener(v -> {

            // Drops a tap within 500 ms of the last accepted tap on any row, so a double tap opens
            // one screen.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            Intent intent = new Intent(context, MainCategoryActivity.class);
            // Uses the position captured at bind time. The extras carry the code, the main taxon,
            // the name under "tittle" and a "productDetails" marker.
            intent.putExtra("product_code", items.get(position).getCode());
            intent.putExtra("mainTaxon", items.get(position).getMain_taxon());
            intent.putExtra("tittle", finalName);
            intent.putExtra("productDetails", "productDetails");
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final ActivityAcSearchResultRowBinding binding;

        ViewHolder(@NonNull ActivityAcSearchResultRowBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    private void setAnimation(View viewToAnimate, int position) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_from_bottom);
        viewToAnimate.startAnimation(animation);

    }
}
