/*
 * Stores recently viewed products in the myrecentview table through a writable handle that open()
 * or openDB() must set first. The two insert methods differ only in where the IsSimple and
 * StockSize values come from. The two readers return identical column sets, Update_price rewrites
 * prices by product_code, and clear() empties the table. Inserts and updates take the table name
 * from the caller, while the readers and clear() use DBRecentViewConstants.TB_NAME.
 */
package com.store.businessboomers.store_app_interface.comman.db.db_recent_view;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

public class DBRecentViewAdapter {
    private DBRecentViewHelper DBhelper;
    /**
     * Null until opened; every method except isCreated() dereferences it.
     */
    private SQLiteDatabase db;
    Context context;

    public DBRecentViewAdapter(Context context) {
        this.context = context;
        DBhelper = new DBRecentViewHelper(context);
    }

    /**
     * Catches and prints SQLException and leaves db as it was, so the caller checks isCreated()
     * afterwards.
     */
    public DBRecentViewAdapter openDB() {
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
    public DBRecentViewAdapter open() throws SQLiteException {
        db = DBhelper.getWritableDatabase();
        return this;
    }

    /**
     * False before any successful open, otherwise the connection's state.
     */
    public boolean isCreated() {
        if (db != null) {
            return db.isOpen();
        }
        return false;
    }

    /**
     * Requires an earlier open, because db is not null-checked.
     */
    public boolean isOpen() {
        return db.isOpen();
    }

    /**
     * The helper closes its database first, and then the held reference is closed.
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
     * Inserts a row and returns its id. SQLiteDatabase.insert returns -1 on a constraint failure,
     * and 0 comes back only when an SQLException reaches the catch. product_id is never set, so it
     * stays null in rows added here.
     */
    public long add(String product_code, String product_name, String product_newprice, String product_oldprice,
                    String product_img,String product_rating , String product_quantity, String maintaxon,String TB_NAME) {
        try {
            ContentValues insertvalue = new ContentValues();
            insertvalue.put(DBRecentViewConstants.Prodcut_code, product_code);
            insertvalue.put(DBRecentViewConstants.Prodcut_name, product_name);
            insertvalue.put(DBRecentViewConstants.Prodcut_new_price, product_newprice);
            insertvalue.put(DBRecentViewConstants.Prodcut_old_price, product_oldprice);
            insertvalue.put(DBRecentViewConstants.Prodcut_image, product_img);
            insertvalue.put(DBRecentViewConstants.Product_rating, product_rating);

            insertvalue.put(DBRecentViewConstants.Product_quantity, product_quantity);
            insertvalue.put(DBRecentViewConstants.MainTaxon, maintaxon);

            // The column names themselves are stored as values. The non-null StockSize string is
            // what satisfies that column's NOT NULL constraint.
            insertvalue.put(DBRecentViewConstants.IsSimple, "IsSimple");
            insertvalue.put(DBRecentViewConstants.StockSize, "StockSize");

            return db.insert(TB_NAME, DBRecentViewConstants.ROW_ID, insertvalue);

        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Same insert as add, except that the caller supplies IsSimple and StockSize. A null StockSize
     * violates NOT NULL, so insert returns -1 rather than throwing.
     */
    public long add_EG(String product_code, String product_name, String product_newprice, String product_oldprice,
                    String product_img,String product_rating , String product_quantity, String maintaxon,String IsSimple,String StockSize,String TB_NAME) {
        try {
            ContentValues insertvalue = new ContentValues();
            insertvalue.put(DBRecentViewConstants.Prodcut_code, product_code);
            insertvalue.put(DBRecentViewConstants.Prodcut_name, product_name);
            insertvalue.put(DBRecentViewConstants.Prodcut_new_price, product_newprice);
            insertvalue.put(DBRecentViewConstants.Prodcut_old_price, product_oldprice);
            insertvalue.put(DBRecentViewConstants.Prodcut_image, product_img);
            insertvalue.put(DBRecentViewConstants.Product_rating, product_rating);

            insertvalue.put(DBRecentViewConstants.Product_quantity, product_quantity);
            insertvalue.put(DBRecentViewConstants.MainTaxon, maintaxon);

            insertvalue.put(DBRecentViewConstants.IsSimple, IsSimple);
            insertvalue.put(DBRecentViewConstants.StockSize, StockSize);

            return db.insert(TB_NAME, DBRecentViewConstants.ROW_ID, insertvalue);

        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns all twelve columns in schema order, from id at 0 to StockSize at 11, with no filter
     * or ordering. product_id is null for rows written by add or add_EG, and the caller closes the
     * cursor.
     */
    public Cursor getAllData() {
        String columns[] = {DBRecentViewConstants.ROW_ID, DBRecentViewConstants.Prodcut_id,
                DBRecentViewConstants.Prodcut_code, DBRecentViewConstants.Prodcut_name, DBRecentViewConstants.Prodcut_new_price, DBRecentViewConstants.Prodcut_old_price,
                DBRecentViewConstants.Prodcut_image, DBRecentViewConstants.Product_rating,
                DBRecentViewConstants.Product_quantity, DBRecentViewConstants.MainTaxon,DBRecentViewConstants.IsSimple,DBRecentViewConstants.StockSize
        };
        return db.query(DBRecentViewConstants.TB_NAME, columns, null, null, null, null, null);
    }

    /**
     * Runs the same query as getAllData, so both cursors are read by the same indices.
     */
    public Cursor getAllData_EG() {
        String columns[] = {DBRecentViewConstants.ROW_ID, DBRecentViewConstants.Prodcut_id,
                DBRecentViewConstants.Prodcut_code, DBRecentViewConstants.Prodcut_name, DBRecentViewConstants.Prodcut_new_price, DBRecentViewConstants.Prodcut_old_price,
                DBRecentViewConstants.Prodcut_image, DBRecentViewConstants.Product_rating,
                DBRecentViewConstants.Product_quantity, DBRecentViewConstants.MainTaxon,DBRecentViewConstants.IsSimple,DBRecentViewConstants.StockSize
        };
        return db.query(DBRecentViewConstants.TB_NAME, columns, null, null, null, null, null);
    }

    /**
     * Writes the new and old price as given strings to every row with this code. The code is
     * written back unchanged, and the count of changed rows is discarded.
     */
    public void Update_price(String product_code, String product_price, String product_Oldprice, String TB_NAME) {
        try {
            ContentValues updateandinsert = new ContentValues();
            updateandinsert.put(DBRecentViewConstants.Prodcut_code, product_code);
            updateandinsert.put(DBRecentViewConstants.Prodcut_new_price, product_price);
            updateandinsert.put(DBRecentViewConstants.Prodcut_old_price, product_Oldprice);
            db.update(TB_NAME, updateandinsert, DBRecentViewConstants.Prodcut_code + "=?", new String[]{String.valueOf(product_code)});
        } catch (SQLException e) {

            e.printStackTrace();
        }
    }

    /**
     * Unguarded, so an SQLException reaches the caller. The AUTOINCREMENT counter is not reset.
     */
    public void clear() {
        db.execSQL("delete from " + DBRecentViewConstants.TB_NAME);
    }


}
