/*
 * Drives the default template's checkout, address book and order history end to end under
 * Robolectric, as a customer whose sign-in is written straight into PreferenceHelper before each
 * test. Each test builds its screens itself, follows the intent a tap starts with next, and reads
 * the server's JSON through addresses or through ApiInterface to check what the screens sent. The
 * helpers share one rule: conditions go to AppRun.until and its boolean must be true, and the main
 * looper is idled before taps and lookups so queued work and layout have run. The after hook hands
 * cleanup to AppRun.settle.
 */
package com.store.businessboomers.store_app_interface.default_layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.internal.FacebookInitProvider;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.store.businessboomers.store_app_interface.AppRun;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Adapter;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.CustomerDataAddressing;
import com.store.businessboomers.store_app_interface.comman.services.models.SendMultiCartItems;
import com.store.businessboomers.store_app_interface.comman.services.models.Send_Addressing;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.MainActivityView;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.checkout.AcMainPaymentView;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.filter.MainCategoryActivity;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.my_orders.AcMyOrderView;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.profile.AcAddressBookView;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.profile.AcProfileView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import standin.server.StoreApi;

/** The default template's checkout, address book and orders, for the signed-in customer Sara. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobsTest {
    /**
     * Server handle from AppRun, set fresh before each test; addresses reads its data so tests can
     * seed or check state directly.
     */
    private StoreApi server;
    /**
     * Preferences the screens read; tests set the cart id on it or read the cart id, customer data
     * and coupon back from it.
     */
    private PreferenceHelper helper;

    /**
     * Runs before every test, so every screen built in a test starts from this signed-in state.
     */
    @Before
    public void signedInCustomer() throws Exception {
        // Taken before the preference writes so later checks against server data see the same
        // instance the screens call.
        server = AppRun.server();
        helper = AppRun.behindTheStoreCheck("");
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric doesn't start manifest providers itself, so the Facebook init provider is
        // set up here before any screen that may need it.
        Robolectric.setupContentProvider(FacebookInitProvider.class, app.getPackageName() + ".FacebookInitProvider");
        helper.setTIME_SLOTS("1");
        // what Sara's sign-in leaves
        helper.setUser_ID("1");
        helper.setcustomer_id(1);
        helper.setEmail("sara@example.com");
        // Advances the main clock one second so any work queued by the setup above runs before a
        // test builds its first screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Returns null when the list is missing, has no adapter, has no items, or has not yet laid out
     * row 0, so callers can poll it inside AppRun.until without guarding.
     */
    private static View firstRow(View list) {
        RecyclerView rows = (RecyclerView) list;
        RecyclerView.ViewHolder row = rows == null || rows.getAdapter() == null || rows.getAdapter().getItemCount() == 0
                ? null : rows.findViewHolderForAdapterPosition(0);
        return row == null ? null : row.itemView;
    }

    /** The last row of a list, scrolled to. */
    private static View lastRow(View list) {
        // Expects a list with an adapter and at least one item; the scroll target is count - 1, so
        // with 3 items it is position 2.
        RecyclerView rows = (RecyclerView) list;
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        // Idling after the scroll lets the layout pass bind the target row; without it the holder
        // lookup below can return null.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(rows.getAdapter().getItemCount() - 1);
        return row == null ? null : row.itemView;
    }

    /** A view of the checkout step on top (the steps are added one over another). */
    private static View step(FragmentActivity screen, int id) {
        // The fragment in contentFragment is the top checkout step; a null view means the step has
        // no layout yet, and that null is passed on.
        View top = screen.getSupportFragmentManager().findFragmentById(R.id.contentFragment).getView();
        return top == null ? null : top.findViewById(id);
    }

    /** The screen the activity started last, once it has. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
        // peekNextStartedActivity doesn't consume the intent, so this waits for it to exist;
        // getNextStartedActivity below consumes it, and a later call sees the next one.
        assertTrue(AppRun.until(() -> shadowOf(from).peekNextStartedActivity() != null));
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails at once if the tap started a different screen than expected, naming both classes.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The new screen is built from the same intent the app sent, so its extras, such as the
        // checkout status, reach it as they would on a device.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * A one-second idle before every click runs pending main-thread work and moves the clock past
     * the screens' half-second double-tap window.
     */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    /**
     * The Material snackbar text view is looked up from the decor view; null means no snackbar is
     * showing, which AppRun.until keeps polling on.
     */
    private static String snackbar(Activity screen) {
        TextView text = screen.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /**
     * Runs after every test, including failing ones.
     */
    @After
    public void settle() throws Exception {
        AppRun.settle();
    }

    /**
     * Covers both checkout entry statuses in turn with a cart the server refuses.
     */
    @Test
    public void shippingAndPaymentMethodsLeftBeforeTheAnswerEndQuietly() throws Exception {
        // a cart that the server doesn't know: the shipping and payment methods are refused
        helper.setCart_ID("404");
        // Each status gets its own screen; the status string is also the assertion message, so a
        // failure names the step.
        for (String status : new String[]{"addressing", "shipping"}) {
            // Built only through create and start, not resumed, before the screen is left.
            AcMainPaymentView checkout = Robolectric.buildActivity(AcMainPaymentView.class,
                    new Intent(RuntimeEnvironment.getApplication(), AcMainPaymentView.class).putExtra("status", status)).create().start().get();

            // the screen is left as it starts: the refusal finds the step taken off it, and no
            // toast is made from it
            AppRun.leaveBeforeTheAnswer(checkout);
            // The latest toast must still be null after leaving for both statuses.
            assertEquals(status, null, ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Seeds a second saved address and deletes it from the checkout's address step.
     */
    @Test
    public void deliveryAddressDeletedLeavesTheOtherAddress() throws Exception {
        // deepCopy keeps the first address unchanged; the copy differs only in ID 2 and its
        // street.
        JsonObject second = addresses().get(0).getAsJsonObject().deepCopy();
        second.addProperty("ID", 2);
        second.addProperty("street", "5 Sea Rd");
        // Gson's getAsJsonArray returns the stored array, so this add changes the server's data
        // the screen loads.
        addresses().add(second);
        // The first street is read before the screen starts so the final check compares against
        // the server's original value.
        String first = addresses().get(0).getAsJsonObject().get("street").getAsString();
        AcMainPaymentView checkout = Robolectric.buildActivity(AcMainPaymentView.class).setup().get();
        // Waits for both rows and for the last one to be bound, since its delete button is tapped
        // next.
        assertTrue(AppRun.until(() -> rows(step(checkout, R.id.address_recycler)) == 2
                && lastRow(step(checkout, R.id.address_recycler)) != null));

        // the second address is deleted: the server and the list keep the first
        tap(lastRow(step(checkout, R.id.address_recycler)).findViewById(R.id.delete));
        // Both the server (one address left) and the list (one row) must agree before the
        // remaining row is read.
        assertTrue(AppRun.until(() -> addresses().size() == 1 && rows(step(checkout, R.id.address_recycler)) == 1));
        // Rebinds the list after the removal so row 0 shows the surviving address rather than a
        // stale holder.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(first, ((TextView) firstRow(step(checkout, R.id.address_recycler)).findViewById(R.id.address)).getText().toString());
    }

    @Test
    public void checkoutFromTheCartPlacesACashOnDeliveryOrder() throws Exception {
        // The same extras the product rows send to open a product's details.
        Intent product = new Intent(RuntimeEnvironment.getApplication(), MainCategoryActivity.class)
                .putExtra("productDetails", "productDetails").putExtra("product_code", "MUG").putExtra("tittle", "MUG");
        MainCategoryActivity details = Robolectric.buildActivity(MainCategoryActivity.class, product).setup().get();
        assertTrue(AppRun.until(() -> "Ceramic mug".equals(((TextView) details.findViewById(R.id.tvProdName)).getText().toString())));
        tap(details.findViewById(R.id.btnSave));
        // A cart id in preferences shows the add to cart has reached the server.
        assertTrue(AppRun.until(() -> helper.getCart_ID() != null));

        MainActivityView main = Robolectric.buildActivity(MainActivityView.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_cart);
        assertTrue(AppRun.until(() -> firstRow(main.findViewById(R.id.fragment_my_cart_recycler)) != null));
        tap(main.findViewById(R.id.checkout));
        // The checkout tap must start the payment screen; its first step is the address form.
        AcMainPaymentView checkout = next(main, AcMainPaymentView.class);

        // address: an empty first name is refused; Sara's first saved address fills the form
        assertTrue(AppRun.until(() -> firstRow(step(checkout, R.id.address_recycler)) != null
                && ((Spinner) step(checkout, R.id.et_country)).getCount() > 1));
        // Next with an empty form must give the missing-first-name snackbar.
        tap(step(checkout, R.id.next));
        assertTrue(AppRun.until(() -> checkout.getString(R.string.miss_firstname).equals(snackbar(checkout))));
        // Tapping the saved address row fills the form; a city selected past position 0 shows the
        // fill has finished.
        tap(firstRow(step(checkout, R.id.address_recycler)));
        assertTrue(AppRun.until(() -> ((Spinner) step(checkout, R.id.et_city)).getSelectedItemPosition() > 0));
        ((EditText) step(checkout, R.id.et_notes)).setText("Ring twice");
        ((Spinner) step(checkout, R.id.et_flag)).setSelection(1);
        // Moves on to the shipping step with the note and flag set above.
        tap(step(checkout, R.id.next));

        // shipping method, then payment method: the first of each (standard, cash on delivery)
        assertTrue(AppRun.until(() -> firstRow(step(checkout, R.id.shipping_method_recycler)) != null));
        // the order's customer data holds Sara's e-mail, though the form hides its field
        assertEquals("sara@example.com", new Gson().fromJson(helper.getCustomerDataObject(), CustomerDataAddressing.class).getEmail());
        // the shipping step's arrow: the address step again holds the number alone, its flag (+966) and the note
        tap(step(checkout, R.id.btnBack));
        // Back on the address step, waits for the flag and the city to be restored before the
        // fields are read.
        assertTrue(AppRun.until(() -> step(checkout, R.id.et_flag) != null && ((Spinner) step(checkout, R.id.et_flag)).getSelectedItemPosition() == 1
                && ((Spinner) step(checkout, R.id.et_city)).getSelectedItemPosition() > 0));
        // Phone and note are joined into one string so a single assertion checks both survived the
        // round trip.
        assertEquals("01000000001 Ring twice", ((EditText) step(checkout, R.id.et_phone)).getText() + " " + ((EditText) step(checkout, R.id.et_notes)).getText());
        // Forward again through shipping and payment, taking the first method in each list.
        tap(step(checkout, R.id.next));
        assertTrue(AppRun.until(() -> firstRow(step(checkout, R.id.shipping_method_recycler)) != null));
        tap(step(checkout, R.id.next));
        assertTrue(AppRun.until(() -> firstRow(step(checkout, R.id.payment_method_recycler)) != null));
        tap(step(checkout, R.id.next));

        // confirmation: no delivery slot is refused; then the first Monday from the delivery start, 10:00 - 13:00
        assertTrue(AppRun.until(() -> step(checkout, R.id.date) != null && step(checkout, R.id.date).getVisibility() == View.VISIBLE));
        // The delivery name shown must be the first saved address's first and last name with a
        // space between.
        JsonObject address = addresses().get(0).getAsJsonObject();
        assertEquals(address.get("firstName").getAsString() + " " + address.get("lastName").getAsString(),
                ((TextView) step(checkout, R.id.DelUsername)).getText().toString());
        // the mug's price (items opened) and the subtotal, from the cart's cents
        tap(step(checkout, R.id.items_layout));
        assertTrue(AppRun.until(() -> firstRow(step(checkout, R.id.fragment_item_confirm_recycler)) != null));
        assertEquals("60.00", ((TextView) firstRow(step(checkout, R.id.fragment_item_confirm_recycler)).findViewById(R.id.item_new_price)).getText().toString());
        assertEquals("60.00", ((TextView) step(checkout, R.id.sub_total)).getText().toString());
        // Confirm with no delivery slot chosen must only toast the select-day message.
        tap(step(checkout, R.id.confirm));
        assertEquals(checkout.getString(R.string.selectdelvDay), ShadowToast.getTextOfLatestToast());
        tap(step(checkout, R.id.date));
        // The date picker is found by the tag the checkout shows it with.
        assertTrue(AppRun.until(() -> checkout.getSupportFragmentManager().findFragmentByTag("Datepickerdialog") != null));
        DatePickerDialog picker = (DatePickerDialog) checkout.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        // the days before the store's delivery start (two days from today) can't be picked
        LocalDate start = LocalDate.now().plusDays(2);
        // Each day from today up to, but not including, start must be out of range; the picker
        // takes months counted from 0, hence getMonthValue() - 1.
        for (LocalDate day = LocalDate.now(); day.isBefore(start); day = day.plusDays(1)) {
            assertTrue(picker.isOutOfRange(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth()));
        }
        // nextOrSame keeps start if it is a Monday; if start is a Wednesday, the Monday five days
        // later is chosen.
        LocalDate monday = start.with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY));
        picker.onDayOfMonthSelected(monday.getYear(), monday.getMonthValue() - 1, monday.getDayOfMonth());
        // OK on the picker opens the time-slot dialog, the latest dialog read below.
        tap(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
        RecyclerView slots = ShadowDialog.getLatestDialog().findViewById(R.id.timesRecylcer);
        assertTrue(AppRun.until(() -> firstRow(slots) != null));
        tap(firstRow(slots));
        // The chosen day and the first slot's times are written together into the day field.
        assertEquals("Monday - 10:00:00 - 13:00:00", ((TextView) step(checkout, R.id.del_day)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // With a slot chosen, confirm places the order.
        tap(step(checkout, R.id.confirm));

        // the order is placed: the server holds it, the invoice step shows, and back to the store
        // empties the local cart
        assertTrue(AppRun.until(() -> step(checkout, R.id.btnBackToStore) != null));
        ApiInterface api = DataServiceGenerator.createService(ApiInterface.class);
        // The server reports the order's payment status under the preference cart id.
        assertEquals("awaiting_payment", api.get_order_status("application/json", "Bearer token", helper.getCart_ID())
                .execute().body().getPaymentStatus());
        // the order's notes are the note typed at the address step
        try (InputStream status = new URL("https://shop.example/store/web/app.php/api/v1/orders/" + helper.getCart_ID() + "/status").openStream()) {
            assertTrue(new String(status.readAllBytes(), StandardCharsets.UTF_8).contains("\"notes\":\"Ring twice\""));
        }
        // the order holds the cart's one mug
        assertEquals(1, api.get_Cart_item("EGP", "Bearer token", helper.getCart_ID()).execute().body().getItems().get(0).getQuantity());
        tap(step(checkout, R.id.btnBackToStore));
        // Back to store finishes the checkout, toasts order complete, and must leave the local
        // cart table with no rows.
        assertTrue(AppRun.until(checkout::isFinishing));
        assertEquals(checkout.getString(R.string.order_complete), ShadowToast.getTextOfLatestToast());
        // try-with-resources closes the cursor once its row count is checked.
        try (Cursor rows = new DB_Cart_Adapter(checkout).openDB().getAllData()) {
            assertEquals(0, rows.getCount());
        }
    }

    /** Sara's addresses as the server holds them. */
    private JsonArray addresses() {
        // Reads the first customer's addresses array from the server's data; tests that add to it
        // change the server's state.
        return server.data.getAsJsonArray("customers").get(0).getAsJsonObject().getAsJsonArray("addresses");
    }

    /**
     * A hidden list or one with no adapter counts as 0 rows, so waits on an exact count only pass
     * on a shown list.
     */
    private static int rows(View list) {
        RecyclerView rows = (RecyclerView) list;
        return rows.getVisibility() != View.VISIBLE || rows.getAdapter() == null ? 0 : rows.getAdapter().getItemCount();
    }

    /** The profile screen, as the header's person icon opens it for a signed-in customer. */
    private static AcProfileView profile() throws InterruptedException {
        // Built after the customer fields are set, so the person icon opens the profile rather
        // than sign-in.
        MainActivityView main = Robolectric.buildActivity(MainActivityView.class).setup().get();
        tap(main.findViewById(R.id.header_person));
        return next(main, AcProfileView.class);
    }

    @Test
    public void addressBookListsAddsEditsAndDeletes() throws Exception {
        AcProfileView profile = profile();
        tap(profile.findViewById(R.id.address));
        AcAddressBookView book = next(profile, AcAddressBookView.class);
        // The count before any change; the new address is expected at this index, the array's end.
        int saved = addresses().size();
        assertTrue(AppRun.until(() -> rows(book.findViewById(R.id.addresses_list)) == saved
                && ((Spinner) book.findViewById(R.id.et_country)).getCount() > 1));

        // add: an empty first name is refused, a filled form is saved
        tap(book.findViewById(R.id.add_address));
        // Save on an empty add form must give the missing-first-name snackbar and save nothing.
        tap(book.findViewById(R.id.btnSave));
        assertTrue(AppRun.until(() -> book.getString(R.string.miss_firstname).equals(snackbar(book))));
        ((EditText) book.findViewById(R.id.et_FirstName)).setText("Omar");
        ((EditText) book.findViewById(R.id.et_LastName)).setText("Adel");
        ((EditText) book.findViewById(R.id.et_phone)).setText("01000000002");
        ((EditText) book.findViewById(R.id.et_start_flat)).setText("3 Sea Rd");
        ((Spinner) book.findViewById(R.id.et_country)).setSelection(1);
        // Idles after picking the country so the city spinner has its entries before position 2 is
        // selected.
        shadowOf(Looper.getMainLooper()).idle();
        ((Spinner) book.findViewById(R.id.et_city)).setSelection(2);
        tap(book.findViewById(R.id.btnSave));
        assertTrue(AppRun.until(() -> rows(book.findViewById(R.id.addresses_list)) == saved + 1));
        // The new address is the last element of the server's array.
        assertEquals("ALX", addresses().get(saved).getAsJsonObject().get("cityName").getAsString());

        // edit the new address: the form is filled from it, and a new street is saved, the phone kept
        tap(lastRow(book.findViewById(R.id.addresses_list)).findViewById(R.id.edit));
        assertEquals("Omar", ((EditText) book.findViewById(R.id.et_FirstName)).getText().toString());
        ((EditText) book.findViewById(R.id.et_start_flat)).setText("5 Sea Rd");
        tap(book.findViewById(R.id.btnSave));
        assertTrue(AppRun.until(() -> "5 Sea Rd".equals(addresses().get(saved).getAsJsonObject().get("street").getAsString())));
        // The phone is kept in the stored form the save produced, not retyped.
        assertEquals("+20-01000000002", addresses().get(saved).getAsJsonObject().get("phoneNumber").getAsString());

        // delete it again
        assertTrue(AppRun.until(() -> rows(book.findViewById(R.id.addresses_list)) == saved + 1
                && lastRow(book.findViewById(R.id.addresses_list)) != null));
        tap(lastRow(book.findViewById(R.id.addresses_list)).findViewById(R.id.delete));
        assertTrue(AppRun.until(() -> rows(book.findViewById(R.id.addresses_list)) == saved));
        // The server's array is back to its starting size.
        assertEquals(saved, addresses().size());
    }

    /** An order of Sara's, placed on the server as a checkout places it (items, address, shipping, cash); its number. */
    private static String placedOrder() throws Exception {
        // Calls the API directly in checkout order: cart, address, shipping, payment, then
        // completion; each call after the first uses the cart id the first returns.
        ApiInterface api = DataServiceGenerator.createService(ApiInterface.class);
        SendMultiCartItems.OrderItemsBean line = new SendMultiCartItems.OrderItemsBean();
        line.setVariantCode("CAP-BLUE");
        line.setQty(2);
        SendMultiCartItems items = new SendMultiCartItems();
        items.setUserEmail("sara@example.com");
        // An empty cart id with the items asks the server for a new cart holding two CAP-BLUE.
        items.setCartId("");
        items.setOrderItems(List.of(line));
        String cart = String.valueOf(api.SendCartItems("EGP", items, "Bearer token").execute().body().getResponse().getCartId());
        Send_Addressing.ShippingAddressBean to = new Send_Addressing.ShippingAddressBean();
        to.setPhoneNumber("+20-01000000001");
        Send_Addressing addressing = new Send_Addressing();
        addressing.setShippingAddress(to);
        addressing.setUserEmail("sara@example.com");
        api.updateRecord("Bearer token", addressing, cart).execute();
        MediaType json = MediaType.parse("application/json");
        // The shipping and payment bodies are raw JSON picking standard shipping and cash on
        // delivery.
        api.send_shipping_method("Bearer token", RequestBody.create(json, "{\"shipments\":[{\"method\":\"standard\"}]}"), cart).execute();
        api.send_payment_method("Bearer token", "Android", RequestBody.create(json, "{\"payments\":[{\"method\":\"cash_on_delivery\"}]}"), cart).execute();
        // Completion with the note returns the order number the orders screen must show.
        return api.Complete_order("Bearer token", "note", cart).execute().body().getOrderNumber();
    }

    @Test
    public void myOrdersListTheOrderAndOpenItsDetails() throws Exception {
        // Placed before any screen is built so the orders list loads it.
        String number = placedOrder();
        AcProfileView profile = profile();
        tap(profile.findViewById(R.id.layoutMyOrders));
        AcMyOrderView orders = next(profile, AcMyOrderView.class);
        assertTrue(AppRun.until(() -> firstRow(orders.findViewById(R.id.rvMyOrders)) != null));
        View row = firstRow(orders.findViewById(R.id.rvMyOrders));
        // The row label is the order string, a space, then the order number.
        assertEquals(orders.getString(R.string.order) + " " + number, ((TextView) row.findViewById(R.id.tvOrderNum)).getText().toString());
        // The price shown must be 110.00 EGP for the two caps.
        assertEquals("110.00 EGP", ((TextView) row.findViewById(R.id.tvOrderPrice)).getText().toString());

        // Tapping the row opens the order's details as a step in the same screen.
        tap(row);
        assertTrue(AppRun.until(() -> step(orders, R.id.tvOrderNum) != null));
        // The details step and the toolbar title both show the order number.
        assertEquals(number, ((TextView) step(orders, R.id.tvOrderNum)).getText().toString());
        assertEquals(number, ((TextView) orders.findViewById(R.id.toolbarTittle)).getText().toString());
    }
}
