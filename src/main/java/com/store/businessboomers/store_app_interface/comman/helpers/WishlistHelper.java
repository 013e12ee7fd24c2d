package com.store.businessboomers.store_app_interface.comman.helpers;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.store.businessboomers.store_app_interface.comman.db.db_wishlist.DB_WishList_Adapter;

import java.util.ArrayList;

/**
 * Static helpers that keep the wishlist table in step with the UI. After each change they
 * broadcast the item count.
 */
public class WishlistHelper {
    /**
     * This flag is shared static state across calls and threads. Each path resets it before
     * returning so the next call starts false, which makes concurrent calls race on it.
     */
    private static boolean exists = false;

    // Static method to add or update an item in the wishlist database
    public static void Add_Item_DB(Context mActivity, String id, String i_key, String i_name, int i_qty, int i_qty_per_box,
                                   String image, String url_key, float price, String is_in_stock, boolean is_manage_stock, String type_id) {
        // Initializing the database adapter
        DB_WishList_Adapter db_wishList_adapter = new DB_WishList_Adapter(mActivity);
        db_wishList_adapter.openDB();
        Cursor cursor = db_wishList_adapter.getAllData();

        // Checking if the item already exists in the wishlist database
        while (cursor.moveToNext()) {
            // Column 2 is matched as the item key. The same column is read back as the product id
            // in Get_DB_ID_Array.
            if (i_key.equals(cursor.getString(2))) {
                exists = true;
                break;
            } else {
                exists = false;
            }
        }

        // If the item doesn't exist in the wishlist database, add it
        if (!exists) {
            // An existing key (by i_key) leads to an update, and a new key leads to an insert. The
            // table therefore holds at most one row per key through this path.
            db_wishList_adapter.add(id, i_key, i_name, i_qty, i_qty_per_box, image, url_key, price, is_in_stock, is_manage_stock, type_id, "wishlist");
            db_wishList_adapter.close();
        } else {
            // If the item already exists, update its details in the wishlist database
            db_wishList_adapter.Update(id, i_key, i_name, i_qty, i_qty_per_box, image, url_key, price, is_in_stock, is_manage_stock, type_id, "wishlist");
            db_wishList_adapter.close();
            exists = false;
        }

        // Creating a new instance of WishlistHelper to get the size of wishlist items
        WishlistHelper wishlistHelper = new WishlistHelper();
        ArrayList<String> wish_npoduct_ids;
        // The broadcast carries the new row count as a string in "value", e.g. three rows → "3".
        Intent intent = new Intent("intentwishlist");
        wish_npoduct_ids = wishlistHelper.Get_DB_ID_Array(mActivity);
        intent.putExtra("value", String.valueOf(wish_npoduct_ids.size()));

        // Broadcasting the updated wishlist size
        BroadcastHelper.sendInform(mActivity, "menu_wish_list_updatequick", intent);
    }

    // Static method to add or update an item in the wishlist database with additional parameters
    public static void Add_Item_DB_EG(Context mActivity, String id, String i_key, String i_name, int i_qty, int i_qty_per_box,
                                      String image, String url_key, float price, String is_in_stock, boolean is_manage_stock,
                                      String type_id, String discription, String created_at) {
        // Initializing the database adapter
        DB_WishList_Adapter db_wishList_adapter = new DB_WishList_Adapter(mActivity);
        db_wishList_adapter.openDB();
        Cursor cursor = db_wishList_adapter.getAllData();

        // Checking if the item already exists in the wishlist database
        while (cursor.moveToNext()) {
            // This uses the same key column as Add_Item_DB. The only difference is the extra
            // description and created-at fields passed to add_EG/Update_FG.
            if (i_key.equals(cursor.getString(2))) {
                exists = true;
                break;
            } else {
                exists = false;
            }
        }

        // If the item doesn't exist in the wishlist database, add it
        if (!exists) {
            db_wishList_adapter.add_EG(id, i_key, i_name, i_qty, i_qty_per_box, image, url_key, price,
                    is_in_stock, is_manage_stock, type_id, discription, created_at, "wishlist");
            db_wishList_adapter.close();
        } else {
            // If the item already exists, update its details in the wishlist database
            db_wishList_adapter.Update_FG(id, i_key, i_name, i_qty, i_qty_per_box, image, url_key, price,
                    is_in_stock, is_manage_stock, type_id, discription, created_at, "wishlist");
            db_wishList_adapter.close();
            exists = false;
        }

        // Creating a new instance of WishlistHelper to get the size of wishlist items
        WishlistHelper wishlistHelper = new WishlistHelper();
        ArrayList<String> wish_npoduct_ids;
        Intent intent = new Intent("intentwishlist");
        wish_npoduct_ids = wishlistHelper.Get_DB_ID_Array(mActivity);
        intent.putExtra("value", String.valueOf(wish_npoduct_ids.size()));

        // Broadcasting the updated wishlist size
        BroadcastHelper.sendInform(mActivity, "menu_wish_list_updatequick", intent);
    }

    // Static method to delete an item from the wishlist database
    public static void Delete_Item_DB(Context mActivity, String id) {
        // Initializing the database adapter
        DB_WishList_Adapter db_wishList_adapter = new DB_WishList_Adapter(mActivity);
        db_wishList_adapter.openDB();

        // Deleting the item from the wishlist database based on its ID
        db_wishList_adapter.Delete("wishlist", id);
        db_wishList_adapter.close();

        // Creating a new instance of WishlistHelper to get the size of wishlist items
        WishlistHelper wishlistHelper = new WishlistHelper();
        Intent intent = new Intent("intentwishlist");
        ArrayList<String> wish_npoduct_ids = wishlistHelper.Get_DB_ID_Array(mActivity);
        // Unlike the add methods, this intent is never sent. The two broadcasts below use the
        // overload without it, so listeners get no count from a delete.
        intent.putExtra("value", String.valueOf(wish_npoduct_ids.size()));

        // Broadcasting updates to the wishlist size and check list update
        BroadcastHelper.sendInform(mActivity, "menu_wish_list_updatequick");
        BroadcastHelper.sendInform(mActivity, "check_list_update");
    }

    // Method to get the array of item IDs in the wishlist database
    public ArrayList Get_DB_ID_Array(Context context) {
        ArrayList<String> wish_npoduct_ids = new ArrayList<>();
        // The list is already empty here, so this clear has no effect.
        wish_npoduct_ids.clear();

        // Initializing the database adapter
        DB_WishList_Adapter db_wishList_adapter = new DB_WishList_Adapter(context);
        db_wishList_adapter.openDB();
        Cursor cursor = db_wishList_adapter.getAllData();

        // Iterating through the wishlist database and adding each item's ID to the array
        while (cursor.moveToNext()) {
            String product_id = cursor.getString(2);
            wish_npoduct_ids.add(product_id);
        }
        db_wishList_adapter.close();
        return wish_npoduct_ids;
    }
}
