/*
 * Represents one cart row: a table name and row id, product id, code, name, new and old prices,
 * image, description, size, color, quantity, amount, total, editable flag, available item count,
 * channel currency and a quantity total price. It only stores values, and no setter recalculates
 * any other field. Quantity, amount, total and quantity_total_price therefore stay consistent only
 * if callers update them together.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class MyCart_Local_Model {

    /**
     * Both identifiers are plain strings with no format checks.
     */
    private String TB_NAME;
    private String ROW_ID;
    private String Prodcut_id;
    private String Prodcut_code;
    private String Prodcut_name;
    /**
     * Prices are ints, so fractional amounts cannot be represented. For example, a price of 10
     * with quantity 3 gives 30 only when a caller multiplies the two and stores the result.
     */
    private int Prodcut_new_price;
    private int Prodcut_old_price;
    private String Prodcut_image;
    private String Prodcut_description;
    private String Product_size;
    private String color;
    /**
     * The int fields start at 0 when never set, so 0 cannot be told apart from an unset value.
     */
    private int quantity;
    private int amount;
    private int total;
    /**
     * Editable and available_items are strings rather than a boolean and an int, so callers must
     * parse them. Null or empty text passes through untouched.
     */
    private String editable;
    private String available_items;
    private String channelCurrency;
    /**
     * Held separately from total and amount. Its getter returns whatever was last stored, not a
     * product of quantity and price.
     */
    private int quantity_total_price;

    public String getChannelCurrency() {
        return channelCurrency;
    }

    public void setChannelCurrency(String channelCurrency) {
        this.channelCurrency = channelCurrency;
    }

    public String getAvailable_items() {
        return available_items;
    }

    public void setAvailable_items(String available_items) {
        this.available_items = available_items;
    }

    public String getEditable() {
        return editable;
    }

    public void setEditable(String editable) {
        this.editable = editable;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
    public String getTB_NAME() {
        return TB_NAME;
    }

    public void setTB_NAME(String TB_NAME) {
        this.TB_NAME = TB_NAME;
    }

    public String getROW_ID() {
        return ROW_ID;
    }

    public void setROW_ID(String ROW_ID) {
        this.ROW_ID = ROW_ID;
    }

    public String getProdcut_id() {
        return Prodcut_id;
    }

    public void setProdcut_id(String prodcut_id) {
        Prodcut_id = prodcut_id;
    }

    public String getProdcut_code() {
        return Prodcut_code;
    }

    public void setProdcut_code(String prodcut_code) {
        Prodcut_code = prodcut_code;
    }

    public String getProdcut_name() {
        return Prodcut_name;
    }

    public void setProdcut_name(String prodcut_name) {
        Prodcut_name = prodcut_name;
    }

    public int getProdcut_new_price() {
        return Prodcut_new_price;
    }

    public void setProdcut_new_price(int prodcut_new_price) {
        Prodcut_new_price = prodcut_new_price;
    }

    public int getProdcut_old_price() {
        return Prodcut_old_price;
    }

    public void setProdcut_old_price(int prodcut_old_price) {
        Prodcut_old_price = prodcut_old_price;
    }

    public String getProdcut_image() {
        return Prodcut_image;
    }

    public void setProdcut_image(String prodcut_image) {
        Prodcut_image = prodcut_image;
    }

    public String getProdcut_description() {
        return Prodcut_description;
    }

    public void setProdcut_description(String prodcut_description) {
        Prodcut_description = prodcut_description;
    }

    public String getProduct_size() {
        return Product_size;
    }

    public void setProduct_size(String product_size) {
        Product_size = product_size;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getQuantity_total_price() {
        return quantity_total_price;
    }

    public void setQuantity_total_price(int quantity_total_price) {
        this.quantity_total_price = quantity_total_price;
    }
}
