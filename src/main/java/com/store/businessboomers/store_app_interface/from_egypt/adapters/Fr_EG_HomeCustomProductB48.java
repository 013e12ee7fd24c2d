/*
 * Feeds a RecyclerView of products, each row showing a name and the first image. onBindViewHolder
 * picks the name for the language stored in PreferenceHelper, loads the image with Glide (falling
 * back to a placeholder on failure or when there are no images), and sends the tapped product's
 * code to the home page view's getProductDetails. The list, the Handler and the last-click time
 * are shared by all rows of one adapter.
 */
package com.store.businessboomers.store_app_interface.from_egypt.adapters;

import android.content.Context;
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
import com.store.businessboomers.store_app_interface.comman.services.models.FilterModelResponse;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemHomeB48Binding;
import com.store.businessboomers.store_app_interface.from_egypt.ui.home.Fr_EG_FrHomePageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Fr_EG_HomeCustomProductB48 extends RecyclerView.Adapter<Fr_EG_HomeCustomProductB48.TodayDealsViewHolder> {
    public Context context;
    /**
     * The constructor casts the caller's list without copying it, so the argument must be an
     * ArrayList or null, and later changes to it show up here.
     */
    private ArrayList<FilterModelResponse.ProductsBean> productsBeansList;
    /**
     * One timestamp for the whole adapter, so the 500 ms debounce spans taps on different rows.
     */
    private long mLastClickTime = 0;
    /**
     * Bound to the Looper of the thread that builds the adapter, and runs the posted placeholder
     * loads.
     */
    private Handler handler = new Handler();
    private Fr_EG_FrHomePageView fragmentHome;

    public Fr_EG_HomeCustomProductB48(Context context, Fr_EG_FrHomePageView fragmentHome, List<FilterModelResponse.ProductsBean> productsBeansList) {
        this.context = context;
        this.productsBeansList = (ArrayList<FilterModelResponse.ProductsBean>) productsBeansList;
        this.fragmentHome = fragmentHome;
    }

    @Override
    public TodayDealsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrEgListItemHomeB48Binding view = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fr_eg_list_item_home_b48, parent, false);
        return new TodayDealsViewHolder(view);
    }


    /**
     * False for a null object; a key whose value is JSON null still counts as present.
     */
    private boolean hasKey(JSONObject jsonObject, String key) {
        return jsonObject != null && jsonObject.has(key);
    }

    @Override
    public void onBindViewHolder(TodayDealsViewHolder holder, final int position) {
        PreferenceHelper preferenceHelper=new PreferenceHelper(context);
        // The translations are serialized only to test which language keys exist. Gson omits null
        // fields by default, so a null en_US or ar_EG translation leaves no key.
        String abc = new Gson().toJson(productsBeansList.get(position).getTranslations());
        String itemName="";

        if (preferenceHelper.getlanguage()!=null) {
            try {
                JSONObject jsonObject = new JSONObject(abc);
                // Example: language ar_EG with an ar_EG translation named "X" shows X. Without
                // that translation, or with any other code such as fr_FR, the product's own name
                // is used.
                switch (preferenceHelper.getlanguage()) {
                    case "en_US":
                        if (hasKey(jsonObject, "en_US")) {
                            // A present translation with a null name leaves itemName empty rather
                            // than falling back to the base name.
                            if (productsBeansList.get(position).getTranslations().getEn_US().getName() != null) {
                                itemName = productsBeansList.get(position).getTranslations().getEn_US().getName();
                            }
                            String itemDescription = productsBeansList.get(position).getTranslations().getEn_US().getDescription();
                        } else {
                            if (productsBeansList.get(position).getName() != null) {
                                itemName = productsBeansList.get(position).getName();
                            }
                        }
                        break;
                    case "ar_EG":
                        if (hasKey(jsonObject, "ar_EG")) {
                            if (productsBeansList.get(position).getTranslations().getAr_EG().getName() != null) {
                                itemName = productsBeansList.get(position).getTranslations().getAr_EG().getName();
                            }
                            String itemDescription = productsBeansList.get(position).getTranslations().getAr_EG().getDescription();

                        } else {
                            if (productsBeansList.get(position).getName() != null) {
                                itemName = productsBeansList.get(position).getName();
                            }
                        }
                        break;
                    default:
                        if (productsBeansList.get(position).getName() != null) {
                            itemName = productsBeansList.get(position).getName();
                        }
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            if (productsBeansList.get(position).getName() != null) {
                itemName = productsBeansList.get(position).getName();
            }
        }



        holder.binding.tvProdName.setText(itemName);
        // Only the first image path is used, appended to MyApplication.Image_URL_Online;
        // getImages() must not be null.
        if (!productsBeansList.get(position).getImages().isEmpty()){
            Glide.with(context).load(MyApplication.Image_URL_Online+ productsBeansList.get(position).getImages().get(0).getPath())
                    .listener(new RequestListener<Drawable>() {
                        // Hides the spinner and posts a placeholder load. Posting lets this
                        // callback return first, since Glide does not allow starting a load into a
                        // target from inside a request callback. Returning false leaves Glide's
                        // own failure handling in place.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.binding.progressBarload.setVisibility(View.GONE);
                            handler.post(() -> Glide.with(context)
                                    .load(R.drawable.placeholder_image)
                                    .into(holder.binding.ivProdImage));
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.binding.progressBarload.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(holder.binding.ivProdImage);
        }else {
            // No images: the spinner is hidden and the placeholder goes through the same posted
            // load used on failure.
            holder.binding.progressBarload.setVisibility(View.GONE);
            handler.post(() -> Glide.with(context)
                    .load(R.drawable.placeholder_image)
                    .into(holder.binding.ivProdImage));

        }
        // The product is looked up by the position captured at bind time. Example: after an
        // accepted click at 10,000 ms, a tap at 10,300 ms gives 300 < 500 and is dropped without
        // moving mLastClickTime. A tap at 10,600 ms passes and becomes the new mark.
        holder.itemView.setOnClickListener(view -> {
            // mis-clicking prevention, using threshold of 500 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            fragmentHome.getProductDetails(productsBeansList.get(position).getCode());
        });
        holder.binding.executePendingBindings();
    }


    @Override
    public int getItemCount() {

        return productsBeansList == null ? 0 : productsBeansList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the default, so all rows share one view type and one layout.
        return super.getItemViewType(position);
    }


    static class TodayDealsViewHolder extends RecyclerView.ViewHolder {
        final FrEgListItemHomeB48Binding binding;

        TodayDealsViewHolder(FrEgListItemHomeB48Binding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
