/*
 * Lets a signed-in customer view and edit their profile: when the view is created, a loading
 * dialog is shown and the current profile is fetched through One_SetMethods, which reports back
 * through the One_IgetMethodResponse callbacks that fill the fields and close the dialog. Tapping
 * Save runs a chain of field checks, and only when every check passes is an update request sent
 * with Retrofit. On a successful reply the new values are written to PreferenceHelper and the
 * screen closes. If the profile fetch reports an expired authority, the user is signed out and
 * sent to the sign-in screen.
 */
package com.store.businessboomers.store_app_interface.template_one.ui.profile;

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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.AlertDialog;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.GetProfileResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.Profile_Update;
import com.store.businessboomers.store_app_interface.comman.services.models.User_Update_Send;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentFrEditProfileViewBinding;
import com.store.businessboomers.store_app_interface.template_one.callBack.One_IgetMethodResponse;
import com.store.businessboomers.store_app_interface.template_one.ui.interactors.One_SetMethods;
import com.store.businessboomers.store_app_interface.template_one.ui.sign_in.One_AcMainSignIn;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//app interface template one
public class One_FrEditProfileView extends Fragment implements View.OnClickListener, One_IgetMethodResponse {
    /**
     * Set in onCreateView; onActivityCreated, the validation code and the callbacks all read the
     * views through it.
     */
    private OneFragmentFrEditProfileViewBinding binding;
    /**
     * Holds the stored tokens, customer id and credentials that are read for both requests and
     * overwritten after a successful update.
     */
    private PreferenceHelper helper;
    /**
     * Set to true when an update request is sent and back to false on every outcome of that
     * request.
     */
    private boolean login_OnPorgress = false;
    /**
     * One timestamp shared by both buttons, so a click on either one within 500 ms of the last
     * accepted click is ignored.
     */
    private long mLastClickTime = 0;
    //End Region


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // The binding must exist before the profile fetch below, because its reply writes into
        // these fields.
        binding = DataBindingUtil.inflate(inflater, R.layout.one_fragment_fr_edit_profile_view, container, false);
        binding.btnSave.setBackgroundColor(MyApplication.res.getColor(R.color.one_Primary));
        helper = new PreferenceHelper(getActivity());

        // Stays open until GetMethodResponse, showMessage or onComplete calls cancelDialog.
        AlertDialog.Companion.loading(Objects.requireNonNull(getActivity()), getString(R.string.loading), getString(R.string.pleasewait), false);
        One_SetMethods methods = new One_SetMethods(this);
        // Both tokens carry the "Bearer " prefix, and the customer id is sent as a string; the
        // result arrives in GetMethodResponse or showMessage.
        methods.GetUserInfo("Bearer " + helper.getAccess_token(),
                "Bearer " + helper.getJWT_token(),
                String.valueOf(helper.getcustomer_id()));
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are attached here, after the view and binding exist.
        binding.imageButton.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSave:
                // SystemClock.elapsedRealtime is used because it keeps counting even if the wall
                // clock is changed; a second tap 300 ms after the first returns here without
                // saving.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
                mLastClickTime = SystemClock.elapsedRealtime();
                validation_check();
                break;

            case R.id.imageButton:
                // This button only updates the shared timestamp and starts no other action.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
                mLastClickTime = SystemClock.elapsedRealtime();
                break;
        }
    }


    public boolean isEmpty(String it) {
        return it.matches("/s*");
    }

    //Region Validation
    private void validation_check() {
        // Checks run in a fixed order: first name, last name, phone, email presence, email format,
        // password. The first one that fails shows its message, shakes its field and stops, so
        // only one error shows at a time.
        if ((binding.etFirstName.getText().toString().trim().length() >= 3) && (!isEmpty(binding.etFirstName.getText().toString().trim()))) {
            if ((binding.etSecoundName.getText().toString().trim().length() >= 3) && (!isEmpty(binding.etSecoundName.getText().toString().trim()))) {
                // The phone must be exactly 11 characters long, for example "01012345678"; ten or
                // twelve characters fail.
                if ((binding.etTelephone.getText().length() == 11) && (!isEmpty(binding.etTelephone.getText().toString().trim()))) {
                    if (binding.autoemailProfile.getText().length() == 0) {
                        binding.autoemailProfile.setError(getString(R.string.field_is_required));
                        Utils.showShakeError(getActivity(), binding.autoemailProfile);
                    } else {
                        if (!binding.autoemailProfile.getText().toString().trim().matches("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@" +
                                "[a-zA-Z0-9][a-zA-Z0-9\\-]{" +
                                "0,64}(\\." +
                                "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")) {
                            Snackbar.make(binding.getRoot(), getString(R.string.miss_email), BaseTransientBottomBar.LENGTH_LONG).
                                    setAction(getString(R.string.close), view -> {
                                    }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
                            Utils.showShakeError(getActivity(), binding.autoemailProfile);
                        } else {
                            // Passwords shorter than seven characters are rejected, so "abc1234"
                            // passes and "abc123" fails.
                            if (binding.password.getText().length() < 7) {
                                Snackbar.make(binding.getRoot(), getString(R.string.password_6_chr), BaseTransientBottomBar.LENGTH_LONG).
                                        setAction(getString(R.string.close), view -> {
                                        }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
                                Utils.showShakeError(getActivity(), binding.password);
                            } else {
                                if (binding.password.getText().length() < 7) {
                                    Snackbar.make(binding.getRoot(), getString(R.string.password_6_chr), BaseTransientBottomBar.LENGTH_LONG).
                                            setAction(getString(R.string.close), view -> {
                                            }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
                                    Utils.showShakeError(getActivity(), binding.password);
                                } else {
                                    // The keyboard is hidden and the button switches to its
                                    // loading animation before the request starts; the response
                                    // callbacks either finish or revert that animation.
                                    Utils.hideKeyboard(getActivity());
                                    binding.btnSave.startAnimation();
                                    this.Update(binding.etFirstName.getText().toString().trim(),
                                            binding.etSecoundName.getText().toString().trim(),
                                            binding.etTelephone.getText().toString().trim(),
                                            binding.autoemailProfile.getText().toString().trim(),
                                            binding.password.getText().toString().trim());
                                }
                            }
                        }
                    }
                } else {
                    Snackbar.make(binding.getRoot(), getString(R.string.miss_phone), BaseTransientBottomBar.LENGTH_LONG).
                            setAction(getString(R.string.close), view -> {
                            }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
                    Utils.showShakeError(getActivity(), binding.etTelephone);
                }


            } else {
                Snackbar.make(binding.getRoot(), getString(R.string.lnameRequire), BaseTransientBottomBar.LENGTH_LONG).
                        setAction(getString(R.string.close), view -> {
                        }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
                Utils.showShakeError(getActivity(), binding.etSecoundName);
            }
        } else {
            Snackbar.make(binding.getRoot(), getString(R.string.fnameRequire), BaseTransientBottomBar.LENGTH_LONG).
                    setAction(getString(R.string.close), view -> {
                    }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
            Utils.showShakeError(getActivity(), binding.etFirstName);
        }
    }


    /**
     * The values passed in have already been validated and trimmed by validation_check.
     */
    private void Update(final String first, final String last, final String phone, final String email, final String password) {

        login_OnPorgress = true;
        // Holds both the stored current password from preferences and the new one typed in.
        User_Update_Send user_update_send = new User_Update_Send(first, last, email, "", "",

                helper.getPassword(), password, "u", phone);


        ApiInterface apiService = DataServiceGenerator.createService(ApiInterface.class);

        // helper.getEmail() still returns the email from before this edit, because preferences are
        // only changed after a successful reply.
        Call<Profile_Update> call = apiService.Update_User("Bearer " + helper.getAccess_token(), "Bearer " + helper.getJWT_token(), user_update_send, helper.getEmail());
        call.enqueue(new Callback<Profile_Update>() {
            @Override
            public void onResponse(@NonNull Call<Profile_Update> call, @NonNull Response<Profile_Update> response) {
                // Success needs both an HTTP success status and a body code of 200; anything else
                // takes the failure branch.
                if (response.isSuccessful() && response.body().getCode() == 200) {
                    helper.setFirst_Name(first);
                    helper.setLast_Name(last);
                    helper.setEmail(email);
                    helper.setPhone(phone);
                    helper.setPassword(password);
                    // Stored biometric credentials are replaced only when a non-empty biometric
                    // user name already exists, so the biometric login keeps matching the new
                    // email and password.
                    if (helper.getBiometricUserName() != null)
                        if (!helper.getBiometricUserName().equals("")) {
                            helper.setBiometricUserName(email);
                            helper.setBiometricPassword(password);
                        }
                    // the screen was left before the reply: the new data is kept, there is no view to update
                    if (getActivity() == null) return;
                    //success update
                    Handler handler = new Handler();
                    // This checkmark image is shown on the button when the loading animation
                    // finishes.
                    Bitmap bMap = BitmapFactory.decodeResource(getResources(), R.drawable.correct_white);
                    binding.btnSave.doneLoadingAnimation(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.DefaultPrimaryDark), bMap);


                    login_OnPorgress = false;
                    //EndRegion
                    Toast.makeText(getActivity(), getString(R.string.date_updated), Toast.LENGTH_SHORT).show();
                    //Return to the previous screen after a short delay
                    handler.postDelayed(() -> {
                        // The 200 ms delay lets the done animation and the toast show before this
                        // screen is popped.
                        getActivity().onBackPressed();
                    }, 200);

                } else {
                    login_OnPorgress = false;
                    // The button returns to its normal state so the user can fix the data and tap
                    // Save again.
                    binding.btnSave.revertAnimation();
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), getString(R.string.update_failed), Toast.LENGTH_LONG).show();

                }

            }

            @Override
            public void onFailure(@NonNull Call<Profile_Update> call, @NonNull Throwable t) {
                login_OnPorgress = false;
                // Network or parsing errors end up here; the UI recovers the same way as when the
                // server rejects the update.
                binding.btnSave.revertAnimation();
                if (getActivity() != null)
                    Toast.makeText(getActivity(), getString(R.string.update_failed), Toast.LENGTH_LONG).show();
            }
        });


    }

    @Override
    public void GetMethodResponse(Object result) {

        // Fields are filled only while the fragment is visible and the result is not null. The
        // password field is never filled, so the user has to type it on each edit.
        if (isVisible()) {
            if (result != null) {
                GetProfileResponse profileDto = (GetProfileResponse) result;
                binding.etFirstName.setText(profileDto.getFirstName());
                binding.etSecoundName.setText(profileDto.getLastName());
                binding.etTelephone.setText(profileDto.getPhoneNumber());
                binding.autoemailProfile.setText(profileDto.getEmail());
            }
        }
        // The dialog is closed in every case, even when nothing was shown.
        AlertDialog.Companion.cancelDialog();

    }

    @Override
    public void showMessage(String msg) {
        // The text shown is always the authority-expired message, whatever msg contains.
        Toast.makeText(getActivity(), getString(R.string.authority_expire), Toast.LENGTH_LONG).show();
        AlertDialog.Companion.cancelDialog();
        // Stored session data is cleared before the sign-in screen opens, so the user has to sign
        // in again.
        helper.signOutUSer();
        startActivity(new Intent(getActivity(), One_AcMainSignIn.class));
    }

    @Override
    public void onComplete() {
        // Closes the loading dialog when the fetch finishes without a result reaching the other
        // two callbacks.
        AlertDialog.Companion.cancelDialog();
    }
    //EndRegion
}
