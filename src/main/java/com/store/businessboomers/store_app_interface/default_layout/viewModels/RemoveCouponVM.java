package com.store.businessboomers.store_app_interface.default_layout.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.CouponPost;
import com.store.businessboomers.store_app_interface.comman.services.models.CouponResponse;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.default_layout.views.callBack.GetCallBack;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes the promo code off the cart: the callback gets (true, HTTP code, CouponResponse with the
 * discount left) on a reply with a body, else (false, HTTP code or 0, null). Static, as the
 * from_egypt cart calls it on the class.
 */
public class RemoveCouponVM extends AndroidViewModel {
    public RemoveCouponVM(@NonNull Application application) {
        super(application);
    }

    /**
     * couponPost is not sent either; the request carries only the cart ID, token and language.
     */
    public static void Remove_Coupon(String channel, CouponPost couponPost, String cartId, GetCallBack callBack) {
        // The method is static and has no view model's application, so it reads preferences
        // through the application instance.
        PreferenceHelper helper = new PreferenceHelper(MyApplication.getInstance());
        DataServiceGenerator.createService(ApiInterface.class).removeCoupon(cartId, "Bearer " + helper.getAccess_token(),
                helper.getlanguage()).enqueue(new Callback<CouponResponse>() {
            @Override
            public void onResponse(Call<CouponResponse> call, Response<CouponResponse> response) {
                // A 2xx reply without a body reports false with its code.
                callBack.getCallBack(response.isSuccessful() && response.body() != null, response.code(), response.body());
            }

            @Override
            public void onFailure(Call<CouponResponse> call, Throwable t) {
                // Code 0 means no HTTP reply was read, as on a network error.
                callBack.getCallBack(false, 0, null);
            }
        });
    }
}
