/*
 * Gives the recentzvendo table's name and columns and the CREATE TABLE statement that
 * DB_Recent_Helper runs. DB_Recent_Adapter writes and reads both by these names and by
 * DB_Cart_Constants names. Shared columns such as product_code and product_quantity must therefore
 * keep the same strings in both classes.
 */
package com.store.businessboomers.store_app_interface.comman.db.db_recent_view;

import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Constants;

public class DB_Recent_Constants {
    public static final String ROW_ID = "id";
    /**
     * The database file opened by DB_Recent_Helper uses this same string as its name.
     */
    public static final String TB_NAME = "recentzvendo";
    /**
     * DB_Recent_Adapter.add() gives this column the same value as product_code.
     */
    public static final String Prodcut_id = "product_id";
    public static final String Prodcut_code = "product_code";
    public static final String Prodcut_name = "product_name";
    public static final String Prodcut_new_price = "product_new_price";
    public static final String Prodcut_old_price = "product_old_price";
    public static final String Prodcut_image = "product_image";
    public static final String Product_rating = "product_rating";
    public static final String Product_quantity = "product_quantity";
    public static final String MainTaxon = "main_taxon";
    /**
     * DB_Recent_Adapter.add() stores "true" here, and no reader in DB_Recent_Adapter returns this
     * column.
     */
    public static final String IsSimple = "IsSimple";
    public static final String StockSize = "StockSize";

    /**
     * Every column is TEXT and ROW_ID autoincrements. The cart's detail columns are there for
     * DB_Recent_Adapter's updates and reads. StockSize is NOT NULL, which add() satisfies with
     * "2".
     */
    public static String getSqlCreation() {
        // Because of IF NOT EXISTS, a repeated run does nothing, so a column added here reaches an
        // existing database only when DB_Recent_Helper's version is raised. The cart detail
        // columns come just before StockSize.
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

                + Product_rating + " TEXT, "
                + Product_quantity + " TEXT, "
                + MainTaxon + " TEXT, "
                + IsSimple + " TEXT, "
                + DB_Cart_Constants.Prodcut_description + " TEXT, "
                + DB_Cart_Constants.Product_size + " TEXT, "
                + DB_Cart_Constants.Product_color + " TEXT, "
                + DB_Cart_Constants.Product_total_quantity_price + " TEXT, "
                + DB_Cart_Constants.Available_items + " TEXT, "
                + DB_Cart_Constants.ChannelCurrency + " TEXT, "
                + StockSize + " TEXT NOT NULL"

                + ")";
    }
}
