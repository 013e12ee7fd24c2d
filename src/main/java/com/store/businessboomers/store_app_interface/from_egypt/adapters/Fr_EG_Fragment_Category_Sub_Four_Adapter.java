/*
 * Lists the deepest level of categories, the ChildrenBean items nested five levels down in
 * Category_Model, with no further nesting. Each row shows the name chosen for the saved language
 * followed by the product count in parentheses, plus the first category image or a noimage
 * placeholder. Tapping a row opens Fr_EG_MainCategoryActivity with the category code and name. The
 * shared mLastClickTime makes any row ignore taps that come within 500 ms of the last accepted
 * tap.
 */
package com.store.businessboomers.store_app_interface.from_egypt.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.Category_Model;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemsCategorySubFourBinding;
import com.store.businessboomers.store_app_interface.from_egypt.ui.filter.Fr_EG_MainCategoryActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Fr_EG_Fragment_Category_Sub_Four_Adapter extends RecyclerView.Adapter<Fr_EG_Fragment_Category_Sub_Four_Adapter.ViewHolder> {

    private List<Category_Model.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> fragment_category_models;
    private Context context;
    /**
     * Shared by every row and measured in elapsedRealtime milliseconds. The starting value of 0
     * lets the first tap through.
     */
    private long mLastClickTime = 0;


    /**
     * Package-private constructor. The list reference is stored as given and read on every bind
     * and tap.
     */
    Fr_EG_Fragment_Category_Sub_Four_Adapter(final List<Category_Model.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> fragment_category_models, Context context) {
        this.context = context;
        this.fragment_category_models = fragment_category_models;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final FrEgListItemsCategorySubFourBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fr_eg_list_items_category_sub_four, parent, false);
        return new ViewHolder(binding);
    }

    /**
     * Returns false for a null JSONObject, so a missing translation map reads as "no translation".
     */
    private boolean hasKey(final JSONObject jObj, final String key) {
        return jObj != null && jObj.has(key);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        String name = "";
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        Gson gson = new Gson();
        // Gson writes the translations to JSON, and the JSONObject is used only to see which
        // language keys exist. Null translations become "{}", which has no keys.
        String json = fragment_category_models.get(position).getTranslations() == null ? "{}" : (gson.toJson((fragment_category_models.get(position).getTranslations())));
        if (preferenceHelper.getlanguage() != null) {
            try {
                JSONObject jsonObject = new JSONObject(json);

                // Example: with language "en_US" and no "en_US" key, getName() is used. A null
                // language skips the switch and also uses getName(). A null name leaves the text
                // empty before the count.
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
                // A parse failure leaves name as the empty string and only prints the trace.
                e.printStackTrace();
            }
        } else {
            if (fragment_category_models.get(position).getName() != null)
                name = fragment_category_models.get(position).getName();
        }
        // Example: name "Bags" with count 4 renders "Bags ( 4 )".
        holder.binding.categoryName.setText(name + " ( " + fragment_category_models.get(position).getCount() + " )");


        // Only the first image is loaded, built from MyApplication.Image_URL_Online plus its path.
        if (!fragment_category_models.get(position).getImages().isEmpty()) {
            Glide.with(context)
                    .load(MyApplication.Image_URL_Online + fragment_category_models.get(position).getImages().get(0))
                    .into(holder.binding.categoryPic);
        } else {
            Glide.with(context)
                    .load(R.drawable.noimage)
                    .into(holder.binding.categoryPic);
        }
        // A final copy of name so the click lambda can capture it.
        final String finalName = name;
        holder.binding.mainCategoryLayout.setOnClickListener(view -> {
            String tittle = finalName;
            // mis-clicking prevention, using threshold of 500 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            // The time is set only for accepted taps. Example: taps at 2000 ms and 2400 ms open
            // once. A third tap at 2600 ms opens again, because it comes 600 ms after the accepted
            // tap at 2000.
            mLastClickTime = SystemClock.elapsedRealtime();
            Intent intent = new Intent(context, Fr_EG_MainCategoryActivity.class);
            // Same extras as the other category adapters: "productDetails" set to "Category", plus
            // "product_code" and "tittle".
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
        final FrEgListItemsCategorySubFourBinding binding;

        ViewHolder(FrEgListItemsCategorySubFourBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
