/*
 * Shows the second level of categories inside a top-level row. It resolves localized names with
 * the same translation check as the parent adapter and appends the product count. A child with at
 * least one grandchild whose count is above zero gets an arrow and a nested list driven by
 * Fragment_Category_Sub_Sub_Adapter. Tapping the row toggles that list when the arrow is visible;
 * otherwise it opens MainCategoryActivity. Tapping the name always opens it. Each opening carries
 * the parent category code given at construction as "mainTaxon". Click debouncing uses this
 * adapter's own timestamp, separate from the parent's.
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
import com.store.businessboomers.store_app_interface.databinding.ListItemsCategorySubOneBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.filter.MainCategoryActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Category_Sub_Adapter extends RecyclerView.Adapter<Fragment_Category_Sub_Adapter.ViewHolder> {
    /**
     * Code of the top-level category this list belongs to, supplied by Fragment_Category_Adapter
     * and sent as the "mainTaxon" extra.
     */
    String taxon;
    private Context context;
    private List<Category_Model.ChildrenBeanXXXX.ChildrenBeanXXX> fragment_category_models;
    /**
     * Last accepted tap time in elapsedRealtime milliseconds, shared by all rows of this instance
     * only.
     */
    private long mLastClickTime = 0;

    /**
     * Package-private, so the adapter can only be created from this package.
     */
    Fragment_Category_Sub_Adapter(List<Category_Model.ChildrenBeanXXXX.ChildrenBeanXXX> fragment_category_models, Context context, String taxon) {
        this.context = context;
        this.fragment_category_models = fragment_category_models;
        this.taxon = taxon;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        ListItemsCategorySubOneBinding v = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.list_items_category_sub_one,
                viewGroup, false);

        return new ViewHolder(v);
    }

    private boolean hasKey(JSONObject o, String key) {
        return o != null && o.has(key);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String localeValue = "";
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        Gson gson = new Gson();

        // With Gson's default omission of null fields, a locale key is present only when that
        // translation object exists, which keeps the getName() calls below from running on null.
        // Null translations become "{}" and fall back to the plain name.
        String json = fragment_category_models.get(position).getTranslations() == null ? "{}" : gson.toJson(fragment_category_models.get(position).getTranslations());

        if (preferenceHelper.getlanguage() != null) {
            try {
                JSONObject jsonObject = new JSONObject(json);

                // The "en_US" and "ar_EG" preferences use a translated name when one is present.
                // Any other language, or a missing key, uses getName(). The value stays "" if the
                // chosen name is null.
                switch (preferenceHelper.getlanguage()) {
                    case "en_US": {

                        if (hasKey(jsonObject, "en_US")) {
                            if (fragment_category_models.get(position).getTranslations().getEn_US().getName() != null) {
                                localeValue = fragment_category_models.get(position).getTranslations().getEn_US().getName();
                            }
                        } else {
                            if (fragment_category_models.get(position).getName() != null) {
                                localeValue = fragment_category_models.get(position).getName();
                            }
                        }
                        break;
                    }
                    case "ar_EG": {
                        if (hasKey(jsonObject, "ar_EG")) {
                            if (fragment_category_models.get(position).getTranslations().getAr_EG().getName() != null) {
                                localeValue = fragment_category_models.get(position).getTranslations().getAr_EG().getName();
                            }
                        } else {
                            if (fragment_category_models.get(position).getName() != null) {
                                localeValue = fragment_category_models.get(position).getName();
                            }

                        }
                        break;
                    }
                    default:
                        if (fragment_category_models.get(position).getName() != null) {
                            localeValue = fragment_category_models.get(position).getName();
                        }
                        break;


                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            if (fragment_category_models.get(position).getName() != null) {
                localeValue = fragment_category_models.get(position).getName();
            }

        }


        // Produces text such as "Boots ( 4 )".
        holder.binding.categoryName.setText(localeValue + " ( " + fragment_category_models.get(position).getCount() + " )");

        // The arrow is set visible only when some grandchild has a count above zero. Each match
        // rebuilds the same adapter over the full grandchild list.
        if (fragment_category_models.get(position).getChildren() != null) {
            if (!fragment_category_models.get(position).getChildren().isEmpty()) {
                holder.binding.categoryArrow.setVisibility(View.GONE);

                for (int z = 0; z < fragment_category_models.get(position).getChildren().size(); z++) {

                    if (fragment_category_models.get(position).getChildren().get(z).getCount() > 0) {

                        {
                            holder.binding.subCategoryRecycler.setHasFixedSize(true);
                            holder.binding.subCategoryRecycler.setLayoutManager(new LinearLayoutManager(context));
                            if (fragment_category_models.get(position).getChildren() != null) {
                                // The grandchild adapter is given only the list and the context;
                                // no taxon is passed further down.
                                Fragment_Category_Sub_Sub_Adapter fragment_category_sub_sub_adapter = new Fragment_Category_Sub_Sub_Adapter(fragment_category_models.get(position).getChildren(), context);
                                holder.binding.subCategoryRecycler.setAdapter(fragment_category_sub_sub_adapter);
                            }

                            holder.binding.categoryArrow.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                // With no children the arrow is hidden.
                holder.binding.categoryArrow.setVisibility(View.GONE);
            }

        } else {
            holder.binding.categoryArrow.setVisibility(View.GONE);
        }

        // Loads the first image from MyApplication.Image_URL_Online plus its path. With no images,
        // the noimage drawable is shown instead, and no failure fallback is attached here.
        if (!fragment_category_models.get(position).getImages().isEmpty()) {
            Glide.with(context).load(MyApplication.Image_URL_Online + fragment_category_models.get(position).getImages().get(0)).into(holder.binding.categoryPic);
        } else {
            Glide.with(context).load(R.drawable.noimage).into(holder.binding.categoryPic);
        }


        String finalLocaleValue = localeValue;
        // Taps within 500 ms of the last accepted tap on any row of this list are ignored. For
        // example, taps at 2000 and 2400 ms leave only the first.
        holder.binding.mainCategoryLayout.setOnClickListener(v -> {
            // mis-clicking prevention, using threshold of 500 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // When the arrow is visible, the tap toggles the nested grandchild list instead of
            // opening a screen.
            if (holder.binding.categoryArrow.getVisibility() == View.VISIBLE) {
                if (holder.binding.subCategoryRecycler.getVisibility() == View.VISIBLE) {
                    holder.binding.subCategoryRecycler.setVisibility(View.GONE);
                } else {
                    holder.binding.subCategoryRecycler.setVisibility(View.VISIBLE);
                }
            } else {

                // The extras match the parent adapter, except that "mainTaxon" carries the
                // top-level code and no "IMAGE_PATH" is sent.
                Intent intent = new Intent(context, MainCategoryActivity.class);
                intent.putExtra("productDetails", "Category");
                intent.putExtra("product_code", fragment_category_models.get(position).getCode());
                intent.putExtra("tittle", finalLocaleValue);
                intent.putExtra("mainTaxon", taxon);
                context.startActivity(intent);
            }

        });

        // A name tap always opens the category screen, even for a row with a nested list.
        holder.binding.categoryName.setOnClickListener(v -> {
            // mis-clicking prevention, using threshold of 500 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            Intent intent = new Intent(context, MainCategoryActivity.class);
            intent.putExtra("productDetails", "Category");
            intent.putExtra("product_code", fragment_category_models.get(position).getCode());
            intent.putExtra("tittle", finalLocaleValue);
            intent.putExtra("mainTaxon", taxon);
            context.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        // The row count is the size of the child list given by the parent row.
        return fragment_category_models.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final ListItemsCategorySubOneBinding binding;

        ViewHolder(ListItemsCategorySubOneBinding v) {
            super(v.getRoot());
            binding = v;

        }

    }
}
