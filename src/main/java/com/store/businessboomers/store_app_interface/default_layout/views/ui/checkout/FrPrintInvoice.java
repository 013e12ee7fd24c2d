/*
 * Shows the order-complete screen after checkout and turns the stored order into a PDF invoice, or
 * opens that PDF when it already exists. onActivityCreated runs initToolbar, initPdf and initViews
 * in that order, and initViews ends by calling get_Data. Together they fill the order number,
 * address strings and totals that createPdf later prints, so createPdf relies on them having run
 * first. Printing goes through a storage-permission check, and once the permission flag is set,
 * onResume finishes the job through createPdff. The toolbar back button, the back-to-store button
 * and the hardware back key all end the flow with the same broadcast.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.checkout;

import android.content.ActivityNotFoundException;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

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
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.LogUtils;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.Confirmation_Model;
import com.store.businessboomers.store_app_interface.comman.services.models.CustomerDataAddressing;
import com.store.businessboomers.store_app_interface.databinding.FragmentFrPrintInvoiceBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.permission.PermissionsActivity;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.permission.PermissionsChecker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class FrPrintInvoice extends Fragment implements View.OnClickListener {
    /**
     * Set in onCreateView. The init methods and createPdf reach their views through it, so it is
     * null until the layout is inflated.
     */
    FragmentFrPrintInvoiceBinding binding;

    //Prducts Details
    private ArrayList<Confirmation_Model> arrayList;
    /**
     * Created in initViews. onResume also reads it, which works because onActivityCreated runs
     * before onResume.
     */
    private PreferenceHelper Helper;
    /**
     * orderNumber comes from the "orderNumber" preference and also names the PDF file. couponValue
     * is set in get_Data to the raw coupon text, or "0" when none is stored.
     */
    String orderNumber, couponValue;
    private String textAnswer;
    /**
     * Whole-number amounts parsed in get_Data; their sum becomes total.
     */
    int sub,shipping,coupon;
    /**
     * Cell backgrounds for the product table: myColor for the top spacer row, myColor1 for the
     * header cells.
     */
    BaseColor myColor = WebColors.getRGBColor("#9E9E9E");
    BaseColor myColor1 = WebColors.getRGBColor("#757575");
    /**
     * One field reused while the product table is built; each new PdfPCell replaces it before it
     * is added.
     */
    private PdfPCell cell;
    private Image bgImage;
    private File dir;
    private File file;
    /**
     * Folder under the external storage root that initPdf creates when it is absent.
     */
    private String path;
    /**
     * Created in initPdf and consulted on every print click.
     */
    PermissionsChecker checker;
    /**
     * Delivery and billing lines assembled in initViews and written as they are into the PDF's
     * address sections.
     */
    private String DelUsername,DelCountry,DelAddress,DelPhone;
    private String BilUsername,BilCountry,BilAddress,BilPhone;
    /**
     * total is the summed amount as text, parsed again as a double when printed. currency is
     * appended after it.
     */
    String total, currency;
    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;
    /**
     * Shared by the toolbar back button and both buttons in onClick, so a tap on any of them
     * blocks all three for 500 ms.
     */
    private long mLastClickTime = 0;


    /**
     * Inflates through data binding so views are reached through typed fields, then plays the
     * slide-from-bottom animation on the view holder before returning the root.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fr_print_invoice, container, false);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_from_bottom);
        binding.viewHolder.startAnimation(animation);
        return binding.getRoot();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initToolbar needs the binding from onCreateView, and initViews fills every field
        // createPdf reads, so these calls must come after inflation and before any print.
        initToolbar();
        initPdf();
        initViews();

    }

    /**
     * Creates the permission checker used by onClick and makes sure the folder at path exists.
     */
    private void initPdf() {
        checker = new PermissionsChecker(getActivity());
        path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Purchases/PDF Files";
        dir = new File(path);
        if (!dir.exists())
            dir.mkdirs();

    }

    private void initToolbar() {
        mFragmentManager = getActivity().getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();
        ((TextView) binding.appBar.findViewById(R.id.toolbarTittle)).setText(getResources().getString(R.string.print_ivoice));
        View back = binding.appBar.findViewById(R.id.btnBack);
        back.setOnClickListener(arg0 -> {
            // Debounce. With the last tap at 1000 ms elapsed, a tap at 1300 ms gives 300 < 500 and
            // is ignored; a tap at 1600 ms passes and resets the clock.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500){
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // Leaves the screen by broadcast rather than by popping the fragment. The same action
            // string is sent from onClick and the key listener, so receivers see one event for
            // every exit.
            BroadcastHelper.sendInform(getActivity(),"Complete_order_after_print_pdfquick");

        });
    }

    private void initViews() {
        // When online, the colour is read through MyApplication.res; when offline, from the
        // fragment's own resources.
        if (GlobalClass.isOnline)
            binding.appBar.findViewById(R.id.toolbarlin).setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
        else
            binding.appBar.findViewById(R.id.toolbarlin).setBackgroundColor(getResources().getColor(R.color.DefaultPrimary));
        arrayList = new ArrayList<>();
        binding.btnBackToStore.setOnClickListener(this);
        Helper = new PreferenceHelper(getActivity());
        binding.btnPrintInvoice.setOnClickListener(this);
        // The order number is shown and the button label chosen only when a non-empty order number
        // is stored. Otherwise orderNumber keeps its earlier value (null on first run) and the
        // button keeps its layout text.
        if (Helper.getData("orderNumber") != null && !Helper.getData("orderNumber").equals("")) {
            orderNumber = Helper.getData("orderNumber");
            binding.tvOrderNumber.setText(orderNumber);
            // Same path createPdf writes to. If that file is already there, the button offers to
            // open it instead of printing.
            File yourFile = new File(FileUtils.getAppPath(getActivity()) + orderNumber + ".pdf");
            if (yourFile.exists()) {
                binding.btnPrintInvoice.setText(getResources().getString(R.string.invoice_open));
            } else {
                binding.btnPrintInvoice.setText(getResources().getString(R.string.print));
            }

        }
        Gson gson = new Gson();
        // The customer profile is stored as JSON in preferences. Each field below falls back to
        // its separate preference when the JSON field is null. For example, JSON without a street
        // leaves getStreet() null, so addressD comes from Helper.getAddress().
        CustomerDataAddressing customerDataAddressing = gson.fromJson(Helper.getCustomerDataObject(), CustomerDataAddressing.class);
        String firstName = "", lastName = "", countryId = "", cityId = "", addressD = "", phoneNumber = "";
        if (customerDataAddressing.getFirstName() != null) {
            firstName = customerDataAddressing.getFirstName();
        } else
            firstName = Helper.getFirst_Name();
        if (customerDataAddressing.getLastName() != null) {
            lastName = customerDataAddressing.getLastName();
        } else
            lastName = Helper.getLast_Name();
        // Presence of the country code, and on the next branch the city, decides whether the names
        // are taken from the JSON object or from preferences.
        if (customerDataAddressing.getCountryCode() != null) {
            countryId = customerDataAddressing.getCountryName();
        } else
            countryId = Helper.getCountry_Name();
        if (customerDataAddressing.getCity() != null) {
            cityId = customerDataAddressing.getCityName();
        } else
            cityId = Helper.getCity_Name();
        if (customerDataAddressing.getStreet() != null) {
            addressD = customerDataAddressing.getStreet();
        } else
            addressD = Helper.getAddress();
        if (customerDataAddressing.getPhoneNumber() != null) {
            phoneNumber = customerDataAddressing.getPhoneNumber();
        } else
            phoneNumber = Helper.getPhone();

        // When the stored checkbox text is "true", billing comes from the separate billing
        // preferences. With any other value, billing copies the delivery fields. Delivery is built
        // the same way in both branches, e.g. country A and city B give DelCountry "A B".
        if (Helper.getCheckbox().equals("true")) {
            DelUsername = firstName + " " + lastName;
            DelCountry = countryId + " " + cityId;
            DelAddress = addressD;
            // The phone line is prefixed with the R.string.t resource and a space.
            DelPhone = getString(R.string.t) + " " + phoneNumber;

            BilUsername = Helper.getBilling_First_Name() + " " + Helper.getBilling_Last_Name();
            BilCountry = Helper.getBilling_Country_NameShow() + " " + Helper.getBilling_City_NameShow();
            // The billing address joins the province name and the street with a space.
            BilAddress = Helper.getBilling_proviance_name() + " " + Helper.getBilling_Address();
            BilPhone = getString(R.string.t) + " " + Helper.getBilling_Phone();

        } else {
            DelUsername = firstName + " " + lastName;
            DelCountry = countryId + " " + cityId;
            DelAddress = addressD;
            DelPhone = getString(R.string.t) + " " + phoneNumber;

            BilUsername = firstName + " " + lastName;
            BilCountry = countryId + " " + cityId;
            BilAddress = addressD;
            BilPhone = getString(R.string.t) + " " + phoneNumber;
        }
        // Cart rows and totals load last, so all invoice data is in place before any click can
        // trigger createPdf.
        get_Data();
    }

    /**
     * Copies every cart row from the database into arrayList and parses the money amounts kept in
     * preferences.
     */
    private void get_Data() {
        DB_Cart_Adapter dbh = new DB_Cart_Adapter(getActivity());
        dbh.openDB();
        Cursor cursor = dbh.getAllData();
        // Cleared first so a repeated call does not duplicate items.
        arrayList.clear();
        // Columns are read by fixed index (3 name, 4 and 5 prices, 6 image, 8 size, 11 quantity),
        // so this depends on the cart table's column order. A non-numeric quantity throws
        // NumberFormatException.
        while (cursor.moveToNext()) {
            Confirmation_Model item = new Confirmation_Model();
            item.setName(cursor.getString(3));
            item.setNew_price(cursor.getString(4));
            item.setOld_price(cursor.getString(5));
            item.setImage(cursor.getString(6));
            item.setSize(cursor.getString(8));
            // Every item gets the same constant colour rather than a value from the cursor.
            item.setColor("2992e0");
            item.setAmount(Integer.parseInt(cursor.getString(11)));
            arrayList.add(item);

        }
        // Each amount must be whole-number text when present; a value such as "12.5" makes
        // Integer.parseInt throw NumberFormatException. A missing value counts as 0.
        if (Helper.getSubTotal() != null)
            sub = Integer.parseInt(Helper.getSubTotal());
        else
            sub = 0;

        if (Helper.getShippingFee() != null)
            shipping = Integer.parseInt(Helper.getShippingFee());
        else
            shipping = 0;

        if (Helper.getCoupon() != null) {
            coupon = Integer.parseInt(Helper.getCoupon());
        } else
            coupon = 0;

        // Sum of the three parsed amounts as text. For example, sub 100, shipping 20 and coupon 5
        // give "125"; the coupon amount is added like the other two.
        total = String.valueOf(sub + shipping + coupon);
        currency = Helper.getchannelCurrency();
        if (Helper.getCoupon() != null) {
            couponValue = Helper.getCoupon();
        } else {
            couponValue = "0";
        }

    }

    @Override
    public void onClick(View v) {

        // Both buttons share the 500 ms debounce, and so does the toolbar back button.
        switch (v.getId()) {
            case R.id.btnBackToStore:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                BroadcastHelper.sendInform(getActivity(),"Complete_order_after_print_pdfquick");
                break;
            case R.id.btnPrintInvoice:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Without the required permission, this starts PermissionsActivity for a result
                // and prints nothing now. onResume prints later, once the "correct_permissions"
                // flag reads true.
                if (checker.lacksPermissions(PermissionsChecker.REQUIRED_PERMISSION)) {
                    PermissionsActivity.startActivityForResult(getActivity(), 0, PermissionsChecker.REQUIRED_PERMISSION);
                } else {
                    createPdf(FileUtils.getAppPath(getActivity()) + orderNumber + ".pdf");
                }

                break;
        }

    }
    /**
     * Builds or opens the invoice at the standard path for the current order number. onResume uses
     * it after the permission flow.
     */
    public void createPdff() {
        createPdf(FileUtils.getAppPath(getActivity()) + orderNumber + ".pdf");
    }

    /**
     * If the file exists, it is opened in a viewer. Otherwise the invoice is built, written to
     * pdfPath, and then opened. Failures are only logged, never shown to the user.
     */
    public void createPdf(String pdfPath) {
        File file = new File(pdfPath);
        // An existing file is never rebuilt, so later changes to the order do not reach it.
        if (file.exists()) {
            try {
                FileUtils.openFile(getActivity(), new File(pdfPath));

            } catch (IOException | ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            try {

                Document document = new Document();
                // The writer is attached before open() so that every element added afterwards
                // streams into pdfPath.
                PdfWriter.getInstance(document, new FileOutputStream(pdfPath));
                document.open();
                document.setPageSize(PageSize.A4);
                document.addCreationDate();
                document.addAuthor("Sample Store Co");
                document.addCreator(getActivity().getResources().getString(R.string.app_name));

                BaseColor colorAccent = new BaseColor(0, 153, 204, 255);
                // Loads the font from the assets path with Identity-H encoding and embeds it, so
                // the glyphs used travel inside the PDF.
                BaseFont fontSubTitle = BaseFont.createFont("assets/fonts/Cairo-Black.ttf", BaseFont.IDENTITY_H, true);
                float fontSize = 20.0f;
                float valueFontSize = 26.0f;

                LineSeparator lineSeparator = new LineSeparator();
                // Separator drawn black with alpha 68 of 255, roughly 27% opacity.
                lineSeparator.setLineColor(new BaseColor(0, 0, 0, 68));
                Font titleTable = new Font(fontSubTitle, 36.0f, Font.NORMAL, BaseColor.BLACK);
                // Each section below follows one pattern: an accent-coloured label, a value in
                // larger black text, then an empty paragraph, a separator and another empty
                // paragraph as spacing.
                Chunk titleTab = new Chunk("Order Details", titleTable);
                Paragraph preface1 = new Paragraph(titleTab);
                preface1.setAlignment(Element.ALIGN_CENTER);
                document.add(preface1);

                Font orderno = new Font(fontSubTitle, fontSize, Font.NORMAL, colorAccent);
                Chunk orderT = new Chunk("Order No:", orderno);
                Paragraph preface4 = new Paragraph(orderT);
                document.add(preface4);

                Font valueordr = new Font(fontSubTitle, valueFontSize, Font.NORMAL, BaseColor.BLACK);
                Chunk order = new Chunk("# " + orderNumber, valueordr);
                Paragraph preface3 = new Paragraph(order);
                document.add(preface3);

                // Empty paragraphs add vertical space around the separator.
                document.add(new Paragraph(""));
                document.add(new Chunk(lineSeparator));
                document.add(new Paragraph(""));

                Font orderdate = new Font(fontSubTitle, fontSize, Font.NORMAL, colorAccent);
                Chunk dateT = new Chunk("Order Date:", orderdate);
                Paragraph preface5 = new Paragraph(dateT);
                document.add(preface5);

                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                Font valueorderDate = new Font(fontSubTitle, valueFontSize, Font.NORMAL, BaseColor.BLACK);
                // The order date printed is the moment the PDF is built, formatted day/month/year,
                // not a stored order date.
                Chunk date = new Chunk(dateFormat.format(Calendar.getInstance().getTime()), valueorderDate);
                Paragraph preface6 = new Paragraph(date);
                document.add(preface6);

                document.add(new Paragraph(""));
                document.add(new Chunk(lineSeparator));
                document.add(new Paragraph(""));

                Font ordeby = new Font(fontSubTitle, fontSize, Font.NORMAL, colorAccent);
                Chunk by = new Chunk("Order By:", ordeby);
                Paragraph preface7 = new Paragraph(by);
                document.add(preface7);
                document.add(new Paragraph(""));

                Font valueorderBy = new Font(fontSubTitle, valueFontSize, Font.NORMAL, BaseColor.BLACK);
                // The "Order By" value uses the delivery name.
                Chunk orderby = new Chunk(DelUsername, valueorderBy);
                Paragraph preface8 = new Paragraph(orderby);
                document.add(preface8);

                document.add(new Paragraph(""));
                document.add(new Chunk(lineSeparator));
                document.add(new Paragraph(""));
                Chunk tot = new Chunk("Total:", ordeby);
                Paragraph preface9 = new Paragraph(tot);
                document.add(preface9);
                document.add(new Paragraph(""));

                // total is parsed as a double for Utils.PriceFormat, and the currency text follows
                // after a space.
                Chunk totalPrice = new Chunk(Utils.PriceFormat(Double.parseDouble(total)) + " " + currency, valueorderBy);
                Paragraph preface10 = new Paragraph(totalPrice);
                document.add(preface10);

                document.add(new Paragraph(""));
                document.add(new Chunk(lineSeparator));
                document.add(new Paragraph(""));

                //end of order details
                Font titleAddressTable = new Font(fontSubTitle, 25.0f, Font.ITALIC, BaseColor.GRAY);
                // Centred grey italic heading that opens the address sections.
                Chunk titleAddress = new Chunk("Address", titleAddressTable);
                Paragraph preface12 = new Paragraph(titleAddress);
                preface12.setAlignment(Element.ALIGN_CENTER);

                document.add(preface12);
                document.add(new Paragraph(""));
                document.add(new Paragraph(""));
                document.add(new Paragraph(""));

                Font deliveryddtello = new Font(fontSubTitle, fontSize, Font.NORMAL, colorAccent);
                Chunk delivery = new Chunk("Deliver To:", deliveryddtello);
                Paragraph preface11 = new Paragraph(delivery);
                document.add(preface11);
                document.add(new Paragraph(""));

                Font deliverInfotello = new Font(fontSubTitle, valueFontSize, Font.NORMAL, BaseColor.BLACK);
                Chunk DeliverToName = new Chunk("Name : " + DelUsername, deliverInfotello);
                Paragraph preface13 = new Paragraph(DeliverToName);
                document.add(preface13);
                document.add(new Paragraph(""));

                Chunk DeliverToAddress = new Chunk("Address : " + DelAddress, deliverInfotello);
                Paragraph preface14 = new Paragraph(DeliverToAddress);
                document.add(preface14);
                document.add(new Paragraph(""));

                Chunk DeliverToCountry = new Chunk("Country : " + DelCountry, deliverInfotello);
                Paragraph preface15 = new Paragraph(DeliverToCountry);
                document.add(preface15);
                document.add(new Paragraph(""));
                Chunk DeliverToNumber = new Chunk("Phone : " + DelPhone, deliverInfotello);
                Paragraph preface16 = new Paragraph(DeliverToNumber);
                document.add(preface16);

                document.add(new Paragraph(""));
                document.add(new Chunk(lineSeparator));
                document.add(new Paragraph(""));

                Font Billtello = new Font(fontSubTitle, fontSize, Font.NORMAL, colorAccent);
                // The billing section mirrors the delivery one line for line, using the Bil
                // fields.
                Chunk ToTilte = new Chunk("Billing To:", Billtello);
                Paragraph preface17 = new Paragraph(ToTilte);
                document.add(preface17);
                document.add(new Paragraph(""));

                Font BillInfoTello = new Font(fontSubTitle, valueFontSize, Font.NORMAL, BaseColor.BLACK);
                Chunk billToName = new Chunk("Name : " + BilUsername, BillInfoTello);
                Paragraph preface18 = new Paragraph(billToName);
                document.add(preface18);
                document.add(new Paragraph(""));

                Chunk BillToAddress = new Chunk("Address : " + BilAddress, BillInfoTello);
                Paragraph preface19 = new Paragraph(BillToAddress);
                document.add(preface19);
                document.add(new Paragraph(""));

                Chunk BillToCountry = new Chunk("Country : " + BilCountry, BillInfoTello);
                Paragraph preface20 = new Paragraph(BillToCountry);
                document.add(preface20);
                document.add(new Paragraph(""));
                Chunk BillTONumber = new Chunk("Phone : " + BilPhone, BillInfoTello);
                Paragraph preface21 = new Paragraph(BillTONumber);
                document.add(preface21);

                document.add(new Paragraph(""));
                document.add(new Chunk(lineSeparator));
                document.add(new Paragraph(""));

                //end of Billing.
                Font ProdutTitle = new Font(fontSubTitle, 20.0f, Font.NORMAL, BaseColor.GRAY);
                Chunk ProTitle = new Chunk("Product Details", ProdutTitle);
                Paragraph preface22 = new Paragraph(ProTitle);
                preface22.setAlignment(Element.ALIGN_CENTER);

                document.add(preface22);
                document.add(new Paragraph(""));
                //end of product details

                document.add(new Chunk(lineSeparator));
                document.add(new Paragraph(""));
                // A one-column, full-width table holding one empty cell, nested below as a spacer
                // at the top of the product table.
                PdfPTable table_placetaker = new PdfPTable(1);
                table_placetaker.setWidthPercentage(100);
                cell = new PdfPCell();
                cell.setColspan(1);
                table_placetaker.addCell(cell);


                // Four columns with relative widths 6:50:50:50. Out of the total 156, the index
                // column gets about 3.8% and each other column about 32%.
                PdfPTable table_products = new PdfPTable(4);
                table_products.setWidths(new float[]{6, 50, 50, 50});
                cell = new PdfPCell();
                cell.setBackgroundColor(myColor);
                cell.setColspan(20);
                // The first row is a myColor cell wrapping the spacer table.
                cell.addElement(table_placetaker);
                table_products.addCell(cell);

                cell = new PdfPCell();
                cell.setColspan(20);
                cell.setBackgroundColor(myColor1);

                // Header row of four labels, each on a myColor1 background.
                cell = new PdfPCell(new Phrase("#"));
                cell.setBackgroundColor(myColor1);
                table_products.addCell(cell);

                cell = new PdfPCell(new Phrase("Product Name"));
                cell.setBackgroundColor(myColor1);
                table_products.addCell(cell);

                cell = new PdfPCell(new Phrase("Product Size"));
                cell.setBackgroundColor(myColor1);
                table_products.addCell(cell);

                cell = new PdfPCell(new Phrase("Product Quantity"));
                cell.setBackgroundColor(myColor1);
                table_products.addCell(cell);

                cell = new PdfPCell();
                // One numbered row per cart item
                for (int i = 0; i < arrayList.size(); i++) {
                    // Numbering starts at 1, and the text cells get a leading space. An empty cart
                    // yields a table with only the spacer and header rows.
                    table_products.addCell(String.valueOf(i + 1));
                    table_products.addCell(" " + arrayList.get(i).getName());
                    table_products.addCell(" " + arrayList.get(i).getSize());
                    table_products.addCell(" " + String.valueOf(arrayList.get(i).getAmount()));
                }
                document.add(new Paragraph(""));
                document.add(new Paragraph(""));
                // The table is added after all headings, so it ends the document.
                document.add(table_products);
                // Closing finishes the file, so the existence check below sees the written PDF.
                document.close();
                // The path is rebuilt from orderNumber rather than taken from pdfPath; the two
                // match when called through onClick or createPdff.
                File yourFile = new File(FileUtils.getAppPath(getActivity()) + orderNumber + ".pdf");
                if (yourFile.exists()) {
                    binding.btnPrintInvoice.setText(getResources().getString(R.string.invoice_open));
                    // Reveals where the file was saved, then opens it. An
                    // ActivityNotFoundException from openFile is caught below.
                    binding.PdfPath.setVisibility(View.VISIBLE);
                    binding.pdfPathStorage.setText(pdfPath);
                    FileUtils.openFile(getActivity(), new File(pdfPath));
                } else {
                    binding.btnPrintInvoice.setText(getResources().getString(R.string.print));

                }

            } catch (DocumentException | IOException de) {
                // A document or I/O error is logged with its message, and the button label is left
                // unchanged.
                LogUtils.LOGE("createPdf: Error " + de.getLocalizedMessage());
            } catch (ActivityNotFoundException e) {
                LogUtils.LOGE("No application found to open this file.");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Build the PDF once the permission screen reports success
        if (Helper.getBoolean("correct_permissions")) {
            createPdff();
            // The flag is reset after building so later resumes do not rebuild or reopen the
            // invoice.
            Helper.addData("correct_permissions", false);
        }
        // The root view must be focusable in touch mode and hold focus for its OnKeyListener to
        // receive hardware key events.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Reacts only on key release, so one back press sends one broadcast. Returning true
            // consumes it so the activity's own back handling does not also run. Other keys return
            // false and keep their default handling.
            if(event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                BroadcastHelper.sendInform(getActivity(), "Complete_order_after_print_pdfquick");
                return true;
            }
            else {
                return false;
            }
        });
    }
}
