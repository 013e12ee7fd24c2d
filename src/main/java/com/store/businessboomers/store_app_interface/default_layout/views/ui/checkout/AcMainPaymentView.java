/*
 * Runs the whole checkout as one activity whose content container swaps between step fragments:
 * delivery, shipping methods, payment, confirmation, invoice and merchant error. The first step
 * comes from the "status" intent extra. Later steps are driven by broadcast messages handled by
 * the inner Receiver, which mostly acts only while the static active flag is true. Payment
 * outcomes arrive through onPaymentRequestResponse, onActivityResult and verifyPayment, which
 * either advances the order or restarts this activity on the error step. It also reads saved
 * Google account credentials to prefill the delivery step through static fields, and tracks
 * connectivity with Merlin.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.checkout;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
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
import com.novoda.merlin.Bindable;
import com.novoda.merlin.Connectable;
import com.novoda.merlin.Disconnectable;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinsBeard;
import com.novoda.merlin.NetworkStatus;
import com.lannotix.fort.android.sdk.base.callbacks.FortCallBackManager;
import com.obremex.acceptsdk.ToastMaker;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Adapter;
import com.store.businessboomers.store_app_interface.comman.helpers.AlertDialog;
import com.store.businessboomers.store_app_interface.comman.helpers.BroadcastHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Shipping_Process;
import com.store.businessboomers.store_app_interface.comman.helpers.SnackbarDisplay.NetworkStatusDisplayer;
import com.store.businessboomers.store_app_interface.comman.helpers.fort.IPaymentRequestCallBack;
import com.store.businessboomers.store_app_interface.comman.helpers.fort.PayFortData;
import com.store.businessboomers.store_app_interface.comman.helpers.fort.PayFortPayment;
import com.store.businessboomers.store_app_interface.comman.services.models.EldeNoRequest;
import com.store.businessboomers.store_app_interface.comman.services.models.EldeNoResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.LannotixLocalModel;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.databinding.ActivityMainPaymentViewBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.MainActivityView;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.checkout.frDelivery.FrDeliverToView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AcMainPaymentView extends AppCompatActivity implements Connectable, IPaymentRequestCallBack, Disconnectable , Bindable {

    /**
     * Static, so these values outlive this activity until the next credential is handled.
     * handleCredential sets each part to an empty string rather than null when the credential
     * lacks it, and leaves all three untouched when the credential itself is null.
     */
    public static String
            email = "",
            getGivenName = "",
            getFamilyName = "";
    private FragmentManager mFragmentManager;
    /**
     * Reused for every fragment change. Each use first assigns a fresh transaction from
     * mFragmentManager, because a committed transaction cannot be committed again.
     */
    private FragmentTransaction mFragmentTransaction;
    /**
     * Static flag shared by every instance. It is set true in onStart, onResume and on payment
     * response 444, and false in onStop. Receiver ignores most messages while it is false.
     */
    public static boolean active = false;
    private Receiver mybacstEst;
    /**
     * Lets onDestroy unregister only a receiver that onResume actually registered.
     */
    private boolean isReciverRegistered = false;
    //network
    private Merlin merlin;
    private  MerlinsBeard merlinsBeard;
    private NetworkStatusDisplayer networkStatusDisplayer;

    /**
     * Written by onConnect and onDisconnect from Merlin callbacks.
     */
    private boolean isNetworkConnected = true;

    private PreferenceHelper helper;

    //google api
    private static final String KEY_IS_RESOLVING = "is_resolving";
    /**
     * Request codes for credential resolution screens. onActivityResult matches them to clear
     * mIsResolving once the screen returns.
     */
    private static final int RC_CREDENTIALS_READ = 2;
    private static final int RC_CREDENTIALS_SAVE = 3;
    /**
     * Stops a second resolution screen from starting while one is already shown. It is kept across
     * recreation through onSaveInstanceState.
     */
    private boolean mIsResolving = false;
    private Credential mCredential;
    private CredentialsClient mCredentialsClient;
    private static final String KEY_CREDENTIAL = "key_credential";
    private ProgressDialog mProgressDialog;

    /**
     * Created fresh in payByLannoTix. onActivityResult forwards request code 222 results only
     * while it is non-null, so results arriving before any payment was started are not forwarded.
     */
    public FortCallBackManager fortCallback = null;

    @Override
    public void onPaymentRequestResponse(int responseType, PayFortData responseData) {
        // The response type is supplied by the payment helper. Only 444 changes state: it sets
        // active and calls receiver(), which broadcasts payment_success_saved. 111, 222, 333 and
        // 555 just show a toast, and any other value is silently ignored.
        if(responseType == 222){
            ToastMaker.displayLongToast(this, "RESPONSE_PURCHASE");
        }else if(responseType == 111){
            ToastMaker.displayLongToast(this, "Transaction error try again!");
        }else if(responseType == 333){
            ToastMaker.displayLongToast(this, "Your transaction cannot be completed");
        }else if(responseType == 444){
            active = true;
            receiver();
        }else if(responseType == 555){
            ToastMaker.displayLongToast(this, getString(R.string.failed_payment));
        }
    }

    /**
     * Uses a one-item observable only to hop threads. Observable.just emits "observ" and
     * completes. The zero-second delay and io subscription run on a background scheduler, and
     * observeOn moves the completion onto the main thread, so the broadcast in onComplete is sent
     * from the UI thread.
     */
    private void receiver(){
        Observable observable;
        observable = getObservable();
        observable.delay( 0  , TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getObserver());
    }

    private Observable<String> getObservable(){
        return Observable.just("observ");
    }

    private Observer<String> getObserver(){
        return new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String string) {}

            @Override
            public void onError(Throwable e) {}

            @Override
            public void onComplete() {
                // The emitted item is ignored in onNext. Only completion triggers this broadcast,
                // and an error sends nothing.
                BroadcastHelper.sendInform(AcMainPaymentView.this, "payment_success_saved");
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMainPaymentViewBinding binding = DataBindingUtil
                .setContentView(this,R.layout.activity_main_payment_view);
        helper = new PreferenceHelper(this);
        // Must run before the status switch below, which uses mFragmentManager for every branch.
        initViews();
        merlin = createMerlin();
        merlinsBeard = new MerlinsBeard.Builder().build(this);
        networkStatusDisplayer = new NetworkStatusDisplayer(getResources(), merlinsBeard);
        changeStatusBarColor();
        // Runs only on first creation. After recreation the FragmentManager restores the existing
        // fragments itself, and replacing them here would discard the restored step.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // Each status opens the step that follows it. For example "addressing" shows shipping
            // methods, "shipping" shows payment and "payment" shows confirmation. A missing or
            // unknown status falls back to the delivery step. These use replace without a back
            // stack, so Back from the first step leaves the activity.
            if (intent.getStringExtra("status") != null) {
                String status = intent.getStringExtra("status");
                switch (status) {
                    case "addressing": {
                        FrShippingMethods frShippingMethods = new FrShippingMethods();
                        mFragmentTransaction = mFragmentManager.beginTransaction();
                        mFragmentTransaction.replace(R.id.contentFragment, frShippingMethods);
                        mFragmentTransaction.commitAllowingStateLoss();
                        break;
                    }
                    case "shipping": {
                        FrPaymentView frPaymentView = new FrPaymentView();
                        mFragmentTransaction = mFragmentManager.beginTransaction();
                        mFragmentTransaction.replace(R.id.contentFragment, frPaymentView);
                        mFragmentTransaction.commitAllowingStateLoss();
                        break;
                    }
                    case "payment": {
                        FrConfirmation frConfirmation = new FrConfirmation();
                        mFragmentTransaction = mFragmentManager.beginTransaction();
                        mFragmentTransaction.replace(R.id.contentFragment, frConfirmation);
                        mFragmentTransaction.commitAllowingStateLoss();
                        break;
                    }
                    case "Complete_PDF": {
                        FrPrintInvoice frPrintInvoice = new FrPrintInvoice();
                        mFragmentTransaction = mFragmentManager.beginTransaction();
                        mFragmentTransaction.replace(R.id.contentFragment, frPrintInvoice);
                        mFragmentTransaction.commitAllowingStateLoss();
                        break;
                    }
                    case "payment_error": {
                        FrMarchentError frPrintInvoice = new FrMarchentError();
                        mFragmentTransaction = mFragmentManager.beginTransaction();
                        mFragmentTransaction.replace(R.id.contentFragment, frPrintInvoice);
                        mFragmentTransaction.commitAllowingStateLoss();
                        break;
                    }
                    default: {
                        FrDeliverToView frDeliverToView = new FrDeliverToView();
                        mFragmentTransaction = mFragmentManager.beginTransaction();
                        mFragmentTransaction.replace(R.id.contentFragment, frDeliverToView);
                        mFragmentTransaction.commitAllowingStateLoss();
                        break;
                    }
                }
            }else {
                FrDeliverToView frDeliverToView = new FrDeliverToView();
                mFragmentTransaction = mFragmentManager.beginTransaction();
                mFragmentTransaction.replace(R.id.contentFragment, frDeliverToView);
                mFragmentTransaction.commitAllowingStateLoss();
            }
        }
        //google api
        if (savedInstanceState != null) {
            // Restores the resolution flag and last credential saved by onSaveInstanceState, so a
            // rotation during a credential prompt does not start another one.
            mIsResolving = savedInstanceState.getBoolean(KEY_IS_RESOLVING, false);
            mCredential = savedInstanceState.getParcelable(KEY_CREDENTIAL);
        }
    }

    protected Merlin createMerlin() {
        // Enables connect, disconnect and bind callbacks. The listeners themselves are attached in
        // onResume, and binding follows the resume/pause cycle.
        return new Merlin.Builder()
                .withConnectableCallbacks()
                .withDisconnectableCallbacks()
                .withBindableCallbacks()
                .build(this);
    }

    private void changeStatusBarColor(){
        // setStatusBarColor only exists from API 21. Translucent status must be cleared and system
        // bar background drawing enabled for the colour to show. Both branches use the same colour
        // resource, taken from MyApplication.res when GlobalClass.isOnline is set and from this
        // activity's resources otherwise.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (GlobalClass.isOnline) {
                window.setStatusBarColor(MyApplication.res.getColor(R.color.DefaultPrimaryDark));
            } else {
                window.setStatusBarColor(getResources().getColor(R.color.DefaultPrimaryDark));
            }
        }
    }

    private void initViews() {
        mFragmentManager = getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();
    }

    /**
     * Public entry point for the credential lookup. It rebuilds the client each call, then asks
     * for both password and Google accounts, with resolution allowed unless a prompt is already
     * open.
     */
    public void getAddCallBack(){
        buildClients(null);
        if (!mIsResolving){
            requestCredentials(true, false);
        }
    }
    /**
     * Only mCredentialsClient is kept from this method, and requestCredentials does nothing while
     * that client is null, so this must run first.
     */
    private void buildClients(String accountName) {
        GoogleSignInOptions.Builder googleSignInOptionsBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail();
        if (accountName != null) {
            googleSignInOptionsBuilder.setAccountName(accountName);
        }
        mCredentialsClient = Credentials.getClient(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_IS_RESOLVING, mIsResolving);
        outState.putParcelable(KEY_CREDENTIAL, mCredential);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results with no data intent are skipped entirely. That covers the permission flag, the
        // payment forward, the credential request codes and the pay tabs handling.
        if (intent != null){
            // Any cancelled result, whatever its request code, records correct_permissions as
            // true.
            if (resultCode == RESULT_CANCELED){
                helper.addData("correct_permissions", true);
            }
            // 222 is the request code routed to the payment SDK callback. It is forwarded only if
            // payByLannoTix has created fortCallback.
            if (requestCode == 222 && fortCallback != null){
                fortCallback.onActivityResult(requestCode, resultCode, intent);
            }
            switch (requestCode) {
                case RC_CREDENTIALS_READ:
                    mIsResolving = false;
                    // A cancelled read only clears the flag. On success the chosen credential is
                    // read from the standard extra and passed on to handleCredential.
                    if (resultCode == RESULT_OK) {
                        Credential credential = intent.getParcelableExtra(Credential.EXTRA_KEY);
                        handleCredential(credential);
                    }
                    break;
                case RC_CREDENTIALS_SAVE:
                    mIsResolving = false;
                    break;
            }
            //pay tabs result
            Shipping_Process.PayTabs_result(this, intent);
        }
    }

    //pay tabs method
    public void verifyPayment(String transaction_id, String secret_key, String merchant_id)
    {
        // Shows a blocking loading dialog before the asynchronous call, and every callback path
        // cancels it. Success needs a successful response whose code is exactly 200. Any other
        // response, or a network failure, restarts this activity with status payment_error, which
        // onCreate maps to FrMarchentError, and finishes the current instance.
        AlertDialog.Companion.loading(this, getString(R.string.loading), getString(R.string.pleasewait), false);
        ApiInterface request = DataServiceGenerator.createService(ApiInterface.class);
        EldeNoRequest data = new EldeNoRequest();
        data.setTransaction_id(transaction_id);
        data.setSecret_key(secret_key);
        data.setMerchant_id(merchant_id);
        Call<EldeNoResponse> call = request.eldeNo(data);
        call.enqueue(new Callback<EldeNoResponse>() {
            @Override
            public void onResponse(Call<EldeNoResponse> call, Response<EldeNoResponse> response) {
                if (response.isSuccessful() && response.code() == 200 ){
                    AlertDialog.Companion.cancelDialog();
                    // Only a verified payment advances the order status.
                    Shipping_Process.Order_status(AcMainPaymentView.this);
                } else {
                    AlertDialog.Companion.cancelDialog();
                    Intent intent = new Intent(AcMainPaymentView.this, AcMainPaymentView.class);
                    intent.putExtra("status", "payment_error");
                    startActivity(intent);
                    finish();
                }
            }
            @Override
            public void onFailure(Call<EldeNoResponse> call, Throwable t) {
                AlertDialog.Companion.cancelDialog();
                Intent intent = new Intent(AcMainPaymentView.this, AcMainPaymentView.class);
                intent.putExtra("status", "payment_error");
                startActivity(intent);
                finish();
            }
        });
    }

    private void handleCredential(Credential credential) {
        // The credential is stored even when null, so it is what onSaveInstanceState writes. A
        // null credential leaves the static fields unchanged and skips the fragment callback.
        mCredential = credential;
        if (mCredential != null){
            if (mCredential.getId() != null){
                email = mCredential.getId().toString();
            }else {
                email = "";
            }
            if (mCredential.getGivenName() != null){
                getGivenName = mCredential.getGivenName().toString();
            }else {
                getGivenName = "";
            }
            if (mCredential.getFamilyName() != null){
                getFamilyName = mCredential.getFamilyName().toString();
            }else {
                getFamilyName = "";
            }
            //let the delivery fragment fill in the data
            FrDeliverToView frDeliverToView =
                    (FrDeliverToView) getSupportFragmentManager().findFragmentById(R.id.contentFragment);
            // Tells the delivery step currently in the content container to read the freshly
            // filled static fields.
            if (frDeliverToView != null) {
                frDeliverToView.getCallBack();
            }
        }
    }

    private void requestCredentials(boolean shouldResolve, boolean passwordsOnly) {
        // Password logins are always included. Google accounts are added unless passwordsOnly is
        // set. getAddCallBack passes false, so both kinds are requested.
        CredentialRequest.Builder credentialRequestBuilder = new CredentialRequest.Builder()
                .setPasswordLoginSupported(true);
        if (!passwordsOnly) {
            credentialRequestBuilder.setAccountTypes(IdentityProviders.GOOGLE);
        }
        if (mCredentialsClient != null) {
            // The progress dialog is shown only when a request is actually sent, and it is hidden
            // first thing in the completion listener whatever the outcome.
            showProgress();
            mCredentialsClient.request(credentialRequestBuilder.build())
                    .addOnCompleteListener(new OnCompleteListener<CredentialRequestResponse>() {
                        @Override
                        public void onComplete(Task<CredentialRequestResponse> task) {
                            hideProgress();
                            if (task.isSuccessful()) {
                                handleCredential(task.getResult().getCredential());
                                return;
                            }
                            Exception e = task.getException();
                            // Only a resolvable failure with shouldResolve set opens the account
                            // picker under RC_CREDENTIALS_READ. Every other failure is dropped
                            // without a message.
                            if (e instanceof ResolvableApiException) {
                                if (shouldResolve) {
                                    ResolvableApiException rae = (ResolvableApiException) e;
                                    resolveResult(rae, RC_CREDENTIALS_READ);
                                }
                            }
                        }
                    });
        }
    }

    private void resolveResult(ResolvableApiException rae, int requestCode) {
        // The flag is set only after the resolution screen starts successfully. onActivityResult
        // clears it when that screen returns, and a failed start leaves it false so a later call
        // can retry.
        if (!mIsResolving) {
            try {
                rae.startResolutionForResult(AcMainPaymentView.this, requestCode);
                mIsResolving = true;
            } catch (IntentSender.SendIntentException e) {
                mIsResolving = false;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Merlin is bound and listeners are registered on every resume, and unbound in onPause, so
        // connectivity callbacks arrive only while the screen is in front.
        active = true;
        merlin.bind();
        registerConnectable(this);
        registerDisconnectable(this);
        merlin.registerBindable(this);

        // The receiver is created and registered once per instance, because mybacstEst stays
        // non-null afterwards. It is unregistered only in onDestroy, so broadcasts are still
        // handled while paused or stopped, subject to the active checks.
        if (mybacstEst == null) {
            mybacstEst = new Receiver();
            // Construct an intent filter that match the main action
            IntentFilter intentFilter = new IntentFilter("@string/bc");
            // Register the receiver using the activity context and the intent filter defined above
            registerReceiver(mybacstEst, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            isReciverRegistered = true;
        }
    }

    //network
    protected void registerConnectable(Connectable connectable) {
        merlin.registerConnectable(connectable);
    }

    protected void registerDisconnectable(Disconnectable disconnectable) {
        merlin.registerDisconnectable(disconnectable);
    }
    @Override
    protected void onPause() {
        super.onPause();
        merlin.unbind();
    }

    @Override
    protected void onDestroy() {
        // Guarded so an instance destroyed before its first onResume does not try to unregister a
        // receiver it never registered.
        if (isReciverRegistered && mybacstEst != null)
            unregisterReceiver(mybacstEst);
        super.onDestroy();
    }

    private class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null or empty message is ignored, and unknown messages fall to the default branch
            // without effect.
            String message = intent.getStringExtra("@string/mn");
            if (message != null && message.length() > 0) {
                switch (message) {
                    case "Visit_shippingquick":
                        // Unlike the other messages, this one is not gated by active, so it also
                        // adds the shipping step while the activity is stopped.
                        openShippingView();
                        break;
                    case "Visit_Paymentquick":
                        if (active) {
                            openPaymentFrView();
                        }
                        break;
                    case "Visit_confirmquick":
                        if (active) {
                            openConfirmFrView();
                        }
                        break;
                    case "Close_Delquick":
                        if (active) {
                            FragmentManager mFragmentManager = getSupportFragmentManager();
                            // popBackStack only queues a pop, so the entry count does not shrink
                            // during the loop. The final inclusive pop with a null name then
                            // clears everything down to the root before the activity finishes.
                            for (int i = 0; i < mFragmentManager.getBackStackEntryCount(); i++) {
                                mFragmentManager.popBackStack();
                            }
                            mFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            finish();
                        }
                        break;
                    case "Complete_orderquick":
                        if (active) {
                            openPdfView();
                        }
                        break;
                    case "Complete_order_after_print_pdfquick":
                        if (active) {
                            // Completing the order resets the confirmation's static from and to
                            // values and the stored order. It tells the cart menu to refresh, then
                            // empties the cart table between open and close before finishing.
                            FrConfirmation.from = "";
                            FrConfirmation.to = "";
                            helper.clearOrder();
                            BroadcastHelper.sendInform(AcMainPaymentView.this, "MenuCartUpdatequick");
                            //clear shopping cart
                            DB_Cart_Adapter cart_adapter = new DB_Cart_Adapter(AcMainPaymentView.this);
                            cart_adapter.open();
                            cart_adapter.clear();
                            cart_adapter.close();
                            Toast.makeText(AcMainPaymentView.this, getString(R.string.order_complete), Toast.LENGTH_LONG).show();
                            finish();
                        }
                        break;
                    case "payment_errorquick":
                        if (active) {
                            // Replaces the current step without a back stack entry, so Back does
                            // not return to the failed step.
                            FrMarchentError frMarchentError = new FrMarchentError();
                            mFragmentTransaction = mFragmentManager.beginTransaction();
                            mFragmentTransaction.replace(R.id.contentFragment, frMarchentError);
                            mFragmentTransaction.commitAllowingStateLoss();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    ///open fragments
    private void openPaymentFrView(){
        FrPaymentView frPaymentView = new FrPaymentView();
        showFragment(frPaymentView, true);
    }

    private void openPdfView(){
        FrPrintInvoice frPrintInvoice = new FrPrintInvoice();
        showFragment(frPrintInvoice, true);
    }

    private void openConfirmFrView(){
        FrConfirmation frConfirmation = new FrConfirmation();
        showFragment(frConfirmation, true);
    }

    private void openShippingView(){
        FrShippingMethods frShippingMethods = new FrShippingMethods();
        showFragment(frShippingMethods, true);
    }

    private void showFragment(Fragment newFragment, boolean addToBackStack) {
        mFragmentTransaction = mFragmentManager.beginTransaction();
        // Adds rather than replaces, so earlier steps stay in the container beneath the new one.
        // With addToBackStack true, Back removes the new step. commitAllowingStateLoss does not
        // throw if state was already saved, but such a change may be lost on restoration.
        mFragmentTransaction.add(R.id.contentFragment, newFragment);
        if (addToBackStack) {
            mFragmentTransaction.addToBackStack(null);
        }
        mFragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        active = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        active = false;
    }

    //show notification method
    public void ShowNotification(Context context, String title, String bodyMsg, long id) {
        try {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.logomain)
                    .setContentTitle(title)
                    .setContentText(bodyMsg)
                    .setAutoCancel(true)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            Intent intent = new Intent(context, MainActivityView.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);
            NotificationManager manager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            if (null != manager) {
                // The long id is narrowed to int, so only its low 32 bits count. For example
                // 4294967297L becomes 1 and would replace notification 1.
                manager.notify((int) id, builder.build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //// progress method
    private void showProgress() {
        // The dialog is created lazily once and reused for every later request.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setMessage(getString(R.string.loading));
        }
        mProgressDialog.show();
    }

    private void hideProgress() {
        // Dismisses only a dialog that is showing, so calling this without showProgress, or twice,
        // does nothing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    //network
    @Override
    public void onConnect() {
        isNetworkConnected = true;
    }
    @Override
    public void onDisconnect() {
        isNetworkConnected = false;
        // The no-internet message is anchored to the content container, so it appears over
        // whichever step is shown.
        networkStatusDisplayer.displayNegativeMessage(R.string.no_internet,findViewById(R.id.contentFragment));
    }

    @Override
    public void onBind(NetworkStatus networkStatus) {
        // When Merlin binds with no network, this is treated as a disconnect so the message shows
        // at once. An available network at bind time changes nothing.
        if (!networkStatus.isAvailable()){
            onDisconnect();
        }
    }

    //lannotix integration
    public void payByLannoTix(String id, int total, LannotixLocalModel lannotixLocalModel) {
        // A new callback manager replaces any earlier one on each payment. It must exist before
        // the request starts, because onActivityResult forwards the SDK result to it.
        fortCallback = FortCallBackManager.Factory.create();
        requestForLannotixPayment(id,total, lannotixLocalModel);
    }

    private void requestForLannotixPayment(String id, int total, LannotixLocalModel lannotixLocalModel) {
        PayFortData lannoTixData = new PayFortData();
        // The amount is passed as the integer's decimal text with no scaling here, so a total of
        // 1500 is sent as "1500".
        lannoTixData.amount = String.valueOf(total);
        lannoTixData.command = "PURCHASE";
        lannoTixData.currency = lannotixLocalModel.getConfigurations().getCurrency();
        lannoTixData.customerEmail = lannotixLocalModel.getConfigurations().getCustomer_email();
        lannoTixData.language = lannotixLocalModel.getConfigurations().getLanguage();
        // String.valueOf on a null id yields the text "null" rather than throwing.
        lannoTixData.merchantReference = String.valueOf(id);
        // This activity is passed both as context and as the IPaymentRequestCallBack, so outcomes
        // return to onPaymentRequestResponse.
        PayFortPayment lannoTixPayment = new PayFortPayment(this, fortCallback, this);
        lannoTixPayment.requestForPayment(lannoTixData);
    }
}
