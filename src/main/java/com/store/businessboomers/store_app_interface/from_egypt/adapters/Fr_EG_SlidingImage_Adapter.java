/*
 * Pages through product images in a ViewPager and opens a zoomable dialog for the tapped image.
 * Each instance shows either plain product images or variant images, and IsVariant picks which
 * list getCount and instantiateItem read. Each constructor fills only one of the two lists, so
 * IsVariant has to match the constructor used. Every page loads Image_URL_Online plus the image
 * path with Glide, and the tap handler loads the same URL into a ZoomageView inside a Dialog. Page
 * state is neither saved nor restored.
 */
package com.store.businessboomers.store_app_interface.from_egypt.adapters;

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

public class Fr_EG_SlidingImage_Adapter extends PagerAdapter {


    /**
     * Set only by the first constructor and read only when IsVariant is false.
     */
    private List<SingleProduct.ImagesBeanX> imageModelArrayList;

    /**
     * Set only by the second constructor and read only when IsVariant is true.
     */
    private List<SingleProduct.VariantsBeanX.ImagesBeanXX> beanXES;
    private LayoutInflater inflater;
    private Context context;
    private boolean IsVariant;
    /**
     * Shared by all pages, so taps on any page within 500 ms of the last accepted tap are ignored.
     */
    private long mLastClickTime = 0;


    public Fr_EG_SlidingImage_Adapter(Context context, List<SingleProduct.ImagesBeanX> imageModelArrayList, boolean IsVariant) {
        this.context = context;
        this.imageModelArrayList = imageModelArrayList;
        this.IsVariant = IsVariant;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Both lists erase to List, so the swapped parameter order is what keeps the two constructor
     * signatures distinct.
     */
    public Fr_EG_SlidingImage_Adapter(List<SingleProduct.VariantsBeanX.ImagesBeanXX> beanXES, Context context, boolean IsVariant) {
        this.context = context;
        this.beanXES = beanXES;
        this.IsVariant = IsVariant;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view that instantiateItem added and returned as the page key.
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
    public Object instantiateItem(final ViewGroup view, final int position) {
        // Inflated without attaching, because the view is added to the container explicitly
        // further down.
        View imageLayout = inflater.inflate(R.layout.fr_eg_slidingimages_layout, view, false);

        final ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);

        imageView.setOnClickListener(v -> {


            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            // Each accepted tap builds a new dialog that is cancelable by back or an outside
            // touch, with the soft keyboard kept hidden.
            if (IsVariant) {
                if (!beanXES.isEmpty()) {

                    Dialog dialog = new Dialog(context, R.style.coupon_Dialog);
                    dialog.setContentView(R.layout.fr_eg_dialog_zoom_in);

                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);

                    Objects.requireNonNull(dialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                    if (!dialog.isShowing()) {
                        dialog.show();
                    }

                    // The zoom view loads the same URL as the tapped page, selected by the page
                    // position.
                    ZoomageView myZoomageView = (ZoomageView) dialog.findViewById(R.id.myZoomageView);
                    Glide.with(context).load(MyApplication.Image_URL_Online+beanXES.get(position).getPath()).into(myZoomageView);


                    TextView textView = dialog.findViewById(R.id.close);

                    // The close label only dismisses the dialog. The zoom view and listeners go
                    // with it.
                    textView.setOnClickListener(view1 -> {

                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }

                    });


                }
            } else {
                if (!imageModelArrayList.isEmpty()) {

                    Dialog dialog = new Dialog(context, R.style.coupon_Dialog);
                    dialog.setContentView(R.layout.fr_eg_dialog_zoom_in);

                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);

                    Objects.requireNonNull(dialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                    if (!dialog.isShowing()) {
                        dialog.show();
                    }

                    ZoomageView myZoomageView = (ZoomageView) dialog.findViewById(R.id.myZoomageView);
                    Glide.with(context).load(MyApplication.Image_URL_Online+imageModelArrayList.get(position).getPath()).into(myZoomageView);


                    TextView textView = dialog.findViewById(R.id.close);

                    textView.setOnClickListener(view1 -> {

                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }

                    });


                }
            }

        });
        if (IsVariant){

            // An empty list falls back to the placeholder drawable instead of indexing the list.
            if (beanXES.size()>0)
                Glide.with(context).load(MyApplication.Image_URL_Online+beanXES.get(position).getPath()).into(imageView);
            else
                Glide.with(context).load(R.drawable.placeholder_image).into(imageView);

        }else {

            if (imageModelArrayList.size()>0)
                Glide.with(context).load(MyApplication.Image_URL_Online+imageModelArrayList.get(position).getPath()).into(imageView);
            else
                Glide.with(context).load(R.drawable.placeholder_image).into(imageView);

         }

        // Page views go in at index 0 of the container, and the same view is returned as the page
        // key.
        view.addView(imageLayout, 0);

        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own view, so identity with the returned object decides
        // ownership.
        return view.equals(object);
    }

    /**
     * Nothing is restored, and saveState returns null, so pages are rebuilt from the lists each
     * time.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }


}
