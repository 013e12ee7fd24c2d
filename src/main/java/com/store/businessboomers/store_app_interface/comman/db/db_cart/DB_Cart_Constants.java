/*
 * Names the mycart table's columns and builds the CREATE TABLE statement that DB_Cart_Helper runs.
 * DB_Cart_Adapter's ContentValues keys and query projections use the same constants, so renaming
 * one changes the reads, the writes and the schema of tables created afterwards. It does not
 * change a table that already exists.
 */
package com.store.businessboomers.store_app_interface.comman.db.db_cart;

public class DB_Cart_Constants {
    public static final String ROW_ID = "id";
    public static final String TB_NAME = "mycart";
    public static final String Prodcut_id = "product_id";
    public static final String Prodcut_code = "product_code";
    public static final String Prodcut_name = "product_name";
    public static final String Prodcut_new_price = "product_new_price";
    public static final String Prodcut_old_price = "product_old_price";
    public static final String Prodcut_image = "product_image";
    public static final String Prodcut_description = "product_description";
    public static final String Product_size = "product_size";
    public static final String Product_color = "product_color";
    public static final String Product_total_quantity_price = "product_total_quantity_price";
    public static final String Product_quantity = "product_quantity";
    public static final String Available_items = "available_items";
    public static final String ChannelCurrency = "channelCurrency";


    /**
     * Every data column is TEXT, so prices and quantities written as ints come back as strings.
     * channelCurrency is the only NOT NULL column. IF NOT EXISTS lets the statement run against an
     * existing table without error or change, and the AUTOINCREMENT id never reuses the ids of
     * deleted rows.
     */
    public static String getSqlCreation() {
        return "CREATE TABLE IF NOT EXISTS "

                + TB_NAME

                + " ("

                + ROW_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"



                + Prodcut_id + " TEXT, "

                + Prodcut_code + " TEXT, "

                + Prodcut_name + " TEXT, "
                + Prodcut_new_price + " TEXT, "
                + Prodcut_old_price + " TEXT, "

                + Prodcut_image + " TEXT, "

                + Prodcut_description + " TEXT, "
                + Product_size + " TEXT, "
                + Product_color + " TEXT, "
                + Product_total_quantity_price + " TEXT, "
                + Product_quantity + " TEXT, "
                + Available_items + " TEXT, "

                + ChannelCurrency + " TEXT NOT NULL"

                + ")";
    }
}
