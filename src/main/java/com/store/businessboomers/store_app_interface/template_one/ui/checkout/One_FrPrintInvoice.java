/*
 * Shows the order-complete screen and builds a PDF invoice for the current order with iText. When
 * the activity is created it sets up the toolbar, a storage-permission checker and the views.
 * initViews reads the order number and the customer and billing details from PreferenceHelper,
 * then get_Data loads cart rows from the local cart database and computes the total. Pressing
 * print opens an existing PDF named after the order number, or, once permissions are granted,
 * writes a new one and opens it. The toolbar back button, the back-to-store button and the
 * hardware back key all send the same broadcast.
 */
package com.store.businessboomers.store_app_interface.template_one.ui.checkout;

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
import com.store.businessboomers.store_app_interface.comman.helpers.LogUtils;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.Confirmation_Model;
import com.store.businessboomers.store_app_interface.comman.services.models.CustomerDataAddressing;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentFrPrintInvoiceBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.permission.PermissionsChecker;
import com.store.businessboomers.store_app_interface.template_one.ui.permission.One_PermissionsActivity;
import com.store.businessboomers.store_app_interface.template_one.ui.permission.One_PermissionsChecker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class One_FrPrintInvoice extends Fragment implements View.OnClickListener {
    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;
    private PreferenceHelper Helper;
    /**
     * Set in onCreateView and read by every init step and by createPdf, so none of them can run
     * before the view is inflated.
     */
    OneFragmentFrPrintInvoiceBinding binding;
    /**
     * Background colours for the table's first row (myColor) and its column header cells
     * (myColor1).
     */
    BaseColor myColor = WebColors.getRGBColor("#9E9E9E");
    BaseColor myColor1 = WebColors.getRGBColor("#757575");
    private String path;
    private Image bgImage;
    /**
     * coupon, shipping and sub are filled as whole numbers by get_Data, and total holds their sum
     * as text for the PDF.
     */
    int coupon;
    String couponValue;
    String currency;
    private PdfPCell cell;
    private File dir;
    String orderNumber;
    private File file;
    private String textAnswer;
    int shipping;
    int sub;
    String total;
    /**
     * One model per cart row. get_Data clears it before reloading, so a second load does not
     * duplicate items.
     */
    private ArrayList<Confirmation_Model> arrayList;

    /**
     * Prepared by initViews from preferences and only read by createPdf when it writes the
     * delivery and billing sections.
     */
    private String DelUsername, DelCountry, DelAddress, DelPhone;
    private String BilUsername, BilCountry, BilAddress, BilPhone;
    /**
     * Shared by the toolbar back button, print and back-to-store. A tap on any of them within 500
     * ms of the last accepted tap on another is also ignored.
     */
    private long mLastClickTime = 0;
    One_PermissionsChecker checker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.one_fragment_fr_print_invoice, container, false);
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_from_bottom);
        binding.viewHolder.startAnimation(anim);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initPdf creates the permission checker that onClick needs, and initViews
        // creates Helper, which onResume reads later.
        initToolbar();
        initPdf();
        initViews();
    }

    private void initPdf() {
        // Used by onClick to decide between requesting permissions and writing the PDF.
        checker = new One_PermissionsChecker(getActivity());
        path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Purchases/PDF Files";
        dir = new File(path);
        // mkdirs creates every missing parent directory in one call and does nothing if the folder
        // is already there.
        if (!dir.exists())
            dir.mkdirs();
    }

    private void initToolbar() {
        mFragmentManager = getActivity().getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();
        TextView title = binding.appBar.findViewById(R.id.toolbarTittle);
        title.setText(getResources().getString(R.string.print_ivoice));
        binding.appBar.findViewById(R.id.btnBack).setOnClickListener(v -> {
            // Debounce: a second tap within 500 ms of the last accepted one is dropped, so the
            // broadcast is not sent twice.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // The same broadcast is sent by the back-to-store button and the hardware back key, so
            // all three exits behave alike.
            BroadcastHelper.sendInform(getActivity(), "Complete_order_after_print_pdfquick");

        });
    }

    private void initViews() {
        arrayList = new ArrayList<>();
        binding.btnBackToStore.setOnClickListener(this);

        Helper = new PreferenceHelper(getActivity());

        binding.btnPrintInvoice.setOnClickListener(this);

        // The order number and button label are only set when a non-empty number is stored.
        // Otherwise the layout's defaults stay in place.
        if (!Helper.getData("orderNumber").equals("") && Helper.getData("orderNumber") != null) {
            orderNumber = Helper.getData("orderNumber");
            binding.tvOrderNumber.setText(orderNumber);
            // The button reads "open" if a PDF for this order already exists. This matches
            // createPdf, which opens an existing file instead of rewriting it.
            if (new File(FileUtils.getAppPath(getActivity()) + orderNumber + ".pdf").exists()) {
                binding.btnPrintInvoice.setText(getResources().getString(R.string.invoice_open));
            } else {
                binding.btnPrintInvoice.setText(getResources().getString(R.string.print));
            }
        }

        // The customer object is stored in preferences as JSON and parsed back here with Gson.
        CustomerDataAddressing customerDataAddressing = new Gson().fromJson(Helper.getCustomerDataObject(), CustomerDataAddressing.class);

        // Each field prefers the parsed customer object and falls back to the matching single
        // preference value when the object's field is null.
        String first_Name = customerDataAddressing.getFirstName() != null ? customerDataAddressing.getFirstName() : Helper.getFirst_Name();
        String last_Name = customerDataAddressing.getLastName() != null ? customerDataAddressing.getLastName() : Helper.getLast_Name();
        // For country and city, the null check is on the code or id field while the value shown is
        // the name field.
        String Country = customerDataAddressing.getCountryCode() != null ? customerDataAddressing.getCountryName() : Helper.getCountry_Name();
        String City = customerDataAddressing.getCity() != null ? customerDataAddressing.getCityName() : Helper.getCity_Name();
        String Address = customerDataAddressing.getStreet() != null ? customerDataAddressing.getStreet() : Helper.getAddress();
        String phone = customerDataAddressing.getPhoneNumber() != null ? customerDataAddressing.getPhoneNumber() : Helper.getPhone();


        // The checkbox preference is stored as the string "true". In that case billing comes from
        // its own billing preferences; otherwise billing repeats the delivery name, country,
        // address and phone.
        if (Helper.getCheckbox().equals("true")) {
            DelUsername = first_Name + " " + last_Name;
            DelCountry = Country + " " +City;
            DelAddress = Address;
            // The phone line is the R.string.t prefix, a space, then the number.
            DelPhone = getString(R.string.t)+" "+ phone;

            BilUsername = Helper.getBilling_First_Name() + " " + Helper.getBilling_Last_Name();
            BilCountry = Helper.getBilling_Country_NameShow() + " " + Helper.getBilling_City_NameShow();
            BilAddress = Helper.getBilling_proviance_name() + " " + Helper.getBilling_Address();
            BilPhone = getString(R.string.t)+" "+Helper.getBilling_Phone();
        } else {
            DelUsername = first_Name + " " + last_Name;
            DelCountry = Country + " " +City;
            DelAddress = Address;
            DelPhone = getString(R.string.t)+" "+phone;

            BilUsername = first_Name + " " + last_Name;
            BilCountry = Country + " " +City;
            BilAddress = Address;
            BilPhone = getString(R.string.t)+" "+phone;
        }
        // Runs last, so the totals use the same Helper instance created above.
        get_Data();

    }

    private void get_Data()  {
        // The adapter opens its database here and every cart row is read through getAllData.
        DB_Cart_Adapter dbCartAdapter = new DB_Cart_Adapter(getActivity());
        dbCartAdapter.openDB();
        Cursor cursor = dbCartAdapter.getAllData();
        arrayList.clear();
        // Columns are read by fixed index: 3 name, 4 new price, 5 old price, 6 image, 8 size, 11
        // amount. A change to the cart table's column order must be mirrored here.
        while (cursor.moveToNext()) {
            Confirmation_Model Data_Holder = new Confirmation_Model();
            Data_Holder.setName(cursor.getString(3));
            Data_Holder.setNew_price(cursor.getString(4));
            Data_Holder.setOld_price(cursor.getString(5));
            Data_Holder.setImage(cursor.getString(6));
            Data_Holder.setSize(cursor.getString(8));
            // Every item gets the same fixed colour string, whatever the stored row holds.
            Data_Holder.setColor("2992e0");
            // Integer.parseInt throws NumberFormatException if the stored amount is not a plain
            // integer.
            Data_Holder.setAmount(Integer.parseInt(cursor.getString(11)));
            arrayList.add(Data_Holder);
        }
        // Each of the three preference values defaults to 0 when absent. parseInt fails on a
        // non-integer string such as "12.5".
        if (Helper.getSubTotal() != null) {
            sub = Integer.parseInt(Helper.getSubTotal());
        }
        else
        {
            sub=0;
        }
        if (Helper.getShippingFee() != null) {
            // Integer division by 100 drops the remainder. For example, "1550" gives 15 and "99"
            // gives 0.
            shipping = Integer.parseInt(Helper.getShippingFee())/100;
        }
        else
        {
            shipping=0;
        }
        if (Helper.getCoupon() != null) {
            coupon = Integer.parseInt(Helper.getCoupon());
        }
        else
        {
            coupon=0;
        }
        // The three values are added as stored. For example, sub 200, shipping "1500" (15) and
        // coupon 10 give "225".
        total = String.valueOf(sub + shipping  +coupon);

        currency = Helper.getchannelCurrency();
        // The raw coupon string is kept separately, with "0" when none is stored.
        couponValue = Helper.getCoupon() != null ? Helper.getCoupon() : "0";

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnPrintInvoice) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Without the required permissions, the permissions activity is launched instead.
                // onResume later generates the PDF when the "correct_permissions" flag is set.
                if (checker.lacksPermissions(PermissionsChecker.REQUIRED_PERMISSION)) {
                    One_PermissionsActivity.startActivityForResult(
                            getActivity(), 0, PermissionsChecker.REQUIRED_PERMISSION);
                }else {
                    // The file name is the app path plus the order number plus ".pdf", the same
                    // path initViews checks to label the button.
                    createPdf(FileUtils.getAppPath(getActivity()) + orderNumber + ".pdf");
                }

        } else if (id == R.id.btnBackToStore) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                BroadcastHelper.sendInform(getActivity(), "Complete_order_after_print_pdfquick");

        }
    }



    /**
     * Builds the same order-number path as onClick. onResume uses it after permissions are
     * granted.
     */
    public void createPdff() {
        createPdf(FileUtils.getAppPath(getActivity()) + orderNumber + ".pdf");
    }

    /**
     * Writes a PDF with title, order number, today's date, customer name, total, delivery and
     * billing sections, then a product table, and opens it. If the file already exists it is only
     * opened.
     */
    public void createPdf(String fileNameWithPath) {
        File file = new File(fileNameWithPath);
        // An existing invoice is never regenerated, so later changes to the cart or addresses do
        // not reach a file already written.
        if (file.exists()) {
            try {
                FileUtils.openFile(getActivity(), file);
            } catch (IOException | ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return;
        }

        try {
            Document document = new Document();
            // The writer streams into the target file, which is created as soon as the stream
            // opens, before any content is added.
            PdfWriter.getInstance(document, new FileOutputStream(fileNameWithPath));
            document.open();
            document.setPageSize(PageSize.A4);
            document.addCreationDate();
            document.addAuthor("Example Vendor");
            document.addCreator(getActivity().getResources().getString(R.string.app_name));

            BaseColor colorAccent = new BaseColor(0, 153, 204, 255);
            // IDENTITY_H with EMBEDDED embeds the font so any glyph it contains can be written,
            // independent of the reader's installed fonts.
            BaseFont cairo = BaseFont.createFont("assets/fonts/Cairo-Black.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED);

            LineSeparator lineSeparator = new LineSeparator();
            // Alpha 68 out of 255 draws the separator as a faint, partly transparent black rule.
            lineSeparator.setLineColor(new BaseColor(0, 0, 0, 68));

            //Order Details
            Font TitleOptions = new Font(cairo, 36.0f, Font.NORMAL, BaseColor.BLACK);
            Chunk Chunk_TITLE = new Chunk("Order Details", TitleOptions);
            Paragraph TITLE = new Paragraph(Chunk_TITLE);
            TITLE.setAlignment(Element.ALIGN_CENTER);
            document.add(TITLE);

            //order number
            Font OrderNO_TitleOptions = new Font(cairo, 20.0f, Font.NORMAL, colorAccent);
            Chunk Chunk_OrderNo = new Chunk("Order No:", OrderNO_TitleOptions);
            document.add(new Paragraph(Chunk_OrderNo));

            Font OrderNO_TitleOptions2 = new Font(cairo, 26.0f, Font.NORMAL, BaseColor.BLACK);
            Chunk Chunk_OrderNo2 = new Chunk("# " + orderNumber, OrderNO_TitleOptions2);
            document.add(new Paragraph(Chunk_OrderNo2));
            // Empty paragraphs and the separator chunk act as vertical spacing and a horizontal
            // rule between sections. The same pattern repeats below.
            document.add(new Paragraph(""));
            document.add(new Chunk(lineSeparator));
            document.add(new Paragraph(""));

            //order Date
            Font OrderDate_TitleOptions = new Font(cairo, 20.0f, Font.NORMAL, colorAccent);
            Chunk Chunk_OrderDate = new Chunk("Order Date:", OrderDate_TitleOptions);
            document.add(new Paragraph(Chunk_OrderDate));

            // The date printed is the device's current date when the PDF is generated, in
            // day/month/year form.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            Font OrderDate_TitleOptions2 = new Font(cairo, 26.0f, Font.NORMAL, BaseColor.BLACK);
            Chunk Chunk_OrderDate2 = new Chunk(dateFormat.format(Calendar.getInstance().getTime()), OrderDate_TitleOptions2);
            document.add(new Paragraph(Chunk_OrderDate2));
            document.add(new Paragraph(""));
            document.add(new Chunk(lineSeparator));
            document.add(new Paragraph(""));

            //order by
            Font OrderBy_TitleOptions = new Font(cairo, 20.0f, Font.NORMAL, colorAccent);
            Chunk Chunk_OrderBy = new Chunk("Order By:", OrderBy_TitleOptions);
            document.add(new Paragraph(Chunk_OrderBy));
            document.add(new Paragraph(""));

            Font OrderBy_TitleOptions2 = new Font(cairo, 26.0f, Font.NORMAL, BaseColor.BLACK);
            Chunk Chunk_OrderBy2 = new Chunk(DelUsername, OrderBy_TitleOptions2);
            document.add(new Paragraph(Chunk_OrderBy2));
            document.add(new Paragraph(""));
            document.add(new Chunk(lineSeparator));
            document.add(new Paragraph(""));


            //Total
            Chunk Chunk_total = new Chunk("Total:", OrderBy_TitleOptions);
            document.add(new Paragraph(Chunk_total));
            document.add(new Paragraph(""));

            // The total is followed by the channel currency from preferences, for example "225"
            // and a currency code separated by a space.
            Chunk Chunk_total2 = new Chunk(total +" "+ currency, OrderBy_TitleOptions2);
            document.add(new Paragraph(Chunk_total2));
            document.add(new Paragraph(""));
            document.add(new Chunk(lineSeparator));
            document.add(new Paragraph(""));



            //Address
            Font Address_Options = new Font(cairo, 25.0f, Font.ITALIC, BaseColor.GRAY);
            Chunk Chunk_Address = new Chunk("Address", Address_Options);
            Paragraph Address = new Paragraph(Chunk_Address);
            Address.setAlignment(Element.ALIGN_CENTER);
            document.add(Address);
            document.add(new Paragraph(""));
            document.add(new Paragraph(""));
            document.add(new Paragraph(""));

            //Deliver To
            Chunk Chunk_DeliverTo = new Chunk("Deliver To:", OrderBy_TitleOptions);
            document.add(new Paragraph(Chunk_DeliverTo));
            document.add(new Paragraph(""));

            // Each line prefixes a label to the value prepared in initViews. If the checkbox was
            // not set, the billing block below repeats these values.
            Chunk Chunk_DeliverTo2 = new Chunk("Name : " + DelUsername, OrderBy_TitleOptions2);
            document.add(new Paragraph(Chunk_DeliverTo2));
            document.add(new Paragraph(""));

            Chunk Chunk_DeliverTo3 = new Chunk("Address : " + DelAddress, OrderBy_TitleOptions2);
            document.add(new Paragraph(Chunk_DeliverTo3));
            document.add(new Paragraph(""));

            Chunk Chunk_DeliverTo4 = new Chunk("Country : " + DelCountry, OrderBy_TitleOptions2);
            document.add(new Paragraph(Chunk_DeliverTo4));
            document.add(new Paragraph(""));

            Chunk Chunk_DeliverTo5 = new Chunk("Phone : " + DelPhone, OrderBy_TitleOptions2);
            document.add(new Paragraph(Chunk_DeliverTo5));
            document.add(new Paragraph(""));
            document.add(new Chunk(lineSeparator));
            document.add(new Paragraph(""));


            //Billing To
            Chunk Chunk_BillingTo = new Chunk("Billing To:", OrderBy_TitleOptions);
            document.add(new Paragraph(Chunk_BillingTo));
            document.add(new Paragraph(""));

            Chunk Chunk_BillingTo2 = new Chunk("Name : " + BilUsername, OrderBy_TitleOptions2);
            document.add(new Paragraph(Chunk_BillingTo2));
            document.add(new Paragraph(""));

            Chunk Chunk_BillingTo3 = new Chunk("Address : " + BilAddress, OrderBy_TitleOptions2);
            document.add(new Paragraph(Chunk_BillingTo3));
            document.add(new Paragraph(""));

            Chunk Chunk_BillingTo4 = new Chunk("Country : " + BilCountry, OrderBy_TitleOptions2);
            document.add(new Paragraph(Chunk_BillingTo4));
            document.add(new Paragraph(""));

            Chunk Chunk_BillingTo5 = new Chunk("Phone : " + BilPhone, OrderBy_TitleOptions2);
            document.add(new Paragraph(Chunk_BillingTo5));
            document.add(new Paragraph(""));
            document.add(new Chunk(lineSeparator));
            document.add(new Paragraph(""));


            //Product Details
            Font Product_Details_Options = new Font(cairo, 20.0f, Font.NORMAL, BaseColor.GRAY);
            Chunk Chunk_Product_Details = new Chunk("Product Details", Product_Details_Options);
            Paragraph Product_Details = new Paragraph(Chunk_Product_Details);
            Product_Details.setAlignment(Element.ALIGN_CENTER);
            document.add(Product_Details);

            document.add(new Paragraph(""));
            document.add(new Chunk(lineSeparator));
            document.add(new Paragraph(""));


            // A one-column table with a single empty cell, nested inside the first grey row of the
            // product table.
            PdfPTable table_header = new PdfPTable(1);
            // set table width a percentage of the page width
            table_header.setWidthPercentage(100f);
            cell = new PdfPCell();
            cell.setColspan(1);

            table_header.addCell(cell);
            PdfPTable table = new PdfPTable(4);

            // Relative widths: the "#" column gets 6 of 156 parts and each of the other three gets
            // 50.
            table.setWidths(new float[]{6, 50, 50, 50});

            cell = new PdfPCell();
            cell.setBackgroundColor(myColor);
            cell.setColspan(20);

            cell.addElement(table_header);
            table.addCell(cell);

            cell = new PdfPCell();
            cell.setColspan(20);
            cell.setBackgroundColor(myColor1);

            // Header row: four cells in myColor1, one per column, in the order number, name, size,
            // quantity.
            cell = new PdfPCell(new Phrase("#"));
            cell.setBackgroundColor(myColor1);
            table.addCell(cell);
            cell = new PdfPCell(new Phrase("Product Name"));
            cell.setBackgroundColor(myColor1);
            table.addCell(cell);
            cell = new PdfPCell(new Phrase("Product Size"));
            cell.setBackgroundColor(myColor1);
            table.addCell(cell);
            cell = new PdfPCell(new Phrase("Product Quantity"));
            cell.setBackgroundColor(myColor1);
            table.addCell(cell);
            cell = new PdfPCell();

            // Each item adds exactly four cells, so rows stay aligned with the four columns.
            // Numbering starts at 1.
            for (int i = 0; i < arrayList.size(); i++) {
                table.addCell(String.valueOf(i + 1));
                table.addCell(" " + arrayList.get(i).getName());
                table.addCell(" " + arrayList.get(i).getSize());
                table.addCell(" " + String.valueOf(arrayList.get(i).getAmount()));

            }


            document.add(new Paragraph(""));
            document.add(new Paragraph(""));

            document.add(table);

            // Closing the document flushes and finishes the file. Only after this can it be
            // opened.
            document.close();

            // On success the button switches to "open", the saved path is shown and the file is
            // opened straight away.
            if (new File(FileUtils.getAppPath(getActivity()) + orderNumber + ".pdf").exists()) {
                binding.btnPrintInvoice.setText(getResources().getString(R.string.invoice_open));
                binding.PdfPath.setVisibility(View.VISIBLE);
                binding.pdfPathStorage.setText(fileNameWithPath);
                FileUtils.openFile(getActivity(), new File(fileNameWithPath));
            } else {
                binding.btnPrintInvoice.setText(getResources().getString(R.string.print));
            }


        } catch (IOException | DocumentException e) {
            LogUtils.LOGE("createPdf: Error " + e.getLocalizedMessage());
        }

        catch (ActivityNotFoundException ex) {
            LogUtils.LOGE( "No application found to open this file.");
        }
    }




    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared right after generating, so the PDF is created only once per grant
        // and not on every resume.
        if (Helper.getBoolean("correct_permissions")) {
            createPdff();
            Helper.addData("correct_permissions", false);
        }

        // The root view must be focusable and hold focus to receive key events from the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_UP is handled, so one press sends the broadcast once instead of on both
            // down and up.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                BroadcastHelper.sendInform(getActivity(), "Complete_order_after_print_pdfquick");
                // Returning true consumes the back key, so the activity's default back handling
                // does not also run.
                return true;
            }
            return false;
        });
    }



}
