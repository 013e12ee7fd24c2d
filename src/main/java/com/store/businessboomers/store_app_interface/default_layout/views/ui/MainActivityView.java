/*
 * Runs the store's main screen: bottom tabs for home, cart and categories, a toolbar header, and a
 * navigation drawer filled from the server's static pages plus a menu built locally. Content lives
 * in the R.id.fragment container: picking a tab clears the back stack and replaces the content,
 * while category broadcasts add fragments on top through showFragment. State is shared through
 * PreferenceHelper (user ID, tokens, branch, language, cart status), GlobalClass, and the static
 * active flag, which gates most broadcast actions to the time the screen is visible. onCreate must
 * run initViews before it handles launch extras or calls onNewIntent, and onResume rebuilds the
 * drawer menu through user_update and setPages and refreshes the cart badge. It also schedules a
 * background token service, may show a rating prompt, listens for shakes in the demo type and
 * requests location once on the first touch.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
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
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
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
import com.store.businessboomers.store_app_interface.databinding.ActivityMainBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.MenuPageAdapter;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.StaticPagesAdapter;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.checkout.FrMyCartView;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.filter.FrMoriCategoryView;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.filter.LandingPageOfCategoryView;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.filter.MainCategoryActivity;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.home.AcStaticPagesDetails;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.home.FrHomePageView;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.my_orders.AcMyOrderView;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.profile.AcProfileView;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.profile.AcRecentViewedView;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.profile.AcWishListView;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.sign_in.AcMainSignIn;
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
 * Serves as the click listener for the toolbar header views and the drawer profile views, and as
 * the listener that initViews attaches to networkStateReceiver.
 */
public class MainActivityView extends AppCompatActivity implements View.OnClickListener, NetworkStateReceiver.NetworkStateReceiverListener {

    /**
     * Assigned only once location updates have been requested; onDestroy uses it with
     * mLocationListener to stop them.
     */
    private LocationManager mLocationManager;
    public static boolean InterestUpdated = false;
    private ImageView menu, search, heart, user;
    /**
     * The support fragment manager, set in initViews; each tab switch opens a fresh transaction on
     * it and stores it in mFragmentTransaction.
     */
    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;
    private BottomNavigationView bottomNavigationView;
    private NavigationView navigationView;
    private DrawerLayout drawer;
    /**
     * Read throughout for the token, user ID, language, branch and cart status; onCreate creates
     * it first because initViews and getStaticPages already need the access token.
     */
    private PreferenceHelper helper;
    private StaticPagesAdapter pagesAdapter;
    /**
     * Holds the response from onNext until onComplete builds the drawer's page list from it.
     */
    private StaticPagesResponse pagesResponse;
    private ActivityMainBinding binding;
    private ApiInterface apiInterface;
    /**
     * Created and registered only on the first onResume, because later resumes see it non-null and
     * skip registration.
     */
    private Receiver receiver;
    private Toolbar toolbar;
    private LinearLayout header_person, header_heart, header_search;
    /**
     * These three stay null unless Constant.type is demo, so every use of them sits behind the
     * same demo check.
     */
    private SensorManager mSensorManager;
    private ShakeDetector mShakeDetector;
    private Sensor mAccelerometer;
    /**
     * Handles the in-app "alaram_received" broadcast by refreshing the token in the background;
     * when the callback reports false, RunService is called again with 600.
     */
    private BroadcastReceiver alarm_receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            new Token(MainActivityView.this).BackGroundToken(MainActivityView.this, response -> {
                if (!response) {
                    new RunService(MainActivityView.this).call(600);
                }
            });
        }
    };
    /**
     * Phone number from the first branch returned by user_update; setPages adds the code 6 drawer
     * item only while this is non-empty.
     */
    String whatsapp = "";
    boolean isWhatsapp = false;
    /**
     * Debounce timestamp shared by the header clicks, the drawer profile clicks and the shake
     * listener, with a 500 ms window. Example: a tap at 1000 ms is accepted and stored, a tap at
     * 1300 ms differs by 300 and is dropped, and a tap at 1600 ms differs by 600 and is accepted.
     */
    private long mLastClickTime = 0;
    private NetworkStateReceiver networkStateReceiver;
    /**
     * Set when receiver is registered so that onDestroy unregisters it only in that case.
     */
    private boolean isReciverRegistered = false;
    /**
     * Kept so that onDestroy can remove the updates that onTouchEvent started.
     */
    private LocationListener mLocationListener;
    /**
     * The badge view currently attached to the cart tab; setNotificationBadge removes it before
     * adding a new one.
     */
    private View cartBadge;
    /**
     * Makes onTouchEvent run its location setup only once per activity instance.
     */
    private boolean hasStarted = false;
    /**
     * Static and true between onStart and onStop; Receiver checks it before the actions that
     * should run only while this screen is visible.
     */
    private static boolean active = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new PreferenceHelper(this);
        // Data binding inflates activity_main, and binding.mainBar is later used to find the
        // bottom navigation.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        //get and set the Toolbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        header_person = toolbar.findViewById(R.id.header_person);
        header_heart = toolbar.findViewById(R.id.header_heart);
        header_search = toolbar.findViewById(R.id.header_search);

        // Shake detection exists only in the demo type; onResume registers the detector and
        // onPause unregisters it under the same check.
        if (Constant.type == ConstantEnum.Type.demo) {
            mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            mAccelerometer = Objects.requireNonNull(mSensorManager)
                    .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            mShakeDetector = new ShakeDetector();
            mShakeDetector.setOnShakeListener(count -> {
                // A shake only updates mLastClickTime, so for 500 ms after a shake the debounced
                // header and drawer clicks are also ignored.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
                mLastClickTime = SystemClock.elapsedRealtime();
            });
        }

        // The rating prompt is set up only when Utils reports that Play services are available.
        boolean gmsAvailable = Utils.IsGMSAvailable(MainActivityView.this);
        // AppRate is configured with 1 install day, 5 launches, a 2-day remind interval and 2
        // remind launches, and monitor() records this launch toward those counts.
        if (gmsAvailable) {
            //app rate dialog ----------------------
            AppRate.with(this)
                    .setStoreType(StoreType.GOOGLEPLAY)
                    .setInstallDays((byte) 1)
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

            // Show a dialog if meets conditions
            if (AppRate.with(this).getStoreType() == StoreType.GOOGLEPLAY) {
                // For the Play store type, the dialog is offered only when Play services are not
                // reported as SERVICE_MISSING; any other result code still lets it show.
                GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
                int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this);
                if (resultCode != ConnectionResult.SERVICE_MISSING) {
                    AppRate.showRateDialogIfMeetsConditions(this);
                }
            } else {
                // Other store types skip the Play services check and go straight to the
                // conditional dialog.
                AppRate.showRateDialogIfMeetsConditions(this);
            }
            //app rate dialog ----------------------
        }

        // Starts the background service with 2; the alarm receiver registered below calls it again
        // with 600 when a token refresh reports false.
        new RunService(this).call(2);
        IntentFilter filter = new IntentFilter("alaram_received");
        // Registered as not exported so that only broadcasts from inside the app reach it;
        // onDestroy unregisters it unconditionally.
        this.registerReceiver(alarm_receiver, filter, Context.RECEIVER_NOT_EXPORTED);

        // changeStatusBarColor, called from initViews, sets the same flag again and also clears
        // the translucent status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

        // Must run before the code below, because bottomNavigationView, the drawer and the
        // fragment manager are assigned here.
        initViews();
        // Only on a fresh start; after recreation the fragment manager restores the previous
        // content, so no tab is forced.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // order_complete picks the first tab: "clear_Frag" empties the back stack and opens
            // home, "visit_cart" opens the cart, and any other value opens home.
            if (intent.getStringExtra("order_complete") != null) {
                String order_complete = intent.getStringExtra("order_complete");
                switch (order_complete) {
                    case "clear_Frag":
                        FragmentManager fm = getSupportFragmentManager();
                        // popBackStack is asynchronous, so the entry count does not change inside
                        // this loop; the loop queues one pop per entry, and the inclusive pop with
                        // a null name then removes every entry.
                        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
                            fm.popBackStack();
                        }
                        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        // Selecting the item runs mOnNavigationItemSelectedListener, which
                        // replaces the content fragment.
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

        // Logs the signing key hashes on each creation.
        printhashkey();
        // Sends the launch intent through the same extras handling as later intents; it relies on
        // bottomNavigationView, which initViews has already set.
        onNewIntent(getIntent());
    }

    /**
     * Adds the fragment over the current content instead of replacing it, and records a back stack
     * entry so that Back returns to the previous screen; the four animations cover enter, exit,
     * pop enter and pop exit.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.pop_out, R.anim.pop_in);
        fragmentTransaction.add(R.id.fragment, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Wires the toolbar, the bottom navigation, the drawer and the connectivity receiver, then
     * requests the static pages; apiInterface is created before getStaticPages because that method
     * uses it.
     */
    private void initViews() {
        changeStatusBarColor();
        apiInterface = DataServiceGenerator.getClient().create(ApiInterface.class);
        header_person.setOnClickListener(this);
        header_heart.setOnClickListener(this);
        header_search.setOnClickListener(this);
        // mFragmentManager must be set here before any tab is selected, because the selection
        // listener and showFragment use it.
        mFragmentManager = getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();
        bottomNavigationView = binding.mainBar.findViewById(R.id.navigation);
        // The connectivity receiver is registered here and unregistered in onDestroy; its two
        // callbacks in this class do nothing.
        networkStateReceiver = new NetworkStateReceiver();
        networkStateReceiver.addListener(this);
        this.registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // The b84 type recolours the bar and swaps in its own home and category icons.
        if (Constant.type == ConstantEnum.Type.b84) {
            bottomNavigationView.setBackgroundColor(getResources().getColor(R.color.DefaultPrimary));
            bottomNavigationView.getMenu().findItem(R.id.navigation_home).setIcon(R.drawable.b84_home_active);
            bottomNavigationView.getMenu().findItem(R.id.navigation_menu).setIcon(R.drawable.b84_category_active);
        }

        // Set before onCreate selects the first tab, so that the first selection already loads a
        // fragment.
        bottomNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        drawer = findViewById(R.id.drawer_layout);
        // Links the drawer to the toolbar's navigation icon; syncState shows the icon in the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        //Navigation Menu------------------------------------
        navigationView = findViewById(R.id.nav_view);

        // Asynchronous: the drawer's page list fills in when the request completes, after
        // initViews has returned.
        getStaticPages();
        navigationView.findViewById(R.id.layoutProfile).setOnClickListener(this);
        navigationView.findViewById(R.id.b84user).setOnClickListener(this);

        // Both branches use DefaultPrimary, but when GlobalClass.isOnline is true the colour is
        // read from MyApplication.res instead of this activity's resources.
        if (GlobalClass.isOnline)
            toolbar.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
        else
            toolbar.setBackgroundColor(getResources().getColor(R.color.DefaultPrimary));

        // The mince type has no search entry in the toolbar.
        if (Constant.type == ConstantEnum.Type.mince) {
            LinearLayout search = toolbar.findViewById(R.id.header_search);
            search.setVisibility(View.GONE);
        }

        //Navigation Menu
        if (Constant.type == ConstantEnum.Type.mori || Constant.type == ConstantEnum.Type.mince) {
            // The mori and mince types drop the category tab; they open categories through the
            // Mori broadcasts and fragments instead.
            bottomNavigationView.getMenu().removeItem(R.id.navigation_menu);
        }
    }

    /**
     * On API 21 and up this draws the status bar in DefaultPrimaryDark, taken from the same
     * resource source that the toolbar colour uses.
     */
    private void changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (GlobalClass.isOnline) {
                window.setStatusBarColor(MyApplication.res.getColor(R.color.DefaultPrimaryDark));
            } else {
                window.setStatusBarColor(this.getResources().getColor(R.color.DefaultPrimaryDark));
            }
        }
    }

    /**
     * Fetches the static pages on the io scheduler and handles the result on the main thread,
     * because onComplete changes drawer views; errors are dropped, so the page list stays as it
     * was.
     */
    public void getStaticPages() {
        apiInterface.getStaticPages("Bearer " + helper.getAccess_token())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StaticPagesResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull StaticPagesResponse pages) {
                        // Only stored here; the list is built in onComplete, which runs after the
                        // last onNext.
                        pagesResponse = pages;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        //Error Response
                    }

                    @Override
                    public void onComplete() {

                        RecyclerView recyclerView = drawer.findViewById(R.id.pagesList);
                        ArrayList<StaticPagesResponse> listType = new ArrayList<>();

                        // One list entry per item, each holding the same response object, and
                        // every item is marked online. Example: 5 items give a 5-entry list of the
                        // same response, and the height rule below applies because 5 is more than
                        // 3.
                        if (pagesResponse.getItems().size() > 0) {
                            for (int i = 0; i < pagesResponse.getItems().size(); i++) {
                                pagesResponse.getItems().get(i).setOnline(true);
                                listType.add(i, pagesResponse);
                            }

                            // The adapter receives this activity so that a row tap can reach
                            // OnItemClick.
                            pagesAdapter = new StaticPagesAdapter(MainActivityView.this, listType, MainActivityView.this);

                            if (pagesResponse.getItems().size() > 3){
                                ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                                // More than 3 pages caps the list at 530 pixels, since layout
                                // params are in pixels, so that it scrolls instead of pushing the
                                // menu below it down.
                                layoutParams.height = 530;
                                recyclerView.setLayoutParams(layoutParams);
                            }
                        }

                        // When there are no items, this sets whatever adapter was built before, or
                        // null on the first load.
                        recyclerView.setAdapter(pagesAdapter);
                    }
                });
    }

    /**
     * Opens the details screen for the tapped page, passing the page string under "pageDetails".
     */
    public void OnItemClick(String page) {
        Intent intent = new Intent(this, AcStaticPagesDetails.class);
        intent.putExtra("pageDetails", page);
        startActivity(intent);
    }

    /**
     * Rebuilds the drawer's app menu with the codes that sendPageName dispatches on: wishlist 0,
     * orders 1, recent 2, settings 3, sign in 4, sign out 5, messaging 6. Example: a signed-in
     * user with the wishlist flag "1" and a branch phone gets 0, 1, 2, 3, 5, 6.
     */
    public void setPages() {
        ArrayList<MenuPagesModel> listType = new ArrayList<>();

        LinearLayout header_heart = toolbar.findViewById(R.id.header_heart);
        // When WISH_LIST is null or empty, the header heart keeps its current visibility and no
        // wishlist row is added; only "1" shows both.
        if (helper.getWISH_LIST() != null && !helper.getWISH_LIST().equals("")) {
            if (helper.getWISH_LIST().equals("1")) {
                header_heart.setVisibility(View.VISIBLE);
                MenuPagesModel menuPagesModel = new MenuPagesModel();
                menuPagesModel.setName(getResources().getString(R.string.wishlist));
                menuPagesModel.setCode(0);
                // The row shows how many entries WishlistHelper returns for the local wishlist.
                menuPagesModel.setWishListNum(String.valueOf(new WishlistHelper().Get_DB_ID_Array(this).size()));
                listType.add(menuPagesModel);
            } else {
                header_heart.setVisibility(View.GONE);
            }
        }

        MenuPagesModel menuPagesModel2 = new MenuPagesModel();
        menuPagesModel2.setName(getResources().getString(R.string.my_orders));
        menuPagesModel2.setCode(1);

        MenuPagesModel menuPagesModel3 = new MenuPagesModel();
        menuPagesModel3.setName(getResources().getString(R.string.recent_viewed));
        menuPagesModel3.setCode(2);

        MenuPagesModel menuPagesModel4 = new MenuPagesModel();
        menuPagesModel4.setName(getResources().getString(R.string.settings));
        menuPagesModel4.setCode(3);

        // Orders, recent and settings are always listed, after the optional wishlist row.
        listType.add(menuPagesModel2);
        listType.add(menuPagesModel3);
        listType.add(menuPagesModel4);

        // Per-type drawer styling: quanta and lepacha tint the logo black, and cocacola uses
        // splashScreenColor.
        if(Constant.type == ConstantEnum.Type.quanta){
            ImageView logoMain = navigationView.findViewById(R.id.logomain);
            logoMain.setColorFilter(getResources().getColor(R.color.black));
        }

        else if (Constant.type == ConstantEnum.Type.lepacha){
            ImageView logoMain = navigationView.findViewById(R.id.logomain);
            logoMain.setColorFilter(getResources().getColor(R.color.black));
        }

        else if(Constant.type == ConstantEnum.Type.cocacola) {
            ImageView logoMain = navigationView.findViewById(R.id.logomain);
            logoMain.setColorFilter(getResources().getColor(R.color.splashScreenColor));
        }

        else if(Constant.type == ConstantEnum.Type.b84) {
            // b84 uses its own profile background, hides the photo and the username, and shows
            // b84user and usernameb84 instead.
            RelativeLayout profileLayout = navigationView.findViewById(R.id.layoutProfile);
            profileLayout.setBackground(getResources().getDrawable(R.drawable.menub84));

            navigationView.findViewById(R.id.view).setVisibility(View.GONE);
            navigationView.findViewById(R.id.view22).setVisibility(View.VISIBLE);
            navigationView.findViewById(R.id.b84user).setVisibility(View.VISIBLE);
            navigationView.findViewById(R.id.view2).setVisibility(View.GONE);
            navigationView.findViewById(R.id.userphoto).setVisibility(View.GONE);
            navigationView.findViewById(R.id.username).setVisibility(View.GONE);

            LinearLayout appMenu = drawer.findViewById(R.id.lowerMenuBody);
            appMenu.setBackgroundColor(getResources().getColor(R.color.black));
        }

        // Both name views are filled, so the text is right whichever one the current type shows.
        TextView name = navigationView.findViewById(R.id.username);
        TextView namae = navigationView.findViewById(R.id.usernameb84);
        // A non-empty user ID counts as signed in and adds sign out (code 5); otherwise the
        // default name is shown and sign in (code 4) is added.
        if (helper.getUser_ID() != null && !helper.getUser_ID().equals("")) {
            AppCompatImageView image = navigationView.findViewById(R.id.userphoto);

            String user_name = helper.getFirst_Name();
            if (user_name != null) {
                name.setText(user_name);
                namae.setText(user_name);
            }

            MenuPagesModel menuPagesModel = new MenuPagesModel();
            menuPagesModel.setName(getResources().getString(R.string.sign_out));
            menuPagesModel.setCode(5);
            listType.add(menuPagesModel);
        } else {
            AppCompatImageView image = navigationView.findViewById(R.id.userphoto);
            name.setText(getString(R.string.user_name));
            namae.setText(getString(R.string.user_name));

            MenuPagesModel menuPagesModel = new MenuPagesModel();
            menuPagesModel.setName(getResources().getString(R.string.sign_in));
            menuPagesModel.setCode(4);
            listType.add(menuPagesModel);
        }

        // Filled only by user_update, so this row appears only after a contact info response that
        // flagged a branch.
        if (!whatsapp.equals("")) {
            MenuPagesModel menuPagesModel = new MenuPagesModel();
            menuPagesModel.setName(getResources().getString(R.string.whatsApp));
            menuPagesModel.setCode(6);
            listType.add(menuPagesModel);
        }

        // The adapter receives this activity so that a row tap can call sendPageName with the
        // row's code.
        MenuPageAdapter pagesAdapter = new MenuPageAdapter(this, listType, MainActivityView.this);
        RecyclerView recyclerView = drawer.findViewById(R.id.appPagesList);
        recyclerView.setAdapter(pagesAdapter);

        // The branch picker appears only when the multiple_locations preference is "0" and both
        // the branch ID and the branch name are stored.
        if (helper.getIsMultiple_locations().equals("0") && helper.getBranchID() != null && helper.getBranchName() != null) {
            RelativeLayout layout = drawer.findViewById(R.id.branchLayout);
            TextView branchName = drawer.findViewById(R.id.branchName);
            branchName.setText(helper.getBranchName());
            layout.setVisibility(View.VISIBLE);

            layout.setOnClickListener(u -> {
                if (helper.getIsMultiple_locations().equals("0")) {
                    // The dialog reports the chosen branch code; it is stored as the branch ID,
                    // the shown name is read back from preferences, and the back stack is cleared
                    // before home is selected again, so the screen restarts from home.
                    new Utils().Dialog_Multiple_locations(MainActivityView.this, false, R.style.DialogAnimation, code -> {
                        helper.setBranchID(String.valueOf(code));
                        branchName.setText(helper.getBranchName());
                        FragmentManager fm = getSupportFragmentManager();
                        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
                            fm.popBackStack();
                        }
                        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        bottomNavigationView.setSelectedItemId(R.id.navigation_home);
                    });
                }
            });

        } else {
            RelativeLayout layout = drawer.findViewById(R.id.branchLayout);
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Closes the drawer and then acts on the code built in setPages; an unknown code only closes
     * the drawer.
     */
    public void sendPageName(int code) {
        drawer.closeDrawer(GravityCompat.START);

        if (code == 0)
            startActivity(new Intent(MainActivityView.this, AcWishListView.class));

        else if (code == 1) {
            // Orders require a non-empty user ID; without one, the sign-in screen opens instead.
            if (helper.getUser_ID() != null && !helper.getUser_ID().equals(""))
                startActivity(new Intent(MainActivityView.this, AcMyOrderView.class));

            else
                startActivity(new Intent(MainActivityView.this, AcMainSignIn.class));

        } else if (code == 2)
            startActivity(new Intent(MainActivityView.this, AcRecentViewedView.class));

        else if (code == 3)
            startActivity(new Intent(MainActivityView.this, AcSettingsView.class));

        else if (code == 4)
            startActivity(new Intent(MainActivityView.this, AcMainSignIn.class));

        else if (code == 5) {
            // Sign out happens only when the dialog reports 1; user_update then rebuilds the
            // drawer, so it swaps sign out for sign in.
            Utility.LogoutDialogue(MainActivityView.this, R.style.DialogAnimation, response -> {
                if (response == 1) {
                    helper.signOutUSer();
                    user_update();
                }
            });

        } else if (code == 6) {
            // The messaging link opens only when the stored country_code equals "EGP"; for any
            // other value, tapping the row does nothing beyond closing the drawer.
            if (helper.getData("country_code").equals("EGP")) {
                String url = "https://api.whatsapp.com/send?phone=+20" + whatsapp;
                try {
                    // getPackageInfo throws NameNotFoundException when com.whatsapp is not
                    // installed, which jumps to the toast below before any intent starts.
                    this.getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } catch (PackageManager.NameNotFoundException e) {
                    Toast.makeText(MainActivityView.this, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Handles both the launch intent, passed from onCreate, and later intents; Objects.equals
     * tolerates missing extras, so intents without them fall through untouched.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // A checkout request switches to the cart tab, which clears the back stack through the
            // selection listener.
            if (Objects.equals(extras.getString("intent_type"), "isProceedToCheckout")) {
                bottomNavigationView.setSelectedItemId(R.id.navigation_cart);
            }

            if (Objects.equals(extras.getString("type"), "taxon")) {
                // For mori and mince, the category is shown inside this activity by sending
                // Mori_adapterquick, whose Receiver case reads the same tittle, product_code and
                // IMAGE_PATH keys; other types open MainCategoryActivity.
                if (Constant.type == ConstantEnum.Type.mori || Constant.type == ConstantEnum.Type.mince) {
                    Intent filterUpdate = new Intent("update_filter");
                    filterUpdate.putExtra("productDetails", "Category");
                    filterUpdate.putExtra("product_code", extras.getString("taxon"));

                    // The title comes from the extra named after the stored language, ar_EG or
                    // en_US; any other or missing language falls back to the taxon code.
                    if (helper.getlanguage() != null) {
                        switch (helper.getlanguage()) {
                            case "ar_EG":
                                filterUpdate.putExtra("tittle", extras.getString("ar_EG"));
                                break;
                            case "en_US":
                                filterUpdate.putExtra("tittle", extras.getString("en_US"));
                                break;
                            default:
                                filterUpdate.putExtra("tittle", extras.getString("taxon"));
                                break;
                        }
                    } else {
                        filterUpdate.putExtra("tittle", extras.getString("taxon"));
                    }

                    // The image extra is a relative path, so it is prefixed with
                    // MyApplication.Image_URL_Online.
                    filterUpdate.putExtra("IMAGE_PATH", MyApplication.Image_URL_Online + extras.getString("image"));
                    BroadcastHelper.sendInform(MainActivityView.this, "Mori_adapterquick", filterUpdate);

                } else {
                    Intent intent1 = new Intent(MainActivityView.this, MainCategoryActivity.class);
                    intent1.putExtra("productDetails", "Category");
                    intent1.putExtra("product_code", extras.getString("taxon"));

                    if (helper.getlanguage() != null) {
                        switch (helper.getlanguage()) {
                            case "ar_EG":
                                intent1.putExtra("tittle", extras.getString("ar_EG"));
                                break;
                            case "en_US":
                                intent1.putExtra("tittle", extras.getString("en_US"));
                                break;
                            default:
                                intent1.putExtra("tittle", extras.getString("taxon"));
                                break;
                        }
                    } else {
                        intent1.putExtra("tittle", extras.getString("taxon"));
                    }

                    startActivity(intent1);
                }
            }
        }
    }

    /**
     * active is set here and cleared in onStop, so Receiver actions gated on it run only while the
     * screen is started.
     */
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
     * Back closes an open drawer first, and only otherwise pops fragments or finishes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The key and method spelling "tittle" is used consistently across this class and the intents
     * it builds.
     */
    public void setTittle(String tittle) {
        ((TextView) toolbar.findViewById(R.id.toolbarTittle)).setText(tittle);
    }

    @Override
    public void onClick(View v) {
        // Every case shares the 500 ms mLastClickTime debounce; the profile entries open the
        // profile when a user ID is stored, and the sign-in screen otherwise.
        switch (v.getId()) {
            case R.id.header_person:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
                mLastClickTime = SystemClock.elapsedRealtime();
                //check Authorize condition
                if (helper.getUser_ID() != null && !helper.getUser_ID().equals(""))
                    startActivity(new Intent(MainActivityView.this, AcProfileView.class));

                else
                    startActivity(new Intent(MainActivityView.this, AcMainSignIn.class));

                break;

            case R.id.header_heart:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
                mLastClickTime = SystemClock.elapsedRealtime();
                startActivity(new Intent(MainActivityView.this, AcWishListView.class));
                break;

            case R.id.header_search:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
                mLastClickTime = SystemClock.elapsedRealtime();
                startActivity(new Intent(MainActivityView.this, AcSearchResultView.class));
                break;

            case R.id.layoutProfile:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
                mLastClickTime = SystemClock.elapsedRealtime();
                // The drawer is closed before navigating, so it is not left open when the user
                // returns.
                drawer.closeDrawer(GravityCompat.START);
                if (helper.getUser_ID() != null && !helper.getUser_ID().equals(""))
                    startActivity(new Intent(MainActivityView.this, AcProfileView.class));

                else
                    startActivity(new Intent(MainActivityView.this, AcMainSignIn.class));

                break;

            case R.id.b84user:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
                mLastClickTime = SystemClock.elapsedRealtime();
                drawer.closeDrawer(GravityCompat.START);
                if (helper.getUser_ID() != null && !helper.getUser_ID().equals(""))
                    startActivity(new Intent(MainActivityView.this, AcProfileView.class));

                else
                    startActivity(new Intent(MainActivityView.this, AcMainSignIn.class));

                break;
        }
    }

    @Override
    protected void onResume() {
        // The locale is applied before super.onResume, so it is in place before the screen
        // resumes.
        if(helper.getlanguage() != null && !helper.getlanguage().equals("")) {
            setLocal();
        }

        // A cart status of "complete" means the order is done: the saved order is cleared and
        // every row of the local cart table is deleted, with the database opened and closed around
        // the clear.
        if (helper.getCart_Status() != null && helper.getCart_Status().equals("complete")) {
            //Clear all CART Data ---------------------
            helper.clearOrder();
            DB_Cart_Adapter DB_cart_adapter = new DB_Cart_Adapter(MainActivityView.this);
            DB_cart_adapter.open();
            DB_cart_adapter.clear();
            DB_cart_adapter.close();
            //Clear all CART Data ---------------------
        }

        super.onResume();

        // Paired with the unregister in onPause, so the accelerometer is read only while the
        // screen is in the foreground.
        if (Constant.type == ConstantEnum.Type.demo) {
            mSensorManager.registerListener(mShakeDetector, mAccelerometer, SensorManager.SENSOR_DELAY_UI);
        }
        // Copies the stored tokens and host into GlobalClass on each resume; an empty or missing
        // preference leaves the global value as it was.
        if (helper.getAccess_token() != null && !helper.getAccess_token().equals(""))
            GlobalClass.accessToken = helper.getAccess_token();

        if (helper.getRefresh_token() != null && !helper.getRefresh_token().equals(""))
            GlobalClass.refresh_token = helper.getRefresh_token();

        if (helper.getHost_name() != null && !helper.getHost_name().equals(""))
            GlobalClass.host_name = helper.getHost_name();

        // Rebuilds the drawer menu through the contact info request on every resume.
        user_update();

        if (receiver == null) {
            receiver = new Receiver();
            // Registered with a not-exported flag, so only in-app broadcasts reach it; the null
            // check keeps a single registration across repeated resumes.
            IntentFilter intentFilter = new IntentFilter("@string/bc");
            this.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            isReciverRegistered = true;
        }

        // Utils.Update runs only when Play services are available.
        if (Utils.IsGMSAvailable(this)) {
            Utils.Update(this, true);
        }

        // Sends MenuCartUpdatequick so that the cart tab badge shows the current cart size.
        BroadcastHelper.sendInform(this, "MenuCartUpdatequick");
    }

    /**
     * Reloads the preferences and applies "ar" when LANGUAGE_CODE matches it ignoring case, and
     * "en" for any other value.
     */
    private void setLocal() {
        helper = new PreferenceHelper(this);
        if (helper.getData("LANGUAGE_CODE").equalsIgnoreCase("ar")) {
            Utility.setLocale(MainActivityView.this, "ar");
        } else {
            Utility.setLocale(MainActivityView.this, "en");
        }
    }

    /**
     * Mirrors onResume: the shake listener is removed only in the demo type, where it was
     * registered.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (Constant.type == ConstantEnum.Type.demo) {
            mSensorManager.unregisterListener(mShakeDetector);
        }
    }

    @Override
    protected void onDestroy() {
        // receiver is unregistered only if onResume registered it; the alarm and network receivers
        // were registered in onCreate and initViews, so they are always unregistered.
        if (isReciverRegistered && receiver != null) {
            this.unregisterReceiver(receiver);
        }
        this.unregisterReceiver(alarm_receiver);
        unregisterReceiver(networkStateReceiver);
        // Location updates exist only if onTouchEvent started them, which is also when both fields
        // were set.
        if (mLocationManager != null && mLocationListener != null) {
            mLocationManager.removeUpdates(mLocationListener);
        }
        super.onDestroy();
    }

    /**
     * Connectivity changes need no action here; the two callbacks exist to satisfy
     * NetworkStateReceiverListener.
     */
    @Override
    public void networkAvailable() {

    }

    @Override
    public void networkUnavailable() {

    }

    private class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getStringExtra("@string/mn");
            if (action == null || action.length() <= 0)
                return;

            switch (action) {
                case ("user_update_menuquick"):
                    // Profile and wishlist changes both rebuild the drawer menu, but only while
                    // the screen is started.
                    if (active)
                        user_update();
                    break;

                case ("menu_wish_list_updatequick"):
                    if (active)
                        user_update();
                    break;

                // Forwards the code and name as a load_action intent to Load_Products_Main.
                case ("menu_selectedquick"):
                    if (active) {
                        Intent intent1 = new Intent("load_action");
                        intent1.putExtra("code", intent.getStringExtra("code"));
                        intent1.putExtra("name", intent.getStringExtra("name"));
                        BroadcastHelper.sendInform(MainActivityView.this, "Load_Products_Main", intent1);
                    }
                    break;

                // Runs even when the activity is not started. Each call replaces the badge view
                // added by the previous one.
                case ("MenuCartUpdatequick"):
                    setNotificationBadge();
                    break;

                // Not gated on active: it sets the toolbar title and stacks a category landing
                // page with the title, product code, main taxon and image path it received.
                case ("Mori_adapterquick"):
                    String path = intent.getStringExtra("tittle");
                    String data = intent.getStringExtra("product_code");
                    String image = intent.getStringExtra("IMAGE_PATH");

                    LandingPageOfCategoryView landingPageCategoryResultFragment = new LandingPageOfCategoryView();
                    setTittle(path);
                    Bundle bundle = new Bundle();
                    bundle.putString("product_code", data);
                    bundle.putString("mainTaxon", intent.getStringExtra("mainTaxon"));
                    bundle.putString("tittle", path);
                    bundle.putString("IMAGE_PATH", image);
                    landingPageCategoryResultFragment.setArguments(bundle);
                    showFragment(landingPageCategoryResultFragment);

                    break;

                // This broadcast uses the keys title, code and img, and maps them onto the
                // fragment's product_code, tittle and IMAGE_PATH arguments.
                case "MoriCategoryquick":
                    String tittle = intent.getStringExtra("title");
                    String code = intent.getStringExtra("code");
                    String img = intent.getStringExtra("img");

                    FrMoriCategoryView frDrawerCategoryResult = new FrMoriCategoryView();
                    Bundle args = new Bundle();
                    args.putString("product_code", code);
                    args.putString("tittle", tittle);
                    args.putString("IMAGE_PATH", img);
                    frDrawerCategoryResult.setArguments(args);
                    showFragment(frDrawerCategoryResult);
                    break;

                // Same back stack clearing as the home tab, then home is selected.
                case ("cartPressedBackquick"):
                    if (active) {
                        //pop out fragment and go to HOme
                        FragmentManager fm = getSupportFragmentManager();
                        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
                            fm.popBackStack();
                        }
                        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        bottomNavigationView.setSelectedItemId(R.id.navigation_home);
                    }
                    break;

                // Orders open only for a signed-in user; otherwise the sign-in screen opens.
                case ("track_orderquick"):
                    if (active) {
                        if (helper.getUser_ID() != null && !helper.getUser_ID().equals("")) {
                            Intent intent1 = new Intent(MainActivityView.this, AcMyOrderView.class);
                            startActivity(intent1);
                        } else {
                            Intent intent1 = new Intent(MainActivityView.this, AcMainSignIn.class);
                            startActivity(intent1);
                        }
                    }
                    break;

                // Passes the image URL, title, code and index straight to MainCategoryActivity
                // under the same keys.
                case ("place_orderquick"):
                    if (active) {
                        String url = intent.getStringExtra("img_url");
                        String title = intent.getStringExtra("title");
                        String code1 = intent.getStringExtra("code");
                        String index = intent.getStringExtra("index");

                        Intent intent1 = new Intent(MainActivityView.this, MainCategoryActivity.class);
                        intent1.putExtra("code", code1);
                        intent1.putExtra("img_url", url);
                        intent1.putExtra("title", title);
                        intent1.putExtra("index", index);
                        startActivity(intent1);
                    }
                    break;

            }

        }
    }

    /**
     * Each tab first empties the back stack and then replaces the content with a new fragment;
     * returning true marks the item selected, while an unknown ID returns false and leaves the
     * selection unchanged.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = item -> {
        switch (item.getItemId()) {
            case R.id.navigation_home:
                FragmentManager fm = getSupportFragmentManager();
                for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
                    fm.popBackStack();
                }
                fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                FrHomePageView homeDetailsFragment = new FrHomePageView();
                setTittle(getResources().getString(R.string.Home));

                mFragmentTransaction = mFragmentManager.beginTransaction();
                mFragmentTransaction.replace(R.id.fragment, homeDetailsFragment);
                // commitAllowingStateLoss lets the switch go through even after the state has been
                // saved, for example when a broadcast selects a tab while the activity is stopped.
                mFragmentTransaction.commitAllowingStateLoss();
                return true;

            case R.id.navigation_cart:
                FragmentManager fm2 = getSupportFragmentManager();
                for (int i = 0; i < fm2.getBackStackEntryCount(); i++) {
                    fm2.popBackStack();
                }
                fm2.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                setTittle(MainActivityView.this.getResources().getString(R.string.Cart));
                FrMyCartView frMyCartView = new FrMyCartView();
                mFragmentTransaction = mFragmentManager.beginTransaction();
                mFragmentTransaction.replace(R.id.fragment, frMyCartView);
                mFragmentTransaction.commitAllowingStateLoss();
                return true;

            case R.id.navigation_menu:
                FragmentManager fm3 = getSupportFragmentManager();
                for (int i = 0; i < fm3.getBackStackEntryCount(); i++) {
                    fm3.popBackStack();
                }
                fm3.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                setTittle(MainActivityView.this.getResources().getString(R.string.category));

                FrCategoryView catalogResultFragment = new FrCategoryView();
                mFragmentTransaction = mFragmentManager.beginTransaction();
                mFragmentTransaction.replace(R.id.fragment, catalogResultFragment);
                mFragmentTransaction.commitAllowingStateLoss();
                return true;
        }
        return false;
    };

    /**
     * Fetches contact info asynchronously; every outcome ends in setPages, so the drawer is
     * rebuilt whether or not the request succeeds.
     */
    private void user_update() {
        Call<GetContactInfo> contactInfoCall = DataServiceGenerator.createService(ApiInterface.class).getContactInfo();
        contactInfoCall.enqueue(new Callback<GetContactInfo>() {
            @Override
            public void onResponse(Call<GetContactInfo> call, Response<GetContactInfo> response) {
                if (response.isSuccessful()) {
                    // Only the first branch is checked; a successful response whose first branch
                    // is not flagged leaves whatsapp as it was.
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
                    // An unsuccessful response or a failure clears the number, so setPages leaves
                    // out the messaging row.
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
     * Hashes each signing certificate of this package and logs it in Base64 under "KeyHash:".
     */
    public void printhashkey() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // "SHA" names SHA-1 in the standard Java providers.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            // the key hash is only logged, failures are ignored
        }
    }

    /**
     * Adds a count badge to the cart tab view; MenuCartUpdatequick broadcasts trigger it,
     * including the one sent from onResume.
     */
    private void setNotificationBadge() {
        BottomNavigationItemView itemView = bottomNavigationView.findViewById(R.id.navigation_cart);
        // Inflated with itemView as parent only to get its layout params; it is attached by
        // addView below.
        View badge = LayoutInflater.from(this).inflate(R.layout.component_tabbar_badge, itemView, false);
        // The earlier badge is removed first, so repeated calls never stack badges.
        if (cartBadge != null) {
            itemView.removeView(cartBadge);
        }
        cartBadge = badge;
        TextView notifcationsBadgeTextView = badge.findViewById(R.id.notificationsBadgeTextView);
        int count = MainCategoryActivity.Cart_Size_Check(this);

        // Example: a cart size of 3 shows "3", and 0 shows "0"; a negative count adds no badge,
        // although cartBadge still points at the new view.
        if (count >= 1) {
            itemView.addView(badge);
            notifcationsBadgeTextView.setText(String.valueOf(count));

        } else if (count == 0) {
            itemView.addView(badge);
            notifcationsBadgeTextView.setText(String.valueOf(0));
        }
    }

    /**
     * Location setup runs on the first touch event that reaches the activity, meaning one not
     * consumed by a child view, and then never again.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasStarted) {
            LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            LocationListener locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(final Location location) {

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

            // Both the fine and the coarse location permission are requested together.
            String[] PERMISSION_STORAGE = {
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            };

            // If neither permission is granted, they are requested on API 23 and up, and no
            // listener is stored; hasStarted is still set, so later touches do not retry.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(PERMISSION_STORAGE, 0);
                }
                hasStarted = true;
                return super.onTouchEvent(event);
            }
            // Stored so that onDestroy can remove these updates.
            mLocationManager = locationManager;
            mLocationListener = locationListener;
            // Network provider updates with a 0 ms interval and a 0 m distance, meaning every
            // change; the listener callbacks are empty.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
            hasStarted = true;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Updates start only when either permission was granted and mLocationListener is non-null. The
     * field is assigned only when onTouchEvent starts updates itself, so a grant from the dialog
     * starts none here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // an interrupted permission request delivers empty result arrays
        if (grantResults.length >= 2 && (grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {

            // Repeats the permission check right before requesting updates, which
            // requestLocationUpdates requires.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            mLocationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

            if (mLocationListener != null) {
                mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, mLocationListener);
            }

            // Set here as well, so onTouchEvent does not run its setup again after a grant.
            hasStarted = true;
        }
    }
}
