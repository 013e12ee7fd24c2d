/*
 * Uploads cart contents to the server through two static methods that build the same
 * SendMultiCartItems request. The request carries the user email (with a fixed fallback), the
 * locale, a saved flag, and the stored cart ID or an empty string. SendCartItems takes its items
 * from every row of the local cart database, while SendCartItemsFirstTime sends one variant and
 * quantity. Each shows a loading dialog and sends the call with the channel currency and a bearer
 * token. On HTTP success it stores the returned cart ID, closes the dialog and calls the callback
 * with true. On a non-success response or network failure it closes the dialog and calls back
 * false.
 */
package com.store.businessboomers.store_app_interface.template_one.ui.checkout;

import android.content.Context;
import android.database.Cursor;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Adapter;
import com.store.businessboomers.store_app_interface.comman.helpers.AlertDialog;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.SendMultiCartItems;
import com.store.businessboomers.store_app_interface.comman.services.models.SendMultiItemResponse;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.template_one.callBack.One_MethodSuccessSM;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class One_PaymentCheckOut {
    /**
     * Set by the constructor; the static methods below work from their own context parameter.
     */
    private Context context;

    public One_PaymentCheckOut(Context context) {
        this.context = context;
    }

    /**
     * Each row of the local cart becomes one order item, so an empty cart sends an empty item
     * list.
     */
    public static void SendCartItems(Context context, boolean forSave, One_MethodSuccessSM callBack) {
        AlertDialog.Companion.loading(context, context.getString(R.string.loading),
                context.getString(R.string.pleasewait), false);
        PreferenceHelper Helper = new PreferenceHelper(context);
        SendMultiCartItems model = new SendMultiCartItems();
        // If no email is stored, a fixed fallback address is sent instead.
        if (Helper.getEmail() != null)
            model.setUserEmail(Helper.getEmail());
        else
            model.setUserEmail("store@user.com");
        model.setLocaleCode(Helper.getlanguage());
        // The saved flag is set only when forSave is true; otherwise the model's default is left.
        if (forSave)
            model.setSaved(1);
        // Null and empty stored IDs both send an empty string, so the cart ID is never sent as
        // null.
        if (Helper.getCart_ID() != null)
            if (!Helper.getCart_ID().equals(""))
                model.setCartId(Helper.getCart_ID());
            else
                model.setCartId("");
        else
            model.setCartId("");
        List<SendMultiCartItems.OrderItemsBean> items = new ArrayList<>();
        SendMultiCartItems.OrderItemsBean item;
        DB_Cart_Adapter db_adapter = new DB_Cart_Adapter(context);
        db_adapter.openDB();
        Cursor cursor = db_adapter.getAllData();
        while (cursor.moveToNext()) {
            item = new SendMultiCartItems.OrderItemsBean();
            // Columns are read by position: column 11 holds the quantity as text and column 2 the
            // variant code; "3" becomes 3, and non-numeric text throws NumberFormatException.
            item.setQty(Integer.parseInt(cursor.getString(11)));
            item.setVariantCode(cursor.getString(2));
            items.add(item);
        }
        // Closed after the loop, so every row is read before the request is built.
        db_adapter.close();
        model.setOrderItems(items);
        ApiInterface apiService = DataServiceGenerator.createService(ApiInterface.class);
        // The token is concatenated after "Bearer "; a null token produces the text "Bearer null".
        Call<SendMultiItemResponse> call = apiService.SendCartItems(Helper.getchannelCurrency(), model, "Bearer " + Helper.getAccess_token());
        call.enqueue(new Callback<SendMultiItemResponse>() {
            @Override
            public void onResponse(Call<SendMultiItemResponse> call, Response<SendMultiItemResponse> response) {
                if (response.isSuccessful()) {
                    PreferenceHelper Helper = new PreferenceHelper(context);
                    SendMultiItemResponse model = response.body();
                    if (forSave) {
                        // Either value of forSave stores the returned cart ID, so later calls send
                        // it at the cart-ID step above.
                        Helper.setCart_ID(String.valueOf(model.getResponse().getCartId()));
                        AlertDialog.Companion.cancelDialog();
                        callBack.InterfaceMethod(true);
                    } else {
                        Helper.setCart_ID(String.valueOf(model.getResponse().getCartId()));
                        AlertDialog.Companion.cancelDialog();
                        callBack.InterfaceMethod(true);
                    }
                } else {
                    // On failure the stored cart ID is left unchanged and the caller gets false.
                    AlertDialog.Companion.cancelDialog();
                    callBack.InterfaceMethod(false);
                }
            }

            @Override
            public void onFailure(Call<SendMultiItemResponse> call, Throwable t) {
                AlertDialog.Companion.cancelDialog();
                callBack.InterfaceMethod(false);
            }
        });
    }

    /**
     * Builds a one-item request; qty must parse as an int, so "2" works, while "2.0" throws before
     * any request is sent and after the dialog has opened.
     */
    public static void SendCartItemsFirstTime(Context context, String variantCode, String qty, boolean forSave
            , One_MethodSuccessSM callBack) {
        AlertDialog.Companion.loading(context, context.getString(R.string.loading),
                context.getString(R.string.pleasewait), false);
        PreferenceHelper Helper = new PreferenceHelper(context);
        SendMultiCartItems model = new SendMultiCartItems();
        if (Helper.getEmail() != null)
            model.setUserEmail(Helper.getEmail());
        else
            model.setUserEmail("store@user.com");
        model.setLocaleCode(Helper.getlanguage());
        if (forSave)
            model.setSaved(1);
        if (Helper.getCart_ID() != null)
            if (!Helper.getCart_ID().equals(""))
                model.setCartId(Helper.getCart_ID());
            else
                model.setCartId("");
        else
            model.setCartId("");
        List<SendMultiCartItems.OrderItemsBean> items = new ArrayList<>();
        SendMultiCartItems.OrderItemsBean item = new SendMultiCartItems.OrderItemsBean();
        // The variant code and quantity come from the arguments, not from the local cart database.
        item.setQty(Integer.parseInt(qty));
        item.setVariantCode(variantCode);
        items.add(item);
        model.setOrderItems(items);
        ApiInterface apiService = DataServiceGenerator.createService(ApiInterface.class);
        Call<SendMultiItemResponse> call = apiService.SendCartItems(Helper.getchannelCurrency(), model, "Bearer " + Helper.getAccess_token());
        call.enqueue(new Callback<SendMultiItemResponse>() {
            @Override
            public void onResponse(Call<SendMultiItemResponse> call, Response<SendMultiItemResponse> response) {
                if (response.isSuccessful()) {
                    PreferenceHelper Helper = new PreferenceHelper(context);
                    SendMultiItemResponse model = response.body();
                    if (forSave) {
                        // Stores the cart ID the server assigned, so the next call reuses it
                        // instead of sending an empty ID.
                        Helper.setCart_ID(String.valueOf(model.getResponse().getCartId()));
                        AlertDialog.Companion.cancelDialog();
                        callBack.InterfaceMethod(true);
                    } else {
                        Helper.setCart_ID(String.valueOf(model.getResponse().getCartId()));
                        AlertDialog.Companion.cancelDialog();
                        callBack.InterfaceMethod(true);
                    }
                } else {
                    // A non-2xx response closes the dialog and reports false without touching
                    // stored data.
                    AlertDialog.Companion.cancelDialog();
                    callBack.InterfaceMethod(false);
                }
            }

            @Override
            public void onFailure(Call<SendMultiItemResponse> call, Throwable t) {
                // Network or conversion failures report false the same way as an HTTP error.
                AlertDialog.Companion.cancelDialog();
                callBack.InterfaceMethod(false);
            }
        });
    }
}
