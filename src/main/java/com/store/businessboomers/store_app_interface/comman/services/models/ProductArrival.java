/*
 * Holds what one product entry needs: an int image value, name, code, prices after and before, a
 * float rate, a remaining count, a progress rate, a footer flag and a string id. Values are stored
 * exactly as set, with no bounds on rate or progress and no link between the two prices.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class ProductArrival {
    private int imagePath;
    private  String Name;
    private  String Code;
    private  int PriceAfter;
    private  int PriceBefor;
    private  float Rate;
    private int remainingPro;
    private int progressRate;
    /**
     * Unlike the other fields, this one is package-private, so classes in the same package can
     * change it without going through the setter. Its accessors follow the boolean isFooter and
     * setFooter pattern.
     */
    boolean isFooter;
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isFooter() {
        return isFooter;
    }

    public void setFooter(boolean footer) {
        isFooter = footer;
    }

    public int getRemainingPro() {
        return remainingPro;
    }

    public void setRemainingPro(int remainingPro) {
        this.remainingPro = remainingPro;
    }

    public int getProgressRate() {
        return progressRate;
    }

    public void setProgressRate(int progressRate) {
        this.progressRate = progressRate;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public int getPriceAfter() {
        return PriceAfter;
    }

    public void setPriceAfter(int priceAfter) {
        PriceAfter = priceAfter;
    }

    public int getPriceBefor() {
        return PriceBefor;
    }

    public void setPriceBefor(int priceBefor) {
        PriceBefor = priceBefor;
    }

    public float getRate() {
        return Rate;
    }

    public void setRate(float rate) {
        Rate = rate;
    }

    public int getImagePath() {
        return imagePath;
    }

    public void setImagePath(int imagePath) {
        this.imagePath = imagePath;
    }
}
