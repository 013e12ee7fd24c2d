/*
 * Binds the middle level of the nested category list. It is filled by
 * Fragment_Category_Sub_Sub_Adapter and in turn fills each row's nested RecyclerView with a
 * Fragment_Category_Sub_Four_Adapter. Each row shows a localized title with its count and its
 * first image. An arrow appears when any child has a positive count. The arrow then decides the
 * row tap: shown means the nested list opens or closes, hidden means MainCategoryActivity opens.
 * After the arrow is decided, rows without it have their nested list hidden and cleared. A title
 * tap always opens the activity, and one shared timestamp debounces every tap.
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
import com.store.businessboomers.store_app_interface.databinding.ListItemsCategorySubThreeBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.filter.MainCategoryActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Category_Sub_Three_Adapter extends RecyclerView.Adapter<Fragment_Category_Sub_Three_Adapter.ViewHolder> {

    /**
     * This list is read by position on each bind, and its size gives the row count.
     */
    private List<Category_Model.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX> fragment_category_models;
    private Context context;
    /**
     * Holds the last accepted tap time in elapsedRealtime milliseconds. It is shared across all
     * rows and both listeners.
     */
    private long mLastClickTime = 0;

    Fragment_Category_Sub_Three_Adapter(List<Category_Model.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX> fragment_category_models, Context context) {
        this.context = context;
        this.fragment_category_models = fragment_category_models;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching, leaving that to RecyclerView.
        ListItemsCategorySubThreeBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.list_items_category_sub_three,
                parent,
                false
        );
        return new ViewHolder(binding);

    }
    /**
     * A null object counts as having no key.
     */
    private boolean hasKey(JSONObject jsonObject, String key) {
        return (jsonObject != null) && jsonObject.has(key);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        // JSON is produced only to test for the locale keys. A null translations object becomes
        // "{}", which sends every language to the plain name.
        String jsonString = fragment_category_models.get(position).getTranslations() == null ? "{}" : new Gson().toJson(fragment_category_models.get(position).getTranslations());

        // If every candidate name is null, the label is only " ( count )".
        String category_tittle = "";
        if (preferenceHelper.getlanguage() != null) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);

                // "en_US" and "ar_EG" prefer the translated name when their key is present. For
                // example, "fr_FR" always uses the plain name.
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
                // When parsing fails, the title keeps the value it had reached.
                e.printStackTrace();
            }
        }else{
            // A missing language preference means the plain name.
            if (fragment_category_models.get(position).getName() != null) {
                category_tittle = fragment_category_models.get(position).getName();
            }
        }
        // For example, title "Toys" and count 7 give "Toys ( 7 )".
        holder.binding.categoryName.setText(category_tittle + " ( " + fragment_category_models.get(position).getCount() + " )");

        // Each path below sets the arrow's visibility. The check further down relies on this to
        // decide whether the nested list survives.
        if (fragment_category_models.get(position).getChildren()!=null) {
            if(!fragment_category_models.get(position).getChildren().isEmpty()) {
                // The arrow is hidden up front and is turned back on only by a child with a
                // positive count.
                holder.binding.categoryArrow.setVisibility(View.GONE);


                // Each qualifying child rebuilds the nested adapter over the full child list,
                // including zero-count children. For example, counts [2, 0, 1] build it twice, and
                // the second adapter is the one kept.
                for (int i = 0; i < fragment_category_models.get(position).getChildren().size(); i++) {
                    if (fragment_category_models.get(position).getChildren().get(i).getCount() > 0) {
                        // Fixed size lets the nested list avoid relayout when its contents change.
                        holder.binding.subCategoryRecycler.setHasFixedSize(true);
                        holder.binding.subCategoryRecycler.setLayoutManager(new LinearLayoutManager(context));
                        if ((fragment_category_models.get(position).getChildren()) != null) {
                            Fragment_Category_Sub_Four_Adapter mAdapter = new Fragment_Category_Sub_Four_Adapter(fragment_category_models.get(position).getChildren(), context);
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
        // This runs after the arrow is decided. A row without the arrow always ends with its
        // nested list GONE and its adapter null, so a recycled holder cannot show another row's
        // children.
        if (holder.binding.categoryArrow.getVisibility() != View.VISIBLE) {
            holder.binding.subCategoryRecycler.setVisibility(View.GONE);
            holder.binding.subCategoryRecycler.setAdapter(null);
        }

        // The online base URL is joined with the first image path. An empty image list loads the
        // noimage drawable.
        if (!fragment_category_models.get(position).getImages().isEmpty()) {
            Glide.with(context)
                    .load(MyApplication.Image_URL_Online + fragment_category_models.get(position).getImages().get(0))
                    .into(holder.binding.categoryPic);
        }else {
            Glide.with(context)
                    .load(R.drawable.noimage)
                    .into(holder.binding.categoryPic);
        }
        // The listeners need this effectively final copy of the reassigned title.
        String finalCategory_tittle = category_tittle;
        holder.binding.mainCategoryLayout.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
            mLastClickTime = SystemClock.elapsedRealtime();
            // When the row has the arrow, a tap opens or closes the nested list; otherwise it
            // opens the activity.
            if(holder.binding.categoryArrow.getVisibility()==View.VISIBLE) {

                if(holder.binding.subCategoryRecycler.getVisibility()==View.VISIBLE){
                    holder.binding.subCategoryRecycler.setVisibility(View.GONE);
                }else{
                    holder.binding.subCategoryRecycler.setVisibility(View.VISIBLE);
                }
            }else {
                // The extras are the mode "Category", this item's code and the title without the
                // count.
                Intent intent = new Intent(context, MainCategoryActivity.class);
                intent.putExtra("productDetails", "Category");
                intent.putExtra("product_code", fragment_category_models.get(position).getCode());
                intent.putExtra("tittle", finalCategory_tittle);
                context.startActivity(intent);
            }
        });
        // The title text opens the activity even on rows that can expand. It still goes through
        // the shared 500 ms debounce.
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
        return fragment_category_models.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final ListItemsCategorySubThreeBinding binding;

        ViewHolder(ListItemsCategorySubThreeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
