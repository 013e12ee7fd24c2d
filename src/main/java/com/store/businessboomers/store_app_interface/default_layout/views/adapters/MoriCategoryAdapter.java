/*
 * Shows subcategories as cards, each with a localized name and its first image, and reports taps
 * to FrMoriCategoryView.sendIndex with the row position. The name comes from the translation for
 * the saved language. It falls back to the plain name when that language entry is absent, the
 * language is unsupported, or no language is saved. When the static FrMoriCategoryView.TaxonCode
 * equals Morisushi, the card is drawn with orange text on black. Taps are debounced through one
 * mLastClickTime shared by every row.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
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
import com.store.businessboomers.store_app_interface.databinding.ListItemsCategoryMoriRowBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.filter.FrMoriCategoryView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MoriCategoryAdapter extends RecyclerView.Adapter<MoriCategoryAdapter.ViewHolder> {
    private Context context;
    /**
     * Child categories bound one per row; this list must be non-null, because getItemCount reads
     * its size directly.
     */
    private List<Category_Model.ChildrenBeanXXXX.ChildrenBeanXXX> category_models;
    FrMoriCategoryView frMoriCategoryView;
    private long mLastClickTime = 0;

    public MoriCategoryAdapter(List<Category_Model.ChildrenBeanXXXX.ChildrenBeanXXX> category_models, Context context, FrMoriCategoryView frMoriCategoryView) {
        this.context = context;
        this.category_models = category_models;
        this.frMoriCategoryView = frMoriCategoryView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListItemsCategoryMoriRowBinding itemView =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_items_category_mori_row, parent, false);
        return new ViewHolder(itemView);
    }
    /**
     * True only for a non-null object that holds the key; used to test whether a language entry
     * survived serialization.
     */
    private boolean hasKey(JSONObject jsonObject, String key) {
        return jsonObject != null && jsonObject.has(key);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        String categoryName = "";
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        Gson gson = new Gson();
        // Gson drops null fields by default, so a language key exists in this JSON only when that
        // translation object is non-null. If getTranslations() itself is null, the JSON is the
        // text null, the JSONObject constructor throws JSONException, and the name stays empty.
        String json = gson.toJson(category_models.get(position).getTranslations());
        // Read statically from the fragment class on each bind; the orange-on-black colors are set
        // only in this case, and otherwise the holder keeps the colors it already has.
        if (FrMoriCategoryView.TaxonCode.equals("Morisushi")) {
            holder.binding.categoryName.setTextColor(Color.parseColor("#FF9E18"));
            holder.binding.myCardView.setBackgroundColor(Color.parseColor("#000000"));
        }

        if(preferenceHelper.getlanguage() != null) {
            try {

                JSONObject jsonObject = new JSONObject(json);
                // For ar_EG or en_US, the translated name is used when that key exists. If the key
                // exists but the translated name is null, the name stays empty instead of falling
                // back. If the key is missing, or the language is any other value, a non-null
                // getName() is used.
                switch (preferenceHelper.getlanguage()) {
                    case "ar_EG":
                        if(hasKey(jsonObject,"ar_EG")){
                            if (category_models.get(position).getTranslations().getAr_EG().getName()!=null) {
                                categoryName = category_models.get(position).getTranslations().getAr_EG().getName();
                            }
                        }else if(category_models.get(position).getName()!=null) {
                            categoryName = category_models.get(position).getName();
                        }
                        break;
                    case "en_US":
                        if(hasKey(jsonObject,"en_US")){
                            if (category_models.get(position).getTranslations().getEn_US().getName()!=null) {
                                categoryName = category_models.get(position).getTranslations().getEn_US().getName();
                            }
                        }else if(category_models.get(position).getName()!=null) {
                            categoryName = category_models.get(position).getName();
                        }
                        break;
                    default:
                        if(category_models.get(position).getName()!=null) {
                            categoryName = category_models.get(position).getName();
                        }
                        break;
                }
            } catch (JSONException er) {
                er.printStackTrace();
            }
        }
        else if(category_models.get(position).getName()!=null){
            categoryName = category_models.get(position).getName();
        }
        holder.binding.categoryName.setText(categoryName);
            // getImages() must be non-null here. The first image path is appended to
            // MyApplication.Image_URL_Online; with no images, the bundled no_image drawable loads
            // instead, so a reused holder does not keep the previous picture.
            if (!category_models.get(position).getImages().isEmpty()) {
                Glide.with(context).load(MyApplication.Image_URL_Online + category_models.get(position).getImages().get(0)).into(holder.binding.categoryPic);
            } else {
                Glide.with(context).load(R.drawable.no_image).into(holder.binding.categoryPic);
            }

        holder.binding.myCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Reports the position captured at bind time, not the holder's current adapter
                // position.
                frMoriCategoryView.sendIndex(position);
            }
        });
        // Flushes pending data-binding work now, so the row shows its values in this frame rather
        // than after the next binding pass.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return category_models.size();
    }

    /**
     * Wraps the generated binding for list_items_category_mori_row; views are reached through it
     * instead of findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final ListItemsCategoryMoriRowBinding binding;

        ViewHolder(ListItemsCategoryMoriRowBinding listItemsCategoryMoriRowBinding) {
            super(listItemsCategoryMoriRowBinding.getRoot());
            binding = listItemsCategoryMoriRowBinding;
        }
    }
}
