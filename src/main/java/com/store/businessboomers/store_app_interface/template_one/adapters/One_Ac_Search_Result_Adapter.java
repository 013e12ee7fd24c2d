/*
 * Fills search-result rows in a RecyclerView from a list of product beans. Each row shows a name
 * picked by the stored language preference, with the current search text wrapped in a colored font
 * tag and rendered as HTML. It also shows the first variant's first price, the channel currency
 * and the first product image loaded through Glide. Font and accent colors change with the
 * build-wide Constant.type. Tapping a row opens One_MainCategoryActivity with the product code and
 * the name that was shown.
 */
package com.store.businessboomers.store_app_interface.template_one.adapters;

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
import com.store.businessboomers.store_app_interface.template_one.ui.One_AcSearchResultView;
import com.store.businessboomers.store_app_interface.template_one.ui.filter.One_MainCategoryActivity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import store_app_interface.Constant;

public class One_Ac_Search_Result_Adapter extends RecyclerView.Adapter<One_Ac_Search_Result_Adapter.ViewHolder> {

    private Context context;
    private List<FilterModelResponse.ProductsBean> items;
    /**
     * Shared by every row's click listener, so a tap on any row within 500 ms of the last accepted
     * tap on any row is dropped.
     */
    private long mLastClickTime = 0;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that built
     * the adapter. It is used to start the placeholder load from outside Glide's failure callback.
     */
    private Handler handler = new Handler();

    public One_Ac_Search_Result_Adapter(List<FilterModelResponse.ProductsBean> items, Context context) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ActivityAcSearchResultRowBinding binding
                = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.activity_ac_search_result_row, parent, false);

        return new ViewHolder(binding);


    }

    /**
     * Null-safe key test; a null object counts as having no key.
     */
    private boolean hasKey(JSONObject object, String key) {
        return object != null && object.has(key);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        // The translations bean is turned into JSON so the presence of a locale key can be checked
        // with JSONObject. If getTranslations() returns null, Gson writes "null", the JSONObject
        // constructor throws, and the name stays "".
        String jsonLanguage = new Gson().toJson(items.get(position).getTranslations());

        String name = "";


        if (preferenceHelper.getlanguage() != null) {

            try {
                JSONObject jsonObject = new JSONObject(jsonLanguage);

                // For "en_US" or "ar_EG", the matching translation is used when its key is
                // present; otherwise the base name is used. For example, a preference of "ar_EG"
                // with only an en_US translation falls back to getName(). Any other language
                // always uses the base name.
                switch (preferenceHelper.getlanguage()) {

                    case "en_US":

                        if (hasKey(jsonObject, "en_US")) {

                            // If the locale key exists but its name is null, the result is ""
                            // rather than the base name.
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

                }


            } catch (JSONException e) {
                // On a parse failure the name keeps its initial "".
                e.printStackTrace();
            }

        } else {

            if (items.get(position).getName() != null) {
                name = items.get(position).getName();
            } else {
                name = "";
            }
        }

        // The old-price block is hidden for every theme; the themed branches below hide it again.
        holder.binding.hideOldprice.setVisibility(View.GONE);

        // highlight the searched text inside the product name
        String string = "" + One_AcSearchResultView.userInput;
        // A null userInput becomes the text "null" through string concatenation, and that text is
        // what gets highlighted.
        String colorHtml = "<font color='#515151'>" + string + "</font>";
        // Pattern.quote makes the search text match literally, and "(?i)" ignores case.
        // Matcher.quoteReplacement stops "$" or "\" in the input from acting as group references.
        // Each match is replaced with the typed spelling, so a search for "shirt" on "Blue SHIRT"
        // gives "Blue <font color='#515151'>shirt</font>".
        String temp = name.replaceAll("(?i)" + Pattern.quote(String.valueOf(string)), Matcher.quoteReplacement(colorHtml));


        // This capitalizes the first character of the HTML string, not of the visible text. When
        // the match starts at index 0, that character is '<', so "shirt blue" searched with
        // "shirt" keeps a lowercase visible first letter.
        if (!temp.isEmpty()) {
            temp = temp.substring(0, 1).toUpperCase() + temp.substring(1);
        }

        // Html.fromHtml applies the font tag, and it also interprets any other markup that appears
        // in the product name.
        holder.binding.tvProdName.setText(Html.fromHtml(temp));
        holder.binding.tvProdName.setTextColor(context.getResources().getColor(R.color.lighter_gray));


        // Only the glow and tbs types restyle the row; any other type keeps the layout's defaults.
        if (Constant.type == ConstantEnum.Type.glow) {
            Typeface myCustomFont = Typeface.createFromAsset(context.getAssets(), "fonts/MisterRoosterFree-Regular.otf");
            holder.binding.tvProdName.setTypeface(myCustomFont);
            holder.binding.tvProdName.setTextSize(22);
            // The same color id is read from MyApplication.res when online and from the context's
            // resources otherwise.
            if (GlobalClass.isOnline) {
                holder.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
                holder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
            } else {

                holder.binding.tvProdPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
                holder.binding.aftercurrency.setTextColor(context.getResources().getColor(R.color.DefaultAccent));
            }
            holder.binding.hideOldprice.setVisibility(View.GONE);
        } else if (Constant.type == ConstantEnum.Type.tbs) {
            Typeface myCustomFont = Typeface.createFromAsset(context.getAssets(), "fonts/Cicle_Fina.ttf");
            holder.binding.tvProdName.setTypeface(myCustomFont);
            holder.binding.tvProdName.setTextSize(18);
            holder.binding.tvProdPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
            holder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultAccent));
            holder.binding.hideOldprice.setVisibility(View.GONE);
        }

        // The price comes from the first variant's first price entry. With no variants or no
        // prices, "0" is shown without Utils.PriceFormat. getVariants() is dereferenced directly,
        // so it must not be null.
        if (!items.get(position).getVariants().isEmpty()) {

            if (!items.get(position).getVariants().get(0).getPrices().isEmpty()) {

                holder.binding.tvProdPriceAfter.setText(Utils.PriceFormat(items.get(position).getVariants().get(0)
                        .getPrices().get(0).getPrice()));//get product price

            } else {
                holder.binding.tvProdPriceAfter.setText("0");
            }

        } else {
            holder.binding.tvProdPriceAfter.setText("0");
        }


        holder.binding.aftercurrency.setText(preferenceHelper.getchannelCurrency());

        if (!items.get(position).getImages().isEmpty()) {
            // The image URL is MyApplication.Image_URL_Online joined directly with the first
            // image's path. asBitmap() is why the listener is typed on Bitmap.
            Glide.with(context).asBitmap().load(MyApplication.Image_URL_Online + items.get(position).getImages().get(0).getPath()).listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, final boolean b) {
                    // Hiding the spinner here and in onResourceReady removes it on either outcome.
                    holder.binding.progressBarload.setVisibility(View.GONE);

                    handler.post(() -> Glide.with(context).load(R.drawable.placeholder_image).into(holder.binding.ivProdImage));
                    // Returning false lets Glide go on with its own failure handling on the
                    // target.
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap icon, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                    holder.binding.progressBarload.setVisibility(View.GONE);

                    return false;
                }
            }).into(holder.binding.ivProdImage);

        } else {

            // With no images, the spinner is hidden at once and the bundled placeholder is shown.
            holder.binding.progressBarload.setVisibility(View.GONE);
            Glide.with(context).load(R.drawable.placeholder_image).into(holder.binding.ivProdImage);
        }


        // Copies the resolved name into a variable the lambda can capture, so the detail screen
        // gets the same title the row displays.
        String productName = name;
        holder.itemView.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // The extra "productDetails" carries its own name as its value; the receiving screen
            // reads the keys "product_code" and "tittle" exactly as spelled here.
            Intent intent = new Intent(context, One_MainCategoryActivity.class);
            intent.putExtra("product_code", items.get(position).getCode());
            intent.putExtra("tittle", productName);
            intent.putExtra("productDetails", "productDetails");
            context.startActivity(intent);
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

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Keeps the row's binding so onBindViewHolder can reach every view without findViewById.
         */
        final ActivityAcSearchResultRowBinding binding;

        ViewHolder(ActivityAcSearchResultRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
