/*
 * Shows a product's images as swipeable pages and opens a full-screen zoomable dialog when a page
 * is tapped. The adapter draws from one of two lists, product images or variant images, and the
 * IsVariant flag picks which one getCount, the page image and the dialog all read. Each page's
 * path is appended to MyApplication.Image_URL_Online and loaded with Glide. The pager calls
 * instantiateItem to build a page and uses the returned view as that page's key. isViewFromObject
 * matches a view to its key, and destroyItem detaches the page again.
 */
package com.store.businessboomers.store_app_interface.template_one.adapters;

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

public class One_SlidingImage_Adapter extends PagerAdapter {
    private List<SingleProduct.ImagesBeanX> imageModelArrayList;
    private List<SingleProduct.VariantsBeanX.ImagesBeanXX> variantImages;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Must be true only when the variant-list constructor was used, because each constructor fills
     * one list field and leaves the other null; a mismatch makes getCount throw.
     */
    private boolean IsVariant;
    /**
     * One timestamp is shared by every page this adapter builds, so a tap on any page suppresses
     * taps on all pages for the next 500 ms.
     */
    private long mLastClickTime = 0;

    public One_SlidingImage_Adapter(Context context, List<SingleProduct.ImagesBeanX> imageModelArrayList, boolean IsVariant) {
        this.context = context;
        this.imageModelArrayList = imageModelArrayList;
        this.IsVariant = IsVariant;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The parameters are in a different order from the other constructor because both lists erase
     * to List, and two constructors with the same erased signature cannot exist together.
     */
    public One_SlidingImage_Adapter(List<SingleProduct.VariantsBeanX.ImagesBeanXX> variantImages, Context context, boolean IsVariant) {
        this.context = context;
        this.variantImages = variantImages;
        this.IsVariant = IsVariant;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The page count comes from whichever list the flag selects, so the pager shows exactly
        // that many pages.
        if (IsVariant) {
            return variantImages.size();
        } else {
            return imageModelArrayList.size();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, view, false);
        final ImageView imageView = imageLayout
                .findViewById(R.id.image);

        imageView.setOnClickListener(v -> {
            // Debounce example: if a tap is accepted at 1000 ms, a tap at 1300 ms is dropped (300
            // < 500), and one at 1600 ms opens the dialog.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            if (IsVariant) {
                // With an empty list the tap does nothing, so get(position) is never reached.
                if (!variantImages.isEmpty()) {
                    Dialog dialog = new Dialog(context, R.style.coupon_Dialog);
                    dialog.setContentView(R.layout.dialog_zoom_in);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);
                    // requireNonNull throws a NullPointerException if the dialog has no window.
                    Objects.requireNonNull(dialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                    if (!dialog.isShowing()) {
                        dialog.show();
                    }

                    ZoomageView myZoomageView = dialog.findViewById(R.id.myZoomageView);

                    // The zoom view loads the same URL as the page, the base URL followed by the
                    // item's path.
                    Glide.with(context).load(MyApplication.Image_URL_Online + variantImages.get(position).getPath()).into(myZoomageView);

                    TextView close = dialog.findViewById(R.id.close);
                    close.setOnClickListener(v1 -> {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    });
                }
            } else {
                if (!imageModelArrayList.isEmpty()) {
                    Dialog dialog = new Dialog(context, R.style.coupon_Dialog);
                    dialog.setContentView(R.layout.dialog_zoom_in);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);
                    Objects.requireNonNull(dialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                    if (!dialog.isShowing()) {
                        dialog.show();
                    }

                    ZoomageView myZoomageView = dialog.findViewById(R.id.myZoomageView);

                    Glide.with(context).load(MyApplication.Image_URL_Online + imageModelArrayList.get(position).getPath()).into(myZoomageView);

                    TextView close = dialog.findViewById(R.id.close);
                    close.setOnClickListener(v12 -> {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });

        // With an empty list the page shows the bundled placeholder drawable instead of a remote
        // image.
        if (IsVariant) {
            if (variantImages.size() > 0) {
                Glide.with(context).load(MyApplication.Image_URL_Online + variantImages.get(position).getPath()).into(imageView);
            } else {
                Glide.with(context).load(R.drawable.placeholder_image).into(imageView);
            }
        } else {
            if (imageModelArrayList.size() > 0) {
                Glide.with(context).load(MyApplication.Image_URL_Online + imageModelArrayList.get(position).getPath()).into(imageView);
            } else {
                Glide.with(context).load(R.drawable.placeholder_image).into(imageView);
            }
        }

        view.addView(imageLayout, 0);
        // The inflated view itself is the page key that isViewFromObject and destroyItem receive.
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        // Returning null means the pager stores no adapter state, and restoreState above ignores
        // anything passed to it.
        return null;
    }

}
