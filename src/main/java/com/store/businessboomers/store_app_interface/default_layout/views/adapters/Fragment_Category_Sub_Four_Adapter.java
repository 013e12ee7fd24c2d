/*
 * Binds the deepest level of the nested category list. Each row shows a localized title with its
 * product count and the item's first image. A tap opens MainCategoryActivity for that item's code.
 * Fragment_Category_Sub_Three_Adapter creates this adapter and hands it one parent's child list.
 * This level builds no nested list, so every accepted tap on a row goes straight to the activity.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.Category_Model;
import com.store.businessboomers.store_app_interface.databinding.ListItemsCategorySubFourBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.filter.MainCategoryActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Category_Sub_Four_Adapter extends RecyclerView.Adapter<Fragment_Category_Sub_Four_Adapter.ViewHolder> {

    /**
     * The caller owns this list, and each bind reads it by position. getItemCount returns its
     * size, so it must not be null.
     */
    private List<Category_Model.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> fragment_category_models;
    private Context context;
    /**
     * Holds the time of the last accepted tap, in SystemClock.elapsedRealtime milliseconds. It is
     * shared by every row of this adapter, so a tap on any row within 500 ms of the previous
     * accepted tap is ignored.
     */
    private long mLastClickTime = 0;

    /**
     * The constructor is package-private, so only classes in this package, such as the level-three
     * adapter, can create it.
     */
    Fragment_Category_Sub_Four_Adapter(List<Category_Model.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> fragment_category_models, Context context) {
        this.context = context;
        this.fragment_category_models = fragment_category_models;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView itself adds the row view to the parent.
        ListItemsCategorySubFourBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.list_items_category_sub_four,
                parent,
                false
        );

        return new ViewHolder(binding);

    }

    /**
     * Returns false for a null object, so callers need no separate null check.
     */
    private boolean hasKey(JSONObject jsonObject, String key) {
        return (jsonObject != null) && jsonObject.has(key);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

      PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        // The translations are turned into JSON only to test which locale keys exist. With no
        // translations the string is "{}", so hasKey fails and the plain name is used. Gson leaves
        // out null fields by default, so a present key implies that the locale object is non-null.
        String jsonString = fragment_category_models.get(position).getTranslations() == null ? "{}" : new Gson().toJson(fragment_category_models.get(position).getTranslations());

        // The title starts empty. If every candidate name is null, the label becomes just " (
        // count )".
        String category_tittle = "";
        if (preferenceHelper.getlanguage() != null) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);

                // Only "en_US" and "ar_EG" look up a translation. For example, with language
                // "ar_EG" and no ar_EG key, the plain name is shown. Any other language code
                // always uses the plain name.
                switch (preferenceHelper.getlanguage()) {

                    case "en_US":
                        if (hasKey(jsonObject,"en_US")) {
                            if (fragment_category_models.get(position).getTranslations().getEn_US().getName() != null) {
                                category_tittle = fragment_category_models.get(position).getTranslations().getEn_US().getName();
                            }
                        } else if (fragment_category_models.get(position).getName() != null) {
                            category_tittle = fragment_category_models.get(position).getName();
                        }
                        break;
                    case "ar_EG":
                        if (hasKey(jsonObject,"ar_EG")) {
                            if (fragment_category_models.get(position).getTranslations().getAr_EG().getName() != null) {
                                category_tittle = fragment_category_models.get(position).getTranslations().getAr_EG().getName();
                            }
                        } else if (fragment_category_models.get(position).getName() != null) {
                            category_tittle = fragment_category_models.get(position).getName();
                        }
                        break;
                    default:
                        if (fragment_category_models.get(position).getName() != null) {
                            category_tittle = fragment_category_models.get(position).getName();
                        }
                        break;
                }
            } catch (JSONException e) {
                // If parsing fails, the title keeps whatever value it had, possibly empty.
                e.printStackTrace();
            }
        }else{
            // When no language is stored, the plain name is used.
            if (fragment_category_models.get(position).getName() != null) {
                category_tittle = fragment_category_models.get(position).getName();
            }
        }
        // For example, name "Shoes" with count 12 shows "Shoes ( 12 )".
        holder.binding.categoryName.setText(category_tittle + " ( " + fragment_category_models.get(position).getCount() + " )");
        // The image URL is the online base URL plus the first image path. A row without images
        // gets the local noimage drawable, so a recycled holder never keeps an old picture.
        if (!fragment_category_models.get(position).getImages().isEmpty()) {
            Glide.with(context)
                    .load(MyApplication.Image_URL_Online + fragment_category_models.get(position).getImages().get(0))
                    .into(holder.binding.categoryPic);
        }else {
            Glide.with(context)
                    .load(R.drawable.noimage)
                    .into(holder.binding.categoryPic);
        }
        // The lambda needs this effectively final copy because category_tittle is reassigned
        // above.
        String finalCategory_tittle = category_tittle;
        holder.binding.mainCategoryLayout.setOnClickListener(v -> {
            // A tap less than 500 ms after the previous accepted tap is dropped, which prevents a
            // double tap from opening the activity twice.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
            mLastClickTime = SystemClock.elapsedRealtime();

                Intent intent = new Intent(context, MainCategoryActivity.class);
                // MainCategoryActivity receives the fixed mode "Category", this item's code and
                // the title exactly as shown, without the count.
                intent.putExtra("productDetails", "Category");
                intent.putExtra("product_code", fragment_category_models.get(position).getCode());
                intent.putExtra("tittle", finalCategory_tittle);
                context.startActivity(intent);

        });


    }

    @Override
    public int getItemCount() {
        return fragment_category_models.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final ListItemsCategorySubFourBinding binding;

        ViewHolder(ListItemsCategorySubFourBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
