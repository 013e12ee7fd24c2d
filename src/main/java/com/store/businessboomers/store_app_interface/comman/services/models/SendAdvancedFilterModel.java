/*
 * Builds a product-filter request from taxon codes, page and limit, sort and order, price,
 * bestseller and featured filters, a recent-view flag, and lists of option and attribute codes.
 * The only ways in are the setters and the code-only constructors of the nested beans. Nothing
 * reads the fields back in Java, so they leave the object only through reflection.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

import java.util.List;

public class SendAdvancedFilterModel {

    private List<String> taxons;
    /**
     * page and limit are primitives, so an unset value is sent as 0 rather than left out.
     */
    private int page;
    private int limit;
    private String sort;
    private String order;
    /**
     * Price is kept as a String, so this class does not check its format.
     */
    private String price;
    private String bestseller;
    private String featured;
    private boolean recentView;
    private List<OptionsBean> options;
    private List<AttributesBean> attributes;

    public void setTaxons(List<String> taxons) {
        this.taxons = taxons;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setBestseller(String bestseller) {
        this.bestseller = bestseller;
    }

    public void setFeatured(String featured) {
        this.featured = featured;
    }

    public void setRecentView(boolean recentView) {
        this.recentView = recentView;
    }

    public void setOptions(List<OptionsBean> options) {
        this.options = options;
    }

    public void setAttributes(List<AttributesBean> attributes) {
        this.attributes = attributes;
    }

    /**
     * Each instance wraps one code fixed at construction, and no setter can change it later.
     * OptionsBean below has the same shape but is a separate type.
     */
    public static class AttributesBean {

        private String code;

        public AttributesBean(String code) {
            this.code = code;
        }
    }

    public static class OptionsBean {

        private String code;

        public OptionsBean(String code) {
            this.code = code;
        }
    }
}
