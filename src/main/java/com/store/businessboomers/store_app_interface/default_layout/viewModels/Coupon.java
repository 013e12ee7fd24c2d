package com.store.businessboomers.store_app_interface.default_layout.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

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
 * Applies a promo code to the cart: the callback gets (true, HTTP code, CouponResponse) on a
 * reply with a body, (false, HTTP code, null) when the code is refused, or (false, 0, null) when
 * the call fails. The channel is the cart's own, so it is not sent again.
 */
public class Coupon extends AndroidViewModel {
    public Coupon(@NonNull Application application) {
        super(application);
    }

    public void Get_Coupon(String channel, CouponPost couponPost, String cartId, GetCallBack callBack) {
        // Token and language are read on every call, so a new sign-in or language change applies
        // to the next request.
        PreferenceHelper helper = new PreferenceHelper(getApplication());
        // Only the cart ID, token, JSON content type, coupon body and language go into the
        // request.
        DataServiceGenerator.createService(ApiInterface.class).coupon(cartId, "application/json", "Bearer " + helper.getAccess_token(),
                couponPost, helper.getlanguage()).enqueue(new Callback<CouponResponse>() {
            @Override
            public void onResponse(Call<CouponResponse> call, Response<CouponResponse> response) {
                // A 2xx reply without a body reports false with its code, like a refusal.
                callBack.getCallBack(response.isSuccessful() && response.body() != null, response.code(), response.body());
            }

            @Override
            public void onFailure(Call<CouponResponse> call, Throwable t) {
                // Code 0 means no HTTP reply was read.
                callBack.getCallBack(false, 0, null);
            }
        });
    }
}
