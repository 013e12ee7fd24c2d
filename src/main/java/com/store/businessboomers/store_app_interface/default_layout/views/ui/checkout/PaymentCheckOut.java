/*
 * Builds cart requests from the user's stored preferences and posts them to the server's cart
 * endpoint through Retrofit, keeping the returned cart id so later requests go to the same cart.
 * Three static entry points differ only in where the order items come from: every row of the local
 * cart database, one variant code with a quantity, or an id list with a quantity. Each shows a
 * loading dialog, fills in email, locale, saved flag and cart id, then enqueues the call. The
 * callback closes the dialog and reports through MethodSuccessSM, or shows an error dialog for
 * codes 400 and 306. The cart id in PreferenceHelper is shared state: it is read before each
 * request and overwritten after each successful one.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.checkout;

import android.content.Context;
import android.database.Cursor;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Adapter;
import com.store.businessboomers.store_app_interface.comman.helpers.AlertDialog;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.SendMultiCartItems;
import com.store.businessboomers.store_app_interface.comman.services.models.SendMultiItemResponse;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.default_layout.views.callBack.MethodSuccessSM;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentCheckOut {
    /**
     * Holds no state and ignores the context, since all work is done by the static methods.
     */
    public PaymentCheckOut(Context context) {

    }

    // Sends the cart items to the server and stores the returned cart id
    public static void SendCartItems(Context context, boolean saved, MethodSuccessSM handel) {
        // The dialog is not cancelable and stays up until cancelDialog runs; every callback path,
        // whether success, error code or network failure, closes it.
        AlertDialog.Companion.loading(context, context.getString(R.string.loading), context.getString(R.string.pleasewait), false);
        PreferenceHelper Helper = new PreferenceHelper(context);
        SendMultiCartItems sendItems = new SendMultiCartItems();
        // When no email is stored, a fixed fallback address is sent so the request still carries a
        // user email.
        if (Helper.getEmail() != null) {
            sendItems.setUserEmail(Helper.getEmail());
        } else {
            sendItems.setUserEmail("store@user.com");
        }

        sendItems.setLocaleCode(Helper.getlanguage());

        // setSaved is only called when saved is true; otherwise the field keeps whatever default
        // the model has.
        if (saved) {
            sendItems.setSaved(1);
        }
        // A null or empty stored id is sent as an empty string, so the request never carries a
        // null cart id; a non-empty id links these items to the cart from an earlier success.
        if (Helper.getCart_ID() != null) {
            if (!Helper.getCart_ID().equals("")) {
                sendItems.setCartId(Helper.getCart_ID());
            } else {
                sendItems.setCartId("");
            }
        } else {
            sendItems.setCartId("");
        }

        List<SendMultiCartItems.OrderItemsBean> orderItems = new ArrayList<>();
        DB_Cart_Adapter databaseAdapter = new DB_Cart_Adapter(context);
        Cursor cursor;
        // The database must be opened before getAllData and is closed only after the loop has read
        // every row.
        databaseAdapter.openDB();
        cursor = databaseAdapter.getAllData();

        // Each cursor row becomes one order item. An empty table sends an empty item list, and the
        // request is still made.
        while (cursor.moveToNext()) {
            SendMultiCartItems.OrderItemsBean orderItemsBean = new SendMultiCartItems.OrderItemsBean();
            // Column 11 holds the quantity as text and column 2 the variant code. Integer.parseInt
            // throws NumberFormatException for non-numeric text, so the stored quantity must be a
            // plain integer such as "3".
            orderItemsBean.setQty(Integer.parseInt(cursor.getString(11)));
            orderItemsBean.setVariantCode(cursor.getString(2));
            orderItems.add(orderItemsBean);
        }
        databaseAdapter.close();
        sendItems.setOrderItems(orderItems);

        ApiInterface ai = DataServiceGenerator.createService(ApiInterface.class);
        // The channel currency is passed as its own argument, and the access token is prefixed
        // with "Bearer " to form the authorization value.
        Call<SendMultiItemResponse> call = ai.SendCartItems(Helper.getchannelCurrency(), sendItems, "Bearer " + Helper.getAccess_token());

        // enqueue is asynchronous, so this method returns at once. Callers learn the outcome only
        // through handel, or through the error dialogs.
        call.enqueue(new Callback<SendMultiItemResponse>() {
            @Override
            public void onResponse(@NonNull Call<SendMultiItemResponse> call, @NonNull Response<SendMultiItemResponse> response) {
                if (response.isSuccessful()) {
                    // A fresh helper is built from the captured context, since the callback runs
                    // after the outer method has returned.
                    PreferenceHelper Helper = new PreferenceHelper(context);
                    SendMultiItemResponse sendItemResponse = response.body();

                    if (saved) {
                        // Both branches store the id and report true, whether or not saved is set.
                        // String.valueOf turns a numeric id such as 57 into "57", which the next
                        // request reads back as a non-empty cart id.
                        Helper.setCart_ID(String.valueOf(sendItemResponse.getResponse().getCartId()));
                        AlertDialog.Companion.cancelDialog();
                        handel.InterfaceMethod(true);
                    } else {
                        Helper.setCart_ID(String.valueOf(sendItemResponse.getResponse().getCartId()));
                        AlertDialog.Companion.cancelDialog();
                        handel.InterfaceMethod(true);

                    }
                } else {
                    AlertDialog.Companion.cancelDialog();
                    // A 400 shows a fixed localized message rather than the server's text.
                    if (response.code() == 400) {

                        Utils.ErrorMsgDialog(context, context.getString(R.string.cantselectMultiItemsDiffCat),
                                R.style.DialogAnimation, error -> {
                                });
                    }
                    else if (response.code() == 306) {

                        // errors starts empty, so if the body can't be parsed the dialog below
                        // still opens, with no message.
                        String errors = "";
                        try {
                            // The error body is read as a string and parsed as JSON. For
                            // {"errors":"Out of stock"}, errors becomes "Out of stock".
                            JSONObject object = new JSONObject(response.errorBody().string());
                            errors = object.getString("errors");
                        } catch (Exception ex) {
                            // A parse or read failure shows the exception message as a toast, then
                            // still falls through to the error dialog.
                            Toast.makeText(context, ex.getMessage(), Toast.LENGTH_LONG).show();
                        }

                        Utils.ErrorMsgDialog(context, errors,
                                R.style.DialogAnimation, error -> {
                                });


                    } else {
                        // Any other unsuccessful code, such as 500, reports false to the caller.
                        handel.InterfaceMethod(false);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<SendMultiItemResponse> call, @NonNull Throwable t) {
                // Reached when no HTTP response arrives, for example on a network error; it
                // reports false as the other unhandled failures do.
                AlertDialog.Companion.cancelDialog();
                handel.InterfaceMethod(false);
            }

        });

    }

    /**
     * Same flow and callback handling as SendCartItems, but the order list holds one item built
     * from variantCode and qty. The local cart database is not read.
     */
    public static void SendCartItemsFirstTime(Context context, String variantCode, String qty, boolean saved, MethodSuccessSM handel) {
        AlertDialog.Companion.loading(context, context.getString(R.string.loading), context.getString(R.string.pleasewait), false);
        PreferenceHelper Helper = new PreferenceHelper(context);
        SendMultiCartItems sendItems = new SendMultiCartItems();
        if (Helper.getEmail() != null) {
            sendItems.setUserEmail(Helper.getEmail());
        } else {
            sendItems.setUserEmail("store@user.com");
        }

        sendItems.setLocaleCode(Helper.getlanguage());

        if (saved) {
            sendItems.setSaved(1);
        }
        // Same cart id rule as above: null or empty is sent as "".
        if (Helper.getCart_ID() != null) {
            if (!Helper.getCart_ID().equals("")) {
                sendItems.setCartId(Helper.getCart_ID());
            } else {
                sendItems.setCartId("");
            }
        } else {
            sendItems.setCartId("");
        }

        List<SendMultiCartItems.OrderItemsBean> orderItems = new ArrayList<>();
        SendMultiCartItems.OrderItemsBean orderItemsBean = new SendMultiCartItems.OrderItemsBean();
        // qty arrives as text and is parsed here, so "2" becomes 2. A non-numeric value throws
        // before any request is made.
        orderItemsBean.setQty(Integer.parseInt(qty));
        orderItemsBean.setVariantCode(variantCode);
        orderItems.add(orderItemsBean);
        sendItems.setOrderItems(orderItems);

        ApiInterface ai = DataServiceGenerator.createService(ApiInterface.class);
        // Uses the same endpoint as the other two methods; only the item list differs.
        Call<SendMultiItemResponse> call = ai.SendCartItems(Helper.getchannelCurrency(), sendItems, "Bearer " + Helper.getAccess_token());

        call.enqueue(new Callback<SendMultiItemResponse>() {
            @Override
            public void onResponse(@NonNull Call<SendMultiItemResponse> call, @NonNull Response<SendMultiItemResponse> response) {
                if (response.isSuccessful()) {
                    PreferenceHelper Helper = new PreferenceHelper(context);
                    SendMultiItemResponse sendItemResponse = response.body();

                    if (saved) {
                        // Stores the returned id so that later calls, including SendCartItems, add
                        // to this same cart.
                        Helper.setCart_ID(String.valueOf(sendItemResponse.getResponse().getCartId()));
                        AlertDialog.Companion.cancelDialog();
                        handel.InterfaceMethod(true);
                    } else {
                        Helper.setCart_ID(String.valueOf(sendItemResponse.getResponse().getCartId()));
                        AlertDialog.Companion.cancelDialog();
                        handel.InterfaceMethod(true);

                    }
                } else {
                    AlertDialog.Companion.cancelDialog();
                    // A 400 gets the same fixed message as in SendCartItems.
                    if (response.code() == 400) {
                        Utils.ErrorMsgDialog(context, context.getString(R.string.cantselectMultiItemsDiffCat),
                                R.style.DialogAnimation, error -> {
                                });
                    } else if (response.code() == 306) {

                        String errors ="";
                        try {
                             // Reads the "errors" field from the JSON error body. Any failure
                             // leaves errors as "" and is reported by the toast below.
                             errors= new JSONObject(response.errorBody().string()).getString("errors").toString();
                        } catch (Exception ex) {
                            Toast.makeText(context, ex.getMessage(), Toast.LENGTH_LONG).show();
                        }
                        Utils.ErrorMsgDialog(context, errors, R.style.DialogAnimation, error -> {
                        });
                    } else {
                        // Codes other than 400 and 306 report false.
                        handel.InterfaceMethod(false);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<SendMultiItemResponse> call, @NonNull Throwable t) {
                AlertDialog.Companion.cancelDialog();
                handel.InterfaceMethod(false);
            }

        });

    }


    /**
     * Same flow as SendCartItemsFirstTime, but the single item carries the Ids list and no variant
     * code. Ids is a raw ArrayList, so its element type is not checked at compile time.
     */
    public static void SendCartItemAddon(Context context, ArrayList Ids, String qty, boolean saved, MethodSuccessSM handel) {
        AlertDialog.Companion.loading(context, context.getString(R.string.loading), context.getString(R.string.pleasewait), false);
        PreferenceHelper Helper = new PreferenceHelper(context);
        SendMultiCartItems sendItems = new SendMultiCartItems();
        if (Helper.getEmail() != null) {
            sendItems.setUserEmail(Helper.getEmail());
        } else {
            sendItems.setUserEmail("store@user.com");
        }

        sendItems.setLocaleCode(Helper.getlanguage());

        if (saved) {
            sendItems.setSaved(1);
        }
        // Same cart id rule as above: a missing or empty stored id is sent as "".
        if (Helper.getCart_ID() != null) {
            if (!Helper.getCart_ID().equals("")) {
                sendItems.setCartId(Helper.getCart_ID());
            } else {
                sendItems.setCartId("");
            }
        } else {
            sendItems.setCartId("");
        }

        List<SendMultiCartItems.OrderItemsBean> orderItems = new ArrayList<>();
        SendMultiCartItems.OrderItemsBean orderItemsBean = new SendMultiCartItems.OrderItemsBean();
        // qty is parsed from text, and one quantity covers the whole item that carries Ids.
        orderItemsBean.setQty(Integer.parseInt(qty));
        // The list is handed to the item as given.
        orderItemsBean.setIds(Ids);

        orderItems.add(orderItemsBean);
        sendItems.setOrderItems(orderItems);

        ApiInterface ai = DataServiceGenerator.createService(ApiInterface.class);
        Call<SendMultiItemResponse> call = ai.SendCartItems(Helper.getchannelCurrency(), sendItems, "Bearer " + Helper.getAccess_token());

        call.enqueue(new Callback<SendMultiItemResponse>() {
            @Override
            public void onResponse(@NonNull Call<SendMultiItemResponse> call, @NonNull Response<SendMultiItemResponse> response) {
                if (response.isSuccessful()) {
                    PreferenceHelper Helper = new PreferenceHelper(context);
                    SendMultiItemResponse sendItemResponse = response.body();

                    if (saved) {
                        // A success stores the returned cart id, closes the dialog and reports
                        // true, whatever saved is.
                        Helper.setCart_ID(String.valueOf(sendItemResponse.getResponse().getCartId()));
                        AlertDialog.Companion.cancelDialog();
                        handel.InterfaceMethod(true);
                    } else {
                        Helper.setCart_ID(String.valueOf(sendItemResponse.getResponse().getCartId()));
                        AlertDialog.Companion.cancelDialog();
                        handel.InterfaceMethod(true);

                    }
                } else {
                    AlertDialog.Companion.cancelDialog();
                    // A 400 shows the same fixed localized message as the other two methods.
                    if (response.code() == 400) {
                        Utils.ErrorMsgDialog(context, context.getString(R.string.cantselectMultiItemsDiffCat),
                                R.style.DialogAnimation, error -> {
                                });
                    } else if (response.code() == 306) {

                        String errors ="";
                        try {
                            // The server's "errors" text is shown. If parsing fails, the toast
                            // shows the exception message and the dialog opens empty.
                            errors= new JSONObject(response.errorBody().string()).getString("errors").toString();
                        } catch (Exception ex) {
                            Toast.makeText(context, ex.getMessage(), Toast.LENGTH_LONG).show();
                        }
                        Utils.ErrorMsgDialog(context, errors, R.style.DialogAnimation, error -> {
                        });
                    } else {
                        // Codes other than 400 and 306 report false.
                        handel.InterfaceMethod(false);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<SendMultiItemResponse> call, @NonNull Throwable t) {
                // A failure with no response closes the dialog and reports false.
                AlertDialog.Companion.cancelDialog();
                handel.InterfaceMethod(false);
            }

        });

    }

}
