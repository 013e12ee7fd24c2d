/*
 * Opens the "wish" SQLite database through the Android open helper and creates the wishlist table
 * on first use. When the stored version is below 5, onUpgrade drops the table and rebuilds it, so
 * every saved wishlist item is lost on a version bump.
 */
package com.store.businessboomers.store_app_interface.comman.db.db_wishlist;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DB_WishList_Helper extends SQLiteOpenHelper 
	{
		private static final String DB_NAME = "wish";
		private static final int DB_VERSION = 5;
		private DB_WishList_Adapter dbAdapter;

		public DB_WishList_Helper(Context context) 
		{
			super(context, DB_NAME, null, DB_VERSION);

		}

		@Override
		public void onCreate(SQLiteDatabase db) 
		{
			// A failure is only printed, which can leave the database without a wishlist table for
			// the adapter to use.
			try {
				db.execSQL(DB_WishList_Constants.getSqlCreation());
			} catch (SQLException e) {
				e.printStackTrace();
			}

		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
		{
			// Existing rows are not migrated; dropping first lets onCreate apply the current
			// schema, including the StockSize NOT NULL column.
			db.execSQL("DROP TABLE IF EXISTS " + DB_WishList_Constants.TB_NAME);
			onCreate(db);
		}

	}
