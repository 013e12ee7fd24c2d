/*
 * Keeps the app's API session valid by refreshing or re-creating access tokens against the store
 * back end. BackGroundToken sends the stored refresh token and host name to the refresh endpoint.
 * On success it saves the new tokens both in PreferenceHelper and in the GlobalClass statics, then
 * starts RunService. When the refresh reply carries no access token, it falls back to Login, using
 * either the saved credentials or the MyApplication defaults. Load_token is a separate path that
 * requests a token with form fields while a loading dialog is shown. Every call is asynchronous
 * through Retrofit enqueue, so callers learn the outcome only through the MethodSuccessSM
 * callback.
 */
package com.store.businessboomers.store_app_interface.comman.services.authorization;

import android.content.Context;
import android.widget.Toast;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.AlertDialog;
import com.store.businessboomers.store_app_interface.comman.helpers.ConstantEnum;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.AdminLoginModel;
import com.store.businessboomers.store_app_interface.comman.services.models.LoginResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.RefreshBody;
import com.store.businessboomers.store_app_interface.comman.services.models.RefreshResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.Token_Model;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiClient;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.default_layout.views.callBack.MethodSuccessSM;

import hossamscott.com.github.backgroundservice.RunService;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import store_app_interface.Constant;

/**
 * Holds the Context it was built with and one PreferenceHelper. Every token and credential is read
 * from and written to that helper.
 */
public class Token {
    private Context context;
    /**
     * Set only by Load_token from the token reply body. It is overwritten on each successful call
     * and is never read back inside this class.
     */
    private Token_Model token_model;
    private PreferenceHelper helper;

    public Token(Context context)
    {
        this.context=context;
        // The helper is created once here, so all methods share the same preference store for the
        // lifetime of this object.
        helper=new PreferenceHelper(context);
    }
    /**
     * Wraps a plain string as a request body with the multipart form media type, so each value can
     * be sent as one form field in Load_token.
     */
    private  RequestBody createPartFromString(String descriptionString) {
        return RequestBody.create(
                MultipartBody.FORM, descriptionString);
    }

    /**
     * Reports exactly one true or false through successSM on every path, including the network
     * failure path. The context argument shadows the field and is the one the callbacks use to
     * start RunService.
     */
    public void BackGroundToken(Context context, MethodSuccessSM successSM)
    {
        // Both branches assign MyApplication.default_hostname, so this fallback host is the same
        // whatever Constant.type is.
        String host_name="";
        if (Constant.type== ConstantEnum.Type.demo)
        {
            host_name=MyApplication.default_hostname;
        }else {
            host_name=MyApplication.default_hostname;
        }
        RefreshBody body=new RefreshBody();
        // A stored host name wins, and the default is used only when the preference is null. An
        // empty stored string is sent as-is here, unlike the empty checks in the relogin branch
        // below.
        if (helper.getHost_name()!=null)
        {
            body.setHost_name(helper.getHost_name());
        }else {
            body.setHost_name(host_name);
        }
        // With no stored refresh token the body carries null, and the server reply then decides
        // whether the relogin path runs.
        if (helper.getRefresh_token()!=null)
        {
            body.setRefresh_token(helper.getRefresh_token());
        }else {
            body.setRefresh_token(null);
        }

        ApiInterface service =DataServiceGenerator.logService(ApiInterface.class);
        Call<RefreshResponse> call=service.refresh("application/json",body);
        // Returns at once; everything below runs later in Retrofit's callback.
        call.enqueue(new Callback<RefreshResponse>() {
            @Override
            public void onResponse(Call<RefreshResponse> call, Response<RefreshResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                            RefreshResponse refreshResponse = response.body();
                            // A successful HTTP reply whose inner response is null counts as
                            // failure and does not trigger a relogin.
                            if (refreshResponse.getResponse() != null) {
                            if (refreshResponse.getResponse().getAccess_token() != null) {
                                // Tokens are saved to preferences so they survive a restart, then
                                // mirrored into the GlobalClass statics for code that reads them
                                // directly. The host name is taken from the helper, not from the
                                // fallback built above.
                                helper.setAccess_token(refreshResponse.getResponse().getAccess_token());
                                helper.setRefresh_token(refreshResponse.getResponse().getRefresh_token());
                                GlobalClass.accessToken = refreshResponse.getResponse().getAccess_token();
                                GlobalClass.refresh_token = refreshResponse.getResponse().getRefresh_token();
                                GlobalClass.host_name = helper.getHost_name();
                                // The background service is started before success is reported, so
                                // it is already scheduled when the caller continues.
                                new RunService(context).call(1740);
                                successSM.InterfaceMethod(true);
                            } else {
                                // The refresh reply held no access token, so a full login is
                                // attempted. These defaults are used unless all three stored
                                // credentials are present.
                                String host_name = "";
                                String username_demo = "";
                                String password_demo = "";
                                if (Constant.type == ConstantEnum.Type.demo) {
                                    host_name = MyApplication.default_hostname;
                                    username_demo = MyApplication.default_username;
                                    password_demo = MyApplication.default_password;
                                } else {
                                    host_name = MyApplication.default_hostname;
                                    username_demo = MyApplication.default_username;
                                    password_demo = MyApplication.default_password;
                                }
                                // If any of host name, user name or password is null or empty, the
                                // login uses the default credentials. For example, a stored host
                                // and user with an empty password still logs in with the defaults.
                                if (helper.getHost_name() == null || helper.getHost_name().equals("")) {
                                    Login(host_name, username_demo, password_demo, (success) -> {
                                        if (success) {
                                            new RunService(context).call(1740);
                                            successSM.InterfaceMethod(true);
                                        } else {
                                            successSM.InterfaceMethod(false);
                                        }
                                    });
                                } else if (helper.getuser_name() == null || helper.getuser_name().equals("")) {
                                    Login(host_name, username_demo, password_demo, (success) -> {
                                        if (success) {
                                            new RunService(context).call(1740);
                                            successSM.InterfaceMethod(true);
                                        } else {
                                            successSM.InterfaceMethod(false);
                                        }
                                    });
                                } else if (helper.getpassword() == null || helper.getpassword().equals("")) {
                                    Login(host_name, username_demo, password_demo, (success) -> {
                                        if (success) {
                                            new RunService(context).call(1740);
                                            successSM.InterfaceMethod(true);
                                        } else {
                                            successSM.InterfaceMethod(false);
                                        }
                                    });
                                } else {
                                    // Only when host, user and password are all stored are they
                                    // reused. Unlike the default branches, this success path does
                                    // not start RunService.
                                    Login(helper.getHost_name(), helper.getuser_name(), helper.getpassword(), (success) -> {
                                        if (success) {
                                            successSM.InterfaceMethod(true);
                                        } else {
                                            successSM.InterfaceMethod(false);
                                        }
                                    });
                                }
                            }
                        } else {
                            // A null inner response, a null body, a non-2xx status and a network
                            // failure all end in false.
                            successSM.InterfaceMethod(false);
                        }
                    }
                    else {
                        successSM.InterfaceMethod(false);
                    }
                }
                else {
                    successSM.InterfaceMethod(false);
                }
            }

            @Override
            public void onFailure(Call<RefreshResponse> call, Throwable t) {
                successSM.InterfaceMethod(false);
            }
        });

    }

    /**
     * Logs in without an auth header and, on success, overwrites the stored tokens, host name,
     * user name and password with the values just used. That means a default login replaces saved
     * credentials.
     */
    private void Login(String hostname, String u_username, String u_password, MethodSuccessSM successSM)
    {
        AdminLoginModel model=new AdminLoginModel();
        model.setHostName(hostname);
        model.setUsername(u_username);
        // The channel is a fixed string sent on every login, whatever the credentials.
        model.setChannel("APP_STORE");
        model.setPassword(u_password);

        Call<LoginResponse> callLog = ApiClient.createWithoutHeader().login(model);
        callLog.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body()!=null) {
                        LoginResponse response1 = response.body();
                        // A 2xx reply can still report status "failure", and that case is treated
                        // as a failed login.
                        if (response.body().getStatus().equals("failure")) {
                            successSM.InterfaceMethod(false);
                        }else{
                            // A non-failure status without an access token object still counts as
                            // failure, and nothing is saved.
                            if (response1.getResponse().getAccessToken()!=null) {
                                helper.addData("", u_username);
                                helper.addData("host_name", hostname);
                                // Both tokens come from the nested access-token object, and the
                                // same values are copied into GlobalClass below.
                                helper.setRefresh_token(response1.getResponse().getAccessToken().getRefresh_token());
                                helper.setAccess_token(response1.getResponse().getAccessToken().getAccess_token());
                                helper.setHost_name(hostname);
                                helper.setuser_name(u_username);
                                helper.setpassword(u_password);

                                // Feature flags are saved only when the reply includes them;
                                // otherwise the previously stored flag values stay as they were.
                                if (response1.getResponse().getFeatures()!=null)
                                {
                                    helper.setADVANCED_FILTERS(String.valueOf(response1.getResponse().getFeatures().getADVANCED_FILTERS()));
                                    helper.setCOMPARE(String.valueOf(response1.getResponse().getFeatures().getCOMPARE()));
                                    helper.setWISH_LIST(String.valueOf(response1.getResponse().getFeatures().getWISH_LIST()));
                                    helper.setTIME_SLOTS(String.valueOf(response1.getResponse().getFeatures().getTIME_SLOTS()));

                                }
                                // The statics are updated after the preferences, so a reader of
                                // GlobalClass sees tokens that are already persisted.
                                GlobalClass.accessToken = response1.getResponse().getAccessToken().getAccess_token();
                                GlobalClass.refresh_token = response1.getResponse().getAccessToken().getRefresh_token();
                                GlobalClass.host_name=hostname;
                                helper.addData("",String.valueOf(response1.getResponse().getUserID()));
                                // Success is reported only after every preference and static has
                                // been written.
                                successSM.InterfaceMethod(true);
                            }else {
                                successSM.InterfaceMethod(false);
                            }
                        }
                    } else {
                        successSM.InterfaceMethod(false);
                    }
                } else {
                    successSM.InterfaceMethod(false);
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                successSM.InterfaceMethod(false);
            }
        });
    }

    /**
     * Shows a loading dialog, requests a token, and saves only its access token through setToken.
     * It takes no callback, so callers cannot observe the result.
     */
    public void Load_token(){
        AlertDialog.Companion.loading(context,context.getString(R.string.loading),context.getString(R.string.pleasewait),false);
        // Five form fields are passed positionally to ApiInterface.token, so their order must
        // match that method's parameters.
        Call<Token_Model> callback = DataServiceGenerator.createService(ApiInterface.class).token(
                createPartFromString("YOUR_CLIENT_ID"),
                createPartFromString("YOUR_CLIENT_SECRET"),
                createPartFromString("password"),
                createPartFromString("api@example.com"),
                createPartFromString("YOUR_PASSWORD"));
        callback.enqueue(new Callback<Token_Model>() {
            @Override
            public void onResponse(Call<Token_Model> call, Response<Token_Model> response) {
                if (response.isSuccessful()){
                    // The dialog is dismissed first on every outcome, so it never stays open after
                    // the call completes.
                    AlertDialog.Companion.cancelDialog();
                    token_model=response.body();
                    // A successful reply with an empty body leaves the stored token unchanged and
                    // shows no message.
                    if (token_model!=null) {
                        helper.setToken(token_model.getAccess_token());
                    }
                }
                else {
                    AlertDialog.Companion.cancelDialog();
                    // A non-2xx reply and a network failure both show the same long toast.
                    Toast.makeText(context,context.getResources().getString(R.string.failed_token),Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Token_Model> call, Throwable t) {
                AlertDialog.Companion.cancelDialog();
                Toast.makeText(context,context.getResources().getString(R.string.failed_token),Toast.LENGTH_LONG).show();
            }
        });
    }
}
