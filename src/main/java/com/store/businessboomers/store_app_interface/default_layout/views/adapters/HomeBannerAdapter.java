/*
 * Pages home banner images for a ViewPager. Each page inflates the banner layout, loads the
 * slider's picture from the online image base URL with Glide and returns its root view. That root
 * view is also the key that isViewFromObject compares and destroyItem removes. When the stored
 * language code is "ar", the page container is mirrored on the Y axis.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.adapters;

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
import com.store.businessboomers.store_app_interface.databinding.ItemViewPagerHomeBannerBinding;

import java.util.List;
import java.util.Objects;

public class HomeBannerAdapter extends PagerAdapter {

    private final Context mContext;
    private List<HomeSlider.SlidersBean> mBannerDatas;

    public HomeBannerAdapter(Context context, List<HomeSlider.SlidersBean> bannerDatas) {
        mContext = context;
        mBannerDatas = bannerDatas;
    }

    @Override
    public int getCount() {
        // The page count equals the number of banners, so an empty list shows no pages.
        return mBannerDatas.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PreferenceHelper preferenceHelper = new PreferenceHelper(mContext);
        // The language is read fresh for every page from the "LANGUAGE_CODE" entry.
        String language = preferenceHelper.getData("LANGUAGE_CODE");
        ItemViewPagerHomeBannerBinding binding = DataBindingUtil.bind(LayoutInflater.from(mContext).inflate(R.layout.item_view_pager_home_banner, container, false));
        Objects.requireNonNull(binding).executePendingBindings();
        // The page must be added to the container here, because the pager does not add the view
        // returned from instantiateItem.
        container.addView(binding.getRoot());
        binding.bannerImage.layout(0, 0, 0, 0);
        Glide.with(mContext)
                .load(MyApplication.Image_URL_Online + mBannerDatas.get(position).getPicture())
                .into(binding.bannerImage);
        // Any case of "ar", such as "AR", mirrors the page by rotating it 180 degrees on the Y
        // axis.
        if (language.equalsIgnoreCase("ar"))
            binding.mainContainer.setRotationY(180);
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return (view == object);
    }
}
