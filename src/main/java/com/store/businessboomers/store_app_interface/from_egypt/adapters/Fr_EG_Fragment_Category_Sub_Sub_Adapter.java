/*
 * Shows one level of a nested category tree in a RecyclerView, one row per ChildrenBeanXX item.
 * onCreateViewHolder inflates the row through data binding, and onBindViewHolder fills it in.
 * Binding picks a name for the stored language, shows it with the item count and the first image,
 * and may fill an inner list with the item's children through
 * Fr_EG_Fragment_Category_Sub_Three_Adapter. A row with the arrow showing opens or closes that
 * inner list when tapped. Otherwise a tap, or a tap on the name, opens Fr_EG_MainCategoryActivity
 * for that category, and one shared timestamp throttles all taps.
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
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemsCategorySubTwoBinding;
import com.store.businessboomers.store_app_interface.from_egypt.ui.filter.Fr_EG_MainCategoryActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Fr_EG_Fragment_Category_Sub_Sub_Adapter extends RecyclerView.Adapter<Fr_EG_Fragment_Category_Sub_Sub_Adapter.ViewHolder> {
    private Context context;
    /**
     * Rows to show, kept as the caller's own list and not copied; getItemCount and every bind read
     * it directly, so it must not be null.
     */
    private List<Category_Model.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX> fragment_category_models;
    /**
     * Time of the last accepted tap, from SystemClock.elapsedRealtime. It is shared by every row's
     * listeners, so a tap on any row within 500 ms of an accepted tap on another row of this
     * adapter is ignored.
     */
    private long mLastClickTime = 0;

    Fr_EG_Fragment_Category_Sub_Sub_Adapter(List<Category_Model.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX> list, Context context) {
        this.context = context;
        this.fragment_category_models = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to parent, because RecyclerView adds the view
        // itself.
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fr_eg_list_items_category_sub_two, parent, false));
    }

    /**
     * this fun is to check if there is data or not
     * @param obj
     * @param key check if the obj has specific key such as en_US or ar_EG
     * @return if the key is exist return true and false if it not exist
     */
    private boolean hasKey(JSONObject obj, String key) {
        // A null object gives false rather than throwing, so callers need no separate null check.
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
        String name= "";
        // The language is read again on every bind; when none is stored, the translation lookup is
        // skipped and the plain name is used.
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        Gson gson = new Gson();
        //translations this objects to get it from Gson and convert to JsonObject to read the required language
        String translations = fragment_category_models.get(position).getTranslations() == null ? "{}" : gson.toJson(fragment_category_models.get(position).getTranslations());

        if (preferenceHelper.getlanguage() != null) {
            try {
                // Gson leaves out null fields by default, so the en_US or ar_EG key appears only
                // when that translation object is non-null. Null translations became "{}", which
                // has no keys, so both languages fall back to the plain name.
                JSONObject obj = new JSONObject(translations);
                // Any language other than en_US or ar_EG uses the plain name. A JSONException
                // leaves name empty, and the row then shows only the count.
                switch (preferenceHelper.getlanguage()) {
                    case "en_US":
                        if (hasKey(obj, "en_US")) {
                            name = fragment_category_models.get(position).getTranslations().getEn_US().getName() != null ? fragment_category_models.get(position).getTranslations().getEn_US().getName() : "";
                        } else {
                            name = fragment_category_models.get(position).getName() != null ? fragment_category_models.get(position).getName() : "";
                        }
                        break;
                    case "ar_EG":
                        if (hasKey(obj, "ar_EG")) {
                            name = fragment_category_models.get(position).getTranslations().getAr_EG().getName() != null ? fragment_category_models.get(position).getTranslations().getAr_EG().getName() : "";
                        } else {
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

        // The label is the name followed by the count; for example, name "Shoes" with count 12
        // shows "Shoes ( 12 )".
        holder.binding.categoryName.setText(name + " ( " + String.valueOf(fragment_category_models.get(position).getCount()) + " )");
        // The arrow marks a row whose inner list can be expanded. It stays hidden when children
        // are null, empty, or all have a count of 0.
        if (fragment_category_models.get(position).getChildren() != null) {
            if (!fragment_category_models.get(position).getChildren().isEmpty()) {
                holder.binding.categoryArrow.setVisibility(View.GONE);
                // Each child with a positive count rebuilds the inner adapter over the whole child
                // list, so the result matches building it once: the inner list holds all children,
                // zero-count ones included, and the arrow shows. For example, counts 0, 3, 0 show
                // the arrow and three inner rows.
                for (int index = 0; index < fragment_category_models.get(position).getChildren().size(); index++) {
                    if (fragment_category_models.get(position).getChildren().get(index).getCount() > 0) {
                        holder.binding.subCategoryRecycler.setHasFixedSize(true);
                        holder.binding.subCategoryRecycler.setLayoutManager(new LinearLayoutManager(context));
                        if (fragment_category_models.get(position).getChildren() != null) {
                            Fr_EG_Fragment_Category_Sub_Three_Adapter subAdapter = new Fr_EG_Fragment_Category_Sub_Three_Adapter(fragment_category_models.get(position).getChildren(), context);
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

        // The lambdas need an effectively final copy of the name. position is also captured here,
        // so a tap uses the index from this bind.
        final String finalName = name;
        holder.binding.mainCategoryLayout.setOnClickListener(view -> {
                /**
                 * to avoid multiple clicks on lists
                 * */
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // The arrow's visibility, set during bind, decides the action: a visible arrow toggles
            // the inner list, and a hidden one opens the category screen.
            if (holder.binding.categoryArrow.getVisibility() == View.VISIBLE) {


                if (holder.binding.subCategoryRecycler.getVisibility() == View.VISIBLE) {
                    holder.binding.subCategoryRecycler.setVisibility(View.GONE);
                } else {
                    holder.binding.subCategoryRecycler.setVisibility(View.VISIBLE);
                }
            } else {
                Intent intent = new Intent(context, Fr_EG_MainCategoryActivity.class);
                // The screen gets the fixed "productDetails" value "Category", this row's code,
                // and the name under "tittle" without the count.
                intent.putExtra("productDetails", "Category");
                intent.putExtra("product_code", fragment_category_models.get(position).getCode());
                intent.putExtra("tittle", finalName);
                context.startActivity(intent);
            }


        });
        // Tapping the name always opens the category screen, even on expandable rows, and shares
        // the same 500 ms throttle.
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
         * Generated binding for the row layout, giving onBindViewHolder direct access to
         * categoryName, categoryArrow, categoryPic, subCategoryRecycler and mainCategoryLayout.
         */
        final FrEgListItemsCategorySubTwoBinding binding;

        ViewHolder(FrEgListItemsCategorySubTwoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
