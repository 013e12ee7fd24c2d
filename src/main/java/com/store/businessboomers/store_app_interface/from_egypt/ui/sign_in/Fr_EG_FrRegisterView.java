/*
 * Registration screen: the user enters first name, last name, email, phone and a password typed
 * twice, and tapping save checks these in order, packs them into a Registration and sends it
 * through AcRegisterViewModel. On start the activity asks the Google Play Services credentials
 * client once for a saved credential. The result either fills the name and email fields directly
 * or opens an account picker, whose result comes back through onActivityResult. mIsResolving and
 * mCredential are kept in the instance state, so a recreated activity does not request again or
 * open a second picker. After a 201 reply the user data goes into PreferenceHelper, a broadcast is
 * sent and the main activity replaces the whole task.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui.sign_in;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialRequestResponse;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.auth.api.credentials.IdentityProviders;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.BroadcastHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.Registration;
import com.store.businessboomers.store_app_interface.comman.services.models.RegistrationResponse;
import com.store.businessboomers.store_app_interface.databinding.FrEgFrRegisterViewBinding;
import com.store.businessboomers.store_app_interface.default_layout.viewModels.AcRegisterViewModel;
import com.store.businessboomers.store_app_interface.from_egypt.ui.Fr_EG_MainActivityView;

public class Fr_EG_FrRegisterView extends AppCompatActivity implements View.OnClickListener {
    private FrEgFrRegisterViewBinding binding;
    private AcRegisterViewModel viewModel;
    private ProgressDialog mProgressDialog;
    /**
     * Decides whether email and password are also stored as biometric login data on success.
     * initViews sets it true on Android M and later, and the savefingerprint checkbox listener
     * keeps it in step with the box.
     */
    private boolean IsFingerSave = false;
    /**
     * Value 1 is also the request code passed to the gallery chooser in onClick, so that result
     * reaches this same case in onActivityResult.
     */
    private static final int RC_SIGN_IN = 1;
    private CredentialsClient mCredentialsClient;
    private static final int RC_CREDENTIALS_READ = 2;
    private static final int RC_CREDENTIALS_SAVE = 3;
    private static final String KEY_IS_RESOLVING = "is_resolving";
    private static final String KEY_CREDENTIAL = "key_credential";
    /**
     * True while a credential resolution is on screen. resolveResult checks it so it never
     * launches a second one, and onActivityResult clears it when that result arrives.
     */
    private boolean mIsResolving = false;
    /**
     * Set by the first request in onStart, so later onStart calls, such as returning from another
     * activity, do not request again. It is not saved in the instance state.
     */
    private boolean mCredentialsRequested = false;
    /**
     * Last credential passed to handleCredential. It is saved and restored across recreation, and
     * a non-null value stops onStart from requesting again.
     */
    private Credential mCredential;
    private PreferenceHelper mSharedPreference;
    @SuppressLint("InlinedApi")
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.fr_eg_fr_register_view);
        changeStatusBarColor();
        initViews();
        // Restoring these before onStart runs stops a recreated activity from requesting
        // credentials again or opening a picker over one already showing.
        if (savedInstanceState != null) {
            mIsResolving = savedInstanceState.getBoolean(KEY_IS_RESOLVING, false);
            mCredential = savedInstanceState.getParcelable(KEY_CREDENTIAL);
        }

        // The credentials client must exist before onStart, because requestCredentials skips the
        // request and its progress dialog when the client is null.
        buildClients(null);
    }


    private void changeStatusBarColor() {
        // On API 21 and later the window may draw under the system bars, and the navigation bar is
        // hidden in immersive mode.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window:
            window.addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Both branches apply the same colour resource; the online branch reads it through
            // MyApplication.res instead of this activity's resources.
            if (GlobalClass.isOnline) {
                window.setStatusBarColor(MyApplication.res.getColor(R.color.DefaultPrimaryDark));
            } else {
                window.setStatusBarColor(this.getResources().getColor(R.color.DefaultPrimaryDark));
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Requests at most once per instance. It is skipped while a picker is showing, after an
        // earlier request, or when a credential was already received or restored. shouldResolve
        // true lets a resolvable result open the picker, and onlyPasswords false also asks for
        // Google accounts.
        if (!mIsResolving && !mCredentialsRequested && mCredential == null) {
            mCredentialsRequested = true;
            requestCredentials(true, false);
        }
    }

    /**
     * accountName is applied only to the sign-in options builder. The credentials client from
     * Credentials.getClient does not depend on it, and onCreate passes null.
     */
    private void buildClients(String accountName ) {
        GoogleSignInOptions.Builder gsoBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail();
        if (accountName != null) {
            gsoBuilder.setAccountName(accountName);
        }
        mCredentialsClient = Credentials.getClient(this);
    }
    @Override
    public void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        // Saving the flag keeps a picker that is open during a rotation from being launched again
        // by the new instance.
        out.putBoolean(KEY_IS_RESOLVING, mIsResolving);
        out.putParcelable(KEY_CREDENTIAL, mCredential);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 finishes with nothing done. For a read, the resolving flag is cleared
        // whatever the result, so later resolutions can still run. The credential extra is read
        // only on RESULT_OK, because a cancelled result may carry no data.
        switch (requestCode) {
            case RC_SIGN_IN:
                break;
            case RC_CREDENTIALS_READ:
                mIsResolving = false;
                if (resultCode == RESULT_OK) {
                    handleCredential((Credential) data.getParcelableExtra(Credential.EXTRA_KEY));
                }
                break;
            case RC_CREDENTIALS_SAVE:
                mIsResolving = false;
                break;
        }
    }


    /**
     * Called with a credential returned directly and with one chosen in the picker. The credential
     * id goes into the email field. A missing given or family name clears that field instead of
     * leaving earlier text; for example, a credential with a given name but no family name leaves
     * the last name empty.
     */
    private void handleCredential(Credential credential) {

        mCredential = credential;

        boolean resolvable = IdentityProviders.GOOGLE.equals(credential.getAccountType());


        binding.autoemail.setText(credential.getId());
        if (credential.getGivenName() != null) {
            binding.etFirstName.setText(credential.getGivenName());
        } else {
            binding.etFirstName.setText("");

        }
        if (credential.getFamilyName() != null) {
            binding.etLastName.setText(credential.getFamilyName());

        } else {
            binding.etLastName.setText("");

        }


    }

    /**
     * Password logins are always accepted, and Google account types are added unless onlyPasswords
     * is set. The progress dialog is shown only when the client exists, and it is hidden on every
     * completion, whether successful or not.
     */
    private void requestCredentials(final boolean shouldResolve, boolean onlyPasswords) {
        CredentialRequest.Builder crBuilder = new CredentialRequest.Builder()
                .setPasswordLoginSupported(true);
        if (!onlyPasswords) {
            crBuilder.setAccountTypes(IdentityProviders.GOOGLE);
        }
        if (mCredentialsClient != null) {
            showProgress();

            mCredentialsClient.request(crBuilder.build())
                    .addOnCompleteListener(
                            new OnCompleteListener<CredentialRequestResponse>() {
                                @Override
                                public void onComplete(Task<CredentialRequestResponse> task) {
                                    hideProgress();

                                    if (task.isSuccessful()) {
                                        // Credentials received immediately
                                        handleCredential(task.getResult().getCredential());
                                    } else {
                                        Exception e = task.getException();
                                        // Only a resolvable failure with shouldResolve true opens
                                        // the picker. Any other failure leaves the fields as they
                                        // are and shows nothing.
                                        if (e instanceof ResolvableApiException && shouldResolve) {
                                            // Prompt the user to choose a saved credential
                                            ResolvableApiException rae = (ResolvableApiException) e;
                                            resolveResult(rae, RC_CREDENTIALS_READ);
                                        }
                                    }
                                }
                            });
        }
    }

    /**
     * The flag is set only after startResolutionForResult returns without throwing, and reset when
     * the intent could not be sent, so a failed launch never blocks later resolutions.
     */
    private void resolveResult(ResolvableApiException rae, int requestCode) {
        // Avoid firing multiple resolutions at once.
        if (!mIsResolving) {
            try {
                rae.startResolutionForResult(this, requestCode);
                mIsResolving = true;
            } catch (IntentSender.SendIntentException e) {
                mIsResolving = false;
            }
        }
    }


    /**
     * One debounce timestamp shared by the back, save and gallery clicks, measured with
     * elapsedRealtime so wall-clock changes do not affect it. Because it is shared, a save tap at
     * 10,000 ms makes a back tap at 10,300 ms return early, since 300 < 500.
     */
    private long mLastClickTime = 0;

    private void initViews() {
        // ViewModelProviders scopes the view model to this activity, so the same instance survives
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(AcRegisterViewModel.class);
        binding.btnSave.setOnClickListener(this);
        binding.openGallery.setOnClickListener(this);
        binding.back.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            onBackPressed();
        });
        // Cancel has no debounce and goes straight to onBackPressed.
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        mSharedPreference = new PreferenceHelper(Fr_EG_FrRegisterView.this);
        // Fields start empty; handleCredential may fill them once the credential request
        // completes.
        binding.etFirstName.setText("");
        binding.etLastName.setText("");
        binding.autoemail.setText("");

        // On Android M and later the fingerprint option is shown and checked by default. On older
        // versions IsFingerSave stays false unless the checkbox, with its layout visibility, is
        // toggled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.savefingerprint.setChecked(true);
            binding.savefingerprint.setVisibility(View.VISIBLE);
            //save user name and password
            IsFingerSave = true;
        }
        binding.savefingerprint.setOnCheckedChangeListener((buttonView, isChecked) -> IsFingerSave = isChecked);


    }

    /**
     * String.matches needs the pattern to cover the whole string, so a partial match returns
     * false. onClick calls this after the trimmed length check for both names.
     */
    public boolean isEmpty(String s) {
        return s.matches("/s*");
    }

    @Override
    public void onClick(View v) {
        // Save runs the checks from top to bottom and stops at the first failure. It scrolls to
        // that field and shakes it, and most failures also show a Snackbar whose close action only
        // dismisses it.
        switch (v.getId()) {
            case R.id.btnSave:
                // Taps within 1000 ms of the previous debounced click are ignored, so a double tap
                // does not send two registrations.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Names need at least 3 characters after trimming: "Al" (2) fails, while " Ali "
                // trims to "Ali" (3) and passes.
                if (binding.etFirstName.getText().toString().trim().length() < 3 || isEmpty(binding.etFirstName.getText().toString().trim())) {
                    Utils.scrollToView(binding.scrollView, binding.etFirstName);
                    //Show Snackbar when empty

                    final Snackbar snackbar = Snackbar.make(binding.getRoot(), getString(R.string.fnameRequire), Snackbar.LENGTH_LONG);
                    snackbar.setAction(getString(R.string.close), v1 -> { // call to action button
                    });
                    snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
                    snackbar.show();
                    Utils.showShakeError(Fr_EG_FrRegisterView.this, binding.etFirstName);
                } else if (binding.etLastName.getText().toString().trim().length() < 3 || isEmpty(binding.etLastName.getText().toString().trim())) {
                    Utils.scrollToView(binding.scrollView, binding.etLastName);
                    //Show Snackbar when empty

                    final Snackbar snackbar = Snackbar.make(binding.getRoot(), getString(R.string.lnameRequire), Snackbar.LENGTH_LONG);
                    snackbar.setAction(getString(R.string.close), v12 -> { // call to action button
                    });
                    snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
                    snackbar.show();
                    Utils.showShakeError(Fr_EG_FrRegisterView.this, binding.etLastName);
                } else if (binding.autoemail.getText().length() == 0) {
                    Utils.scrollToView(binding.scrollView, binding.autoemail);
                    Utils.showShakeError(Fr_EG_FrRegisterView.this, binding.autoemail);
                } else if (!binding.autoemail.getText().toString().trim().matches("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")) {
                    Utils.scrollToView(binding.scrollView, binding.autoemail);
                    //Show Snackbar when invalid

                    final Snackbar snackbar = Snackbar.make(binding.getRoot(), getString(R.string.miss_email), Snackbar.LENGTH_LONG);
                    snackbar.setAction(getString(R.string.close), v13 -> { // call to action button
                    });
                    snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
                    snackbar.show();
                    Utils.showShakeError(Fr_EG_FrRegisterView.this, binding.autoemail);
                } else if (binding.etPassord.getText().length() < 7) {
                    Utils.scrollToView(binding.scrollView, binding.etPassord);
                    //Show Snackbar when invalid
                    final Snackbar snackbar = Snackbar.make(binding.getRoot(), getString(R.string.password_6_chr), Snackbar.LENGTH_LONG);
                    snackbar.setAction(getString(R.string.close), v14 -> { // call to action button
                    });
                    snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
                    snackbar.show();
                    Utils.showShakeError(Fr_EG_FrRegisterView.this, binding.etPassord);
                } else if (!binding.etRePassword.getText().toString().equals(binding.etPassord.getText().toString())) {
                    Utils.scrollToView(binding.scrollView, binding.etRePassword);
                    //Show Snackbar when invalid

                    final Snackbar snackbar = Snackbar.make(binding.getRoot(), getString(R.string.passwordmatch), Snackbar.LENGTH_LONG);
                    snackbar.setAction(getString(R.string.close), v15 -> { // call to action button
                    });
                    snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
                    snackbar.show();
                    Utils.showShakeError(Fr_EG_FrRegisterView.this, binding.etRePassword);
                } else {
                    // The keyboard is hidden before the request. Phone is sent without any check,
                    // gender is fixed to "u", and a null FCM token is sent as an empty string.
                    Utils.hideKeyboard(this);

                    Registration register = new Registration();
                    register.setFirstName(binding.etFirstName.getText().toString());
                    register.setLastName(binding.etLastName.getText().toString());
                    register.setPhoneNumber(binding.etPhone.getText().toString());
                    register.setEmail(binding.autoemail.getText().toString());
                    register.setGender("u");
                    Registration.UserBean userBean = new Registration.UserBean();
                    userBean.setEnabled(true);
                    userBean.setPlainPassword(binding.etPassord.getText().toString());
                    register.setUser(userBean);
                    if (mSharedPreference.getFCMToken() != null) {
                        register.setFireBase(mSharedPreference.getFCMToken());
                    } else {
                        register.setFireBase("");
                    }


                    // The callback gets a success flag, a status code and the response object.
                    // Among successful replies only 201 does anything; any other success code
                    // leaves the screen unchanged.
                    viewModel.getRegisterResponse(register, (isSuccessful, code, response) -> {
                        if (isSuccessful) {
                            if (code == 201) {
                                final RegistrationResponse registrationResponse = (RegistrationResponse) response;

                                Toast.makeText(Fr_EG_FrRegisterView.this, getString(R.string.registerSuccess), Toast.LENGTH_SHORT).show();
                                // The block below runs 500 ms after the toast. It reads the field
                                // values when it runs, not when save was tapped.
                                Handler handler = new Handler();
                                Bitmap icon = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.correct_white);

                                handler.postDelayed(() -> {

                                    /**
                                     * save user data to shared preference
                                     * redirect user to main page
                                     */
                                    mSharedPreference.setUser_ID(String.valueOf(registrationResponse.getUser().getId()));
                                    mSharedPreference.setFirst_Name(binding.etFirstName.getText().toString());
                                    mSharedPreference.setLast_Name(binding.etLastName.getText().toString());
                                    mSharedPreference.setEmail(binding.autoemail.getText().toString());
                                    mSharedPreference.setPassword(binding.etPassord.getText().toString());
                                    mSharedPreference.setPhone(binding.etPhone.getText().toString());
                                    mSharedPreference.setcustomer_id(registrationResponse.getId());
                                    if (registrationResponse.getToken() != null) {
                                        mSharedPreference.setJWT_token(registrationResponse.getToken());
                                    }
                                    // Biometric name and password are stored only when the
                                    // checkbox was left checked.
                                    if (IsFingerSave) {
                                        mSharedPreference.setBiometricUserName(binding.autoemail.getText().toString());
                                        mSharedPreference.setBiometricPassword(binding.etPassord.getText().toString());
                                    }
                                    // add data to shared pref
                                    mSharedPreference.addData("user_id", registrationResponse.getId());
                                    mSharedPreference.addData("user_first_name", binding.etFirstName.getText().toString());
                                    mSharedPreference.addData("user_last_name", binding.etLastName.getText().toString());
                                    mSharedPreference.addData("user_mail", binding.autoemail.getText().toString());
                                    mSharedPreference.addData("user_password", binding.etPassord.getText().toString());

                                    // Other screens are told the user changed before navigation.
                                    // finishAffinity then removes this activity and those below it
                                    // in the task, so back does not return to registration.
                                    BroadcastHelper.sendInform(Fr_EG_FrRegisterView.this, "user_update_menuquick");

                                    startActivity(new Intent(Fr_EG_FrRegisterView.this, Fr_EG_MainActivityView.class));
                                    finishAffinity();

                                }, 500);
                            }


                        } else {
                            // 400 shows the user_exist message and 409 shows validation_failed.
                            // 401 also goes to the main screen, clearing the task and showing
                            // register_approval. Any other code shows a generic error.
                            if (code == 400) {
                                Toast.makeText(Fr_EG_FrRegisterView.this, getResources().getString(R.string.user_exist), Toast.LENGTH_SHORT).show();
                            } else if (code == 409) {
                                Toast.makeText(Fr_EG_FrRegisterView.this, getResources().getString(R.string.validation_failed), Toast.LENGTH_SHORT).show();
                            } else if (code == 401) {
                                startActivity(new Intent(Fr_EG_FrRegisterView.this, Fr_EG_MainActivityView.class));
                                finishAffinity();
                                Toast.makeText(Fr_EG_FrRegisterView.this, getResources().getString(R.string.register_approval), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(Fr_EG_FrRegisterView.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                            }
                        }

                    });


                }
                break;

            case R.id.open_gallery:

                // The gallery button uses the same shared timestamp with a 500 ms window.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                    Intent intent = new Intent();
// Show only images, no videos or anything else
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
// Always show the chooser (if there are multiple options available)
                    startActivityForResult(Intent.createChooser(intent, getString(R.string.select_pic)), 1);

                break;


        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows the progress UI.
     */
    private void showProgress() {
        // The dialog is created once and reused, so later calls only show it again.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setMessage(getString(R.string.loading));
        }
        mProgressDialog.show();
    }

    private void hideProgress() {
        // Checking isShowing means a completion with no visible dialog dismisses nothing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
