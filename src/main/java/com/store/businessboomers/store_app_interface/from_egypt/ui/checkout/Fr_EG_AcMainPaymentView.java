/*
 * Runs a checkout flow inside one activity by swapping step fragments in the contentFragment
 * container. On a fresh start, the "status" intent extra picks the first step. Later steps arrive
 * as broadcasts that the inner Receiver handles, and for most keys it only acts while the static
 * active flag is set. The activity also reads saved Google credentials through a CredentialsClient
 * to fill the public static email and name fields for the delivery fragment. It starts card
 * payments through PayFortPayment and forwards their activity results back to it, and it uses
 * Merlin to show a no-internet message.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui.checkout;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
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
import com.store.businessboomers.store_app_interface.comman.helpers.BroadcastHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Shipping_Process;
import com.store.businessboomers.store_app_interface.comman.helpers.SnackbarDisplay.NetworkStatusDisplayer;
import com.store.businessboomers.store_app_interface.comman.helpers.fort.IPaymentRequestCallBack;
import com.store.businessboomers.store_app_interface.comman.helpers.fort.PayFortData;
import com.store.businessboomers.store_app_interface.comman.helpers.fort.PayFortPayment;
import com.store.businessboomers.store_app_interface.comman.services.models.LannotixLocalModel;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityMainPaymentViewBinding;
import com.store.businessboomers.store_app_interface.from_egypt.ui.Fr_EG_MainActivityView;
import com.store.businessboomers.store_app_interface.from_egypt.ui.checkout.frDelivery.Fr_EG_FrDeliverToView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Serves as both the Merlin connectivity listener and the IPaymentRequestCallBack that receives
 * payment outcomes, so the same instance gets network events and payment results.
 */
@SuppressLint("Registered")
public    class Fr_EG_AcMainPaymentView extends AppCompatActivity implements
        Connectable, IPaymentRequestCallBack, Disconnectable, Bindable {
    /**
     * Set true in onStart, in onResume and for payment response 444, and set false in onStop. The
     * Receiver checks it before changing screens for most keys. Because it is static, every
     * instance of this activity shares it.
     */
    public static boolean active;

    /**
     * Bundle keys that onSaveInstanceState writes and onCreate reads back, so a pending credential
     * resolution survives recreation.
     */
    private static final String KEY_IS_RESOLVING = "is_resolving";
    private static final String KEY_CREDENTIAL = "key_credential";
    /**
     * Request codes that onActivityResult matches; in the shown code only RC_CREDENTIALS_READ is
     * passed to resolveResult.
     */
    private static final int RC_SIGN_IN = 1;
    private static final int RC_CREDENTIALS_READ = 2;
    private static final int RC_CREDENTIALS_SAVE = 3;
    /**
     * handleCredential fills these from the chosen credential; a missing given or family name is
     * stored as "" rather than null.
     */
    public static String email = "";
    public static String getFamilyName = "";
    public static String getGivenName = "";
    /**
     * Set when onResume registers the receiver, so onDestroy only unregisters a receiver that was
     * actually registered.
     */
    private boolean isReciverRegistered = false;
    /**
     * Obtained in initViews, which onCreate calls before the fragment switch that needs it.
     */
    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;
    private ProgressDialog mProgressDialog;
    /**
     * True while a resolution screen started by resolveResult is open. It blocks a second
     * resolution and stops getAddCallBack from making a new request. onActivityResult clears it,
     * and the saved bundle carries it across rotation.
     */
    private boolean mIsResolving = false;
    private Receiver receiver;
    private NetworkStatusDisplayer networkStatusDisplayer;
    private Merlin merlin;
    private MerlinsBeard merlinsBeard;
    private PreferenceHelper helper;
    private boolean isNetworkConnected = true;
    private CredentialsClient mCredentialsClient;
    private Credential mCredential;
    /**
     * Created fresh by payByLannoTix and handed to PayFortPayment; onActivityResult forwards
     * request code 222 results to it.
     */
    public FortCallBackManager fortCallback = null;

    @Override
    public void onPaymentRequestResponse(int responseType, PayFortData responseData) {
        if(responseType == 222){
            ToastMaker.displayLongToast(Fr_EG_AcMainPaymentView.this, "RESPONSE_PURCHASE" );
        }

        if(responseType == 111){
            ToastMaker.displayLongToast(Fr_EG_AcMainPaymentView.this, "Transaction error try again!" );
        }

        if(responseType == 333){
            ToastMaker.displayLongToast(Fr_EG_AcMainPaymentView.this, "Your transaction cannot be completed" );

        }

        if(responseType == 444){
            active = true;
            receiver();

        }
        if(responseType == 555){
            ToastMaker.displayLongToast(Fr_EG_AcMainPaymentView.this, getString(R.string.failed_payment));
        }
    }

    /**
     * Emits one item and, through observeOn, delivers completion on the main thread. The broadcast
     * sent from onComplete therefore runs on the UI thread, after this callback has returned.
     */
    private void receiver(){
        getObservable()
                .delay(0, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getObserver());
    }
    /**
     * The emitted value is ignored; only the single item followed by completion matters.
     */
    private Observable<String> getObservable() {
        return Observable.just("observ");
    }
    /**
     * Only onComplete acts, and just() completes after its one item, so each subscription sends
     * the broadcast exactly once.
     */
    private Observer<String> getObserver() {
        return new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String s) {
            }
            @Override
            public void onError(Throwable e) {
            }
            @Override
            public void onComplete() {
                BroadcastHelper.sendInform(Fr_EG_AcMainPaymentView.this, "payment_success_saved");
            }
        };
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrEgActivityMainPaymentViewBinding mBinding = DataBindingUtil.setContentView(this, R.layout.fr_eg_activity_main_payment_view);
        helper = new PreferenceHelper(this);

        initViews();

        merlin = createMerlin();
        merlinsBeard = new MerlinsBeard.Builder().build(this);
        networkStatusDisplayer = new NetworkStatusDisplayer(getResources(), merlinsBeard);

        //to fix status bar color issue in lollipop or above
        changeStatusBarColor();

        // A first fragment is chosen only on a fresh start; on recreation the fragment manager
        // restores the fragments it had, so adding one here would stack a duplicate.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if(intent.getStringExtra("status")!= null) {
                    String key = intent.getStringExtra("status");

                // Example: a status of "shipping" shows Fr_EG_FrPaymentView, while any unlisted or
                // missing status shows Fr_EG_FrDeliverToView. Every branch uses replace with no
                // back stack, so pressing back from the first step leaves the activity.
                switch (key) {
                    case "addressing":
                        Fr_EG_FrShippingMethods fr_method = new Fr_EG_FrShippingMethods();
                        mFragmentTransaction = mFragmentManager.beginTransaction();
                        mFragmentTransaction.replace(R.id.contentFragment, fr_method);
                        mFragmentTransaction.commitAllowingStateLoss();
                        break;

                    case "shipping" :
                        Fr_EG_FrPaymentView fr_payment = new Fr_EG_FrPaymentView();
                        mFragmentTransaction = mFragmentManager.beginTransaction();
                        mFragmentTransaction.replace(R.id.contentFragment, fr_payment);
                        mFragmentTransaction.commitAllowingStateLoss();
                        break;
                    case "payment" :
                        Fr_EG_FrConfirmation fr_conf = new Fr_EG_FrConfirmation();
                        mFragmentTransaction = mFragmentManager.beginTransaction();
                        mFragmentTransaction.replace(R.id.contentFragment, fr_conf);
                        mFragmentTransaction.commitAllowingStateLoss();
                        break;
                    case "Complete_PDF" :
                        Fr_EG_FrPrintInvoice fr_pdf = new Fr_EG_FrPrintInvoice();
                        mFragmentTransaction = mFragmentManager.beginTransaction();
                        mFragmentTransaction.replace(R.id.contentFragment, fr_pdf);
                        mFragmentTransaction.commitAllowingStateLoss();
                        break;
                    case "payment_error" :
                        Fr_EG_FrMarchentError fr_error = new Fr_EG_FrMarchentError();
                        mFragmentTransaction = mFragmentManager.beginTransaction();
                        mFragmentTransaction.replace(R.id.contentFragment, fr_error);
                        mFragmentTransaction.commitAllowingStateLoss();
                        break;
                    default:
                        Fr_EG_FrDeliverToView fr_address = new Fr_EG_FrDeliverToView();
                        mFragmentTransaction = mFragmentManager.beginTransaction();
                        mFragmentTransaction.replace(R.id.contentFragment, fr_address);
                        mFragmentTransaction.commitAllowingStateLoss();
                        break;
                }
            }else{

                Fr_EG_FrDeliverToView fr_address = new Fr_EG_FrDeliverToView();
                mFragmentTransaction = mFragmentManager.beginTransaction();
                mFragmentTransaction.replace(R.id.contentFragment, fr_address);
                mFragmentTransaction.commitAllowingStateLoss();
            }


        }
        // Restore from saved instance state
        if (savedInstanceState != null) {
            // These restored values let getAddCallBack and resolveResult see that a resolution was
            // already pending before recreation.
            mIsResolving = savedInstanceState.getBoolean(KEY_IS_RESOLVING, false);
            mCredential = savedInstanceState.getParcelable(KEY_CREDENTIAL);
        }


    }

    protected Merlin createMerlin() {
        // Enables all three callback kinds; the listeners themselves are registered in onResume.
        return new Merlin.Builder()
                .withConnectableCallbacks()
                .withDisconnectableCallbacks()
                .withBindableCallbacks()
                .build(this);
    }

    private void changeStatusBarColor() {
        // Runs only on API 21 and above. Clearing the translucent flag and setting the
        // draw-bar-backgrounds flag lets setStatusBarColor take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color:
            if (GlobalClass.isOnline) {
                // Both branches use the same color resource; they differ only in reading it
                // through MyApplication.res when GlobalClass.isOnline is true, or through the
                // activity's own resources otherwise.
                window.setStatusBarColor(MyApplication.res.getColor(R.color.DefaultPrimaryDark));
            } else {
                window.setStatusBarColor(getResources().getColor(R.color.DefaultPrimaryDark));
            }
        }
    }

    private void initViews() {
        mFragmentManager = getSupportFragmentManager();
        // This transaction is never committed; every later change begins its own transaction.
        mFragmentTransaction = mFragmentManager.beginTransaction();

    }

    /**
     * The public entry point for credential lookup. It builds the client, then asks for password
     * and Google-account credentials with a chooser allowed, unless a resolution screen is already
     * open.
     */
    public void getAddCallBack() {
        // Set up the CredentialsClient.
        buildClients(null);
        // Try to retrieve the user's saved account data. This may show
        // the credential chooser.
        if (!mIsResolving) {

            requestCredentials(true, false);
        }
    }

    /**
     * Only mCredentialsClient, from Credentials.getClient(this), is stored by this method.
     * getAddCallBack passes null, so no account hint is set.
     */
    private void buildClients(String email) {
        GoogleSignInOptions.Builder gsoBuilder = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail();

        // Include the email address as a hint if it is provided.
        if (email != null) {
            gsoBuilder.setAccountName(email);
        }

        // Build a CredentialsClient.
        mCredentialsClient = Credentials.getClient(this);
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Store pending resolution state (see onActivityResult below).
        outState.putBoolean(KEY_IS_RESOLVING, mIsResolving);
        // mCredential may be null here, and onCreate then restores it as null.
        outState.putParcelable(KEY_CREDENTIAL, mCredential);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_CANCELED){
            helper.addData("correct_permissions", true);
        }
        // fortCallback is assigned only in payByLannoTix, so this forwarding expects a payment to
        // have been started first.
        if(requestCode==222 && fortCallback != null){
            fortCallback.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == RC_SIGN_IN) {

        } else if (requestCode == RC_CREDENTIALS_READ) {
            // Cleared before checking the result code, so a cancelled chooser still allows a later
            // request.
            mIsResolving = false;
            if (resultCode == RESULT_OK) {
                Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                handleCredential(credential);
            }
        } else if (requestCode == RC_CREDENTIALS_SAVE) {
            mIsResolving = false;
        }
        //pay tabs result
        if (data != null) {
            Shipping_Process.PayTabs_result(this, data);
        }
    }
    /**
     * Copies the credential into the static fields and then asks the fragment in contentFragment
     * to refresh. The cast requires that fragment to be Fr_EG_FrDeliverToView, which is the
     * default first step.
     */
    private void handleCredential(Credential credential) {
        mCredential = credential;

        IdentityProviders.GOOGLE.equals(credential.getAccountType());
        email = credential.getId();
        // A null name part becomes "", so readers of these statics never see null from this path.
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
        Fr_EG_FrDeliverToView fragmentLogIn = (Fr_EG_FrDeliverToView) getSupportFragmentManager()
                .findFragmentById(R.id.contentFragment);
        if (fragmentLogIn != null) {
            fragmentLogIn.getCallBack();
        }
    }
    /**
     * Password logins are always requested, and Google accounts are added unless onlyPasswords is
     * true. The method returns before showing progress when no client is built, so buildClients
     * must run first.
     */
    private void requestCredentials(boolean shouldResolve, boolean onlyPasswords) {
        CredentialRequest.Builder builder = new CredentialRequest.Builder()
                .setPasswordLoginSupported(true);

        if (!onlyPasswords) {
            builder.setAccountTypes(IdentityProviders.GOOGLE);
        }

        if (mCredentialsClient == null) {
            return;
        }
        showProgress();
        // The progress dialog stays up until this task completes, successfully or not.
        mCredentialsClient.request(builder.build()).addOnCompleteListener(
                new OnCompleteListener<CredentialRequestResponse>() {
                    @Override
                    public void onComplete(@NonNull Task<CredentialRequestResponse> task) {
                        // Dismiss our indeterminate progress dialog as we have got the result
                        // we were waiting for
                        hideProgress();

                        if (task.isSuccessful()) {
                            // Credential was read successfully.
                            handleCredential(task.getResult().getCredential());
                            return;
                        }

                        Exception e = task.getException();
                        // A failure that cannot be resolved, or a call made with shouldResolve
                        // false, only hides the dialog.
                        if (e instanceof ResolvableApiException && shouldResolve) {
                            // This is most likely the case where the user has multiple saved
                            // credentials and needs to pick one. This requires showing UI to
                            // resolve the read request
                            ResolvableApiException rae = (ResolvableApiException) e;
                            resolveResult(rae, RC_CREDENTIALS_READ);
                        }
                    }
                });
    }
    /**
     * mIsResolving is set only after the resolution screen actually starts. A SendIntentException
     * leaves it false, so a later request can try again.
     */
    private void resolveResult(ResolvableApiException rae, int requestCode) {
        // We don't want to fire multiple resolutions at once since that can result
        // in stacked dialogs after rotation or another similar event.
        if (mIsResolving) {
            return;
        }

        try {
            rae.startResolutionForResult(this, requestCode);
            mIsResolving = true;
        } catch (IntentSender.SendIntentException e) {
            mIsResolving = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        active = true;
        // START LISTENING FOR CONNECTION ACHIEVEMENTS
        merlin.bind();

        registerConnectable(this);
        registerDisconnectable(this);
        merlin.registerBindable(this);
        if (receiver == null) {
            receiver = new Receiver();
            // The action is the literal text "@string/bc", not a resource lookup, so a sender must
            // use exactly that string. RECEIVER_NOT_EXPORTED keeps other apps from delivering to
            // it.
            IntentFilter filter1 = new IntentFilter("@string/bc");
            this.registerReceiver(receiver, filter1, Context.RECEIVER_NOT_EXPORTED);
            isReciverRegistered = true;
        }

    }

    /**
     * A thin pass-through to Merlin, used in onResume with this activity as the listener.
     */
    protected void registerConnectable(Connectable connectable) {
        merlin.registerConnectable(connectable);
    }

    protected void registerDisconnectable(Disconnectable disconnectable) {
        merlin.registerDisconnectable(disconnectable);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Only the Merlin binding is undone here; the broadcast receiver remains registered.
        merlin.unbind();
    }
    @Override
    protected void onDestroy() {
        if (isReciverRegistered && receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }
    private void openPaymentFrView() {
        // Each of these helpers pushes a new step on top of the current one through showFragment,
        // with a back-stack entry.
        showFragment(new Fr_EG_FrPaymentView(), true);
    }
    private void openPdfView() {
        showFragment(new Fr_EG_FrPrintInvoice(), true);
    }

    private void openConfirmFrView() {
        showFragment(new Fr_EG_FrConfirmation(), true);
    }
    private void openShippingView() {
        showFragment(new Fr_EG_FrShippingMethods(), true);
    }

    /**
     * Uses add, not replace, so the earlier fragment stays in the container under the new one, and
     * back returns to it when addToBackStack is true. commitAllowingStateLoss lets the change run
     * even after state is saved, for example when a broadcast arrives while stopped, but such a
     * change may be lost on restore.
     */
    private void showFragment(Fragment fragment, boolean addToBackStack) {
        mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.add(R.id.contentFragment, fragment);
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

    /**
     * Builds an auto-cancelling notification with the default sound that opens
     * Fr_EG_MainActivityView as a new task. The long argument, cast to int, is the notification
     * id, so a repeated id replaces the earlier notification; the cast keeps only the low 32 bits,
     * turning 4294967297L into 1. Failures are printed, not thrown.
     */
    public void ShowNotification(Context context, String title, String text, long não_lida) {
        try {
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(context)
                            .setSmallIcon(R.drawable.logomain)
                            .setContentTitle(title)
                            .setContentText(text)
                            .setAutoCancel(true)
                            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            Intent resultIntent = new Intent(context, Fr_EG_MainActivityView.class);
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent,
            // and FLAG_ONE_SHOT lets it fire only once.
            PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(resultPendingIntent);
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager != null) {
                mNotificationManager.notify((int) não_lida, mBuilder.build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showProgress() {
        // One dialog is created lazily and reused for every credential request.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setMessage(getString(R.string.loading));
        }
        mProgressDialog.show();
    }
    private void hideProgress() {
        // Does nothing when no dialog exists or it is not showing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
    @Override
    public void onConnect() {
        // Only records the state; no message is shown on reconnect.
        isNetworkConnected = true;
    }

    @Override
    public void onDisconnect() {
        isNetworkConnected = false;
        // The message is anchored to the contentFragment view.
        networkStatusDisplayer.displayNegativeMessage(R.string.no_internet, findViewById(R.id.contentFragment));
    }

    @Override
    public void onBind(NetworkStatus networkStatus) {
        // Merlin reports the current status when bound, so being offline on resume shows the same
        // message as a disconnect.
        if (!networkStatus.isAvailable()) onDisconnect();
    }
    public void payByLannoTix(String merchantReference, int amount, LannotixLocalModel lannotixLocalModel){
        // A new manager replaces any earlier one, so onActivityResult forwards only to the latest
        // payment.
        fortCallback = FortCallBackManager.Factory.create();
        requestForLannotixPayment(merchantReference, amount, lannotixLocalModel);
    }
    @SuppressLint("LongLogTag")
    private void requestForLannotixPayment(String merchantReference, int amount, LannotixLocalModel lannotixLocalModel) {


        PayFortData lannoTixData = new PayFortData();
        // For example, an amount of 1500 becomes "1500". The currency, email and language come
        // from the model's configurations. String.valueOf turns a null merchantReference into
        // "null".
        lannoTixData.amount = String.valueOf(amount);
        lannoTixData.command = "PURCHASE";
        lannoTixData.currency = lannotixLocalModel.getConfigurations().getCurrency();
        lannoTixData.customerEmail = lannotixLocalModel.getConfigurations().getCustomer_email();
        lannoTixData.language = lannotixLocalModel.getConfigurations().getLanguage();
        lannoTixData.merchantReference = String.valueOf(merchantReference);

        // The activity is passed both as the context and as the IPaymentRequestCallBack, so
        // outcomes come back through onPaymentRequestResponse.
        PayFortPayment lannoTixPayment = new PayFortPayment(Fr_EG_AcMainPaymentView.this, fortCallback, this);
        lannoTixPayment.requestForPayment(lannoTixData);
    }
    private class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {

            // The extra name is the literal text "@string/mn"; a missing or empty key is ignored.
            final String key = intent.getStringExtra("@string/mn");
            if (key != null && key.length() > 0) {
                switch (key) {

                    case "Visit_Paymentquick":
                        if(active)
                            openPaymentFrView();
                        break;
                    // This key opens the shipping step without checking active.
                    case "Visit_shippingquick":
                        openShippingView();
                        break;
                    case "Visit_confirmquick":
                        if(active)
                        openConfirmFrView();
                        break;

                    case "Complete_orderquick":
                        if(active)
                        openPdfView();
                        break;
                    case "Complete_order_after_print_pdfquick":
                        // Ends the order: it resets the confirmation fragment's static from and to
                        // values, clears the saved order, broadcasts a cart-menu update, opens,
                        // empties and closes the cart database, then shows a toast and finishes.
                        if(active) {
                            Fr_EG_FrConfirmation.from = "";
                            Fr_EG_FrConfirmation.to = "";
                            helper.clearOrder();
                            BroadcastHelper.sendInform(Fr_EG_AcMainPaymentView.this, "MenuCartUpdatequick");
                            DB_Cart_Adapter db = new DB_Cart_Adapter(Fr_EG_AcMainPaymentView.this);
                            db.open();
                            db.clear();
                            db.close();
                            Toast.makeText(Fr_EG_AcMainPaymentView.this, getString(R.string.order_complete), Toast.LENGTH_LONG).show();
                            finish();
                        }

                        break;
                    case "Close_Delquick":
                        if(active) {

                        FragmentManager fm = getSupportFragmentManager();
                        // The loop runs once for each entry counted when it starts, queuing that
                        // many pops; the inclusive pop then clears whatever remains before the
                        // activity finishes.
                        for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
                            fm.popBackStack();
                        }                        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            finish();
                        }
                        break;
                    case "payment_errorquick":
                        if(active) {
                            // Uses replace with no back stack, so the error screen takes the place
                            // of the current step instead of stacking on it.
                            Fr_EG_FrMarchentError fr_error = new Fr_EG_FrMarchentError();
                            mFragmentTransaction = mFragmentManager.beginTransaction();
                            mFragmentTransaction.replace(R.id.contentFragment, fr_error);
                            mFragmentTransaction.commitAllowingStateLoss();
                        }
                        break;
                }
            }
        }
    }
}
