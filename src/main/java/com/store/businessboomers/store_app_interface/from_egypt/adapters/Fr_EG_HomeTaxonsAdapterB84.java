/*
 * Fills a RecyclerView with category tiles, each showing a localized name and an image, and opens
 * the category screen when a tile's image is tapped. onBindViewHolder picks the name from the
 * translation that matches the saved language, or else the plain name. It then loads the first
 * image through Glide with a bundled drawable as fallback. Last, it attaches a click handler that
 * starts Fr_EG_MainCategoryActivity with the category code, name and image URL. One last-click
 * timestamp held by the adapter throttles taps across all tiles.
 */
package com.store.businessboomers.store_app_interface.from_egypt.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.Category_Model;
import com.store.businessboomers.store_app_interface.databinding.FrEgListHomeTaxonsB84Binding;
import com.store.businessboomers.store_app_interface.from_egypt.ui.filter.Fr_EG_MainCategoryActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter that displays taxon (category) items.
 */
public class Fr_EG_HomeTaxonsAdapterB84 extends RecyclerView.Adapter<Fr_EG_HomeTaxonsAdapterB84.ViewHolder> {
    public Context context;
    /**
     * Shared by every row, so a tap on any tile within 500 ms of the last accepted tap on any tile
     * is ignored.
     */
    private long mLastClickTime = 0;
    private ArrayList<Category_Model.ChildrenBeanXXXX> category_models;
    /**
     * Built with no Looper argument, so it posts to the looper of the thread that creates the
     * adapter; the image failure fallback runs its placeholder load there.
     */
    private Handler handler = new Handler();

    public Fr_EG_HomeTaxonsAdapterB84(Context context, ArrayList<Category_Model.ChildrenBeanXXXX> category_models) {
        this.category_models = category_models;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrEgListHomeTaxonsB84Binding holder_binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fr_eg_list_home_taxons_b84, parent, false);
        return new ViewHolder(holder_binding);
    }

    /**
     * A null object counts as having no keys, so callers need no separate null check.
     */
    private boolean hasKey(JSONObject json, String key) {
        return json != null && json.has(key);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        String category_name = "";
        // Gson omits null fields by default, so a translation the model lacks has no key in this
        // JSON; the key checks below rely on that before calling getName on a translation. If the
        // string cannot be parsed as an object, the catch leaves category_name empty.
        String translations = new Gson().toJson(category_models.get(position).getTranslations());
        if (preferenceHelper.getlanguage() != null) {
            try {
                JSONObject jsonObject = new JSONObject(translations);
                String lang = preferenceHelper.getlanguage();
                // Only en_US and ar_EG have translation lookups; any other stored code, for
                // example fr_FR, takes the default branch and shows the untranslated name.
                switch (lang) {
                    case "en_US":
                        if (hasKey(jsonObject, "en_US")) {
                            // A translation that exists but has a null name gives an empty string,
                            // not the plain name.
                            category_name = category_models.get(position).getTranslations().getEn_US().getName() != null ?
                                    category_models.get(position).getTranslations().getEn_US().getName() : "";
                        } else {
                            category_name = category_models.get(position).getName() != null ? category_models.get(position).getName() : "";
                        }
                        break;
                    case "ar_EG":
                        if (hasKey(jsonObject, "ar_EG")) {
                            category_name = category_models.get(position).getTranslations().getAr_EG().getName() != null ?
                                    category_models.get(position).getTranslations().getAr_EG().getName() : "";
                        } else {
                            category_name = category_models.get(position).getName() != null ? category_models.get(position).getName() : "";
                        }
                        break;
                    default:
                        category_name = category_models.get(position).getName() != null ? category_models.get(position).getName() : "";
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // With no saved language, the untranslated name is used and translations are never
            // read.
            category_name = category_models.get(position).getName() != null ? category_models.get(position).getName() : "";
        }

        // Only the first image is shown; a null or empty list goes straight to the bundled
        // placeholder.
        if (category_models.get(position).getImages() != null && !category_models.get(position).getImages().isEmpty()) {
            holder.binding.Taxonimage.layout(0, 0, 0, 0);
            // Image paths are joined to the shared base URL, and the same full URL is later passed
            // to the category screen.
            String imageUrl = MyApplication.Image_URL_Online + category_models.get(position).getImages().get(0);

            Glide.with(context)
                    .load(imageUrl)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Posting through the handler starts the placeholder load on the
                            // handler's thread instead of inside the failure callback; returning
                            // false still lets Glide apply its own failure handling to the target.
                            handler.post(() -> Glide.with(context)
                                    .load(R.drawable.dyn_cat)
                                    .into(holder.binding.Taxonimage));
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The item layout is made visible only when a remote image arrives;
                            // the placeholder paths do not change its visibility.
                            holder.binding.layout.setVisibility(View.VISIBLE);
                            // Returning false lets Glide set the drawable on the ImageView as
                            // usual.
                            return false;
                        }
                    })
                    .into(holder.binding.Taxonimage);
        } else {
            Glide.with(context).load(R.drawable.dyn_cat).into(holder.binding.Taxonimage);
        }

        // category_name is reassigned above, so it is not effectively final and the lambda cannot
        // capture it; this copy can be captured.
        String cat_name = category_name;
        holder.binding.Taxonimage.setOnClickListener(view -> {
            // Example: an accepted tap at 10000 ms stores that time; a tap at 10300 ms gives 300 <
            // 500 and is dropped, while one at 10600 ms goes through. elapsedRealtime does not
            // jump when the wall clock is changed.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
            mLastClickTime = SystemClock.elapsedRealtime();

            Intent intent = new Intent(context, Fr_EG_MainCategoryActivity.class);
            intent.putExtra("productDetails", "Category");
            // position is the value captured at bind time, so the click reads whatever item is at
            // that index when the tap happens.
            intent.putExtra("product_code", category_models.get(position).getCode());
            intent.putExtra("tittle", cat_name);

            // For categories without images the IMAGE_PATH extra is absent, so the receiving
            // screen gets no image path.
            if (category_models.get(position).getImages() != null && !category_models.get(position).getImages().isEmpty()) {
                intent.putExtra("IMAGE_PATH", MyApplication.Image_URL_Online + category_models.get(position).getImages().get(0));
            }

            context.startActivity(intent);
        });

        // Applies pending binding changes now instead of on the next frame, so the row is fully
        // set before RecyclerView lays it out.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return category_models == null ? 0 : category_models.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so all rows share one layout and holder class.
        return super.getItemViewType(position);
    }

    /**
     * Keeps the generated binding so bind code reaches Taxonimage and layout without view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final FrEgListHomeTaxonsB84Binding binding;
        public ViewHolder(FrEgListHomeTaxonsB84Binding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
}
