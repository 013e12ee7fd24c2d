/*
 * Gathers shared keys and codes: string keys for passing product, order, address, user and filter
 * values, integer filter codes, sort directions, language codes and brand labels. Two fields are
 * mutable statics rather than constants, so they act as process-wide shared state that any class
 * can read or overwrite.
 */
package com.store.businessboomers.store_app_interface.comman.helpers;

import java.util.ArrayList;

public class Constants {
    /**
     * Not final, so every reader sees the last value written anywhere in the process; it starts as
     * false in each new process.
     */
    public static boolean isViewWithCatalog = false;
    public static final String productDetails = "productDetails";
    public static final String tittle = "tittle";
    public static final String price = "price";
    /**
     * These five filter codes are distinct ints, and they must stay distinct wherever one is
     * compared against another, since equal values could not be told apart.
     */
    public static final int bestSellerFilter = 1000;
    public static final int newArrivalFilter = 1001;
    public static final int todaDealsFilter = 1002;
    public static final int CategoryCode = 1003;
    public static final int filterFromFilterIntent = 3000;
    public static final String IMAGE_PATH = "IMAGE_PATH";
    public static final String CategoryFromFilter = "CategoryFromFilter";
    public static final String ChangeLayout = "ChangeLayout";

    public static final String mainTaxon = "mainTaxon";

    public static final String Category = "Category";
    public static final String LowPrice = "LowPrice";
    public static final String HighPrice = "HighPrice";
    public static final String Popularirty = "Popularirty";
    public static final String BestRated = "BestRated";
    public static final String Pagination = "Pagination";
    /**
     * Holds the lowercase text true, so comparisons against it are case-sensitive string matches,
     * not boolean checks.
     */
    public static final String True = "true" ;
    public static final String date = "date";
    public static final String code = "product_code";
    /**
     * Created once when the class loads; being static and non-final, both its contents and the
     * reference itself can be changed from any class, and every user sees the same list.
     */
    public static ArrayList<String> mImage = new ArrayList<>();
    public static final String orderDetails = "orderDetails";

    public static final String orderNumber = "orderNumber";
    public static final String orderTrackingStatus = "orderTrackingStatus";
    public static final String orderTrackingPosition = "orderTrackingPosition";

    //Address Data
    public static final String First_Name = "First_Name";
    public static final String Last_Name = "Last_Name";
    public static final String Address = "Address";
    public static final String City_Name = "City_Name";
    public static final String Phone = "Phone";
    public static final String Country_Name = "Country_Name";
    public static final String Note = "Note";
    public static final String PaymentMethod = "PaymentMethod";
    public static final String ShippingFee = "ShippingFee";
    public static final String Country_Code = "Country_Code";
    public static  final String User_ID = "User_ID";
    public static final String Email = "Email";
    public static final String Cart_ID = "Cart_ID";
    public static final String SubTotal = "SubTotal";
    public static final String Delivered = "Delivered";
    /**
     * Ready holds lowercase ready while Delivered keeps its capital, so any status compared
     * against these must match that exact case.
     */
    public static final String Ready = "ready";
    public static final String emailUser = "user_mail";
    public static final String fNameUser = "user_first_name";
    public static final String lName = "user_last_name";
    public static final String passwordUser = "user_password";
    public static final String user_name = "";
    public static final String user_id = "";
    public static final String LANGUAGE_CODE = "LANGUAGE_CODE";
    /**
     * Two-letter language codes in the ISO 639-1 form that Locale accepts.
     */
    public static final String ARABIC_CODE = "ar";
    public static final String ENGLISH_CODE = "en";
    public static final String failure = "failure" ;
    public static final String password = "passwordd";
    public static final String userId = "user_id";
    public static final String correct_permissions = "correct_permissions";
    public static final String tamara = "Tamara";
    public static final String teds = "Teds";
    public static final String asc = "asc";
    public static final String desc = "desc";
    public static final String filter_model = "filter_model";
    public static final String filterType = "filterType";
    public static final String host_name = "host_name";



    // Mori Data
    public static final String sushi = "Morisushi";
    public static final String MoriTabTrigger = "MoriTabTrigger";

    // Nuwa
    public static final String nuwa = "Nuwa";


    // Elna
    public static final String elna = "Elna";

    // Mince
    public static final String mince = "Mince";


    public static final String getOrderDetails = "get_my_order_details";

}
