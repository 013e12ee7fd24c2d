/*
 * Builds a two-line cart on the server through the ApiInterface that DataServiceGenerator makes
 * and saves its id with setCart_ID. It then opens the cart tab of MainActivityView and clicks
 * remove on the first row. Three places must then agree on one remaining item: the list's adapter,
 * the server's item list read back with the same token, and the local cart table, whose only row
 * must be CAP-BLUE.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.store.businessboomers.store_app_interface.AppRun;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Adapter;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Constants;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.SendMultiCartItems;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.MainActivityView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class FrMyCartViewTest {

    @After
    public void settle() throws Exception {
        AppRun.settle();
    }

    @Test
    public void removingAnItemDeletesItOnTheServerInTheLocalCartAndOnScreen() throws Exception {
        PreferenceHelper helper = AppRun.behindTheStoreCheck("");
        ApiInterface api = DataServiceGenerator.createService(ApiInterface.class);
        // create_cart takes three multipart form fields, and the id in its response body becomes
        // the cart id; body() is used directly, so a failed call ends the test with an exception.
        String cartId = String.valueOf(api.create_cart(RequestBody.create(MultipartBody.FORM, "sara@example.com"),
                RequestBody.create(MultipartBody.FORM, "APP_STORE"), RequestBody.create(MultipartBody.FORM, "en_US")).execute().body().getId());
        // One line of quantity 1 per variant code, so the server cart starts with two items, the
        // count the adapter must reach below.
        List<SendMultiCartItems.OrderItemsBean> lines = new ArrayList<>();
        for (String code : new String[]{"SHIRT-M-BLUE", "CAP-BLUE"}) {
            SendMultiCartItems.OrderItemsBean line = new SendMultiCartItems.OrderItemsBean();
            line.setVariantCode(code);
            line.setQty(1);
            lines.add(line);
        }
        SendMultiCartItems items = new SendMultiCartItems();
        items.setCartId(cartId);
        items.setOrderItems(lines);
        // The response of SendCartItems is not read; the later wait for two rows on screen is what
        // shows both lines arrived.
        api.SendCartItems("EGP", items, "Bearer t").execute();
        // The cart id is saved before MainActivityView is built, so the cart screen starts with
        // this cart's id already in preferences.
        helper.setCart_ID(cartId);

        MainActivityView main = Robolectric.buildActivity(MainActivityView.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_cart);
        // Runs the main-looper tasks queued by the tab switch, so the cart fragment and its
        // RecyclerView are in place before findViewById.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.fragment_my_cart_recycler);
        assertTrue(AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        // idleFor moves the clock on one second while running the looper, as the other tests here
        // move the clock on before each click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.getChildAt(0).findViewById(R.id.remove_product).performClick();

        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() == 1));
        // The server is asked with the same currency and Bearer t token the items were sent with,
        // and must hold exactly one item.
        assertEquals(1, api.get_Cart_item("EGP", "Bearer t", cartId).execute().body().getItems().size());
        DB_Cart_Adapter cart = new DB_Cart_Adapter(main).openDB();
        try (Cursor left = cart.getAllData()) {
            assertEquals(1, left.getCount());
            left.moveToFirst();
            assertEquals("CAP-BLUE", left.getString(left.getColumnIndexOrThrow(DB_Cart_Constants.Prodcut_code)));
        }
        cart.close();
    }
}
