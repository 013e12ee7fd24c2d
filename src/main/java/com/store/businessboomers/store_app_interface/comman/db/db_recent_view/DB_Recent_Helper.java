/*
 * Opens the database file "recentzvendo" and creates its single table from DB_Recent_Constants'
 * statement the first time it is opened. When the stored version is older than DB_VERSION, the
 * helper drops the table and recreates it.
 */
package com.store.businessboomers.store_app_interface.comman.db.db_recent_view;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DB_Recent_Helper extends SQLiteOpenHelper {
    /**
     * Raising it triggers onUpgrade, which empties the table.
     */
    private static final int DB_VERSION = 2;
    private static final String DB_NAME = "recentzvendo";

    public DB_Recent_Helper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        try {
            // A failed CREATE is printed and ignored, which leaves the file without the table.
            sqLiteDatabase.execSQL(DB_Recent_Constants.getSqlCreation());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // The version numbers are not read: every upgrade path ends with the same table.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + DB_Recent_Constants.TB_NAME);
        onCreate(sqLiteDatabase);

    }
}
