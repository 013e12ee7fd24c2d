/*
 * Robolectric tests for the checkout's payment step. The setup method builds a server cart holding
 * one shirt line, sends its address and standard shipping through ApiInterface, mirrors the line
 * in the local cart database and stores the customer, totals and cart status in preferences. Each
 * test calls chooseAndConfirm, which opens AcMainPaymentView, clicks the payment row with the
 * given name and confirms the order, then follows the gateway the app starts. started finds a
 * gateway's intent, answer runs that gateway and returns its result to the caller, and
 * merchantError checks the error screen that a web page's unpaid answer opens. After each test,
 * pending work is settled and PayActivity's paid flag is set back to false.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldeno.eldeno_sdk.payment.ui.activities.PayTabActivity;
import com.google.gson.Gson;
import com.obremex.acceptsdk.PayActivity;
import com.store.businessboomers.store_app_interface.AppRun;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Adapter;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Constants;
import com.store.businessboomers.store_app_interface.comman.helpers.JavaScriptInterface;
import com.store.businessboomers.store_app_interface.comman.helpers.MezaJavaClassInterface;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.CustomerDataAddressing;
import com.store.businessboomers.store_app_interface.comman.services.models.OrderPaymentStatus;
import com.store.businessboomers.store_app_interface.comman.services.models.SendMultiCartItems;
import com.store.businessboomers.store_app_interface.comman.services.models.Send_Addressing;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The payment gateways of the default template's checkout: a cart at the payment step (address
 * and standard shipping sent), one gateway chosen and confirmed. The gateways are billing
 * stand-ins that answer unpaid unless a test makes one answer paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentGatewaysTest {
    /**
     * Base under which the bank and wallet page addresses are built, as mpgs/ or upg/ followed by
     * the cart id and /page.
     */
    private static final String PAGES = "https://shop.example/store/web/app.php/api/v1/";
    private PreferenceHelper helper;
    private ApiInterface api;
    /**
     * The server cart id from create_cart. The helper stores it as Cart_ID, and the page URLs and
     * the order-status lookup use it. JUnit builds a new instance for each test, so every test
     * gets its own cart.
     */
    private String cartId;

    @Before
    public void cartAtThePaymentStep() throws Exception {
        helper = AppRun.behindTheStoreCheck("");
        helper.setTIME_SLOTS("true");
        helper.setEmail("sara@example.com");
        api = DataServiceGenerator.createService(ApiInterface.class);
        // create_cart receives its three values as form parts. Retrofit's body() is null on an
        // error status, so a failed call ends here in a NullPointerException.
        cartId = String.valueOf(api.create_cart(RequestBody.create(MultipartBody.FORM, "sara@example.com"),
                RequestBody.create(MultipartBody.FORM, "APP_STORE"), RequestBody.create(MultipartBody.FORM, "en_US")).execute().body().getId());
        SendMultiCartItems.OrderItemsBean line = new SendMultiCartItems.OrderItemsBean();
        line.setVariantCode("SHIRT-M-BLUE");
        line.setQty(1);
        SendMultiCartItems items = new SendMultiCartItems();
        items.setCartId(cartId);
        items.setOrderItems(Collections.singletonList(line));
        // execute runs each call synchronously, so the server cart already holds the line, address
        // and shipping before any screen loads.
        api.SendCartItems("EGP", items, "Bearer t").execute();
        DB_Cart_Adapter cart = new DB_Cart_Adapter(RuntimeEnvironment.getApplication()).openDB();
        // The same line goes into the local cart table with 12000 as its prices. The adapter is
        // closed straight after the write.
        cart.add("1", "SHIRT-M-BLUE", "Shirt", 12000, 12000, "shirt.png", "Cotton", "M", "blue", 12000, 1, "5", "EGP", DB_Cart_Constants.TB_NAME);
        cart.close();

        // What the address and shipping steps send and leave (Shipping_Process).
        Send_Addressing.ShippingAddressBean address = new Send_Addressing.ShippingAddressBean();
        address.setFirstName("Sara");
        address.setLastName("Adel");
        address.setCountryCode("EG");
        address.setCity("Cairo");
        address.setPhoneNumber("01001234567");
        address.setStreet("9 Nile St");
        Send_Addressing addressing = new Send_Addressing();
        addressing.setShippingAddress(address);
        addressing.setUserEmail("sara@example.com");
        api.updateRecord("Bearer t", addressing, cartId).execute();
        api.send_shipping_method("Bearer t", RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"shipments\":[{\"method\":\"standard\"}]}"), cartId).execute();
        CustomerDataAddressing customer = new CustomerDataAddressing();
        customer.setFirstName("Sara");
        customer.setLastName("Adel");
        customer.setCountryCode("EG");
        customer.setCountryName("Egypt");
        customer.setCity("Cairo");
        customer.setCityName("Cairo");
        customer.setPhoneNumber("01001234567");
        customer.setStreet("9 Nile St");
        customer.setEmail("sara@example.com");
        // The customer is stored as Gson JSON. Together with Cart_ID, the totals and Cart_Status
        // shipping, this gives the screen the state the address and shipping steps would have
        // left.
        helper.setCustomerDataObject(new Gson().toJson(customer));
        helper.setCheckbox("false");
        helper.setCart_ID(cartId);
        // Amounts are in hundredths, so SubTotal 12000 is 120.00, ShippingFee 3000 is 30.00 and
        // the coupon is zero.
        helper.setSubTotal("12000");
        helper.setShippingFee("3000");
        helper.setCoupon("0");
        helper.setCart_Status("shipping");
    }

    @After
    public void unpaidAgain() throws Exception {
        AppRun.settle();
        // The paid flag is static, so it must be reset after every test; otherwise one paid test
        // would make later gateway runs answer paid.
        PayActivity.setPaidForTest(false);
    }

    @Test
    public void acceptUnpaidEndsOnTheMerchantError() throws Exception {
        AcMainPaymentView checkout = chooseAndConfirm("Accept card");
        // The confirm click starts LoadPayment, which is built from that exact intent. answer then
        // runs PayActivity for it and hands the unpaid result back.
        Activity load = Robolectric.buildActivity(LoadPayment.class, started(LoadPayment.class)).setup().get();
        answer(load, PayActivity.class);

        assertTrue(AppRun.until(() -> shown(checkout) instanceof FrMarchentError));
    }

    @Test
    public void acceptPaidPlacesThePaidOrder() throws Exception {
        PayActivity.setPaidForTest(true);
        AcMainPaymentView checkout = chooseAndConfirm("Accept card");
        Activity load = Robolectric.buildActivity(LoadPayment.class, started(LoadPayment.class)).setup().get();
        answer(load, PayActivity.class);

        // On a paid result, LoadPayment shows its show view. The server must report the cart's
        // order as paid, and that order's number must be saved under orderNumber.
        assertEquals(View.VISIBLE, load.findViewById(R.id.show).getVisibility());
        assertTrue(AppRun.until(() -> shown(checkout) instanceof FrPrintInvoice));
        OrderPaymentStatus order = api.get_order_status("application/json", "Bearer t", cartId).execute().body();
        assertEquals("paid", order.getPaymentStatus());
        assertEquals(order.getOrderNumber(), helper.getData("orderNumber"));
        // The one-second idle passes the invoice screen's repeat-tap guard. Back to store must
        // finish checkout and leave zero rows in the local cart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        checkout.findViewById(R.id.btnBackToStore).performClick();
        assertTrue(AppRun.until(checkout::isFinishing));
        DB_Cart_Adapter cart = new DB_Cart_Adapter(checkout).openDB();
        try (Cursor left = cart.getAllData()) {
            assertEquals(0, left.getCount());
        }
        cart.close();
    }

    @Test
    public void lannotixUnpaidTellsThePaymentFailed() throws Exception {
        AcMainPaymentView checkout = chooseAndConfirm("Card");

        // No gateway activity is driven here; the unpaid outcome is read only from the latest
        // toast.
        assertTrue(AppRun.until(() -> checkout.getString(R.string.failed_payment).equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void eldenoUnpaidShowsItsResult() throws Exception {
        // A fee of 2550 makes the total 12000 plus 2550, that is 145.50, so pt_amount must keep
        // the fee's fraction.
        helper.setShippingFee("2550");
        AcMainPaymentView checkout = chooseAndConfirm("Installments");
        // asked for the total with its piasters: 120.00 + 25.50
        assertEquals(145.5, answer(checkout, PayTabActivity.class).getDoubleExtra("pt_amount", 0), 0.001);

        assertEquals("Not paid", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bankPageUnpaidEndsOnTheMerchantError() throws Exception {
        chooseAndConfirm("Bank card");
        // The page activity must load the bank page for this cart. Passing an outside URL to
        // shouldOverrideUrlLoading must leave the last loaded URL unchanged. The bridge registered
        // as MyHandler is then called the way the page would call it.
        WebView page = Robolectric.buildActivity(MpgsWebViewActivity.class, started(MpgsWebViewActivity.class)).setup().get().findViewById(R.id.webView);
        assertEquals(PAGES + "mpgs/" + cartId + "/page", shadowOf(page).getLastLoadedUrl());
        // another site's address doesn't load where MyHandler answers
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://elsewhere.example/pay");
        assertEquals(PAGES + "mpgs/" + cartId + "/page", shadowOf(page).getLastLoadedUrl());
        ((JavaScriptInterface) shadowOf(page).getJavascriptInterface("MyHandler")).completeCallback("indicator", "1");

        merchantError();
    }

    @Test
    public void payskyPageUnpaidEndsOnTheMerchantError() throws Exception {
        chooseAndConfirm("Wallet");
        WebView page = Robolectric.buildActivity(MezaWebViewActivity.class, started(MezaWebViewActivity.class)).setup().get().findViewById(R.id.webView);
        // The wallet callback carries the cart id as MerchantReference and an Amount of 15000,
        // which equals the subtotal 12000 plus the shipping fee 3000.
        assertEquals(PAGES + "upg/" + cartId + "/page", shadowOf(page).getLastLoadedUrl());
        // another site's address doesn't load where MyHandler answers
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://elsewhere.example/pay");
        assertEquals(PAGES + "upg/" + cartId + "/page", shadowOf(page).getLastLoadedUrl());
        ((MezaJavaClassInterface) shadowOf(page).getJavascriptInterface("MyHandler"))
                .completeCallback("{\"MerchantReference\":\"" + cartId + "\",\"Amount\":\"15000\"}", "");

        merchantError();
    }

    /** Opens checkout at the payment step, chooses the method of that name and confirms the order. */
    private AcMainPaymentView chooseAndConfirm(String method) throws Exception {
        // Checkout is opened with status shipping, as after the shipping step.
        AcMainPaymentView checkout = Robolectric.buildActivity(AcMainPaymentView.class,
                new Intent(RuntimeEnvironment.getApplication(), AcMainPaymentView.class).putExtra("status", "shipping")).setup().get();
        RecyclerView methods = checkout.findViewById(R.id.payment_method_recycler);
        // Rows appear only once the methods load, and each one is scrolled into view first,
        // because findViewHolderForAdapterPosition returns null for positions not laid out. The
        // loop clicks only the first row whose paymentName matches exactly; if no row matches,
        // nothing is clicked and the wait for FrConfirmation fails.
        assertTrue(AppRun.until(() -> methods.getAdapter() != null && methods.getChildCount() > 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < methods.getAdapter().getItemCount(); i++) {
            methods.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = methods.findViewHolderForAdapterPosition(i).itemView;
            if (method.equals(((TextView) row.findViewById(R.id.paymentName)).getText().toString())) {
                row.performClick();
                break;
            }
        }
        checkout.findViewById(R.id.next).performClick();
        assertTrue(AppRun.until(() -> shown(checkout) instanceof FrConfirmation));
        // Confirming ignores taps within 5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        checkout.findViewById(R.id.confirm).performClick();
        return checkout;
    }

    /**
     * The fragment currently in contentFragment. Tests compare it by type to tell which checkout
     * step is shown.
     */
    private static Object shown(AcMainPaymentView checkout) {
        return checkout.getSupportFragmentManager().findFragmentById(R.id.contentFragment);
    }

    /** The next screen the app starts of that class. */
    private static Intent started(Class<? extends Activity> screen) throws InterruptedException {
        // A one-element array lets the lambda store the match, because a local captured by a
        // lambda must be effectively final. Each poll drains the application's queue until a match
        // is found, and non-matching intents are discarded along the way.
        Intent[] found = new Intent[1];
        assertTrue(AppRun.until(() -> {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        }));
        return found[0];
    }

    /** Runs the gateway screen the caller started for a result, hands its answer back and gives the request. */
    private static Intent answer(Activity caller, Class<? extends Activity> gateway) throws InterruptedException {
        // The gateway is built from the exact request intent, so its extras are what the app sent.
        // Once it finishes, receiveResult delivers its result code and data to the caller against
        // that request, and the idle runs the caller's handling.
        Intent request = started(gateway);
        Activity screen = Robolectric.buildActivity(gateway, request).setup().get();
        assertTrue(AppRun.until(screen::isFinishing));
        shadowOf(caller).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return request;
    }

    /** The page's unpaid answer opens checkout on its merchant-error screen. */
    private static void merchantError() throws InterruptedException {
        // The web pages report back by starting checkout again with status payment_error instead
        // of returning a result. The new AcMainPaymentView built from that intent must show
        // FrMarchentError immediately, without waiting.
        Intent error = started(AcMainPaymentView.class);
        assertEquals("payment_error", error.getStringExtra("status"));
        AcMainPaymentView checkout = Robolectric.buildActivity(AcMainPaymentView.class, error).setup().get();
        assertTrue(shown(checkout) instanceof FrMarchentError);
    }
}
