/*
 * Shows top-level categories, each with a localized name followed by its product count, an image
 * loaded by Glide, and possibly a nested list of child categories. When at least one child has a
 * count above zero, the row shows an arrow and gets a nested RecyclerView driven by
 * Fragment_Category_Sub_Adapter, with this category's code passed down. Tapping the row toggles
 * that nested list when the arrow is visible; otherwise it opens MainCategoryActivity with the
 * category code, title and image path. Tapping the name always opens the activity. Both listeners
 * share one 500 ms debounce timestamp held by the adapter.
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

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.ConstantEnum;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.Category_Model;
import com.store.businessboomers.store_app_interface.databinding.ListItemsCategoryMenuRowBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.filter.MainCategoryActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Category_Adapter extends RecyclerView.Adapter<Fragment_Category_Adapter.ViewHolder> {
    private Context context;
    private List<Category_Model.ChildrenBeanXXXX> category_models;
    /**
     * Time of the last accepted tap, in SystemClock.elapsedRealtime milliseconds. It is shared by
     * every row and by both click listeners.
     */
    private long mLastClickTime = 0;
    /**
     * Bound to the looper of the thread that constructs the adapter. It is used to post the
     * fallback image load out of Glide's failure callback instead of starting it inside that
     * callback.
     */
    private Handler handler = new Handler();

    public Fragment_Category_Adapter(List<Category_Model.ChildrenBeanXXXX> category_models, Context context) {
        this.context = context;
        this.category_models = category_models;
    }


    @Override
    public Fragment_Category_Adapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        ListItemsCategoryMenuRowBinding v = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.list_items_category_menu_row,
                viewGroup, false);

        return new ViewHolder(v);
    }

    /**
     * Null-safe key check on the serialized translations object.
     */
    private boolean hasKey(JSONObject o, String key) {
        return o != null && o.has(key);
    }


    @Override
    public void onBindViewHolder(Fragment_Category_Adapter.ViewHolder holder, int position) {

        // Both branches apply the same color resource. When GlobalClass.isOnline is set it is read
        // through MyApplication.res, otherwise through the adapter's context.
        if (GlobalClass.isOnline) {
            holder.binding.linear.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
        } else {
            holder.binding.linear.setBackgroundColor(context.getResources().getColor(R.color.DefaultPrimary));

        }
        // For the mori and mince app types, the image card gets a white background.
        if (store_app_interface.Constant.type == ConstantEnum.Type.mori || store_app_interface.Constant.type == ConstantEnum.Type.mince) {
            holder.binding.contImage.setCardBackgroundColor(context.getResources().getColor(R.color.white));

        }

        String localeValue = "";
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);

        Gson gson = new Gson();


        // Translations are serialized with Gson so the presence of a locale key can be tested.
        // Gson leaves out null fields by default, so an "en_US" key exists only when getEn_US() is
        // non-null, which protects the getName() calls below. Null translations become "{}", so no
        // key matches and the plain name is used.
        String json = category_models.get(position).getTranslations() == null ? "{}" : gson.toJson(category_models.get(position).getTranslations());

        if (preferenceHelper.getlanguage() != null) {
            try {
                JSONObject jsonObject = new JSONObject(json);

                // For example, with language "ar_EG" and an ar_EG translation named "X", the title
                // is X. With "fr_FR", or a missing locale key, the default name is used.
                // localeValue stays "" when the chosen name is null.
                switch (preferenceHelper.getlanguage()) {
                    case "en_US": {

                        if (hasKey(jsonObject, "en_US")) {
                            if (category_models.get(position).getTranslations().getEn_US().getName() != null) {
                                localeValue = category_models.get(position).getTranslations().getEn_US().getName();
                            }
                        } else {
                            if (category_models.get(position).getName() != null) {
                                localeValue = category_models.get(position).getName();
                            }
                        }
                        break;
                    }
                    case "ar_EG": {
                        if (hasKey(jsonObject, "ar_EG")) {
                            if (category_models.get(position).getTranslations().getAr_EG().getName() != null) {
                                localeValue = category_models.get(position).getTranslations().getAr_EG().getName();
                            }
                        } else {
                            if (category_models.get(position).getName() != null) {
                                localeValue = category_models.get(position).getName();
                            }

                        }
                        break;
                    }
                    default:
                        if (category_models.get(position).getName() != null) {
                            localeValue = category_models.get(position).getName();
                        }
                        break;


                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            if (category_models.get(position).getName() != null) {
                localeValue = category_models.get(position).getName();
            }

        }

        // Produces text such as "Shoes ( 12 )" for a category named Shoes with count 12.
        holder.binding.categoryName.setText(localeValue + " ( " + category_models.get(position).getCount() + " )");

        // The arrow starts hidden and is shown only if some child has a count above zero. Each
        // matching child repeats the same setup, so the result is one sub-adapter over the whole
        // child list, including children whose count is 0.
        if (category_models.get(position).getChildren() != null) {
            if (!category_models.get(position).getChildren().isEmpty()) {
                holder.binding.categoryArrow.setVisibility(View.GONE);

                for (int f = 0; f < category_models.get(position).getChildren().size(); f++) {
                    if (category_models.get(position).getChildren().get(f).getCount() > 0) {
                        {
                            holder.binding.subCategoryRecycler.setHasFixedSize(true);
                            holder.binding.subCategoryRecycler.setLayoutManager(new LinearLayoutManager(context));
                            if (category_models.get(position).getChildren() != null) {
                                // This category's code is handed to the sub-adapter, which
                                // forwards it as the "mainTaxon" extra.
                                Fragment_Category_Sub_Adapter fragment_category_sub_adapter = new Fragment_Category_Sub_Adapter(category_models.get(position).getChildren(), context, category_models.get(position).getCode());
                                holder.binding.subCategoryRecycler.setAdapter(fragment_category_sub_adapter);
                            }

                            holder.binding.categoryArrow.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                // With an empty child list the arrow is hidden, so a recycled row does not keep
                // its old arrow state.
                holder.binding.categoryArrow.setVisibility(View.GONE);
            }

        } else {
            holder.binding.categoryArrow.setVisibility(View.GONE);
        }
        // A row without a visible arrow has its nested list hidden and its adapter removed, so a
        // recycled row does not show the children of the category it displayed before.
        if (holder.binding.categoryArrow.getVisibility() != View.VISIBLE) {
            holder.binding.subCategoryRecycler.setVisibility(View.GONE);
            holder.binding.subCategoryRecycler.setAdapter(null);
        }

        holder.binding.categoryPic.layout(0, 0, 0, 0);


        // The first image path is appended to MyApplication.Image_URL_Online. If the load fails,
        // the dyn_cat drawable is loaded through the handler. Returning false from both callbacks
        // leaves Glide's normal handling in place, including setting a loaded image into the view.
        if (!category_models.get(position).getImages().isEmpty()) {
            Glide.with(context).load(MyApplication.Image_URL_Online + category_models.get(position).getImages().get(0)).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    handler.post(() -> Glide.with(context).load(R.drawable.dyn_cat).into(holder.binding.categoryPic));

                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(holder.binding.categoryPic);
        } else {
            // A category with an empty image list shows the dyn_cat_white drawable.
            Glide.with(context).load(R.drawable.dyn_cat_white).into(holder.binding.categoryPic);
        }

        // For the samirandali app type, the image card gets a gray background and the picture gets
        // 10 pixels of padding on every side.
        if (store_app_interface.Constant.type == ConstantEnum.Type.samirandali) {
            holder.binding.contImage.setBackgroundColor(context.getResources().getColor(R.color.gray));
            holder.binding.categoryPic.setPadding(10, 10, 10, 10);
        }

        // The lambdas need an effectively final copy, because localeValue is reassigned above.
        String finalLocaleValue = localeValue;
        holder.binding.mainCategoryLayout.setOnClickListener(v -> {
            // mis-clicking prevention, using threshold of 500 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // A visible arrow means the row has a nested list, so the tap only shows or hides that
            // list and opens nothing.
            if (holder.binding.categoryArrow.getVisibility() == View.VISIBLE) {
                if (holder.binding.subCategoryRecycler.getVisibility() == View.VISIBLE) {
                    holder.binding.subCategoryRecycler.setVisibility(View.GONE);
                } else {
                    holder.binding.subCategoryRecycler.setVisibility(View.VISIBLE);
                }
            } else {

                // The activity gets the category code, the title as the "tittle" extra, and
                // "IMAGE_PATH" only when the image list is non-null and non-empty.
                Intent intent = new Intent(context, MainCategoryActivity.class);
                intent.putExtra("productDetails", "Category");
                intent.putExtra("product_code", category_models.get(position).getCode());
                intent.putExtra("tittle", finalLocaleValue);
                if (category_models.get(position).getImages() != null) {
                    if (!(category_models.get(position).getImages().isEmpty())) {

                        intent.putExtra("IMAGE_PATH", MyApplication.Image_URL_Online + category_models.get(position).getImages().get(0));
                    }
                }
                context.startActivity(intent);
            }

        });

        // Unlike a tap on the whole row, a tap on the name opens the category even when it has
        // children.
        holder.binding.categoryName.setOnClickListener(v -> {
            // mis-clicking prevention, using threshold of 500 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            Intent intent = new Intent(context, MainCategoryActivity.class);
            intent.putExtra("productDetails", "Category");
            intent.putExtra("product_code", category_models.get(position).getCode());
            intent.putExtra("tittle", finalLocaleValue);
            if (category_models.get(position).getImages() != null) {
                if (!(category_models.get(position).getImages().isEmpty())) {

                    intent.putExtra("IMAGE_PATH", MyApplication.Image_URL_Online + category_models.get(position).getImages().get(0));
                }
            }
            context.startActivity(intent);
        });


        // Applies pending data-binding changes now rather than on the next frame, so the row is
        // complete before it is laid out.
        holder.binding.executePendingBindings();

    }

    @Override
    public int getItemCount() {
        return category_models.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final ListItemsCategoryMenuRowBinding binding;

        ViewHolder(ListItemsCategoryMenuRowBinding v) {
            super(v.getRoot());
            binding = v;

        }

    }
}
