/*
 * Exchanges the stored refresh token for a new access and refresh token through an asynchronous
 * Retrofit call. On a usable response it saves both tokens to preferences and copies them, along
 * with the stored host name, into GlobalClass statics. The caller's MethodSuccessSM receives
 * exactly one boolean result: true only on that path and false on every other response or on a
 * network failure.
 */
package com.store.businessboomers.store_app_interface.comman.helpers;

import android.content.Context;

import com.store.businessboomers.store_app_interface.comman.services.models.RefreshBody;
import com.store.businessboomers.store_app_interface.comman.services.models.RefreshResponse;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.default_layout.views.callBack.MethodSuccessSM;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import store_app_interface.Constant;

public class Refresh_Token {

    private Context context;

    /**
     * The helper is created once in the constructor and supplies host and tokens for the request,
     * and it stores the new tokens afterwards.
     */
    private PreferenceHelper helper;

    public Refresh_Token(Context context) {

        this.context = context;
        helper = new PreferenceHelper(context);

    }

    /**
     * Wraps a plain string as a request body typed as multipart form data.
     */
    private RequestBody createPartFromString(String descriptionString) {
        return RequestBody.create(MultipartBody.FORM, descriptionString);
    }

    //get new token from this name base on type up
    public void  BackGroundToken( final MethodSuccessSM methodSuccess ) {
      // Fallback host name, used only when preferences hold none.
      String hostName = Constant.type==ConstantEnum.Type.demo? MyApplication.default_hostname:MyApplication.default_hostname;

        RefreshBody refreshBody  = new RefreshBody();
        if (helper.getHost_name() != null  ) {
            refreshBody.setHost_name(helper.getHost_name() );
        }else {
            refreshBody.setHost_name(hostName) ;
        }
        // When no refresh token is stored, the body is still sent with a null refresh token.
        if (helper.getRefresh_token() !=null) {
            refreshBody.setRefresh_token(helper.getRefresh_token());
        } else {
            refreshBody.setRefresh_token(null);
        }

        Call<RefreshResponse> call = DataServiceGenerator.logService(ApiInterface.class).refresh("application/json",refreshBody);

        call.enqueue(new Callback<RefreshResponse>() {
            @Override
            public void onResponse(Call<RefreshResponse> call, Response<RefreshResponse> response) {

                if (response.isSuccessful()){
                    if (response.body() != null){

                        RefreshResponse refreshResponse = response.body();
                        if (refreshResponse.getResponse() != null) {

                            // Both tokens are replaced together, so the stored pair always comes
                            // from the same response.
                            helper.setAccess_token(refreshResponse.getResponse().getAccess_token());
                            helper.setRefresh_token(refreshResponse.getResponse().getRefresh_token());

                            GlobalClass.accessToken = refreshResponse.getResponse().getAccess_token();
                            GlobalClass.refresh_token = refreshResponse.getResponse().getRefresh_token();
                            // The host name is copied from preferences, not from the fallback used
                            // in the request.
                            GlobalClass.host_name = helper.getHost_name();
                            methodSuccess.InterfaceMethod(true);

                        } else {
                            methodSuccess.InterfaceMethod(false);
                        }
                    } else {
                        methodSuccess.InterfaceMethod(false);
                    }
                } else {
                        // Any non-2xx status reports failure.
                        methodSuccess.InterfaceMethod(false);
                }
            }

            @Override
            public void onFailure(Call<RefreshResponse> call, Throwable t) {
                methodSuccess.InterfaceMethod(false);
            }
        });
    }

}
