/*
 * One line of an order confirmation: product name, image, chosen size and colour, new and old
 * price, and quantity, each with a plain getter and setter. Prices are kept as strings, so any
 * arithmetic needs parsing first, while amount is an int.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class Confirmation_Model {

    private String name;
    /**
     * new_price and old_price are independent strings; nothing here checks how they compare.
     */
    private String new_price;
    private String old_price;
    private String image;
    private String size;
    private String color;
    /**
     * amount has no bounds here: zero or negative values pass through unchanged.
     */
    private int amount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNew_price() {
        return new_price;
    }

    public void setNew_price(String new_price) {
        this.new_price = new_price;
    }

    public String getOld_price() {
        return old_price;
    }

    public void setOld_price(String old_price) {
        this.old_price = old_price;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
