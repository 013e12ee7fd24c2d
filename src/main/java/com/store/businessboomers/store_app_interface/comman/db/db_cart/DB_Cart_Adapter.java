/*
 * Keeps cart rows in the mycart table through an adapter that must be opened before use. The
 * constructor only builds a DB_Cart_Helper, and open() or openDB() stores the writable database in
 * db, which every later method reads. Inserts and updates build ContentValues keyed by
 * DB_Cart_Constants column names and take the table name from the caller. Updates and deletes find
 * rows by product_code, so rows sharing a code change together, while the readers and clear()
 * always use mycart.
 */
package com.store.businessboomers.store_app_interface.comman.db.db_cart;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

public class DB_Cart_Adapter {
    private DB_Cart_Helper DBhelper;
    /**
     * Null until open() or openDB() succeeds. isOpen(), the writers, the readers and clear() all
     * dereference it.
     */
    private SQLiteDatabase db;
    Context context;

    public DB_Cart_Adapter(Context context) {
        this.context = context;
        DBhelper = new DB_Cart_Helper(context);
    }

    /**
     * Unlike open(), this catches SQLException, which includes SQLiteException, prints it and
     * still returns this. db then keeps its previous value, which is null on a first call, and
     * isCreated() tells the caller whether a connection is held.
     */
    public DB_Cart_Adapter openDB() {
        try {
            if (DBhelper.getWritableDatabase() != null) {
                db = DBhelper.getWritableDatabase();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * A failure to open or create the database reaches the caller. On first use the helper runs
     * onCreate inside this call, and when the stored version is older it runs onUpgrade.
     */
    public DB_Cart_Adapter open() throws SQLiteException {
        db = DBhelper.getWritableDatabase();
        return this;
    }

    /**
     * Null-safe: false before any successful open, otherwise whatever the connection reports.
     */
    public boolean isCreated() {
        if (db != null) {
            return db.isOpen();
        }
        return false;
    }

    /**
     * Needs a prior open, because db is used without a null check.
     */
    public boolean isOpen() {
        return db.isOpen();
    }

    /**
     * The helper closes the database it opened before the adapter's own reference is closed. The
     * helper built in the constructor is kept, so open() can be called again later.
     */
    public void close() {
        try {
            DBhelper.close();
            db.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts one cart row and returns its new row id. The int prices, line total and quantity go
     * into TEXT columns, where SQLite's type affinity stores them as text, so 499 reads back as
     * "499". SQLiteDatabase.insert returns -1 for its own failures, for example a null
     * channelCurrency against that NOT NULL column. 0 is returned only when an SQLException
     * escapes to the catch.
     */
    public long add(String product_id, String product_code, String product_name, int product_newprice, int product_oldprice, String product_img, String product_description, String product_size, String product_color, int product_total_quantity_price, int product_quantity, String available_items, String channelCurrency,String TB_NAME) {
        try {
            ContentValues insertvalue = new ContentValues();
            insertvalue.put(DB_Cart_Constants.Prodcut_id, product_id);
            insertvalue.put(DB_Cart_Constants.Prodcut_code, product_code);
            insertvalue.put(DB_Cart_Constants.Prodcut_name, product_name);
            insertvalue.put(DB_Cart_Constants.Prodcut_new_price, product_newprice);
            insertvalue.put(DB_Cart_Constants.Prodcut_old_price, product_oldprice);
            insertvalue.put(DB_Cart_Constants.Prodcut_image, product_img);
            insertvalue.put(DB_Cart_Constants.Prodcut_description, product_description);
            insertvalue.put(DB_Cart_Constants.Product_size, product_size);
            insertvalue.put(DB_Cart_Constants.Product_color, product_color);
            insertvalue.put(DB_Cart_Constants.Product_total_quantity_price, product_total_quantity_price);
            insertvalue.put(DB_Cart_Constants.Product_quantity, product_quantity);
            insertvalue.put(DB_Cart_Constants.Available_items, available_items);
            insertvalue.put(DB_Cart_Constants.ChannelCurrency,channelCurrency);

            // ROW_ID is the null-column hack, which insert needs only when the values are empty;
            // here all thirteen columns are set.
            return db.insert(TB_NAME, DB_Cart_Constants.ROW_ID, insertvalue);

        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Rewrites every column of each row whose product_code matches, and returns the number of rows
     * changed. It returns 0 when no row matches or when an SQLException is caught. product_code is
     * written back with its own value, so the match key stays the same. A null code becomes the
     * text "null" through String.valueOf, so it only matches rows that store that text.
     */
    public long Update(String product_id, String product_code, String product_name, int product_newprice, int product_oldprice, String product_img, String product_description, String product_size, String product_color, int product_total_quantity_price, int product_quantity, String available_items, String currency,String TB_NAME) {

        int result = 0;
        try {
            ContentValues updateandinsert = new ContentValues();
            updateandinsert.put(DB_Cart_Constants.Prodcut_id, product_id);
            updateandinsert.put(DB_Cart_Constants.Prodcut_code, product_code);
            updateandinsert.put(DB_Cart_Constants.Prodcut_name, product_name);
            updateandinsert.put(DB_Cart_Constants.Prodcut_new_price, product_newprice);
            updateandinsert.put(DB_Cart_Constants.Prodcut_old_price, product_oldprice);
            updateandinsert.put(DB_Cart_Constants.Prodcut_image, product_img);
            updateandinsert.put(DB_Cart_Constants.Prodcut_description, product_description);
            updateandinsert.put(DB_Cart_Constants.Product_size, product_size);
            updateandinsert.put(DB_Cart_Constants.Product_color, product_color);
            updateandinsert.put(DB_Cart_Constants.Product_total_quantity_price, product_total_quantity_price);
            updateandinsert.put(DB_Cart_Constants.Product_quantity, product_quantity);
            updateandinsert.put(DB_Cart_Constants.Available_items, available_items);
            updateandinsert.put(DB_Cart_Constants.ChannelCurrency, currency);

            // update's int row count is widened to the long return type.
            result = db.update(TB_NAME, updateandinsert, DB_Cart_Constants.Prodcut_code + "=?", new String[]{String.valueOf(product_code)});
        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }

        return result;
    }

    /**
     * Sets quantity and line total, as the strings given, on every row with this code. The count
     * of changed rows is discarded and failures are only printed.
     */
    public void Update_quantity(String product_code, String product_quantity,  String product_quantity_amount,String TB_NAME) {
        try {
            ContentValues updateandinsert = new ContentValues();
            updateandinsert.put(DB_Cart_Constants.Prodcut_code, product_code);
            updateandinsert.put(DB_Cart_Constants.Product_quantity, product_quantity);
            updateandinsert.put(DB_Cart_Constants.Product_total_quantity_price, product_quantity_amount);

            db.update(TB_NAME, updateandinsert, DB_Cart_Constants.Prodcut_code + "=?", new String[]{String.valueOf(product_code)});
        } catch (SQLException e) {

            e.printStackTrace();
        }
    }

    /**
     * Changes the quantity only and leaves product_total_quantity_price as stored. For example, a
     * quantity changed from "2" to "3" keeps the old total until Update_quantity or Update writes
     * a new one.
     */
    public void Single_Update_quantity(String product_code, String product_quantity,String TB_NAME) {
        try {
            ContentValues updateandinsert = new ContentValues();
            updateandinsert.put(DB_Cart_Constants.Prodcut_code, product_code);
            updateandinsert.put(DB_Cart_Constants.Product_quantity, product_quantity);
            db.update(TB_NAME, updateandinsert, DB_Cart_Constants.Prodcut_code + "=?", new String[]{String.valueOf(product_code)});
        } catch (SQLException e) {

            e.printStackTrace();
        }
    }

    /**
     * Returns every mycart row with no filter and no ordering. The column array fixes the cursor
     * indices, from id at 0 to channelCurrency at 13. Numeric fields come back as text, and the
     * caller owns and closes the cursor.
     */
    public Cursor getAllData() {
        String columns[] = {DB_Cart_Constants.ROW_ID, DB_Cart_Constants.Prodcut_id, DB_Cart_Constants.Prodcut_code, DB_Cart_Constants.Prodcut_name, DB_Cart_Constants.Prodcut_new_price, DB_Cart_Constants.Prodcut_old_price, DB_Cart_Constants.Prodcut_image, DB_Cart_Constants.Prodcut_description, DB_Cart_Constants.Product_size, DB_Cart_Constants.Product_color, DB_Cart_Constants.Product_total_quantity_price, DB_Cart_Constants.Product_quantity, DB_Cart_Constants.Available_items, DB_Cart_Constants.ChannelCurrency};
        return db.query(DB_Cart_Constants.TB_NAME, columns, null, null, null, null, null);
    }

    /**
     * Same rows as getAllData, but only id, product_id and the line total, at indices 0, 1 and 2.
     */
    public Cursor getAllPrice() {
        String columns[] = {DB_Cart_Constants.ROW_ID, DB_Cart_Constants.Prodcut_id, DB_Cart_Constants.Product_total_quantity_price};
        return db.query(DB_Cart_Constants.TB_NAME, columns, null, null, null, null, null);
    }

    /**
     * A single unguarded DELETE, so an SQLException reaches the caller. AUTOINCREMENT keeps its
     * counter, so rows added afterwards get ids above the deleted ones.
     */
    public void clear() {
        db.execSQL("delete from " + DB_Cart_Constants.TB_NAME);
    }


    /**
     * Deletes every row whose product_code equals name. The count of deleted rows is discarded.
     */
    public void Delete(String TB_NAME, String name) {
        try {

            db.delete(TB_NAME, DB_Cart_Constants.Prodcut_code + "=?", new String[]{String.valueOf(name)});
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

}
