/*
 * Renders the third level of the category tree. Each row shows a localized name with its count, a
 * thumbnail, and optionally a nested list of its own children drawn by
 * One_Fragment_Category_Sub_Three_Adapter. onBindViewHolder resolves the name from the saved
 * language and translations, decides whether the row is expandable, loads the image, then attaches
 * two click handlers. Tapping the row toggles the nested list when it is expandable and otherwise
 * opens the category product screen. Tapping the name always opens that screen. Both handlers
 * share one debounce timestamp across the whole adapter.
 */
package com.store.businessboomers.store_app_interface.template_one.adapters;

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
import com.store.businessboomers.store_app_interface.template_one.ui.filter.One_MainCategoryActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class One_Fragment_Category_Sub_Sub_Adapter extends RecyclerView.Adapter<One_Fragment_Category_Sub_Sub_Adapter.ViewHolder> {

    private Context context;
    private List<Category_Model.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX> fragment_category_models;
    /**
     * Last accepted tap time from SystemClock.elapsedRealtime(). It is shared by both listeners of
     * every row, so a tap on the name and then on the row body within 500 ms counts only once.
     */
    private long mLastClickTime = 0;

    /**
     * Package-private. The list is kept by reference and must not be null, because getItemCount
     * reads its size.
     */
    One_Fragment_Category_Sub_Sub_Adapter(List<Category_Model.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX> fragment_category_models, Context context) {
        this.context = context;

        this.fragment_category_models = fragment_category_models;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemsCategorySubTwoBinding itemsCategorySubThreeBinding = (ListItemsCategorySubTwoBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.list_items_category_sub_two, parent, false);

        return new ViewHolder(itemsCategorySubThreeBinding);
    }

    /**
     * True only for a non-null object holding the locale key. It guards the translation getters
     * below.
     */
    private boolean hasKey(JSONObject object, String key) {
        return object != null && object.has(key);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        PreferenceHelper preferenceHelper = new PreferenceHelper(context);


        String name = "";
        // A null translations object is treated as "{}", so the plain name wins. Gson omits null
        // fields by default, so a locale key exists only when that locale's object is non-null.
        String json = fragment_category_models.get(position).getTranslations() == null ? "{}" : new Gson().toJson(fragment_category_models.get(position).getTranslations());
        // A null language, or one other than en_US and ar_EG, uses getName(), with null shown as
        // "".
        if (preferenceHelper.getlanguage() != null) {
            try {
                JSONObject jsonObject_one = new JSONObject(json);
                switch (preferenceHelper.getlanguage()) {

                    case "en_US":
                        // The key check keeps getEn_US() non-null here. A null name inside it
                        // becomes "".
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
                // If parsing fails, name stays "", and the row reads only the count, e.g. " ( 7
                // )".
                e.printStackTrace();
            }
        } else {
            name = fragment_category_models.get(position).getName() != null ? fragment_category_models.get(position).getName() : "";
        }

        // Example: name "Bags" with count 5 gives "Bags ( 5 )".
        viewHolder.binding.categoryName.setText(name + " ( " + String.valueOf(fragment_category_models.get(position).getCount()) + " )");


        // A row becomes expandable only if at least one child has a positive count. Children that
        // all have count 0 leave the arrow hidden and set no nested adapter. Example: child counts
        // [0, 3, 0] make the arrow visible.
        if (fragment_category_models.get(position).getChildren() != null) {


            if (fragment_category_models.get(position).getChildren() != null && !fragment_category_models.get(position).getChildren().isEmpty()) {
                // Reset first because view holders are recycled, so a row must not keep an arrow
                // left from an earlier item.
                viewHolder.binding.categoryArrow.setVisibility(View.GONE);

                // Every child with count > 0 repeats the same setup. The outcome is one nested
                // adapter over the full children list, including zero-count children.
                for (int k = 0; k < fragment_category_models.get(position).getChildren().size(); k++) {
                    if (fragment_category_models.get(position).getChildren().get(k).getCount() > 0) {

                        viewHolder.binding.subCategoryRecycler.setHasFixedSize(true);
                        // use a linear layout manager
                        viewHolder.binding.subCategoryRecycler.setLayoutManager(new LinearLayoutManager(context));

                        if (fragment_category_models.get(position).getChildren() != null) {
                            // The nested adapter receives the whole children list, not just the
                            // children with positive counts.
                            One_Fragment_Category_Sub_Three_Adapter productCategory_adapterSubThree = new One_Fragment_Category_Sub_Three_Adapter(fragment_category_models.get(position).getChildren(), context);
                            viewHolder.binding.subCategoryRecycler.setAdapter(productCategory_adapterSubThree);
                        }

                        viewHolder.binding.categoryArrow.setVisibility(View.VISIBLE);
                    }
                }
            } else {

                // A hidden arrow makes a row tap navigate instead of toggling.
                viewHolder.binding.categoryArrow.setVisibility(View.GONE);
            }
        } else {
            viewHolder.binding.categoryArrow.setVisibility(View.GONE);
        }

        // Shows the first image under the base URL, or the bundled placeholder when the list is
        // empty.
        if (!fragment_category_models.get(position).getImages().isEmpty()) {

            Glide.with(context).load(MyApplication.Image_URL_Online + fragment_category_models.get(position).getImages().get(0)).into(viewHolder.binding.categoryPic);
        } else {
            Glide.with(context).load(R.drawable.noimage).into(viewHolder.binding.categoryPic);
        }


        // Captures the bind-time name as the next screen's title.
        String tittle = name;
        viewHolder.binding.mainCategoryLayout.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
            } else {

                mLastClickTime = SystemClock.elapsedRealtime();
                // The arrow's visibility, set during bind, is the only flag that tells the click
                // whether this row is expandable.
                if (viewHolder.binding.categoryArrow.getVisibility() == View.VISIBLE) {

                    // Each accepted tap flips the nested list between VISIBLE and GONE.
                    if (viewHolder.binding.subCategoryRecycler.getVisibility() == View.VISIBLE) {
                        viewHolder.binding.subCategoryRecycler.setVisibility(View.GONE);

                    } else {
                        viewHolder.binding.subCategoryRecycler.setVisibility(View.VISIBLE);

                    }
                } else {
                    // A leaf row opens the product screen with a fixed "Category" marker, the
                    // row's category code and its display title.
                    Intent intent = new Intent(context, One_MainCategoryActivity.class);
                    intent.putExtra("productDetails", "Category");
                    intent.putExtra("product_code", fragment_category_models.get(position).getCode());
                    intent.putExtra("tittle", tittle);
                    context.startActivity(intent);
                }

            }
        });

        // The name label skips the expand check and always navigates, even on an expandable row.
        viewHolder.binding.categoryName.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
            } else {

                mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(context, One_MainCategoryActivity.class);
                intent.putExtra("productDetails", "Category");
                intent.putExtra("product_code", fragment_category_models.get(position).getCode());
                intent.putExtra("tittle", tittle);
                context.startActivity(intent);

            }
        });

    }


    @Override
    public int getItemCount() {
        // One row per third-level item. Nested children are counted by the nested adapter, not
        // here.
        return fragment_category_models.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        final ListItemsCategorySubTwoBinding binding;

        ViewHolder(ListItemsCategorySubTwoBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

}
