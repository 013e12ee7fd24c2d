/*
 * Robolectric tests that drive the default template's screens against the store server reached
 * through AppRun, whose JSON data the tests read and edit directly. Each test starts with the
 * preferences set in signedInAdmin. A test signs in a customer by writing preferences, builds
 * MainActivityView or the screen it opens, taps views, and polls with AppRun.until until the UI,
 * the preferences, the local SQLite tables or the server data show the result. The helpers row and
 * text return null instead of throwing while a list or view is not laid out yet, so they can be
 * polled. Before the next tap, later advances the main looper past the screens' tap guard. settle
 * runs after every test.
 */
package com.store.businessboomers.store_app_interface.default_layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.internal.FacebookInitProvider;
import com.google.gson.JsonObject;
import com.store.businessboomers.store_app_interface.AppRun;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Adapter;
import com.store.businessboomers.store_app_interface.comman.db.db_tags.DB_Tags_Adapter;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.AcSettingsView;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.MainActivityView;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.filter.MainCategoryActivity;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.home.AcStaticPagesDetails;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.profile.AcProfileView;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.profile.MyInterestsActivity;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.sign_in.AcMainSignIn;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.sign_in.FrRegisterView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The default template's filters, product options and share, account, pages, settings, interests
 * and logout jobs, from MainActivityView (or the screen the app opens for them), behind the
 * expired-store check.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Preferences the app reads and writes. The tests set them up and check them after each job.
     */
    private PreferenceHelper helper;

    @Before
    public void signedInAdmin() throws Exception {
        // The returned helper is used to set and read every preference below.
        helper = AppRun.behindTheStoreCheck("");
        Application app = RuntimeEnvironment.getApplication();
        // the system starts the manifest's providers with the app; Robolectric leaves that to tests
        Robolectric.setupContentProvider(FacebookInitProvider.class, app.getPackageName() + ".FacebookInitProvider");
        // These store switches are written before any screen is built, so each screen is created
        // with the wish list, advanced filters and time slots turned on.
        helper.setWISH_LIST("true");
        helper.setADVANCED_FILTERS("1");
        helper.setTIME_SLOTS("true");
    }

    /** The preferences a customer's sign-in leaves. */
    private void signedIn(JsonObject customer) {
        helper.setUser_ID(customer.get("id").getAsString());
        helper.setcustomer_id(customer.get("id").getAsInt());
        // The token is "customer-" followed by the id, for example "customer-1" for the customer
        // with id 1.
        helper.setJWT_token("customer-" + customer.get("id").getAsString());
        helper.setFirst_Name(customer.get("firstName").getAsString());
        helper.setLast_Name(customer.get("lastName").getAsString());
        helper.setEmail(customer.get("email").getAsString());
        helper.setPassword(customer.get("password").getAsString());
        helper.setPhone(customer.get("phoneNumber").getAsString());
    }

    /** A customer of the store (by index in its data; ids count from 1), or a new one for jobs that change it. */
    private static JsonObject customer(int index) throws Exception {
        // Index 0 is the customer with id 1, so a customer's index is its id minus 1.
        return AppRun.server().data.getAsJsonArray("customers").get(index).getAsJsonObject();
    }

    private static JsonObject newCustomer(String email) throws Exception {
        // The new customer is a deep copy of customer 0, so it keeps that customer's password,
        // phone and other fields and changes only the id, email and names.
        JsonObject customer = customer(0).deepCopy();
        // With N customers already in the data, the new one gets id N+1 and sits at index N, which
        // keeps the rule that the index is the id minus 1.
        int id = AppRun.server().data.getAsJsonArray("customers").size() + 1;
        customer.addProperty("id", id);
        customer.addProperty("email", email);
        customer.addProperty("firstName", "Omar");
        customer.addProperty("lastName", "Adel");
        // The object returned is the same one added to the server's array. A test can therefore
        // read the server's later changes to this customer through it.
        AppRun.server().data.getAsJsonArray("customers").add(customer);
        return customer;
    }

    private static void later() {
        // the screens ignore taps within half a second of the last one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static MainActivityView main() {
        // Waiting first makes sure that no tap from an earlier step falls inside the tap guard of
        // the new screen.
        later();
        return Robolectric.buildActivity(MainActivityView.class).setup().get();
    }

    /** The activity of the class that this one started last, set up. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T opened(Activity from, Class<T> screen) {
        Intent found = null;
        // Every started intent is drained, and the last one aimed at the wanted class wins.
        // Intents for other screens are dropped.
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                found = next;
            }
        }
        later();
        // The result is null when no matching intent was started. The wait before it lets the next
        // tap on the new screen count.
        return found == null ? null : Robolectric.buildActivity(screen, found).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        // A list that is missing, hidden or not laid out at that position gives null, so callers
        // can poll until the row appears.
        RecyclerView.ViewHolder row = list == null || list.getVisibility() != View.VISIBLE ? null
                : list.findViewHolderForAdapterPosition(position);
        return row == null ? null : row.itemView;
    }

    private static String text(View in, int id) {
        TextView view = in == null ? null : in.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** The product list of the category, as the category list opens it. */
    private static MainCategoryActivity category(String code) throws Exception {
        // These extras are what MainCategoryActivity reads to show a category's product list.
        // "productDetails" set to "Category" picks the list mode.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainCategoryActivity.class)
                .putExtra("productDetails", "Category").putExtra("product_code", code).putExtra("tittle", code);
        MainCategoryActivity screen = Robolectric.buildActivity(MainCategoryActivity.class, intent).setup().get();
        RecyclerView products = screen.findViewById(R.id.rvProducts);
        // The clothes category holds three products, and the filter panel is opened only once all
        // three are listed.
        assertTrue(AppRun.until(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 3));
        later();
        screen.findViewById(R.id.layoutFilter).performClick();
        return screen;
    }

    /** Picks a value of a filter group (option or attribute column), then applies the filter. */
    private static int filter(MainCategoryActivity screen, int column, int group, int value) throws Exception {
        // The first click picks the group in the options or attributes column, which fills
        // sub_recycler with that group's values. The second click picks a value from there.
        assertTrue(AppRun.until(() -> row(screen.findViewById(column), group) != null));
        row(screen.findViewById(column), group).performClick();
        assertTrue(AppRun.until(() -> row(screen.findViewById(R.id.sub_recycler), value) != null));
        row(screen.findViewById(R.id.sub_recycler), value).performClick();
        later();
        screen.findViewById(R.id.update).performClick();
        RecyclerView products = screen.findViewById(R.id.rvProducts);
        // The result of this wait is ignored. If the list never shrinks, the count 3 is still
        // returned, and the calling assertion reports it.
        AppRun.until(() -> products.getAdapter().getItemCount() < 3);
        return products.getAdapter().getItemCount();
    }

    @After
    public void settle() throws Exception {
        AppRun.settle();
    }

    @Test
    public void filterByOptionKeepsTheProductsInThatColor() throws Exception {
        // Color (second option) Red: the red shirt and the red cap, not the polo
        assertEquals(2, filter(category("clothes"), R.id.MainOptionsRecycler, 1, 1));
    }

    @Test
    public void advancedFilterByAttributeKeepsTheCottonProducts() throws Exception {
        // Material Cotton: only the shirt
        assertEquals(1, filter(category("clothes"), R.id.MainAttributesRecycler, 0, 0));
    }

    /** The product details screen, as the product rows open it. */
    private static MainCategoryActivity details(String code, String name) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainCategoryActivity.class)
                .putExtra("productDetails", "productDetails").putExtra("product_code", code).putExtra("tittle", code);
        MainCategoryActivity screen = Robolectric.buildActivity(MainCategoryActivity.class, intent).setup().get();
        // The details count as loaded only when the product's name is shown.
        assertTrue(AppRun.until(() -> name.equals(text(screen.getWindow().getDecorView(), R.id.tvProdName))));
        later();
        return screen;
    }

    /** Taps a value of an option row on the product details screen. */
    private static void choose(MainCategoryActivity screen, int option, int value) throws Exception {
        // The option row must be laid out, and so must the value row inside its own
        // rvProductOptions list, before the value can be tapped.
        assertTrue(AppRun.until(() -> row(screen.findViewById(R.id.recycler_view), option) != null
                && row(row(screen.findViewById(R.id.recycler_view), option).findViewById(R.id.rvProductOptions), value) != null));
        row(row(screen.findViewById(R.id.recycler_view), option).findViewById(R.id.rvProductOptions), value).performClick();
        // Idling the main looper lets the screen update the variant and price before the next
        // choice.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void productOptionsPickTheVariantThatIsShownAndAdded() throws Exception {
        MainCategoryActivity screen = details("SHIRT", "Cotton shirt");
        choose(screen, 0, 1); // size L
        choose(screen, 1, 1); // color Red
        // Size L with color Red selects the variant priced at 130.00 EGP.
        assertEquals("130.00 EGP", text(screen.getWindow().getDecorView(), R.id.tvProdPriceAfter));
        screen.findViewById(R.id.btnSave).performClick();

        // The add is checked on both sides: the server cart must list the variant code
        // "SHIRT-L-RED", and below, column 2 of the local cart table must hold it too.
        assertTrue(AppRun.until(() -> serverCart(helper.getCart_ID()).contains("\"SHIRT-L-RED\"")));
        DB_Cart_Adapter db = new DB_Cart_Adapter(screen);
        db.openDB();
        assertTrue(AppRun.until(() -> {
            try (Cursor rows = db.getAllData()) {
                return rows.moveToFirst() && "SHIRT-L-RED".equals(rows.getString(2));
            }
        }));
    }

    @Test
    public void shareSendsTheProductLink() throws Exception {
        MainCategoryActivity screen = details("CAP", "Wool cap");
        screen.findViewById(R.id.share).performClick();

        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // Sharing goes through a chooser that wraps an ACTION_SEND intent. The product link is in
        // the inner intent's text.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("/collection/product/CAP"));
    }

    @Test
    public void registerCreatesTheCustomerOnTheServer() throws Exception {
        // FrRegisterView is built directly, with a wait first so that its first tap counts.
        later();
        FrRegisterView register = Robolectric.buildActivity(FrRegisterView.class).setup().get();
        type(register, R.id.et_FirstName, "Mona");
        type(register, R.id.et_LastName, "Salem");
        type(register, R.id.autoemail, "mona.register@example.com");
        type(register, R.id.et_phone, "01000000007");
        type(register, R.id.etPassord, "secret77");
        type(register, R.id.etRePassword, "secret77");
        register.findViewById(R.id.btnSave).performClick();

        // The email preference is written once the server has accepted the registration, so it
        // marks the end of the job.
        assertTrue(AppRun.until(() -> "mona.register@example.com".equals(helper.getEmail())));
        // The new customer's id comes from the stored user id, and its record is found at index id
        // minus 1.
        JsonObject created = customer(Integer.parseInt(helper.getUser_ID()) - 1);
        assertEquals("mona.register@example.com", created.get("email").getAsString());
        assertEquals("Salem", created.get("lastName").getAsString());
        assertEquals("secret77", created.get("password").getAsString());
    }

    @Test
    public void forgotPasswordAsksForAnEmailThenSendsTheReset() throws Exception {
        MainActivityView main = main();
        // No customer is signed in here, so the person button opens the sign-in screen rather than
        // the profile.
        main.findViewById(R.id.header_person).performClick();
        AcMainSignIn signIn = opened(main, AcMainSignIn.class);
        assertTrue(AppRun.until(() -> signIn.findViewById(R.id.forgot_password) != null));
        signIn.findViewById(R.id.forgot_password).performClick();
        Dialog forgot = ShadowDialog.getLatestDialog();
        // Submitting with an empty email must show the miss_email snackbar in the dialog, and no
        // request is made.
        forgot.findViewById(R.id.submit).performClick();
        assertTrue(AppRun.until(() -> signIn.getString(R.string.miss_email).equals(
                text(forgot.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text))));

        // The wait lets the second submit pass the tap guard. Without it, the tap would be
        // ignored.
        later();
        ((TextView) forgot.findViewById(R.id.et_forgot_email)).setText("sara@example.com");
        forgot.findViewById(R.id.submit).performClick();
        assertTrue(AppRun.until(() -> signIn.getString(R.string.passwordrest).equals(ShadowToast.getTextOfLatestToast())));
        // A sent reset shows the passwordrest toast and closes the dialog.
        assertTrue(!forgot.isShowing());
    }

    /**
     * The person button opens AcProfileView only when a customer is signed in, so callers set the
     * preferences with signedIn first.
     */
    private AcProfileView profile() {
        MainActivityView main = main();
        main.findViewById(R.id.header_person).performClick();
        return opened(main, AcProfileView.class);
    }

    @Test
    public void profileShowsTheSignedInCustomer() throws Exception {
        signedIn(customer(0));
        AcProfileView profile = profile();
        assertTrue(AppRun.until(() -> profile.findViewById(R.id.tvUserName) != null));
        // The user name line joins the first and last names of customer 0.
        assertEquals("Sara Hassan", text(profile.findViewById(R.id.container), R.id.tvUserName));
        assertEquals("01000000001", text(profile.findViewById(R.id.container), R.id.tvMobileNum));
    }

    @Test
    public void editProfileLoadsTheCustomerAndSavesTheChangeOnTheServer() throws Exception {
        JsonObject omar = newCustomer("omar.edit@example.com");
        signedIn(omar);
        AcProfileView profile = profile();
        assertTrue(AppRun.until(() -> profile.findViewById(R.id.ibEditProfile) != null));
        profile.findViewById(R.id.ibEditProfile).performClick();
        // The edit form has loaded once the new customer's last name, "Adel", appears in the
        // second-name field.
        assertTrue(AppRun.until(() -> "Adel".equals(text(profile.findViewById(R.id.container), R.id.etSecoundName))));
        type(profile, R.id.etSecoundName, "Nabil");
        // A password is typed as well, and the check below confirms that the server stored it.
        type(profile, R.id.password, "secret22");
        later();
        profile.findViewById(R.id.btnSave).performClick();

        assertTrue(AppRun.until(() -> "Nabil".equals(helper.getLast_Name())));
        // The server changed the customer in its data, and omar is that same object, so the new
        // values can be read from it.
        assertEquals("Nabil", omar.get("lastName").getAsString());
        assertEquals("secret22", omar.get("password").getAsString());
    }

    /** The edit profile screen of a signed-in new customer, with the customer loaded. */
    private AcProfileView editProfile(String email) throws Exception {
        signedIn(newCustomer(email));
        AcProfileView profile = profile();
        assertTrue(AppRun.until(() -> profile.findViewById(R.id.ibEditProfile) != null));
        profile.findViewById(R.id.ibEditProfile).performClick();
        // The wait for "Adel" makes sure the form is filled before any field is changed.
        assertTrue(AppRun.until(() -> "Adel".equals(text(profile.findViewById(R.id.container), R.id.etSecoundName))));
        type(profile, R.id.password, "secret22");
        later();
        return profile;
    }

    @Test
    public void editProfileRefusedByTheServerGivesTheSaveButtonBack() throws Exception {
        AcProfileView profile = editProfile("omar.taken@example.com");
        // another customer's email: the server answers 200 with code 400
        type(profile, R.id.autoemail_profile, "sara@example.com");
        // The save button is made unclickable while the request is pending.
        profile.findViewById(R.id.btnSave).performClick();
        View save = profile.findViewById(R.id.btnSave);
        assertFalse(save.isClickable());

        // Once the refusal arrives, the button becomes clickable again, and the email preference
        // keeps the old address.
        assertTrue(AppRun.until(save::isClickable));
        assertEquals("omar.taken@example.com", helper.getEmail());
    }

    @Test
    public void editProfileLeftBeforeTheAnswerKeepsTheChange() throws Exception {
        AcProfileView profile = editProfile("omar.left@example.com");
        type(profile, R.id.etSecoundName, "Nabil");
        profile.findViewById(R.id.btnSave).performClick();

        // Closing the screen before the reply must not drop the change: the preference already
        // holds the new last name.
        AppRun.leaveBeforeTheAnswer(profile);
        assertEquals("Nabil", helper.getLast_Name());
    }

    @Test
    public void staticPageFromTheDrawerShowsThePage() throws Exception {
        MainActivityView main = main();
        // The first entry of the drawer's pages list is "About us".
        assertTrue(AppRun.until(() -> "About us".equals(text(row(main.findViewById(R.id.pagesList), 0), R.id.category_name))));
        row(main.findViewById(R.id.pagesList), 0).performClick();
        AcStaticPagesDetails page = opened(main, AcStaticPagesDetails.class);

        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // The WebView loads the page from Base_Url with the locale en_US, and the same address
        // fetched directly returns the page's heading.
        assertEquals(MyApplication.Base_Url + "v1/pages/about?locale=en_US", url);
        assertTrue(fetch(url).contains("<h1>About us</h1>"));
    }

    private AcSettingsView settings() throws Exception {
        MainActivityView main = main();
        // Page 3 of the drawer opens the settings screen.
        main.sendPageName(3);
        return opened(main, AcSettingsView.class);
    }

    @Test
    public void settingsSwitchToArabicRestartsOnTheArabicLayouts() throws Exception {
        AcSettingsView settings = settings();
        Spinner languages = settings.findViewById(R.id.spLanguage);
        // The language spinner lists three entries, and the one at position 2 sets the language to
        // "ar_EG".
        assertTrue(AppRun.until(() -> languages.getAdapter() != null && languages.getAdapter().getCount() == 3));
        languages.setSelection(2);
        assertTrue(AppRun.until(() -> "ar_EG".equals(helper.getlanguage())));

        // Changing the language starts MainActivityView again. The binding class of its root
        // layout ends in "ArImpl", which shows that the Arabic layout was inflated.
        MainActivityView arabic = opened(settings, MainActivityView.class);
        View root = ((ViewGroup) arabic.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(DataBindingUtil.bind(root).getClass().getSimpleName().endsWith("ArImpl"));
        assertEquals("الرئيسية", text(arabic.findViewById(R.id.toolbar), R.id.toolbarTittle));
    }

    @Test
    public void settingsCurrencyChangeConvertsTheStoredTotals() throws Exception {
        // The stored subtotal is 1000, in the store's currency before the change.
        helper.setSubTotal("1000");
        AcSettingsView settings = settings();
        Spinner currencies = settings.findViewById(R.id.spcurrency);
        // the hint, then EGP, USD and SAR as the exchange rates name them
        assertTrue(AppRun.until(() -> currencies.getAdapter() != null && currencies.getAdapter().getCount() == 4));
        // Position 2 is USD, because position 0 is the hint and position 1 is EGP.
        currencies.setSelection(2);

        assertTrue(AppRun.until(() -> "USD".equals(helper.getchannelCurrency())));
        // After switching to USD the stored subtotal of 1000 reads 20, so it was converted by the
        // exchange rates rather than kept.
        assertEquals("20", helper.getSubTotal());
        assertTrue(shadowOf(settings).getNextStartedActivity().getComponent().getClassName()
                .equals(MainActivityView.class.getName()));
    }

    @Test
    public void interestsTagIsKeptLocally() throws Exception {
        signedIn(customer(0));
        AcProfileView profile = profile();
        assertTrue(AppRun.until(() -> profile.findViewById(R.id.user_interests) != null));
        profile.findViewById(R.id.user_interests).performClick();
        MyInterestsActivity interests = opened(profile, MyInterestsActivity.class);
        assertTrue(AppRun.until(() -> "Clothes".equals(text(row(interests.findViewById(R.id.tagsRecycler), 0), R.id.title))));
        // Tapping the "Clothes" tag stores it in the local tags table, and column 3 holds the code
        // "clothes".
        row(interests.findViewById(R.id.tagsRecycler), 0).performClick();

        DB_Tags_Adapter tags = new DB_Tags_Adapter(interests);
        tags.openDB();
        try (Cursor rows = tags.getAllData()) {
            assertTrue(rows.moveToFirst());
            assertEquals("clothes", rows.getString(3));
        }
    }

    @Test
    public void logoutClearsTheCustomer() throws Exception {
        signedIn(customer(0));
        MainActivityView main = main();
        // The drawer shows the signed-in customer's first name before logging out.
        assertTrue(AppRun.until(() -> "Sara".equals(text(main.findViewById(R.id.nav_view), R.id.username))));
        // Page 5 of the drawer asks for confirmation in a dialog, and tvYes confirms the logout.
        main.sendPageName(5);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();

        // Logging out clears the customer's preferences to null, and the drawer returns to the
        // default user_name text.
        assertNull(helper.getUser_ID());
        assertNull(helper.getEmail());
        assertTrue(AppRun.until(() -> main.getString(R.string.user_name).equals(text(main.findViewById(R.id.nav_view), R.id.username))));
    }

    /** The cart as the server holds it. */
    private static String serverCart(String cartId) {
        // The cart is read from the server by its id, the same id the app keeps in the
        // preferences.
        return fetch("https://shop.example/store/web/app.php/api/v1/carts?cartId=" + cartId);
    }

    private static String fetch(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Any read failure gives an empty string instead of an exception, so a polled check
            // simply tries again.
            return "";
        }
    }
}
