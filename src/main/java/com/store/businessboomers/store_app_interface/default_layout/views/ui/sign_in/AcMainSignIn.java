/*
 * Hosts the sign-in screen: a toolbar with a debounced back button and a content container that
 * starts with FrLoginView. Below API 23 it also builds a credentials client, asks it for a saved
 * Google account credential when the activity starts, and shows the system picker when the request
 * needs the user to choose. The chosen credential's id and names are copied into static fields,
 * and FrLoginView is told through getCallBack. The mIsResolving flag is saved across recreation
 * and stops a second picker from opening. A broadcast receiver registered in onResume lets other
 * screens ask this activity to open registration, close sign-in or reset the title, but only while
 * it is started.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.sign_in;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialRequestResponse;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.auth.api.credentials.IdentityProviders;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ResolvableApiException;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.AlertDialog;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.databinding.AcMainSignInBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.MainActivityView;

public class AcMainSignIn extends AppCompatActivity  {

    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;
    private AcMainSignInBinding binding;
    private Receiver receiver;
    /**
     * Set once the receiver is registered in onResume; onDestroy checks it before unregistering.
     */
    private boolean isReciverRegistered = false;
    private TextView toolbarTittle;
    /**
     * Time of the last accepted back-button click, from SystemClock.elapsedRealtime, used to drop
     * taps that arrive within 500 ms of it.
     */
    private long mLastClickTime = 0;
    private ProgressDialog mProgressDialog;
    private CredentialsClient mCredentialsClient;
    private Credential mCredential;
    private static final String KEY_CREDENTIAL = "key_credential";
    private static final String KEY_IS_RESOLVING = "is_resolving";
    /**
     * True while the picker launched by resolveResult is pending. It is cleared in
     * onActivityResult and saved in onSaveInstanceState, so a recreated activity does not request
     * credentials again in onStart.
     */
    private boolean mIsResolving = false;
    private static final int RC_CREDENTIALS_READ = 2;
    private static final int RC_CREDENTIALS_SAVE = 3;
    private static final int RC_SIGN_IN = 1;
    /**
     * Static so the receiver can read it; it is true between onStart and onStop, so broadcasts are
     * ignored while the screen is not started.
     */
    private static boolean active = false;

    /**
     * Static and filled by handleCredential from the chosen credential, so the values outlive this
     * activity instance; each stays an empty string until a credential is handled.
     */
    public static String email = "";
    public static String getGivenName="", getFamilyName="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(AcMainSignIn.this, R.layout.ac_main_sign_in);
        // initViews has to run before the transaction below because it assigns mFragmentManager.
        initViews();
        // Only on a fresh start; after recreation the fragment manager restores the previous
        // fragment itself, and replacing it here would discard that restored state.
        if(savedInstanceState==null){
            FrLoginView mFrLoginView=new FrLoginView();
            mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.replace(R.id.contentFragment, mFrLoginView);
            mFragmentTransaction.commit();
        }
        // Credential state is restored and the client built only below API 23; on newer devices
        // mCredentialsClient stays null, so requestCredentials does nothing.
        if (android.os.Build.VERSION.SDK_INT < 23) {
            if (savedInstanceState != null) {
                mIsResolving = savedInstanceState.getBoolean(KEY_IS_RESOLVING, false);
                mCredential = savedInstanceState.getParcelable(KEY_CREDENTIAL);
            }
        }
        if (android.os.Build.VERSION.SDK_INT < 23) {
            buildClients(null);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        active = true;
        // Skipped while the picker from resolveResult is still pending, so coming back from it or
        // being recreated during it does not start a second request.
        if (!mIsResolving) {
            if (android.os.Build.VERSION.SDK_INT < 23) {
                // isCancel true lets a resolvable failure open the picker; useAccountType false
                // limits the request to Google accounts.
                requestCredentials(true, false);
            }
        }
    }
    private void initViews() {
        changeStatusBarColor();
        Toolbar toolbar = binding.appBar.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbarTittle = binding.appBar.findViewById(R.id.toolbarTittle);
        binding.appBar.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
        View backBtn = binding.appBar.findViewById(R.id.btnBack);
        backBtn.setOnClickListener(v -> {
            // Debounce: with the last click at 1000 ms, a tap at 1300 ms is dropped (300 < 500)
            // and one at 1600 ms goes through and becomes the new mark.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            onBackPressed();
        });
        mFragmentManager = getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();
    }


    private void changeStatusBarColor() {
        // setStatusBarColor exists only from API 21, hence the guard; older devices keep the
        // default bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(MyApplication.res.getColor(R.color.DefaultPrimaryDark));
        }
    }


//===============================================================================================================================/
  //for google sign in to get data like email and name
    private void buildClients(String account) {
        // Builds the credentials client that requestCredentials uses; when account is not null it
        // is set as the account name on the Google sign-in options builder.
        GoogleSignInOptions.Builder mSignInOptionsBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail();

        if (account != null) {
            mSignInOptionsBuilder.setAccountName(account);
        }
        mCredentialsClient = Credentials.getClient(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The flag and credential are saved together so a recreated activity keeps both; onCreate
        // reads them back only below API 23.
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
                // Reached when the picker from resolveResult closes. The flag is cleared whatever
                // the result, and the credential is read from the result extra only on RESULT_OK,
                // so a cancelled picker leaves the static fields as they were.
                mIsResolving = false;
                if (resultCode == RESULT_OK) {
                    Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                    handleCredential(credential);
                }
                break;
            case RC_CREDENTIALS_SAVE:
                mIsResolving = false;
                break;
        }
    }
    /**
     * Stores the credential, copies its id into email and its given and family names into the
     * static fields, turning null names into empty strings. It then asks the FrLoginView in
     * contentFragment to pick them up through getCallBack; if the container holds no fragment, the
     * callback is skipped.
     */
    private void handleCredential(Credential credential) {
        mCredential = credential;

        boolean isPasswordCredential =
                IdentityProviders.GOOGLE.equals(credential.getAccountType());

        email = mCredential.getId();
        if (credential.getGivenName() != null) {
            getGivenName = credential.getGivenName();
        } else {
            getGivenName = "";
        }
        if (credential.getFamilyName() != null) {
            getFamilyName = credential.getFamilyName();
        } else {
            getFamilyName = "";
        }
        FrLoginView fragmentIf = (FrLoginView) getSupportFragmentManager().findFragmentById(R.id.contentFragment);
        if (fragmentIf instanceof FrLoginView)
            fragmentIf.getCallBack();

    }
    /**
     * Shows a loading dialog, queries the credentials client and closes the dialog when the task
     * completes. A success goes to handleCredential; a ResolvableApiException opens the picker
     * only when isCancel is true; any other failure just ends with the dialog closed. Nothing
     * happens if the client has not been built.
     */
    private void requestCredentials(boolean isCancel, boolean useAccountType) {
        CredentialRequest.Builder mBuilder = new CredentialRequest.Builder()
                .setPasswordLoginSupported(true);

        if (!useAccountType) {
            mBuilder.setAccountTypes(IdentityProviders.GOOGLE);
        }

        if (mCredentialsClient != null) {
            AlertDialog.Companion.loading(AcMainSignIn.this, getString(R.string.loading),
                    getString(R.string.pleasewait), false);
            mCredentialsClient.request(mBuilder.build())
                    .addOnCompleteListener(
                            task -> {
                                AlertDialog.Companion.cancelDialog();
                                if (task.isSuccessful()) {
                                    CredentialRequestResponse response = task.getResult();
                                    Credential credential = response.getCredential();
                                    handleCredential(credential);
                                    return;
                                }

                                Exception e = task.getException();
                                if (e instanceof ResolvableApiException && isCancel) {
                                    // Show the resolution UI to let the user pick a credential
                                    ResolvableApiException rae = (ResolvableApiException) e;
                                    resolveResult(rae, RC_CREDENTIALS_READ);
                                }
                            });
        }
    }
    private void resolveResult(ResolvableApiException rae, int requestCode) {
        // Only one resolution may run at a time. The flag is set after the intent starts, and a
        // SendIntentException leaves it false so a later request can try again.
        if (!mIsResolving) {
            try {
                rae.startResolutionForResult(this, requestCode);
                mIsResolving = true;
            } catch (IntentSender.SendIntentException e) {
                mIsResolving = false;
            }
        }
    }
//=========================================================================================================================//


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    public void setTittle(String str) {
        toolbarTittle.setText(str);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (receiver == null) {
            receiver = new Receiver();
            // Listens for the literal action text given here, and RECEIVER_NOT_EXPORTED keeps out
            // broadcasts from other apps. The null check registers the receiver once per activity
            // instance, even though onResume runs many times.
            IntentFilter iFilter = new IntentFilter("@string/bc");
            registerReceiver(receiver, iFilter, Context.RECEIVER_NOT_EXPORTED);
            isReciverRegistered = true;
        }
    }

    private class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing or empty value is ignored, and values not listed in the switch do nothing.
            String value = intent.getStringExtra("@string/mn");
            if (value != null && value.length() > 0) {
                switch (value) {
                    case "Visit_register":
                        if (active) {
                            openRegisterFrView();
                        }
                        break;
                    case "close_Sign":
                        if (active) {
                            // Opens the main screen, and finishAffinity closes this activity and
                            // those below it in the task, so back does not return to sign-in.
                            Intent i = new Intent(AcMainSignIn.this, MainActivityView.class);
                            startActivity(i);
                            finishAffinity();
                        }
                        break;
                    case "set_login":
                        if (active) {
                            setTittle(getResources().getString(R.string.login));
                        }
                        break;
                }
            }
        }
    }

    private void openRegisterFrView() {
        // FrRegisterView is started as an activity, not placed in the fragment container.
        Intent intent=new Intent(AcMainSignIn.this,FrRegisterView.class);
        startActivity(intent);
    }

    /**
     * The animations must be set before replace so they apply to it. With addToBackStack the back
     * button reverses the swap instead of leaving the activity.
     */
    private void showFragment(Fragment fragment, boolean addToBackStack) {
        mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out,
                R.anim.pop_out, R.anim.pop_in);
        mFragmentTransaction.replace(R.id.contentFragment, fragment);

        if (addToBackStack) {
            mFragmentTransaction.addToBackStack(null);
        }
        mFragmentTransaction.commit();

    }

    @Override
    protected void onDestroy() {
        // Unregisters only what onResume registered, because unregistering a receiver that was
        // never registered throws.
        if (isReciverRegistered) {
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        }
        super.onDestroy();
    }
    @Override
    public void onStop() {
        super.onStop();
        active = false;
    }

}
