/*
 * Wraps the store's cart web calls: creating a cart, then adding, changing the quantity of, and
 * deleting its items. Each static method shows a loading dialog, reads saved values through
 * PreferenceHelper, sends an asynchronous request, and closes the dialog whichever way the request
 * ends. Create_NEW_Cart saves the new cart's ID in preferences, and every item method reads that
 * saved ID to build its request, so they act on whichever cart was created last. Item methods
 * report the outcome through MethodCallBack.getCallBack: true when the server accepted the change,
 * false otherwise.
 */
package com.store.businessboomers.store_app_interface.comman.helpers;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.interfaces.VolleyCallback;
import com.store.businessboomers.store_app_interface.comman.services.models.CreateCartModel;
import com.store.businessboomers.store_app_interface.comman.services.models.EmptyResponseModel;
import com.store.businessboomers.store_app_interface.comman.services.models.UpdateCartQuantity;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiClient;
import com.store.businessboomers.store_app_interface.default_layout.views.callBack.MethodCallBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Instances only hold the Context passed to the constructor; all cart operations are static and
 * take their own Context.
 */
public class Shopping_Cart {

    Context context;

    /**
     * A cart call's result handed on as deleteItem(true) when the server took the change.
     */
    public interface Delete_Item_From_Cart extends MethodCallBack {
        void deleteItem(boolean IsDeleted);

        /**
         * Routes the generic getCallBack to deleteItem, so an implementation of this interface can
         * be passed to any method here that expects a MethodCallBack.
         */
        @Override
        default void getCallBack(boolean flag) {
            deleteItem(flag);
        }
    }

    public Shopping_Cart(Context context) {
        this.context = context;
    }

    /**
     * Wraps a plain string as a multipart/form-data text part, the form the Retrofit create_cart
     * call takes for its fields.
     */
    private static RequestBody createPartFromString(String descriptionString) {
        return RequestBody.create(MultipartBody.FORM, descriptionString);
    }


    /**
     * Sends three fixed form fields to create_cart and, on a successful reply, saves the returned
     * cart id as a string; nothing is reported to a caller, so success is only seen through the
     * saved ID.
     */
    public static void Create_NEW_Cart(Context context, String CartName, int ShopID, String PhoneNumber, String Address, int addrID
            , int instID, String intsDate, String intsTime, float totalPrice, String couponCode, String deliveryTime,
                                       String shipType, int payWay) {
        AlertDialog.Companion.loading(context, context.getString(R.string.creating_cart), context.getString(R.string.pleasewait), false);
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        ApiClient.create().create_cart(createPartFromString("shop@example.com"), createPartFromString("US_WEB"), createPartFromString("en_US"))
                .enqueue(new Callback<CreateCartModel>() {
                    @Override
                    public void onResponse(Call<CreateCartModel> call, Response<CreateCartModel> response) {

                        if (response.isSuccessful()) {
                            AlertDialog.Companion.cancelDialog();
                            CreateCartModel model = response.body();
                            // Stored as a String because the add, update and delete methods read
                            // the cart ID back as text when building their requests.
                            preferenceHelper.setCart_ID(String.valueOf(model.getId()));
                        } else {
                            AlertDialog.Companion.cancelDialog();
                            try {
                                // The error body is parsed as a JSON object and its "message"
                                // field is added to the toast; if the body is not JSON or lacks
                                // "message", the catch shows the exception's own message instead.
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                Toast.makeText(context, context.getString(R.string.failed_create_Cart) + " " + jsonObject.getString("message"), Toast.LENGTH_LONG).show();

                            } catch (Exception e) {
                                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<CreateCartModel> call, Throwable t) {
                        AlertDialog.Companion.cancelDialog();
                        Toast.makeText(context,context.getString(R.string.failed_create_Cart)+call, Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Posts one item to the saved cart via Json_Controller instead of Retrofit; for example pID
     * "v7" and quantity 2 give the body {"variant":"v7","quantity":"2"}, with quantity sent as a
     * string.
     */
    public static void Add_Item_To_Cart(Context context, String pID, int quantity, MethodCallBack methodCallBack) {
        AlertDialog.Companion.loading(context, context.getString(R.string.loading), context.getString(R.string.pleasewait), false);
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        JSONObject params = new JSONObject();
        try {
            params.put("variant", pID);
            params.put("quantity", String.valueOf(quantity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String body = params.toString();


        Json_Controller json = new Json_Controller();
        // The URL is Base_Url + "v1/carts/" + saved cart ID + "/items/", so it depends on
        // Create_NEW_Cart having stored an ID first.
        json.POSTData2Server(context, MyApplication.Base_Url + "v1/carts/" + preferenceHelper.getCart_ID() + "/items/", body, new VolleyCallback() {
            @Override
            public void onSuccess(String response) {
                // A successful call with an empty response body is still treated as a failure and
                // reported as false.
                if (!response.equals("")) {
                    AlertDialog.Companion.cancelDialog();
                    Toast.makeText(context, context.getString(R.string.item_added), Toast.LENGTH_LONG).show();
                    methodCallBack.getCallBack(true);
                } else {
                    AlertDialog.Companion.cancelDialog();
                    Toast.makeText(context, context.getString(R.string.failed_to_load), Toast.LENGTH_LONG).show();
                    methodCallBack.getCallBack(false);
                }
            }

            @Override
            public void onError(VolleyError error) {
                AlertDialog.Companion.cancelDialog();
                Toast.makeText(context, context.getString(R.string.failed_to_load), Toast.LENGTH_LONG).show();
                methodCallBack.getCallBack(false);
            }
        }, true);

    }

    /**
     * Sends the saved access token, a JSON content type, the saved cart ID and the item ID, with
     * the new quantity wrapped in UpdateCartQuantity.
     */
    public static void Update_Item_To_Cart(Context context, String itemid, String quantity, MethodCallBack methodCallBack) {
        AlertDialog.Companion.loading(context, context.getString(R.string.loading), context.getString(R.string.pleasewait), false);

        PreferenceHelper preferenceHelper = new PreferenceHelper(context);

        ApiClient.createWithoutChannel().update_cart_item(preferenceHelper.getAccess_token(), "application/json", preferenceHelper.getCart_ID(), itemid, new UpdateCartQuantity(quantity))
                .enqueue(new Callback<EmptyResponseModel>() {
                    @Override
                    public void onResponse(Call<EmptyResponseModel> call, Response<EmptyResponseModel> response) {

                        // isSuccessful is true only for HTTP 200–299; any other status reports
                        // false with no toast, while a network failure also shows a toast.
                        if (response.isSuccessful()) {
                            AlertDialog.Companion.cancelDialog();
                            methodCallBack.getCallBack(true);
                        } else {
                            AlertDialog.Companion.cancelDialog();
                            methodCallBack.getCallBack(false);
                        }

                    }

                    @Override
                    public void onFailure(Call<EmptyResponseModel> call, Throwable t) {
                        AlertDialog.Companion.cancelDialog();
                        Toast.makeText(context, context.getString(R.string.failed_to_update_item), Toast.LENGTH_LONG).show();
                        methodCallBack.getCallBack(false);
                    }
                });

    }

    /**
     * Issues the same update_cart_item request as Update_Item_To_Cart, with ID as the item to
     * change, and reports the outcome the same way.
     */
    public static void Update_Addon_To_Cart(Context context, String ID, String quantity,
                                            MethodCallBack methodCallBack) {
        AlertDialog.Companion.loading(context, context.getString(R.string.loading), context.getString(R.string.pleasewait), false);
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        List<String> nameOfAddons = new ArrayList<>();

        ApiClient.createWithoutChannel().update_cart_item(preferenceHelper.getAccess_token(),"application/json",preferenceHelper.getCart_ID(), ID,
                new UpdateCartQuantity(quantity))
                .enqueue(new Callback<EmptyResponseModel>() {
                    @Override
                    public void onResponse(Call<EmptyResponseModel> call, Response<EmptyResponseModel> response) {

                        if (response.isSuccessful()) {
                            AlertDialog.Companion.cancelDialog();
                            methodCallBack.getCallBack(true);
                        } else {
                            AlertDialog.Companion.cancelDialog();
                            methodCallBack.getCallBack(false);
                        }

                    }

                    @Override
                    public void onFailure(Call<EmptyResponseModel> call, Throwable t) {
                        AlertDialog.Companion.cancelDialog();
                        Toast.makeText(context, context.getString(R.string.failed_to_update_item), Toast.LENGTH_LONG).show();
                        methodCallBack.getCallBack(false);
                    }
                });


    }

    /**
     * Removes one item from the saved cart with the saved access token; a 2xx reply reports true,
     * any other status reports false silently, and a network failure shows a toast before
     * reporting false.
     */
    public static void Delete_Item_From_Cart(Context context, String itemID, MethodCallBack methodCallBack) {
        AlertDialog.Companion.loading(context, context.getString(R.string.loading), context.getString(R.string.pleasewait), false);
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        ApiClient.createWithoutChannel().delete_cart_item(preferenceHelper.getAccess_token(),"application/json",preferenceHelper.getCart_ID(), itemID)
                .enqueue(new Callback<EmptyResponseModel>() {
                    @Override
                    public void onResponse(Call<EmptyResponseModel> call, Response<EmptyResponseModel> response) {

                        if (response.isSuccessful()) {
                            AlertDialog.Companion.cancelDialog();
                            methodCallBack.getCallBack(true);
                        } else {
                            AlertDialog.Companion.cancelDialog();
                            methodCallBack.getCallBack(false);
                        }

                    }

                    @Override
                    public void onFailure(Call<EmptyResponseModel> call, Throwable t) {
                        AlertDialog.Companion.cancelDialog();
                        Toast.makeText(context, context.getString(R.string.failed_to_delete_item), Toast.LENGTH_LONG).show();
                        methodCallBack.getCallBack(false);
                    }
                });

    }

}
