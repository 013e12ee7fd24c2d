package com.store.businessboomers.store_app_interface.from_egypt.ui.home;

import com.store.businessboomers.store_app_interface.comman.services.models.FilterModelResponse;

/**
 * The home page's custom product row receives the products of its filter.
 */
public interface Fr_EG_IFrHomePageCustomView {
    /**
     * Receives the whole filter response. The row shows the products it holds.
     */
    void GetCustomList(FilterModelResponse model);
}
