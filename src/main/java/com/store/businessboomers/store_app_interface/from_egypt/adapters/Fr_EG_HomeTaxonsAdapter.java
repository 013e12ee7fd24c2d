/*
 * Shows category children as rows with a localised name and an image loaded with Picasso, and
 * opens the category screen on tap. The name is picked from the stored app language: the en_US or
 * ar_EG translation when present, otherwise the plain category name. On tap, after a 500 ms
 * debounce kept in the adapter, it passes the category code, the chosen name and, when there is
 * one, the image URL as intent extras.
 */
package com.store.businessboomers.store_app_interface.from_egypt.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.Category_Model;
import com.store.businessboomers.store_app_interface.databinding.FrEgListHomeTaxonsBinding;
import com.store.businessboomers.store_app_interface.from_egypt.ui.filter.Fr_EG_MainCategoryActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Fr_EG_HomeTaxonsAdapter extends RecyclerView.Adapter<Fr_EG_HomeTaxonsAdapter.ViewHolder> {
    /**
     * Last accepted tap time in elapsedRealtime milliseconds, shared by all rows of this adapter.
     */
    private long mLastClickTime = 0;
    private Handler handler = new Handler();
    public Context context;
    /**
     * Kept by reference, not copied, so later changes to the caller's list show after a notify
     * call.
     */
    private ArrayList<Category_Model.ChildrenBeanXXXX> category_models;

    static class ViewHolder extends RecyclerView.ViewHolder {
        final FrEgListHomeTaxonsBinding binding;

        public ViewHolder(FrEgListHomeTaxonsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public Fr_EG_HomeTaxonsAdapter(Context context, ArrayList<Category_Model.ChildrenBeanXXXX> category_models) {
        this.context = context;
        this.category_models = category_models;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        FrEgListHomeTaxonsBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.fr_eg_list_home_taxons, parent, false);
        return new ViewHolder(binding);
    }

    /**
     * A null object counts as not having the key.
     */
    private boolean hasKey(JSONObject jsonObject, String key) {//method to check if key is exists in json
        return jsonObject != null && jsonObject.has(key);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        Gson gson = new Gson();
        // Translations are serialised so hasKey can see which locales Gson wrote. Gson leaves out
        // null fields by default, so a missing locale key means that translation is null.
        String translations = gson.toJson(category_models.get(position).getTranslations());

        String Name = "";

        // Example: with language ar_EG and no ar_EG translation, the plain name is used; with
        // ar_EG present but its name null, Name stays empty. Any other language, or none stored,
        // uses the plain name.
        if (preferenceHelper.getlanguage() != null) {
            try {
                JSONObject jsonObject = new JSONObject(translations);

                switch (preferenceHelper.getlanguage()) {
                    case "en_US":
                        if (hasKey(jsonObject, "en_US")) {
                            if (category_models.get(position).getTranslations().getEn_US().getName() != null)
                                Name = category_models.get(position).getTranslations().getEn_US().getName();
                        } else if (category_models.get(position).getName() != null)
                            Name = category_models.get(position).getName();
                        break;
                    case "ar_EG":
                        if (hasKey(jsonObject, "ar_EG")) {
                            if (category_models.get(position).getTranslations().getAr_EG().getName() != null)
                                Name = category_models.get(position).getTranslations().getAr_EG().getName();
                        } else if (category_models.get(position).getName() != null)
                            Name = category_models.get(position).getName();
                        break;
                    default:
                        if (category_models.get(position).getName() != null)
                            Name = category_models.get(position).getName();
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else
        if (category_models.get(position).getName() != null)
            Name = category_models.get(position).getName();


        // An empty string is shown when neither source gives a name.
        holder.binding.name.setText(Name);

        // The first image entry is appended to the online base URL. Rows without images get the
        // bundled category drawable.
        if (category_models.get(position).getImages() != null && !category_models.get(position).getImages().isEmpty()) {
            // getImages is checked for null here, as in the click handler below.
            Picasso.get().load(MyApplication.Image_URL_Online + category_models.get(position).getImages().get(0)).into(holder.binding.Taxonimage);
        } else {
            Picasso.get().load(R.drawable.dyn_cat_white).into(holder.binding.Taxonimage);
        }
        // Copied into an effectively final local so the click lambda can capture the chosen name.
        String finalName = Name;
        holder.binding.getRoot().setOnClickListener(v -> {
            // Taps within 500 ms of the last accepted one are ignored.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // Extras sent to the category screen: a fixed "Category" marker, the category code,
            // the title and, only when an image exists, its full URL.
            Intent i = new Intent(context, Fr_EG_MainCategoryActivity.class);
            i.putExtra("productDetails", "Category");
            i.putExtra("product_code", category_models.get(position).getCode());
            i.putExtra("tittle", finalName);
            if (category_models.get(position).getImages() != null && !category_models.get(position).getImages().isEmpty()) {
                i.putExtra("IMAGE_PATH", MyApplication.Image_URL_Online + category_models.get(position).getImages().get(0));
            }
            context.startActivity(i);
        });
        // Applies binding changes at once so the row is measured with its new content.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return category_models == null ? 0 : category_models.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so all rows share one view type and holders are recycled
        // across positions.
        return super.getItemViewType(position);
    }

}
