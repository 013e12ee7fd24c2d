package com.store.businessboomers.store_app_interface.from_egypt.ui.home;

import com.store.businessboomers.store_app_interface.comman.services.models.HomeSlider;

/**
 * The home page's banner slider receives the store's slider images.
 */
public interface Fr_EG_IFrHomepageView {
    /**
     * Receives the slider response whose images the banner displays.
     */
    void GetSliderImages(HomeSlider model);
}
