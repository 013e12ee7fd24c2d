/*
 * Builds a card-payment session through three chained asynchronous Retrofit calls, each started
 * from the success callback of the one before. The first exchanges an API key for an auth token
 * and merchant id. The second registers an order for the cart total in cents using the stored cart
 * id and customer data. The third requests a payment token for that order and saves it to
 * preferences. A loading dialog stays up through the whole chain, and every failure path dismisses
 * it and shows the same "failed to prepare payment" toast.
 */
package com.store.businessboomers.store_app_interface.comman.helpers;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.services.models.CustomerDataAddressing;
import com.store.businessboomers.store_app_interface.comman.services.models.payment.PaymentAcceptResponseOrders;
import com.store.businessboomers.store_app_interface.comman.services.models.payment.PaymentAcceptResponsePayment;
import com.store.businessboomers.store_app_interface.comman.services.models.payment.PaymentAcceptResponseToken;
import com.store.businessboomers.store_app_interface.comman.services.models.payment.PaymentAcceptSendOrders;
import com.store.businessboomers.store_app_interface.comman.services.models.payment.PaymentAcceptSendPayment;
import com.store.businessboomers.store_app_interface.comman.services.models.payment.PaymentAcceptSendToken;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentToken {
    /**
     * The constructor sets this field, but the static payment methods take their own Context and
     * never read it.
     */
    Context context;
    /**
     * The static helper is replaced by SendPaymentOrder and GetPaymentToken, and the final success
     * callback writes the payment token through the instance GetPaymentToken last assigned.
     */
    static PreferenceHelper helper;

    public PaymentToken(Context context) {
        this.context = context;
    }

    /**
     * This is the entry point of the chain. totalMoney must be a whole number in the main currency
     * unit, because it is parsed with Integer.parseInt later; "12.50" would throw
     * NumberFormatException inside the response callback.
     */
    public static void PaymentToken(final Context context, final String totalMoney) {
        // Non-cancelable dialog that is closed only by a cancelDialog call at the end of whichever
        // step finishes the chain.
        AlertDialog.Companion.loading(context, context.getString(R.string.loading), context.getString(R.string.pleasewait), false);

        PaymentAcceptSendToken sendToken = new PaymentAcceptSendToken();
        sendToken.setApi_key("YOUR_PAYMENT_API_KEY");

        // Step one: the token request, sent with a JSON content type header.
        Call<PaymentAcceptResponseToken> call = DataServiceGenerator.AcceptPayment(ApiInterface.class).acceptToken("application/json", sendToken);

        call.enqueue(new retrofit2.Callback<PaymentAcceptResponseToken>() {
            @Override
            public void onResponse(Call<PaymentAcceptResponseToken> call, Response<PaymentAcceptResponseToken> response) {

                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String token = response.body().getToken();
                        // The profile id is turned into a String here and parsed back to an int
                        // when the order is built.
                        String merchant_id = String.valueOf(response.body().getProfile().getId());

                        SendPaymentOrder(context, token, merchant_id, Integer.parseInt(totalMoney));
                    } else {
                        // A successful status with an empty body is treated like an error: the
                        // dialog closes and the chain stops.
                        AlertDialog.Companion.cancelDialog();
                        Toast.makeText(context, context.getString(R.string.failedtoPrepPayment), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // error case
                    AlertDialog.Companion.cancelDialog();

                    Toast.makeText(context, context.getString(R.string.failedtoPrepPayment), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<PaymentAcceptResponseToken> call, Throwable t) {
                AlertDialog.Companion.cancelDialog();

                Toast.makeText(context, context.getString(R.string.failedtoPrepPayment), Toast.LENGTH_LONG).show();
            }
        });

    }

    private static void SendPaymentOrder(Context context, String token, String merchant_id, int money) {
        // Preferences supply the cart id and the customer JSON for the order.
        helper = new PreferenceHelper(context);

        PaymentAcceptSendOrders sendOrders = new PaymentAcceptSendOrders();
        sendOrders.setAuth_token(token);
        sendOrders.setDelivery_needed("false");
        sendOrders.setMerchant_id(Integer.parseInt(merchant_id));
        // amount & amount cent
        final int amount = money * 100;
        sendOrders.setAmount_cents(String.valueOf(amount));

        sendOrders.setCurrency("EGP");
        // The stored cart id must be numeric, because it becomes the merchant order id as an int.
        sendOrders.setMerchant_order_id(Integer.parseInt(helper.getCart_ID()));


        // Expects a customer object saved in preferences as JSON; its name, phone and email fill
        // the order's user block.
        final CustomerDataAddressing customerData = new Gson().fromJson(helper.getCustomerDataObject(), CustomerDataAddressing.class);
        PaymentAcceptSendOrders.UserBean user = new PaymentAcceptSendOrders.UserBean();

        user.setUsername(customerData.getFirstName());
        user.setFirst_name(customerData.getFirstName());
        user.setLast_name(customerData.getLastName());
        user.setPhone_number(customerData.getPhoneNumber());
        user.setEmail(customerData.getEmail());

        sendOrders.setUser(user);

        // Step two: register the order with the auth token from step one.
        Call<PaymentAcceptResponseOrders> call = DataServiceGenerator.AcceptPayment(ApiInterface.class).acceptOrder("application/json", sendOrders);

        call.enqueue(new retrofit2.Callback<PaymentAcceptResponseOrders>() {
            @Override
            public void onResponse(Call<PaymentAcceptResponseOrders> call, Response<PaymentAcceptResponseOrders> response) {

                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // The id of the created order identifies it in the payment request.
                        int id = response.body().getId();

                        GetPaymentToken(context, token, merchant_id, id, amount);
                    } else {
                        AlertDialog.Companion.cancelDialog();
                        Toast.makeText(context, context.getString(R.string.failedtoPrepPayment), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // error case
                    AlertDialog.Companion.cancelDialog();
                    Toast.makeText(context, context.getString(R.string.failedtoPrepPayment), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<PaymentAcceptResponseOrders> call, Throwable t) {
                AlertDialog.Companion.cancelDialog();

                Toast.makeText(context, context.getString(R.string.failedtoPrepPayment), Toast.LENGTH_LONG).show();

            }
        });

    }

    private static void GetPaymentToken(final Context context, String token, String merchant_id, int orderID, int amount_cent) {
        // Reassigns the shared static helper; the success callback below uses it to store the
        // result.
        helper = new PreferenceHelper(context);

        PaymentAcceptSendPayment sendPayment = new PaymentAcceptSendPayment();
        sendPayment.setAuth_token(token);
        sendPayment.setAmount_cents(String.valueOf(amount_cent));
        // The expiration is sent as 3600 * 10 = 36000.
        sendPayment.setExpiration(3600 * 10);
        sendPayment.setOrder_id(String.valueOf(orderID));
        sendPayment.setCurrency("EGP");
        // The integration id is a fixed value, sent as the string "3869".
        sendPayment.setIntegration_id(String.valueOf(3869));
        sendPayment.setLock_order_when_paid("false");
        // Customer data is parsed again from the same preference entry to fill the billing block.
        final CustomerDataAddressing customerData = new Gson().fromJson(helper.getCustomerDataObject(), CustomerDataAddressing.class);
        PaymentAcceptSendPayment.BillingDataBean billingDataBean = new PaymentAcceptSendPayment.BillingDataBean();
        billingDataBean.setApartment(customerData.getStreet());
        billingDataBean.setEmail(customerData.getEmail());
        billingDataBean.setFloor(customerData.getStreet());
        billingDataBean.setFirst_name(customerData.getFirstName());
        billingDataBean.setLast_name(customerData.getLastName());
        billingDataBean.setStreet(customerData.getStreet());
        billingDataBean.setBuilding(customerData.getStreet());
        billingDataBean.setPhone_number(customerData.getPhoneNumber());
        billingDataBean.setCity(customerData.getCity());
        billingDataBean.setCountry(customerData.getCountryCode());
        billingDataBean.setState(customerData.getCity());

        sendPayment.setBilling_data(billingDataBean);

        // Step three: request the payment token for the order.
        Call<PaymentAcceptResponsePayment> call = DataServiceGenerator.AcceptPayment(ApiInterface.class).acceptPayment("application/json", sendPayment);

        call.enqueue(new retrofit2.Callback<PaymentAcceptResponsePayment>() {
            @Override
            public void onResponse(Call<PaymentAcceptResponsePayment> call, Response<PaymentAcceptResponsePayment> response) {

                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        String tok = response.body().getToken();
                        // The token and the "success" flag are written before the broadcast, so
                        // anything reacting to "open_payment_onquick" finds them already stored.
                        helper.setPaymentToken(tok);
                        helper.setPaymentAPI("success");
                        BroadcastHelper.sendInform(context, "open_payment_onquick");

                        // On success the dialog closes with no toast.
                        AlertDialog.Companion.cancelDialog();
                    } else {
                        AlertDialog.Companion.cancelDialog();

                        Toast.makeText(context, context.getString(R.string.failedtoPrepPayment), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // error case
                    AlertDialog.Companion.cancelDialog();
                    Toast.makeText(context, context.getString(R.string.failedtoPrepPayment), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<PaymentAcceptResponsePayment> call, Throwable t) {
                AlertDialog.Companion.cancelDialog();

                Toast.makeText(context, context.getString(R.string.failedtoPrepPayment), Toast.LENGTH_LONG).show();
            }
        });
    }

}
