/*
 * Presses the payment screen's print-invoice button for order 000042 and reads the written PDF
 * back as text, checking the order number, customer name, total and item details, and that an
 * Arabic name survives. printed() fills the preferences and the local cart that the screen reads,
 * builds AcMainPaymentView in its "Complete_PDF" state, and clicks the button. It then extracts
 * the text of every page. The two tests differ only in the first name they pass.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.checkout;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.store.businessboomers.store_app_interface.AppRun;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Adapter;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Constants;
import com.store.businessboomers.store_app_interface.comman.helpers.FileUtils;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FrPrintInvoiceTest {

    @After
    public void settle() throws Exception {
        AppRun.settle();
    }

    @Test
    public void printedInvoiceHoldsTheOrderItsItemsAndTotal() throws Exception {
        String text = printed("Sara");
        // "375.00 EGP" is (36000 + 1500) / 100, the subtotal and shipping fee set in printed(); "
        // M" and " 3" keep their leading space and are the size and quantity of the one cart row.
        for (String line : new String[]{"# 000042", "Name : Sara Adel", "375.00 EGP", "Shirt", " M", " 3"}) {
            assertTrue(line + " in " + text, text.contains(line));
        }
    }

    @Test
    public void printedInvoiceKeepsAnArabicName() throws Exception {
        // The name goes in as Unicode escapes and must come out of the PDF as the same characters,
        // not dropped by the font.
        String text = printed("\u0633\u0627\u0631\u0629");
        assertTrue(text, text.contains("\u0633\u0627\u0631\u0629"));
    }

    /** The text of the invoice that the print button writes for order 000042 of the given customer. */
    private static String printed(String firstName) throws Exception {
        PreferenceHelper helper = AppRun.behindTheStoreCheck("");
        // The order number set here also names the file read back below.
        helper.addData("orderNumber", "000042");
        helper.setCustomerDataObject("{\"firstName\":\"" + firstName + "\",\"lastName\":\"Adel\",\"street\":\"9 Nile St\",\"phoneNumber\":\"0100\"}");
        helper.setCheckbox("false");
        helper.setSubTotal("36000");
        helper.setShippingFee("1500");
        DB_Cart_Adapter cart = new DB_Cart_Adapter(RuntimeEnvironment.getApplication()).openDB();
        // One cart row of quantity 3 at 12000, so its 36000 matches the subtotal set above; the
        // adapter is closed before the activity opens its own.
        cart.add("7", "SHIRT-M-BLUE", "Shirt", 12000, 15000, "shirt.png", "Cotton", "M", "blue", 36000, 3, "5", "EGP", DB_Cart_Constants.TB_NAME);
        cart.close();
        // Writing the PDF needs the external storage permission granted on the shadowed
        // application.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AcMainPaymentView.class).putExtra("status", "Complete_PDF");
        AcMainPaymentView activity = Robolectric.buildActivity(AcMainPaymentView.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.btnPrintInvoice).performClick();

        // PdfPath showing is the screen's sign that the file was written; the path is then rebuilt
        // from FileUtils.getAppPath and the order number.
        assertTrue(activity.findViewById(R.id.PdfPath).getVisibility() == View.VISIBLE);
        PdfReader pdf = new PdfReader(FileUtils.getAppPath(activity) + "000042.pdf");
        StringBuilder text = new StringBuilder();
        // The reader numbers pages from 1 through getNumberOfPages inclusive; page texts are
        // joined with newlines so one page's last line cannot run into the next page's first.
        for (int page = 1; page <= pdf.getNumberOfPages(); page++) {
            text.append(new PdfTextExtractor(pdf).getTextFromPage(page)).append('\n');
        }
        pdf.close();
        return text.toString();
    }
}
