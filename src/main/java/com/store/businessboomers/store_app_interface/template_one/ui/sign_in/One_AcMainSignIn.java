/*
 * Hosts the sign-in flow. On a fresh start it places One_FrLoginView in R.id.contentFragment.
 * Below API 23, onStart asks the credentials client for a saved login; the chosen email and names
 * are copied into public static fields, and the fragment's getCallBack is called so it can read
 * them. A broadcast receiver reacts to in-app commands by changing the title, opening registration
 * or leaving for the main screen. A static active flag, true only between onStart and onStop,
 * decides whether those commands run.
 */
package com.store.businessboomers.store_app_interface.template_one.ui.sign_in;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.AlertDialog;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.databinding.OneAcMainSignInBinding;
import com.store.businessboomers.store_app_interface.template_one.ui.One_MainActivityView;

public class One_AcMainSignIn extends AppCompatActivity {
    private OneAcMainSignInBinding binding;
    private ProgressDialog mProgressDialog;
    private TextView toolbarTittle;
    private Receiver receiver;
    private boolean isReciverRegistered = false;
    /**
     * This flag is static, so every instance of this activity shares it.
     */
    private static boolean active;
    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;
    private CredentialsClient mCredentialsClient;
    /**
     * Set by handleCredential for the login fragment to read. These fields keep their last values
     * until the next credential arrives, even across activity instances.
     */
    public static String email = "";
    public static String getFamilyName = "";
    public static String getGivenName = "";
    private long mLastClickTime = 0;
    private boolean mIsResolving = false;
    private Credential mCredential;
    private static final int RC_SIGN_IN = 1;
    private static final int RC_CREDENTIALS_READ = 2;
    private static final int RC_CREDENTIALS_SAVE = 3;
    private static final String KEY_IS_RESOLVING = "is_resolving";
    private static final String KEY_CREDENTIAL = "key_credential";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.one_ac_main_sign_in);
        // initViews must run first because it sets mFragmentManager, which the transaction below
        // uses.
        initViews();

        One_FrLoginView view = null;
        // Only a fresh start adds the login fragment. After recreation the fragment manager
        // restores the existing one, and replacing it here would throw that restored instance
        // away.
        if (savedInstanceState == null) {
            // Add the login fragment
            view = new One_FrLoginView();
            mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.replace(R.id.contentFragment, view);
            mFragmentTransaction.commit();
        }

        // The saved resolving flag and credential are restored only below API 23, the same range
        // in which onStart requests credentials.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (savedInstanceState != null) {
                mIsResolving = savedInstanceState.getBoolean(KEY_IS_RESOLVING,
                        false);
                mCredential = savedInstanceState.getParcelable(KEY_CREDENTIAL);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        active = true;
        // Skipped while a picker is still open, so coming back to the foreground from that picker
        // does not start a second request. Resolution is allowed for this request.
        if (!mIsResolving && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            requestCredentials(true, false);
        }
    }

    private void initViews() {
        changeStatusBarColor();
        Toolbar toolbar = binding.appBar.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbarTittle = binding.appBar.findViewById(R.id.toolbarTittle);
        // The back arrow ignores taps within 500 ms of the last one before calling onBackPressed.
        binding.appBar.findViewById(R.id.btnBack).setOnClickListener(view -> {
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            // Translucent status must be cleared and system bar background drawing enabled before
            // setStatusBarColor has any effect. The colour is read through MyApplication.res.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(MyApplication.res.getColor(R.color.OnePrimaryDark));
        }

    }

    private void buildClients(String accountName) {
        // Configure Google Sign In
        GoogleSignInOptions.Builder gsoBuilder = new GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail();
        if (accountName != null) {
            gsoBuilder.setAccountName(accountName);
        }

        // Until this runs, mCredentialsClient is null and requestCredentials skips its request
        // entirely.
        mCredentialsClient = Credentials.getClient(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a picker open during recreation is not launched again, and so that the
        // chosen credential survives.
        outState.putBoolean(KEY_IS_RESOLVING, mIsResolving);
        outState.putParcelable(KEY_CREDENTIAL, mCredential);
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case RC_SIGN_IN:
                break;
            case RC_CREDENTIALS_READ:
                // Either outcome of the picker clears the flag, so a later onStart may ask again.
                // Only RESULT_OK carries a credential, in the Credential.EXTRA_KEY extra; a cancel
                // ends here.
                mIsResolving = false;
                if (resultCode == RESULT_OK) {
                    handleCredential(
                            (Credential) data.getParcelableExtra(Credential.EXTRA_KEY));
                }
                break;
            case RC_CREDENTIALS_SAVE:
                mIsResolving = false;
                break;
        }
    }

    private void handleCredential(Credential credential) {
        mCredential = credential;


        boolean isGoogleAccount = IdentityProviders.GOOGLE.equals(credential.getAccountType());

        // The credential's id becomes the email. Missing names become empty strings rather than
        // null for the fragment.
        email = credential.getId();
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
        // The fragment in contentFragment is expected to be One_FrLoginView. If none is attached,
        // the values stay in the static fields until something reads them.
        One_FrLoginView fragment =
                (One_FrLoginView)
                        getSupportFragmentManager().findFragmentById(R.id.contentFragment);
        if (fragment != null) {
            fragment.getCallBack();
        }
    }

    private void requestCredentials(boolean startResolution, boolean onlyPasswords) {
        CredentialRequest.Builder crBuilder = new CredentialRequest.Builder()
                .setPasswordLoginSupported(true);
        if (!onlyPasswords) {
            crBuilder.setAccountTypes(IdentityProviders.GOOGLE);
        }
        if (mCredentialsClient != null) {
            // A loading dialog is shown for the request, and the completion listener cancels it
            // whatever the result.
            AlertDialog.Companion.loading(this, getString(R.string.loading), getString(R.string.pleasewait), false);
            mCredentialsClient.request(crBuilder.build())
                    .addOnCompleteListener(new OnCompleteListener<CredentialRequestResponse>() {
                        @Override
                        public void onComplete(@NonNull Task<CredentialRequestResponse> task) {
                            AlertDialog.Companion.cancelDialog();

                            if (task.isSuccessful()) {
                                handleCredential(task.getResult().getCredential());
                                return;
                            }

                            // Let the user pick a saved credential if the request needs a resolution
                            Exception e = task.getException();
                            // Only a resolvable failure with startResolution true leads to the
                            // picker; any other failure ends silently after the dialog closes.
                            if (e instanceof ResolvableApiException && startResolution) {
                                ResolvableApiException rae = (ResolvableApiException) e;
                                resolveResult(rae, RC_CREDENTIALS_READ);
                            }
                        }
                    });
        }
    }

    private void resolveResult(ResolvableApiException rae, int requestCode) {
        // The flag is set only after startResolutionForResult succeeds, so a failed launch can be
        // retried later. The picker's result comes back to onActivityResult under requestCode.
        if (!mIsResolving) {
            try {
                rae.startResolutionForResult(this, requestCode);
                mIsResolving = true;
            } catch (IntentSender.SendIntentException e) {
                mIsResolving = false;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void setTittle(String text) {
        // toolbarTittle is bound in initViews, so this works only after onCreate has run.
        toolbarTittle.setText(text);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The receiver is created and registered only once per instance, even though onResume runs
        // again. It stays registered until onDestroy, so broadcasts still arrive while the
        // activity is stopped, and the active flag decides whether to act on them.
        if (receiver == null) {
            receiver = new Receiver();
            // The action and the extra key are the literal strings as written, not resource
            // lookups, so senders must use the same text. RECEIVER_NOT_EXPORTED keeps broadcasts
            // from other apps out.
            IntentFilter intentFilter = new IntentFilter("@string/bc");
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            isReciverRegistered = true;
        }


    }

    @Override
    protected void onDestroy() {
        if (isReciverRegistered && receiver != null) {
            unregisterReceiver(receiver);
        }

        super.onDestroy();
    }

    private class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The "@string/mn" extra names the command to run.
            String action = intent.getStringExtra("@string/mn");


            // A missing or empty command is ignored. Each known command acts only while the
            // activity is started: set_login changes the toolbar title, Visit_register opens
            // One_FrRegisterView as its own activity, and close_Sign opens the main screen and
            // finishes this task's affinity stack.
            if (action != null && action.length() > 0)
                switch (action) {
                    case "set_login":
                        if (active)
                            setTittle(getResources().getString(R.string.login));
                        break;
                    case "Visit_register":
                        if (active)
                            openRegisterFrView();

                        break;
                    case "close_Sign":
                        if (active) {
                            // The main screen is started before finishAffinity, so it sits above
                            // this activity and is not closed with it.
                            startActivity(new Intent(One_AcMainSignIn.this, One_MainActivityView.class));
                            finishAffinity();
                        }
                        break;


                }

        }
    }

    private void openRegisterFrView() {
        startActivity(new Intent(this, One_FrRegisterView.class));
    }


    /**
     * Replaces the content fragment with slide animations for enter and exit and for their reverse
     * on back. It adds a back-stack entry only when asked, which lets back return to the previous
     * fragment.
     */
    private void showFragment(Fragment fragment, boolean addToBackStack) {
        mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.pop_out,
                R.anim.pop_in);
        mFragmentTransaction.replace(R.id.contentFragment, fragment);
        if (addToBackStack)
            mFragmentTransaction.addToBackStack(null);
        mFragmentTransaction.commit();
    }


    @Override
    public void onStop() {
        super.onStop();
        // Cleared here so that commands broadcast while the activity is in the background are
        // ignored.
        active = false;
    }
}
