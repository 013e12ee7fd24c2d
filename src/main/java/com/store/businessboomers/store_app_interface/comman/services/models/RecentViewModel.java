/*
 * Holds the data for one recently viewed product: image path, name, id, code, prices after and
 * before, rate, an isSmpile value, stock size and main taxon. Every field is a String, prices and
 * rate included, so sorting or arithmetic needs parsing first, for example "12.50" into a number.
 * Null or empty values pass through unchecked.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class RecentViewModel {
    private String imagePath;
    private String Name;
    private String id;
    private String Code;
    private String PriceAfter;
    private String PriceBefor;
    private String Rate;
    /**
     * Kept as a String rather than a boolean, so each caller decides which text counts as true.
     */
    private String isSmpile;
    /**
     * Stock size is text too, so a check such as stockSize greater than zero needs a parse first.
     */
    private String stockSize;
    private String mainTaxon;

    public String getMainTaxon() {
        return mainTaxon;
    }

    public void setMainTaxon(String mainTaxon) {
        this.mainTaxon = mainTaxon;
    }

    public String getIsSmpile() {
        return isSmpile;
    }

    public void setIsSmpile(String isSmpile) {
        this.isSmpile = isSmpile;
    }

    public String getStockSize() {
        return stockSize;
    }

    public void setStockSize(String stockSize) {
        this.stockSize = stockSize;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getPriceAfter() {
        return PriceAfter;
    }

    public void setPriceAfter(String priceAfter) {
        PriceAfter = priceAfter;
    }

    public String getPriceBefor() {
        return PriceBefor;
    }

    public void setPriceBefor(String priceBefor) {
        PriceBefor = priceBefor;
    }

    public String getRate() {
        return Rate;
    }

    public void setRate(String rate) {
        Rate = rate;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
