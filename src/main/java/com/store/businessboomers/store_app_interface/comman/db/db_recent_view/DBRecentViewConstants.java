/*
 * Holds the myrecentview table's column names and its CREATE TABLE statement. DBRecentViewHelper
 * runs the statement, and DBRecentViewAdapter uses the same names as keys for inserts, updates and
 * projections.
 */
package com.store.businessboomers.store_app_interface.comman.db.db_recent_view;

public class DBRecentViewConstants {
    public static final String ROW_ID = "id";
    public static final String TB_NAME = "myrecentview";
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
     * These two column names equal the literal strings that DBRecentViewAdapter.add stores as
     * their values.
     */
    public static final String IsSimple = "IsSimple";
    public static final String StockSize = "StockSize";

    /**
     * Every column is TEXT. StockSize is the only NOT NULL column, so every insert has to supply
     * it. IF NOT EXISTS turns a repeated run into a no-op.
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

                + Product_rating + " TEXT, "
                + Product_quantity + " TEXT, "
                + MainTaxon + " TEXT, "
                + IsSimple + " TEXT, "

                + StockSize + " TEXT NOT NULL"

                + ")";
    }
}
