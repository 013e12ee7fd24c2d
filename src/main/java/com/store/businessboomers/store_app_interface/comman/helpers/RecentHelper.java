/*
 * Records items the user has viewed in a local recent-view table, adding a row only when no
 * existing row already holds the same item id. Each add method opens the table, scans every row,
 * inserts if needed, closes the table, then broadcasts "check_recent_update" whether or not a row
 * was added. GetDBIDArray reads back one column of every row.
 */
package com.store.businessboomers.store_app_interface.comman.helpers;

import android.content.Context;
import android.database.Cursor;

import com.store.businessboomers.store_app_interface.comman.db.db_recent_view.DBRecentViewAdapter;

import java.util.ArrayList;

public class RecentHelper {
    /**
     * Shared static flag; each call resets it and sets it during its scan.
     */
    private static boolean exists;

    public static void AddItemDB(Context context, String itemID, String itemName, String Quantity, String Size, String imgURL, String Price, String MainDis, String ItemDis) {
        DBRecentViewAdapter recentViewAdapter = new DBRecentViewAdapter(context);

        recentViewAdapter.openDB();

        Cursor cursorCart = recentViewAdapter.getAllData();
        exists = false;

        // A linear scan over all rows compares the item id with column index 2 and stops at the
        // first match, so an existing item is never inserted twice.
        while (cursorCart.moveToNext()) {

            if (itemID.equals(cursorCart.getString(2))) {// id item exsit
                exists = true;
                break;
            } else {
                exists = false;
            }
        }

        if (!exists) {
            // Rows are tagged "myrecentview".
            recentViewAdapter.add(itemID, itemName, Quantity, Size, imgURL, Price, MainDis, ItemDis, "myrecentview");
        }
        recentViewAdapter.close();
        // The broadcast is sent even when the item already existed.
        BroadcastHelper.sendInform(context, "check_recent_update");

    }

    /**
     * Same duplicate check as AddItemDB, but the row also stores the second-language name and
     * description.
     */
    public static void AddItemDB_EG(Context context, String itemID, String itemName, String Quantity, String Size, String imgURL, String Price, String MainDis, String ItemDis, String itemNameEG, String itemDescEG) {
        DBRecentViewAdapter myCartAdapter = new DBRecentViewAdapter(context);

        myCartAdapter.openDB();

        Cursor cursorCart = myCartAdapter.getAllData();
        exists = false;

        while (cursorCart.moveToNext()) {

            if (itemID.equals(cursorCart.getString(2))) {
                exists = true;
                break;
            } else {
                exists = false;
            }
        }

        if (!exists) {
            myCartAdapter.add_EG(itemID, itemName, Quantity, Size, imgURL, Price, MainDis, ItemDis, itemNameEG, itemDescEG, "myrecentview");
        }
        myCartAdapter.close();
        BroadcastHelper.sendInform(context, "check_recent_update");
    }


    /**
     * Reads column index 1, not the column 2 used for the duplicate check, and returns one String
     * per row; the list is empty when the table has no rows.
     */
    public ArrayList GetDBIDArray(Context context) {
        ArrayList checkIDFound = new ArrayList<>();
        checkIDFound.clear();
        DBRecentViewAdapter myCartAdapter = new DBRecentViewAdapter(context);

        myCartAdapter.openDB();
        Cursor cursorCart = myCartAdapter.getAllData();

        while (cursorCart.moveToNext()) {
            checkIDFound.add(cursorCart.getString(1));
        }
        myCartAdapter.close();
        return checkIDFound;
    }

}
