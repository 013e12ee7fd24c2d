/*
 * Checks DB_Cart_Adapter on Robolectric's SQLite. It adds two rows, reads back the first row's
 * code and quantity, then deletes one row by product code and reads what is left.
 */
package com.store.businessboomers.store_app_interface.comman.db.db_cart;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DB_Cart_AdapterTest {

    @Test
    public void addsReadsAndDeletesCartItems() {
        DB_Cart_Adapter cart = new DB_Cart_Adapter(RuntimeEnvironment.getApplication()).openDB();
        // The arguments of add are positional; the reads below rely on the second being the
        // product code and the eleventh (2) the quantity.
        cart.add("7", "SHIRT-M", "Shirt", 120, 150, "shirt.png", "Cotton", "M", "blue", 240, 2, "5", "EGP", DB_Cart_Constants.TB_NAME);
        cart.add("9", "CAP-1", "Cap", 40, 40, "cap.png", "Wool", "", "red", 40, 1, "3", "EGP", DB_Cart_Constants.TB_NAME);

        try (Cursor all = cart.getAllData()) {
            assertEquals(2, all.getCount());
            all.moveToFirst();
            assertEquals("SHIRT-M", all.getString(all.getColumnIndexOrThrow(DB_Cart_Constants.Prodcut_code)));
            // The quantity goes in as the int 2 but is read back with getString, which gives the
            // text "2".
            assertEquals("2", all.getString(all.getColumnIndexOrThrow(DB_Cart_Constants.Product_quantity)));
        }

        // Delete takes the table name and then the product code; only the cap row may remain.
        cart.Delete(DB_Cart_Constants.TB_NAME, "SHIRT-M");
        try (Cursor left = cart.getAllData()) {
            assertEquals(1, left.getCount());
            left.moveToFirst();
            assertEquals("Cap", left.getString(left.getColumnIndexOrThrow(DB_Cart_Constants.Prodcut_name)));
        }
        cart.close();
    }
}
