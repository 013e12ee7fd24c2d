/*
 * Lists second-level categories. Each row shows a language-resolved name with its count and an
 * image. When the row has children with products, it also gets a nested list backed by
 * Fr_EG_Fragment_Category_Sub_Sub_Adapter. The name is chosen the same way as at the top level:
 * the translation for the saved language when present, otherwise the plain name. Tapping the row
 * expands or collapses the nested list when the arrow is visible and otherwise opens
 * Fr_EG_MainCategoryActivity; tapping the name always opens the activity. Both listeners share one
 * mLastClickTime, so any tap within 500 ms of the last accepted one is ignored.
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
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemsCategorySubOneBinding;
import com.store.businessboomers.store_app_interface.from_egypt.ui.filter.Fr_EG_MainCategoryActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Fr_EG_Fragment_Category_Sub_Adapter extends RecyclerView.Adapter<Fr_EG_Fragment_Category_Sub_Adapter.ViewHolder> {

    private List<Category_Model.ChildrenBeanXXXX.ChildrenBeanXXX> fragment_category_models;
    private Context context;
    /**
     * Last accepted tap time in elapsedRealtime milliseconds, shared by both listeners on every
     * row.
     */
    private long mLastClickTime = 0;


    /**
     * Package-private, so only classes in this adapters package can create it. The list is kept as
     * given.
     */
    Fr_EG_Fragment_Category_Sub_Adapter(final List<Category_Model.ChildrenBeanXXXX.ChildrenBeanXXX> fragment_category_models, Context context) {
        this.context = context;
        this.fragment_category_models = fragment_category_models;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final FrEgListItemsCategorySubOneBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fr_eg_list_items_category_sub_one, parent, false);
        return new ViewHolder(binding);
    }

    /**
     * Null-safe key test, so a missing JSONObject counts as having no translation.
     */
    private boolean hasKey(final JSONObject jObj, final String key) {
        return jObj != null && jObj.has(key);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        String name = "";
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        Gson gson = new Gson();
        // Null translations become "{}", so hasKey finds no language key and the plain name is
        // used.
        String json = fragment_category_models.get(position).getTranslations() == null ? "{}" : (gson.toJson((fragment_category_models.get(position).getTranslations())));
        if (preferenceHelper.getlanguage() != null) {
            try {
                JSONObject jsonObject = new JSONObject(json);

                // For "en_US" or "ar_EG", the translation's name is used when that key exists,
                // otherwise getName(). Any other language uses getName(). A null name leaves the
                // empty string.
                switch (preferenceHelper.getlanguage()) {
                    case "en_US":
                        if (hasKey(jsonObject, "en_US")) {
                            if (fragment_category_models.get(position).getTranslations().getEn_US().getName() != null)
                                name = fragment_category_models.get(position).getTranslations().getEn_US().getName();
                        } else if (fragment_category_models.get(position).getName() != null)
                            name = fragment_category_models.get(position).getName();
                        break;
                    case "ar_EG":
                        if (hasKey(jsonObject, "ar_EG")) {
                            if (fragment_category_models.get(position).getTranslations().getAr_EG().getName() != null)
                                name = fragment_category_models.get(position).getTranslations().getAr_EG().getName();
                        } else if (fragment_category_models.get(position).getName() != null)
                            name = fragment_category_models.get(position).getName();
                        break;
                    default:
                        if (fragment_category_models.get(position).getName() != null)
                            name = fragment_category_models.get(position).getName();
                        break;
                }
            } catch (JSONException e) {
                // The JSONObject is built before the switch, so on a parse failure name stays
                // empty.
                e.printStackTrace();
            }
        } else {
            if (fragment_category_models.get(position).getName() != null)
                name = fragment_category_models.get(position).getName();
        }
        // Example: name "Shoes" with count 12 gives "Shoes ( 12 )". An empty name gives " ( 12 )".
        holder.binding.categoryName.setText(name + " ( " + fragment_category_models.get(position).getCount() + " )");

        if (fragment_category_models.get(position).getChildren() != null) {
            if (!fragment_category_models.get(position).getChildren().isEmpty()) {
                // The arrow starts hidden and is shown below only if at least one child has a
                // count above zero. Example: children with counts 0, 3, 0 show the arrow; counts
                // that are all 0 keep it hidden, and the row then acts as a plain link.
                holder.binding.categoryArrow.setVisibility(View.GONE);

                // The nested adapter always receives the full children list, including children
                // with a zero count. The count check only decides whether the nested list and
                // arrow are set up.
                for (int y = 0; y < fragment_category_models.get(position).getChildren().size(); y++) {
                    if (fragment_category_models.get(position).getChildren().get(y).getCount() > 0) {
                        // Tells RecyclerView that changes to the nested adapter do not change the
                        // nested list's own size.
                        holder.binding.subCategoryRecycler.setHasFixedSize(true);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                        holder.binding.subCategoryRecycler.setLayoutManager(layoutManager);
                        if (fragment_category_models.get(position).getChildren() != null) {
                            Fr_EG_Fragment_Category_Sub_Sub_Adapter fragment_category_sub_sub_adapter = new Fr_EG_Fragment_Category_Sub_Sub_Adapter(fragment_category_models.get(position).getChildren(), context);
                            holder.binding.subCategoryRecycler.setAdapter(fragment_category_sub_sub_adapter);
                        }
                        holder.binding.categoryArrow.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Rows with empty or null children never get the arrow, so tapping them opens the
                // activity.
                holder.binding.categoryArrow.setVisibility(View.GONE);
            }
        } else {
            holder.binding.categoryArrow.setVisibility(View.GONE);
        }

        // Only the first image is loaded; rows without images show the noimage drawable.
        if (!fragment_category_models.get(position).getImages().isEmpty()) {
            Glide.with(context)
                    .load(MyApplication.Image_URL_Online + fragment_category_models.get(position).getImages().get(0))
                    .into(holder.binding.categoryPic);
        } else {
            Glide.with(context)
                    .load(R.drawable.noimage)
                    .into(holder.binding.categoryPic);
        }
        final String finalName = name;
        // Arrow visibility also marks a row as expandable. When the arrow is visible, a tap
        // switches the nested list between VISIBLE and GONE instead of navigating.
        holder.binding.mainCategoryLayout.setOnClickListener(view -> {
            String tittle = finalName;
            // mis-clicking prevention, using threshold of 500 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            // The tap time is recorded before the toggle or the navigation, so a quick double tap
            // toggles or opens only once.
            mLastClickTime = SystemClock.elapsedRealtime();
            if (holder.binding.categoryArrow.getVisibility() == View.VISIBLE) {
                if (holder.binding.subCategoryRecycler.getVisibility() == View.VISIBLE)
                    holder.binding.subCategoryRecycler.setVisibility(View.GONE);
                else
                    holder.binding.subCategoryRecycler.setVisibility(View.VISIBLE);
            } else {
                Intent intent = new Intent(context, Fr_EG_MainCategoryActivity.class);
                intent.putExtra("productDetails", "Category");
                intent.putExtra("product_code", fragment_category_models.get(position).getCode());
                intent.putExtra("tittle", tittle);
                context.startActivity(intent);
            }
        });

        // The name has its own listener that always navigates. On expandable rows, the name
        // therefore opens the category while the rest of the row expands it.
        holder.binding.categoryName.setOnClickListener(view -> {
            String tittle = finalName;
            // mis-clicking prevention, using threshold of 500 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            // Shares mLastClickTime with the row listener, so a name tap right after a row tap is
            // dropped.
            mLastClickTime = SystemClock.elapsedRealtime();
            Intent intent = new Intent(context, Fr_EG_MainCategoryActivity.class);
            intent.putExtra("productDetails", "Category");
            intent.putExtra("product_code", fragment_category_models.get(position).getCode());
            intent.putExtra("tittle", tittle);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return fragment_category_models.size();
    }

    /**
     * Provide a reference to the views for each data item
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final FrEgListItemsCategorySubOneBinding binding;

        ViewHolder(FrEgListItemsCategorySubOneBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
