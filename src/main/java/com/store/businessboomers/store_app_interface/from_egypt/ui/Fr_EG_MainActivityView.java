/*
 * Hosts the main shopping screen: a bottom navigation bar swaps the home and cart fragments, opens
 * bottom sheets for categories and for account pages, and starts the wishlist activity, while the
 * toolbar buttons open profile, wishlist and search. onCreate builds the views through initViews
 * and then routes the launch intent, so every path that selects a navigation item relies on
 * bottomNavigationView already being set. Token refresh, menu updates, cart badge counts and
 * return-to-home or return-to-cart requests arrive through two broadcast receivers. A flag the
 * receiver reads and a pair of pending-selection flags let onResume apply work that arrived while
 * the screen was hidden. The category request retries once after a 401 by refreshing the token,
 * and location updates start on the first touch once permission is held.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Adapter;
import com.store.businessboomers.store_app_interface.comman.helpers.BroadcastHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.ConstantEnum;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.NetworkStateReceiver;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Refresh_Token;
import com.store.businessboomers.store_app_interface.comman.helpers.Utility;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.helpers.WishlistHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.shake.ShakeDetector;
import com.store.businessboomers.store_app_interface.comman.services.authorization.Token;
import com.store.businessboomers.store_app_interface.comman.services.models.Category_Model;
import com.store.businessboomers.store_app_interface.comman.services.models.MenuPagesModel;
import com.store.businessboomers.store_app_interface.comman.services.models.StaticPagesResponse;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiClient;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityMainBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.MainActivityView;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.filter.MainCategoryActivity;
import com.store.businessboomers.store_app_interface.from_egypt.adapters.Fr_EG_Fragment_Category_Adapter;
import com.store.businessboomers.store_app_interface.from_egypt.adapters.Fr_EG_MenuPageAdapter;
import com.store.businessboomers.store_app_interface.from_egypt.adapters.Fr_EG_StaticPagesAdapter;
import com.store.businessboomers.store_app_interface.from_egypt.callBack.Fr_EG_MethodSuccessSM;
import com.store.businessboomers.store_app_interface.from_egypt.ui.checkout.Fr_EG_FrMyCartView;
import com.store.businessboomers.store_app_interface.from_egypt.ui.filter.Fr_EG_MainCategoryActivity;
import com.store.businessboomers.store_app_interface.from_egypt.ui.home.Fr_EG_AcStaticPagesDetails;
import com.store.businessboomers.store_app_interface.from_egypt.ui.home.Fr_EG_FrHomePageView;
import com.store.businessboomers.store_app_interface.from_egypt.ui.my_orders.Fr_EG_AcMyOrderView;
import com.store.businessboomers.store_app_interface.from_egypt.ui.profile.Fr_EG_AcProfileView;
import com.store.businessboomers.store_app_interface.from_egypt.ui.profile.Fr_EG_AcRecentViewedView;
import com.store.businessboomers.store_app_interface.from_egypt.ui.profile.Fr_EG_AcWishListView;
import com.store.businessboomers.store_app_interface.from_egypt.ui.profile.Fr_EG_MyInterestsActivity;
import com.store.businessboomers.store_app_interface.from_egypt.ui.sign_in.Fr_EG_AcMainSignIn;
import com.vorlonsoft.android.rate.AppRate;
import com.vorlonsoft.android.rate.OnClickButtonListener;
import com.vorlonsoft.android.rate.StoreType;

import hossamscott.com.github.backgroundservice.RunService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import store_app_interface.Constant;

@SuppressWarnings("ALL")
public class Fr_EG_MainActivityView extends AppCompatActivity implements View.OnClickListener, NetworkStateReceiver.NetworkStateReceiverListener {

    private BottomNavigationView bottomNavigationView;
    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;
    private Toolbar toolbar;
    private ApiInterface apiInterface;
    private LinearLayout header_heart, header_search, header_person;
    private Fr_EG_StaticPagesAdapter pagesAdapter;
    private PreferenceHelper helper;
    private StaticPagesResponse pagesResponse;

    BottomSheetDialog mBottomSheetDialog;

    private RecyclerView fragment_category_recycler;
    private ProgressBar bar;
    private LinearLayout error;
    private Category_Model model_prod;
    private ArrayList<Category_Model.ChildrenBeanXXXX> data_list_prod;
    private Fr_EG_Fragment_Category_Adapter category_adapter;

    private int Token_Loop;

    // this broadcast is used for refresh token before time
    private BroadcastReceiver alarm_receiver = new BroadcastReceiver() {
        // Runs when a broadcast with the action registered in onCreate arrives, and asks Token to
        // refresh in the background. Only a failed refresh schedules RunService again; on success
        // nothing is rescheduled from here.
        @Override
        public void onReceive(Context context, Intent intent) {
            new Token(Fr_EG_MainActivityView.this).BackGroundToken(Fr_EG_MainActivityView.this, success -> {
                if (!success) {
                    new RunService(Fr_EG_MainActivityView.this).call(600);
                }
            });
        }
    };
    /**
     * Shared debounce timestamp for the header buttons, the profile row, the retry layout and the
     * shake listener; any tap within 500 ms of the last accepted one is dropped. For example, with
     * an accepted tap at 10,000 ms, a tap at 10,300 ms returns early because 300 < 500, and one at
     * 10,600 ms goes through. The navigation listener also writes it, so a header tap right after
     * opening a sheet is ignored.
     */
    private long mLastClickTime = 0;
    /**
     * Set in onResume when the menu receiver is registered, and checked in onDestroy so
     * unregisterReceiver is called only for a receiver that was registered.
     */
    private boolean isReciverRegistered = false;
    private FrEgActivityMainBinding binding;
    /**
     * Becomes true after the first touch has either requested location permission or started
     * location updates, so onTouchEvent does this work only once per activity instance.
     */
    private boolean hasStarted = false;

    /**
     * Created lazily in onResume and kept for the activity's life, so repeated resumes never
     * register a second copy.
     */
    private Receiver receiver;
    /**
     * Pending navigation requests set by the receiver while the screen may be hidden, and consumed
     * and cleared in onResume.
     */
    private boolean isBack = false, isCart = false;

    /**
     * Static so the receiver can tell whether this screen is between onStart and onStop; it is
     * true only in that window.
     */
    private static boolean active = false;

    private Sensor mAccelerometer;
    private SensorManager mSensorManager;
    private ShakeDetector mShakeDetector;
    public static boolean InterestUpdated = false;
    private NetworkStateReceiver networkStateReceiver;
    private LocationManager mLocationManager;
    private LocationListener mLocationListener;
    /**
     * The badge view currently attached to the cart tab; it is kept so the next badge update can
     * remove it before adding a new one.
     */
    private View cartBadge;

    /**
     * Shows the account bottom sheet: static pages fetched from the server, a fixed list of app
     * pages, and the signed-in user's name and email. The sheet is stored in the field so onResume
     * and the sign-out flow can hide it later.
     */
    private void openMore() {
        final View dialog_view = getLayoutInflater().inflate(R.layout.fr_eg_custom_dialog_for_more, null);
        mBottomSheetDialog = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);

        // Content must be set before the window flags and show(), because the dialog builds its
        // window from this view.
        mBottomSheetDialog.setContentView(dialog_view);
        //noinspection ConstantConditions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Objects.requireNonNull(mBottomSheetDialog.getWindow()).addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        if (!mBottomSheetDialog.isShowing()) {
            mBottomSheetDialog.show();
        }

        // Requests the static pages again each time the sheet opens, even if getStaticPages
        // already loaded them, so the list reflects the current server state. onComplete fills the
        // list, and RxJava calls it only after a successful emission, so on error the list stays
        // empty.
        apiInterface.getStaticPages("Bearer " + helper.getAccess_token())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StaticPagesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(StaticPagesResponse response) {
                        pagesResponse = response;
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @SuppressLint("ResourceType")
                    @Override
                    public void onComplete() {
                        RecyclerView pagesList = mBottomSheetDialog.findViewById(R.id.pagesList);
                        ArrayList<StaticPagesResponse> arrayList = new ArrayList<>();
                        StaticPagesResponse pagesResponsenew;
                        // Adds the same pagesResponse once per item, so with three items the
                        // adapter gets three references to one response, each position matching
                        // one item flagged online. When there are no items, the adapter set below
                        // is whichever pagesAdapter was built by an earlier opening, or null if
                        // none was.
                        if (pagesResponse.getItems().size() > 0) {
                            for (int i = 0; i < pagesResponse.getItems().size(); i++) {
                                pagesResponse.getItems().get(i).setOnline(true);
                                pagesResponsenew = pagesResponse;
                                arrayList.add(i, pagesResponsenew);
                            }
                            pagesAdapter = new Fr_EG_StaticPagesAdapter(Fr_EG_MainActivityView.this, arrayList, Fr_EG_MainActivityView.this);
                            // More than three pages caps the list height at 530 pixels, since
                            // LayoutParams.height is in pixels; three or fewer keep the layout's
                            // own height.
                            if (pagesResponse.getItems().size() > 3) {
                                ViewGroup.LayoutParams params = pagesList.getLayoutParams();
                                params.height = 530;
                                pagesList.setLayoutParams(params);
                            }
                        }
                        pagesList.setAdapter(pagesAdapter);
                    }
                });

        // Codes 1 to 6 given here are the values sendPageName switches on to open the matching
        // screen, so a new entry needs a matching branch there.
        ArrayList<MenuPagesModel> pagesModelArrayList = new ArrayList<>();
        MenuPagesModel myOrdersPage = new MenuPagesModel();
        myOrdersPage.setName(getResources().getString(R.string.my_orders));
        myOrdersPage.setCode(1);

        MenuPagesModel recentViewedPage = new MenuPagesModel();
        recentViewedPage.setName(getResources().getString(R.string.recent_viewed));
        recentViewedPage.setCode(2);

        MenuPagesModel myInterests = new MenuPagesModel();
        myInterests.setName(getResources().getString(R.string.my_interests));
        myInterests.setCode(3);

        MenuPagesModel settingsPage = new MenuPagesModel();
        settingsPage.setName(getResources().getString(R.string.settings));
        settingsPage.setCode(4);

        pagesModelArrayList.add(myOrdersPage);
        pagesModelArrayList.add(recentViewedPage);
        pagesModelArrayList.add(myInterests);
        pagesModelArrayList.add(settingsPage);

        //Customer Data
        TextView txt_Username,txt_User_Email;
        txt_Username = (TextView) mBottomSheetDialog.findViewById(R.id.username);
        txt_User_Email = (TextView) mBottomSheetDialog.findViewById(R.id.userEmail);
        // A non-null, non-empty user id is the signed-in test used throughout this class; it
        // decides between showing code 6 (sign out) and code 5 (sign in).
        if (helper.getUser_ID() != null && !helper.getUser_ID().equals("")) {
            txt_User_Email.setText(helper.getEmail());
            String First_name =helper.getFirst_Name();
            // The email is set unconditionally, but the name only when present, so a missing first
            // name leaves the layout's default text.
            if (First_name!=null){
                txt_Username.setText(First_name);
            }

            MenuPagesModel signOut = new MenuPagesModel();
            signOut.setName(getResources().getString(R.string.sign_out));
            signOut.setCode(6);

            pagesModelArrayList.add(signOut);
        } else {
            MenuPagesModel signIn = new MenuPagesModel();
            signIn.setName(getResources().getString(R.string.sign_in));
            signIn.setCode(5);

            pagesModelArrayList.add(signIn);
        }

        Fr_EG_MenuPageAdapter menuPageAdapter = new Fr_EG_MenuPageAdapter(Fr_EG_MainActivityView.this, pagesModelArrayList, Fr_EG_MainActivityView.this);
        RecyclerView appPages = mBottomSheetDialog.findViewById(R.id.appPagesList);
        appPages.setAdapter(menuPageAdapter);

        // Same signed-in test as above: the profile row opens the profile screen for a signed-in
        // user and the sign-in screen otherwise.
        LinearLayout layoutProfile = (LinearLayout) mBottomSheetDialog.findViewById(R.id.layoutProfile);
        layoutProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
                mLastClickTime = SystemClock.elapsedRealtime();
                if (helper.getUser_ID() != null && !helper.getUser_ID().equals("")) {
                    startActivity(new Intent(Fr_EG_MainActivityView.this, Fr_EG_AcProfileView.class));
                } else {
                    startActivity(new Intent(Fr_EG_MainActivityView.this, Fr_EG_AcMainSignIn.class));
                }
            }
        });

        // Pressing back on the sheet moves the bottom bar to home and restores the immersive
        // window flags. Returning false still lets the dialog handle back and dismiss itself.
        mBottomSheetDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    bottomNavigationView.setSelectedItemId(R.id.navigation_home);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

                        getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_IMMERSIVE
                                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    }
                    return false;
                }
                return false;
            }
        });
    }

    /**
     * Shows the category bottom sheet and loads the category tree into it. The dialog here is a
     * local variable that shadows the field, so onResume and sign-out never hide this sheet; only
     * the views below are kept in fields for refresh_menu.
     */
    private void openCategory() {
        final View dialog_view = getLayoutInflater().inflate(R.layout.fr_eg_custom_dialoug_for_category, null);
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);

        mBottomSheetDialog.setContentView(dialog_view);
        //noinspection ConstantConditions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Objects.requireNonNull(mBottomSheetDialog.getWindow()).addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        if (!mBottomSheetDialog.isShowing()) {
            mBottomSheetDialog.show();
        }

        // main catalog
        fragment_category_recycler = (RecyclerView) dialog_view.findViewById(R.id.fragment_category_recycler);
        // These three views are shared with refresh_menu and load_Menu, which switch their
        // visibility; they must be assigned before refresh_menu runs.
        bar = (ProgressBar) dialog_view.findViewById(R.id.progressBarMenu);
        error = (LinearLayout) dialog_view.findViewById(R.id.error_menu);
        data_list_prod = new ArrayList<>();
        category_adapter = new Fr_EG_Fragment_Category_Adapter(data_list_prod, this);
        error.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // A manual retry resets the 401 counter so the token refresh path in load_Menu is
                // allowed once more.
                Token_Loop = 0;
                refresh_menu();
            }
        });

        // The layout manager must be set before refresh_menu so the adapter set in load_Menu can
        // lay out its rows.
        fragment_category_recycler.setHasFixedSize(true);
        fragment_category_recycler.setLayoutManager(new LinearLayoutManager(this));
        refresh_menu();

        // Same back handling as the account sheet: select home and restore immersive mode, then
        // let the dialog dismiss.
        mBottomSheetDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    bottomNavigationView.setSelectedItemId(R.id.navigation_home);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

                        getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_IMMERSIVE
                                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    }
                    return false;
                }
                return false;
            }
        });
    }

    /**
     * Clears the old rows and shows only the progress bar, then switches to either the list or the
     * retry layout when load_Menu reports back. It is the single entry for first load, manual
     * retry and retry after a token refresh.
     */
    private void refresh_menu() {
        if (data_list_prod != null) {
            data_list_prod.clear();
        }
        bar.setVisibility(View.VISIBLE);
        fragment_category_recycler.setVisibility(View.GONE);
        error.setVisibility(View.GONE);

        load_Menu(new Fr_EG_MethodSuccessSM() {
            @Override
            public void InterfaceMethod(boolean success) {
                if (success) {
                    //loaded successfully
                    bar.setVisibility(View.GONE);
                    error.setVisibility(View.GONE);
                    fragment_category_recycler.setVisibility(View.VISIBLE);
                } else {
                    //loading failed, show the retry layout
                    bar.setVisibility(View.GONE);
                    error.setVisibility(View.VISIBLE);
                    fragment_category_recycler.setVisibility(View.GONE);
                }
            }

        });
    }

    /**
     * Fetches categories for the device's country and copies the children with a positive count
     * into data_list_prod. The callback gets true only when the body and its children list are
     * present; an empty children list still counts as success with no rows.
     */
    private void load_Menu(final Fr_EG_MethodSuccessSM callBack) {
        // Builds a separate ApiInterface from ApiClient for this call instead of the field made in
        // initViews.
        ApiInterface apiInterface = ApiClient.createWithoutChannel();
        // The device country code is upper-cased before it is sent, so a code such as "eg" goes
        // out as "EG".
        Call<Category_Model> call_prod = apiInterface.Category_Model(Utils.getDeviceCountryCode(this).toUpperCase());
        call_prod.enqueue(new Callback<Category_Model>() {
            @Override
            public void onResponse(Call<Category_Model> call, Response<Category_Model> response) {
                // Any successful HTTP response ends the 401 retry cycle by resetting Token_Loop to
                // 0.
                if (response.isSuccessful()) {
                    Token_Loop = 0;
                    if (response.body() != null) {
                        model_prod = response.body();
                        data_list_prod.clear();
                        if (model_prod.getChildren() != null) {
                            for (int i = 0; i < model_prod.getChildren().size(); i++) {
                                // Children with a count of 0 or less are left out; for counts [3,
                                // 0, 5] two rows are shown. The adapter is rebuilt and set for
                                // each kept child, so the last one set holds the full filtered
                                // list.
                                if (model_prod.getChildren().get(i).getCount() > 0) {
                                    data_list_prod.add(model_prod.getChildren().get(i));
                                    category_adapter = new Fr_EG_Fragment_Category_Adapter(data_list_prod, Fr_EG_MainActivityView.this);
                                    fragment_category_recycler.setAdapter(category_adapter);
                                }
                            }
                            callBack.InterfaceMethod(true);
                        } else {
                            callBack.InterfaceMethod(false);
                        }
                    } else {
                        callBack.InterfaceMethod(false);
                    }
                } else {
                    // A 401 triggers at most one token refresh in a row: with Token_Loop at 0 the
                    // token is refreshed and the menu reloaded, and Token_Loop becomes 1. A second
                    // 401 before any success then reports failure straight away instead of
                    // refreshing again.
                    if (response.code() == 401) {
                        if (Token_Loop > 0) {
                            callBack.InterfaceMethod(false);
                        } else {

                            // On a successful refresh the callback is not called here; the reload
                            // started by refresh_menu reports the outcome to its own callback
                            // instead.
                            new Refresh_Token(Fr_EG_MainActivityView.this).BackGroundToken(success -> {
                                if (success) {
                                    //refresh time
                                    refresh_menu();
                                    Token_Loop++;
                                } else {
                                    //time not refresh
                                    Toast.makeText(Fr_EG_MainActivityView.this, getString(R.string.failedtoken), Toast.LENGTH_SHORT).show();
                                    callBack.InterfaceMethod(false);
                                }
                            });
                        }
                    } else {
                        callBack.InterfaceMethod(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<Category_Model> call, Throwable t) {
                callBack.InterfaceMethod(false);
            }
        });
    }

    /**
     * Makes the status bar draw its own background and sets it transparent. The colour is read
     * through MyApplication.res when GlobalClass.isOnline is set and from this activity's
     * resources otherwise.
     */
    private void changeStatusBarColor() {
        //noinspection ConstantConditions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (GlobalClass.isOnline) {
                window.setStatusBarColor(MyApplication.res.getColor(R.color.transparent));
            } else {
                window.setStatusBarColor(getResources().getColor(R.color.transparent));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The preference helper must exist before initViews and the intent handling below, which
        // read the user id, token and language from it.
        super.onCreate(savedInstanceState);

        helper = new PreferenceHelper(this);
        // Data binding inflates the layout; binding.mainBar is later used to find the bottom
        // navigation view.
        binding = DataBindingUtil.setContentView(this, R.layout.fr_eg_activity_main);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        header_person = (LinearLayout) toolbar.findViewById(R.id.header_person);
        header_heart = (LinearLayout) toolbar.findViewById(R.id.header_heart);
        header_search = (LinearLayout) toolbar.findViewById(R.id.header_search);

        // Shake
        if (Constant.type == ConstantEnum.Type.demo) {
            // ShakeDetector initialization
            mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            // The shake detector exists only for the demo build type, and onResume and onPause
            // register and unregister it under the same check.
            mAccelerometer = Objects.requireNonNull(mSensorManager).getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            mShakeDetector = new ShakeDetector();
            mShakeDetector.setOnShakeListener(new ShakeDetector.OnShakeListener() {
                @Override
                public void onShake(int count) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                }
            });
        }

        // Starts the background service at launch; the alarm receiver below calls the same service
        // again when a token refresh fails.
        new RunService(this).call(2);

        // Must be registered before any alarm broadcast is sent; it is marked not exported so only
        // broadcasts from inside the app reach it, and onDestroy unregisters it.
        IntentFilter filter = new IntentFilter("alaram_received"); // to receive the broadcast and refresh the token
        registerReceiver(alarm_receiver, filter, Context.RECEIVER_NOT_EXPORTED);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        // Lets the window draw under the system bars and hides the navigation bar in immersive
        // mode; onResume and both sheets' back handlers apply the same flags again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        // initViews must run before anything that touches bottomNavigationView, including the
        // intent routing and onNewIntent below.
        initViews();
        // Initial tab selection is done only on a fresh start; after a configuration change the
        // restored state is left as it is.
        if (savedInstanceState == null) {
            // get data from cart to check the order complete
            Intent mIntent = getIntent();
            // The "order_complete" extra picks the first tab: "clear_Frag" empties the fragment
            // back stack and shows home, "visit_cart" shows the cart, and any other value shows
            // home.
            if (mIntent.getStringExtra("order_complete") != null) {
                String data = mIntent.getStringExtra("order_complete");
                switch (data) {
                    case "clear_Frag":
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        // Queues one pop per back stack entry and then a pop of everything, so the
                        // stack ends up empty once the queued pops run.
                        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                            fragmentManager.popBackStack();
                        }
                        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        bottomNavigationView.setSelectedItemId(R.id.navigation_home);
                        break;
                    case "visit_cart":
                        bottomNavigationView.setSelectedItemId(R.id.navigation_cart);
                        break;
                    default:
                        bottomNavigationView.setSelectedItemId(R.id.navigation_home);
                        break;
                }
            } else {
                bottomNavigationView.setSelectedItemId(R.id.navigation_home);
            }

        }
        /////////////// print key ////////////////////////////////////
        printhashkey();
        // Routes the launch intent through the same code as later intents, so a checkout or
        // category extra on the first launch acts the same as on a later delivery.
        onNewIntent(getIntent()); // handles the extras of the launch intent
        // Sets the wishlist tab's visibility from the saved preference before the user sees the
        // bar.
        setPages();
        // To show dialog for rate the app
        AppRate.with(this)
                .setStoreType(StoreType.GOOGLEPLAY)
                .setInstallDays((byte) 0)
                .setLaunchTimes((byte) 5)
                .setRemindInterval((byte) 2)
                .setRemindLaunchTimes((byte) 2)
                .setShowLaterButton(true)
                .setDebug(false)
                .setOnClickButtonListener(new OnClickButtonListener() { // callback listener.
                    @Override
                    public void onClickButton(byte which) {
                        Log.d(MainActivityView.class.getName(), Byte.toString(which));
                    }
                })
                .monitor();
        // The rate dialog is skipped when Google Play services is missing, since the store type is
        // Google Play; in every other case the library decides from the thresholds set above
        // whether to show it.
        if (AppRate.with(this).getStoreType() == StoreType.GOOGLEPLAY) {
            GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
            int responseCode = googleApiAvailability.isGooglePlayServicesAvailable(this);
            if (responseCode == ConnectionResult.SERVICE_MISSING) {
                // Google play services is missing; do nothing.
            } else {
                //Show a dialog if meets conditions
                AppRate.showRateDialogIfMeetsConditions(this);
            }
        } else {
            //Show a dialog if meets conditions
            AppRate.showRateDialogIfMeetsConditions(this);
        }
    }

    /**
     * Home and cart swap the fragment in R.id.fragment with commitAllowingStateLoss, so a
     * selection made from onResume or a receiver after state is saved does not throw. Category and
     * more open bottom sheets and still return true, which leaves them highlighted until a sheet's
     * back handler or onResume selects home again.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    Fr_EG_FrHomePageView home = new Fr_EG_FrHomePageView();
                    mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.replace(R.id.fragment, home);
                    mFragmentTransaction.commitAllowingStateLoss();
                    return true;
                case R.id.navigation_menu:
                    SystemClock.elapsedRealtime();
                    mLastClickTime = SystemClock.elapsedRealtime();
                    openCategory();

                    return true;

                // The wishlist is a separate activity; returning true highlights the tab until
                // onResume moves the selection back.
                case R.id.navigation_fav:
                    SystemClock.elapsedRealtime();
                    mLastClickTime = SystemClock.elapsedRealtime();
                    startActivity(new Intent(Fr_EG_MainActivityView.this, Fr_EG_AcWishListView.class));
                    return true;
                case R.id.navigation_more:
                    SystemClock.elapsedRealtime();
                    mLastClickTime = SystemClock.elapsedRealtime();
                    openMore();

                    return true;
                case R.id.navigation_cart:
                    Fr_EG_FrMyCartView cartScreenFragment = new Fr_EG_FrMyCartView();
                    mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.replace(R.id.fragment, cartScreenFragment);
                    mFragmentTransaction.commitAllowingStateLoss();
                    return true;
            }
            return false;
        }
    };

    /**
     * Adds the fragment on top of the current one with slide animations and a back stack entry, so
     * back returns to the previous fragment. onResume empties the back stack, so such entries do
     * not survive leaving and returning to this screen.
     */
    private void showFragment(Fragment fragment) {
        FragmentManager fm = mFragmentManager;
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.pop_out, R.anim.pop_in);
        fragmentTransaction.add(R.id.fragment, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }


    /**
     * Wires the toolbar buttons, the fragment manager, the bottom bar and the connectivity
     * receiver. apiInterface is created here before getStaticPages uses it, and mFragmentManager
     * must be set before any navigation selection replaces a fragment.
     */
    private void initViews() {
        changeStatusBarColor();
        apiInterface = DataServiceGenerator.getClient().create(ApiInterface.class);
        header_person.setOnClickListener(this);
        header_heart.setOnClickListener(this);
        header_search.setOnClickListener(this);
        mFragmentManager = getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();
        bottomNavigationView = (BottomNavigationView) binding.mainBar.findViewById(R.id.navigation);
        // The connectivity receiver is registered once per instance and unregistered in onDestroy.
        networkStateReceiver = new NetworkStateReceiver();
        networkStateReceiver.addListener(this);
        this.registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // The b84 build type recolours the bar and swaps the home and category icons; other types
        // keep the layout's defaults.
        if (Constant.type == ConstantEnum.Type.b84) {
            bottomNavigationView.setBackgroundColor(getResources().getColor(R.color.Fr_EG_Primary));
            Menu menu = bottomNavigationView.getMenu();
            menu.findItem(R.id.navigation_home).setIcon(R.drawable.b84_home_active);
            menu.findItem(R.id.navigation_menu).setIcon(R.drawable.b84_category_active);
        }
        bottomNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        getStaticPages();

        // Same resource choice as changeStatusBarColor: MyApplication.res when online, otherwise
        // this activity's resources.
        if (GlobalClass.isOnline){
            toolbar.setBackgroundColor(MyApplication.res.getColor(R.color.transparent));
        }else {
            toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    /**
     * Preloads the static pages into pagesResponse with the saved access token as a bearer header.
     * Errors are ignored, so pagesResponse keeps its previous value, and openMore requests the
     * pages again anyway.
     */
    public void getStaticPages() {
        apiInterface.getStaticPages("Bearer " + helper.getAccess_token())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StaticPagesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(StaticPagesResponse response) {
                        pagesResponse = response;
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Opens the static page detail screen, passing the page body under "pageDetails" and its title
     * under "pageName".
     */
    public void OnItemClick(String pageDetails, String pageName) {
        Intent intent = new Intent(Fr_EG_MainActivityView.this, Fr_EG_AcStaticPagesDetails.class);
        intent.putExtra("pageDetails", pageDetails);
        intent.putExtra("pageName", pageName);
        startActivity(intent);
    }

    /**
     * Shows or hides the wishlist tab from the saved WISH_LIST preference: "1" shows it, any other
     * non-empty value hides it, and null or empty leaves the tab as it is.
     */
    public void setPages() {
        ArrayList<MenuPagesModel> pagesModelArrayList = new ArrayList<>();
        if (helper.getWISH_LIST() != null && !helper.getWISH_LIST().equals("")) {
            if (helper.getWISH_LIST().equals("1")) {
                MenuItem navFav = bottomNavigationView.getMenu().findItem(R.id.navigation_fav);
                navFav.setVisible(true);
                MenuPagesModel wishListPage = new MenuPagesModel();
                wishListPage.setName(getResources().getString(R.string.wishlist));
                wishListPage.setCode(0);
                // The wishlist count is read from WishlistHelper every time this runs, so it
                // reflects the current saved items.
                WishlistHelper db = new WishlistHelper();
                wishListPage.setWishListNum(String.valueOf(db.Get_DB_ID_Array(this).size()));

                pagesModelArrayList.add(wishListPage);
            } else {
                MenuItem navFav = bottomNavigationView.getMenu().findItem(R.id.navigation_fav);
                navFav.setVisible(false);
            }
        }

        MenuPagesModel myOrdersPage = new MenuPagesModel();
        myOrdersPage.setName(getResources().getString(R.string.my_orders));
        myOrdersPage.setCode(1);

        MenuPagesModel recentViewedPage = new MenuPagesModel();
        recentViewedPage.setName(getResources().getString(R.string.recent_viewed));
        recentViewedPage.setCode(2);

        MenuPagesModel settings = new MenuPagesModel();
        settings.setName(getResources().getString(R.string.settings));
        settings.setCode(3);

        pagesModelArrayList.add(myOrdersPage);
        pagesModelArrayList.add(recentViewedPage);
        pagesModelArrayList.add(settings);
    }

    /**
     * Maps the menu codes set in openMore and setPages to screens: 0 wishlist, 1 orders, 2
     * recently viewed, 3 interests, 4 settings, 5 sign in, 6 sign out. Unknown codes do nothing.
     */
    public void sendPageName(int code) {
        if (code == 0) {
            startActivity(new Intent(Fr_EG_MainActivityView.this, Fr_EG_AcWishListView.class));
        } else if (code == 1) {
            // Orders need a signed-in user; without a user id the sign-in screen opens instead.
            if (helper.getUser_ID() != null && !helper.getUser_ID().equals("")) {
                startActivity(new Intent(Fr_EG_MainActivityView.this, Fr_EG_AcMyOrderView.class));
            } else {
                startActivity(new Intent(Fr_EG_MainActivityView.this, Fr_EG_AcMainSignIn.class));
            }
        } else if (code == 2) {
            startActivity(new Intent(Fr_EG_MainActivityView.this, Fr_EG_AcRecentViewedView.class));
        } else if (code == 3) {
            startActivity(new Intent(Fr_EG_MainActivityView.this, Fr_EG_MyInterestsActivity.class));
        }
        else if (code == 4) {
            startActivity(new Intent(Fr_EG_MainActivityView.this, Fr_EG_AcSettingsView.class));
        }
        else if (code == 5) {
            startActivity(new Intent(Fr_EG_MainActivityView.this, Fr_EG_AcMainSignIn.class));
        }

        else if (code == 6) {
            // Sign-out runs only when the dialogue reports 1; after clearing the user it refreshes
            // the menu state, hides the account sheet, returns to home and restores immersive
            // mode.
            Utility.LogoutDialogue(Fr_EG_MainActivityView.this, R.style.DialogAnimation, result -> {
                if (result == 1) {
                    helper.signOutUSer();
                    user_update();
                    if (mBottomSheetDialog != null) {
                        mBottomSheetDialog.hide();
                    }
                    bottomNavigationView.setSelectedItemId(R.id.navigation_home);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

                        getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_IMMERSIVE
                                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    }
                }
            });
        }
    }

    /**
     * Handles deep-link style extras both from onCreate and from later deliveries. "intent_type"
     * equal to "isProceedToCheckout" selects the cart, and "type" equal to "taxon" opens the
     * category screen. Objects.equals makes a missing extra simply not match.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String key = "intent_type";

        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (Objects.equals(bundle.getString(key), "isProceedToCheckout")) {
                bottomNavigationView.setSelectedItemId(R.id.navigation_cart);
            }

            String key_type = "type";
            if (Objects.equals(bundle.getString(key_type), "taxon")) {
                Intent intent_filter = new Intent(this, Fr_EG_MainCategoryActivity.class);
                intent_filter.putExtra("productDetails", "Category");
                // The category code comes from the "taxon" extra; the title comes from the extra
                // named after the saved language, so with language "ar_EG" it is read from the
                // "ar_EG" extra. An unknown or missing language falls back to the taxon code
                // itself.
                intent_filter.putExtra("product_code", bundle.getString("taxon"));
                if (helper.getlanguage() != null) {
                    switch (helper.getlanguage()) {
                        case "en_US":
                            intent_filter.putExtra("tittle", bundle.getString("en_US"));
                            break;
                        case "ar_EG":
                            intent_filter.putExtra("tittle", bundle.getString("ar_EG"));
                            break;
                        default:
                            intent_filter.putExtra("tittle", bundle.getString("taxon"));
                            break;
                    }
                } else {
                    intent_filter.putExtra("tittle", bundle.getString("taxon"));
                }
                this.startActivity(intent_filter);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Marks the screen visible for the receiver, which updates menus and forwards menu
        // selections only while this is true.
        active = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        active = false;
    }

    @Override
    public void onClick(View v) {
        // Each header button is debounced with the shared timestamp. The person button opens the
        // profile for a signed-in user and sign-in otherwise.
        switch (v.getId()) {
            case R.id.header_person:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (helper.getUser_ID() != null && !helper.getUser_ID().equals("")) {
                    startActivity(new Intent(Fr_EG_MainActivityView.this, Fr_EG_AcProfileView.class));
                } else {
                    startActivity(new Intent(Fr_EG_MainActivityView.this, Fr_EG_AcMainSignIn.class));
                }
                break;
            case R.id.header_heart:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                startActivity(new Intent(Fr_EG_MainActivityView.this, Fr_EG_AcWishListView.class));
                break;
            case R.id.header_search:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                startActivity(new Intent(Fr_EG_MainActivityView.this, Fr_EG_AcSearchResultView.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // A non-null field means the account sheet has been opened at least once; it is hidden and
        // home is selected so the More tab is not left highlighted.
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.hide();
            bottomNavigationView.setSelectedItemId(R.id.navigation_home);
        }
        // Applies navigation requests that arrived by broadcast while the screen was hidden. The
        // cart check runs after the back check, so if both are set the cart tab wins.
        if (isBack) {
            bottomNavigationView.setSelectedItemId(R.id.navigation_home);
            isBack = false;
        }
        if (isCart) {
            bottomNavigationView.setSelectedItemId(R.id.navigation_cart);
            isCart = false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        // The locale is applied only when a language is saved.
        if (helper.getlanguage() != null && !helper.getlanguage().equals("")) {
            setLocal();
        }
        // A "complete" cart status means the order finished: the saved order is cleared and every
        // product is removed from the cart database. The open, clear and close order is needed for
        // the adapter to have a database to work on.
        if (helper.getCart_Status() != null && helper.getCart_Status().equals("complete")) {
            helper.clearOrder();
            //////////////////// Remove all products from DB //////////////////////
            DB_Cart_Adapter dbCart = new DB_Cart_Adapter(this);
            dbCart.open();
            dbCart.clear();
            dbCart.close();
            ///////////////////////////////////////////////////////////////////////
        }
        // super.onResume runs after the selection and cart cleanup above, so those changes are
        // already in place when the activity resumes.
        super.onResume();
        // Shake
        if (Constant.type == ConstantEnum.Type.demo) {
            // Pairs with the unregister in onPause so the accelerometer is only listened to while
            // the screen is in the foreground.
            mSensorManager.registerListener(mShakeDetector, mAccelerometer, SensorManager.SENSOR_DELAY_UI);
        }
        // Copies the saved tokens and host name into GlobalClass on every resume; empty or null
        // preferences leave the previous global values in place.
        if (helper.getAccess_token() != null && !helper.getAccess_token().equals("")) {
            GlobalClass.accessToken = helper.getAccess_token();
        }

        if (helper.getRefresh_token() != null && !helper.getRefresh_token().equals("")) {
            GlobalClass.refresh_token = helper.getRefresh_token();
        }

        if (helper.getHost_name() != null && !helper.getHost_name().equals("")) {
            GlobalClass.host_name = helper.getHost_name();
        }
        user_update();
        // register the broadcast receiver once
        if (receiver == null) {
            // Registered here and not in onCreate, but only the first time, because receiver is
            // never cleared; the action and the message key in Receiver are literal strings and
            // must match what senders use.
            receiver = new Receiver();
            IntentFilter i = new IntentFilter("@string/bc");
            this.registerReceiver(receiver, i, Context.RECEIVER_NOT_EXPORTED);
            isReciverRegistered = true;
        }

        // Empties the fragment back stack on every resume, so fragments added by showFragment
        // never remain after the user leaves and comes back.
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
            fm.popBackStack();
        }
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        // The update check runs only when Google Play services is available.
        if (Utils.IsGMSAvailable(this)) {
            Utils.Update(this, true);
        }
        // The message name matches the Receiver case that rebuilds the cart badge, so the count is
        // refreshed each time the screen returns.
        BroadcastHelper.sendInform(this, "MenuCartUpdatequick");
    }

    /**
     * Recreates the preference helper and applies Arabic when the saved "LANGUAGE_CODE" is "ar" in
     * any letter case, and English for every other value.
     */
    private void setLocal() {
        helper = new PreferenceHelper(this);
        if (helper.getData("LANGUAGE_CODE").equalsIgnoreCase("ar")) {
            Utility.setLocale(this, "ar");
        } else {
            Utility.setLocale(this, "en");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Shake
        if (Constant.type == ConstantEnum.Type.demo) {
            // Stops shake detection while paused; the same build type check as in onResume keeps
            // register and unregister paired.
            mSensorManager.unregisterListener(mShakeDetector);
        }
    }

    @Override
    protected void onDestroy() {
        // Each receiver is unregistered exactly once, matching its registration in onCreate,
        // initViews or onResume.
        if (isReciverRegistered) {
            if (receiver != null)
                this.unregisterReceiver(receiver);
        }
        this.unregisterReceiver(alarm_receiver);
        this.unregisterReceiver(networkStateReceiver);
        // Location updates were only requested if both the manager and the listener were stored,
        // so they are removed only in that case.
        if (mLocationManager != null && mLocationListener != null) {
            mLocationManager.removeUpdates(mLocationListener);
        }

        super.onDestroy();
    }

    /**
     * Refreshes the menu state after a sign-in, sign-out or wishlist change; it currently rebuilds
     * the pages and the wishlist tab visibility.
     */
    private void user_update() {
        setPages();
    }

    /**
     * Logs a SHA digest of every signing certificate of this package, Base64 encoded, under the
     * "KeyHash:" tag. Both exceptions are swallowed, so on failure nothing is logged.
     */
    public void printhashkey() {
        try {

            PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }

        } catch (PackageManager.NameNotFoundException ignored) {

        } catch (NoSuchAlgorithmException ignored) {
        }
    }

    /**
     * Dispatches app-internal messages by the string stored under its message extra key. Menu
     * updates and menu selections act only while the screen is visible, while back and cart
     * requests are saved as flags for onResume, so they take effect even if received while another
     * screen was on top.
     */
    private class Receiver extends BroadcastReceiver {
        public void onReceive(Context arg0, Intent intent) {
            String message = intent.getStringExtra("@string/mn");

            // Null or empty messages are ignored, and unknown messages fall through the switch
            // without effect.
            if (message != null && message.length() > 0) {
                switch (message) {
                    case "menu_wish_list_updatequick":
                    case "user_update_menuquick":
                        if (active) {
                            user_update();
                        }
                        break;
                    case "home_back":
                        isBack = true;
                        break;
                    case "to_cart":
                        isCart = true;
                        break;
                    // Forwards the chosen category's "code" and "name" extras in a new
                    // "load_action" intent, so the component listening for "Load_Products_Main"
                    // can load its products.
                    case "menu_selectedquick":
                        if (active) {
                            Intent intent_menu = new Intent("load_action");
                            intent_menu.putExtra("code", intent.getStringExtra("code"));
                            intent_menu.putExtra("name", intent.getStringExtra("name"));
                            BroadcastHelper.sendInform(Fr_EG_MainActivityView.this, "Load_Products_Main", intent_menu);
                        }
                        break;
                    // Rebuilt even when the screen is hidden, so the badge is already current when
                    // the user returns.
                    case "MenuCartUpdatequick":
                        setNotificationBadge();

                        break;
                }
            }
        }
    }

    /**
     * Replaces the cart tab's badge with a fresh one showing the current cart count. The previous
     * badge is removed first so repeated updates do not stack badges on the tab.
     */
    private void setNotificationBadge() {
        @SuppressLint("RestrictedApi")
        BottomNavigationItemView itemView = bottomNavigationView.findViewById(R.id.navigation_cart);
        View badge = LayoutInflater.from(this).inflate(R.layout.fr_eg_component_tabbar_badge, itemView, false);
        if (cartBadge != null) {
            itemView.removeView(cartBadge);
        }
        cartBadge = badge;
        TextView cartBadgeTextView = badge.findViewById(R.id.notificationsBadgeTextView);
        // A count of 3 shows "3" and a count of 0 shows "0"; a negative count adds no badge,
        // though the previous one has already been removed.
        int Cart_Size_cat = MainCategoryActivity.Cart_Size_Check(this);
        if (Cart_Size_cat >= 1) {
            itemView.addView(badge);
            cartBadgeTextView.setText(String.valueOf(Cart_Size_cat));
        } else if (Cart_Size_cat == 0) {
            itemView.addView(badge);
            cartBadgeTextView.setText(String.valueOf(0));
        }
    }

    @Override
    public void networkAvailable() {
    }

    @Override
    public void networkUnavailable() {
    }

    // Location
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Location work starts on the first touch of the activity rather than at launch. Without
        // either location permission it requests both, using request code 0 on Android M and
        // above, and returns. In that branch the new listener is not stored, so
        // onRequestPermissionsResult only starts updates if a listener was stored earlier.
        if (!hasStarted) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            LocationListener locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {

                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {

                }

                @Override
                public void onProviderEnabled(String provider) {

                }

                @Override
                public void onProviderDisabled(String provider) {

                }
            };
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(permissions, 0);
                }
                hasStarted = true;
                return super.onTouchEvent(event);
            }

            // The manager and listener are kept so onDestroy can remove the updates.
            mLocationManager = locationManager;
            mLocationListener = locationListener;
            // Zero minimum time and distance request updates from the network provider as often as
            // it delivers them.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                    0, 0, locationListener);
            hasStarted = true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, int[] grantResults) {
        // the result array is empty when the permission request was interrupted
        if (grantResults.length >= 2
                && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
            // Permissions are checked again because requestLocationUpdates requires a granted
            // permission; if neither is held, nothing is started. The request code is not checked,
            // so any permission result with two entries comes through here.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // Updates start only with a listener stored earlier; grantResults such as [DENIED,
            // GRANTED] pass the check above, yet without a stored listener no request is made.
            if (mLocationListener != null) {
                mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                        0, 0, mLocationListener);
            }
            hasStarted = true;
        }
    }
}
