/*
 * Supplies a ViewPager with one banner page per slider entry and loads each entry's picture into
 * it with Glide, using the online image base URL. instantiateItem inflates a page, attaches it and
 * returns its root view as the page key. isViewFromObject matches that key by identity, and
 * destroyItem later removes it from the container. The stored language code is read again for
 * every page and decides whether the page is mirrored.
 */
package com.store.businessboomers.store_app_interface.from_egypt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.HomeSlider;
import com.store.businessboomers.store_app_interface.databinding.FrEgItemViewPagerHomeBannerBinding;

import java.util.List;
import java.util.Objects;

public class Fr_EG_HomeBannerAdapter extends PagerAdapter {

    private final Context mContext;
    /**
     * The list is kept as passed, so getCount reports its current size on each call.
     */
    private List<HomeSlider.SlidersBean> mBannerDatas;

    public Fr_EG_HomeBannerAdapter(Context context, List<HomeSlider.SlidersBean> mBannerDatas) {
        mContext = context;
        this.mBannerDatas = mBannerDatas;
    }

    @Override
    public int getCount() {
        return mBannerDatas.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {



        String language = new PreferenceHelper(mContext).getData("LANGUAGE_CODE");

        // Inflated without attaching to the container, so the page is added to the container
        // exactly once, on the next lines.
        FrEgItemViewPagerHomeBannerBinding binding = DataBindingUtil.bind(LayoutInflater.from(mContext).inflate(R.layout.fr_eg_item_view_pager_home_banner, container, false));
        Objects.requireNonNull(binding).executePendingBindings();
        container.addView(binding.getRoot());
        binding.bannerImage.layout(0,0,0,0);

        // The image URL is the base URL followed by the entry's picture path.
        Glide.with(mContext).load(MyApplication.Image_URL_Online + mBannerDatas.get(position).getPicture()).into(binding.bannerImage);
        // Mirror the banner for right-to-left Arabic layout
        if (language.equalsIgnoreCase("ar"))
        {
            binding.mainContainer.setRotationY(180);
        }

        // The root view doubles as the page key, which is why isViewFromObject can compare by
        // identity.
        return binding.getRoot();

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
