/*
 * Runs a sign-up form inside a ViewPager page. onClick checks the names, email and passwords in
 * order, builds a Registration and sends it through AcRegisterViewModel. On a 201 reply it stores
 * the user's details and token in PreferenceHelper, then opens One_MainActivityView and clears the
 * task. A second button asks for the camera permission and then opens a system image chooser.
 * requestCredentials can fill the form from a saved Google or password credential, but it needs
 * mCredentialsClient to be set by buildClients first.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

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
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.Registration;
import com.store.businessboomers.store_app_interface.comman.services.models.RegistrationResponse;
import com.store.businessboomers.store_app_interface.databinding.OneFrPagerSignUpBinding;
import com.store.businessboomers.store_app_interface.default_layout.viewModels.AcRegisterViewModel;
import com.store.businessboomers.store_app_interface.template_one.ui.One_MainActivityView;

public class OnePagerSignUpFr extends Fragment implements View.OnClickListener {
    OneFrPagerSignUpBinding binding;
    private PreferenceHelper mSharedPreference;
    private ProgressDialog mProgressDialog;
    private CredentialsClient mCredentialsClient;
    /**
     * Both buttons share this timestamp, so a tap on either is ignored if any debounced tap
     * happened less than 500 ms earlier. The start value 0 lets the first tap through once the
     * device has been up for more than 500 ms.
     */
    private long mLastClickTime = 0;
    /**
     * Set only after a credential picker has actually been launched. While it is true,
     * resolveResult will not launch another picker.
     */
    private boolean mIsResolving = false;
    /**
     * Holds the last credential passed to handleCredential.
     */
    private Credential mCredential;

    /**
     * When true, the sign-up also stores the email and password as biometric login data. The
     * checkbox listener set in initViews keeps it equal to the checkbox state.
     */
    private boolean IsFingerSave = false;
    private static final int RC_SIGN_IN = 1;
    private static final int RC_CREDENTIALS_READ = 2;
    private static final int RC_CREDENTIALS_SAVE = 3;
    private static final String KEY_IS_RESOLVING = "is_resolving";
    private static final String KEY_CREDENTIAL = "key_credential";
    private AcRegisterViewModel viewModel;

    public OnePagerSignUpFr() {
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with attachToParent false because the fragment manager adds the
        // returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.one_fr_pager_sign_up, container, false);
        // initViews reads the binding that was just inflated, so it must run after the line above.
        initViews();

        // The fragment must sit inside a ViewPager, because the container is cast to one here.
        ViewPager mysvp = (ViewPager) container;
        int current = mysvp.getCurrentItem();
        // inflate the layout for this fragment
        return binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the code the camera permission request in onClick uses, so a grant
        // goes straight on to the image chooser. A denial, or an empty result from a cancelled
        // dialog, does nothing.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openGallery();
        }
    }

    /** Lets the user pick an image; the result comes back to onActivityResult with request code 1. */
    private void openGallery() {
        Intent intent_upload = new Intent();
        // With ACTION_GET_CONTENT and the image wildcard type, the chooser offers apps that return
        // an image of any format. Its title comes from R.string.select_pic.
        intent_upload.setType("image/*");
        intent_upload.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent_upload, getString(R.string.select_pic)), 1);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews() {
        // The view model is scoped to this fragment, so it lives as long as the fragment across
        // configuration changes and is not shared with the host activity.
        viewModel = ViewModelProviders.of(this).get(AcRegisterViewModel.class);
        binding.btnSave.setOnClickListener(this);
        binding.openGallery.setOnClickListener(this);
        mSharedPreference = new PreferenceHelper(getContext());
        // The name and email fields start blank, so only handleCredential or the user fills them.
        binding.etFirstName.setText("");
        binding.etLastName.setText("");
        binding.autoemail.setText("");
        // On API 23 and above, the fingerprint checkbox is shown already ticked and IsFingerSave
        // starts true. Below that, the layout decides the checkbox's visibility and the flag stays
        // false unless the box is toggled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.savefingerprint.setChecked(true);
            binding.savefingerprint.setVisibility(View.VISIBLE);

            IsFingerSave = true;
        }
        binding.savefingerprint.setOnCheckedChangeListener((buttonView, isChecked) -> {
            IsFingerSave = isChecked;
        });
    }

    /**
     * Only the CredentialsClient built from the fragment's context is kept in a field. Until this
     * runs, mCredentialsClient is null and requestCredentials does nothing.
     */
    private void buildClients(String accountName) {
        // Configure Google Sign In
        GoogleSignInOptions.Builder gsoBuilder = new GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail();
        if (accountName != null) {
            gsoBuilder.setAccountName(accountName);
        }

        mCredentialsClient = Credentials.getClient(getContext());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Password logins are always accepted, and Google accounts are added unless onlyPasswords is
     * true. A successful request fills the form through handleCredential. A ResolvableApiException
     * launches a picker under RC_CREDENTIALS_READ, but only when startResolution is true. Any
     * other failure just closes the progress dialog.
     */
    private void requestCredentials(boolean startResolution, boolean onlyPasswords) {
        CredentialRequest.Builder crBuilder = new CredentialRequest.Builder()
                .setPasswordLoginSupported(true);
        if (!onlyPasswords) {
            crBuilder.setAccountTypes(IdentityProviders.GOOGLE);
        }
        if (mCredentialsClient != null) {
            showProgress();
            mCredentialsClient.request(crBuilder.build())
                    .addOnCompleteListener(new OnCompleteListener<CredentialRequestResponse>() {
                        @Override
                        public void onComplete(@NonNull Task<CredentialRequestResponse> task) {
                            // The progress dialog is hidden before the branch, so it closes on
                            // success and on failure alike.
                            hideProgress();

                            if (task.isSuccessful()) {
                                handleCredential(task.getResult().getCredential());
                                return;
                            }

                            // Let the user pick a saved credential if the request needs a resolution
                            Exception e = task.getException();
                            if (e instanceof ResolvableApiException && startResolution) {
                                ResolvableApiException rae = (ResolvableApiException) e;
                                resolveResult(rae, RC_CREDENTIALS_READ);
                            }
                        }
                    });
        }
    }

    private void showProgress() {
        // The dialog is built once and then reused, so repeated requests show the same
        // indeterminate dialog instead of creating new ones.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog((getContext()));
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setMessage(getString(R.string.loading));
        }

        mProgressDialog.show();
    }

    private void hideProgress() {
        // Checking for null and isShowing lets this run even if showProgress never ran or the
        // dialog is already closed.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The credential's id goes into the email field. A missing given or family name clears that
     * name field instead of leaving earlier text behind.
     */
    private void handleCredential(Credential credential) {
        mCredential = credential;

        boolean isGoogleAccount = IdentityProviders.GOOGLE.equals(credential.getAccountType());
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
     * The picker is started against the host activity, so its outcome arrives in that activity's
     * onActivityResult rather than this fragment's. mIsResolving turns true only after a
     * successful launch, so after a SendIntentException the next call can try again.
     */
    private void resolveResult(ResolvableApiException rae, int requestCode) {
        if (!mIsResolving) {
            try {
                rae.startResolutionForResult(getActivity(), requestCode);
                mIsResolving = true;
            } catch (IntentSender.SendIntentException e) {
                mIsResolving = false;
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSave:
                // Ignores a save tap within 500 ms of the previous debounced tap, so a double tap
                // cannot send two registrations.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // The first name needs at least 3 characters after trimming. For example, "  Al "
                // trims to "Al" (length 2) and is rejected; input made only of whitespace trims to
                // length 0 and fails as well.
                if (binding.etFirstName.getText().toString().trim().length() < 3 || isEmpty(binding.etFirstName.getText().toString().trim())) {
                    Utils.scrollToView(binding.scrollView, binding.etFirstName);
                    Snackbar snackbar = Snackbar.make(binding.getRoot(), getString(R.string.fnameRequire), Snackbar.LENGTH_LONG).setAction(getString(R.string.close), v1 -> {
                    }).setActionTextColor(getResources().getColor(android.R.color.white));
                    snackbar.show();
                    Utils.showShakeError(getContext(), binding.etFirstName);
                    return;
                }

                // The last name gets the same 3-character rule, checked only after the first name
                // passes, so the user sees one error at a time.
                if (binding.etLastName.getText().toString().trim().length() < 3 || isEmpty(binding.etLastName.getText().toString().trim())) {
                    Utils.scrollToView(binding.scrollView, binding.etLastName);
                    Snackbar snackbar = Snackbar.make(binding.getRoot(), getString(R.string.lnameRequire), Snackbar.LENGTH_LONG).setAction(getString(R.string.close), v1 -> {
                    }).setActionTextColor(getResources().getColor(android.R.color.white));
                    snackbar.show();
                    Utils.showShakeError(getContext(), binding.etLastName);
                    return;
                }

                // An empty email only scrolls to the field and shakes it; unlike the other checks,
                // it shows no snackbar.
                if (binding.autoemail.getText().length() == 0) {
                    Utils.scrollToView(binding.scrollView, binding.autoemail);
                    Utils.showShakeError(getContext(), binding.autoemail);
                    return;
                } else if (!binding.autoemail.getText().toString().trim().matches("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")) {

                    Utils.scrollToView(binding.scrollView, binding.autoemail);
                    Snackbar snackbar = Snackbar.make(binding.getRoot(), getString(R.string.miss_email), Snackbar.LENGTH_LONG)
                            .setAction(getString(R.string.close), v1 -> {
                            })
                            .setActionTextColor(getResources().getColor(android.R.color.white));
                    snackbar.show();
                    Utils.showShakeError(getContext(), binding.autoemail);
                    return;
                } else if (binding.etPassord.getText().length() < 7) {
                    // Reached when the password, untrimmed, is shorter than 7 characters. For
                    // example, "abc1234" passes and "abc123" is rejected.
                    Utils.scrollToView(binding.scrollView, binding.etPassord);
                    Snackbar snackbar = Snackbar.make(binding.getRoot(), getString(R.string.password_6_chr), Snackbar.LENGTH_LONG).setAction(getString(R.string.close), v1 -> {
                    }).setActionTextColor(getResources().getColor(android.R.color.white));
                    snackbar.show();
                    Utils.showShakeError(getContext(), binding.etPassord);
                    return;
                } else if (!binding.etRePassword.getText().toString().equals(binding.etPassord.getText().toString())) {
                    // Reached when the repeated password differs in any character, including case
                    // and spaces, because the comparison is exact.
                    Utils.scrollToView(binding.scrollView, binding.etRePassword);
                    Snackbar snackbar = Snackbar.make(binding.getRoot(), getString(R.string.passwordmatch), Snackbar.LENGTH_LONG).setAction(getString(R.string.close), v1 -> {
                    }).setActionTextColor(getResources().getColor(android.R.color.white));
                    snackbar.show();
                    Utils.showShakeError(getContext(), binding.etRePassword);
                    return;
                } else {

                    // All checks have passed. The keyboard is hidden and the save button shows its
                    // loading animation until the server answers.
                    Utils.hideKeyboard(getContext());
                    binding.btnSave.startAnimation();
                    Registration body;
                    body = new Registration();
                    body.setFirstName(binding.etFirstName.getText().toString());
                    body.setLastName(binding.etLastName.getText().toString());


                    body.setPhoneNumber(binding.etPhone.getText().toString());
                    body.setEmail(binding.autoemail.getText().toString());
                    // This form always sends the gender as "u".
                    body.setGender("u");


                    // The password travels inside a nested UserBean marked as enabled, not on the
                    // Registration itself.
                    Registration.UserBean userBean = new Registration.UserBean();
                    userBean.setEnabled(true);
                    userBean.setPlainPassword(binding.etPassord.getText().toString());
                    body.setUser(userBean);
                    // A missing FCM token is sent as an empty string rather than null.
                    if (mSharedPreference.getFCMToken() != null) {
                        body.setFireBase(mSharedPreference.getFCMToken());
                    } else {
                        body.setFireBase("");
                    }

                    // The callback receives a success flag, a status code and a body. Success
                    // means result true with code 201; result true with any other code takes no
                    // action here. When result is false, the code picks the message.
                    viewModel.getRegisterResponse(body, (result, code, Body) -> {
                        if (result) {
                            if (code == 201) {
                                RegistrationResponse registrationResponse = (RegistrationResponse) Body;
                                Toast.makeText(getContext(), getString(R.string.registerSuccess), Toast.LENGTH_SHORT).show();
                                Handler handler = new Handler();
                                // The check-mark bitmap finishes the button's loading animation,
                                // drawn on the primary colour.
                                Bitmap def = BitmapFactory.decodeResource(getResources(), R.drawable.correct_white);
                                binding.btnSave.doneLoadingAnimation(ContextCompat.getColor(getContext(), R.color.OnePrimary), def);
                                // The 200 ms delay gives the finishing animation time to show
                                // before the screen is replaced. The field values are read when
                                // this delayed task runs, not when the reply arrived.
                                handler.postDelayed(() -> {
                                    // The user id comes from the nested user object. The customer
                                    // id and the "user_id" entry come from the response's own id.
                                    mSharedPreference.setUser_ID(String.valueOf(registrationResponse.getUser().getId()));
                                    mSharedPreference.setFirst_Name(binding.etFirstName.getText().toString());
                                    mSharedPreference.setLast_Name(binding.etLastName.getText().toString());
                                    mSharedPreference.setEmail(binding.autoemail.getText().toString());
                                    mSharedPreference.setPassword(binding.etPassord.getText().toString());
                                    mSharedPreference.setPhone(binding.etPhone.getText().toString());
                                    mSharedPreference.setcustomer_id((registrationResponse.getId()));
                                    // When the response carries no token, the JWT setter is not
                                    // called.
                                    if (registrationResponse.getToken() != null) {
                                        mSharedPreference.setJWT_token(registrationResponse.getToken());
                                    }
                                    // Biometric login data is stored only if the checkbox is
                                    // ticked when this task runs.
                                    if (IsFingerSave) {
                                        mSharedPreference.setBiometricUserName(binding.autoemail.getText().toString());
                                        mSharedPreference.setBiometricPassword(binding.etPassord.getText().toString());
                                    }

                                    mSharedPreference.addData("user_id", registrationResponse.getId());
                                    mSharedPreference.addData("user_first_name", binding.etFirstName.getText().toString());
                                    mSharedPreference.addData("user_last_name", binding.etLastName.getText().toString());
                                    mSharedPreference.addData("user_mail", binding.autoemail.getText().toString());
                                    mSharedPreference.addData("user_password", binding.etPassord.getText().toString());
                                    // Sends the "user_update_menuquick" message through
                                    // BroadcastHelper before leaving this screen.
                                    BroadcastHelper.sendInform(getContext(), "user_update_menuquick");

                                    Intent i = new Intent(getContext(), One_MainActivityView.class);
                                    startActivity(i);
                                    // finishAffinity closes this activity and those below it in
                                    // the task that share its affinity, so pressing back cannot
                                    // return to sign-up.
                                    getActivity().finishAffinity();


                                }, 200);

                            }
                        } else if (code == 400) {
                            // Every failure path turns the button back from its loading state, so
                            // the user can edit the form and try again.
                            binding.btnSave.revertAnimation();
                            Toast.makeText(getActivity(), getResources().getString(R.string.validation_failed), Toast.LENGTH_SHORT).show();
                        } else if (code == 409) {
                            binding.btnSave.revertAnimation();
                            Toast.makeText(getActivity(), getResources().getString(R.string.user_exist), Toast.LENGTH_SHORT).show();
                        } else if (code == 401) {
                            // A 401 is treated as a registration waiting for approval: the user is
                            // sent to the main screen with the task cleared, and a notice is
                            // shown.
                            binding.btnSave.revertAnimation();
                            Intent i = new Intent(getContext(), One_MainActivityView.class);
                            startActivity(i);
                            getActivity().finishAffinity();
                            Toast.makeText(getActivity(), getResources().getString(R.string.register_approval), Toast.LENGTH_SHORT).show();
                        } else {
                            binding.btnSave.revertAnimation();
                            Toast.makeText(getActivity(), getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;

            case R.id.open_gallery:

                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The chooser is gated on the camera permission. When it is missing, it is
                // requested with code 1 and onRequestPermissionsResult continues from there.
                if (ContextCompat.checkSelfPermission(

                        getContext(), Manifest.permission.CAMERA) !=
                        PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    openGallery();
                }
                break;

        }
    }



    /**
     * Returns true for an empty string or one made only of whitespace, because the pattern must
     * match the whole string.
     */
    public boolean isEmpty(String s) {
        return s.matches("\\s*");
    }
}
