/*
 * Binds the upper level of the nested category list. Each row shows a localized title with its
 * count and its first image. When any child has a positive count, the row's nested RecyclerView
 * gets a Fragment_Category_Sub_Three_Adapter over the children and an arrow is shown. The arrow's
 * visibility then drives the row click listener. With the arrow shown, tapping the row opens or
 * closes the nested list; without it, the tap opens MainCategoryActivity. Tapping the title text
 * always opens the activity. One timestamp debounces taps across both listeners and all rows.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.Category_Model;
import com.store.businessboomers.store_app_interface.databinding.ListItemsCategorySubTwoBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.filter.MainCategoryActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Category_Sub_Sub_Adapter extends RecyclerView.Adapter<Fragment_Category_Sub_Sub_Adapter.ViewHolder> {

    /**
     * The caller supplies this list, and each bind reads it by position. Its size is the row
     * count.
     */
    private List<Category_Model.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX> fragment_category_models;
    private Context context;
    /**
     * Holds the last accepted tap time in elapsedRealtime milliseconds. Both click listeners of
     * every row read and update it.
     */
    private long mLastClickTime = 0;

    Fragment_Category_Sub_Sub_Adapter(List<Category_Model.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX> fragment_category_models, Context context) {
        this.context = context;
        this.fragment_category_models = fragment_category_models;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false; RecyclerView attaches the inflated row itself.
        ListItemsCategorySubTwoBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.list_items_category_sub_two,
                parent,
                false
        );

        return new ViewHolder(binding);

    }

    /**
     * Returns false for a null object as well as for a missing key.
     */
    private boolean hasKey(JSONObject jsonObject, String key) {
        return (jsonObject != null) && jsonObject.has(key);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        // The translations are serialized only so their keys can be checked. A null value becomes
        // "{}", so hasKey fails and the plain name is used.
        String jsonString = fragment_category_models.get(position).getTranslations() == null ? "{}" : new Gson().toJson(fragment_category_models.get(position).getTranslations());

        // The title stays empty if no chosen name is non-null.
        String category_tittle = "";
        if (preferenceHelper.getlanguage() != null) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);

                // Only "en_US" and "ar_EG" can use a translated name, and only when that key
                // exists. Every other code falls back to the plain name.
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
                // On a parse error, the title keeps its value so far.
                e.printStackTrace();
            }
        }else{
            // With no stored language, the plain name is used directly.
            if (fragment_category_models.get(position).getName() != null) {
                category_tittle = fragment_category_models.get(position).getName();
            }
        }
        // The label is the title plus the count in parentheses, for example "Bags ( 4 )".
        holder.binding.categoryName.setText(category_tittle + " ( " + fragment_category_models.get(position).getCount() + " )");
        // The arrow is shown only if at least one child has a positive count. Every path through
        // this block sets the arrow's visibility, so a recycled holder does not keep a stale
        // arrow.
        if (fragment_category_models.get(position).getChildren()!=null) {

            if(!fragment_category_models.get(position).getChildren().isEmpty()){
                // The arrow is hidden and the old nested adapter dropped first. If no child
                // qualifies, the holder keeps neither from its previous row.
                holder.binding.categoryArrow.setVisibility(View.GONE);
                holder.binding.subCategoryRecycler.setAdapter(null);
                // Each child with count above zero builds a new adapter over the whole child list,
                // zero-count children included. For example, counts [0, 3, 5] build it twice and
                // leave the arrow visible.
                for(int i=0;i<fragment_category_models.get(position).getChildren().size();i++) {
                   if( fragment_category_models.get(position).getChildren().get(i).getCount()>0) {
                       // Fixed size lets the nested list skip relayout when its own contents
                       // change.
                       holder.binding.subCategoryRecycler.setHasFixedSize(true);

                       holder.binding.subCategoryRecycler.setLayoutManager(new LinearLayoutManager(context));
                       if ((fragment_category_models.get(position).getChildren()) != null) {

                           Fragment_Category_Sub_Three_Adapter mAdapter = new Fragment_Category_Sub_Three_Adapter(fragment_category_models.get(position).getChildren(), context);
                           holder.binding.subCategoryRecycler.setAdapter(mAdapter);
                       }
                       holder.binding.categoryArrow.setVisibility(View.VISIBLE);
                   }

                }
            }else{
                holder.binding.categoryArrow.setVisibility(View.GONE);


            }




        } else {
            holder.binding.categoryArrow.setVisibility(View.GONE);

        }

        // The first image path goes after the online base URL. An empty image list loads the local
        // noimage drawable instead.
        if (!fragment_category_models.get(position).getImages().isEmpty()) {
            Glide.with(context)
                    .load(MyApplication.Image_URL_Online + fragment_category_models.get(position).getImages().get(0))
                    .into(holder.binding.categoryPic);
        }else{
            Glide.with(context)
                    .load(R.drawable.noimage)
                    .into(holder.binding.categoryPic);
        }
        // This effectively final copy of the title is captured by both listeners below.
        String finalCategory_tittle = category_tittle;
        holder.binding.mainCategoryLayout.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
            mLastClickTime = SystemClock.elapsedRealtime();
            // The arrow marks a row that has a nested list. Here a tap only flips the list between
            // VISIBLE and GONE instead of opening a screen.
            if(holder.binding.categoryArrow.getVisibility()==View.VISIBLE) {

                if(holder.binding.subCategoryRecycler.getVisibility()==View.VISIBLE){
                    holder.binding.subCategoryRecycler.setVisibility(View.GONE);
                }else{
                    holder.binding.subCategoryRecycler.setVisibility(View.VISIBLE);
                }
            }else {
                // Rows with no qualifying children open MainCategoryActivity with the mode
                // "Category", the item code and the title without the count.
                Intent intent = new Intent(context, MainCategoryActivity.class);
                intent.putExtra("productDetails", "Category");
                intent.putExtra("product_code", fragment_category_models.get(position).getCode());
                intent.putExtra("tittle", finalCategory_tittle);
                context.startActivity(intent);
            }
        });
        // Tapping the title text always opens the activity, even on rows that can expand. It goes
        // through the same 500 ms debounce.
        holder.binding.categoryName.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
            mLastClickTime = SystemClock.elapsedRealtime();
            Intent intent = new Intent(context, MainCategoryActivity.class);
            intent.putExtra("productDetails", "Category");
            intent.putExtra("product_code", fragment_category_models.get(position).getCode());
            intent.putExtra("tittle", finalCategory_tittle);
            context.startActivity(intent);


        });


    }

    @Override
    public int getItemCount() {
        // Returns the list's size, so an empty list shows no rows.
        return fragment_category_models.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final ListItemsCategorySubTwoBinding binding;

        ViewHolder(ListItemsCategorySubTwoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
