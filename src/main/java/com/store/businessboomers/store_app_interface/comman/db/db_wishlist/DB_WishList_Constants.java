/*
 * Column names and the CREATE statement for the wishlist table. The helper runs getSqlCreation
 * when it creates the database, and the adapter uses the same names as keys in its ContentValues
 * and query projections.
 */
package com.store.businessboomers.store_app_interface.comman.db.db_wishlist;

//Table holding the products on the user's wishlist
public class DB_WishList_Constants
{
	public static final String TB_NAME = "wishlist";
	public static final String ROW_ID = "id";
	public static final String Prodcut_id = "product_id";
	public static final String Prodcut_code = "product_code";
	public static final String Prodcut_name = "product_name";
	public static final String Prodcut_new_price = "product_new_price";
	public static final String Prodcut_old_price = "product_old_price";
	public static final String Prodcut_image = "product_image";
	public static final String Prodcut_description = "product_description";
	public static final String Product_rating= "product_rating";
	public static final String Product_size= "product_size";
	public static final String Net_Status= "net_status";
	public static final String MainTaxon= "main_taxon";
	/**
	 * The stored column name is the same as the string, so add and Update, which write this
	 * constant as a value, store "IsSimple".
	 */
	public static final String IsSimple= "IsSimple";
	public static final String StockSize= "StockSize";

	/**
	 * Every column except id is TEXT, so numbers, ratings and booleans are stored as text.
	 * StockSize is the only NOT NULL column, so every insert must supply it, and IF NOT EXISTS
	 * makes a repeat run harmless.
	 */
	public static String getSqlCreation() {
		return ("CREATE TABLE IF NOT EXISTS " + TB_NAME + " (" + ROW_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ Prodcut_id + " TEXT, "
				+ Prodcut_code + " TEXT, "
				+ Prodcut_name + " TEXT, "
				+ Prodcut_new_price + " TEXT, "
				+ Prodcut_old_price + " TEXT, "
				+ Prodcut_image + " TEXT, "
				+ Prodcut_description + " TEXT, "
				+ Product_rating + " TEXT, "
				+ Product_size + " TEXT, "
				+ Net_Status + " TEXT, "
				+ MainTaxon + " TEXT, "
				+ IsSimple + " TEXT, "
				+ StockSize + " TEXT NOT NULL"
				+ ")");
	}
}
