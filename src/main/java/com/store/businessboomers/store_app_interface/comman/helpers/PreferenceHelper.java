/*
 * Stores the app's session, checkout, billing, branding and settings values in one private
 * SharedPreferences file named by app_ref, mostly as strings. Each key constant has a getter that
 * reads it with a fixed default and a setter that opens an editor, writes one value and applies
 * it. setMinOrderModel instead stores a Gson-serialized list under "MyObject" and commits it
 * synchronously. signOutUSer and clearOrder call the setters with null, which removes each key, so
 * later getters return their defaults. The generic addData and get* methods and the two clear
 * methods work on any key in the same file, and every method reads through the app_prefs handle
 * that the constructor sets.
 */
package com.store.businessboomers.store_app_interface.comman.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.store.businessboomers.store_app_interface.comman.services.models.MinOrderModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * An instance keeps only the preferences handle and the key names, so several instances can exist
 * at once and they all read and write the same "StoreAPP" file.
 */
public class PreferenceHelper {

    /**
     * Set once in the constructor and used by every accessor. It stays null if the constructor was
     * given a null context.
     */
    private SharedPreferences app_prefs;
    private Context context;
    /**
     * The file name passed to getSharedPreferences. Changing this value points every instance at a
     * different file, and values already saved under the old name would no longer be found.
     */
    private static String app_ref = "StoreAPP";


    /**
     * The string values of these constants are the persisted keys; the field names are not.
     * Changing a value makes earlier data unreachable. Keys are case-sensitive, so entries that
     * differ only in case, such as "Password" and "password", are separate.
     */
    private final String Token = "token";
    private final String language = "Language";
    private final String Cart_ID = "Cart_ID";
    private final String Cart_Status = "Cart_Status";
    private final String User_ID = "User_ID";
    private final String First_Name = "First_Name";

    private final String Last_Name = "Last_Name";
    private final String Country_Name = "Country_Name";
    private final String City_Name = "City_Name";
    private final String Address = "Address";
    private final String Proviances = "Proviances";

    private final String ProviancesName = "ProviancesName";

    private final String Phone = "Phone";

    private final String Email = "Email";

    private final String Billing_First_Name = "Billing_First_Name";

    private final String Billing_Last_Name = "Billing_Last_Name";

    private final String Billing_Country_Name = "Billing_Country_Name";

    private final String Billing_Country_NameShow = "Billing_Country_NameShow";

    private final String Billing_City_Name = "Billing_City_Name";

    private final String Billing_City_NameShow = "Billing_City_NameShow";


    private final String Billing_Address = "Billing_Address";

    private final String Billing_proviances = "Billing_proviances";

    private final String billing_proviance_name = "billing_proviance_name";

    private final String Billing_Phone = "Billing_Phone";

    private final String Billing_Email = "Billing_Email";

    private final String Checkbox = "Checkbox";

    private final String Password = "Password";

    private final String company = "company";

    private final String companyCode = "companyCode";

    private final String Note = "Note";

    private final String SubTotal = "SubTotal";

    private final String ShippingFee = "ShippingFee";

    private final String PaymentMethod = "PaymentMethod";

    private final String PaymentCode = "PaymentCode";

    private final String Coupon = "Coupon";

    private final String CouponCode = "CouponCode";

    private final String channelCurrency = "channelCurrency";

    /**
     * The field name and the stored key differ here. signOutUSer removes this entry using the same
     * "customeeer_id" literal, so the constant and that literal must change together.
     */
    private final String cus_id = "customeeer_id";

    private final String First_Time = "First_Time";

    private final String App_Version = "App_Version";

    private final String refresh_token = "refresh_token";

    private final String access_token = "access_token";

    private final String JWT_token = "JWT_token";

    private final String PaymentToken = "PaymentToken";

    private final String command = "command";

    private final String PaymentAPI = "PaymentAPI";

    private final String Theme = "Theme";

    private final String CategLayoutSelect = "CategLayoutSelect";

    private final String FirstNotifyPerOrder = "FirstNotifyPerOrder";

    private final String FirstNotifyVersionCheck = "FirstNotifyVersionCheck";

    private final String BiometricUserName = "BiometricUserName";

    private final String BiometricPassword = "BiometricPassword";


    private final String ADVANCED_FILTERS = "ADVANCED_FILTERS";

    private final String COMPARE = "COMPARE";

    private final String WISH_LIST = "WISH_LIST";


    private final String TIME_SLOTS = "TIME_SLOTS";


    /**
     * Read and written only through getpayfortLocal and setpayfortLocal.
     */
    private final String lannotixLocal = "lannotixLocal";

    private final String IsActive = "IsActive";

    private final String IsMultiple_locations = "IsMultiple_locations";

    private final String BranchID = "BranchID";

    private final String BranchName = "BranchName";

    private final String facebookid = "facebookid";

    private final String FCMToken = "FCMToken";


    private final String DefaultPrimary = "DefaultPrimary";

    private final String primary_color = "primary_color";
    private final String accent_color = "accent_color";

    private final String primaryDarkColor = "primaryDarkColor";

    private final String isOnline = "isOnline";



    private final String allow_registration = "allow_registration";

    private final String host_name = "host_name";

    private final String user_name = "user_name";
    /**
     * Used by getuser_name/setpassword style accessors and kept apart from the capitalised
     * "Password" entry used by getPassword/setPassword.
     */
    private final String password = "password";

    private final String customerDataObject = "customerDataObject";

    private final String default_name = "default_name";

    private final String default_hostname = "default_hostname";

    private final String default_username = "default_username";

    private final String default_password = "default_password";


    private ArrayList<MinOrderModel> minOrderModel;
    /**
     * Getters in this class return the stored string, or the default passed to getString when the
     * key is absent. Here the default is null, so callers must null-check a value that was never
     * set.
     */
    public String getdefault_name() {
        return app_prefs.getString(default_name, null);
    }
    /**
     * Setters open a fresh editor on each call and use apply(). The in-memory value changes before
     * the method returns, so an immediate getter sees it, while the disk write finishes in the
     * background. Passing null removes the key instead of storing a null string.
     */
    public void setdefault_name(String default_names) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(default_name , default_names);
        edit.apply();
    }


    public String getdefault_hostname() {
        return app_prefs.getString(default_hostname, null);
    }
    public void setdefault_hostname(String default_hostnames) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(default_hostname , default_hostnames);
        edit.apply();
    }

    public String getdefault_username() {
        return app_prefs.getString(default_username, null);
    }
    public void setdefault_username(String default_usernames) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(default_username , default_usernames);
        edit.apply();
    }

    public String getdefault_password() {
        return app_prefs.getString(default_password, null);
    }
    public void setdefault_password(String default_passwords) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(default_password , default_passwords);
        edit.apply();
    }
    /**
     * Reads the JSON stored under the literal key "MyObject", which has no constant of its own. If
     * nothing was saved, the "" default makes Gson return null rather than an empty list, so
     * callers must handle null. Gson builds an ArrayList for a List type, which is why the result
     * can be returned as ArrayList.
     */
    public ArrayList<MinOrderModel> getMinOrderModel() {
        Gson gson = new Gson();
        String json = app_prefs.getString("MyObject", "");
        // The anonymous TypeToken subclass keeps the generic element type MinOrderModel at
        // runtime. A plain List.class would lose it to erasure, and the elements would not be
        // built as MinOrderModel.
        Type type = new TypeToken<List<MinOrderModel>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    /**
     * Serializes the whole list to JSON and replaces any earlier value under "MyObject". A null
     * list is written as the text "null", which getMinOrderModel reads back as null.
     */
    public void setMinOrderModel(ArrayList<MinOrderModel> cartServiceModel) {

        Gson gson = new Gson();
        SharedPreferences.Editor prefsEditor = app_prefs.edit();
        String json = gson.toJson(cartServiceModel);
        prefsEditor.putString("MyObject", json);
        // Unlike the other setters, commit() writes to disk synchronously on the calling thread
        // before returning.
        prefsEditor.commit();
    }

    public String getFacebookID() {
        return app_prefs.getString(facebookid, null);
    }

    /**
     * The parameter shadows the key field. this.facebookid is the key and facebookid is the value.
     * Every setter below follows the same shadowing pattern, and swapping the two would store the
     * value under a key named after itself.
     */
    public void setFacebookID(String facebookid) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.facebookid, facebookid);
        edit.apply();
    }

    public String getFCMToken() {
        return app_prefs.getString(FCMToken, null);
    }

    public void setFCMToken(String FCMToken) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.FCMToken, FCMToken);
        edit.apply();
    }


    public String getprimaryDarkColor() {
        return app_prefs.getString(primaryDarkColor, null);
    }

    public void setprimaryDarkColor(String primaryDarkColor) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.primaryDarkColor, primaryDarkColor);
        edit.apply();
    }

    public String getBiometricUserName() {
        return app_prefs.getString(BiometricUserName, null);
    }

    public void setBiometricUserName(String BiometricUserName) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.BiometricUserName, BiometricUserName);
        edit.apply();
    }


    public String getBiometricPassword() {
        return app_prefs.getString(BiometricPassword, null);
    }

    public void setBiometricPassword(String BiometricPassword) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.BiometricPassword, BiometricPassword);
        edit.apply();
    }



    public String getDefaultPrimary() {
        return app_prefs.getString(DefaultPrimary, null);
    }

    public void setDefaultPrimary(String DefaultPrimary) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.DefaultPrimary, DefaultPrimary);
        edit.apply();
    }

    public String getprimary_color() {
        return app_prefs.getString(primary_color, null);
    }

    public void setprimary_color(String primary_color) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.primary_color, primary_color);
        edit.apply();
    }

    /**
     * Kept as a string, not a boolean. Reading "isOnline" through getBoolean would throw
     * ClassCastException, because SharedPreferences does not convert between stored types. The
     * same holds for IsActive and IsMultiple_locations.
     */
    public String getisOnline() {
        return app_prefs.getString(isOnline, null);
    }

    public void setisOnline(String isOnline) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.isOnline, isOnline);
        edit.apply();
    }

    public String getAllow_registration() {
        return app_prefs.getString(allow_registration, null);
    }

    public void setAllow_registration(String allow_registration) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.allow_registration, allow_registration);
        edit.apply();
    }

    public String getaccent_color() {
        return app_prefs.getString(accent_color, null);
    }

    public void setaccent_color(String accent_color) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.accent_color, accent_color);
        edit.apply();
    }


    /**
     * clearOrder removes this entry, so it resets with each order while FirstNotifyVersionCheck
     * survives order clearing.
     */
    public String getFirstNotifyPerOrder() {
        return app_prefs.getString(FirstNotifyPerOrder, null);
    }

    public void setFirstNotifyPerOrder(String FirstNotifyPerOrder) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.FirstNotifyPerOrder, FirstNotifyPerOrder);
        edit.apply();
    }

    public String getFirstNotifyVersionCheck() {
        return app_prefs.getString(FirstNotifyVersionCheck, null);
    }

    public void setFirstNotifyVersionCheck(String FirstNotifyVersionCheck) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.FirstNotifyVersionCheck, FirstNotifyVersionCheck);
        edit.apply();
    }

    /**
     * The filter, compare, wish list and time slot entries each hold one opaque string. No code
     * here parses them.
     */
    public String getADVANCED_FILTERS() {
        return app_prefs.getString(ADVANCED_FILTERS, null);
    }

    public void setADVANCED_FILTERS(String ADVANCED_FILTERS) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.ADVANCED_FILTERS, ADVANCED_FILTERS);
        edit.apply();
    }


    public String getCOMPARE() {
        return app_prefs.getString(COMPARE, null);
    }

    public void setCOMPARE(String COMPARE) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.COMPARE, COMPARE);
        edit.apply();
    }


    public String getCategLayoutSelect() {
        return app_prefs.getString(CategLayoutSelect, null);
    }

    public void setCategLayoutSelect(String CategLayoutSelect) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.CategLayoutSelect, CategLayoutSelect);
        edit.apply();
    }



    public String getWISH_LIST() {
        return app_prefs.getString(WISH_LIST, null);
    }

    public void setWISH_LIST(String WISH_LIST) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.WISH_LIST, WISH_LIST);
        edit.apply();
    }


    public String getTIME_SLOTS() {
        return app_prefs.getString(TIME_SLOTS, null);
    }

    public void setTIME_SLOTS(String TIME_SLOTS) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.TIME_SLOTS, TIME_SLOTS);
        edit.apply();
    }

    /**
     * A separate key from PaymentCode and PaymentAPI. Neither signOutUSer nor clearOrder removes
     * it.
     */
    public String getPaymentToken() {
        return app_prefs.getString(PaymentToken, null);
    }

    public void setPaymentToken(String PaymentToken) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.PaymentToken, PaymentToken);
        edit.apply();
    }


    public String getIsActive() {
        return app_prefs.getString(IsActive, null);
    }

    public void setIsActive(String IsActive) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.IsActive, IsActive);
        edit.apply();
    }

    public String getIsMultiple_locations() {
        return app_prefs.getString(IsMultiple_locations, null);
    }

    public void setIsMultiple_locations(String IsMultiple_locations) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.IsMultiple_locations, IsMultiple_locations);
        edit.apply();
    }


    public String getBranchID() {
        return app_prefs.getString(BranchID, null);
    }

    public void setBranchID(String BranchID) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.BranchID, BranchID);
        edit.apply();
    }

    public String getBranchName() {
        return app_prefs.getString(BranchName, null);
    }

    public void setBranchName(String BranchName) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.BranchName, BranchName);
        edit.apply();
    }

    public String getPaymentAPI() {
        return app_prefs.getString(PaymentAPI, null);
    }

    public void setPaymentAPI(String PaymentAPI) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.PaymentAPI, PaymentAPI);
        edit.apply();
    }

    /**
     * Defaults to "" rather than null. After signOutUSer or clearOrder removes the key, callers
     * therefore get an empty string, not null.
     */
    public String getPaymentCode() {
        return app_prefs.getString(PaymentCode, "");
    }

    public void setPaymentCode(String PaymentCode) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.PaymentCode, PaymentCode);
        edit.apply();
    }

    public String getBilling_First_Name() {
        return app_prefs.getString(Billing_First_Name, null);
    }

    public void setBilling_First_Name(String Billing_First_Name) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.Billing_First_Name, Billing_First_Name);
        edit.apply();
    }

    public String getBilling_Last_Name() {
        return app_prefs.getString(Billing_Last_Name, null);
    }

    public void setBilling_Last_Name(String Billing_Last_Name) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.Billing_Last_Name, Billing_Last_Name);
        edit.apply();
    }

    /**
     * Billing_Country_Name and Billing_Country_NameShow are independent keys. Writing one does not
     * update the other, and the same applies to the City pair.
     */
    public String getBilling_Country_Name() {
        return app_prefs.getString(Billing_Country_Name, null);
    }

    public void setBilling_Country_Name(String Billing_Country_Name) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.Billing_Country_Name, Billing_Country_Name);
        edit.apply();
    }


    public String getBilling_Country_NameShow() {
        return app_prefs.getString(Billing_Country_NameShow, null);
    }

    public void setBilling_Country_NameShow(String Billing_Country_NameShow) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.Billing_Country_NameShow, Billing_Country_NameShow);
        edit.apply();
    }




    public String getBilling_City_Name() {
        return app_prefs.getString(Billing_City_Name, null);
    }

    public void setBilling_City_Name(String Billing_City_Name) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.Billing_City_Name, Billing_City_Name);
        edit.apply();
    }

    public String getBilling_City_NameShow() {
        return app_prefs.getString(Billing_City_NameShow, null);
    }

    public void setBilling_City_NameShow(String Billing_City_NameShow) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.Billing_City_NameShow, Billing_City_NameShow);
        edit.apply();
    }

    public String getBilling_Address() {
        return app_prefs.getString(Billing_Address, null);
    }

    public void setBilling_Address(String Billing_Address) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.Billing_Address, Billing_Address);
        edit.apply();
    }

    /**
     * The only billing key that signOutUSer removes. The other Billing_* entries keep their values
     * after sign-out.
     */
    public String getBilling_proviances() {
        return app_prefs.getString(Billing_proviances, null);
    }

    public void setBilling_proviances(String Billing_proviances) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.Billing_proviances, Billing_proviances);
        edit.apply();
    }


    /**
     * Stored under the lowercase key "billing_proviance_name", unlike the capitalised Billing_*
     * keys around it.
     */
    public String getBilling_proviance_name() {
        return app_prefs.getString(billing_proviance_name, null);
    }

    public void setBilling_proviance_name(String billing_proviance_name) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.billing_proviance_name, billing_proviance_name);
        edit.apply();
    }

    public String getBilling_Phone() {
        return app_prefs.getString(Billing_Phone, null);
    }

    public void setBilling_Phone(String Billing_Phone) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.Billing_Phone, Billing_Phone);
        edit.apply();
    }

    public String getBilling_Email() {
        return app_prefs.getString(Billing_Email, null);
    }

    public void setBilling_Email(String Billing_Email) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.Billing_Email, Billing_Email);
        edit.apply();
    }

    /**
     * Opens the "StoreAPP" file in MODE_PRIVATE, so only this app can read it. A
     * NullPointerException from a null context is caught, and the object is still built with
     * app_prefs null. Callers must pass a non-null context, or any later accessor throws.
     */
    public PreferenceHelper(Context context) {
        try {
            this.context = context;
            app_prefs = context.getSharedPreferences(
                    app_ref, Context.MODE_PRIVATE);
        } catch (NullPointerException e) {
        }

    }


    /**
     * signOutUSer and clearOrder both remove this entry.
     */
    public String getCustomerDataObject() {
        return app_prefs.getString(customerDataObject, null);
    }

    public void setCustomerDataObject(String customerDataObject) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.customerDataObject, customerDataObject);
        edit.apply();
    }


    public String getpayfortLocal() {
        return app_prefs.getString(lannotixLocal, null);
    }

    public void setpayfortLocal(String lannotixLocal) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.lannotixLocal, lannotixLocal);
        edit.apply();
    }


    /**
     * The key is written with putInt. The 0 default cannot be told apart from a stored id of 0,
     * and after signOutUSer removes the key this returns 0.
     */
    public int getcustomer_id() {
        return app_prefs.getInt(cus_id, 0);
    }

    /**
     * Takes a primitive int, so it cannot be used to clear the value. signOutUSer removes it with
     * clearSpecificSharedPreferences instead.
     */
    public void setcustomer_id(int cus_id) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putInt(this.cus_id, cus_id);
        edit.apply();
    }

    public String getFirst_Time() {
        return app_prefs.getString(First_Time, null);
    }

    public void setFirst_Time(String First_Time) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.First_Time, First_Time);
        edit.apply();
    }


    /**
     * Defaults to "" when no version has been saved, so a comparison against the current version
     * sees a mismatch on first run without a null check.
     */
    public String getApp_Version() {
        return app_prefs.getString(App_Version, "");
    }

    public void setApp_Version(String App_Version) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.App_Version, App_Version);
        edit.apply();
    }

    public String getuser_name() {
        return app_prefs.getString(user_name, null);
    }

    public void setuser_name(String user_name) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.user_name, user_name);
        edit.apply();
    }

    /**
     * Reads the lowercase "password" key, not the "Password" key that getPassword reads and
     * signOutUSer clears.
     */
    public String getpassword() {
        return app_prefs.getString(password, null);
    }

    public void setpassword(String password) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.password, password);
        edit.apply();
    }

    /**
     * The refresh, access and JWT token keys are separate from Token. None of them is removed by
     * signOutUSer or clearOrder.
     */
    public String getRefresh_token() {
        return app_prefs.getString(refresh_token, null);
    }

    public void setRefresh_token(String refresh_token) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.refresh_token, refresh_token);
        edit.apply();
    }

    public String getAccess_token() {
        return app_prefs.getString(access_token, null);
    }

    public void setAccess_token(String access_token) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.access_token, access_token);
        edit.apply();
    }

    public String getJWT_token() {
        return app_prefs.getString(JWT_token, null);
    }

    public void setJWT_token(String JWT_token) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.JWT_token, JWT_token);
        edit.apply();
    }

    public String getHost_name() {
        return app_prefs.getString(host_name, null);
    }

    public void setHost_name(String host_name) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.host_name, host_name);
        edit.apply();
    }


    public String getchannelCurrency() {
        return app_prefs.getString(channelCurrency, null);
    }

    public void setchannelCurrency(String channelCurrency) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.channelCurrency, channelCurrency);
        edit.apply();
    }

    /**
     * Defaults to "". For example, after clearOrder calls setCart_ID(null), the key is removed and
     * this returns "", not null.
     */
    public String getCart_ID() {
        return app_prefs.getString(Cart_ID, "");
    }

    public void setCart_ID(String Cart_ID) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.Cart_ID, Cart_ID);
        edit.apply();
    }


    public String getCart_Status() {
        return app_prefs.getString(Cart_Status, null);
    }

    public void setCart_Status(String Cart_Status) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.Cart_Status, Cart_Status);
        edit.apply();
    }


    public String getCoupon() {
        return app_prefs.getString(Coupon, null);
    }

    public void setCoupon(String Coupon) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.Coupon, Coupon);
        edit.apply();
    }

    public String getCouponCode() {
        return app_prefs.getString(CouponCode, null);
    }

    public void setCouponCode(String CouponCode) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.CouponCode, CouponCode);
        edit.apply();
    }

    public String getUser_ID() {
        return app_prefs.getString(User_ID, null);
    }

    public void setUser_ID(String User_ID) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.User_ID, User_ID);
        edit.apply();
    }

    public String getCompany() {
        return app_prefs.getString(company, null);
    }

    public void setCompany(String company) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.company, company);
        edit.apply();
    }

    public String getCompanyCode() {
        return app_prefs.getString(companyCode, null);
    }

    public void setCompanyCode(String companyCode) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.companyCode, companyCode);
        edit.apply();
    }


    /**
     * The "Password" key that signOutUSer removes through setPassword(null).
     */
    public String getPassword() {
        return app_prefs.getString(Password, null);
    }

    public void setPassword(String Password) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.Password, Password);
        edit.apply();
    }


    public String getTheme() {
        return app_prefs.getString(Theme, null);
    }

    public void setTheme(String Theme) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.Theme, Theme);
        edit.apply();
    }

    public String getSubTotal() {
        return app_prefs.getString(SubTotal, null);
    }

    public void setSubTotal(String SubTotal) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.SubTotal, SubTotal);
        edit.apply();
    }

    public String getShippingFee() {
        return app_prefs.getString(ShippingFee, null);
    }

    public void setShippingFee(String ShippingFee) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.ShippingFee, ShippingFee);
        edit.apply();
    }

    public String getPaymentMethod() {
        return app_prefs.getString(PaymentMethod, null);
    }

    public void setPaymentMethod(String PaymentMethod) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.PaymentMethod, PaymentMethod);
        edit.apply();
    }

    public String getFirst_Name() {
        return app_prefs.getString(First_Name, null);
    }

    public void setFirst_Name(String First_Name) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.First_Name, First_Name);
        edit.apply();
    }

    public String getLast_Name() {
        return app_prefs.getString(Last_Name, null);
    }

    public void setLast_Name(String Last_Name) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.Last_Name, Last_Name);
        edit.apply();
    }

    public String getCountry_Name() {
        return app_prefs.getString(Country_Name, null);
    }

    public void setCountry_Name(String Country_Name) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.Country_Name, Country_Name);
        edit.apply();
    }

    public String getCity_Name() {
        return app_prefs.getString(City_Name, null);
    }

    public void setCity_Name(String City_Name) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.City_Name, City_Name);
        edit.apply();
    }

    public String getAddress() {
        return app_prefs.getString(Address, null);
    }

    public void setAddress(String Address) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.Address, Address);
        edit.apply();
    }


    public String getProviances() {
        return app_prefs.getString(Proviances, null);
    }

    public void setProviances(String Proviances) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.Proviances, Proviances);
        edit.apply();
    }


    public String getProviancesName() {
        return app_prefs.getString(ProviancesName, null);
    }

    public void setProviancesName(String ProviancesName) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.ProviancesName, ProviancesName);
        edit.apply();
    }


    public String getCheckbox() {
        return app_prefs.getString(Checkbox, null);
    }

    public void setCheckbox(String Checkbox) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.Checkbox, Checkbox);
        edit.apply();
    }

    public String getPhone() {
        return app_prefs.getString(Phone, null);
    }

    public void setPhone(String Phone) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.Phone, Phone);
        edit.apply();
    }

    public String getEmail() {
        return app_prefs.getString(Email, null);
    }

    public void setEmail(String Email) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.Email, Email);
        edit.apply();
    }

    public String getNote() {
        return app_prefs.getString(Note, null);
    }

    public void setNote(String Note) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.Note, Note);
        edit.apply();
    }

    /**
     * A separate entry from access_token and JWT_token. Sign-out leaves it in place.
     */
    public String getToken() {
        return app_prefs.getString(Token, null);
    }

    public void setToken(String Token) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.Token, Token);
        edit.apply();
    }


    public String getlanguage() {
        return app_prefs.getString(language, null);
    }

    public void setlanguage(String language) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(this.language, language);
        edit.apply();
    }

    /**
     * Logs the user out by removing identity, address and checkout keys one by one. Each call
     * applies separately, but apply updates memory at once, so a getter run right after this sees
     * every removal. Keys not listed, for example Cart_ID, Token, the access, refresh and JWT
     * tokens, language, the colour keys and most Billing_* keys, keep their values.
     * clearAllSharedPreferences removes everything.
     */
    public void signOutUSer() {


        // Each setter with null removes its key, so getters fall back to their defaults: null for
        // most, and "" for PaymentCode.
        setUser_ID(null);
        setEmail(null);
        setFirst_Name(null);
        setuser_name(null);
        setLast_Name(null);
        setPassword(null);
        setPhone(null);
        setCustomerDataObject(null);
        setCity_Name(null);
        setCountry_Name(null);
        setProviances(null);
        setBilling_proviances(null);
        setAddress(null);
        setNote(null);
        setSubTotal(null);
        setShippingFee(null);
        setPaymentMethod(null);
        setCart_Status(null);
        setCoupon(null);
        setCouponCode(null);
        setCheckbox(null);
        setPaymentAPI(null);
        setPaymentCode(null);
        // Uses the same literal as the cus_id constant, because setcustomer_id cannot take null.
        // Afterwards getcustomer_id returns 0.
        clearSpecificSharedPreferences("customeeer_id");
    }

    /**
     * Resets per-order state while keeping the user's identity and address keys.
     * CustomerDataObject is the exception and is also removed here. Cart_ID is removed first, so
     * getCart_ID then returns "".
     */
    public void clearOrder() {

        setCart_ID(null);
        // "orderNumber" has no constant or named accessor in this class. It can only have been
        // written through addData, and it is removed here directly by name.
        clearSpecificSharedPreferences("orderNumber");
        setNote(null);
        setSubTotal(null);
        setShippingFee(null);
        setPaymentMethod(null);
        setCoupon(null);
        setCouponCode(null);
        setCart_Status(null);
        setCheckbox(null);
        setPaymentAPI(null);
        setPaymentCode(null);
        setFirstNotifyPerOrder(null);
        setCustomerDataObject(null);
    }

    /**
     * Generic string read with a "" default, so a missing key and a stored empty string look the
     * same. It throws ClassCastException if the key holds a boolean or int written by the other
     * addData overloads.
     */
    public String getData(String key) {
        SharedPreferences setting =

                app_prefs;
        return setting.getString(key, "");
    }

    /**
     * Generic string write. A null value removes the key. A literal null argument does not
     * compile, because it matches the String, Boolean and Integer overloads equally.
     */
    public void addData(String key, String value) {

        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }
    /**
     * The Boolean is auto-unboxed for putBoolean, so a null reference throws NullPointerException
     * instead of removing the key.
     */
    public void addData(String key, Boolean value) {

        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }


    /**
     * The Integer is auto-unboxed for putInt, so null throws NullPointerException. Values written
     * here are read back by getInt, not getLong.
     */
    public void addData(String token, Integer integer) {

        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putInt(token, integer);
        editor.apply();
    }
    /**
     * Returns false when the key is absent, so a stored false cannot be told apart from a missing
     * key. A string stored under the key throws ClassCastException.
     */
    public Boolean getBoolean(String key) {
        SharedPreferences setting =

                app_prefs;
        return setting.getBoolean(key,false);
    }
    /**
     * Only reads values saved as long. An int saved by addData(String, Integer) is not widened,
     * and reading it here throws ClassCastException. Missing keys give 0.
     */
    public Long getLong(String key) {
        SharedPreferences setting =

                app_prefs;
        return setting.getLong(key,0);
    }



    /**
     * Only reads values saved as float. No writer in this class stores floats, and a missing key
     * returns 0.0.
     */
    public Float getFloat(String key) {
        SharedPreferences setting =

                app_prefs;
        return setting.getFloat(key,0.0F);
    }
    /**
     * Pairs with addData(String, Integer) and with setcustomer_id, all stored as int. A missing
     * key returns 0.
     */
    public int getInt(String key) {
        SharedPreferences setting =

                app_prefs;
        return setting.getInt(key, 0);
    }

    /**
     * Empties the whole "StoreAPP" file, including the "MyObject" list and every key that sign-out
     * leaves in place. apply() makes the change visible in memory at once.
     */
    public void clearAllSharedPreferences() {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Removes one key by its literal name. Removing a key that is not present changes nothing.
     * Both signOutUSer and clearOrder use it for keys that have no nullable setter.
     */
    public void clearSpecificSharedPreferences(String sharedPreferencesName) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.remove(sharedPreferencesName);
        editor.apply();
    }


}
