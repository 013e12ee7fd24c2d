/*
 * Contract for three requests keyed by string ids. It loads a slider by id, loads taxons with an
 * advanced filter model, and applies a sorted filter.
 */
package com.store.businessboomers.store_app_interface.template_one.callBack;

import com.store.businessboomers.store_app_interface.comman.services.models.SendAdvancedFilterModel;

public interface One_IHomeSetMethods {
    void SetSlider(String id);
    void GetTaxons(String UrlKey,String taxon_Id,SendAdvancedFilterModel filterModel);
    void GetFilter(String sortBy,String titleName,String taxonId,String brand_id);
}
