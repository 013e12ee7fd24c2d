/*
 * ViewPager adapter that shows product images as pages, taken either from the product's image list
 * or from a variant's image list, as chosen by IsVariant. Each page loads its image with Glide
 * from MyApplication.Image_URL_Online plus the image path. Tapping an image opens a dialog where
 * the same image is loaded into a zoomable ZoomageView. Each constructor fills only one of the two
 * lists, and getCount and instantiateItem read whichever list IsVariant selects, so the flag must
 * match the constructor that was used.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.adapters;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.jsibbold.zoomage.ZoomageView;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.services.models.SingleProduct;

import java.util.List;
import java.util.Objects;

public class SlidingImage_Adapter extends PagerAdapter {

    private List<SingleProduct.ImagesBeanX> imageModelArrayList;
    private List<SingleProduct.VariantsBeanX.ImagesBeanXX> beanXES;

    private boolean IsVariant;
    private long mLastClickTime = 0;

    private LayoutInflater inflater;
    private Context context;


    /**
     * Fills only imageModelArrayList; beanXES stays null, so IsVariant must be false with this
     * constructor.
     */
    public SlidingImage_Adapter(Context context, List<SingleProduct.ImagesBeanX> imageModelArrayList, boolean IsVariant) {
        this.context = context;
        this.imageModelArrayList = imageModelArrayList;
        this.IsVariant = IsVariant;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Fills only beanXES; imageModelArrayList stays null, so IsVariant must be true with this
     * constructor.
     */
    public SlidingImage_Adapter(List<SingleProduct.VariantsBeanX.ImagesBeanXX> beanXES, Context context, boolean IsVariant) {
        this.context = context;
        this.beanXES = beanXES;
        this.IsVariant = IsVariant;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view returned by instantiateItem, so it can be removed from the
        // container directly.
        container.removeView((View) object);
    }


    @Override
    public int getCount() {
        if (IsVariant) {
            return beanXES.size();
        } else {

            return imageModelArrayList.size();
        }

    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        // Inflated without attaching, because the page is added to the container by hand further
        // down.
        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, view, false);

        final ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);

        // One timestamp is shared by every page, so a second tap on any image within 500 ms is
        // ignored.
        imageView.setOnClickListener(v -> {
            // Preventing multiple clicks
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            if (IsVariant) {

                // A new dialog is built on each accepted tap, and it loads the same path as the
                // page into the zoom view.
                if (!beanXES.isEmpty()) {
                    final Dialog dialog = new Dialog(context, R.style.coupon_Dialog);
                    dialog.setContentView(R.layout.dialog_zoom_in);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);
                    Objects.requireNonNull(dialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    if (!dialog.isShowing())
                        dialog.show();

                    ZoomageView myZoomageView = dialog.findViewById(R.id.myZoomageView);

                    Glide.with(context)
                            .load(MyApplication.Image_URL_Online + beanXES.get(position).getPath())
                            .into(myZoomageView);

                    TextView btnClose = dialog.findViewById(R.id.close);

                    // Closing checks isShowing first, so a second tap on a dialog that is already
                    // dismissed does nothing.
                    btnClose.setOnClickListener(v1 -> {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    });
                }

            } else {

                if (!imageModelArrayList.isEmpty()) {
                    final Dialog dialog = new Dialog(context, R.style.coupon_Dialog);
                    dialog.setContentView(R.layout.dialog_zoom_in);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);
                    Objects.requireNonNull(dialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    if (!dialog.isShowing())
                        dialog.show();

                    ZoomageView myZoomageView = dialog.findViewById(R.id.myZoomageView);

                    Glide.with(context)
                            .load(MyApplication.Image_URL_Online + imageModelArrayList.get(position).getPath())
                            .into(myZoomageView);


                    TextView btnClose = dialog.findViewById(R.id.close);

                    btnClose.setOnClickListener(v1 -> {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    });
                }

            }

        });

        // The list is chosen by IsVariant again, and an empty list gets the placeholder drawable
        // instead of a URL.
        if (IsVariant) {

            if (beanXES.size() > 0) {
                Glide.with(context)
                        .load(MyApplication.Image_URL_Online + beanXES.get(position).getPath())
                        .into(imageView);


            } else {
                Glide.with(context)
                        .load(R.drawable.placeholder_image)
                        .into(imageView);
            }

        } else {
            if (imageModelArrayList.size() > 0) {

                Glide.with(context)
                        .load(MyApplication.Image_URL_Online + imageModelArrayList.get(position).getPath())
                        .into(imageView);

            } else {
                Glide.with(context)
                        .load(R.drawable.placeholder_image)
                        .into(imageView);
            }
        }

        // Inserted at index 0 of the container, and the same view is returned as the page's key
        // object.
        view.addView(imageLayout, 0);

        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page's root view as its
        // key.
        return view.equals(object);
    }

    /**
     * No pager state is kept: restoring does nothing and saving returns null.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

}
