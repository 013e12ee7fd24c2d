/*
 * Stores wishlist products in a local SQLite table keyed by product code. The adapter holds one
 * DB_WishList_Helper and a database handle that openDB or open must fill before any insert,
 * update, query or delete. add and Update write fixed IsSimple and StockSize values, while add_EG
 * and Update_FG take them from the caller. Update, Update_FG, Update_selected, Update_price and
 * Delete all pick rows by product_code, so every row sharing a code is changed together. close
 * releases the helper and the handle, after which the adapter needs reopening.
 */
package com.store.businessboomers.store_app_interface.comman.db.db_wishlist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

public class DB_WishList_Adapter 
{
	private DB_WishList_Helper DBhelper;
	Context context;
	/**
	 * Stays null until a successful openDB or open; the data methods dereference it without
	 * checking.
	 */
	private SQLiteDatabase db;
	public DB_WishList_Adapter(Context _ctx) 
	{
		this.context = _ctx;
		DBhelper = new DB_WishList_Helper(context);
	}

	/**
	 * Errors are printed and swallowed, so after a failure db keeps its old value, null on a first
	 * call; isCreated tells whether the open worked.
	 */
	public DB_WishList_Adapter openDB() {

		try {
			// The helper keeps the database it opened, so the second getWritableDatabase call
			// returns the same instance rather than opening another.
			if (DBhelper.getWritableDatabase() != null) {
				db = DBhelper.getWritableDatabase();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return this;
	}
	/**
	 * Unlike openDB, this lets the SQLiteException reach the caller.
	 */
	public DB_WishList_Adapter open() throws SQLiteException {
		db = DBhelper.getWritableDatabase();
		return this;
	}
	
	/**
	 * Safe to call before opening because it checks db for null first.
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
	 * Closing the helper closes the shared database, so db and any cursor from it stop working.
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
	 * All values land in TEXT-affinity columns, so the int price 120 is stored as "120", the
	 * rating 4.5 as "4.5", and the boolean netstatus is bound as 1 or 0 and stored as "1" or "0".
	 */
	public long add(String productID,String ProductCode,String ProductName, int newPrice,
					int oldPrice, String ProductImage, String ProductDescription, float Rating, 
					String size, boolean netstatus, String maintaxon, String tb_name)
	{

		try {
			ContentValues initialValues = new ContentValues();

			initialValues.put(DB_WishList_Constants.Prodcut_id, productID);
			initialValues.put(DB_WishList_Constants.Prodcut_code, ProductCode);
			initialValues.put(DB_WishList_Constants.Prodcut_name, ProductName);
			initialValues.put(DB_WishList_Constants.Prodcut_new_price, newPrice);
			initialValues.put(DB_WishList_Constants.Prodcut_old_price, oldPrice);
			initialValues.put(DB_WishList_Constants.Prodcut_image, ProductImage);
			initialValues.put(DB_WishList_Constants.Prodcut_description, ProductDescription);
			initialValues.put(DB_WishList_Constants.Product_rating, Rating);
			initialValues.put(DB_WishList_Constants.Product_size, size);
			initialValues.put(DB_WishList_Constants.Net_Status, netstatus);
			initialValues.put(DB_WishList_Constants.MainTaxon, maintaxon);
			// IsSimple and StockSize receive the constant strings themselves as values; StockSize
			// must be non-null because its column is NOT NULL.
			initialValues.put(DB_WishList_Constants.IsSimple, DB_WishList_Constants.IsSimple);
			initialValues.put(DB_WishList_Constants.StockSize, DB_WishList_Constants.StockSize);


			// Returns the new row id, or -1 if SQLite rejects the row; insert does not check for
			// an existing product_code, so duplicates are possible.
			return db.insert(tb_name, DB_WishList_Constants.ROW_ID, initialValues);
		} catch (SQLException e) {
			e.printStackTrace();
			// 0 is returned only when the catch runs, which callers can tell apart from the -1
			// that insert reports.
			return 0;
		}
	}

	/**
	 * Same as add, except isSimple and isSize come from the caller; a null isSize violates
	 * StockSize NOT NULL and the insert returns -1.
	 */
	public long add_EG(String productID,String ProductCode,String ProductName, int newPrice,
					int oldPrice, String ProductImage, String ProductDescription, float Rating,
					String size, boolean netstatus, String maintaxon,String isSimple,String isSize, String tb_name)
	{

		try {
			ContentValues initialValues = new ContentValues();

			initialValues.put(DB_WishList_Constants.Prodcut_id, productID);
			initialValues.put(DB_WishList_Constants.Prodcut_code, ProductCode);
			initialValues.put(DB_WishList_Constants.Prodcut_name, ProductName);
			initialValues.put(DB_WishList_Constants.Prodcut_new_price, newPrice);
			initialValues.put(DB_WishList_Constants.Prodcut_old_price, oldPrice);
			initialValues.put(DB_WishList_Constants.Prodcut_image, ProductImage);
			initialValues.put(DB_WishList_Constants.Prodcut_description, ProductDescription);
			initialValues.put(DB_WishList_Constants.Product_rating, Rating);
			initialValues.put(DB_WishList_Constants.Product_size, size);
			initialValues.put(DB_WishList_Constants.Net_Status, netstatus);
			initialValues.put(DB_WishList_Constants.MainTaxon, maintaxon);
			initialValues.put(DB_WishList_Constants.IsSimple, isSimple);
			initialValues.put(DB_WishList_Constants.StockSize, isSize);


			return db.insert(tb_name, DB_WishList_Constants.ROW_ID, initialValues);
		} catch (SQLException e) {
			e.printStackTrace();
			return 0;
		}
	}
	
	/**
	 * Overwrites every column of each row whose product_code equals ProductCode, writing the same
	 * constant IsSimple and StockSize values as add.
	 */
	public long Update(String productID,String ProductCode,String ProductName, int newPrice,
					   int oldPrice, String ProductImage, String ProductDescription, float Rating,
					   String size, boolean netstatus, String maintaxon, String tb_name)
    {

        try {
            ContentValues initialValues = new ContentValues();

            initialValues.put(DB_WishList_Constants.Prodcut_id, productID);
            initialValues.put(DB_WishList_Constants.Prodcut_code, ProductCode);
            initialValues.put(DB_WishList_Constants.Prodcut_name, ProductName);
            initialValues.put(DB_WishList_Constants.Prodcut_new_price, newPrice);
            initialValues.put(DB_WishList_Constants.Prodcut_old_price, oldPrice);
            initialValues.put(DB_WishList_Constants.Prodcut_image, ProductImage);
            initialValues.put(DB_WishList_Constants.Prodcut_description, ProductDescription);
            initialValues.put(DB_WishList_Constants.Product_rating, Rating);
            initialValues.put(DB_WishList_Constants.Product_size, size);
            initialValues.put(DB_WishList_Constants.Net_Status, netstatus);
            initialValues.put(DB_WishList_Constants.MainTaxon, maintaxon);
            initialValues.put(DB_WishList_Constants.IsSimple, DB_WishList_Constants.IsSimple);
            initialValues.put(DB_WishList_Constants.StockSize, DB_WishList_Constants.StockSize);


            // Returns the number of rows changed, so 0 means no row had that code, or that the
            // catch ran.
            return db.update(tb_name, initialValues,DB_WishList_Constants.Prodcut_code + "=?",
                    new String[]{String.valueOf(ProductCode)});
        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }
    }

	/**
	 * Same as Update, but IsSimple and StockSize come from the caller; a null isSize breaks the
	 * NOT NULL rule and the update fails.
	 */
	public long Update_FG(String productID,String ProductCode,String ProductName, int newPrice,
					   int oldPrice, String ProductImage, String ProductDescription, float Rating,
					   String size, boolean netstatus, String maintaxon,String isSimple,String isSize, String tb_name)
	{

		try {
			ContentValues initialValues = new ContentValues();

			initialValues.put(DB_WishList_Constants.Prodcut_id, productID);
			initialValues.put(DB_WishList_Constants.Prodcut_code, ProductCode);
			initialValues.put(DB_WishList_Constants.Prodcut_name, ProductName);
			initialValues.put(DB_WishList_Constants.Prodcut_new_price, newPrice);
			initialValues.put(DB_WishList_Constants.Prodcut_old_price, oldPrice);
			initialValues.put(DB_WishList_Constants.Prodcut_image, ProductImage);
			initialValues.put(DB_WishList_Constants.Prodcut_description, ProductDescription);
			initialValues.put(DB_WishList_Constants.Product_rating, Rating);
			initialValues.put(DB_WishList_Constants.Product_size, size);
			initialValues.put(DB_WishList_Constants.Net_Status, netstatus);
			initialValues.put(DB_WishList_Constants.MainTaxon, maintaxon);
			initialValues.put(DB_WishList_Constants.IsSimple, isSimple);
			initialValues.put(DB_WishList_Constants.StockSize, isSize);


			// A null ProductCode turns into the text "null" through String.valueOf and matches
			// only rows storing that literal.
			return db.update(tb_name, initialValues,DB_WishList_Constants.Prodcut_code + "=?",
					new String[]{String.valueOf(ProductCode)});
		} catch (SQLException e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * Sets product_id to productID on the rows whose product_code equals producrCode.
	 */
	public long Update_selected(String productID,String producrCode,  String tb_name)
	{

		try {
			ContentValues initialValues = new ContentValues();

			initialValues.put(DB_WishList_Constants.Prodcut_id, productID);

			// Only product_id is written; the count returned is the number of rows sharing that
			// code.
			return db.update(tb_name, initialValues,DB_WishList_Constants.Prodcut_code + "=?",
					new String[]{String.valueOf(producrCode)});
		} catch (SQLException e) {
			e.printStackTrace();
			return 0;
		}
	}
    /**
     * Returns all wishlist rows with every column, unfiltered and unordered; the caller must close
     * the cursor.
     */
    public Cursor getAllData() {
        String selection = null;
        Cursor cursor;

        cursor = db.query(DB_WishList_Constants.TB_NAME, new String[]{DB_WishList_Constants.ROW_ID,
                        DB_WishList_Constants.Prodcut_id, DB_WishList_Constants.Prodcut_code,
                        DB_WishList_Constants.Prodcut_name, DB_WishList_Constants.Prodcut_new_price,
                        DB_WishList_Constants.Prodcut_old_price, DB_WishList_Constants.Prodcut_image,
						DB_WishList_Constants.Prodcut_description,DB_WishList_Constants.Product_rating,
						DB_WishList_Constants.Product_size,DB_WishList_Constants.Net_Status,
						DB_WishList_Constants.MainTaxon,DB_WishList_Constants.IsSimple,
						DB_WishList_Constants.StockSize},
                selection, null, null, null, null);

        return cursor;
    }

	/**
	 * Runs the same projection and unfiltered query as getAllData.
	 */
	public Cursor getAllData_EG() {
		String selection = null;
		Cursor cursor;

		cursor = db.query(DB_WishList_Constants.TB_NAME, new String[]{DB_WishList_Constants.ROW_ID,
						DB_WishList_Constants.Prodcut_id, DB_WishList_Constants.Prodcut_code,
						DB_WishList_Constants.Prodcut_name, DB_WishList_Constants.Prodcut_new_price,
						DB_WishList_Constants.Prodcut_old_price, DB_WishList_Constants.Prodcut_image,
						DB_WishList_Constants.Prodcut_description,DB_WishList_Constants.Product_rating,
						DB_WishList_Constants.Product_size,DB_WishList_Constants.Net_Status,
						DB_WishList_Constants.MainTaxon,DB_WishList_Constants.IsSimple,
						DB_WishList_Constants.StockSize},
				selection, null, null, null, null);

		return cursor;
	}

    /**
     * Prices arrive as strings here and are stored as given, matching the TEXT columns; the number
     * of rows changed is not returned.
     */
    public void Update_price(String product_code,String new_price,String old_Price, String tb_name) 
    {
        try {
        	ContentValues initialValues = new ContentValues();
        	
        	// Rewriting product_code with the code used in the WHERE clause leaves the matched
        	// rows' code unchanged.
        	initialValues.put(DB_WishList_Constants.Prodcut_code, product_code);
            initialValues.put(DB_WishList_Constants.Prodcut_new_price, new_price);
            initialValues.put(DB_WishList_Constants.Prodcut_old_price, old_Price);
			db.update(tb_name, initialValues,
					DB_WishList_Constants.Prodcut_code + "=?",
					new String[]{String.valueOf(product_code)});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
  
    /**
     * Always empties TB_NAME, unlike the other methods, which take the table name from the caller.
     */
    public void clear() 
    {
    db.execSQL("delete from " + DB_WishList_Constants.TB_NAME);
    }

    /**
     * Removes every row with that product code, so duplicate entries are deleted together.
     */
    public void Delete(String tb_name, String Code) 
    {
        try {
            db.delete(tb_name, DB_WishList_Constants.Prodcut_code + "=?"
                    , new String[]{String.valueOf(Code)});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
