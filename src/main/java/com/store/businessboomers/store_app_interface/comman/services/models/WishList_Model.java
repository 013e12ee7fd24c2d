/*
 * Mutable record for one wish-list entry: product id, code, name, new and old price, image,
 * description, rating, size, main taxon, a simple value, stock size and an online flag. Prices and
 * stock size are Strings, so callers convert them before any arithmetic or comparison. Setters
 * store values exactly as given, including null or empty.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class WishList_Model {

    /**
     * Has a setter but no getter, so the id is stored but cannot be read from outside the class.
     */
    private String prodcut_id;
    private String prodcut_code;
    private String prodcut_name;
    private String prodcut_new_price;
    private String prodcut_old_price;
    private String prodcut_image;
    private String prodcut_description;
    /**
     * Like the id, rating and size are write-only: they can be set but not read back outside the
     * class.
     */
    private float product_rating;
    private String product_size;
    private String mainTaxon;
    private String simple;
    private String stockSize;
    /**
     * Primitive boolean, false until setOnline is called.
     */
    private boolean online;

    public void setProdcut_id(String prodcut_id) {
        this.prodcut_id = prodcut_id;
    }

    public String getProdcut_code() {
        return prodcut_code;
    }

    public void setProdcut_code(String prodcut_code) {
        this.prodcut_code = prodcut_code;
    }

    public String getProdcut_name() {
        return prodcut_name;
    }

    public void setProdcut_name(String prodcut_name) {
        this.prodcut_name = prodcut_name;
    }

    public String getProdcut_new_price() {
        return prodcut_new_price;
    }

    public void setProdcut_new_price(String prodcut_new_price) {
        this.prodcut_new_price = prodcut_new_price;
    }

    public String getProdcut_old_price() {
        return prodcut_old_price;
    }

    public void setProdcut_old_price(String prodcut_old_price) {
        this.prodcut_old_price = prodcut_old_price;
    }

    public String getProdcut_image() {
        return prodcut_image;
    }

    public void setProdcut_image(String prodcut_image) {
        this.prodcut_image = prodcut_image;
    }

    public String getProdcut_description() {
        return prodcut_description;
    }

    public void setProdcut_description(String prodcut_description) {
        this.prodcut_description = prodcut_description;
    }

    public void setProduct_rating(float product_rating) {
        this.product_rating = product_rating;
    }

    public void setProduct_size(String product_size) {
        this.product_size = product_size;
    }

    public String getMainTaxon() {
        return mainTaxon;
    }

    public void setMainTaxon(String mainTaxon) {
        this.mainTaxon = mainTaxon;
    }

    public String getSimple() {
        return simple;
    }

    public void setSimple(String simple) {
        this.simple = simple;
    }

    public String getStockSize() {
        return stockSize;
    }

    public void setStockSize(String stockSize) {
        this.stockSize = stockSize;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
