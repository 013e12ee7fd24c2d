/*
 * Sends the shopper's cart to a remote API and saves the cart id the server returns. Both static
 * methods build the same request: the stored email or a guest fallback, the language, a saved flag
 * when on hold, and the stored cart id or an empty string. They differ only in where the items
 * come from: every row of the local cart database, or one variant and quantity passed in. Each
 * shows a loading dialog and sends the request asynchronously. A successful response stores the
 * returned cart id via setCart_ID, closes the dialog and reports true; an error response or a
 * failed call closes it and reports false.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui.checkout;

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
import com.store.businessboomers.store_app_interface.from_egypt.callBack.Fr_EG_MethodSuccessSM;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fr_EG_PaymentCheckOut {
     private  Context context;

    public Fr_EG_PaymentCheckOut(Context context) {
        this.context=context;
    }

    /**
     * Sends every item in the local cart database in one request; the result arrives later through
     * callBack, not as a return value.
     */
    public static void SendCartItems(final Context context, final boolean onHold, final Fr_EG_MethodSuccessSM callBack){
        AlertDialog.Companion.loading(context, context.getString(R.string.loading), context.getString(R.string.pleasewait), false);

        final PreferenceHelper Helper = new PreferenceHelper(context);

        SendMultiCartItems cartItems = new SendMultiCartItems();

        // With no stored email a fixed guest address is sent, so the request never goes out
        // without one.
        if(Helper.getEmail()!=null){
            cartItems.setUserEmail(Helper.getEmail());
        }else {
            cartItems.setUserEmail("shopper@guest.example");
        }

        cartItems.setLocaleCode(Helper.getlanguage());
        // The saved flag is set to 1 only for on-hold carts; otherwise the field keeps whatever
        // default the model has.
        if(onHold){
            cartItems.setSaved(1);
        }
        // A null id and an empty id are treated alike, so both null and "" send "", while "57"
        // sends "57".
        if(Helper.getCart_ID()!=null){
            if(!Helper.getCart_ID().equals("")){
                cartItems.setCartId(Helper.getCart_ID());
            }else {
                cartItems.setCartId("");
            }
        }else {
            cartItems.setCartId("");
        }

        List<SendMultiCartItems.OrderItemsBean> orderItems = new ArrayList<>();

        DB_Cart_Adapter cart_adapter = new DB_Cart_Adapter(context);
        cart_adapter.openDB();
        Cursor cursor = cart_adapter.getAllData();

        // column 11 holds the quantity, column 2 the variant code
        while(cursor.moveToNext() ){
            SendMultiCartItems.OrderItemsBean orderItem = new SendMultiCartItems.OrderItemsBean();
            // Integer.parseInt turns the stored text into the quantity, so "2" becomes 2; text
            // that is not a whole number throws NumberFormatException. An empty table leaves
            // orderItems empty and still sends the request.
            orderItem.setQty(Integer.parseInt(cursor.getString(11)));
            orderItem.setVariantCode(cursor.getString(2));

            orderItems.add(orderItem);
        }
        // The database is closed before the network call, since every row has already been copied
        // into beans.
        cart_adapter.close();
        cartItems.setOrderItems(orderItems);

        ApiInterface service = DataServiceGenerator.createService(ApiInterface.class);
        // The access token is sent with the "Bearer " prefix, and the channel currency goes in as
        // a separate argument.
        Call<SendMultiItemResponse> cartResponseCall = service.SendCartItems(Helper.getchannelCurrency(),cartItems,"Bearer "+ Helper.getAccess_token());
        // enqueue returns at once, so this method ends before the server answers and the dialog
        // stays up until a callback closes it.
        cartResponseCall.enqueue(new Callback<SendMultiItemResponse>() {
            @Override
            public void onResponse(Call<SendMultiItemResponse> call, Response<SendMultiItemResponse> response) {
                // Retrofit counts only 2xx status codes as successful; any other code falls to the
                // else branch.
                if(response.isSuccessful()){
                    final PreferenceHelper Helper = new PreferenceHelper(context);
                    SendMultiItemResponse cartItemsResponse = response.body();
                    if(onHold){
                        // Both branches store the id the same way and report true; onHold only
                        // changes the request, not how the reply is handled. The id is turned into
                        // a string with String.valueOf, whatever its type.
                        Helper.setCart_ID(String.valueOf(cartItemsResponse.getResponse().getCartId()));
                        AlertDialog.Companion.cancelDialog();
                        callBack.InterfaceMethod(true);
                    }else {
                        Helper.setCart_ID(String.valueOf(cartItemsResponse.getResponse().getCartId()));
                        AlertDialog.Companion.cancelDialog();
                        callBack.InterfaceMethod(true);
                    }
                }else {
                    AlertDialog.Companion.cancelDialog();
                    callBack.InterfaceMethod(false);
                }
            }
            @Override
            public void onFailure(Call<SendMultiItemResponse> call, Throwable t) {
                // Runs when no HTTP response is received, such as a network error, and reports
                // false just like an error status.
                AlertDialog.Companion.cancelDialog();
                callBack.InterfaceMethod(false);
            }
        });
    }

    /**
     * Sends one item built from the arguments instead of reading the cart database; otherwise it
     * builds the request the same way as SendCartItems.
     */
    public static void SendCartItemsFirstTime(final Context context, String variantCode, String quantity, final boolean onHold, final Fr_EG_MethodSuccessSM callBack){
        AlertDialog.Companion.loading(context, context.getString(R.string.loading), context.getString(R.string.pleasewait), false);

        final PreferenceHelper Helper = new PreferenceHelper(context);

        SendMultiCartItems cartItems = new SendMultiCartItems();

        if(Helper.getEmail()!=null){
            cartItems.setUserEmail(Helper.getEmail());
        }else {
            cartItems.setUserEmail("shopper@guest.example");
        }

        cartItems.setLocaleCode(Helper.getlanguage());
        if(onHold){
            cartItems.setSaved(1);
        }
        if(Helper.getCart_ID()!=null){
            if(!Helper.getCart_ID().equals("")){
                cartItems.setCartId(Helper.getCart_ID());
            }else {
                cartItems.setCartId("");
            }
        }else {
            cartItems.setCartId("");
        }

        List<SendMultiCartItems.OrderItemsBean> orderItems = new ArrayList<>();
        SendMultiCartItems.OrderItemsBean orderItem = new SendMultiCartItems.OrderItemsBean();
        // The quantity arrives as text, so "3" becomes 3; a non-numeric string throws here before
        // any request is sent.
        orderItem.setQty(Integer.parseInt(quantity));
        orderItem.setVariantCode(variantCode);
        orderItems.add(orderItem);
        cartItems.setOrderItems(orderItems);

        ApiInterface service = DataServiceGenerator.createService(ApiInterface.class);
        Call<SendMultiItemResponse> cartResponseCall = service.SendCartItems(Helper.getchannelCurrency(), cartItems,"Bearer "+ Helper.getAccess_token());
        cartResponseCall.enqueue(new Callback<SendMultiItemResponse>() {
            @Override
            public void onResponse(Call<SendMultiItemResponse> call, Response<SendMultiItemResponse> response) {
                if(response.isSuccessful()){
                    final PreferenceHelper Helper = new PreferenceHelper(context);
                    SendMultiItemResponse cartItemsResponse = response.body();
                    // As in SendCartItems, onHold only sets the saved flag in the request, and
                    // each successful reply stores the returned cart id.
                    if(onHold){
                        Helper.setCart_ID(String.valueOf(cartItemsResponse.getResponse().getCartId()));
                        AlertDialog.Companion.cancelDialog();
                        callBack.InterfaceMethod(true);
                    }else {
                        Helper.setCart_ID(String.valueOf(cartItemsResponse.getResponse().getCartId()));
                        AlertDialog.Companion.cancelDialog();
                        callBack.InterfaceMethod(true);
                    }
                }else {
                    AlertDialog.Companion.cancelDialog();
                    callBack.InterfaceMethod(false);
                }
            }
            @Override
            public void onFailure(Call<SendMultiItemResponse> call, Throwable t) {
                // A failed call closes the dialog and reports false, so the caller hears back on
                // every path.
                AlertDialog.Companion.cancelDialog();
                callBack.InterfaceMethod(false); }
        });
    }

}
