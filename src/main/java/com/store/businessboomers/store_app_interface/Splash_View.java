/*
 * Runs the launch screen that decides where the store app opens once its network checks finish.
 * onCreate first captures notification extras. When Google Play services are present, InitMethod
 * then checks for an immediate in-app update; otherwise, or after a short timer, it calls
 * MultiStoreCheck, whose init wipes stale local data and starts CheckStore. The store check leads
 * to SignProcess, which resolves the locale through get_local and getLanguage and then logs in
 * with saved or default credentials via Login. A successful login fetches theme colours in
 * getCustomTheme, and Intent finally starts a sign-in or main screen chosen by theme and store
 * type. The flags IsInit and IsFirebase, the retry counter Fail_Loop and the store values set by
 * CheckStore are shared across these asynchronous callbacks.
 */
package com.store.businessboomers.store_app_interface;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.icu.util.Calendar;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Adapter;
import com.store.businessboomers.store_app_interface.comman.db.db_recent_view.DBRecentViewAdapter;
import com.store.businessboomers.store_app_interface.comman.db.db_tags.DB_Tags_Adapter;
import com.store.businessboomers.store_app_interface.comman.db.db_wishlist.DB_WishList_Adapter;
import com.store.businessboomers.store_app_interface.comman.helpers.ConnectivityReceiver;
import com.store.businessboomers.store_app_interface.comman.helpers.ConstantEnum;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utility;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.helpers.Version;
import com.store.businessboomers.store_app_interface.comman.services.models.AdminLoginModel;
import com.store.businessboomers.store_app_interface.comman.services.models.CheckVisitorBody;
import com.store.businessboomers.store_app_interface.comman.services.models.CheckVisitorResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.ErrorSplash;
import com.store.businessboomers.store_app_interface.comman.services.models.Locales;
import com.store.businessboomers.store_app_interface.comman.services.models.LoginResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.MinOrderModel;
import com.store.businessboomers.store_app_interface.comman.services.models.RegisterIsPublishedBody;
import com.store.businessboomers.store_app_interface.comman.services.models.RegisterIsPublishedResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.SendLocals;
import com.store.businessboomers.store_app_interface.comman.services.models.StoreIdentityResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.ThemeModel;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiClient;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.default_layout.viewModels.SettingsLocals;
import com.store.businessboomers.store_app_interface.default_layout.views.callBack.MethodSuccessSM;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.MainActivityView;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.sign_in.AcMainSignIn;
import com.store.businessboomers.store_app_interface.from_egypt.ui.Fr_EG_MainActivityView;
import com.store.businessboomers.store_app_interface.from_egypt.ui.sign_in.Fr_EG_AcMainSignIn;
import com.store.businessboomers.store_app_interface.template_one.ui.One_MainActivityView;
import com.store.businessboomers.store_app_interface.template_one.ui.sign_in.One_AcMainSignIn;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import static com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE;

public class Splash_View extends AppCompatActivity {
    /**
     * Stays null when Play services are missing or the device is below Lollipop; InitMethod and
     * onResume check those same two conditions before touching it.
     */
    private AppUpdateManager appUpdateManager;
    /**
     * Request code passed to every startUpdateFlowForResult call in this class, so
     * onActivityResult can recognise the result of the update screen.
     */
    private static final int MY_REQUEST_CODE = 10011;
    /**
     * Built while the activity is constructed on the main thread, so every delayed task posted
     * here runs on the UI thread. These tasks are the startup fallback timers, the login error
     * card and the final navigation. onDestroy empties its queue.
     */
    private Handler mWaitHandler = new Handler();
    /**
     * Registered in onCreate. When the update finishes downloading it shows the restart snackbar
     * and asks Play to install. After installation it unregisters itself so it does not outlive
     * the update.
     */
    InstallStateUpdatedListener installStateUpdatedListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackbarForCompleteUpdate();
                appUpdateManager.completeUpdate();
            } else if (state.installStatus() == InstallStatus.INSTALLED) {
                if (appUpdateManager != null) {
                    appUpdateManager.unregisterListener(installStateUpdatedListener);
                }

            }
        }
    };
    /**
     * Status cards shown in place of the spinner: error after the login retries run out,
     * error_network when SignProcess finds no connection, and disabled when CheckStore reports the
     * store as unpublished.
     */
    private CardView error, error_locals, error_network, disabled;
    /**
     * isUnderConstruction and mustLogged are filled by CheckStore and steer Intent. IsInit makes
     * MultiStoreCheck run at most once per startup attempt. IsFirebase is set whenever an update
     * flow starts or a downloaded update is waiting, and it stops the delayed fallbacks from
     * continuing startup.
     */
    private boolean isUnderConstruction, mustLogged, IsInit, IsFirebase;
    private PreferenceHelper helper;
    private ApiInterface apiInterface;
    private AVLoadingIndicatorView avi;
    /**
     * Counts failed login attempts and is shared by login_vald and Guest_Login. Retries continue
     * while it is 2 or less, so the values 0, 1 and 2 each allow one more try: four attempts in
     * total before the error card. Nothing in this class resets it.
     */
    private int Fail_Loop = 0;
    /**
     * The four colour fields start as null and are set only when the matching key exists in the
     * theme JSON. The remaining fields hold notification extras read in onNewIntent; Intent
     * forwards them unchanged to the next screen.
     */
    private String primaryColor = null, accentColor = null, darkPrimaryColor = null, main = null, en_US,
            image_push, FCMtype, TaxonID, ar_EG;
    /**
     * Holds the ThemeModel delivered by onNext so that onComplete can read it after the stream
     * ends.
     */
    private ThemeModel model;
    /**
     * intent_type stays "" unless the launch extras carry "isProceedToCheckout". age, type and
     * image come from the store's coming-soon block in CheckStore; a type of "age" selects the
     * birth-year gate instead of the password gate.
     */
    private String intent_type = "", age, type, image;

    /**
     * Deletes depth-first because File.delete only removes empty directories. For a folder holding
     * a.txt and sub/b.txt it removes a.txt, then b.txt, then sub, then the folder itself. The
     * first child that cannot be deleted stops the walk and returns false, leaving the remaining
     * entries in place. A null argument, or a path that is neither file nor directory, returns
     * false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (String child : children) {
                boolean success = deleteDir(new File(dir, child));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Removes the app's cache directory together with its contents. The boolean result is ignored,
     * and any exception is printed and swallowed so that startup continues.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Kills other running processes of this app while keeping the one hosting this activity. A
     * process is chosen when its name starts with the application's process name but differs from
     * this activity's process name. For an app named com.x, a process named com.x:remote matches
     * the prefix and differs, so it is killed. The call needs the activity's component to be
     * registered, otherwise getActivityInfo throws NameNotFoundException.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private static void killProcessesAround(Activity activity)
            throws PackageManager.NameNotFoundException {
        android.app.ActivityManager am = ((android.app.ActivityManager) activity
                .getSystemService(ACTIVITY_SERVICE));
        String ownProcessPrefix = activity.getApplicationInfo().processName;
        String ownProcess = activity.getPackageManager().getActivityInfo(activity.getComponentName(),
                0).processName;
        if (am != null) {
            for (ActivityManager.RunningAppProcessInfo pi : am.getRunningAppProcesses()) {
                if (pi.processName.startsWith(ownProcessPrefix)
                        && !pi.processName.equals(ownProcess)) {
                    android.os.Process.killProcess(pi.pid);
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before anything else because init, SignProcess and the login chain all read and
        // write stored values through it.
        helper = new PreferenceHelper(this);
        // Without Play services no update manager is created, and InitMethod then skips the update
        // check entirely.
        if (!Utils.IsGMSAvailable(this)) {
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                appUpdateManager = AppUpdateManagerFactory.create(this);
                appUpdateManager.registerListener(installStateUpdatedListener);
            }
        }
        // Forces light mode for the whole app before the layout inflates, so the splash and later
        // screens ignore the system dark setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_url);
        String indicator = getIntent().getStringExtra("indicator");
        // The loading indicator's style comes from the launching intent's "indicator" extra.
        avi = findViewById(R.id.avi);
        avi.setIndicator(indicator);
        avi.smoothToShow();
        error = (CardView) findViewById(R.id.error);
        error_locals = (CardView) findViewById(R.id.error_locals);
        error_network = (CardView) findViewById(R.id.error_network);
        disabled = (CardView) findViewById(R.id.disabled);
        // FLAG_LAYOUT_NO_LIMITS lets the splash layout draw under the system bars on KitKat and
        // later.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        // Called directly so that the extras of the launching intent are parsed before the startup
        // chain begins; Intent later forwards the captured values.
        onNewIntent(getIntent());
        // When offline at launch the spinner is hidden and nothing else starts. The snackbar's
        // retry button re-runs InitMethod after clearing both startup flags.
        if (Utility.isConnectedToInternet(this)) {
            avi.setVisibility(View.VISIBLE);
            InitMethod();
        } else {
            avi.setVisibility(View.INVISIBLE);
            showSnackBarr(getResources().getString(R.string.no_internet), getString(R.string.retry), (LinearLayout) findViewById(R.id.main_content));
        }
        // The topic subscription runs apart from the startup chain, and its success listener does
        // nothing.
        if (Utils.IsGMSAvailable(this)) {
            FirebaseMessaging.getInstance().subscribeToTopic("all").addOnSuccessListener(aVoid -> {
            });
        }
    }


    /**
     * Decides whether an update must be handled before startup continues. Without Play services,
     * or below Lollipop, it goes straight to MultiStoreCheck. Otherwise it queries Play for update
     * info and races that query against two timers. Whichever timer fires first while IsFirebase
     * is false sets IsInit and continues, and IsInit keeps the second timer from repeating the
     * work.
     */
    private void InitMethod() {
        if (!Utils.IsGMSAvailable(this)) {
            MultiStoreCheck();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                    // The raw availability code 2 is compared directly. Every branch that opens
                    // the immediate update screen sets IsFirebase first, so the timers do not
                    // continue startup behind that screen.
                    if (appUpdateInfo.updateAvailability() == 2) {
                        try {
                            IsFirebase = true;
                            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, IMMEDIATE, this, MY_REQUEST_CODE);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        IsFirebase = true;
                        popupSnackbarForCompleteUpdate();
                    } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        try {
                            IsFirebase = true;
                            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, IMMEDIATE, this, MY_REQUEST_CODE);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    } else if (appUpdateInfo.installStatus() == InstallStatus.PENDING) {
                        try {
                            IsFirebase = true;
                            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, IMMEDIATE, this, MY_REQUEST_CODE);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADING) {
                        try {
                            IsFirebase = true;
                            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, IMMEDIATE, this, MY_REQUEST_CODE);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    } else if (appUpdateInfo.installStatus() == InstallStatus.INSTALLING) {
                        try {
                            IsFirebase = true;
                            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, IMMEDIATE, this, MY_REQUEST_CODE);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Runs when no update case matched: 300 ms after the info arrives, startup
                        // continues unless a timer already did it.
                        mWaitHandler.postDelayed(() -> {
                            try {
                                if (!IsFirebase) {
                                    if (!IsInit) {
                                        IsInit = true;
                                        MultiStoreCheck();
                                    }
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }, 300);
                    }
                });
                // Posted at the same time as the query, so it fires 400 ms after InitMethod runs
                // whether or not Play has answered. If the update info arrives later, an update
                // flow can still open while MultiStoreCheck is already under way.
                mWaitHandler.postDelayed(() -> {
                    try {
                        if (!IsFirebase) {
                            if (!IsInit) {
                                IsInit = true;
                                MultiStoreCheck();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, 400);

            } else {
                // Below Lollipop no update manager exists, so startup continues at once.
                MultiStoreCheck();
            }
        }

    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == MY_REQUEST_CODE) {
            if (resultCode != RESULT_OK) {
                appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        popupSnackbarForCompleteUpdate();
                        appUpdateManager.completeUpdate();
                    } else {
                        avi.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Utils.IsGMSAvailable(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        popupSnackbarForCompleteUpdate();
                        appUpdateManager.completeUpdate();
                    } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        try {
                            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, IMMEDIATE, this, MY_REQUEST_CODE);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    } else if (appUpdateInfo.installStatus() == InstallStatus.PENDING) {
                        try {
                            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, IMMEDIATE, this, MY_REQUEST_CODE);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    /**
     * Shows an indefinite snackbar, anchored to main_content, that stays until RESTART is tapped;
     * the action asks Play to install the downloaded update.
     */
    private void popupSnackbarForCompleteUpdate() {
        Snackbar snackbar =
                Snackbar.make(
                        findViewById(R.id.main_content),
                        "An update has just been downloaded.",
                        Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", view -> appUpdateManager.completeUpdate());
        snackbar.setActionTextColor(ContextCompat.getColor(Splash_View.this, R.color.OnePrimary));
        snackbar.show();
    }

    /**
     * For the two multi-store build types, a store picker dialog must close before the API client
     * is built and init runs. Other build types go straight to init. The value the dialog passes
     * back is not used here.
     */
    private void MultiStoreCheck() {
        if (store_app_interface.Constant.type == ConstantEnum.Type.salesucreegypt || store_app_interface.Constant.type == ConstantEnum.Type.salesucreuae) {
            Utils utils = new Utils();
            utils.Dialog_Multiple_Stores(this, true, R.style.DialogAnimation, which -> {
                // Clearing the shared static Retrofit instance makes getClient build a new one
                // instead of reusing one created earlier in the process.
                DataServiceGenerator.retrofit = null;
                apiInterface = DataServiceGenerator.getClient().create(ApiInterface.class);
                init();
            });
        } else {
            DataServiceGenerator.retrofit = null;
            apiInterface = DataServiceGenerator.getClient().create(ApiInterface.class);
            init();
        }

    }

    /**
     * Called once per startup attempt. It wipes local data when the host or app version changed,
     * queues CheckStore and applies ModeSet. CheckStore's callback arrives later on the main
     * thread, so the synchronous wipes below always finish before SignProcess reads stored values.
     */
    private void init() {
        String host_name = MyApplication.default_hostname;
        // Wipes only when a stored host exists, is not empty, and differs from the build's default
        // host. Preferences file "StoreAPP", the local tables and the cache are all cleared so
        // data from another store is not reused. A null or empty stored host skips this step.
        if (helper.getHost_name() != null && !helper.getHost_name().equals("")
                && !helper.getHost_name().equals(host_name)) {
            SharedPreferences sp = getSharedPreferences("StoreAPP", MODE_PRIVATE);
            sp.edit().clear().apply();
            ClearDB();
            deleteCache(this);
        }
        CheckStore();
        ModeSet();
        // Compares the version string built into the app with the one last stored. For example,
        // stored "1.2" and built-in "1.3": the built-in version compares greater, so cache,
        // preferences and tables are wiped and "1.3" is stored. Equal or older built-in versions
        // keep the data.
        if (helper.getApp_Version() != null) {
            if (!helper.getApp_Version().equals("")) {
                String app_version = helper.getApp_Version();
                String app_version_id = getString(R.string.version_id);
                Version curVersion = new Version(app_version_id);
                Version newVersion = new Version(app_version);
                if (curVersion.compareTo(newVersion) > 0) {
                    deleteCache(this);
                    SharedPreferences sp = getSharedPreferences("StoreAPP", MODE_PRIVATE);
                    sp.edit().clear().apply();
                    ClearDB();
                    helper.setApp_Version(getString(R.string.version_id));
                }
            } else {
                deleteCache(this);
                SharedPreferences sp = getSharedPreferences("StoreAPP", MODE_PRIVATE);
                sp.edit().clear().apply();
                ClearDB();
                helper.setApp_Version(getString(R.string.version_id));
            }
        } else {
            deleteCache(this);
            SharedPreferences sp = getSharedPreferences("StoreAPP", MODE_PRIVATE);
            sp.edit().clear().apply();
            ClearDB();
            helper.setApp_Version(getString(R.string.version_id));
        }

    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Only the exact value "isProceedToCheckout" is kept; any other intent_type leaves the
            // field at its previous value.
            if (Objects.equals(extras.getString("intent_type"), "isProceedToCheckout")) {
                intent_type = extras.getString("intent_type");
            }
            // A notification of type "taxon" carries a taxon id, two localized titles and an
            // image. All of them are stored for Intent to forward.
            if (Objects.equals(extras.getString("type"), "taxon")) {
                FCMtype = extras.getString("type");
                TaxonID = extras.getString("taxon");
                ar_EG = extras.getString("ar_EG");
                en_US = extras.getString("en_US");
                image_push = extras.getString("image");
                Log.d("asdasdqwe", TaxonID + FCMtype + en_US + ar_EG + image_push);
            }

        }
    }

    /**
     * Color.parseColor accepts strings such as "#RRGGBB" and throws IllegalArgumentException for
     * anything it cannot parse. Below Lollipop the call does nothing.
     */
    public void setStatusBarColor(String color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.parseColor(color));
        }
    }

    /**
     * Every reachable branch applies the same uiMode change to the resources configuration. This
     * covers the two special store types, a null or empty theme, and theme values "0", "1" and
     * "2". Any other theme value leaves the configuration as it is. Exceptions are logged under
     * the tag "ring" and do not stop startup.
     */
    private void ModeSet() {
        try {
            if (store_app_interface.Constant.type != ConstantEnum.Type.samirandali && store_app_interface.Constant.type != ConstantEnum.Type.salesucreuae) {
                if (helper.getTheme() != null) {
                    if (!helper.getTheme().equals("")) {
                        switch (helper.getTheme()) {
                            case "0":
                                Configuration configuration_ar = new Configuration(getResources().getConfiguration());
                                // Because & binds tighter than |, the mask is applied first and
                                // the constant is then ORed in.
                                configuration_ar.uiMode = configuration_ar.uiMode & -49 | 16;
                                getResources().updateConfiguration(configuration_ar, null);
                                break;
                            case "1":
                                Configuration configuration_fr_eg = new Configuration(getResources().getConfiguration());
                                configuration_fr_eg.uiMode = configuration_fr_eg.uiMode & -49 | 16;
                                getResources().updateConfiguration(configuration_fr_eg, null);
                                break;
                            case "2":
                                Configuration configuration = new Configuration(getResources().getConfiguration());
                                configuration.uiMode = configuration.uiMode & -49 | 16;
                                getResources().updateConfiguration(configuration, null);
                                break;
                        }
                    } else {
                        Configuration configuration = new Configuration(getResources().getConfiguration());
                        configuration.uiMode = configuration.uiMode & -49 | 16;
                        getResources().updateConfiguration(configuration, null);
                    }
                } else {
                    Configuration configuration = new Configuration(getResources().getConfiguration());
                    configuration.uiMode = configuration.uiMode & -49 | 16;
                    getResources().updateConfiguration(configuration, null);
                }
            } else {
                Configuration configuration_fr_eg = new Configuration(getResources().getConfiguration());
                configuration_fr_eg.uiMode = configuration_fr_eg.uiMode & -49 | 16;
                getResources().updateConfiguration(configuration_fr_eg, null);
            }

        } catch (Exception e) {
            Log.i("ring", e.toString());
        }
    }

    /**
     * Runs after CheckStore decides the store may open. A saved First_Time flag and language mean
     * the locale is already known, so it is applied and login starts. If either value is null or
     * empty, the locale list is fetched first, which also records First_Time.
     */
    private void SignProcess() {
        if (ConnectivityReceiver.isConnected()) {

            if (helper.getFirst_Time() != null) {
                if (!helper.getFirst_Time().equals("")) {
                    if (helper.getlanguage() != null) {
                        if (!helper.getlanguage().equals("")) {
                            setLocal();
                            login_vald();
                        } else {
                            get_local();
                        }
                    } else {
                        get_local();
                    }
                } else {
                    get_local();
                }
            } else {
                get_local();
            }

        } else {
            // With no connection the spinner gives way to the network error card, and this path
            // offers no retry button.
            avi.setVisibility(View.INVISIBLE);
            error_network.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The retry button checks the connection again. While still offline it shows another copy of
     * the same snackbar. Once online it clears IsFirebase and IsInit and restarts the whole chain
     * from InitMethod, including the update check.
     */
    public void showSnackBarr(final String stringMain, final String stringRetry, LinearLayout main_content) {
        Snackbar snackBar = Snackbar.make(main_content, stringMain,
                Snackbar.LENGTH_INDEFINITE).setAction(stringRetry, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utility.isConnectedToInternet(Splash_View.this)) {
                    avi.setVisibility(View.INVISIBLE);
                    showSnackBarr(stringMain, stringRetry, (LinearLayout) findViewById(R.id.main_content));
                } else {
                    IsFirebase = false;
                    IsInit = false;
                    InitMethod();
                }
            }
        });
        snackBar.show();
    }

    /**
     * The retry button re-fetches only the locale list. If the device went offline meanwhile, it
     * falls back to showSnackBarr, whose retry restarts from InitMethod.
     */
    public void showSnackBarrLocal(final String stringMain, final String stringRetry, LinearLayout main_content) {
        Snackbar snackBar = Snackbar.make(main_content, stringMain,
                Snackbar.LENGTH_INDEFINITE).setAction(stringRetry, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utility.isConnectedToInternet(Splash_View.this)) {
                    avi.setVisibility(View.INVISIBLE);
                    showSnackBarr(stringMain, stringRetry, (LinearLayout) findViewById(R.id.main_content));
                } else {
                    get_local();
                }
            }
        });
        snackBar.show();
    }


    /**
     * Uses the access token that Login stored just before calling this method. A missing body, an
     * error status or a network failure all store an empty Facebook id, so later readers always
     * find a value. It runs alongside the theme fetch and navigation and may finish after this
     * screen closes.
     */
    private void storeIdentity() {
        ApiInterface loginService = DataServiceGenerator.createService(ApiInterface.class);
        Call<StoreIdentityResponse> call = loginService.getStoreIdentity("Bearer " + helper.getAccess_token());
        call.enqueue(new Callback<StoreIdentityResponse>() {
            @Override
            public void onResponse(@NonNull Call<StoreIdentityResponse> call, @NonNull final Response<StoreIdentityResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        StoreIdentityResponse fv = response.body();
                        helper.setFacebookID(fv.getResponse().getAppId());
                    } else {
                        helper.setFacebookID("");
                    }
                } else {
                    helper.setFacebookID("");
                }
            }

            @Override
            public void onFailure(@NonNull Call<StoreIdentityResponse> call, @NonNull Throwable t) {
                helper.setFacebookID("");
            }
        });
    }

    /**
     * Asks the server whether the build's default domain is published for the app channel, and
     * caches store settings from the answer. Each of the three non-success outcomes stores "False"
     * for IsActive and still calls SignProcess: an empty body, an error status and a network
     * failure. Only an explicit unpublished answer stops startup, by showing the disabled card.
     */
    private void CheckStore() {
        RegisterIsPublishedBody cartListBody = new RegisterIsPublishedBody();
        cartListBody.setDomain(MyApplication.default_hostname);
        cartListBody.setChannel("APP_STORE");
        ApiInterface loginService = DataServiceGenerator.logService(ApiInterface.class);
        Call<RegisterIsPublishedResponse> call = loginService.storeCheck("application/json", cartListBody);
        call.enqueue(new Callback<RegisterIsPublishedResponse>() {
            @Override
            public void onResponse(@NonNull Call<RegisterIsPublishedResponse> call, @NonNull final Response<RegisterIsPublishedResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        RegisterIsPublishedResponse fv = response.body();
                        mustLogged = fv.getResponse().isMustLogged();
                        isUnderConstruction = fv.getResponse().isIs_under_construction();
                        // The first currency's code is stored under "country_code".
                        helper.addData("country_code", fv.getResponse().getCurrencies().get(0).getCode());
                        if (fv.getResponse().getIs_coming_soon() != null) {
                            age = fv.getResponse().getIs_coming_soon().getValue();
                            type = fv.getResponse().getIs_coming_soon().getType();
                            image = fv.getResponse().getIs_coming_soon().getImage();
                        }
                        // Builds one entry per currency, pairing its code with its minimum order
                        // amount. For example, two currencies with minimums 100 and 10 give two
                        // entries. With an empty list nothing is saved, so any earlier stored list
                        // stays.
                        ArrayList<MinOrderModel> minOrderModels = new ArrayList<>();
                        if (fv.getResponse().getCurrencies().size() > 0) {
                            for (int i = 0; i < fv.getResponse().getCurrencies().size(); i++) {
                                MinOrderModel model = new MinOrderModel();
                                model.setCurrency(fv.getResponse().getCurrencies().get(i).getCode());
                                model.setMin_order(fv.getResponse().getCurrencies().get(i).getMin_order_amount());
                                minOrderModels.add(model);
                            }
                            helper.setMinOrderModel(minOrderModels);
                        }
                        // The registration flag is saved as "1" only for the value 1; any other
                        // value saves "0".
                        if (fv.getResponse().getAllow_registration() == 1) {
                            helper.setAllow_registration("1");
                        } else {
                            helper.setAllow_registration("0");
                        }
                        if (fv.getResponse().isIs_published()) {
                            SignProcess();
                        } else {
                            avi.setVisibility(View.INVISIBLE);
                            disabled.setVisibility(View.VISIBLE);
                        }
                        // The active state is saved as the strings "True" or "False", and it is
                        // saved even when the store is unpublished.
                        if (fv.getResponse().isIs_active()) {
                            helper.setIsActive("True");
                        } else {
                            helper.setIsActive("False");
                        }
                    } else {
                        helper.setIsActive("False");
                        SignProcess();
                    }
                } else {
                    helper.setIsActive("False");
                    SignProcess();
                }
            }

            @Override
            public void onFailure(@NonNull Call<RegisterIsPublishedResponse> call, @NonNull Throwable t) {
                // A network failure still continues startup: SignProcess runs first, then IsActive
                // is stored as "False".
                SignProcess();
                helper.setIsActive("False");

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        avi.setVisibility(View.INVISIBLE);
        mWaitHandler.removeCallbacksAndMessages(null);
        if (!Utils.IsGMSAvailable(this)) {
        } else {
            if (appUpdateManager != null) {
                if (installStateUpdatedListener != null) {
                    appUpdateManager.unregisterListener(installStateUpdatedListener);
                }
            }
        }
    }

    /**
     * Logs in with the saved host, user name and password when all three are non-empty; otherwise
     * it falls back to the default guest account. On success it moves on to the theme fetch.
     */
    private void login_vald() {
        String host_id, user_name, user_password;
        host_id = helper.getHost_name();
        user_name = helper.getuser_name();
        user_password = helper.getpassword();
        if ((host_id != null && !host_id.equals("")) && (user_name != null && !user_name.equals(""))
                && (user_password != null && !user_password.equals(""))) {
            avi.setVisibility(View.VISIBLE);
            Login(helper.getHost_name(), helper.getuser_name(), helper.getpassword(), success -> {
                if (success) {
                    Log.e("splashstest", "8");
                    getCustomTheme();
                } else {
                    // Failures retry recursively. Fail_Loop goes 0 to 1, 1 to 2, 2 to 3; on the
                    // fourth failure 3 is above 2, so the error card appears 500 ms later instead.
                    if (Fail_Loop <= 2) {
                        Fail_Loop++;
                        login_vald();
                    } else {
                        mWaitHandler.postDelayed(() -> {
                            try {
                                avi.setVisibility(View.INVISIBLE);
                                error.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }, 500);
                    }
                }
            });

        } else {
            Guest_Login();
        }

    }

    /**
     * Logs in with the build's default host and account. A failure retries through login_vald,
     * which calls back here while no saved credentials exist, so both paths advance the same
     * Fail_Loop counter.
     */
    private void Guest_Login() {
        Login(MyApplication.default_hostname, MyApplication.default_username, MyApplication.default_password, success -> {
            if (success) {
                Log.e("splashstest", "9");
                getCustomTheme();
            } else {
                if (Fail_Loop <= 2) {
                    Fail_Loop++;
                    login_vald();
                } else {
                    mWaitHandler.postDelayed(() -> {
                        try {
                            avi.setVisibility(View.INVISIBLE);
                            error.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, 500);
                }
            }
        });
    }

    /**
     * Null-safe key check used on JSON built from Gson output.
     */
    private boolean hasKey(JSONObject object, String key) {
        return object != null && object.has(key);
    }

    /**
     * Fetches the store theme on an IO thread and observes it on the main thread. onNext keeps the
     * model, and onComplete turns it into colours. onError marks the theme as unavailable but
     * still continues. Both endings reach the same routing step after nested 500 ms and 100 ms
     * delays.
     */
    public void getCustomTheme() {
        apiInterface.theme("").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ThemeModel>() {
            @Override
            public void onSubscribe(Disposable d) {


            }

            @Override
            public void onNext(ThemeModel themeModel) {
                model = themeModel;
            }

            @Override
            public void onError(Throwable e) {
                avi.setVisibility(View.INVISIBLE);
                // A failed theme fetch clears the online flag both in memory and in stored
                // preferences, and navigation still goes ahead.
                GlobalClass.isOnline = false;
                helper.setisOnline("false");
                mWaitHandler.postDelayed(() -> {
                    try {
                        avi.setVisibility(View.INVISIBLE);
                        mWaitHandler.postDelayed(() -> {
                            // The cocacola build asks its own dialog first; answers 1 and 2 both
                            // navigate, and any other value leaves the splash in place.
                            if (store_app_interface.Constant.type == ConstantEnum.Type.cocacola) {
                                Utils.CocaAppDialog(Splash_View.this, R.style.DialogAnimation, which -> {
                                    if (which == 1) {
                                        Intent();
                                    } else if (which == 2) {
                                        Intent();
                                    }
                                });
                            } else {
                                // A saved branch id navigates at once. With no branch, "0" marks a
                                // store with several locations (set by Login), so a picker stores
                                // the chosen id as text before navigating. "1" marks a single
                                // location, and a null or empty flag navigates directly. Any other
                                // value stops here without navigating.
                                if (helper.getBranchID() != null && !helper.getBranchID().equals("")) {
                                    Intent();
                                } else {
                                    if (helper.getIsMultiple_locations() != null && !helper.getIsMultiple_locations().equals("")) {
                                        if (helper.getIsMultiple_locations().equals("0")) {
                                            Utils utils = new Utils();
                                            utils.Dialog_Multiple_locations(Splash_View.this, true, R.style.DialogAnimation, which -> {
                                                helper.setBranchID(String.valueOf(which));
                                                Intent();
                                            });
                                        } else if (helper.getIsMultiple_locations().equals("1")) {
                                            Intent();
                                        }
                                    } else {
                                        Intent();
                                    }
                                }
                            }
                        }, 100);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }, 500);
            }

            @Override
            public void onComplete() {
                avi.setVisibility(View.INVISIBLE);
                // Serialising the theme with Gson turns it back into JSON so hasKey can tell which
                // fields the server filled; the keys tested are the names as they appear in Gson's
                // output.
                String responseString = new Gson().toJson(model.getResponse().getTheme());
                JSONObject jObject;
                try {
                    jObject = new JSONObject(responseString);

                    if (hasKey(jObject, "--header-bg-color")) {
                        // The primary, dark primary and main colours are all taken from the header
                        // background colour; only the accent comes from the h1 colour.
                        primaryColor = model.getResponse().getTheme().getHeaderbgcolor();
                    }
                    if (hasKey(jObject, "--header-bg-color")) {
                        darkPrimaryColor = model.getResponse().getTheme().getHeaderbgcolor();
                    }
                    if (hasKey(jObject, "--h1-color")) {
                        accentColor = model.getResponse().getTheme().getH1color();
                    }

                    if (hasKey(jObject, "--header-bg-color")) {
                        main = model.getResponse().getTheme().getHeaderbgcolor();
                    }
                    // All four colours are needed. If any one is missing, the theme is marked
                    // offline and the stored colours stay untouched.
                    if (primaryColor == null || darkPrimaryColor == null || accentColor == null || main == null) {
                        GlobalClass.isOnline = false;
                        helper.setisOnline("false");

                    } else {
                        // Saved both in static fields for this process and in preferences, so
                        // later launches can read them without a new fetch.
                        GlobalClass.primary = (primaryColor);
                        GlobalClass.darkPrimary = (darkPrimaryColor);
                        GlobalClass.accent = (accentColor);
                        GlobalClass.mainColor = (main);
                        GlobalClass.isOnline = true;
                        helper.setDefaultPrimary(GlobalClass.mainColor);
                        helper.setprimary_color(GlobalClass.primary);
                        helper.setaccent_color(GlobalClass.accent);
                        helper.setprimaryDarkColor(GlobalClass.darkPrimary);
                        helper.setisOnline("true");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                }
                // The nested delays add up to about 600 ms between the theme arriving and
                // navigation starting.
                mWaitHandler.postDelayed(() -> {
                    try {
                        mWaitHandler.postDelayed(() -> {
                            if (store_app_interface.Constant.type == ConstantEnum.Type.cocacola) {
                                Utils.CocaAppDialog(Splash_View.this, R.style.DialogAnimation, which -> {
                                    if (which == 1) {
                                        Intent();
                                    } else if (which == 2) {
                                        Intent();
                                    }
                                });
                            } else {
                                if (helper.getBranchID() != null && !helper.getBranchID().equals("")) {
                                    Intent();
                                } else {
                                    if (helper.getIsMultiple_locations() != null && !helper.getIsMultiple_locations().equals("")) {
                                        if (helper.getIsMultiple_locations().equals("0")) {
                                            Utils utils = new Utils();
                                            utils.Dialog_Multiple_locations(Splash_View.this, true, R.style.DialogAnimation, which -> {
                                                helper.setBranchID(String.valueOf(which));
                                                Intent();
                                            });
                                        } else if (helper.getIsMultiple_locations().equals("1")) {
                                            Intent();
                                        }
                                    } else {
                                        Intent();
                                    }
                                }
                            }
                        }, 100);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, 500);

            }
        });
    }

    /**
     * Chooses the first real screen and closes the splash. An under-construction store shows a
     * gate dialog instead. When login is required and no user id is saved, it opens a sign-in
     * screen; otherwise it opens a main screen. The variant of either screen follows the saved
     * theme and the build type.
     */
    private void Intent() {
        try {
            Intent g = null;
            if (isUnderConstruction) {
                // The gate kind comes from the coming-soon block in CheckStore: "age" asks for a
                // birth year, and anything else, including null, asks for a password.
                if ("age".equals(type)) {
                    openComingSoonDialog();
                } else {
                    openComingSoonDialogp();
                }
            } else {
                if (mustLogged) {
                    Log.e("splashstest", "1");
                    // A null or empty saved user id counts as signed out.
                    if (helper.getUser_ID() == null || ((helper.getUser_ID() != null && helper.getUser_ID().equals("")))) {
                        // The two special build types always use template one. For the others,
                        // theme "1" selects template one and "2" selects the Fr_EG screens. Any
                        // other value, including "0", empty or null, selects the default screen.
                        if (store_app_interface.Constant.type != ConstantEnum.Type.samirandali && store_app_interface.Constant.type != ConstantEnum.Type.salesucreuae) {
                            if (helper.getTheme() != null) {
                                if (!helper.getTheme().equals("")) {
                                    switch (helper.getTheme()) {
                                        // The position of default in the switch does not matter,
                                        // because "1" and "2" are matched before the default is
                                        // taken.
                                        default:
                                            g = new Intent(this, AcMainSignIn.class);
                                            Log.e("splashstest", "2");
                                            break;
                                        case "1":
                                            g = new Intent(this, One_AcMainSignIn.class);
                                            // The matching style is applied to this activity just
                                            // before the next screen is started.
                                            setTheme(R.style.AppThemeONE);
                                            break;
                                        case "2":
                                            g = new Intent(this, Fr_EG_AcMainSignIn.class);
                                            setTheme(R.style.AppThemeFr_EG);
                                            break;
                                    }
                                } else {
                                    g = new Intent(this, AcMainSignIn.class);
                                    Log.e("splashstest", "3");

                                }
                            } else {
                                g = new Intent(this, AcMainSignIn.class);
                                Log.e("splashstest", "4");
                            }
                        } else {
                            g = new Intent(this, One_AcMainSignIn.class);
                            setTheme(R.style.AppThemeONE);
                        }
                    } else {
                        Log.e("splashstest", "5");
                        if (store_app_interface.Constant.type != ConstantEnum.Type.samirandali && store_app_interface.Constant.type != ConstantEnum.Type.salesucreuae) {
                            if (helper.getTheme() != null) {
                                if (!helper.getTheme().equals("")) {
                                    switch (helper.getTheme()) {
                                        default:
                                            g = new Intent(this, MainActivityView.class);
                                            break;
                                        case "1":
                                            g = new Intent(this, One_MainActivityView.class);
                                            setTheme(R.style.AppThemeONE);
                                            break;
                                        case "2":
                                            g = new Intent(this, Fr_EG_MainActivityView.class);
                                            setTheme(R.style.AppThemeFr_EG);
                                            break;
                                    }
                                } else {
                                    g = new Intent(this, MainActivityView.class);
                                }
                            } else {
                                g = new Intent(this, MainActivityView.class);
                            }
                        } else {
                            g = new Intent(this, One_MainActivityView.class);
                            setTheme(R.style.AppThemeONE);
                        }
                    }
                } else {
                    Log.e("splashstest", "6");
                    if (store_app_interface.Constant.type != ConstantEnum.Type.samirandali && store_app_interface.Constant.type != ConstantEnum.Type.salesucreuae) {
                        if (helper.getTheme() != null) {
                            if (!helper.getTheme().equals("")) {
                                switch (helper.getTheme()) {
                                    default:
                                        g = new Intent(this, MainActivityView.class);
                                        break;
                                    case "1":
                                        g = new Intent(this, One_MainActivityView.class);
                                        setTheme(R.style.AppThemeONE);
                                        break;
                                    case "2":
                                        g = new Intent(this, Fr_EG_MainActivityView.class);
                                        setTheme(R.style.AppThemeFr_EG);
                                        break;
                                }
                            } else {
                                g = new Intent(this, MainActivityView.class);
                            }
                        } else {
                            g = new Intent(this, MainActivityView.class);
                        }
                    } else {
                        g = new Intent(this, One_MainActivityView.class);
                        setTheme(R.style.AppThemeONE);
                    }
                }
            }
            // NEW_TASK with CLEAR_TOP, followed by finish, means pressing back on the next screen
            // does not return to the splash.
            g.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // All captured notification extras are forwarded, including null values, so the next
            // screen can open the notified category.
            g.putExtra("intent_type", intent_type);
            g.putExtra("type", FCMtype);
            g.putExtra("taxon", TaxonID);
            g.putExtra("ar_EG", ar_EG);
            g.putExtra("en_US", en_US);
            g.putExtra("image", image_push);
            startActivity(g);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("splashstest", "7");
        }
    }

    /**
     * Password gate for a store under construction. The dialog cannot be cancelled and closes only
     * after the server accepts the password. It shows the server's coming-soon image when one is
     * set, and the built-in logo otherwise.
     */
    private void openComingSoonDialogp() {
        final View customDialogView =
                LayoutInflater.from(this).inflate(R.layout.coming_soon_p, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(customDialogView);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        ImageView imageView = customDialogView.findViewById(R.id.image);
        if (image == null) {
            Picasso.get().load(R.drawable.logobig).into(imageView);
        } else {
            Picasso.get().load(MyApplication.Image_URL_Online + image).into(imageView);
        }
        customDialogView.findViewById(R.id.enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideKeyboard(Splash_View.this);
                AutoCompleteTextView password = customDialogView.findViewById(R.id.password);
                String data = password.getText().toString().trim();
                // The input is trimmed first, so a password made only of spaces counts as empty
                // and gets the reminder toast.
                if (data.length() > 0) {
                    CheckVisitorBody checkVisitorBody = new CheckVisitorBody();
                    checkVisitorBody.setPassword(data);
                    // Each press builds a fresh service from the shared client and replaces the
                    // activity's apiInterface with it.
                    Retrofit retrofit = DataServiceGenerator.getClient();
                    apiInterface = retrofit.create(ApiInterface.class);
                    apiInterface.vistiorCheck(checkVisitorBody).enqueue(new Callback<CheckVisitorResponse>() {
                        @Override
                        public void onResponse(Call<CheckVisitorResponse> call, Response<CheckVisitorResponse> response) {
                            // Only a body whose status is "success" opens the store. A null body,
                            // any other status and a network failure all show the same
                            // wrong-password toast.
                            if (response.body() != null && "success".equals(response.body().getStatus())) {
                                dialog.dismiss();
                                try {
                                    Intent g = null;
                                    // Repeats the routing table of Intent's normal path, so any
                                    // change to screen selection must be made here, in
                                    // openComingSoonDialog and in Intent alike.
                                    if (mustLogged) {
                                        Log.e("splashstest", "1");
                                        if (helper.getUser_ID() == null || ((helper.getUser_ID() != null && helper.getUser_ID().equals("")))) {
                                            if (store_app_interface.Constant.type != ConstantEnum.Type.samirandali && store_app_interface.Constant.type != ConstantEnum.Type.salesucreuae) {
                                                if (helper.getTheme() != null) {
                                                    if (!helper.getTheme().equals("")) {
                                                        switch (helper.getTheme()) {
                                                            default:
                                                                g = new Intent(Splash_View.this, AcMainSignIn.class);
                                                                Log.e("splashstest", "2");
                                                                break;
                                                            case "1":
                                                                g = new Intent(Splash_View.this, One_AcMainSignIn.class);
                                                                setTheme(R.style.AppThemeONE);
                                                                break;
                                                            case "2":
                                                                g = new Intent(Splash_View.this, Fr_EG_AcMainSignIn.class);
                                                                setTheme(R.style.AppThemeFr_EG);
                                                                break;
                                                        }
                                                    } else {
                                                        g = new Intent(Splash_View.this, AcMainSignIn.class);
                                                        Log.e("splashstest", "3");

                                                    }
                                                } else {
                                                    g = new Intent(Splash_View.this, AcMainSignIn.class);
                                                    Log.e("splashstest", "4");
                                                }
                                            } else {
                                                g = new Intent(Splash_View.this, One_AcMainSignIn.class);
                                                setTheme(R.style.AppThemeONE);
                                            }
                                        } else {
                                            Log.e("splashstest", "5");
                                            if (store_app_interface.Constant.type != ConstantEnum.Type.samirandali && store_app_interface.Constant.type != ConstantEnum.Type.salesucreuae) {
                                                if (helper.getTheme() != null) {
                                                    if (!helper.getTheme().equals("")) {
                                                        switch (helper.getTheme()) {
                                                            default:
                                                                g = new Intent(Splash_View.this, MainActivityView.class);
                                                                break;
                                                            case "1":
                                                                g = new Intent(Splash_View.this, One_MainActivityView.class);
                                                                setTheme(R.style.AppThemeONE);
                                                                break;
                                                            case "2":
                                                                g = new Intent(Splash_View.this, Fr_EG_MainActivityView.class);
                                                                setTheme(R.style.AppThemeFr_EG);
                                                                break;
                                                        }
                                                    } else {
                                                        g = new Intent(Splash_View.this, MainActivityView.class);
                                                    }
                                                } else {
                                                    g = new Intent(Splash_View.this, MainActivityView.class);
                                                }
                                            } else {
                                                g = new Intent(Splash_View.this, One_MainActivityView.class);
                                                setTheme(R.style.AppThemeONE);
                                            }
                                        }
                                    } else {
                                        Log.e("splashstest", "6");
                                        if (store_app_interface.Constant.type != ConstantEnum.Type.samirandali && store_app_interface.Constant.type != ConstantEnum.Type.salesucreuae) {
                                            if (helper.getTheme() != null) {
                                                if (!helper.getTheme().equals("")) {
                                                    switch (helper.getTheme()) {
                                                        default:
                                                            g = new Intent(Splash_View.this, MainActivityView.class);
                                                            break;
                                                        case "1":
                                                            g = new Intent(Splash_View.this, One_MainActivityView.class);
                                                            setTheme(R.style.AppThemeONE);
                                                            break;
                                                        case "2":
                                                            g = new Intent(Splash_View.this, Fr_EG_MainActivityView.class);
                                                            setTheme(R.style.AppThemeFr_EG);
                                                            break;
                                                    }
                                                } else {
                                                    g = new Intent(Splash_View.this, MainActivityView.class);
                                                }
                                            } else {
                                                g = new Intent(Splash_View.this, MainActivityView.class);
                                            }
                                        } else {
                                            g = new Intent(Splash_View.this, One_MainActivityView.class);
                                            setTheme(R.style.AppThemeONE);
                                        }
                                    }
                                    g.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    g.putExtra("intent_type", intent_type);
                                    g.putExtra("type", FCMtype);
                                    g.putExtra("taxon", TaxonID);
                                    g.putExtra("ar_EG", ar_EG);
                                    g.putExtra("en_US", en_US);
                                    g.putExtra("image", image_push);
                                    startActivity(g);
                                    finish();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.e("splashstest", "7");
                                }
                            } else {
                                Toast.makeText(Splash_View.this, " Sorry wrong password! ", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<CheckVisitorResponse> call, Throwable t) {

                            Toast.makeText(Splash_View.this, " Sorry wrong password! ", Toast.LENGTH_LONG).show();
                        }
                    });

                } else {
                    Toast.makeText(Splash_View.this, "Please enter your password ", Toast.LENGTH_LONG).show();
                }
            }
        });

        dialog.show();
    }

    /**
     * Birth-year gate for a store under construction whose coming-soon type is "age". The minimum
     * age is the server's value from CheckStore, and passing the check opens the same screens as
     * Intent.
     */
    private void openComingSoonDialog() {
        final View customDialogView =
                LayoutInflater.from(this).inflate(R.layout.coming_soon, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(customDialogView);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        ImageView imageView = customDialogView.findViewById(R.id.image);
        if (image == null) {
            Picasso.get().load(R.drawable.logobig).into(imageView);
        } else {
            Picasso.get().load(MyApplication.Image_URL_Online + image).into(imageView);
        }
        customDialogView.findViewById(R.id.enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideKeyboard(Splash_View.this);
                EditText ed = customDialogView.findViewById(R.id.year);
                // An empty year field only shows a reminder toast and keeps the dialog open.
                if (ed.getText().toString() != null && !ed.getText().toString().equals("")) {
                    int yearEntered = Integer.parseInt(ed.getText().toString());
                    int age_int = Integer.parseInt(age);
                    // The current year is read from the ICU Calendar only on Android N and later.
                    // Below that it stays 0, so the difference is negative for any positive year
                    // entered and access is refused.
                    int currentYear = 0;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Calendar cal = Calendar.getInstance();
                        currentYear = cal.get(Calendar.YEAR);
                    }
                    // With a minimum age of 21, a birth year 21 years before the current year
                    // gives 21 >= 21 and passes; a year one later gives 20 and is refused.
                    if (currentYear - yearEntered >= age_int) {
                        dialog.dismiss();
                        try {
                            Intent g = null;
                            if (mustLogged) {
                                Log.e("splashstest", "1");
                                if (helper.getUser_ID() == null || ((helper.getUser_ID() != null && helper.getUser_ID().equals("")))) {
                                    if (store_app_interface.Constant.type != ConstantEnum.Type.samirandali && store_app_interface.Constant.type != ConstantEnum.Type.salesucreuae) {
                                        if (helper.getTheme() != null) {
                                            if (!helper.getTheme().equals("")) {
                                                switch (helper.getTheme()) {
                                                    default:
                                                        g = new Intent(Splash_View.this, AcMainSignIn.class);
                                                        Log.e("splashstest", "2");
                                                        break;
                                                    case "1":
                                                        g = new Intent(Splash_View.this, One_AcMainSignIn.class);
                                                        setTheme(R.style.AppThemeONE);
                                                        break;
                                                    case "2":
                                                        g = new Intent(Splash_View.this, Fr_EG_AcMainSignIn.class);
                                                        setTheme(R.style.AppThemeFr_EG);
                                                        break;
                                                }
                                            } else {
                                                g = new Intent(Splash_View.this, AcMainSignIn.class);
                                                Log.e("splashstest", "3");

                                            }
                                        } else {
                                            g = new Intent(Splash_View.this, AcMainSignIn.class);
                                            Log.e("splashstest", "4");
                                        }
                                    } else {
                                        g = new Intent(Splash_View.this, One_AcMainSignIn.class);
                                        setTheme(R.style.AppThemeONE);
                                    }
                                } else {
                                    Log.e("splashstest", "5");
                                    if (store_app_interface.Constant.type != ConstantEnum.Type.samirandali && store_app_interface.Constant.type != ConstantEnum.Type.salesucreuae) {
                                        if (helper.getTheme() != null) {
                                            if (!helper.getTheme().equals("")) {
                                                switch (helper.getTheme()) {
                                                    default:
                                                        g = new Intent(Splash_View.this, MainActivityView.class);
                                                        break;
                                                    case "1":
                                                        g = new Intent(Splash_View.this, One_MainActivityView.class);
                                                        setTheme(R.style.AppThemeONE);
                                                        break;
                                                    case "2":
                                                        g = new Intent(Splash_View.this, Fr_EG_MainActivityView.class);
                                                        setTheme(R.style.AppThemeFr_EG);
                                                        break;
                                                }
                                            } else {
                                                g = new Intent(Splash_View.this, MainActivityView.class);
                                            }
                                        } else {
                                            g = new Intent(Splash_View.this, MainActivityView.class);
                                        }
                                    } else {
                                        g = new Intent(Splash_View.this, One_MainActivityView.class);
                                        setTheme(R.style.AppThemeONE);
                                    }
                                }
                            } else {
                                Log.e("splashstest", "6");
                                if (store_app_interface.Constant.type != ConstantEnum.Type.samirandali && store_app_interface.Constant.type != ConstantEnum.Type.salesucreuae) {
                                    if (helper.getTheme() != null) {
                                        if (!helper.getTheme().equals("")) {
                                            switch (helper.getTheme()) {
                                                default:
                                                    g = new Intent(Splash_View.this, MainActivityView.class);
                                                    break;
                                                case "1":
                                                    g = new Intent(Splash_View.this, One_MainActivityView.class);
                                                    setTheme(R.style.AppThemeONE);
                                                    break;
                                                case "2":
                                                    g = new Intent(Splash_View.this, Fr_EG_MainActivityView.class);
                                                    setTheme(R.style.AppThemeFr_EG);
                                                    break;
                                            }
                                        } else {
                                            g = new Intent(Splash_View.this, MainActivityView.class);
                                        }
                                    } else {
                                        g = new Intent(Splash_View.this, MainActivityView.class);
                                    }
                                } else {
                                    g = new Intent(Splash_View.this, One_MainActivityView.class);
                                    setTheme(R.style.AppThemeONE);
                                }
                            }
                            g.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            g.putExtra("intent_type", intent_type);
                            g.putExtra("type", FCMtype);
                            g.putExtra("taxon", TaxonID);
                            g.putExtra("ar_EG", ar_EG);
                            g.putExtra("en_US", en_US);
                            g.putExtra("image", image_push);
                            startActivity(g);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("splashstest", "7");
                        }
                    } else {
                        Toast.makeText(Splash_View.this, "This website requires you to be 21 years or older to access.\n\n Sorry you can`t access the store! ", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(Splash_View.this, "Please enter your birthdate ", Toast.LENGTH_LONG).show();
                }
            }
        });

        dialog.show();
    }

    /**
     * Logs in through the client without auth headers on the app channel and reports the outcome
     * through successSM. On success it stores tokens, credentials, feature switches and location
     * settings before reporting true. storeIdentity then runs for every successful HTTP response,
     * whether or not the login itself was accepted.
     */
    private void Login(final String host_id, final String user_name, final String user_password, final MethodSuccessSM successSM) {
        AdminLoginModel cartListBody = new AdminLoginModel();
        cartListBody.setHostName(host_id);
        cartListBody.setUsername(user_name);
        cartListBody.setChannel("APP_STORE");
        cartListBody.setPassword(user_password);
        ApiClient.createWithoutHeader().login(cartListBody).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(@NonNull Call<LoginResponse> call, @NonNull final Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        LoginResponse fv = response.body();
                        // Acceptance needs a status other than "failure" and a non-null access
                        // token; either failing reports false.
                        if (!fv.getStatus().equals("failure")) {
                            if (fv.getResponse().getAccessToken() != null) {
                                helper.addData("", user_name);
                                helper.addData("host_name", host_id);
                                if (fv.getResponse().getFeatures() != null) {
                                    // Feature switches are stored as text through String.valueOf,
                                    // so readers compare strings.
                                    helper.setADVANCED_FILTERS(String.valueOf(fv.getResponse().getFeatures().getADVANCED_FILTERS()));
                                    helper.setCOMPARE(String.valueOf(fv.getResponse().getFeatures().getCOMPARE()));
                                    helper.setWISH_LIST(String.valueOf(fv.getResponse().getFeatures().getWISH_LIST()));
                                    helper.setTIME_SLOTS(String.valueOf(fv.getResponse().getFeatures().getTIME_SLOTS()));

                                }
                                helper.setRefresh_token(fv.getResponse().getAccessToken().getRefresh_token());
                                helper.setAccess_token(fv.getResponse().getAccessToken().getAccess_token());
                                helper.setHost_name(host_id);
                                helper.setuser_name(user_name);
                                helper.setpassword(user_password);
                                // The channel currency is set to the first currency only when none
                                // is stored, which keeps an earlier choice.
                                if ((helper.getchannelCurrency() == null) || ((helper.getchannelCurrency() != null) && (helper.getchannelCurrency().equals("")))) {
                                    helper.setchannelCurrency(fv.getResponse().getCurrencies().get(0).getCode());
                                }
                                String responseString = new Gson().toJson(fv.getResponse());
                                JSONObject jObject;
                                try {
                                    jObject = new JSONObject(responseString);
                                    // Location settings depend on the key's presence in the
                                    // serialised response. Multiple locations store "0" and keep
                                    // any saved branch, turning a null branch into "". A single
                                    // location stores "1" and clears the branch. An absent key
                                    // clears both values.
                                    if (hasKey(jObject, "multiple_locations")) {
                                        if (fv.getResponse().isMultiple_locations()) {
                                            helper.setIsMultiple_locations("0");
                                            if (helper.getBranchID() == null) {
                                                helper.setBranchID("");
                                            }
                                        } else {
                                            helper.setBranchID("");
                                            helper.setIsMultiple_locations("1");
                                        }
                                    } else {
                                        helper.setBranchID("");
                                        helper.setIsMultiple_locations("");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();

                                }
                                // Static copies for the rest of the process, set before the
                                // success callback so getCustomTheme already sees them.
                                GlobalClass.accessToken = fv.getResponse().getAccessToken().getAccess_token();
                                GlobalClass.refresh_token = fv.getResponse().getAccessToken().getRefresh_token();
                                GlobalClass.host_name = host_id;
                                helper.addData("", String.valueOf(fv.getResponse().getUserID()));
                                successSM.InterfaceMethod(true);

                            } else {
                                successSM.InterfaceMethod(false);
                            }
                        } else {
                            successSM.InterfaceMethod(false);
                        }
                    } else {
                        successSM.InterfaceMethod(false);
                    }
                    storeIdentity();
                } else {
                    // The error body is parsed as ErrorSplash, and only two exact server messages
                    // are treated specially.
                    ErrorSplash res = new Gson().fromJson(response.errorBody().charStream(),
                            ErrorSplash.class);
                    // An expired store or an unavailable channel shows a non-cancellable warning
                    // whose Retry calls login_vald again. The success callback is not invoked
                    // here, so Fail_Loop does not advance. The dialog is skipped if the activity
                    // is already finishing.
                    if (res.getResponse().equals("Store is expired!")) {
                        runOnUiThread(() -> {
                            if (!isFinishing()) {
                                new AlertDialog.Builder(Splash_View.this)
                                        .setTitle(getString(R.string.warning))
                                        .setMessage(getString(R.string.expired))
                                        .setCancelable(false)
                                        .setPositiveButton(getString(R.string.retry), (dialog, which) -> {
                                            login_vald();
                                            dialog.dismiss();
                                        })
                                        .show();
                            }
                        });
                    } else if (res.getResponse().equals("The requested store is not available in the requested channel")) {
                        runOnUiThread(() -> {
                            if (!isFinishing()) {
                                new AlertDialog.Builder(Splash_View.this)
                                        .setTitle(getString(R.string.warning))
                                        .setMessage(getString(R.string.not_active))
                                        .setCancelable(false)
                                        .setPositiveButton(getString(R.string.retry), (dialog, which) -> {
                                            login_vald();
                                            dialog.dismiss();
                                        })
                                        .show();
                            }
                        });

                    } else {
                        successSM.InterfaceMethod(false);
                    }

                }
            }

            @Override
            public void onFailure(@NonNull Call<LoginResponse> call, @NonNull Throwable t) {
                // A network failure counts as a failed attempt and feeds the retry logic of the
                // caller.
                successSM.InterfaceMethod(false);
            }
        });
    }

    /**
     * Fetches the store's locales for the saved host, or for the default host when none is saved,
     * and applies the one flagged as default. A failure, an empty list or an unrecognised code
     * shows a retry snackbar. If no entry is flagged as default, nothing follows and the spinner
     * keeps turning.
     */
    private void get_local() {
        SettingsLocals model = ViewModelProviders.of(this).get(SettingsLocals.class);
        String default_host_id = MyApplication.default_hostname;
        SendLocals sendLocals = new SendLocals();
        if (helper.getHost_name() != null) {
            if (!helper.getHost_name().equals("")) {
                sendLocals.setHost_name(helper.getHost_name());
            } else {
                sendLocals.setHost_name(default_host_id);
            }
        } else {
            sendLocals.setHost_name(default_host_id);
        }
        avi.setVisibility(View.VISIBLE);
        if (Utility.isConnectedToInternet(this)) {
            model.getlocals(sendLocals, (success, status, response) -> {
                if (success) {
                    Locales es = (Locales) response;
                    // Codes are matched case-insensitively, with "ar" tested first. "ar_EG"
                    // becomes "ar_eg" and maps to Arabic, while "en_US" becomes "en_us" and maps
                    // to English. The matched language is also stored as LANGUAGE_CODE.
                    if (!es.getResponse().isEmpty()) {
                        for (int i = 0; i < es.getResponse().size(); i++) {
                            // Each entry flagged as default starts its own getLanguage call, so
                            // every such entry leads to its own login_vald run.
                            if (es.getResponse().get(i).getIs_default() == 1) {
                                helper.setlanguage(es.getResponse().get(i).getCode());
                                if (es.getResponse().get(i).getCode().toLowerCase().contains("ar")) {
                                    helper.addData("LANGUAGE_CODE", "ar");
                                } else if (es.getResponse().get(i).getCode().toLowerCase().contains("en")) {
                                    helper.addData("LANGUAGE_CODE", "en");
                                }
                                // On a later run the stored language code decides the locale. On
                                // the first run First_Time is recorded as "success" and the
                                // fetched code decides it.
                                if (helper.getFirst_Time() != null) {
                                    if (!helper.getFirst_Time().equals("")) {
                                        if (es.getResponse().get(i).getCode().toLowerCase().contains("ar")) {
                                            getLanguage(false, false);

                                        } else if ((es.getResponse().get(i).getCode().toLowerCase().contains("en"))) {
                                            getLanguage(true, false);
                                        } else {
                                            avi.setVisibility(View.INVISIBLE);
                                            showSnackBarrLocal(getResources().getString(R.string.couldntgetLocal), getString(R.string.retry), (LinearLayout) findViewById(R.id.main_content));
                                        }
                                    } else {
                                        helper.setFirst_Time("success");
                                        if (es.getResponse().get(i).getCode().toLowerCase().contains("ar")) {
                                            getLanguage(false, true);
                                        } else if ((es.getResponse().get(i).getCode().toLowerCase().contains("en"))) {
                                            getLanguage(true, true);
                                        } else {
                                            avi.setVisibility(View.INVISIBLE);
                                            showSnackBarrLocal(getResources().getString(R.string.couldntgetLocal), getString(R.string.retry), (LinearLayout) findViewById(R.id.main_content));
                                        }
                                    }
                                } else {
                                    helper.setFirst_Time("success");
                                    if (es.getResponse().get(i).getCode().toLowerCase().contains("ar")) {
                                        getLanguage(false, true);
                                    } else if ((es.getResponse().get(i).getCode().toLowerCase().contains("en"))) {
                                        getLanguage(true, true);
                                    } else {
                                        avi.setVisibility(View.INVISIBLE);
                                        showSnackBarrLocal(getResources().getString(R.string.couldntgetLocal), getString(R.string.retry), (LinearLayout) findViewById(R.id.main_content));
                                    }
                                }
                            }
                        }
                    } else {
                        avi.setVisibility(View.INVISIBLE);
                        showSnackBarrLocal(getResources().getString(R.string.couldntgetLocal), getString(R.string.retry), (LinearLayout) findViewById(R.id.main_content));
                    }
                } else {
                    avi.setVisibility(View.INVISIBLE);
                    showSnackBarrLocal(getResources().getString(R.string.couldntgetLocal), getString(R.string.retry), (LinearLayout) findViewById(R.id.main_content));
                }
            });
        } else {
            avi.setVisibility(View.INVISIBLE);
            showSnackBarr(getResources().getString(R.string.no_internet), getString(R.string.retry), (LinearLayout) findViewById(R.id.main_content));
        }

    }

    /**
     * Applies the locale and then starts login. With first set, the English flag chooses the
     * locale. Otherwise the stored LANGUAGE_CODE decides: "ar" in any case gives Arabic, and
     * anything else gives English.
     */
    private void getLanguage(boolean language, boolean first) {
        String language_code = helper.getData("LANGUAGE_CODE");
        if (first) {
            if (language) {
                Utility.setLocale(this, "en");
            } else {
                Utility.setLocale(this, "ar");
            }
        } else {
            if (language_code.equalsIgnoreCase("ar")) {
                Utility.setLocale(this, "ar");
            } else {
                Utility.setLocale(this, "en");
            }
        }
        login_vald();

    }

    /**
     * Applies the stored language without a network call: "ar" in any case gives Arabic, and any
     * other stored value gives English.
     */
    private void setLocal() {
        String language_code = helper.getData("LANGUAGE_CODE");
        if (language_code.equalsIgnoreCase("ar")) {
            Utility.setLocale(this, "ar");
        } else {
            Utility.setLocale(this, "en");
        }
    }

    /**
     * Empties the wishlist, recently viewed, cart and tags tables in turn. Each adapter is opened,
     * cleared and closed before the next one starts.
     */
    private void ClearDB() {
        DB_WishList_Adapter db_wishList_adapter = new DB_WishList_Adapter(this);
        db_wishList_adapter.openDB();
        db_wishList_adapter.clear();
        db_wishList_adapter.close();

        DBRecentViewAdapter dbRecentViewAdapter = new DBRecentViewAdapter(Splash_View.this);
        dbRecentViewAdapter.openDB();
        dbRecentViewAdapter.clear();
        dbRecentViewAdapter.close();
        DB_Cart_Adapter db_cart_adapter = new DB_Cart_Adapter(Splash_View.this);
        db_cart_adapter.openDB();
        db_cart_adapter.clear();
        db_cart_adapter.close();
        DB_Tags_Adapter db_tags_adapter = new DB_Tags_Adapter(Splash_View.this);
        db_tags_adapter.openDB();
        db_tags_adapter.clear();
        db_tags_adapter.close();
    }

    /**
     * From KitKat on, clears all app data through ActivityManager. Earlier versions run the "pm
     * clear" shell command for this package. Any failure is printed and ignored.
     */
    @TargetApi(19)
    private void clearAppData() {
        try {
            if (Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT) {
                ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).clearApplicationUserData();
            } else {
                String packageName = getApplicationContext().getPackageName();
                Runtime runtime = Runtime.getRuntime();
                runtime.exec("pm clear " + packageName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
