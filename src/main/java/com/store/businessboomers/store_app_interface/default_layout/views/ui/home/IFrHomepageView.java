package com.store.businessboomers.store_app_interface.default_layout.views.ui.home;

import com.store.businessboomers.store_app_interface.comman.services.models.HomeSlider;

/**
 * The home page's banner slider receives the store's slider images.
 */
public interface IFrHomepageView {
    /**
     * Called with the slider response whose images fill the banner.
     */
    void GetSliderImages(HomeSlider model);
}
