/*
 * Opens the database file named "cart" and creates the mycart table the first time it is opened.
 * When the stored version is lower than 4, the helper drops the table and recreates it empty, so
 * saved cart rows are lost.
 */
package com.store.businessboomers.store_app_interface.comman.db.db_cart;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DB_Cart_Helper extends SQLiteOpenHelper {
    private static final int DB_VERSION = 4;
    private static final String DB_NAME = "cart";
    private DB_Cart_Adapter dbAdapter;

    public DB_Cart_Helper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        try {
            // A failed CREATE is only printed, which leaves the database without mycart.
            sqLiteDatabase.execSQL(DB_Cart_Constants.getSqlCreation());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // oldVersion and newVersion are not read: every upgrade ends with the same freshly created
        // empty table.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + DB_Cart_Constants.TB_NAME);
        onCreate(sqLiteDatabase);

    }
}
