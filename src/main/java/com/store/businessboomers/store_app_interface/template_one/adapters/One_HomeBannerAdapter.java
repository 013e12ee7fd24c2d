/*
 * Feeds a ViewPager with one page per home-slider entry. Each page is inflated from a bound
 * layout, added to the container, and given an image that Glide fetches from the online image base
 * URL joined with the entry's picture path. The page's root view is also the key object returned
 * to the pager, so isViewFromObject compares by identity and destroyItem removes that same view.
 * The list passed to the constructor is kept by reference and read on every call.
 */
package com.store.businessboomers.store_app_interface.template_one.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.HomeSlider;
import com.store.businessboomers.store_app_interface.databinding.OneItemViewPagerHomeBannerBinding;

import java.util.List;
import java.util.Objects;

public class One_HomeBannerAdapter extends PagerAdapter {
    private final Context mContext;
    private List<HomeSlider.SlidersBean> mBannerDatas; //********* Banner data *********//

    public One_HomeBannerAdapter(Context context, List<HomeSlider.SlidersBean>  bannerDatas) {
        mContext = context;
        mBannerDatas=bannerDatas;
    }
    @Override
    public int getCount() {
        // A null list throws here. Because the list is not copied, changes the caller makes to it
        // show up once the pager is told the data changed.
        return mBannerDatas.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // The language code is read again for every page created, so a language change affects
        // only pages instantiated after it.
        String language = new PreferenceHelper(mContext).getData("LANGUAGE_CODE");
        OneItemViewPagerHomeBannerBinding slideBinding = DataBindingUtil.bind(LayoutInflater.from(mContext)
                .inflate(R.layout.one_item_view_pager_home_banner,container,false));
        // requireNonNull throws if bind returns null for the inflated view, and pending bindings
        // are flushed before the view is attached.
        Objects.requireNonNull(slideBinding).executePendingBindings();
        container.addView(slideBinding.getRoot());
        slideBinding.bannerImage.layout(0,0,0,0);
        Glide.with(mContext).load(MyApplication.Image_URL_Online+mBannerDatas.get(position).getPicture()).into(slideBinding.bannerImage);
        // Mirror the banner for right-to-left Arabic layout
        if (language.equalsIgnoreCase("ar")){
            slideBinding.mainContainer.setRotationY(180);}
        return slideBinding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        container.removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
