/*
 * Edits the signed-in user's profile. onCreate shows a loading dialog and asks Fr_EG_SetMethods
 * for the current profile, whose result returns through GetMethodResponse, showMessage or
 * onComplete, each of which closes the dialog. Save runs validation_check, which stops at the
 * first invalid field with a message and a shake, and otherwise calls Update to send the new
 * values through Retrofit. On a confirmed update the values are stored in PreferenceHelper and the
 * profile screen opens. Back, cancel and the system back key all open the profile screen and
 * finish this one.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.AlertDialog;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.GetProfileResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.Profile_Update;
import com.store.businessboomers.store_app_interface.comman.services.models.User_Update_Send;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentFrEditProfileViewBinding;
import com.store.businessboomers.store_app_interface.from_egypt.callBack.Fr_EG_IgetMethodResponse;
import com.store.businessboomers.store_app_interface.from_egypt.ui.interactors.Fr_EG_SetMethods;
import com.store.businessboomers.store_app_interface.from_egypt.ui.sign_in.Fr_EG_AcMainSignIn;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fr_EG_FrEditProfileView extends AppCompatActivity implements View.OnClickListener, Fr_EG_IgetMethodResponse {
    private FrEgFragmentFrEditProfileViewBinding binding;
    private PreferenceHelper helper;
    /**
     * Set true while the update request is in flight and false again in every outcome of its
     * callback.
     */
    private boolean login_OnPorgress = false;
    /**
     * Time of the last accepted click in elapsedRealtime milliseconds, shared by back, cancel,
     * imageButton and save, so a tap on any of them blocks the others for 500 ms.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding= DataBindingUtil.setContentView(Fr_EG_FrEditProfileView.this,R.layout.fr_eg_fragment_fr_edit_profile_view);
        helper = new PreferenceHelper(Fr_EG_FrEditProfileView.this);
        // The loading dialog opened here stays up until one of the Fr_EG_IgetMethodResponse
        // callbacks below cancels it.
        AlertDialog.Companion.loading((Context) Fr_EG_FrEditProfileView.this, getString(R.string.loading), getString(R.string.pleasewait), false);
        Fr_EG_SetMethods fr_eg_setMethods = new Fr_EG_SetMethods(Fr_EG_FrEditProfileView.this);
        // Sends both the access token and the JWT as Bearer values, plus the stored customer id as
        // text.
        fr_eg_setMethods.GetUserInfo("Bearer " + helper.getAccess_token(), "Bearer " + helper.getJWT_token(), String.valueOf(helper.getcustomer_id()));
        binding.save.setOnClickListener(this);
        changeStatusBarColor();

        // Back and cancel behave the same: after the 500 ms debounce they start the profile screen
        // and finish this one without saving anything.
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold of 500 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                Intent i=new Intent(Fr_EG_FrEditProfileView.this, Fr_EG_AcProfileView.class);
                startActivity(i);
                finish();
            }
        });
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold of 500 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                Intent i=new Intent(Fr_EG_FrEditProfileView.this, Fr_EG_AcProfileView.class);
                startActivity(i);
                finish();
            }
        });

    }

    private void changeStatusBarColor() {
        // Takes the color from the application's shared Resources when GlobalClass.isOnline is
        // true and from this activity otherwise, then also applies the no-limits and immersive
        // flags.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window =Fr_EG_FrEditProfileView.this.getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (GlobalClass.isOnline)

                window.setStatusBarColor(MyApplication.res.getColor(R.color.DefaultPrimaryDark));
            else
            window.setStatusBarColor(this.getResources().getColor(R.color.DefaultPrimaryDark));

        }
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The imageButton branch only records the click time; save runs validation only when at
        // least 500 ms passed since the last accepted click, so a second tap 300 ms after the
        // first is ignored.
        if (id == R.id.imageButton) {
            // mis-clicking prevention, using threshold of 500 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500){
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
        } else if (id == R.id.save) {
            // mis-clicking prevention, using threshold of 500 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500){
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            validation_check();
        }

    }

    /**
     * True for an empty string or one made only of whitespace, since \s* matches zero or more
     * whitespace characters; a null argument would throw.
     */
    public boolean isEmpty(String str) {
        return str.matches("\\s*");

    }

    /**
     * Checks fields in a fixed order and stops at the first failure, so only one message appears
     * at a time: trimmed names need at least 3 characters, the phone exactly 11, the email must be
     * present and match the pattern, the password at least 7.
     */
    private void validation_check() {
        if (binding.etFirstName.getText().toString().trim().length() < 3 || isEmpty(binding.etFirstName.getText().toString().trim())) {
            Snackbar snackbar = Snackbar
                    .make(binding.getRoot(), getString(R.string.fnameRequire), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.close), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
            snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
            snackbar.show();
            Utils.showShakeError(Fr_EG_FrEditProfileView.this, binding.etFirstName);
            return;
        } else if (binding.etSecoundName.getText().toString().trim().length() < 3 || isEmpty(binding.etSecoundName.getText().toString().trim())) {
            Snackbar snackbar = Snackbar
                    .make(binding.getRoot(), getString(R.string.lnameRequire), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.close), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
            snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
            snackbar.show();
            Utils.showShakeError(Fr_EG_FrEditProfileView.this, binding.etSecoundName);

            return;
        } else if (binding.etTelephone.getText().length()!=11 || isEmpty(binding.etTelephone.getText().toString().trim())) {
            Snackbar snackbar = Snackbar
                    .make(binding.getRoot(), getString(R.string.miss_phone), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.close), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
            snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
            snackbar.show();
            Utils.showShakeError(Fr_EG_FrEditProfileView.this, binding.etTelephone);

            return;
        }
        else if (binding.autoemailProfile.getText().length() == 0) {
            binding.autoemailProfile.setError(getString(R.string.field_is_required));
            Utils.showShakeError(Fr_EG_FrEditProfileView.this, binding.autoemailProfile);
            return;
        }
        else if (!binding.autoemailProfile.getText().toString().trim().matches("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}"
                + "(" + "\\." + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" + ")+")) {
            Snackbar snackbar = Snackbar
                    .make(binding.getRoot(), getString(R.string.miss_email), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.close), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
            snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
            snackbar.show();
            Utils.showShakeError(Fr_EG_FrEditProfileView.this, binding.autoemailProfile);

            return;
        }
        else if (binding.password.getText().length() < 7) {
            Snackbar snackbar = Snackbar
                    .make(binding.getRoot(), getString(R.string.password_6_chr), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.close), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
            snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
            snackbar.show();
            Utils.showShakeError(Fr_EG_FrEditProfileView.this, binding.password);

            return;
        } else {
            // All checks passed: the keyboard is hidden and the trimmed values are sent.
            Utils.hideKeyboard(Fr_EG_FrEditProfileView.this);
            Update(binding.etFirstName.getText().toString().trim(), binding.etSecoundName.getText().toString().trim(), binding.etTelephone.getText().toString().trim(), binding.autoemailProfile.getText().toString().trim(), binding.password.getText().toString().trim());

        }
    }
    /**
     * Sends the new names, email, phone and password together with the currently stored password,
     * passing the stored email as the last argument; Retrofit runs the call in the background and
     * delivers the callbacks on the main thread.
     */
    private void Update(String first, String last, String phone, String email,String password) {
        login_OnPorgress = true;
        ApiInterface service = DataServiceGenerator.createService(ApiInterface.class);

        Call<Profile_Update> call = service.Update_User("Bearer " + helper.getAccess_token(),"Bearer "+helper.getJWT_token(),new User_Update_Send(first, last,email, "", "", helper.getPassword(),password, "u",phone),helper.getEmail());

        call.enqueue(new Callback<Profile_Update>() {

            @Override
            public void onResponse(Call<Profile_Update> call, Response<Profile_Update> response) {
                // Success needs both an HTTP success status and a body code of 200.
                if (response.isSuccessful() && response.body().getCode() == 200){
                    AlertDialog.Companion.cancelDialog();
                    // The stored profile and password are overwritten with the values just sent,
                    // so a later Update sends this password as the current one.
                    helper.setFirst_Name(first);
                    helper.setLast_Name(last);
                    helper.setEmail(email);
                    helper.setPhone(phone);
                    helper.setPassword(password);
                    // Saved biometric credentials are replaced only when a biometric user name was
                    // already stored.
                    if (helper.getBiometricUserName()!=null && !helper.getBiometricUserName().equals("")){
                        helper.setBiometricUserName(email);
                        helper.setBiometricPassword(password);
                    }
                    new Handler();
                    BitmapFactory.decodeResource(getResources(), R.drawable.correct_white);

                    login_OnPorgress = false;
                    Toast.makeText(Fr_EG_FrEditProfileView.this,getString(R.string.date_updated),Toast.LENGTH_SHORT).show();
                    Intent i=new Intent(Fr_EG_FrEditProfileView.this, Fr_EG_AcProfileView.class);
                    startActivity(i);
                    finish();

                } else {
                    login_OnPorgress = false;
                    AlertDialog.Companion.cancelDialog();
                    Toast.makeText(Fr_EG_FrEditProfileView.this,getString(R.string.update_failed),Toast.LENGTH_LONG).show();

                }
            }

            @Override
            public void onFailure(Call<Profile_Update> call, Throwable throwable) {
                login_OnPorgress = false;
                AlertDialog.Companion.cancelDialog();
                Toast.makeText(Fr_EG_FrEditProfileView.this,getString(R.string.update_failed),Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Opens the profile screen and finishes before calling super, like the back and cancel
     * buttons, but without the debounce.
     */
    @Override
    public void onBackPressed() {

        Intent i=new Intent(Fr_EG_FrEditProfileView.this, Fr_EG_AcProfileView.class);
        startActivity(i);
        finish();
        super.onBackPressed();
    }

    /**
     * Fills the form with the fetched profile, leaving the password field as it was; the response
     * is cast to GetProfileResponse, so another type would throw ClassCastException. The dialog
     * closes even when the response is null.
     */
    @Override
    public void GetMethodResponse(Object response) {
        if (response != null){
            GetProfileResponse getProfileResponse = (GetProfileResponse) response;
            binding.etFirstName.setText(getProfileResponse.getFirstName());
            binding.etSecoundName.setText(getProfileResponse.getLastName());
            binding.etTelephone.setText(getProfileResponse.getPhoneNumber());
            binding.autoemailProfile.setText(getProfileResponse.getEmail());
        }
        AlertDialog.Companion.cancelDialog();
    }

    /**
     * The message argument is not displayed; a fixed authority-expired text is shown, the stored
     * session is cleared through signOutUSer, and the sign-in screen is started.
     */
    @Override
    public void showMessage(final String message) {
        Toast.makeText(Fr_EG_FrEditProfileView.this,getString(R.string.authority_expire),Toast.LENGTH_LONG).show();
        AlertDialog.Companion.cancelDialog();
        helper.signOutUSer();
        startActivity(new Intent(Fr_EG_FrEditProfileView.this, Fr_EG_AcMainSignIn.class));

    }

    /**
     * Only closes the loading dialog; the form fields are left untouched.
     */
    @Override
    public void onComplete() {
        AlertDialog.Companion.cancelDialog();
    }
}
