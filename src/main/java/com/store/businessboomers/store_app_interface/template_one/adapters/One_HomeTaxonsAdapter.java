/*
 * Binds a list of categories into tiles that show a name and an image, and opens the category
 * product screen when a tile is tapped. The name is picked from the saved app language: the en_US
 * or ar_EG translation when the serialized translations contain that key, otherwise the category's
 * plain name. Images load through Glide, and a fallback drawable is posted through a handler on
 * failure. Under one build type each tile gets a background color by position and a fixed-width
 * image. Otherwise the image width is capped at 90% of screen width.
 */
package com.store.businessboomers.store_app_interface.template_one.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.ConstantEnum;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.Category_Model;
import com.store.businessboomers.store_app_interface.databinding.OneListHomeTaxonsBinding;
import com.store.businessboomers.store_app_interface.template_one.ui.filter.One_MainCategoryActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import store_app_interface.Constant;

public class One_HomeTaxonsAdapter extends RecyclerView.Adapter<One_HomeTaxonsAdapter.ViewHolder> {
    /**
     * List of categories, stored as passed without copying. The adapter position is used directly
     * as the index.
     */
    private ArrayList<Category_Model.ChildrenBeanXXXX> category_models;
    public Context context;
    /**
     * Time of the last accepted tile tap, in elapsedRealtime milliseconds, used to ignore taps
     * within 500 ms.
     */
    private long mLastClickTime = 0;
    /**
     * Bound to the looper of the thread that builds the adapter. It runs the fallback image load
     * after a Glide failure callback.
     */
    private Handler handler = new Handler();

    public One_HomeTaxonsAdapter(Context context, ArrayList<Category_Model.ChildrenBeanXXXX> category_models) {
        this.context = context;
        this.category_models = category_models;
    }

    @NonNull
    @Override
    public One_HomeTaxonsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        OneListHomeTaxonsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.one_list_home_taxons, viewGroup, false);
        return new ViewHolder(binding);
    }

    /**
     * Returns false for a null object, so a locale key can be tested without a separate null
     * check.
     */
    private boolean hasKey(JSONObject jsonObject, String key) {
        return jsonObject != null && jsonObject.has(key);
    }

    @Override
    public void onBindViewHolder(@NonNull One_HomeTaxonsAdapter.ViewHolder holder, int position) {
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        Gson gson = new Gson();
        // The translations are serialized only to test which locale keys exist. Gson leaves null
        // fields out by default, so a missing locale object leaves no key.
        String json = gson.toJson(category_models.get(position).getTranslations());
        String catName = "";
        // The null check comes first because switching on a null String throws
        // NullPointerException. With no saved language, the plain name is used.
        if (preferenceHelper.getlanguage() != null) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String local_lang = preferenceHelper.getlanguage();
                switch (local_lang) {
                    case "en_US":
                        if (hasKey(jsonObject, "en_US")) {
                            // If the locale key exists but its name is null, catName stays empty
                            // and does not fall back to the plain name.
                            if (category_models.get(position).getTranslations().getEn_US().getName() != null) {
                                catName = category_models.get(position).getTranslations().getEn_US().getName();
                            }
                        } else {
                            if (category_models.get(position).getName() != null) {
                                catName = category_models.get(position).getName();
                            }
                        }
                        break;
                    case "ar_EG":
                        if (hasKey(jsonObject, "ar_EG")) {
                            if (category_models.get(position).getTranslations().getAr_EG().getName() != null) {
                                catName = category_models.get(position).getTranslations().getAr_EG().getName();
                            }
                        } else {
                            if (category_models.get(position).getName() != null) {
                                catName = category_models.get(position).getName();
                            }
                        }
                        break;
                    // Any language other than en_US and ar_EG shows the plain name.
                    default:
                        if (category_models.get(position).getName() != null) {
                            catName = category_models.get(position).getName();
                        }
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            if (category_models.get(position).getName() != null) {
                catName = category_models.get(position).getName();
            }
        }
        // Sets the image view's bounds to zero before the new image is loaded.
        holder.binding.Taxonimage.layout(0, 0, 0, 0);
        if (category_models.get(position).getImages() != null && !category_models.get(position).getImages().isEmpty()) {
            Glide.with(context).load(MyApplication.Image_URL_Online + category_models.get(position).getImages().get(0)).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // The fallback load is posted so it runs after this callback returns.
                    // Returning false keeps Glide's own failure handling.
                    handler.post(() -> Glide.with(context)
                            .load(R.drawable.dyn_cat)
                            .into(holder.binding.Taxonimage));
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(holder.binding.Taxonimage);

        } else {
            // Without images, the fallback drawable is stretched to fill the view.
            holder.binding.Taxonimage.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context)
                    .load(R.drawable.dyn_cat)
                    .into(holder.binding.Taxonimage);
        }


        // For this build type, positions 0 to 6 get fixed background colors and every later
        // position gets black, which is the same black as position 6.
        if (Constant.type == ConstantEnum.Type.samirandali) {
            if (position == 0) {
                holder.binding.view2.setBackgroundColor(Color.parseColor("#e8e7e7"));

            } else if (position == 1) {
                holder.binding.view2.setBackgroundColor(Color.parseColor("#cd132c"));
            } else if (position == 2) {
                holder.binding.view2.setBackgroundColor(Color.parseColor("#f08116"));
            } else if (position == 3) {
                holder.binding.view2.setBackgroundColor(Color.parseColor("#cad51d"));
            } else if (position == 4) {
                holder.binding.view2.setBackgroundColor(Color.parseColor("#fdc508"));
            } else if (position == 5) {
                holder.binding.view2.setBackgroundColor(Color.parseColor("#283379"));
            } else if (position == 6) {
                holder.binding.view2.setBackgroundColor(Color.parseColor("#FF000000"));
            } else {
                holder.binding.view2.setBackgroundColor(Color.parseColor("#FF000000"));
            }
            // Sets a fixed image width of 400 pixels and centers the image without scaling it up.
            holder.binding.Taxonimage.getLayoutParams().width = 400;
            holder.binding.Taxonimage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            // Integer division runs before the multiply. A 1085-pixel screen gives 1085/100 = 10,
            // then 10*90 = 900, slightly under a true 90%.
            holder.binding.Taxonimage.setMaxWidth((Utils.getScreenWidth() / 100) * 90);
        }
        String finalCatName = catName;
        // Drops a tap that comes less than 500 ms after the last accepted one.
        holder.binding.view2.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // Opens the category product screen for this category's code, titled with the name
            // picked above.
            Intent intent = new Intent(context, One_MainCategoryActivity.class);
            intent.putExtra("productDetails", "Category");
            intent.putExtra("product_code", category_models.get(position).getCode());
            intent.putExtra("tittle", finalCatName);
            context.startActivity(intent);
        });
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list gives no tiles.
        return category_models == null ? 0 : category_models.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Keeps the default view type, so every tile shares one type and one layout.
        return super.getItemViewType(position);
    }

    /**
     * Holds the tile's data binding so bind calls reach its views without lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final OneListHomeTaxonsBinding binding;

        public ViewHolder(OneListHomeTaxonsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}
