/*
 * Profile screen with "personal" and "address" tabs, each a fragment in a view pager. It sets the
 * status bar color and immersive flags, and guards the back button against double taps. A
 * broadcast receiver, registered on first resume and removed in onDestroy, reads the "@string/mn"
 * extra and opens the edit-profile, add-address or edit-address activity, finishing this one. It
 * does this only while the static active flag, set in onStart and cleared in onStop, is true.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.ViewPagerAdapter;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityAcProfileViewBinding;

public class Fr_EG_AcProfileView
        extends AppCompatActivity {

    private FrEgActivityAcProfileViewBinding binding;
    private Receiver receiver;
    private boolean isReciverRegistered = false;
    private long mLastClickTime = 0;
    /**
     * Static, so it is shared by every instance of this activity. A receiver therefore acts only
     * while some instance is between onStart and onStop.
     */
    private static boolean active = false;
    ViewPagerAdapter adapter;
    private FragmentManager mFragmentManager;
    public static int addressID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.fr_eg_activity_ac_profile_view);

        changeStatusBarColor();
        initViews();
    }


    /**
     * Clearing FLAG_TRANSLUCENT_STATUS and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets
     * setStatusBarColor take effect. The second block then lays the window out under the system
     * bars and hides navigation in immersive mode.
     */
    private void changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (GlobalClass.isOnline){
                window.setStatusBarColor(MyApplication.res.getColor(R.color.DefaultPrimaryDark));
            }else {
                window.setStatusBarColor(getResources().getColor(R.color.DefaultPrimaryDark));
            }
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    private void initViews() {

        mFragmentManager = getSupportFragmentManager();
        adapter = new ViewPagerAdapter(mFragmentManager);
        setupViewPager();
        // Must follow setupViewPager so the tabs are built from the adapter's two page titles.
        binding.tabs.setupWithViewPager(binding.viewpager);

        binding.back.setOnClickListener(v -> {
            // Ignores taps less than 500 ms after the last accepted one. For example, taps at 1000
            // and 1300 ms elapsed produce one back action.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            onBackPressed();
        });

        TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getPosition();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getPosition();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        binding.tabs.addOnTabSelectedListener(onTabSelectedListener);
    }

    /**
     * Page order sets tab order: personal is tab 0 and address is tab 1.
     */
    private void setupViewPager() {
        adapter.addFrag(new Fr_EG_FrMyProfileView(), getResources().getString(R.string.personal));
        adapter.addFrag(new Fr_EG_FrMyAddressView(), getResources().getString(R.string.address));
        binding.viewpager.setAdapter(adapter);


    }

    @Override
    public void onBackPressed() {
        // With exactly one back-stack entry the activity finishes, and super.onBackPressed still
        // runs after that.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        }
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.category_menu, menu);

        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        return super.onOptionsItemSelected(menuItem);
    }

    private void openEditProfileFrView() {
        startActivity(new Intent(Fr_EG_AcProfileView.this, Fr_EG_FrEditProfileView.class));
        finish();

    }

    private void openUpdateAddressFrView() {
        startActivity(new Intent(Fr_EG_AcProfileView.this, Fr_EG_FrEditAddressView.class));
        finish();
    }

    private void openAdd() {
        startActivity(new Intent(Fr_EG_AcProfileView.this, Fr_EG_add_addressActivity.class));
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The null check registers the receiver only once even though onResume runs on every
        // return. RECEIVER_NOT_EXPORTED keeps other apps from delivering to it.
        if (receiver == null) {
            receiver = new Receiver();

            IntentFilter filter = new IntentFilter("@string/bc");

            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);

            isReciverRegistered = true;
        }
    }

    @Override
    protected void onDestroy() {
        // Only unregisters a receiver that was registered. Calling unregisterReceiver on one that
        // was not would throw IllegalArgumentException.
        if (isReciverRegistered && receiver != null) {
            unregisterReceiver(receiver);
        }


        super.onDestroy();
    }

    private class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String mn = intent.getStringExtra("@string/mn");

            // Null or empty extras and unknown names are ignored. Each known name opens its screen
            // only while active, so broadcasts arriving after onStop do nothing.
            if (mn != null && mn.length() > 0) {
                switch (mn) {
                    case "EditProfileFragment":
                        if (active) {
                            openEditProfileFrView();
                        }
                        break;
                    case "addAddress":
                        if (active) {
                            openAdd();
                        }
                        break;

                    case "updateProfileAddress":
                        if (active) {
                            openUpdateAddressFrView();
                        }
                        break;
                }
            }
        }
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

}
