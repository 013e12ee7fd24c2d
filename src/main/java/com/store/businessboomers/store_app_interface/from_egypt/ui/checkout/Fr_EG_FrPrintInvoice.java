/*
 * Shows the order confirmation screen and builds, stores and opens a PDF invoice for the order
 * just placed. When the activity is created it reads the order number, the delivery and billing
 * details and the totals from PreferenceHelper, and the line items from the cart database, into
 * fields. createPdf later lays out those fields with iText. The PDF is named after the order
 * number under FileUtils.getAppPath, so once that file exists the print button opens the file
 * instead of building it again. If storage permission is missing, a permission activity is
 * started, and onResume builds the invoice once the "correct_permissions" flag has been set.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui.checkout;

import android.content.ActivityNotFoundException;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.html.WebColors;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Adapter;
import com.store.businessboomers.store_app_interface.comman.helpers.BroadcastHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.FileUtils;
import com.store.businessboomers.store_app_interface.comman.helpers.LogUtils;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.Confirmation_Model;
import com.store.businessboomers.store_app_interface.comman.services.models.CustomerDataAddressing;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentFrPrintInvoiceBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.permission.PermissionsChecker;
import com.store.businessboomers.store_app_interface.from_egypt.ui.permission.Fr_EG_PermissionsActivity;
import com.store.businessboomers.store_app_interface.from_egypt.ui.permission.Fr_EG_PermissionsChecker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Fragment that also handles clicks for its two buttons; onClick tells them apart by view id.
 */
public class Fr_EG_FrPrintInvoice extends Fragment implements View.OnClickListener {

    private PreferenceHelper Helper;
    private FragmentTransaction mFragmentTransaction;
    private FragmentManager mFragmentManager;
    private ArrayList<Confirmation_Model> arrayList;
    /**
     * Filled by initViews and get_Data; total holds the decimal string of an integer sum and is
     * parsed back to a double only when the PDF is drawn.
     */
    String orderNumber, currency, total, couponValue;
    int shipping, coupon, sub;
    FrEgFragmentFrPrintInvoiceBinding binding;
    /**
     * Delivery (Del) and billing (Bil) lines are formatted once in initViews and are only read
     * later by createPdf.
     */
    private String BilUsername, BilAddress, BilPhone, BilCountry, DelUsername, DelCountry, DelAddress, DelPhone;

    Fr_EG_PermissionsChecker checker;
    private String path;
    private File dir, file;
    private Image bgImage;
    private String textAnswer;
    /**
     * Gray shades for the product table: myColor fills the top band cell and myColor1 fills the
     * header cells.
     */
    BaseColor myColor = WebColors.getRGBColor("#9E9E9E");
    BaseColor myColor1 = WebColors.getRGBColor("#757575");
    private PdfPCell cell;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_eg_fragment_fr_print_invoice, container, false);
        AnimationUtils.loadAnimation(getActivity(), R.anim.slide_from_bottom);
        // From API 21 these flags go on the host activity's window rather than on this fragment's
        // view, so the edge-to-edge layout and hidden navigation bar stay in effect until
        // something else changes them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initPdf creates the permission checker that onClick uses, and initViews
        // creates Helper, which onResume reads after this method returns.
        initToolbar();
        initPdf();
        initViews();
    }

    private void initPdf() {
        checker = new Fr_EG_PermissionsChecker(getActivity());
        // Builds a folder under the external storage root and creates it, with any missing
        // parents, if it is absent; the invoice file itself is written under FileUtils.getAppPath
        // instead.
        path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Purchases/PDF Files";
        dir = new File(path);
        if (!dir.exists())
            dir.mkdirs();
    }


    /**
     * Keeps the activity's support fragment manager and a new transaction in fields.
     */
    private void initToolbar() {
        mFragmentManager = getActivity().getSupportFragmentManager();

        mFragmentTransaction = mFragmentManager.beginTransaction();
    }

    private void initViews() {
        arrayList = new ArrayList<>();
        binding.btnBackToStore.setOnClickListener(this);
        Helper = new PreferenceHelper(getActivity());
        binding.btnPrintInvoice.setOnClickListener(this);
        // Only with a stored order number is the number shown and the button label chosen;
        // otherwise orderNumber stays null and the button keeps its label from the layout.
        if (!Helper.getData("orderNumber").equals("") && Helper.getData("orderNumber") != null) {
            orderNumber = Helper.getData("orderNumber");
            binding.tvOrderNumber.setText(orderNumber);
            // onClick and createPdff build the path with the same expression, so all three look at
            // the same file, for example the app path followed by "1045.pdf" for order 1045.
            String filePath = FileUtils.getAppPath(getActivity()) + orderNumber + ".pdf";

            // An invoice that already exists from an earlier visit switches the label to the open
            // text right away.
            File file = new File(filePath);
            if (file.exists()) {
                binding.btnPrintInvoice.setText(getResources().getString(R.string.invoice_open));
            } else {
                binding.btnPrintInvoice.setText(getResources().getString(R.string.print));
            }
        }
        Gson json2 = new Gson();
        // The customer record is parsed from stored JSON with Gson, and each field below falls
        // back to its separate PreferenceHelper value when the parsed value is null.
        CustomerDataAddressing user2 = json2.fromJson(Helper.getCustomerDataObject(), CustomerDataAddressing.class);
        String first_name, last_name, country, city, address, phone;
        if (user2.getFirstName() != null) {
            first_name = user2.getFirstName();
        } else {
            first_name = Helper.getFirst_Name();
        }

        if (user2.getLastName() != null) {
            last_name = user2.getLastName();
        } else {
            last_name = Helper.getLast_Name();
        }
        // Whether the country is present is judged by getCountryCode, while the value taken is
        // getCountryName; city works the same way with getCity and getCityName.
        if (user2.getCountryCode() != null) {
            country = user2.getCountryName();
        } else {
            country = Helper.getCountry_Name();
        }
        if (user2.getCity() != null) {
            city = user2.getCityName();
        } else {
            city = Helper.getCity_Name();
        }

        if (user2.getStreet() != null) {
            address = user2.getStreet();
        } else {
            address = Helper.getAddress();
        }
        if (user2.getPhoneNumber() != null) {
            phone = user2.getPhoneNumber();
        } else {
            phone = Helper.getPhone();
        }

        // The checkbox is stored as the string "true". When it is set, billing comes from the
        // billing_* preferences; otherwise billing copies the delivery details. Delivery is built
        // the same way in both branches.
        if (Helper.getCheckbox().equals("true")) {
            DelUsername = first_name + " " + last_name;
            DelCountry = country + " " + city;
            DelAddress = address;
            // Phone lines are prefixed with the R.string.t text and a space.
            DelPhone = getString(R.string.t) + " " + phone;
            BilUsername = Helper.getBilling_First_Name() + " " + Helper.getBilling_Last_Name();
            BilCountry = Helper.getBilling_Country_NameShow() + " " + Helper.getBilling_City_NameShow();
            // The billing address joins the province name and the street address with a space.
            BilAddress = Helper.getBilling_proviance_name() + " " + Helper.getBilling_Address();
            BilPhone = getString(R.string.t) + " " + Helper.getBilling_Phone();
        } else {
            DelUsername = first_name + " " + last_name;
            DelCountry = country + " " + city;
            DelAddress = address;
            DelPhone = getString(R.string.t) + " " + phone;
            BilUsername = first_name + " " + last_name;
            BilCountry = country + " " + city;
            BilAddress = address;
            BilPhone = getString(R.string.t) + " " + phone;
        }
        get_Data();
    }


    /**
     * Loads every cart row into arrayList by fixed column index: 3 name, 4 new price, 5 old price,
     * 6 image, 8 size and 11 quantity. These indices must match the cart table layout, and a
     * quantity string that is not an integer throws NumberFormatException.
     */
    private void get_Data() {
        DB_Cart_Adapter orderDB_adapter = new DB_Cart_Adapter(getActivity());
        orderDB_adapter.openDB();
        Cursor cursor = orderDB_adapter.getAllData();

        // Clearing first keeps the list a copy of the cart even if this method runs more than
        // once.
        arrayList.clear();
        while (cursor.moveToNext()) {

            Confirmation_Model dataLoaded = new Confirmation_Model();

            dataLoaded.setName(cursor.getString(3));
            dataLoaded.setNew_price(cursor.getString(4));
            dataLoaded.setOld_price(cursor.getString(5));
            dataLoaded.setImage(cursor.getString(6));
            dataLoaded.setSize(cursor.getString(8));
            dataLoaded.setColor("2992e0");
            dataLoaded.setAmount(Integer.parseInt(cursor.getString(11)));

            arrayList.add(dataLoaded);
        }

        // Subtotal, shipping and coupon are read as whole integers, with null read as 0; a decimal
        // string such as "12.5" would throw NumberFormatException.
        if (Helper.getSubTotal() != null) {
            sub = Integer.parseInt(Helper.getSubTotal());
        } else {
            sub = 0;
        }

        if (Helper.getShippingFee() != null) {
            shipping = Integer.parseInt(Helper.getShippingFee());
        } else {
            shipping = 0;
        }

        if (Helper.getCoupon() != null) {
            coupon = Integer.parseInt(Helper.getCoupon());
        } else {
            coupon = 0;
        }

        // Sums the three integers, for example subtotal 500, shipping 30 and coupon 20 give "550";
        // this string is the only total printed on the invoice.
        total = String.valueOf(sub + shipping + coupon);
        currency = Helper.getchannelCurrency();
        // couponValue keeps the raw stored string, or "0" when none is stored.
        if (Helper.getCoupon() != null) {
            couponValue = Helper.getCoupon();
        } else {
            couponValue = "0";
        }
    }

    /**
     * One timestamp is shared by both buttons, so a click on either button within 500 ms of the
     * last accepted click on either one is ignored.
     */
    private long mLastClickTime = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBackToStore: {
                // For example, if a click was accepted at 10000 ms of uptime, a tap at 10300 gives
                // 300 < 500 and is dropped, while a tap at 10600 is accepted. elapsedRealtime is
                // monotonic, so clock changes do not affect this.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // This is the same broadcast that the back key sends in onResume.
                BroadcastHelper.sendInform(getActivity(), "Complete_order_after_print_pdfquick");
            }
            break;
            case R.id.btnPrintInvoice: {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // When permissions are missing, no PDF is built in this call; the permission
                // activity starts with request code 0, and generation resumes in onResume once the
                // "correct_permissions" flag is true.
                if (checker.lacksPermissions(PermissionsChecker.REQUIRED_PERMISSION)) {
                    Fr_EG_PermissionsActivity.startActivityForResult(getActivity(), 0, PermissionsChecker.REQUIRED_PERMISSION);

                } else {

                    String filePath = FileUtils.getAppPath(getActivity()) + orderNumber + ".pdf";
                    createPdf(filePath);
                }
            }
        }

    }

    /**
     * Entry point without arguments, used by onResume after permission is granted; it builds the
     * same path as onClick.
     */
    public void createPdff() {
        String filePath = FileUtils.getAppPath(getActivity()) + orderNumber + ".pdf";
        createPdf(filePath);
    }

    /**
     * An existing file is only opened and never rebuilt, so a saved invoice keeps the content it
     * had when it was first written. Otherwise the document is built, written to dest and then
     * opened.
     */
    public void createPdf(String dest) {
        File file = new File(dest);
        if (file.exists()) {
            try {
                FileUtils.openFile(getActivity(), new File(dest));
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException e) {
                LogUtils.LOGE("No application found to open this file.");
            }
        } else {
            try {
                // The Document constructor's default page size applies to the first page;
                // setPageSize after open only affects pages started after that.
                Document document = new Document();
                // The writer streams into dest from this point, and nothing is final until
                // document.close below.
                PdfWriter.getInstance(document, new FileOutputStream(dest));
                document.open();
                document.setPageSize(PageSize.A4);
                document.addCreationDate();
                document.addAuthor("Sample Storefront");
                document.addCreator(getActivity().getResources().getString(R.string.app_name));

                // Primary blue used for every label line; value lines use black.
                BaseColor colorPrimary = new BaseColor(0, 153, 204, 255);

                // Every font in the document comes from this one asset font. Identity-H encoding
                // with embedding lets any Unicode glyph that the font contains be written into the
                // PDF.
                BaseFont bf_bold = BaseFont.createFont("assets/fonts/Cairo-Black.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED);

                LineSeparator lineSeparator = new LineSeparator();
                // Alpha 68 of 255 makes the black rule a light, see-through gray.
                lineSeparator.setLineColor(new BaseColor(0, 0, 0, 68));

                // The layout follows a repeating pattern: a 36 pt centered title, then for each
                // field a 20 pt primary-colored label and a 26 pt black value, divided by empty
                // paragraphs and rules.
                Font dash_title = new Font(bf_bold, 36, Font.NORMAL, BaseColor.BLACK);
                Chunk chunkw = new Chunk("Order Details", dash_title);
                Paragraph paragraph = new Paragraph(chunkw);

                paragraph.setAlignment(Element.ALIGN_CENTER);
                document.add(paragraph);


                Font dash_key = new Font(bf_bold, 20, Font.NORMAL, colorPrimary);
                Chunk chunkq = new Chunk("Order No:", dash_key);
                Paragraph paragraph2 = new Paragraph(chunkq);
                document.add(paragraph2);

                dash_key = new Font(bf_bold, 26, Font.NORMAL, BaseColor.BLACK);
                Chunk chunksep = new Chunk("# " + orderNumber, dash_key);
                Paragraph paragraph_sep = new Paragraph(chunksep);
                document.add(paragraph_sep);

                // Adding Line Breakable Space....
                Paragraph paragraph33 = new Paragraph("");
                document.add(paragraph33);
                // A Chunk that wraps a LineSeparator draws a horizontal rule across the text width
                // at the current position.
                Chunk linesep = new Chunk(lineSeparator);
                document.add(linesep);
                // Adding Line Breakable Space....
                Paragraph paragraph_new = new Paragraph("");
                document.add(paragraph_new);
                dash_key = new Font(bf_bold, 20, Font.NORMAL, colorPrimary);

                Chunk chunk4 = new Chunk("Order Date:", dash_key);
                Paragraph paragraph3 = new Paragraph(chunk4);
                document.add(paragraph3);

                // The printed date is the device's date at the moment the PDF is generated,
                // formatted day/month/year, not a date read from the order.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                String formattedDate = simpleDateFormat.format(Calendar.getInstance().getTime());

                dash_key = new Font(bf_bold, 26, Font.NORMAL, BaseColor.BLACK);
                Chunk chunk5 = new Chunk(formattedDate, dash_key);
                Paragraph paragraph19 = new Paragraph(chunk5);
                document.add(paragraph19);

                // Adding Line Breakable Space....
                Paragraph paragraph34 = new Paragraph("");
                document.add(paragraph34);
                Chunk linesep1 = new Chunk(lineSeparator);
                document.add(linesep1);
                // Adding Line Breakable Space....
                Paragraph paragraph_new1 = new Paragraph("");
                document.add(paragraph_new1);
                dash_key = new Font(bf_bold, 20, Font.NORMAL, colorPrimary);

                Chunk chunk6 = new Chunk("Order By:", dash_key);
                Paragraph paragraph4 = new Paragraph(chunk6);
                document.add(paragraph4);

                // Adding Line Breakable Space....
                Paragraph paragraph21 = new Paragraph("");
                document.add(paragraph21);

                dash_key = new Font(bf_bold, 26, Font.NORMAL, BaseColor.BLACK);
                // Order By shows the delivery name, not the billing name.
                Chunk chunk7 = new Chunk(DelUsername, dash_key);
                Paragraph paragraph_s = new Paragraph(chunk7);
                document.add(paragraph_s);

                // Adding Line Breakable Space....
                Paragraph paragraph_s1 = new Paragraph("");
                document.add(paragraph_s1);
                Chunk linesep2 = new Chunk(lineSeparator);
                document.add(linesep2);
                // Adding Line Breakable Space....
                Paragraph paragraph_new25 = new Paragraph("");
                document.add(paragraph_new25);
                dash_key = new Font(bf_bold, 20, Font.NORMAL, colorPrimary);

                Chunk chunk8 = new Chunk("Total:", dash_key);
                Paragraph paragraph6 = new Paragraph(chunk8);
                document.add(paragraph6);

                dash_key = new Font(bf_bold, 26, Font.NORMAL, BaseColor.BLACK);
                // Adding Line Breakable Space....
                Paragraph paragraph_s3 = new Paragraph("");
                document.add(paragraph_s3);

                // The integer total is parsed to a double, formatted by Utils.PriceFormat and
                // followed by the currency, so "550" is passed in as 550.0.
                Chunk chunk9 = new Chunk(Utils.PriceFormat(Double.parseDouble(total)) + " " + currency, dash_key);
                Paragraph paragraph25 = new Paragraph(chunk9);
                document.add(paragraph25);

                // Adding Line Breakable Space....
                Paragraph paragraph_s4 = new Paragraph("");
                document.add(paragraph_s4);
                Chunk linesep3 = new Chunk(lineSeparator);
                document.add(linesep3);

                // Adding Line Breakable Space....
                Paragraph paragraph36 = new Paragraph("");
                document.add(paragraph36);

                // Section heading in 25 pt gray italic, centered, unlike the left-aligned label
                // lines.
                dash_key = new Font(bf_bold, 25, Font.ITALIC, BaseColor.GRAY);
                Chunk chunk_ad = new Chunk("Address", dash_key);
                Paragraph paragraph5 = new Paragraph(chunk_ad);
                paragraph5.setAlignment(Element.ALIGN_CENTER);
                document.add(paragraph5);


                // Adding Line Breakable Space....
                Paragraph paragraph37 = new Paragraph("");
                document.add(paragraph37);
                // Adding Line Breakable Space....
                Paragraph paragraph38 = new Paragraph("");
                document.add(paragraph38);
                // Adding Line Breakable Space....
                Paragraph paragraph39 = new Paragraph("");
                document.add(paragraph39);

                dash_key = new Font(bf_bold, 20, Font.NORMAL, colorPrimary);

                Chunk chunk10 = new Chunk("Deliver To:", dash_key);
                Paragraph paragraph_d = new Paragraph(chunk10);
                document.add(paragraph_d);

                // Adding Line Breakable Space....
                Paragraph paragraph10 = new Paragraph("");
                document.add(paragraph10);

                dash_key = new Font(bf_bold, 26, Font.NORMAL, BaseColor.BLACK);

                // The same 26 pt black font serves all four delivery lines, each prefixed with its
                // field name.
                Chunk chunk11 = new Chunk("Name : " + DelUsername, dash_key);
                Paragraph paragraph7 = new Paragraph(chunk11);
                document.add(paragraph7);
                // Adding Line Breakable Space....
                Paragraph paragraph18 = new Paragraph("");
                document.add(paragraph18);

                Chunk chunk12 = new Chunk("Address : " + DelAddress, dash_key);
                Paragraph paragraph13 = new Paragraph(chunk12);
                document.add(paragraph13);
                // Adding Line Breakable Space....
                Paragraph paragraph16 = new Paragraph("");
                document.add(paragraph16);

                Chunk chunk13 = new Chunk("Country : " + DelCountry, dash_key);
                Paragraph paragraph14 = new Paragraph(chunk13);
                document.add(paragraph14);
                // Adding Line Breakable Space....
                Paragraph paragraph121 = new Paragraph("");
                document.add(paragraph121);

                Chunk chunk14 = new Chunk("Phone : " + DelPhone, dash_key);
                Paragraph paragraph11 = new Paragraph(chunk14);
                document.add(paragraph11);
                // Adding Line Breakable Space....
                Paragraph paragraph331 = new Paragraph("");
                document.add(paragraph331);
                Chunk linesep4 = new Chunk(lineSeparator);
                document.add(linesep4);

                // Adding Line Breakable Space....
                Paragraph paragraph40 = new Paragraph("");
                document.add(paragraph40);

                dash_key = new Font(bf_bold, 20, Font.NORMAL, colorPrimary);
                Chunk chunk15 = new Chunk("Billing To:", dash_key);
                Paragraph paragraph22 = new Paragraph(chunk15);
                document.add(paragraph22);

                // Adding Line Breakable Space....
                Paragraph paragraph23 = new Paragraph("");
                document.add(paragraph23);

                dash_key = new Font(bf_bold, 26, Font.NORMAL, BaseColor.BLACK);

                // The billing block mirrors the delivery block but reads the Bil* fields.
                Chunk chunk16 = new Chunk("Name : " + BilUsername, dash_key);
                Paragraph paragraph17 = new Paragraph(chunk16);
                document.add(paragraph17);
                // Adding Line Breakable Space....
                Paragraph paragraph24 = new Paragraph("");
                document.add(paragraph24);

                Chunk chunk17 = new Chunk("Address : " + BilAddress, dash_key);
                Paragraph paragraph15 = new Paragraph(chunk17);
                document.add(paragraph15);
                // Adding Line Breakable Space....
                Paragraph paragraph19s = new Paragraph("");
                document.add(paragraph19s);

                Chunk chunk18 = new Chunk("Country : " + BilCountry, dash_key);
                Paragraph paragraph8 = new Paragraph(chunk18);
                document.add(paragraph8);
                // Adding Line Breakable Space....
                Paragraph paragraph21s = new Paragraph("");
                document.add(paragraph21s);

                Chunk chunk19 = new Chunk("Phone : " + BilPhone, dash_key);
                Paragraph paragraph9 = new Paragraph(chunk19);
                document.add(paragraph9);
                // Adding Line Breakable Space....
                Paragraph paragraph351 = new Paragraph("");
                document.add(paragraph351);
                Chunk linesep5 = new Chunk(lineSeparator);
                document.add(linesep5);
                // Adding Line Breakable Space....
                Paragraph paragraph352 = new Paragraph("");
                document.add(paragraph352);

                // Product Details
                dash_key = new Font(bf_bold, 20, Font.NORMAL, BaseColor.GRAY);
                Chunk chunk20 = new Chunk("Product Details", dash_key);
                Paragraph paragraph20 = new Paragraph(chunk20);
                paragraph20.setAlignment(Element.ALIGN_CENTER);
                document.add(paragraph20);
                // Adding Line Breakable Space....
                Paragraph paragraph36s = new Paragraph("");
                document.add(paragraph36s);
                Chunk linesep33 = new Chunk(lineSeparator);
                document.add(linesep33);
                // Adding Line Breakable Space....
                Paragraph paragraph36ss = new Paragraph("");
                document.add(paragraph36ss);


                // A one-column table at full width holding one empty cell; it is nested in cell1
                // to form the gray band at the top of the product table.
                PdfPTable pestTable = new PdfPTable(1);
                pestTable.setWidthPercentage(100);

                cell = new PdfPCell();

                cell.setColspan(1);
                pestTable.addCell(cell);

                // Four columns with relative widths 6:50:50:50, so the index column gets about
                // 6/156 ≈ 3.8% of the width and each other column about 32%.
                PdfPTable product = new PdfPTable(4);
                product.setWidths(new float[]{6, 50, 50, 50});
                PdfPCell cell1 = new PdfPCell();
                cell1.setBackgroundColor(myColor);
                // The band cell is given a column span of 20 so that it covers the whole first row
                // of the four-column table.
                cell1.setColspan(20);
                cell1.addElement(pestTable);
                product.addCell(cell1);

                PdfPCell cell3 = new PdfPCell();
                cell3.setColspan(20);
                cell3.setBackgroundColor(myColor1);

                // Header row
                PdfPCell cell4;
                // Header cells use Phrase without a font, so they are drawn in iText's default
                // font, not the Cairo font.
                cell4 = new PdfPCell(new Phrase("#"));
                cell4.setBackgroundColor(myColor1);
                product.addCell(cell4);


                cell4 = new PdfPCell(new Phrase("Product Name"));
                cell4.setBackgroundColor(myColor1);
                product.addCell(cell4);

                cell4 = new PdfPCell(new Phrase("Product Size"));
                cell4.setBackgroundColor(myColor1);
                product.addCell(cell4);

                cell4 = new PdfPCell(new Phrase("Product Quantity"));
                cell4.setBackgroundColor(myColor1);
                product.addCell(cell4);

                cell4 = new PdfPCell();


                // One row per cart item: a 1-based index, then name, size and quantity, each
                // prefixed with a space. An empty cart leaves only the band and the header row.
                for (int i = 0; i < arrayList.size(); i++) {
                    product.addCell(String.valueOf(i + 1));
                    product.addCell(" " + arrayList.get(i).getName());
                    product.addCell(" " + arrayList.get(i).getSize());
                    product.addCell(" " + String.valueOf(arrayList.get(i).getAmount()));
                }

                // Adding Line Breakable Space....
                Paragraph paragraph1332 = new Paragraph("");
                document.add(paragraph1332);
                Paragraph paragraph1333 = new Paragraph("");
                document.add(paragraph1333);
                // The table goes in after two empty paragraphs that add vertical space below the
                // last rule.
                document.add(product);


                // Closing flushes and finishes the PDF, so this must happen before the existence
                // check and before the file is opened in a viewer.
                document.close();

                String filePath = FileUtils.getAppPath(getActivity()) + orderNumber + ".pdf";
                file = new File(filePath);
                // On success the button changes to the open label, the saved path is shown and the
                // file is handed to a viewer through FileUtils.openFile.
                if (file.exists()) {
                    binding.btnPrintInvoice.setText(getResources().getString(R.string.invoice_open));
                    binding.PdfPath.setVisibility(View.VISIBLE);
                    binding.pdfPathStorage.setText(dest);
                    FileUtils.openFile(getActivity(), new File(dest));
                } else {
                    binding.btnPrintInvoice.setText(getResources().getString(R.string.print));
                }

            } catch (IOException e) {
                LogUtils.LOGE("createPdf: Error " + e.getLocalizedMessage());
            } catch (DocumentException e) {
                LogUtils.LOGE("createPdf: Error " + e.getLocalizedMessage());
            } catch (ActivityNotFoundException e) {
                LogUtils.LOGE("No application found to open this file.");
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is consumed once: the invoice is built, then the flag is reset to false, so
        // later resumes do not build it again.
        if (Helper.getBoolean("correct_permissions")) {
            createPdff();
            Helper.addData("correct_permissions", false);
        }

        // The root view must be focusable and focused to receive key events through its
        // OnKeyListener.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                // Back is handled on ACTION_UP by sending the completion broadcast and returning
                // true, which stops normal back navigation; ACTION_DOWN and other keys return
                // false.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    BroadcastHelper.sendInform(getActivity(), "Complete_order_after_print_pdfquick");
                    return true;
                }
            }
            return false;
        });

    }
}
