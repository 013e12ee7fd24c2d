/*
 * Hosts the profile screens as fragments inside one activity that has a toolbar title and a back
 * button. onCreate inflates the layout, colors the bars and wires the toolbar, and on first
 * creation pushes the profile fragment; later screens are pushed onto the same back stack through
 * showFragment. A broadcast receiver registered in onResume and released in onDestroy opens the
 * edit-profile fragment. It does so only while the static active flag is true, which onStart sets
 * and onStop clears. Back presses finish the activity once only the first fragment remains.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.profile;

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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.databinding.ActivityAcProfileViewBinding;

public class AcProfileView extends AppCompatActivity {
    private ActivityAcProfileViewBinding binding;
    private TextView toolbarTittle;
    private FragmentManager mFragmentManager;
    private boolean isReciverRegistered = false;
    private Receiver myReceiver;
    private long mLastClickTime = 0;
    /**
     * Static, so every instance of this activity shares it; it is true between onStart and onStop.
     */
    private static boolean active;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ac_profile_view);
        changeStatusBarColor();
        initViews();
        // On recreation the fragment manager restores the existing fragments and back stack, so
        // adding the profile fragment again is skipped.
        if (savedInstanceState == null) {
            FrMyProfileView frMyProfileView = new FrMyProfileView();
            setTittle(getResources().getString(R.string.my_profile));
            showFragment(frMyProfileView,true);
        }
    }
    private void changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // When GlobalClass.isOnline is set, the color comes from MyApplication.res instead of
            // this activity's own resources; the app bar makes the same choice.
            if (GlobalClass.isOnline){
                window.setStatusBarColor(MyApplication.res.getColor(R.color.DefaultPrimaryDark));
            }else {
                window.setStatusBarColor(getResources().getColor(R.color.DefaultPrimaryDark));
            }
        }
    }
    private void initViews() {

        if (GlobalClass.isOnline){
            binding.appBar.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
        }else {
            binding.appBar.setBackgroundColor(getResources().getColor(R.color.DefaultPrimary));
        }

        mFragmentManager =  getSupportFragmentManager();
        Toolbar toolbar = binding.appBar.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbarTittle =  binding.appBar.findViewById(R.id.toolbarTittle);
        View btnBack=binding.appBar.findViewById(R.id.btnBack);
        btnBack.setOnClickListener((view)->{
            // Ignores taps within 500 ms of the last accepted one: with mLastClickTime at 1000, a
            // tap at 1300 is dropped and a tap at 1600 is accepted.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            onBackPressed();

        });
    }

    public void setTittle(String title){
        toolbarTittle.setText(title);
    }

    @Override
    public void onBackPressed() {
        int fragCount = getSupportFragmentManager().getBackStackEntryCount();
        // The initial profile fragment is the single back-stack entry, so backing out of it closes
        // the activity; super still runs afterwards.
        if (fragCount == 1) {
            finish();
        }
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.category_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
       return super.onOptionsItemSelected(item);
    }
    private void openEditProfileFrView(){
        FrEditProfileView frEditProfileView = new FrEditProfileView();
        setTittle(getResources().getString(R.string.edit_profile));
        showFragment(frEditProfileView,true);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The null check keeps repeated resumes from registering a second receiver; the one
        // receiver lives until onDestroy.
        if (myReceiver == null)
        {
            myReceiver = new Receiver();
            IntentFilter i1 = new IntentFilter("@string/bc");
            registerReceiver(myReceiver, i1, Context.RECEIVER_NOT_EXPORTED);
            isReciverRegistered = true;
        }
    }

    @Override
    protected void onDestroy() {
        if (isReciverRegistered)
        {
            if (myReceiver != null){
                unregisterReceiver(myReceiver);
            }
        }
        super.onDestroy();
    }

    private class Receiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getStringExtra("@string/mn");
            if (action != null && action.length()>0)
            {
                switch (action){
                    // The request is acted on only while this activity is started, so a broadcast
                    // that arrives while it is stopped opens nothing.
                    case "EditProfileFragment":  if (active){
                        openEditProfileFrView();
                        break;
                    }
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
        active =false;
    }
    private void showFragment(Fragment fragment,boolean add) {
        FragmentTransaction tx = mFragmentManager.beginTransaction();
        // The animations are given in the order enter, exit, pop-enter, pop-exit. replace swaps
        // out whatever fragment sits in the container, and the unnamed back-stack entry lets a
        // back press restore the previous fragment.
        tx.setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.pop_out, R.anim.pop_in);
        tx.replace(R.id.container, fragment);
        if (add)
        {
            tx.addToBackStack(null);
        }
        tx.commit();
    }
}
