/*
 * Shows the sign-in screen and handles password login, reset requests and fingerprint login.
 * onCreateView inflates the binding and picks the logo view by build type, then initialize() wires
 * every control to onClick or a lambda. The form path runs through login_vald() into Login(),
 * which posts credentials with Retrofit and, on success, writes the profile to PreferenceHelper
 * before broadcasting "close_Sign". Fingerprint login reaches the same Login() through
 * onAuthenticationSuccessful() with credentials saved by an earlier login. The login_OnPorgress
 * flag, the shared click timestamp and IsFingerSave are state shared across these callbacks.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.sign_in;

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
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.an.biometric.BiometricCallback;
import com.an.biometric.BiometricManager;
import com.google.android.material.snackbar.Snackbar;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.AlertDialog;
import com.store.businessboomers.store_app_interface.comman.helpers.BroadcastHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.ConstantEnum;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.LoginModel;
import com.store.businessboomers.store_app_interface.comman.services.models.LoginSend;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiClient;
import com.store.businessboomers.store_app_interface.databinding.FrLoginViewBinding;
import com.store.businessboomers.store_app_interface.default_layout.viewModels.AcLoginViewModel;
import com.store.businessboomers.store_app_interface.default_layout.views.callBack.Login;
import com.store.businessboomers.store_app_interface.default_layout.views.callBack.SignIn;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import store_app_interface.Constant;

public class FrLoginView extends Fragment implements View.OnClickListener, Login, BiometricCallback {
    private FrLoginViewBinding binding;
    private PreferenceHelper helper;
    private AcLoginViewModel viewModel;
    /**
     * True from the moment Login() starts until any response or failure arrives; the sign-up click
     * checks it so registration cannot open mid-request.
     */
    private boolean login_OnPorgress = false;
    /**
     * One timestamp shared by every button in onClick, so the 500 ms guard spans buttons, not just
     * repeats of the same one.
     */
    private long mLastClickTime = 0;
    /**
     * Decides whether the next successful Login() stores the typed credentials for fingerprint
     * login; set in initialize() and then by the checkbox.
     */
    private boolean IsFingerSave = false;
    private ProgressDialog progressDialog;

    public FrLoginView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil
                .inflate(inflater, R.layout.fr_login_view,
                        container, false);
        // Both hint colours come from the same primary colour as the login and sign-up backgrounds
        // set in initialize().
        binding.txtEmail.setHintTextAppearance(MyApplication.res.getColor(R.color.DefaultPrimary));
        binding.txtPassword.setHintTextAppearance(MyApplication.res.getColor(R.color.DefaultPrimary));
        helper = new PreferenceHelper(getActivity());
        // Three build types show the rectangular logo and hide the circular one; every other type
        // shows the circular one instead, and one of those also gets a black tint below.
        if (Constant.type == ConstantEnum.Type.quanta) {
            binding.ImageNormal.setColorFilter(getResources().getColor(R.color.black));
            binding.ImageNormal.setVisibility(View.VISIBLE);
            binding.ImageCircle.setVisibility(View.GONE);
        } else if (Constant.type == ConstantEnum.Type.b84) {
            binding.ImageNormal.setVisibility(View.VISIBLE);
            binding.ImageCircle.setVisibility(View.GONE);
        } else if (Constant.type == ConstantEnum.Type.raya) {
            binding.ImageNormal.setVisibility(View.VISIBLE);
            binding.ImageCircle.setVisibility(View.GONE);
        } else {
            binding.ImageNormal.setVisibility(View.GONE);
            binding.ImageCircle.setVisibility(View.VISIBLE);
        }
        if (Constant.type == ConstantEnum.Type.lepacha) {
            binding.ImageCircle.setColorFilter(getResources().getColor(R.color.black));
        }
        // Runs after helper is assigned, because initialize() reads the saved biometric user,
        // email and registration flag from it.
        initialize();
        SignIn service_request = new SignIn() {
            @Override
            public void getCallBack() {
            }
        };
        return binding.getRoot();
    }

    private void initialize() {
        // Fingerprint controls appear only on API 23 and above; below that both stay hidden and
        // nothing is saved for fingerprint login.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // With a saved biometric user the checkbox is hidden and unchecked and the fingerprint
            // button is shown; otherwise the checkbox is shown pre-checked.
            if (helper.getBiometricUserName() != null && !helper.getBiometricUserName().equals("")) {
                binding.savefingerprint.setChecked(false);
                binding.savefingerprint.setVisibility(View.GONE);
                binding.LogWithFinger.setVisibility(View.VISIBLE);

            } else {
                binding.savefingerprint.setChecked(true);
                binding.savefingerprint.setVisibility(View.VISIBLE);
                binding.LogWithFinger.setVisibility(View.GONE);
            }
            // Set true in both branches, so even with the checkbox hidden the next successful
            // login overwrites the stored biometric credentials.
            IsFingerSave = true;

        } else {
            binding.savefingerprint.setVisibility(View.GONE);
            binding.LogWithFinger.setVisibility(View.GONE);
            IsFingerSave = false;


        }
        binding.LogWithFinger.setOnClickListener(this);

        // Only a change of the checkbox alters IsFingerSave, so the value from the block above
        // holds until the user toggles it.
        binding.savefingerprint.setOnCheckedChangeListener((buttonView, isChecked) -> IsFingerSave = isChecked);
        // Scoped to this fragment; used only by the forgot-password flow in onClick.
        viewModel = ViewModelProviders.of(this).get(AcLoginViewModel.class);
        binding.btnServerLogin.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
        binding.signUpLayout.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
        binding.btnServerLogin.setOnClickListener(this);
        binding.facebook.setOnClickListener(this);
        binding.gmail.setOnClickListener(this);
        binding.signUpLayout.setOnClickListener(this);
        binding.fbLoginBn.setOnClickListener(this);
        binding.forgotPassword.setOnClickListener(this);
        binding.forgotPassword.setPaintFlags(binding.forgotPassword.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Prefills the email field with the address saved by the last successful Login().
        if (helper.getEmail() != null) {
            binding.autoemail.setText(helper.getEmail());
        }
        // IME action "done" submits the form
        binding.password.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == 6) {
                login_vald();
                return true;
            }

            return false;
        });
        binding.animationView.setSpeed(2f);
        // The sign-up control is shown only when the stored flag is exactly "1"; a null flag
        // leaves its layout visibility unchanged.
        if (helper.getAllow_registration() != null) {
            if (helper.getAllow_registration().equals("1")) {
                binding.register.setVisibility(View.VISIBLE);
            } else {
                binding.register.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Checks run in order and stop at the first failure: empty email gets an inline field error, a
     * malformed email or empty password gets a Snackbar, and only a form passing every check
     * starts the request.
     */
    private void login_vald() {
        if (binding.autoemail.getText().length() == 0) {
            binding.autoemail.setError(getString(R.string.field_is_required));
        } else if (!binding.autoemail.getText().toString().trim()
                .matches("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")) {
            // The close action has an empty handler; tapping it only dismisses the Snackbar.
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
            // Keyboard is hidden and the button animation started before the request so the
            // loading state is visible while Login() runs.
            Utils.hideKeyboard(getActivity());
            binding.btnServerLogin.startAnimation();
            // Both values are trimmed, so a password with leading or trailing spaces is sent
            // without them.
            Login(binding.autoemail.getText().toString().trim(), binding.password.getText().toString().trim());
        }
    }

    @Override
    public void getCallBack() {
        // Fills the email field from the address held in AcMainSignIn.email.
        binding.autoemail.setText(AcMainSignIn.email);
    }

    /**
     * Public so other callers can log in directly; it sends the username, password and stored FCM
     * token (empty string when none is stored) and handles the reply asynchronously.
     */
    public void Login(final String email, final String password) {
        login_OnPorgress = true;
        LoginSend sendData = new LoginSend();
        sendData.setUsername(email);
        sendData.setPassword(password);
        if (helper.getFCMToken() != null) {
            sendData.setFireBase(helper.getFCMToken());
        } else {
            sendData.setFireBase("");
        }
        ApiClient.createWithoutChannel().login(sendData).enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, final Response<LoginModel> response) {

                // Three outcomes: any 2xx saves the session, 400 means wrong credentials, and
                // every other code shows a generic failure.
                if (response.isSuccessful()) {

                    LoginModel loginData = response.body();
                    // A 2xx reply with no body makes requireNonNull throw here, before any profile
                    // field is written.
                    helper.addData("", String.valueOf(Objects.requireNonNull(loginData).getShopUserId()));
                    helper.setUser_ID(String.valueOf(loginData.getShopUserId()));
                    helper.setEmail(loginData.getEmail());

                    helper.setFirst_Name(loginData.getFirstName());
                    helper.setcustomer_id(loginData.getCustomerId());

                    // Credentials are stored for fingerprint login only while IsFingerSave is
                    // true; see initialize() for how it starts.
                    if (IsFingerSave) {
                        helper.setBiometricUserName(email);
                        helper.setBiometricPassword(password);

                    }


                    helper.setLast_Name(loginData.getLastName());
                    helper.setPassword(password);
                    helper.setPhone(loginData.getPhoneNumber());
                    // A missing token leaves the previously stored JWT in place.
                    if (loginData.getToken() != null)
                        helper.setJWT_token(loginData.getToken());

                    // Created on the thread running onResponse, which for Retrofit on Android is
                    // the main thread, so the delayed broadcast below runs there too.
                    Handler handler = new Handler();

                    // Skipped once the fragment has detached, since getResources and getActivity
                    // need an attached activity.
                    if (getActivity() != null) {
                        Bitmap icon = BitmapFactory.decodeResource(getResources(),
                                R.drawable.correct_white);

                        binding.btnServerLogin.doneLoadingAnimation(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.DefaultPrimaryDark), icon);
                    }
                    login_OnPorgress = false;
                    // The 200 ms delay lets the done animation show before "close_Sign" is
                    // broadcast; the activity check is repeated because the fragment may detach
                    // during the wait.
                    handler.postDelayed(() -> {
                        if (getActivity() != null) BroadcastHelper.sendInform(getActivity(), "close_Sign");
                    }, 200);

                } else if (response.code() == 400) {
                    // Every non-success path clears the flag before touching the UI, so the
                    // sign-up button works again even when the fragment is detached.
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
                // Network or conversion errors take the same path as a non-400 error reply.
                login_OnPorgress = false;
                if (getActivity() != null) {
                    binding.btnServerLogin.revertAnimation();
                    Toast.makeText(getActivity(), getString(R.string.login_failed), Toast.LENGTH_LONG).show();
                }

            }


        });
    }

    @Override
    public void onClick(View v) {
        // Each case first ignores clicks within 500 ms of the last accepted click on any button,
        // then records the new time. For example, a login tap at 10000 ms blocks a forgot-password
        // tap at 10300 ms but not one at 10600 ms.
        switch (v.getId()) {
            case R.id.btnServerLogin:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                login_vald();
                break;

            case R.id.forgot_password:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The dialog reports back with a success flag and the entered email; a false flag
                // means the dialog could not complete, and it is closed with an internal-error
                // toast.
                DialogForgotPassowrd developmentId = new DialogForgotPassowrd(getActivity());
                developmentId.Show_forgot_dialog((callBack, email) -> {
                    if (callBack) {
                        Utils.hideKeyboard(getActivity());
                        // A blocking loading dialog stays up until the LiveData below first emits.
                        AlertDialog.Companion.loading(Objects.requireNonNull(getActivity()), getString(R.string.loading), getString(R.string.pleasewait), false);
                        // Observed with the activity as lifecycle owner, so the observer lives as
                        // long as the activity rather than this fragment.
                        viewModel.resetPassword(email).observe(Objects.requireNonNull(getActivity()), response -> {
                            AlertDialog.Companion.cancelDialog();
                            if (response != null) {
                                // 200 closes the dialog and confirms the reset; 404 and other
                                // codes keep the dialog open for another try; a null response is
                                // treated as an error.
                                if (response.getCode() == 200)
                                {

                                    developmentId.dismiss();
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
                        developmentId.dismiss();
                        Toast.makeText(getActivity(), getResources().getString(R.string.Internal_error), Toast.LENGTH_LONG).show();
                    }

                });
                break;

            // Only records the click time; no other action is taken here.
            case R.id.fb_login_bn:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                break;
            case R.id.facebook:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Forwards the tap to the fb_login_bn button, which runs the case above through
                // this same listener.
                binding.fbLoginBn.performClick();
                break;
            // Like fb_login_bn, only records the click time.
            case R.id.gmail:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                break;

            case R.id.sign_up_layout:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Registration is requested by broadcast, and only when no login request is in
                // flight.
                if (!login_OnPorgress) {
                    BroadcastHelper.sendInform(getActivity(), "Visit_register");
                }
                break;
            case R.id.LogWithFinger:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Results arrive through the BiometricCallback methods below, with this fragment
                // passed as the callback.
                new BiometricManager.BiometricBuilder(getContext())
                        .setTitle(getString(R.string.app_name))
                        .setSubtitle(getString(R.string.biometric_subtitle) + " " + getString(R.string.app_name) + " " + getString(R.string.biometric_subtitleAccount))
                        .setDescription(getString(R.string.biometric_description))
                        .setNegativeButtonText(getString(R.string.biometric_negative_button_text))
                        .build()
                        .authenticate(this);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Broadcasts "set_login" each time the screen becomes visible and reverts the button, so
        // returning mid-animation shows the normal login button.
        BroadcastHelper.sendInform(getActivity(), "set_login");
        binding.btnServerLogin.revertAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the animated button's resources when the fragment is destroyed.
        binding.btnServerLogin.dispose();
    }

    @Override
    public void onSdkVersionNotSupported() {

    }

    @Override
    public void onBiometricAuthenticationNotSupported() {
        Toast.makeText(getActivity(), getString(R.string.biometric_error_hardware_not_supported), Toast.LENGTH_LONG).show();

    }

    @Override
    public void onBiometricAuthenticationNotAvailable() {


        // Two-button dialog: option 0 closes it and opens enrollment settings, option 1 only
        // closes it.
        AlertDialog.Companion.warrning(Objects.requireNonNull(getActivity()),
                getString(R.string.biometric_enroll),
                getString(R.string.biometric_error_fingerprint_not_available),
                getString(R.string.ok),
                getString(R.string.Cancels),
                "warning",
                true,
                (option) -> {
                    if (option == 0) {
                        AlertDialog.Companion.cancelDialog();
                        // The fingerprint-enroll settings action exists only from API 28; older
                        // versions open the general security settings.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            startActivity(new Intent(Settings.ACTION_FINGERPRINT_ENROLL));
                        } else {
                            startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));

                        }
                        return;

                    } else if (option == 1) {
                        AlertDialog.Companion.cancelDialog();
                    }

                    return;
                }

        );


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
        // The button animates before the stored credentials are checked; when either stored value
        // is null or empty, Login() is not called and nothing reverts the animation.
        binding.btnServerLogin.startAnimation();

        if (helper.getBiometricUserName() != null && !helper.getBiometricUserName().equals("")) {
            if (helper.getBiometricPassword() != null && !helper.getBiometricPassword().equals("")) {
                // Reuses the same Login() path as the form, so a success overwrites the stored
                // biometric credentials with the same values while IsFingerSave is true.
                Login(helper.getBiometricUserName(), helper.getBiometricPassword());

            }
        }
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {

    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {

    }
}
