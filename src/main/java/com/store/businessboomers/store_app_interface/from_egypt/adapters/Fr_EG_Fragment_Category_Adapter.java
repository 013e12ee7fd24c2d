/*
 * Lists top-level categories. Each row shows a name picked by the saved app language and the first
 * category image, and a tap opens Fr_EG_MainCategoryActivity for that category. The name comes
 * from the translations object when it holds the key for the current language ("en_US" or
 * "ar_EG"); otherwise the plain name is used. Images load through Glide, and when the remote load
 * fails a default drawable is posted through the handler. One mLastClickTime is shared by every
 * row, so taps on any two rows within 500 ms count as a single tap.
 */
package com.store.businessboomers.store_app_interface.from_egypt.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.ViewGroup;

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
import com.store.businessboomers.store_app_interface.comman.services.models.Category_Model;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemsCategoryMenuRowBinding;
import com.store.businessboomers.store_app_interface.from_egypt.ui.filter.Fr_EG_MainCategoryActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import store_app_interface.Constant;

public class Fr_EG_Fragment_Category_Adapter extends RecyclerView.Adapter<Fr_EG_Fragment_Category_Adapter.ViewHolder> {

    private List<Category_Model.ChildrenBeanXXXX> category_models;
    private Context context;
    /**
     * Time of the last accepted tap, in SystemClock.elapsedRealtime milliseconds. The starting
     * value of 0 lets the first tap pass.
     */
    private long mLastClickTime = 0;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the adapter. The fallback image load in onLoadFailed runs through it.
     */
    private Handler handler = new Handler();


    public Fr_EG_Fragment_Category_Adapter(final List<Category_Model.ChildrenBeanXXXX> category_models, Context context) {
        this.context = context;
        this.category_models = category_models;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final FrEgListItemsCategoryMenuRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fr_eg_list_items_category_menu_row, parent, false);
        return new ViewHolder(binding);
    }

    /**
     * Returns false for a null object, so a missing translations map reads as "no translation"
     * instead of throwing.
     */
    private boolean hasKey(final JSONObject jObj, final String key) {
        return jObj != null && jObj.has(key);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        String name = "";
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        Gson gson = new Gson();
        // The translations are serialized with Gson and parsed back into a JSONObject only to test
        // which language keys are present. Null translations become "{}", which has no keys, so
        // the plain name is used.
        String json = category_models.get(position).getTranslations() == null ? "{}" : (gson.toJson((category_models.get(position).getTranslations())));

        if (preferenceHelper.getlanguage() != null) {
            try {
                JSONObject jsonObject = new JSONObject(json);

                // Example: with language "ar_EG" and translations holding an "ar_EG" entry whose
                // name is set, that name is shown; without the entry, getName() is used. Any other
                // language, such as "fr_FR", goes to the default branch and uses getName(). If the
                // chosen name is null, name stays empty.
                switch (preferenceHelper.getlanguage()) {
                    case "en_US":
                        if (hasKey(jsonObject, "en_US")) {
                            if (category_models.get(position).getTranslations().getEn_US().getName() != null)
                                name = category_models.get(position).getTranslations().getEn_US().getName();
                        } else if (category_models.get(position).getName() != null)
                            name = category_models.get(position).getName();
                        break;
                    case "ar_EG":
                        if (hasKey(jsonObject, "ar_EG")) {
                            if (category_models.get(position).getTranslations().getAr_EG().getName() != null)
                                name = category_models.get(position).getTranslations().getAr_EG().getName();
                        } else if (category_models.get(position).getName() != null)
                            name = category_models.get(position).getName();
                        break;
                    default:
                        if (category_models.get(position).getName() != null)
                            name = category_models.get(position).getName();
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            if (category_models.get(position).getName() != null)
                name = category_models.get(position).getName();
        }

        holder.binding.categoryName.setText(name);

        // Only the first image path is used, prefixed with MyApplication.Image_URL_Online.
        if (!category_models.get(position).getImages().isEmpty()) {
            Glide.with(context)
                    .load(MyApplication.Image_URL_Online + category_models.get(position).getImages().get(0))
                    .listener(new RequestListener<Drawable>() {
                        // The fallback dyn_cat load is posted through handler instead of being
                        // started inside this callback. Returning false still lets Glide run its
                        // own error handling for the target.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // image failed to load, show the default category picture

                            handler.post(() -> Glide.with(context)
                                    .load(R.drawable.dyn_cat)
                                    .into(holder.binding.categoryPic));

                            return false; // allow Glide to handle error
                        }

                        // Returning false leaves Glide to set the loaded drawable on categoryPic
                        // itself.
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // image loaded successfully
                            return false; // allow Glide to handle resource
                        }
                    })
                    .into(holder.binding.categoryPic);

        }else {
            // Rows with no images show dyn_cat_white, which differs from the dyn_cat drawable used
            // after a failed load.
            Glide.with(context)
                    .load(R.drawable.dyn_cat_white)

                    .into(holder.binding.categoryPic);
        }


        // setPadding takes raw pixels, not dp. The 10-pixel inset applies only when Constant.type
        // is samirandali.
        if (Constant.type == ConstantEnum.Type.samirandali) {
            holder.binding.categoryPic.setPadding(10, 10, 10, 10);
        }

        // name is copied into a final local so the click lambda can capture it.
        final String finalName = name;
        holder.binding.getRoot().setOnClickListener(view -> {
            String tittle = finalName;
            // mis-clicking prevention, using threshold of 500 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            // The time is recorded only for accepted taps. Example: taps at 1000 ms and 1300 ms
            // open the screen once. A third tap at 1600 ms opens it again, because the gap is
            // measured from the accepted tap at 1000.
            mLastClickTime = SystemClock.elapsedRealtime();
            Intent intent = new Intent(context, Fr_EG_MainCategoryActivity.class);
            // "productDetails" marks the request as a category listing, "product_code" carries the
            // category code and "tittle" carries the name resolved above.
            intent.putExtra("productDetails", "Category");
            intent.putExtra("product_code", category_models.get(position).getCode());
            intent.putExtra("tittle", tittle);


            // "IMAGE_PATH" is added only when the list exists and holds at least one image;
            // otherwise the activity receives no such extra.
            if (category_models.get(position).getImages() != null) {
                if (!category_models.get(position).getImages().isEmpty())
                    intent.putExtra("IMAGE_PATH", MyApplication.Image_URL_Online + category_models.get(position).getImages().get(0));
            }
            context.startActivity(intent);
        });

        // Applies pending data-binding changes right away instead of on the next frame, so the row
        // is laid out with its final content.
        holder.binding.executePendingBindings();

    }

    @Override
    public int getItemCount() {
        return category_models.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final FrEgListItemsCategoryMenuRowBinding binding;

        ViewHolder(FrEgListItemsCategoryMenuRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
