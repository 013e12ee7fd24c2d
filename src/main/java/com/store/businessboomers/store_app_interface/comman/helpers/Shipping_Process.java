/*
 * Runs a store cart through checkout against the web API: it sends the shipping (and optionally
 * billing) address, the shipping method and the payment method, then completes or confirms the
 * order. Each public static method reads the bearer token and cart id from PreferenceHelper, shows
 * a loading dialog, and enqueues an asynchronous Retrofit call. Its callback closes the dialog
 * and, on success, saves progress and server data in preferences, then broadcasts a named event
 * through BroadcastHelper so the screen can move to the next step; on failure it shows a toast.
 * The stored cart status moves from "addressing" to "shipping", "payment" and "complete", and
 * later steps read values saved by earlier ones, such as the note that Finish_Order sends.
 */
package com.store.businessboomers.store_app_interface.comman.helpers;

import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.services.models.CustomerDataAddressing;
import com.store.businessboomers.store_app_interface.comman.services.models.EmptyResponseModel;
import com.store.businessboomers.store_app_interface.comman.services.models.ErrorPhone;
import com.store.businessboomers.store_app_interface.comman.services.models.OrderPaymentStatus;
import com.store.businessboomers.store_app_interface.comman.services.models.LannotixLocalModel;
import com.store.businessboomers.store_app_interface.comman.services.models.Send_Addressing;
import com.store.businessboomers.store_app_interface.comman.services.models.Shipping.UpdateResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.UPGResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.payment.FinishOnlinePayment;
import com.store.businessboomers.store_app_interface.comman.services.models.payment.FinishOnlineResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.payment.FinishResponseModel;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Stateless helper: every checkout step is a static method that takes its own Context, so no
 * instance is needed to call them.
 */
public class Shipping_Process {
    private static boolean status = false;

    /**
     * Set only by the constructor; the static methods below never read it and use the Context
     * passed to each call instead.
     */
    Context context;

    public Shipping_Process(Context context) {
        this.context = context;
    }

    /**
     * Wraps a plain string as a request body typed with the multipart form media type, so it can
     * be sent as a text field of a multipart request.
     */
    private static RequestBody createPartFromString(String descriptionString) {
        return RequestBody.create(MultipartBody.FORM, descriptionString);
    }


    /**
     * Single-address variant: billing is marked as the same as shipping and no billing bean is
     * sent. On success the address is saved both as one JSON object and as separate preference
     * keys, which later screens read back.
     */
    public static void Send_Shipping(Context context, String First_Name, String Last_Name, String Country_Code, String Country_Name, String proviances, String Country_City, String City, String Address, String phone, String email, String proviances_name, String shippingNote, String checkbox) {

        // A fresh helper per call; the token, cart id and saved email it returns decide which cart
        // is updated and which email is sent.
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);

        AlertDialog.Companion.loading(context, context.getString(R.string.addressing), context.getString(R.string.pleasewait), false);
        Send_Addressing send_addressing = new Send_Addressing();
        // This bean is what goes to the server; customerDataAddressing below is a local copy that
        // also holds display names, email and note, and is saved only if the request succeeds.
        Send_Addressing.ShippingAddressBean shippingAddressBean = new Send_Addressing.ShippingAddressBean();
        shippingAddressBean.setFirstName(First_Name);
        shippingAddressBean.setLastName(Last_Name);
        shippingAddressBean.setCountryCode(Country_Code);
        shippingAddressBean.setCity(Country_City);
        shippingAddressBean.setProvinceCode(proviances);
        // The postcode is a fixed value here and never comes from the caller's arguments.
        shippingAddressBean.setPostcode("1234");
        shippingAddressBean.setPhoneNumber(phone);
        shippingAddressBean.setStreet(Address);
        // Built before the request and captured by the callback, so it is the exact snapshot of
        // this call's arguments that gets saved.
        CustomerDataAddressing customerDataAddressing = new CustomerDataAddressing();
        customerDataAddressing.setFirstName(First_Name);
        customerDataAddressing.setLastName(Last_Name);
        customerDataAddressing.setCountryCode(Country_Code);
        customerDataAddressing.setCountryName(Country_Name);
        customerDataAddressing.setProvincesName(proviances_name);
        customerDataAddressing.setCity(Country_City);
        customerDataAddressing.setCityName(City);
        customerDataAddressing.setProvinces(proviances);
        // The saved copy holds a different fixed postcode from the one sent; this value is never
        // sent to the server.
        customerDataAddressing.setPostcode("0000");
        customerDataAddressing.setPhoneNumber(phone);
        customerDataAddressing.setStreet(Address);
        customerDataAddressing.setEmail(email);
        customerDataAddressing.setNote(shippingNote);

        // Cleared first so that a blank note on this order cannot leave an earlier order's note
        // behind for Finish_Order to send.
        preferenceHelper.setNote(null);
        // Both null and "" leave shipping_notes unset in the request and the stored note null;
        // only a non-empty note is sent and kept.
        if (shippingNote != null) {
            if (!shippingNote.equals("")) {
                send_addressing.setShipping_notes(shippingNote);
                preferenceHelper.setNote(shippingNote);
            }
        }

        send_addressing.setShippingAddress(shippingAddressBean);
        // A saved account email wins over the email argument; the argument is used only when no
        // email is saved.
        if (preferenceHelper.getEmail() != null) {
            send_addressing.setUserEmail(preferenceHelper.getEmail());

        } else {
            send_addressing.setUserEmail(email);

        }
        // False tells the server to reuse the shipping address for billing, which is why no
        // billing bean is attached.
        send_addressing.setDifferentBillingAddress(false);
        Call<UpdateResponse> loginResponseCall =
                DataServiceGenerator.createService(ApiInterface.class).updateRecord("Bearer " + preferenceHelper.getAccess_token(), send_addressing, preferenceHelper.getCart_ID());
        // The call is asynchronous: this method returns at once and every outcome is handled in
        // the callback, which always closes the loading dialog.
        loginResponseCall.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(@NonNull Call<UpdateResponse> call, @NonNull retrofit2.Response<UpdateResponse> response) {


                // Any 2xx counts as success; the body itself is not read.
                if (response.isSuccessful()) {
                    AlertDialog.Companion.cancelDialog();
                    // Marks the cart as past the address step; the later steps overwrite this
                    // status in turn.
                    preferenceHelper.setCart_Status("addressing");

                    Gson gson = new Gson();
                    // The whole address object is kept as one JSON string so a later screen can
                    // rebuild it with Gson.
                    String jsonPlayer = gson.toJson(customerDataAddressing);
                    preferenceHelper.setCustomerDataObject(jsonPlayer);

                    // Also stored under separate keys alongside the JSON copy; the checkbox value
                    // is stored exactly as passed.
                    preferenceHelper.setAddress(Address);
                    preferenceHelper.setCountry_Name(Country_Name);
                    preferenceHelper.setCity_Name(City);
                    preferenceHelper.setProviances(proviances);
                    preferenceHelper.setProviancesName(proviances_name);
                    preferenceHelper.setCheckbox(checkbox);
                    // Tells the listening screen to advance to the next checkout step.
                    BroadcastHelper.sendInform(context, "Visit_shippingquick");

                } else if (response.code() == 400) {
                    AlertDialog.Companion.cancelDialog();
                    showPhoneError(context, new Gson().fromJson(response.errorBody().charStream(), ErrorPhone.class));

                } else {
                    AlertDialog.Companion.cancelDialog();
                    Toast.makeText(context, context.getString(R.string.failed_to_address), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                AlertDialog.Companion.cancelDialog();
                Toast.makeText(context, context.getString(R.string.failed_to_address), Toast.LENGTH_LONG).show();

            }
        });
    }


    /**
     * Separate-billing variant: it sends both address beans with the billing flag set to true.
     * Unlike the other overload, the local address copy is built only after success, and billing
     * fields are stored under their own preference keys.
     */
    public static void Send_Shipping(Context context, String First_Name, String Last_Name, String Country_Code, String Country_Name, String proviances, String Country_City, String City, String Address, String phone, String email, String Billing_First_Name, String Billing_Last_Name, String Billing_Country_Code, String Billing_Country_Name, String billing_proviances, String Billing_Country_City, String Billing_City, String Billing_Address, String Billing_phone, String proviances_name, String billing_proviances_name, String shippingNote) {
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);

        // Uses the general loading title rather than the address title used by the other overload.
        AlertDialog.Companion.loading(context, context.getString(R.string.loading), context.getString(R.string.pleasewait), false);
        Send_Addressing send_addressing = new Send_Addressing();
        Send_Addressing.ShippingAddressBean shippingAddressBean = new Send_Addressing.ShippingAddressBean();
        shippingAddressBean.setFirstName(First_Name);
        shippingAddressBean.setLastName(Last_Name);
        shippingAddressBean.setCountryCode(Country_Code);
        shippingAddressBean.setCity(Country_City);
        shippingAddressBean.setProvinceCode(proviances);
        shippingAddressBean.setPostcode("1234");
        shippingAddressBean.setPhoneNumber(phone);
        shippingAddressBean.setStreet(Address);
        // Same note handling as the other overload: clear first, then store only a non-empty note.
        preferenceHelper.setNote(null);
        if (shippingNote != null) {
            if (!shippingNote.equals("")) {
                send_addressing.setShipping_notes(shippingNote);
                preferenceHelper.setNote(shippingNote);
            }
        }
        // Filled only from the Billing_ arguments, so the billing address is independent of the
        // shipping one.
        Send_Addressing.BillingAddressBean billingAddressBean = new Send_Addressing.BillingAddressBean();
        billingAddressBean.setFirstName(Billing_First_Name);
        billingAddressBean.setLastName(Billing_Last_Name);
        billingAddressBean.setCountryCode(Billing_Country_Code);
        billingAddressBean.setCity(Billing_Country_City);
        billingAddressBean.setProvinceCode(billing_proviances);
        // Billing gets the same fixed postcode as shipping.
        billingAddressBean.setPostcode("1234");
        billingAddressBean.setPhoneNumber(Billing_phone);
        billingAddressBean.setStreet(Billing_Address);

        send_addressing.setShippingAddress(shippingAddressBean);
        send_addressing.setBillingAddress(billingAddressBean);

        if (preferenceHelper.getEmail() != null) {
            send_addressing.setUserEmail(preferenceHelper.getEmail());

        } else {
            send_addressing.setUserEmail(email);

        }
        // True tells the server to use the attached billing bean instead of copying the shipping
        // address.
        send_addressing.setDifferentBillingAddress(true);

        Call<UpdateResponse> loginResponseCall =
                DataServiceGenerator.createService(ApiInterface.class).updateRecord("Bearer " + preferenceHelper.getAccess_token(), send_addressing, preferenceHelper.getCart_ID());
        loginResponseCall.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(@NonNull Call<UpdateResponse> call, @NonNull retrofit2.Response<UpdateResponse> response) {
                if (response.isSuccessful()) {
                    AlertDialog.Companion.cancelDialog();

                    preferenceHelper.setCart_Status("addressing");

                    // Created inside the callback, so nothing is saved when the request fails; no
                    // postcode is set on this copy.
                    CustomerDataAddressing customerDataAddressing = new CustomerDataAddressing();

                    customerDataAddressing.setFirstName(First_Name);
                    customerDataAddressing.setLastName(Last_Name);
                    customerDataAddressing.setEmail(email);
                    customerDataAddressing.setCountryCode(Country_Code);
                    customerDataAddressing.setCountryName(Country_Name);
                    customerDataAddressing.setCity(Country_City);
                    customerDataAddressing.setCityName(City);
                    customerDataAddressing.setProvinces(proviances);
                    customerDataAddressing.setProvincesName(proviances_name);
                    customerDataAddressing.setPhoneNumber(phone);
                    customerDataAddressing.setStreet(Address);
                    customerDataAddressing.setNote(shippingNote);

                    Gson gson = new Gson();
                    String jsonPlayer = gson.toJson(customerDataAddressing);
                    preferenceHelper.setCustomerDataObject(jsonPlayer);
                    // Billing values are not part of the JSON object; each goes to its own key,
                    // where the Billing_Country_Name key receives the country code and the
                    // NameShow keys receive the display names.
                    preferenceHelper.setBilling_First_Name(Billing_First_Name);
                    preferenceHelper.setBilling_Last_Name(Billing_Last_Name);
                    preferenceHelper.setBilling_Country_Name(Billing_Country_Code);
                    preferenceHelper.setBilling_Country_NameShow(Billing_Country_Name);
                    preferenceHelper.setBilling_City_Name(Billing_Country_City);
                    preferenceHelper.setBilling_City_NameShow(Billing_City);
                    preferenceHelper.setBilling_Address(Billing_Address);
                    preferenceHelper.setBilling_Phone(Billing_phone);
                    preferenceHelper.setBilling_proviances(billing_proviances);
                    preferenceHelper.setBilling_proviance_name(billing_proviances_name);
                    // Forced to "true" because this overload always sends a separate billing
                    // address, whatever the caller's screen showed.
                    preferenceHelper.setCheckbox("true");
                    // Of the separate shipping keys, only the provinces are saved here; the
                    // address, country, city and province-name keys set by the other overload are
                    // left as they were.
                    preferenceHelper.setProviances(proviances);

                    BroadcastHelper.sendInform(context, "Visit_shippingquick");

                } else if (response.code() == 400) {
                    AlertDialog.Companion.cancelDialog();
                    showPhoneError(context, new Gson().fromJson(response.errorBody().charStream(), ErrorPhone.class));

                } else {
                    AlertDialog.Companion.cancelDialog();
                    Toast.makeText(context, context.getString(R.string.failed_to_address), Toast.LENGTH_LONG).show();

                }

            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                AlertDialog.Companion.cancelDialog();
                Toast.makeText(context, context.getString(R.string.failed_to_address), Toast.LENGTH_LONG).show();

            }
        });
    }


    /**
     * Posts the chosen shipping method and, on success, stores the price the caller passed; the
     * price itself is never sent to the server.
     */
    public static void Send_Shipping_Method(Context context, String method, String price) {
        Map<String, Object> postParam = new ArrayMap<>();
        JSONArray jsonArray = new JSONArray();
        JSONObject params = new JSONObject();
        // put only throws for an invalid key or value; the catch only prints the trace, and the
        // request still goes out with whatever was added.
        try {
            params.put("method", method);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonArray.put(params);
        // For a method "flat" the map becomes {"shipments":[{"method":"flat"}]}; a single shipment
        // entry is always sent.
        postParam.put("shipments", jsonArray);

        // The map is turned into a JSONObject so the nested array serialises as JSON; the body is
        // sent with a UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(postParam)).toString());

        AlertDialog.Companion.loading(context, context.getString(R.string.loading), context.getString(R.string.pleasewait), false);

        PreferenceHelper preferenceHelper = new PreferenceHelper(context);

        DataServiceGenerator.createService(ApiInterface.class).send_shipping_method("Bearer " + preferenceHelper.getAccess_token(), body, preferenceHelper.getCart_ID())
                .enqueue(new Callback<EmptyResponseModel>() {
                    @Override
                    public void onResponse(@NonNull Call<EmptyResponseModel> call, @NonNull retrofit2.Response<EmptyResponseModel> response) {


                        if (response.isSuccessful()) {
                            AlertDialog.Companion.cancelDialog();

                            // The status and fee are saved only after success, so a failed attempt
                            // leaves the earlier values in place.
                            preferenceHelper.setCart_Status("shipping");
                            preferenceHelper.setShippingFee(price);
                            // Moves the flow to the payment step.
                            BroadcastHelper.sendInform(context, "Visit_Paymentquick");

                        } else {
                            AlertDialog.Companion.cancelDialog();
                            Toast.makeText(context, context.getString(R.string.failed_send_shipping), Toast.LENGTH_LONG).show();

                        }

                    }

                    @Override
                    public void onFailure(Call<EmptyResponseModel> call, Throwable t) {
                        AlertDialog.Companion.cancelDialog();
                        Toast.makeText(context, context.getString(R.string.failed_send_shipping), Toast.LENGTH_LONG).show();

                    }
                });
    }

    /** The server's message for the shipping phone number, or the general address failure when it sends none. */
    private static void showPhoneError(Context context, ErrorPhone responseModel) {
        // Each level of the error JSON may be missing, and so may the model itself, so every step
        // is null-checked before reading the phone message.
        if (responseModel != null && responseModel.getErrors() != null && responseModel.getErrors().getShippingAddress() != null && responseModel.getErrors().getShippingAddress().getPhoneNumber() != null) {
            Toast.makeText(context, responseModel.getErrors().getShippingAddress().getPhoneNumber(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, context.getString(R.string.failed_to_address), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Null-safe has: a null object counts as not having the key.
     */
    private static boolean hasKey(JSONObject object, String key) {
        return object != null && object.has(key);
    }

    /**
     * The type string chooses where the request goes and what configuration is saved afterwards,
     * while method is what the server receives. type must not be null, because contains is called
     * on it straight away.
     */
    public static void Send_Payment_Method(Context context, String method, String type) {
        // PaySky payments are registered through the UPG endpoint instead
        if (type.contains("paysky")) {
            getUpgUrl(context, type, method);
        } else {
            // Same body shape as the shipping step but under "payments", for example
            // {"payments":[{"method":"cod"}]}.
            Map<String, Object> postParam = new ArrayMap<>();
            JSONArray jsonArray = new JSONArray();
            JSONObject params = new JSONObject();
            try {
                params.put("method", method);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(params);
            postParam.put("payments", jsonArray);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(postParam)).toString());

            AlertDialog.Companion.loading(context, context.getString(R.string.loading), context.getString(R.string.pleasewait), false);

            PreferenceHelper preferenceHelper = new PreferenceHelper(context);

            // The "Android" argument is sent with every payment request, just as it is for the
            // other payment endpoint.
            DataServiceGenerator.createService(ApiInterface.class).send_payment_method("Bearer " + preferenceHelper.getAccess_token(), "Android", body, preferenceHelper.getCart_ID()).enqueue(new Callback<EmptyResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<EmptyResponseModel> call, @NonNull retrofit2.Response<EmptyResponseModel> response) {


                    if (response.isSuccessful()) {
                        AlertDialog.Companion.cancelDialog();

                        // Status and payment type are saved before the configuration is parsed, so
                        // they remain even if parsing fails below.
                        preferenceHelper.setCart_Status("payment");
                        preferenceHelper.setPaymentCode(type);
                        Gson gson = new Gson();
                        Log.e("responsee", String.valueOf(response.body()));
                        // The body is re-serialised to check for configurations: default Gson
                        // leaves out null fields, so the key is present only when
                        // getConfigurations() is non-null. A null body becomes "null", which the
                        // JSONObject constructor rejects with a JSONException, so nothing is
                        // stored, but the step still advances.
                        String player = gson.toJson(response.body());
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(player);
                            if (hasKey(obj, "configurations")) {
                                // The payment token is saved for every payment type that returns
                                // configurations.
                                preferenceHelper.setPaymentToken(response.body().getConfigurations().getPaymentToken());
                                // An exact match on type, unlike the contains checks below, so
                                // only this one type string saves the gateway fields.
                                if (type.equals("lannotix")) {
                                    // The gateway fields are copied one by one into a local model
                                    // and saved as a single JSON string under setpayfortLocal for
                                    // the payment screen.
                                    LannotixLocalModel responseModel = new LannotixLocalModel();
                                    LannotixLocalModel.ConfigurationsBean showModel = new LannotixLocalModel.ConfigurationsBean();
                                    showModel.setAccess_code(response.body().getConfigurations().getAccess_code());
                                    showModel.setAmount(response.body().getConfigurations().getAmount());
                                    showModel.setCommand(response.body().getConfigurations().getCommand());
                                    showModel.setCurrency(response.body().getConfigurations().getCurrency());
                                    showModel.setCustomer_email(response.body().getConfigurations().getCustomer_email());
                                    showModel.setGateway_url(response.body().getConfigurations().getGateway_url());
                                    showModel.setLanguage(response.body().getConfigurations().getLanguage());
                                    showModel.setMerchant_identifier(response.body().getConfigurations().getMerchant_identifier());
                                    showModel.setMerchant_reference(response.body().getConfigurations().getMerchant_reference());
                                    showModel.setSignature(response.body().getConfigurations().getSignature());
                                    showModel.setSHA_REQUEST_PHRASE(response.body().getConfigurations().getSHA_REQUEST_PHRASE());
                                    showModel.setSHA_TYPE(response.body().getConfigurations().getSHA_TYPE());

                                    responseModel.setConfigurations(showModel);
                                    Gson gson2 = new Gson();
                                    String jsonPlayer = gson2.toJson(responseModel);
                                    preferenceHelper.setpayfortLocal(jsonPlayer);
                                }
                                // Any type containing one of these four bank tokens saves the
                                // configuration URL under the "mpgs" key.
                                if (type.contains("bank-misr") || type.contains("bank-qnb") || type.contains("bank-aaib") || type.contains("bank-cib")) {
                                    preferenceHelper.addData("mpgs", response.body().getConfigurations().getUrl());

                                }
                                if (type.contains("eldeno")) {
                                    // Saved under the keys "merchant_email" and "secret_key"; the
                                    // secret_key entry is filled from the mobile key field.
                                    preferenceHelper.addData("merchant_email", response.body().getConfigurations().getMerchant_email());
                                    preferenceHelper.addData("secret_key", response.body().getConfigurations().getMobile_key());

                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Sent on every 2xx, even when no configuration was found or parsing
                        // failed.
                        BroadcastHelper.sendInform(context, "Visit_confirmquick");
                    } else {
                        AlertDialog.Companion.cancelDialog();
                        Toast.makeText(context, context.getString(R.string.failed_send_payment), Toast.LENGTH_LONG).show();

                    }

                }

                @Override
                public void onFailure(Call<EmptyResponseModel> call, Throwable t) {
                    AlertDialog.Companion.cancelDialog();
                    Toast.makeText(context, context.getString(R.string.failed_send_payment), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Registers the payment method through the upg endpoint instead of the regular payment
     * endpoint, using the same "payments" body. Here the cart id comes before the body in the
     * call, and the only configuration saved is the gateway URL.
     */
    private static void getUpgUrl(Context context, String type, String method) {
        Map<String, Object> postParam = new ArrayMap<>();
        JSONArray jsonArray = new JSONArray();
        JSONObject params = new JSONObject();
        try {
            params.put("method", method);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonArray.put(params);
        postParam.put("payments", jsonArray);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(postParam)).toString());

        PreferenceHelper preferenceHelper = new PreferenceHelper(context);

        AlertDialog.Companion.loading(context, context.getString(R.string.loading), context.getString(R.string.pleasewait), false);

        DataServiceGenerator.createService(ApiInterface.class).upg(
                "Bearer " + preferenceHelper.getAccess_token(),
                "Android",
                preferenceHelper.getCart_ID(),
                body).enqueue(new Callback<UPGResponse>() {
            @Override
            public void onResponse(@NonNull Call<UPGResponse> call, @NonNull retrofit2.Response<UPGResponse> response) {
                if (response.isSuccessful()) {
                    AlertDialog.Companion.cancelDialog();
                    preferenceHelper.setCart_Status("payment");
                    // Saves the status and type exactly as the regular payment path does, so later
                    // steps handle both paths alike.
                    preferenceHelper.setPaymentCode(type);

                    // The body is checked for null, and the URL is read from its configurations
                    // and saved under "upgURL".
                    if (response.body() != null) {
                        preferenceHelper.addData("upgURL", response.body().getConfigurations().getUrl());

                    }
                    // Sent on every 2xx, even when the body was null and no URL was saved.
                    BroadcastHelper.sendInform(context, "Visit_confirmquick");

                } else {
                    AlertDialog.Companion.cancelDialog();
                    Toast.makeText(context, context.getString(R.string.failed_send_payment), Toast.LENGTH_LONG).show();

                }
            }

            @Override
            public void onFailure(@NonNull Call<UPGResponse> call, @NonNull Throwable t) {
                AlertDialog.Companion.cancelDialog();
                Toast.makeText(context, context.getString(R.string.failed_send_payment), Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Completes the order, sending the note saved by Send_Shipping, which is null when no note was
     * given. It shows no loading dialog of its own, yet closes the dialog in every outcome.
     */
    public static void Finish_Order(Context context) {

        PreferenceHelper preferenceHelper = new PreferenceHelper(context);


        DataServiceGenerator.createService(ApiInterface.class).Complete_order("Bearer " + preferenceHelper.getAccess_token(), preferenceHelper.getNote(), preferenceHelper.getCart_ID()).enqueue(new Callback<FinishResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<FinishResponseModel> call, @NonNull retrofit2.Response<FinishResponseModel> response) {


                // Only exactly 200 counts as success; any other 2xx code gets the failure toast.
                if (response.isSuccessful() && response.code() == 200) {
                    AlertDialog.Companion.cancelDialog();

                    // The order number is saved before the broadcast so the receiving screen can
                    // read it.
                    preferenceHelper.addData("orderNumber", response.body().getOrderNumber());

                    BroadcastHelper.sendInform(context, "Complete_orderquick");
                    // Set after the broadcast, so it is the last state write of the checkout.
                    preferenceHelper.setCart_Status("complete");

                } else {
                    AlertDialog.Companion.cancelDialog();
                    Toast.makeText(context, context.getString(R.string.failed_to_complete), Toast.LENGTH_LONG).show();

                }

            }

            @Override
            public void onFailure(Call<FinishResponseModel> call, Throwable t) {
                AlertDialog.Companion.cancelDialog();
                Toast.makeText(context, context.getString(R.string.failed_to_complete), Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Reports the online payment to the server as successful, using the cart id as the merchant
     * order id. It does not change the cart status or save an order number.
     */
    public static void Finish_Online_Order(Context context) {
        AlertDialog.Companion.loading(context, context.getString(R.string.loading), context.getString(R.string.pleasewait), false);
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        FinishOnlinePayment finishOnlinePayment = new FinishOnlinePayment();
        // Always the string "true"; this method never reports a failed payment.
        finishOnlinePayment.setSuccess("true");
        finishOnlinePayment.setMerchant_order_id(preferenceHelper.getCart_ID());
        DataServiceGenerator.createService(ApiInterface.class).finishOrder("application/json", "Bearer " + preferenceHelper.getAccess_token(), finishOnlinePayment).enqueue(new Callback<FinishOnlineResponse>() {
            @Override
            public void onResponse(@NonNull Call<FinishOnlineResponse> call, @NonNull retrofit2.Response<FinishOnlineResponse> response) {


                // Any 2xx counts here, unlike Finish_Order and Order_status, which require exactly
                // 200.
                if (response.isSuccessful()) {
                    AlertDialog.Companion.cancelDialog();
                    BroadcastHelper.sendInform(context, "Complete_orderquick");

                } else {
                    AlertDialog.Companion.cancelDialog();
                    Toast.makeText(context, context.getString(R.string.failed_to_complete), Toast.LENGTH_LONG).show();

                }

            }

            @Override
            public void onFailure(Call<FinishOnlineResponse> call, Throwable t) {
                AlertDialog.Companion.cancelDialog();
                Toast.makeText(context, context.getString(R.string.failed_to_complete), Toast.LENGTH_LONG).show();

            }
        });

    }


    /**
     * The installments gateway's (pay tabs) answer: code "100" is paid, so the order's payment
     * status is asked; any other code ends the wait and shows the gateway's message.
     */
    public static void PayTabs_result(Context context, Intent data) {
        // With no response code, nothing happens: the dialog is left open and no message is shown.
        if (data.getStringExtra("pt_response_code") != null) {
            if (data.getStringExtra("pt_response_code").equals("100")) {
                AlertDialog.Companion.cancelDialog();
                Order_status(context);
            } else {
                AlertDialog.Companion.cancelDialog();
                Toast.makeText(context, data.getStringExtra("pt_result"), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Asks the server for the cart's payment status and broadcasts either completion or a payment
     * error, so every outcome ends with one of those two events.
     */
    public static void Order_status(Context context) {
        AlertDialog.Companion.loading(context, context.getString(R.string.loading), context.getString(R.string.pleasewait), false);
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        DataServiceGenerator.createService(ApiInterface.class).get_order_status("application/json", "Bearer " + preferenceHelper.getAccess_token(), preferenceHelper.getCart_ID()).enqueue(new Callback<OrderPaymentStatus>() {
            @Override
            public void onResponse(@NonNull Call<OrderPaymentStatus> call, @NonNull retrofit2.Response<OrderPaymentStatus> response) {


                // Only exactly 200 is read; any other code, like a network failure, is reported as
                // a payment error.
                if (response.isSuccessful() && response.code() == 200) {
                    // Only the exact status "paid" completes the order and saves the order number;
                    // any other value is treated as a payment error.
                    if (response.body().getPaymentStatus().equals("paid")) {
                        AlertDialog.Companion.cancelDialog();
                        preferenceHelper.addData("orderNumber", response.body().getOrderNumber());

                        BroadcastHelper.sendInform(context, "Complete_orderquick");

                    } else {
                        AlertDialog.Companion.cancelDialog();
                        BroadcastHelper.sendInform(context, "payment_errorquick");

                    }

                } else {
                    AlertDialog.Companion.cancelDialog();
                    BroadcastHelper.sendInform(context, "payment_errorquick");

                }

            }

            @Override
            public void onFailure(Call<OrderPaymentStatus> call, Throwable t) {
                // A network failure cannot confirm the payment, so it is reported the same way as
                // an unpaid status.
                AlertDialog.Companion.cancelDialog();
                BroadcastHelper.sendInform(context, "payment_errorquick");

            }
        });

    }


}
