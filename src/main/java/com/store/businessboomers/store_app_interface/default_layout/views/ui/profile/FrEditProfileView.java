/*
 * Loads the signed-in user's profile into an edit form, checks the edited fields and sends them to
 * the server, then stores the accepted values locally. On creation it shows a loading dialog and
 * asks SetMethods for the user info; the reply comes back through GetMethodResponse, showMessage
 * or onComplete, and each of these closes the dialog. A Save click that passes the shared 500 ms
 * debounce runs validation_check, which stops at the first bad field or else calls Update. On a
 * body code of 200, Update writes the new values to PreferenceHelper and leaves the screen.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.profile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.AlertDialog;
import com.store.businessboomers.store_app_interface.comman.helpers.ConstantEnum;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.GetProfileResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.Profile_Update;
import com.store.businessboomers.store_app_interface.comman.services.models.User_Update_Send;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.databinding.FragmentFrEditProfileViewBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.callBack.IgetMethodResponse;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.interactors.SetMethods;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.sign_in.AcMainSignIn;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import store_app_interface.Constant;

/**
 * Edit Profile Fragment
 */
public class FrEditProfileView extends Fragment implements View.OnClickListener, IgetMethodResponse {

    /**
     * Created in onCreateView and read later for the bearer tokens, customer id, current password
     * and email, including inside the asynchronous Update callbacks.
     */
    private PreferenceHelper helper;
    /**
     * Set true when Update sends the request and set back to false on the reply paths that still
     * have a view to update.
     */
    private boolean login_OnPorgress = false;

    private FragmentFrEditProfileViewBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fr_edit_profile_view, container, false);

        binding.btnSave.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));

        //helpers
        helper = new PreferenceHelper(getActivity());

        // The dialog stays open until one of the IgetMethodResponse callbacks cancels it.
        // requireNonNull throws if the fragment is not attached to an activity.
        AlertDialog.Companion.loading(Objects.requireNonNull(getActivity()), getString(R.string.loading), getString(R.string.pleasewait), false);
        // Both tokens get a "Bearer " prefix, and the customer id is sent as a string; the result
        // arrives through this fragment's IgetMethodResponse methods.
        new SetMethods(this).GetUserInfo("Bearer " + helper.getAccess_token(), "Bearer " + helper.getJWT_token(),
                String.valueOf(helper.getcustomer_id()));



        return binding.getRoot();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Listeners are set here because the binding already exists once onCreateView has
        // returned.
        binding.imageButton.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);

        // The company fields are shown only for the raya type, but Update sends their text for
        // every type.
        if (Constant.type == ConstantEnum.Type.raya) {
            binding.companyCode.setVisibility(View.VISIBLE);
            binding.companyName.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shared by both buttons. If Save is accepted at 1000 ms, a tap on either button at 1300 ms is
     * ignored, and one at 1600 ms is accepted.
     */
    private long mLastClickTime = 0;

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // This button only refreshes the debounce time and triggers nothing else.
            case R.id.imageButton:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                break;

            case R.id.btnSave: // Update Btn
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                this.validation_check();

                break;
        }
    }

    /**
     * Matches the whole string against zero or more whitespace characters, so "" and "   " give
     * true and " a" gives false.
     */
    public boolean isEmpty(String s) {
        return s.matches("\\s*");
    }

    /**
     * Validation Check
     */
    private void validation_check() {

        //first name validation
        if (binding.etFirstName.getText().toString().trim().length() < 3 || isEmpty(binding.etFirstName.getText().toString().trim())) { // Check input length
            // Checks run in the order first name, last name, phone, email, password. The first
            // failure shows its message, shakes that field and returns, so each click shows at
            // most one error. Names need at least 3 characters after trimming.
            Snackbar snackbar = Snackbar
                    .make(binding.getRoot(), getString(R.string.fnameRequire), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.close), new View.OnClickListener() {
                        // The body is empty because Snackbar dismisses itself when its action is
                        // tapped.
                        @Override
                        public void onClick(View view) {

                        }
                    })
                    .setActionTextColor(getResources().getColor(android.R.color.white));

            snackbar.show();
            Utils.showShakeError(getActivity(), binding.etFirstName);
            return;
        }

        //second name validation
        if (binding.etSecoundName.getText().toString().trim().length() < 3 || isEmpty(binding.etSecoundName.getText().toString().trim())) { // Check input length
            Snackbar snackbar = Snackbar
                    .make(binding.getRoot(), getString(R.string.lnameRequire), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.close), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    })
                    .setActionTextColor(getResources().getColor(android.R.color.white));

            snackbar.show();
            Utils.showShakeError(getActivity(), binding.etSecoundName);
            return;
        }


        //phone validation
        if (binding.etTelephone.getText().length() != 11 || isEmpty(binding.etTelephone.getText().toString().trim())) { // Check input length
            // Length is taken from the raw, untrimmed text and must be exactly 11 characters.
            Snackbar snackbar = Snackbar
                    .make(binding.getRoot(), getString(R.string.miss_phone), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.close), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    })
                    .setActionTextColor(getResources().getColor(android.R.color.white));

            snackbar.show();
            Utils.showShakeError(getActivity(), binding.etTelephone);
            return;
        }


        //Email validation
        if (binding.autoemailProfile.getText().length() == 0) {
            // An empty email is flagged on the field itself rather than with a Snackbar.
            binding.autoemailProfile.setError(getString(R.string.field_is_required));
            Utils.showShakeError(getActivity(), binding.autoemailProfile);
            return;
        } else if (!binding.autoemailProfile.getText().toString().trim().matches("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" + "\\@" + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" + "(" + "\\." + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" + ")+")) {
            Snackbar snackbar = Snackbar
                    .make(binding.getRoot(), getString(R.string.miss_email), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.close), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    })
                    .setActionTextColor(getResources().getColor(android.R.color.white));
            snackbar.show();
            Utils.showShakeError(getActivity(), binding.autoemailProfile);
            return;
        }

        // Rejects fewer than 7 characters, counted on the untrimmed text.
        if (binding.password.getText().length() < 7) {
            Snackbar snackbar = Snackbar
                    .make(binding.getRoot(), getString(R.string.password_6_chr), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.close), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    })
                    .setActionTextColor(getResources().getColor(android.R.color.white));

            snackbar.show();
            Utils.showShakeError(getActivity(), binding.password);
            return;

        }

        Utils.hideKeyboard(getActivity());
        // The progress animation started here is finished or reverted in Update's callbacks.
        binding.btnSave.startAnimation();

        String fName = binding.etFirstName.getText().toString().trim();
        String sName = binding.etSecoundName.getText().toString().trim();
        String phone = binding.etTelephone.getText().toString().trim();
        String email = binding.autoemailProfile.getText().toString().trim();
        String password = binding.password.getText().toString().trim();
        // Company values are read even when those fields are hidden.
        String company = binding.companyName.getText().toString().trim();
        String companyCode = binding.companyCode.getText().toString().trim();

        Update(fName, sName, phone, email, company, companyCode, password);

    }


    /**
     * User Update Method
     *
     * @param first_name User First Name
     * @param last_name  User Last Name
     * @param phone      User Phone Number
     * @param email      User Email
     * @param password   User Password
     * @param company    User Company
     */
    private void Update(final String first_name, final String last_name, final String phone, final String email, String company, String companyCode, final String password) {
        login_OnPorgress = true;

        // The main service request method
        ApiInterface client = DataServiceGenerator.createService(ApiInterface.class);

        // The body carries the stored current password alongside the new one. The last argument,
        // helper.getEmail(), still holds the previous address, because the new email is saved only
        // after a successful reply.
        Call<Profile_Update> call = client.Update_User("Bearer " + helper.getAccess_token(), "Bearer " + helper.getJWT_token(), new User_Update_Send(first_name, last_name, email, company, companyCode, helper.getPassword(), password, "u", phone), helper.getEmail());
        // enqueue runs the request off the main thread; Retrofit on Android delivers onResponse
        // and onFailure on the main thread.
        call.enqueue(new Callback<Profile_Update>() {
            @Override
            public void onResponse(Call<Profile_Update> call, Response<Profile_Update> response) {
                // isSuccessful covers HTTP 2xx only; the body's own code then decides between
                // success and refusal.
                if (response.isSuccessful()) {
                    Profile_Update result = response.body();
                    if (result.getCode() == 200) { // Success update

                        //update new data in shared preference
                        helper.setFirst_Name(first_name);
                        helper.setLast_Name(last_name);
                        helper.setEmail(email);
                        helper.setPhone(phone);
                        helper.setPassword(password);
                        helper.setCompany(company);
                        helper.setCompanyCode(companyCode);


                        // Stored biometric credentials are replaced only when a biometric user
                        // name is already saved, so an enabled biometric login keeps matching the
                        // new email and password.
                        if (helper.getBiometricUserName() != null && !helper.getBiometricUserName().equals("")) {

                            helper.setBiometricUserName(email);
                            helper.setBiometricPassword(password);
                        }

                        // the screen was left before the reply: the new data is kept, there is no view to update
                        if (getActivity() == null) return;
                        // Created on the main thread, so the delayed back press runs there too.
                        final android.os.Handler handler = new android.os.Handler();
                        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.correct_white);
                        binding.btnSave.doneLoadingAnimation(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.DefaultPrimaryDark), icon);
                        login_OnPorgress = false;
                        Toast.makeText(getActivity(), getString(R.string.date_updated), Toast.LENGTH_SHORT).show();

                        // The 200 ms delay lets the finished animation and toast appear before the
                        // screen is popped.
                        handler.postDelayed(() -> getActivity().onBackPressed(), 200);

                    } else {
                        // Any body code other than 200 restores the button; only 403 gets a
                        // message.
                        login_OnPorgress = false;
                        binding.btnSave.revertAnimation();
                        if (result.getCode() == 403 && getActivity() != null)
                            Toast.makeText(getActivity(), (getString(R.string.error_in_authentication)), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Non-2xx HTTP status.
                    login_OnPorgress = false;
                    binding.btnSave.revertAnimation();
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), (getString(R.string.update_failed)), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Profile_Update> call, Throwable t) { // network connection error
                // Reached when no response is received, such as on a connection error.
                login_OnPorgress = false;
                binding.btnSave.revertAnimation();
                if (getActivity() != null)
                    Toast.makeText(getActivity(), (getString(R.string.update_failed)), Toast.LENGTH_LONG).show();

            }
        });
    }


    @Override
    public void GetMethodResponse(Object data) {
        // Fields are filled only while the fragment is visible and data is non-null, but the
        // dialog is closed in every case. Company values come from local preferences, not from the
        // response.
        if (isVisible() && data != null) {

            GetProfileResponse response = (GetProfileResponse) data;

            binding.etFirstName.setText(response.getFirstName());
            binding.etSecoundName.setText(response.getLastName());
            binding.etTelephone.setText(response.getPhoneNumber());
            binding.autoemailProfile.setText(response.getEmail());
            binding.companyName.setText(helper.getCompany());
            binding.companyCode.setText(helper.getCompanyCode());


        }
        AlertDialog.Companion.cancelDialog();

    }

    @Override
    public void showMessage(String error) {

        // The error text is ignored. Every error is treated as an expired session: the user is
        // signed out and sent to the sign-in screen.
        Toast.makeText(getActivity(), getString(R.string.authority_expire), Toast.LENGTH_LONG).show();
        AlertDialog.Companion.cancelDialog();
        helper.signOutUSer();
        startActivity(new Intent(getActivity(), AcMainSignIn.class));

    }

    @Override
    public void onComplete() {
        // Closes the loading dialog opened in onCreateView.
        AlertDialog.Companion.cancelDialog();
    }
}
