/*
 * Binds a list of category entries to data-bound rows. Each row shows a localized name and the
 * category's first image, and a tap opens MainCategoryActivity for that category. onBindViewHolder
 * takes the name from the translation for the stored language, or falls back to the plain name,
 * then loads the image with Glide. The Glide listener swaps in the dyn_cat drawable on failure
 * and, unless Constant.type is glow, colours the row from the loaded bitmap's dominant Palette
 * swatch. The handler and the tap timestamp are shared by all rows.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.palette.graphics.Palette;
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
import com.store.businessboomers.store_app_interface.databinding.ListHomeTaxonsBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.filter.MainCategoryActivity;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import store_app_interface.Constant;

public class HomeTaxonsAdapter extends RecyclerView.Adapter<HomeTaxonsAdapter.ViewHolder> {
    /**
     * Time of the last accepted tap, from SystemClock.elapsedRealtime(). There is one value for
     * the whole adapter, so a tap on any row blocks taps on every row for the next 500 ms.
     */
    private long mLastClickTime = 0;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the adapter. The Glide callbacks use it to run view work after the callback has returned.
     */
    private Handler handler = new Handler();

    public Context context;
    /**
     * The caller's list is kept by reference and read on every bind and count, so changes to it
     * show only after the adapter is notified.
     */
    private ArrayList<Category_Model.ChildrenBeanXXXX> category_models;

    public HomeTaxonsAdapter(Context context, ArrayList<Category_Model.ChildrenBeanXXXX> categories_model) {
        this.context = context;
        this.category_models = categories_model;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListHomeTaxonsBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.list_home_taxons, parent, false);
        return new ViewHolder(binding);
    }


    private boolean hasKey(JSONObject jsonObject, String key) {
        return jsonObject != null && jsonObject.has(key);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        // Gson serializes the translations only so the code can test which locale keys exist; by
        // default Gson leaves out a null locale field, so its key is absent. Example: translations
        // with only en_US set give {"en_US":{...}}, so under ar_EG the plain name is used.
        String resJson = new Gson().toJson(category_models.get(position).getTranslations());
        String language;
        String nameProduct = "";
        // With no stored language the plain name is used. A language other than en_US or ar_EG
        // goes to the default branch and also uses the plain name.
        if (preferenceHelper.getlanguage() != null) {
            try {
                JSONObject jsonObject = new JSONObject(resJson);
                language = preferenceHelper.getlanguage();
                switch (language) {
                    case "en_US":
                        if (hasKey(jsonObject, "en_US")) {
                            // If the locale key is present but its name is null, nameProduct stays
                            // empty; the code does not fall back to the plain name.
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
                // If parsing fails, the name stays the empty string and the row shows no text.
                e.printStackTrace();
            }
        } else {
            if (category_models.get(position).getName() != null)
                nameProduct = category_models.get(position).getName();
        }
        holder.binding.name.setText(nameProduct);

        // Sets the image view's bounds to zero size before the new load; the next layout pass
        // gives the view its bounds again.
        holder.binding.Taxonimage.layout(0, 0, 0, 0);

        // Only the first image is shown; a null or empty image list gets the default image.
        if (category_models.get(position).getImages() != null && !category_models.get(position).getImages().isEmpty()) {
            // The URL is MyApplication.Image_URL_Online with the first image path appended as
            // stored, with no separator added.
            Glide.with(context)
                    .load(MyApplication.Image_URL_Online + category_models.get(position).getImages().get(0))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // The dyn_cat fallback is posted, so it starts after this failed
                            // request's callback returns. Returning false lets Glide run its own
                            // failure handling as well.
                            handler.post(() -> Glide.with(context).load(R.drawable.dyn_cat)
                                    .into(holder.binding.Taxonimage));
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The glow type gets fixed colours, and no palette is computed.
                            if (ConstantEnum.Type.glow == Constant.type) {
                                holder.binding.background.setBackgroundColor(context.getResources().getColor(R.color.DefaultPrimary));
                                holder.binding.name.setTextColor(context.getResources().getColor(R.color.white));
                            } else {
                                // Returning false below lets Glide set the drawable into
                                // Taxonimage. The posted block runs after that, so getDrawable()
                                // returns the image just loaded.
                                handler.post(() -> {
                                    // Only a BitmapDrawable is used; a missing, animated or vector
                                    // drawable is skipped.
                                    Drawable drawable = holder.binding.Taxonimage.getDrawable();
                                    if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
                                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                                        if (bitmap != null) {
                                            // Palette.generate builds the palette off the main
                                            // thread and hands it to the listener on the main
                                            // thread.
                                            Palette.from(bitmap)
                                                    .generate(palette -> {
                                                        Palette.Swatch swatch = Objects.requireNonNull(palette).getDominantSwatch();
                                                        if (swatch != null) {
                                                            // The row background takes the dominant swatch
                                                            // colour, and the name takes that swatch's title
                                                            // text colour.
                                                            holder.binding.background.setBackgroundColor(swatch.getRgb());
                                                            holder.binding.name.setTextColor(swatch.getTitleTextColor());
                                                        } else {
                                                            // A bitmap with no dominant swatch gets a dark gray
                                                            // background with white text.
                                                            holder.binding.background.setBackgroundColor(context.getResources().getColor(R.color.dark_gray));
                                                            holder.binding.name.setTextColor(context.getResources().getColor(R.color.white));
                                                        }
                                                    });
                                        }
                                    }
                                });
                            }
                            return false;
                        }
                    }).into(holder.binding.Taxonimage);
        } else {
            // FIT_XY stretches the default image to the view bounds and ignores its aspect ratio.
            holder.binding.Taxonimage.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context).load(R.drawable.dyn_cat).into(holder.binding.Taxonimage);

        }

        // The samirandali type sets a random colour on view2 and adds 20 px of padding on every
        // side of the image; setPadding takes pixels, not dp.
        if (ConstantEnum.Type.samirandali.equals(Constant.type)) {
            holder.binding.view2.setBackgroundColor(Utils.getRandomColorCode());
            holder.binding.Taxonimage.setPadding(20, 20, 20, 20);
        }

        // nameProduct is reassigned above, so the lambda needs this effectively final copy.
        String fNameProduct = nameProduct;
        holder.binding.layout.setOnClickListener(v -> {
            // Taps less than 500 ms after the last accepted tap are dropped. Example: with a tap
            // accepted at 1000 ms, a tap at 1300 ms is ignored, while one at 1600 ms opens the
            // screen and becomes the new mark.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500)
                return;

            mLastClickTime = SystemClock.elapsedRealtime();
            Intent intent = new Intent(context, MainCategoryActivity.class);
            intent.putExtra("productDetails", "Category");
            // The category is picked with the position captured at bind time. Its code goes in as
            // "product_code" and the resolved name as "tittle".
            intent.putExtra("product_code", category_models.get(position).getCode());
            intent.putExtra("tittle", fNameProduct);
            context.startActivity(intent);
        });
        // Applies the pending binding changes now instead of on the next frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return category_models == null ? 0 : category_models.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the default type 0, so one row layout serves the whole list.
        return super.getItemViewType(position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ListHomeTaxonsBinding binding;

        public ViewHolder(ListHomeTaxonsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
