/*
 * Binds category entries to data-bound rows whose image leads to that category when tapped. The
 * localized name resolved for each row is carried only in the tap's intent. Constant.type shapes
 * each row: mince hides every row whose code is not "Mince". For rows with an image, mori and
 * mince set zero margins, a 350 px height and a stretched image, and b84 zeroes the image bounds
 * before loading. A tap on the image either hands an "update_filter" intent to BroadcastHelper
 * (mori, mince) or starts MainCategoryActivity (other types), and a shared timestamp drops taps
 * within 700 ms of the last.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.BroadcastHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.ConstantEnum;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.Category_Model;
import com.store.businessboomers.store_app_interface.databinding.ListHomeTaxonsB84Binding;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.filter.MainCategoryActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import store_app_interface.Constant;

public class HomeTaxonsAdapterB84 extends RecyclerView.Adapter<HomeTaxonsAdapterB84.ViewHolder> {
    /**
     * One timestamp for the whole adapter, so a tap on any image blocks taps on every image for
     * 700 ms.
     */
    private long mLastClickTime = 0;
    /**
     * Posts to the looper of the thread that creates the adapter; the Glide failure callback uses
     * it to start the fallback load after the callback returns.
     */
    private Handler handler = new Handler();
    public Context context;
    private ArrayList<Category_Model.ChildrenBeanXXXX> category_models;

    public HomeTaxonsAdapterB84(Context context, ArrayList<Category_Model.ChildrenBeanXXXX> categories_model) {
        this.context = context;
        this.category_models = categories_model;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListHomeTaxonsB84Binding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.list_home_taxons_b84, parent, false);
        return new ViewHolder(binding);
    }


    private boolean hasKey(JSONObject jsonObject, String key) {
        return jsonObject != null && jsonObject.has(key);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Under the mince type only entries coded "Mince" are bound. For the other rows the method
        // returns before the name, image or tap listener is set.
        if (Constant.type == ConstantEnum.Type.mince && !category_models.get(position).getCode().equals("Mince")) {
            // A row that is shown is made visible again below when a hidden view is recycled.
            holder.binding.layout.setVisibility(View.GONE);
            return;
        }
        holder.binding.layout.setVisibility(View.VISIBLE);
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        // Serialized only to test which locale keys exist. An unknown language or a missing key
        // falls back to getName(); for example, language ar_EG with only en_US set picks the plain
        // name.
        String resJson = new Gson().toJson(category_models.get(position).getTranslations());
        String language;
        String nameProduct = "";
        if (preferenceHelper.getlanguage() != null) {
            try {
                JSONObject jsonObject = new JSONObject(resJson);
                language = preferenceHelper.getlanguage();
                switch (language) {
                    case "en_US":
                        if (hasKey(jsonObject, "en_US")) {
                            // If the locale key is present but its name is null, nameProduct stays
                            // empty.
                            if (category_models.get(position).getTranslations().getEn_US().getName() != null)
                                nameProduct = category_models.get(position).getTranslations().getEn_US().getName();
                        } else {
                            if (category_models.get(position).getName() != null)
                                nameProduct = category_models.get(position).getName();
                        }
                        break;
                    case "ar_EG":
                        if (hasKey(jsonObject, "ar_EG")) {
                            if (category_models.get(position).getTranslations().getAr_EG().getName() != null)
                                nameProduct = category_models.get(position).getTranslations().getAr_EG().getName();
                        } else {
                            if (category_models.get(position).getName() != null)
                                nameProduct = category_models.get(position).getName();
                        }
                        break;
                    default:
                        if (category_models.get(position).getName() != null)
                            nameProduct = category_models.get(position).getName();
                        break;
                }
            } catch (JSONException e) {
                // If parsing fails, nameProduct stays empty and the tap sends an empty "tittle".
                e.printStackTrace();
            }
        } else {
            if (category_models.get(position).getName() != null)
                nameProduct = category_models.get(position).getName();
        }


        // getImages() is checked for null here, as in the click handler below.
        if (category_models.get(position).getImages() != null && !category_models.get(position).getImages().isEmpty()) {
            if (Constant.type == ConstantEnum.Type.mori || Constant.type == ConstantEnum.Type.mince) {
                // The margins are cleared first. The second getLayoutParams() returns the same
                // params object that was just set, so both the zero margins and the 350 px height
                // remain.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) holder.binding.layout.getLayoutParams();
                marginLayoutParams.setMargins(0, 0, 0, 0);
                holder.binding.layout.setLayoutParams(marginLayoutParams);
                ViewGroup.LayoutParams params = holder.binding.layout.getLayoutParams();
                params.height = 350;
                holder.binding.layout.setLayoutParams(params);
                holder.binding.Taxonimage.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            if (Constant.type == ConstantEnum.Type.b84) {
                // For b84 only, the image bounds collapse to zero until the next layout pass.
                holder.binding.Taxonimage.layout(0, 0, 0, 0);
            }
            Glide.with(context)
                    .load(MyApplication.Image_URL_Online + category_models.get(position).getImages().get(0))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // The fallback load is posted so it starts after this callback
                            // returns. Returning false leaves Glide's own failure handling in
                            // place.
                            handler.post(() -> Glide.with(context).load(R.drawable.dyn_cat)
                                    .into(holder.binding.Taxonimage));
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Shows the row once the image is ready; returning false lets Glide
                            // set the image into the view.
                            holder.binding.layout.setVisibility(View.VISIBLE);
                            return false;
                        }
                    }).into(holder.binding.Taxonimage);
        } else {
            // A row with no image gets the default drawable and none of the sizing for specific
            // types.
            Glide.with(context).load(R.drawable.dyn_cat).into(holder.binding.Taxonimage);
        }

        // nameProduct is reassigned above, so the lambda needs this effectively final copy.
        String fNameProduct = nameProduct;
        // The listener is on the image view, not the whole row, so only taps on the image count.
        holder.binding.Taxonimage.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 700)
                return;
            mLastClickTime = SystemClock.elapsedRealtime();
            // For mori and mince no activity is started. The tap's data goes as an "update_filter"
            // intent to BroadcastHelper.sendInform along with "Mori_adapterquick".
            if (Constant.type == ConstantEnum.Type.mori || Constant.type == ConstantEnum.Type.mince) {
                Intent intent = new Intent("update_filter");
                intent.putExtra("productDetails", "Category");
                intent.putExtra("product_code", category_models.get(position).getCode());
                intent.putExtra("tittle", fNameProduct);
                if (category_models.get(position).getImages() != null && !category_models.get(position).getImages().isEmpty()) {
                    intent.putExtra("IMAGE_PATH", MyApplication.Image_URL_Online + category_models.get(position).getImages().get(0));
                }
                BroadcastHelper.sendInform(context, "Mori_adapterquick", intent);
            } else {
                Intent intent = new Intent(this.context, MainCategoryActivity.class);
                intent.putExtra("productDetails", "Category");
                intent.putExtra("product_code", category_models.get(position).getCode());
                intent.putExtra("tittle", fNameProduct);
                // IMAGE_PATH is added only when the category has an image, and it uses the same
                // URL the row loaded.
                if (category_models.get(position).getImages() != null && !category_models.get(position).getImages().isEmpty()) {
                    intent.putExtra("IMAGE_PATH", MyApplication.Image_URL_Online + category_models.get(position).getImages().get(0));
                }
                context.startActivity(intent);
            }

        });
        holder.binding.executePendingBindings();

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return category_models == null ? 0 : category_models.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ListHomeTaxonsB84Binding binding;

        public ViewHolder(ListHomeTaxonsB84Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
