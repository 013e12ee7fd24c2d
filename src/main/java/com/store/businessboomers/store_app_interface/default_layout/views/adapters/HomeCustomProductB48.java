/*
 * Binds a list of FilterModelResponse products into rows of the list_item_home_b48 layout. Each
 * row shows a name chosen by the saved language, the product's first image loaded through Glide
 * with a placeholder fallback, and a tap handler that sends the product code to FrHomePageView.
 * onCreateViewHolder inflates the binding that the view holder keeps, and onBindViewHolder fills
 * it for one position. All rows share one Handler for placeholder loads and one last-tap time, so
 * the tap throttle spans the whole list rather than each row.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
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
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.FilterModelResponse;
import com.store.businessboomers.store_app_interface.databinding.ListItemHomeB48Binding;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.home.FrHomePageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeCustomProductB48 extends RecyclerView.Adapter<HomeCustomProductB48.TodayDealsViewHolder> {
    public Context context;
    /**
     * The caller's own list, held by reference and not copied; RecyclerView positions index
     * straight into it.
     */
    private ArrayList<FilterModelResponse.ProductsBean> productsBeansList;
    /**
     * Time of the last accepted tap in SystemClock.elapsedRealtime milliseconds, shared by every
     * row; starting at 0 lets the first tap through once the device has been up more than 500 ms.
     */
    private long mLastClickTime = 0;
    private FrHomePageView fragmentHome;
    /**
     * Built with no Looper argument, so it posts to the looper of the thread that constructs the
     * adapter; every row queues its placeholder loads here.
     */
    private Handler handler = new Handler();


    /**
     * The list must really be an ArrayList, because the cast throws ClassCastException for any
     * other List; a null list is accepted and gives zero rows.
     */
    public HomeCustomProductB48(Context context, FrHomePageView fragmenthome, List<FilterModelResponse.ProductsBean> getproductsBeansList) {
        this.context = context;
        this.productsBeansList = (ArrayList<FilterModelResponse.ProductsBean>) getproductsBeansList;
        this.fragmentHome = fragmenthome;
    }


    @NonNull
    @Override
    public HomeCustomProductB48.TodayDealsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        ListItemHomeB48Binding todayDealsBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_home_b48, parent, false);
        return new HomeCustomProductB48.TodayDealsViewHolder(todayDealsBinding);

    }

    /**
     * True only for a non-null object holding the key; used to test whether the serialized
     * translations have an entry for a locale.
     */
    private boolean hasKey(JSONObject jsonObject, String key) {
        return jsonObject != null && jsonObject.has(key);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeCustomProductB48.TodayDealsViewHolder holder, int position) {
        // Starts empty so that if parsing fails below, a recycled row shows an empty name instead
        // of its previous one.
        String name = "";
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);

        Gson gson = new Gson();
        // Gson leaves out null fields by default, so a locale key appears in this JSON only when
        // that translation object is set, which lets hasKey guard the getAr_EG and getEn_US calls
        // below.
        String json = gson.toJson(productsBeansList.get(position).getTranslations());

        // Checked first because a switch on a null String throws NullPointerException; with no
        // saved language the base name is used.
        if (preferenceHelper.getlanguage() != null) {


            try {
                // If the JSON text is not an object, the JSONException is caught below and name
                // stays empty.
                JSONObject obj = new JSONObject(json);

                // Use the translated name for the selected language, falling back to the default name
                switch (preferenceHelper.getlanguage()) {
                    // Example: with language ar_EG and translations holding only en_US, the key
                    // test fails and getName() is shown; if ar_EG is present but its name is null,
                    // the row shows an empty string with no fallback.
                    case "ar_EG":
                        String keyToLookForar = "ar_EG";
                        if (hasKey(obj, keyToLookForar)) {
                            if (productsBeansList.get(position).getTranslations().getAr_EG().getName() != null) {
                                name = productsBeansList.get(position).getTranslations().getAr_EG().getName();
                            } else {
                                name = "";
                            }
                            productsBeansList.get(position).getTranslations().getAr_EG().getDescription();
                            break;

                        } else {
                            if (productsBeansList.get(position).getName() != null) {
                                name = productsBeansList.get(position).getName();
                            } else {
                                name = "";
                            }
                            break;

                        }
                    case "en_US":
                        String keyToLookFoten = "en_US";
                        if (hasKey(obj, keyToLookFoten)) {
                            if (productsBeansList.get(position).getTranslations().getEn_US().getName() != null) {
                                name = productsBeansList.get(position).getTranslations().getEn_US().getName();
                            } else {
                                name = "";
                            }
                            productsBeansList.get(position).getTranslations().getEn_US().getDescription();
                            break;

                        } else {
                            if (productsBeansList.get(position).getName() != null) {
                                name = productsBeansList.get(position).getName();
                            } else {
                                name = "";
                            }
                            break;

                        }


                    // Any other language code uses the base product name.
                    default:
                        if (productsBeansList.get(position).getName() != null) {
                            name = productsBeansList.get(position).getName();
                        } else {
                            name = "";
                        }
                        break;

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            if (productsBeansList.get(position).getName() != null) {
                name = productsBeansList.get(position).getName();
            } else {
                name = "";
            }

        }


        holder.binding.tvProdName.setText(name);
        // Only the first image is shown; an empty image list goes straight to the placeholder.
        if (!productsBeansList.get(position).getImages().isEmpty()) {
            Glide.with(context).load(MyApplication.Image_URL_Online + productsBeansList.get(position).getImages().get(0).getPath()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    holder.binding.progressBarload.setVisibility(View.GONE);
                    // The placeholder load is posted instead of started here, so it runs after
                    // this failure callback returns; returning false lets Glide finish its own
                    // failure handling.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Glide.with(context).load(R.drawable.placeholder_image).into(holder.binding.ivProdImage);
                        }
                    });
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Returning false lets Glide set the drawable into ivProdImage as usual.
                    holder.binding.progressBarload.setVisibility(View.GONE);
                    return false;
                }
            }).into(holder.binding.ivProdImage);

        } else {
            holder.binding.progressBarload.setVisibility(View.GONE);

            handler.post(new Runnable() {
                @Override
                public void run() {
                    Glide.with(context).load(R.drawable.placeholder_image).into(holder.binding.ivProdImage);
                }
            });
        }


        // The lambda captures the position this row was bound at, and a tap reads the product code
        // at that index.
        holder.itemView.setOnClickListener(v -> {
            // Ignore taps that come within 500 ms of the previous one
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            // Only accepted taps move the timestamp: after a tap accepted at 10,000 ms, one at
            // 10,300 is dropped and one at 10,600 passes, because 600 is measured from 10,000.
            mLastClickTime = SystemClock.elapsedRealtime();
            fragmentHome.getProductDetails(productsBeansList.get(position).getCode());
        });


        // Applies binding changes now instead of on the next frame, so the row is measured with
        // this position's values.
        holder.binding.executePendingBindings();

    }

    @Override
    public int getItemCount() {
        return productsBeansList == null ? 0 : productsBeansList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The base class returns 0, so every row shares one view type and layout.
        return super.getItemViewType(position);
    }

    static class TodayDealsViewHolder extends RecyclerView.ViewHolder {
        final ListItemHomeB48Binding binding;

        TodayDealsViewHolder(ListItemHomeB48Binding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;

        }
    }
}
