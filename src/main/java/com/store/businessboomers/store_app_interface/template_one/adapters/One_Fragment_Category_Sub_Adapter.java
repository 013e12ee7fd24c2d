/*
 * Shows the second level of the category tree inside a top-level row, with the same title, image,
 * expand and open behaviour one level down. Titles come from the ar_EG or en_US translation when
 * that language is stored and its key is present, otherwise from the plain name. A failed JSON
 * parse also falls back to the plain name. When any child has a positive count, a
 * One_Fragment_Category_Sub_Sub_Adapter fills the inner list and the arrow is shown; a tap on the
 * row toggles that list. A row without the arrow, or a tap on the name, opens
 * One_MainCategoryActivity with the category code, and taps within 500 ms of the last accepted one
 * are ignored.
 */
package com.store.businessboomers.store_app_interface.template_one.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.Category_Model;
import com.store.businessboomers.store_app_interface.databinding.ListItemsCategorySubOneBinding;
import com.store.businessboomers.store_app_interface.template_one.ui.filter.One_MainCategoryActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class One_Fragment_Category_Sub_Adapter extends RecyclerView.Adapter<One_Fragment_Category_Sub_Adapter.ViewHolder> {
    /**
     * Subcategories of one parent, in display order, as given by One_Fragment_Category_Adapter.
     */
    private List<Category_Model.ChildrenBeanXXXX.ChildrenBeanXXX> fragment_category_models;
    private Context context;
    /**
     * Last accepted tap time in elapsedRealtime milliseconds; each instance has its own, separate
     * from the parent list's guard.
     */
    private long mLastClickTime = 0;

    /**
     * Package-private, so only classes in this package, such as the parent adapter, can construct
     * it.
     */
    One_Fragment_Category_Sub_Adapter(List<Category_Model.ChildrenBeanXXXX.ChildrenBeanXXX> fragment_category_models, Context context) {
        this.context = context;
        this.fragment_category_models = fragment_category_models;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final ListItemsCategorySubOneBinding binding;

        ViewHolder(ListItemsCategorySubOneBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public One_Fragment_Category_Sub_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListItemsCategorySubOneBinding catBinding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.list_items_category_sub_one,
                        parent,
                        false);
        return new ViewHolder(catBinding);
    }
    /**
     * True only when the object is non-null and holds the key.
     */
    private boolean hasKey (JSONObject jsonObject,String key) {
        return jsonObject != null && jsonObject.has(key);
    }
    @Override
    public void onBindViewHolder(@NonNull final One_Fragment_Category_Sub_Adapter.ViewHolder holder, final int position) {
        String title = "";
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        // A null translations object is serialised by Gson as the text "null"; JSONObject cannot
        // parse that as an object, so the catch below sets the plain name.
        String jsonObject2 = new Gson().toJson(fragment_category_models.get(position).getTranslations());
        if (preferenceHelper.getlanguage() != null) {
            try {
                JSONObject json = new JSONObject(jsonObject2);
                // Languages other than ar_EG and en_US take the default branch and show the plain
                // name.
                switch (preferenceHelper.getlanguage()) {
                    default:
                        if (fragment_category_models.get(position).getName()!=null){
                            title = fragment_category_models.get(position).getName();
                        }else title = "";
                        break;
                    case "ar_EG":
                        if(hasKey(json,"ar_EG")){
                            // A translation whose name is null gives an empty title, not the plain
                            // name. Example: with en_US stored and {"en_US":{...}} present, the
                            // en_US name is read; without that key, getName() is used.
                            if (fragment_category_models.get(position).getTranslations().getAr_EG().getName()!=null){
                                title = fragment_category_models.get(position).getTranslations().getAr_EG().getName();
                            }else title = "";
                        }else{
                            if (fragment_category_models.get(position).getName()!=null){
                                title = fragment_category_models.get(position).getName();
                            }else title = "";
                        }

                        break;

                    case "en_US":
                        if (hasKey(json,"en_US")) {
                            if (fragment_category_models.get(position).getTranslations().getEn_US().getName()!=null){
                                title = fragment_category_models.get(position).getTranslations().getEn_US().getName();
                            }else  title = "";

                        }else{
                            if (fragment_category_models.get(position).getName()!=null){
                                title = fragment_category_models.get(position).getName();
                            }else  title = "";

                        }
                        break;
                }
            } catch (JSONException e) {
                // A failed parse falls back to the plain name.
                e.printStackTrace();
                if (fragment_category_models.get(position).getName()!=null){
                    title = fragment_category_models.get(position).getName();
                }
            }
        } else {
            // With no stored language the plain name is used, or "" when it is null.
            if (fragment_category_models.get(position).getName()!=null){
                title = fragment_category_models.get(position).getName();

            }else title = "";
        }
        // A final copy, so the click lambdas can capture the title.
        final String finalTitle = title;
        // For example, the title "Boots" with count 3 is shown as "Boots ( 3 )".
        holder.binding.categoryName.setText(title + " ( " + String.valueOf(fragment_category_models.get(position).getCount()) + " )");

        /*******************  SUB SUB Category**********************/
        if (fragment_category_models.get(position).getChildren() == null) {
            // With no child list the arrow is hidden, so a tap on the row opens this subcategory.
            holder.binding.categoryArrow.setVisibility(View.GONE);

        } else if (fragment_category_models.get(position).getChildren().isEmpty()) {
            holder.binding.categoryArrow.setVisibility(View.GONE);

        } else {
            // Every child with a positive count resets the layout manager and adapter; when none
            // has a count the arrow stays hidden and no nested adapter is attached.
            holder.binding.categoryArrow.setVisibility(View.GONE);
            holder.binding.subCategoryRecycler.setAdapter(null);
            // Once any child has a count above zero, the whole child list goes to the nested
            // adapter, including the children whose count is zero.
            for (int z = 0; z < fragment_category_models.get(position).getChildren().size(); z++) {
                if (fragment_category_models.get(position).getChildren().get(z).getCount() > 0) {
                    holder.binding.subCategoryRecycler.setHasFixedSize(true);
                    holder.binding.subCategoryRecycler
                            .setLayoutManager(new LinearLayoutManager(context));
                    if (fragment_category_models.get(position).getChildren() != null) {
                        One_Fragment_Category_Sub_Sub_Adapter subSubCategoryAdapter = new One_Fragment_Category_Sub_Sub_Adapter(fragment_category_models.get(position).getChildren(),
                                context);
                        holder.binding.subCategoryRecycler.setAdapter(subSubCategoryAdapter);
                    }
                    holder.binding.categoryArrow.setVisibility(View.VISIBLE);
                }
            }
        }


    /*******************  Sub Category Image**********************/
        if (!fragment_category_models.get(position).getImages().isEmpty())
            Glide.with(context)
                    .load(MyApplication.Image_URL_Online + fragment_category_models.get(position).getImages().get(0))
                    .into(holder.binding.categoryPic);
        else Glide.with(context).load(R.drawable.noimage).into(holder.binding.categoryPic);

    /*******************  Category Arrow Click **********************/
        holder.binding.mainCategoryLayout.setOnClickListener(view -> {
            // The same 500 ms guard as the parent adapter: of taps at 1 000 and 1 400 ms, only the
            // first runs.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
            mLastClickTime = SystemClock.elapsedRealtime();
            // A visible arrow means there are counted children, so the tap toggles the nested
            // list; otherwise it opens this subcategory.
            if (holder.binding.categoryArrow.getVisibility() == View.VISIBLE) {
                if (holder.binding.subCategoryRecycler.getVisibility() == View.VISIBLE)
                    holder.binding.subCategoryRecycler.setVisibility(View.GONE);
                else holder.binding.subCategoryRecycler.setVisibility(View.VISIBLE);

            } else {
                Intent intent = new Intent(context, One_MainCategoryActivity.class);
                intent.putExtra("productDetails", "Category");
                // Opens the product list for this subcategory's code with its shown title, using
                // the same extra keys as the parent adapter.
                intent.putExtra("product_code", fragment_category_models.get(position).getCode());
                intent.putExtra("tittle", finalTitle);
                context.startActivity(intent);
            }
        });
    /*******************  Text Name Category Click **********************/
        holder.binding.categoryName.setOnClickListener(view -> {
            // A tap on the name skips the toggle and always opens the subcategory.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
            mLastClickTime = SystemClock.elapsedRealtime();
            Intent intent = new Intent(context, One_MainCategoryActivity.class);
            intent.putExtra("productDetails", "Category");
            intent.putExtra("product_code", fragment_category_models.get(position).getCode());
            intent.putExtra("tittle", finalTitle);
            context.startActivity(intent);

        });
    }

    @Override
    public int getItemCount() {
        // One row per subcategory, including those whose count is zero.
        return fragment_category_models.size();
    }


}
