/*
 * Sign-in screen fragment: it builds a tab pager whose tab count depends on a stored registration
 * flag, checks the typed email and password, and sends them to a login web call. On success the
 * returned user fields are written to PreferenceHelper. On Android 6.0 and later the typed
 * credentials are also kept, so a later fingerprint prompt can replay them through the same Login
 * method. Results reach the host as string broadcasts through BroadcastHelper. One shared click
 * timestamp throttles every handled button, and login_OnPorgress marks a request in flight so the
 * sign-up link is ignored until a response or failure arrives.
 */
package com.store.businessboomers.store_app_interface.template_one.ui.sign_in;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.an.biometric.BiometricCallback;
import com.an.biometric.BiometricManager;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.AlertDialog;
import com.store.businessboomers.store_app_interface.comman.helpers.BroadcastHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.LoginModel;
import com.store.businessboomers.store_app_interface.comman.services.models.LoginSend;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiClient;
import com.store.businessboomers.store_app_interface.databinding.OneFrLoginViewBinding;
import com.store.businessboomers.store_app_interface.default_layout.viewModels.AcLoginViewModel;
import com.store.businessboomers.store_app_interface.template_one.adapters.OneLoginPagerAdapter;
import com.store.businessboomers.store_app_interface.template_one.callBack.One_Login;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as its own click listener, One_Login callback and BiometricCallback, so the fingerprint
 * prompt built in onClick reports straight back into the authentication methods below.
 */
public class One_FrLoginView extends Fragment implements View.OnClickListener, One_Login, BiometricCallback {


    private ProgressDialog progressDialog;
    private AcLoginViewModel viewModel;
    private PreferenceHelper helper;
    private OneFrLoginViewBinding binding;
    /**
     * Set true at the start of Login and set back to false in each response and failure branch;
     * only the sign-up click reads it.
     */
    private boolean login_OnPorgress = false;
    /**
     * Elapsed-realtime milliseconds of the last accepted click, shared by every case in onClick,
     * so a click on one button also throttles the others.
     */
    private long mLastClickTime = 0;
    /**
     * Fixed once in initialize; when true, a successful login stores the username and password as
     * the biometric credentials that onAuthenticationSuccessful later reuses.
     */
    private boolean IsFingerSave = false ;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding must exist before initialize runs, because setupPager reads its tab layout
        // and pager. The root is not attached here because the fragment host attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.one_fr_login_view, container, false);
        helper=new PreferenceHelper(getActivity());
        // Scoped to this fragment and used only for the password-reset request in onClick.
        viewModel = ViewModelProviders.of(this).get(AcLoginViewModel.class);
        initialize();
        return binding.getRoot();
    }


    /**
     * Builds two tabs (sign in and sign up) when the stored allow-registration value equals "1",
     * and one sign-in tab for any other value. Tabs carry no text; a coloured icon marks which tab
     * is selected.
     */
    public void setupPager() {
        if (helper.getAllow_registration().equals("1")) {
            binding.tabLayout.addTab(
                    binding.tabLayout.newTab().setText(""));
            binding.tabLayout.addTab(
                    binding.tabLayout.newTab().setText(""));
            binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            // The adapter's page count is read from the tab count just added, 2 or 1, so pages and
            // tabs stay aligned; swiping the pager moves the tab through the page-change listener.
            final OneLoginPagerAdapter adapter = new OneLoginPagerAdapter(getFragmentManager(), binding.tabLayout.getTabCount());
            binding.pager.setAdapter(adapter);
            binding.pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
            // Colour resources used as icons act as the selection marker: green on the current
            // tab, grey on the other.
            binding.tabLayout.getTabAt(0).setIcon(R.color.one_pager_indicator_green);
            binding.tabLayout.getTabAt(1).setIcon(R.color.one_grey_400);

            binding.tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Tab selection drives the pager and swaps the heading text: position 0 shows
                    // sign-in, position 1 shows sign-up.
                    binding.pager.setCurrentItem(tab.getPosition());
                    tab.setIcon(R.color.one_pager_indicator_green);
                    if (tab.getPosition() == 0) {
                        binding.signText.setText(R.string.one_sign_in);
                    }
                    if (tab.getPosition() == 1) {
                        binding.signText.setText(R.string.one_sign_up);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    tab.setIcon(R.color.one_grey_400);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }else {
            // With registration off there is a single tab, so the unselected handler does nothing
            // and the heading is only ever set to sign-in.
            binding.tabLayout.addTab(
                    binding.tabLayout.newTab().setText(""));
            binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            final OneLoginPagerAdapter adapter = new OneLoginPagerAdapter(getFragmentManager(), binding.tabLayout.getTabCount());
            binding.pager.setAdapter(adapter);
            binding.pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
            binding.tabLayout.getTabAt(0).setIcon(R.color.one_pager_indicator_green);

            binding.tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    binding.pager.setCurrentItem(tab.getPosition());
                    tab.setIcon(R.color.one_pager_indicator_green);
                    if (tab.getPosition() == 0) {
                        binding.signText.setText(R.string.one_sign_in);
                    }
                }
                @Override
                public void onTabUnselected(TabLayout.Tab tab) {}
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }
    }

    private void initialize() {
        setupPager();
        // Build.VERSION_CODES.M is API level 23, where Android's fingerprint API begins; below it,
        // biometric credentials are never saved.
        IsFingerSave = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Checks run in order and stop at the first failure: empty email sets a field error, a
     * malformed email or empty password shows a snackbar, and only then is the login started.
     */
    private void login_vald() {
        if (binding.autoemail.getText().length() == 0) {
            binding.autoemail.setError(getString(R.string.field_is_required));
        } else if (!binding.autoemail.getText().toString().trim().matches("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")) {
            Snackbar.make(binding.getRoot(), getString(R.string.miss_email), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.close), view -> {
                    })
                    .setActionTextColor(getResources().getColor(android.R.color.white))
                    .show();
        } else if (binding.password.getText().length() == 0) {
            Snackbar.make(binding.getRoot(), getString(R.string.enter_password), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.close), view -> {
                    })
                    .setActionTextColor(getResources().getColor(android.R.color.white))
                    .show();
        } else if (binding.autoemail.getText().length() != 0 && binding.password.getText().length() != 0) {
            // The keyboard is hidden and the button enters its loading animation before the
            // request. Each Login outcome later completes or reverts this animation if the
            // fragment is still attached.
            Utils.hideKeyboard(getActivity());
            binding.btnServerLogin.startAnimation();
            // Both values are trimmed, so leading or trailing spaces in the password are not sent.
            Login(binding.autoemail.getText().toString().trim(), binding.password.getText().toString().trim());
        }
    }
    @Override
    public void getCallBack() {
        // Prefills the email field from the static email held by One_AcMainSignIn.
        binding.autoemail.setText(One_AcMainSignIn.email);
    }



    /**
     * Sends the credentials asynchronously through Retrofit's enqueue. Both the typed form and a
     * successful fingerprint prompt end up here.
     */
    public void Login(String email, String password) {
        login_OnPorgress = true;
        LoginSend sanData = new LoginSend();
        sanData.setUsername(email);
        sanData.setPassword(password);

        // When no FCM token is stored, an empty string is sent in its place so the field is never
        // null.
        if (helper.getFCMToken() != null) {
            sanData.setFireBase(helper.getFCMToken());
        } else {
            sanData.setFireBase("");
        }

        ApiClient.createWithoutChannel()
                .login(sanData)
                .enqueue(new Callback<LoginModel>() {
                             @Override
                             public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                                 if (response.isSuccessful()) {
                                     LoginModel signInOutput = response.body();

                                     // If a successful response has no body, requireNonNull throws
                                     // here before any user field is stored.
                                     helper.addData("", String.valueOf(Objects.requireNonNull(signInOutput).getShopUserId()));
                                     helper.setUser_ID(String.valueOf(signInOutput.getShopUserId()));
                                     helper.setEmail(signInOutput.getEmail());
                                     helper.setFirst_Name(signInOutput.getFirstName());
                                     helper.setcustomer_id(signInOutput.getCustomerId());
                                     // The raw credentials are saved for fingerprint login only
                                     // after the server has accepted them.
                                     if (IsFingerSave) {
                                         helper.setBiometricUserName(email);
                                         helper.setBiometricPassword(password);
                                     }

                                     helper.setLast_Name(signInOutput.getLastName());
                                     helper.setPassword(password);
                                     helper.setPhone(signInOutput.getPhoneNumber());
                                     // The JWT is overwritten only when the response carries one;
                                     // otherwise any previously stored token remains.
                                     if (signInOutput.getToken() != null) {
                                         helper.setJWT_token(signInOutput.getToken());
                                     }

                                     // The no-argument Handler binds to the current thread's
                                     // looper. On Android, Retrofit delivers callbacks on the main
                                     // thread, so the delayed task runs on the UI thread.
                                     Handler handler = new Handler();
                                     if (getActivity() != null) {
                                         Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.correct_white);
                                         binding.btnServerLogin.doneLoadingAnimation(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.DefaultPrimaryDark), icon);
                                     }

                                     login_OnPorgress = false;
                                     // The close broadcast is sent 200 ms after the done animation
                                     // starts, and only if the fragment still has an activity at
                                     // that moment.
                                     handler.postDelayed(() -> {
                                         if (getActivity() != null) BroadcastHelper.sendInform(getActivity(), "close_Sign");
                                     }, 200);
                                 } else if (response.code() == 400) {
                                     login_OnPorgress = false;
                                     if (getActivity() != null) {
                                         binding.btnServerLogin.revertAnimation();
                                         Toast.makeText(getActivity(),
                                                 getString(R.string.userorpasswordWrong),
                                                 Toast.LENGTH_LONG).show();
                                     }
                                 } else {
                                     login_OnPorgress = false;
                                     if (getActivity() != null) {
                                         binding.btnServerLogin.revertAnimation();
                                         Toast.makeText(getActivity(),
                                                 getString(R.string.login_failed),
                                                 Toast.LENGTH_LONG).show();
                                     }
                                 }
                             }


                             @Override
                             public void onFailure(Call<LoginModel> call, Throwable t) {
                                 // Network or conversion failures clear the in-progress flag like
                                 // the error responses, so sign-up becomes reachable again.
                                 login_OnPorgress = false;
                                 if (getActivity() != null) {
                                     binding.btnServerLogin.revertAnimation();
                                     Toast.makeText(getActivity(),
                                             getString(R.string.login_failed),
                                             Toast.LENGTH_LONG).show();
                                 }
                             }
                         }
                );
    }


    @Override
    public void onClick(View view) {

        // every action ignores clicks that follow the previous one within 500 ms
        switch (view.getId()) {
            case R.id.fb_login_bn:
                // For example, an accepted login tap at 1000 ms followed by a forgot-password tap
                // at 1300 ms is dropped, because 300 is under 500. The timestamp only advances on
                // accepted clicks.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                break;
            case R.id.gmail:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                break;

            case R.id.LogWithFinger:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The prompt reports back to this fragment's BiometricCallback methods; success
                // replays the stored credentials through Login.
                new BiometricManager.BiometricBuilder(getContext())
                        .setTitle(getString(R.string.app_name))
                        .setSubtitle(getString(R.string.biometric_subtitle) + " " + getString(R.string.app_name) + " " + getString(R.string.biometric_subtitleAccount))
                        .setDescription(getString(R.string.biometric_description))
                        .setNegativeButtonText(getString(R.string.biometric_negative_button_text))
                        .build()
                        .authenticate(One_FrLoginView.this);
                break;
            case R.id.btnServerLogin:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                login_vald();
                break;
            case R.id.facebook:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The visible facebook control forwards its click to the fb_login_bn view.
                binding.fbLoginBn.performClick();
                break;

            case R.id.forgot_password:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The dialog calls back with a validity flag and the entered email. A valid email
                // starts the reset request; an invalid one closes the dialog with an
                // internal-error toast.
                final One_DialogForgotPassowrd dialog_forgot_password = new One_DialogForgotPassowrd(getActivity());
                dialog_forgot_password.Show_forgot_dialog((isValid, email) -> {
                    if (isValid) {
                        Utils.hideKeyboard(getActivity());
                        // A blocking loading dialog is shown while the reset request runs; the
                        // observer below closes it before looking at the result.
                        AlertDialog.Companion.loading(Objects.requireNonNull(getActivity()), getString(R.string.loading), getString(R.string.pleasewait), false);
                        // The LiveData is observed with the activity as lifecycle owner. A code of
                        // 200 closes the forgot dialog and confirms, 404 reports an unknown email,
                        // and any other code or a null response shows a generic error.
                        viewModel.resetPassword(email).observe(Objects.requireNonNull(getActivity()), response -> {
                            AlertDialog.Companion.cancelDialog();
                            if (response != null) {
                                if (response.getCode() == 200) {
                                    dialog_forgot_password.dismiss();
                                    Toast.makeText(getActivity(), getString(R.string.passwordrest), Toast.LENGTH_LONG).show();
                                } else if (response.getCode() == 404) {
                                    Toast.makeText(getActivity(), getString(R.string.email_not_exist), Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(getActivity(), getString(R.string.error), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(getActivity(), getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
                            }
                        });
                    } else {
                        dialog_forgot_password.dismiss();
                        Toast.makeText(getActivity(), getResources().getString(R.string.Internal_error), Toast.LENGTH_LONG).show();
                    }
                });
                break;
            case R.id.sign_up_layout:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Opening registration is ignored while a login request is in flight, so the
                // screen cannot switch away mid-login.
                if (!login_OnPorgress)
                    BroadcastHelper.sendInform(getActivity(), "Visit_register");
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, it tells the host the login page is showing and resets
        // the button in case it was left in its loading state.
        BroadcastHelper.sendInform(getActivity(), "set_login");
        binding.btnServerLogin.revertAnimation();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the progress button's animation resources when the fragment is destroyed.
        binding.btnServerLogin.dispose();
    }

    @Override
    public void onBiometricAuthenticationNotSupported() {
        Toast.makeText(getActivity(), getString(R.string.biometric_error_hardware_not_supported), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBiometricAuthenticationNotAvailable() {
        // The warning dialog passes 0 for its first (OK) button and 1 for the cancel button; only
        // 0 leads to the system settings.
        AlertDialog.Companion.warrning(Objects.requireNonNull(getActivity()), getString(R.string.biometric_enroll), getString(R.string.biometric_error_fingerprint_not_available), getString(R.string.ok), getString(R.string.Cancels), "warning", true, which -> {
            if (which == 0) {
                AlertDialog.Companion.cancelDialog();
                // API 28 and later open fingerprint enrolment directly; older versions fall back
                // to the general security settings screen.
                if (Build.VERSION.SDK_INT >= 28) {
                    startActivity(new Intent(Settings.ACTION_FINGERPRINT_ENROLL));
                } else {
                    startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
                }
            } else if (which == 1) {
                AlertDialog.Companion.cancelDialog();
            }
        });

    }

    @Override
    public void onBiometricAuthenticationPermissionNotGranted() {

    }

    @Override
    public void onBiometricAuthenticationInternalError(String error) {

    }

    @Override
    public void onAuthenticationFailed() {


    }


    @Override
    public void onAuthenticationCancelled() {

    }

    @Override
    public void onAuthenticationSuccessful() {
        binding.btnServerLogin.startAnimation();
        // Login is replayed only when both a stored biometric username and password are non-null
        // and non-empty; otherwise the loading animation started above is reverted and nothing is
        // sent.
        if (helper.getBiometricUserName() != null && !helper.getBiometricUserName().equals("") && helper.getBiometricPassword() != null && !helper.getBiometricPassword().equals("")) {
            Login(helper.getBiometricUserName(), helper.getBiometricPassword());

        } else {
            binding.btnServerLogin.revertAnimation();
        }

    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
    }

    @Override
    public void onSdkVersionNotSupported() {

    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {

    }

}
