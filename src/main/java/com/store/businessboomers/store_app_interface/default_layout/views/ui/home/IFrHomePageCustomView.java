package com.store.businessboomers.store_app_interface.default_layout.views.ui.home;

import com.store.businessboomers.store_app_interface.comman.services.models.FilterModelResponse;

/**
 * The home page's custom product row receives the products of its filter.
 */
public interface IFrHomePageCustomView {
    /**
     * Called with the filter's response, which holds this row's products.
     */
    void GetCustomList(FilterModelResponse model);
}
