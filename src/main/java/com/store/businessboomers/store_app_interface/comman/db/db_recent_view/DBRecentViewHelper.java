/*
 * Opens the database file "myrecentview", which has the same name as its table, at version 4 and
 * creates the table on first use. When an older version is stored, the helper drops the table and
 * recreates it, which clears the stored recent views.
 */
package com.store.businessboomers.store_app_interface.comman.db.db_recent_view;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBRecentViewHelper extends SQLiteOpenHelper {
    private static final int DB_VERSION = 4;
    private static final String DB_NAME = "myrecentview";

    public DBRecentViewHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        try {
            // A failed CREATE is only printed, which leaves the file without the table.
            sqLiteDatabase.execSQL(DBRecentViewConstants.getSqlCreation());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // The version numbers are not read: any upgrade yields the same empty table.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + DBRecentViewConstants.TB_NAME);
        onCreate(sqLiteDatabase);

    }
}
