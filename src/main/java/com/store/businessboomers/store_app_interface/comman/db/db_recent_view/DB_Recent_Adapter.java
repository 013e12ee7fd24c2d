/*
 * Manages the recentzvendo table with an adapter that must be opened first: the constructor builds
 * a DB_Recent_Helper, and open() or openDB() sets db for the other methods. add() inserts rows
 * with the recently-viewed fields. Update, the quantity setters and Delete then match rows by
 * product_code and fill the cart-style detail columns. Several keys come from DB_Cart_Constants,
 * whose strings equal DB_Recent_Constants' strings for the columns the two classes share. The
 * readers and clear() always use DB_Recent_Constants.TB_NAME, while the writers take the caller's
 * table name.
 */
package com.store.businessboomers.store_app_interface.comman.db.db_recent_view;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Constants;

public class DB_Recent_Adapter {
    private DB_Recent_Helper DBhelper;
    /**
     * Null until opened; all methods except isCreated() dereference it.
     */
    private SQLiteDatabase db;
    Context context;

    public DB_Recent_Adapter(Context context) {
        this.context = context;
        DBhelper = new DB_Recent_Helper(context);
    }

    /**
     * Prints and swallows SQLException and leaves db unchanged, so isCreated() shows whether
     * opening worked.
     */
    public DB_Recent_Adapter openDB() {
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
     * A failure to open or create the database propagates to the caller.
     */
    public DB_Recent_Adapter open() throws SQLiteException {
        db = DBhelper.getWritableDatabase();
        return this;
    }

    /**
     * False before a successful open.
     */
    public boolean isCreated() {
        if (db != null) {
            return db.isOpen();
        }
        return false;
    }

    /**
     * Requires an earlier open.
     */
    public boolean isOpen() {
        return db.isOpen();
    }

    /**
     * Closes the helper's database, then the held reference.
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
     * Inserts a row and returns its id, -1 when SQLiteDatabase.insert reports a failure, or 0 when
     * an SQLException is caught. The description, size, color, total, available_items and
     * channelCurrency columns stay null until Update writes them.
     */
    public long add(String product_id, String product_name, String product_newprice,
                    String product_oldprice,
                    String product_img, String product_rating, String product_quantity,
                    String maintaxon, String TB_NAME) {
        try {
            ContentValues insertvalue = new ContentValues();
            // the product id is stored as the product code as well
            insertvalue.put(DB_Recent_Constants.Prodcut_id, product_id);
            // Update, Update_quantity, Single_Update_quantity and Delete all match on
            // product_code, so this copy lets them find the row by the id passed in here.
            insertvalue.put(DB_Recent_Constants.Prodcut_code, product_id);
            insertvalue.put(DB_Recent_Constants.Prodcut_name, product_name);
            insertvalue.put(DB_Recent_Constants.Prodcut_new_price, product_newprice);
            insertvalue.put(DB_Recent_Constants.Prodcut_old_price, product_oldprice);
            insertvalue.put(DB_Recent_Constants.Prodcut_image, product_img);
            insertvalue.put(DB_Recent_Constants.Product_rating, product_rating);

            insertvalue.put(DB_Recent_Constants.Product_quantity, product_quantity);
            insertvalue.put(DB_Recent_Constants.MainTaxon, maintaxon);

            insertvalue.put(DB_Recent_Constants.IsSimple, "true");
            insertvalue.put(DB_Recent_Constants.StockSize, "2");

            return db.insert(TB_NAME, DB_Recent_Constants.ROW_ID, insertvalue);

        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Overwrites name, prices, image, quantity and the detail columns on every row with this code,
     * and returns the number of rows changed. It returns 0 when no row matches or when an
     * SQLException is caught. Int values go into TEXT columns and read back as text, so 250
     * becomes "250". Rating, main_taxon, IsSimple and StockSize are not touched.
     */
    public long Update(String product_id, String product_code, String product_name, int product_newprice, int product_oldprice, String product_img, String product_description, String product_size, String product_color, int product_total_quantity_price, int product_quantity, String available_items, String currency, String TB_NAME) {

        int result = 0;
        try {
            ContentValues updateandinsert = new ContentValues();
            updateandinsert.put(DB_Recent_Constants.Prodcut_id, product_id);
            updateandinsert.put(DB_Recent_Constants.Prodcut_code, product_code);
            updateandinsert.put(DB_Recent_Constants.Prodcut_name, product_name);
            updateandinsert.put(DB_Recent_Constants.Prodcut_new_price, product_newprice);
            updateandinsert.put(DB_Recent_Constants.Prodcut_old_price, product_oldprice);
            updateandinsert.put(DB_Recent_Constants.Prodcut_image, product_img);
            // These keys are DB_Cart_Constants names, and recentzvendo has the same columns
            // because DB_Recent_Constants.getSqlCreation() adds them.
            updateandinsert.put(DB_Cart_Constants.Prodcut_description, product_description);
            updateandinsert.put(DB_Cart_Constants.Product_size, product_size);
            updateandinsert.put(DB_Cart_Constants.Product_color, product_color);
            updateandinsert.put(DB_Cart_Constants.Product_total_quantity_price, product_total_quantity_price);
            updateandinsert.put(DB_Recent_Constants.Product_quantity, product_quantity);
            updateandinsert.put(DB_Cart_Constants.Available_items, available_items);
            updateandinsert.put(DB_Cart_Constants.ChannelCurrency, currency);

            result = db.update(TB_NAME, updateandinsert, DB_Recent_Constants.Prodcut_code + "=?", new String[]{String.valueOf(product_code)});
        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }

        return result;
    }

    /**
     * Sets quantity and line total, as the strings given, on every row with this code. The count
     * of changed rows is discarded.
     */
    public void Update_quantity(String product_code, String product_quantity, String product_quantity_amount, String TB_NAME) {
        try {
            ContentValues updateandinsert = new ContentValues();
            updateandinsert.put(DB_Recent_Constants.Prodcut_code, product_code);
            updateandinsert.put(DB_Recent_Constants.Product_quantity, product_quantity);
            updateandinsert.put(DB_Cart_Constants.Product_total_quantity_price, product_quantity_amount);

            db.update(TB_NAME, updateandinsert, DB_Recent_Constants.Prodcut_code + "=?", new String[]{String.valueOf(product_code)});
        } catch (SQLException e) {

            e.printStackTrace();
        }
    }

    /**
     * Changes only the quantity; the stored line total keeps its old value.
     */
    public void Single_Update_quantity(String product_code, String product_quantity, String TB_NAME) {
        try {
            ContentValues updateandinsert = new ContentValues();
            updateandinsert.put(DB_Recent_Constants.Prodcut_code, product_code);
            updateandinsert.put(DB_Recent_Constants.Product_quantity, product_quantity);
            db.update(TB_NAME, updateandinsert, DB_Recent_Constants.Prodcut_code + "=?", new String[]{String.valueOf(product_code)});
        } catch (SQLException e) {

            e.printStackTrace();
        }
    }

    /**
     * Reads the cart's column list, which the recently viewed table also holds. The caller owns and
     * must close the cursor.
     */
    public Cursor getAllData() {
        // Rating, main_taxon, IsSimple and StockSize are not returned. Index 0 is id and index 13
        // is channelCurrency, and the detail columns are null for rows that Update never wrote.
        String columns[] = {DB_Cart_Constants.ROW_ID, DB_Cart_Constants.Prodcut_id, DB_Cart_Constants.Prodcut_code, DB_Cart_Constants.Prodcut_name, DB_Cart_Constants.Prodcut_new_price, DB_Cart_Constants.Prodcut_old_price, DB_Cart_Constants.Prodcut_image, DB_Cart_Constants.Prodcut_description, DB_Cart_Constants.Product_size, DB_Cart_Constants.Product_color, DB_Cart_Constants.Product_total_quantity_price, DB_Cart_Constants.Product_quantity, DB_Cart_Constants.Available_items, DB_Cart_Constants.ChannelCurrency};
        return db.query(DB_Recent_Constants.TB_NAME, columns, null, null, null, null, null);
    }

    /**
     * Column names come from DB_Cart_Constants.
     */
    public Cursor getAllPrice() {
        String columns[] = {DB_Cart_Constants.ROW_ID, DB_Cart_Constants.Prodcut_id, DB_Cart_Constants.Product_total_quantity_price};
        // Returns all rows with no filter. The total is null for rows whose quantity and total
        // were never set.
        return db.query(DB_Recent_Constants.TB_NAME, columns, null, null, null, null, null);
    }

    /**
     * Errors are not caught.
     */
    public void clear() {
        // The AUTOINCREMENT counter survives, so new ids continue above the deleted ones.
        db.execSQL("delete from " + DB_Recent_Constants.TB_NAME);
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
