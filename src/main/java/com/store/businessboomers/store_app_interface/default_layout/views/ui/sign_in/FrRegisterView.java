/*
 * Runs a registration screen that collects names, email, phone, password and optional company
 * fields, then submits them through AcRegisterViewModel. On start it asks the Credentials API once
 * for a saved Google account and uses the result to prefill the email and name fields; if the API
 * needs user input, it launches a resolution whose result returns through onActivityResult.
 * mIsResolving and mCredential survive recreation through the saved-instance bundle, so a rotation
 * neither repeats the request nor opens a second picker. On a successful submit, the account data
 * is written to PreferenceHelper and the task is replaced by MainActivityView.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.sign_in;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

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
import com.store.businessboomers.store_app_interface.comman.helpers.ConstantEnum;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.Registration;
import com.store.businessboomers.store_app_interface.comman.services.models.RegistrationResponse;
import com.store.businessboomers.store_app_interface.databinding.FrRegisterViewBinding;
import com.store.businessboomers.store_app_interface.default_layout.viewModels.AcRegisterViewModel;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.MainActivityView;

import java.net.HttpURLConnection;

import store_app_interface.Constant;

public class FrRegisterView extends AppCompatActivity implements View.OnClickListener {
    /**
     * Bundle keys that onSaveInstanceState writes and onCreate reads back, so both must stay
     * identical.
     */
    private static final String KEY_IS_RESOLVING = "is_resolving";
    private static final String KEY_CREDENTIAL = "key_credential";

    private AcRegisterViewModel viewModel;
    private FrRegisterViewBinding binding;

    /**
     * Request codes that onActivityResult switches on; RC_CREDENTIALS_READ is the one passed to
     * resolveResult from the credential request.
     */
    private static final int RC_SIGN_IN = 1;
    private static final int RC_CREDENTIALS_READ = 2;
    private static final int RC_CREDENTIALS_SAVE = 3;

    private CredentialsClient mCredentialsClient;
    private Credential mCredential;
    private ProgressDialog mProgressDialog;

    /**
     * True while a resolution activity launched by resolveResult is open; onActivityResult clears
     * it for the read and save codes.
     */
    private boolean mIsResolving = false;
    /**
     * Not saved in the bundle, so after recreation only mIsResolving and mCredential stop onStart
     * from requesting again.
     */
    private boolean mCredentialsRequested = false;
    private PreferenceHelper mSharedPreference;
    /**
     * Shared by the save, gallery, back and link handlers, so a tap on any one of them blocks the
     * others for 500 ms.
     */
    private long mLastClickTime = 0;
    /**
     * Mirrors the fingerprint checkbox and decides whether the email and password are also stored
     * as biometric credentials after a successful registration.
     */
    private boolean IsFingerSave=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must exist before initViews, which reads all of its views.
        binding = DataBindingUtil.setContentView(this, R.layout.fr_register_view);
        changeStatusBarColor();

        initViews();
        // Restores the flags before onStart runs, so a credential or resolution already in
        // progress is not requested again.
        if (savedInstanceState != null) {
            mIsResolving = savedInstanceState.getBoolean(KEY_IS_RESOLVING, false);
            mCredential = savedInstanceState.getParcelable(KEY_CREDENTIAL);
        }

        // Called with null, so no account name is set; the credentials client must exist before
        // onStart calls requestCredentials, or that request is skipped.
        buildClients(null);

    }
    private void changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Translucent status must be cleared and system bar backgrounds enabled, otherwise
            // setStatusBarColor has no visible effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // The same colour id is resolved from MyApplication.res when GlobalClass.isOnline is
            // set, otherwise from this activity's own resources.
            if(GlobalClass.isOnline) {
                window.setStatusBarColor(MyApplication.res.getColor(R.color.DefaultPrimaryDark));
            }else {
                window.setStatusBarColor(getResources().getColor(R.color.DefaultPrimaryDark));
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Once, when not currently resolving, try retrieving the user's previous credential.
        if (!mIsResolving && !mCredentialsRequested && mCredential == null) {
            mCredentialsRequested = true;
            requestCredentials(true, /*oneTapMode=*/ false);
        }
    }

    /**
     * Only the credentials client is kept; the sign-in options builder is local and goes out of
     * scope.
     */
    private void buildClients(String accountName) {
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail();

        if (accountName != null) {
            builder.setAccountName(accountName);
        }

        // Build credentials client.
        mCredentialsClient = Credentials.getClient(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the resolution flag and the chosen credential, so onStart skips a new request
        // after the activity is recreated.
        outState.putBoolean(KEY_IS_RESOLVING, mIsResolving);
        outState.putParcelable(KEY_CREDENTIAL, mCredential);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RC_SIGN_IN:
                break;
            case RC_CREDENTIALS_READ:
                // Cleared whatever the result code is, so a later request can start a new
                // resolution.
                mIsResolving = false;

                // On cancel, nothing is prefilled and the form stays blank as initViews left it.
                if (resultCode == RESULT_OK) {
                    // Credential Read success
                    Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                    handleCredential(credential);
                }
                break;
            case RC_CREDENTIALS_SAVE:
                mIsResolving = false;
        }
    }

    private void handleCredential(Credential credential) {
        // Keeping the credential makes onStart skip further requests; the email field gets the
        // credential id, and each name field gets its part or is emptied when that part is null.
        mCredential = credential;

        IdentityProviders.GOOGLE.equals(credential.getAccountType());
        binding.autoemail.setText(credential.getId());
        if(credential.getGivenName()!= null){
            binding.etFirstName.setText(credential.getGivenName());
        }
        else{
            binding.etFirstName.setText("");
        }
        if(credential.getFamilyName()!= null){
            binding.etLastName.setText(credential.getFamilyName());
        }
        else{
            binding.etLastName.setText("");
        }
    }

    private void requestCredentials(boolean googleSilentSignIn, boolean oneTapMode) {
        // Password logins are always accepted; Google account hints are added only when oneTapMode
        // is false, which is always true for the call in onStart.
        CredentialRequest.Builder builder = new CredentialRequest.Builder().setPasswordLoginSupported(true);

        // Request email addresses for Google Sign-In only if not using one-tap mode
        if (!oneTapMode) {
            builder.setAccountTypes(IdentityProviders.GOOGLE);
        }

        // With no client, nothing is requested and no progress dialog is shown.
        if (mCredentialsClient != null) {
            showProgress();
            mCredentialsClient.request(builder.build()).addOnCompleteListener(
                    new OnCompleteListener<CredentialRequestResponse>() {
                        @Override
                        public void onComplete(Task<CredentialRequestResponse> task) {
                            // Hides the dialog on every outcome before branching on the result.
                            hideProgress();

                            if (task.isSuccessful()) {
                                handleCredential(task.getResult().getCredential());
                                return;
                            }

                            Exception e = task.getException();
                            // Only a resolvable failure with googleSilentSignIn set opens the
                            // account picker; any other failure is dropped silently and leaves the
                            // form empty.
                            if (e instanceof ResolvableApiException && googleSilentSignIn) {
                                ResolvableApiException rae = (ResolvableApiException) e;
                                resolveResult(rae, RC_CREDENTIALS_READ);
                            }
                        }
                    });
        }
    }


    private void resolveResult(ResolvableApiException rae, int requestCode) {
        // Keeps a second resolution from opening while one is pending; the flag is set only after
        // the launch succeeds, and a failed launch leaves it false.
        if (!mIsResolving) {
            try {
                rae.startResolutionForResult(this, requestCode);
                mIsResolving = true;
            } catch (IntentSender.SendIntentException e) {
                mIsResolving = false;
            }
        }
    }

    private void initViews() {
        // The view model is scoped to this activity, so it outlives configuration changes.
        viewModel = ViewModelProviders.of(this).get(AcRegisterViewModel.class);
        binding.btnSave.setOnClickListener(this);
        binding.openGallery.setOnClickListener(this);
        setSupportActionBar((Toolbar) binding.appBar.findViewById(R.id.toolbar));
        ((TextView) binding.appBar.findViewById(R.id.toolbarTittle)).setText(getResources().getString(R.string.register));
        binding.appBar.findViewById(R.id.btnBack).setOnClickListener((View.OnClickListener)view -> {
                    // Debounce example: taps at 1000 ms and 1300 ms differ by 300 < 500, so the
                    // second tap is ignored.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 500){
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    onBackPressed();
                });
        binding.link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://forms.example/company-registration"));
                startActivity(browserIntent);
            }
        });
        // Chooses the resource source the same way changeStatusBarColor does.
        if(GlobalClass.isOnline){
            binding.appBar.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
            binding.btnSave.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));

        }else{
            binding.appBar.setBackgroundColor(getResources().getColor(R.color.DefaultPrimary));
            binding.btnSave.setBackgroundColor(getResources().getColor(R.color.DefaultPrimary));
        }
        // Sets the back button's listener a second time; this one has no debounce and replaces the
        // listener set above.
        binding.appBar.findViewById(R.id.btnBack).setOnClickListener((View.OnClickListener)view -> onBackPressed());
        mSharedPreference= new PreferenceHelper(this);
        // Starts with blank fields; a credential that arrives later from requestCredentials
        // overwrites them.
        binding.etFirstName.setText("");
        binding.etLastName.setText("");
        binding.autoemail.setText("");
        // The fingerprint option is shown and pre-checked only on API 23 and above; below that,
        // the checkbox keeps its layout state and IsFingerSave stays false unless the box is
        // changed.
        if(Build.VERSION.SDK_INT >= 23 ){
            binding.savefingerprint.setChecked(true);
            binding.savefingerprint.setVisibility(View.VISIBLE);
            IsFingerSave= true;
        }

        binding.savefingerprint.setOnCheckedChangeListener(( buttonView,  isChecked) -> IsFingerSave=isChecked);
        // The company name, company code and link views are shown only for this build type.
        if(Constant.type==ConstantEnum.Type.raya) {
            binding.companyCa.setVisibility(View.VISIBLE);
            binding.companyNa.setVisibility(View.VISIBLE);
            binding.link.setVisibility(View.VISIBLE);
            binding.linkView.setVisibility(View.VISIBLE);
            // to enable link functionality
            binding.link.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
    public  boolean isEmpty(final String target) {
        return  target.matches("/s*");
    }
    @Override
    public void onClick(View view) {
        // Both handled ids reuse the shared 500 ms debounce based on mLastClickTime.
        switch (view.getId()) {
            case R.id.open_gallery:

                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                    // The camera permission gates the gallery picker; request code 1 is matched in
                    // onRequestPermissionsResult.
                    if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        openGallery();
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, 1);
                    }
                break;
            case R.id.btnSave:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Validation runs in field order and stops at the first failure, scrolling to that
                // field; for example, a trimmed first name "Al" has length 2 < 3 and is rejected.
                if (binding.etFirstName.getText().toString().trim().length()<3 || isEmpty(binding.etFirstName.getText().toString().trim())) {
                        Utils.scrollToView(binding.scrollView, binding.etFirstName);
                        Snackbar.make(binding.getRoot(),
                                getString(R.string.fnameRequire), Snackbar.LENGTH_LONG).setAction(getString(R.string.close), view1 -> {
                        })
                                .setActionTextColor(getResources().getColor(android.R.color.white))
                                .show();
                        Utils.showShakeError(this, binding.etFirstName);
                } else if (binding.etLastName.getText().toString().trim().length()<3 || isEmpty(binding.etLastName.getText().toString().trim())) {
                        Utils.scrollToView(binding.scrollView, binding.etLastName);
                        Snackbar.make(binding.getRoot(),
                                getString(R.string.lnameRequire), Snackbar.LENGTH_LONG).setAction(getString(R.string.close), view1 -> {
                        })
                                .setActionTextColor(getResources().getColor(android.R.color.white))
                                .show();
                        Utils.showShakeError(this, binding.etLastName);
                } else if (!(binding.autoemail.getText().length() != 0)) {
                        Utils.scrollToView(binding.scrollView, binding.autoemail);
                        Utils.showShakeError(this, binding.autoemail);
                } else if (!binding.autoemail.getText().toString().trim().matches("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")) {
                        Utils.scrollToView(binding.scrollView, binding.autoemail);
                        Snackbar.make(binding.getRoot(),
                                getString(R.string.miss_email), Snackbar.LENGTH_LONG).setAction(getString(R.string.close), view1 -> {
                        })
                                .setActionTextColor(getResources().getColor(android.R.color.white))
                                .show();
                        Utils.showShakeError(this, binding.autoemail);
                } else if (!(binding.etPassord.getText().length() >= 7)) {
                        Utils.scrollToView(binding.scrollView, binding.etPassord);
                        Snackbar.make(binding.getRoot(),
                                getString(R.string.password_6_chr), Snackbar.LENGTH_LONG).setAction(getString(R.string.close), view1 -> {
                        })
                                .setActionTextColor(getResources().getColor(android.R.color.white))
                                .show();
                        Utils.showShakeError(this, binding.etPassord);
                } else if(!(binding.etRePassword.getText().toString().equals(binding.etPassord.getText().toString()))) {
                    Utils.scrollToView(binding.scrollView, binding.etRePassword);
                    Snackbar.make(binding.getRoot(),
                            getString(R.string.passwordmatch), Snackbar.LENGTH_LONG).setAction(getString(R.string.close), view1 -> {
                    })
                            .setActionTextColor(getResources().getColor(android.R.color.white))
                            .show();
                    Utils.showShakeError(this, binding.etRePassword);
                }else{
                    {
                        Utils.hideKeyboard(this);
                        // Starts the button's loading animation; every response branch except a
                        // successful call with a non-201 code either reverts it or leaves the
                        // screen.
                        binding.btnSave.startAnimation();
                        Registration loc = new Registration();
                        loc.setFirstName(binding.etFirstName.getText().toString());
                        loc.setLastName(binding.etLastName.getText().toString());
                        loc.setPhoneNumber(binding.etPhone.getText().toString());
                        loc.setEmail(binding.autoemail.getText().toString());
                        loc.setCompany(binding.companyName.getText().toString());
                        loc.setCompanyCode(binding.companyCode.getText().toString());
                        // Gender is always sent as "u", and the nested user is enabled with the
                        // plain password.
                        loc.setGender("u");
                        Registration.UserBean Us = new Registration.UserBean();
                        Us.setEnabled(true);
                        Us.setPlainPassword(binding.etPassord.getText().toString());
                        loc.setUser(Us);
                        // Sends the stored token, or an empty string when none is stored.
                        if(mSharedPreference.getFCMToken()!=null){
                            loc.setFireBase(mSharedPreference.getFCMToken());
                        }
                        else{
                            loc.setFireBase("");
                        }
                        // The callback passes a status flag, an HTTP code and a payload; the
                        // payload is cast to RegistrationResponse only when status is true.
                        viewModel.getRegisterResponse(loc, (status, responseCode, responseData) -> {
                            if(status){
                                RegistrationResponse dataResponse=(RegistrationResponse) responseData;
                                // Only HTTP 201 counts as success; with status true and any other
                                // code, nothing further happens.
                                if(responseCode==HttpURLConnection.HTTP_CREATED){

                                    Handler handler = new Handler();
                                    Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.correct_white);
                                    binding.btnSave.doneLoadingAnimation(ContextCompat.getColor(this, R.color.DefaultPrimaryDark), icon);
                                    // The 200 ms delay lets the done animation show before
                                    // preferences are written and the screen is replaced.
                                    handler.postDelayed(() -> {
                                        // Ids come from the server response; names, email,
                                        // password, phone and company values are read back from
                                        // the form fields.
                                        mSharedPreference.setUser_ID(String.valueOf(dataResponse.getUser().getId()));
                                        mSharedPreference.setFirst_Name(binding.etFirstName.getText().toString());
                                        mSharedPreference.setLast_Name(binding.etLastName.getText().toString());
                                        mSharedPreference.setEmail(binding.autoemail.getText().toString());
                                        mSharedPreference.setPassword(binding.etPassord.getText().toString());
                                        mSharedPreference.setPhone(binding.etPhone.getText().toString());
                                        mSharedPreference.setCompany(binding.companyName.getText().toString());
                                        mSharedPreference.setCompanyCode(binding.companyCode.getText().toString());

                                        mSharedPreference.setcustomer_id(dataResponse.getId());
                                        // An existing JWT token is kept when the response carries
                                        // none.
                                        if(dataResponse.getToken()!=null){
                                            mSharedPreference.setJWT_token(dataResponse.getToken());
                                        }
                                        if (IsFingerSave) {
                                            mSharedPreference.setBiometricUserName(binding.autoemail.getText().toString());
                                            mSharedPreference.setBiometricPassword(binding.etPassord.getText().toString());
                                        }
                                        mSharedPreference.addData("user_id", dataResponse.getId());
                                        mSharedPreference.addData("user_first_name", binding.etFirstName.getText().toString());
                                        mSharedPreference.addData("user_last_name", binding.etLastName.getText().toString());
                                            mSharedPreference.addData("user_mail", binding.autoemail.getText().toString());
                                            mSharedPreference.addData("user_password", binding.etPassord.getText().toString());
                                        // Broadcasts the update so other screens can refresh the
                                        // user info.
                                        BroadcastHelper.sendInform(this, "user_update_menuquick");
                                        this.startActivity(new Intent(this, MainActivityView.class));
                                        // finishAffinity clears this task, so Back from the main
                                        // screen cannot return to the registration form.
                                        finishAffinity();
                                    }, 200);
                                }
                            }
                            else if(responseCode==HttpURLConnection.HTTP_BAD_REQUEST){
                                binding.btnSave.revertAnimation();
                                Toast.makeText(this, getResources().getString(R.string.email_used), Toast.LENGTH_SHORT).show();
                            }
                            else if(responseCode == HttpURLConnection.HTTP_CONFLICT){
                                binding.btnSave.revertAnimation();
                                Toast.makeText(this, getResources().getString(R.string.user_exist), Toast.LENGTH_SHORT).show();

                            }
                            else if(responseCode == HttpURLConnection.HTTP_UNAUTHORIZED){
                                binding.btnSave.revertAnimation();
                                this.startActivity(new Intent(this, MainActivityView.class));
                                finishAffinity();
                                Toast.makeText(this,getResources().getString(R.string.register_approval), Toast.LENGTH_SHORT).show();
                            }
                            else{
                                binding.btnSave.revertAnimation();
                                Toast.makeText(this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
                break;
        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The length check covers a cancelled permission dialog, which delivers an empty result
        // array; code 1 matches the camera request in onClick.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openGallery();
        }
    }

    /** Lets the user pick an image; the result comes back to onActivityResult with request code 1. */
    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // createChooser always shows the picker, even when one app is set as the default for
        // images.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_pic)), 1);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void showProgress() {
        // The dialog is created once and reused by later requests.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setMessage(getString(R.string.loading));
        }

        mProgressDialog.show();
    }

    private void hideProgress() {
        // Dismisses only a dialog that is showing, so calling this without an earlier showProgress
        // is harmless.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }


}
