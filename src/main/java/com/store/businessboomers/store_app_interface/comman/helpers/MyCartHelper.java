/*
 * Static helpers write and delete cart rows through DB_Cart_Adapter under the "mycart" name, and
 * an instance method lists one column of every cart row. Add_Item_DB inserts a row, or updates it
 * if one with the same ID already exists. Delete_Item_DB also broadcasts a total and a count
 * refresh.
 */
package com.store.businessboomers.store_app_interface.comman.helpers;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Adapter;

import java.util.ArrayList;

public class MyCartHelper {
    /**
     * Shared across calls. The scan loop sets it, and the update branch resets it to false.
     */
    private static boolean exists;

    public static void Add_Item_DB(Context context, String UUID, String ID, String p_name, int p_price, int p_qty, String p_imgView, String color, String size, String sku, int newstock, int p_total, String variant_id, String box) {

        DB_Cart_Adapter dbAdapter;
        dbAdapter = new DB_Cart_Adapter(context);
        dbAdapter.openDB();

        Cursor cursor = dbAdapter.getAllData();
        // Looks for a row whose third column equals ID and stops at the first match. On an empty
        // table the loop doesn't run, so exists keeps its previous value, which is false after any
        // completed call.
        while (cursor.moveToNext()) {
            if (ID.equals(cursor.getString(2))) {
                exists = true;
                break;
            }else{
                exists =false;
            }
        }
        if (!exists)
        {
            dbAdapter.add(UUID,ID, p_name, p_price, p_qty, p_imgView, color, size, sku, newstock, p_total,variant_id, box, "mycart");
            dbAdapter.close();

        }else {
            dbAdapter.Update(UUID,ID, p_name, p_price, p_qty, p_imgView,color,size,sku, newstock, p_total,variant_id, box,"mycart");
            dbAdapter.close();
            exists=false;
        }
    }

    public static void Delete_Item_DB(Context context, String ID, int delTotal) {

        DB_Cart_Adapter dbAdapter;
        dbAdapter = new DB_Cart_Adapter(context);
        dbAdapter.openDB();
        dbAdapter.Delete("mycart",ID);
        dbAdapter.close();

        // Carries the total passed in by the caller, not one computed here.
        Intent i = new Intent("intent to main fragment");
        i.putExtra("total_price", delTotal);
        BroadcastHelper.sendInform(context, "check_list_cartquick", i);
        BroadcastHelper.sendInform(context, "CountUpdatequick");
    }

    public ArrayList Get_DB_ID_Array( Context context) {

        ArrayList<String> arIDs = new ArrayList<String>();

        arIDs.clear();

        DB_Cart_Adapter dbAdapter;
        dbAdapter = new DB_Cart_Adapter(context);
        dbAdapter.openDB();

        Cursor cursor = dbAdapter.getAllData();
        while (cursor.moveToNext()) {
            // Collects the second column of every row, while Add_Item_DB matches on the third
            // column.
            arIDs.add(cursor.getString(1));
        }
        dbAdapter.close();

        return arIDs;
    }
}
