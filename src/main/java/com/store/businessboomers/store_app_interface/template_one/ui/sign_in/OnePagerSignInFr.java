/*
 * Runs one sign-in page inside a ViewPager: it checks the typed email and password, sends them to
 * the login API through Retrofit, and on success writes the returned profile to PreferenceHelper,
 * then broadcasts "close_Sign". On Android 6.0 and later it offers fingerprint login. With no
 * saved biometric user, a checkbox that starts checked saves the credentials at the next
 * successful login. Otherwise a fingerprint button is shown, and a successful scan replays the
 * saved credentials through the same Login method. All clickable controls share one 500 ms
 * debounce timestamp, and helper must be built before initialize runs because initialize reads it.
 */
package com.store.businessboomers.store_app_interface.template_one.ui.sign_in;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.an.biometric.BiometricCallback;
import com.an.biometric.BiometricManager;
import com.google.android.material.snackbar.Snackbar;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.AlertDialog;
import com.store.businessboomers.store_app_interface.comman.helpers.BroadcastHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.LoginModel;
import com.store.businessboomers.store_app_interface.comman.services.models.LoginSend;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiClient;
import com.store.businessboomers.store_app_interface.databinding.OneFrPagerSignInBinding;
import com.store.businessboomers.store_app_interface.default_layout.viewModels.AcLoginViewModel;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.sign_in.AcMainSignIn;
import com.store.businessboomers.store_app_interface.template_one.callBack.One_Login;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnePagerSignInFr extends Fragment implements View.OnClickListener, One_Login, BiometricCallback {

    /**
     * Created in onCreateView; every other method dereferences it, so each assumes the view has
     * been created.
     */
    private OneFrPagerSignInBinding binding;
    /**
     * The page container, cast from the parent view; page index 1 is the sign-up page.
     */
    ViewPager pager;
    /**
     * Set when a request is enqueued and cleared on every response and failure branch; only the
     * sign_up_layout click reads it.
     */
    private boolean login_OnPorgress = false;
    /**
     * Shared by all buttons, so a click on any control within 500 ms of the last accepted click on
     * any other is dropped: sign up at 1000 ms, then login at 1300 ms, gives 300 < 500, so the
     * login click is ignored.
     */
    private long mLastClickTime = 0;
    private PreferenceHelper helper;
    /**
     * Decides whether a successful login stores the credentials for biometric login; set by
     * initialize and by the checkbox.
     */
    private boolean IsFingerSave = false;
    private ProgressDialog progressDialog;
    private AcLoginViewModel viewModel;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
              binding = DataBindingUtil.inflate(inflater, R.layout.one_fr_pager_sign_in, container, false);
        // The cast throws ClassCastException if the fragment is placed in any other kind of
        // ViewGroup.
        pager=(ViewPager) container;
        binding.signUp.setOnClickListener(view -> {
            // elapsedRealtime is monotonic, so changes to the wall clock cannot break the
            // debounce.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            pager.setCurrentItem(1);
        });

        helper = new PreferenceHelper(getActivity());
        initialize();
        return binding.getRoot();
    }

    private void initialize() {

        // Biometric UI is offered only from API 23. Without a stored biometric user name, the save
        // checkbox is shown and pre-checked; otherwise only the fingerprint button is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (helper.getBiometricUserName() == null || helper.getBiometricUserName().equals("")) {
                binding.savefingerprint.setChecked(true);
                binding.savefingerprint.setVisibility(View.VISIBLE);
                binding.LogWithFinger.setVisibility(View.GONE);
            } else {
                binding.savefingerprint.setChecked(false);
                binding.savefingerprint.setVisibility(View.GONE);
                binding.LogWithFinger.setVisibility(View.VISIBLE);
            }
            // True in both branches, so with a biometric user already stored, the next password
            // login overwrites the stored biometric credentials with the newly typed ones.
            IsFingerSave = true;
        } else {
            binding.savefingerprint.setVisibility(View.GONE);
            binding.LogWithFinger.setVisibility(View.GONE);
            IsFingerSave = false;
        }
        binding.LogWithFinger.setOnClickListener(this);
        // Unchecking the box is the only path that turns saving off on API 23+.
        binding.savefingerprint.setOnCheckedChangeListener((buttonView, isChecked) -> {
            IsFingerSave = isChecked;
        });
        binding.animationView.setSpeed(2);
        viewModel = ViewModelProviders.of(this).get(AcLoginViewModel.class);
        binding.btnServerLogin.setOnClickListener(this);
        binding.forgotPassword.setOnClickListener(this);
        // OR-ing keeps the existing paint flags and adds the underline.
        binding.forgotPassword.setPaintFlags(binding.forgotPassword.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Prefills the email kept from the last successful login.
        if (helper.getEmail() != null) {
            binding.autoemail.setText(helper.getEmail());
        }
        // The keyboard's Done action runs the same validation as the login button but skips the
        // click debounce.
        binding.password.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                login_vald();
                return true;
            }
            return false;
        });

    }

    /**
     * Checks run in order and the first failure returns, so only one message shows at a time: an
     * empty email gets a field error, while a malformed email or an empty password gets a
     * snackbar.
     */
    private void login_vald() {

        if (binding.autoemail.getText().length() == 0) {
            binding.autoemail.setError(getString(R.string.field_is_required));
            return;
        }
        if (!binding.autoemail.getText().toString().trim().matches("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" + "\\@" + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" + "(" + "\\." + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" + ")+")) {
            // The empty action lambda only gives the snackbar a Close button that dismisses it.
            Snackbar.make(binding.getRoot(), getString(R.string.miss_email), Snackbar.LENGTH_LONG).setAction(getString(R.string.close), view -> { }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
            return;
        }
        if (binding.password.getText().length() == 0) {
            Snackbar.make(binding.getRoot(), getString(R.string.enter_password), Snackbar.LENGTH_LONG).setAction(getString(R.string.close), view -> { }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
            return;
        }
        if (binding.autoemail.getText().length() != 0 && binding.password.getText().length() != 0) {
            Utils.hideKeyboard(getActivity());
            // The spinner started here is replaced by the done animation on success or reverted in
            // each failure branch of Login.
            binding.btnServerLogin.startAnimation();
            Login(binding.autoemail.getText().toString().trim(),binding.password.getText().toString().trim());

        }
    }

    /**
     * Shared by the manual path and the biometric path. The request is enqueued asynchronously,
     * and on Android, Retrofit delivers the callbacks on the main thread, so they may arrive after
     * the fragment is detached.
     */
    public void Login(String Email, String pWord) {
        login_OnPorgress = true;
        LoginSend send = new LoginSend();
        send.setUsername(Email);
        send.setPassword(pWord);
        // The FCM token is sent when one is stored; otherwise an empty string is sent.
        if(helper.getFCMToken()!=null) {
            send.setFireBase(helper.getFCMToken());
        }else
        {
            send.setFireBase("");
        }
        ApiClient.createWithoutChannel().login(send).enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                if (response.isSuccessful()) {
                    LoginModel login = response.body();
                    // On a 2xx reply with no body, requireNonNull throws here before any
                    // preference is written.
                    helper.addData("", String.valueOf(Objects.requireNonNull(login).getShopUserId()));
                    helper.setUser_ID(String.valueOf(login.getShopUserId()));
                    helper.setEmail(login.getEmail());
                    helper.setFirst_Name(login.getFirstName());
                    helper.setcustomer_id(login.getCustomerId());
                    // Saved exactly as passed in, so the typed email is stored after trimming.
                    if (IsFingerSave) {
                        helper.setBiometricUserName(Email);
                        helper.setBiometricPassword(pWord);
                    }
                    helper.setLast_Name(login.getLastName());
                    helper.setPassword(pWord);
                    helper.setPhone(login.getPhoneNumber());
                    // Without a token in the reply, the previously stored JWT is left as it was.
                    if(login.getToken()!=null){
                        helper.setJWT_token(login.getToken());
                    }
                    final Handler handler = new Handler();
                    // The fragment may be detached by the time the reply arrives, so UI work is
                    // skipped when there is no activity.
                    if (getActivity() != null) {

                        final Bitmap src_white =
                                BitmapFactory.decodeResource(getResources(), R.drawable.correct_white);

                        binding.btnServerLogin.doneLoadingAnimation(
                                ContextCompat.getColor(Objects.requireNonNull(getActivity()),R.color.OnePrimary), src_white);

                    }
                                login_OnPorgress = false;
                                // The 200 ms delay lets the done animation show before
                                // "close_Sign" is broadcast; the activity is checked again because
                                // it may be gone by then.
                                handler.postDelayed(() -> {
                                    if (getActivity() != null) BroadcastHelper.sendInform(getActivity(), "close_Sign");
                                }, 200);

                } else if (response.code() == 400) {
                    login_OnPorgress = false;
                    if (getActivity() != null) {
                        binding.btnServerLogin.revertAnimation();
                        Toast.makeText(getActivity(), getString(R.string.userorpasswordWrong), Toast.LENGTH_LONG).show();
                    }
                } else {
                    login_OnPorgress = false;
                    if (getActivity() != null) {
                        binding.btnServerLogin.revertAnimation();
                        Toast.makeText(getActivity(), getString(R.string.login_failed), Toast.LENGTH_LONG).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                // Reached on network errors or when the reply cannot be converted into a
                // LoginModel.
                login_OnPorgress = false;
                if (getActivity() != null) {
                    binding.btnServerLogin.revertAnimation();
                    Toast.makeText(getActivity(), getString(R.string.login_failed), Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    @Override
    public void onBiometricAuthenticationNotSupported() {
        Toast.makeText(getActivity(), getString(R.string.biometric_error_hardware_not_supported), Toast.LENGTH_LONG).show();

    }

    @Override
    public void onBiometricAuthenticationNotAvailable() {
        // Asks the user to enroll a fingerprint: button position 0 (OK) opens settings and
        // position 1 (Cancel) only closes the dialog.
        AlertDialog.Companion.warrning(Objects.requireNonNull(getActivity()),
                getString(R.string.biometric_enroll),
                getString(R.string.biometric_error_fingerprint_not_available),
                getString(R.string.ok),
                getString(R.string.Cancels), "warning", true, (position) -> {
                    if(position == 0) {
                        AlertDialog.Companion.cancelDialog();
                        // The fingerprint enrollment screen action exists from API 28; older
                        // versions open the general security settings.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            startActivity(new Intent(Settings.ACTION_FINGERPRINT_ENROLL));
                        } else {
                            startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));

                        }
                    }else if(position == 1) {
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
        // The spinner starts before the check, and Login runs only when the stored user name and
        // password are both non-empty.
        binding.btnServerLogin.startAnimation();

        if (helper.getBiometricUserName() != null && !helper.getBiometricUserName().equals("") &&
                helper.getBiometricPassword() != null && !helper.getBiometricPassword().equals("")) {
            Login(helper.getBiometricUserName(), helper.getBiometricPassword());
        }

    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {

    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {

    }


    @Override
    public void onSdkVersionNotSupported() {

    }

    @Override
    public void getCallBack() {
        // Copies the static email held by AcMainSignIn into the email field, through the One_Login
        // callback.
        binding.autoemail.setText(AcMainSignIn.email);
    }

    @Override
    public void onClick(View view) {
        // Every case first applies the shared 500 ms debounce before doing its own work.
        switch (view.getId()) {
            case R.id.LogWithFinger: {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // A new BiometricManager is built on each accepted click; authenticate reports
                // back through this fragment's BiometricCallback methods.
                BiometricManager biometricManager = new BiometricManager.BiometricBuilder(getContext())
                        .setTitle(getString(R.string.app_name))
                        .setSubtitle(getString(R.string.biometric_subtitle) + " " + getString(R.string.app_name) + " " + getString(R.string.biometric_subtitleAccount))
                        .setDescription(getString(R.string.biometric_description))
                        .setNegativeButtonText(getString(R.string.biometric_negative_button_text))
                        .build();

                //start authentication
                biometricManager.authenticate(this);
                break;
            }


            case R.id.btnServerLogin: {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                login_vald();

                break;
            }
            case R.id.gmail: {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                break;
            }
            case R.id.facebook: {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                break;
            }
            case R.id.fb_login_bn: {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                break;
            }
            case R.id.sign_up_layout: {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // While a login request is in flight, the register broadcast is suppressed.
                if (!login_OnPorgress)
                    BroadcastHelper.sendInform(getActivity(), "Visit_register");
                break;
            }
            case R.id.sign_up: {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Goes to the same page as the signUp lambda in onCreateView.
                pager.setCurrentItem(1);
               break;

            }
            case R.id.forgot_password: {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The dialog's callback receives whether the user confirmed and the email they
                // entered.
                One_DialogForgotPassowrd passowrd = new One_DialogForgotPassowrd(getActivity());
                passowrd.Show_forgot_dialog((isConfirmed, email) -> {
                            if (isConfirmed) {
                                Utils.hideKeyboard(getActivity());
                                AlertDialog.Companion.loading(Objects.requireNonNull(getActivity()), getString(R.string.loading),
                                        getString(R.string.pleasewait), false);
                                // The activity is the lifecycle owner. A 200 dismisses the dialog,
                                // a 404 keeps it open so the email can be corrected, and a null
                                // response counts as an error.
                                viewModel.resetPassword(email).observe(Objects.requireNonNull(getActivity()), response ->
                                {
                                    AlertDialog.Companion.cancelDialog();
                                    if (response != null) {
                                        if (response.getCode() == 200) {
                                            passowrd.dismiss();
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
                                // When not confirmed, the dialog closes and an internal-error
                                // toast is shown.
                                passowrd.dismiss();
                                Toast.makeText(getActivity(), getResources().getString(R.string.Internal_error), Toast.LENGTH_LONG).show();
                            }
                        }
                );

                break;
            }

        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // Broadcasts "set_login" each time the page resumes and reverts the button, so a spinner
        // left from an earlier attempt is cleared.
        BroadcastHelper.sendInform(getActivity(), "set_login");
        binding.btnServerLogin.revertAnimation();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // dispose is called on the button once the fragment is destroyed; nothing in this class
        // uses the button after this.
        binding.btnServerLogin.dispose();
    }
}
