/*
 * Declares three void methods taking string identifiers. GetTaxons also takes a
 * SendAdvancedFilterModel, and none of them returns a value to the caller.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.callBack;

import com.store.businessboomers.store_app_interface.comman.services.models.SendAdvancedFilterModel;

public interface IHomeSetMethods {
    // 定义IHomeSetMethods接口
    void SetSlider(String Taxonomies);// 定义更新slider的方法

    void GetTaxons(String TaxonId, String idx, SendAdvancedFilterModel sendAdvancedFilterModel);// 定义获取分类(taxon)的方法

    void GetFilter(String Id, String slug, String Name, String Name_purely);// 获取筛选条件的方法
}
