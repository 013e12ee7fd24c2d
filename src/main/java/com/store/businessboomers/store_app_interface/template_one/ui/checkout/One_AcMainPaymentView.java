/*
 * Runs the checkout flow inside a single fragment container. The first step comes from the
 * "status" intent extra, and later steps are stacked or swapped when the private broadcast
 * receiver hears a step name. It also reads saved sign-in credentials into static name and email
 * fields for the delivery step, watches connectivity with Merlin to show an offline message, and
 * starts card payments through PayFortPayment. Payment results come back through onActivityResult
 * and onPaymentRequestResponse. Lifecycle order matters: onStart and onStop toggle the static
 * active flag that gates most broadcast steps, onResume binds Merlin and registers the receiver,
 * onPause unbinds Merlin, and onDestroy unregisters the receiver.
 */
package com.store.businessboomers.store_app_interface.template_one.ui.checkout;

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
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ResolvableApiException;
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
import com.store.businessboomers.store_app_interface.databinding.OneActivityMainPaymentViewBinding;
import com.store.businessboomers.store_app_interface.template_one.ui.One_MainActivityView;
import com.store.businessboomers.store_app_interface.template_one.ui.checkout.frDelivery.One_FrDeliverToView;

/**
 * Implements Merlin's connect, disconnect and bind callbacks plus the payment callback, so this
 * instance is handed to Merlin and to PayFortPayment as the listener.
 */
public class One_AcMainPaymentView extends AppCompatActivity implements Connectable, IPaymentRequestCallBack, Disconnectable, Bindable {
    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;
    private OneActivityMainPaymentViewBinding binding ;

    /**
     * Filled by handleCredential from the last credential read, with a missing given or family
     * name stored as an empty string; being static, the values outlive this activity and are
     * shared by every instance.
     */
    public static String getGivenName = "", getFamilyName = "", email = "";
    /**
     * True only between onStart and onStop; the receiver checks it before acting on most step
     * broadcasts, so a stopped activity ignores them.
     */
    private static boolean active = false;

    private Merlin merlin;
    private Receiver receiver;
    /**
     * Set once the receiver is registered in onResume, so onDestroy unregisters only a receiver
     * that was actually registered.
     */
    private boolean isReciverRegistered = false;
    private ProgressDialog mProgressDialog;
    private PreferenceHelper helper;
    /**
     * RC_CREDENTIALS_READ is passed to resolveResult and matched in onActivityResult along with
     * RC_CREDENTIALS_SAVE; both clear mIsResolving when their result arrives.
     */
    private static final int RC_SIGN_IN = 1, RC_CREDENTIALS_READ = 2, RC_CREDENTIALS_SAVE = 3;
    private static final String KEY_CREDENTIAL = "key_credential";
    private static final String KEY_IS_RESOLVING = "is_resolving";
    /**
     * True while a resolution screen started by resolveResult is pending; it is saved across
     * recreation so the picker is not launched a second time.
     */
    private boolean mIsResolving = false;
    private Credential mCredential;
    private CredentialsClient mCredentialsClient;

    @Override
    public void onPaymentRequestResponse(int responseType, PayFortData responseData) {
        // Each code is tested with its own if, so only the matching branch runs and any other code
        // does nothing; 444 broadcasts instead of showing a toast.
        if (responseType == 222) {
            ToastMaker.displayLongToast(this, "RESPONSE_PURCHASE");
        }
        if (responseType == 111) {
            ToastMaker.displayLongToast(this, "Transaction error try again!");
        }
        if (responseType == 333) {
            ToastMaker.displayLongToast(this, "Your transaction cannot be completed");
        }
        if (responseType == 444) {
            BroadcastHelper.sendInform(this, "ClosePaymentVisaquick");
        }

        if (responseType == 555) {
            ToastMaker.displayLongToast(this, getString(R.string.failed_payment)); }
    }

    /**
     * Registers for all three callback kinds at build time; the instance only starts reporting
     * after bind in onResume.
     */
    protected Merlin createMerlin() {
        Merlin.Builder builder = new Merlin.Builder().withConnectableCallbacks().withDisconnectableCallbacks().withBindableCallbacks();
        return builder.build(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         binding = DataBindingUtil.setContentView(
                this, R.layout.one_activity_main_payment_view);
        helper = new PreferenceHelper(this);
        // Must run before the status switch below, because that switch uses mFragmentManager.
        initViews();
        // Created here but bound in onResume and unbound in onPause, so network callbacks arrive
        // only while the activity is resumed.
        merlin = createMerlin();
        /*merlinsBeard for network status*/
        merlinsBeard = new MerlinsBeard.Builder().build(One_AcMainPaymentView.this);
        // The displayer is used by onDisconnect to show the offline message over the fragment
        // container.
        networkStatusDisplayer = new NetworkStatusDisplayer(getResources(), merlinsBeard);
        changeStatusBarColor();
        // Only on a fresh start; after recreation the fragment manager restores the shown fragment
        // itself, and adding another here would stack a duplicate.
        if (savedInstanceState == null) {
            // Open First Fragment
            Intent intent2 = getIntent();
            // The status picks the first screen. For example "shipping" shows One_FrPaymentView,
            // "payment" shows One_FrConfirmation and "Complete_PDF" shows the invoice. A missing
            // or unknown status falls back to the delivery view.
            if (intent2.getStringExtra("status") != null) {
                String status = intent2.getStringExtra("status");
                switch (status) {
                    case "addressing":
                        One_FrDeliverToView card_fragment = new One_FrDeliverToView();
                        mFragmentTransaction = mFragmentManager.beginTransaction();
                        mFragmentTransaction.replace(R.id.contentFragment, card_fragment);
                        // replace without addToBackStack leaves this as the root screen, so back
                        // exits the activity; commitAllowingStateLoss does not throw if state was
                        // already saved.
                        mFragmentTransaction.commitAllowingStateLoss();
                        break;
                    case "shipping":
                        One_FrPaymentView search_Deliver_frament = new One_FrPaymentView();
                        mFragmentTransaction = mFragmentManager.beginTransaction();
                        mFragmentTransaction.replace(R.id.contentFragment, search_Deliver_frament);
                        mFragmentTransaction.commitAllowingStateLoss();
                        break;
                    case "payment":
                        One_FrConfirmation addressing_frament = new One_FrConfirmation();
                        mFragmentTransaction = mFragmentManager.beginTransaction();
                        mFragmentTransaction.replace(R.id.contentFragment, addressing_frament);
                        mFragmentTransaction.commitAllowingStateLoss();
                        break;
                    case "Complete_PDF":
                        One_FrPrintInvoice note_food_frament = new One_FrPrintInvoice();
                        mFragmentTransaction = mFragmentManager.beginTransaction();
                        mFragmentTransaction.replace(R.id.contentFragment, note_food_frament);
                        mFragmentTransaction.commitAllowingStateLoss();
                        break;
                    case "payment_error":
                        One_MarchentError Marchent_Error = new One_MarchentError();
                        mFragmentTransaction = mFragmentManager.beginTransaction();
                        mFragmentTransaction.replace(R.id.contentFragment, Marchent_Error);
                        mFragmentTransaction.commitAllowingStateLoss();
                        break;
                    default:
                        One_FrDeliverToView addressing = new One_FrDeliverToView();
                        mFragmentTransaction = mFragmentManager.beginTransaction();
                        mFragmentTransaction.replace(R.id.contentFragment, addressing);
                        mFragmentTransaction.commitAllowingStateLoss();
                        break;
                }
            } else {
                One_FrDeliverToView addressing = new One_FrDeliverToView();
                mFragmentTransaction = mFragmentManager.beginTransaction();
                mFragmentTransaction.replace(R.id.contentFragment, addressing);
                mFragmentTransaction.commitAllowingStateLoss();
            }
        }
        // Restores the resolving flag and credential written by onSaveInstanceState, which
        // prevents a second credential picker after rotation.
        if (savedInstanceState != null) {
            mIsResolving = savedInstanceState.getBoolean(KEY_IS_RESOLVING, false);
            mCredential = savedInstanceState.getParcelable(KEY_CREDENTIAL);
        }
    }
    /*status bar color*/
    private void changeStatusBarColor() {
        // setStatusBarColor exists only from API 21; clearing the translucent flag and adding the
        // draw-backgrounds flag is what lets the color show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = this.getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            if (GlobalClass.isOnline) {
                // When GlobalClass.isOnline is set, the color is read through MyApplication.res;
                // otherwise it comes from this activity's resources. Both use the OnePrimaryDark
                // id.
                window.setStatusBarColor(MyApplication.res.getColor(R.color.OnePrimaryDark));

            } else {
                window.setStatusBarColor(this.getResources().getColor(R.color.OnePrimaryDark));

            }
        }
    }


    /**
     * The transaction begun here is never committed; every later fragment change begins its own
     * transaction first.
     */
    private void initViews() {
        mFragmentManager = getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();
    }

    /**
     * Public entry point for a credential read. It builds the client, then requests only when no
     * resolution is pending; first=true lets a resolvable failure open the picker, and self=false
     * limits the request to Google accounts.
     */
    public void getAddCallBack() {
        buildClients(null);
        if (!mIsResolving) {
            requestCredentials(true, false);
        }
    }
    //////////////////////////////////Save in Smart Lock/////////////////////
    private void buildClients(String provider) {
        GoogleSignInOptions.Builder gsoBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail();
        //Null provider for basic credential retrieval
        if (provider != null) {
            gsoBuilder.setAccountName(provider);
        }
        // Only the credentials client is kept; requestCredentials does nothing while this client
        // is null.
        mCredentialsClient = Credentials.getClient(One_AcMainPaymentView.this);
    }

    /**
     * Persists the state that onCreate reads back, keyed by KEY_IS_RESOLVING and KEY_CREDENTIAL.
     */
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_IS_RESOLVING, mIsResolving);
        outState.putParcelable(KEY_CREDENTIAL, mCredential);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /*----------to request system permission------------------*/
        if (resultCode == 0) {
            // A result code of 0 is RESULT_CANCELED, so any cancelled result, whatever its request
            // code, records correct_permissions as true.
            helper.addData("correct_permissions", true);
        }
        /*----------to request system permission------------------*/

        //handle visaQuick callBack
        if (requestCode == 222 && fortCallback != null) {
            // Request code 222 is forwarded to the payment SDK only after payByLannoTix has
            // created fortCallback.
            fortCallback.onActivityResult(requestCode, resultCode, data);
        }

        // A read result clears the resolving flag even when cancelled, and only RESULT_OK carries
        // a credential under Credential.EXTRA_KEY.
        if (requestCode == RC_CREDENTIALS_READ) {
            mIsResolving = false;
            if (resultCode == RESULT_OK) {
                Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                handleCredential(credential);
            }
        } else if (requestCode == RC_CREDENTIALS_SAVE) {
            mIsResolving = false;
        }
        // Runs after the SDK has seen the result, and announces a successful 222 result to other
        // listeners as payment_success_saved.
        if (requestCode == 222 && resultCode == RESULT_OK) {
            BroadcastHelper.sendInform(One_AcMainPaymentView.this, "payment_success_saved");
        }

        // These request codes match the response codes used in onPaymentRequestResponse; a 333
        // result closes the checkout.
        if (requestCode == 111) {
            Toast.makeText(One_AcMainPaymentView.this, getResources().getString(R.string.Internal_error), Toast.LENGTH_SHORT).show();
        }

        if (requestCode == 333) {
            finish();
        }

        if (requestCode == 555) {
            Toast.makeText(this, getString(R.string.failed_payment), Toast.LENGTH_LONG).show();
        }
        //pay tabs result
        if (data != null) {
            // Every result that carries data is also passed to Shipping_Process, including
            // credential and payment results handled above.
            Shipping_Process.PayTabs_result(this, data);
        }

    }
    /**
     * Stores the credential and copies its id and names into the static fields. It then takes
     * whatever fragment sits in the container as the delivery view and, if one is present, calls
     * getCallBack so the view can pick up the new values.
     */
    private void handleCredential(Credential credential) {
        mCredential = credential;
        //bind data
        email = credential.getId();
        if (credential.getGivenName() != null) {
            getGivenName = credential.getGivenName();
        }else {
            getGivenName="";
        }

        if (credential.getFamilyName() != null) {
            getFamilyName = credential.getFamilyName();
        }else {
            getFamilyName="";
        }
        One_FrDeliverToView frDeliverToView = (One_FrDeliverToView) getSupportFragmentManager().findFragmentById(R.id.contentFragment);
        if (frDeliverToView != null) {
            frDeliverToView.getCallBack();
        }
    }
    /**
     * With self false, the request is rebuilt to accept only Google account types. A progress
     * dialog stays up until the task completes. Success goes to handleCredential; a resolvable
     * failure opens the picker only on a first attempt; any other failure is dropped silently.
     */
    private void requestCredentials(boolean first, boolean self) {
        CredentialRequest credentialRequest = new CredentialRequest.Builder()
                .setPasswordLoginSupported(true)
                .build();
        if (!self) {
            credentialRequest = new CredentialRequest.Builder()
                    .setPasswordLoginSupported(true)
                    .setAccountTypes("https://accounts.google.com")
                    .build();
        }
        if (mCredentialsClient != null) {
            showProgress();
            // The completion lambda captures this copy, which decides whether a resolvable failure
            // may start the picker.
            final boolean finalFirst = first;
            mCredentialsClient.request(credentialRequest).addOnCompleteListener(
                    task -> {
                        hideProgress();
                        if (task.isSuccessful()) {
                            handleCredential(task.getResult().getCredential());
                            return;
                        }
                        Exception e = task.getException();
                        if (e instanceof ResolvableApiException && finalFirst) {
                            ResolvableApiException rae = (ResolvableApiException) e;
                            resolveResult(rae, RC_CREDENTIALS_READ);
                        }
                    });
        }
    }
    private void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }
    /**
     * Guards against launching two resolutions at once. The flag is set only after
     * startResolutionForResult succeeds, so a SendIntentException leaves later attempts possible.
     */
    private void resolveResult(ResolvableApiException rae, int requestCode) {
        if (!mIsResolving) {
            try {
                rae.startResolutionForResult(One_AcMainPaymentView.this, requestCode);
                mIsResolving = true;
            } catch (IntentSender.SendIntentException e) {
                mIsResolving = false;
            }
        }
    }
    /**
     * Merlin is bound and its callbacks registered on every resume, to match the unbind in
     * onPause. The receiver is created and registered only while it is null, so repeated resumes
     * do not register it twice.
     */
    @Override
    protected void onResume() {
        super.onResume();
        /*network check*/
        merlin.bind();
        registerConnectable(this);
        registerDisconnectable(this);
        merlin.registerBindable(this);
        if (receiver == null) {
            receiver = new Receiver();
            IntentFilter filter = new IntentFilter("@string/bc");
            // RECEIVER_NOT_EXPORTED keeps the receiver from receiving broadcasts sent by other
            // apps; the filter action is the literal string shown.
            this.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            isReciverRegistered = true;
        }
    }
    /*network check*/
    protected void registerConnectable(Connectable connectable) {
        merlin.registerConnectable(connectable);
    }
    protected void registerDisconnectable(Disconnectable disconnectable) {
        merlin.registerDisconnectable(disconnectable);
    }
    @Override
    protected void onDestroy() {
        // Unregisters only when the receiver was registered, since unregistering a receiver that
        // was never registered throws.
        if (isReciverRegistered)
            if (receiver != null)
                unregisterReceiver(receiver);
        super.onDestroy();
    }
    // receiving broadcast
    private class Receiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {


            // The step name is read from the extra keyed by the literal "@string/mn"; a null or
            // empty value is ignored.
            String Mdelegate = intent.getStringExtra("@string/mn");

            if (Mdelegate!=null && Mdelegate.length()>0) {
                // The navigation steps open new fragments on the back stack only while active;
                // payment_errorquick is handled even when the activity is stopped.
                switch (Mdelegate) {
                    case "Visit_shippingquick":
                        if (active)
                            openShippingView();
                        break;
                    case "Visit_Paymentquick":
                        if (active)
                            openPaymentFrView();
                        break;
                    case "Visit_confirmquick":
                        if (active)
                            openConfirmFrView();
                        break;
                    case "Close_Delquick":
                        if (active) {
                            FragmentManager fm = getSupportFragmentManager();
                            // Each popBackStack call is queued, the inclusive pop with a null name
                            // clears every entry, and finish then closes the checkout.
                            for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
                                fm.popBackStack();
                            }
                            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            finish();
                        }
                        break;
                    case "Complete_orderquick":
                        if (active)
                            openPdfView();
                        break;
                    case "Complete_order_after_print_pdfquick":
                        if (active) {
                            // Order completion clears the static from and to values and the stored
                            // order, and broadcasts so the menu cart refreshes. It then empties
                            // the cart table, shows the completion toast and closes the activity.
                            One_FrConfirmation.from = "";
                            One_FrConfirmation.to = "";
                            helper.clearOrder();
                            BroadcastHelper.sendInform(One_AcMainPaymentView.this, "MenuCartUpdatequick");

                      //clear cart db
                            DB_Cart_Adapter databaseCartAdapter;
                            databaseCartAdapter = new DB_Cart_Adapter(One_AcMainPaymentView.this);
                            // The adapter is opened before clear and closed after it, and a new
                            // adapter is made on each completion.
                            databaseCartAdapter.open();
                            databaseCartAdapter.clear();
                            databaseCartAdapter.close();
                      //clear cart db
                            Toast.makeText(One_AcMainPaymentView.this, getString(R.string.order_complete), Toast.LENGTH_LONG).show();
                            finish();
                        }
                        break;
                    case "payment_errorquick":
                        // Replaces the container content without adding to the back stack, so back
                        // does not return to the failed step.
                        One_MarchentError Marchent_Error = new One_MarchentError();
                        mFragmentTransaction = mFragmentManager.beginTransaction();
                        mFragmentTransaction.replace(R.id.contentFragment, Marchent_Error);
                        mFragmentTransaction.commitAllowingStateLoss();
                        break;
                }
            }
        }
    }
    /**
     * Each open helper adds its step with the back stack enabled, so pressing back returns to the
     * previous step.
     */
    private void openPaymentFrView() {
        One_FrPaymentView One_frPaymentView =  new One_FrPaymentView() ;
        showFragment(One_frPaymentView, true);
    }
    private void openPdfView() {
        One_FrPrintInvoice One_FrPrintInvoice = new One_FrPrintInvoice();
        showFragment(One_FrPrintInvoice, true);
    }
    private void openConfirmFrView() {
        One_FrConfirmation One_FrConfirmation=new One_FrConfirmation();
        showFragment(One_FrConfirmation, true);
    }
    private void openShippingView() {
        One_FrDeliverToView One_FrDeliverToView= new One_FrDeliverToView();
        showFragment(One_FrDeliverToView, true);
    }
    /**
     * Uses add rather than replace, so the earlier fragment stays in the container underneath;
     * popping the back stack removes only the added one.
     */
    private void showFragment(Fragment fragment, boolean addToBackStack) {
        mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.add(R.id.contentFragment, fragment);
        if (addToBackStack)
            mFragmentTransaction.addToBackStack(null);
        mFragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set here and cleared in onStop, so broadcast steps are acted on only while the activity
        // is visible.
        active = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        merlin.unbind();
    }

    @Override
    public void onStop() {
        super.onStop();
        active = false;
    }
    /*notification for orders */
    public void ShowNotification(Context context, String title, String text, long time) { // build notification
        try {
            NotificationCompat.Builder notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.logomain)
                    .setContentTitle(title).setContentText(text).setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            Intent intent = new Intent(context, One_MainActivityView.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request code 0 with FLAG_UPDATE_CURRENT makes every call share one PendingIntent
            // whose contents are refreshed; FLAG_ONE_SHOT lets it fire only once.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            notification.setContentIntent(contentIntent);
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) {
                nm.notify((int) time, notification.build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private NetworkStatusDisplayer networkStatusDisplayer;
    private MerlinsBeard merlinsBeard;
    /**
     * Kept current by onConnect and onDisconnect.
     */
    private boolean isNetworkConnected = true;

    /**
     * Creates the dialog once and reuses it; hideProgress dismisses it only if it is showing.
     */
    private void showProgress() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setMessage(getString(R.string.loading));
        }
        mProgressDialog.show();
    }
    @Override
    public void onConnect() {
        // Only records the state; no message is shown when the connection returns.
        isNetworkConnected = true;
    }
    @Override
    public void onDisconnect() {
        isNetworkConnected = false;
        // Shows the no_internet message anchored to the fragment container view.
        networkStatusDisplayer.displayNegativeMessage(R.string.no_internet, findViewById(R.id.contentFragment));
    }
    @Override
    public void onBind(NetworkStatus networkStatus) {
        // Merlin reports the current status at bind time, so an activity resumed while offline
        // shows the message at once instead of waiting for a change.
        if (!networkStatus.isAvailable()) {
            onDisconnect();
        }
    }
    /**
     * Stays null until payByLannoTix runs; onActivityResult forwards request code 222 only when
     * this is set.
     */
    public FortCallBackManager fortCallback = null;
    public void payByLannoTix(int amount, LannotixLocalModel localLannotixModel) {
        // A fresh callback manager is made for each payment, so results go to the manager of the
        // latest request.
        fortCallback = FortCallBackManager.Factory.create();
        requestForLannotixPayment(amount, localLannotixModel);
    }
    private void requestForLannotixPayment(int amount, LannotixLocalModel localLannotixModel) {
        PayFortData fortData = new PayFortData();
        //Converts amount to lannotix amount
        fortData.amount = String.valueOf(amount);
        fortData.command = "PURCHASE";
        // Currency, customer email and language all come from the model's configurations, which
        // must be non-null.
        fortData.currency = localLannotixModel.getConfigurations().getCurrency();
        fortData.customerEmail = localLannotixModel.getConfigurations().getCustomer_email();
        fortData.language = localLannotixModel.getConfigurations().getLanguage();
        // The reference is the current time in milliseconds, so two requests in the same
        // millisecond share it. This activity is passed both as the context and as the callback,
        // so the SDK's responses reach onPaymentRequestResponse.
        fortData.merchantReference = String.valueOf(System.currentTimeMillis());
        // Initialize LannoTix payment
        new PayFortPayment(this, fortCallback, this)
                .requestForPayment(fortData);
    }
}
