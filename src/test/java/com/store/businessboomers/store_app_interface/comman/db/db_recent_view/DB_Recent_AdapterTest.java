/*
 * Tests the recently viewed products table through DB_Recent_Adapter and through
 * RecentHelper.AddItemDB. The first two tests go through the adapter's add, Update,
 * Update_quantity, read and clear calls, and check the rows in the table. The third counts how
 * many open SQLite handles point at the recent-view database, so it can show that adding an
 * already listed product twice does not leave an extra handle open.
 */
package com.store.businessboomers.store_app_interface.comman.db.db_recent_view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Constants;
import com.store.businessboomers.store_app_interface.comman.helpers.RecentHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The recently viewed products' databases. */
@RunWith(RobolectricTestRunner.class)
public class DB_Recent_AdapterTest {

    @Test
    public void updateAndUpdateQuantityChangeTheViewedProduct() {
        Application app = RuntimeEnvironment.getApplication();
        // openDB returns the adapter itself, so the same object is opened and kept in one step.
        DB_Recent_Adapter recent = new DB_Recent_Adapter(app).openDB();
        recent.add("7", "Shirt", "120", "150", "shirt.png", "4", "1", "clothes", DB_Recent_Constants.TB_NAME);

        // Update returns the number of rows it changed, and that number is 1 here because the one
        // row added above has the code "7".
        assertEquals(1, recent.Update("7", "7", "Blue shirt", 110, 150, "shirt.png", "Cotton", "M", "blue", 110, 1, "5", "EGP", DB_Recent_Constants.TB_NAME));
        // Update_quantity rewrites only the quantity ("3") and the total price ("330"), so the
        // name written by Update must still read "Blue shirt" below.
        recent.Update_quantity("7", "3", "330", DB_Recent_Constants.TB_NAME);
        recent.close();

        // The adapter is closed first, so the table is read back through a separate helper
        // connection that shows what was committed.
        DB_Recent_Helper helper = new DB_Recent_Helper(app);
        try (Cursor row = helper.getReadableDatabase().query(DB_Recent_Constants.TB_NAME, new String[]{DB_Recent_Constants.Prodcut_name,
                DB_Recent_Constants.Product_quantity, DB_Cart_Constants.Product_total_quantity_price}, null, null, null, null, null)) {
            row.moveToFirst();
            assertEquals("Blue shirt", row.getString(0));
            assertEquals("3", row.getString(1));
            assertEquals("330", row.getString(2));
        } finally {
            helper.close();
        }
    }

    @Test
    public void viewedProductsAreReadWithTheirPricesAndCleared() {
        DB_Recent_Adapter recent = new DB_Recent_Adapter(RuntimeEnvironment.getApplication()).openDB();
        recent.add("7", "Shirt", "120", "150", "shirt.png", "4", "1", "clothes", DB_Recent_Constants.TB_NAME);
        try (Cursor rows = recent.getAllData(); Cursor prices = recent.getAllPrice()) {
            rows.moveToFirst();
            // Column 3 of getAllData holds the product name.
            assertEquals("Shirt", rows.getString(3));
            assertEquals(1, prices.getCount());
        }
        recent.clear();
        try (Cursor rows = recent.getAllData()) {
            assertEquals(0, rows.getCount());
        }
        recent.close();
    }

    @Test
    public void viewingAListedProductAgainLeavesNoDatabaseOpen() {
        Application app = RuntimeEnvironment.getApplication();
        RecentHelper.AddItemDB(app, "MUG", "Ceramic mug", "60", "60", "mug.png", "5", "1", "mugs");
        // The first add may open a connection. The count taken after it is the baseline that a
        // second add of the same product must not raise.
        int open = openRecentDatabases();

        RecentHelper.AddItemDB(app, "MUG", "Ceramic mug", "60", "60", "mug.png", "5", "1", "mugs");
        assertEquals(open, openRecentDatabases());
    }

    private static int openRecentDatabases() {
        // getActiveDatabases is not public, so it is reached through reflection. It lists every
        // SQLiteDatabase object still alive, whether open or closed.
        List<SQLiteDatabase> databases = ReflectionHelpers.callStaticMethod(SQLiteDatabase.class, "getActiveDatabases");
        int open = 0;
        for (SQLiteDatabase database : databases) {
            // The count takes only handles that are still open and whose file path ends in the
            // recent-view database name.
            open += database.isOpen() && database.getPath().endsWith("myrecentview") ? 1 : 0;
        }
        return open;
    }
}
