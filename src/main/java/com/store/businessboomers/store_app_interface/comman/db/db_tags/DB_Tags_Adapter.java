/*
 * Keeps a local SQLite list of tags, each with an Arabic name, an English name and a required
 * code. The adapter owns one DB_Tags_Helper, which creates or rebuilds the table, and a database
 * handle that is filled only by openDB or open. Callers must open the adapter before add,
 * getAllData, clear or Delete, and call close when done, which releases both the helper and the
 * handle.
 */
package com.store.businessboomers.store_app_interface.comman.db.db_tags;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

public class DB_Tags_Adapter 
{
	private DB_Tags_Helper DBhelper;
	Context context;
	/**
	 * Stays null until openDB or open succeeds; every data method uses it directly.
	 */
	private SQLiteDatabase db;
	public DB_Tags_Adapter(Context _ctx) 
	{
		this.context = _ctx;
		DBhelper = new DB_Tags_Helper(context);
	}

	/**
	 * Swallows the SQLException, so a failed open returns this with db left as it was, null on a
	 * first call; check isCreated afterwards.
	 */
	public DB_Tags_Adapter openDB() {

		try {
			db = DBhelper.getWritableDatabase();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return this;
	}
	
	/**
	 * Same as openDB, but the SQLiteException reaches the caller instead of being printed.
	 */
	public DB_Tags_Adapter open() throws SQLiteException {
		db = DBhelper.getWritableDatabase();
		return this;
	}
	
	/**
	 * Safe before any open because it checks for null first; returns false after close.
	 */
	public boolean isCreated() {
		if (db == null) {
			return false;
		} else
			return db.isOpen();
	}

	public boolean isOpen() {

		return db.isOpen();
	}

	/**
	 * Closing the helper closes the database it handed out, so the handle becomes unusable for any
	 * later query.
	 */
	public void close() 
	{
		try {
			DBhelper.close();
			db.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * The table name comes from the caller. The insert returns the new row id, or -1 when SQLite
	 * rejects the row, for example a null Tag_code against the NOT NULL column; 0 comes only from
	 * the catch.
	 */
	public long add(String Tag_name_Ar, String Tag_name_EN, String Tag_code, String tb_name)
    {

        try {
            ContentValues initialValues = new ContentValues();

            initialValues.put(DB_Tags_Constants.Tag_name_Ar, Tag_name_Ar);
            initialValues.put(DB_Tags_Constants.Tag_name_EN, Tag_name_EN);
            initialValues.put(DB_Tags_Constants.Tag_Code, Tag_code);


            return db.insert(tb_name, DB_Tags_Constants.ROW_ID, initialValues);
        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }
    }
	
    /**
     * Returns every row, unfiltered and unordered; the caller owns the cursor and must close it.
     */
    public Cursor getAllData() {
        String selection = null;
        Cursor cursor;

        cursor = db.query(DB_Tags_Constants.TB_NAME, new String[]{DB_Tags_Constants.ROW_ID,
                        DB_Tags_Constants.Tag_name_Ar, DB_Tags_Constants.Tag_name_EN
                        , DB_Tags_Constants.Tag_Code},
                selection, null, null, null, null);

        return cursor;
    }
  
    /**
     * Always empties TB_NAME, unlike add and Delete, which take the table name as a parameter.
     */
    public void clear() 
    {
    db.execSQL("delete from " + DB_Tags_Constants.TB_NAME);
    }

    /**
     * Deletes every row with a matching code; a null code becomes the text "null" through
     * String.valueOf, so it matches only rows storing that literal.
     */
    public void Delete(String tb_name, String Tag_code) 
    {
        try {
            db.delete(tb_name, DB_Tags_Constants.Tag_Code + "=?"
                    , new String[]{String.valueOf(Tag_code)});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
