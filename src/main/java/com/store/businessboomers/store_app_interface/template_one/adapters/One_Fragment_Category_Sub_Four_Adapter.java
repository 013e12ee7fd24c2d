/*
 * Renders the deepest level of the category tree as a flat list. Each row shows a localized name
 * with its product count and a thumbnail. onCreateViewHolder inflates a data-bound row, and
 * onBindViewHolder resolves the display name from the saved language and the item's translations,
 * then loads the image and wires the click. Rows here have no nested list or arrow, so every
 * accepted tap opens the category product screen.
 */
package com.store.businessboomers.store_app_interface.template_one.adapters;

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
import com.store.businessboomers.store_app_interface.template_one.ui.filter.One_MainCategoryActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class One_Fragment_Category_Sub_Four_Adapter extends RecyclerView.Adapter<One_Fragment_Category_Sub_Four_Adapter.ViewHolder> {

    private Context context;
    private List<Category_Model.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> fragment_category_models;
    /**
     * Time of the last accepted tap, read from SystemClock.elapsedRealtime(). It is shared by
     * every row of this adapter, so a tap on any row within 500 ms of an accepted tap on another
     * row is ignored.
     */
    private long mLastClickTime = 0;

    /**
     * The list is kept by reference, and getItemCount reads its size, so it must not be null.
     */
    One_Fragment_Category_Sub_Four_Adapter(List<Category_Model.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> fragment_category_models, Context context) {
        this.context = context;

        this.fragment_category_models = fragment_category_models;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemsCategorySubFourBinding itemsCategorySubFourBinding = (ListItemsCategorySubFourBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.list_items_category_sub_four, parent, false);

        return new ViewHolder(itemsCategorySubFourBinding);
    }

    /**
     * True only when the parsed object exists and contains the locale key. It decides whether a
     * translation object can be dereferenced.
     */
    private boolean hasKey(JSONObject object, String key) {
        return object != null && object.has(key);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        PreferenceHelper preferenceHelper = new PreferenceHelper(context);


        String name = "";
        // A null translations object becomes "{}", so both locale checks fail and the plain name
        // is used. Gson leaves out null fields by default, so a locale key appears only when that
        // locale's object is non-null.
        String json = fragment_category_models.get(position).getTranslations() == null ? "{}" : new Gson().toJson(fragment_category_models.get(position).getTranslations());
        // A null language, or any value other than en_US and ar_EG, falls back to getName(), with
        // null shown as "".
        if (preferenceHelper.getlanguage() != null) {
            try {
                JSONObject jsonObject_one = new JSONObject(json);
                switch (preferenceHelper.getlanguage()) {

                    case "en_US":
                        // The key test keeps getEn_US() from being null here. Its name may still
                        // be null and then becomes "".
                        if (hasKey(jsonObject_one, "en_US")) {
                            name = fragment_category_models.get(position).getTranslations().getEn_US().getName() != null ? fragment_category_models.get(position).getTranslations().getEn_US().getName() : "";
                        } else {
                            name = fragment_category_models.get(position).getName() != null ? fragment_category_models.get(position).getName() : "";
                        }


                        break;
                    case "ar_EG":


                        if (hasKey(jsonObject_one, "ar_EG")) {
                            name = fragment_category_models.get(position).getTranslations().getAr_EG().getName() != null ? fragment_category_models.get(position).getTranslations().getAr_EG().getName() : "";
                        } else {
                            name = fragment_category_models.get(position).getName() != null ? fragment_category_models.get(position).getName() : "";
                        }
                        break;

                    default:

                        name = fragment_category_models.get(position).getName() != null ? fragment_category_models.get(position).getName() : "";

                        break;
                }
            } catch (JSONException e) {
                // On a parse failure, name stays "", so the row shows only the count, e.g. " ( 4
                // )".
                e.printStackTrace();
            }
        } else {
            name = fragment_category_models.get(position).getName() != null ? fragment_category_models.get(position).getName() : "";
        }

        // Example: name "Shoes" with count 12 renders as "Shoes ( 12 )".
        viewHolder.binding.categoryName.setText(name + " ( " + String.valueOf(fragment_category_models.get(position).getCount()) + " )");

        // Only the first image is shown, with its path appended to the base URL. An empty list
        // loads the bundled placeholder.
        if (!fragment_category_models.get(position).getImages().isEmpty()) {

            Glide.with(context).load(MyApplication.Image_URL_Online + fragment_category_models.get(position).getImages().get(0)).into(viewHolder.binding.categoryPic);
        } else {
            Glide.with(context).load(R.drawable.noimage).into(viewHolder.binding.categoryPic);
        }


        // Keeps the bind-time name so the next screen's title matches the row text.
        String tittle = name;
        viewHolder.binding.mainCategoryLayout.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
            } else {

                mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(context, One_MainCategoryActivity.class);
                intent.putExtra("productDetails", "Category");
                // The activity gets a fixed "Category" marker, the category code of the row at the
                // bound position, and the display title.
                intent.putExtra("product_code", fragment_category_models.get(position).getCode());
                intent.putExtra("tittle", tittle);
                context.startActivity(intent);

            }
        });

    }


    @Override
    public int getItemCount() {
        return fragment_category_models.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        final ListItemsCategorySubFourBinding binding;

        ViewHolder(ListItemsCategorySubFourBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

}
