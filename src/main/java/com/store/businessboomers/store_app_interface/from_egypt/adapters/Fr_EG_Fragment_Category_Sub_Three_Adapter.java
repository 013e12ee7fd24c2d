/*
 * Shows the next level down of the category tree in a RecyclerView, one row per ChildrenBeanX
 * item, and is built by the parent-level adapter for its inner list. Each bind picks a name for
 * the stored language preference and shows it with the count and the first image. When some child
 * has a positive count, it fills an inner list through Fr_EG_Fragment_Category_Sub_Four_Adapter
 * and shows an arrow. Tapping the row toggles that inner list when the arrow shows, and otherwise
 * opens Fr_EG_MainCategoryActivity. Tapping the name always opens it, and all taps go through one
 * shared timestamp.
 */
package com.store.businessboomers.store_app_interface.from_egypt.adapters;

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
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemsCategorySubThreeBinding;
import com.store.businessboomers.store_app_interface.from_egypt.ui.filter.Fr_EG_MainCategoryActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Fr_EG_Fragment_Category_Sub_Three_Adapter extends RecyclerView.Adapter<Fr_EG_Fragment_Category_Sub_Three_Adapter.ViewHolder> {
    private Context context;
    /**
     * Rows come from the caller's list without a copy, so the list must not be null and later
     * changes to it show up on the next bind.
     */
    private List<Category_Model.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX> fragment_category_models;
    /**
     * Accepted-tap time, shared by both listeners of every row in this adapter. A tap less than
     * 500 ms after any accepted tap is dropped.
     */
    private long mLastClickTime = 0;

    Fr_EG_Fragment_Category_Sub_Three_Adapter(List<Category_Model.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX> list, Context context) {
        this.context = context;
        this.fragment_category_models = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the third-level row layout without attaching it; RecyclerView attaches the
        // returned holder's root.
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fr_eg_list_items_category_sub_three, parent, false));
    }

    /**
     * this fun is to check if there is data or not
     * @param obj
     * @param key check if the obj has specific key such as en_US or ar_EG
     * @return if the key is exist return true and false if it not exist
     */
    private boolean hasKey(JSONObject obj, String key){
        // Guards against a null object as well as a missing key.
        return obj != null && obj.has(key);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        /**
         * Important, if you need to change the TranslateText you will need to do it in this way:
         * if the text of Category Name is like {"en_US": "offers"} you need to change the key value
         * en_US to <b>name</b>
         * like
         *            {
         *                "translations": {
         *                            "en_US" : {
         *                "name": "Sub Two"
         *                            },
         *                            "ar_EG" : {
         *                    "name": "تحديث الفئة الكيان الكافي"
         *                            }
         *    }
         *
         *  */
        String name="";
        // A new PreferenceHelper and Gson are made on each bind. A null language skips parsing
        // entirely and shows the plain name.
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        Gson gson = new Gson();
        //translations this objects to get it from Gson and convert to JsonObject to read the required language
        String translations = fragment_category_models.get(position).getTranslations() == null ? "{}" : gson.toJson(fragment_category_models.get(position).getTranslations());

        if (preferenceHelper.getlanguage() != null) {
            try {
                // The translations object is turned back into JSON only to test which language
                // keys exist. Since Gson omits null fields by default, a key is present only when
                // that language object is set, and the null case "{}" has none.
                JSONObject obj = new JSONObject(translations);
                // For en_US or ar_EG, the translated name is used when present and the plain name
                // otherwise; other languages always get the plain name. If parsing throws, name
                // stays "" and the label shows only the count.
                switch (preferenceHelper.getlanguage()) {
                    case "en_US":
                        if(hasKey(obj,"en_US")) {
                            name = fragment_category_models.get(position).getTranslations().getEn_US().getName() != null ? fragment_category_models.get(position).getTranslations().getEn_US().getName() : "";
                        }else {
                        name = fragment_category_models.get(position).getName() != null ? fragment_category_models.get(position).getName() : "";
                        }
                        break;
                    case "ar_EG":
                        if(hasKey(obj,"ar_EG")) {
                            name = fragment_category_models.get(position).getTranslations().getAr_EG().getName() != null ? fragment_category_models.get(position).getTranslations().getAr_EG().getName() : "";
                        }else {
                            name = fragment_category_models.get(position).getName() != null ? fragment_category_models.get(position).getName() : "";
                        }

                        break;
                    default:
                        name = fragment_category_models.get(position).getName() != null ? fragment_category_models.get(position).getName() : "";
                }

            } catch (JSONException e) {
                e.printStackTrace();

            }

        } else {
            name = fragment_category_models.get(position).getName() != null ? fragment_category_models.get(position).getName() : "";
        }

        // Label format is the name, a space and the count in brackets; for example, "Rings" with
        // count 4 becomes "Rings ( 4 )".
        holder.binding.categoryName.setText(name + " ( " + String.valueOf(fragment_category_models.get(position).getCount()) + " )");
        if (fragment_category_models.get(position).getChildren() != null) {
            if (!fragment_category_models.get(position).getChildren().isEmpty()) {
                // The arrow starts hidden for each bind and turns visible only when some child has
                // a count above 0.
                holder.binding.categoryArrow.setVisibility(View.GONE);
                // Clearing the inner adapter first stops a recycled holder from keeping an inner
                // list built for an earlier row when this row has no positive-count child.
                holder.binding.subCategoryRecycler.setAdapter(null);
                // The inner adapter is rebuilt for each positive-count child, always over the full
                // child list, so it ends up showing every child. For example, counts 2, 0, 5 build
                // it twice with three rows each time.
                for (int index = 0; index < fragment_category_models.get(position).getChildren().size(); index++) {
                    if (fragment_category_models.get(position).getChildren().get(index).getCount() > 0) {
                        holder.binding.subCategoryRecycler.setHasFixedSize(true);
                        holder.binding.subCategoryRecycler.setLayoutManager(new LinearLayoutManager(context));
                        if (fragment_category_models.get(position).getChildren() != null) {
                            Fr_EG_Fragment_Category_Sub_Four_Adapter subAdapter = new Fr_EG_Fragment_Category_Sub_Four_Adapter(fragment_category_models.get(position).getChildren(), context);
                            holder.binding.subCategoryRecycler.setAdapter(subAdapter);
                        }
                        holder.binding.categoryArrow.setVisibility(View.VISIBLE);

                    }
                }

            } else {
                holder.binding.categoryArrow.setVisibility(View.GONE);
            }
        } else {
            holder.binding.categoryArrow.setVisibility(View.GONE);
        }

        //if there is no image on list
        if (!fragment_category_models.get(position).getImages().isEmpty()) {
            Glide.with(context).load(MyApplication.Image_URL_Online + fragment_category_models.get(position).getImages().get(0)).into(holder.binding.categoryPic);
        } else {
            Glide.with(context).load(R.drawable.noimage).into(holder.binding.categoryPic);
        }
        // An effectively final name for the lambdas below, which also capture position from this
        // bind.
        final String finalName = name;
        holder.binding.mainCategoryLayout.setOnClickListener(view -> {
            //to avoid multiple clicks on lists
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // The arrow state from bind decides the action: an expandable row shows or hides its
            // inner list, and any other row navigates.
            if (holder.binding.categoryArrow.getVisibility() == View.VISIBLE) {

                if (holder.binding.subCategoryRecycler.getVisibility() == View.VISIBLE) {
                    holder.binding.subCategoryRecycler.setVisibility(View.GONE);
                } else {
                    holder.binding.subCategoryRecycler.setVisibility(View.VISIBLE);

                }
            } else {
                Intent intent = new Intent(context, Fr_EG_MainCategoryActivity.class);
                // The extras are the constant "Category" under "productDetails", the row code
                // under "product_code", and the name without its count under "tittle".
                intent.putExtra("productDetails", "Category");
                intent.putExtra("product_code", fragment_category_models.get(position).getCode());
                intent.putExtra("tittle", finalName);
                context.startActivity(intent);
            }


        });
        // The name is a direct shortcut to the category screen, even when the row can expand, and
        // shares the throttle with the row tap.
        holder.binding.categoryName.setOnClickListener(view -> {
            //to avoid multiple clicks on lists
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            Intent intent = new Intent(context, Fr_EG_MainCategoryActivity.class);
            intent.putExtra("productDetails", "Category");
            intent.putExtra("product_code", fragment_category_models.get(position).getCode());
            intent.putExtra("tittle", finalName);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return fragment_category_models.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Row binding reached by onBindViewHolder for the name, arrow, picture, inner list and
         * clickable layout.
         */
        final FrEgListItemsCategorySubThreeBinding binding;

        ViewHolder(FrEgListItemsCategorySubThreeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
