/*
 * Opens the "tag" SQLite database through the Android open helper and runs the tags table creation
 * on first use. When the stored version is below 4, onUpgrade drops the table and recreates it, so
 * every saved tag is lost on a version bump.
 */
package com.store.businessboomers.store_app_interface.comman.db.db_tags;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DB_Tags_Helper extends SQLiteOpenHelper 
	{
		private static final String DB_NAME = "tag";
		private static final int DB_VERSION = 4;
		private DB_Tags_Adapter dbAdapter;

		public DB_Tags_Helper(Context context) 
		{
			super(context, DB_NAME, null, DB_VERSION);

		}

		@Override
		public void onCreate(SQLiteDatabase db) 
		{
			// A failure here is only printed, which can leave an empty database without the tags
			// table.
			try {
				db.execSQL(DB_Tags_Constants.getSqlCreation());
			} catch (SQLException e) {
				e.printStackTrace();
			}

		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
		{
			// There is no migration step, so old rows are discarded before onCreate rebuilds the
			// schema.
			db.execSQL("DROP TABLE IF EXISTS " + DB_Tags_Constants.TB_NAME);
			onCreate(db);
		}

	}
