/*
 * Describes one ordered product by its name, price, quantity, status, taxon, date, time and an
 * image value. All eight values must be supplied at construction, and each can later be replaced
 * through its setter without any cross-field checks.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class ItemOfOrder {
    private String prodName;
    /**
     * Price is an int, so only whole units fit. Nothing here multiplies it by the quantity, so a
     * line total must be computed by the caller.
     */
    private int prodPrice;
    private int prodQuantity;
    private String prodStatus;
    private String prodTaxon;
    /**
     * Date and time are kept as separate free-form strings, and nothing parses or validates their
     * format.
     */
    private String prodDate;
    private String prodTime;
    private int ProdImage;

    /**
     * Declaring this constructor removes Java's implicit no-argument one, so every instance needs
     * all eight values up front.
     */
    public ItemOfOrder(String prodName, int prodPrice, int prodQuantity, String prodStatus, String prodTaxon, String prodDate, String prodTime, int prodImage)
    {
        this.prodName=prodName;
        this.prodPrice=prodPrice;
        this.prodQuantity=prodQuantity;
        this.prodStatus=prodStatus;
        this.prodTaxon=prodTaxon;
        this.prodDate=prodDate;
        this.prodTime=prodTime;
        this.ProdImage=prodImage;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public int getProdPrice() {
        return prodPrice;
    }

    public void setProdPrice(int prodPrice) {
        this.prodPrice = prodPrice;
    }

    public int getProdQuantity() {
        return prodQuantity;
    }

    public void setProdQuantity(int prodQuantity) {
        this.prodQuantity = prodQuantity;
    }

    public String getProdStatus() {
        return prodStatus;
    }

    public void setProdStatus(String prodStatus) {
        this.prodStatus = prodStatus;
    }

    public String getProdTaxon() {
        return prodTaxon;
    }

    public void setProdTaxon(String prodTaxon) {
        this.prodTaxon = prodTaxon;
    }

    public String getProdDate() {
        return prodDate;
    }

    public void setProdDate(String prodDate) {
        this.prodDate = prodDate;
    }

    public String getProdTime() {
        return prodTime;
    }

    public void setProdTime(String prodTime) {
        this.prodTime = prodTime;
    }

    public int getProdImage() {
        return ProdImage;
    }

    public void setProdImage(int prodImage) {
        ProdImage = prodImage;
    }
}
