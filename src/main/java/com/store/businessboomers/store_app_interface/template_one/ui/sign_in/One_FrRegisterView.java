/*
 * Registration screen that prefills name and email from a saved Play services credential, checks
 * the form when save is tapped, and submits a Registration through AcRegisterViewModel. onCreate
 * binds the layout, wires the views and restores the resolving flag and credential. onStart then
 * makes one credential request; if that request fails in a resolvable way, a picker opens and its
 * result comes back through onActivityResult into handleCredential. On a 201 response the user's
 * details and token go into PreferenceHelper, and the task is replaced by One_MainActivityView.
 * The save and gallery buttons share one last-click timestamp, so a tap on either within 500 ms of
 * the other is ignored.
 */
package com.store.businessboomers.store_app_interface.template_one.ui.sign_in;

import android.Manifest;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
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
import com.store.businessboomers.store_app_interface.databinding.FrRegisterViewBinding;
import com.store.businessboomers.store_app_interface.default_layout.viewModels.AcRegisterViewModel;
import com.store.businessboomers.store_app_interface.template_one.ui.One_MainActivityView;

/**
 * Handles clicks on the save and gallery buttons itself, picking the branch by view id in onClick.
 */
public class One_FrRegisterView extends AppCompatActivity implements View.OnClickListener {

    /**
     * Bundle keys used by onSaveInstanceState and onCreate to carry the resolution state across
     * recreation.
     */
    private static final String KEY_IS_RESOLVING = "is_resolving";
    private static final String KEY_CREDENTIAL = "key_credential";
    /**
     * Request code 1 is also passed to the image chooser and to the camera permission request, so
     * all three come back with the same code.
     */
    private static final int RC_SIGN_IN = 1;
    private static final int RC_CREDENTIALS_READ = 2;
    private static final int RC_CREDENTIALS_SAVE = 3;
    private PreferenceHelper mSharedPreference;
    private AcRegisterViewModel viewModel;
    private FrRegisterViewBinding binding;
    private ProgressDialog mProgressDialog;
    /**
     * Set only after startResolutionForResult returns without throwing, and cleared when the read
     * or save result arrives; while true, onStart and resolveResult start nothing new.
     */
    private boolean mIsResolving = false;
    /**
     * Not written to the bundle, so a recreated activity requests again unless a credential was
     * restored or a resolution was in progress.
     */
    private boolean mCredentialsRequested = false;
    /**
     * One timestamp for the save and gallery taps; a save at 10,000 ms followed by a gallery tap
     * at 10,300 ms gives 300 < 500, so the second tap is dropped.
     */
    private long mLastClickTime = 0;
    /**
     * Read only after a 201 response, to decide whether the email and password are also stored as
     * biometric login data.
     */
    private boolean IsFingerSave = false;
    /**
     * Last credential applied to the form; when it is non-null, onStart skips the lookup.
     */
    private Credential mCredential;
    private CredentialsClient mCredentialsClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.fr_register_view);
        changeStatusBarColor();

        initViews();

        // Restored before onStart runs, so a credential saved before rotation is not requested a
        // second time.
        if (savedInstanceState != null) {
            mIsResolving = savedInstanceState.getBoolean(KEY_IS_RESOLVING, false);
            mCredential = savedInstanceState.getParcelable(KEY_CREDENTIAL);
        }

        // Must run in onCreate because onStart, which comes next, uses mCredentialsClient; with
        // null, the account-name branch is skipped.
        buildClients(null);
    }

    /**
     * Changes color of Status Bar in Lollipop.
     */
    private void changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Both branches use the same color id; the flag only picks whether MyApplication.res
            // or the activity's own resources supply it.
            if (GlobalClass.isOnline) {
                window.setStatusBarColor(MyApplication.res.getColor(R.color.DefaultPrimaryDark));
            } else {
                window.setStatusBarColor(getResources().getColor(R.color.DefaultPrimaryDark));
            }
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // On first launch all three are in their initial state, so exactly one request starts,
        // with resolution allowed and Google accounts included.
        if (!mIsResolving && !mCredentialsRequested && mCredential == null) {
            // Request credentials once, and only when a resolution is not already in progress.
            mCredentialsRequested = true;
            requestCredentials(true,false);
        }
    }


    private void buildClients(String accountName) {
        // The sign-in options are built but not used; only the credentials client is kept.
        GoogleSignInOptions.Builder gsoBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail();

        if (accountName != null) {
            gsoBuilder.setAccountName(accountName);
        }

        // Without this client, requestCredentials does nothing and shows no progress.
        mCredentialsClient = Credentials.getClient(this);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mCredential is written as a Parcelable and read back with getParcelable in onCreate.
        outState.putBoolean(KEY_IS_RESOLVING, mIsResolving);
        outState.putParcelable(KEY_CREDENTIAL, mCredential);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1 covers RC_SIGN_IN, the image chooser and the permission request; this switch
        // takes no action for it.
        switch (requestCode) {
            case RC_SIGN_IN:
                break;
            case RC_CREDENTIALS_READ:
                // Cleared before the result code is checked, so a cancelled picker also lets later
                // resolutions start.
                mIsResolving = false;
                if (resultCode == RESULT_OK) {
                    // The picked credential comes back as a Parcelable extra under this key and is
                    // applied like a direct hit.
                    Credential credential = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
                    handleCredential(credential);
                }
                break;
            case RC_CREDENTIALS_SAVE:
                // The result of the credential save request is not used.
                mIsResolving = false;
                break;
        }
    }


    private void handleCredential(Credential credential) {
        mCredential = credential;
        IdentityProviders.GOOGLE.equals(credential.getAccountType());
        // The credential id fills the email field; names missing from the credential blank the
        // name fields instead of keeping old text.
        binding.autoemail.setText(credential.getId());

        if(credential.getGivenName()!=null)
        binding.etFirstName.setText(credential.getGivenName());
        else
            binding.etFirstName.setText("");
        if(credential.getFamilyName()!=null)
        binding.etLastName.setText(credential.getFamilyName());
        else
            binding.etLastName.setText("");
    }


    /**
     * shouldResolve decides whether a resolvable failure may open a picker; onlyPasswords false
     * also asks for Google account credentials.
     */
    private void requestCredentials(boolean shouldResolve, boolean onlyPasswords) {
        CredentialRequest.Builder builder = new CredentialRequest.Builder()
                .setPasswordLoginSupported(true);

        if (!onlyPasswords) {
            builder.setAccountTypes(IdentityProviders.GOOGLE);
        }

        // Request the Credential, allowing for the resolution of a credential.

        if (mCredentialsClient != null) {
            // The dialog is shown before the asynchronous request and dismissed first in the
            // callback, whatever the outcome.
            showProgress();
            mCredentialsClient.request(builder.build()).addOnCompleteListener(new OnCompleteListener<CredentialRequestResponse>() {
                @Override
                public void onComplete(@NonNull Task<CredentialRequestResponse> task) {
                    hideProgress();
                    // A success means a single matching credential was returned with no user
                    // choice needed.
                    if (task.isSuccessful()) {
                        // Sign in successful with a single credential
                        handleCredential(task.getResult().getCredential());
                        return;
                    }

                    Exception e = task.getException();
                    if (e instanceof ResolvableApiException) {
                        // Resolving the read request requires showing UI.
                        ResolvableApiException rae = (ResolvableApiException) e;
                        // With shouldResolve false, or with an error that cannot be resolved, the
                        // failure is dropped and the fields keep their current text.
                        if (shouldResolve) {
                            resolveResult(rae, RC_CREDENTIALS_READ);
                        }
                    }
                }
            });
        }
    }


    private void resolveResult(ResolvableApiException rae, int requestCode) {
        // Only one resolution may be in progress at a time.
        if (!mIsResolving) {
            try {
                // The flag is set after this call so that a thrown SendIntentException leaves it
                // false and a later request can try again.
                rae.startResolutionForResult(this, requestCode);
                mIsResolving = true;
            } catch (IntentSender.SendIntentException e) {
                mIsResolving = false;
            }
        }
    }

    private void initViews() {
        // The view model is kept across configuration changes, so a registration call in flight is
        // not tied to one activity instance.
        viewModel = ViewModelProviders.of(this).get(AcRegisterViewModel.class);

        binding.btnSave.setOnClickListener(this);
        binding.openGallery.setOnClickListener(this);


        setSupportActionBar((Toolbar) binding.appBar.findViewById(R.id.toolbar));
        ((TextView) binding.appBar.findViewById(R.id.toolbarTittle)).setText(getResources().getString(R.string.register));

        binding.appBar.findViewById(R.id.btnBack).setOnClickListener(v -> {
            // mis-clicking prevention, using threshold of 500 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            onBackPressed();
        });
        // Same color id either way; only the resource source differs, as in changeStatusBarColor.
        if (GlobalClass.isOnline) {
            binding.appBar.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
            binding.btnSave.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
        } else {
            binding.appBar.setBackgroundColor(getResources().getColor(R.color.DefaultPrimary));
            binding.btnSave.setBackgroundColor(getResources().getColor(R.color.DefaultPrimary));
        }

        binding.appBar.findViewById(R.id.btnBack).setOnClickListener(v -> onBackPressed());
        mSharedPreference = new PreferenceHelper(this);

        binding.etFirstName.setText("");
        binding.etLastName.setText("");
        binding.autoemail.setText("");
        // From API 23 the fingerprint option is shown and pre-checked, so biometric data is saved
        // unless the user unchecks it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.savefingerprint.setChecked(true);
            binding.savefingerprint.setVisibility(View.VISIBLE);
            IsFingerSave = true;
        }
        // The listener keeps IsFingerSave in step with the checkbox from here on.
        binding.savefingerprint.setOnCheckedChangeListener((buttonView, isChecked) -> IsFingerSave = isChecked);
    }


    // Now checking if editText is empty or not
    public boolean isEmpty(String s) {
        // Checking only white spaces
        return s.matches("\\s*");
    }

    @Override
    public void onClick(View v) {
        // Each branch is debounced separately against the shared mLastClickTime before doing any
        // work.
        switch (v.getId()) {
            case R.id.btnSave:
                // mis-clicking prevention, using threshold of 500 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                //Checking if Edittext is null then do our appropriate action like show some error here
                if (binding.etFirstName.getText().toString().trim().length() < 3 || isEmpty(binding.etFirstName.getText().toString().trim())) {
                    // The trimmed first name must have at least 3 characters: " Al " trims to
                    // "Al", length 2, and ends up here. Checks run in form order and stop at the
                    // first failure.
                    Utils.scrollToView(binding.scrollView, binding.etFirstName);
                    Snackbar.make(binding.getRoot(), getString(R.string.fnameRequire), Snackbar.LENGTH_LONG)
                            .setAction(getString(R.string.close), v1 -> {
                            })
                            .setActionTextColor(getResources().getColor(android.R.color.white))
                            .show();
                    Utils.showShakeError(this, binding.etFirstName);
                    return;
                } else if (binding.etLastName.getText().toString().trim().length() < 3 || isEmpty(binding.etLastName.getText().toString().trim())) {
                    // Same rule for the last name: at least 3 characters after trimming.
                    Utils.scrollToView(binding.scrollView, binding.etLastName);
                    Snackbar.make(binding.getRoot(), getString(R.string.lnameRequire), Snackbar.LENGTH_LONG)
                            .setAction(getString(R.string.close), v1 -> {
                            })
                            .setActionTextColor(getResources().getColor(android.R.color.white))
                            .show();
                    Utils.showShakeError(this, binding.etLastName);
                    return;
                } else if (binding.autoemail.getText().length() == 0) {
                    // An empty email only scrolls and shakes the field; unlike the other checks,
                    // no message is shown.
                    Utils.scrollToView(binding.scrollView, binding.autoemail);
                    Utils.showShakeError(this, binding.autoemail);
                    return;
                } else if (!binding.autoemail.getText().toString().trim().matches("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\" + "@" + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" + "(" + "\\." + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" + ")+")) {
                    Utils.scrollToView(binding.scrollView, binding.autoemail);
                    Snackbar.make(binding.getRoot(), getString(R.string.miss_email), Snackbar.LENGTH_LONG)
                            .setAction(getString(R.string.close), v1 -> {
                            })
                            .setActionTextColor(getResources().getColor(android.R.color.white))
                            .show();
                    Utils.showShakeError(this, binding.autoemail);
                    return;
                } else if (binding.etPhone.getText().length() != 11 || isEmpty(binding.etPhone.getText().toString().trim())) {
                    // The phone must be exactly 11 characters; "01234567890" passes, while 11
                    // spaces pass the length test but trim to "", which isEmpty treats as blank.
                    Utils.scrollToView(binding.scrollView, binding.etPhone);
                    Snackbar.make(binding.getRoot(), getString(R.string.miss_phone), Snackbar.LENGTH_LONG)
                            .setAction(getString(R.string.close), v1 -> {
                            })
                            .setActionTextColor(getResources().getColor(android.R.color.white))
                            .show();
                    Utils.showShakeError(this, binding.etPhone);
                    return;
                } else if (binding.etPassord.getText().length() < 7) {
                    // The raw, untrimmed password must have 7 or more characters.
                    Utils.scrollToView(binding.scrollView, binding.etPassord);
                    Snackbar.make(binding.getRoot(), getString(R.string.password_6_chr), Snackbar.LENGTH_LONG)
                            .setAction(getString(R.string.close), v1 -> {
                            })
                            .setActionTextColor(getResources().getColor(android.R.color.white))
                            .show();
                    Utils.showShakeError(this, binding.etPassord);
                    return;
                } else if (!binding.etRePassword.getText().toString().equals(binding.etPassord.getText().toString())) {
                    // Exact, case-sensitive comparison with no trimming, so a trailing space in
                    // either field counts as a mismatch.
                    Utils.scrollToView(binding.scrollView, binding.etRePassword);
                    Snackbar.make(binding.getRoot(), getString(R.string.passwordmatch), Snackbar.LENGTH_LONG)
                            .setAction(getString(R.string.close), v1 -> {
                            })
                            .setActionTextColor(getResources().getColor(android.R.color.white))
                            .show();
                    Utils.showShakeError(this, binding.etRePassword);
                    return;
                } else {
                    Utils.hideKeyboard(this);
                    // The button stays in its loading animation until the callback either finishes
                    // it or reverts it.
                    binding.btnSave.startAnimation();
                    Registration registration = new Registration();
                    registration.setFirstName(binding.etFirstName.getText().toString());
                    registration.setLastName(binding.etLastName.getText().toString());
                    registration.setPhoneNumber(binding.etPhone.getText().toString());
                    registration.setEmail(binding.autoemail.getText().toString());
                    registration.setGender("u");

                    Registration.UserBean userBean = new Registration.UserBean();
                    userBean.setEnabled(true);
                    userBean.setPlainPassword(binding.etPassord.getText().toString());
                    registration.setUser(userBean);

                    // The firebase field is never null: a missing FCM token is sent as an empty
                    // string.
                    if (mSharedPreference.getFCMToken() != null) {
                        registration.setFireBase(mSharedPreference.getFCMToken());
                    } else {
                        registration.setFireBase("");

                    }

                    // The callback gets a success flag, an HTTP status and a response object; on
                    // success only 201 is acted on.
                    viewModel.getRegisterResponse(registration, ((isSuccess, responseCode, obj) -> {
                        if (isSuccess) {
                            if (responseCode == 201) {

                                // On 201 the response object is cast to RegistrationResponse for
                                // the ids and token used below.
                                RegistrationResponse object = (RegistrationResponse) obj;
                                //This is when the register Success from Server side
                                Toast.makeText(this, getString(R.string.registerSuccess), Toast.LENGTH_SHORT).show();

                                final Handler handler = new Handler();

                                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.correct_white);
                                // The checkmark bitmap is drawn on the button as the finished
                                // state of the loading animation.
                                binding.btnSave.doneLoadingAnimation(ContextCompat.getColor(this, R.color.DefaultPrimaryDark), bitmap);

                                // wait briefly so the done animation is visible before saving and leaving
                                handler.postDelayed(() -> {
                                    // The user id comes from the nested user, while customer_id
                                    // and the addData "user_id" come from the top-level response
                                    // id.
                                    mSharedPreference.setUser_ID(String.valueOf(object.getUser().getId()));
                                    mSharedPreference.setFirst_Name(binding.etFirstName.getText().toString());
                                    mSharedPreference.setLast_Name(binding.etLastName.getText().toString());
                                    mSharedPreference.setEmail(binding.autoemail.getText().toString());
                                    mSharedPreference.setPassword(binding.etPassord.getText().toString());
                                    mSharedPreference.setPhone(binding.etPhone.getText().toString());
                                    mSharedPreference.setcustomer_id(object.getId());
                                    // A null token leaves any stored JWT unchanged.
                                    if (object.getToken() != null) {
                                        mSharedPreference.setJWT_token(object.getToken());

                                    }
                                    // Uses the checkbox state at save time, default true from API
                                    // 23 unless unchecked.
                                    if (IsFingerSave) {
                                        mSharedPreference.setBiometricUserName(binding.autoemail.getText().toString());
                                        mSharedPreference.setBiometricPassword(binding.etPassord.getText().toString());
                                    }
                                    // The same values are also written under plain string keys
                                    // through addData, as well as through the typed setters above.
                                    mSharedPreference.addData("user_id", object.getId());
                                    mSharedPreference.addData("user_first_name", binding.etFirstName.getText().toString());
                                    mSharedPreference.addData("user_last_name", binding.etLastName.getText().toString());
                                    mSharedPreference.addData("user_mail", binding.autoemail.getText().toString());
                                    mSharedPreference.addData("user_password", binding.etPassord.getText().toString());

                                    // Tells listeners that the stored user changed before the main
                                    // screen opens.
                                    BroadcastHelper.sendInform(this, "user_update_menuquick");
                                    startActivity(new Intent(this, One_MainActivityView.class));
                                    // Clears the whole task so that back from the main screen does
                                    // not return to registration.
                                    finishAffinity();


                                }, 200);
                            }
                        } else {
                            // Each failure status reverts the button so the form can be sent
                            // again.
                            if (responseCode == 400) {
                                binding.btnSave.revertAnimation();
                                //This is when the register Failed from Server side
                                Toast.makeText(this, getResources().getString(R.string.validation_failed), Toast.LENGTH_SHORT).show();
                            } else if (responseCode == 409) {
                                //This is when the register Failed from Server side
                                binding.btnSave.revertAnimation();
                                // Status 409 shows the user-exists message and leaves the form
                                // filled in.
                                Toast.makeText(this, getResources().getString(R.string.user_exist), Toast.LENGTH_SHORT).show();
                            } else if (responseCode == 401) {
                                //This is when the register Success and needs to approval from Server side
                                binding.btnSave.revertAnimation();
                                // Status 401 still opens the main screen and clears the task, but
                                // stores no user data, since the account awaits approval.
                                startActivity(new Intent(this, One_MainActivityView.class));
                                finishAffinity();
                                Toast.makeText(this, getResources().getString(R.string.register_approval), Toast.LENGTH_SHORT).show();
                            } else {
                                // Any other failure status gets the generic error message.
                                binding.btnSave.revertAnimation();
                                Toast.makeText(this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }));
                }

                break;
            case R.id.open_gallery:
                // mis-clicking prevention, using threshold of 500 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();


                // CAMERA permission is checked before the image chooser opens; if it is missing,
                // it is requested and the chooser opens from onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                        PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
                }
                break;

        }
    }




    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Opens the chooser only when the first result is a grant; a denial or an empty result
        // array does nothing.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openGallery();
        }
    }

    /** Lets the user pick an image; the result comes back to onActivityResult with request code 1. */
    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Wrapping the intent in a chooser makes the system list every app that handles image
        // content.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_pic)), 1);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Show loading progress
     */
    private void showProgress() {


        // One dialog is created lazily and reused for every later request.
        if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setIndeterminate(true);
                mProgressDialog.setMessage(getString(R.string.loading));
        }

        mProgressDialog.show();
    }

    /**
     * hide loading progress
     */
    private void hideProgress() {

        // Does nothing if the dialog was never created or is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
