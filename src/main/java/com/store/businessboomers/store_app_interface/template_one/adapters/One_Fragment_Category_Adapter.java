/*
 * Shows the top level of a category tree as rows, each with a localised title, a product count, an
 * image and an optional nested list of subcategories. The title comes from the translation that
 * matches the stored language and falls back to the plain name. When any child has a positive
 * count, a One_Fragment_Category_Sub_Adapter is attached to the row's inner RecyclerView and the
 * arrow is shown; tapping the row then expands or collapses that list. A row without the arrow, or
 * a tap on the name, opens One_MainCategoryActivity for the category code. A 500 ms guard shared
 * by all rows drops rapid repeat taps.
 */
package com.store.businessboomers.store_app_interface.template_one.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.ConstantEnum;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.Category_Model;
import com.store.businessboomers.store_app_interface.databinding.OneListItemsCategoryMenuRowBinding;
import com.store.businessboomers.store_app_interface.template_one.ui.filter.One_MainCategoryActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import store_app_interface.Constant;

public class One_Fragment_Category_Adapter extends RecyclerView.Adapter<One_Fragment_Category_Adapter.ViewHolder> {
    /**
     * Top-level categories in display order; each entry's child list is handed whole to a nested
     * adapter.
     */
    private List<Category_Model.ChildrenBeanXXXX> category_models;
    private Context context;
    /**
     * Time of the last accepted tap on any row, in elapsedRealtime milliseconds; it is shared, so
     * two quick taps on different rows count as a double tap too.
     */
    private long mLastClickTime = 0;
    /**
     * A Handler made with no arguments is bound to the looper of the thread that creates the
     * adapter; it is used to post the fallback image load.
     */
    private Handler handler = new Handler();

    public One_Fragment_Category_Adapter(List<Category_Model.ChildrenBeanXXXX> category_models, Context context) {
        this.context = context;
        this.category_models = category_models;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final OneListItemsCategoryMenuRowBinding binding;

        ViewHolder(OneListItemsCategoryMenuRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public One_Fragment_Category_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        OneListItemsCategoryMenuRowBinding catBinding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.one_list_items_category_menu_row,
                        parent,
                        false);
        return new ViewHolder(catBinding);
    }
    /**
     * True only when the object exists and holds the key; it is checked before a locale's
     * translation getter is read.
     */
    private boolean hasKey (JSONObject jsonObject,String key) {
        return jsonObject != null && jsonObject.has(key);
    }
    @Override
    public void onBindViewHolder(@NonNull final One_Fragment_Category_Adapter.ViewHolder holder, final int position) {

        String title = "";
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        // Translations are serialised and reparsed only to test which locale keys are present; a
        // null translations object is treated as an empty one, so the plain name is used.
        String jsonObject2 = category_models.get(position).getTranslations() == null ? "{}"
                : new Gson().toJson(category_models.get(position).getTranslations());
        // With no stored language the plain name is used directly and no JSON is parsed.
        if (preferenceHelper.getlanguage() != null) {
            try {
                JSONObject json = new JSONObject(jsonObject2);
                // Only ar_EG and en_US read translations; any other language code takes the
                // default branch. Example: for language "ar_EG", translations serialised as
                // {"ar_EG":{...}} give the Arabic name, while {} falls back to getName().
                switch (preferenceHelper.getlanguage()) {
                    default:
                        if (category_models.get(position).getName()!=null){
                            title = category_models.get(position).getName();
                        }else title = "";
                        break;
                    case "ar_EG":
                        if(hasKey(json,"ar_EG")){
                            // A present key is taken to mean the getter returns an object; a
                            // translation whose name is null gives an empty title, not the plain
                            // name.
                            if (category_models.get(position).getTranslations().getAr_EG().getName()!=null){
                                title = category_models.get(position).getTranslations().getAr_EG().getName();
                            }else title = "";
                        }else{
                            if (category_models.get(position).getName()!=null){
                                title = category_models.get(position).getName();
                            }else title = "";
                        }

                        break;

                    case "en_US":
                        if (hasKey(json,"en_US")) {
                            if (category_models.get(position).getTranslations().getEn_US().getName()!=null){
                                title = category_models.get(position).getTranslations().getEn_US().getName();
                            }else  title = "";

                    }else{
                            if (category_models.get(position).getName()!=null){
                                title = category_models.get(position).getName();
                            }else  title = "";

                        }
                        break;
                }
            } catch (JSONException e) {
                // On a parse failure the title stays "", so the row shows only the count.
                e.printStackTrace();
            }
        } else {
            if (category_models.get(position).getName()!=null){
                title = category_models.get(position).getName();

            }else title = "";
        }


        // A final copy, so the click lambdas can capture the title.
        final String finalTitle = title;
        // For example, the title "Shoes" with count 12 is shown as "Shoes ( 12 )".
        holder.binding.categoryName.setText(title + " ( " + String.valueOf(category_models.get(position).getCount()) + " )");

        /******************* sub Category **********************/
        holder.binding.categoryArrow.setVisibility(View.GONE);
        // Clearing the adapter first keeps a recycled holder from showing the previous row's
        // subcategories.
        holder.binding.subCategoryRecycler.setAdapter(null);
        // A null or empty child list leaves the arrow hidden, so a tap on the row opens the
        // category instead of toggling.
        if (category_models.get(position).getChildren() == null) {
            holder.binding.categoryArrow.setVisibility(View.GONE);
        } else if (category_models.get(position).getChildren().isEmpty()) {
            holder.binding.categoryArrow.setVisibility(View.GONE);
        } else {
            // Every counted child reattaches a new layout manager and adapter built from the whole
            // child list, so children with a count of zero are listed too once any sibling has a
            // positive count.
            for (int z = 0; z < category_models.get(position).getChildren().size(); z++) {
                if (category_models.get(position).getChildren().get(z).getCount() > 0) {
                    // The arrow is hidden beforehand, so it shows only when a child is counted.
                    holder.binding.subCategoryRecycler.setHasFixedSize(true);
                    holder.binding.subCategoryRecycler
                            .setLayoutManager(new LinearLayoutManager(context));
                    if (category_models.get(position).getChildren() != null) {
                        One_Fragment_Category_Sub_Adapter subCategoryAdapter = new One_Fragment_Category_Sub_Adapter(category_models.get(position).getChildren(),
                                context);
                        holder.binding.subCategoryRecycler.setAdapter(subCategoryAdapter);
                    }
                    holder.binding.categoryArrow.setVisibility(View.VISIBLE);
                }
            }
        }

        // Main Category Image
        holder.binding.categoryPic.layout(0, 0, 0, 0);
        // Only the first image is shown, with its path appended to the base image URL; getImages()
        // is not null-checked, so the model must always supply a list.
        if (!category_models.get(position).getImages().isEmpty())
            Glide.with(context)
                    .load(MyApplication.Image_URL_Online + category_models.get(position).getImages().get(0))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // The fallback load is posted through the handler rather than run
                            // inside the callback; returning false leaves Glide's normal failure
                            // handling for the target in place.
                            handler.post(() -> {
                                Glide.with(context).load(R.drawable.dyn_cat).into(holder.binding.categoryPic);
                            });
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide set the loaded drawable on the view
                            // itself.
                            return false;
                        }
                    }).into(holder.binding.categoryPic);
        else
            Glide.with(context).load(R.drawable.dyn_cat_white).into(holder.binding.categoryPic);


        // Only this build type gives the image container a fixed background colour and pads the
        // picture by 10 px on each side.
        if (Constant.type == ConstantEnum.Type.samirandali) {
            holder.binding.contImage.setBackgroundColor(Color.parseColor("#f08116"));
            holder.binding.categoryPic.setPadding(10, 10, 10, 10);
        }

    /******************* Category Arrow Click **********************/
        holder.binding.mainCategoryLayout.setOnClickListener(view -> {
            // Taps within 500 ms of the last accepted one are dropped. For example, a tap at 10
            // 000 ms after one at 9 700 ms is ignored, while one at 10 300 ms is handled.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
            mLastClickTime = SystemClock.elapsedRealtime();
            // The arrow's visibility, set at bind time, decides the action: with counted
            // subcategories the tap shows or hides the inner list, otherwise it opens the
            // category.
            if (holder.binding.categoryArrow.getVisibility() == View.VISIBLE) {
                if (holder.binding.subCategoryRecycler.getVisibility() == View.VISIBLE)
                    holder.binding.subCategoryRecycler.setVisibility(View.GONE);
                else holder.binding.subCategoryRecycler.setVisibility(View.VISIBLE);

            } else {
                Intent intent = new Intent(context, One_MainCategoryActivity.class);
                // The extras carry the screen mode, the category code and the shown title; keep
                // the key spellings as they are, since the receiving screen matches them by name.
                intent.putExtra("productDetails", "Category");
                intent.putExtra("product_code", category_models.get(position).getCode());
                intent.putExtra("tittle", finalTitle);
                context.startActivity(intent);
            }
        });

    /******************* Text Name Category Click **********************/
        holder.binding.categoryName.setOnClickListener(view -> {
            // The name always opens the category, even when the row has subcategories, and it
            // shares the same tap guard.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
            mLastClickTime = SystemClock.elapsedRealtime();
            Intent intent = new Intent(context, One_MainCategoryActivity.class);
            intent.putExtra("productDetails", "Category");
            intent.putExtra("product_code", category_models.get(position).getCode());
            intent.putExtra("tittle", finalTitle);
            context.startActivity(intent);

        });
        // Hides the divider under the last row.
        if (position == category_models.size() - 1)
            holder.binding.view.setVisibility(View.GONE);

        // Applies pending binding changes now instead of on the next frame, so the row is complete
        // when RecyclerView measures it.
        holder.binding.executePendingBindings();


    }

    @Override
    public int getItemCount() {
        return category_models.size();
    }

}
