/*
 * Runs the main storefront screen of template one: a toolbar, a side drawer and a bottom
 * navigation bar that swaps home, category and cart fragments into R.id.fragment. onCreate builds
 * the views through initViews, picks the first tab from launch extras and passes the launch intent
 * to onNewIntent. onResume refreshes locale, tokens and cart state, then user_update fetches
 * contact info and rebuilds the drawer menu through setPages, whose rows lead to sendPageName by
 * code. Broadcast receivers registered here drive token refresh, badge updates and tab resets and
 * are unregistered in onDestroy. The static active flag, true between onStart and onStop, gates
 * most Receiver messages.
 */
package com.store.businessboomers.store_app_interface.template_one.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Adapter;
import com.store.businessboomers.store_app_interface.comman.helpers.BroadcastHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.ConstantEnum;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.NetworkStateReceiver;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utility;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.helpers.WishlistHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.shake.ShakeDetector;
import com.store.businessboomers.store_app_interface.comman.services.authorization.Token;
import com.store.businessboomers.store_app_interface.comman.services.models.GetContactInfo;
import com.store.businessboomers.store_app_interface.comman.services.models.MenuPagesModel;
import com.store.businessboomers.store_app_interface.comman.services.models.StaticPagesResponse;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.databinding.OneActivityMainBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.MainActivityView;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.filter.MainCategoryActivity;
import com.store.businessboomers.store_app_interface.template_one.adapters.One_MenuPageAdapter;
import com.store.businessboomers.store_app_interface.template_one.adapters.One_StaticPagesAdapter;
import com.store.businessboomers.store_app_interface.template_one.ui.checkout.One_FrMyCartView;
import com.store.businessboomers.store_app_interface.template_one.ui.filter.One_MainCategoryActivity;
import com.store.businessboomers.store_app_interface.template_one.ui.home.One_AcStaticPagesDetails;
import com.store.businessboomers.store_app_interface.template_one.ui.home.One_FrHomePageView;
import com.store.businessboomers.store_app_interface.template_one.ui.my_orders.One_AcMyOrderView;
import com.store.businessboomers.store_app_interface.template_one.ui.profile.One_AcProfileView;
import com.store.businessboomers.store_app_interface.template_one.ui.profile.One_FrRecentViewedView;
import com.store.businessboomers.store_app_interface.template_one.ui.profile.One_FrWishListView;
import com.store.businessboomers.store_app_interface.template_one.ui.profile.One_MyInterestsActivity;
import com.store.businessboomers.store_app_interface.template_one.ui.sign_in.One_AcMainSignIn;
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

/**
 * Clicks from the three toolbar buttons and the drawer profile header all arrive in onClick, and
 * the NetworkStateReceiver callbacks this class provides do nothing.
 */
public class One_MainActivityView extends AppCompatActivity implements View.OnClickListener, NetworkStateReceiver.NetworkStateReceiverListener {
    private PreferenceHelper helper;
    private OneActivityMainBinding binding;
    private ApiInterface apiInterface;
    private StaticPagesResponse pagesResponse;
    private One_StaticPagesAdapter pagesAdapter;
    private DrawerLayout drawer;
    private BottomNavigationView bottomNavigationView;
    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;
    private NetworkStateReceiver networkStateReceiver;
    public static boolean InterestUpdated;
    /**
     * Static, so it is shared by every instance; true from onStart to onStop, and Receiver ignores
     * most messages while it is false.
     */
    private static boolean active;
    private NavigationView navigationView;
    private Receiver receiver;
    private Toolbar toolbar;
    private LinearLayout header_person, header_heart, header_search;
    /**
     * Answers the "alaram_received" action registered in onCreate: it asks Token for a background
     * token refresh and, when that reports false, calls RunService again with 600.
     */
    private BroadcastReceiver alarm_receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            new Token(One_MainActivityView.this).BackGroundToken(One_MainActivityView.this, result -> {
                if (!result) {
                    new RunService(One_MainActivityView.this).call(600);
                }
            });
        }
    };
    private SensorManager mSensorManager;
    private Sensor mAccelerometer;
    private ShakeDetector mShakeDetector;
    /**
     * Time of the last accepted tap from SystemClock.elapsedRealtime; onClick and the shake
     * listener share it, so any tap within 500 ms of an accepted one is dropped.
     */
    private long mLastClickTime = 0;
    /**
     * Set only after onTouchEvent starts location updates, so onDestroy removes updates only in
     * that case.
     */
    private LocationManager mLocationManager;
    private LocationListener mLocationListener;
    /**
     * The badge view currently attached to the cart tab, kept so setNotificationBadge can remove
     * it before adding a new one instead of stacking badges.
     */
    private View cartBadge;
    /**
     * True once Receiver is registered in onResume; onDestroy unregisters it only then.
     */
    private boolean isReciverRegistered = false;
    /**
     * Set on the first touch the activity handles, whether or not location permission was granted,
     * so location setup is tried once per instance.
     */
    private boolean hasStarted = false;
    /**
     * Phone number of the first branch when that branch is flagged for WhatsApp; setPages adds the
     * chat row only when it is non-empty, and sendPageName builds the chat link from it.
     */
    String whatsapp = "";
    boolean isWhatsapp = false;

    //onCreate method
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before initViews, since getStaticPages reads the access token from it.
        helper = new PreferenceHelper(this);
        binding = DataBindingUtil.setContentView(this, R.layout.one_activity_main);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        header_person = toolbar.findViewById(R.id.header_person);
        header_heart = toolbar.findViewById(R.id.header_heart);
        header_search = toolbar.findViewById(R.id.header_search);
        new RunService(this).call(2);
        // The shake detector exists only in demo builds; onResume and onPause use the same check
        // because mSensorManager stays null otherwise.
        if (Constant.type == ConstantEnum.Type.demo) {
            mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            mAccelerometer = Objects.requireNonNull(mSensorManager).getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            mShakeDetector = new ShakeDetector();
            mShakeDetector.setOnShakeListener(count -> {
                // The shake listener only applies the 500 ms debounce and moves mLastClickTime
                // forward, so a shake also blocks button taps for half a second.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
            });
        }

        // Registered as not exported, so broadcasts from other apps do not reach alarm_receiver;
        // onDestroy unregisters it unconditionally.
        IntentFilter intentFilter = new IntentFilter("alaram_received");
        registerReceiver(alarm_receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);

        //Devices with Lollipop and higher
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        // initViews must run before the tab selection below and before onNewIntent, since both use
        // bottomNavigationView, which it assigns.
        initViews();
        // Only on a fresh start; after recreation the fragment manager restores the shown fragment
        // itself, so no tab is forced.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // The order_complete extra picks the first tab: clear_Frag empties the back stack and
            // shows home, visit_cart opens the cart, any other value shows home. Selecting an item
            // fires mOnNavigationItemSelectedListener, which commits the fragment.
            if (intent.getStringExtra("order_complete") != null) {
                switch (intent.getStringExtra("order_complete")) {
                    case "clear_Frag":
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        // popBackStack is asynchronous, so the count does not drop inside the
                        // loop; the loop queues one pop per entry, and the inclusive pop with a
                        // null name then removes whatever remains.
                        for (int entry = 0; entry < fragmentManager.getBackStackEntryCount(); entry++) {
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
        // Logs the signing certificate digests at debug level.
        printhashkey();
        // Runs the launch intent through the same extra handling as later intents, so an intent
        // that starts the activity can open the cart or a category.
        onNewIntent(getIntent());
        // AppRate records this launch through monitor, with thresholds of 1 install day, 5
        // launches, a remind interval of 2 and 2 remind launches; button presses are only logged.
        AppRate.with(this).setStoreType(StoreType.GOOGLEPLAY).setInstallDays((byte) 1).setLaunchTimes((byte) 5).setRemindInterval((byte) 2).setRemindLaunchTimes((byte) 2).setShowLaterButton(true).setDebug(false).setOnClickButtonListener(new OnClickButtonListener() {
            @Override
            public void onClickButton(byte which) {
                Log.d(MainActivityView.class.getName(), Byte.toString(which));
            }
        }).monitor();
        // With the GOOGLEPLAY store, the dialog is offered unless Play services are reported as
        // SERVICE_MISSING; other statuses, such as an outdated install, still allow it.
        if (AppRate.with(this).getStoreType() == StoreType.GOOGLEPLAY) {
            GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
            int StatusCode = googleApiAvailability.isGooglePlayServicesAvailable(this);
            if (StatusCode != ConnectionResult.SERVICE_MISSING) {
                AppRate.showRateDialogIfMeetsConditions(this);
            }
        } else {
            AppRate.showRateDialogIfMeetsConditions(this);
        }
    }

    /**
     * Applies AppThemeONE over the base theme with force set to true each time the theme is
     * requested, so its attributes override those of the manifest theme.
     */
    @Override
    public Resources.Theme getTheme() {
        Resources.Theme theme = super.getTheme();
        theme.applyStyle(R.style.AppThemeONE, true);
        return theme;
    }


    /**
     * Wires the toolbar buttons, the bottom navigation listener, the drawer toggle and the network
     * receiver, then starts loading the drawer's static pages. It relies on toolbar and the three
     * header views being found in onCreate first.
     */
    private void initViews() {
        changeStatusBarColor();
        apiInterface = DataServiceGenerator.getClient().create(ApiInterface.class);
        header_person.setOnClickListener(this);
        header_heart.setOnClickListener(this);
        header_search.setOnClickListener(this);
        mFragmentManager = getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();
        bottomNavigationView = binding.mainBar.findViewById(R.id.navigation);
        networkStateReceiver = new NetworkStateReceiver();
        networkStateReceiver.addListener(this);
        // Registered for the whole activity life and unregistered in onDestroy.
        registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        bottomNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Colours the drawer icon with OnePrimary; syncState then matches the icon to the drawer's
        // current open or closed state.
        toggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.OnePrimary));
        toggle.syncState();
        navigationView = findViewById(R.id.nav_view);
        getStaticPages();
        navigationView.findViewById(R.id.layoutProfile).setOnClickListener(this);
        // The mince build type hides the search button; header_search here is a local lookup of
        // the same view the field holds.
        if (Constant.type == ConstantEnum.Type.mince) {
            LinearLayout header_search = toolbar.findViewById(R.id.header_search);
            header_search.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the window draw its own status bar background and colours it OnePrimaryDark. When
     * GlobalClass.isOnline is set the colour is read from MyApplication.res instead of this
     * activity's resources.
     */
    private void changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (GlobalClass.isOnline) {
                window.setStatusBarColor(MyApplication.res.getColor(R.color.OnePrimaryDark));
            } else {
                window.setStatusBarColor(getResources().getColor(R.color.OnePrimaryDark));
            }
        }
    }

    /**
     * Fetches the static pages with the stored access token on the io scheduler and fills the
     * drawer's pagesList on the main thread. onNext keeps the response and onComplete builds the
     * list; on error onComplete is not called, so the list stays as the layout defines it.
     */
    public void getStaticPages() {
        apiInterface.getStaticPages("Bearer " + helper.getAccess_token()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<StaticPagesResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull StaticPagesResponse staticPagesResponse) {
                pagesResponse = staticPagesResponse;
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {
                RecyclerView recyclerView = drawer.findViewById(R.id.pagesList);
                ArrayList<StaticPagesResponse> pagesList = new ArrayList<>();
                // The same response object is added once per item with every item marked online,
                // so the list length equals the item count: for 2 items the adapter gets
                // [response, response].
                if (pagesResponse.getItems().size() > 0) {
                    for (int i = 0; i < pagesResponse.getItems().size(); i++) {
                        pagesResponse.getItems().get(i).setOnline(true);
                        pagesList.add(i, pagesResponse);
                    }
                    pagesAdapter = new One_StaticPagesAdapter(One_MainActivityView.this, pagesList, One_MainActivityView.this);
                    // With more than three items the list height is fixed at 530 pixels: four
                    // items give 530, while three keep the layout's own height.
                    if (pagesResponse.getItems().size() > 3) {
                        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                        layoutParams.height = 530;
                        recyclerView.setLayoutParams(layoutParams);
                    }
                }
                // With no items pagesAdapter is not rebuilt, so it keeps any earlier adapter, or
                // null on the first load, and the empty pagesList hides the view.
                recyclerView.setAdapter(pagesAdapter);
                if (pagesList.isEmpty()) {
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Opens the static page details screen with the given code in the pageDetails extra.
     */
    public void OnItemClick(String StaticCode) {
        startActivity(new Intent(this, One_AcStaticPagesDetails.class).putExtra("pageDetails", StaticCode));
    }

    /**
     * Rebuilds the drawer menu from stored preferences and the whatsapp field, then shows or hides
     * the branch row. user_update calls it after each contact info request, so the menu reflects
     * the sign-in state and the number fetched last.
     */
    public void setPages() {
        LinearLayout header_heart = toolbar.findViewById(R.id.header_heart);
        ArrayList<MenuPagesModel> pagesNames = new ArrayList<>();
        // The heart button is hidden whenever WISH_LIST has any value. For "1" the wishlist entry
        // takes its place in the menu.
        if (helper.getWISH_LIST() != null && !helper.getWISH_LIST().equals("")) {
            if (helper.getWISH_LIST().equals("1")) {
                header_heart.setVisibility(View.GONE);
                @SuppressLint("UseCompatLoadingForDrawables") MenuPagesModel favPage = new MenuPagesModel();
                favPage.setName(getResources().getString(R.string.wishlist));
                favPage.setCode(0);
                WishlistHelper dbHelper = new WishlistHelper();
                // The wishlist row's count is the number of ids in the wishlist database.
                favPage.setWishListNum(String.valueOf(dbHelper.Get_DB_ID_Array(this).size()));
                pagesNames.add(favPage);
            } else {
                header_heart.setVisibility(View.GONE);
            }
        }
        @SuppressLint("UseCompatLoadingForDrawables") MenuPagesModel orderPage = new MenuPagesModel();
        orderPage.setName(this.getResources().getString(R.string.my_orders));
        orderPage.setCode(1);
        pagesNames.add(orderPage);
        @SuppressLint("UseCompatLoadingForDrawables") MenuPagesModel recentlyPage = new MenuPagesModel();
        recentlyPage.setName(this.getResources().getString(R.string.recent_viewed));
        recentlyPage.setCode(2);
        pagesNames.add(recentlyPage);
        @SuppressLint("UseCompatLoadingForDrawables") MenuPagesModel settingsPage = new MenuPagesModel();
        settingsPage.setName(this.getResources().getString(R.string.settings));
        settingsPage.setCode(3);
        // Menu order is wishlist (0), my orders (1), recently viewed (2), profile (6), interests
        // (7), settings (3), then sign out (5) or sign in (4), then WhatsApp (8). The codes are
        // what sendPageName switches on.
        MenuPagesModel myProfile = new MenuPagesModel();
        myProfile.setName(this.getResources().getString(R.string.one_profile));
        myProfile.setCode(6);
        pagesNames.add(myProfile);
        MenuPagesModel myInterests = new MenuPagesModel();
        myInterests.setName(this.getResources().getString(R.string.my_interests));
        myInterests.setCode(7);
        pagesNames.add(myInterests);
        pagesNames.add(settingsPage);
        TextView username = navigationView.findViewById(R.id.username);
        // A non-empty user id counts as signed in: the header shows the first name if stored and
        // the menu ends with sign out; otherwise the header shows the default user name and a
        // sign-in row.
        if (helper.getUser_ID() != null && !helper.getUser_ID().equals("")) {
            navigationView.findViewById(R.id.userphoto);
            String fullName = helper.getFirst_Name();
            if (fullName != null) {
                username.setText(fullName);
            }
            MenuPagesModel logOutPage = new MenuPagesModel();
            logOutPage.setName(getResources().getString(R.string.sign_out));
            logOutPage.setCode(5);
            pagesNames.add(logOutPage);
        } else {
            navigationView.findViewById(R.id.userphoto);
            username.setText(this.getString(R.string.user_name));
            MenuPagesModel signInPage = new MenuPagesModel();
            signInPage.setName(this.getResources().getString(R.string.sign_in));
            signInPage.setCode(4);
            pagesNames.add(signInPage);
        }

        // whatsapp starts empty and only user_update changes it.
        if (!whatsapp.equals("")) {
            MenuPagesModel chatPage = new MenuPagesModel();
            chatPage.setName(this.getResources().getString(R.string.whatsApp));
            chatPage.setCode(8);
            pagesNames.add(chatPage);
        }

        // A new adapter with the full row list replaces the previous one on every call.
        One_MenuPageAdapter adapter = new One_MenuPageAdapter(this, pagesNames, this);
        ((RecyclerView) drawer.findViewById(R.id.appPagesList)).setAdapter(adapter);


        // The branch row shows only when IsMultiple_locations is "0" and a branch id and name are
        // stored; getIsMultiple_locations must not return null, since equals is called on it.
        if (helper.getIsMultiple_locations().equals("0") && helper.getBranchID() != null && helper.getBranchName() != null) {
            RelativeLayout branchLayout = drawer.findViewById(R.id.branchLayout);
            TextView branchName = drawer.findViewById(R.id.branchName);
            branchName.setText(helper.getBranchName());
            branchLayout.setVisibility(View.VISIBLE);
            branchLayout.setOnClickListener(v -> {
                if (helper.getIsMultiple_locations().equals("0")) {
                    // Picking a branch stores its id, refreshes the label from getBranchName,
                    // clears the back stack and reselects home so the home fragment is rebuilt
                    // after the change.
                    new Utils().Dialog_Multiple_locations(One_MainActivityView.this, false, R.style.DialogAnimation, result -> {
                        helper.setBranchID(String.valueOf(result));
                        branchName.setText(helper.getBranchName());
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        for (int entry = 0; entry < fragmentManager.getBackStackEntryCount(); entry++) {
                            fragmentManager.popBackStack();
                        }
                        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        bottomNavigationView.setSelectedItemId(R.id.navigation_home);
                    });

                }
            });
        } else {
            ((RelativeLayout) drawer.findViewById(R.id.branchLayout)).setVisibility(View.GONE);
        }

    }

    /**
     * Handles a drawer selection by code; the codes come from setPages. Codes 0 and 2 show the
     * wishlist and the recently viewed products in the main screen's content, as its tabs do.
     */
    public void sendPageName(int code) {
        // The drawer closes first, so a code that opens another activity leaves it shut on return.
        drawer.closeDrawer(GravityCompat.START);
        switch (code) {
            case 0:
                setTittle(getResources().getString(R.string.wishlist));
                // commitAllowingStateLoss lets the swap run even after the activity state is
                // saved; the fragment is not added to the back stack.
                mFragmentManager.beginTransaction().replace(R.id.fragment, new One_FrWishListView()).commitAllowingStateLoss();
                break;
            case 1:
                // Orders need a signed-in user; with no user id the sign-in screen opens instead.
                // Case 6 follows the same rule for the profile.
                if (helper.getUser_ID() == null || helper.getUser_ID().equals("")) {
                    Intent i = new Intent(this, One_AcMainSignIn.class);
                    startActivity(i);
                } else {
                    Intent i = new Intent(this, One_AcMyOrderView.class);
                    startActivity(i);
                }
                break;
            case 2:
                setTittle(getResources().getString(R.string.recent_viewed));
                mFragmentManager.beginTransaction().replace(R.id.fragment, new One_FrRecentViewedView()).commitAllowingStateLoss();
                break;
            case 3:
                Intent i = new Intent(this, One_AcSettingsView.class);
                startActivity(i);
                break;
            case 4:
                Intent in = new Intent(this, One_AcMainSignIn.class);
                startActivity(in);
                break;
            case 5:
                // The dialog reports 1 on confirmation; after helper.signOutUSer, user_update
                // rebuilds the menu from the changed preferences.
                Utility.LogoutDialogue(this, R.style.DialogAnimation, result -> {
                    if (result == 1) {
                        helper.signOutUSer();
                        user_update();
                    }
                });
                break;
            case 6:
                if (helper.getUser_ID() == null || helper.getUser_ID().equals("")) {
                    Intent inte = new Intent(this, One_AcMainSignIn.class);
                    startActivity(inte);
                } else {
                    Intent intent = new Intent(this, One_AcProfileView.class);
                    startActivity(intent);
                }
                break;
            case 7:
                Intent intent = new Intent(this, One_MyInterestsActivity.class);
                startActivity(intent);
                break;
            case 8:
                // The chat link is built only when the stored country_code is "EGP", with the
                // prefix +20 put before the number; for any other value the row does nothing.
                // getData must return non-null for this check.
                if(helper.getData("country_code").equals("EGP")){
                    String hp = "https://api.whatsapp.com/send?phone=" + "+20" + whatsapp;
                    try {
                        PackageManager pm = getPackageManager();
                        // getPackageInfo throws NameNotFoundException when the com.whatsapp
                        // package is absent, which shows the toast instead of opening the link.
                        pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                        Intent OpenUrl = new Intent(Intent.ACTION_VIEW);
                        OpenUrl.setData(Uri.parse(hp));
                        startActivity(OpenUrl);

                    } catch (PackageManager.NameNotFoundException e) {
                        Toast.makeText(this, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();

                    }
                }

                break;
        }
    }

    //onNewIntent Method
    @Override
    public void onNewIntent(Intent intent) {
        // Reads navigation requests from extras: isProceedToCheckout under intent_type selects the
        // cart tab, and a type of taxon opens the category screen for that taxon. The two checks
        // are independent, so one intent can trigger both.
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (Objects.equals(bundle.getString("intent_type"), "isProceedToCheckout")) {
                bottomNavigationView.setSelectedItemId(R.id.navigation_cart);
            }
            if (Objects.equals(bundle.getString("type"), "taxon")) {
                Intent intent1 = new Intent(this, One_MainCategoryActivity.class);
                intent1.putExtra("productDetails", "Category");
                intent1.putExtra("product_code", bundle.getString("taxon"));
                // The title comes from the extra named after the current language, en_US or ar_EG;
                // any other or missing language falls back to the taxon code itself.
                if (helper.getlanguage() != null) {
                    switch (helper.getlanguage()) {
                        case "en_US":
                            intent1.putExtra("tittle", bundle.getString("en_US"));
                            break;
                        case "ar_EG":
                            intent1.putExtra("tittle", bundle.getString("ar_EG"));
                            break;
                        default:
                            intent1.putExtra("tittle", bundle.getString("taxon"));
                            break;

                    }
                } else {
                    intent1.putExtra("tittle", bundle.getString("taxon"));
                }
                startActivity(intent1);
            }
        }
    }

    //onStart method
    @Override
    public void onStart() {
        super.onStart();
        // active is static, so with two instances the latest onStart or onStop sets it for both.
        active = true;
    }

    //onStop method
    @Override
    public void onStop() {
        super.onStop();
        active = false;
    }

    //onBackPressed method
    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only with the drawer shut does the default back
        // handling run.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Writes to the toolbarTittle text view inside the toolbar; the tab listener and sendPageName
     * both use it.
     */
    public void setTittle(String tittle) {
        TextView toolbarTittle = toolbar.findViewById(R.id.toolbarTittle);
        toolbarTittle.setText(tittle);
    }

    //onClick method
    @Override
    public void onClick(View view) {
        // Every button shares mLastClickTime, so a tap within 500 ms of the last accepted one is
        // ignored: an accepted tap at 1,000 ms followed by one at 1,300 ms drops the second, since
        // 300 is under 500.
        switch (view.getId()) {
            case R.id.header_person:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (helper.getUser_ID() == null || helper.getUser_ID().equals("")) {
                    Intent intent = new Intent(this, One_AcMainSignIn.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, One_AcProfileView.class);
                    startActivity(intent);
                }
                break;
            case R.id.header_heart:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // The heart button only records the tap time; setPages hides it whenever a
                // wishlist setting is stored.
                break;
            case R.id.layoutProfile:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The drawer's profile header closes the drawer, then follows the same sign-in
                // check as the toolbar person button.
                drawer.closeDrawer(GravityCompat.START);
                if (helper.getUser_ID() == null || helper.getUser_ID().equals("")) {
                    Intent intent = new Intent(this, One_AcMainSignIn.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, One_AcProfileView.class);
                    startActivity(intent);
                }
                break;
            case R.id.header_search:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Intent i = new Intent(this, One_AcSearchResultView.class);
                startActivity(i);
                break;
        }
    }

    //onResume method
    @Override
    protected void onResume() {
        // The locale is set before super.onResume, and only when a non-empty language is stored.
        if (helper.getlanguage() != null && !helper.getlanguage().equals("")) {
            setLocal();
        }
        // A cart status of "complete" clears the stored order and empties the local cart database,
        // so a finished order does not stay in the cart.
        if (helper.getCart_Status() != null && helper.getCart_Status().equals("complete")) {
            helper.clearOrder();
            DB_Cart_Adapter dbadapter = new DB_Cart_Adapter(this);
            dbadapter.open();
            dbadapter.clear();
            dbadapter.close();
        }
        super.onResume();
        if (Constant.type == ConstantEnum.Type.demo) {
            mSensorManager.registerListener(mShakeDetector, mAccelerometer, SensorManager.SENSOR_DELAY_UI);
        }
        // The stored access token, refresh token and host name are copied into GlobalClass each
        // only when non-empty, so an empty stored value never overwrites what GlobalClass already
        // holds.
        if (helper.getAccess_token() != null && !helper.getAccess_token().equals("")) {
            GlobalClass.accessToken = helper.getAccess_token();
        }
        if (helper.getRefresh_token() != null && !helper.getRefresh_token().equals("")) {
            GlobalClass.refresh_token = helper.getRefresh_token();
        }
        if (helper.getHost_name() != null && !helper.getHost_name().equals("")) {
            GlobalClass.host_name = helper.getHost_name();
        }
        // Starts the contact info request whose callback rebuilds the drawer menu.
        user_update();
        // Receiver is created and registered once per instance, on the first resume, and stays
        // registered until onDestroy; its filter action is the literal text "@string/bc", which
        // senders must match exactly.
        if (receiver == null) {
            receiver = new Receiver();
            IntentFilter i = new IntentFilter("@string/bc");
            registerReceiver(receiver, i, Context.RECEIVER_NOT_EXPORTED);
            isReciverRegistered = true;
        }
        // Each resume pops every back stack entry, the same way as for clear_Frag in onCreate.
        FragmentManager fragmentManager = getSupportFragmentManager();
        for (int entry = 0; entry < fragmentManager.getBackStackEntryCount(); entry++) {
            fragmentManager.popBackStack();
        }
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // Utils.Update runs only when IsGMSAvailable reports the services present.
        if (Utils.IsGMSAvailable(this)) {
            Utils.Update(this, true);
        }

        // Sends MenuCartUpdatequick, the message Receiver answers by redrawing the cart badge;
        // that case does not check active.
        BroadcastHelper.sendInform(this, "MenuCartUpdatequick");


    }

    //setLocal method
    private void setLocal() {
        // Recreates the helper, then picks Arabic when the stored LANGUAGE_CODE is "ar" in any
        // letter case and English for every other value. getData must not return null here.
        helper = new PreferenceHelper(this);
        if (helper.getData("LANGUAGE_CODE").equalsIgnoreCase("ar")) {
            Utility.setLocale(this, "ar");
        } else {
            Utility.setLocale(this, "en");
        }
    }

    //onDestroy method
    @Override
    protected void onDestroy() {
        // Receiver is unregistered only if onResume registered it; alarm_receiver and
        // networkStateReceiver are registered unconditionally in onCreate and initViews, so they
        // are always removed. Location updates stop only when onTouchEvent started them.
        if (isReciverRegistered) {
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        }
        unregisterReceiver(alarm_receiver);
        unregisterReceiver(networkStateReceiver);
        if (mLocationManager != null && mLocationListener != null) {
            mLocationManager.removeUpdates(mLocationListener);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops shake events while paused; mSensorManager is set only in demo builds, matching the
        // check in onResume.
        if (Constant.type == ConstantEnum.Type.demo) {
            mSensorManager.unregisterListener(mShakeDetector);
        }
    }

    /**
     * Requests contact info and, in every outcome, rebuilds the drawer with setPages. A failed or
     * unsuccessful request clears whatsapp, while a successful reply whose first branch is not
     * flagged leaves the earlier number in place.
     */
    private void user_update() {
        ApiInterface apiInterface = DataServiceGenerator.createService(ApiInterface.class);
        apiInterface.getContactInfo().enqueue(new Callback<GetContactInfo>() {
            @Override
            public void onResponse(Call<GetContactInfo> call, Response<GetContactInfo> response) {
                if (response.isSuccessful()) {
                    // Only the first branch in the list is checked; the body must be non-null on a
                    // successful response for these calls.
                    if (response.body().getBranches().size() > 0) {
                        if (response.body().getBranches().get(0).isWhatsApp()) {
                            whatsapp = response.body().getBranches().get(0).getPhone();
                            isWhatsapp = true;
                        }
                    }
                    if (isWhatsapp) {
                        setPages();
                    } else {
                        setPages();
                    }
                } else {
                    whatsapp = "";
                    setPages();

                }
            }

            @Override
            public void onFailure(Call<GetContactInfo> call, Throwable t) {
                whatsapp = "";
                setPages();
            }
        });
    }

    /**
     * Hashes each signing certificate of this package with the SHA message digest and logs the
     * Base64 result under the KeyHash tag. A lookup or algorithm error is caught and nothing is
     * logged.
     */
    public void printhashkey() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : packageInfo.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {

        }
    }

    /**
     * Replaces the cart tab badge with a fresh one showing the count from
     * MainCategoryActivity.Cart_Size_Check. The new view is attached only for a count of zero or
     * more: 3 shows 3, 0 shows 0, and a negative count leaves the tab without a badge, since the
     * old one was already removed.
     */
    @SuppressLint("InflateParams")
    private void setNotificationBadge() {
        BottomNavigationItemView itemView = bottomNavigationView.findViewById(R.id.navigation_cart);
        View badge = LayoutInflater.from(this).inflate(R.layout.component_tabbar_badge, itemView, false);
        if (cartBadge != null) {
            itemView.removeView(cartBadge);
        }
        cartBadge = badge;
        TextView notificationsBadgeTextView = badge.findViewById(R.id.notificationsBadgeTextView);
        int num = MainCategoryActivity.Cart_Size_Check(this);
        if (num >= 1) {
            itemView.addView(badge);
            notificationsBadgeTextView.setText(String.valueOf(num));
        } else if (num == 0) {
            itemView.addView(badge);
            notificationsBadgeTextView.setText(String.valueOf(0));
        }
    }

    /**
     * A touch reaches this method only when no view handles it. The first one starts location
     * handling: without both permissions it asks for them on API 23 and up; otherwise it requests
     * network provider updates with no minimum time or distance. Manager and listener are kept for
     * onDestroy.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasStarted) {
            LocationManager LM = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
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
            // Permission is requested only when both are missing; holding either one is enough to
            // request updates.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                if (Build.VERSION.SDK_INT >= 23) {
                    this.requestPermissions(permissions, 0);
                }
                hasStarted = true;
                return super.onTouchEvent(event);
            } else {
                LM.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
                mLocationManager = LM;
                mLocationListener = locationListener;
                this.hasStarted = true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * requestCode is not checked; either of the first two results being granted is enough, and the
     * runtime check below confirms one permission is actually held before continuing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A cancelled permission dialog delivers an empty result array
        if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED || (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED))) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            // mLocationListener is assigned only in onTouchEvent once updates have started, so
            // updates are normally not requested on this path.
            if (mLocationListener != null) {
                mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, mLocationListener);
            }
            hasStarted = true;
        }
    }

    /**
     * Swaps a new home, category or cart fragment into R.id.fragment and sets the matching toolbar
     * title. Returning true marks the item selected; any other item id returns false and leaves
     * the selection unchanged. Each selection builds a new fragment instead of reusing the fields.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        private One_FrHomePageView frHomePage;
        private One_FrCategoryView frCategoryView;
        private One_FrMyCartView frMyCartView;

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    frHomePage = new One_FrHomePageView();
                    setTittle(getResources().getString(R.string.Home));
                    // commitAllowingStateLoss lets a tab switch triggered from a broadcast or from
                    // onCreate proceed even after state was saved.
                    mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.replace(R.id.fragment, frHomePage);
                    mFragmentTransaction.commitAllowingStateLoss();
                    return true;

                case R.id.navigation_menu:
                    setTittle(getResources().getString(R.string.category));
                    frCategoryView = new One_FrCategoryView();
                    mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.replace(R.id.fragment, frCategoryView);
                    mFragmentTransaction.commitAllowingStateLoss();
                    return true;

                case R.id.navigation_cart:
                    setTittle(getResources().getString(R.string.Cart));
                    frMyCartView = new One_FrMyCartView();
                    mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.replace(R.id.fragment, frMyCartView);
                    mFragmentTransaction.commitAllowingStateLoss();
                    return true;
            }
            return false;

        }
    };
    //networkAvailable method
    @Override
    public void networkAvailable() {

    }

    //networkUnavailable method
    @Override
    public void networkUnavailable() {

    }

    //Receiver class to interact with others class inside the app
    private class Receiver extends BroadcastReceiver {
        //onReceive method
        @Override
        public void onReceive(Context context, Intent intent) {
            // Messages arrive in an extra whose key is the literal text "@string/mn"; a missing or
            // empty message is ignored.
            String notifyMsg = intent.getStringExtra("@string/mn");
            if (notifyMsg == null || notifyMsg.length() <= 0) {
                return;
            }
            switch (notifyMsg) {
                // Leaving the cart clears the back stack and shows the home tab, but only while
                // the activity is started.
                case "cartPressedBackquick":
                    if (active) {
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        for (int entry = 0; entry < fragmentManager.getBackStackEntryCount(); entry++) {
                            fragmentManager.popBackStack();
                        }
                        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        bottomNavigationView.setSelectedItemId(R.id.navigation_home);
                        break;
                    }
                    break;
                // Wishlist and user changes both rebuild the drawer through user_update, so the
                // wishlist count and sign-in rows update.
                case "menu_wish_list_updatequick":
                    if (active) {
                        user_update();
                        break;
                    }
                    break;
                case "user_update_menuquick":
                    if (active) {
                        user_update();
                        break;
                    }
                    break;
                case "menu_selectedquick":
                    if (active) {
                        // Forwards the selected menu code and name as a load_action intent inside
                        // a Load_Products_Main broadcast.
                        Intent action = new Intent("load_action");
                        action.putExtra("code", intent.getStringExtra("code"));
                        action.putExtra("name", intent.getStringExtra("name"));
                        BroadcastHelper.sendInform(One_MainActivityView.this, "Load_Products_Main", action);
                        break;
                    }
                    break;
                case "MenuCartUpdatequick":
                 // Unlike the other cases, the badge is refreshed even while the activity is
                 // stopped.
                 setNotificationBadge();
                    break;
            }

        }
    }
}
